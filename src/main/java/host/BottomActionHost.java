/*
 * onOptionsShown and onOptionsHidden bracket a sheet's visibility; onBottomActionsDismissed
 * reports that the bottom actions were closed.
 */
package host;

/**
 * A screen that shows option sheets from the bottom and hides its own controls meanwhile.
 */
public interface BottomActionHost {
    void onBottomActionsDismissed();

    void onOptionsShown();

    void onOptionsHidden();
}
