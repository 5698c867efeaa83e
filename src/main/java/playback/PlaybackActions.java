/*
 * Extends MoreActionListener, whose onMoreActionSelected(int) has this one's signature, so a
 * single method implements both; onTrackSelected receives the platform's Track itself.
 */
package playback;

import co.belnetra.platform.Track;

import playercontrol.MoreActionListener;

/** What the player screen's controls ask of it. */
public interface PlaybackActions extends MoreActionListener {
    void onCloseRequested();

    void onDisclaimerRequested();

    void onTokenErrorRequested(int errorMessageId);

    void onTrackSelected(Track track);

    /** Closes the more-actions sheet. */
    void hideMoreActions();

    /** A row of the more-actions sheet was chosen. */
    void onMoreActionSelected(int position);
}
