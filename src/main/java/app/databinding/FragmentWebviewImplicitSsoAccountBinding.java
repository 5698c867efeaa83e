/*
 * View binding for a layout whose root is a ConstraintLayout holding one WebView. inflate always
 * inflates without attaching, adds the root to the parent only when asked, and then hands it to
 * bind. bind looks up the WebView by id and throws a NullPointerException naming the missing id if
 * it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class FragmentWebviewImplicitSsoAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    public FragmentWebviewImplicitSsoAccountBinding(@NonNull ConstraintLayout root,
                                                    @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentWebviewImplicitSsoAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, so bind receives the
        // ConstraintLayout rather than the parent; parent must be non-null whenever attachToParent
        // is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_webview_implicit_sso_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewImplicitSsoAccountBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below.
        int id;
        // id is set before the lookup so that after the break it still names the view that was not
        // found.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new FragmentWebviewImplicitSsoAccountBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
