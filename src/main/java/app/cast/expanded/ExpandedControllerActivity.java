/*
 * Drives a full-screen remote playback controller for the current cast session. onCreate reads
 * styled attributes, looks up views and binds them to a UiController, while onResume and onPause
 * attach and detach the session and status listeners. The listener callbacks lead into
 * updateDeviceName, updateTitleBar and updateMediaUi, which all read the connected client through
 * currentMediaClient. During an ad break, updateMediaUi shows the clip's artwork over a blurred
 * background and calls updateSkipAdState. updateSkipAdState starts a 500 ms Timer whose
 * PositionTimerTask calls it again until the ad can be skipped.
 */
package app.cast.expanded;

import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cast.common.Checks;
import cast.core.CastApi;
import cast.framework.CastContextHolder;
import cast.framework.CastListener;
import cast.framework.CastSession;
import cast.framework.R;
import cast.framework.SessionManager;
import cast.media.ImageHints;
import cast.media.MediaClient;
import cast.platform.PlatformVersion;
import cast.support.ImageFetcher;
import cast.support.MetadataFormatter;
import cast.ui.UiController;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.internal.cast.i9_2;
import com.google.android.gms.internal.cast.k1_2;
import com.google.android.gms.internal.cast.l1_2;
import com.google.android.gms.internal.cast.m1_2;
import com.google.android.gms.internal.cast.n1_2;
import com.google.android.gms.internal.cast.z0_2;
import com.google.android.gms.internal.cast.zb_2;

import java.util.Timer;

/**
 * Every field is public, so ArtworkCallback, SkipAdClickListener, PositionTimerTask and
 * UpdateRunnable read and change them directly.
 */
public abstract class ExpandedControllerActivity extends AppCompatActivity {

	/**
	 * Created once per instance, so onResume adds and onPause removes the very same listener
	 * object.
	 */
	public final CastListener sessionCallback = new SessionListener(this);

	/**
	 * One shared listener: it is set on the UiController in onCreate and added to the remote media
	 * client when a session starts or resumes. It is removed in onDestroy and when the session
	 * ends.
	 */
	public final MediaClient.Listener remoteMediaListener = new MediaClient.Listener() {
		@Override
		public final void onMetadataChanged() {
			(ExpandedControllerActivity.this)
				.updateTitleBar();
			}

		// Replaces the device line with a fixed status string until the next updateDeviceName call
		// writes the device name back.
		@Override
		public final void onStatusChanged() {
						(ExpandedControllerActivity.this).deviceNameView.setText((ExpandedControllerActivity.this).getResources()
								.getString(R.string.device_status));
					}

		@Override // cast.media.MediaClient$Listener
		public final void onSessionEnded() {
						// do nothing.
					}

		@Override
		public final void onMediaUpdated() {
			(ExpandedControllerActivity.this).updateMediaUi();
		}

		@Override
		public final void onPreloadStatusChanged() {
						// do nothing.
					}

		// If media is still absent and noMediaLoaded is false (media was present at onResume), the
		// activity closes. If nothing was loaded at onResume, it stays open and waits; once media
		// appears, the flag clears and the UI refreshes.
		@Override // cast.media.MediaClient$Listener
		public final void onSessionResumed() {
						MediaClient mediaClient = (ExpandedControllerActivity.this).currentMediaClient();
						if (mediaClient == null || !mediaClient.hasMediaSession()) {
							if (!ExpandedControllerActivity.this.noMediaLoaded) {
								ExpandedControllerActivity.this.finish();
							}

						} else {
							(ExpandedControllerActivity.this).noMediaLoaded = false;
							(ExpandedControllerActivity.this).updateDeviceName();
							(ExpandedControllerActivity.this).updateMediaUi();
						}
					}
	};
	/**
	 * Button type ids for the slots button_0 to button_3, in that order, taken from the style or
	 * all button_type_empty.
	 */
	public int[] buttonTypes;
	public ImageFetcher imageFetcher;
	public UiController uiController;
	public SessionManager sessionManager;
	/**
	 * Set in onResume when there is no connected client or no media session. It stops skip-ad
	 * updates and decides in onSessionResumed whether losing media closes the activity.
	 */
	public boolean noMediaLoaded;
	/**
	 * Artwork URL from the style, used in an ad break when the clip has no image URL; it stays
	 * null when the style gives none.
	 */
	public String fallbackArtworkUrl;
	public TextView titleTextView;
	public TextView subtitleTextView;
	public ImageView backgroundImageView;
	public ImageView largeArtworkView;
	public ImageView artworkView;
	public TextView deviceNameView;
	public CastSeekBar castSeekBar;
	public SeekBar seekBar;
	public View placeholderView;
	public TextView skipCountdownView;
	public TextView skipAdView;
	public View metadataLayout;

	public CastApi.Listener remoteStatusCallback;
	public int playDrawableResId;
	public int forward30DrawableResId;
	public int pauseDrawableResId;
	public int rewind30DrawableResId;
	public int loadingDrawableResId;
	public int skipNextDrawableResId;
	public int closeDrawableResId;
	public int skipPreviousDrawableResId;
	public int stopDrawableResId;
	public int themeResId;
	public int selectableBackgroundResId;
	/**
	 * Guards positionTimer. A Timer is created only while this is false, and every cancel sets it
	 * back, so at most one countdown Timer exists at a time.
	 */
	public boolean positionTimerActive;
	public Timer positionTimer;
	/**
	 * Views for button_0 to button_3 in order; the centre play/pause button is not stored here.
	 */
	public final ImageView[] controlButtons = new ImageView[4];
	public int subtitleColor;
	public int progressTint;
	public int descriptionTextAppearance;
	public int subtitleBackgroundColor;
	public int descriptionColor;
	public int titleTextAppearance;
	public int titleTextResId;

	// Methods.

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.sessionManager = CastContextHolder.getInstance(this).getSessionManager();

		if (this.sessionManager.getCurrentCastSession() == null) {
			this.finish();
		}

		this.uiController
			= new UiController(this);

		this.uiController.setMediaListener(this.remoteMediaListener);
		this.setContentView(R.layout.expanded_controller_activity);

		// The theme's borderless selectable background, resolved to a resource id (0 if undefined)
		// and used behind every visible control button.
		var typedArray1 = this.obtainStyledAttributes(new int[] {
			androidx.appcompat.R.attr.selectableItemBackgroundBorderless
		});

		this.selectableBackgroundResId = typedArray1
			.getResourceId(0, 0);
		typedArray1.recycle();

		// Values come from the theme's expandedControllerStyle, falling back to
		// ExpandedControllerStyle; a missing resource id reads as 0.
		var typedArray2 = this.obtainStyledAttributes(
			null, R.styleable.ExpandedController, 
			R.attr.expandedControllerStyle, R.style.ExpandedControllerStyle
		);

		this.themeResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_theme, 0);

		this.playDrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_playDrawable, 0);
		this.pauseDrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_pauseDrawable, 0);
		this.loadingDrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_loadingDrawable, 0);
		this.skipNextDrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_skipNextDrawable, 0);
		this.skipPreviousDrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_skipPreviousDrawable, 0);
		this.forward30DrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_forward30Drawable, 0);
		this.rewind30DrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_rewind30Drawable, 0);
		this.stopDrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_stopDrawable, 0);
		this.closeDrawableResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_closeDrawable, 0);

		var controlButtonsId = typedArray2
			.getResourceId(R.styleable.ExpandedController_buttonTypes, 0);

		// A buttonTypes array resource must hold exactly four ids, one per slot. checkState
		// rejects any other length before the loop copies them in order.
		if (controlButtonsId != 0) {
			var tempTypedArray = this.getResources()
				.obtainTypedArray(controlButtonsId);

			Checks.checkState(tempTypedArray.length() == 4);
			this.buttonTypes = new int[tempTypedArray.length()];

			for (int i = 0; i < tempTypedArray.length(); ++i) {
				this.buttonTypes[i] = tempTypedArray
					.getResourceId(i, 0);
			}

			tempTypedArray.recycle();
		}
		else {
			// Without the attribute every slot is empty, so only the play/pause toggle stays
			// visible.
			this.buttonTypes = new int[] { R.id.button_type_empty,
										   R.id.button_type_empty,
										   R.id.button_type_empty,
										   R.id.button_type_empty };
		}

		// A progressTint of 0, the default, leaves the loading spinner untinted further down.
		this.progressTint = typedArray2
			.getColor(R.styleable.ExpandedController_progressTint, 0);

		var subtitleBackgroundColorId = typedArray2
			.getResourceId(R.styleable.ExpandedController_subtitleBackgroundColor, 0);

		// Each of these colors is read as a resource id first and then resolved through
		// Resources.getColor.
		this.subtitleBackgroundColor
			= this.getResources().getColor(subtitleBackgroundColorId);

		var subtitleColorId = typedArray2
			.getResourceId(R.styleable.ExpandedController_subtitleColor, 0);

		this.subtitleColor
			= this.getResources().getColor(subtitleColorId);

		var descriptionColorId = typedArray2
			.getResourceId(R.styleable.ExpandedController_descriptionColor, 0);

		this.descriptionColor
			= this.getResources().getColor(descriptionColorId);

		this.descriptionTextAppearance = typedArray2
			.getResourceId(R.styleable.ExpandedController_descriptionTextAppearance, 0);
		this.titleTextAppearance = typedArray2
			.getResourceId(R.styleable.ExpandedController_titleTextAppearance, 0);
		this.titleTextResId = typedArray2
			.getResourceId(R.styleable.ExpandedController_titleText, 0);

		var stringId = typedArray2
			.getResourceId(R.styleable.ExpandedController_fallbackArtworkUrl, 0);

		// fallbackArtworkUrl is only set when the style names a string resource.
		if (stringId != 0) {
			this.fallbackArtworkUrl = this.getApplicationContext()
				.getResources()
					.getString(stringId);
		}

		// Recycled only after every attribute above has been read, since a recycled TypedArray
		// must not be used again.
		typedArray2.recycle();

		// initialize the shared UI controls
		var rootView = this.findViewById(R.id.controllers);
		this.artworkView = rootView
			.findViewById(R.id.artwork);
		this.backgroundImageView = rootView
			.findViewById(R.id.background_image);

		var loadingIndicator = rootView
			.findViewById(R.id.loading_indicator);

		// The full display size is passed as the image hint for the artwork the UiController loads
		// into artworkView.
		var metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The callback object passed last calls updateMediaUi from its a() method, which lets a
		// newly loaded artwork feed the ad-break background.
		this.uiController.bindImageView(
			this.artworkView,
			new ImageHints(4, metrics.widthPixels, metrics.heightPixels),
			loadingIndicator,

			new z0_2() {
				@Override
				public final void a() {
					ExpandedControllerActivity.this
						.updateMediaUi();
				}
			}
		);

		this.deviceNameView = rootView
			.findViewById(R.id.device_name);

		var progressBar = (ProgressBar) rootView
			.findViewById(R.id.progress_bar);

		var progressDrawable = progressBar.getIndeterminateDrawable();

		if (this.progressTint != 0) {
			// SRC_IN keeps the spinner's shape and replaces its color with the tint.
			progressDrawable.setColorFilter(
				this.progressTint,
				PorterDuff.Mode.SRC_IN
			);
		}

		this.uiController.bindProgressBar(progressBar);

		var startText = (TextView) rootView
			.findViewById(R.id.start_text);
		var endText = (TextView) rootView
			.findViewById(R.id.end_text);

		this.seekBar = rootView
			.findViewById(R.id.seek_bar);

		this.castSeekBar = rootView
			.findViewById(R.id.cast_seek_bar);

		this.uiController.bindSeekBar(this.castSeekBar, 1000L);

		// The start text, end text, live indicator and seek bar layout below all receive the same
		// progress model object from the UiController.
		this.uiController.bindView(
			startText,
			new m1_2(startText, this.uiController.getProgressModel())
		);

		this.uiController.bindView(
			endText,
			new k1_2(endText, this.uiController.getProgressModel())
		);

		var liveIndicatorView = rootView
			.findViewById(R.id.live_indicator);

		this.uiController.bindView(
			liveIndicatorView,
			new l1_2(liveIndicatorView, this.uiController.getProgressModel())
		);

		var seekBarLayout = (RelativeLayout) rootView
			.findViewById(R.id.seek_bar_layout);

		var seekListener = new n1_2(
			seekBarLayout, this.castSeekBar, 
			this.uiController.getProgressModel()
		);

		// The same n1_2 instance is bound as a view and also added as a progress view.
		this.uiController.bindView(seekBarLayout, seekListener);
		this.uiController.addProgressView(seekListener);

		this.controlButtons[0] = rootView
			.findViewById(R.id.button_0);
		this.controlButtons[1] = rootView
			.findViewById(R.id.button_1);
		this.controlButtons[2] = rootView
			.findViewById(R.id.button_2);
		this.controlButtons[3] = rootView
			.findViewById(R.id.button_3);

		// Buttons are set up in visual order, with the fixed play/pause toggle between slots 1 and
		// 2; buttonTypes entries 0 to 3 go to button_0 to button_3.
		this.setupControlButton(
			rootView, R.id.button_0, 
			this.buttonTypes[0], this.uiController
		);
		this.setupControlButton(
			rootView, R.id.button_1, 
			this.buttonTypes[1], this.uiController
		);
		this.setupControlButton(
			rootView, R.id.button_play_pause_toggle, 
			R.id.button_type_play_pause_toggle, this.uiController
		);
		this.setupControlButton(
			rootView, R.id.button_2, 
			this.buttonTypes[2], this.uiController
		);
		this.setupControlButton(
			rootView, R.id.button_3,
			this.buttonTypes[3], this.uiController
		);

		this.metadataLayout = this.findViewById(R.id.metadata_layout);

		this.largeArtworkView = this.metadataLayout
			.findViewById(R.id.large_artwork);

		this.placeholderView = this.metadataLayout
			.findViewById(R.id.placeholder);

		this.subtitleTextView = this.metadataLayout
			.findViewById(R.id.subtitle_text);
		// The subtitle uses descriptionColor, while subtitleColor is applied to the title text
		// further down.
		this.subtitleTextView.setTextColor(this.descriptionColor);
		this.subtitleTextView.setBackgroundColor(this.subtitleBackgroundColor);

		this.titleTextView = this.metadataLayout
			.findViewById(R.id.title_text);

		this.skipCountdownView = this.findViewById(R.id.skip_countdown);
		this.skipAdView = this.findViewById(R.id.skip_ad);
		// The listener acts only while updateSkipAdState has left this view clickable.
		this.skipAdView.setOnClickListener(new SkipAdClickListener(this));

		var toolbar = this.findViewById(R.id.toolbar);
		this.setSupportActionBar((Toolbar) toolbar);

		var bar = this.getSupportActionBar();

		if (bar != null) {
			bar.setDisplayHomeAsUpEnabled(true);
			bar.setHomeAsUpIndicator(R.drawable.ic_navigate_up);
		}

		// Initial fill; updateTitleBar returns without change when no media session is loaded yet.
		this.updateDeviceName();
		this.updateTitleBar();

		// The custom title is applied only when the style supplies a titleText resource.
		if ((this.titleTextView != null) && (this.titleTextResId != 0)) {
			// setTextAppearance(int) needs API 23; older platforms use the overload that takes a
			// context.
			if (PlatformVersion.isAtLeastMarshmallow()) {
				this.titleTextView.setTextAppearance(
					this.titleTextAppearance
				);
			}
			else {
				this.titleTextView.setTextAppearance(
					this.getApplicationContext(), 
					this.titleTextAppearance
				);
			}

			this.titleTextView.setTextColor(this.subtitleColor);
			this.titleTextView.setText(this.titleTextResId);
		}

		// Images are fetched at the large artwork view's current size. Results arrive through
		// ArtworkCallback, which swaps the title text for the image.
		this.imageFetcher = new ImageFetcher(
			this.getApplicationContext(),

			new ImageHints(
				-1,
				this.largeArtworkView.getWidth(),
				this.largeArtworkView.getHeight()
			)
		);

		this.imageFetcher.setCallback(new ArtworkCallback(this));
		zb_2.d(i9_2.CAF_EXPANDED_CONTROLLER);
	}

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
		// Up navigation closes the controller; every item, handled or not, reports true.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}

		return true;
	}

    @Override
    public void onResume() {
        // Nothing is registered when sessionManager is null.
        if (this.sessionManager == null) {
			return;
		}

        this.sessionManager.addSessionManagerListener(
			this.sessionCallback, CastSession.class
		);

        var castSession = this.sessionManager.getCurrentCastSession();

        // A session that is still connecting also gets the status callback; any other state closes
        // the activity.
        if ((castSession != null) 
			&& (castSession.isConnected() || castSession.isConnecting())) {
			// Add the remote callback to detect status changes.
            this.remoteStatusCallback = new RemoteStatusCallback(this);
            castSession.addCallback(this.remoteStatusCallback);
        }
		else {
            this.finish();
        }

        var mediaClient = this.currentMediaClient();
        // Recorded before the UI refresh, so updateMediaUi and updateSkipAdState see whether media
        // was present when the screen came back.
        this.noMediaLoaded = ((mediaClient == null) 
			|| !mediaClient.hasMediaSession());

		this.updateDeviceName();
		this.updateMediaUi();

		super.onResume();
    }

    @Override
    public void onPause() {
        if (this.sessionManager == null) {
			return;
		}

        var castSession = this.sessionManager.getCurrentCastSession();

        // Remove the remote status callback.
        if ((this.remoteStatusCallback != null) 
			&& (castSession != null)) {
            castSession.removeCallback(this.remoteStatusCallback);
            this.remoteStatusCallback = null;
        }

        this.sessionManager
			.removeSessionManagerListener(
				this.sessionCallback, CastSession.class
			);

        super.onPause();
    }

	@Override
    public void onDestroy() {
		// Cancelling the Timer means no further PositionTimerTask runs are scheduled. The media
		// listener is detached before the controller is disposed.
		this.imageFetcher.clear();

		if (this.positionTimerActive) {
			this.positionTimer.cancel();
			this.positionTimerActive = false;
		}

		if (this.uiController != null) {
			this.uiController.setMediaListener(null);
			this.uiController.dispose();
		}

		super.onDestroy();
	}

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			var uiOptions = this
				.getWindow()
					.getDecorView()
						.getSystemUiVisibility();

			// XOR flips these bits, so any that are already set get turned off. For example,
			// uiOptions 0 on KitKat or later gives 0 ^ 6 = 6, then 6 ^ 4096 = 4102.
			var newUiOptions = uiOptions ^ 2;

			if (PlatformVersion.isAtLeastJellyBean()) {
				newUiOptions = uiOptions ^ 6;
			}

			if (PlatformVersion.isAtLeastKitKat()) {
				newUiOptions ^= 4096;
			}

			this.getWindow()
				.getDecorView()
					.setSystemUiVisibility(newUiOptions);
			this.setImmersive(true);
		}
	}

	// Setup the control buttons.
	public final void setupControlButton(final View view, final int rid,
		final int resid, final UiController controller) {
		// Dispatches on the button type id. Empty hides the view but keeps its layout space. Each
		// other known type gets the selectable background, a tinted icon and a binding on the
		// controller. An unknown id leaves the view untouched.
		var button = (ImageView) view.findViewById(rid);

		if (resid == R.id.button_type_empty) {
			button.setVisibility(View.INVISIBLE);
		}
		else if (resid == R.id.button_type_play_pause_toggle) {
			button.setBackgroundResource(this.selectableBackgroundResId);

			var pauseDrawable = DrawableHelper.tinted(
				this, this.themeResId, this.pauseDrawableResId
			);
			var playDrawable = DrawableHelper.tinted(
				this, this.themeResId, this.playDrawableResId
			);
			var loadingDrawable = DrawableHelper.tinted(
				this, this.themeResId, this.loadingDrawableResId
			);

			// The button starts on the play icon before it is bound.
			button.setImageDrawable(playDrawable);

			controller.bindPlayPauseButton(
				button, playDrawable,
				pauseDrawable, loadingDrawable, 
				null, false
			);
		}
		else if (resid == R.id.button_type_skip_next) {
			button.setBackgroundResource(this.selectableBackgroundResId);
			button.setImageDrawable(
				DrawableHelper.tinted(
					this, this.themeResId,
					this.skipNextDrawableResId
				)
			);
			button.setContentDescription(
				this.getResources().getString(R.string.skip_next)
			);

			controller.bindSkipNextButton(button, 0);
		}
		else if (resid == R.id.button_type_skip_previous) {
			button.setBackgroundResource(this.selectableBackgroundResId);
			button.setImageDrawable(
				DrawableHelper.tinted(
					this, this.themeResId,
					this.skipPreviousDrawableResId
				)
			);
			button.setContentDescription(
				this.getResources().getString(R.string.skip_previous)
			);

			controller.bindSkipPreviousButton(button, 0);
		}
		else if (resid == R.id.button_type_forward_30_seconds) {
			button.setBackgroundResource(this.selectableBackgroundResId);
			button.setImageDrawable(
				DrawableHelper.tinted(
					this, this.themeResId, 
					this.forward30DrawableResId
				)
			);
			button.setContentDescription(
				this.getResources().getString(R.string.forward_30)
			);

			// 30000 ms is a 30-second step, matching the forward_30 label; rewind below uses the
			// same amount.
			controller.bindForwardButton(button, 30000L);
		}
		else if (resid == R.id.button_type_rewind_30_seconds) {
			button.setBackgroundResource(this.selectableBackgroundResId);
			button.setImageDrawable(
				DrawableHelper.tinted(
					this, this.themeResId,
					this.rewind30DrawableResId
				)
			);
			button.setContentDescription(
				this.getResources().getString(R.string.rewind_30)
			);

			controller.bindRewindButton(button, 30000L);
		}
		else if (resid == R.id.button_type_stop) {
			button.setBackgroundResource(this.selectableBackgroundResId);
			button.setImageDrawable(
				DrawableHelper.tinted(
					this, this.themeResId, this.stopDrawableResId
				)
			);

			controller.bindStopButton(button);
		}
		else if (resid == R.id.button_type_close) {
			button.setBackgroundResource(this.selectableBackgroundResId);
			button.setImageDrawable(
				DrawableHelper.tinted(
					this, this.themeResId, this.closeDrawableResId
				)
			);

			controller.bindCloseButton(button);
		}
	}

	public final MediaClient currentMediaClient() {
		// Returns null unless the current session is connected. A session that is only connecting
		// also yields null, so callers treat it as having no media.
		var castSession = this.sessionManager.getCurrentCastSession();

		if ((castSession == null) || !castSession.isConnected()) {
			return null;
		}

		return castSession.getRemoteMediaClient();
	}

	public final void loadArtwork(final String url) {
		// The placeholder hides at once; the large artwork view only appears once ArtworkCallback
		// receives a non-null bitmap.
		this.imageFetcher.load(Uri.parse(url));
		this.placeholderView.setVisibility(View.GONE);
	}

	public final void updateSkipAdState(final MediaClient mediaClient) {
		// No skip-ad UI is shown when onResume found no media.
		if (this.noMediaLoaded) {
			return;
		}

		final var mediaStatus = mediaClient.getMediaStatus();

		// Returns unless isPlayingAd() is true, so the skip views below are reset and counted down
		// only while an ad plays.
		if ((mediaStatus == null) || !mediaClient.isPlayingAd()) {
			return;
		}

		// Both skip views are hidden first, so a missing clip or a skip time of -1L returns with
		// both hidden.
		this.skipAdView.setVisibility(View.GONE);
		this.skipCountdownView.setVisibility(View.GONE);

		final var adBreakClipInfo = mediaStatus.getCurrentAdBreakClip();

		if ((adBreakClipInfo == null) ||
			(adBreakClipInfo.getWhenSkippableMs() == -1L)) {
			return;
		}

		// The first pass through a skippable clip starts a Timer. It runs at once, then every 500
		// ms, and calls this method again through PositionTimerTask and UpdateRunnable.
		if (!this.positionTimerActive) {
            // start timer if needed;
			this.positionTimer = new Timer();
			var task = new PositionTimerTask(this, mediaClient);
			this.positionTimer.scheduleAtFixedRate(task, 0L, 500L);
            this.positionTimerActive = true;
		}

		// Skip offset minus the current stream position; for example, 5000 - 2300 leaves 2700 ms
		// to wait.
		final float timeRemainingMs
		= adBreakClipInfo.getWhenSkippableMs() - mediaClient.getApproximateStreamPosition();

		// Once the position reaches the offset, the Timer stops and the skip button becomes
		// visible and clickable.
		if (timeRemainingMs <= 0.0f) {
            // stop timer if there is any;
            if (this.positionTimerActive) {
                this.positionTimer.cancel();
                this.positionTimerActive = false;
            }

			this.skipAdView.setVisibility(View.VISIBLE);
			this.skipAdView.setClickable(true);

			return;
		}

		this.skipCountdownView.setVisibility(View.VISIBLE);

		// Seconds are rounded up, so a positive wait never shows 0; for example, 2700 ms gives
		// ceil(2.7) = 3.
		this.skipCountdownView.setText(
			this.getResources()
				.getString(
					R.string.skip_ad_countdown, 
					(int) Math.ceil(timeRemainingMs / 1000.0f)
				)
		);

		// SkipAdClickListener ignores clicks until the countdown reaches zero.
		this.skipAdView.setClickable(false);
	}

	public final void updateDeviceName() {
		// Shows the casting_to_device text when the session's device yields a non-empty name;
		// otherwise the line is blanked.
		var castSession = this.sessionManager.getCurrentCastSession();
		var castDevice = (castSession != null)
			? (castSession.getCastDevice())
				: null;

		if (castDevice != null) {
			var deviceName = castDevice.U();

			if (!TextUtils.isEmpty(deviceName)) {
				this.deviceNameView.setText(
					this.getResources()
						.getString(R.string.casting_to_device, deviceName)
				);

				return;
			}
		}

		this.deviceNameView.setText(new String());
	}

	public final void updateTitleBar() {
		final var mediaClient = this.currentMediaClient();
		// A missing client, media session, media info, metadata or action bar each leave the
		// current title untouched.
		if ((mediaClient == null) || !mediaClient.hasMediaSession()) {
			return;
		}

		final var mediaInfo = mediaClient.getMediaInfo();
		if (mediaInfo == null) {
			return;
		}

		final var metadata = mediaInfo.g0();
		if (metadata == null) {
			return;
		}

		final var bar = this.getSupportActionBar();
		if (bar == null) {
			return;
		}

		// The title is always replaced, but the subtitle is only replaced when MetadataFormatter
		// returns one, so an older subtitle can remain.
		final var title = metadata
			.getString("com.google.android.gms.cast.metadata.TITLE");

		bar.setTitle(title);

		final var subtitle = MetadataFormatter.getSubtitle(metadata);

		if (subtitle != null) {
			bar.setSubtitle(subtitle);
		}
	}

	public final void updateMediaUi() {
		final var mediaClient = this.currentMediaClient();

		if (mediaClient == null) {
			return;
		}

		final var mediaStatus = mediaClient.getMediaStatus();

		if (mediaStatus == null) {
			return;
		}

		// During an ad break the content artwork is blurred into the background once. A background
		// with visibility GONE marks that this has not happened yet, and the non-ad branch resets
		// it.
		if (mediaStatus.isPlayingAdBreak()) {
			if (this.backgroundImageView.getVisibility() == View.GONE) {
				final var drawable = this.artworkView.getDrawable();
				if ((drawable != null) 
					&& (drawable instanceof BitmapDrawable)) {
					var backgroundBitmap = ((BitmapDrawable) drawable)
						.getBitmap();
					if (backgroundBitmap != null) {
						// A null blur result leaves the background hidden, so a later update tries
						// again.
						backgroundBitmap = DrawableHelper.blurred(
							this, backgroundBitmap, 0.25f, 7.5f
						);
						if (backgroundBitmap != null) {
							this.backgroundImageView
								.setImageBitmap(backgroundBitmap);
							this.backgroundImageView
								.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			// Holds the current ad break clip; its title and image URL fill the metadata panel.
			final var mediaInfo = mediaStatus.getCurrentAdBreakClip();

			String artworkUrl = null;
			String subtitle = null;

			if (mediaInfo != null) {
				subtitle = mediaInfo.getTitle();
				artworkUrl = mediaInfo.getImageUrl();
			}

			// Artwork source order: the clip's image URL, then the style's fallback URL, then the
			// placeholder with the title shown and the large artwork hidden.
			if (!TextUtils.isEmpty(artworkUrl)) {
				this.loadArtwork(artworkUrl);
			}
			else if (!TextUtils.isEmpty(this.fallbackArtworkUrl)) {
				this.loadArtwork(this.fallbackArtworkUrl);
			}
			else {
				this.titleTextView.setVisibility(View.VISIBLE);
				this.placeholderView.setVisibility(View.VISIBLE);
				this.largeArtworkView.setVisibility(View.GONE);
			}

			// An empty or missing clip title falls back to the default_subtitle string.
			this.subtitleTextView.setText(
				TextUtils.isEmpty(subtitle) 
					? this.getResources().getString(R.string.default_subtitle)
					: subtitle
			);

			if (PlatformVersion.isAtLeastMarshmallow()) {
				this.subtitleTextView.setTextAppearance(
					this.descriptionTextAppearance
				);
			}
			else {
				this.subtitleTextView.setTextAppearance(
					this, this.descriptionTextAppearance
				);
			}

			this.metadataLayout.setVisibility(View.VISIBLE);
			// Called after the panel is made visible, so the countdown views are set for the
			// current clip.
			this.updateSkipAdState(mediaClient);
		}
		else {
			// Leaving an ad break stops the countdown Timer and hides every ad view. Clearing the
			// bitmap and setting GONE lets the next ad break blur fresh artwork.
			if (this.positionTimerActive) {
				this.positionTimer.cancel();
				this.positionTimerActive = false;
			}

			this.skipCountdownView.setVisibility(View.GONE);
			this.skipAdView.setVisibility(View.GONE);
			this.metadataLayout.setVisibility(View.GONE);
			this.backgroundImageView.setVisibility(View.GONE);
			this.backgroundImageView.setImageBitmap(null);
		}
	}

	// Nested classes.

	private static class SessionListener
		implements CastListener {

		private final ExpandedControllerActivity activity;

		// Constructors.

		private SessionListener(final ExpandedControllerActivity activity) {
			this.activity = activity;
		}

		// Methods.

		@Override
		public void onCastSessionStarting(final CastSession session) {
            // Starting, resuming and both failure callbacks only refresh the device line.
            this.activity.updateDeviceName();
        }

        @Override
		public void onCastSessionResuming(
			final CastSession session, final String sessionId) {
            this.activity.updateDeviceName();
        }

		@Override
		public void onCastSessionStarted(
			final CastSession session, final String sessionId) {
            // Listener is attached on start and resume and removed on end; the remote media client
            // is assumed non-null on start and resume.
            session.getRemoteMediaClient().addListener(
				this.activity.remoteMediaListener
			);

            this.activity.updateDeviceName();
        }

		@Override
		public void onCastSessionResumed(
			final CastSession session, final boolean wasSuspended) {
            session.getRemoteMediaClient().addListener(
				this.activity.remoteMediaListener
			);

            this.activity.updateDeviceName();
        }

		@Override
		public void onCastSessionEnded(final CastSession session, int error) {
            // Removal is guarded against a null client; the end of a session always closes the
            // activity.
            var mediaClient = session.getRemoteMediaClient();

            if (mediaClient != null) {
                mediaClient.removeListener(
					this.activity.remoteMediaListener
				);
            }

            this.activity.finish();
        }

		@Override
		public void onCastSessionStartFailed(
			final CastSession session, int error) {
            this.activity.updateDeviceName();
        }

		@Override
		public void onCastSessionResumeFailed(
			final CastSession session, int error) {
            this.activity.updateDeviceName();
        }

		@Override
		public void onCastSessionEnding(final CastSession session) {}

		@Override
		public void onCastSessionSuspended(
			final CastSession session, final int reason) {}
	}

}
