/*
 * Only onAudioSubtitleSelected carries the chosen menu id; every other action has its own
 * argument-free callback.
 */
package app.listener;

/**
 * The VOD player screen, told which action of its "more" menu was chosen.
 */
public interface VodActionListener {
    void onAudioSubtitleSelected(int menuId);

    void onPictureSelected();

    void onChromecastSelected();

    void onVodAction();
}
