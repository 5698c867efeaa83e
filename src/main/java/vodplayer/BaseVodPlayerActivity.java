/*
 * Drives an abstract video-on-demand player screen. It reads either an offline media source or a
 * playback-details parcel from the launching intent, hands it to a PlayerViewModel, and mirrors
 * that model's LiveData (position, duration, labels, series items, seasons, errors, language
 * choice) onto the bound views. Taps on control buttons, seek-bar drags and season-spinner picks
 * go back through onClick and the listener callbacks into the player controller and the view
 * model. A static PlayerHandler runs a self-rescheduling progress report (message 1) and a delayed
 * click on the auto-play view (message 8). While resumed, a cast session saves progress,
 * broadcasts a handoff and closes the screen; near the end of a series episode a countdown banner
 * starts the next item.
 */
package vodplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.ViewUtils;
import app.ViewUtils2;
import app.PreferenceStore;
import app.DimensionUtils;
import app.DurationFormatter;
import app.bottomsheet.BottomSheetController;
import app.bottomsheet.BottomSheetFactory;
import app.listener.VodActionListener;
import app.subscriptions.AccessDialogHelper;
import app.imageloader.ImageLoader;
import app.helpers.ConfigManager;
import app.helpers.VideoLauncher;
import app.databinding.VodPlayerBinding;
import app.live.OptionItem;
import app.model.ActionRouter;

import logging.Logger;

import base.BaseActivity;

import co.belnetra.platform.Platform;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import decoration.SpacingItemDecoration;

import player.model.DetailsRequestFactory;

import download.SubtitleConverter;
import download.SeasonAdapter;

import media.image.ImageUriBuilder;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import app.player.MediaSource2;
import co.belnetra.platform.Track;

import playback.PlaybackActions;
import playback.PlaybackListener;

import player.PlayerViewModel;
import player.PlayerViewModelFactory;

import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.feature.vod.player.EpisodeItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.player.popup.PlayerSettingsPopup;

import videoplayer.BaseVideoActivity;

/**
 * Subclasses must supply selectSubtitleByName and selectAudioByName; the static start helpers
 * below always launch VODPlayerActivity.
 */
public abstract class BaseVodPlayerActivity extends BaseVideoActivity
        implements PlayerSettingsPopup.SettingSelectedCallback, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, AdapterView.OnItemSelectedListener, PlaybackListener, PlaybackActions, VodActionListener {

    /**
     * Dereferenced during onCreate by applyPlayerOptions, and later by onPositionChanged and
     * PlayerHandler, so it has to be assigned before onCreate runs.
     */
    public ConfigManager configProvider;

    /**
     * Handed out by getViewModelFactory as the factory for the screen's PlayerViewModel.
     */
    public PlayerViewModelFactory hostComponent;

    public VodPlayerBinding binding;
    /**
     * Inflated from the settings button's view stub and given id 3101, which onClick matches;
     * PlayerHandler message 8 clicks it programmatically.
     */
    public View autoPlayView;

    public View nextProgramContainer;
    public AppCompatTextView nextProgramTextView;
    public ImageView nextProgramImageView;

    public View seasonSelectorLayout;
    public Spinner seasonSpinner;
    public RecyclerView episodeList;

    /**
     * Built with this activity as its selection callback; it is dismissed on destroy, on
     * configuration change and whenever the controls panel is hidden.
     */
    public PlayerSettingsPopup settingsPopup = new PlayerSettingsPopup(this);
    public CastSession castSession;
    public SessionManagerListener<CastSession> castSessionListener;
    /**
     * Holds only a weak reference to this activity, so queued messages do not keep a finished
     * screen alive.
     */
    public final PlayerHandler playerHandler = new PlayerHandler(this);

    public FastItemAdapter episodeAdapter = new FastItemAdapter();

    public BottomSheetBehavior moreActionsBehavior = null;
    public ViewGroup moreActionsContainer = null;
    public BottomSheetController actionSheet = null;

    /**
     * Set when the user closes the binge banner; while true, onPositionChanged skips the
     * next-episode countdown and leaves the screen at the last second. playNextEpisode clears it.
     */
    public boolean bingeDismissed = false;
    /**
     * Weak reference to the no-subscription dialog; showError opens a new dialog only while this
     * reference returns null, so repeated errors do not stack dialogs.
     */
    public WeakReference<Dialog> dialogRef = new WeakReference<>(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake during playback; onDestroy clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initPlayerScreen runs before the intent is read. Its click binding depends on the views that
        // setupContentView inflated in super.onCreate.
        initPlayerScreen();

        // An offline stream wins: when present, paramsKey is never read and no thumbnail is
        // loaded.
        MediaSource2 stream = getIntent().getParcelableExtra("offlineStreamKey");
        if (stream != null) {
            ((PlayerViewModel) viewModel).publishMediaSource(stream);
        } else {
            DetailsRequestFactory playbackInfo = getIntent().getParcelableExtra("paramsKey");
            // loadThumbnail accepts a null parcel and then shows nothing.
            loadThumbnail(playbackInfo);
            ((PlayerViewModel) viewModel).setPlaybackInfo(playbackInfo);
        }
        ((PlayerViewModel) viewModel).setContext(getApplicationContext());
        // Binding must exist here; setupContentView assigns it before this point.
        binding.setViewModel((PlayerViewModel) viewModel);
    }

    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        settingsPopup.dismiss();
        // Stops the self-rescheduling progress tick so it does not keep posting after the player
        // is released.
        playerHandler.removeMessages(1);

        DetailsRequestFactory playbackInfo = getIntent().getParcelableExtra("paramsKey");

        // Only an online launch that is still playing announces itself, on an action built from
        // the asset id; for asset 42 the action is "ACTION_42".
        if (playbackInfo != null && playerController.isPlaying()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent("ACTION_" + playbackInfo.getAssetId())
            );
        }

        // Sent on every destroy, online or offline, so listeners can refresh continue-watching
        // data.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_FETCH_CONTINUE_WATCHING"));
        // The controller is released before the superclass tears down the activity.
        playerController.release();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The popup is anchored to a view that may move after rotation, so it is closed instead of
        // being left misplaced.
        settingsPopup.dismiss();
    }

    @Override
    public void onSnackbarShown(Snackbar snackbar, BaseActivity.Mode mode) {
        // In offline mode snackbars are dismissed as soon as they appear; other modes keep them.
        if (mode == BaseActivity.Mode.OFFLINE_MODE) {
            snackbar.dismiss();
        }
    }

    @Override
    public PlayerViewModelFactory getViewModelFactory() {
        return hostComponent;
    }

    @Override
    public Class getViewModelClass() {
        return PlayerViewModel.class;
    }

    @Override
    public View getLoadingView() {
        return binding.loadingContainer;
    }

    @Override
    public void setupContentView() {
        // Every view field below is looked up in this inflated layout, so this assignment must
        // come first.
        binding = (VodPlayerBinding) DataBindingUtil.setContentView(this, R.layout.activity_vod_player);
        // The stub inflates once; the id lets onClick tell this view apart through case 3101.
        autoPlayView = binding.settingsButton.getViewStub().inflate();
        autoPlayView.setId(3101);
        setupActionButtons();
        setupMoreActionsSheet();

        View rootView = binding.getRoot();
        nextProgramContainer = rootView.findViewById(R.id.player_vod_next_program_container);

        AppCompatTextView binge_watching_info = rootView.findViewById(R.id.next_program_title_textview);
        binge_watching_info.setText(getString(R.string.next_episode));

        nextProgramTextView = rootView.findViewById(R.id.next_program_textview);
        nextProgramImageView = rootView.findViewById(R.id.next_program_imageview);
        seasonSelectorLayout = rootView.findViewById(R.id.layout_player_season_selector_layout);
        seasonSpinner = rootView.findViewById(R.id.season_selector);
        episodeList = rootView.findViewById(R.id.layout_selected_season_episode);
        // Episodes scroll horizontally with fixed spacing between cards.
        episodeList.setLayoutManager(new LinearLayoutManager(episodeList.getContext(), LinearLayoutManager.HORIZONTAL, false));
        episodeList.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.dp_32)));
        episodeList.setAdapter(episodeAdapter);

        // Both jumps are 15 s; 15000 / 1000 = 15 is the number put into the button labels,
        // matching the 15000 ms steps in onClick.
        int rewindMillis = 15000;
        int forwardMillis = 15000;

        binding.castButton.setText(String.format(getString(R.string.rewind_format), rewindMillis / 1000));
        binding.retryButton.setText(String.format(getString(R.string.forward_format), forwardMillis / 1000));
    }

    @Override
    public void hideMoreActions() {
        moreActionsBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onMoreActionSelected(int position) {
        hideMoreActions();
        // The sheet position is passed as-is to ActionRouter, which decides what it means.
        ActionRouter.instance.handle(position, this);
    }

    /** The action row's overflow (3100): the more-actions sheet with the actions the row has no room for. */
    @Override
    public void onVodAction() {
        inflateMoreActions(BottomSheetFactory.MORE_LIVE_ACTION);
    }

    /** Audio and subtitles: the track choice, as the settings button opens it. */
    @Override
    public void onAudioSubtitleSelected(int menuId) {
        // menuId is not used; the popup always opens from shuffleIcon with the controller's
        // current audio and subtitle lists.
        settingsPopup.show(binding.shuffleIcon, getLayoutInflater(),
                playerController.getAudioTracks(), playerController.getSubtitleTracks());
    }

    /** The chromecast row holds its own route button; a session started there hands the film off. */
    @Override
    public void onChromecastSelected() {
    }

    /** The VOD player has no still overlay (the live page's picture action). */
    @Override
    public void onPictureSelected() {
    }

    public final void loadBrandImage(ImageUriBuilder imagePath) {
        // Poster URL from the posterUrl LiveData; brand_placeholder shows until the bitmap loads
        // or if it fails.
        ImageLoader.loadBitmap(this, binding.repeatIcon, imagePath.toUri(), null, R.drawable.brand_placeholder, null, null);
    }

    @Override
    public void showError(int messageId) {
        // Only the missing-subscription message gets a dialog; every other message goes to the
        // superclass.
        if (messageId == R.string.no_subscription_for_this_content) {
            // A dialog is still referenced, so a second one is not opened.
            if (dialogRef.get() != null) {
                return;
            }
            Dialog dialog = AccessDialogHelper.Companion.createNoSubscriptionDialog(this);
            dialogRef = new WeakReference<>(dialog);
            dialog.show();
        } else {
            super.showError(messageId);
        }
    }

    @Override
    public List getSubtitleTracks() {
        return playerController.getSubtitleTracks();
    }

    @Override
    public List getAudioTracks() {
        return playerController.getAudioTracks();
    }

    /**
     * Opens the locked-content URL but, unlike the two launchers below, keeps the player open.
     */
    public final void showMessage(String url) {
        VideoLauncher.openUrl(this, url);
    }

    public final void openLinkAndFinish(Pair<String, String> data) {
        // data.first and data.second go to the YouTube launcher, and the screen closes so back
        // does not return to an empty player.
        VideoLauncher.playYoutube(this, data.first, data.second);
        finish();
    }

    public final void openAltLinkAndFinish(Pair<String, String> data) {
        VideoLauncher.playVimeo(this, data.first, data.second);
        finish();
    }

    /** The server refused the asset for the profile's morality level: playback stops and says why. */
    public final void showMoralityLevelError(Boolean visible) {
        // Only a true value acts; false leaves playback running and shows nothing.
        if (visible) {
            playerController.pause();
            showError(R.string.error_player_morality_level);
        }
    }

    public final void showPlaybackOverlay(Boolean visible) {
        // Playback pauses and is reported as stopped on every call; visible only decides whether
        // the chapter view is shown or hidden.
        playerController.pause();
        ((PlayerViewModel) viewModel).onPlayingChanged(false, 0);
        ViewUtils2.setVisible(binding.chapterView.getRoot(), visible);
    }

    /**
     * Called with the stored audio or subtitle choice once the player exposes tracks, and with the
     * profile subtitle id in onPlayerReady.
     */
    public abstract void selectSubtitleByName(String language);

    public abstract void selectAudioByName(String language);

    public final void applySubtitleAndAudioPreference(Pair<String, String> languageSelection) {
        // Posts to the main looper so track checks run on the UI thread after the current work
        // finishes.
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The screen closed releases its player: nothing is left to apply to.
                if (languageSelection != null && !isDestroyed()) {
                    // Retries until the player exposes its tracks
                    if ((playerController.getAudioTracks().size() == 0) &&
                            (playerController.getSubtitleTracks().size() == 0)) {
                        // Re-posts this same runnable with no retry limit; if tracks appear after
                        // 1.2 s, the checks run at 0, 0.5, 1.0 and 1.5 s and the last one applies
                        // the choice.
                        handler.postDelayed(this, 500);
                    } else {
                        // "-1" means no choice for that side; audio and subtitles are applied on
                        // their own, so one can be set without the other.
                        if (languageSelection.first != null && !languageSelection.first.equals("-1"))
                            selectAudioByName(languageSelection.first);

                        if (languageSelection.second != null && !languageSelection.second.equals("-1"))
                            selectSubtitleByName(languageSelection.second);
                    }
                }
            }
        });
    }

    @Override
    public void onPlayerReady() {
        // Syncs the play/pause icon with the controller's state as soon as the player is ready.
        updatePlayPauseIcon(playerController.isPlaying());
        ((PlayerViewModel) viewModel).loadLanguageSelection();
        // The profile-scoped subtitle id is applied at once, separately from the language
        // selection that loadLanguageSelection later delivers through
        // applySubtitleAndAudioPreference.
        String subtitleId = PreferenceStore.getInstance(Platform.getContext()).getScopedString("PROFILE_SELECTED_SUBTITLE_ID", "-1");
        if (!subtitleId.equals("-1")) {
            selectSubtitleByName(subtitleId);
        }
    }

    @Override
    public void onRetry() {
        ((PlayerViewModel) viewModel).retryFetch();
        // The view model refetches before the player is rebuilt for the retry.
        setupPlayer();
    }

    /**
     * Order matters: the player is set up, clicks are bound to the inflated views, LiveData
     * observers are attached, then config-driven enable flags are applied.
     */
    private void initPlayerScreen() {
        setupPlayer();
        bindClickListeners();
        observeViewModel();
        applyPlayerOptions();
    }

    private void bindClickListeners() {
        // The close button lives inside the season selector layout, not in the binding, so it is
        // looked up there.
        seasonSelectorLayout.findViewById(R.id.layout_selected_season_close).setOnClickListener(this);
        binding.prevIcon.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.castButton.setOnClickListener(this);
        binding.retryButton.setOnClickListener(this);
        autoPlayView.setOnClickListener(this);
        binding.summaryPanel.setOnClickListener(this);
        binding.shuffleIcon.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.forwardIcon.setOnClickListener(this);
        binding.nextIcon.setOnClickListener(this);
        binding.playIcon.setOnClickListener(this);
        binding.volumeIcon.setOnClickListener(this);
        binding.playerControls.getRoot().setOnClickListener(this);
        binding.fullscreenIcon.setOnClickListener(this);
        // Picking a season calls onItemSelected, which rebuilds the episode list.
        seasonSpinner.setOnItemSelectedListener(this);
        binding.chapterView.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Buttons created in setupActionButtons use their option ids, so unless an id matches a
        // case below, the click reaches the default branch.
        int id = view.getId();
        switch (id) {
            case R.id.activity_vod_player_back:
                // RESULT_OK lets callers that used startForResult know the player closed normally.
                setResult(Activity.RESULT_OK);
                finish();
                break;

            case R.id.layout_vod_details_controls:
                ((PlayerViewModel) viewModel).hideLoading();
                settingsPopup.dismiss();
                break;

            case R.id.iv_vod_player_share:
                Toast.makeText(this, "Share", Toast.LENGTH_SHORT).show();
                break;

            case R.id.activity_vod_player_bingewatching_close:
                // Closes the banner for the rest of this episode; onPositionChanged then stops the
                // countdown.
                bingeDismissed = true;
                ViewUtils2.hide(binding.bottomBar);
                break;

            case R.id.activity_vod_player_season_button:
                // Playback pauses while the season selector is open; its close button resumes it.
                playerController.pause();
                ViewUtils2.show(seasonSelectorLayout);
                break;

            case R.id.layout_selected_season_close:
                playerController.resume();
                ViewUtils2.hide(seasonSelectorLayout);
                break;

            case R.id.user_suspended_close:
                finish();
                break;

            case R.id.imageview_vod_details_play_pause_toggle:
                ((PlayerViewModel) viewModel).scheduleAutoplay();
                playerController.togglePlayPause();
                ((PlayerViewModel) viewModel).onPlayingChanged(playerController.isPlaying(), playerController.getPosition());
                break;

            case R.id.activity_vod_player_bingewatching_imageview:
            case R.id.player_vod_next_program_container:
                playerController.pause();
                // The controls root is disabled only for the duration of the synchronous
                // playNextEpisode call.
                binding.playerControls.getRoot().setEnabled(false);
                playNextEpisode();
                binding.playerControls.getRoot().setEnabled(true);
                break;

            case R.id.imageview_vod_details_cast:
                Toast.makeText(this, "Cast", Toast.LENGTH_SHORT).show();
                break;

            case R.id.imageview_vod_details_next:
                ((PlayerViewModel) viewModel).resumePosition.postValue(playerController.getPosition() + 15000L);
                break;

            case R.id.imageview_vod_details_previous:
                ((PlayerViewModel) viewModel).resumePosition.postValue(playerController.getPosition() - 15000L);
                break;


            case R.id.imageview_vod_details_settings:
                // Same popup as onAudioSubtitleSelected, plus a restart of the autoplay timer.
                settingsPopup.show(binding.shuffleIcon, getLayoutInflater(),
                        playerController.getAudioTracks(),
                        playerController.getSubtitleTracks());
                ((PlayerViewModel) viewModel).scheduleAutoplay();
                break;

            // The auto-play view, whether tapped or clicked by PlayerHandler message 8.
            case 3101:
                hideMoreActions();
                ((PlayerViewModel) viewModel).onPlaybackStarted();
                ((PlayerViewModel) viewModel).scheduleAutoplay();
                break;

            default:
                // Any other id, such as the action-row buttons and the overflow id 3100, is run by
                // ActionRouter when it claims the id; otherwise the click is only logged.
                ActionRouter.Dispatcher dispatcher = ActionRouter.instance;
                if (dispatcher.canHandle(id)) {
                    dispatcher.handle(id, this);
                } else {
                    Logger.debug("clicked not managed");
                }
        }
    }

    public final void setupActionButtons() {
        // The listener is only built here; onResume registers it and onPause removes it. The
        // session read next is taken once, at setup.
        createCastListener();
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();

        int buttonWidth = DimensionUtils.dpToPx(48);
        List<OptionItem> visible = SubtitleConverter.getInstance().getItems();
        int totalCount = visible.size();
        // At most three actions get a button; with 5 items, 3 buttons plus the overflow are drawn,
        // and with 2 items both are drawn and there is no overflow.
        int itemsToDraw = Math.min(totalCount, 3);

        for (int i = 0; i < itemsToDraw; i++) {
            View action = null;
            OptionItem nextAction = visible.get(i);

            // The chromecast entry becomes a MediaRouteButton wired by CastButtonFactory; it gets
            // no id, tag or click listener here, so its taps never reach onClick.
            if (nextAction.getId() == R.id.menu_vod_action_chromecast) {
                action = new MediaRouteButton(this);
                CastButtonFactory.setUpMediaRouteButton(this, (MediaRouteButton) action);
            } else {
                ImageButton button = new ImageButton(this);
                button.setId(nextAction.getId());
                button.setImageDrawable(nextAction.getIcon());
                button.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
                button.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                // The tag repeats the option id.
                button.setTag(nextAction.getId());
                button.setOnClickListener(this);
                action = button;
            }
            binding.controlsLayout.addView(action);
        }

        // Overflow button when not every action fits
        if (itemsToDraw < totalCount) {
            ImageButton button = new ImageButton(this);
            button.setImageResource(R.mipmap.kebab);
            button.setClickable(true);
            // 3100 marks the overflow; it has no case in onClick and goes to the default branch.
            button.setId(3100);
            button.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            button.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            button.setTag(3100);
            button.setOnClickListener(this);
            binding.controlsLayout.addView(button);
        }
    }

    private void createCastListener() {
        // Only started and resumed sessions act, and both go through onSessionAvailable to the
        // handoff; every other callback is empty.
        castSessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionEnded(CastSession session, int i) {
            }

            public final void onSessionAvailable(CastSession session) {
                handOffToChromecast();
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int i) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int i) {
            }

            @Override
            public void onSessionResuming(CastSession session, String str) {
            }

            @Override
            public void onSessionStarted(CastSession session, String str) {
                onSessionAvailable(session);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean z) {
                onSessionAvailable(session);
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int i) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }
        };
    }

    /**
     * The extra keys here and in startOffline match the ones onCreate reads: paramsKey for online,
     * offlineStreamKey for offline.
     */
    public static void start(Context context, DetailsRequestFactory info) {
        Intent starter = new Intent(context, VODPlayerActivity.class);
        starter.putExtra("paramsKey", info);
        context.startActivity(starter);
    }

    public static void startOffline(Activity activity, MediaSource2 offlineStream) {
        Intent starter = new Intent(activity, VODPlayerActivity.class);
        starter.putExtra("offlineStreamKey", offlineStream);
        activity.startActivity(starter);
    }

    /**
     * Same extras as start; the caller gets RESULT_OK on back or on the back button.
     */
    public static void startForResult(Activity activity, DetailsRequestFactory info, int requestCode) {
        Intent starter = new Intent(activity, VODPlayerActivity.class);
        starter.putExtra("paramsKey", info);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * All observers are bound to this activity's lifecycle, so updates stop when it is destroyed;
     * each LiveData feeds one view method below.
     */
    private void observeViewModel() {
        ((PlayerViewModel) this.viewModel).loading.observe(this, this::setControlsVisible);
        ((PlayerViewModel) this.viewModel).duration.observe(this, this::setMax);
        ((PlayerViewModel) this.viewModel).position.observe(this, this::setProgress);
        ((PlayerViewModel) this.viewModel).durationLabel.observe(this, this::setSubtitleText);
        ((PlayerViewModel) this.viewModel).positionLabel.observe(this, this::setTitleText);
        ((PlayerViewModel) this.viewModel).resumePosition.observe(this, this::seekTo);
        ((PlayerViewModel) this.viewModel).playing.observe(this, this::onPlayingChanged);
        ((PlayerViewModel) this.viewModel).posterUrl.observe(this, this::loadBrandImage);
        ((PlayerViewModel) this.viewModel).retryVisible.observe(this, this::showMoralityLevelError);
        ((PlayerViewModel) this.viewModel).getSeriesItems().observe(this, this::bindAssetInfo);
        ((PlayerViewModel) this.viewModel).getSeasons().observe(this, this::setSeasons);
        ((PlayerViewModel) this.viewModel).subscriptionPrompt.observe(this, this::inflateMoreActions);
        ((PlayerViewModel) this.viewModel).getSubscriptionChecked().observe(this, this::handlePlaybackEnded);
        ((PlayerViewModel) this.viewModel).getLockedContent().observe(this, this::showMessage);
        ((PlayerViewModel) this.viewModel).getYoutubeUrl().observe(this, this::openLinkAndFinish);
        ((PlayerViewModel) this.viewModel).getVimeoUrl().observe(this, this::openAltLinkAndFinish);
        ((PlayerViewModel) this.viewModel).getErrorMessage().observe(this, this::showError);
        ((PlayerViewModel) this.viewModel).purchaseDialog.observe(this, this::showPlaybackOverlay);
        ((PlayerViewModel) this.viewModel).getLanguageSelection().observe(this, this::applySubtitleAndAudioPreference);
    }

    /**
     * Hiding the controls panel also closes the settings popup so it is not left floating.
     */
    public final void setControlsVisible(Boolean visible) {
        ViewUtils2.setVisible(binding.summaryPanel, visible);
        if (!visible) {
            settingsPopup.dismiss();
        }
    }

    public final void setMax(final Integer max) {
        binding.seekBar.setMax(max);
    }

    public final void setProgress(final Integer progress) {
        binding.seekBar.setProgress(progress);
    }

    public final void setSubtitleText(final String time) {
        binding.errorText.setText(time);
    }

    public final void setTitleText(final String progress) {
        binding.liveLabel.setText(progress);
    }

    /**
     * A null position is ignored; otherwise the controller seeks and the view model gets the new
     * position.
     */
    public final void seekTo(final Long long1) {
        if (long1 != null) {
            this.playerController.seekTo(long1);
            ((PlayerViewModel) this.viewModel).reportProgress(long1);
        }
    }

    public final void onPlayingChanged(Boolean isPlaying) {
        // The emitted value is ignored; the icon follows the controller's real state.
        updatePlayPauseIcon(playerController.isPlaying());
    }

    private void updatePlayPauseIcon(boolean isPlaying) {
        // While playing the button shows the pause icon, otherwise the play icon.
        binding.prevIcon.setImageResource(
                isPlaying ? R.mipmap.pause_default : R.mipmap.play_default
        );
    }

    @Override
    public void onPositionChanged(long position, long duration, boolean cached) {
        ((PlayerViewModel) viewModel).onProgress(position, duration);
        // The first positive position while the thumbnail is showing syncs the icon and state,
        // hides the thumbnail, and after 400 ms clicks the auto-play view through message 8; with
        // the thumbnail hidden, this runs once per load.
        if (position > 0 && binding.thumbnailIcon.getVisibility() == View.VISIBLE) {
            updatePlayPauseIcon(playerController.isPlaying());
            ((PlayerViewModel) viewModel).onPlayingChanged(playerController.isPlaying(), playerController.getPosition());

            ViewUtils2.hide(binding.thumbnailIcon);
            playerHandler.sendEmptyMessageDelayed(8, 400);
        }
        // -1 means position or duration is still 0; duration 600000 and position 590500 give 9500
        // ms and 9 seconds left. Since -1 / 1000 truncates to 0, secondsLeft is also 0 in that
        // case.
        long remaining = duration > 0 && position > 0 ? Math.max(0, duration - position) : -1;
        int secondsLeft = (int) (remaining / 1000);

        // With the banner closed, reaching zero seconds leaves the screen instead of chaining the
        // next episode.
        if (secondsLeft == 0 && bingeDismissed) {
            onBackPressed();
        }
        // Binge watching runs only when the feature is on, the banner was not closed, and the
        // current asset is a series with a next item; getSeriesItems().getValue() is that next item and
        // is what playNextEpisode selects.
        if (configProvider.getActiveConfig().getFeatures().isBingWatching() && !bingeDismissed
                && ((PlayerViewModel) this.viewModel).getCurrentAsset() != null && ((PlayerViewModel) this.viewModel).getCurrentAsset().isSerie() && ((PlayerViewModel) this.viewModel).getSeriesItems().getValue() != null) {

            // The offset is compared directly with remaining milliseconds; with an offset of 10000
            // and 9500 ms left, the banner shows 9 seconds. A remaining of -1 fails the check and
            // hides the banner.
            if (remaining >= 0 && remaining <= configProvider.getActiveConfig().getOptions().getOffsetBingeValue()) {
                binding.subtitleText.setText(getResources().getQuantityString(R.plurals.remaining_time_before_next_episode, secondsLeft, secondsLeft));
                ViewUtils2.show(binding.bottomBar);
                // The banner counts down until remaining reaches exactly 0; then it hides and the
                // next episode starts.
                if (remaining > 0) {
                    return;
                }
                ViewUtils2.hide(binding.bottomBar);
                playNextEpisode();
            } else {
                ViewUtils2.hide(binding.bottomBar);
            }
        }
    }

    @Override
    public void onBufferingStarted() {
    }

    @Override
    public void onPlaybackPaused() {
    }

    public final void playNextEpisode() {
        // Pauses and clears the dismissed flag so the next episode's banner can show again, then
        // passes the next series item to the view model.
        playerController.pause();
        bingeDismissed = false;
        ViewUtils2.hide(binding.bottomBar);
        ((PlayerViewModel) viewModel).onEpisodeSelected(((PlayerViewModel) this.viewModel).getSeriesItems().getValue());
    }

    @Override
    public void onPlaybackCompleted() {
    }

    @Override
    public void onPlayerError(int code) {
        ((PlayerViewModel) this.viewModel).onPlayerError(code);
        // Stops autoplay after an error and reports not playing with position -1.
        playerController.setPlayWhenReady(false);
        ((PlayerViewModel) viewModel).onPlayingChanged(playerController.isPlaying(), -1);
    }

    @Override
    public void onNetworkAvailable() {
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    public final void loadThumbnail(DetailsRequestFactory info) {
        // With no parcel or no cover, the thumbnail view keeps whatever visibility it had.
        URI imageUri = info == null ? null : info.getCoverUri();

        if (imageUri != null) {
            // The thumbnail stays visible until onPositionChanged sees the first positive
            // position.
            ViewUtils2.show(binding.thumbnailIcon);
            ImageLoader.loadDrawable(this, binding.thumbnailIcon, imageUri, null,
                    R.mipmap.placeholder_thumbnail, null, null
            );
        }
    }

    @Override
    public void onBufferingEnded() {
    }

    @Override
    public void onDisclaimerRequested() {
        ((PlayerViewModel) viewModel).subscriptionPrompt.setValue(1);
    }

    @Override
    public void onTokenErrorRequested(int errorMessageId) {
        ((PlayerViewModel) viewModel).subscriptionPrompt.setValue(2);
    }

    @Override
    public void onTrackSelected(Track track) {
        // Applies the track, then restarts the autoplay timer.
        playerController.setSelectedTrack(track);
        ((PlayerViewModel) viewModel).scheduleAutoplay();
    }

    public final void handlePlaybackEnded(boolean checked) {
        if (checked) {
            ((PlayerViewModel) viewModel).onPlaybackProgress(playerController.getPosition() / 1000, playerController.getDuration() / 1000);
            updateEpisodeList(seasonSpinner.getSelectedItemPosition());
            playerController.seekTo(0);
        }
    }

    private void handOffToChromecast() {
        Intent intent = getIntent();
        // Only online launches store the asset id, taken from the view model's playbackInfo rather
        // than the intent's copy.
        if (intent.getParcelableExtra("paramsKey") != null) {
            String assetIdKey = "PLAYER_CURRENT_ASSET_ID";
            PreferenceStore preferences = PreferenceStore.getInstance(this);
            DetailsRequestFactory info = ((PlayerViewModel) viewModel).playbackInfo;
            preferences.putLong(assetIdKey, info.getAssetId());
        }

        // The position is kept first, so the details page casts the film from where it plays.
        ((PlayerViewModel) viewModel).onPlaybackProgress(playerController.getPosition() / 1000, playerController.getDuration() / 1000);
        // Progress is saved before the broadcast, and the screen closes right after so the phone
        // stops playing.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("ACTION_PLAY_ON_CHROMECAST"));

        finish();
    }

    public final void inflateMoreActions(int msg) {
        // The child count is read before clearing, so a call while the sheet has content just
        // empties and hides it (state 5 is STATE_HIDDEN); the next call builds and expands it
        // again.
        int childCount = moreActionsContainer.getChildCount();
        moreActionsContainer.removeAllViews();

        if (moreActionsBehavior != null && childCount > 0) {
            moreActionsBehavior.setState(5);
        } else {
            actionSheet = BottomSheetFactory.create(
                    this,
                    msg,
                    LayoutInflater.from(this),
                    moreActionsContainer,
                    this,
                    false
            );
            // When the factory returns null, the container stays empty and the sheet state does
            // not change.
            if (actionSheet != null) {
                toggleMoreActionsSheet();
            }
        }
    }

    public final void setupMoreActionsSheet() {
        moreActionsContainer = findViewById(R.id.more_action_bottom_sheet);
        moreActionsBehavior = BottomSheetBehavior.from(moreActionsContainer);
        moreActionsBehavior.setState(5);
        // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO; together with hideable, the sheet can be
        // fully hidden.
        moreActionsBehavior.setPeekHeight(-1);
        moreActionsBehavior.setHideable(true);
        moreActionsBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float f) {
            }

            @Override
            public void onStateChanged(View view, int i) {
                // State 4 is STATE_COLLAPSED; collapsing is turned into hiding, so the sheet is
                // only ever expanded or hidden.
                if (i == 4) {
                    BaseVodPlayerActivity.this.moreActionsBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
    }

    public final void toggleMoreActionsSheet() {
        // Flips between expanded and hidden.
        if (moreActionsBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            moreActionsBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            moreActionsBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void updateEpisodeList(int selectedSeason) {
        // -1 means no season is selected; any other index must be inside the seasons list, and the
        // current asset must be non-null.
        if (selectedSeason != -1) {
            AssetItem currentItem = ((PlayerViewModel) this.viewModel).getCurrentAsset();
            List episodes = ((PlayerViewModel) this.viewModel).getSeasons().getValue().get(selectedSeason).getAssets();
            List<EpisodeItem> items = new ArrayList<>(episodes.size());
            int episodeCount = episodes.size();
            for (int episodeIndex = 0; episodeIndex < episodeCount; episodeIndex++) {
                AssetItem episode = (AssetItem) episodes.get(episodeIndex);
                // Each card reports taps to the view model, cast to EpisodeActions.
                EpisodeItem item = new EpisodeItem().setAsset(episode).setListener((EpisodeActions) viewModel);
                item.setPosition(episode.getSeason());
                item.setEpisodeNumber(episode.getEpisode());
                // The card whose asset id equals the current asset's is marked as playing.
                item.setPlaying(currentItem.getAssetId() == episode.getAssetId());
                items.add(item);
            }
            // Replaces the adapter's whole item list.
            episodeAdapter.set(items);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks at once and also posts the position, so the resumePosition observer seeks again
        // and reports the progress.
        playerController.seekTo(seekBar.getProgress());
        ((PlayerViewModel) viewModel).resumePosition.postValue((long) seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags restart the autoplay timer; setProgress calls from the position observer
        // do not.
        if (fromUser) {
            ((PlayerViewModel) viewModel).scheduleAutoplay();
        }
    }

    @Override
    public void onPlaybackResumed() {
    }

    @Override
    public void onBackPressed() {
        // Sets the result before the superclass finishes the activity.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        ((PlayerViewModel) viewModel).onPlaybackProgress(playerController.getPosition() / 1000, playerController.getDuration() / 1000);
        ((PlayerViewModel) viewModel).resetPlayer();
        super.onStop();
    }

    @Override
    public void onPause() {
        // Removing the listener here and adding it in onResume means cast sessions only hand off
        // while the screen is in the foreground.
        CastContext.getSharedInstance(this).getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        CastSession currentSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // A session that already exists on resume triggers the handoff right away, without waiting
        // for a callback.
        if (currentSession != null) {
            handOffToChromecast();
        }
        // The guard keeps repeated resumes from adding a second observer to mediaSourceEvent.
        if (!((PlayerViewModel) viewModel).mediaSourceEvent.hasObservers()) {
            ((PlayerViewModel) viewModel).mediaSourceEvent.observe(this, this::handleOfflinePlayback);
        }
    }

    public final void handleOfflinePlayback(MediaSource2 mediaSource) {
        ViewUtils2.hide(seasonSelectorLayout);
        // Resets the controller before loading and clears any pending tick, so only one progress
        // loop runs.
        playerController.reset();
        try {
            playerController.playOffline(mediaSource);
            playerHandler.removeMessages(1);

            // Local files start neither the progress loop nor the language selection.
            if (mediaSource.isLocal()) {
                return;
            }
            // Starts the progress loop; PlayerHandler reschedules it itself.
            playerHandler.sendEmptyMessage(1);
            ((PlayerViewModel) viewModel).loadLanguageSelection();
        } catch (Exception exception) {
            Logger.error(exception);
            // The exception message is put into the error text, and autoplay is stopped with the
            // current state reported.
            showErrorMessage(String.format(this.getString(R.string.error_player_message), exception.getMessage()));
            playerController.setPlayWhenReady(false);
            ((PlayerViewModel) viewModel).onPlayingChanged(playerController.isPlaying(), playerController.getPosition());
        }
    }

    public final void bindAssetInfo(AssetItem item) {
        if (item != null) {
            // The pattern takes season, episode and title in that order.
            nextProgramTextView.setText(String.format(this.getString(R.string.episode_pattern), item.getSeason(), item.getEpisode(), item.getTitle()));
            binding.topBar.setText(item.getTitle());
            binding.titleText.setText(item.getDescription());
            // Duration is formatted with "H" and "MN" as unit labels.
            binding.durationText.setText(DurationFormatter.DurationFormat.format(item.getDuration(), "H", "MN"));

            // Both thumbnails are requested at 16:9; a width of 320 px gives a height of 180.
            float nextThumbnailWidth = getResources().getDimension(R.dimen.next_live_thumbnail_width);
            float bingeThumbnailWidth = getResources().getDimension(R.dimen.binge_watching_asset_thumbnail_width);

            ImageUriBuilder imageUriBuilder = item.getCoverUriBuilder();
            if (imageUriBuilder != null) {
                ImageLoader.loadBitmap(this,
                        nextProgramImageView,
                        imageUriBuilder.build((int) nextThumbnailWidth, (int) (nextThumbnailWidth * 9.0f / 16.0f)),
                        null,
                        R.mipmap.placeholder_thumbnail,
                        null,
                        null
                );
                ImageLoader.loadBitmap(this,
                        binding.fullscreenIcon,
                        imageUriBuilder.build((int) bingeThumbnailWidth, (int) (bingeThumbnailWidth * 9.0f / 16.0f)),
                        null,
                        R.mipmap.placeholder_thumbnail,
                        null,
                        null
                );
            }

            // The next-program card shows only when there is a next item; null hides it.
            ViewUtils2.show(nextProgramContainer);
        } else {
            ViewUtils2.hide(nextProgramContainer);
        }
    }

    public final void setSeasons(List<BasicCategory> seasons) {
        seasonSpinner.setAdapter(new SeasonAdapter(this, R.layout.season_spinner_item, seasons));

        // getSeason is taken as 1-based; any out-of-range value, an empty list included, selects
        // index 0, so season 3 with two seasons selects the first.
        int selection = ((PlayerViewModel) this.viewModel).getSeason() - 1;
        if (selection < 0 || selection >= seasons.size()) {
            selection = 0;
        }
        seasonSpinner.setSelection(selection);
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Jumps back to the first card before the list is refilled for the new season.
        episodeList.scrollToPosition(0);
        updateEpisodeList(arg2);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    private void applyPlayerOptions() {
        // Each config flag enables or disables one control; the seek bar uses the variant that
        // allows the view to be absent.
        ViewUtils.setEnabledIfPresent(binding.seekBar, configProvider.getActiveConfig().getVodPlayer().getEnableProgressBar());
        ViewUtils.setEnabled(binding.prevIcon, configProvider.getActiveConfig().getVodPlayer().getShowPlayPause());
        ViewUtils.setEnabled(binding.retryButton, configProvider.getActiveConfig().getVodPlayer().getShowRewindNForward());
        ViewUtils.setEnabled(binding.castButton, configProvider.getActiveConfig().getVodPlayer().getShowRewindNForward());
        ViewUtils.setEnabled(binding.playIcon, configProvider.getActiveConfig().getVodPlayer().getEnableSeasonNavigation());
    }

    /**
     * Static, with only a weak reference to the activity, so pending messages do not hold the
     * screen.
     */
    public static final class PlayerHandler extends Handler {

        public final WeakReference activityRef;

        public PlayerHandler(BaseVodPlayerActivity baseActivity) {
            this.activityRef = new WeakReference<>(baseActivity);
        }

        // 1: periodic progress report, 8: click on the auto-play view
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Once the activity is gone, the message is dropped and the progress loop stops
            // rescheduling.
            BaseVodPlayerActivity activity = (BaseVodPlayerActivity) activityRef.get();
            if (activity != null) {
                int what = message.what;
                if (what == 1) {
                    ((PlayerViewModel) activity.viewModel).reportPlayingProgress();
                    // The tick interval is in seconds; 30 reschedules after 30000 ms.
                    sendEmptyMessageDelayed(1, activity.configProvider.getActiveConfig().getOptions().getTickInterval() * 1000);
                } else if (what == 8) {
                    View autoPlay = activity.autoPlayView;
                    // performClick runs onClick's case 3101 as if the user had tapped the
                    // auto-play view.
                    autoPlay.performClick();
                }
            }
        }
    }
}
