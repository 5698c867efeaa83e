/*
 * Holds one process-wide HistogramBuffer, created at class load and returned by getInstance as a
 * HistogramSink.
 */
package metrics;

public abstract class MetricsRegistry {
    public static HistogramBuffer singleton = new HistogramBuffer();
    public static boolean stopsPlaybackWhenAds = true;

    public static HistogramSink getInstance() {
        return singleton;
    }
}
