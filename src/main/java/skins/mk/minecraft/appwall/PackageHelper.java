/*
 * Asks the package manager for the package's info with no flags. Only NameNotFoundException is
 * turned into false, and the info itself is discarded.
 */
package skins.mk.minecraft.appwall;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageHelper {

    /**
     * True when the package manager knows the package.
     */
    public static boolean isPackageExists(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
