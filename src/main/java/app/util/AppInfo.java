/*
 * Reads this app's own version name from the package manager. A package that can't be found and a
 * null version name both come back as an empty string.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed application.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /** The version name of the manifest, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details, because only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
