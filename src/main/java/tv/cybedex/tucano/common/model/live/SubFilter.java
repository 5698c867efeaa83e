/*
 * Holds a filter group's id, label and channel count, and is Serializable so it can be put into a
 * Bundle or Intent.
 */
package tv.cybedex.tucano.common.model.live;

import java.io.Serializable;

/**
 * One channel group of the live filters: key is the group's id ("All", "Favourites" or a tag),
 * value the label shown, size the number of channels in it.
 */
public class SubFilter implements Serializable {
    private String key;
    private String value;
    private int size;

    /**
     * Leaves key and value null and size zero until the setters run.
     */
    public SubFilter() {
    }

    /**
     * Uses the key as its own label: new SubFilter("All") has key and value "All".
     */
    public SubFilter(String key) {
        this(key, key);
    }

    public SubFilter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Returns the label, so adapters that call toString display value, not key.
        return value;
    }
}
