/*
 * Runs the thirteen DAOs of the DatabaseHelper that App opened against real tables. It checks that
 * each table exists after install and that each lookup finds rows by its column. It also checks
 * that Text rows resolve titles, names and content values in the default locale's language, that
 * foreign rows and tab trees load back, and that onUpgrade rebuilds the schema empty. Rows are
 * made through the entity constructors and each DAO's create.
 */
package skins.mk.minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.dao.BaseDaoImpl;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import skins.mk.minecraft.db.DatabaseHelper;
import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.elements.Content;
import skins.mk.minecraft.db.tables.elements.NavigationItem;
import skins.mk.minecraft.db.tables.elements.PageContent;
import skins.mk.minecraft.db.tables.elements.TabItem;
import skins.mk.minecraft.db.tables.elements.TabItemContent;
import skins.mk.minecraft.db.tables.items.Image;
import skins.mk.minecraft.db.tables.items.Sound;
import skins.mk.minecraft.db.tables.items.Text;
import skins.mk.minecraft.db.tables.items.Video;
import skins.mk.minecraft.db.tables.options.ButtonStyle;
import skins.mk.minecraft.db.tables.options.GlobalOptions;
import skins.mk.minecraft.db.tables.options.TextOptions;
import skins.mk.minecraft.db.tables.screens.Navigation;
import skins.mk.minecraft.db.tables.screens.Screen;

public class DatabaseTest extends AppTestCase {

    /**
     * Read when the test instance is built, which relies on App having set the helper by then.
     */
    private final DatabaseHelper helper = HelperFactory.getHelper();

    /**
     * The explicit type argument lets DAOs of different entity classes, all with Integer ids,
     * share one list.
     */
    private List<BaseDaoImpl<?, Integer>> allDaos() throws Exception {
        return Arrays.<BaseDaoImpl<?, Integer>>asList(helper.getSoundDao(), helper.getVideoDao(), helper.getPageContentDao(),
                helper.getNavigationDao(), helper.getNavigationItemDao(), helper.getScreenDao(), helper.getTextOptionsDao(),
                helper.getGlobalOptionsDao(), helper.getTabItemDao(), helper.getTabContentsDao(), helper.getImageDao(),
                helper.getButtonStyleDao(), helper.getTextDAO());
    }

    private void text(String key, boolean isDefault, String language, String value) throws Exception {
        helper.getTextDAO().create(new Text(key, isDefault, language, value));
    }

    @Test
    public void freshInstallHasEveryTableAndEachDaoFindsRowsByItsColumn() throws Exception {
        for (BaseDaoImpl<?, Integer> dao : allDaos()) {
            // The message is the entity class name, so a failure names the missing table.
            assertTrue(dao.getDataClass().getSimpleName(), dao.isTableExists());
        }
        Screen home = new Screen("home");
        // Created first so that home's generated id differs from the first row's, and a lookup
        // that ignored its column would return the wrong id.
        helper.getScreenDao().create(new Screen("other"));
        helper.getScreenDao().create(home);
        // create fills the generated id into home, which extractId then reads.
        int homeId = helper.getScreenDao().extractId(home);
        TabItem tab = new TabItem(home, "tab1", "LIST", "name", "value", "icon", "style");
        helper.getTabItemDao().create(tab);
        // This child's parent is a tab, not a screen, so it is found through its parent tab.
        TabItem child = new TabItem(tab, "tab2", "AUDIO", "child", "value", "icon", "style");
        helper.getTabItemDao().create(child);
        // No Text rows exist in this test, so the text value page resolves to its raw key, as
        // asserted below.
        helper.getPageContentDao().create(new PageContent(home, "text", "page", "font", "#fff", 12, "style"));
        helper.getTabContentsDao().create(new TabItemContent(tab, "text", "tabText", "font", "#fff", 12, "style"));
        helper.getImageDao().create(new Image(tab, "tab.png"));
        helper.getImageDao().create(new Image(home, "screen.png"));
        helper.getSoundDao().create(new Sound("sound1", "sounds/first.mp3", "title"));
        helper.getVideoDao().create(new Video("video1", "video.mp4"));
        TextOptions options = new TextOptions();
        helper.getTextOptionsDao().create(options);
        helper.getButtonStyleDao().create(new ButtonStyle("round"));
        helper.getNavigationDao().create(new Navigation());
        // A navigation item made with a null first argument and the screen name home, which
        // getScreen returns as a string.
        helper.getNavigationItemDao().create(new NavigationItem(null, "home"));
        helper.getGlobalOptionsDao().create(new GlobalOptions());

        // extractId returns an Integer, hence intValue for the comparison with an int.
        assertEquals(homeId, helper.getScreenDao().extractId(helper.getScreenDao().getScreen("home")).intValue());
        assertEquals("tab2", helper.getTabItemDao().getTab("tab2").getIdTabItem());
        // getTabsFromScreen takes the screen's int id, not its idScreen string.
        assertEquals("tab1", helper.getTabItemDao().getTabsFromScreen(homeId).get(0).getIdTabItem());
        assertEquals("tab2", helper.getTabItemDao().getItemsFromTab(tab.getId()).get(0).getIdTabItem());
        assertEquals("page", helper.getPageContentDao().getPageContents(homeId).get(0).getValue().getText());
        assertEquals("tabText", helper.getTabContentsDao().getTabItemContents(tab.getId()).get(0).getValue().getText());
        assertEquals("tab.png", helper.getImageDao().getImagesFromTab(tab.getId()).get(0).getName());
        assertEquals("screen.png", helper.getImageDao().getImagesFromScreen(homeId).get(0).getName());
        assertEquals("sounds/first.mp3", helper.getSoundDao().getSound("sound1").getValue());
        assertEquals("video.mp4", helper.getVideoDao().getVideo("video1").getValue());
        assertEquals(options.getID(), helper.getTextOptionsDao().getTextOptions(options.getID()).getID());
        assertNotNull(helper.getButtonStyleDao().getButtonStyle("round"));
        // An unknown style gives null rather than an exception.
        assertNull(helper.getButtonStyleDao().getButtonStyle("square"));
        assertEquals(1, helper.getNavigationDao().getAllNavigations().size());
        assertEquals("home", helper.getNavigationItemDao().getAllNavigationItems().get(0).getScreen());
        assertEquals(1, helper.getGlobalOptionsDao().getAllGlobalOptions().size());
    }

    @Test
    public void textsAreGivenInTheDeviceLanguage() throws Exception {
        // The device language is taken from the default Locale, so German here picks the de row
        // over the default en row.
        Locale.setDefault(Locale.GERMAN);
        text("hello", true, "en", "Hello");
        text("hello", false, "de", "Hallo");
        helper.getSoundDao().create(new Sound("s", "sounds/first.mp3", "hello"));
        helper.getTabItemDao().create(new TabItem((Screen) null, "t", "LIST", "hello", "", "", ""));

        assertEquals("Hallo", helper.getSoundDao().getSound("s").getTitle().getText());
        assertEquals("Hallo", helper.getTabItemDao().getTab("t").getName().getText());
        // Content resolves too without being stored, so its lookup goes to the Text table
        // directly.
        assertEquals("Hallo", new Content("text", "hello", "", "", 0, "").getValue().getText());
    }

    @Test
    public void textFallsBackToTheDefaultThenToTheRawKey() throws Exception {
        Locale.setDefault(Locale.FRENCH);
        // With French and no fr row, the isDefault en row is used. The de row is made first, so
        // the result is not just the first row found.
        text("hello", false, "de", "Hallo");
        text("hello", true, "en", "Hello");

        assertEquals("Hello", new Sound("s", "", "hello").getTitle().getText());
        assertEquals("Hello", new TabItem((Screen) null, "t", "LIST", "hello", "", "", "").getName().getText());
        assertEquals("Hello", new Content("text", "hello", "", "", 0, "").getValue().getText());

        // With no row for the key at all, the key itself is returned.
        assertEquals("missing", new Sound("s", "", "missing").getTitle().getText());
        assertEquals("missing", new TabItem((Screen) null, "t", "LIST", "missing", "", "", "").getName().getText());
        assertEquals("missing", new Content("text", "missing", "", "", 0, "").getValue().getText());
    }

    @Test
    public void contentOfAnotherTypeGivesItsValueAsIs() throws Exception {
        text("hello", true, "en", "Hello");
        // Only text content is looked up; an image value is returned unchanged even though a Text
        // row with that key exists.
        assertEquals("hello", new Content("image", "hello", "", "", 0, "").getValue().getText());
    }

    @Test
    public void foreignRowsAreReloadedAndTabsFormATree() throws Exception {
        TextOptions title = new TextOptions();
        TextOptions description = new TextOptions();
        helper.getTextOptionsDao().create(title);
        // Two separate rows give title and description different ids, so swapping them would fail
        // the asserts.
        helper.getTextOptionsDao().create(description);
        TabItem parent = new TabItem((Screen) null, "parent", "LIST", "p", "", "", "");
        parent.setTitle(title);
        parent.setDescription(description);
        // The parent is created before its children so that they store its generated id.
        helper.getTabItemDao().create(parent);
        helper.getTabItemDao().create(new TabItem(parent, "child1", "AUDIO", "c1", "", "", ""));
        helper.getTabItemDao().create(new TabItem(parent, "child2", "VIDEO", "c2", "", "", ""));
        NavigationItem item = new NavigationItem(null, "home");
        item.setTitle(title);
        helper.getNavigationItemDao().create(item);
        Video video = new Video("v", "video.mp4");
        video.setTitle(title);
        video.setDescription(description);
        helper.getVideoDao().create(video);

        // Loaded anew from the database, so the asserts check stored foreign ids, not the objects
        // set above.
        TabItem loaded = helper.getTabItemDao().getTab("parent");
        assertEquals(title.getID(), loaded.getTitle().getID());
        assertEquals(description.getID(), loaded.getDescription().getID());
        assertEquals(title.getID(), helper.getNavigationItemDao().getAllNavigationItems().get(0).getTitle().getID());
        Video loadedVideo = helper.getVideoDao().getVideo("v");
        assertEquals(title.getID(), loadedVideo.getTitle().getID());
        assertEquals(description.getID(), loadedVideo.getDescription().getID());
        // Children come back in the order they were created.
        List<TabItem> children = loaded.getItems();
        assertEquals(2, children.size());
        assertEquals("child1", children.get(0).getIdTabItem());
        assertEquals("child2", children.get(1).getIdTabItem());
        // A leaf tab gives an empty list, and an unset title or description gives null.
        assertTrue(helper.getTabItemDao().getTab("child1").getItems().isEmpty());
        assertNull(helper.getTabItemDao().getTab("child1").getTitle());
        assertNull(helper.getTabItemDao().getTab("child1").getDescription());
    }

    @Test
    public void upgradeRebuildsTheSchemaWithNoRowsLeft() throws Exception {
        helper.getSoundDao().create(new Sound("s", "sounds/first.mp3", "t"));
        text("t", true, "en", "T");
        helper.getScreenDao().create(new Screen("home"));

        // Called directly with old version 1 and new version 2. Every table must then exist and
        // hold no rows, so old rows are dropped rather than migrated.
        helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 1, 2);

        for (BaseDaoImpl<?, Integer> dao : allDaos()) {
            assertTrue(dao.isTableExists());
            assertEquals(0, dao.countOf());
        }
    }
}
