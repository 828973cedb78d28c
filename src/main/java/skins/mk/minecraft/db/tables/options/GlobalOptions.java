/*
 * An ORMLite entity whose only column is its generated id.
 */
package skins.mk.minecraft.db.tables.options;

import com.j256.ormlite.field.DatabaseField;

/**
 * The app-wide options rows.
 */
public class GlobalOptions {

    @DatabaseField(generatedId = true)
    private int Id;

    public GlobalOptions() {
    }
}
