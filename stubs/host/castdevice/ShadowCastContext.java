/*
 * STAND-IN (test scope): Robolectric shadow of the cast SDK's CastContext, part of the cast device
 * stand-in (see CastDeviceStandIn). Like the SDK, getSharedInstance reads the app's
 * OptionsProvider from the manifest and takes its CastOptions; sessions come from the stand-in.
 */
package castdevice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(CastContext.class)
public class ShadowCastContext {

    CastOptions options;
    final List<CastStateListener> stateListeners = new ArrayList<>();

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        // Unlike the SDK's getSharedInstance, which throws when called off the main thread, this
        // shadow runs on any thread.
        CastDeviceStandIn device = CastDeviceStandIn.get();
        ShadowCastContext shadow = ShadowCastContext.of(device.castContext);
        if (shadow.options == null) {
            shadow.options = readOptions(context.getApplicationContext());
            DeviceRouteProvider.publish(context.getApplicationContext(),
                CastMediaControlIntent.categoryForCast(shadow.options.getReceiverApplicationId()));
        }
        return device.castContext;
    }

    @Implementation
    protected static CastContext getSharedInstance() {
        CastDeviceStandIn device = CastDeviceStandIn.get();
        return ShadowCastContext.of(device.castContext).options == null ? null : device.castContext;
    }

    /** The SDK's own CastButtonFactory reaches the context through this internal entry. */
    @Implementation
    protected static CastContext zza(Context context) {
        return getSharedInstance(context);
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return CastDeviceStandIn.get().sessionManager;
    }

    @Implementation
    protected CastOptions getCastOptions() {
        return options;
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return new MediaRouteSelector.Builder()
            .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()))
            .build();
    }

    @Implementation
    protected int getCastState() {
        // Only CONNECTED or NOT_CONNECTED ever comes back here, unlike the SDK, which also reports
        // CONNECTING and NO_DEVICES_AVAILABLE.
        return CastDeviceStandIn.get().isConnected() ? CastState.CONNECTED : CastState.NOT_CONNECTED;
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
        stateListeners.add(listener);
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    void castStateChanged() {
        int state = getCastState();
        for (CastStateListener l : new ArrayList<>(stateListeners)) l.onCastStateChanged(state);
    }

    static ShadowCastContext of(CastContext context) {
        return org.robolectric.shadow.api.Shadow.extract(context);
    }

    /** What the SDK does at start: the class named by the manifest's meta-data gives the options. */
    static CastOptions readOptions(Context context) {
        String name = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) name = meta.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (name == null) {
            throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key "
                + CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
        }
        try {
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }
}
