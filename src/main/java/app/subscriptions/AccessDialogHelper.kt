/*
 * Runs the "no subscription for this content" flow. The dialog's subscribe button calls subscribe,
 * which reads isSubscriptionAllowed from the active config. When it is allowed and a subscription
 * is given, a BillingClient is connected; after setup, the product's Google id is queried as both
 * an in-app product and a subscription, and a matching SKU launches the billing flow. When it is
 * allowed but no subscription is given, a local broadcast selects the my-subscriptions navigation
 * item. When it is not allowed, a web view fragment is shown or an external URL is opened. The
 * shared instance holds billingClient, errorListener and isInApp, so connectBillingClient must run
 * before launchPurchase.
 */
package app.subscriptions

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import java.util.Locale

import app.helpers.VideoLauncher

import tv.cybedex.tucano.TucanoApplication
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription
import tv.cybedex.tucano.main.MainActivity
import tv.clap.nc.R

import navigation.NavigationItem

import broadcast.LocalBroadcastHelper

import logging.AppLogger

import dialogs.ThemedDialogBuilder

class AccessDialogHelper {

    companion object {
        /** Shared instance. */
        val instance = AccessDialogHelper()

        /** The "no subscription for this content" dialog; its cancel button may finish the activity. */
        @JvmStatic
        fun createDialog(appCompatActivity: AppCompatActivity, finishOnCancelClick: Boolean): AlertDialog =
            instance.buildSubscriptionDialog(appCompatActivity, finishOnCancelClick)

        /**
         * Alias of createDialog with identical behaviour.
         */
        @JvmStatic
        fun create(appCompatActivity: AppCompatActivity, finishOnCancelClick: Boolean): AlertDialog =
            createDialog(appCompatActivity, finishOnCancelClick)

        /** The same dialog for a player, whose cancel button closes it. */
        @JvmStatic
        fun createNoSubscriptionDialog(appCompatActivity: AppCompatActivity): AlertDialog =
            instance.createSubscriptionDialog(appCompatActivity)

        /** Billing errors go to this listener. */
        @JvmStatic
        fun attachFragment(listener: ErrorListener?) {
            // Replaces any earlier listener on the shared instance; passing null means billing
            // errors are only logged.
            instance.errorListener = listener
        }

        /** Subscribes to the offer: billing when allowed, else the subscriptions page. */
        @JvmStatic
        fun showAccessDialog(appCompatActivity: AppCompatActivity, listener: PurchasesUpdatedListener?, subscription: Subscription?) =
            instance.subscribe(appCompatActivity, listener, subscription)

        /** True when the last billing flow sold an in-app product, whose purchase keeps its productId. */
        @JvmStatic
        fun usesSubscriptionIds(): Boolean = instance.isInApp
    }

    var errorListener: ErrorListener? = null
    /**
     * Starts false and is rewritten each time a queried SKU matches. Because both product types
     * are queried, the last matching response decides the value.
     */
    var isInApp = false
        private set
    /**
     * Assigned only by connectBillingClient. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Passes no listener and no subscription. When subscribing is allowed, manageSubscription
     * therefore takes its broadcast branch and never starts billing.
     */
    fun onSubscribeClick(appCompatActivity: AppCompatActivity, dialog: DialogInterface, which: Int) {
        subscribe(appCompatActivity, null, null)
    }

    /**
     * The store name is compared case-insensitively with a fixed English locale. The last matching
     * entry wins: entries [apple:a1, Google:g1, google:g2] give "g2". With no match the result is
     * empty, which launchPurchase reports as an error.
     */
    fun findGoogleId(subscription: Subscription): String {
        var googleId = ""
        for (externalId in subscription.externalId) {
            if (externalId.store.lowercase(Locale.ENGLISH) == "google") {
                googleId = externalId.id
            }
        }
        return googleId
    }

    /**
     * The dialog closes through its button either way; only the flag decides whether the activity
     * also ends.
     */
    fun onCancelClick(finishOnCancelClick: Boolean, appCompatActivity: AppCompatActivity, dialog: DialogInterface, which: Int) {
        if (finishOnCancelClick)
            appCompatActivity.finish()
    }

    fun onSkuDetailsResponse(
        googleId: String,
        productType: String,
        activity: Activity,
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        AppLogger.log("billing first product size %s", skuDetailsList?.size)
        // A non-OK response code and a null or empty list both produce the same single error
        // message.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList.isNullOrEmpty()) {
            AppLogger.log("skuDetailsList is empty")
            errorListener?.onError(activity.getString(R.string.error_skudetails_empty))
        } else {
            AppLogger.log("billing first product description %s", skuDetailsList[0].description)
            // The query asked only for googleId, yet each returned SKU is checked, and every match
            // launches its own billing flow.
            for (skuDetails in skuDetailsList) {
                if (skuDetails.sku == googleId) {
                    // Records the product type before the flow starts, so usesSubscriptionIds
                    // reflects the type that actually matched.
                    isInApp = (productType == BillingClient.SkuType.INAPP)
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()

                    billingClient.launchBillingFlow(activity, flowParams)
                }
            }
        }
    }

    fun launchPurchase(activity: Activity, subscription: Subscription, productType: String): Unit? {
        // Each failure case reports through errorListener instead of throwing; the returned value
        // is Unit or null.
        return if (billingClient.isReady) {
            val subscriptionId = findGoogleId(subscription)
            if (subscriptionId.isNotEmpty()) {
                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(listOf(subscriptionId)).setType(productType)

                // Runs asynchronously; the billing flow is launched from the callback, not from
                // this call.
                billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                    onSkuDetailsResponse(subscriptionId, productType, activity, billingResult, skuDetailsList)
                }

            } else {
                AppLogger.log("subscriptionId is empty")
                errorListener?.onError(activity.getString(R.string.error_subscriptionid_empty))
            }
        } else {
            AppLogger.log("Billing Client not ready")
            errorListener?.onError(activity.getString(R.string.error_billing_client))
        }
    }

    fun connectBillingClient(context: Context, listener: PurchasesUpdatedListener?, subscription: Subscription) {
        // Each call builds a new client that replaces the previous one. The listener must be
        // non-null here, because the !! throws NullPointerException otherwise.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener!!).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On setup failure the user only sees an informational dialog whose OK button just
                // dismisses it; no purchase is attempted.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    ThemedDialogBuilder(context, R.style.AlertDialogTheme)
                            .setTitle(R.string.in_app_fails_dialog_title)
                            .setMessage(R.string.in_app_fails_dialog_message)
                            .setPositiveButton(android.R.string.ok) { dialog, _ -> }
                            .create().show()

                } else {
                    AppLogger.log("Setup Billing Done")
                    // The same id is queried once per product type and context must be an
                    // Activity. A type with no matching product comes back empty, so one error
                    // report can arrive even when the other type succeeds.
                    launchPurchase(context as Activity, subscription, BillingClient.SkuType.INAPP)
                    launchPurchase(context as Activity, subscription, BillingClient.SkuType.SUBS)
                }
            }

            // A disconnect is only logged; no reconnection is attempted.
            override fun onBillingServiceDisconnected() {
                AppLogger.log("onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Passes true, so the cancel button finishes the activity as well as closing the dialog.
     */
    fun createSubscriptionDialog(appCompatActivity: AppCompatActivity): AlertDialog {
        return buildSubscriptionDialog(appCompatActivity, true)
    }

    fun buildSubscriptionDialog(appCompatActivity: AppCompatActivity, finishOnCancelClick: Boolean): AlertDialog {
        val tucanoApplication = TucanoApplication.getSharedBus()
        val builder = AlertDialog.Builder(appCompatActivity, R.style.AlertDialogStyle)
            .setTitle(R.string.no_subscription_for_this_content_title)

        val onSubscribeClick = DialogInterface.OnClickListener { dialog, which -> onSubscribeClick(appCompatActivity, dialog, which) }

        // Only an explicit true adds the cancel and subscribe buttons; a missing config or
        // features counts as not allowed. The not-allowed dialog has a message but no buttons.
        return if (tucanoApplication.activeConfig?.features?.isSubscriptionAllowed == true) {
            builder.setMessage(R.string.no_subscription_for_this_content)
                .setNegativeButton(R.string.cancel) { dialog, which -> onCancelClick(finishOnCancelClick, appCompatActivity, dialog, which) }
                .setPositiveButton(R.string.subscribe, onSubscribeClick)
        } else {
            // create() applies to whichever builder the if expression produced.
            builder.setMessage(R.string.not_allowed_to_subscribe) }.create()
    }

    /**
     * Returns null when the activity is null; otherwise it returns Unit from the billing branch or
     * the broadcast result.
     */
    fun manageSubscription(appCompatActivity: AppCompatActivity?, listener: PurchasesUpdatedListener?, subscription: Subscription?): Any? {
        return appCompatActivity?.let {
            if (subscription != null) {
                AppLogger.log("manageSubscribeWithInAppSubscription subscription %s", subscription.name)
                AppLogger.log("manageSubscribeWithInAppSubscription appCompatActivity %s", appCompatActivity.localClassName)
                connectBillingClient(appCompatActivity, listener, subscription)
            } else {
                val sent = LocalBroadcastHelper.of(it).send(
                        Intent("ACTION_SELECT_NAVIGATION_ITEM").putExtra("EXTRA_SELECTED_VIEW", NavigationItem.MY_SUBSCRIPTIONS))
                // MainActivity is kept open, while any other activity is finished after the
                // broadcast is sent.
                if (appCompatActivity !is MainActivity)
                    appCompatActivity.finish()
                sent
            }
        }
    }

    fun subscribe(appCompatActivity: AppCompatActivity, listener: PurchasesUpdatedListener?, subscription: Subscription?) {
        // A missing config counts as false, which leads to showMySubscriptions rather than
        // billing.
        val shouldShowMySubscriptions = TucanoApplication.getSharedBus().activeConfig?.features?.isSubscriptionAllowed ?: false
        if (shouldShowMySubscriptions) {
            manageSubscription(appCompatActivity, listener, subscription)
        } else {
            showMySubscriptions(appCompatActivity)
        }
    }

    /**
     * Shows my subscription Fragment/WebView.
     * @param appCompatActivity AppCompatActivity.
     * @return boolean.
     */
    fun showMySubscriptions(appCompatActivity: AppCompatActivity): Boolean {
        val tucanoApplication = TucanoApplication.getSharedBus()
        // Only an explicit true chooses the in-app web view fragment; otherwise the external URL
        // from the environment is opened and its result is returned.
        return if (tucanoApplication.activeConfig?.features?.subscriptionInApp == true) {
            showFragment(MySubscriptionWebViewFragment.newInstance(), appCompatActivity)
        } else {
            VideoLauncher.openUrl(appCompatActivity, tucanoApplication.activeConfig?.environment?.mySubscriptionUrlExt)
        }
    }

    /**
     * Add fragment to the activity.
     * @param fragment Fragment.
     * @param activity FragmentActivity.
     * @return true if the fragment was added, false if the back stack was popped back to it instead.
     */
    fun showFragment(fragment: Fragment, activity: FragmentActivity, addToBackStack: Boolean = false): Boolean {
        var added: Boolean
        // With flags 0, the back stack is popped down to the entry with this class name, and that
        // entry stays on top. The call returns false when no such entry exists. Because
        // addToBackStack defaults to false, repeated calls normally replace the fragment again.
        if (!activity.supportFragmentManager.popBackStackImmediate(fragment::class.java.name, 0)) {
            added = true
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.fade_in_long, R.anim.slide_left)
            // Activities whose layout has no container view get a full-screen FrameLayout added
            // with that id, so the replace below has a target.
            if (activity.findViewById<FrameLayout>(R.id.container) == null) {
                val container = FrameLayout(activity)
                container.id = R.id.container
                activity.addContentView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            ft.replace(R.id.container, fragment)
            if (addToBackStack)
                ft.addToBackStack(fragment::class.java.name)
            // commit() schedules the transaction, so the fragment is not yet attached when this
            // method returns true.
            ft.commit()
        } else {
            added = false
        }
        return added
    }

    /**
     * Receives localized messages already resolved from string resources by the billing methods.
     */
    interface ErrorListener {
        fun onError(errorMessage: String)
    }
}
