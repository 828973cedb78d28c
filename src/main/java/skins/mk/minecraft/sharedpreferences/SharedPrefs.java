/*
 * Wraps one private SharedPreferences file holding a sound ID string plus two JSON objects that
 * map package names to an awaiting-install flag, one regular and one promo. Each package setter
 * reads the current JSON, puts the key and writes the whole string back, so entries accumulate;
 * reads default to "{}" when nothing has been stored.
 */
package skins.mk.minecraft.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class SharedPrefs {
    private static final String APP_SHARED_PREFS = SharedPrefs.class
            .getSimpleName(); //  Имя файла настроек
    /**
     * Static, so each new SharedPrefs replaces the reference shared by all instances; they all
     * resolve to the same file because the file name is fixed.
     */
    static SharedPreferences sPref;
    private final static String MUSIC_NAME = "MUSIC_NAME";
    private final static String PACKAGES = "PACKAGES";
    private final static String PACKAGES_PROMO = "PACKAGES_PROMO";

    public SharedPrefs(Context activity) {

        sPref = activity.getSharedPreferences(APP_SHARED_PREFS,
                Context.MODE_PRIVATE);
    }

    public void setSoundID(String musicID) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(MUSIC_NAME, musicID);
        // commit writes synchronously, whereas the package setters use apply, which returns before
        // the disk write finishes.
        ed.commit();
    }

    public String getSoundID() {
        return sPref.getString(MUSIC_NAME, "");
    }


    public void setPackages4Install(String pkg, boolean isWaitingForInstall) {
        // A second call for the same pkg overwrites its flag; if the stored string fails to parse,
        // the exception is swallowed and nothing is written.
        try {
            JSONObject jsonObject = new JSONObject(getPackages4Install());
            jsonObject.put(pkg,isWaitingForInstall);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(PACKAGES,jsonObject.toString());
            ed.apply();
        } catch (Exception exception) {
        }
    }

    public String getPackages4Install() {
        return sPref.getString(PACKAGES, "{}");
    }

    public void setPackages4InstallPromo(String pkg, boolean isWaitingForInstall) {
        try {
            JSONObject jsonObject = new JSONObject(getPackages4InstallPromo());
            jsonObject.put(pkg,isWaitingForInstall);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(PACKAGES_PROMO,jsonObject.toString());
            ed.apply();
        } catch (Exception exception) {
        }
    }

    public String getPackages4InstallPromo() {
        return sPref.getString(PACKAGES_PROMO, "{}");
    }

}
