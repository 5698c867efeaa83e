/*
 * Empty final class; its only behavior is a fixed toString with no fields.
 */
package co.belnetra.platform;

@SuppressWarnings({"RedundantIfStatement", "unused", "WeakerAccess"})
public final class AnalyticsPlaceholder {

    @Override
    public String toString() {
        return "AnalyticsPlaceholder{" +
                "}";
    }
}
