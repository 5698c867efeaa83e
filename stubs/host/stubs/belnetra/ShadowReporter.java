/* Stand-in for the platform SDK's native analytics library (libbelnetra-intelligence-platform), which
   can't load on the JVM: a Robolectric shadow, listed under shadows= in robolectric.properties. */
package stubs.belnetra;

import co.belnetra.platform.Reporter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

/**
 * {@code Reporter.factory()} is native and would return null: this hands back the SDK's own
 * {@code Reporter.CppProxy} on a non-zero handle. co.belnetra.platform is in instrumentedPackages,
 * so the proxy's native methods are no-ops that return their type's default.
 */
@Implements(Reporter.class)
public class ShadowReporter {

    @Implementation
    protected static Reporter factory() {
        try {
            Constructor<Reporter.CppProxy> c = Reporter.CppProxy.class.getDeclaredConstructor(long.class);
            c.setAccessible(true);
            return c.newInstance(1L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
