/*
 * Opens the app's SQLite file through ORMLite, creating thirteen entity tables when the file is
 * new and, on a version change, dropping all thirteen and building them again empty. Callers get
 * one DAO per table from the getters. Each getter builds its DAO on the helper's connection source
 * at first call and returns that same object afterwards. close shuts the connection and forgets
 * every cached DAO, so later getter calls build fresh ones. Any SQL failure while creating or
 * upgrading is logged and rethrown unchecked, which stops the database from opening.
 */
package skins.mk.minecraft.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import skins.mk.minecraft.db.dao.ButtonStyleDAO;
import skins.mk.minecraft.db.dao.GlobalOptionsDAO;
import skins.mk.minecraft.db.dao.ImageDAO;
import skins.mk.minecraft.db.dao.NavigationDAO;
import skins.mk.minecraft.db.dao.NavigationItemDAO;
import skins.mk.minecraft.db.dao.PageContentDAO;
import skins.mk.minecraft.db.dao.ScreenDAO;
import skins.mk.minecraft.db.dao.SoundDAO;
import skins.mk.minecraft.db.dao.TabContentDAO;
import skins.mk.minecraft.db.dao.TabItemDAO;
import skins.mk.minecraft.db.dao.TextDAO;
import skins.mk.minecraft.db.dao.TextOptionsDAO;
import skins.mk.minecraft.db.dao.VideoDAO;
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

/**
 * The Android open-helper base calls onCreate when the file does not exist yet, and onUpgrade when
 * the stored version is lower than DATABASE_VERSION; ORMLite passes both a ConnectionSource for
 * the table utilities.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper{

    // name of the database file
    private static final String DATABASE_NAME = "database.db";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 1;

    /**
     * Tag for the error log lines written in onCreate and onUpgrade.
     */
    private static final String TAG = DatabaseHelper.class.getSimpleName();

    // the DAOs used for tables
    private ImageDAO imageDao;
    /**
     * Each DAO field stays null until its getter first runs and is set back to null by close; the
     * explicit null initialisers on some fields act the same as the defaults on the others.
     */
    private TabItemDAO tabDao = null;
    private ButtonStyleDAO buttonStyleDAO;
    private TextDAO textDAO;
    private PageContentDAO contentDao = null;
    private GlobalOptionsDAO globalOptionsDao;
    private NavigationDAO navigationDao;
    private NavigationItemDAO navigationItemDao;
    private ScreenDAO screenDao;
    private SoundDAO soundDao;
    private TabContentDAO tabContentDao;
    private TextOptionsDAO textOptionsDao;
    private VideoDAO videoDao;


    /**
     * Hands the file name and version to the framework, which compares them with the file on disk;
     * the null cursor factory selects the default cursors.
     */
    public DatabaseHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once for a new file. The override cannot throw the checked SQLException, so a failure
     * is logged and wrapped.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource){
        try{

            // Every entity class must appear here and in the drop list of onUpgrade. createTable
            // issues a plain CREATE TABLE, so if a table listed here already exists, the create
            // fails.
            TableUtils.createTable(connectionSource, Sound.class);
            TableUtils.createTable(connectionSource, Video.class);
            TableUtils.createTable(connectionSource, PageContent.class);
            TableUtils.createTable(connectionSource, Navigation.class);
            TableUtils.createTable(connectionSource, NavigationItem.class);
            TableUtils.createTable(connectionSource, Screen.class);
            TableUtils.createTable(connectionSource, TextOptions.class);
            TableUtils.createTable(connectionSource, GlobalOptions.class);
            TableUtils.createTable(connectionSource, TabItem.class);
            TableUtils.createTable(connectionSource, TabItemContent.class);
            TableUtils.createTable(connectionSource, Image.class);
            TableUtils.createTable(connectionSource, ButtonStyle.class);
            TableUtils.createTable(connectionSource, Text.class);
        }
        catch (SQLException e){
            Log.e(TAG, "error creating DB " + DATABASE_NAME);
            // The RuntimeException keeps the original SQLException as its cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Upgrades by discarding data: every table is dropped and onCreate rebuilds them, so all
     * stored rows are lost. For example, raising DATABASE_VERSION from 1 to 2 makes a device
     * holding a version 1 file run this once on its next open, leaving thirteen empty tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion){
        try{
            // The true argument ignores errors, so a table missing from the old file does not stop
            // the remaining drops.
            TableUtils.dropTable(connectionSource, TabItem.class, true);
            TableUtils.dropTable(connectionSource, PageContent.class, true);
            TableUtils.dropTable(connectionSource, Navigation.class, true);
            TableUtils.dropTable(connectionSource, NavigationItem.class, true);
            TableUtils.dropTable(connectionSource, Screen.class, true);
            TableUtils.dropTable(connectionSource, Sound.class, true);
            TableUtils.dropTable(connectionSource, TabItemContent.class, true);
            TableUtils.dropTable(connectionSource, TextOptions.class, true);
            TableUtils.dropTable(connectionSource, Video.class, true);
            TableUtils.dropTable(connectionSource, GlobalOptions.class, true);
            TableUtils.dropTable(connectionSource, Image.class, true);
            TableUtils.dropTable(connectionSource, ButtonStyle.class, true);
            TableUtils.dropTable(connectionSource, Text.class, true);

            // All tables are gone at this point, so the plain CREATE TABLE calls in onCreate do
            // not collide with old ones.
            onCreate(db, connectionSource);
        }
        catch (SQLException e){
            // Wrapped for the same reason as in onCreate; the log records the old version number.
            Log.e(TAG, "error upgrading db " + DATABASE_NAME + "from ver " + oldVersion);
            throw new RuntimeException(e);
        }
    }

    /**
     * All thirteen getters share this lazy pattern: the first call constructs the DAO on
     * getConnectionSource(), which may throw SQLException, and later calls return the same
     * instance until close clears it.
     */
    public ButtonStyleDAO getButtonStyleDao() throws SQLException {
        if (buttonStyleDAO == null){
            buttonStyleDAO = new ButtonStyleDAO(getConnectionSource(), ButtonStyle.class);
        }
        return buttonStyleDAO;
    }

    /**
     * Returns the tabItem DAO.
     */
    public TabItemDAO getTabItemDao() throws SQLException {
        if(tabDao == null){
            tabDao = new TabItemDAO(getConnectionSource(), TabItem.class);
        }
        return tabDao;
    }

    /**
     * Returns the page content DAO.
     */
    public PageContentDAO getPageContentDao() throws SQLException {
        if(contentDao == null){
            contentDao = new PageContentDAO(getConnectionSource(), PageContent.class);
        }
        return contentDao;
    }

    public GlobalOptionsDAO getGlobalOptionsDao() throws SQLException{
        if(globalOptionsDao == null){
            globalOptionsDao = new GlobalOptionsDAO(getConnectionSource(), GlobalOptions.class);
        }
        return globalOptionsDao;
    }

    public NavigationDAO getNavigationDao() throws SQLException{
        if (navigationDao == null){
            navigationDao = new NavigationDAO(getConnectionSource(), Navigation.class);
        }
        return navigationDao;
    }

    public NavigationItemDAO getNavigationItemDao() throws SQLException{
        if (navigationItemDao == null){
            navigationItemDao = new NavigationItemDAO(getConnectionSource(), NavigationItem.class);
        }
        return navigationItemDao;
    }

    public ScreenDAO getScreenDao() throws SQLException{
        if (screenDao == null){
            screenDao = new ScreenDAO(getConnectionSource(), Screen.class);
        }
        return screenDao;
    }


    public SoundDAO getSoundDao() throws SQLException{
        if (soundDao == null){
            soundDao = new SoundDAO(getConnectionSource(), Sound.class);
        }
        return soundDao;
    }
    public TabContentDAO getTabContentsDao() throws SQLException{
        if (tabContentDao == null){
            tabContentDao = new TabContentDAO(getConnectionSource(), TabItemContent.class);
        }
        return tabContentDao;
    }


    public TextOptionsDAO getTextOptionsDao() throws SQLException{
        if (textOptionsDao == null){
            textOptionsDao = new TextOptionsDAO(getConnectionSource(), TextOptions.class);
        }
        return textOptionsDao;
    }

    public VideoDAO getVideoDao() throws SQLException{
        if (videoDao == null){
            videoDao = new VideoDAO(getConnectionSource(), Video.class);
        }
        return videoDao;

    }

    public ImageDAO getImageDao() throws SQLException{
        if (imageDao ==  null){
            imageDao = new ImageDAO(getConnectionSource(), Image.class);
        }
        return imageDao;
    }

    public TextDAO getTextDAO() throws SQLException{
        if (textDAO == null){
            textDAO = new TextDAO(getConnectionSource(), Text.class);
        }
        return textDAO;
    }

    /**
     * Close the database connections and clear any cached DAOs.
     */
    @Override
    public void close(){
        // The connection source is closed first. Clearing the fields then means no later getter
        // returns a DAO bound to the closed source, and the next call builds a new one.
        super.close();
        tabDao = null;
        tabContentDao = null;
        contentDao = null;
        globalOptionsDao = null;
        navigationDao = null;
        navigationItemDao = null;
        screenDao = null;
        soundDao = null;
        textOptionsDao = null;
        videoDao = null;
        imageDao = null;
        buttonStyleDAO = null;
        textDAO = null;
    }
}
