/*
 * Maps one tab entry. The screen and type go to SimpleTable, and this class adds a name key, a
 * string id, a value, an icon, a style, a background type and value, and foreign TextOptions for
 * title and description. An item is attached either to a Screen or, through the tab_item column
 * that points to another TabItem, to a parent item, which gives nested lists. getItems asks the
 * TabItem DAO for the items of this tab using getId(). The title and description are loaded again
 * by id on each access. getName resolves the name key to a Text: first the locale's language, then
 * the default row, then the key as literal text.
 */
package skins.mk.minecraft.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.items.Text;
import skins.mk.minecraft.db.tables.options.TextOptions;
import skins.mk.minecraft.db.tables.screens.Screen;
import skins.mk.minecraft.db.tables.simples.SimpleTable;

public class TabItem extends SimpleTable {

    public static final String NAME_FIELD_TAB_ITEM = "tab_item";
    public static final String NAME_FIELD_ID = "idTabItem";
    public static final String NAME_FIELD_ICON = "icon";
    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_NAME = "name";

    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_DESCRIPTION = "description";
    public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";
    public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";


    @DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
    private String name;
    /**
     * This string identifier is stored in column idTabItem. It is separate from the numeric
     * getId() value that getItems passes to the DAO.
     */
    @DatabaseField(columnName = NAME_FIELD_ID, dataType = DataType.STRING)
    private String idTabItem;
    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    @DatabaseField(columnName = NAME_FIELD_ICON, dataType = DataType.STRING)
    private String icon;


    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
    private TextOptions description;

    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE, dataType = DataType.STRING)
    private String typeBg;
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE, dataType = DataType.STRING)
    private String valueBg;

    /**
     * Link to the parent tab item. It stays null for items built with the Screen constructor.
     */
    @DatabaseField(columnName = NAME_FIELD_TAB_ITEM, foreign = true)
    private TabItem tabItem;

    public TabItem() {
    }

    /**
     * Builds an item that belongs to a screen. The tabItem parent link stays null.
     */
    public TabItem(Screen screen, String id, String type, String name, String value, String icon, String style) {
        super(screen, type);
        this.name = name;
        this.idTabItem = id;
        this.value = value;
        this.icon = icon;
        this.style = style;
    }

    /**
     * Builds a child item. SimpleTable gets a null screen, so the item is tied to the rest of the
     * data only through its parent tabItem.
     */
    public TabItem(TabItem tabItem, String id, String type, String name, String value, String icon, String style) {
        super(null, type);
        this.name = name;
        this.idTabItem = id;
        this.value = value;
        this.icon = icon;
        this.style = style;
        this.tabItem = tabItem;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Lookup errors are printed and handled like a missing row. Example: name "tab_photos" with no
     * row for the current language but a default row gives the default text. With no rows at all,
     * the result is a Text whose getText() is "tab_photos".
     */
    public Text getName() {
        Text text = null;
        try {
            text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(name, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (text == null) {
            try {
                text = HelperFactory.getHelper().getTextDAO().getDefaultText(name);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            text = text == null ? new Text("", false, "", name) : text;
        }
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdTabItem() {
        return idTabItem;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null when no title was set. Otherwise it queries for the full TextOptions by id on
     * each call.
     */
    public TextOptions getTitle() throws SQLException {
        return title == null ? null : HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    public void setTitle(TextOptions title) {
        this.title = title;
    }

    /**
     * Same rule as getTitle: null when unset, otherwise a new lookup by id.
     */
    public TextOptions getDescription() throws SQLException {
        return description == null ? null : HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
    }

    public void setDescription(TextOptions description) {
        this.description = description;
    }

    public String getTypeBg() {
        return typeBg;
    }

    /**
     * Sets the background type and its value together, because the value only makes sense for a
     * given type.
     */
    public void setBg(String typeBg, String valueBg) {
        this.typeBg = typeBg;
        this.valueBg = valueBg;
    }

    public String getValueBg() {
        return valueBg;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Runs a query every time it is called; nothing is cached. A SQLException is passed on to the
     * caller.
     */
    public List<TabItem> getItems() throws SQLException {
        return HelperFactory.getHelper().getTabItemDao().getItemsFromTab(getId());
    }
}
