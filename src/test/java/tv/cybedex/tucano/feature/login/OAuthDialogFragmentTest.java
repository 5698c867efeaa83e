/*
 * One Robolectric test shows OAuthDialogFragment in a bare activity and collects everything its
 * callback receives. It drives the fragment's WebViewClient directly with two URLs. A URL without
 * a code is left for the web view to load and reports nothing. The redirect carrying the code is
 * reported once, in full, and the dialog is removed from the activity's FragmentManager.
 */
package tv.cybedex.tucano.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Operator sign-in: the operator's page opens in the web view, pages without a code go on loading
 * there, and the first redirect that carries "code=" goes whole to the sign-in and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OAuthDialogFragmentTest {

    @Test
    public void theRedirectWithTheCodeSignsInAndClosesThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> redirects = new ArrayList<>();
        String page = "https://operator.example/authorize?scope=tv&client_id=app&state=s1&response_type=code";
        OAuthDialogFragment dialog = OAuthDialogFragment.newInstance(page, redirects::add);
        dialog.show(activity.getSupportFragmentManager(), "oauth-dialog");
        // Idling runs the show transaction, so the dialog's web view exists and has loaded the
        // page.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = dialog.mWebView;
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // false means the web view loads the page itself, and nothing is reported.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://operator.example/login?step=2"));
        assertTrue(redirects.isEmpty());

        String redirect = "https://app.example/callback?code=c0de&state=s1";
        // true means the web view does not load the redirect. The URL is handed to the callback
        // whole, query and state included.
        assertTrue(client.shouldOverrideUrlLoading(webView, redirect));
        // Idled again so the dismissal transaction has run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, redirects.size());
        assertEquals(redirect, redirects.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("oauth-dialog"));
    }
}
