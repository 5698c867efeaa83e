/*
 * Runs PlaybackController over the SDK player against a local HTTP server that serves a
 * three-segment HLS playlist and answers licence requests. Each test starts a fresh server on a
 * free port and builds a controller in a Robolectric activity. It then plays a MediaSource2
 * pointing at that server, with a given DRM type and token, and waits for the ready state. The
 * licence handler records each request's Authorization header and query, so the tests can check
 * where the token went.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import app.player.MediaSource2;

import co.belnetra.platform.Platform;
import co.belnetra.platform.Player;
import co.belnetra.platform.PlayerView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import videoplayer.PlaybackController;
import videoplayer.PlayerHost;

/**
 * A media source through the player bridge (PlaybackController) and the platform SDK player: it
 * plays, pauses and seeks, and its Widevine licence request carries the token as its DRM type asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkPlaybackTest {
    /**
     * Three 10-second segments and an end tag make a finished stream of 10 + 10 + 10 = 30 seconds,
     * the 30000 ms the second test expects.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
            + "#EXTINF:10.0,\nseg0.ts\n#EXTINF:10.0,\nseg1.ts\n#EXTINF:10.0,\nseg2.ts\n#EXT-X-ENDLIST\n";

    private HttpServer server;
    /**
     * The server's handler threads add to these lists while the test thread reads them, hence
     * copy-on-write lists.
     */
    private final List<String> licenceAuth = new CopyOnWriteArrayList<>();
    private final List<String> licenceQuery = new CopyOnWriteArrayList<>();
    /**
     * This is built from the port the server was actually given, since it binds to port 0.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vod/movie.m3u8", exchange -> {
            byte[] body = PLAYLIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/licence", exchange -> {
            // String.valueOf turns a missing header or query into "null", which the assertions
            // compare against.
            licenceAuth.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            licenceQuery.add(String.valueOf(exchange.getRequestURI().getQuery()));
            // The request body is read in full before the response is sent.
            exchange.getRequestBody().readAllBytes();
            byte[] body = "licence".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // The server stops with no delay after each test, so every test gets its own server and
        // port.
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, and
        // then a plain assertion.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private PlaybackController newController() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A device always has an id; the SDK keys its Verimatrix info on it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Platform.initialize(activity.getApplication());
        // The controller is built on a PlayerHost over this activity and a new PlayerView, with
        // null as the host's third argument.
        return new PlaybackController(new PlayerHost(activity, new PlayerView(activity), null));
    }

    private MediaSource2 source(int drmType, String token) {
        MediaSource2 source = new MediaSource2(base + "/vod/movie.m3u8", "Movie", 1, true);
        source.setToken(token);
        source.setDrmType(drmType);
        source.setLicenseUrl(base + "/licence");
        return source;
    }

    @Test
    public void vualtoLicenceTakesTheTokenInItsQuery() throws Exception {
        PlaybackController controller = newController();
        List<Integer> states = new ArrayList<>();
        controller.setStateListener(states::add);
        // With DRM type 3 the token goes into the licence URL's query and no Authorization header
        // is sent.
        controller.playOffline(source(3, "tok-2"));

        // Ready is awaited before the licence lists are read.
        await(() -> states.contains(Player.STATUS_READY));
        assertEquals(List.of("token=tok-2"), licenceQuery);
        assertEquals(List.of("null"), licenceAuth);
        controller.release();
    }

    @Test
    public void streamPlaysPausesSeeksAndAsksItsLicence() throws Exception {
        PlaybackController controller = newController();
        List<Integer> states = new ArrayList<>();
        controller.setStateListener(states::add);
        controller.playOffline(source(2, "tok-1"));

        // With DRM type 2 the token is sent as a Bearer Authorization header instead.
        await(() -> states.contains(Player.STATUS_READY) && controller.isPlaying());
        assertEquals(30000, controller.getDuration());
        assertEquals(List.of("Bearer tok-1"), licenceAuth);

        // idleFor moves the looper's clock four seconds on, and the position follows to at least
        // 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        long playing = controller.getPosition();
        assertTrue(playing >= 4000);

        controller.pause();
        assertFalse(controller.isPlaying());
        // Five more seconds of clock while paused leave the position where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(playing, controller.getPosition());

        controller.seekTo(20000);
        // The seek shows at once in getPosition, before any more clock runs.
        assertEquals(20000, controller.getPosition());
        controller.release();
    }
}
