/*
 * Content row owned by a TabItem. It adds a foreign tab column to the columns it inherits from
 * Content, so the content of a tab can be queried by that column.
 */
package skins.mk.minecraft.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

public class TabItemContent extends Content {

    public static final String NAME_FIELD_ID_TAB = "tab";
    @DatabaseField(columnName = NAME_FIELD_ID_TAB, foreign = true)
    private TabItem tabItem;

    public TabItemContent() {
    }

    public TabItemContent(TabItem tabItem, String type, String value, String font, String color, int size, String style) {
        super(type, value, font, color, size, style);
        this.tabItem = tabItem;
    }
}
