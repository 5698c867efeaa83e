/*
 * Receives named samples of four kinds: booleans, counts, and linear or exponential values with
 * bucket bounds.
 */
package metrics;

public interface HistogramSink {
    void addBoolean(String name, boolean value);

    void addCount(String name, int value);

    void addExponential(String name, int value, int min, int max, int bucketCount);

    void addLinear(String name, int value, int min, int max, int bucketCount);
}
