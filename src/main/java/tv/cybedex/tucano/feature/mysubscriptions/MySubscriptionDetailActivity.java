/*
 * An activity that reads a Subscription from its intent and lays it out on a
 * MovieDetailBindingBase. The name becomes the screen title and the subtitle, followed by the
 * synopsis, the price with the active config's currency and the validity. ConfigManager must be
 * filled before onCreate, because onCreate reads it. The button hands over to AccessDialogHelper.
 */
package tv.cybedex.tucano.feature.mysubscriptions;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.MovieDetailBindingBase;
import app.helpers.ConfigManager;
import app.subscriptions.AccessDialogHelper;
import app.subscriptions2.MySubscriptionsViewModelFactory;

import subscriptions.SubscriptionTextFormatter;

import ui.AppActivity;

import tv.cybedex.tucano.common.model.config.Config;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription;
import tv.clap.nc.R;

/**
 * One subscription of the account: its name, price, validity and description, and the button
 * that opens the subscription management page.
 */
public class MySubscriptionDetailActivity extends AppActivity {

    /**
     * Key under which the caller puts the Subscription parcel; onCreate finishes at once when the
     * parcel is missing.
     */
    public static final String EXTRA_SUBSCRIPTION = "tv.clap.nc.EXTRA_SUBSCRIPTION";

    /** Filled by MySubscriptionDetailActivityInjector. */
    public ConfigManager subscriptionHelper;

    /** The subscriptions view-model factory, filled by MySubscriptionDetailActivityInjector. */
    public MySubscriptionsViewModelFactory presenter;

    public MovieDetailBindingBase binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_subscription);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Subscription subscription = getIntent().getParcelableExtra(EXTRA_SUBSCRIPTION);
        if (subscription == null) {
            finish();
            // The return is needed because finish() only schedules the closing, and the code below
            // reads the subscription.
            return;
        }
        setTitle(subscription.getName());
        binding.subtitleText.setText(subscription.getName());
        binding.titleText.setText(subscription.getSynopsis());
        Config config = subscriptionHelper.getActiveConfig();
        // An absent config or options gives an empty code; the price is then formatted with ""
        // instead of a currency.
        String currency = config != null && config.getOptions() != null ? config.getOptions().getTucanoCurrencyCode() : "";
        binding.ratingText.setText(SubscriptionTextFormatter.INSTANCE.formatPrice(this, subscription, currency));
        SubscriptionTextFormatter.INSTANCE.bindValidity(binding.durationText, subscription);

        binding.playButton.setText(R.string.fragment_my_subscriptions_title);
        // The button, labelled with the my-subscriptions title, opens the subscription list
        // through AccessDialogHelper's shared instance, with this activity as host.
        binding.playButton.setOnClickListener(v -> AccessDialogHelper.Companion.getInstance().showMySubscriptions(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen instead of going to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
