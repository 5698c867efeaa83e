/*
 * Assigns OAuthDialogFragment's mWebView from R.id.webView and clears it on unbind. The lookup
 * throws if the view is missing or not a WebView, and a second unbind throws because the first one
 * nulls target.
 */
package tv.cybedex.tucano.feature.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class OAuthDialogFragment_ViewBinding implements Unbinder {
  public OAuthDialogFragment target;
  public OAuthDialogFragment_ViewBinding(OAuthDialogFragment target, View source) {
    this.target = target;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }
  @Override
  public void unbind() {
    OAuthDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mWebView = null;
  }
}
