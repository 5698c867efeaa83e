/*
 * Attaches a channel ordering to a SubFilter so a sort option carries both its id and how to apply
 * it.
 */
package tv.cybedex.tucano.common.model.live;

import java.util.Comparator;

/**
 * A sort option of the live filters: key is the sort id ("lcn_asc", "name_desc", ...), value the
 * label shown, and the comparator orders the channels.
 */
public class LiveChannelsComparator<T> extends SubFilter {
    /**
     * Transient, so serializing the option drops it and a deserialized copy returns null until
     * setComparator runs again.
     */
    private transient Comparator<T> comparator;

    public Comparator<T> getComparator() {
        return comparator;
    }

    public void setComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }
}
