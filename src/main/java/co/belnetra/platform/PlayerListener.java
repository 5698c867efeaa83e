/*
 * Callbacks a backend raises for playback events; Player.addListener registers one on every loaded
 * backend. Most of them carry a JSONObject of event arguments.
 */
package co.belnetra.platform;

import org.json.JSONObject;

public interface PlayerListener {

    void notifyStartStreamConfiguration(Stream stream);

    void onAdaptation(JSONObject args);

    void onBuffering(JSONObject args);

    void onCanPlay();

    void onEndReached(JSONObject args);

    void onManifest();

    void onPause(JSONObject args);

    void onPeriod();

    void onPlay();

    void onPlaying(JSONObject args);

    void onSeeked(JSONObject args);

    void onSeeking(JSONObject args);

    void onStalled(JSONObject args);

    void onStreamingEnd();

    void onTracksChanged();

}
