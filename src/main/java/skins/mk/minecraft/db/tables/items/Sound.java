/*
 * Maps one audio entry: a string sound id, a value and a title key. getTitle turns the key into a
 * Text through the helper's Text DAO. It tries the current locale's language first, then the
 * default row, then falls back to a Text holding the key itself.
 */
package skins.mk.minecraft.db.tables.items;

import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import skins.mk.minecraft.db.factory.HelperFactory;

public class Sound {

    @DatabaseField(generatedId = true)
    private int Id;
    public static final String NAME_FIELD_ID = "idSound";
    /**
     * These columns give no dataType, so ORMLite takes the type from the Java String field.
     */
    @DatabaseField(columnName = NAME_FIELD_ID)
    private String idSound;
    public static final String NAME_FIELD_VALUE = "value";
    @DatabaseField(columnName = NAME_FIELD_VALUE)
    private String value;
    public static final String NAME_FIELD_TITLE = "title";
    @DatabaseField(columnName = NAME_FIELD_TITLE)
    private String title;

    public Sound() {
    }

    public Sound(String idSound, String value, String title) {
        this.idSound = idSound;
        this.value = value;
        this.title = title;
    }

    public String getSoundId() {
        return idSound;
    }

    public void setSoundId(String idSound) {
        this.idSound = idSound;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Database errors are printed and handled like a missing row, so this method never throws.
     * Example: title "track_1" with no matching rows gives a Text whose getText() returns
     * "track_1".
     */
    public Text getTitle() {
        Text text = null;
        try {
            text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(title, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (text == null) {
            try {
                text = HelperFactory.getHelper().getTextDAO().getDefaultText(title);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            text = text == null ? new Text("", false, "", title) : text;
        }
        return text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
