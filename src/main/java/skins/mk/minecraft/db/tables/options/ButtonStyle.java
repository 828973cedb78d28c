package skins.mk.minecraft.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A button style, looked up by its string "styleID".
 */
public class ButtonStyle {

    @DatabaseField(generatedId = true)
    private int Id;
    /**
     * Lookups go by this string, not by the generated Id; an unknown style gives null.
     */
    @DatabaseField(columnName = "styleID", dataType = DataType.STRING)
    private String styleID;

    public ButtonStyle() {
    }

    public ButtonStyle(String styleID) {
        this.styleID = styleID;
    }
}
