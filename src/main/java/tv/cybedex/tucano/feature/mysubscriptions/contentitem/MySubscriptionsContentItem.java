/*
 * Shows one subscription as a row in a FastAdapter list. The item holds a Subscription and a click
 * listener, both set through chained setters. FastAdapter gets a ViewHolder from getViewHolder and
 * calls bindView, which fills the row's name, price, status flag, validity, synopsis,
 * already-subscribed marker and cover image. bindView also makes a tap on the row report the item
 * to the listener. The subscription must be set before the row is bound, because binding reads it
 * without a null check.
 */
package tv.cybedex.tucano.feature.mysubscriptions.contentitem;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.LocaleUtils;
import app.ViewUtils;
import app.ViewUtils2;
import app.helpers.ConfigManager;
import app.helpers.CurrencyUtils;
import app.imageloader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import subscriptions.SubscriptionTextFormatter;

import com.mikepenz.fastadapter.FastAdapter;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import lombok.Getter;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.OfferStatus;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription;
import tv.clap.nc.R;
import media.image.ImageUriBuilder;

public class MySubscriptionsContentItem extends AbstractItem<MySubscriptionsContentItem, MySubscriptionsContentItem.ViewHolder> {

    /**
     * Every bind step reads this without checking for null, so it must be set before FastAdapter
     * binds the row.
     */
    @Getter
    public Subscription subscription;

    public SubscriptionClickListener clickListener;

    public interface SubscriptionClickListener {
        void onClick(MySubscriptionsContentItem subscriptionsContentItem);
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell view types apart, so any item returning the same id
        // shares recycled holders with this one.
        return R.id.item_my_devices_content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_subscriptions_content;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public MySubscriptionsContentItem setClickListener(SubscriptionClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public MySubscriptionsContentItem setSubscription(Subscription subscription) {
        this.subscription = subscription;
        return this;
    }

    /**
     * This is an inner class, so each holder keeps a link to the item that created it in
     * getViewHolder, and the bound item may later be a different one.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<MySubscriptionsContentItem> {
        @BindView(R.id.tv_package_tv) protected TextView packageName;
        @BindView(R.id.tv_price) protected AppCompatTextView packagePrice;
        @BindView(R.id.tv_subscription_expiration_date) protected AppCompatTextView tvSubscriptionExpirationDate;
        @BindView(R.id.ll_subscription_flag) protected LinearLayout llSubscriptionFlag;
        @BindView(R.id.tv_subscription_flag) protected AppCompatTextView tvSubscriptionFlag;
        @BindView(R.id.iv_subscription_flag) protected AppCompatImageView ivSubscriptionFlag;
        @BindView(R.id.package_image) protected ImageView packageImage;
        @BindView(R.id.package_descriptions) protected TextView packageDescriptions;
        @BindView(R.id.subscription_already_subscribe_imageview) ImageView alreadySubscribeImageView;
        @BindView(R.id.subscription_already_subscribe_textview) TextView alreadySubscribeTextView;
        @BindView(R.id.subscription_separator) View alreadySubscribeSeparator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindView(MySubscriptionsContentItem item, List<Object> payloads) {
            bindItem(item, payloads);
        }

        public void bindItem(MySubscriptionsContentItem item, List<Object> payloads) {
            ConfigManager configManager = TucanoApplication.getSharedBus();
            String appLanguage = LocaleUtils.getSelectedLanguage(itemView.getContext());
            packageName.setText(item.getSubscription().getName());
            // The configured currency code is passed as-is, and formatPrice converts it to a
            // symbol.
            String currencySymbol = configManager.getActiveConfig().getOptions().getTucanoCurrencyCode();
            packagePrice.setText(formatPrice(packagePrice.getContext(), item.getSubscription(), currencySymbol));
            bindStatusFlag(tvSubscriptionFlag.getContext(), item.getSubscription());
            // Passes true only when the status id is non-null and non-zero, the same test under
            // which bindStatusFlag writes a label.
            ViewUtils2.setEnabledIfPresent(llSubscriptionFlag, item.getSubscription().getStatusId() != null &&  item.getSubscription().getStatusId() != 0);
            SubscriptionTextFormatter.INSTANCE.bindValidity(tvSubscriptionExpirationDate, item.getSubscription());
            // A null synopsis becomes an empty string before Html.fromHtml, and any HTML markup in
            // the synopsis is shown as styled text.
            packageDescriptions.setText(
                    Html.fromHtml(item.getSubscription().getSynopsis() != null ? item.getSubscription().getSynopsis() : "")
            );
            // The icon, text and separator of the already-subscribed marker always share a single
            // visibility value.
            int alreadySubscribeVisibility = getAlreadySubscribeVisibility(item);
            alreadySubscribeImageView.setVisibility(alreadySubscribeVisibility);
            alreadySubscribeTextView.setVisibility(alreadySubscribeVisibility);
            alreadySubscribeSeparator.setVisibility(alreadySubscribeVisibility);
            // The listener is replaced on every bind so that the lambda holds the item currently
            // shown in this row.
            itemView.setOnClickListener((view) -> handleClick(item, view));

            // The cache key combines image type, option id and language, so each language's cover
            // is cached separately. The placeholder thumbnail is used for the image until a loaded
            // bitmap is set.
            ImageLoader.loadBitmap(
                    itemView.getContext(),
                    packageImage,
                    item.getSubscription().getOptionsUrl().withLanguage(appLanguage).build(),
                    ImageUriBuilder.Companion.coverCacheKey(
                            String.valueOf(item.getSubscription().getImageType()),
                            String.valueOf(item.getSubscription().getIdOption()),
                            appLanguage),
                    R.mipmap.placeholder_thumbnail,
                    null,
                    null);
        }
        /**
         * Formats the VAT-inclusive price with the currency template and adds a recurrence suffix
         * when one is defined. For example, with period 3 and unit text U the result is "<price> /
         * 3 U". With period 1 the number is left out, giving "<price> /  U".
         */
        public final String formatPrice(Context context, Subscription subscription, String currencySymbol){
            String formattedPrice = String.format(
                    context.getString(R.string.currency_template),
                    subscription.getPriceWithVat(),
                    CurrencyUtils.getCurrencySymbol(currencySymbol));

            // The suffix is added only when price details exist, the period is non-zero and the
            // unit is non-null. In any other case only the price is returned.
            if (subscription.getPriceDetail() != null &&
                    subscription.getPriceDetail().getRecurrencePeriod() != 0 &&
                    subscription.getPriceDetail().getRecurrenceUnit() != null){

                int durationNumber = subscription.getPriceDetail().getRecurrencePeriod();
                String durationText = "";

                // Periods of 1 or lower, including negative ones, add no number; only the leading
                // space and the unit text follow.
                if (durationNumber > 1) durationText = String.valueOf(durationNumber);

                durationText +=
                        " " +
                        ViewUtils.getStringResource(context, subscription.getPriceDetail().getRecurrenceUnit());

                formattedPrice += " / " + durationText;
            }
            return formattedPrice;
        }

        public final int getAlreadySubscribeVisibility(MySubscriptionsContentItem item) {
            // GONE removes the marker from the layout instead of leaving an empty gap when the
            // subscription is not up to date.
            return item.getSubscription().isUpToDate() ? View.VISIBLE : View.GONE;
        }

        public final void bindStatusFlag(Context context, Subscription subscription) {
            // Null or zero status clears the flag text, so a recycled row shows no previous
            // item's status text.
            if ( subscription.getStatusId() == null || subscription.getStatusId() == 0 ) {
                tvSubscriptionFlag.setText("");
                return;
            }

            String offerStatusText = "";
            // Each known status maps to its own label, and any value that no case below matches
            // shows the suspended label.
            switch(OfferStatus.Companion.fromValue(subscription.getStatusId())) {
                case ORDERED:
                    offerStatusText = context.getString(R.string.option_ordered);
                    break;
                case ACTIVE:
                    offerStatusText = context.getString(R.string.option_active);
                    break;
                case PENDING:
                    offerStatusText = context.getString(R.string.option_pending);
                    break;
                case TERMINATED:
                    offerStatusText = context.getString(R.string.option_terminated);
                    break;
                case CANCELED:
                    offerStatusText = context.getString(R.string.option_canceled);
                    break;
                case DISBARRED:
                    offerStatusText = context.getString(R.string.option_disbarred);
                    break;
                default:
                    String statusDefault = context.getString(R.string.suspended);
                    offerStatusText = statusDefault;
                    break;
            }
            tvSubscriptionFlag.setText(offerStatusText);
        }

        /**
         * The listener is taken from the item that created this holder, while the item passed to
         * it is the one bound now.
         */
        public final void handleClick(MySubscriptionsContentItem item, View v){
            clickListener.onClick(item);
        }

        @Override
        public void unbindView(MySubscriptionsContentItem item) {
            // Only the price's click listener is cleared here; the row's click listener stays
            // until the next bind replaces it.
            clearPriceClick(item);
        }

        public void clearPriceClick(MySubscriptionsContentItem item){
            packagePrice.setOnClickListener(null);
        }
    }
}
