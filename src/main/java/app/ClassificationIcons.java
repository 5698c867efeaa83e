/*
 * Static helpers that turn labels into what the screens display: capitalised language names, age
 * badges from classification text, and accent-free sort keys.
 */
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
        // Only the first char is upper-cased, using the device locale; the rest keeps its case.
        return name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }

    /** True for a web address (http or https), which opens outside the app. */
    public static boolean isExternalUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * The badge of an age classification: "-10", "-12", "-16" and "-18" (or their numbers) each
     * have their own; any other classification is all ages.
     */
    public static int iconFor(String classification) {
        // All non-digits are stripped first, so "-12", "12" and "12+" all give "12"; text without
        // digits becomes "" and falls to all ages.
        String level = classification == null ? "" : classification.replaceAll("[^0-9]", "");
        switch (level) {
            case "10":
                return tv.clap.nc.R.drawable.ic_classification_10;
            case "12":
                return tv.clap.nc.R.drawable.ic_classification_12;
            case "16":
                return tv.clap.nc.R.drawable.ic_classification_16;
            case "18":
                return tv.clap.nc.R.drawable.ic_classification_18;
            default:
                return tv.clap.nc.R.drawable.ic_classification_all;
        }
    }

    /**
     * The text without its accents, in lower case, so that names sort as a reader expects
     * ("Émirats" next to "Equateur"); empty for none.
     */
    public static String normalize(String text) {
        if (text == null) return "";
        // NFD splits "É" into "E" plus a combining accent, the \p{M} pass drops the accent, and
        // the root locale lower-cases without language rules: "Émirats" gives "emirats".
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
