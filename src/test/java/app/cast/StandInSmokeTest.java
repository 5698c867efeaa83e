package app.cast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import castdevice.CastDeviceStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class StandInSmokeTest {
    @Test
    public void smoke() {
        Context ctx = RuntimeEnvironment.getApplication();
        CastContext cc = CastContext.getSharedInstance(ctx);
        List<String> ev = new ArrayList<>();
        cc.getSessionManager().addSessionManagerListener(new SessionManagerListener<CastSession>() {
            public void onSessionEnded(CastSession s, int e) { ev.add("ended"); }
            public void onSessionEnding(CastSession s) { ev.add("ending"); }
            public void onSessionResumeFailed(CastSession s, int e) {}
            public void onSessionResumed(CastSession s, boolean b) {}
            public void onSessionResuming(CastSession s, String id) {}
            public void onSessionStartFailed(CastSession s, int e) {}
            public void onSessionStarted(CastSession s, String id) { ev.add("started"); }
            public void onSessionStarting(CastSession s) { ev.add("starting"); }
            public void onSessionSuspended(CastSession s, int r) {}
        }, CastSession.class);
        CastDeviceStandIn.get().connect("TV");
        CastSession s = cc.getSessionManager().getCurrentCastSession();
        assertTrue(s.isConnected());
        assertEquals("TV", s.getCastDevice().getFriendlyName());
        MediaInfo mi = new MediaInfo.Builder("42").setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setStreamDuration(60000).build();
        s.getRemoteMediaClient().load(new MediaLoadRequestData.Builder().setMediaInfo(mi).setCurrentTime(1000).build());
        assertEquals(MediaStatus.PLAYER_STATE_BUFFERING, s.getRemoteMediaClient().getPlayerState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, s.getRemoteMediaClient().getMediaStatus().getPlayerState());
        assertEquals("42", s.getRemoteMediaClient().getMediaInfo().getContentId());
        CastDeviceStandIn.get().disconnect();
        assertEquals(List.of("starting", "started", "ending", "ended"), ev);
    }
}
