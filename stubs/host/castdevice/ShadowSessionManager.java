/*
 * STAND-IN (test scope): Robolectric shadow of the cast SDK's SessionManager, part of the cast
 * device stand-in (see CastDeviceStandIn): it keeps the app's session listeners, which the
 * stand-in calls in the SDK's order.
 */
package castdevice;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Iterator;

@Implements(SessionManager.class)
public class ShadowSessionManager {

    @Implementation
    protected void addSessionManagerListener(SessionManagerListener<Session> listener) {
        addSessionManagerListener(listener, Session.class);
    }

    @Implementation
    protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        if (listener == null) throw new NullPointerException("SessionManagerListener can't be null");
        removeSessionManagerListener(listener, type);
        CastDeviceStandIn.get().sessionListeners.add(new Object[]{listener, type});
    }

    @Implementation
    protected void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        removeSessionManagerListener(listener, Session.class);
    }

    @Implementation
    protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        Iterator<Object[]> it = CastDeviceStandIn.get().sessionListeners.iterator();
        while (it.hasNext()) {
            Object[] entry = it.next();
            if (entry[0] == listener && entry[1] == type) it.remove();
        }
    }

    @Implementation
    protected CastSession getCurrentCastSession() {
        return CastDeviceStandIn.get().currentSession();
    }

    @Implementation
    protected Session getCurrentSession() {
        return CastDeviceStandIn.get().currentSession();
    }

    @Implementation
    protected void endCurrentSession(boolean stopCasting) {
        CastDeviceStandIn.get().disconnect();
    }
}
