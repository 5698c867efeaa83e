package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import co.belnetra.platform.Platform;
import co.belnetra.platform.Player;
import co.belnetra.platform.PlayerView;
import co.belnetra.platform.Stream;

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

import videoplayer.PlayerHost;

/**
 * A stream through the screen's player host and the platform SDK player: it plays, pauses and
 * seeks, and its Widevine licence request goes to the licence server with the token as the
 * stream's auth method asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkPlaybackTest {
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
            + "#EXTINF:10.0,\nseg0.ts\n#EXTINF:10.0,\nseg1.ts\n#EXTINF:10.0,\nseg2.ts\n#EXT-X-ENDLIST\n";

    private HttpServer server;
    private final List<String> licenceAuth = new CopyOnWriteArrayList<>();
    private final List<String> licenceQuery = new CopyOnWriteArrayList<>();
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vod/movie.m3u8", exchange -> {
            byte[] body = PLAYLIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/licence", exchange -> {
            licenceAuth.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            licenceQuery.add(String.valueOf(exchange.getRequestURI().getQuery()));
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
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Player newPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A device always has an id; the SDK keys its Verimatrix info on it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Platform.initialize(activity.getApplication());
        return new PlayerHost(activity, new PlayerView(activity), null).getPlayer();
    }

    @Test
    public void vualtoLicenceTakesTheTokenInItsQuery() throws Exception {
        Player player = newPlayer();
        List<Integer> states = new ArrayList<>();
        player.setStatusListener(states::add);
        Stream stream = new Stream();
        stream.setName("Channel");
        stream.setUri(base + "/vod/movie.m3u8");
        stream.setProperty("widevine.license_server", base + "/licence");
        stream.setProperty("widevine.auth_method", "vualto");
        stream.setProperty("drm.token", "tok-2");
        player.setSource(stream);
        player.prepare();

        await(() -> states.contains(Player.STATUS_READY));
        assertEquals(List.of("token=tok-2"), licenceQuery);
        assertEquals(List.of("null"), licenceAuth);
        player.freeze();
    }

    @Test
    public void streamPlaysPausesSeeksAndAsksItsLicence() throws Exception {
        Player controller = newPlayer();
        List<Integer> states = new ArrayList<>();
        controller.setStatusListener(states::add);

        Stream stream = new Stream();
        stream.setName("Movie");
        stream.setUri(base + "/vod/movie.m3u8");
        stream.setProperty("widevine.license_server", base + "/licence");
        stream.setProperty("widevine.auth_method", "irdeto");
        stream.setProperty("drm.token", "tok-1");
        controller.setSource(stream);
        controller.prepare();
        controller.play();

        await(() -> states.contains(Player.STATUS_READY) && controller.isPlaying());
        assertEquals(30000, controller.getDuration());
        assertEquals(List.of("Bearer tok-1"), licenceAuth);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        long playing = controller.getCurrentPosition();
        assertTrue(playing >= 4000);

        controller.pause();
        assertFalse(controller.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(playing, controller.getCurrentPosition());

        controller.seekTo(20000);
        assertEquals(20000, controller.getCurrentPosition());
        controller.freeze();
    }
}
