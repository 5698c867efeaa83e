/*
 * Backs a screen that lists subscription offers for a set of content items. loadOffers first
 * checks the login state. When the user is not logged in, it signs in with the credentials of the
 * session set through setSession, adds the configured product if the account has none, and then
 * calls itself again. Once logged in, it fetches subscriptions, falling back to available offers
 * on error, and keeps those that match the items. pushOffers then wraps each match in a clickable
 * list item and publishes the list through LiveData. Every Rx subscription is added to the
 * inherited disposables.
 */
package app.profiles

import AppLogger.Logger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.SessionPrefs
import app.account.UserRepository
import app.helpers.ConfigManager
import catchup.AssetType
import app.error.ErrorHandlerRegistry
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import livedata.ObservableList
import app.models.User2
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.AvailableOfferResponse
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription
import tv.cybedex.tucano.common.restservice.pojo.user.product.ActiveProductResponse
import tv.cybedex.tucano.feature.signup.contentitem.OffersContentItem
import base.BaseViewModel

class SubscriptionOffersViewModel(
    
    val userRepository: UserRepository?,
    private val configHelper: ConfigManager
) : 
    BaseViewModel(configHelper) 
{


    private var session: User2? = null
    /**
     * Both request fields are overwritten only by loadOffers calls that get past the login check.
     */
    private var itemType: Int = AssetType.NONE.id
    private var itemIds: IntArray = IntArray(0)

    private val selectedSubscription = MutableLiveData<Subscription>()
    val selectedSubscriptionLive: LiveData<Subscription> = selectedSubscription

    private val noOffersFlag = MutableLiveData<Boolean>()
    val noOffers: LiveData<Boolean> = noOffersFlag

    private val filteredOffersMutable = MutableLiveData<List<OffersContentItem>>()
    val filteredOffers: LiveData<List<OffersContentItem>> = filteredOffersMutable

    /**
     * Set to true after a successful signIn and never reset by this class.
     */
    private val downloadingFlag = ObservableList<Boolean>()
    val downloadingFlagLive: LiveData<Boolean> = downloadingFlag

    /**
     * Set from outside; when true, pushOffers publishes only offers whose downloadContent is true.
     */
    val downloadEnabledState = ObservableList<Boolean>()
    private val errorEvent = ErrorHandlerRegistry()

    fun setSession(value: User2?) {
        session = value
    }

    fun signIn(username: String?, password: String?) {
        // The loading state is cleared on success and on error. An error is also logged and
        // handed to the error handler.
        loadingState.setValue(true)
        // With a null repository nothing is subscribed, so loadingState stays true.
        val signIn = userRepository?.purchaseInApp(username, password)
        if (signIn != null) {
            // Work runs on the io scheduler and callbacks come back on the main thread, which is
            // why the callbacks can call setValue on LiveData directly.
            val subscribe = signIn.subscribeOn(Schedulers.io())
            if (subscribe != null) {
                val observeOn = subscribe.observeOn(AndroidSchedulers.mainThread())
                if (observeOn != null) {
                    disposables.add(
                        observeOn.subscribe(
                            {
                                loadingState.setValue(false)
                                downloadingFlag.setValue(true)
                            },
                            {
                                loadingState.setValue(false)
                                errorEvent.handle(it)
                                Logger.d(it)
                            }
                        )
                    )
                }
            }
        }
    }

    fun loadOffers(itemIds: IntArray, type: Int) {
        // When not logged in, this branch only signs in and retries; it never fetches offers
        // itself.
        if (!SessionPrefs.getInstance(getContext()).isLoggedIn()) {
            val repo = userRepository
            if (repo != null) {
                // A null session passes null username and password to the login call.
                val username: String? = session?.username
                val password: String? = session?.password

                // Config values fall back to defaults when the active config or its nested options
                // are null.
                val grantType: String = configHelper.activeConfig?.implicitSSOOptions?.grantType ?: "password"

                val apiKey: String = configHelper.activeConfig?.environment?.apiKey ?: ""

                // Signs in, makes sure the account has an active product, then loads the offers again
                val signInSingle = repo.loginWithPassword(username, password, grantType, apiKey)
                if (signInSingle != null) {
                    // The Boolean from the login is ignored; any successful login moves on to
                    // reading the user settings.
                    val addProductsSingle = signInSingle.flatMap { _: Boolean ->
                        repo.fetchUserSettings().flatMap { response: ActiveProductResponse ->
                            if (response.defaultResult.productIds.isEmpty()) {
                                // An exception thrown here inside flatMap is routed to the error
                                // callback below, not thrown to the caller.
                                val activeConfig = configHelper.activeConfig!!
                                repo.addProducts(intArrayOf(activeConfig.environment.productId))
                            } else {
                                Single.just(true)
                            }
                        }
                    }

                    if (addProductsSingle != null) {
                        // On success the same ids and type are passed back in, so the retry runs
                        // the login check again with the new session state.
                        val disposable = addProductsSingle.subscribe(
                            { loadOffers(itemIds, type) },
                            { error ->
                                errorEvent.handle(error)
                                Logger.d(error)
                            }
                        )
                        if (disposable != null) {
                            disposables.add(disposable)
                        }
                    }
                }
            }
            return
        }

        this.itemIds = itemIds
        itemType = type

        // Keeps the offers that cover the requested items for the given asset type
        val filterHelper: Function3<IntArray, Int, Subscription, Boolean> = { ids, assetType, subscription ->
            if (assetType == AssetType.VOD_CATCHUP.id) {
                !subscription.getObjectIds().getPackages()
                    .intersect(ids.asList())
                    .isEmpty()
            } else if (assetType == AssetType.LIVE.id) {
                !subscription.getObjectIds().getChannel()
                    .intersect(ids.asList())
                    .isEmpty() || !subscription.getObjectIds().getChannel()
                    .intersect(ids.asList())
                    .isEmpty()
            } else {
                true
            }
        }

        val subscriptionsObservable = userRepository?.fetchSubscriptions()
        if (subscriptionsObservable != null) {
            val disposable = subscriptionsObservable.subscribe(
                { list ->
                    pushOffers(list.filter { filterHelper(itemIds, type, it) })
                },
                { error ->
                    Logger.d(error)
                    // Falls back to the available offers when the subscriptions can't be loaded
                    val offersSingle = userRepository?.fetchAvailableOffers()
                    if (offersSingle != null) {
                        val offersDisposable = offersSingle.subscribe(
                            { response: AvailableOfferResponse ->
                                pushOffers(response.defaultResult.options.filter { filterHelper(itemIds, type, it) })
                            },
                            { offersError ->
                                Logger.d(offersError)
                                // If both sources fail, an empty list is pushed so that noOffers
                                // becomes true and the screen is not left waiting.
                                pushOffers(emptyList())
                            }
                        )
                        if (offersDisposable != null) {
                            disposables.add(offersDisposable)
                        }
                    }
                }
            )
            if (disposable != null) {
                disposables.add(disposable)
            }
        }
    }

    /**
     * Wraps each subscription in a list item in input order and decides which LiveData to update;
     * it must run on the main thread because it uses setValue.
     */
    fun pushOffers(subscriptions: List<Subscription>) {
        val list = ArrayList<OffersContentItem>()

        for (subscription in subscriptions) {
            list.add(OffersContentItem().withSubscription(subscription).withClickListener(object : OffersContentItem.Listener {
                override fun onOfferClicked(item: OffersContentItem) {
                    // Tapping an item publishes its subscription through selectedSubscriptionLive.
                    selectedSubscription.setValue(item.subscription)
                }
            }))
        }

        // Empty input sets noOffers and leaves filteredOffers unchanged. If the download filter
        // removes every offer, an empty list is published and noOffers is not set. noOffers is
        // never set back to false here.
        if (list.isEmpty()) {
            noOffersFlag.setValue(true)
        } else if (downloadEnabledState.value == true) {
            filteredOffersMutable.setValue(list.filter { it.subscription?.downloadContent == true })
        } else {
            filteredOffersMutable.setValue(list)
        }
    }

    companion object

}
