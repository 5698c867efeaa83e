/*
 * Base track wrapping an arbitrary value; subclasses supply id, label and enabled flag.
 */
package app.player;

public abstract class Track2 {
    public Object value;

    public Track2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public abstract String getId();

    public abstract String getLabel();
    public abstract boolean isEnabled();
}
