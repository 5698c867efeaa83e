/*
 * Turns state strings sent by page JavaScript into VimeoPlayerEvent values and hands them to one
 * listener on the main thread. sendStateChange runs on the WebView's bridge thread, parses the
 * text with parseState, and posts the listener call through mainHandler, which the constructor
 * binds to the main Looper.
 */
package app.player.webbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public class VimeoBridge {

    public interface VimeoBridgeListener {
        public void onStateChanged(VimeoPlayerEvent state);
    }

    public enum VimeoPlayerEvent {
        ENDED,
        PLAYING,
        PAUSED,
        LOADED,
        ERROR,
        UNKNOWN
    }

    public Handler mainHandler;
    public VimeoBridgeListener listener;

    public final String STATE_ENDED = "ENDED";
    public final String STATE_PLAYING = "PLAYING";
    public final String STATE_PAUSED = "PAUSED";
    public final String STATE_LOADED = "LOADED";
    public final String STATE_ERROR = "ERROR";

    public VimeoBridge(VimeoBridgeListener listener) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    /**
     * Matching is exact and case-sensitive, e.g. "PLAYING" gives PLAYING but "playing" falls to
     * UNKNOWN; a null state makes the String switch throw NullPointerException.
     */
    public final VimeoPlayerEvent parseState(final String state){
        switch(state) {
            case STATE_ENDED:   return VimeoPlayerEvent.ENDED;
            case STATE_PLAYING: return VimeoPlayerEvent.PLAYING;
            case STATE_PAUSED:  return VimeoPlayerEvent.PAUSED;
            case STATE_LOADED:  return VimeoPlayerEvent.LOADED;
            case STATE_ERROR:   return VimeoPlayerEvent.ERROR;
            default: {
                return VimeoPlayerEvent.UNKNOWN;
            }
        }
    }

    /**
     * Called from page JavaScript on the WebView's bridge thread; the listener is posted to the
     * main thread.
     */
    @JavascriptInterface
    public void sendStateChange(final String state){
        VimeoPlayerEvent event = parseState(state);
        // The lambda reads the listener field when the posted task runs, so replacing the listener
        // also affects calls already queued.
        mainHandler.post(() -> listener.onStateChanged(event));
    }
}
