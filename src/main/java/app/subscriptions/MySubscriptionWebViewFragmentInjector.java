/*
 * Static setters that put the session and the view model factory into the web view fragment's
 * fields.
 */
package app.subscriptions;

import app.helpers.ConfigManager;

import app.subscriptions2.MySubscriptionsViewModelFactory;

public abstract class MySubscriptionWebViewFragmentInjector {
    /**
     * This must run before the fragment's view is created, since setupWebView reads the active
     * config from session.
     */
    public static void injectSession(MySubscriptionWebViewFragment fragment, ConfigManager session) {
        fragment.session = session;
    }

    public static void injectViewModel(MySubscriptionWebViewFragment fragment, MySubscriptionsViewModelFactory viewModel) {
        fragment.viewModel = viewModel;
    }
}
