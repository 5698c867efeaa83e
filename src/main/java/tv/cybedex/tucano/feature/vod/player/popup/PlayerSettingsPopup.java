/*
 * Builds the player's audio and subtitle radio lists each time show runs and reports the user's
 * picks to a SettingSelectedCallback. Each radio button's view id is its row number, which the
 * code turns back into a track index. Audio ids equal the track index, while subtitle ids are
 * shifted by one to make room for the off row. Only one window exists at a time: show closes the
 * previous one, and dismiss drops it.
 */
package tv.cybedex.tucano.feature.vod.player.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import app.player.Track2;
import tv.clap.nc.R;

/**
 * The VOD player's audio and subtitle choice: one radio list per kind, anchored to the settings
 * button. Subtitles start with an "off" row.
 */
public class PlayerSettingsPopup {

    /** The player screen that applies and remembers the choice. */
    public interface SettingSelectedCallback {
        /** Zero-based audio track index. */
        void selectAudio(int index);

        /** Zero-based subtitle track index, or -1 for none. */
        void selectSubtitle(int index);

        int getSelectedAudioIndex();

        /** One-based subtitle index, -1 when subtitles are off. */
        int getSelectedSubtitleIndex();

        List getAudioTracks();

        List getSubtitleTracks();
    }

    private final SettingSelectedCallback callback;
    /**
     * Null whenever no popup is open.
     */
    private PopupWindow popupWindow;

    public PlayerSettingsPopup(SettingSelectedCallback callback) {
        this.callback = callback;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(View anchor, LayoutInflater inflater, List<Track2> audioTracks, List<Track2> subtitleTracks) {
        // Closing any open popup first keeps two from stacking when show is called again.
        dismiss();
        View content = inflater.inflate(R.layout.popup_player_settings, null);
        RadioGroup audioGroup = content.findViewById(R.id.player_settings_audio);
        RadioGroup subtitleGroup = content.findViewById(R.id.player_settings_subtitles);

        for (int i = 0; i < audioTracks.size(); i++) {
            // Button id i is the audio index that is later passed back to selectAudio.
            audioGroup.addView(button(inflater, i, label(audioTracks.get(i))));
        }
        // The current choice is checked before the listener is set, so showing it does not call
        // selectAudio.
        audioGroup.check(callback.getSelectedAudioIndex());
        audioGroup.setOnCheckedChangeListener((group, checkedId) -> callback.selectAudio(checkedId));

        // Row id 0 is the off row, and subtitle track i gets id i + 1.
        subtitleGroup.addView(button(inflater, 0, inflater.getContext().getString(R.string.player_settings_subtitles_off)));
        for (int i = 0; i < subtitleTracks.size(); i++) {
            subtitleGroup.addView(button(inflater, i + 1, label(subtitleTracks.get(i))));
        }
        // An index of -1 (off) becomes row 0, and a one-based index of 2 checks the second track.
        subtitleGroup.check(Math.max(0, callback.getSelectedSubtitleIndex()));
        // The row id is converted back to zero-based: row 2 gives selectSubtitle(1), and the off
        // row gives -1.
        subtitleGroup.setOnCheckedChangeListener((group, checkedId) -> callback.selectSubtitle(checkedId - 1));

        // The window is focusable, so it takes focus while it is open.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private static RadioButton button(LayoutInflater inflater, int id, String text) {
        RadioButton button = new RadioButton(inflater.getContext());
        button.setId(id);
        button.setText(text);
        return button;
    }

    private static String label(Track2 track) {
        String label = track.getLabel();
        // A null, empty or "unknown" label falls back to the track id, so every row has text.
        return label == null || label.isEmpty() || "unknown".equals(label) ? track.getId() : label;
    }
}
