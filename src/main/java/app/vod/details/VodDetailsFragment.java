/*
 * Shows one video-on-demand asset's details page and turns the VodViewModel's LiveData streams
 * into views: episode rows, genre tags, trailers, ratings, recommendations, download indicators
 * and record or download bottom sheets. It also opens the player, login, offers and library
 * screens. Most clicks go straight to a view model call, and the view model answers through the
 * streams observed here. Cast sessions are tracked by a session listener that is added in onResume
 * and removed in onPause; when a session exists, episode plays are cast instead of played locally.
 * A local broadcast receiver is registered in onViewCreated and unregistered in onDestroyView, so
 * other screens can ask this page to refresh or cast. The streams are observed only at the first
 * onResume, so createView, then onViewCreated, then onResume is the order the code relies on.
 */
package app.vod.details;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import app.ClassificationIcons;
import app.DurationFormatter;
import app.ListUtils;
import app.LocaleUtils;
import app.PreferenceStore;
import app.SessionPrefs;
import app.TextUtils2;
import app.ViewUtils2;
import app.cast.CastListener;
import app.databinding.VodDetailsBaseBinding;
import app.helpers.ConfigManager;
import app.helpers.PlaybackMode;
import app.imageloader.ImageLoader;
import app.epg.detail.RecordDialogs;
import app.vod.VodDetailsState;
import app.vod.VodViewModel;
import app.model.BadgeHelper;

import blur.BlurTransformation;

import androidx.databinding.DataBindingUtil;

import co.belnetra.platform.DownloadState;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import download.DownloadSheets;
import download.SeasonAdapter;
import download.VodDetailsParams;

import contract.ActivityContract;

import librarytabs.LibraryFragTag;

import navigation.NavigationItem;

import logging.Logger;

import base.BaseFragment;

import shared.RecordItem;
import kotlin.Unit;


import com.squareup.picasso.Transformation;

import app.player.MediaSource2;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaLoadRequestData;

import app.subscriptions.AccessDialogHelper;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.cast.ChromeCastState;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordStatus;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.core.components.RatioImageView;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.cybedex.tucano.feature.vod.recommendations.RecommendationsListActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.main.MainActivity;
import tv.clap.nc.R;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import vodplayer.BaseVodPlayerActivity;

import app.helpers.DisplayUtils;

import profile.ProfileViewModel;

import media.image.ImageUriBuilder;

import player.model.DetailsRequestFactory;
import player.model.ItemDetail;

import catchup.CatchupRequest;

import java.util.ArrayList;
import java.util.List;

import java.util.Objects;

public class VodDetailsFragment extends BaseFragment<VodViewModel, VodDetailsState> implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Inflated in createView; every UI method reads it, so none of them may run before the view
     * exists.
     */
    public VodDetailsBaseBinding binding;
    /**
     * Returned unchanged by getFactory for the base fragment.
     */
    public VodDetailsState state;
    /**
     * False until the first onResume finishes. It gates both the one-time stream observation and
     * the user refresh done on later resumes.
     */
    public boolean resumedOnce = false;
    /**
     * Set by each play action, including episode plays before their login and access checks.
     * onParentalCodeValidated launches the player only while this is true and then clears it, so a
     * code validated for another reason starts nothing.
     */
    public boolean playRequested = false;
    /**
     * The host activity, cast in onAttach and nulled in onDetach; every use checks it for null
     * because cast callbacks can arrive after detach.
     */
    public CastListener castListener;
    /**
     * The current cast session, or null. A non-null value sends episode plays to castAsset instead
     * of the local player.
     */
    public CastSession castSession;
    /**
     * Source of the optional feature flags; each read here checks getConfig() for null before
     * going deeper.
     */
    public ConfigManager appConfig;
    /**
     * Recommendations row added to ratingLayout in setupSecondaryView; it holds no items until
     * showRecommendations receives a non-empty list.
     */
    public VodSecondaryView secondaryView = null;
    /**
     * Set as the listener of every recommendation item; its own listener is the view model.
     */
    public SecondaryCategoryPresenter recommendationsPresenter;
    /**
     * True only between a successful registerActionReceiver and onDestroyView, so unregistering
     * never runs for a receiver that was not registered.
     */
    public boolean receiverRegistered = false;
    /**
     * Decided once in setupPosterLayout during createView: true only on tablets whose config
     * enables the poster image. setupCoverImage reads it later to choose blur and the poster
     * observer.
     */
    public boolean posterMode = false;

    /**
     * The host activity as ActivityContract; notifyActivity forwards the record-deleting state to
     * it.
     */
    public ActivityContract callbacks;

    /**
     * Last record id from the recordStatus stream. It stays 0 until the first value arrives, and
     * it is the id the delete callbacks pass on.
     */
    public int recordId;
    /**
     * Last record status paired with recordId; null until the first value arrives.
     * onFavoriteClicked hands both back to the view model.
     */
    public RecordStatus recordStatus;
    /**
     * The rating dialog currently built. onPause dismisses it, and styleDialogButton reads its
     * button through this field.
     */
    public AlertDialog dialog;
    /**
     * Set in createView so that the spinner's first selection callback, which comes from setting
     * the adapter and not from the user, is ignored once.
     */
    public boolean ignoreSpinnerSelection;

    /**
     * Hands the base fragment the state field as its factory.
     */
    @Override
    public VodDetailsState getFactory() {
        return state;
    }

    /**
     * Local broadcast handler. The filter holds only ACTION_<id> besides the two named actions, so
     * the final contains("ACTION_") branch in practice handles the per-asset action by reloading
     * the details.
     */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_FETCH_CONTINUE_WATCHING".equals(action)) {
                viewModel.fetchContinueWatching();
            } else if ("ACTION_PLAY_ON_CHROMECAST".equals(action)) {
                // Marked as a requested play and switched to cast mode before the asset is chosen,
                // so the view model plays it on the cast device.
                playRequested = true;
                viewModel.setPlaybackMode(PlaybackMode.CAST);
                // The player stores the asset it played: an episode of the season is cast, else the page's asset.
                AssetItem played = viewModel.findAssetForId(true, String.valueOf(PreferenceStore.getInstance(context).getLong("PLAYER_CURRENT_ASSET_ID")));
                // With no match for the stored id, the page's own asset is played, without
                // preview.
                if (played != null) {
                    viewModel.buyAsset(played, false);
                } else {
                    viewModel.playAsset(false);
                }
            } else if (action != null && action.contains("ACTION_")) {
                viewModel.loadAssetDetails();
            }
        }
    };

    /**
     * Keeps castSession and the cast UI in step with the cast framework. Start and resume store
     * the session and show the connected state; start failure and end show the disconnected state;
     * starting reports LOADING to the host.
     */
    public SessionManagerListener<CastSession> castSessionListener = new SessionManagerListener<CastSession>() {

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            showCastDisconnectedState();
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Only the tracked session is cleared; the disconnected state is shown whichever
            // session ended.
            if (session == castSession) {
                clearCastSession();
            }
            showCastDisconnectedState();
        }

        @Override
        public void onSessionEnding(CastSession session) {
            // Sends the cast playback position before the session closes. The content id of the
            // remote media is parsed as the asset id, and the third argument is whether the remote
            // player state equals 2.
            if (session.getRemoteMediaClient() != null && session.getRemoteMediaClient().getMediaStatus() != null) {
                MediaStatus mediaInfo = session.getRemoteMediaClient().getMediaStatus();
                long mediaId = Long.parseLong(mediaInfo.getMediaInfo().getContentId());
                viewModel.sendPlaybackProgress(mediaId, session.getRemoteMediaClient().getApproximateStreamPosition(),
                        session.getRemoteMediaClient().getMediaStatus().getPlayerState() == 2);
            }
        }

        // Suspension, resuming and resume failure change nothing here; the UI updates when
        // onSessionResumed or onSessionEnded arrives.
        @Override
        public void onSessionSuspended(CastSession session, int reason) {

        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {

        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            castSession = session;
            showCastConnectedState();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            castSession = session;
            showCastConnectedState();
        }

        @Override
        public void onSessionStarting(CastSession session) {
            // Reports only LOADING; castSession is not set until onSessionStarted.
            if (castListener != null) {
                castListener.onCastStateChanged(ChromeCastState.LOADING, session);
            }
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {

        }

    };

    /**
     * Forwards a user's season choice as an index. The first call after createView is swallowed
     * and resets the flag, so later selections pass through.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        if (!ignoreSpinnerSelection) {
            viewModel.selectCategoryItem(pos);
        } else {
            ignoreSpinnerSelection = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The session listener is removed on pause to match the add in onResume, so listeners do not
     * pile up over resumes. The rating dialog is dismissed so it does not stay over a paused page.
     */
    @Override
    public void onPause() {
        CastContext.getSharedInstance(requireContext()).getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        super.onPause();

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Continue watching is fetched on every resume. The user is refreshed only from the second
     * resume on, because the first resume follows view creation; the view model's streams are
     * observed at that first resume only, so a later one adds no observers that would get the
     * last values again.
     */
    @Override
    public void onResume() {
        viewModel.fetchContinueWatching();
        if (resumedOnce) {
            viewModel.updateContinueAssets("local");
        }
        super.onResume();
        if (!resumedOnce) {
            observeViewModel();
        }
        resumedOnce = true;

        // Added on each resume; onPause removes it again.
        CastContext.getSharedInstance(requireContext())
                .getSessionManager()
                .addSessionManagerListener(castSessionListener, CastSession.class);

        // Cast events that happen while paused are missed because the listener is removed, so the
        // current session is read directly and the UI is set from it.
        castSession = CastContext.getSharedInstance(requireContext())
                .getSessionManager()
                .getCurrentCastSession();

        if (castSession != null) {
            showCastConnectedState();
        } else {
            showCastDisconnectedState();
        }
    }

    /**
     * Connects each view model stream to its handler, tied to the view's lifecycle owner. Must run
     * only once per view, or each handler would be registered twice and fire twice.
     */
    private void observeViewModel() {
        viewModel.autoClassification.observe(getViewLifecycleOwner(), this::showRatingBadge);

        viewModel.recordedPopup.observe(getViewLifecycleOwner(), this::confirmRecordDelete);

        viewModel.cancelRecordingPopup.observe(getViewLifecycleOwner(), this::showRecordDeleteDialog);

        viewModel.failedRecordingPopup.observe(getViewLifecycleOwner(), this::showDownloadOptions);

        viewModel.recordMessage.observe(getViewLifecycleOwner(), this::showMessage);

        viewModel.recordStatus.observe(getViewLifecycleOwner(), this::setRecordIdAndStatus);

        viewModel.loading.observe(getViewLifecycleOwner(), this::setLoadingVisible);

        viewModel.recordVisible.observe(getViewLifecycleOwner(), this::setOverlayVisible);

        viewModel.recordItem.observe(getViewLifecycleOwner(), this::updateRatingState);

        viewModel.shareData.observe(getViewLifecycleOwner(), this::shareText);

		viewModel.trailerPlayingEvent.observe(getViewLifecycleOwner(), this::showEpisodeList);
		viewModel.trailerStoppedEvent.observe(getViewLifecycleOwner(), this::hideEpisodeList);

		viewModel.downloadError.observe(getViewLifecycleOwner(), this::hideProgressIndicator);
		viewModel.downloadingCurrent.observe(getViewLifecycleOwner(), this::setProgressIndeterminate);
		viewModel.downloadRequested.observe(getViewLifecycleOwner(), this::resetProgressIndicator);
        viewModel.downloadStart.observe(getViewLifecycleOwner(), this::refreshAsset);

        viewModel.downloadInProgress.observe(getViewLifecycleOwner(), this::showDownloadDialog);
        viewModel.downloadCompleted.observe(getViewLifecycleOwner(), this::showPurchaseDialog);
        viewModel.downloadFailed.observe(getViewLifecycleOwner(), this::showBuyDialog);

        viewModel.toastMessage.observe(getViewLifecycleOwner(), this::showToast);
        viewModel.playRequest.observe(getViewLifecycleOwner(), this::startPlayback);
        viewModel.offlinePlayRequest.observe(getViewLifecycleOwner(), this::openVideoPlayer);

        // Cover and poster image observers are added here with the others; setupCoverImage reads
        // posterMode, which createView has already set.
        setupCoverImage();

        viewModel.userRated.observe(getViewLifecycleOwner(), this::refreshRatingStars);
        viewModel.getMainTrailerUrl().observe(getViewLifecycleOwner(), this::setTrailerVisibility);
        viewModel.genres.observe(getViewLifecycleOwner(), this::showGenreTags);
        viewModel.getUserScoreLive().observe(getViewLifecycleOwner(), this::setRating);
        viewModel.getTrailerUrl().observe(getViewLifecycleOwner(), this::showRatingText);
        viewModel.extraTrailer.observe(getViewLifecycleOwner(), this::showTrailers);
        viewModel.getSeasonsLive().observe(getViewLifecycleOwner(), this::setSeasonAdapter);
        viewModel.selectedCategory.observe(getViewLifecycleOwner(), this::selectCategory);

        viewModel.detailsExpanded.observe(getViewLifecycleOwner(), this::onStreamModeChanged);
        viewModel.synopsisExpanded.observe(getViewLifecycleOwner(), this::onFavoriteChanged);

        viewModel.getRelatedAssets().observe(getViewLifecycleOwner(), this::showRecommendations);

        viewModel.getItemDetail().observe(getViewLifecycleOwner(), this::openVodDetails);
        viewModel.getAssetSelected().observe(getViewLifecycleOwner(), this::openRecommendations);

        viewModel.getContinueWatchingLive().observe(getViewLifecycleOwner(), this::onCategoriesUpdated);

        viewModel.getAverageLive().observe(getViewLifecycleOwner(), this::setDurationText);
        viewModel.getAdFlyLive().observe(getViewLifecycleOwner(), this::showLabelImage);

        viewModel.playable.observe(getViewLifecycleOwner(), this::updateContentLockUi);

        // The profile model is activity-scoped and null once detached; parental validation results
        // reach onParentalCodeValidated through it.
        if (getProfileViewModel() != null) {
            getProfileViewModel().getParentalLocked().observe(getViewLifecycleOwner(), this::onParentalCodeValidated);
        }

        viewModel.playbackModeLive.observe(getViewLifecycleOwner(), VodDetailsFragment::logPlaybackLocation);
        viewModel.castMediaInfo.observe(getViewLifecycleOwner(), this::startCastMedia);
        viewModel.recordDeleting.observe(getViewLifecycleOwner(), this::notifyActivity);
        viewModel.notEntitled.observe(getViewLifecycleOwner(), this::showSubscriptionPromptFor);
        viewModel.subscriptionRequest.observe(getViewLifecycleOwner(), this::openOffers);
        viewModel.guestRestricted.observe(getViewLifecycleOwner(), this::handleSuspendedUserPopup);
        viewModel.loginRequired.observe(getViewLifecycleOwner(), this::openLogin);

        viewModel.downloadEvent.observe(getViewLifecycleOwner(), this::showDownloadState);
        viewModel.downloadStateLive.observe(getViewLifecycleOwner(), this::updateDownloadState);
        viewModel.downloadProgressEvent.observe(getViewLifecycleOwner(), this::updateProgress);
        viewModel.downloadProgress.observe(getViewLifecycleOwner(), this::setProgressValue);
    }

	/**
	 * The params travel in the arguments under "paramsKey", which onViewCreated and
	 * loadDetailsFromArguments read back.
	 */
	public static VodDetailsFragment newInstance(VodDetailsParams params) {
		VodDetailsFragment fragment = new VodDetailsFragment();
		Bundle args = new Bundle();
		args.putParcelable("paramsKey", params);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The spinner guard is raised before inflation. setupPosterLayout runs here so posterMode is
	 * decided before the first onResume calls setupCoverImage.
	 */
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		ignoreSpinnerSelection = true;
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod_details, container, false);
		setupPosterLayout();
		return binding.getRoot();
	}

	/**
	 * Order: bind the view model, add the recommendations row, read any cast session, then use the
	 * arguments for receiver registration, view model params, the logo, click listeners and title
	 * visibility.
	 */
	@Override
	public void onViewCreated(View v, Bundle bundle) {
		super.onViewCreated(v, bundle);

        binding.setViewModel(viewModel);
        // The episode rows' visibility follows the view model's episode list (LiveData).
        binding.setLifecycleOwner(getViewLifecycleOwner());

		// Setup secondary view
        setupSecondaryView();

		// Init CastSession
		initCastSession();

		// Params
        Bundle args = getArguments();
        // Without arguments nothing after this runs: no receiver, no params sent to the view
        // model, and no click listeners.
        if (args == null) return;

        VodDetailsParams params = args.getParcelable("paramsKey");
        // The cast layout carries the asset id as its tag.
        binding.castLayout.setTag(params.getId());

        // Register a BroadcastReceiver for the vod
        registerActionReceiver(params);

        viewModel.setContext(requireActivity().getApplication());

        viewModel.setVodParams(params);

        // The params' start time is passed as the logo id; loadChannelLogo loads nothing for -1.
        loadChannelLogo(params.getStartTime());

        setupClickListeners();
        updateTitleVisibility();

        // The share row is shown only when the flag is true; a missing flag leaves the layout's
        // own visibility.
        if (appConfig.getConfig() != null && appConfig.getConfig().getEnvironment().isSocialSharing() != null) {
            ViewUtils2.setVisible(binding.topLayout, Boolean.TRUE.equals(appConfig.getConfig().getEnvironment().isSocialSharing()));
        }

    }

    /**
     * previousIcon is null-checked because it can be absent from some layout variants. The poster
     * container is clickable only on non-tablet layouts.
     */
    private void setupClickListeners() {
        if (binding.previousIcon != null) {
            binding.previousIcon.setOnClickListener(this::onPlayClicked);
        }

        binding.nextIcon.setOnClickListener(this::onPlayButtonClicked);
        binding.infoIcon.setOnClickListener(this::onRatingClicked);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            binding.posterContainer.setOnClickListener(this::onSecondaryPlayClicked);
        }

        binding.posterImage.setOnClickListener(this::onToggleDetailsExpanded);
        binding.badgeImage.setOnClickListener(this::onToggleSynopsis);
        binding.bottomLayout.setOnClickListener(this::onShareClicked);
        binding.downloadIcon.setOnClickListener(this::onPreviewClicked);
        binding.emptyLayout.setOnClickListener(this::onMoreClicked);
        binding.castLayout.setOnClickListener(this::onWatchClicked);

        binding.seasonSpinner.setOnItemSelectedListener(this);

        // These two use ViewUtils2's click helper with Unit-returning handlers: topLayout shares
        // and playLayout changes the record state.
        ViewUtils2.setClickAction(binding.topLayout, this::onRetryClicked);
        ViewUtils2.setClickAction(binding.playLayout, this::onFavoriteClicked);
    }

	/**
	 * The host activity must implement both CastListener and ActivityContract; any other host
	 * fails here with a ClassCastException.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		castListener = (CastListener) context;
        callbacks = (ActivityContract) context;
    }

	/**
	 * Only castListener is cleared; callbacks keeps the activity reference.
	 */
	@Override
	public void onDetach() {
		castListener = null;
		super.onDetach();
	}

    @Override
    public Class getViewModelClass() {
        return VodViewModel.class;
    }

    @Override
    public void onViewModelReady() {
        super.onViewModelReady();
        // The activity's profile model reads the active profile (the parental level play checks)
        // through the page's repositories.
        ProfileViewModel profileViewModel = getProfileViewModel();
        profileViewModel.setRepository(viewModel.userRepository);
        profileViewModel.setParentalController(viewModel.vodRepository);
    }

    /**
     * Unregisters only when registration happened, and resets the flag so a new view can register
     * again.
     */
    @Override
    public void onDestroyView() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(actionReceiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the activity-scoped instance, shared with any other user of the same activity, or
     * null when the fragment has no activity.
     */
    private ProfileViewModel getProfileViewModel() {
        if (getActivity() == null) {
            return null;
        }
        return new ViewModelProvider(getActivity()).get(ProfileViewModel.class);
    }

    /**
     * Reads whatever session the shared cast context holds now, which may be null.
     */
    private void initCastSession() {
        castSession = CastContext.getSharedInstance(requireActivity())
                .getSessionManager()
                .getCurrentCastSession();
    }

    private void clearCastSession() {
        castSession = null;
    }

    /**
     * Does nothing without a session. The current session is read when the media arrives: media
     * handed over while the page was stopped arrives as the page starts, before onResume reads the
     * session. A progress callback is added on each call, and the starting state is reported even
     * when the session has no remote media controller.
     */
    private void startCastMedia(TucanoMediaInfo mediaInfo) {
        initCastSession();
        if (castSession == null) {
            return;
        }

        RemoteMediaClient remoteMediaController = castSession.getRemoteMediaClient();
        if (remoteMediaController != null) {
            remoteMediaController.registerCallback(new RemoteMediaClient.Callback() {
                @Override
                public void onStatusUpdated() {
                    super.onStatusUpdated();
                    if (castListener != null) {
                        castListener.onCastStateChanged(ChromeCastState.MEDIA_IN_PROGRESS, castSession);
                    }
                }
            });
            // Starts the remote media at the asset's seek time and sends its JSON form as custom
            // data.
            remoteMediaController.load(new MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo.getMediaInfo())
                    .setCurrentTime(mediaInfo.getSeekTime())
                    .setCustomData(mediaInfo.toJson())
                    .build());

        }

        // MEDIA_STARTING is reported even when there is no remote media client, so the host may
        // show a start that never loads.
        if (castListener != null) {
            castListener.onCastStateChanged(ChromeCastState.MEDIA_STARTING, castSession);
        }
    }

    /**
     * Sends the stored params to the view model again; does nothing before the view model exists
     * or without arguments.
     */
    public void loadDetailsFromArguments() {

        Bundle args = this.getArguments();
        if (args == null) return;

        VodDetailsParams params = args.getParcelable("paramsKey");
        if (viewModel != null) {
            viewModel.setVodParams(params);
        }
    }

    /**
     * Loads the logo into logoImage at the catchup channel size. The cache key combines the same
     * type string, the id and the language, so each language is cached separately. An id of -1
     * loads nothing.
     */
    public final void loadChannelLogo(long id) {
        if (id != -1) {

            String selectedLanguage = LocaleUtils.getSelectedLanguage(getContext());

            ImageLoader.loadDrawable(
                    requireActivity(),
                    binding.logoImage,
                    new ImageUriBuilder()
                            .setId(String.valueOf(id))
                            .setType("540")
                            .setWidth((int) getResources().getDimension(R.dimen.catchup_channel_width))
                            .setHeight((int) getResources().getDimension(R.dimen.catchup_channel_height))
                            .setAspectRatio(169)
                            .setLanguage(selectedLanguage)
                            .build(),
                    ImageUriBuilder.Companion.cacheKey("540", id, selectedLanguage),
                    0,
                    null,
                    null
            );
        }
    }

    /**
     * Shows the genres text, poster image and season divider only when the synopsis text is
     * non-empty; it runs from onViewCreated with the text present at that moment.
     */
    public final void updateTitleVisibility() {
        ViewUtils2.setVisibleOrInvisible(binding.genresText, !TextUtils2.instance.isEmpty(viewModel.synopsisText.get()), View.VISIBLE);
        ViewUtils2.setVisibleOrInvisible(binding.posterImage, !TextUtils2.instance.isEmpty(viewModel.synopsisText.get()), View.VISIBLE);
        ViewUtils2.setVisibleOrInvisible(binding.seasonDivider, !TextUtils2.instance.isEmpty(viewModel.synopsisText.get()), View.VISIBLE);
    }

	/**
	 * The view model must also implement SecondaryCategoryPresenter.Listener, or the cast fails.
	 * The row starts with no items.
	 */
	public final void setupSecondaryView() {
		recommendationsPresenter = new SecondaryCategoryPresenter(getString(R.string.recommendations), true).setListener((SecondaryCategoryPresenter.Listener) viewModel);
		secondaryView = new VodSecondaryView(binding.ratingLayout.getContext()).setItems(null).setCategory(recommendationsPresenter);

		binding.ratingLayout.addView(secondaryView);

	}

    /**
     * -1 means no id: for 42 the result is "42", and for -1 it is null.
     */
    public static String getRecordIdString(VodDetailsParams params) {
        return params.getId() != -1L ? "" + params.getId() : null;
    }

    /**
     * For id 42 the filter matches ACTION_42, ACTION_FETCH_CONTINUE_WATCHING and
     * ACTION_PLAY_ON_CHROMECAST. With no id nothing is registered and the flag stays false.
     */
    public final void registerActionReceiver(VodDetailsParams params) {
        IntentFilter filter = new IntentFilter();
        String id = getRecordIdString(params);
        if (id != null) {
            filter.addAction("ACTION_" + id);
            filter.addAction("ACTION_FETCH_CONTINUE_WATCHING");
            filter.addAction("ACTION_PLAY_ON_CHROMECAST");
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(actionReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Poster mode needs the config option and a tablet. The background gradient is used only when
     * the skin flag is true. Outside poster mode the info layout is pinned to the parent's bottom
     * with 16dp side margins, which requires its parent to be a RelativeLayout.
     */
    public final void setupPosterLayout() {
        posterMode = appConfig.getConfig() != null
                && appConfig.getConfig().getOptions() != null
                && appConfig.getConfig().getOptions().isPosterImage()
                && getResources().getBoolean(R.bool.is_tablet);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                appConfig.getConfig() != null && appConfig.getConfig().getSkinOptions() != null
                        && Boolean.TRUE.equals(appConfig.getConfig().getSkinOptions().getShowSliderGradient())
                        ? R.drawable.gradient_transparent
                        : R.drawable.transparent, null);
        if (binding.contentLayout != null) {
            binding.contentLayout.setBackground(drawable);
        }
        ViewUtils2.setVisible(binding.posterLayout, posterMode);
        ViewUtils2.setVisible(binding.infoLayout, !posterMode);
        if (!posterMode) {
            if (binding.infoLayout != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.infoLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.rightMargin = layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dp_16);
            }
        }
    }

    /**
     * Loads the cover into castIcon at the computed size, with the user's landscape placeholder.
     * The transformation is the blur in poster mode and null otherwise.
     */
    public final void loadCoverImage(int width, int height, String selectedLanguage, Transformation imageCallback, ImageUriBuilder uriBuilder) {
        Logger.debug("manageDetailsCoverImage observer called %s", uriBuilder.buildWithSize(width, height));
        ImageLoader.loadBitmap(
                requireActivity(),
                binding.castIcon,
                uriBuilder.setLanguage(selectedLanguage).buildWithSize(width, height),
                null,
                ISPHelper.Companion.getLandscapePlaceHolder(viewModel.getUser()),
                null,
                imageCallback
        );
    }

    /**
     * Computes the cover size from the display width and the poster container's ratio. For a 1080
     * px wide display and a 16:9 ratio the height is 9 * 1080 / 16 = 607 after integer division;
     * multiplying first keeps that precision.
     */
    public final void setupCoverImage() {

        String selectedLanguage = LocaleUtils.getSelectedLanguage(getContext());
        BlurTransformation blur = null;

        if (posterMode) {
            blur = new BlurTransformation(getActivity(), 10.0F, 1);

            // Observe the poster image builder when the poster layout is used
            if (appConfig.getConfig() != null
                    && appConfig.getConfig().getOptions() != null
                    && appConfig.getConfig().getOptions().isPosterImage()
                    && binding.posterImage != null) {
                // Each new poster URI is loaded with the language read when setupCoverImage ran.
                viewModel.posterUri.observe(getViewLifecycleOwner(), (e) -> loadPosterImage(selectedLanguage, e));
            }
        }

        int width = DisplayUtils.getDisplayWidth(requireActivity().getWindowManager().getDefaultDisplay());
        int height = binding.posterContainer.getRatioHeight() * width / binding.posterContainer.getRatioWidth();

        observeCoverImage(width, height, blur);
    }

    /**
     * Loads the poster at the builder's own size, with the user's poster placeholder.
     */
    public final void loadPosterImage(String language, ImageUriBuilder e) {
        ImageLoader.loadBitmap(requireActivity(),
                binding.posterImage,
                e.setLanguage(language).build(),
                null,
                ISPHelper.Companion.getPosterPlaceHolder(viewModel.getUser()),
                null,
                null);
    }

    /**
     * The language is captured when the observer is added, so every later cover URI is loaded in
     * that language.
     */
    public final void observeCoverImage(int width, int height, Transformation imageCallback) {
        String selectedLanguage = LocaleUtils.getSelectedLanguage(getContext());
        Logger.debug("manageDetailsCoverImage called");
        viewModel.coverUri.observe(getViewLifecycleOwner(), (e) -> loadCoverImage(width, height, selectedLanguage, imageCallback, e));
    }

    /**
     * Acts only when both the category and the selected season index exist; it moves the spinner
     * to that index and redraws the rows.
     */
    public final void selectCategory(BasicCategory basicCategory) {
        if (basicCategory != null && viewModel.selectedSeason.getValue() != null) {
            binding.seasonSpinner.setSelection(viewModel.selectedSeason.getValue());
            showEpisodes(basicCategory);
        }
    }

    /**
     * Rebuilds all episode rows. Each row is tagged with its asset id as a string, so
     * findProgressIndicator can find it later, and positions are counted from 1.
     */
    public final void showEpisodes(BasicCategory basicCategory) {
        binding.episodesLayout.removeAllViews();

        viewModel.updateContinueAssets("local");

        User user = viewModel.getUser();

        int itemPosition = 1;

        for (AssetItem assetItem : basicCategory.getAssets()) {
            View wrapEpisodeLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_episode_serie, binding.episodesLayout, false);

            wrapEpisodeLayout.setTag(String.valueOf(assetItem.getAssetId()));

            bindEpisodeView(user, wrapEpisodeLayout, assetItem, itemPosition);
            binding.episodesLayout.addView(wrapEpisodeLayout);
            itemPosition++;
        }
        // Playback labels are refreshed after all rows exist.
        viewModel.updatePlaybackLabels();
    }

    /**
     * Fills one episode row. The time text gains the moral level only when that level is above 0.
     * Progress uses the continue-watching copy's seek time, then the asset's own, then 0, against
     * a maximum of the duration in minutes. Clickable children get the position plus 1000 as their
     * tag.
     */
    public final void bindEpisodeView(User user,
                                 View wrapEpisodeLayout,
                                 AssetItem assetItem,
                                 int itemPosition) {

        String selectedLanguage = LocaleUtils.getSelectedLanguage(getContext());

        ((TextView) wrapEpisodeLayout.findViewById(R.id.item_episode_serie_title_textview))
                .setText(String.format(getString(R.string.episode_x),
                        assetItem.getEpisode()));

        TextView serieTime = wrapEpisodeLayout.findViewById(R.id.item_episode_serie_time_textview);
        String etStartString = DurationFormatter.instance.formatDuration(assetItem.getDuration(), "H", "MN");

        if (assetItem.getMoralityLevel() > 0) {
            etStartString = String.format(getString(R.string.episode_time_level), etStartString, "" + assetItem.getMoralityLevel());
        }

        serieTime.setText(etStartString);

        ((TextView) wrapEpisodeLayout.findViewById(R.id.item_episode_serie_episode_title_textview))
                .setText(assetItem.getTitle());

        ((TextView) wrapEpisodeLayout.findViewById(R.id.item_episode_serie_episode_description_textview))
                .setText(assetItem.getDescription());

        ImageView episodeIcon = wrapEpisodeLayout.findViewById(R.id.item_episode_serie_vod_type);
        BadgeHelper.BadgeBinder.showAdFlyLabel(episodeIcon, assetItem, true);

        int progress = 0;
        AssetItem obtainedAsset = viewModel.getContinueWatchingAsset(assetItem.getId());

        ProgressBar progressbar = wrapEpisodeLayout.findViewById(R.id.item_episode_serie_progress_bar);

        if (obtainedAsset != null) {
            progress = obtainedAsset.getSeekTime();
        } else if (assetItem.getSeekTime() != null) {
            progress = assetItem.getSeekTime();
        }

        progressbar.setMax(DurationFormatter.instance.toMinutes(assetItem.getDuration()));
        progressbar.setProgress(progress);

        View extraInfoButton = wrapEpisodeLayout.findViewById(R.id.item_episode_serie_extra_info_button);

        // Ids and tags of the episode views hold the position shifted by 1000
        itemPosition += 1000;

        if (extraInfoButton != null) {
            extraInfoButton.setOnClickListener(this);
            wrapEpisodeLayout.setId(itemPosition);
            extraInfoButton.setTag(itemPosition);
        }

        CircularProgressIndicator downloadIndicator = wrapEpisodeLayout.findViewById(R.id.circular_progress_indicator);
        downloadIndicator.setOnClickListener(this);
        downloadIndicator.setTag(itemPosition);

        // The download indicator is shown only when the asset is in a download-enabled
        // subscription package; with no config its visibility stays as in the layout.
        if (appConfig.getConfig() != null) {
            ViewUtils2.setVisible(downloadIndicator, BadgeHelper.BadgeBinder.hasPackageAccess(getContext(), assetItem, appConfig.getConfig().getEnvironment().getDownloadActivatedSubs()));
        }

        View playButton = wrapEpisodeLayout.findViewById(R.id.item_episode_serie_play_button);
        playButton.setTag(itemPosition);
        playButton.setOnClickListener(this);

        BadgeHelper.BadgeBinder.setPlayIconForContent((ImageView) playButton, null, assetItem);

        RatioImageView thumbnail = wrapEpisodeLayout.findViewById(R.id.item_episode_serie_thumbnail);
        if (thumbnail != null) {
            int width = (int) getResources().getDimension(R.dimen.item_episode_serie_thumbnail_width);
            // With the ratio 16:9, a 320 px wide thumbnail gets 320 * 9 / 16 = 180 px height.
            int height = width * thumbnail.getRatioHeight() / thumbnail.getRatioWidth();

            ImageLoader.loadBitmap(
                    thumbnail.getContext(),
                    thumbnail,
                    assetItem.getCoverUriBuilder()
                            .setLanguage(selectedLanguage)
                            .buildWithSize((int) getResources().getDimension(R.dimen.item_episode_serie_thumbnail_width), height),
                    ImageUriBuilder.Companion.coverCacheKey("" + assetItem.getCoverType(), assetItem.getImageId(), selectedLanguage),
                    ISPHelper.Companion.getLandscapePlaceHolder(user),
                    null,
                    null
            );
        }
    }

    /**
     * Observes synopsisExpanded: true loads the full synopsis text and false restores the short
     * form.
     */
    public final void onFavoriteChanged(Boolean selected) {
        if (selected) {
            viewModel.updateSynopsisText();
        } else {
            viewModel.refreshSynopsis();
        }
    }

    /**
     * Observes detailsExpanded: true asks for more actors and false restores the truncated actors
     * and summary.
     */
    public final void onStreamModeChanged(Boolean selected) {
        if (selected) {
            viewModel.updateMoreActors();
        } else {
            viewModel.updateActorsTruncatedAndSummary();
        }
    }

    /**
     * Handles clicks on episode-row children by view id. Tags are the position plus 1000 and
     * positions start at 1, so tag 1003 gives index 1003 - 1001 = 2, the third episode of the
     * selected season.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // View tags hold the episode position shifted by 1000; positions start at 1
        if (i == R.id.circular_progress_indicator) {
            int position = v.getTag() != null ? (int) v.getTag() : -1;
            if (position == -1 || getView() == null) return;
            position -= 1001;
            viewModel.onEpisodeDownloadClicked(position);
        } else if (i == R.id.item_episode_serie_play_button) {
            int position = v.getTag() != null ? (int) v.getTag() : -1;
            if (position == -1) return;

            // Marked before the login and access checks, so a parental validation that follows can
            // still launch.
            playRequested = true;

            position -= 1001;

            AssetItem assetItem = null;

            if (getContext() == null) return;

            // A user who is not logged in is sent to login; a suspended user gets the
            // guest-restriction popup instead of playback.
            if (SessionPrefs.getInstance(getContext()).isLoggedIn()) {
                if (SessionPrefs.getInstance(getContext()).isSuspended()) {
                    viewModel.guestRestricted.setValue(true);
                    return;
                }

                try {
                    // A missing category or an out-of-range index is logged, assetItem stays null,
                    // and nothing plays.
                    assetItem = viewModel.selectedCategory.getValue().getAssets().get(position);

                    AssetItem obtainedAsset = viewModel.getContinueWatchingAsset(assetItem.getId());

                    // The continue-watching copy replaces the row's asset so that playback resumes
                    // from its seek time.
                    if (obtainedAsset != null) {
                        assetItem = obtainedAsset;
                    }

                } catch (Exception ex) {
                    Logger.error(ex);
                }

                if (assetItem != null) {

                    if (!BadgeHelper.BadgeBinder.isAssetAccessible(getContext(), assetItem)) {
                        viewModel.notEntitled.setValue(true);
                        return;
                    }

                    // A live cast session sends the episode to the cast device instead of the
                    // local player.
                    if (castSession != null) {
                        viewModel.castAsset(assetItem, true, false);
                        return;
                    }

                    DetailsRequestFactory args = DetailsRequestFactory.create(viewModel.getTitle(), assetItem);
                    args.setSeason(assetItem.getSeason());
                    args.setEpisode(Integer.parseInt(assetItem.getEpisode()));
                    // Posting the request triggers startPlayback through the observer, which
                    // applies the login and parental checks.
                    viewModel.playRequest.setValue(args);
                }

            } else {
                LoginActivity.start(getActivity(), true, false);
            }

        } else if (i == R.id.item_episode_serie_favorite_button) {
            int position = v.getTag() != null ? (int) v.getTag() : -1;

            if (position == -1) {
                return;
            }

            position -= 1001;

            AssetItem assetItem = null;
            try {
                // Same index lookup as for play; failures are logged and nothing is toggled.
                assetItem = viewModel.selectedCategory.getValue().getAssets().get(position);
            } catch (Exception ex) {
                Logger.error(ex);
            }

            if (assetItem == null) return;

            viewModel.toggleFavorite(assetItem);

        } else if (i == R.id.item_episode_serie_extra_info_button) {
            Integer position = v.getTag() != null ? (int) v.getTag() : -1;
            if (position != -1 && getView() != null) {
                // The tag here is the row's own view id, so the row is found in the fragment view
                // and its details group is toggled; the button's current text decides the
                // direction.
                View mainLayout = getView().findViewById(position);
                View optionalDetailsLayout = mainLayout.findViewById(R.id.details_group);
                TextView view = (TextView) v;
                if (view.getText().equals(getString(R.string.more_details))) {

                    optionalDetailsLayout.setVisibility(View.VISIBLE);
                    view.setText(R.string.less_detail);

                } else {

                    optionalDetailsLayout.setVisibility(View.GONE);
                    view.setText(R.string.more_details);

                }
            }
        }
    }

    /**
     * A null or empty list leaves the row as it was. Otherwise every asset becomes an item wired
     * to the presenter with the user's poster placeholder, and the row is shown.
     */
    public final void showRecommendations(List<AssetItem> items) {
        if (!ListUtils.isNullOrEmpty(items)) {
            ArrayList vodSecondaryContentItems = new ArrayList<>();

            for (AssetItem recommendation : items) {
                vodSecondaryContentItems.add(new VodSecondaryContentItem()
                        .setContent(null, recommendation)
                        .setListener(recommendationsPresenter)
                        .setPlaceholderRes(ISPHelper.Companion.getPosterPlaceHolder(viewModel.getUser())));

            }

            secondaryView.setItems(vodSecondaryContentItems);

            ViewUtils2.show(binding.ratingLayout);
        }
    }

    /**
     * While a trailer plays, the episode list gets a 220 px bottom margin; stopping it sets the
     * margin back to 0.
     */
    public final void showEpisodeList(Boolean isSerie) {
        setLayoutBottomMargin(binding.episodesLayout, 220);
    }

    public final void hideEpisodeList(Boolean isSerie) {
        setLayoutBottomMargin(binding.episodesLayout, 0);
    }

    /**
     * The pair's second value is the asset id, matched against the row tags.
     */
    public final void showDownloadState(Pair<DownloadState, Long> pair) {
        updateDownloadStateFor(pair.first, pair.second.toString());
    }

    /**
     * Updates the page-level indicator, not an episode row.
     */
    public final void updateDownloadState(DownloadState state) {
        updateDownloadIndicator(state, binding.secondaryProgress);
    }

    /**
     * The fraction is truncated, so 42.9 becomes 42.
     */
    public final void setProgressValue(Float progressValue) {
        ViewUtils2.setProgress(binding.secondaryProgress, progressValue.intValue());
    }

    /**
     * The indicator is hidden while its indeterminate mode changes and shown again afterwards, so
     * it ends up visible either way.
     */
    public final void setProgressIndeterminate(Boolean enabled) {
        CircularProgressIndicator indicator = binding.secondaryProgress;
        indicator.setVisibility(View.GONE);
        indicator.setIndeterminate(enabled);
        indicator.setVisibility(View.VISIBLE);
    }

    public final void hideProgressIndicator(AssetItem item) {
        ViewUtils2.hide(findProgressIndicator(String.valueOf(item.getAssetId())));
    }

    /**
     * Does nothing when no row for the asset is drawn, for example when the asset belongs to
     * another season.
     */
    public final void resetProgressIndicator(AssetItem item) {
        CircularProgressIndicator indicator = findProgressIndicator(String.valueOf(item.getAssetId()));
        if (indicator != null) {
            indicator.setIndeterminate(false);
        }
    }

    /**
     * A download start event makes the view model start the download of that asset.
     */
    public final void refreshAsset(AssetItem item) {
        viewModel.startDownload(item);
    }

    public final void updateDownloadStateFor(DownloadState state, String containerId) {
        updateDownloadIndicator(state, findProgressIndicator(containerId));
    }

    /**
     * Requires login. The stars start from the user's score, or from 0 when it is null or not a
     * number. The dialog is kept in the field so onPause can dismiss it.
     */
    public void showRatingDialog() {
        if (!viewModel.userLogged.get()) {
			LoginActivity.start(getActivity(), true, false);
			return;
		}

		View root = getLayoutInflater().inflate(R.layout.stars_dialog, null);
		final RatingBar ratingBar = root.findViewById(R.id.ratting_bar);

		try {
            ratingBar.setRating(Float.parseFloat(Objects.requireNonNull(viewModel.getUserScoreLive().getValue())));
		} catch (Exception ex) {
			Logger.error(ex);
			ratingBar.setRating(0);
		}

		dialog = new AlertDialog.Builder(getContext()).setView(root).setPositiveButton(R.string.submit,
				(di, i) -> onRatingSubmitted(ratingBar, di, i)).create();

        // Styling waits for the show callback because the dialog's positive button exists only
        // once the dialog is shown.
        dialog.setOnShowListener(this::styleDialogButton);
        dialog.show();
    }

    /**
     * Reads the button through the field, not the given interface; both refer to the same dialog
     * when called from the show listener.
     */
    public final void styleDialogButton(DialogInterface dialog) {

        Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));

    }

    public void onRatingClicked(View v) {
        showRatingDialog();
    }

    /**
     * The submitted star count, for example 3.5, goes straight to the view model.
     */
    public final void onRatingSubmitted(RatingBar ratingBar, DialogInterface dialog, int which) {
        viewModel.changeScore(ratingBar.getRating());
    }


    /**
     * Offers play, delete and open-records for a completed recording. Delete runs
     * reloadRecordDetails, which deletes recordId.
     */
    public final void confirmRecordDelete(RecordItem data) {
        if (getActivity() == null) return;
        RecordDialogs.RecordDialogHelper.showRecordCompletedOptions(
                getActivity(),
                this::requestPlayFromPoster,
                this::reloadRecordDetails,
                this::openRecordsScreen,
                null,
                true,
                false,
                R.string.popup_message_delete_record);
    }

    /**
     * Deletes the recording recordId names, for example 57 becomes "57".
     */
    public final Unit reloadRecordAfterCancel() {
        return loadRecordDetails(String.valueOf(recordId));
    }

    /**
     * The item's first value, cast to Integer, fills the slot that showDownloadOptions gives a
     * string resource; confirming deletes recordId.
     */
    public final void showRecordDeleteDialog(RecordItem data) {
        if (getActivity() == null) return;
        RecordDialogs.RecordDialogHelper.showRecordInProgressOptions(
                getActivity(),
                (Integer) data.getFirst(),
                this::reloadRecordAfterDelete,
                this::openRecordsScreen,
                true
        );
    }

    public final Unit reloadRecordAfterDelete() {
        return loadRecordDetails(String.valueOf(recordId));
    }

    /**
     * Shown when a recording failed; confirming deletes recordId through the same path.
     */
    public final void showDownloadOptions(RecordItem data) {
        if (getActivity() == null) return;

        RecordDialogs.RecordDialogHelper.showRecordInProgressOptions(
                getActivity(),
                R.string.popup_message_delete_record,
                this::reloadRecordAfterCancel,
                this::openRecordsScreen,
                true);
    }

    public final Unit reloadRecordDetails() {
        return loadRecordDetails(String.valueOf(recordId));
    }

    /**
     * Deletes the recording (the sheets' confirmed delete or cancel). Always returns null, to
     * satisfy the Unit-returning callback type.
     */
    public final Unit loadRecordDetails(String source) {
        viewModel.deleteRecording(source);
        return null;
    }

    /**
     * The previous icon, next icon and mobile poster container all start the full asset (no
     * preview) and mark the play as requested.
     */
    public final void onPlayClicked(View view) {
        playRequested = true;
        viewModel.playAsset(false);
    }

    /**
     * Play callback for the recording sheet; returns null as its Unit result.
     */
    private Unit requestPlayFromPoster() {
        playRequested = true;
        viewModel.playAsset(false);
        return null;
    }

    public final void onPlayButtonClicked(View view) {
        playRequested = true;
        viewModel.playAsset(false);
    }

    public final void onSecondaryPlayClicked(View view) {
        playRequested = true;
        viewModel.playAsset(false);
    }

    /**
     * The cast layout hands the click to the view model's own play handling, without setting
     * playRequested.
     */
    public final void onWatchClicked(View view) {
        viewModel.onPlayClick();
    }

    /**
     * Guests, including the case of a null login flag, go to login; others have the chosen trailer
     * loaded.
     */
    public final void onTrailerClicked(String url, View view) {
        if (viewModel.userLogged == null || !Boolean.TRUE.equals(viewModel.userLogged.get())) {
			LoginActivity.start(getActivity(), true, false);
            return;
		}

        viewModel.loadExtraTrailer(url);
    }

    /**
     * Same as the play buttons but asks for the preview.
     */
    public final void onPreviewClicked(View view) {
        playRequested = true;
        viewModel.playAsset(true);
    }

    /**
     * The share row asks the view model to share; the result arrives through shareData.
     */
    public final Unit onRetryClicked(View view) {
        viewModel.shareAsset();
        return null;
    }

    /**
     * Passes the last received record id and status; before any value these are 0 and null.
     */
    public final Unit onFavoriteClicked(View view) {
        viewModel.onRecordStatusChanged(this.recordId, this.recordStatus);
        return null;
    }

    public final void openLogin(Boolean b) {
        LoginActivity.start(getActivity(), true, false);
    }

    /**
     * Opens the player only for a logged-in user with a known active profile. An unknown profile
     * is fetched and this request ends. A level of 0 on either side skips the parental check;
     * otherwise a profile level below the content's, such as 12 against 16, shows the parental
     * dialog instead.
     */
    public final void startPlayback(DetailsRequestFactory data) {
		if (!viewModel.userLogged.get()) {
			LoginActivity.start(getContext(), true, false);
			return;
		}

        ProfileViewModel profileViewModel = getProfileViewModel();

        Profile profile = null;

        if (profileViewModel != null) {
            profile = profileViewModel.getActiveProfile().getValue();

            if (profile == null) {
                profileViewModel.fetchActiveProfile();
                return;
            }

            if (profile.getMoralityLevel() != 0
                    && profile.getMoralityLevel() < viewModel.getMoralityLevel()
                    && viewModel.getMoralityLevel() != 0) {
                ParentalControlDialogFragment.showInFragment(this, profileViewModel, true);
                return;
            }

            // Request code 1 identifies the player's result to the activity.
            BaseVodPlayerActivity.startForResult(requireActivity(), data, 1);
        }

    }

    /**
     * After parental validation, the stored play request is replayed; the flag is cleared so the
     * same validation cannot start it twice.
     */
    public final void onParentalCodeValidated(Boolean validated) {
        if (validated && playRequested) {
            BaseVodPlayerActivity.startForResult(requireActivity(), viewModel.playRequest.getValue(), 1);
            playRequested = false;
        }
    }

    public final void openVideoPlayer(MediaSource2 source) {
        BaseVodPlayerActivity.startOffline(requireActivity(), source);
    }

    public final void setOverlayVisible(Boolean value) {
		ViewUtils2.setVisible(binding.playLayout, value);
	}

    public final void setLoadingVisible(Boolean value) {
        ViewUtils2.setVisible(binding.loadingBar, value);
    }

	/**
	 * Rebuilds one outlined tag per genre in detailsLayout. An empty list hides the genre row and
	 * leaves any earlier tags in place.
	 */
	private void showGenreTags(List<String> genres) {
        int fusionC = ContextCompat.getColor(requireActivity(), R.color.colorPrimary);
        int paddingLeftRightGenreTag = (int) getResources().getDimension(R.dimen.middle_padding_between_items);
        int paddingEndGenreTag = (int) getResources().getDimension(R.dimen.small_padding_between_items);

        ViewUtils2.setVisibleOrInvisible(binding.genresLayout, !genres.isEmpty(), View.VISIBLE);

        if (!genres.isEmpty()) {
            binding.detailsLayout.removeAllViews();

            for (String genre : genres) {
                TextView genreTextView = new TextView(getActivity());
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMarginEnd(paddingEndGenreTag);

                genreTextView.setLayoutParams(params);
                genreTextView.setGravity(Gravity.CENTER_VERTICAL);
                genreTextView.setBackgroundResource(R.drawable.transparent_rectangle_with_line_primary_round_corner);
                genreTextView.setTextColor(fusionC);

                genreTextView.setText(genre);
                genreTextView.setPadding(paddingLeftRightGenreTag, 0, paddingLeftRightGenreTag, 0);

                binding.detailsLayout.addView(genreTextView);
            }
        }
    }

    /**
     * Without a session nothing changes; otherwise the host hears CONNECTED and the view model
     * switches to cast mode and relabels.
     */
    private void showCastConnectedState() {
        if (castSession != null) {
            if (castListener != null) {
                castListener.onCastStateChanged(ChromeCastState.CONNECTED, castSession);
            }
            viewModel.setPlaybackMode(PlaybackMode.CAST);
            viewModel.updatePlaybackLabels();
        }
    }

    /**
     * Always switches to local mode, and passes the host the current castSession, which may
     * already be null.
     */
    private void showCastDisconnectedState() {
        CastListener castListener = this.castListener;

        if (castListener != null) {
            castListener.onCastStateChanged(ChromeCastState.DISCONNECTED, castSession);
        }

        viewModel.setPlaybackMode(PlaybackMode.LOCAL);
        viewModel.updatePlaybackLabels();
    }

    public static void logPlaybackLocation(PlaybackMode playbackMode) {
        Logger.debug("Playback location switched to %s", playbackMode.toString());
    }

    /**
     * Only the pair's asset is used; it starts that asset's download.
     */
    public final Unit onDownloadRequested(Pair<String, AssetItem> sn) {
        return onAssetSelected(sn.second);
    }

    public Unit onAssetSelected(AssetItem assetItem) {
        viewModel.startDownload(assetItem);
        return null;
    }

    public final Unit purchaseAssetForPair(Pair<String, AssetItem> sn) {
        return buyAsset(sn.second);
    }

    /**
     * Renting goes through the same view model call as buying, with the same false flag.
     */
    public final Unit rentAssetForPair(Pair<String, AssetItem> sn) {
        return rentAsset(sn.second);
    }

    public Unit buyAsset(AssetItem assetItem) {
        viewModel.buyAsset(assetItem, false);
        return null;
    }

    public Unit rentAsset(AssetItem assetItem) {
        viewModel.buyAsset(assetItem, false);
        return null;
    }

    /**
     * Retry from the download error dialog; it starts the download again.
     */
    public final Unit purchaseItem(AssetItem item) {
        return confirmPurchase(item);
    }

    public Unit confirmPurchase(AssetItem item) {
        viewModel.startDownload(item);
        return null;
    }

    /**
     * Asks the main screen, through a local broadcast with ACTION_SELECT_NAVIGATION_ITEM, to open
     * the library's downloads tab; nothing happens without an activity.
     */
    public Unit openDownloadsScreen() {

        if (getActivity() != null) {
           Intent intent = new Intent(getActivity(), MainActivity.class);
           intent.putExtra("BUNDLE_FRAG_TAG", LibraryFragTag.DOWNLOADS.getTag());
           intent.putExtra("EXTRA_SELECTED_VIEW", NavigationItem.LIBRARY)
                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                   .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
           intent.setAction("ACTION_SELECT_NAVIGATION_ITEM");
           LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }

        return null;
    }

    /**
     * Same as openDownloadsScreen but selects the records tab.
     */
    public final Unit openRecordsScreen() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("BUNDLE_FRAG_TAG", LibraryFragTag.RECORDS.getTag());
            intent.putExtra("EXTRA_SELECTED_VIEW", NavigationItem.LIBRARY)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction("ACTION_SELECT_NAVIGATION_ITEM");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }

        return null;
    }

    /**
     * Sheet for a download in progress; its first action starts the download again.
     */
    public final void showDownloadDialog(Pair<String, AssetItem> sn) {
        if (getActivity() != null) {
            DownloadSheets.Companion.showInProgressOptions(
                    getActivity(),
                    () -> onDownloadRequested(sn),
                    this::openDownloadsScreen);
        }
    }

    /**
     * Sheet for a completed download, offering buy, rent and opening downloads.
     */
    public final void showPurchaseDialog(Pair<String, AssetItem> sn) {
        if (getActivity() != null) {
            DownloadSheets.Companion.showCompletedOptions(
                    getActivity(),
                    () -> purchaseAssetForPair(sn),
                    () -> rentAssetForPair(sn),
                    this::openDownloadsScreen);
        }
    }

    public final void showBuyDialog(AssetItem item) {
        if (getActivity() != null) {
            DownloadSheets.Companion.showDownloadErrorDialog(getActivity(), () -> purchaseItem(item));
        }
    }

    public final void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public final void openVodDetails(ItemDetail item) {
        VodDetailsActivity.Companion.start(requireActivity(), item);
    }

    /**
     * Opens the recommendations list for the given asset id.
     */
    public final void openRecommendations(long assetId) {
        // init intent
        Intent intent = new Intent(getActivity(), RecommendationsListActivity.class);
        // init param
        intent.putExtra("tv.clap.nc.EXTRA_ASSET_ID", assetId);
        // Start activity
        requireActivity().startActivity(intent);
    }

    /**
     * When continue watching changes, the selected season's rows are redrawn so their progress
     * bars use the new seek times; the argument itself is not read.
     */
    public final void onCategoriesUpdated(LongSparseArray categoriesApps) {
        Integer selectedCategory = viewModel.selectedSeason.getValue();

        if (selectedCategory != null && !ListUtils.isNullOrEmpty(viewModel.getSeasonsLive().getValue())) {
            showEpisodes(viewModel.getSeasonsLive().getValue().get(selectedCategory));
        }
    }

    /**
     * A new adapter is set for each seasons list; the spinner's selection then follows
     * selectCategory.
     */
    public final void setSeasonAdapter(List<BasicCategory> basicCategories) {
        binding.seasonSpinner.setAdapter(new SeasonAdapter(requireActivity(),
                R.layout.season_spinner_item,
                basicCategories));
    }

    /**
     * Shows the classification icon for the rating and its footer.
     */
    public final void showRatingBadge(String rating) {
        binding.errorIcon.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.errorIcon.setImageResource(ClassificationIcons.iconFor(rating));
    }

    /**
     * Accepts a comma as decimal separator, so "3,5" becomes 3.5; null or unparsable input shows 0
     * stars.
     */
    public final void setRating(String rating) {
        try {
            binding.ratingBar.setRating(Float.parseFloat(rating.replace(',', '.')));
        } catch (Exception ex) {
            Logger.error(ex);
            binding.ratingBar.setRating(0);
        }
    }

    /**
     * Shares plain text with the second value first: for ("U", "T") the text is "T\nU".
     */
    public final void shareText(Pair<String, String> sn) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sn.second + "\n" + sn.first);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public final void setRecordIdAndStatus(Pair<Integer, RecordStatus> data) {
        recordId = data.first;
        recordStatus = data.second;
    }

    /**
     * A list of one or none is ignored. Otherwise one numbered row per URL is drawn, "Trailer 1",
     * "Trailer 2" and so on, each playing its own URL.
     */
    public final void showTrailers(List<String> trailers) {
        if (trailers.size() <= 1) return;

        int trailerOrder = 1;
        ViewUtils2.show(binding.trailerLayout);
        final LayoutInflater inflater = LayoutInflater.from(requireActivity());

        String trailer = getString(R.string.trailer);

        binding.tagsLayout.removeAllViews();

        for (String t : trailers) {
            View trailerView = inflater.inflate(R.layout.layout_trailer, binding.tagsLayout, false);
            TextView trailerTextView = trailerView.findViewById(R.id.trailer_textview);
            trailerTextView.setText(trailer + " " + trailerOrder++);

            trailerView.setTag(t);
            trailerView.setOnClickListener(v -> onTrailerClicked(t, v));
            binding.tagsLayout.addView(trailerView);
        }

    }

    /**
     * Loads the label image only when the feature flag is true, caching it per asset id and
     * language.
     */
    public final void showLabelImage(Pair<Long, ImageUriBuilder> pair) {
        if (appConfig.getConfig() != null && appConfig.getConfig().getFeatures() != null
                && Boolean.TRUE.equals(appConfig.getConfig().getFeatures().getShowVodModLabel())) {
            String selectedLanguage = LocaleUtils.getSelectedLanguage(getContext());
            ImageLoader.loadBitmap(requireContext(), binding.closeIcon, pair.second.setLanguage(selectedLanguage).build(),
                    ImageUriBuilder.Companion.cacheKey("fly", pair.first, selectedLanguage), 0, null, null);
            ViewUtils2.show(binding.closeIcon);
        }
    }

    /**
     * The star icon is set whatever value arrives.
     */
    public final void refreshRatingStars(Boolean hasStars) {
        showStarIcon();
    }

    /**
     * The emitted string is played as a trailer URL under the page title.
     */
    public final void showRatingText(String rating) {
        playAsset(viewModel.title.get(), rating);
    }

    /**
     * Guests are sent to login; otherwise the player starts in trailer mode.
     */
    public final void playAsset(String title, String url) {
        if (viewModel.userLogged.get()) {
            BaseVodPlayerActivity.start(getContext(), DetailsRequestFactory.forTrailer(title, url));
        } else {
            LoginActivity.start(getActivity(), true, false);
        }
    }

    /**
     * Null shows "0,0". Text longer than three characters loses its last one: "3,75" becomes
     * "3,7", while "4,5" is kept.
     */
    public final void setDurationText(String text) {
        if (text == null) {
            text = "0,0";
        }
        ((TextView) binding.dividerTop).setText(text.length() > 3 ? text.substring(0, text.length() - 1) : text);
    }

    /**
     * The trailer button is shown only for a non-empty main trailer URL.
     */
    public final void setTrailerVisibility(String url) {
        ViewUtils2.setVisible(binding.bottomLayout, !TextUtils2.instance.isEmpty(url));
    }

    public final void notifyActivity(Boolean value) {
        callbacks.updateState(value);
    }

    /**
     * The request's second value is passed before its first.
     */
    public final void openOffers(CatchupRequest data) {
        OffersActivity.Companion.start(requireActivity(), data.getSecond(), data.getFirst());
    }

    /**
     * The first value is the icon's drawable state array and the second a string resource id for
     * the label.
     */
    public final void updateRatingState(RecordItem data) {
        binding.seasonIcon.setImageState((int[]) data.getFirst(), true);
        binding.seasonText.setText(((Integer) data.getSecond()).intValue());
    }

    public final void onShareClicked(View view) {
        playAsset(viewModel.title.get(), viewModel.getMainTrailerUrl().getValue());
    }

    /**
     * A null value counts as collapsed. From collapsed the icon changes and true is posted, which
     * makes onFavoriteChanged load the full synopsis.
     */
    public final void onToggleSynopsis(View view) {
        boolean selected = viewModel.synopsisExpanded.getValue() != null && viewModel.synopsisExpanded.getValue();
        binding.badgeImage.setImageResource(selected ? R.drawable.expand_more_black : R.drawable.reverse_expand_more_black);
        viewModel.synopsisExpanded.setValue(!selected);
    }

    public final void onMoreClicked(View view) {
        viewModel.showSubscriptionPrompt();
    }

    /**
     * Same toggle for the details: a null value counts as collapsed, and posting the opposite
     * value reaches onStreamModeChanged.
     */
    public final void onToggleDetailsExpanded(View view) {
        boolean selected = viewModel.detailsExpanded.getValue() != null && viewModel.detailsExpanded.getValue();
        binding.posterImage.setImageResource(selected ? R.drawable.expand_more_black : R.drawable.reverse_expand_more_black);
        viewModel.detailsExpanded.setValue(!selected);
    }

    /**
     * False values are ignored; true shows the access dialog.
     */
    public final void showSubscriptionPromptFor(Boolean required) {
		if (!required) {
			return;
		}

        AccessDialogHelper.create((AppCompatActivity) requireActivity(), false).show();
    }

    /**
     * Acts only when the content-lock feature is on and the user is logged in. Playable content
     * shows the play icon and progress. Locked content shows a padlock and the subscribe button,
     * except for suspended users, who never see that button.
     */
    public final void updateContentLockUi(Boolean isContentLocked) {
        Logger.debug("isSubscribedTo called %s", isContentLocked);

        if (appConfig.getConfig() != null && appConfig.getConfig().getFeatures().getShowContentLock() && SessionPrefs.getInstance(getContext()).isLoggedIn()) {
			binding.nextIcon.setImageResource(isContentLocked ? R.mipmap.home_btn_play : R.drawable.ico_padlock_orange);
			ViewUtils2.setVisibleOrInvisible(binding.progressLayout, isContentLocked, View.INVISIBLE);
            if (SessionPrefs.getInstance(requireContext()).isSuspended()) {
                binding.emptyLayout.setVisibility(View.GONE);
            } else {
                ViewUtils2.setVisible(binding.emptyLayout, !isContentLocked);
            }
        }
    }

    public final void showStarIcon() {
        binding.infoIcon.setImageResource(R.drawable.my_notation_star);
    }

    /**
     * Maps a download state onto an indicator. Completed fills it to 100; failed and unknown turn
     * it error-coloured; removing and queued clear and hide it; stopped clears it. Only the first
     * three set a background icon, so the others keep the previous one. A null indicator is
     * skipped.
     */
    public final void updateDownloadIndicator(DownloadState state, CircularProgressIndicator indicator) {

        if (indicator != null) {
            indicator.setIndeterminate(false);
            int resId = 0;

            switch (state) {
                case COMPLETED:
                    indicator.setProgress(100);
                    ViewUtils2.setIndicatorStyle(indicator, getResources());
                    resId = R.mipmap.ic_download_completed;
                    break;
                case FAILED:
                case UNKNOWN:
                    indicator.setIndicatorColor(getResources().getColor(R.color.error_1));
                    resId = R.mipmap.ic_download_error;
                    break;
                case DOWNLOADING:
                    ViewUtils2.setIndicatorStyle(indicator, getResources());
                    break;
                case REMOVING:
                case QUEUED:
                    ViewUtils2.setIndicatorStyle(indicator, getResources());
                    ViewUtils2.clearIndicator(indicator);
                    ViewUtils2.hide(indicator);
                    break;
                case STOPPED:
                    ViewUtils2.setIndicatorStyle(indicator, getResources());
                    ViewUtils2.clearIndicator(indicator);
                    break;
            }

            if (resId != 0) {
                indicator.setBackgroundResource(resId);
            }
        }

    }

    /**
     * Finds the row whose tag equals the asset id string; it returns null when that asset has no
     * row drawn.
     */
    public final CircularProgressIndicator findProgressIndicator(String assetId) {
        CircularProgressIndicator progressIndicator = null;
        View episode = binding.episodesLayout.findViewWithTag(assetId);
        if (episode != null) {
            progressIndicator = episode.findViewById(R.id.circular_progress_indicator);
        }
        return progressIndicator;
    }

    /**
     * The pair is the asset id and a percentage, truncated to an int.
     */
    public final void updateProgress(Pair<Long, Float> p) {
        CircularProgressIndicator indicator = findProgressIndicator(p.first.toString());
        ViewUtils2.setProgress(indicator, p.second.intValue());
    }

    /**
     * Replaces the layout's params, so width and height become WRAP_CONTENT and all other margins
     * 0. The value is in pixels, not dp.
     */
    public void setLayoutBottomMargin(LinearLayout layout, int px) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, px);
        layout.setLayoutParams(layoutParams);
    }
}
