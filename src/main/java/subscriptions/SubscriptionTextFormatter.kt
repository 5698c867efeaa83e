/*
 * Builds subscription display text. formatPrice returns the VAT-inclusive price with its currency
 * symbol, plus a recurrence suffix when the price detail has a period and unit. bindValidity fills
 * a text view with a status line and color, or hides it. In both methods the recurrence period
 * decides whether a plan counts as recurring.
 */
package subscriptions

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ViewUtils
import app.helpers.CurrencyUtils
import app.model.BadgeHelper
import java.text.SimpleDateFormat
import java.util.Date
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.OfferStatus
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription
import tv.clap.nc.R

object SubscriptionTextFormatter {
    fun formatPrice(context: Context, subscription: Subscription, currency: String): String {
        var priceAndGlyph = String.format(context.getString(R.string.currency_template), subscription.priceWithVat, CurrencyUtils.getCurrencySymbol(currency))
        if (subscription.priceDetail != null && subscription.priceDetail.recurrencePeriod != 0 && subscription.priceDetail.getRecurrenceUnit() != null) {
            val recurrence_period = subscription.priceDetail.recurrencePeriod
            val unit = subscription.priceDetail.getRecurrenceUnit()
            val units: String
            // A period of 1 prints no number: period 3 yields a slash, 3 and the unit text, while
            // period 1 yields a slash and the unit text only.
            units = if (recurrence_period > 1) "" + recurrence_period else ""
            val textUnit: String = ViewUtils.getStringResource(context, unit)
            priceAndGlyph += " / $units $textUnit"
        }
        return priceAndGlyph
    }

    fun bindValidity(textview: AppCompatTextView, subscription: Subscription) {
        var message = ""
        val context: Context = textview.context
        val mFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yy")
        // Text is shown only for an active subscription that has an end time and whose status is
        // not ordered, pending or canceled. Every other case hides the view.
        if (BadgeHelper.isSubscriptionActive(subscription)
                && subscription.validTo != null
                && !arrayOf(OfferStatus.ORDERED.value, OfferStatus.PENDING.value, OfferStatus.CANCELED.value)
                        .contains(subscription.statusId)) {
            // A missing price detail counts as period 0, meaning non-recurring.
            var period = 0
            if (subscription.priceDetail != null) {
                period = subscription.priceDetail.recurrencePeriod
            }
            // validTo is in seconds
            message += if (subscription.statusId != null && subscription.statusId == OfferStatus.SUSPENDED.value) {
                context.getString(R.string.payment_requested)
            } else if (period != 0 && (subscription.statusId == null || subscription.statusId != OfferStatus.TERMINATED.value)) {
                // An unrecognized status returns early, leaving the view's text, color and
                // visibility unchanged.
                if (!OfferStatus.Companion.isValidStatus(subscription.statusId)) {
                    return
                }
                // Seconds are multiplied by 1000 to get Date's milliseconds, e.g. 1700000000
                // becomes 1700000000000.
                String.format(context.getString(R.string.my_subscriptions_next_billing_in), mFormat.format(Date(subscription.validTo * 1000L)))
            } else {
                String.format(context.getString(R.string.my_subscriptions_expire_on), mFormat.format(Date(subscription.validTo * 1000L)))
            }
            val r: Resources = context.resources
            val color: Int
            // Terminated and suspended both use error_1. Otherwise a non-recurring plan uses
            // colorPrimary and a recurring one uses primary_3_color.
            color = if (subscription.statusId == null || subscription.statusId != OfferStatus.TERMINATED.value) {
                if (subscription.statusId == null || subscription.statusId != OfferStatus.SUSPENDED.value) {
                    if (period == 0) R.color.colorPrimary else R.color.primary_3_color
                } else {
                    R.color.error_1
                }
            } else {
                R.color.error_1
            }
            textview.setTextColor(r.getColor(color))
            textview.setText(message)
            textview.setVisibility(View.VISIBLE)
        } else {
            textview.setVisibility(View.GONE)
        }
    }
}
