/*
 * Base binding for a screen with a toolbar, a progress loader, a separator view and a WebView,
 * plus a subscriptions view model variable. A subclass constructor maps the views from the
 * inflated layout and decides what setViewModel does.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.subscriptions2.MySubscriptionsViewModel;

public abstract class AbstractWebViewBinding extends ViewDataBinding {

	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final ProgressBar loader;
	@NonNull
	public final View separator;
	@NonNull
	public final WebView webView;


	// variables
	public MySubscriptionsViewModel viewModel;

	public AbstractWebViewBinding(Object _bindingComponent, View root, int localFieldCount,
	                                 Toolbar toolbar,
	                                 ProgressBar loader,
	                                 View separator,
	                                 WebView webView
	) {
		super(_bindingComponent, root, localFieldCount);

		this.toolbar = toolbar;
		this.loader = loader;
		this.separator = separator;
		this.webView = webView;
	}

	public abstract void setViewModel(@Nullable MySubscriptionsViewModel viewModel);
}
