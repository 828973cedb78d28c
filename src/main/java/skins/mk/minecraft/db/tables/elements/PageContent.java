/*
 * Content row owned by a Screen. It adds a foreign screen column to the columns it inherits from
 * Content, so the content of a screen can be queried by that column.
 */
package skins.mk.minecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

import skins.mk.minecraft.db.tables.screens.Screen;

public class PageContent extends Content {

    public static final String NAME_FIELD_ID = "screen";

    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private Screen screen;

    public PageContent() {
    }

    public PageContent(Screen screen, String type, String value, String font, String color, int size, String style) {
        super(type, value, font, color, size, style);
        this.screen = screen;
    }
}
