/*
 * onCreate builds both view models from the injected factory and hands them the channel.
 * onCreateView inflates the binding and inserts a PlayerView created in code, and onViewCreated
 * subscribes to every model stream and builds the controls. The active flag, set by the pager
 * through setActive, gates playback, toasts and the PIN retry, and is passed on to the player
 * model. playbackSession is created on the first stream, reused for later streams and recordings,
 * and released in onDestroy. The cast listener is registered only between onResume and onPause,
 * and castSession is the session startCastMedia loads onto.
 */
package app.epg.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

import app.LocaleUtils;
import app.calnofen.LiveActionMenu;
import app.calnofen.LiveActions;
import app.cast.CastListener;
import app.databinding.LiveDetailsBinding;
import app.live.ChannelParams;
import app.live.LiveDetailsListener;
import app.live.OptionItem;
import app.liveplayer.LiveActionListener;
import app.player.MediaSource2;
import co.belnetra.platform.PlayerView;
import dialogstate.DialogStateListener;
import livetv.player.LiveChannelsViewModel;
import playback.PlaybackView;
import kotlin.Unit;
import profile.ProfileViewModel;
import shared.RecordItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.cast.ChromeCastState;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.cybedex.tucano.feature.live.details.page.NoSubscriptionDialogFragment;
import videoplayer.PlaybackController;
import videoplayer.PlayerHost;

/**
 * One page of the live details pager: a channel's programme details (EpgDetailViewModel) and its
 * player (livetv.player.LiveChannelsViewModel). Only the active page asks for the channel's
 * stream; the stream plays in this page's player, and the player and stream are handed to the
 * activity (LiveDetailsListener.onEpgLoaded). A channel above the device's parental level is
 * refused (-101): the parental PIN is asked, and once the activity's profile model accepts it the
 * stream is asked again without the age check. The record button records the programme on now,
 * or offers its recording's sheet (RecordDialogs): cancel one under way, play or delete a completed one
 * (it plays in this page's player), delete a failed one. The live actions menu acts on this page's channel
 * (favourite) or opens the screen's sheets and cast remote; its row shows the first three actions and
 * the overflow (3100) to the others. A radio channel's page asks the activity
 * to hand its player to the radio service when the screen stops; a TV channel pauses while the
 * screen is left. Play / pause, rewind and forward act on the page's player. While resumed, the
 * page reports the cast session to the screen (CastListener) and tells its model, which builds the
 * channel's cast media; that media is loaded on the device.
 */
public class DeeplinkKey extends Fragment implements DialogStateListener, LiveActionListener {

    /**
     * Argument key for the parcelled ChannelParams; newInstance writes it and onCreate reads it.
     */
    public static final String KEY_CHANNEL_PARAMS = "KEY_CHANNEL_PARAMS";
    /**
     * Used to find a PIN dialog that is already showing, so a second refusal does not stack
     * another one.
     */
    public static final String TAG_PARENTAL_PIN = "parental_pin";

    /**
     * DeeplinkKey.Companion.newInstance builds a page with its channel stored in the arguments.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public DeeplinkKey newInstance(ChannelParams channelParams) {
            DeeplinkKey page = new DeeplinkKey();
            Bundle args = new Bundle();
            args.putParcelable(KEY_CHANNEL_PARAMS, channelParams);
            page.setArguments(args);
            return page;
        }
    }

    /**
     * Must be injected before onCreate, which gives it to ViewModelProvider for both models.
     */
    @Inject
    public EpgDetailViewModelFactory viewModelFactory;

    public EpgDetailViewModel viewModel;
    public LiveChannelsViewModel presenter;
    public LiveDetailsBinding binding;
    public PlayerView playerView;
    /**
     * Null until the first stream or recording arrives. Every control checks for null, so taps
     * before playback do nothing.
     */
    public PlaybackController playbackSession;
    /**
     * Starts false; only setActive changes it.
     */
    public boolean active = false;
    /**
     * The session whose remote client startCastMedia loads; it is cleared on disconnect.
     */
    public CastSession castSession;

    /**
     * Callbacks map to three outcomes: starting reports LOADING, started or resumed connects, and
     * a failed start or an end disconnects. The remaining callbacks are ignored.
     */
    public final SessionManagerListener<CastSession> castSessionListener = new SessionManagerListener<CastSession>() {
        @Override public void onSessionStarting(CastSession session) { reportCastState(ChromeCastState.LOADING, session); }
        @Override public void onSessionStarted(CastSession session, String sessionId) { onCastConnected(session); }
        @Override public void onSessionStartFailed(CastSession session, int error) { onCastDisconnected(); }
        @Override public void onSessionEnding(CastSession session) { }
        @Override public void onSessionEnded(CastSession session, int error) { onCastDisconnected(); }
        @Override public void onSessionResuming(CastSession session, String sessionId) { }
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { onCastConnected(session); }
        @Override public void onSessionResumeFailed(CastSession session, int error) { }
        @Override public void onSessionSuspended(CastSession session, int reason) { }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the page was not built through newInstance.
        ChannelParams channelParams = requireArguments().getParcelable(KEY_CHANNEL_PARAMS);
        // Scoped to this fragment, so each page holds its own pair of models.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(EpgDetailViewModel.class);
        presenter = provider.get(LiveChannelsViewModel.class);
        viewModel.setChannelParams(channelParams);
        presenter.setCurrentChannel(channelParams, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_details_page, container, false);
        binding.setViewModel(viewModel);
        binding.liveChannelsViewModel = presenter;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The player view is created in code and added to contentFrame, not declared in the
        // layout.
        playerView = new PlayerView(requireContext());
        binding.contentFrame.addView(playerView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A stream answered after the page was switched off (the viewer zapped on) is not played.
        presenter.streamData.observe(getViewLifecycleOwner(), source -> {
            if (active) startPlayback((MediaSource2) source);
        });
        // Every refusal from the player model goes to the PIN flow; the emitted value itself is
        // ignored.
        presenter.initError.observe(getViewLifecycleOwner(), refused -> askParentalPin());
        // What the player model posts (a channel the account lacks, a network error) shows on the page, while it is the page shown.
        presenter.errorMessage.observe(getViewLifecycleOwner(), message -> {
            if (active) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        });
        // Scoped to the activity, so a PIN accepted on one page is seen by every page of the
        // screen.
        ProfileViewModel profileViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        profileViewModel.parentalLocked.observe(getViewLifecycleOwner(), this::onParentalPinChecked);
        viewModel.getCastMediaInfo().observe(getViewLifecycleOwner(), this::startCastMedia);
        viewModel.loadChannel();
        // Tells the player model whether this page is the one shown; setActive keeps it current
        // once the view exists.
        presenter.setTestMode(active);
        // The record button: records the programme on now, or offers to cancel its recording.
        view.findViewById(R.id.rl_player_record_button).setOnClickListener(v -> viewModel.onRecordButtonClicked(0, null));
        // Its word follows the programme's recording state (Record, Recording, Scheduled, ...).
        viewModel.recordButtonState.observe(getViewLifecycleOwner(), state -> ((TextView) view.findViewById(R.id.record_title)).setText((Integer) state.getSecond()));
        // The player's controls: play / pause, and back or forward by the VOD player's step, 15 s.
        view.findViewById(R.id.imageview_live_details_play_pause_toggle).setOnClickListener(v -> togglePlayPause());
        // A negative step seeks back. The sum goes to the controller unchanged, with no clamping
        // at zero here.
        view.findViewById(R.id.imageview_live_details_replay).setOnClickListener(v -> seekBy(-15000L));
        view.findViewById(R.id.imageview_live_details_forward).setOnClickListener(v -> seekBy(15000L));
        viewModel.cancelRecordPopup.observe(getViewLifecycleOwner(), this::offerCancelRecord);
        viewModel.recordedPopup.observe(getViewLifecycleOwner(), this::offerRecordedOptions);
        viewModel.failedRecordPopup.observe(getViewLifecycleOwner(), this::offerFailedRecordOptions);
        // A recording plays in the same controller as the live stream, whether or not the page is
        // active.
        viewModel.playRecordEvent.observe(getViewLifecycleOwner(), source -> startPlayback((MediaSource2) source));
        viewModel.recordNotification.observe(getViewLifecycleOwner(), this::showRecordNotification);
        // Runs once per view, so each recreated view gets a fresh set of buttons.
        setupActionButtons(view.findViewById(R.id.player_toolbar_option_container));
    }

    /** Pauses or plays the channel; the model freezes its live clock on pause and restarts it on play. */
    public final void togglePlayPause() {
        if (playbackSession != null) {
            // The controller and the model are toggled together, so the player and the model's
            // live clock stay in step.
            playbackSession.togglePlayPause();
            presenter.togglePlayPause();
        }
    }

    public final void seekBy(long step) {
        if (playbackSession != null) {
            // At 60000 ms, forward goes to 75000 and replay to 45000.
            playbackSession.seekTo(playbackSession.getPosition() + step);
        }
    }

    /**
     * The live actions row: the first three actions the settings show, and the overflow (3100) that
     * opens the more-actions sheet with the others (BottomSheetFactory leaves the first three out).
     */
    public final void setupActionButtons(LinearLayout row) {
        // Fills the shared menu from settings before its items are read.
        LiveActionMenu.getInstance().loadActions(requireContext());
        List<OptionItem> actions = LiveActionMenu.getInstance().getItems();
        // Five actions give three inline buttons plus the overflow; two actions give two buttons
        // and no overflow.
        int inline = Math.min(actions.size(), 3);
        for (int i = 0; i < inline; i++) {
            addActionButton(row, actions.get(i).getId(), actions.get(i).getIcon(), actions.get(i).getTitle());
        }
        if (inline < actions.size()) {
            // 3100 is the id LiveActions.dispatch receives for the overflow, labelled with the
            // more-actions string.
            addActionButton(row, 3100, ContextCompat.getDrawable(requireContext(), R.mipmap.kebab), getString(R.string.live_more_actions));
        }
    }

    /** An action's button: its word, after its icon where it has one. */
    public final void addActionButton(LinearLayout row, int id, Drawable icon, String word) {
        AppCompatButton button = new AppCompatButton(requireContext());
        // The view id is the action id, the same id that dispatch receives.
        button.setId(id);
        button.setText(word);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every button goes through LiveActions.dispatch with this page as the listener, so the
        // actions land in the LiveActionListener methods below.
        button.setOnClickListener(v -> LiveActions.dispatch(id, this));
        row.addView(button);
    }

    /** A recording under way or planned: its sheet offers to cancel it, once confirmed. */
    public final void offerCancelRecord(RecordItem record) {
        // The record's first value is the sheet's integer argument; its second is the record id
        // used for deletion.
        RecordDialogs.RecordDialogHelper.showRecordInProgressOptions(requireActivity(), (Integer) record.getFirst(), () -> {
            viewModel.deleteRecord((String) record.getSecond());
            return Unit.INSTANCE;
        }, null, false);
    }

    /** A completed recording: its sheet plays it on this page, or deletes it once confirmed. */
    public final void offerRecordedOptions(RecordItem record) {
        String recordId = (String) record.getSecond();
        RecordDialogs.RecordDialogHelper.showRecordCompletedOptions(requireActivity(), () -> {
            // Long.valueOf throws NumberFormatException if the stored id is not numeric.
            viewModel.readRecord(Long.valueOf(recordId), LocaleUtils.getDefaultLanguage(requireContext()));
            return Unit.INSTANCE;
        }, () -> {
            viewModel.deleteRecord(recordId);
            return Unit.INSTANCE;
        }, null, null, false, false, R.string.popup_message_delete_record);
    }

    /** A failed recording: its sheet deletes it; retry only closes the sheet, as the guide's does. */
    public final void offerFailedRecordOptions(RecordItem record) {
        // The retry action returns without doing anything, so only delete has an effect.
        RecordDialogs.RecordDialogHelper.showRecordErrorOptions(requireActivity(), () -> Unit.INSTANCE, () -> {
            viewModel.deleteRecord((String) record.getSecond());
            return Unit.INSTANCE;
        }, null, false);
    }

    public final void showRecordNotification(Integer message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and removed on each pause, so callbacks arrive only while the
        // page is in front.
        CastContext.getSharedInstance(requireContext()).getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        CastSession current = CastContext.getSharedInstance(requireContext()).getSessionManager().getCurrentCastSession();
        // A session that was already running is picked up here, since no start callback will come
        // for it.
        if (current != null) {
            onCastConnected(current);
        }
        // The page shown plays again when the screen comes back, unless its viewer paused it.
        if (active && playbackSession != null && presenter.liveMode) {
            playbackSession.play();
        }
    }

    @Override
    public void onPause() {
        CastContext.getSharedInstance(requireContext()).getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        // Leaving the screen stops a TV channel; a radio channel plays on in the radio service.
        if (playbackSession != null && !Boolean.TRUE.equals(viewModel.radio.get())) {
            playbackSession.pause();
        }
        super.onPause();
    }

    public final void onCastConnected(CastSession session) {
        castSession = session;
        reportCastState(ChromeCastState.CONNECTED, session);
        // Telling the model starts the cast media it posts through getCastMediaInfo, which
        // startCastMedia then loads.
        viewModel.setCastConnected(true);
    }

    public final void onCastDisconnected() {
        // Reported before the field is cleared, so the listener still receives the ending session.
        reportCastState(ChromeCastState.DISCONNECTED, castSession);
        castSession = null;
        viewModel.setCastConnected(false);
    }

    public final void reportCastState(ChromeCastState state, CastSession session) {
        // An activity that does not implement CastListener gets no reports.
        if (getActivity() instanceof CastListener) {
            ((CastListener) getActivity()).onCastStateChanged(state, session);
        }
    }

    /** Loads the channel's cast media (EpgDetailViewModel.updateCastMediaInfo) on the device. */
    public final void startCastMedia(TucanoMediaInfo mediaInfo) {
        // Media posted with no session, or before the session has a remote client, is dropped.
        if (castSession == null || castSession.getRemoteMediaClient() == null) {
            return;
        }
        RemoteMediaClient client = castSession.getRemoteMediaClient();
        client.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                if (castSession != null) {
                    reportCastState(ChromeCastState.MEDIA_IN_PROGRESS, castSession);
                }
            }
        });
        // Autoplay starts playback on the receiver, and the media info's JSON is sent along as
        // custom data.
        client.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo.getMediaInfo())
                .setAutoplay(true)
                .setCustomData(mediaInfo.toJson())
                .build());
        // MEDIA_STARTING is reported as soon as the load is sent; MEDIA_IN_PROGRESS follows from
        // the status callback.
        reportCastState(ChromeCastState.MEDIA_STARTING, castSession);
    }

    /** Only the active page plays; a page switched off pauses its player. */
    public void setActive(boolean active) {
        this.active = active;
        // Before the view exists, onViewCreated passes the same flag to the model instead.
        if (presenter != null && getView() != null) {
            presenter.setTestMode(active);
        }
        // Becoming active does not start playback here; the stream observer and onResume do that.
        if (!active && playbackSession != null) {
            playbackSession.pause();
        }
    }

    public final void startPlayback(MediaSource2 source) {
        // Created once and reused for every later stream, so the PlayerView keeps a single
        // controller.
        if (playbackSession == null) {
            playbackSession = new PlaybackController(new PlayerHost(requireActivity(), playerView, null));
        }
        playbackSession.setStreamInfo(source);
        // A stream that starts plays live: the model's clock runs again if its viewer had paused it.
        if (!presenter.liveMode) {
            presenter.togglePlayPause();
        }
        // Without a LiveDetailsListener host, the page still plays but the activity is not told.
        if (getActivity() instanceof LiveDetailsListener) {
            ((LiveDetailsListener) getActivity()).onEpgLoaded(playbackSession, source);
            // A radio channel goes on playing in the background once the screen stops.
            ((LiveDetailsListener) getActivity()).onAutoPlayChanged(Boolean.TRUE.equals(viewModel.radio.get()));
        }
    }

    /** A PIN this screen's profile model accepted opens the channel each time it is refused again. */
    public final void askParentalPin() {
        // If the shared profile model already holds true, the stream is requested again at once,
        // without a dialog.
        if (Boolean.TRUE.equals(new ViewModelProvider(requireActivity()).get(ProfileViewModel.class).parentalLocked.getValue())) {
            onParentalPinChecked(true);
        } else if (getChildFragmentManager().findFragmentByTag(TAG_PARENTAL_PIN) == null) {
            new NoSubscriptionDialogFragment().show(getChildFragmentManager(), TAG_PARENTAL_PIN);
        }
    }

    /** The profile model reports true once the PIN is accepted. */
    public final void onParentalPinChecked(Boolean accepted) {
        // Only the active page asks again; false, null or an inactive page changes nothing.
        if (Boolean.TRUE.equals(accepted) && active) {
            // The false argument asks for the stream without the age check.
            presenter.requestStream(false);
        }
    }

    /** The more-actions sheet. */
    @Override
    public void handleSpecial() {
        ((PlaybackView) requireActivity()).openPanel();
    }

    @Override
    public void toggleFavourite() {
        // With no channel loaded yet, the favourite is left unchanged.
        if (viewModel.getEpgChannel() != null) {
            presenter.toggleFavourite(viewModel.getEpgChannel().getChannelItem());
        }
    }

    /**
     * The item id is passed unchanged to the activity's panel. These actions cast the host
     * activity to PlaybackView, so it must implement it.
     */
    @Override
    public void showAudioSubtitles(int itemId) {
        ((PlaybackView) requireActivity()).showEpgPanel(itemId);
    }

    /** A still of the page over the screen. */
    @Override
    public void showPicture() {
        ((PlaybackView) requireActivity()).attachOverlay();
    }

    @Override
    public void openChromecast() {
        ((PlaybackView) requireActivity()).showCastDialog();
    }

    @Override
    public void onDialogShown(DialogFragment dialogFragment) {
        // Any dialog that reports itself pauses the player; dismissal does not resume it.
        if (playbackSession != null) {
            playbackSession.pause();
        }
    }

    @Override
    public void onDialogDismissed(DialogFragment dialogFragment) {
    }

    @Override
    public void onDestroy() {
        if (playbackSession != null) {
            // Released before the field is cleared, so the player's resources are freed exactly
            // once.
            playbackSession.release();
            // The pager may show this page again: its new view gets a player of its own.
            playbackSession = null;
        }
        super.onDestroy();
    }
}
