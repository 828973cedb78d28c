/*
 * Maps one styled piece of content to a database row through ORMLite: a type, a value, a font, a
 * color, a size and a style. getValue turns the stored value into a Text. When the type is "text",
 * the value is a key that is looked up through the helper's Text DAO: first for the default
 * locale's language, then for the default row, and last it is wrapped as literal text. Any other
 * type is wrapped as literal text straight away. PageContent and TabItemContent extend this class
 * to tie content to a Screen or a TabItem.
 */
package skins.mk.minecraft.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.items.Text;

public class Content {

    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_COLOR = "color";
    public static final String NAME_FIELD_SIZE = "size";
    public static final String NAME_FIELD_FONT = "font";
    public static final String NAME_FIELD_TYPE = "type";

    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * Only the exact string "text" makes getValue treat value as a lookup key. getValue calls
     * equals on this field, so it must not be null when getValue runs.
     */
    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;
    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    @DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = NAME_FIELD_SIZE, dataType = DataType.INTEGER)
    private int size;
    @DatabaseField(columnName = NAME_FIELD_FONT, dataType = DataType.STRING)
    private String font;


    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    /**
     * ORMLite uses this no-argument constructor to build objects from rows it reads.
     */
    public Content() {

    }

    /**
     * The parameter order (font before color) differs from the field order, so check the order of
     * arguments at call sites.
     */
    public Content(String type, String value, String font, String color, int size, String style) {
        this.type = type;
        this.value = value;
        this.color = color;
        this.size = size;
        this.font = font;
        this.style = style;
    }

    public int getId() {
        return Id;
    }

    /**
     * A caught SQLException is printed and handled like a missing row, so the search moves on to
     * the next fallback. Example: type "text" and value "welcome". If there is no row for language
     * "ru" but a default row exists, the default row is returned. If neither exists, the result is
     * a new unsaved Text whose getText() returns "welcome".
     */
    public Text getValue() {
        Text text = null;
        if (type.equals("text")) {
            try {
                text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(value, Locale.getDefault().getLanguage());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (text == null) {
                try {
                    text = HelperFactory.getHelper().getTextDAO().getDefaultText(value);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (text == null) {
                    text = new Text("", false, "", value);
                }
            }
        } else {
            text = new Text("", false, "", value);
        }
        return text;
    }

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public String getFont() {
        return font;
    }

    public String getType() {
        return type;
    }


    public String getStyle() {
        return style;
    }
}
