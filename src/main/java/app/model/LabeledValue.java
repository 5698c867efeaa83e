/*
 * An immutable pair read through getters. It has no equals of its own, so two instances with the
 * same value and label compare by reference.
 */
package app.model;

/**
 * An id with the label it is shown under, such as a category to open and its title.
 */
public class LabeledValue {
    private final long value;
    private final String label;

    public LabeledValue(long value, String label) {
        this.value = value;
        this.label = label;
    }

    public long getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
