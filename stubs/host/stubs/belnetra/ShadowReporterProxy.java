/* Stand-in for the platform SDK's native analytics library (libbelnetra-intelligence-platform), which
   can't load on the JVM: a Robolectric shadow, listed under shadows= in robolectric.properties. */
package stubs.belnetra;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.UUID;

/**
 * The native side of {@code Reporter.CppProxy}: the reporter is active until it is destroyed, a
 * session opens with a new id and closes, and properties are kept. Every report call stays a no-op
 * (co.belnetra.platform is in instrumentedPackages), since no analytics server is reached.
 */
@Implements(className = "co.belnetra.platform.Reporter$CppProxy")
public class ShadowReporterProxy {
    private boolean destroyed;
    private String session;
    private final HashMap<String, String> properties = new HashMap<>();

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        destroyed = true;
        session = null;
    }

    @Implementation
    protected boolean native_active(long nativeRef) {
        return !destroyed;
    }

    @Implementation
    protected void native_openSession(long nativeRef, String customerUid, String deviceUid, HashMap<String, String> props) {
        session = UUID.randomUUID().toString();
        if (props != null) {
            properties.putAll(props);
        }
    }

    @Implementation
    protected void native_closeSession(long nativeRef) {
        session = null;
    }

    @Implementation
    protected String native_getCurrentSession(long nativeRef) {
        return session;
    }

    @Implementation
    protected String native_getProperty(long nativeRef, String key) {
        return properties.get(key);
    }

    @Implementation
    protected HashMap<String, String> native_getProperties(long nativeRef) {
        return new HashMap<>(properties);
    }

    @Implementation
    protected String native_setProperty(long nativeRef, String key, String value) {
        return properties.put(key, value);
    }
}
