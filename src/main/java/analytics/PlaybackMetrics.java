/*
 * Copies a session's playback statistics from a QuickJS value into public fields, including a
 * per-layer time map keyed by integers, and prints them as a multi-line block. An undefined input
 * leaves every field at its default. Otherwise properties are read in order inside one try block,
 * so the first failure stops the remaining reads. The layer map needs the shared engine context
 * from CoreEngine to list the JavaScript object's keys.
 */
package analytics;

import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSUndefined;
import com.hippo.quickjs.android.JSValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.CoreEngine;

public class PlaybackMetrics implements Serializable {
    public int redirectionTime;
    public int startupTime;
    public int completion;
    public String playbackType;
    public int playbackDuration;
    public int sessionDuration;
    public int contentDuration;
    public int stallsNumber;
    public int maxStallDuration;
    public int totalStallsDuration;
    public int rebufferingsNumber;
    public int maxRebufferingDuration;
    public int totalRebufferingDuration;
    public int minBitrate;
    public int maxBitrate;
    public int averageBitrate;
    public int layerSwitchesNumber;
    public HashMap timeSpentPerLayer;
    public int preStartupTime;

    /**
     * Takes a JSValue rather than a JSObject so callers can pass a property that may be undefined;
     * in that case timeSpentPerLayer stays null, not empty.
     */
    public PlaybackMetrics(JSValue data) {

        if (data instanceof JSUndefined) return;

        // This cast sits outside the try, so any failure it raises reaches the caller instead of
        // being printed here.
        JSObject o = data.cast(JSObject.class);

        try {
            redirectionTime = o.getProperty("redirectionTime").cast(JSNumber.class).getInt();
            startupTime = o.getProperty("startupTime").cast(JSNumber.class).getInt();
            completion = o.getProperty("completion").cast(JSNumber.class).getInt();
            playbackType = o.getProperty("playbackType").cast(JSString.class).getString();
            playbackDuration = o.getProperty("playbackDuration").cast(JSNumber.class).getInt();
            sessionDuration = o.getProperty("sessionDuration").cast(JSNumber.class).getInt();
            contentDuration = o.getProperty("contentDuration").cast(JSNumber.class).getInt();
            stallsNumber = o.getProperty("stallsNumber").cast(JSNumber.class).getInt();
            maxStallDuration = o.getProperty("maxStallDuration").cast(JSNumber.class).getInt();
            totalStallsDuration = o.getProperty("totalStallsDuration").cast(JSNumber.class).getInt();
            rebufferingsNumber = o.getProperty("rebufferingsNumber").cast(JSNumber.class).getInt();
            maxRebufferingDuration = o.getProperty("maxRebufferingDuration").cast(JSNumber.class).getInt();
            totalRebufferingDuration = o.getProperty("totalRebufferingDuration").cast(JSNumber.class).getInt();
            minBitrate = o.getProperty("minBitrate").cast(JSNumber.class).getInt();
            maxBitrate = o.getProperty("maxBitrate").cast(JSNumber.class).getInt();
            averageBitrate = o.getProperty("averageBitrate").cast(JSNumber.class).getInt();
            layerSwitchesNumber = o.getProperty("layerSwitchesNumber").cast(JSNumber.class).getInt();
            // The map is created only once every earlier number has been read; if one of those
            // reads fails, timeSpentPerLayer remains null.
            timeSpentPerLayer = new HashMap();
            JSObject timeSpentPerLayerJS = o.getProperty("timeSpentPerLayer").cast(JSObject.class);
            // The converted map is used only for its key set; each value is read again from the
            // JavaScript object as an int.
            Map timeSpentPerLayerMap = QuickJSUtils.toMap(CoreEngine.getInstance().getJSContext(), timeSpentPerLayerJS);
            Set keys = timeSpentPerLayerMap.keySet();
            for (Object key : keys) {
                try {
                    // Keys are parsed as decimal integers, so "1500" mapped to 12 becomes 1500
                    // mapped to 12. A non-numeric key throws NumberFormatException, which is
                    // caught per key, so only that entry is dropped. Any other failure exits to
                    // the outer catch and skips preStartupTime.
                    timeSpentPerLayer.put(Integer.parseInt((String) key), timeSpentPerLayerJS.getProperty((String) key).cast(JSNumber.class).getInt());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
            }
            // Read after the layer loop, so a failure while building the map leaves this at 0.
            preStartupTime = o.getProperty("preStartupTime").cast(JSNumber.class).getInt();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The map prints through HashMap.toString, for example {1500=12, 3000=40}, in hash order
     * rather than by bitrate.
     */
    @Override
    public String toString() {
        return "Metrics {\n" +
                "  RedirectionTime=" + redirectionTime + "\n" +
                "  StartupTime=" + startupTime + "\n" +
                "  Completion=" + completion + "\n" +
                "  PlaybackType='" + playbackType + "'\n" +
                "  PlaybackDuration=" + playbackDuration + "\n" +
                "  SessionDuration=" + sessionDuration + "\n" +
                "  ContentDuration=" + contentDuration + "\n" +
                "  StallsNumber=" + stallsNumber + "\n" +
                "  MaxStallDuration=" + maxStallDuration + "\n" +
                "  TotalStallsDuration=" + totalStallsDuration + "\n" +
                "  RebufferingsNumber=" + rebufferingsNumber + "\n" +
                "  MaxRebufferingDuration=" + maxRebufferingDuration + "\n" +
                "  TotalRebufferingDuration=" + totalRebufferingDuration + "\n" +
                "  MinBitrate=" + minBitrate + "\n" +
                "  MaxBitrate=" + maxBitrate + "\n" +
                "  AverageBitrate=" + averageBitrate + "\n" +
                "  LayerSwitchesNumber=" + layerSwitchesNumber + "\n" +
                "  TimeSpentPerLayer=" + timeSpentPerLayer + "\n" +
                "  PreStartupTime=" + preStartupTime +
                "\n}";
    }
}
