/*
 * Callback set for player position, state, index, readiness and completion events.
 */
package app.player;

public interface PlayerListener {
    void onPositionChanged(long currentPosition, long position, boolean playing);
    void onStateChanged(int state);
    void onIndexChanged(int index);
    void onReady();
    void onCompleted();
}
