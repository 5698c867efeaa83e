/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.scheduler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Conditions that downloads need: network, unmetered network, idle device, charging. */
public final class Requirements {
    public static final int NETWORK = 1;
    public static final int NETWORK_UNMETERED = 1 << 1;
    public static final int DEVICE_IDLE = 1 << 2;
    public static final int DEVICE_CHARGING = 1 << 3;
    public static final int DEVICE_STORAGE_NOT_LOW = 1 << 4;

    /** A set of requirement flags. */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequirementFlags {}

    private final int requirements;

    public Requirements(@RequirementFlags int requirements) {
        this.requirements = (requirements & NETWORK_UNMETERED) != 0 ? requirements | NETWORK : requirements;
    }

    public int getRequirements() {
        return requirements;
    }

    /** The requirements that the device does not meet now. */
    @RequirementFlags
    public int getNotMetRequirements(Context context) {
        int notMet = 0;
        if ((requirements & NETWORK) != 0) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                notMet |= requirements & (NETWORK | NETWORK_UNMETERED);
            } else if ((requirements & NETWORK_UNMETERED) != 0 && cm.isActiveNetworkMetered()) {
                notMet |= NETWORK_UNMETERED;
            }
        }
        return notMet;
    }

    public boolean checkRequirements(Context context) {
        return getNotMetRequirements(context) == 0;
    }
}
