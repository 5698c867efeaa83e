/*
 * A full-screen dialog that remote-controls media on a Cast receiver through the current
 * CastSession's RemoteMediaClient. onViewCreated takes the session, binds the ChromecastViewModel
 * to the layout and installs the button, seek bar and player listeners. Receiver status and
 * progress updates are pushed into the model, and its LiveData observers redraw the controls,
 * close the dialog and load new media on the receiver. The session listener is active only between
 * onResume and onPause. The audio/caption button opens ChromeCastAudioNCaptionDialogFragment,
 * applies each pick to the receiver and saves the picked language in PreferenceStore.
 */
package tv.cybedex.tucano.feature.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import app.PreferenceStore;
import app.ViewUtils2;

import app.databinding.AbstractPlayerControlsBinding;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import mvvm.BaseViewModelDialogFragment;

import time.TimeFormat;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.clap.nc.R;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import app.cast.CastItem;

import app.livetv.ChromecastViewModel;
import app.livetv.LiveTvViewModelFactory;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class ChromeCastFragment extends BaseViewModelDialogFragment<ChromecastViewModel, LiveTvViewModelFactory> implements View.OnClickListener {

    /**
     * Set in onViewCreated and onResume, and again when a session starts or resumes. The seek bar,
     * restart, forward, rewind and audio/caption handlers call it without a null check, so they
     * need a session while the controls are shown.
     */
    public CastSession currentSession;
    public int placeholderPosterRes = R.mipmap.placeholder_poster;
    /**
     * Registered on the remote client in setupListeners and unregistered in onDestroy.
     */
    public RemoteMediaClient.Callback playerCallback;
    /**
     * Created only for media that is not live, so it stays null for live streams; onDestroy checks
     * it before removing it.
     */
    private RemoteMediaClient.ProgressListener progressListener;
    public AbstractPlayerControlsBinding binding;
    /**
     * Kept so that onDestroyView can close the audio/caption dialog.
     */
    public androidx.fragment.app.DialogFragment subtitleDialog;
    public LiveTvViewModelFactory viewModel;

    public static ChromeCastFragment newInstance() {
        return new ChromeCastFragment();
    }

    /**
     * Builds a snapshot from the receiver: media info, device name, playing flag and stream
     * duration.
     */
    private void loadCurrentMedia() {
        if (currentSession != null && currentSession.getRemoteMediaClient() != null) {
            model.onMediaLoaded(new CastItem(currentSession.getRemoteMediaClient().getMediaInfo(), currentSession.getCastDevice().getFriendlyName(), currentSession.getRemoteMediaClient().isPlaying(), currentSession.getRemoteMediaClient().getStreamDuration()));
        }
    }

    @Override
    public void setupListeners() {
        binding.reduceButton.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.subtitlesButton.setOnClickListener(this);
        // Playing flag and player state are pushed on every status update. The media item is
        // refreshed only when a MediaStatus exists.
        playerCallback = new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                super.onStatusUpdated();
                model.setPlaying(currentSession.getRemoteMediaClient().isPlaying());
                model.setPlayerState(currentSession.getRemoteMediaClient().getMediaStatus());
                if (currentSession.getRemoteMediaClient().getMediaStatus() != null) {
                    model.onMediaLoaded(new CastItem(
                        currentSession.getRemoteMediaClient().getMediaInfo(),
                        currentSession.getCastDevice().getFriendlyName(),
                        currentSession.getRemoteMediaClient().isPlaying(),
                        currentSession.getRemoteMediaClient().getStreamDuration()));
                }
            }
        };
        if (currentSession != null && currentSession.getRemoteMediaClient() != null) {
            currentSession.getRemoteMediaClient().registerCallback(playerCallback);
            // Live streams get no progress listener, so the model's position is not updated for
            // them. Other streams report their position every 500 ms.
            if (currentSession.getRemoteMediaClient().getMediaInfo() != null && currentSession.getRemoteMediaClient().getMediaInfo().getStreamType() != MediaInfo.STREAM_TYPE_LIVE) {
                progressListener = (progress, duration) -> {
                    this.onSeekProgress(progress, duration);
                };
                currentSession.getRemoteMediaClient().addProgressListener(progressListener, 500);
            }
        }

        binding.restartButton.setOnClickListener(view -> onRestartClick(view));
        binding.forwardButton.setOnClickListener(view -> onForwardClick(view));
        binding.rewindButton.setOnClickListener(view -> onRewindClick(view));

        // Seeking happens only when the thumb is released. The bar runs 0 to 100, so a value of 40
        // on a 3,600,000 ms stream seeks to 40 × 3,600,000 / 100 = 1,440,000 ms. Multiplying
        // before dividing in long arithmetic keeps this exact.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(currentSession.getRemoteMediaClient(), seekBar.getProgress() * currentSession.getRemoteMediaClient().getStreamDuration() / 100L);

            }
        });
        binding.previousButton.setOnClickListener(view -> onPreviousClick(view));
        binding.nextButton.setOnClickListener(view -> onNextClick(view));

    }

    @Override
    public LiveTvViewModelFactory getViewModel() {
        return viewModel;
    }

    /**
     * Only the position is kept; forward and rewind read it back through model.getPosition.
     */
    public final void onSeekProgress(long position, long duration) {
        model.setPosition(position);
    }

    public final void onRestartClick(View view) {
        if (currentSession.getRemoteMediaClient() != null) {
            currentSession.getRemoteMediaClient().seek(new MediaSeekOptions.Builder().setPosition(0).build());
        }
    }

    public final void onForwardClick(View view) {
        // Jumps are 15,000 ms from the last reported position: 60,000 becomes 75,000. The result
        // is passed on unclamped, so rewinding from 5,000 asks for -10,000.
        seekTo(currentSession.getRemoteMediaClient(), model.getPosition() + 15 * 1000);
    }

    public final void onRewindClick(View view) {
        seekTo(currentSession.getRemoteMediaClient(), model.getPosition() - 15 * 1000);
    }

    public final void onPreviousClick(View view) {
        model.selectPreviousChannel();
    }

    public final void onNextClick(View view) {
        model.selectNextChannel();
    }

    public final void updateProgress(Long progress) {
        // A value of -1 means there is no time to show: the label is cleared and the bar is set to
        // 95.
        if (progress == -1) {
            binding.timeText.setText("");
            binding.seekBar.setProgress(95);
        } else {
            binding.timeText.setText(TimeFormat.formatClock(progress));
            // A duration of 0 is replaced by 1 to avoid dividing by zero. Example: 30,000 ms into
            // a 120,000 ms stream gives (30,000 / 120,000) × 100 = 25.
            float max = model.getDuration() == 0 ? 1 : model.getDuration();
            binding.seekBar.setProgress((int) ((progress / max) * 100));
        }
    }

    public final void updatePlayState(Boolean playing) {
        // The drawable shows the action a tap would take: pause while playing, play while paused.
        // The value is then written back to the model.
        binding.playPauseButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), playing ? R.mipmap.pause_default : R.mipmap.play_default, getContext().getTheme()));
        model.setPlaying(playing);
    }

    private void dismissWhenFinished(Boolean finished) {
        // Observed on the model's media-available value, so the dialog closes whenever that value
        // becomes true.
        if (finished) {
            dismiss();
        }
    }

    /**
     * Does nothing without a session or remote client. Otherwise it loads the media with autoplay
     * and sends the item's JSON form as custom data.
     */
    public final void sendMediaInfo(TucanoMediaInfo mediaInfo) {
        if (currentSession == null) return;
        RemoteMediaClient remoteMediaClient = currentSession.getRemoteMediaClient();
        if (remoteMediaClient == null) return;
        remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo.getMediaInfo()).setAutoplay(true).setCustomData(mediaInfo.toJson()).build());
    }

    public final void onSessionStatusChanged(MediaStatus remoteMediaStatus) {
        if (remoteMediaStatus == null) return;
        // Player state 1 is MediaStatus.PLAYER_STATE_IDLE, so the controls close when the receiver
        // has nothing playing.
        if (remoteMediaStatus.getPlayerState() == 1) {
            dismiss();
        }
    }

    public final void updateLoading(Boolean loading) {
        ViewUtils2.setVisible(binding.loadingView, loading);
    }

    public final void updateStreamType(String type) {
        // Only the exact string "LIVE" counts as live, and any other value gets the on-demand
        // layout.
        boolean isLive = type.equals("LIVE");
        binding.seekBar.setEnabled(!isLive);
        ViewUtils2.setVisible(binding.liveLabel, isLive);
        ViewUtils2.setVisible(binding.vodLabel, !isLive);
        // For live streams, seeking and play/pause are disabled. The restart button is only dimmed
        // here; its enabled state is not changed.
        binding.seekBar.setThumb(getResources().getDrawable(isLive ? R.mipmap.cursor_live_default : R.drawable.cursor_vod_default));
        binding.playPauseButton.setEnabled(!isLive);
        binding.playPauseButton.setAlpha(isLive ? .3f : 1f);
        binding.restartButton.setAlpha(isLive ? .3f : 1f);
    }

    /**
     * Does nothing when there is no remote client; the position is in milliseconds.
     */
    public final void seekTo(RemoteMediaClient remoteMediaClient, long progress) {
        if (remoteMediaClient != null) {
            remoteMediaClient.seek(new MediaSeekOptions.Builder()
                .setPosition(progress)
                .build());
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chromecast_view;
    }


    /**
     * Forwards every session event to a method on the fragment. It is added in onResume and
     * removed in onPause, so events that arrive while paused are not seen.
     */
    public SessionManagerListener<CastSession> sessionCallback = new SessionManagerListener<CastSession>() {

        @Override
        public void onSessionStarted(CastSession session, String sessionID) {
            ChromeCastFragment.this.onSessionStarted(session, sessionID);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            ChromeCastFragment.this.onSessionResumed(session, wasSuspended);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            ChromeCastFragment.this.onSessionEnded(session, error);
        }

        @Override
        public void onSessionEnding(CastSession session) {
            ChromeCastFragment.this.onSessionEnding(session);
        }

        @Override
        public void onSessionStarting(CastSession session) {
            ChromeCastFragment.this.onSessionStarting(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            ChromeCastFragment.this.onSessionStartFailed(session, error);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            ChromeCastFragment.this.onSessionSuspended(session, reason);
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionID) {
            ChromeCastFragment.this.onSessionResuming(session, sessionID);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            ChromeCastFragment.this.onSessionResumeFailed(session, error);
        }
    };

    /**
     * Of these handlers, only start, resume and end do anything; the rest are empty.
     */
    void onSessionStartFailed(CastSession session, int errorCode) {
    }

    void onSessionStarted(CastSession session, String sessionId) {
        currentSession = session;
    }

    void onSessionResumed(CastSession session, boolean wasSuspended) {
        currentSession = session;
    }

    /**
     * The session is gone, so the dialog closes.
     */
    void onSessionEnded(CastSession session, int error) {
        dismiss();
    }

    void onSessionResuming(CastSession session, String sessionId) {
    }

    void onSessionSuspended(CastSession session, int reason) {
    }

    void onSessionStarting(CastSession session) {
    }

    void onSessionResumeFailed(CastSession session, int reason) {
    }

    void onSessionEnding(CastSession session) {
    }

    @Override
    public void fitDialogToScreen() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public Class getViewModelClass() {
        return ChromecastViewModel.class;
    }

    public void initCastSession() {
        // Runs in onViewCreated before setupListeners, so callbacks are registered on the client
        // of whichever session is current at that moment.
        currentSession = CastContext.getSharedInstance(getContext()).getSessionManager().getCurrentCastSession();
    }

    @Override
    public void observeViewModel() {
        // Each LiveData is observed with the fragment itself as lifecycle owner.
        model.getMediaAvailable().observe(this, this::dismissWhenFinished);
        model.getPlaying().observe(this, this::updatePlayState);
        model.getElapsedTime().observe(this, this::updateProgress);
        model.getStreamType().observe(this, this::updateStreamType);
        model.getPlayerState().observe(this, this::onSessionStatusChanged);
        model.getLoading().observe(this, this::updateLoading);
        model.getMediaInfo().observe(this, this::sendMediaInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chromecast_view_btn_reduce: {
                // Only closes the dialog; nothing is sent to the receiver.
                dismiss();
                break;
            }

            case R.id.chromecast_view_subtitles_button: {
                RemoteMediaClient remoteMediaClient = currentSession.getRemoteMediaClient();
                // The audio/caption dialog is opened only when the receiver reports a status with
                // active track ids.
                if (remoteMediaClient == null || remoteMediaClient.getMediaStatus() == null || remoteMediaClient.getMediaStatus().getActiveTrackIds() == null)
                    return;
                // Passes the model's active ids, which the dialog reads as [caption, audio] when
                // there are two. The track list comes from the receiver's current MediaStatus.
                subtitleDialog = ChromeCastAudioNCaptionDialogFragment.newInstance(model.getActiveTrackIds(), remoteMediaClient.getMediaStatus().getMediaInfo().getMediaTracks(), new ChromeCastAudioNCaptionDialogFragment.SelectionListener() {
                    @Override
                    public void onDismissed() {

                    }

                    @Override
                    public void onAudioSelected(long trackId) {
                        MediaTrack tempTrack = null;
                        // Finds the picked track among the current media tracks so that its
                        // language can be remembered for later sessions. If no track has that id,
                        // an empty string is stored.
                        if (remoteMediaClient.getMediaInfo() != null && remoteMediaClient.getMediaInfo().getMediaTracks() != null) {
                            for (MediaTrack track : remoteMediaClient.getMediaInfo().getMediaTracks()) {
                                if (track.getId() == trackId) {
                                    tempTrack = track;
                                    break;
                                }
                            }
                            PreferenceStore.getInstance(getContext()).putScopedString("PROFILE_SELECTED_AUDIO_ID", tempTrack != null ? tempTrack.getLanguage() : "");
                        }
                        // The model updates its id list, and the whole list is sent again because
                        // setActiveMediaTracks replaces the receiver's full set of active tracks.
                        model.setAudioTrackId(trackId);
                        remoteMediaClient.setActiveMediaTracks(model.getActiveTrackIds());
                    }

                    @Override
                    public void onCaptionSelected(long trackId) {
                        MediaTrack tempTrack = null;
                        if (remoteMediaClient.getMediaInfo() != null && remoteMediaClient.getMediaInfo().getMediaTracks() != null) {
                            for (MediaTrack track : remoteMediaClient.getMediaInfo().getMediaTracks()) {
                                if (track.getId() == trackId) {
                                    tempTrack = track;
                                    break;
                                }
                            }
                            PreferenceStore.getInstance(getContext()).putScopedString("PROFILE_SELECTED_SUBTITLE_ID", tempTrack != null ? tempTrack.getLanguage() : "");
                        }
                        // Works the same way as the audio case, using the subtitle preference key
                        // and the caption id in the model.
                        model.setCaptionTrackId(trackId);
                        remoteMediaClient.setActiveMediaTracks(model.getActiveTrackIds());
                    }
                });
                // The dialog goes into the activity's fragment manager, not this fragment's child
                // manager, so it is not closed with this fragment. onDestroyView handles that.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                subtitleDialog.show(ft, "audioNSubDialog");
                break;
            }

            case R.id.chromecast_view_play_pause_button: {

                if (currentSession != null && currentSession.getRemoteMediaClient() != null) {
                    currentSession.getRemoteMediaClient().togglePlayback();
                }

                break;
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is not used; the returned view comes from the data-binding
        // inflation below.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chromecast_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cleans up on the client of the session that is current at destroy time. The progress
        // listener is removed only if one was created.
        if (currentSession != null && currentSession.getRemoteMediaClient() != null) {
            currentSession.getRemoteMediaClient().unregisterCallback(playerCallback);
            if (progressListener != null) {
                currentSession.getRemoteMediaClient().removeProgressListener(progressListener);
            }
        }
        progressListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The child dialog holds a listener that uses this fragment's session and model, so it is
        // closed with the view, also when the screen has already saved its state (it is stopping).
        if (subtitleDialog != null) {
            subtitleDialog.dismissAllowingStateLoss();
            subtitleDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Removed here and added again in onResume, so a paused dialog does not react to session
        // changes.
        CastContext.getSharedInstance(requireContext()).getSessionManager().removeSessionManagerListener(sessionCallback, CastSession.class);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CastContext.getSharedInstance(requireContext()).getSessionManager().addSessionManagerListener(sessionCallback, CastSession.class);
        // The current session is read again on each resume. If none exists, there is nothing to
        // control and the dialog closes.
        currentSession = CastContext.getSharedInstance(requireContext()).getSessionManager().getCurrentCastSession();
        if (currentSession != null) {
            loadCurrentMedia();
        } else {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Steps run in order: session first, then the model is bound to the layout, then listeners
        // that need both, then the media route button.
        super.onViewCreated(view, savedInstanceState);
        initCastSession();
        binding.setModel(model);
        setupListeners();
        CastButtonFactory.setUpMediaRouteButton(getActivity(), binding.mediaRouteButton);
    }
}
