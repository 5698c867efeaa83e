/*
 * Helpers that every live test uses to reach the app the way a user does. signIn starts
 * BackendStandIn, runs the splash screen until the configuration and its Retrofit instance exist,
 * signs the demo user in and loads the account's options. mainScreen builds on signIn; section,
 * follow and result drive screens and calls from there. All waiting goes through await, which runs
 * Robolectric's main looper in a loop, because the app delivers its answers on that looper. graph
 * reads the app's injector by reflection so that tests get the same objects the screens use.
 */
package tv.cybedex.tucano.feature.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import adapters.NavigationAdapter;
import app.PreferenceStore;
import app.SessionPrefs;
import app.account.UserRepository;
import app.helpers.ConfigManager;
import di.AppInjector;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * What the live tests share: the back-end stand-in, the program's start (the splash loads the
 * configuration), the demo user signed in with the user repository's password sign-in, as the
 * sign-in screen does, and the app's object graph that the screens take their view models from.
 */
final class LiveSession {

    /**
     * Only static helpers; no instance is made.
     */
    private LiveSession() {
    }

    /**
     * Each call resets SessionPrefs and clears PreferenceStore, so a test begins from fresh
     * preferences even though BackendStandIn keeps running.
     */
    static void signIn() throws Exception {
        BackendStandIn.start();
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        // A new process: the stored choices (group, sort) of an earlier test are not kept.
        PreferenceStore.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // setup drives the splash through create, start and resume; this is what makes it load the
        // configuration.
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        ConfigManager config = graph().get(ConfigManager.class);
        // The sign-in needs both the active configuration, for its API key, and a Retrofit
        // instance to send the request with.
        await("the configuration", () -> config.getActiveConfig() != null
                && config.getRetrofitProvider().getRetrofitInstance() != null);
        UserRepository users = graph().get(UserRepository.class);
        // One reference takes either the result or the error. The wait ends on whichever comes
        // first, and the check below turns an error into a test failure that keeps its cause.
        AtomicReference<Object> signedIn = new AtomicReference<>();
        users.loginWithPassword("demo@tucano.tv", "demo1234", "password",
                config.getActiveConfig().getEnvironment().getApiKey())
                .subscribe(result -> signedIn.set(result), error -> signedIn.set(error));
        await("the sign-in", () -> signedIn.get() != null);
        if (signedIn.get() instanceof Throwable) {
            throw new AssertionError("sign-in failed", (Throwable) signedIn.get());
        }
        // What the sign-in also keeps: the options the account holds (the packages that entitle assets).
        result(users.fetchOptions());
    }

    /**
     * The main screen as a signed-in user reaches it from the launcher: after {@link #signIn()},
     * the splash opens the main screen, which is then built as the system would.
     */
    static MainActivity mainScreen() throws Exception {
        // A second splash is built after signIn; this time it finds a signed-in user and starts
        // the main screen.
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes each intent as it is read. Intents for other activities
        // are dropped, and the loop keeps polling until MainActivity's appears.
        await("the main screen", () -> {
            Intent started = shadowOf(splash).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                next.set(started);
            }
            return next.get() != null;
        });
        // The main screen is built from the splash's own intent, so it receives the same extras
        // the system would pass.
        return Robolectric.buildActivity(MainActivity.class, next.get()).setup().get();
    }

    /** Opens the section from its row in the drawer, and gives its fragment once the main screen shows it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T section(MainActivity main, NavigationItem item) throws InterruptedException {
        // The drawer's rows must have arrived before the item's position can be found.
        RecyclerView rows = main.findViewById(R.id.recyclerview_navigation);
        NavigationAdapter drawer = (NavigationAdapter) rows.getAdapter();
        await("the drawer's rows", () -> drawer.getAdapterItemCount() > 0);
        // The loop keeps the last row whose navigation matches. The item must be present in the
        // drawer; with no match the position stays -1.
        int position = -1;
        for (int i = 0; i < drawer.getAdapterItemCount(); i++) {
            if (drawer.getAdapterItem(i).getNavigation() == item) {
                position = i;
            }
        }
        // The list is measured and laid out at 600 by 4000 pixels so that its rows are bound.
        // Without layout, findViewHolderForAdapterPosition finds no holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 4000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits for both the fragment and currentSection, so the fragment returned belongs to the
        // requested section.
        await("the " + item + " section", () -> main.getSectionFragment() != null && main.currentSection == item);
        // The cast to T is unchecked; a wrong type only fails where the caller uses the result.
        return (T) main.getSectionFragment();
    }

    /** The activity that the screen started last, built as the system would start it. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) throws InterruptedException {
        // Same polling as in mainScreen, but for any activity class and starting from any screen.
        AtomicReference<Intent> next = new AtomicReference<>();
        await("the start of " + type.getSimpleName(), () -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && type.getName().equals(started.getComponent().getClassName())) {
                next.set(started);
            }
            return next.get() != null;
        });
        // setup runs the activity through to resume, and the controller is returned so that tests
        // can later pause, stop or destroy it.
        return Robolectric.buildActivity(type, next.get()).setup();
    }

    /** Waits, running the main looper, for the value the call gives (the app answers on it). */
    @SuppressWarnings("unchecked")
    static <T> T result(io.reactivex.Single<T> call) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Subscribing starts the call; the value or the error lands in the same reference.
        call.subscribe(value -> answer.set(value), error -> answer.set(error));
        await("the back end's answer", () -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError("the call failed", (Throwable) answer.get());
        }
        // Unchecked cast back to the type the Single declares.
        return (T) answer.get();
    }

    /** The app's object graph, which the screens' view-model factories come from. */
    static AppInjector graph() throws ReflectiveOperationException {
        // The injector is held in a private field named graph on the application's component, read
        // by reflection. Renaming that field breaks every test.
        Object component = ((TucanoApplication) RuntimeEnvironment.getApplication()).appComponent;
        Field graph = component.getClass().getDeclaredField("graph");
        graph.setAccessible(true);
        return (AppInjector) graph.get(component);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Ten seconds at about 20 ms per pass is roughly 500 checks. The condition is tested right
        // after each idle, so tasks posted by the previous pass are counted.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
