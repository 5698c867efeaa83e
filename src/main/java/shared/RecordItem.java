/*
 * Carries two untyped values fixed at construction, so each reader casts getFirst and getSecond
 * back to whatever the producer put in.
 */
package shared;

/**
 * Two values about a recording handed from the details view model to its screen, such as the
 * state icon and its label, or the status and the record id.
 */
public class RecordItem {
    private final Object first;
    private final Object second;

    public RecordItem(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
