/*
 * Plays a Vimeo video inside a WebView. start() passes the URL and title as extras. onCreate gives
 * the URL to VimeoViewModel, enters fullscreen, observes the view model and shows the loading
 * view. When the URL arrives, loadVideo fills a raw HTML template, enables JavaScript and
 * registers VimeoBridge, whose player events return through onStateChanged. While playing, the
 * title bar fades out 2500 ms after playback starts or after a touch. An error shows a toast and
 * closes the screen.
 */
package tv.cybedex.tucano.feature.vod.player;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.StreamUtils;
import app.ViewUtils2;

import app.databinding.VimeoPlayerBinding;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import player.PrimaryViewModelFactory;
import player.VimeoViewModel;

import app.helpers.DisplayUtils;

import tv.clap.nc.R;

import app.player.webbridge.VimeoBridge;

public class VimeoPlayerActivity extends BaseActivity<VimeoViewModel, PrimaryViewModelFactory> implements VimeoBridge.VimeoBridgeListener {

    public VimeoPlayerBinding binding;
    /**
     * Set from bridge events; it decides whether restoring the controls also schedules them to
     * hide again.
     */
    public boolean playing;
    public String title;
    public PrimaryViewModelFactory viewModelFactory;

    /**
     * Set as the layout's viewModel variable so the close control can finish the activity.
     */
    public class CloseClickListener {
        public void onCloseClick(View view) {
            finish();
        }
    }
    /**
     * A single runnable instance is required so that removeCallbacks cancels the same object that
     * postDelayed queued.
     */
    public Runnable hideControlsRunnable = () -> hideControls();

    public boolean fullscreen = false;

    /**
     * The extra keys must match the ones read in onCreate, spelling included.
     */
    public static void start(Context context, String vimeoUrl, String title) {
        Intent starter = new Intent(context, VimeoPlayerActivity.class);
        starter.putExtra("VIMEO_URL", vimeoUrl);
        starter.putExtra("ASSET_TITTLE", title);
        context.startActivity(starter);
    }

    @Override public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vimeo_player);
        binding.setViewModel(new CloseClickListener());
    }

    @Override public Class<VimeoViewModel> getViewModelClass() {
        return VimeoViewModel.class;
    }

    @Override public PrimaryViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Null when started without the extra; loadVideo then substitutes an empty string.
        String vimeoUrl = getIntent().getStringExtra("VIMEO_URL");
        title = getIntent().getStringExtra("ASSET_TITTLE");
        viewModel.setVideoUrl(vimeoUrl);
        enterFullscreen();
        observeViewModel();
        // Shows the loading view and hides the title until the page finishes loading.
        showPlayer(true);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {

        // Any touch-down brings the controls back and, while playing, restarts the hide timer. The
        // event is still dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setControlsAlpha(1f);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void enterFullscreen() {
        fullscreen = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayUtils.applyLayoutSize(getSupportActionBar(), getWindowManager().getDefaultDisplay(), fullscreen, getOrientation());
    }

    private void observeViewModel () {
        // Every emission of the URL reloads the whole page.
        viewModel.getVideoUrl().observe(this, this::loadVideo);
        viewModel.getVideoError().observe(this, this::onVideoError);
    }

    public final void loadVideo(String videoUrl) {
        binding.title.setText(title);
        // TextUtils.htmlEncode escapes characters such as quotes and angle brackets, so the URL
        // cannot change the template's markup around the placeholder.
        String html =
                StreamUtils.readStream(getResources().openRawResource(R.raw.vimeo_iframe_player)).replace("<<VIDEO_ID>>", TextUtils.htmlEncode(videoUrl == null ? "" : videoUrl));

        binding.vimeoPlayerView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the page is loaded, the loading view is hidden and the title bar is shown.
                ViewUtils2.hide(binding.includeBinding.getRoot());
                ViewUtils2.show(binding.titleContainer);
            }

            // Navigation stays inside this WebView, which holds the bridge, on Vimeo's own pages
            // only; the page goes nowhere else. The player's frames load in place.
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String host = request.getUrl().getHost();
                // Returning true cancels the navigation. For example, "player.vimeo.com" ends with
                // ".vimeo.com" and loads, while "notvimeo.com" neither equals "vimeo.com" nor ends
                // with ".vimeo.com", so it is blocked.
                return request.isForMainFrame() && (host == null || !(host.equals("vimeo.com") || host.endsWith(".vimeo.com")));
            }
        });

        WebSettings settings = binding.vimeoPlayerView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Allows the embedded player to start without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The page's scripts reach the bridge under the name "VimeoBridge", and the bridge reports
        // events back to this activity as its listener.
        binding.vimeoPlayerView.addJavascriptInterface(new VimeoBridge(this), "VimeoBridge");
        binding.vimeoPlayerView.loadData(html, "text/html", "utf-8");
    }

    public void onVideoReady() {

    }

    /**
     * PLAYING schedules the hide, and PAUSED cancels it. ENDED swaps back to the loading view.
     * UNKNOWN closes the screen. ERROR and LOADED only restore the controls.
     */
    @Override public void onStateChanged(VimeoBridge.VimeoPlayerEvent state) {
        switch (state) {
            case PLAYING:
                playing = true;
                binding.titleContainer.getHandler().postDelayed(hideControlsRunnable, 2500);
                break;
            case PAUSED:
                playing = false;
                binding.titleContainer.getHandler().removeCallbacks(hideControlsRunnable);
                break;
            case ENDED:
                showPlayer(false);
                break;
            case UNKNOWN:
                playing = false;
                setControlsAlpha(1f);
                finish();
                break;
            case ERROR:
            case LOADED:
                setControlsAlpha(1f);
                break;
        }
    }

    public final void hideControls() {
        setControlsAlpha(0f);
    }

    /**
     * Restoring to 1 while playing schedules a hide after 2500 ms; any other call cancels a
     * pending hide. The fade takes 300 ms. The container is shown at the start of a fade-in and
     * hidden at the end of a fade-out.
     */
    public final void setControlsAlpha(Float alpha) {
        if (alpha == 1f && playing) {
            binding.titleContainer.getHandler().postDelayed(hideControlsRunnable, 2500);
        } else {
            binding.titleContainer.getHandler().removeCallbacks(hideControlsRunnable);
        }

        binding.titleContainer.animate().alpha(alpha).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                if (alpha == 1f) {
                    ViewUtils2.show(binding.titleContainer);
                }
            }

            @Override public void onAnimationEnd(Animator animation) {
                if (alpha == 0f) {
                    ViewUtils2.hide(binding.titleContainer);
                }
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * The Boolean's value is ignored: any emission shows the error toast and closes the screen.
     */
    private void onVideoError(Boolean aBoolean) {
        Toast.makeText(this, R.string.error_player_video_loading, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Shows the loading view and hides the title bar when true, and does the reverse when false.
     */
    public final void showPlayer(boolean show) {
        ViewUtils2.setVisible(binding.includeBinding.getRoot(), show);
        ViewUtils2.setVisible(binding.titleContainer, !show);
    }
}
