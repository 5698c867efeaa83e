/*
 * Records a boolean sample by name through the shared registry sink.
 */
package metrics;

public abstract class MetricsKt {
    public static void recordBoolean(String histogramName, boolean value) {
        MetricsRegistry.getInstance().addBoolean(histogramName, value);
    }
}
