/*
 * Data binding for the web view screen layout. mapBindings fills five slots: the root at 0, then
 * toolbar, separator, web view and loader at 1 to 4. The constructor casts them into the base
 * class fields. The subscriptions view model can be set through setVariable or setViewModel but is
 * only stored; no expression reads it, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import tv.clap.nc.R;
import app.subscriptions2.MySubscriptionsViewModel;

public class WebViewBinding extends AbstractWebViewBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_webview_toolbar, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.loader, 4);
    }

    // views
	@NonNull
	public final RelativeLayout        rootLayout;

    // variables
    public long mDirtyFlags = -1;

    public WebViewBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(
            DataBindingComponent _bindingComponent,
            View root,
            Object[] _bindings) {

        // localFieldCount 0 matches onFieldChange always returning false, because no observables
        // are registered.
        super(
                _bindingComponent,
                root,
                0,
                (Toolbar)_bindings[1],
                (ProgressBar)_bindings[4],
                (View)_bindings[2],
                (WebView)_bindings[3]
        );

        this.rootLayout = (RelativeLayout)_bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so hasPendingBindings returns true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable MySubscriptionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than viewModel, so callers can tell the variable was not
        // applied.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((MySubscriptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
