/*
 * Extends Collapsible, so the same screen object also serves where a Collapsible is expected.
 */
package playback;

import app.cast.Collapsible;

/**
 * What a live player page asks of the screen around it: the snapshot overlay, the audio and
 * caption sheet, the more-actions sheet and the cast remote.
 */
public interface PlaybackView extends Collapsible {
    void attachOverlay();

    void detachOverlay();

    void showEpgPanel(int index);

    void openPanel();
}
