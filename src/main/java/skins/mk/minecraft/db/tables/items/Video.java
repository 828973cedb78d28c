/*
 * Maps one video entry with a string video id, a value, and foreign TextOptions for title and
 * description. Only the ids of the two foreign objects are stored, so each getter reads the full
 * TextOptions again through the helper's DAO on every call.
 */
package skins.mk.minecraft.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.options.TextOptions;

public class Video {

    public static final String NAME_FIELD_VALUE = "value";

    public static final String NAME_FIELD_ID = "idVideo";

    public static final String NAME_FIELD_TITLE = "title";

    public static final String NAME_FIELD_DESCRIPTION = "description";

    @DatabaseField(generatedId = true)
    private int Id;
    @DatabaseField(columnName = NAME_FIELD_ID, dataType = DataType.STRING)
    private String idVideo;
    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
    private TextOptions description;

    public Video() {
    }

    /**
     * Leaves title and description unset. getTitle and getDescription read getID() from them, so
     * setTitle and setDescription must be given saved TextOptions first.
     */
    public Video(String idVideo, String value) {
        this.idVideo = idVideo;
        this.value = value;
    }

    public void setTitle(TextOptions title) {
        this.title = title;
    }

    /**
     * A SQLException is passed on to the caller. The Text lookups in Sound and TabItem catch
     * theirs instead.
     */
    public TextOptions getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    public void setDescription(TextOptions description) {
        this.description = description;
    }

    public TextOptions getDescription() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
    }

    public String getVideoId() {
        return idVideo;
    }

    public String getValue() {
        return value;
    }
}
