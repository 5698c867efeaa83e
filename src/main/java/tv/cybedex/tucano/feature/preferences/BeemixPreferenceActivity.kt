/*
 * A plain activity that holds one PreferenceFragmentCompat built from preferences_beemix. Its
 * picture-quality preference pushes each new choice into ZoomSettings.
 */
package tv.cybedex.tucano.feature.preferences

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.imageloader.ZoomSettings
import tv.clap.nc.R

/**
 * The preferences screen that a long press on the drawer's header opens: the picture quality, the
 * scale of the image sizes the app asks of the server. It is kept in the default shared
 * preferences, which the application reads at its start, and applies at once.
 */
class BeemixPreferenceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After a recreation the fragment manager restores the
        // fragment, and replacing it again would build a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PreferencesFragment())
                .commit()
        }
    }

    class PreferencesFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences_beemix, rootKey)
            // The new value arrives as a string and is parsed with toFloat; for example, "1.5"
            // sets a scale of 1.5, and a non-numeric string throws NumberFormatException.
            findPreference<Preference>(getString(R.string.preference_picture_quality))
                ?.setOnPreferenceChangeListener { _, value ->
                    ZoomSettings.getInstance().scale = (value as String).toFloat()
                    // Returning true lets the preference store the value.
                    true
                }
        }
    }
}
