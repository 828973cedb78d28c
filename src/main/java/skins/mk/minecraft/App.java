package skins.mk.minecraft;

import android.app.Application;

import skins.mk.minecraft.db.factory.HelperFactory;

/**
 * Opens the content database for the whole process and releases it on termination.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so getHelper() is already set in their onCreate.
        HelperFactory.setHelper(this);
    }

    @Override
    public void onTerminate() {
        // Released before super.onTerminate; getHelper() returns null afterwards.
        HelperFactory.releaseHelper();
        super.onTerminate();
    }
}
