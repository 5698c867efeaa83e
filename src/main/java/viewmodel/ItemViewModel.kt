/*
 * Backs the implicit-SSO account screen. loadAccountItems turns the configured account actions
 * into rows and drops those whose action type has no AccountActionRedirectType. loadAccountDetails
 * fills the header from the repository's account details on the main thread. A selected row
 * becomes one event on a SingleLiveEvent: either a link to open, or a request for the password,
 * parental-control or delete-account screen. ObservableText lets one field serve both data binding
 * and lifecycle-bound observation, and loadImage is the static helper that loads the logo into an
 * ImageView.
 */
package viewmodel

import account.ImplicitSsoAccountItem
import account.ImplicitSsoAccountItem.AccountAction
import account.ImplicitSsoAccountItem.AccountActionType
import actions.AccountActionMode
import actions.AccountActionRedirectType
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.UserRepository
import app.helpers.ConfigManager
import app.imageloader.ImageLoader
import base.BaseViewModel
import events.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URI
import logging.AppLogger
import tv.cybedex.tucano.common.model.config.ImplicitSSOAccountAction

/**
 * The implicit-SSO account screen: the account's id and name at the top, then a row for each
 * account action that the configuration's implicit-SSO options list. Choosing a row asks the screen
 * for the page or dialog it leads to.
 */
class ItemViewModel(
    private val userRepository: UserRepository,
    configManager: ConfigManager
) : BaseViewModel(configManager) {

    /** The account's id; the screen shows it, and its binding hands it to the logo. */
    val title = ObservableText()
    val subtitle = MutableLiveData<String>()
    val accountItems = MutableLiveData<List<ImplicitSsoAccountItem>>()
    val scrollRequest = SingleLiveEvent<Unit>()
    val webViewUrl = SingleLiveEvent<String>()
    val deleteAccountRequest = SingleLiveEvent<Boolean>()
    val parentalControlRequest = SingleLiveEvent<Boolean>()
    val changePasswordRequest = SingleLiveEvent<Boolean>()

    /** An action whose type the app doesn't know is left out. */
    fun loadAccountItems() {
        // Any null along the chain, a missing configHelper included, gives an empty list rather
        // than an error.
        val actions = configHelper?.activeConfig?.implicitSSOOptions?.implicitSsoAccountActions.orEmpty()
        accountItems.value = actions.mapNotNull { toItem(it) }
        // The scroll request fires after every load, even when no row was kept.
        scrollRequest.call()
    }

    private fun toItem(action: ImplicitSSOAccountAction): ImplicitSsoAccountItem? {
        val redirect = AccountActionRedirectType.fromKey(action.actionType) ?: return null
        // Only LINK rows are link actions; every other known type opens a screen. All rows use the
        // standard mode.
        val type = if (redirect == AccountActionRedirectType.LINK) AccountActionType.LinkActionType
        else AccountActionType.ScreenActionType
        return AccountAction(titleOf(action.titleResName), redirect, AccountActionMode.Standard, type, action.link)
    }

    /** The configured title names a string resource; a name that isn't one shows as written. */
    private fun titleOf(name: String?): String {
        // An empty or null name finds no resource (getIdentifier answers 0), so the row's title is
        // then empty.
        val res = context.resources.getIdentifier(name.orEmpty(), "string", context.packageName)
        return if (res != 0) context.getString(res) else name.orEmpty()
    }

    fun loadAccountDetails() {
        // The subscription is kept in disposables. A failed fetch is only logged and leaves title
        // and subtitle as they were.
        disposables.add(
            userRepository.fetchAccountDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ details ->
                    title.set(details.email)
                    // Null name parts are dropped before joining. A lone first name shows with no
                    // trailing space, and two missing parts give an empty subtitle.
                    subtitle.value = listOfNotNull(details.firstName, details.lastName).joinToString(" ")
                }, { error -> AppLogger.logError(error) })
        )
    }

    fun onAccountItemSelected(item: AccountAction) {
        when (item.accountActionRedirectType) {
            // A link row without an external link sends no event.
            AccountActionRedirectType.LINK -> item.externalLink?.let { webViewUrl.value = it }
            AccountActionRedirectType.CHANGE_PASSWORD -> changePasswordRequest.value = true
            AccountActionRedirectType.PARENTAL_CONTROL -> parentalControlRequest.value = true
            AccountActionRedirectType.DELETE_ACCOUNT -> deleteAccountRequest.value = true
        }
    }

    /** A text that the screen observes as it does live data, and the binding as a field. */
    class ObservableText : ObservableField<String>() {
        /**
         * Registers a callback that sends the current value, null included, on every change. It
         * also sends the present value at once when there is one. The callback is removed when the
         * owner is destroyed, so the field stops calling into a screen that is gone.
         */
        fun observe(owner: LifecycleOwner, observer: Observer<String?>) {
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    observer.onChanged(get())
                }
            }
            addOnPropertyChangedCallback(callback)
            get()?.let { observer.onChanged(it) }
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) removeOnPropertyChangedCallback(callback)
            })
        }
    }

    companion object {
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            // A null or empty URL loads nothing and leaves the view as it was.
            if (!url.isNullOrEmpty()) {
                ImageLoader.loadImage(view.context, view, URI.create(url), url, 0, null, null)
            }
        }
    }
}
