/*
 * Brings the app to a signed-in start for the VOD tests and gives them helpers to drive its
 * screens. begin() signs the demo user in over HTTP, stores the token and login state in the app's
 * object graph, runs the splash screen until it starts MainActivity, and waits for the account's
 * options. startBackEnd() must run once per test class before any application is built, and
 * begin() must run before the screen helpers, which read what it set up. waitUntil is the shared
 * poll used by every helper: it idles the main looper between checks and fails the test after ten
 * seconds. graph() reads the injector through reflection on the component's "graph" field.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Single;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.SessionPrefs;
import app.search.SearchHomeFragment;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import app.vod.details.VodDetailsFragment;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import app.account.UserRepository;
import di.AppInjector;
import network.HeadersStore;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The back-end stand-in and the stored session of a user who signed in before (the customer token
 * the server gave for the demo account, kept where the app keeps it), from which the program starts.
 */
public final class StoredSession {

    /**
     * begin() signs this account in and then passes the same name to onLoginSynced, so the stored
     * user matches the token.
     */
    static final String USER = "demo@tucano.tv";

    /**
     * The constructor is private because the class only holds static helpers.
     */
    private StoredSession() {
    }

    /**
     * Starts the stand-in; a test class calls it before its first test, so that the application
     * the test runs builds its HTTP client with the route to it.
     */
    public static void startBackEnd() throws Exception {
        // The value that start() returns is not needed here; only starting it matters.
        BackendStandIn.start();
    }

    /**
     * Each screen step below waits through waitUntil, so a screen that never advances fails the
     * test after ten seconds.
     */
    public static Application begin() throws Exception {
        // The session's preferences are this application's (a screen an earlier test left behind would
        // otherwise bind them to its own, gone, application when it asked first).
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        // The token is set before any screen is built, so it is already in place when the splash
        // screen makes its first request.
        graph(app).get(HeadersStore.class).setAuthToken(signIn(USER, "demo1234"));
        // What the sign-in keeps once the server has answered: the signed-in user, logged in.
        graph(app).get(UserRepository.class).onLoginSynced(USER, true);
        // The program's start: the launcher fetches the configuration and opens the main screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the condition
        // captures it in next[0] at the moment it first appears.
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // If the splash screen starts anything other than MainActivity, the test fails here,
        // before any of its own steps run.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // What the sign-in also keeps: the options the account holds (the packages that entitle assets).
        Object[] options = new Object[1];
        ((Single<?>) graph(app).get(UserRepository.class).fetchOptions()).subscribe(held -> options[0] = held);
        waitUntil(() -> options[0] != null);
        return app;
    }

    /** The application's object graph, as the injector built it at start. */
    public static AppInjector graph(Application app) throws ReflectiveOperationException {
        // The cast holds only when Robolectric has built the manifest's application class as
        // TucanoApplication.
        Object component = ((TucanoApplication) app).appComponent;
        // getDeclaredField looks only at fields declared on the component's own class, so an
        // inherited or renamed "graph" field throws NoSuchFieldException.
        Field graph = component.getClass().getDeclaredField("graph");
        graph.setAccessible(true);
        return (AppInjector) graph.get(component);
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is in wall-clock time, and Thread.sleep below lets work on other threads,
        // such as HTTP calls, progress between checks.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked once before the loop, so one that already holds returns without
        // idling the looper at all.
        boolean there = done.getAsBoolean();
        while (!there && System.currentTimeMillis() < end) {
            // This runs the tasks queued on the main looper, letting posted results reach the
            // views and fields the condition reads.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            there = done.getAsBoolean();
        }
        // After the deadline, the last check decides the outcome, and the message becomes the
        // failure text.
        assertTrue("the screen did not get there in time", there);
    }

    /** The details page that VOD details shows, once its view is made. */
    public static VodDetailsFragment detailsPage(VodDetailsActivity activity) {
        // getFragments lists only the fragments added to the activity's own manager, not their
        // child fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not yet created is skipped, so the method returns null
            // until then; callers poll it through waitUntil.
            if (f instanceof VodDetailsFragment && f.getView() != null) return (VodDetailsFragment) f;
        }
        return null;
    }

    /**
     * The catch-up days' row the app titles so (R.string.common_yesterday, ...), once the rows are
     * shown: a day has a row only once one of its programmes has ended.
     */
    public static VodSecondaryView dayRow(ViewGroup rows, int title) throws InterruptedException {
        // Rows are matched by the text they display, so the resource is resolved once and compared
        // as a string on every poll.
        String name = TucanoApplication.getResourceString(title);
        VodSecondaryView[] row = new VodSecondaryView[1];
        waitUntil(() -> {
            // Every child is scanned on each poll and a later match overwrites an earlier one, so
            // when two rows share a title, the last one is returned.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View child = rows.getChildAt(i);
                if (child instanceof VodSecondaryView && name.equals(((VodSecondaryView) child).title.getText().toString())) {
                    row[0] = (VodSecondaryView) child;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** A search for the query, once its first section shows the tile at that position: the tile tapped. */
    public static SearchActivity tapSearchResult(Application app, String query, int position) throws InterruptedException {
        // The search is launched the way the system delivers ACTION_SEARCH, with the query in
        // SearchManager.QUERY.
        Intent search = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, query);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        // Only the first section of contentLayout is searched. A position past that section's
        // items is never bound, so the wait fails after ten seconds.
        waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(position) != null);
        // The activity that the click starts stays recorded on the returned activity; follow() can
        // then build it.
        row[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        return activity;
    }

    /** A section of the bundled settings (assets/config.json), for a test to change and serve. */
    public static JsonObject bundledSection(String name) throws IOException {
        // The path is relative to the working directory of the test run. The file is read again on
        // every call, so each test changes its own copy. A section name that is absent gives null,
        // because Gson's getAsJsonObject casts a missing member.
        return JsonParser.parseString(new String(Files.readAllBytes(
                new File("src/main/assets/config.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject(name);
    }

    /** Lays a list out at a tablet's size, so that its rows are bound. */
    public static void layout(View view) {
        // Both specs are EXACTLY, so the view measures to 1200 by 4000 px whatever its layout
        // params say. layout() then gives it those bounds, which lets a RecyclerView bind the rows
        // that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 4000);
    }

    /** The activity of that type that the screen started, built as the system would start it. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            // Intents of other types, and implicit ones with no component, are taken off the queue
            // and dropped, so a later call cannot find them.
            if (started != null && started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        // The activity is built from the recorded intent, so its extras reach the new screen the
        // way a real start would pass them.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static String signIn(String user, String password) throws Exception {
        // The API key comes from the configuration active when this is called; begin() calls it
        // before the splash screen runs.
        String apiKey = TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getApiKey();
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.url() + "oauth/token").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty(HeadersStore.API_KEY, apiKey);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form body is written and its stream closed before the response is read, so the
        // request is complete by then.
        try (OutputStream out = http.getOutputStream()) {
            // Both values are URL-encoded, so the '@' in the user name is sent as %40.
            out.write(("username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws an IOException for a status of 400 or above, so
        // a refused sign-in makes begin() throw.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            // An answer without access_token makes get() return null and getAsString() throw a
            // NullPointerException.
            return answer.get("access_token").getAsString();
        }
    }
}
