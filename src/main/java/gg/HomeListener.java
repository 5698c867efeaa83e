/*
 * setProgressBarVisible takes true to show the progress bar and false to hide it.
 */
package gg;

/**
 * The screen that shows the home screen's loading state.
 */
public interface HomeListener {
    void setProgressBarVisible(boolean visible);
}
