/*
 * Static setter that stores the view model factory in MySubscriptionsFragment.
 */
package app.subscriptions;

import app.subscriptions2.MySubscriptionsViewModelFactory;

public abstract class MySubscriptionsFragmentInjector {
    public static void injectViewModel(MySubscriptionsFragment fragment, MySubscriptionsViewModelFactory viewModel) {
        fragment.viewModel = viewModel;
    }
}
