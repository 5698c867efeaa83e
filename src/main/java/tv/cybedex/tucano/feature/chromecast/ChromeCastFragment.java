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

import c0.g_2;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import mvvm.BaseViewModelDialogFragment;

import time.TimeFormat;

import t4.j_2;
import t4.o_2;
import t4.p_2;

import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.clap.nc.R;

import u4.b_2;
import u4.e_2;
import u4.r_2;
import u4.t_2;

import app.cast.CastItem;

import app.livetv.ChromecastViewModel;
import app.livetv.LiveTvViewModelFactory;

import cast.media.i_2;

public class ChromeCastFragment extends BaseViewModelDialogFragment<ChromecastViewModel, LiveTvViewModelFactory> implements View.OnClickListener {

    public e_2 currentSession;
    public int placeholderPosterRes = R.mipmap.placeholder_poster;
    public i_2.a_2 playerCallback;
    public AbstractPlayerControlsBinding binding;
    public androidx.fragment.app.DialogFragment subtitleDialog;
    public LiveTvViewModelFactory viewModel;

    public static ChromeCastFragment newInstance() {
        return new ChromeCastFragment();
    }

    /**
     * Rebuilds the cast item from the live remote client; does nothing when there is no session or
     * client.
     */
    private void loadCurrentMedia() {
        if (currentSession != null && currentSession.r() != null) {
            model.setCastItem(new CastItem(currentSession.r().j(), currentSession.q().U(), currentSession.r().t(), currentSession.r().n()));
        }
    }

    private void setupListeners() {
        binding.reduceButton.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.subtitlesButton.setOnClickListener(this);
        // Keeps stream position and status in sync on each status update; the cast item is only
        // rebuilt when a media status exists.
        playerCallback = new i_2.a_2() {
            @Override
            public void g() {
                super.g();
                super.g();
                model.setStreamPosition(currentSession.r().t());
                model.setMediaStatus(currentSession.r().k());
                if (currentSession.r().k() != null) {
                    model.setCastItem(new CastItem(
                        currentSession.r().j(),
                        currentSession.q().U(),
                        currentSession.r().t(),
                        currentSession.r().n()));
                }
            }
        };
        if (currentSession != null && currentSession.r() != null) {
            currentSession.r().C(playerCallback);
            // Progress polling every 500 ms is only registered for non-live streams; live streams
            // get no position updates from here.
            if (currentSession.r().j().l0() != MediaInfo.STREAM_TYPE_LIVE) {
                currentSession.r().c((progress, duration) -> {
                    this.onSeekProgress(progress, duration);
                }, 500);
            }
        }

        binding.restartButton.setOnClickListener(view -> onRestartClick(view));
        binding.forwardButton.setOnClickListener(view -> onForwardClick(view));
        binding.rewindButton.setOnClickListener(view -> onRewindClick(view));

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar holds 0..100, so the target is a share of duration. Example:
                // progress 40 of a 3,600,000 ms stream seeks to 1,440,000 ms. Multiplying first
                // keeps long division exact.
                seekTo(currentSession.r(), seekBar.getProgress() * currentSession.r().n() / 100L);

            }
        });
        binding.previousButton.setOnClickListener(view -> onPreviousClick(view));
        binding.nextButton.setOnClickListener(view -> onNextClick(view));

    }

    @Override
    public LiveTvViewModelFactory getViewModel() {
        return viewModel;
    }

    public final void onSeekProgress(long position, long duration) {
        model.setProgress(position);
    }

    public final void onRestartClick(View view) {
        if (currentSession.r() != null) {
            currentSession.r().I(new o_2.a_2().d(0).a());
        }
    }

    public final void onForwardClick(View view) {
        // Jumps 15 s past the model position; no clamping here.
        seekTo(currentSession.r(), model.getPosition() + 15 * 1000);
    }

    public final void onRewindClick(View view) {
        // Jumps back 15 s; may go below zero near the start, with no clamping here.
        seekTo(currentSession.r(), model.getPosition() - 15 * 1000);
    }

    public final void onPreviousClick(View view) {
        model.previous();
    }

    public final void onNextClick(View view) {
        model.next();
    }

    public final void updateProgress(Long progress) {
        // -1 marks unknown progress: the clock is cleared and the bar set to 95.
        if (progress == -1) {
            binding.timeText.setText("");
            binding.seekBar.setProgress(95);
        } else {
            binding.timeText.setText(TimeFormat.formatClock(progress));
            // A zero duration is replaced by 1 to avoid dividing by zero. Example: 30,000 of
            // 120,000 ms gives 25.
            float max = model.getDuration() == 0 ? 1 : model.getDuration();
            binding.seekBar.setProgress((int) ((progress / max) * 100));
        }
    }

    public final void updatePlayState(Boolean playing) {
        binding.playPauseButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), playing ? R.mipmap.pause_default : R.mipmap.play_default, getContext().getTheme()));
        model.setPlaying(playing);
    }

    private void dismissWhenFinished(Boolean finished) {
        if (finished) {
            dismiss();
        }
    }

    /**
     * Loads the model's media on the receiver with autoplay set and the serialized info as custom
     * data; silently skipped without a session or client.
     */
    public final void sendMediaInfo(TucanoMediaInfo mediaInfo) {
        if (currentSession == null) return;
        i_2 remoteMediaClient = currentSession.r();
        if (remoteMediaClient == null) return;
        remoteMediaClient.v(new j_2.a_2().f(mediaInfo.getMediaInfo()).c(true).e(mediaInfo.toJson()).a());
    }

    public final void onSessionStatusChanged(p_2 remoteMediaStatus) {
        if (remoteMediaStatus == null) return;
        // Status value 1 from the receiver closes the controller.
        if (remoteMediaStatus.k0() == 1) {
            dismiss();
        }
    }

    public final void updateLoading(Boolean loading) {
        ViewUtils2.setVisible(binding.loadingView, loading);
    }

    /**
     * Live streams disable seeking and play/pause and dim those buttons to 30% alpha. The check is
     * an exact match on "LIVE".
     */
    public final void updateStreamType(String type) {
        boolean isLive = type.equals("LIVE");
        binding.seekBar.setEnabled(!isLive);
        ViewUtils2.setVisible(binding.liveLabel, isLive);
        ViewUtils2.setVisible(binding.vodLabel, !isLive);
        // 2131231302 is the thumb drawable for streams that are not live
        binding.seekBar.setThumb(getResources().getDrawable(isLive ? R.mipmap.cursor_live_default : 2131231302));
        binding.playPauseButton.setEnabled(!isLive);
        binding.playPauseButton.setAlpha(isLive ? .3f : 1f);
        binding.restartButton.setAlpha(isLive ? .3f : 1f);
    }

    public final void seekTo(i_2 remoteMediaClient, long progress) {
        if (remoteMediaClient != null) {
            remoteMediaClient.I(new o_2.a_2()
                .d(progress)
                .a());
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_filters_dialog;
    }


    /**
     * Forwards every session manager event to a method below; only start, resume and end act.
     */
    public t_2 sessionCallback = new t_2() {

        @Override
        public void f(r_2 session, String sessionID) {
            onSessionStarted((e_2) session, sessionID);
        }

        @Override
        public void n(r_2 session, boolean wasSuspended) {
            onSessionResumed((e_2) session, wasSuspended);
        }

        @Override
        public void g(r_2 session, int error) {
            onSessionEnded((e_2) session, error);
        }

        @Override
        public void k(r_2 session) {
            onSessionSuspended((e_2) session);
        }

        @Override
        public void i(r_2 session) {
            onSessionStarting((e_2) session);
        }

        @Override
        public void a(r_2 session, int error) {
            onSessionStartFailed((e_2) session, error);
        }

        @Override
        public void o(r_2 session, int reason) {
            onSessionEnding((e_2) session, reason);
        }

        @Override
        public void e(r_2 session, String sessionID) {
            onSessionResuming((e_2) session, sessionID);
        }

        @Override
        public void l(r_2 session, int error) {
            onSessionResumeFailed((e_2) session, error);
        }
    };

    void onSessionStartFailed(e_2 session, int errorCode) {
    }

    void onSessionStarted(e_2 session, String sessionId) {
        currentSession = session;
    }

    void onSessionResumed(e_2 session, boolean wasSuspended) {
        currentSession = session;
    }

    /**
     * Any session end, with any error, closes the controller.
     */
    void onSessionEnded(e_2 session, int error) {
        dismiss();
    }

    void onSessionResuming(e_2 session, String sessionId) {
    }

    void onSessionSuspended(e_2 session) {
    }

    void onSessionStarting(e_2 session) {
    }

    void onSessionResumeFailed(e_2 session, int reason) {
    }

    void onSessionEnding(e_2 session, int reason) {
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
        currentSession = b_2.e(getContext()).c().c();
    }

    @Override
    public void observeViewModel() {
        model.getDismissEvent().i(this, this::dismissWhenFinished);
        model.getPlaying().i(this, this::updatePlayState);
        model.getProgress().i(this, this::updateProgress);
        model.getStreamType().i(this, this::updateStreamType);
        model.getMediaStatus().i(this, this::onSessionStatusChanged);
        model.getLoading().i(this, this::updateLoading);
        model.getMediaToLoad().i(this, this::sendMediaInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chromecast_view_btn_reduce: {
                dismiss();
                break;
            }

            // The dialog is only shown when the client, its status and the field read by S() all
            // exist. Its track list comes from the status, not the loaded media info.
            case R.id.chromecast_view_subtitles_button: {
                i_2 remoteMediaClient = currentSession.r();
                if (remoteMediaClient == null || remoteMediaClient.k() == null || remoteMediaClient.k().S() == null)
                    return;
                subtitleDialog = ChromeCastAudioNCaptionDialogFragment.newInstance(model.getActiveTrackIds(), remoteMediaClient.k().g0().f0(), new ChromeCastAudioNCaptionDialogFragment.SelectionListener() {
                    @Override
                    public void onDismissed() {

                    }

                    @Override
                    public void onAudioSelected(long trackId) {
                        MediaTrack tempTrack = null;
                        // The chosen track's key is stored so the next session can preselect it;
                        // if no track matches, an empty key is stored. Without media info nothing
                        // is stored, but the selection still goes to the receiver.
                        if (remoteMediaClient.j() != null && remoteMediaClient.j().f0() != null) {
                            for (MediaTrack track : remoteMediaClient.j().f0()) {
                                if (track.U() == trackId) {
                                    tempTrack = track;
                                    break;
                                }
                            }
                            PreferenceStore.getInstance(getContext()).putScopedString("PROFILE_SELECTED_AUDIO_ID", tempTrack != null ? tempTrack.X() : "");
                        }
                        model.setAudioTrackId(trackId);
                        // The receiver gets the full active id set from the model, so the other
                        // track type's selection is kept.
                        remoteMediaClient.J(model.getActiveTrackIds());
                    }

                    @Override
                    public void onCaptionSelected(long trackId) {
                        MediaTrack tempTrack = null;
                        if (remoteMediaClient.j() != null && remoteMediaClient.j().f0() != null) {
                            for (MediaTrack track : remoteMediaClient.j().f0()) {
                                if (track.U() == trackId) {
                                    tempTrack = track;
                                    break;
                                }
                            }
                            PreferenceStore.getInstance(getContext()).putScopedString("PROFILE_SELECTED_SUBTITLE_ID", tempTrack != null ? tempTrack.X() : "");
                        }
                        model.setCaptionTrackId(trackId);
                        remoteMediaClient.J(model.getActiveTrackIds());
                    }
                });
                FragmentTransaction ft = getActivity().getSupportFragmentManager().o();
                subtitleDialog.show(ft, "audioNSubDialog");
                break;
            }

            case R.id.chromecast_view_play_pause_button: {

                if (currentSession != null && currentSession.r() != null) {
                    currentSession.r().L();
                }

                break;
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = g_2.e(inflater, R.layout.fragment_chromecast_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The status callback is removed in onDestroy, not onDestroyView, matching the
        // registration in onViewCreated only if the same session is still current.
        if (currentSession != null && currentSession.r() != null) {
            currentSession.r().M(playerCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The child dialog holds a listener that uses this fragment's session and model, so it is
        // closed with the view.
        if (subtitleDialog != null) {
            subtitleDialog.dismiss();
            subtitleDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Session callbacks are only live between onResume and onPause.
        b_2.e(requireContext()).c().e(sessionCallback, e_2.class);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.e(requireContext()).c().a(sessionCallback, e_2.class);
        // The session is read again on resume; with none active the controller closes right away.
        currentSession = b_2.e(requireContext()).c().c();
        if (currentSession != null) {
            loadCurrentMedia();
        } else {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session must be set before setupListeners, which registers the callbacks on its
        // client.
        initCastSession();
        binding.setModel(model);
        setupListeners();
        u4.a_2.b(getActivity(), binding.mediaRouteButton);
    }
}
