/*
 * The size helpers read the resources' DisplayMetrics or a Display on every call and cache
 * nothing, so each result follows the current configuration, rotation included. The action-bar
 * helper only calls show or hide.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;

import androidx.appcompat.app.ActionBar;

import app.KeyboardUtils;

/**
 * Screen sizes for the home rows and the players, and whether a device of the account is the one
 * running the app.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The platform dimension is looked up by name. getIdentifier returns 0 when the name is
        // absent, and then the height is 0 rather than an exception.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** A full-width square item: as wide as the screen. */
    public static int getItemSize(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth(Display display) {
        Point size = new Point();
        // getSize fills the Point with the display's size in pixels; only the width is returned.
        display.getSize(size);
        return size.x;
    }

    /** The device whose unique id is this app's own (the ANDROID_ID it signs in with). */
    public static boolean isCurrentDevice(String uniqueDeviceId) {
        // A null id is never the current device; the comparison is exact, case included.
        return uniqueDeviceId != null && uniqueDeviceId.equals(KeyboardUtils.getAppIdentifier());
    }

    /** A full-screen or landscape player hides the action bar; otherwise it shows. */
    public static void applyLayoutSize(ActionBar actionBar, Display display, boolean fullscreen, int orientation) {
        // With no action bar, nothing happens.
        if (actionBar == null) {
            return;
        }
        // Any orientation other than landscape, undefined included, shows the bar unless
        // fullscreen is set.
        if (fullscreen || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }
}
