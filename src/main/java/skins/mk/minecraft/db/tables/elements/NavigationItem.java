/*
 * Maps one entry of a Navigation screen: the name of the target screen, an image, a color, a
 * position and a foreign TextOptions title. A foreign column points back to the owning Navigation.
 * ORMLite saves only the id of a foreign object, so getTitle loads the full TextOptions again
 * through the helper's DAO using that id.
 */
package skins.mk.minecraft.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.options.TextOptions;
import skins.mk.minecraft.db.tables.screens.Navigation;

public class NavigationItem {

    public static final String NAME_FIELD_ID = "navigation";
    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_SCREEN = "screen";

    @DatabaseField(generatedId = true)
    private int Id;
    /**
     * Only the TextOptions id is stored in this column. A row loaded from the database carries a
     * TextOptions object filled in with just that id.
     */
    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    @DatabaseField(columnName = NAME_FIELD_SCREEN, dataType = DataType.STRING)
    private String screen;
    @DatabaseField(columnName = "image", dataType = DataType.STRING)
    private String image;
    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = "position", dataType = DataType.STRING)
    private String position;
    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private Navigation navigation;

    public NavigationItem() {
    }

    /**
     * This constructor leaves title, image, color and position unset. getTitle reads
     * title.getID(), so setTitle must be given a saved TextOptions before getTitle is called.
     */
    public NavigationItem(Navigation navigation, String screen) {
        this.screen = screen;
        this.navigation = navigation;
    }

    public void setTitle(TextOptions title) {
        this.title = title;
    }

    /**
     * Each call runs a new query. A SQLException is passed on to the caller rather than caught
     * here.
     */
    public TextOptions getTitle() throws SQLException {
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    public String getScreen() {
        return screen;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
