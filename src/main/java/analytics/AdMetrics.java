/*
 * Turns one JavaScript object from the QuickJS engine into a serializable snapshot of an ad's
 * playback counters and identifiers, and formats it as one line of text. The constructor reads
 * every property in a fixed order inside a single try block. The first property that is missing or
 * has an unexpected type throws. That exception is printed, and that field and every field read
 * after it keep their Java defaults (false, 0 or null).
 */
package analytics;

import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;

import java.io.Serializable;

public class AdMetrics implements Serializable {
    public boolean adSkippable;
    public boolean adSkipped;
    public int adProgress;
    public int adDuration;
    public String sessionToken;
    public String creativeId;
    public String adId;
    public int stallsNumber;
    public int stallsDuration;
    public int layerSwitchesNumber;
    public int averageBitrate;

    /**
     * Expects adSkippable, adSkipped, adProgress, adDuration, stallsNumber, stallsDuration,
     * layerSwitchesNumber, averageBitrate, sessionToken, creativeId and adId on the object;
     * strings are read last, so a bad number also leaves all three strings null.
     */
    public AdMetrics(JSObject o) {
        try {
            adSkippable = o.getProperty("adSkippable").cast(JSBoolean.class).getBoolean();
            adSkipped = o.getProperty("adSkipped").cast(JSBoolean.class).getBoolean();
            adProgress = o.getProperty("adProgress").cast(JSNumber.class).getInt();
            adDuration = o.getProperty("adDuration").cast(JSNumber.class).getInt();
            stallsNumber = o.getProperty("stallsNumber").cast(JSNumber.class).getInt();
            stallsDuration = o.getProperty("stallsDuration").cast(JSNumber.class).getInt();
            layerSwitchesNumber = o.getProperty("layerSwitchesNumber").cast(JSNumber.class).getInt();
            averageBitrate = o.getProperty("averageBitrate").cast(JSNumber.class).getInt();
            sessionToken = o.getProperty("sessionToken").cast(JSString.class).getString();
            creativeId = o.getProperty("creativeId").cast(JSString.class).getString();
            adId = o.getProperty("adId").cast(JSString.class).getString();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Labels carry an m prefix, and the counters come before the three quoted strings, which is
     * not the order the fields are declared in.
     */
    @Override
    public String toString() {
        return "AdMetrics{" +
                "mAdSkippable=" + adSkippable +
                ", mAdSkipped=" + adSkipped +
                ", mAdProgress=" + adProgress +
                ", mAdDuration=" + adDuration +
                ", mStallsNumber=" + stallsNumber +
                ", mStallsDuration=" + stallsDuration +
                ", mLayerSwitchesNumber=" + layerSwitchesNumber +
                ", mAverageBitrate=" + averageBitrate +
                ", mSessionToken='" + sessionToken + '\'' +
                ", mCreativeId='" + creativeId + '\'' +
                ", mAdId='" + adId + '\'' +
                '}';
    }
}
