/*
 * Builds a bottom sheet with two radio groups, one for audio tracks and one for caption tracks
 * plus a "none" choice, from the track lists and selected indexes that the listener exposes. The
 * constructor must store the listener before populating, because population reads the tracks
 * through the listener cast to PlayerOptionsHandler. One checked-change callback sends each
 * group's choice back to the handler, turning caption button ids into track indexes.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import applog.Logger;
import co.belnetra.platform.Track;
import playercontrol.PlayerOptionsHandler;
import playercontrol.PlayerOptionsListener;
import tv.clap.nc.R;
import app.LanguageCodes;

public class AudioCaptionBottomSheet extends BottomSheetController implements
    RadioGroup.OnCheckedChangeListener {
    public View view;
    public RadioGroup audioGroup;
    public RadioGroup captionGroup;

    public AudioCaptionBottomSheet(View view, PlayerOptionsListener listener) {
        super(view);
        this.view = view;
        // This is set before populateOptions, which reads the tracks and selected indexes from the
        // listener.
        setListener(listener);
        audioGroup = view.findViewById(R.id.bottom_sheet_audio_options);
        captionGroup = view.findViewById(R.id.bottom_sheet_caption_options);

        populateOptions(view.getContext());
        // Listeners are registered after the groups are filled, so pre-checking the active buttons
        // during population does not reach the handler as a user selection.
        registerListeners();
    }

    public final void populateOptions(Context context) {
        populateAudioOptions(context);
        populateCaptionOptions(context);
    }

    public final void onAudioSelected(int checkedId) {
        if (listener == null) return;
        ((PlayerOptionsHandler)listener).selectAudioTrack(checkedId);
    }

    public final void onCaptionSelected(int checkedId) {
        // Caption button ids are one higher than track indexes because "none" takes id 0, so id 0
        // becomes -1 and id 1 becomes track 0.
        Logger.d("manageCaptionCheckItem checkedId %s", checkedId-1);
        if (listener == null) return;
        ((PlayerOptionsHandler)listener).selectCaptionTrack(checkedId-1);
    }

    public final void populateAudioOptions(Context context) {
        // Old buttons are removed so that populating again does not duplicate entries.
        audioGroup.removeAllViews();
        final int activeAudioIndex = ((PlayerOptionsHandler)listener).getSelectedAudioIndex();

        if (((PlayerOptionsHandler)listener).getAudioTracks().size() > 0) {
            int i = 0;
            for(Track audioTrack : ((PlayerOptionsHandler)listener).getAudioTracks()) {
                AppCompatRadioButton button = new AppCompatRadioButton(context);
                button.setText(LanguageCodes.label(this.view.getContext(), audioTrack.getLanguage(), "audio", (i+1)));
                // The button id is the track's list position, and onAudioSelected passes it on
                // unchanged as the track index; for example, the third track gets id 2.
                button.setId(i);
                audioGroup.addView(button);
                if (activeAudioIndex == i) button.setChecked(true);
                i++;
            }
        }
    }

    public final void populateCaptionOptions(Context context) {
        captionGroup.removeAllViews();
        final int activeCaptionIndex = ((PlayerOptionsHandler)listener).getSelectedCaptionIndex();

        AppCompatRadioButton button = new AppCompatRadioButton(context);
        button.setText(this.view.getContext().getString(R.string.none));
        // The "none" entry takes id 0 and is pre-checked when the handler reports -1 as the
        // selected caption index.
        button.setId(0);
        captionGroup.addView(button);
        if (activeCaptionIndex == -1) button.setChecked(true);

        if (((PlayerOptionsHandler)listener).getCaptionTracks().size() > 0) {
            int i = 0;
            for(Track captionTrack : ((PlayerOptionsHandler)listener).getCaptionTracks()) {
                button = new AppCompatRadioButton(context);
                button.setText(LanguageCodes.label(this.view.getContext(), captionTrack.getLanguage(), "caption", (i+1)));
                // Caption tracks take ids 1 to n, one past their list position.
                button.setId(i+1);
                captionGroup.addView(button);
                if (activeCaptionIndex == i+1) button.setChecked(true);
                i++;
            }
        }
    }

    public final void registerListeners() {
        audioGroup.setOnCheckedChangeListener(this);
        captionGroup.setOnCheckedChangeListener(this);
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dispatches by the layout id of the group that fired; any other group is ignored.
        switch (group.getId()) {
            case R.id.bottom_sheet_audio_options:
                onAudioSelected(checkedId); break;
            case R.id.bottom_sheet_caption_options:
                onCaptionSelected(checkedId); break;
            default:
        }
    }
}
