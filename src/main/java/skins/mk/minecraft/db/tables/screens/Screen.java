package skins.mk.minecraft.db.tables.screens;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A screen, looked up by its string "idScreen"; page contents, tabs and images point at it.
 */
public class Screen {

    @DatabaseField(generatedId = true)
    private int Id;
    /**
     * Lookups use this string, while foreign keys in other rows store the generated Id.
     */
    @DatabaseField(columnName = "idScreen", dataType = DataType.STRING)
    private String idScreen;

    public Screen() {
    }

    public Screen(String idScreen) {
        this.idScreen = idScreen;
    }
}
