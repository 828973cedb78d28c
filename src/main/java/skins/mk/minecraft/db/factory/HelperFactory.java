package skins.mk.minecraft.db.factory;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import skins.mk.minecraft.db.DatabaseHelper;

/**
 * Holds the one DatabaseHelper of the process, taken from and given back to ORMLite's
 * OpenHelperManager.
 */
public class HelperFactory {

    private static DatabaseHelper databaseHelper;

    /**
     * Null before setHelper and after releaseHelper.
     */
    public static DatabaseHelper getHelper() {
        return databaseHelper;
    }

    public static void setHelper(Context context) {
        databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    public static void releaseHelper() {
        // OpenHelperManager counts uses, so each setHelper needs one release; the field is then
        // cleared so later callers see null.
        OpenHelperManager.releaseHelper();
        databaseHelper = null;
    }
}
