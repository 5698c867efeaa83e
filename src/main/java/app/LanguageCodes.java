/*
 * Normalizes track language codes to three-letter form and builds the label shown for a track,
 * falling back to a numbered audio or subtitle label.
 */
package app;

import android.content.Context;

import java.util.Locale;
import java.util.MissingResourceException;

import tv.clap.nc.R;

/**
 * Language codes of audio and caption tracks: their ISO 639-2 form and the label shown for them.
 */
public final class LanguageCodes {

    private LanguageCodes() {
    }

    /**
     * The three-letter code of a language code or tag ("en", "en-US", "ENG" give "eng"); empty for
     * none, and the lower-cased input when no language matches it.
     */
    public static String normalize(String code) {
        if (code == null || code.trim().isEmpty()) return "";
        String lower = code.trim().toLowerCase(Locale.ROOT);
        try {
            // Underscores become hyphens so "en_US" parses as a tag; getISO3Language throws when a
            // language has no three-letter code, which the catch below handles.
            String iso3 = Locale.forLanguageTag(lower.replace('_', '-')).getISO3Language();
            return iso3.isEmpty() ? lower : iso3;
        } catch (MissingResourceException e) {
            return lower;
        }
    }

    /**
     * The language's name in the device language ("eng" gives "English"); for a missing or unknown
     * code, "Audio n" or "Subtitle n" by kind ("audio" or "caption") and position n.
     */
    public static String label(Context context, String code, String kind, int position) {
        String iso3 = normalize(code);
        if (!iso3.isEmpty()) {
            String name = new Locale(iso3).getDisplayLanguage();
            // Locale returns the code itself when it knows no name, so "xyz" gives "xyz" and falls
            // through to the numbered label.
            if (!name.isEmpty() && !name.equalsIgnoreCase(iso3)) {
                return name.substring(0, 1).toUpperCase() + name.substring(1);
            }
        }
        // Any kind other than "caption" gets the audio label.
        return context.getString("caption".equals(kind) ? R.string.track_label_caption : R.string.track_label_audio, position);
    }
}
