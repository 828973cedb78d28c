/*
 * Maps one image, stored by name and attached through foreign columns either to a TabItem or to a
 * Screen. Each constructor sets one owner and leaves the other null.
 */
package skins.mk.minecraft.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import skins.mk.minecraft.db.tables.elements.TabItem;
import skins.mk.minecraft.db.tables.screens.Screen;

public class Image {

    public static final String NAME_FIELD_NAME = "name";
    public static final String NAME_FIELD_SCREEN = "Screen";
    /**
     * Despite the constant's name, this is the foreign column "TabItem" that holds the id of the
     * owning tab item. It is not this row's own id.
     */
    public static final String NAME_FIELD_ID = "TabItem";

    @DatabaseField(generatedId = true)
    private int Id;
    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private TabItem tabItem;
    @DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = NAME_FIELD_SCREEN, foreign = true)
    private Screen screen;

    public Image() {
    }

    public Image(TabItem tabItem, String name) {
        this.tabItem = tabItem;
        this.name = name;
    }

    public Image(Screen screen, String name) {
        this.screen = screen;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
