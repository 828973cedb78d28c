package skins.mk.minecraft.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A localized string row; several rows share one textID, one per language, and isDefault marks the
 * fallback.
 */
public class Text {

    @DatabaseField(generatedId = true)
    private int Id;
    @DatabaseField(columnName = "textID", dataType = DataType.STRING)
    private String textID;
    @DatabaseField(columnName = "default", dataType = DataType.BOOLEAN)
    private boolean isDefault;
    @DatabaseField(columnName = "language", dataType = DataType.STRING)
    private String language;
    @DatabaseField(columnName = "text", dataType = DataType.STRING)
    private String text;

    /**
     * Fields start as empty strings rather than null so that getText never returns null for a new
     * object.
     */
    public Text() {
        this.textID = "";
        this.isDefault = false;
        this.language = "";
        this.text = "";
    }

    public Text(String id, boolean deflt, String lang, String textArg) {
        this.textID = id;
        this.isDefault = deflt;
        this.language = lang;
        this.text = textArg;
    }

    public String getText() {
        return text;
    }
}
