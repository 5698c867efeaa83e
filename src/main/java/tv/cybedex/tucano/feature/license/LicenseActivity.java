package tv.cybedex.tucano.feature.license;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.FragmentHostActivity;

import ui.LiveSubcomponent;

/**
 * The license activity.
 */
public class LicenseActivity extends FragmentHostActivity {

    /**
     * Starts the license activity.
     *
     * @param context the context
     */
    public static void start(Context context) {
        // The new activity is started from the given context with no extra flags, so the caller's
        // context decides the task it joins.
        context.startActivity(new Intent(context, LicenseActivity.class));
    }

    /**
     * Creates the fragment shown by this activity.
     * @return the fragment instance
     */
    @Override
    public Fragment createFragment() {
        // The hosted fragment comes from LiveSubcomponent, and the host activity shows whatever
        // this returns.
        return LiveSubcomponent.newInstance();
    }
}
