/*
 * An immutable pair of public strings; neither is checked, so either may be null.
 */
package app.model;

/**
 * A settings row's label and the value shown beside it.
 */
public class DeviceInfo {

    public final String title;
    public final String value;

    public DeviceInfo(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
