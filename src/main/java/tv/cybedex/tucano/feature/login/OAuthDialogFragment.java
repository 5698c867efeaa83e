/*
 * Hosts an OAuth login page in a full-screen WebView dialog and returns the redirect URL that
 * carries the authorization code. newInstance puts the start URL in the arguments and keeps the
 * callback in a field. onCreateView binds the WebView and loads that URL, and a WebViewClient
 * checks each navigation. When a URL containing "code=" appears, the whole URL goes to the
 * callback chosen by resolveCallback, the dialog dismisses itself, and the WebView does not load
 * that URL.
 */
package tv.cybedex.tucano.feature.login;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import tv.clap.nc.R;

public class OAuthDialogFragment extends DialogFragment {

    /**
     * The URL travels in the arguments Bundle under "URL", which onCreateView reads back. The
     * callback is held only in a field, so it is lost when the framework recreates the fragment.
     */
    public static OAuthDialogFragment newInstance(String url, OAuthCallback callback) {
        Bundle arguments = new Bundle();
        arguments.putString("URL", url);
        OAuthDialogFragment fragment = new OAuthDialogFragment();
        fragment.setArguments(arguments);
        fragment.setCallback(callback);
        return fragment;
    }

    public interface OAuthCallback {
        void onCodeReceived(final String result);
    }

    public FastItemAdapter helper = new FastItemAdapter();
    public OAuthCallback callback;

    @BindView(R.id.webView)
    WebView mWebView;

    public Unbinder unbinder;

    public void setCallback(OAuthCallback callback) {
        this.callback = callback;
    }

    /**
     * Picks the receiver in a fixed order: the callback set explicitly, then a parent fragment,
     * then the host activity, each used only if it implements OAuthCallback. A null result means
     * the code is dropped, though the dialog still closes.
     */
    private OAuthCallback resolveCallback() {
        if (callback != null) return callback;
        if (getParentFragment() instanceof OAuthCallback) return (OAuthCallback) getParentFragment();
        if (getActivity() instanceof OAuthCallback) return (OAuthCallback) getActivity();
        return null;
    }

    public final void loadAuthPage(String url) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Sends the request-based overload to the String overload, so both paths end in
                // handleAuthUrl.
                return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleAuthUrl(url);
            }

            // Hands the redirect carrying the authorization code to the callback and closes the dialog
            public final boolean handleAuthUrl(String url) {

                // This is a plain substring test, so "code=" anywhere in the URL matches, even
                // inside another parameter's name. The full URL is passed on, not just the code
                // value.
                if (url.contains("code=")) {
                    OAuthCallback target = resolveCallback();
                    if (target != null) target.onCodeReceived(url);
                    dismiss();
                    // Returning true stops the WebView from loading the redirect itself. Returning
                    // false below lets ordinary pages load.
                    return true;
                }

                return false;
            }
        });

        // History, form data and cache are cleared and caching is turned off before loading, so
        // the login page is fetched fresh instead of from data left by an earlier session.
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.clearCache(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.loadUrl(url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_oauth_dialog, container, false);
        // Binding must come before loadAuthPage, because mWebView stays null until ButterKnife
        // assigns it.
        unbinder = ButterKnife.bind(this, root);
        loadAuthPage(getArguments().getString("URL"));

        return root;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();

        // Nulling the unbinder stops a repeated onDestroyView from calling unbind again, which
        // would throw IllegalStateException.
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        // A transparent window background plus MATCH_PARENT in both directions lets the layout
        // fill the screen instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
