/*
 * Lazily created shared wrapper around the app's default SharedPreferences for strings, booleans,
 * longs and string sets. Every read and write opens the preferences from the context given when
 * the first instance was created. The scoped string methods add the id of the profile stored as
 * JSON under "PREF_PROFILE" to the key, so those values are kept per profile.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;

public class PreferenceStore {
    /**
     * Holds the shared instance; getInstance creates it only while this is null.
     */
    public static PreferenceStore instance;
    public Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public static PreferenceStore getInstance(Context context) {
        // Only the first call's context is kept; contexts passed later are ignored while the
        // instance exists.
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    @Nullable
    public String getScopedString(@NonNull String key, String defaultValue) {
        return getString(scopeKey(key), defaultValue);
    }

    // Appends the stored profile's id to the key, when a profile is stored.
    public final String scopeKey(@NonNull String key) {
        // Reads the stored profile JSON on every scoped access, so a newly saved profile changes
        // scoped keys at once.
        String profileStr = getString("PREF_PROFILE", null);
        if (profileStr != null) {
            Profile p = new com.google.gson.Gson().fromJson(profileStr, Profile.class);
            if (p != null) {
                // For example key "fav" with a stored profile whose id is 42 becomes "fav42"; with
                // no stored profile the key stays "fav".
                key = key + p.getId();
            }
        }

        return key;
    }

    public void putScopedString(@NonNull String key, String value) {
        putString(scopeKey(key), value);
    }

    @Nullable
    public String getString(@NonNull String key, String defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(key, defaultValue);
    }

    public void putString(@NonNull String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean getBoolean(@NonNull String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putStringSet(@NonNull String key, @NonNull List<String> values) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Copying into a HashSet drops duplicate entries and loses the list's order.
        editor.putStringSet(key, new HashSet<>(values));
        editor.apply();
    }


    public Set getStringSet(@NonNull String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Absent keys give an empty set. SharedPreferences requires the returned set to be left
        // unmodified.
        return preferences.getStringSet(key, new HashSet());
    }

    public Set<Integer> getIntSet(@NonNull String key) {
        Set<Integer> set = new HashSet<>();
        Set<String> prefSet = getStringSet(key);
        Integer value;
        for (String str : prefSet) {
            // Each entry is trimmed before parsing, so " 7 " gives 7; a non-numeric entry throws
            // NumberFormatException to the caller.
            value = Integer.parseInt(str.trim());
            set.add(value);
        }

        return set;
    }

    public void putLong(@NonNull String key, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(@NonNull String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 is returned when the key is absent, so a stored -1 cannot be told apart from a
        // missing value.
        return preferences.getLong(key, -1);
    }

}
