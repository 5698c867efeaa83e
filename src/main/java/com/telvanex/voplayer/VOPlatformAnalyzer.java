/*
 * Reports device capabilities for the player. It runs a case-insensitive model exclusion check and
 * reads the CPU core count and mean maximum CPU frequency from sysfs files under
 * /sys/devices/system/cpu. It gets the codec name and color format through native methods from
 * HWBenchmark.txt in the app's files directory. Both codec values are cached in static fields once
 * a lookup succeeds; after a failed lookup the sentinel stays, so the next call with a context
 * tries again.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

import logging.Logger;

class VOPlatformAnalyzer {

    /**
     * Stays null until getCodecName gets a non-null name from native code; shared by every caller
     * because it is static.
     */
    public static String cachedCodecName = null;
    /**
     * A negative value means not yet known, so getCodecColorFormat keeps asking native code until
     * it returns zero or more.
     */
    public static int cachedCodecColorFormat = -1;

    // device models matched exactly (case-insensitive)
    public static final String EXCLUDED_MODEL_NAMES[] = {
            "2710E",
            "X315",
            "Z710E"
    };

    // device model prefixes (case-insensitive)
    public static final String EXCLUDED_MODEL_PREFIXES[] = {
            "HTC Sensation"
    };

    /**
     * Returns false when Build.MODEL equals an entry of EXCLUDED_MODEL_NAMES or starts with one of
     * EXCLUDED_MODEL_PREFIXES, ignoring case in both; for example "htc sensation xe" matches the
     * prefix and is unsupported.
     */
    public static boolean isSupportedDevice() {
        boolean blacklisted = false;
        String modelName = Build.MODEL;

        if( !blacklisted) {
            for( String m : EXCLUDED_MODEL_NAMES) {
                if( modelName.equalsIgnoreCase( m)) {
                    blacklisted = true;
                    Logger.info( "VOPlatformAnalyzer", "Device is HTC sensation: " + modelName);
                    break;
                }
            }
        }

        if( !blacklisted) {
            for( String prefix : EXCLUDED_MODEL_PREFIXES) {
                // Both sides are lowercased with Locale.US so the match does not depend on the
                // device's default-locale casing rules.
                if( modelName.toLowerCase( Locale.US).startsWith( prefix.toLowerCase( Locale.US))) {
                    Logger.info( "VOPlatformAnalyzer", "Device is HTC sensation: " + modelName);
                    blacklisted = true;
                    break;
                }
            }
        }

        return !blacklisted;
    }

    public static native int doCopyBenchmark();
    public static native int doGPUBenchmark();
    public static native int doCPUBenchmark();
    public static native String getLibraryArch();
    public static native boolean isNeonCpu();

    private static native String getCodecNameFromNative( String dirname);
    private static native int getCodecColorFormatFromNative( String dirname);

    /**
     * Returns the last number of the present range plus one, or -1 if the file is missing, empty
     * or not numeric; "0-7" gives 8 and a single "0" gives 1.
     */
    public static int getCpuCount() {
        int cpuCount = -1;
        File cpuCountFile = new File("/sys/devices/system/cpu/present");
        try {
            FileReader fr = new FileReader(cpuCountFile);
            BufferedReader br = new BufferedReader(fr);

            // the file holds a range such as "0-3"; the last number is the highest cpu index
            String line = br.readLine();
            if (line != null) {
                String[] pieces = line.split("-");
                if (pieces != null) {
                    line = pieces[pieces.length - 1].replaceAll("[^\\d.]", "");
                    cpuCount = Integer.parseInt(line) + 1;
                }
            }
            br.close();
            fr.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("VOPlatformAnalyzer", "getCPUCount: " + cpuCount);
        return cpuCount;
    }

    /**
     * Sums cpuinfo_max_freq for cpu0, cpu1 and so on, once per matching entry, and returns the
     * truncated mean, or -1 if nothing was read; cores at 1800000 and 1400000 give 1600000.
     */
    public static int getAverageCpuMaxFreq() {
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Pattern.matches needs the whole name to match, so only cpu0 to cpu9 count and
                // entries such as cpufreq or cpu10 do not.
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        int averageCpuFreq = -1;
        int cpuCounter = 0;
        String strCpuCounter = "";
        int nativeFormatedValue = 0;

        try {
            File cpuInfoFolder = new File("/sys/devices/system/cpu/");
            File[] cpuFiles = cpuInfoFolder.listFiles(new CpuFilter());
            for (cpuCounter = 0; cpuCounter < cpuFiles.length; cpuCounter++) {
                strCpuCounter = Integer.toString(cpuCounter);
                String path = "/sys/devices/system/cpu/cpu" + strCpuCounter + "/cpufreq/cpuinfo_max_freq";
                File cpuFileX = new File(path);
                FileReader fr = new FileReader(cpuFileX);
                BufferedReader br = new BufferedReader(fr);
                String line = br.readLine();
                if (line != null) {
                    line = line.trim();
                    line = line.replaceAll("[^\\d.]", "");
                    nativeFormatedValue += Integer.parseInt(line);
                }
                br.close();
                fr.close();
            }
        } catch (FileNotFoundException e) {
            Logger.error("VOPlatformAnalyzer", "FileNotFoundException");
        } catch (IOException e) {
            Logger.error("VOPlatformAnalyzer", "IOException");
        } catch (NumberFormatException e) {
            Logger.error("VOPlatformAnalyzer", "NumberFormatException");
        } catch (Exception e) {
            Logger.error("VOPlatformAnalyzer", "Exception");
        }

        // If reading stops with an exception, cpuCounter holds the failing index, so the mean
        // covers only the cores read before it; a failure on cpu0 or an unreadable folder gives
        // -1.
        if ((cpuCounter > 0) && (nativeFormatedValue != 0)) {
            averageCpuFreq = nativeFormatedValue / cpuCounter;
        }

        return averageCpuFreq;
    }

    /**
     * Caches the name on the first success; a null context returns the current cache, possibly
     * null, without logging.
     */
    public static String getCodecName( Context context) {
        if( cachedCodecName == null) {
            if( context != null) {
                File filesDir = context.getFilesDir();
                if( filesDir != null) {
                    cachedCodecName = getCodecNameFromNative( filesDir.getAbsolutePath() + "/HWBenchmark.txt");
                }
                if( cachedCodecName == null) {
                    Logger.error( "VOPlatformAnalyzer", "impossible to get codec name!");
                }
            }
        }
        return cachedCodecName;
    }

    public static int getCodecColorFormat( Context context) {
        if( cachedCodecColorFormat < 0) {
            if( context != null) {
                File filesDir = context.getFilesDir();
                if( filesDir != null) {
                    cachedCodecColorFormat = getCodecColorFormatFromNative( filesDir.getAbsolutePath() + "/HWBenchmark.txt");
                }
                if( cachedCodecColorFormat < 0) {
                    Logger.error( "VOPlatformAnalyzer", "impossible to get codec color format!");
                }
            }
        }
        return cachedCodecColorFormat;
    }
}
