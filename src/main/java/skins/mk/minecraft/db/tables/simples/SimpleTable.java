/*
 * Base columns mapped by ORMLite: a generated id, a type string and a foreign Screen. ORMLite
 * stores the Screen as its id, so a loaded row's screen holds only that id until it is refreshed.
 * The name constants give queries the column names.
 */
package skins.mk.minecraft.db.tables.simples;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import skins.mk.minecraft.db.tables.screens.Screen;

/**
 * Shared columns of a row that belongs to a Screen and has a type.
 */
public class SimpleTable {

    public static final String NAME_FIELD_SCREEN = "screen";
    public static final String NAME_FIELD_TYPE = "type";

    @DatabaseField(generatedId = true)
    private int Id;
    @DatabaseField(columnName = NAME_FIELD_SCREEN, foreign = true)
    private Screen screen;
    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;

    public SimpleTable() {
    }

    public SimpleTable(Screen screen, String type) {
        this.screen = screen;
        this.type = type;
    }

    public int getId() {
        return Id;
    }
}
