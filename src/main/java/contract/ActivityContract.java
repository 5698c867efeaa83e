/*
 * Declares what a hosting activity does for its screens: show or hide progress, and take the
 * screen's busy state.
 */
package contract;

/**
 * What a screen's fragment asks of the activity that hosts it: the progress indicator, and the
 * state the fragment reports (true while it is busy with its content).
 */
public interface ActivityContract {
    void setProgressVisible(boolean visible);

    void updateState(Boolean state);

    /** Other names of {@link #setProgressVisible} that screens call with the loading state. */
    default void showProgress(Boolean visible) {
        // A null value hides the indicator, since only TRUE shows it.
        setProgressVisible(Boolean.TRUE.equals(visible));
    }

    default void showLoading(Boolean visible) {
        showProgress(visible);
    }
}
