/*
 * Handles the app's language choice, which is kept as a three-letter code such as "fra" under one
 * PreferenceStore key. setLanguage saves a code, maps it to a two-letter code and returns a
 * context whose resources use that locale. On API 24 and above it builds a new configuration
 * context; on older versions it changes the existing Resources in place. The other methods read
 * the saved code with different fallbacks: the device locale, "fra", or the active config's
 * environment default. They can also map it to a display name from the preferred-language list or
 * to a Locale.
 */
package app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.helpers.ConfigManager;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.Language;
import tv.clap.nc.R;

public abstract class LocaleUtils {

    /**
     * Builds the list from the preferred_language string array resource. It keeps the resource
     * order and drops entries that Language.fromString cannot parse, returning null for them.
     */
    public static List<Language> getPreferredLanguages(Context context) {
        String[] languages = context.getResources().getStringArray(R.array.preferred_language);

        List<Language> preferredLanguages = new ArrayList<>();

        for (String language : languages) {
            Language lang = Language.fromString(language);
            if (lang != null) {
                preferredLanguages.add(lang);
            }
        }

        return preferredLanguages;
    }


    public static String getSelectedLanguage(Context context) {
        // The fallback is the language of the current default Locale, which setLanguage changes as
        // a side effect.
        return getSavedLanguage(context, Locale.getDefault().getLanguage());
    }

    public static String getSavedLanguage(Context context, String defaultLang) {
        // All language reads and writes go through this one key, so every method here shares the
        // same saved choice.
        return PreferenceStore.getInstance(context).getString("clap_SELECTED_LANGUAGE", defaultLang);
    }

    public static Context getSavedLanguageContext(Context context) {
        // Reapplies the saved language, or "fra" when none is saved; setLanguage then saves the
        // resolved value again.
        return setLanguage(context, getSavedLanguage(context, "fra"));
    }

    public static Context getLocalizedContext(Context context) {
        // Logged-out users always get "fra". Because setLanguage saves its argument, this also
        // overwrites the saved language with "fra" while logged out.
        String language = SessionPrefs.getInstance(context).isLoggedIn()
                ? getSavedLanguage(context, "fra")
                : "fra";
        return setLanguage(context, language);
    }

    public static void saveLanguage(Context context, String languageCode) {
        PreferenceStore.getInstance(context).putString("clap_SELECTED_LANGUAGE", languageCode);
    }

    public static String getDefaultLanguage(Context context) {
        if (context == null) {
            // With no context, no preference can be read, so the active config's environment
            // default is returned directly.
            String appLang = TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getDefaultLanguage();
            return appLang;
        }
        // Uses the application context so the singleton PreferenceStore is not tied to a
        // shorter-lived context if this call creates it.
        return getSavedLanguage(context.getApplicationContext(), TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getDefaultLanguage());
    }

    @Nullable
    public static String getLanguageName(Context context, ConfigManager configManager) {
        if (context == null) {
            return null;
        }

        // Returns the name of the first preferred language whose id equals the saved code, falling
        // back to the active config default. It returns null when no active config exists or
        // nothing matches.
        List<Language> languages = getPreferredLanguages(context);
        String lang = null;

        for (Language language : languages) {
            if (configManager.getActiveConfig() != null) {
                String langCode = getSavedLanguage(context, configManager.getActiveConfig().getEnvironment().getDefaultLanguage());
                if (language.getId().equals(langCode)) {
                    return language.getName();
                }
            }

        }

        // lang is never assigned, so reaching here always returns null.
        return lang;
    }

    @NonNull
    public static Context setLanguage(@NonNull Context context, @NonNull String languageCode) {
        // Saves the code before building the context, so every call to this method also changes
        // the stored choice.
        saveLanguage(context, languageCode);
        int sdkVersion = Build.VERSION.SDK_INT;
        String lang = toLanguageCode(languageCode);
        // createConfigurationContext leaves the passed context untouched, while the older path
        // changes the shared Resources of the passed context.
        if (sdkVersion >= Build.VERSION_CODES.N) {
            return createConfigContext(context, lang);
        } else {
            return updateResourcesLocale(context, lang);
        }
    }

    public static Locale getLocale(Context context) {
        String language = getDefaultLanguage(context);

        // An empty or null code from getDefaultLanguage falls back to the device default Locale.
        if (StringUtils.EmptyChecker.isEmpty(language)) {
            return Locale.getDefault();
        } else {
            return toLocale(language);
        }
    }

    public static Locale toLocale(String language) {
        if (StringUtils.EmptyChecker.isEmpty(language)) {
            return Locale.getDefault();
        } else {
            // Maps three-letter codes to full Locales, for example "por" to pt-BR and "ita" to
            // Italian. Unknown codes give the default Locale, unlike toLanguageCode, which gives
            // "en".
            switch (language) {
                case "fra":
                    return Locale.FRANCE;
                case "por":
                    return new Locale("pt", "BR");
                case "spa":
                    // Spanish is paired with the BR country, so "spa" gives es-BR rather than a
                    // Spain locale.
                    return new Locale("es", "BR");
                case "ita":
                    return Locale.ITALIAN;
                case "deu":
                    return Locale.GERMAN;
                case "ara":
                    return new Locale("ar");
                case "eng":
                    return Locale.ENGLISH;
                default:
                    return Locale.getDefault();
            }
        }
    }

    // Maps a three-letter language code to its two-letter form, English when unknown.
    public static String toLanguageCode(@NonNull String languageCode) {
        // Starting from "en" makes any unmatched code fall through to English, for example "xyz"
        // gives "en" while "deu" gives "de".
        String language = "en";
        switch (languageCode) {
            case "fra":
                language = "fr";
                break;
            case "spa":
                language = "es";
                break;
            case "por":
                language = "pt";
                break;
            case "deu":
                language = "de";
                break;
            case "ita":
                language = "it";
                break;
            case "ara":
                language = "ar";
                break;
            case "eng":
                language = "en";
                break;
        }

        return language;
    }

    public static Context createConfigContext(Context context, String lang) {
        Locale locale = new Locale(lang);
        // Changes the process-wide default Locale, which getSelectedLanguage and any other
        // Locale.getDefault caller then see.
        Locale.setDefault(locale);

        // Copies the current configuration so only the locale differs from the context's existing
        // settings.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);

        // The caller must use the returned context; the original keeps its old locale.
        return context.createConfigurationContext(configuration);
    }

    public static Context updateResourcesLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Writes the locale field directly, the form available before setLocale on older API
        // levels.
        configuration.locale = locale;

        // Changes the passed context's Resources in place, so the same context is returned and
        // already shows the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

}
