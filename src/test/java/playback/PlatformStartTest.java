/*
 * Checks the platform's start in two ways under Robolectric. The first test lets TucanoApplication
 * run its own startup, then launches the splash screen with a launcher intent and checks that the
 * screen holds the SDK's reporter with a session open. The second test runs the start steps by
 * hand on a plain Application. It then hands the recorded service intents to a built
 * DownloadService, since Robolectric records startService calls without running the service. It
 * counts the tracker's downloads before and after an add and a removal.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import co.belnetra.android.veygoplayer2.offline.Download;
import co.belnetra.android.veygoplayer2.offline.DownloadService;
import co.belnetra.platform.Platform;
import co.belnetra.platform.PlatformStorage;
import co.belnetra.platform.OfflineDownloadsTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import videoplayer.PlatformInitializer;

/**
 * The platform start as TucanoApplication runs it: the SDK comes up with its reporter, the launcher
 * opens the reporter's session, the download helper starts the download service, and a removal sent
 * through the offline tracker reaches the service's download manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformStartTest {

    /** From the program's start: the application brings the SDK up, and the launcher's reporter has its session open. */
    @Test
    @Config(application = TucanoApplication.class)
    public void theProgramsStartOpensTheReportersSession() throws Exception {
        // With TucanoApplication configured, its onCreate has already run before the test body
        // starts, so the SDK is up and the download service start is already recorded.
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(Platform.getReporter());
        // The first service the application started must be the platform's DownloadService.
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(co.belnetra.platform.DownloadService.class.getName(), init.getComponent().getClassName());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // setup() drives the activity through create, start and resume, so its reporter's session
        // is open by the time it returns.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        assertSame(Platform.getReporter(), splash.reporter);
        assertNotNull(splash.reporter.getCurrentSession());
    }

    @Test
    public void platformStartsReporterAndDownloadService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class-level Config uses a plain Application, so nothing starts on its own here and
        // this test makes the start calls itself.
        Platform.initialize(app);
        assertNotNull(Platform.getReporter());
        PlatformStorage.getDownloadServiceHelper().start();
        PlatformInitializer.initialize(app);

        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(co.belnetra.platform.DownloadService.class.getName(), init.getComponent().getClassName());
        // The helper's start is recorded as an ACTION_INIT intent aimed at the platform's
        // DownloadService.
        assertEquals(DownloadService.ACTION_INIT, init.getAction());

        OfflineDownloadsTracker tracker = PlatformStorage.getOfflineDownloadsTracker();
        int held = tracker.getAllDownloads().size(); // an earlier test's downloads stay in the process
        co.belnetra.platform.DownloadService service =
                Robolectric.buildService(co.belnetra.platform.DownloadService.class, init).create().get();
        // The add intent goes straight to onStartCommand with start id 2, after the init intent,
        // and the tracker then holds one more download than before.
        service.onStartCommand(DownloadService.buildAddDownloadIntent(app, co.belnetra.platform.DownloadService.class,
                new co.belnetra.android.veygoplayer2.offline.DownloadRequest.Builder("movie-1",
                        android.net.Uri.parse("http://127.0.0.1:1/none.m3u8")).build(), false), 0, 2);
        assertEquals(held + 1, tracker.getAllDownloads().size());

        tracker.removeDownload("movie-1");
        // removeDownload only records a service start, so the test passes that intent to the
        // service itself; its download manager then drops the download and the count goes back to
        // held.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
        assertEquals(held, tracker.getAllDownloads().size());
    }
}
