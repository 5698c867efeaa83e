/*
 * Shows live channels in a swipeable pager driven by the EPG view model's LiveData: the item list
 * feeds the pager adapter, the selected index moves the pager, the title sets the toolbar and each
 * state value opens or closes a bottom sheet of actions. A local broadcast can select a channel
 * already in the list or relaunch the screen for a new one. hideProgress and showError switch
 * fullscreen on and off, and an orientation listener later hands rotation back to the sensor. When
 * autoPlay is set, onStop binds a radio service that receives the playback session, and onResume
 * unbinds it and gives the stream back to the session. onEpgLoaded must run before that service
 * can be bound, because it creates the connection.
 */
package tv.cybedex.tucano.feature.live.details;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.calnofen.LiveActions;

import base.BaseActivity;

import app.bottomsheet.BottomSheetController;
import app.bottomsheet.BottomSheetFactory;

import playercontrol.PlayerOptionsHandler;
import app.cast.CastListener;
import app.cast.Collapsible;
import app.cast.MovieRouter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import videoplayer.PlaybackController;

import app.databinding.ToolbarPagerBinding;

import java.util.List;

import app.live.ChannelPagerAdapter;
import app.live.ChannelParams;
import app.live.LiveDetailsListener;
import app.live.LiveDetailsView;

import navigation.BackHandler;

import overlay.OverlayHelper;

import app.epg.detail.DeeplinkKey;

import playback.PlaybackCallbacks;
import playback.PlaybackView;

import app.player.MediaSource2;
import app.player.Track2;
import app.player.TrackSelector;

import co.belnetra.platform.Track;

import java.util.ArrayList;

import profile.ProfileViewModel;

import app.helpers.ToolbarHelper;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.cast.ChromeCastState;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.feature.chromecast.ChromeCastFragment;
import tv.cybedex.tucano.feature.live.details.service.RadioChannelService;
import tv.clap.nc.R;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;

import ui.livetv.EpgViewModel;
import ui.livetv.EpgViewModelFactory;

import app.ViewUtils2;

public class LiveDetailsActivity extends BaseActivity implements
    LiveDetailsView, PlaybackView, PlaybackCallbacks, LiveDetailsListener, CastListener, Collapsible, PlayerOptionsHandler {

  /**
   * Handed to the base activity through getViewModelFactory to build the EpgViewModel.
   */
  public EpgViewModelFactory presenter;

  /**
   * Session and metadata come from onEpgLoaded; both go to the radio service binder on connect,
   * and back to the session in releasePlayback.
   */
  public TrackSelector playbackSession;
  public MediaSource2 playbackListener;

  /**
   * True between hideProgress and showError; updateTitle and the orientation listener's portrait
   * check read it.
   */
  public boolean isFullscreen = false;
  /**
   * Set through onAutoPlayChanged; onStop binds the radio service only when it is true.
   */
  public boolean autoPlay = false;

  /**
   * Non-null only from onServiceConnected until disconnect or releasePlayback; radioConnection
   * stays null until onEpgLoaded runs.
   */
  public Service radioService;
  public ServiceConnection radioConnection;

  /**
   * Selected caption index plus one, or -1 when no caption is selected; for example, choosing
   * track 0 stores 1.
   */
  public int queuedIndex = -1;
  /**
   * Last audio track index passed to selectAudioTrack, reported back by getSelectedAudioIndex.
   */
  public int selectedIndex = 0;
  /**
   * Written by showChannelNumber; null leaves the orientation listener unconstrained, and 0 arms
   * the portrait release.
   */
  public Integer rotationState = null;

  public CastSession castSession;
  public PlaybackController playerController;
  public ChannelPagerAdapter pagerAdapter;

  public ToolbarPagerBinding binding;
  public OrientationEventListener orientationListener;
  public View suspendedView;
  public Integer orientationTarget;

  /**
   * Page last marked active by setCurrentPage, so the next switch can deactivate it.
   */
  public DeeplinkKey currentPage = null;
  public BottomSheetBehavior bottomSheetBehavior = null;
  public ViewGroup bottomSheetView = null;
  public BottomSheetController moreActionPanel = null;

  // Exposed
  @Override public void onAutoPlayChanged(boolean autoPlay) { this.autoPlay = autoPlay; }
  @Override public Class getViewModelClass() { return EpgViewModel.class; }
  @Override public EpgViewModelFactory getViewModelFactory() { return presenter; }
  /**
   * Clears the view model's selections and resets autoplay on every page of the adapter.
   */
  @Override public void showContent() { ((EpgViewModel) viewModel).clearSelections(); this.pagerAdapter.resetAutoPlay(); }
  /**
   * bindBottomAction looks up the sheet in the content view, so it has to run after the layout is
   * set here.
   */
  @Override public void initBinding() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_live_details);
    bindBottomAction();
  }

  private void bindBottomAction() {
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView = (ViewGroup) findViewById(R.id.more_action_bottom_sheet));
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    // PEEK_HEIGHT_AUTO together with hideable and STATE_HIDDEN keeps the sheet off screen until
    // inflateMoreActions opens it.
    bottomSheetBehavior.setPeekHeight(-1);
    bottomSheetBehavior.setHideable(true);
  }

  /**
   * Acts as a toggle: if the sheet held views, it is emptied and hidden; otherwise a new panel is
   * built for resourceId and expanded. So a first state emission opens the panel and the next one
   * closes it.
   */
  private void inflateMoreActions(int resourceId) {
    int childViews = bottomSheetView.getChildCount();
    bottomSheetView.removeAllViews();

    if (bottomSheetBehavior != null && childViews > 0) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    } else {
      moreActionPanel = BottomSheetFactory.create(this, resourceId,
          LayoutInflater.from(this), bottomSheetView,this, true);

      // A null panel leaves the empty sheet as it is.
      if (moreActionPanel != null) alignBottomSheet();
    }
  }

  /**
   * The channel travels under "paramsKey", the key onCreate reads and onSaveInstanceState writes.
   */
  public static void launch(Context context, ChannelParams channel) {
    Intent launchIntent = new Intent(context, LiveDetailsActivity.class);
    launchIntent.putExtra("paramsKey", channel);
    context.startActivity(launchIntent);
  }

  /**
   * Registered in onCreate and unregistered in onDestroy. A channel missing from the loaded list
   * relaunches this screen and finishes the current one. A known channel gets the broadcast's
   * autoPlay flag copied onto the list's own instance and becomes selected; pushing its index
   * makes the observer call showChannel.
   */
  public final BroadcastReceiver liveChannelReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (!"ACTION_SELECTED_LIVE_CHANNEL_CONTENT".equals(intent.getAction())) return;

      final ChannelParams selectedParams =
          intent.getParcelableExtra("EXTRA_LIVE_CHANNEL_CONTENT");

      int correspondingIndex = ((EpgViewModel) viewModel).indexOfItem(selectedParams);
      if (correspondingIndex == -1) {
        launch(LiveDetailsActivity.this, selectedParams); finish();
      } else {
        boolean autoPlay = selectedParams.isAutoPlay();
        ChannelParams correspondingParams =
            (ChannelParams) ((List) ((EpgViewModel) viewModel).itemsLiveData.getValue()).get(correspondingIndex);
        correspondingParams.setAutoPlay(autoPlay);
        ((EpgViewModel) viewModel).setSelectedItem(correspondingParams);
        ((EpgViewModel) viewModel).selectedIndexLiveData.setValue(correspondingIndex);
      }
    }
  };

  @Override public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // Cleared again in onDestroy.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    // The profile view model takes its repository from the EPG view model, so viewModel must
    // already exist after super.onCreate.
    profileViewModel.setRepository(((EpgViewModel) viewModel).getUserManager());
    profileViewModel.fetchActiveProfile();

    LocalBroadcastManager.getInstance(this)
        .registerReceiver(liveChannelReceiver, new IntentFilter("ACTION_SELECTED_LIVE_CHANNEL_CONTENT"));

    suspendedView = findViewById(R.id.user_suspended_view);
    // These setups read binding, and setupScreenshot creates the overlayHelper used by
    // attachOverlay and detachOverlay.
    setupViewPager();
    setupToolbar();
    setupScreenshot();
    // The launch channel becomes the selected item before the observers attach, so the first
    // emissions reflect it.
    ChannelParams selectedChannel = getIntent().getParcelableExtra("paramsKey");
    binding.setViewModel((EpgViewModel) viewModel);
    ((EpgViewModel) viewModel).setSelectedItem(selectedChannel);
    ((EpgViewModel) viewModel).itemsLiveData.observe(this, channels -> updateChannels((List) channels));
    ((EpgViewModel) viewModel).selectedIndexLiveData.observe(this, position -> showChannel(position));
    ((EpgViewModel) viewModel).titleLiveData.observe(this, title -> updateTitle(title));
    ((EpgViewModel) viewModel).stateLiveData.observe(this, layout -> inflateMoreActions((Integer) layout));
    // Created last; hideProgress, showError, setLoading and onDestroy dereference
    // orientationListener, so they depend on onCreate having finished.
    setupOrientationListener();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    if (((EpgViewModel) viewModel).selectedIndexLiveData.getValue() == null
        || ((EpgViewModel) viewModel).itemsLiveData.getValue() == null) return;

    // Saves the channel at the selected index, for example index 3 saves the fourth item, under
    // the same key launch uses.
    ChannelParams current = (ChannelParams) ((List) ((EpgViewModel) viewModel).itemsLiveData.getValue())
        .get(((EpgViewModel) viewModel).selectedIndexLiveData.getValue());
    outState.putParcelable("paramsKey", current);
    super.onSaveInstanceState(outState);
  }

  /**
   * SERVICE CONNECTION
   */
  @Override public void onEpgLoaded(TrackSelector playbackSession, MediaSource2 playbackListener) {
    this.playbackSession = playbackSession;
    this.playbackListener = playbackListener;
    createServiceConnection();
  }

  /**
   * Reloads the EPG on every start, which leads back to onEpgLoaded.
   */
  @Override public void onStart() { super.onStart(); ((EpgViewModel) viewModel).loadEpg(); }

  /**
   * On return the radio service is unbound if connected and the stream is handed back to this
   * screen's session.
   */
  @Override public void onResume() { super.onResume(); releasePlayback(); }

  /**
   * Subscriptions are cleared first; with autoPlay set, the radio service is then bound so it
   * receives this session once connected.
   */
  @Override public void onStop() { ((EpgViewModel) viewModel).clearSubscriptions(); bindRadioService(); super.onStop(); }

  @Override public void onDestroy() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    Intent i = new Intent("EXTRA_STOP_STREAM_EVENT");
    // The current channel id is only attached when the position lies inside the EPG list; the stop
    // broadcast is sent either way.
    // The channel on screen is the one the pager last selected (selectedIndex), zapping included.
    if (((EpgViewModel) viewModel).channelsLiveData.getValue() != null &&
        ((List) ((EpgViewModel) viewModel).channelsLiveData.getValue()).size()
            > ((EpgViewModel) viewModel).selectedIndex) {

      EpgChannel correspondingItem = (EpgChannel) ((List) ((EpgViewModel) viewModel).channelsLiveData.getValue())
          .get(((EpgViewModel) viewModel).selectedIndex);
      i.putExtra("EXTRA_CURRENT_CHANNEL_ID", correspondingItem.getChannelId());
    }

    // The stop broadcast goes out before the channel receiver is unregistered.
    LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(liveChannelReceiver);
    // Stops orientation callbacks so none arrive after destruction.
    orientationListener.disable();
    super.onDestroy();
  }

  /**
   * CAST PLAYER
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_chromecast, menu);
    // Connects the menu's route item to the Cast framework's device picker.
    CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public void showCastDialog() {
    ChromeCastFragment.newInstance().show(getSupportFragmentManager().beginTransaction(), "dialog");
  }

  /**
   * Each of the four active states stores the new session and updates the mini view; DISCONNECTED
   * drops the session and hides it. Any other state is ignored.
   */
  @Override public void onCastStateChanged(ChromeCastState state, CastSession castSession) {
    switch (state) {
      case LOADING: this.castSession = castSession; MovieRouter.showLoading(this, castSession); break;
      case CONNECTED: this.castSession = castSession; MovieRouter.showConnected(this, castSession); break;
      case MEDIA_STARTING: this.castSession = castSession; MovieRouter.showStarting(this, castSession); break;
      case MEDIA_IN_PROGRESS: this.castSession = castSession; MovieRouter.refreshMiniView(this, castSession); break;
      case DISCONNECTED: this.castSession = null; MovieRouter.hideMiniView(this); break;
    }
  }

  /**
   * ORIENTATION
   */
  @Override public void hideProgress() {
    ViewUtils2.hide(binding.toolbar); binding.viewPager.setPagingEnabled(false);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

    orientationTarget = 90;
    orientationListener.enable();
    isFullscreen = true;
    // Immersive sticky fullscreen with hidden navigation
    getWindow().getDecorView().setSystemUiVisibility(3846);
    ViewUtils2.hide(suspendedView);
  }

  /**
   * Leaves fullscreen: undoes hideProgress, forces portrait, hides the bottom sheet, then notifies
   * onFullscreenExited.
   */
  @Override public void showError() {
    ViewUtils2.show(binding.toolbar); binding.viewPager.setPagingEnabled(true);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    getWindow().getDecorView().setSystemUiVisibility(0);
    orientationTarget = 0;
    orientationListener.enable();
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    isFullscreen = false;
    onFullscreenExited();
  }

  @Override public void onPlaybackStarted() { /*Required by Interface*/ }
  @Override public void onPlaybackPaused() { /*Required by Interface*/ }
  @Override public void onPlaybackStopped() { /*Required by Interface*/ }
  @Override public void onPlaybackHidden() { /*Required by Interface*/ }

  /**
   * With rotationState 0 outside fullscreen, tilting to within 5 degrees of 0 or 180 clears the
   * state and returns rotation to the sensor after 200 ms. Any other rotation while it is 0 is
   * ignored. Otherwise, tilting to within 5 degrees of 90 or 270, such as 87 or 273, switches
   * straight to sensor orientation.
   */
  public final void setupOrientationListener() {
    orientationListener = new OrientationEventListener(this) {
      @Override public void onOrientationChanged(int rotation) {
        if (rotationState != null) {
          if (!LiveDetailsActivity.this.isFullscreen && isNearPortrait(rotation)) {
            rotationState = null;
            Handler postponedReleaser = new Handler(Looper.getMainLooper());
            postponedReleaser.postDelayed(this::releaseOrientation, 200); return;
          } else if (rotationState == 0) return;
        }
        if (isWithin(rotation, 90, 5) || isWithin(rotation, 270, 5)) {
          LiveDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
      }

      public final boolean isNearPortrait(int rotation) {
        // The -1 that OrientationEventListener reports for an unknown orientation lies within 5 of
        // 0, so it also counts as near portrait.
        return rotationState == 0 && (isWithin(rotation, 0, 5) || isWithin(rotation, 180, 5));
      }

      public final void releaseOrientation() { LiveDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); }
      public final boolean isWithin(int value, int targetValue, int bounds) { return Math.abs(value - targetValue) < bounds; }
    };
  }

  /**
   * LIVE VIEW
   */
  @Override public List<Track> getCaptionTracks() { return platformTracks(getCurrentPage().playbackSession.getSubtitleTracks()); }

  @Override public List<Track> getAudioTracks() { return platformTracks(getCurrentPage().playbackSession.getAudioTracks()); }

  /** The platform tracks the player's tracks stand for, as the audio and caption sheet lists them. */
  public static List<Track> platformTracks(List<Track2> tracks) {
    List<Track> platformTracks = new ArrayList<>();
    for (Track2 track : tracks) platformTracks.add((Track) track.getValue());
    return platformTracks;
  }

  @Override public int getSelectedAudioIndex() { return selectedIndex; }

  @Override public int getSelectedCaptionIndex() { return queuedIndex; }

  /**
   * Stores the index as rotationState, which changes what the orientation listener does on the
   * next callback.
   */
  @Override public void showChannelNumber(Integer index) { rotationState = index; }

  @Override public void onAssetSelected(AssetItem item) {}

  /**
   * An index of -1 switches captions off by deselecting the stored track at queuedIndex minus one,
   * and does nothing if none is selected. For example, select(2) stores 3, then select(-1)
   * deselects track 2 and resets to -1.
   */
  @Override public void selectCaptionTrack(int index) {
    PlaybackController currentPlayerDataSource = getCurrentPage().playbackSession;

    if (index != -1) {
      queuedIndex = index + 1;
      currentPlayerDataSource.select(currentPlayerDataSource.getSubtitleTracks().get(index));
    } else if (queuedIndex > -1) {
      currentPlayerDataSource.deselect(currentPlayerDataSource.getSubtitleTracks().get(queuedIndex - 1));
      queuedIndex = -1;
    }
  }

  @Override public void selectAudioTrack(int index) {
    PlaybackController currentPlayerDataSource = getCurrentPage().playbackSession;

    // With one audio track or none, the selection and selectedIndex stay unchanged.
    if (currentPlayerDataSource.getAudioTracks().size() > 1) {
      selectedIndex = index;
      currentPlayerDataSource.select(currentPlayerDataSource.getAudioTracks().get(index));
    }
  }

  @Override public void attachOverlay() { overlayHelper.attach(this); }
  @Override public void detachOverlay() { overlayHelper.detach(); }
  /**
   * Posts 2 to the state LiveData; its observer passes the value to inflateMoreActions as the
   * resource id.
   */
  @Override public void showEpgPanel(int index) { ((EpgViewModel) viewModel).stateLiveData.setValue(2); }

  /**
   * Rotation handling is paused while loading and resumed afterwards.
   */
  @Override public void setLoading(boolean loading) { if (!loading) orientationListener.enable(); else orientationListener.disable(); }
  @Override public void openPanel() { ((EpgViewModel) viewModel).stateLiveData.setValue(1); }

  /**
   * ACTION BAR
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) { if (item.getItemId() == android.R.id.home) finish(); return super.onOptionsItemSelected(item); }

  public final void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    // Without an action bar the toolbar is set but gets no up button or icon.
    if (actionBar == null) return;
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    binding.toolbar.setNavigationIcon(R.drawable.ic_action_back_white);
  }

  /**
   *  ViewPager handling
   */
  public final void setupViewPager() {
    pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), 1);
    binding.viewPager.setAdapter(pagerAdapter);

    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public boolean initialSelection = true;

      // The first-layout workaround runs once at most, because initialSelection is cleared after
      // its first call.
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager does not report selection of the first page on its initial layout, so the
        // first settled scroll with zero offset is treated as selecting the page it settled on, once.
        if (initialSelection && positionOffset == 0.0f && positionOffsetPixels == 0) {
          onPageSelected(position); initialSelection = false;
        }
      }

      // Updates the adapter and view model, then activates the fragment at the pager's current
      // item, deactivating the previous page.
      @Override public void onPageSelected(int position) {
        pagerAdapter.setCurrentPosition(position);
        ((EpgViewModel) viewModel).selectChannel(position);
        if (getCurrentPage() != null) setCurrentPage(getCurrentPage());
      }

      @Override public void onPageScrollStateChanged(int state) { /*Required by Interface*/ }
    });
  }

  public final void updateChannels(List channels) {
    pagerAdapter.setChannels(channels);
  }

  public final void showChannel(Integer index) {
    // Jumps without animation; the adapter position is set directly as well as through
    // onPageSelected.
    binding.viewPager.setCurrentItem(index, false);
    pagerAdapter.setCurrentPosition(index);
  }

  /**
   * UX
   */
  public final void updateTitle(String title) {
    // The title shows only in fullscreen; otherwise an empty title is set.
    ToolbarHelper.setStyledTitle(this, getSupportActionBar(), !isFullscreen ? "" : title);
  }

  @Override public void onMoreActionSelected(int action) {
    LiveActions.dispatch(action, getCurrentPage());
  }

  /**
   * BIND_AUTO_CREATE starts the service if it is not running, and the connection delivers the
   * binder to onServiceConnected.
   */
  public final void bindRadioService() {
    if (autoPlay) bindService(new Intent(this, RadioChannelService.class), radioConnection, Context.BIND_AUTO_CREATE);
  }

  @Override public void hideBottomSheet() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  /**
   * Offers back to each BackHandler fragment in order until one handles it; after that, handleBack
   * is short-circuited for the rest. For example, with A returning false, B true and C, only A and
   * B are asked. Default back runs only if none handled it.
   */
  @Override public void onBackPressed() {
    boolean backHandled = false;
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BackHandler) {
        if (backHandled || ((BackHandler) fragment).handleBack()) {
          backHandled = true;
        }
      }
    }

    if (!backHandled) LiveDetailsActivity.super.onBackPressed();
  }

  /**
   * Unbinds only when a service is connected, then clears the reference so a second call does not
   * unbind again.
   */
  public final void releasePlayback() {
    if (radioConnection != null && radioService != null) {
      unbindService(radioConnection);
      radioService = null;
    }

    // The stream goes back to this screen's session only while that session is still active.
    if (playbackSession != null && playbackSession.isActive()) playbackSession.setStreamInfo(playbackListener);
  }

  private void alignBottomSheet() {
    // Flips the sheet: expanded becomes hidden, and any other state becomes expanded.
    bottomSheetBehavior.setState((bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) ?
        BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_EXPANDED);
  }

  public final void createServiceConnection() {
    radioConnection = new ServiceConnection() {
      // The binder gets the session and metadata before the service is stored and asked for audio
      // focus.
      @Override public void onServiceConnected(ComponentName className, IBinder service) {
        RadioChannelService.LocalBinder binder = (RadioChannelService.LocalBinder) service;
        binder.setPlayer(playbackSession);
        binder.setMetadata(playbackListener);
        radioService = binder.getService();
        ((RadioChannelService) radioService).requestAudioFocus();
      }

      @Override public void onServiceDisconnected(ComponentName arg0) { radioService = null; }
    };
  }

  /**
   * Enables the drawing cache on the content root and gives it, with the image view, to the
   * OverlayHelper used by attachOverlay.
   */
  public final void setupScreenshot() {
    ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
    rootView.setDrawingCacheEnabled(true);
    rootView.buildDrawingCache();
    overlayHelper = new OverlayHelper(binding.imageView, rootView);
  }

  /**
   * Requires a non-null page: the previous page is deactivated only when it differs, and the new
   * one is always set active.
   */
  public final void setCurrentPage(DeeplinkKey newSelectedPage) {
    if (currentPage != null && !newSelectedPage.equals(currentPage)) currentPage.setActive(false);
    (currentPage = newSelectedPage).setActive(true);
  }

  /**
   * Asks the adapter for the fragment at the pager's current item, not at the last position passed
   * to the adapter.
   */
  public final DeeplinkKey getCurrentPage() { return pagerAdapter.getFragmentAt(binding.viewPager.getCurrentItem()); }

  /**
   * Assigned in onCreate; overlayHelper is assigned in setupScreenshot.
   */
  public ProfileViewModel profileViewModel;
  public OverlayHelper overlayHelper;
}
