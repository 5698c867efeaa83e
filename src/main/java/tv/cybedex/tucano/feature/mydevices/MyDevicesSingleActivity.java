/*
 * Shows the device list fragment as a whole screen and, once created, displays the error message
 * with id error_login_max_devices. start launches it from a given context, and createFragment
 * builds the fragment with false as its only argument.
 */
package tv.cybedex.tucano.feature.mydevices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.mydevices.MyDevicesFragment;

import activities.SingleFragmentActivity;

import tv.clap.nc.R;

public class MyDevicesSingleActivity extends SingleFragmentActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, MyDevicesSingleActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Fragment createFragment() {
        return MyDevicesFragment.newInstance(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the base class has finished its own creation.
        showErrorMessage(R.string.error_login_max_devices);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }
}
