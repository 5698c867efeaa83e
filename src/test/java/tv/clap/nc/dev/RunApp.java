/*
 * Runs the real application under Robolectric with native graphics, and walks from the launcher
 * activity through the activities it starts, up to four screens. Each screen is built from the
 * intent the previous one started and, once the looper is idle, has its visible view tree printed
 * and drawn to a PNG. The wait then watches both the application's and the activity's record of
 * started activities. It ends the walk when the screen settles without starting anything, or when
 * the wait runs out.
 */
package tv.clap.nc.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the program on the JVM under Robolectric: the back-end stand-in on 127.0.0.1, the real
 * TucanoApplication from the manifest, then the launcher activity. From there it follows the
 * app's own navigation (each activity the current screen starts) and, for each screen, prints
 * what it shows and writes a PNG of it under target/screens/.
 *
 * <p>Not a test: its name matches none of surefire's include patterns. Run with
 * {@code mvn -q test-compile exec:exec@run} (or {@code mvn -q test -Dtest=RunApp
 * -Dsurefire.failIfNoSpecifiedTests=false}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * At most four screens are visited, so an app that keeps starting new screens still ends the
     * run.
     */
    private static final int MAX_SCREENS = 4;

    /**
     * Upper limit for waiting on a screen that is finishing.
     */
    private static final long SCREEN_WAIT_MS = 15000;

    /**
     * A screen that is not finishing and has started nothing after this long is taken as the last
     * one.
     */
    private static final long SETTLE_MS = 3000;

    public static void main(String[] args) {
        // Runs the class through JUnit so that Robolectric's runner sets up the environment;
        // failures are printed and turned into exit status 1.
        Result r = JUnitCore.runClasses(RunApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Before the application is created: its HTTP client takes the route to the stand-in then. */
    @org.junit.BeforeClass
    public static void startBackEnd() {
        BackEnd.start();
    }

    @Test
    public void run() throws Exception {
        try (AutoCloseable backEnd = BackEnd.start()) {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());

            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> infos = app.getPackageManager().queryIntentActivities(intent, 0);
            // The first activity the package manager resolves for the launcher category becomes
            // screen 1; an empty result makes get(0) throw.
            intent.setClassName(app, infos.get(0).activityInfo.name);

            // A null intent from the wait stops the loop before the screen limit is reached.
            for (int screen = 1; screen <= MAX_SCREENS && intent != null; screen++) {
                String name = intent.getComponent().getClassName();
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                ShadowLooper.idleMainLooper();
                show(screen, activity);
                intent = waitForNextScreen(app, activity);
            }
        }
    }

    /**
     * The next activity the app starts, or null when the screen stays: a screen that is finishing
     * is waited for, one that is not is given a moment to settle.
     */
    private static Intent waitForNextScreen(Application app, Activity activity) throws InterruptedException {
        // Both deadlines are taken at the start: after 3 seconds a screen that is not finishing
        // ends the wait with null, while a finishing one is polled until 15 seconds have passed.
        long settled = System.currentTimeMillis() + SETTLE_MS;
        long end = System.currentTimeMillis() + SCREEN_WAIT_MS;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Starts are checked on the activity's own shadow as well as on the application's.
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An intent without a component, such as an implicit view intent, is skipped, because
            // the loop loads the next screen by its class name.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (!activity.isFinishing() && System.currentTimeMillis() > settled) {
                return null;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println();
        System.out.println("=== Screen " + screen + ": " + activity.getClass().getSimpleName()
                + " (title \"" + activity.getTitle() + "\") ===");
        dump(root, 0);

        // An undrawn root reports 0 by 0, which a bitmap cannot be, so 480 by 800 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png")
                .getAbsoluteFile();
        // Creates target/screens when it does not exist, so the first write does not fail.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out + " (" + w + "x" + h + ")");
    }

    private static void dump(View v, int depth) {
        // Views that are not visible are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // a generated id has no name
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(" \"").append(t).append('"');
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are printed one level deeper, two spaces per level, in child order.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
