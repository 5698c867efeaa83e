/*
 * STAND-IN (test scope): discovery for the cast device stand-in (see CastDeviceStandIn). Where Play
 * services would find the receiver over mDNS (_googlecast._tcp) and publish it to the media
 * router, this provider publishes the stand-in as one route with the cast category of the app's
 * receiver id; selecting the route starts the cast session, unselecting it ends the session. The
 * route reports itself connected while the device holds a session, disconnected otherwise, and a
 * session that ends unselects it.
 */
package castdevice;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastState;

public class DeviceRouteProvider extends MediaRouteProvider {

    static final String ROUTE_ID = "cast-stand-in";

    private final String category;

    DeviceRouteProvider(Context context, String category) {
        super(context);
        this.category = category;
        describe(CastDeviceStandIn.get().isConnected());
        // as Play services would, the route follows the session: connected while one is on
        ShadowCastContext.of(CastDeviceStandIn.get().castContext).stateListeners.add(state -> {
            describe(state == CastState.CONNECTED);
            // and a session that ends leaves the route, so the cast button lists the devices again
            MediaRouter router = MediaRouter.getInstance(context);
            if (state == CastState.NOT_CONNECTED && router.getSelectedRoute().getProviderInstance() == this) {
                router.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
            }
        });
    }

    private void describe(boolean connected) {
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(ROUTE_ID, CastDeviceStandIn.DEFAULT_NAME)
            .setDescription("Cast stand-in")
            .addControlFilter(filter)
            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
            .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
            .setEnabled(true)
            .setConnectionState(connected ? MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED : MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
            .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        if (!ROUTE_ID.equals(routeId)) return null;
        return new RouteController() {
            @Override
            public void onSelect() {
                CastDeviceStandIn device = CastDeviceStandIn.get();
                if (device.currentSession() == null) device.connect(CastDeviceStandIn.DEFAULT_NAME);
            }

            @Override
            public void onUnselect(int reason) {
                CastDeviceStandIn.get().disconnect();
            }
        };
    }

    /**
     * Publishes the route, as Play services would after the app asks for its category, once in
     * the media router of the process (a new process per test gets a new router); the route's
     * controller always reaches the current device.
     */
    static void publish(Context context, String category) {
        MediaRouter router = MediaRouter.getInstance(context);
        for (MediaRouter.ProviderInfo provider : router.getProviders()) {
            if (provider.getProviderInstance() instanceof DeviceRouteProvider) return;
        }
        router.addProvider(new DeviceRouteProvider(context, category));
    }
}
