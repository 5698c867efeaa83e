/*
 * Static setters that store a ConfigManager and a view model factory in the detail activity's
 * public fields.
 */
package app.subscriptions;

import app.helpers.ConfigManager;

import app.subscriptions2.MySubscriptionsViewModelFactory;

import tv.cybedex.tucano.feature.mysubscriptions.MySubscriptionDetailActivity;

public abstract class MySubscriptionDetailActivityInjector {
    public static void injectSession(MySubscriptionDetailActivity mySubscriptionDetailActivity, ConfigManager helper) {
        mySubscriptionDetailActivity.subscriptionHelper = helper;
    }

    public static void injectViewModel(MySubscriptionDetailActivity mySubscriptionDetailActivity, MySubscriptionsViewModelFactory viewModel) {
        // The view model factory is stored in the field named presenter.
        mySubscriptionDetailActivity.presenter = viewModel;
    }
}
