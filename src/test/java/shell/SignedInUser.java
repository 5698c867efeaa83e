/*
 * Signs the demo account in through a real user repository built on the application's shared
 * config manager. Remote config is fetched first, and the repository's REST client is built from
 * that config's Retrofit provider and headers. The tests call this before the splash so that a
 * session is already stored.
 */
package shell;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import account.rest.AccountRestApi;
import app.account.UserRepository;
import app.helpers.ConfigManager;
import app.store.RealmCacheStore;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import tv.cybedex.tucano.TucanoApplication;

/** The demo user signed in through the app's own repository, as the sign-in screen does it. */
final class SignedInUser {

    private SignedInUser() {
    }

    /**
     * Subscribes with a test observer and, for up to 15 seconds, drains the main looper and waits
     * 10 ms at a time until a value or an error arrives; an error fails the assertion, and a
     * timeout with neither makes values().get(0) throw.
     */
    static <T> T await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        long end = System.currentTimeMillis() + 15000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            observer.await(10, TimeUnit.MILLISECONDS);
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    static UserRepository signIn(Application app) throws InterruptedException {
        ConfigManager config = TucanoApplication.getSharedBus();
        // The config must be loaded first, because the repository below is built from its Retrofit
        // provider and headers.
        await(config.fetchRemoteConfig());
        UserRepository users = new UserRepository(new AccountRestApi(config.getRetrofitProvider(),
                config.getHeadersMap(), app), app, new RealmCacheStore(config), config);
        // The login Single emits a boolean that must be true; its result is not read again here,
        // only its side effect of storing the session.
        assertTrue(await(users.loginWithPassword("demo@tucano.tv", "demo1234", "tucano-tv", "")));
        return users;
    }
}
