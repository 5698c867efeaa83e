/*
 * STAND-IN (test scope): Robolectric shadow of the cast SDK's Session, part of the cast device
 * stand-in (see CastDeviceStandIn): its state is the stand-in's connection.
 */
package castdevice;

import com.google.android.gms.cast.framework.Session;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Session.class)
public class ShadowSession {

    @Implementation
    protected boolean isConnected() {
        return CastDeviceStandIn.get().isConnected();
    }

    @Implementation
    protected boolean isConnecting() {
        return false;
    }

    @Implementation
    protected boolean isDisconnected() {
        return !CastDeviceStandIn.get().isConnected();
    }

    @Implementation
    protected boolean isDisconnecting() {
        return false;
    }

    @Implementation
    protected boolean isResuming() {
        return false;
    }

    @Implementation
    protected boolean isSuspended() {
        return false;
    }

    @Implementation
    protected String getSessionId() {
        return "stand-in-session-" + CastDeviceStandIn.get().sessionCount;
    }
}
