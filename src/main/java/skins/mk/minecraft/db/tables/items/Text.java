/*
 * Maps one localized string. textID is the key shared by all translations, language is a language
 * code, the default flag marks the fallback translation, and text holds the words. The key lookups
 * in Content, TabItem and Sound return these rows. When no row is found, those classes build
 * unsaved instances whose text is the raw key.
 */
package skins.mk.minecraft.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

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
     * Sets every string to empty so that getText on a new object returns "" rather than null.
     */
    public Text() {
        this.textID = "";
        this.isDefault = false;
        this.language = "";
        this.text = "";
    }

    public Text(String textID, boolean isDefault, String language, String text) {
        this.textID = textID;
        this.isDefault = isDefault;
        this.language = language;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
