/*
 * Binds and releases the eleven view references of a subscription row holder. The constructor
 * finds each view in the row's root view by id and stores it in the matching holder field. unbind
 * clears the same fields and leaves the binding unusable.
 */
package tv.cybedex.tucano.feature.mysubscriptions.contentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class MySubscriptionsContentItem$ViewHolder_ViewBinding implements Unbinder {
  public MySubscriptionsContentItem.ViewHolder target;

  public MySubscriptionsContentItem$ViewHolder_ViewBinding(
      MySubscriptionsContentItem.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not the requested class, makes the lookup throw, and the
    // quoted field name appears in that error message.
    target.packageName = Utils.findRequiredViewAsType(source, R.id.tv_package_tv, "field 'packageName'", TextView.class);
    target.packagePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'packagePrice'", AppCompatTextView.class);
    target.tvSubscriptionExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_subscription_expiration_date, "field 'tvSubscriptionExpirationDate'", AppCompatTextView.class);
    target.llSubscriptionFlag = Utils.findRequiredViewAsType(source, R.id.ll_subscription_flag, "field 'llSubscriptionFlag'", LinearLayout.class);
    target.tvSubscriptionFlag = Utils.findRequiredViewAsType(source, R.id.tv_subscription_flag, "field 'tvSubscriptionFlag'", AppCompatTextView.class);
    target.ivSubscriptionFlag = Utils.findRequiredViewAsType(source, R.id.iv_subscription_flag, "field 'ivSubscriptionFlag'", AppCompatImageView.class);
    target.packageImage = Utils.findRequiredViewAsType(source, R.id.package_image, "field 'packageImage'", ImageView.class);
    target.packageDescriptions = Utils.findRequiredViewAsType(source, R.id.package_descriptions, "field 'packageDescriptions'", TextView.class);
    target.alreadySubscribeImageView = Utils.findRequiredViewAsType(source, R.id.subscription_already_subscribe_imageview, "field 'alreadySubscribeImageView'", ImageView.class);
    target.alreadySubscribeTextView = Utils.findRequiredViewAsType(source, R.id.subscription_already_subscribe_textview, "field 'alreadySubscribeTextView'", TextView.class);
    // The separator is only needed as a plain View, so this lookup checks that the view exists but
    // does no type check.
    target.alreadySubscribeSeparator = Utils.findRequiredView(source, R.id.subscription_separator, "field 'alreadySubscribeSeparator'");
  }

  @Override
  public void unbind() {
    MySubscriptionsContentItem.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of doing nothing, so each binding must be
    // unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so once unbind starts, this
    // binding no longer points at the holder.
    this.target = null;

    target.packageName = null;
    target.packagePrice = null;
    target.tvSubscriptionExpirationDate = null;
    target.llSubscriptionFlag = null;
    target.tvSubscriptionFlag = null;
    target.ivSubscriptionFlag = null;
    target.packageImage = null;
    target.packageDescriptions = null;
    target.alreadySubscribeImageView = null;
    target.alreadySubscribeTextView = null;
    target.alreadySubscribeSeparator = null;
  }
}
