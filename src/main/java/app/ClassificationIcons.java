package app;

import android.webkit.URLUtil;

import java.util.Locale;

/**
 * Display helpers for content labels.
 */
public final class ClassificationIcons {

    private ClassificationIcons() {
    }

    /**
     * A language name as a track title shows it: first letter upper-case ("français" gives
     * "Français"); empty for none.
     */
    public static String formatLanguageName(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }

    /** True for a web address (http or https), which opens outside the app. */
    public static boolean isExternalUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
