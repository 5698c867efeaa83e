package app;

import android.app.Activity;

import tv.clap.nc.R;

public abstract class OrientationUtils {
   // Tablets rotate freely, phones stay in portrait.
   public static void applyDeviceOrientation(Activity activity) {
      // Values are ActivityInfo constants: 10 full sensor, 7 sensor portrait.
      activity.setRequestedOrientation(activity.getResources().getBoolean(R.bool.is_tablet) ? 10 : 7);
   }
}
