/*
 * A full-screen dialog that cannot be cancelled and that lists a cast media item's audio tracks
 * and caption tracks in two radio groups, reporting each pick to a SelectionListener. newInstance
 * stores the active audio and caption ids in the arguments Bundle and keeps the listener and track
 * list in plain fields. onCreateView binds the views, reads the ids back and fills both groups
 * from the track list. It then registers this fragment as the handler for both groups. When
 * filling finds no active audio, or a caption id of 0, it chooses one through the listener,
 * preferring the language saved in PreferenceStore.
 */
package tv.cybedex.tucano.feature.chromecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.PreferenceStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

import base.BaseDialogFragment;

import tv.cybedex.tucano.common.view.TucanoRadioGroup;
import tv.clap.nc.R;

public class ChromeCastAudioNCaptionDialogFragment extends BaseDialogFragment implements TucanoRadioGroup.OnTrackSelectedListener {

    /**
     * Assigned by the generated ButterKnife binding in onCreateView and set back to null by
     * unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.audio_radio_group)
    TucanoRadioGroup audioRadioGroup;
    @BindView(R.id.caption_radio_group)
    TucanoRadioGroup captionRadioGroup;

    /**
     * These fields are set by newInstance and not saved in the arguments; populateTrackGroups
     * calls the listener without a null check.
     */
    public SelectionListener listener;
    /**
     * A value of -1 means no active audio track. For selectedCaptionId, 0 means no caption is
     * active, and 0 is also the id of the synthetic "Disabled" caption entry.
     */
    public long selectedAudioId;
    public long selectedCaptionId;
    public List tracks;
    public long[] selectedTrackIds;

    public Unbinder unbinder;

    public interface SelectionListener {

        void onDismissed();

        void onAudioSelected(long trackId);

        void onCaptionSelected(long trackId);

    }

    public static ChromeCastAudioNCaptionDialogFragment newInstance(long[] selectedTrackIds, List tracks, SelectionListener listener) {
        ChromeCastAudioNCaptionDialogFragment fragment = new ChromeCastAudioNCaptionDialogFragment();
        Bundle args = new Bundle();
        // The id array is read as [caption, audio] when it has two entries. For example, {7, 3}
        // gives caption 7 and audio 3, {3} gives caption 0 and audio 3, and {} or any longer array
        // gives caption 0 and audio -1.
        args.putSerializable("selected_caption", selectedTrackIds.length == 2 ? selectedTrackIds[0] : 0L);
        args.putSerializable("selected_audio", selectedTrackIds.length == 2 ? selectedTrackIds[1] : selectedTrackIds.length == 1 ? selectedTrackIds[0] : -1L);
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.tracks = tracks;
        fragment.selectedTrackIds = selectedTrackIds;
        return fragment;
    }

    /**
     * One handler serves both groups, and onTrackSelected tells them apart by the view id of the
     * group that fired.
     */
    private void bindRadioGroups() {
        audioRadioGroup.setOnSelectedTrackChangeListener(this);
        captionRadioGroup.setOnSelectedTrackChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_n_caption_dialog;
    }

    @Override
    public void fitDialogToScreen() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    // Returns the id of the stored audio track, or -1 when none matches
    public final int findAudioTrackIndex(List mediaTracks) {
        // The stored preference is a language, compared with each track's getLanguage; the first
        // audio track in list order with that language wins, and its id, cast to int, is returned.
        PreferenceStore preferences = PreferenceStore.getInstance(getContext());
        String selectedAudio = preferences.getScopedString("PROFILE_SELECTED_AUDIO_ID", "");
        for (MediaTrack track : (List<MediaTrack>) mediaTracks) {
            if (selectedAudio.equals(track.getLanguage()) && track.getType() == MediaTrack.TYPE_AUDIO) {
                return (int) track.getId();
            }
        }
        return -1;
    }

    // Returns the id of the stored caption track, or -1 when none matches
    public final int findCaptionTrackIndex(List mediaTracks) {
        // Uses the same language lookup as the audio case, but with the subtitle preference key
        // and text tracks.
        PreferenceStore preferences = PreferenceStore.getInstance(getContext());
        String selectedCaption = preferences.getScopedString("PROFILE_SELECTED_SUBTITLE_ID", "");
        for (MediaTrack track : (List<MediaTrack>) mediaTracks) {
            if (selectedCaption.equals(track.getLanguage()) && track.getType() == MediaTrack.TYPE_TEXT) {
                return (int) track.getId();
            }
        }
        return -1;
    }

    public final void populateTrackGroups(List tracks) {
        // Both the preference lookups and addRadioButtons need a Context, so a detached fragment
        // fills nothing.
        if (getContext() == null) return;
        List<MediaTrack> audios = new ArrayList<>();
        List<MediaTrack> captions = new ArrayList<>();

        // The synthetic entry is added first, so captions is never empty and captions.get(0) is
        // the id-0 "Disabled" choice.
        captions.add(new MediaTrack.Builder(0L, MediaTrack.TYPE_TEXT)
            .setName("Disabled")
            .build());

        // Tracks that are neither audio nor text are not shown in either group.
        for (int i = 0; i < tracks.size(); i++) {
            MediaTrack track = (MediaTrack) tracks.get(i);
            if (track.getType() == MediaTrack.TYPE_AUDIO) {
                audios.add(track);
            } else if (track.getType() == MediaTrack.TYPE_TEXT) {
                captions.add(track);
            }
        }

        // Both lookups scan the full mixed list, and the type check inside each one does the
        // filtering.
        int audioIndex = findAudioTrackIndex(tracks);
        int captionIndex = findCaptionTrackIndex(tracks);

        // Example: no audio is active, the audio tracks are [id 2 "fr", id 5 "en"] and "en" is
        // stored, so onAudioSelected(5) is called. If no track has the stored language,
        // onAudioSelected(2) is called instead.
        if (selectedAudioId == -1 && audios.size() > 0) {
            listener.onAudioSelected(audioIndex == -1 ? audios.get(0).getId() : audioIndex);
        }

        // Because of the "Disabled" entry the size check always passes, and when no caption
        // language matches, onCaptionSelected(0) is sent.
        if (selectedCaptionId == 0 && captions.size() > 0) {
            listener.onCaptionSelected(captionIndex == -1 ? captions.get(0).getId() : captionIndex);
        }

        // The preselected value passed here is the id matched from preferences, or -1, not
        // selectedAudioId or selectedCaptionId.
        audioRadioGroup.addRadioButtons(getContext(), audios, audioIndex);
        captionRadioGroup.addRadioButtons(getContext(), captions, captionIndex);
    }

    @Override
    public void onTrackSelected(View trackGroup, long selectedTrackId) {
        switch (trackGroup.getId()) {
            case R.id.audio_radio_group:
                listener.onAudioSelected(selectedTrackId);
                break;
            case R.id.caption_radio_group:
                listener.onCaptionSelected(selectedTrackId);
                break;
        }

    }

    @Override
    public void dismiss() {
        // The listener is told before the dialog closes; the close button also reaches this method
        // through onClose.
        if (listener != null) listener.onDismissed();
        super.dismiss();
    }

    @OnClick(R.id.btn_close)
    public void onClose(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_n_caption_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The ids must be read before populateTrackGroups, which compares them with -1 and 0; each
        // was stored as a boxed Long by newInstance.
        selectedAudioId = (Long) getArguments().getSerializable("selected_audio");
        selectedCaptionId = (Long) getArguments().getSerializable("selected_caption");
        if (tracks != null) populateTrackGroups(tracks);
        // The handlers are attached only after both groups have been filled.
        bindRadioGroups();
        // Back presses and outside touches do not close the dialog, so the close button is the
        // path that leads to onDismissed.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // A second unbind on the generated binding throws, so the field is cleared after use and
        // checked for null first.
        if (unbinder != null) unbinder.unbind();

        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
