package com.telvanex.voplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

import logging.Logger;

/**
 * Supported resolution/frame rate points of a video codec, taken from the
 * API 29 performance points or found by probing the codec capabilities.
 *
 */
public class VOPerformancePoint {
    private static final String TAG = "VOPerformancePoint";

    private int m_width;
    private int m_height;
    private int m_frameRate;

    public static interface PointEvaluator {

        /**
         * Return the highest supported frame rate for the given width and height,
         * or 0 if none.
         */
        public double getMaxFrameRate(int width, int height);
    }

    public int getFrameRate() {
        return m_frameRate;
    }

    public VOPerformancePoint(int width, int height, int fps) {
        m_width = width;
        m_height = height;
        m_frameRate = fps;
    }

    /**
     * Throws on null caps; on API 29 and above the platform performance points are used, with
     * probing as fallback when they are not available.
     */
    public static List getPerformancePoints(MediaCodecInfo.VideoCapabilities caps) {
        // Sizes are probed from smallest to largest; the ordering matters for the pruning in
        // evaluatePoints.
        int[/*@width,height*/][] probeList
                = {{720, 480},  // 480p
                   {720, 576},  // 576p
                   {1280, 720},  // 720p
                   {1920, 1080}, // 1080p
                   {3840, 2160}, // 4K UHD (4K Television) 2160p
                   {4096, 2160}, // DCI 4K (Digital Cinema Initiatives) 2160p
                   {7680, 4320} // 8K UHD (8K Television) 4320p
                };

        if (caps == null) {
            throw new IllegalArgumentException();
        }

        List performancePoints = null;

        // use API 29 system methods if possible
        if (29 <= android.os.Build.VERSION.SDK_INT) {
            performancePoints = VOPerformancePoint.createFromPerformancePoints(caps, probeList);
        }

        if (performancePoints == null) {
            performancePoints = evaluatePoints(probeList, new CapabilityProbe(caps));
        }

        return performancePoints;
    }

    /**
     * For a given codecName and mime type return a list of supported
     * resolution/fps couples.
     * Uses API 29
     * {@code MediaCodecInfo.VideoCapabilities.PerformancePoint} if available.
     *
     * @param codecName a non-null non-empty codec name
     * @param mime a non-null non-empty codec mime type
     * @return a List of supported resolution/fps couples or {@code null} if any
     * error occurs.
     * @throws java.lang.IllegalArgumentException if codecName or mime are null or empty
     */
    public static List getPointsForCodec(String codecName, String mime) {
        if (codecName == null || codecName.isEmpty()
                || mime == null || mime.isEmpty()) {
            throw new IllegalArgumentException();
        }

        MediaCodecInfo.VideoCapabilities caps = null;

        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            // Only the first codec with a matching name is used, even when its capabilities lookup
            // fails.
            if (codecName.equalsIgnoreCase(codecInfo.getName())) {
                try {
                    caps = codecInfo.getCapabilitiesForType(mime)
                            .getVideoCapabilities();
                } catch (IllegalArgumentException iae) {
                    Logger.error(TAG, codecName + ": cannot get capabilities for " + mime);
                }
                break;
            }
        }

        return (caps != null)
                ? getPerformancePoints(caps)
                : null;
    }

    /**
     * Returns a List of {@code VOPerformancePoint} evaluated for the probed sizes.
     * <p>
     * Only the points followed by a point with a lower frame rate, and the
     * last evaluated point, are added in the List.
     * </p>
     *
     * @param probeList an array of couples {width,height} to test
     * @param evaluator gives the highest supported frame rate for a size
     * @return a List of evaluated {@code VOPerformancePoint} or null if no point is supported.
     */
    public static List evaluatePoints(int[][] probeList, PointEvaluator evaluator) {
        VOPerformancePoint previous = null;
        Vector solution = new Vector();

        for (int[] couple: probeList) {

            int width = couple[0];
            int height = couple[1];
            int fps = (int) evaluator.getMaxFrameRate(width, height);
            if (fps == 0) {
                continue;
            }
            if (previous != null) {
                // A point is dropped when the next larger size keeps the same or higher rate,
                // since the larger point covers it; rates 60, 60, 30 keep only the second and
                // third.
                if (fps < previous.getFrameRate()) {
                    // the previous point has a higher frame rate at a lower size: keep it
                    solution.add(previous);
                }
            }
            previous = new VOPerformancePoint(width, height, fps);
        }

        if (previous != null) {
            // Add the last entry
            solution.add(previous);
        }

        // no supported point: return null
        return (solution.isEmpty()) ? null : solution;
    }

    // probes the codec capabilities for the highest supported frame rate
    private static class CapabilityProbe implements PointEvaluator {
        private final android.media.MediaCodecInfo.VideoCapabilities capabilities;

        public CapabilityProbe(android.media.MediaCodecInfo.VideoCapabilities caps) {
            capabilities = caps;
        }

        /**
         * Rounds up to a multiple of stride, for example 1080 with 16 gives 1088.
         */
        private int alignStride(int value, int stride) {
            return (value + stride - 1) / stride * stride;
        }

        @Override
        public double getMaxFrameRate(int width, int height) {
            int align = 16;
            int w = alignStride(width, align);
            int h = alignStride(height, align);

            int lowFps = 0;
            int highFps = 24;

            // double the frame rate while it is supported
            while (capabilities.areSizeAndRateSupported(w, h, highFps)) {
                lowFps = highFps;
                highFps = highFps * 2;
            }

            // then narrow down between the last supported and the first unsupported rate
            while ((highFps - lowFps) > 1) {
                int candidateFps = (highFps + lowFps) / 2;

                if (capabilities.areSizeAndRateSupported(w, h, candidateFps)) {
                    lowFps = candidateFps;
                } else {
                    highFps = candidateFps;
                }
            }

            return lowFps;
        }
    }

    
    /**
     * Reflection lookups are cached in static fields and only done once; returns false when the
     * class or its members are not available.
     */
    public static boolean initPerformancePointApi() {

        try {
            if (PerformancePoint_class == null) {
                PerformancePoint_class = Class.forName("android.media.MediaCodecInfo$VideoCapabilities$PerformancePoint");
            }
            if (PerformancePoint_ctor == null) {
                PerformancePoint_ctor = PerformancePoint_class.getConstructor(
                    int.class,
                    int.class,
                    int.class
                );
            }
            if (PerformancePoint_covers == null) {
                PerformancePoint_covers = PerformancePoint_class.getMethod(
                    "covers",
                    PerformancePoint_class
                );
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean anyPointCovers(Object[] points, Object point) {
        try {
            boolean covers = false;

            for (Object p : points) {
                // A reflection failure ends the loop and is reported as not covered.
                covers = Boolean.TRUE.equals(PerformancePoint_covers.invoke(p, point));
                if (covers) {
                    return true;
                }

            }

        } catch (Exception e) {
            Logger.error(TAG, e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Returns null if this is not runnable on this platform.
     */
    public static List<VOPerformancePoint> createFromPerformancePoints(
            MediaCodecInfo.VideoCapabilities caps, int[/*@w,h*/][] probeList) {

        boolean canUseLevel29 = VOPerformancePoint.initPerformancePointApi();
        if (!canUseLevel29) {
            Logger.error(TAG, "createFromPerformancePoints: can't get level 29 apis");
            return null;
        }

        Object points[] = null;
        try {
            Object setContainer = MediaCodecInfo.VideoCapabilities.class
                    .getMethod("getSupportedPerformancePoints")
                    .invoke(caps);
            points = (Object[])
                    setContainer.getClass().getMethod("toArray").invoke(setContainer);

        } catch (Exception e) {
            Logger.error(TAG, "createFromPerformancePoints: can't get performance points");
        }

        if (points == null) {
            return null;
        }

        VOPerformancePoint previous = null;
        Vector solution = new Vector();



        for (int[] couple : probeList) {
            int width = couple[0];
            int height = couple[1];

            int lowFps = 0;
            int highFps = 24;

            // A null point from createPerformancePoint is treated as not covered, which ends the
            // doubling.
            while (VOPerformancePoint.anyPointCovers(
                    points,
                    VOPerformancePoint.createPerformancePoint(width, height, highFps))) {
                lowFps = highFps;
                highFps = highFps * 2;
            }

            while ((highFps - lowFps) > 1) {
                int candidateFps = (highFps + lowFps) / 2;

                if (anyPointCovers(points,
                        createPerformancePoint(width, height, candidateFps))) {
                    lowFps = candidateFps;
                } else {
                    highFps = candidateFps;
                }
            }

            // no frame rate supported at this size: larger sizes are not probed
            if (lowFps == 0) {
                break;
            }

            VOPerformancePoint point = new VOPerformancePoint(width, height, lowFps);

            if (previous != null) {
                if (point.getFrameRate() < previous.getFrameRate()) {
                    // the previous point has a higher frame rate at a lower size: keep it
                    solution.add(previous);
                }
            }
            previous = point;
        }

        if (previous != null) {
            // Add the last entry
            solution.add(previous);
        }

        return (solution.isEmpty()) ? null : solution;
    }


    /**
     * Requires initPerformancePointApi to have succeeded first, since the constructor is read from
     * a static field.
     */
    public static Object createPerformancePoint(int w, int h, int fps) {
        try {
            return VOPerformancePoint.PerformancePoint_ctor.newInstance(w, h, fps);
        } catch (Exception e) {
            // a null point is treated as not covered
            Logger.error(TAG, "createPerformancePoint: can't create"
                    + " MediaCodecInfo.VideoCapabilities.PerformancePoint instance");
            return null;
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equal only when the exact class and all three values match; hashCode is not overridden
        // to match.
        if (obj == null || (getClass().equals(obj.getClass()) == false)) {
            return false;
        }

        VOPerformancePoint other = (VOPerformancePoint) obj;

        return (m_width == other.m_width)
                && (m_height == other.m_height)
                && (m_frameRate == other.m_frameRate);
    }

    @Override
    public String toString() {
        return getClass().getName()
                + "(" + m_width
                + "x" + m_height
                + "@" + m_frameRate + ")";
    }

    // reflected API
    private static Class PerformancePoint_class;
    private static Constructor PerformancePoint_ctor;
    private static Method PerformancePoint_covers;


}
