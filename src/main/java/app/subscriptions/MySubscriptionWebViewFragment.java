/*
 * Shows the subscription web page in a WebView and reacts to the page's navigation: each URL
 * recorded in history is checked for an action query parameter, where "success" reloads
 * subscriptions and "back" leaves the page. session must be injected before the view exists,
 * because setupWebView reads the start URL from its active config. A loader shows while a page
 * loads and is also driven by the view model's loading state. The screen is held in portrait while
 * the fragment is attached.
 */
package app.subscriptions;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ui.AppActivity;

import applog.Logger;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractWebViewBinding;

import base.BaseFragment;

import app.helpers.ConfigManager;
import app.helpers.ToolbarHelper;

import navigation.NavigationItem;

import app.home.NavigationScreen;
import app.home.TitledScreen;

import app.subscriptions2.MySubscriptionsViewModel;
import app.subscriptions2.MySubscriptionsViewModelFactory;

import app.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.clap.nc.R;

public class MySubscriptionWebViewFragment
        extends BaseFragment<MySubscriptionsViewModel, MySubscriptionsViewModelFactory>
        implements NavigationScreen, TitledScreen {
    /**
     * Inflated in createView; the WebView client reaches it through getBinding.
     */
    public AbstractWebViewBinding binding;
    public MySubscriptionsViewModelFactory viewModel;
    public ConfigManager session;

    @Override public String getTitle(Context context) {
        return getString(R.string.subscribe);
    }

    @Override public String getSubtitle(Context context) {
        return null;
    }

    @Override public NavigationItem getNavigationItem() {
        return NavigationItem.MY_SUBSCRIPTIONS;
    }

    @Override public Class getViewModelClass() {
        return MySubscriptionsViewModel.class;
    }

    /**
     * Returns the factory injected into viewModel when the base fragment asks for it.
     */
    @Override public MySubscriptionsViewModelFactory getInjectedViewModel() {
        return viewModel;
    }

    @Override public void onAttach(@NonNull Context context) {
        // Portrait is requested before super.onAttach and kept until onDetach.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        super.onAttach(context);
    }

    @Override public void onDetach() {
        // Switches to full-sensor orientation rather than restoring whatever the activity used
        // before attach.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        super.onDetach();
    }

    @Override public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The layout is not attached to parent here; the base fragment receives the root returned
        // from createView.
        binding = (AbstractWebViewBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_webview, parent, false);
        ToolbarHelper.setupToolbar(((AppCompatActivity) getActivity()), binding.toolbar, true);

        setupActionBar();
        return binding.getRoot();
    }

    private void setupActionBar() {
        ActionBar actionBar =
                ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Without an action bar, the title, the up button and the back icon are all skipped.
        if (actionBar == null) return;
        ToolbarHelper.setStyledTitle(getActivity(), actionBar, getString(R.string.subscribe));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back_white);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setViewModel(baseViewModel);
        // The loader follows the loading flag, but the page start and finish callbacks write the
        // same loader, so whichever runs last wins.
        baseViewModel.loading.observe(getViewLifecycleOwner(), this::setLoading);
        // Subscription updates, including those after a "success" action, are only logged.
        baseViewModel.contentItems.observe(getViewLifecycleOwner(),
                MySubscriptionWebViewFragment::logSubscriptionUpdate);
        // Runs last, after the binding's view model and the observers are set.
        setupWebView();
    }

    public final void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ViewUtils2.show(getBinding(MySubscriptionWebViewFragment.this).loader);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ViewUtils2.hide(getBinding(MySubscriptionWebViewFragment.this).loader);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Logger.d("WebViewClient onReceivedError errorCode (" + errorCode + ")");
                // The error callbacks only log and keep the default WebView behavior.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(
                    WebView view, WebResourceRequest request, WebResourceError error) {
                Logger.d("WebViewClient onReceivedError (" + request + ")");
                super.onReceivedError(view, request, error);
            }

            @Override public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                                      WebResourceResponse errorResponse) {
                Logger.d("WebViewClient onReceivedHttpError url (" + request.getUrl() + ")");
                Logger.d("WebViewClient onReceivedHttpError method (" + request.getMethod() + ")");
                Logger.d("WebViewClient onReceivedHttpError reason (" + errorResponse.getReasonPhrase() + ")");
                Logger.d("WebViewClient onReceivedHttpError status (" + errorResponse.getStatusCode() + ")");

                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                Logger.d("WebViewClient doUpdateVisitedHistory url (" + url + ")");
                // Each URL added to history is checked for an action, so a redirect the page makes
                // to an action URL is handled here.
                handleUrlChanged(MySubscriptionWebViewFragment.this, url);
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger.d("WebViewClient onReceivedSslError (" + error + ")");
                // Only a log line is added; the default handler cancels the load on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override public WebResourceResponse shouldInterceptRequest(
                    WebView view, WebResourceRequest request) {
                Logger.d("WebViewClient shouldInterceptRequest (" + request.getUrl() + ")");
                // Returning the default response lets the WebView load every request itself.
                return super.shouldInterceptRequest(view, request);
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("WebViewClient shouldOverrideUrlLoading(" + url + ")");
                // Deferring to the default keeps links loading inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are turned on for the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        Bundle bundle = getArguments();
        // The default start URL comes from the active environment config and is read even when an
        // argument overrides it, so session must be set either way.
        String webUrl = session
            .getActiveConfig().getEnvironment().getMySubscriptionUrlExt();

        // Caching is disabled, so each load fetches the page again.
        binding.webView
                .getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (bundle != null) {
            // A WEB_VIEW_URL argument replaces the default; when the key is absent, the default is
            // kept.
            webUrl = bundle.getString("WEB_VIEW_URL", webUrl);
        }
        binding.webView.loadUrl(webUrl);
    }

    /**
     * Static bridge that lets the anonymous WebView client call the fragment's handler.
     */
    public static void handleUrlChanged(MySubscriptionWebViewFragment instance, String url) {
        instance.handleActionUrl(url);
    }

    public final void handleActionUrl(String url) {
        // A quick text check runs before parsing; for example, a query of action=back yields
        // "back" below.
        if (url.contains("action=")) {
            String action = Uri.parse(url).getQueryParameter("action");
            // "action=" may also match another parameter such as "transaction="
            if (action == null) return;
            switch (action) {
                case "success":
                    Logger.d("action success -> needs user profile update");
                    // The reloaded list arrives through the contentItems observer set in
                    // onViewCreated.
                    baseViewModel.loadSubscriptions();
                    break;
                case "back":
                    if (getActivity() != null) {
                        // When hosted by VODPlayerActivity, the activity is finished; elsewhere,
                        // navigation is shown again and only this fragment is removed.
                        if (getActivity() instanceof VODPlayerActivity) {
                            getActivity().finish();
                        } else {
                            ((AppActivity) getActivity()).showNavigation(true);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.fade_in_long, R.anim.slide_left);
                            // Removal is committed asynchronously, with a long fade-in and
                            // slide-left animation pair.
                            transaction.remove(this).commit();
                        }
                    }
                    break;

                default:
                    // Any other action value is ignored apart from this log line.
                    Logger.d("no action value handled here");
            }
        }
    }
    private static void logSubscriptionUpdate(List subscriptions) {
        Logger.d("WebViewClient observe mySubscriptionsContent view model update %s", subscriptions.size());
        Logger.d("WebViewClient user update SUCCESS");
    }

    public final void setLoading(Boolean loading) {
        ViewUtils2.setVisible(binding.loader, loading);
    }

    public static AbstractWebViewBinding getBinding(MySubscriptionWebViewFragment instance) {
        return instance.binding;
    }

    /**
     * No arguments are set, so the page opens at the config's URL.
     */
    public static MySubscriptionWebViewFragment newInstance() {
        return new MySubscriptionWebViewFragment();
    }
}
