/*
 * Describes one filter option for a live channel list as a display label, a value string and a
 * kind from FilterType. All fields stay mutable through setters after construction.
 */
package tv.cybedex.tucano.common.model.live;

public class LiveChannelFilter {
    private String label;
    private String value;
    private FilterType type;

    /**
     * Kinds of filter a LiveChannelFilter can stand for; the class itself does not branch on them.
     */
    public enum FilterType {
        CATEGORY,
        SORT,
        SEARCH,
        RESET,
        OTHER
    }

    public LiveChannelFilter(String labelCat, String value, FilterType type) {
        this.label = labelCat;
        this.value = value;
        this.type = type;
    }

    /**
     * Sets value to an empty string instead of null, so getValue on an object built here returns
     * "" until setValue changes it.
     */
    public LiveChannelFilter(String label, FilterType type) {
        this.label = label;
        this.value = "";
        this.type = type;
    }

    public String getLabel() {
        return this.label;
    }

    public FilterType getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(FilterType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
