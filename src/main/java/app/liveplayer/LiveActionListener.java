/*
 * One callback per live action; only showAudioSubtitles receives an item id, the others take no
 * arguments.
 */
package app.liveplayer;

/**
 * Receives the live player's actions that LiveActions.dispatch forwards.
 */
public interface LiveActionListener {
    void handleSpecial();

    void toggleFavourite();

    void showAudioSubtitles(int itemId);

    void showPicture();

    void openChromecast();
}
