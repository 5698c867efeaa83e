/*
 * Holds a mute flag and a volume level, and converts them to and from a JSONObject for passing
 * player volume state.
 */
package co.belnetra.platform;

import org.json.JSONException;
import org.json.JSONObject;

public class VolumeParameters {
    private static final String TAG = VolumeParameters.class.getSimpleName();

    public final Boolean muted;
    public final Number volume;

    public VolumeParameters(Boolean muted, Number volume) {
        this.muted = muted;
        this.volume = volume;
    }

    /**
     * Leaves volume null, so toJSONObject writes no "volume" key, because org.json drops null
     * puts.
     */
    public VolumeParameters(boolean muted) {
        this.muted = muted;
        this.volume = null;
    }

    /**
     * A key that is missing or cannot be converted keeps its default of not muted and volume 1.0.
     * For example, {"volume":0.5} gives muted false, volume 0.5.
     */
    public static VolumeParameters fromJSONObject(JSONObject obj) {
        Boolean muted = false;
        Number volume = 1.0;

        try {
            final boolean m = obj.getBoolean("muted");
            muted = m;
        } catch (JSONException e) {
        }
        try {
            final double v = obj.getDouble("volume");
            volume = v;
        } catch (JSONException e) {
        }

        return new VolumeParameters(
            muted,
            volume
        );
    }

    /**
     * Returns null if org.json rejects a value, such as a non-finite volume.
     */
    public JSONObject toJSONObject() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("muted", muted);
            obj.put("volume", volume);
            return obj;
        } catch (JSONException e) {
            new StringBuilder().append("VolumeParameters::toJSONObject exception").append(e);
        }
        return null;
    }
}
