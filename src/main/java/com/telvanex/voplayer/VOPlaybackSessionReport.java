/*
 * Accumulates statistics of one playback session in two maps: sessionValues for network type,
 * averages, counts and durations, and deviceInfo for decoder and device details. Events arrive as
 * key/value pairs through onNewValue, which can call itself or detectNetworkType;
 * detectNetworkType in turn feeds network_type back through onNewValue. Time totals grow only when
 * updateRunningValues or pauseSession folds elapsed time in, so logValues and getSummary refresh
 * first, while toString reports stored values. No field is initialised here: the Integer counters,
 * the Boolean flags used as locks and both maps must be set before events arrive. sessionValues
 * must also already hold network_type, session_type and both switch counts.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

import logging.Logger;

/**
 * This class hold statistics of a playback session to inform the upper application of relevant values
 * (bandwidth average, bitrate version played, number of rebufferings, ...)
 *
 */
public class VOPlaybackSessionReport {

    /**
     * At zero a bandwidth event is sampled and the counter restarts at 10; every event then
     * decrements it, so one event in ten is sampled.
     */
    public int bandwidthCountdown;
    /**
     * Counts samples down to the next network check; a check restarts it at 12, so
     * detectNetworkType runs on every twelfth sample, about every 120 bandwidth events.
     */
    public int networkCheckCountdown;

    public Integer bandwidthSum;
    public Integer bitrateSum;

    public Integer bandwidthSamples;
    public Integer bitrateSamples;

    public long lastUpdateTime; // timestamp of last update
    public long totalSessionTime; // session time in ms
    public long totalRebufferingTime; // cumulative rebuffering time in ms
    /**
     * Start of the rebuffering interval still being timed; updateRunningValues moves it to now
     * after counting the part already elapsed.
     */
    public long rebufferStartTime;

    public Boolean sessionRunning;
    public Boolean isRebuffering;

    /**
     * Last bitrate from new_alt_bitrate; zero or below means none seen yet, which turns off switch
     * counting and bitrate averaging.
     */
    public int previousBitrate;
    public Integer rebufferingCount;

    public Context context;

    public Map sessionValues;
    public Map deviceInfo;

    public boolean onNewValue(String keyName, Object value) {
        Logger.info("VOPlaybackSessionReport", "LVSDKAnalyticsCollector newValue: " + keyName + " = " + value);
        if (keyName.equals("network_type")) {
            // Comparisons ignore case. OFFLINE is kept for good, and a known stored type that
            // differs from the new one becomes MIXED, which then stays because later types differ
            // from MIXED; WIFI then CELLULAR gives MIXED, Unknown then WIFI gives WIFI.
            if( ((String)sessionValues.get("network_type")).equalsIgnoreCase("OFFLINE")) {
                // offline mode can't be changed
                return true;
            }
            else if( !((String)sessionValues.get("network_type")).equalsIgnoreCase("Unknown") && !((String)sessionValues.get("network_type")).equalsIgnoreCase("OFFLINE") && !((String)sessionValues.get("network_type")).equalsIgnoreCase((String)value)) {
                // a network type change during the session is reported as MIXED
                sessionValues.put("network_type", "MIXED");
                return true;
            }
            else sessionValues.put("network_type", value);
            return true;
        }

        if (keyName.equals("content_duration")) {
            sessionValues.put("content_duration", (Integer)value);
            return true;
        }

        if (keyName.equals("rooted_device")) {
            sessionValues.put("rooted_device", (Integer)value);
            return true;
        }

        if( keyName.equals( "bandwidth")) {
            // compute average_bandwidth once every 10 samples
            if (bandwidthCountdown == 0) {
                bandwidthSamples++;
                // The value is divided by 1000 with truncation, so 2,500,000 adds 2500; the
                // average is the truncated mean of the samples, e.g. 2500 and 3000 give 2750.
                bandwidthSum += ((Integer) value).intValue() / 1000; // kbps
                Integer new_average_bandwidth = bandwidthSum / bandwidthSamples;
                sessionValues.put("average_bandwidth", new_average_bandwidth);

                // Sampled at the bandwidth pace from the bitrate current at that moment, so each
                // bitrate weighs by the number of samples taken while it was playing.
                if (previousBitrate > 0 ) {
                    bitrateSamples++;
                    bitrateSum += (previousBitrate / 1000);
                    Integer new_average_bitrate = bitrateSum / bitrateSamples;
                    sessionValues.put("average_bitrate", new_average_bitrate);
                }
                bandwidthCountdown = 10;

                // Invoke NetworkInfo in order to detect new changes
                if (networkCheckCountdown == 0) {
                    detectNetworkType();
                    networkCheckCountdown = 12;
                }
                networkCheckCountdown--;
            }
            bandwidthCountdown--;
            return true;
        }

        if (keyName.equals("session_type")) {
            // Reads the stored type before replacing it, so one must already be present; once it
            // is EVENT later values are ignored.
            if( ((String)sessionValues.get( keyName)).equals( "EVENT")) {
                // the session type can't change once it is EVENT
                return true;
            }
            else {
                sessionValues.put( "session_type", (String)value);
                return true;
            }
        }


        //Store NetworkStatus switching up/down compared to previous status
        if (keyName.equals("nb_alternate_switch_up") ||
            keyName.equals("nb_alternate_switch_dn")) {
            // The counter must already be in the map as an Integer; the passed value is ignored
            // and the count grows by one.
            Integer switchCount = (Integer)sessionValues.get( keyName);
            switchCount+=1;
            sessionValues.put(keyName, switchCount);
            return true;
        }

        if (keyName.equals("new_buffering")) {
            synchronized( isRebuffering) {
                // The flag makes repeated new_buffering events count as one rebuffering until
                // end_buffering clears it.
                if( !isRebuffering) {
                    rebufferingCount += 1;
                    isRebuffering = true;
                    rebufferStartTime = System.currentTimeMillis();
                    sessionValues.put("rebuffering_count", rebufferingCount);
                }
                return true;
            }
        }

        if (keyName.equals("end_buffering")) {
            synchronized( isRebuffering) {
                if( isRebuffering) {
                    isRebuffering = false;
                    // Adds the time since rebufferStartTime, then stores whole seconds of the
                    // total divided by the count, truncated; 7400 ms over 2 rebufferings gives 7 /
                    // 2 = 3.
                    totalRebufferingTime += (int) (System.currentTimeMillis() - rebufferStartTime);
                    sessionValues.put("average_time_in_rebuffering", ((int) (totalRebufferingTime / 1000)) / rebufferingCount);
                }
                return true;
            }
        }

        if (keyName.equals("new_alt_bitrate")) {

            int newBitrate = ((Integer) value).intValue();

            // The first bitrate is only recorded, so switches count from the second value on; an
            // equal value counts as neither up nor down.
            if( previousBitrate > 0) {
                if( newBitrate > previousBitrate) {
                    // instead of increase by 1 the value stored in NB_ALTERNATE_SWITCH_UP, pass it to newValue(NB_ALTERNATE_SWITCH_UP,null)
                    onNewValue("nb_alternate_switch_up", null);

                }
                else if( newBitrate < previousBitrate) {
                    onNewValue("nb_alternate_switch_dn", null);
                }
                else {
                    Logger.debug( "VOPlaybackSessionReport", "newValue NEW_ALT_BITRATE, same bitrate as previous: " + newBitrate);
                }
            }

            previousBitrate = newBitrate;
            return true;
        }

        if (keyName.equals("decoder_type")) {
            deviceInfo.put("decoder_type", (String)value);
            return true;
        }

        if (keyName.equals("terminated_code")) {
            deviceInfo.put("terminated_code", (String)value);
            return true;
        }
        if (keyName.equals("videoShield")) {
            deviceInfo.put("videoShield", (String)value);
            return true;
        }

        // False tells the caller the key was not handled and nothing changed.
        return false;
    }

    /**
     * Uses the {@link ConnectivityManager} to detect the current network type.
     */
    public final void detectNetworkType() {
        // Wi-Fi is checked first, so it wins when both are connected; with neither connected no
        // event is sent and network_type keeps its value. Results go through onNewValue so the
        // OFFLINE and MIXED rules apply.
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wn = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo cn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wn != null && wn.isAvailable() && wn.isConnected()) {
            this.onNewValue("network_type","WIFI");
        }
        else if (cn != null && cn.isAvailable() && cn.isConnected()) {
            this.onNewValue("network_type","CELLULAR");
        }
    }

    /**
     * Adds the time since lastUpdateTime and clears sessionRunning, so updateRunningValues adds
     * nothing while paused; a second call does nothing.
     */
    public void pauseSession() {
        Logger.debug("VOPlaybackSessionReport", "pauseSession");
        synchronized( sessionRunning) {
            if( sessionRunning) {
                totalSessionTime += (System.currentTimeMillis() - lastUpdateTime);
                sessionValues.put("session_duration", (int) (totalSessionTime/1000));
                sessionRunning = false;
            }
        }
    }

    public void logValues() {
        // Refreshes durations and the rebuffering average first so logged values include time up
        // to now.
        updateRunningValues();
        Logger.info("VOPlaybackSessionReport", "(public) NETWORK_TYPE = " + sessionValues.get("network_type"));
        Logger.info("VOPlaybackSessionReport", "(public) AVERAGE_BANDWIDTH = " + sessionValues.get("average_bandwidth"));
        Logger.info("VOPlaybackSessionReport", "(public) AVERAGE_BITRATE = " + sessionValues.get("average_bitrate"));
        Logger.info("VOPlaybackSessionReport", "(public) SESSION_TYPE = " + sessionValues.get("session_type"));
        Logger.info("VOPlaybackSessionReport", "(public) SESSION_DURATION = " + sessionValues.get("session_duration"));
        Logger.info("VOPlaybackSessionReport", "(public) CONTENT_DURATION = " + sessionValues.get("content_duration"));
        Logger.info("VOPlaybackSessionReport", "(public) NB_ALTERNATE_SWITCH_UP = " + sessionValues.get("nb_alternate_switch_up"));
        Logger.info("VOPlaybackSessionReport", "(public) NB_ALTERNATE_SWITCH_DN = " + sessionValues.get("nb_alternate_switch_dn"));
        Logger.info("VOPlaybackSessionReport", "(public) REBUFFERING_COUNT = " + sessionValues.get("rebuffering_count"));
        Logger.info("VOPlaybackSessionReport", "(public) AVERAGE_TIME_IN_REBUFFERING = " + sessionValues.get("average_time_in_rebuffering"));

        Logger.info("VOPlaybackSessionReport", "(int) TERMINATED_CODE = " + deviceInfo.get("terminated_code"));
        Logger.info("VOPlaybackSessionReport", "(int) DECODER_TYPE = " + deviceInfo.get("decoder_type"));
        Logger.info("VOPlaybackSessionReport", "(int) ANDROID_VERSION = " + deviceInfo.get("android_version"));
        Logger.info("VOPlaybackSessionReport", "(int) CHIPSET = " + deviceInfo.get("chipset"));
        Logger.info("VOPlaybackSessionReport", "(int) SCREEN_SIZE = " + deviceInfo.get("screen_size"));
        Logger.info("VOPlaybackSessionReport", "(int) DEVICE_MODEL = " + deviceInfo.get("device_model"));

        Logger.info("VOPlaybackSessionReport", "(int) ROOTED_DEVICE = " + sessionValues.get("rooted_device"));

        Logger.info("VOPlaybackSessionReport", "(int) VIDEOSHIELD_STATUS = " + sessionValues.get("videoShield"));
    }

    /**
     * Adds the time since the last refresh to the totals and moves lastUpdateTime and
     * rebufferStartTime to now, so each interval is counted once however often this runs; 4500 ms
     * since the last update adds 4500, and a total of 64,900 ms is stored as 64 s.
     */
    public final void updateRunningValues() {
        Logger.debug("VOPlaybackSessionReport", "updateRunningValues");
        synchronized( sessionRunning) {
            if( sessionRunning) {
                long now = System.currentTimeMillis();
                long elapsedMs = now - lastUpdateTime;
                lastUpdateTime = System.currentTimeMillis();
                totalSessionTime += elapsedMs;
                sessionValues.put("session_duration", (int)(totalSessionTime / 1000));
            }
        }
        synchronized( isRebuffering) {
            if( isRebuffering) {
                long now = System.currentTimeMillis();
                totalRebufferingTime += (now - rebufferStartTime);
                rebufferStartTime = System.currentTimeMillis();
                // rebufferingCount is at least one here because new_buffering increments it before
                // setting the flag.
                int avg = (int) (totalRebufferingTime / 1000) / rebufferingCount;
                sessionValues.put( "average_time_in_rebuffering", avg);
            }
        }
    }

    @Override
    public String toString() {
        // Does not call updateRunningValues, so durations are as of the last refresh.
        StringBuffer sb = new StringBuffer("");
        sb.append("NETWORK_TYPE = " + sessionValues.get("network_type"));
        sb.append(", AVERAGE_BANDWIDTH = " +  sessionValues.get("average_bandwidth"));
        sb.append(", AVERAGE_BITRATE = " +  sessionValues.get("average_bitrate"));
        sb.append(", SESSION_TYPE = " + sessionValues.get("session_type"));
        sb.append(", SESSION_DURATION = " + sessionValues.get("session_duration"));
        sb.append(", CONTENT_DURATION = " + sessionValues.get("content_duration"));
        sb.append(", NB_ALTERNATE_SWITCH_UP = " + sessionValues.get("nb_alternate_switch_up"));
        sb.append(", NB_ALTERNATE_SWITCH_DN = " + sessionValues.get("nb_alternate_switch_dn"));
        sb.append(", REBUFFERING_COUNT = " + sessionValues.get("rebuffering_count"));
        sb.append(", AVERAGE_TIME_IN_REBUFFERING = " + sessionValues.get("average_time_in_rebuffering"));
        sb.append(", ROOTED_DEVICE = " + sessionValues.get("rooted_device"));


        return sb.toString();
    }

    /**
     * Refreshes totals, then builds three lines: network and session type, averages with units and
     * counts, then root status and device details; the text starts with a comma.
     */
    public final String getSummary() {
        updateRunningValues();
        StringBuffer sb = new StringBuffer("");
        sb.append("," + sessionValues.get("network_type"));
        sb.append("," + sessionValues.get("session_type"));

        sb.append("\navgBw:" + sessionValues.get("average_bandwidth") + "kbps");
        sb.append(",avgBr:" + sessionValues.get("average_bitrate") + "kbps");
        sb.append(",sDur:" + sessionValues.get("session_duration")+ "s");
        sb.append(",cDur:" + sessionValues.get("content_duration")+ "s");

        sb.append(",nbSwUp:" + sessionValues.get("nb_alternate_switch_up"));
        sb.append(",nbSwDown:" + sessionValues.get("nb_alternate_switch_dn"));
        sb.append(",nbRebuf" + sessionValues.get("rebuffering_count"));
        sb.append(",avgBufDur:" + sessionValues.get("average_time_in_rebuffering")+ "s");

        sb.append("\nroot:" + sessionValues.get("rooted_device"));
        sb.append(",api:" +  deviceInfo.get("android_version"));
        sb.append(",chips:" +  deviceInfo.get("chipset"));
        sb.append(",scrSize:" +  deviceInfo.get("screen_size"));
        sb.append(",mod:" +  deviceInfo.get("device_model"));

        return sb.toString();
    }

}
