/*
 * Loads the user's subscriptions from UserRepository, drops the ones not visible, puts up-to-date
 * ones first and publishes the result through contentItems. activate runs an in-app purchase and
 * reloads the list after it succeeds. Clicks reach itemClicks through clickListener. Requests
 * share the inherited loading flag and disposables.
 */
package app.subscriptions2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.UserRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import livedata.ObservableList;

import base.BaseViewModel;

import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription;
import tv.cybedex.tucano.feature.mysubscriptions.contentitem.MySubscriptionsContentItem;

public class MySubscriptionsViewModel extends BaseViewModel {

    public UserRepository repository;
    /**
     * Handed to every content item built in onSubscriptionsLoaded; passes the clicked item on to
     * itemClicks.
     */
    public MySubscriptionsContentItem.SubscriptionClickListener clickListener = item -> onItemSelected(item);

    // data
    public ObservableList contentLoader = new ObservableList();
    public MutableLiveData<List<MySubscriptionsContentItem>> contentItems = new MutableLiveData<>();
    public MutableLiveData<MySubscriptionsContentItem> itemClicks = new MutableLiveData<>();

    public MySubscriptionsViewModel(UserRepository repository) {
        this.repository = repository;

        init();
    }

    /**
     * The purchase runs on the io scheduler and its result is observed on the main thread, where
     * LiveData.setValue must be called. A failure is only logged.
     */
    public void activate(String recurlyExternalId, String recurlyPlanCode) {
        loading.setValue(true);
        disposables.add(repository.purchaseInApp(recurlyExternalId, recurlyPlanCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        activated -> onActivated(activated),
                        throwable -> timber.log.Timber.e(throwable)));
    }

    /**
     * The Boolean is not inspected; any success triggers a reload.
     */
    public final void onActivated(Boolean activated) {
        loading.setValue(false);
        loadSubscriptions();
    }

    /**
     * Also acts as the error callback of loadSubscriptions, passing the error to the inherited
     * errorHandler.
     */
    public final void onActivationError(Throwable throwable) {
        loading.setValue(false);
        errorHandler.handle(throwable);
    }

    public final void onItemSelected(MySubscriptionsContentItem item) {
        itemClicks.setValue(item);
    }

    public void loadSubscriptions() {
        loading.setValue(true);
        // Retrieve the subscriptions
        disposables.add(repository.fetchSubscriptions()
                .subscribe(
                        subscriptions -> onSubscriptionsLoaded(subscriptions),
                        throwable -> onActivationError(throwable)));

        // Clear the previous list of subscriptions
        ArrayList<MySubscriptionsContentItem> contentItems = new ArrayList<>();
        this.contentItems.setValue(contentItems);
    }

    /**
     * Filters the given list in place, so the list must support Iterator.remove. Up-to-date items
     * are inserted at pos, which keeps them first and in their original order; the rest are
     * appended.
     */
    public void onSubscriptionsLoaded(List<Subscription> subscriptions) {
        loading.setValue(false);
        List<MySubscriptionsContentItem> contentItems = new ArrayList<>();
        // Remove subscriptions that should not be displayed.
        Iterator<Subscription> iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            Subscription subscription = iterator.next();
            if (!subscription.getIsVisible()) {
                iterator.remove();
            }
        }

        int pos = 0;
        for (Subscription subscription : subscriptions) {
            MySubscriptionsContentItem subscriptionsContentItem =
                    new MySubscriptionsContentItem()
                            .setSubscription(subscription)
                            .setClickListener(clickListener);
            // Example, with B and D up to date and A and C not: A, B, C, D becomes B, D, A, C.
            if (subscription.isUpToDate()) {
                // Up to date subscriptions are added first
                contentItems.add(pos++, subscriptionsContentItem);
            } else {
                contentItems.add(subscriptionsContentItem);
            }
        }
        this.contentItems.setValue(contentItems);
    }

    /**
     * Same effect as a click coming through clickListener.
     */
    public void selectItem(MySubscriptionsContentItem item) {
        itemClicks.setValue(item);
    }

    /**
     * Exposes itemClicks typed as LiveData, without the setters of MutableLiveData.
     */
    public LiveData<MySubscriptionsContentItem> getItemClicks() {
        return itemClicks;
    }
}
