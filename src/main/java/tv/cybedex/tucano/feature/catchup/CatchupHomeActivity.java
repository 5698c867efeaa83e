/*
 * Opens one channel's catch-up screen from a ParcelableKey in the intent, titling the toolbar with
 * its label and hosting a CatchupListSubcomponent for the id in its end time. The fragment is
 * added only on a first start and survives recreation through the fragment manager, and the up
 * arrow finishes the activity.
 */
package tv.cybedex.tucano.feature.catchup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.catchup.CatchupListSubcomponent;
import app.catchup.viewmodel.DorbeRoViewModelFactory;
import app.databinding.CatchupHomeToolbarBinding;
import app.helpers.ConfigManager;
import app.helpers.ToolbarHelper;
import epg.support.ParcelableKey;
import tv.clap.nc.R;
import ui.AppActivity;

/**
 * One catch-up channel's catalogue: the channel's name in the toolbar and its catch-up categories
 * (CatchupListSubcomponent) below. The key carries the channel id, its catalogue id (end time) and
 * its name (label).
 */
public class CatchupHomeActivity extends AppActivity {

    public static final String EXTRA_CHANNEL_KEY = "EXTRA_CHANNEL_KEY";
    public static final String EXTRA_SINGLE_CHANNEL = "EXTRA_SINGLE_CHANNEL";

    // Set by CatchupHomeActivityFieldSetter.
    public DorbeRoViewModelFactory viewModelFactory;
    public ConfigManager configManager;

    public CatchupHomeToolbarBinding binding;

    /**
     * singleChannel tells that the channel list held only this channel.
     */
    public static void start(Activity activity, ParcelableKey channelKey, boolean singleChannel) {
        Intent intent = new Intent(activity, CatchupHomeActivity.class);
        // The key is stored as a Parcelable and read back whole in onCreate.
        intent.putExtra(EXTRA_CHANNEL_KEY, channelKey);
        intent.putExtra(EXTRA_SINGLE_CHANNEL, singleChannel);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catchup_home);
        // Must be present: onCreate reads its label and end time with no null check, and start
        // always supplies it.
        ParcelableKey channelKey = getIntent().getParcelableExtra(EXTRA_CHANNEL_KEY);
        ToolbarHelper.setupToolbarWithOptions(this, binding.toolbar, true, false);
        ToolbarHelper.setStyledTitle(this, getSupportActionBar(), channelKey.getLabel());
        // Skipped after recreation, since the fragment manager already restores the fragment this
        // activity hosted.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frameContainer.getId(), CatchupListSubcomponent.newInstance(channelKey.getEndTime()))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; finishing returns to the screen
        // that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
