/*
 * Gathers a device profile into a VOSystemInfo: build identity, emulator and TV detection, CPU
 * architecture and platform, decoder names with performance points, screen size, and HDMI audio
 * output. getSystemInfo is the entry point. The first call with a Context creates the shared
 * cachedSystemInfo and runs fillSystemInfo, which calls fillCodecInfo, fillWindowManagerInfo and
 * fillHdmiAudioInfo in that order. Later calls reuse the cached object but refresh its HDMI audio
 * data. fillCodecInfo reads osArch, so fillSystemInfo sets that field before calling it.
 * runCpuBenchmark adds a CPU score to the cached object later, off the main thread, and only once.
 */
package com.telvanex.voplayer;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import logging.Logger;

public class VOSystemInfoRetriever {
    private static final String TAG = "VOSystemInfoRetriever";

    /**
     * Shared profile built by the first getSystemInfo call that has a non-null Context.
     * runCpuBenchmark and later getSystemInfo calls update this object in place.
     */
    public static VOSystemInfo cachedSystemInfo = null;

    /**
     * Set after runCpuBenchmark stores a score, so the benchmark is not repeated; it is guarded by
     * the class lock.
     */
    public static boolean cpuBenchmarkDone = false;

    /**
     * Native queries that receive the VOSystemInfo as a plain Object; they are only reached
     * through getSystemInfo, so they always see a filled profile.
     */
    private static native boolean nativeSI_IsAmlogicDecoderEnabled(Object systemInfo);
    private static native int nativeSI_GetCodecsType(Object systemInfo);

    /**
     * Fills systemInfo with the current device's system information.
     *
     * @param context the <code>Context</code> used to query the device, may be
     *                  <code>null</code> (the result is then incomplete)
     * @param systemInfo the <code>VOSystemInfo</code> to populate
     */
    public static void fillSystemInfo(Context context, VOSystemInfo systemInfo) {
        // The return value is discarded; the call is made before any field of systemInfo is
        // written.
        VOPlayer.getDRMAgentVersion();

        systemInfo.androidVersion = Build.VERSION.SDK_INT;

        systemInfo.deviceModel = Build.MODEL;
        systemInfo.deviceManufacturer = Build.MANUFACTURER;
        systemInfo.deviceProduct = Build.PRODUCT;
        systemInfo.deviceBrand = Build.BRAND;
        systemInfo.deviceName = Build.DEVICE;
        systemInfo.deviceBoard = Build.BOARD;

        // A heuristic: any one match marks the device as an emulator. For example, a fingerprint
        // beginning with "generic" is enough, while a "generic" brand counts only together with a
        // "generic" device name.
        systemInfo.isEmulator =
                Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk".equals(Build.PRODUCT);

        systemInfo.isTV = false;
        // Two model-name prefixes mark a TV without a Context. Every other device needs a Context,
        // and with a null Context isTV stays false.
        if(Build.MODEL.startsWith("SS6B3AB_ME0") || Build.MODEL.startsWith("BRAVIA"))
            systemInfo.isTV = true;
            else if (context != null) {
            PackageManager pkgManager = context.getPackageManager();
            if(pkgManager != null) {

                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                if(uiModeManager !=null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION){
                    // Tv device detected via UI Mode Manager
                    systemInfo.isTV = true;
                } else if ( !pkgManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) //default values assumed for Generic TV
                                && !pkgManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                                && !pkgManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) ) {
                    systemInfo.isTV = true;
                }
            }
        }

        // The system property is read first and the Build ABI fields are used only when it is
        // unavailable. A returned value is kept as is, even when it is empty.
        systemInfo.osArch = getSystemProperty("ro.product.cpu.abi");
        if( systemInfo.osArch == null) {
            // fall back on the Build ABI values when the property is unavailable
            if( !Build.CPU_ABI.contains("arm")
                    || (!Build.CPU_ABI2.equalsIgnoreCase("unknown") && !Build.CPU_ABI2.contains("arm"))) {
                systemInfo.osArch = new String("x86");
            } else {
                systemInfo.osArch = Build.CPU_ABI;
            }
        }
        
        // Must follow the osArch assignment, because fillCodecInfo calls contentEquals on osArch
        // when deriving secure codec names.
        fillCodecInfo(context, systemInfo);

        fillWindowManagerInfo(context, systemInfo);

        systemInfo.devicePlatform = getSystemProperty("ro.mediatek.platform");

        // Values of one character or less are treated as unusable, so the next property in the
        // chain is tried.
        if (systemInfo.devicePlatform == null || systemInfo.devicePlatform.length() <= 1)
            systemInfo.devicePlatform = getSystemProperty("ro.chipname");

        if (systemInfo.devicePlatform == null || systemInfo.devicePlatform.length() <= 1)
            systemInfo.devicePlatform = getSystemProperty("ro.board.platform");

        if (systemInfo.devicePlatform == null)
            systemInfo.devicePlatform = new String("unknown");

        // A suffix is always appended. For example, platform "abc" with hardware "xyz" becomes
        // "abc_xyz", and no property at all gives "unknown_xyz".
        if (Build.HARDWARE != null)
            systemInfo.devicePlatform += "_" + Build.HARDWARE;
        else
            systemInfo.devicePlatform += "_unknown";

        // A single try covers all these analyzer calls, so an exception in one leaves it and every
        // later field in this block unset. For example, a failing GPU benchmark also skips
        // copyBenchmarkScore and libArch.
        try {

            systemInfo.cpuMaxFrequency = VOPlatformAnalyzer.getAverageCpuMaxFreq();

            //number of CPU Cores

            systemInfo.cpuCount = countCpuCores();
            // countCpuCores returns 0 when the sysfs listing fails, so the JVM's processor count
            // is used instead.
            if (systemInfo.cpuCount == 0)
                systemInfo.cpuCount = Runtime.getRuntime().availableProcessors();

            systemInfo.gpuTextureUpScore = VOPlatformAnalyzer.doGPUBenchmark();

            systemInfo.copyBenchmarkScore = VOPlatformAnalyzer.doCopyBenchmark();

            systemInfo.libArch = VOPlatformAnalyzer.getLibraryArch();

        } catch (Exception e) {
            Logger.error(TAG, "Exception when retrieving PlatformAnalyzer info: " + e.getMessage());

        }

        // Computed outside the try above, so it runs even when the analyzer calls failed.
        systemInfo.cpuScore = DeviceAdaptation.computeDeviceScore();

        // HDMI audio is filled last. getSystemInfo also calls this step again on every cached
        // lookup, because plug state can change.
        fillHdmiAudioInfo(context, systemInfo);

        Logger.info(TAG, "parseAllSystemInfo - restul = \n" + systemInfo.toString());
    }

    /**
     * Returns false only when a profile exists, the benchmark has not run yet and the caller is on
     * the main thread, which prevents a blocking benchmark there. It returns true both after a
     * score is stored and when there is no cached profile, in which case nothing is run.
     */
    public static boolean runCpuBenchmark() {
        synchronized (VOSystemInfoRetriever.class) {
            if (cachedSystemInfo != null)
                if (cpuBenchmarkDone == false) {
                    if (Looper.myLooper() == Looper.getMainLooper())
                        return false;

                    cachedSystemInfo.cpuBenchmarkScore = VOPlatformAnalyzer.doCPUBenchmark();

                    // Set only after doCPUBenchmark returns. If it throws, the flag stays false
                    // and a later call tries again.
                    cpuBenchmarkDone = true;
                }
            return true;
        }
    }

    /**
     * Expects video capabilities. It is only called here for AVC and HEVC decoders. The list from
     * VOPerformancePoint is copied into an array with the same order.
     */
    public static VOPerformancePoint[] toPerformancePoints(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        List<VOPerformancePoint> supportedPP = VOPerformancePoint.getPerformancePoints(codecCapabilities.getVideoCapabilities());
        return supportedPP.toArray(new VOPerformancePoint[supportedPP.size()]);
    }

    /**
     * Counts sysfs entries named cpu0 through cpu9. The pattern allows a single digit, so a name
     * such as cpu10 does not match.
     */
    public static int countCpuCores() {
        try {
            class CpuDirectoryFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    //Check if filename is "cpu", followed by a single digit number
                    if(Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuDirectoryFilter());
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            Logger.error(TAG, "getNumberOfCores failed");

            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the first decoder, in MediaCodecList order, whose supported type equals the given
     * MIME type exactly. Unlike fillCodecInfo, this match is case-sensitive. Returns null when no
     * decoder matches.
     */
    public static MediaCodecInfo findCodecForType(String type) {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        for (int i = 0; i < mediaCodecList.getCodecInfos().length; i++) {
            MediaCodecInfo codecInfo = mediaCodecList.getCodecInfos()[i];
            if (!codecInfo.isEncoder()) {
                String[] canonicalSupportedTypes = codecInfo.getSupportedTypes();
                for (int j = 0; j < canonicalSupportedTypes.length; j++) {
                    if (canonicalSupportedTypes[j].equals(type)) {
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks every decoder and every type it supports, keeping the first AVC decoder as codecName
     * and the first two HEVC decoders as the clear and secure HEVC names. Any name still missing
     * is then derived from the others. On a cached profile each name field is only filled while
     * null, so names already set are kept. Any exception ends the walk and leaves whatever was set
     * so far.
     */
    public static void fillCodecInfo(Context context, VOSystemInfo systemInfo) {

        try {
            // Reset so that only the first AVC decoder picks the color format. Its later checks of
            // codecColorFormat == 0 depend on this starting value.
            systemInfo.codecColorFormat = 0;
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            // the sound or video codec name
            for (int i = 0; i < mediaCodecList.getCodecInfos().length; i++) {
                MediaCodecInfo codecInfo = mediaCodecList.getCodecInfos()[i];

                if (!codecInfo.isEncoder()) {
                    String[] typesSupported = codecInfo.getSupportedTypes();
                    // Loop on the supported types.
                    for (int j = 0; j < typesSupported.length; j++) {
                        String type = typesSupported[j];
                        String codecName = codecInfo.getName();

                        MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);

                        if(type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {

                            //------------- codec color format
                            try {
                                if( systemInfo.codecColorFormat == 0) {
                                    // Starts from the first listed format, then moves to the first
                                    // format not in the skipped set. Example: [flexible, F1] gives
                                    // F1. If every listed format is skipped, the last one examined
                                    // remains.
                                    systemInfo.codecColorFormat = caps.colorFormats[0];
                                    for (int k= 0; k < caps.colorFormats.length; k++) {
                                        int colorFormat = caps.colorFormats[k];
                                        // skip the flexible and vendor-specific QCOM formats
                                        if (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible == colorFormat ||
                                            2141391875 == colorFormat ||
                                            2141391876 == colorFormat) {
                                            systemInfo.codecColorFormat = colorFormat;
                                            continue;
                                        }

                                        systemInfo.codecColorFormat = colorFormat;
                                        break;
                                    }
                                }
                            } catch( Exception e) {
                                Logger.warning(TAG, "Impossible to get the color format: " + e.getMessage());
                            }
                            //-------------- codec name

                            if ( systemInfo.codecName == null) {
                                // Only the first AVC decoder in list order fills codecName, its
                                // adaptive-playback flag and its H264 performance points.
                                systemInfo.codecName = codecName;
                                int androidVersion = Build.VERSION.SDK_INT;
                                systemInfo.codecAdaptivePlaybackSupported = caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);

                                // Deactivate adaptive playback below Android 7.0 for some devices with a known Nvidia decoder.
                                if (null != systemInfo.codecName &&
                                        ((androidVersion < 24) && ( "OMX.Nvidia.h264.decode".equals(systemInfo.codecName) || "OMX.Nvidia.h264.decode.secure".equals(systemInfo.codecName)))) {
                                    String deviceName = Build.DEVICE;
                                    if ((("flounder".equals(deviceName)) || ("flounder_lte".equals(deviceName)) || ("grouper".equals(deviceName)) || ("tilapia".equals(deviceName)))) {
                                        Logger.warning(TAG, "Adaptive playback not supported by codec on this device");
                                        systemInfo.codecAdaptivePlaybackSupported = false;
                                    }
                                }

                                systemInfo.performancePointsForH264 = toPerformancePoints(caps);
                            }
                            // This block runs for each AVC decoder until a secure name is set. On
                            // x86-family ABIs the clear name is reused. Otherwise the first
                            // decoder reporting the secure-playback feature wins.
                            if (systemInfo.secureCodecName == null) {
                                String property = "ro.product.cpu.abi";
                                String cpuArchitecture = getSystemProperty(property);

                                if (cpuArchitecture != null && (
                                        cpuArchitecture.contentEquals("i686") ||
                                        cpuArchitecture.contentEquals("x86_64") ||
                                        cpuArchitecture.contentEquals("x86"))) {
                                    systemInfo.secureCodecName = systemInfo.codecName;
                                } else if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
                                    systemInfo.secureCodecName = codecName;
                                }

                                // Assigned on every pass while the secure name was still null on
                                // entry. It ends up holding the points of the decoder that set the
                                // name, or of the last AVC decoder examined if none did.
                                systemInfo.performancePointsForSecureH264 = toPerformancePoints(caps);
                            }
                        }
                        else if (systemInfo.codecNameHevc == null && type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                            // the first HEVC decoder found is kept as the clear decoder
                            systemInfo.codecNameHevc = codecName;
                            // A third or later HEVC decoder matches neither branch and is ignored.
                            systemInfo.performancePointsForHEVC = toPerformancePoints(caps);
                        } else if (systemInfo.secureCodecNameHevc == null && type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                            // the second HEVC decoder found is kept as the secure decoder
                            systemInfo.secureCodecNameHevc = codecName;
                            systemInfo.performancePointsForSecureHEVC = toPerformancePoints(caps);
                        }
                    }
                }
            }

            // No secure AVC decoder was found in the list. On non-x86 ABIs the name is formed by
            // appending ".secure" to the clear name, and the secure points copy the clear ones.
            if (systemInfo.secureCodecName == null) {
                String mArchitecture = systemInfo.osArch;

                if(!mArchitecture.contentEquals("i686")
                        && !mArchitecture.contentEquals("x86_64")
                        && !mArchitecture.contentEquals("x86"))
                    systemInfo.secureCodecName = systemInfo.codecName + ".secure";
                else
                    systemInfo.secureCodecName = systemInfo.codecName;

                systemInfo.performancePointsForSecureH264 = systemInfo.performancePointsForH264;
            }

            // Only runs when a clear HEVC decoder exists but no second one was found; it uses the
            // same ".secure" rule as AVC.
            if (null == systemInfo.secureCodecNameHevc && null != systemInfo.codecNameHevc) {
                String mArchitecture = systemInfo.osArch;
                if(!mArchitecture.contentEquals("i686")
                        && !mArchitecture.contentEquals("x86_64")
                        && !mArchitecture.contentEquals("x86"))
                    systemInfo.secureCodecNameHevc = systemInfo.codecNameHevc + ".secure";
                else
                    systemInfo.secureCodecNameHevc = systemInfo.codecNameHevc;

                systemInfo.performancePointsForSecureHEVC = systemInfo.performancePointsForHEVC;
            }

            // When the list yielded no AVC decoder, the analyzer supplies the name and color
            // format instead. This overwrites the secure name derived above, and both point arrays
            // are looked up by that name.
            if (systemInfo.codecName == null && context != null) {
                // Get codec colour format and H264 codec name

                systemInfo.codecName = VOPlatformAnalyzer.getCodecName( context );
                systemInfo.secureCodecName = systemInfo.codecName;

                systemInfo.codecColorFormat = VOPlatformAnalyzer.getCodecColorFormat( context );

                VOPerformancePoint[] voPerformancePoints =  VOPerformancePoint.getPointsForCodec(systemInfo.codecName, MediaFormat.MIMETYPE_VIDEO_AVC).toArray(new VOPerformancePoint[0]);

                systemInfo.performancePointsForH264 = voPerformancePoints;
                systemInfo.performancePointsForSecureH264 = voPerformancePoints;
            }

        } catch (Exception e) {
            Logger.error(TAG, "Exception when retrieving Codec info: " + e.getMessage());
        }

    }

    /**
     * Reads the physical screen size, then applies TV property overrides and fixed sizes for some
     * models, and finally orders the values so that width is the larger. Any exception, including
     * one from a null Context or an unparsable property, ends the method and skips the steps after
     * it, including the swap.
     */
    public static void fillWindowManagerInfo(Context context, VOSystemInfo systemInfo) {

        try {

            DisplayMetrics metrics = new DisplayMetrics();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int androidVersion = Build.VERSION.SDK_INT;
            Display defaultDisplay = wm.getDefaultDisplay();

            // From API 23 the size comes from Display.getMode through reflection, giving the
            // mode's physical pixels. Older levels use getRealMetrics.
            if( androidVersion >= Build.VERSION_CODES.M ) {
                // On API 23 and newer, read the physical size from Display.Mode
                Object mode = defaultDisplay.getClass().getMethod("getMode").invoke(defaultDisplay);
                Class<?> type = Class.forName("android.view.Display$Mode");
                Method getPhysicalWidth = type.getMethod("getPhysicalWidth");
                Method getPhysicalHeight = type.getMethod("getPhysicalHeight");
                systemInfo.screenWidth = (int) getPhysicalWidth.invoke(mode);
                systemInfo.screenHeight = (int) getPhysicalHeight.invoke(mode);

                Logger.debug(TAG, "retrieveWindowManagerInfo get physical size: " + systemInfo.screenWidth  + "x" +  systemInfo.screenHeight);
            }
            else {
                defaultDisplay.getRealMetrics(metrics);
                systemInfo.screenWidth = metrics.widthPixels;
                systemInfo.screenHeight = metrics.heightPixels;
            }

            if( systemInfo.isTV )   {
                // On TVs, check whether one of the system properties below
                // gives a higher resolution
                final String[] displayDimensionsProp = {"vendor.display-size", "sys.display-size"};
                // Both properties are checked in order, and a later property can override an
                // earlier one if it is larger again.
                for( int i =0; i< displayDimensionsProp.length; i++) {
                    String displaySize = getSystemProperty( displayDimensionsProp[i] );
                    Logger.debug(TAG, "retrieveWindowManagerInfo prop: " + displayDimensionsProp[i] + "is:" + (null == displaySize ? "empty" : displaySize )) ;
                    if(displaySize != null && !displaySize.isEmpty() ) {
                        // Example: "3840x2160" splits into width 3840 and height 2160. A value
                        // without an "x" gives one part and is skipped.
                        String[] dims = displaySize.split("x"); // eg display-size=1920x1080
                        if( dims.length >=2 ) {
                            int width = Integer.parseInt(dims[0]);
                            int height = Integer.parseInt(dims[1]);
                            // Both dimensions must exceed the current ones. For example, 3840x2160
                            // replaces 1920x1080, but 1920x2160 does not.
                            if( height > systemInfo.screenHeight &&  width > systemInfo.screenWidth )    {
                                // Override because we got smaller surface than prop
                                Logger.debug(TAG, "retrieveWindowManagerInfo Overriding h/w with prop:" + displayDimensionsProp[i] +  " values:" + width + "x" + height );
                                systemInfo.screenHeight = height;
                                systemInfo.screenWidth = width;
                            }
                        }
                    }
                }
            }

            // Three model names get a fixed 3840x2160, regardless of what was measured or read
            // from properties above.
            if (Build.MODEL.equals("kunlun") || Build.MODEL.equals("SEI-S905X2") || Build.MODEL.equals("globe")) {
                systemInfo.screenWidth = 3840;
                systemInfo.screenHeight = 2160;
            }

            //Landscape mode should have screen width is bigger than screen height
            if (systemInfo.screenHeight > systemInfo.screenWidth) {
                int tmp = systemInfo.screenWidth;
                systemInfo.screenWidth = systemInfo.screenHeight;
                systemInfo.screenHeight = tmp;
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception when retrieving WindowManager info " + e.getMessage());
        }
    }

    /**
     * Reads the HDMI plug broadcast that the system keeps. Registering a null receiver returns
     * that last broadcast without subscribing to updates. When a sink is plugged in, this takes
     * its channel count and reported encodings; otherwise it uses 2 channels with 16-bit PCM only.
     * A null Context throws inside the try, so the audio fields keep their earlier values.
     */
    public static void fillHdmiAudioInfo(Context context, VOSystemInfo systemInfo) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
            Logger.debug(TAG, "Intent = " + intent);
            // A missing plug-state extra reads as 0, the same as unplugged.
            if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) != 0) {
                // Defaults to 2 channels when the sink reports no maximum.
                systemInfo.audioChannels = intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2);
                int[] audioEncodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
                List<Integer> audioEncodingsList = new ArrayList<>();
                // When a plugged sink reports no encodings, the loop is skipped and audioEncodings
                // becomes an empty array, not the PCM default.
                if (audioEncodings != null) {
                    for (int i = 0; i < audioEncodings.length; i++) {
                        Logger.debug(TAG, "EXTRA_ENCODINGS#" + i + " = " + audioEncodings[i]);
                        int audioEncoding = audioEncodings[i];
                        // Only three encodings can pass this filter, and any other reported
                        // encoding is dropped. Example: a sink reporting [PCM 16-bit, AC3, DTS] on
                        // a device with an AC3 decoder gives [PCM 16-bit, AC3].
                        switch (audioEncoding) {
                            case AudioFormat.ENCODING_PCM_16BIT:
                                //Always add this encoding.
                                audioEncodingsList.add(audioEncoding);
                                break;
                            case AudioFormat.ENCODING_AC3:
                                //AC3 codec present?
                                if (findCodecForType(MediaFormat.MIMETYPE_AUDIO_AC3) != null) {
                                    audioEncodingsList.add(audioEncodings[i]);
                                }
                                break;
                            case AudioFormat.ENCODING_E_AC3:
                                //EAC3 codec present?
                                if (findCodecForType(MediaFormat.MIMETYPE_AUDIO_EAC3) != null) {
                                    audioEncodingsList.add(audioEncodings[i]);
                                }
                                break;
                        }
                    }
                }
                systemInfo.audioEncodings = new int[audioEncodingsList.size()];
                for (int index = 0; index < audioEncodingsList.size(); index++) {
                    systemInfo.audioEncodings[index] = audioEncodingsList.get(index);
                    Logger.debug(TAG, "systemInfo.audioEncodings#" + index + " = " + systemInfo.audioEncodings[index]);
                }
            } else {
                systemInfo.audioChannels = 2;
                systemInfo.audioEncodings = new int[1];
                systemInfo.audioEncodings[0] = AudioFormat.ENCODING_PCM_16BIT;
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception when retrieving HDMI audio info " + e.getMessage());
        }
    }

    /**
     * Calls android.os.SystemProperties.get(String) by reflection, because that class is not in
     * the public SDK. Each reflection failure is printed and turns into null. Callers treat null
     * as absent, and some also test the length or emptiness of what is returned.
     */
    public static String getSystemProperty(String property) {

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            try {
                Method get = c.getDeclaredMethod("get", String.class);
                try {
                    return (String) get.invoke(null, property);

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return null;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return null;
                }

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return null;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both this method and the next one ensure a profile exists, and may create the cache, before
     * handing it to native code.
     */
    public static int getCodecsType(Context context) {
        VOSystemInfo systemInfo = getSystemInfo(context);
        return nativeSI_GetCodecsType(systemInfo);
    }

    public static boolean isAmlogicDecoderEnabled(Context context) {
        VOSystemInfo systemInfo = getSystemInfo(context);
        return nativeSI_IsAmlogicDecoderEnabled(systemInfo);
    }

    /**
     * Returns the shared profile, creating it on the first call that has a Context. A null Context
     * with no cache gives a fresh, uncached and partial profile each time, so a later call with a
     * Context still builds the cache.
     */
    public static VOSystemInfo getSystemInfo(Context context) {
        Logger.traceArgs(TAG, "getSystemInfo", context);
        Logger.traceMethod(TAG, "getSystemInfo");

        if (null != cachedSystemInfo) {
            Logger.debug(TAG, "getSystemInfo - static system info is already registered, use it directly");

            if (context != null) {
                // -1 marks a codec-type exception that has not been computed yet, for example when
                // the cache was filled before this value could be set.
                if (-1 == cachedSystemInfo.codecTypeException) {
                    cachedSystemInfo.codecTypeException = VOFragmentationManager.getCodecTypeException(context, false);
                }
                // Retries codec detection when an earlier pass found no AVC decoder, for example
                // because it had no Context for the analyzer fallback.
                if (null == cachedSystemInfo.codecName) {
                    fillCodecInfo(context, cachedSystemInfo);
                }

                fillHdmiAudioInfo(context, cachedSystemInfo);
            }

            return cachedSystemInfo;
        }

        Logger.debug(TAG, "getSystemInfo - static system info is not already registered try to create it");

        if (context == null) {
            Logger.warning(TAG, "getSystemInfo called with null Context => returned VOSystemInfo will not be complete !");
            VOSystemInfo tmpSystemInfo = new VOSystemInfo();
            fillSystemInfo(null, tmpSystemInfo);
            return tmpSystemInfo;
        }

        // The cache field is assigned before it is filled, so fillSystemInfo writes straight into
        // the shared object.
        cachedSystemInfo = new VOSystemInfo();

        fillSystemInfo(context, cachedSystemInfo);

        // Computed after fillSystemInfo, because a Context is needed and the null-Context path
        // above never reaches this step.
        cachedSystemInfo.codecTypeException = VOFragmentationManager.getCodecTypeException(context, false);

        return cachedSystemInfo;
    }
}
