/*
 * Test helpers that drive the app as a user would under Robolectric, where nothing posted to the
 * main thread runs until the main looper is idled. nextStarted and await poll in rounds: idle the
 * looper, check, then sleep 20 ms, until a deadline, so work posted back to the main thread gets
 * to finish. The sign-in helpers chain these steps: start the splash, wait for the sign-in
 * screen's intent, build that activity, submit the credentials, then wait for the main screen's
 * intent. backEnd reads the session headers from the app's object graph and calls the back end
 * directly.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import di.AppInjector;
import navigation.NavigationItem;
import network.HeadersStore;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;

import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The steps the account tests take as a user: from the launcher to the sign-in screen, signing in,
 * and waiting on the main looper for what the app does next.
 */
final class AccountFlow {

    /**
     * The credentials every sign-in helper submits; a test that changes the password has to set it
     * back to these.
     */
    static final String USER = "demo@tucano.tv";
    static final String PASSWORD = "demo1234";

    private AccountFlow() {
    }

    /** Runs the main looper until the app starts an activity, and returns its intent. */
    static Intent nextStarted(Application app, long millis) throws InterruptedException {
        // The deadline is wall-clock time. With 15000 ms and 20 ms sleeps, at most about 750
        // rounds run, and fewer when idling takes time. The method answers null on timeout, so
        // callers assert non-null.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity takes the intent off Robolectric's queue, so the same start
            // is never returned twice.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper until the condition holds. */
    static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The looper runs before the first check, so a condition that already-posted work
            // makes true passes in the first round.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper until a toast shows, and returns its text. */
    static String nextToast(long millis) throws InterruptedException {
        // Reads the latest toast, so a toast shown before the call also counts; the answer is null
        // when none shows in time.
        return await(() -> ShadowToast.getLatestToast() != null, millis) ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** The sign-in screen as the launcher opens it for a new user. */
    static LoginActivity signInScreen(Application app) throws InterruptedException {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash decides where to go asynchronously. A new user is expected on the sign-in
        // screen, and any other screen fails the test.
        Intent next = nextStarted(app, 15000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is passed to buildActivity so the sign-in screen gets the extras the
        // splash gave it.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /**
     * Fills both fields through the screen's binding and clicks sign-in. It returns at once,
     * without waiting for an answer.
     */
    static void submit(LoginActivity screen, String user, String password) {
        screen.credentialsBinding.loginInput.setText(user);
        screen.credentialsBinding.passwordInput.setText(password);
        screen.credentialsBinding.loginButton.performClick();
    }

    /** Signs in with the demo account and returns the sign-in screen, once it opened the main screen. */
    static LoginActivity signIn(Application app) throws InterruptedException {
        LoginActivity screen = signInScreen(app);
        submit(screen, USER, PASSWORD);
        // The main screen is only checked as started, not built; the sign-in screen is what the
        // caller gets back.
        Intent next = nextStarted(app, 15000);
        assertNotNull("sign-in opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return screen;
    }

    /** Signs in, opens the main screen that the sign-in started, and returns it. */
    static MainActivity mainScreen(Application app) throws InterruptedException {
        LoginActivity screen = signInScreen(app);
        submit(screen, USER, PASSWORD);
        Intent next = nextStarted(app, 15000);
        assertNotNull("sign-in opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Same steps as signIn, except that the main screen's intent is built into a running
        // activity.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Asks the main screen for a section as the other screens do, and returns the main screen that shows it. */
    static MainActivity openSection(Application app, Activity from, NavigationItem item) throws InterruptedException {
        // launchWithView starts the main screen from the given activity, and the intent it started
        // is then built into a new MainActivity.
        MainActivity.launchWithView(from, item, new Bundle());
        Intent next = nextStarted(app, 5000);
        assertNotNull("no main screen for " + item, next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One more idle lets work posted during setup run before the screen is returned.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The application's object graph, as the injector built it at start. */
    static AppInjector graph(Application app) throws ReflectiveOperationException {
        Object component = ((TucanoApplication) app).appComponent;
        // Reads the component's private field named graph by reflection; a component without that
        // field throws NoSuchFieldException.
        Field graph = component.getClass().getDeclaredField("graph");
        graph.setAccessible(true);
        return (AppInjector) graph.get(component);
    }

    /**
     * Calls the back end as another client of the same account would, with the session the app
     * holds (customer token, and the profile token when asked), and returns its answer.
     */
    static JsonObject backEnd(Application app, String method, String path, Map<String, String> form, boolean withProfile) throws Exception {
        HeadersStore headers = graph(app).get(HeadersStore.class);
        // The path is appended to the back end's base URL with no separator added.
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.url() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty(HeadersStore.API_KEY,
                TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getApiKey());
        http.setRequestProperty(HeadersStore.CUSTOMER_AUTH_TOKEN, headers.getAuthToken());
        // The profile token is sent only when it is asked for and present. The customer token is
        // always set.
        if (withProfile && headers.getProfileToken() != null) {
            http.setRequestProperty(HeadersStore.PROFILE_TOKEN, headers.getProfileToken());
        }
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            // Entries are joined in the map's iteration order, and URLEncoder turns a space into
            // +. For example, {a: "x y", b: "1"} becomes a=x+y&b=1.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        // A GET sends no body, so its form has no effect.
        if (!method.equals("GET")) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // The answer is parsed as a single JSON object; a body that isn't one fails the call.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
