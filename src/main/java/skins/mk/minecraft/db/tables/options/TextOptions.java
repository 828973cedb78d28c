package skins.mk.minecraft.db.tables.options;

import com.j256.ormlite.field.DatabaseField;

/**
 * Text options that titles and descriptions point at; looked up by the "id" column.
 */
public class TextOptions {

    /**
     * Other rows refer to an option by this id, which create fills in.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    public TextOptions() {
    }

    public int getID() {
        return id;
    }
}
