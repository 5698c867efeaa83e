/*
 * Opens a titled screen hosting a CatchupListSubcomponent for a catalogue id passed through the
 * intent. It follows CatchupCategoryListActivity's flow: start packs the extras, onCreate reads
 * the title and id and adds the fragment only on a first start, and the up arrow finishes.
 */
package tv.cybedex.tucano.feature.catchup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.catchup.CatchupListSubcomponent;
import app.databinding.CatchupHomeToolbarBinding;
import app.helpers.ToolbarHelper;
import tv.clap.nc.R;
import ui.AppActivity;

/**
 * The programmes of a catch-up category without sub-categories, under the category's title: the
 * catalogue screen for the category's catalogue id. The timestamp is the day the channel's
 * catalogue was opened on.
 */
public class CatchupMovieListActivity extends AppActivity {

    public static final String EXTRA_TIMESTAMP = "EXTRA_TIMESTAMP";
    public static final String EXTRA_CATALOG_ID = "EXTRA_CATALOG_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    public CatchupHomeToolbarBinding binding;

    public static void start(Activity activity, Long timestamp, long catalogId, String title) {
        Intent intent = new Intent(activity, CatchupMovieListActivity.class);
        // A boxed Long matches putExtra's Serializable overload, so the timestamp is stored as a
        // Serializable and may be null.
        intent.putExtra(EXTRA_TIMESTAMP, timestamp);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catchup_home);
        ToolbarHelper.setupToolbarWithOptions(this, binding.toolbar, true, false);
        ToolbarHelper.setStyledTitle(this, getSupportActionBar(), getIntent().getStringExtra(EXTRA_TITLE));
        // Skipped after recreation, since the fragment manager already restores the hosted
        // fragment and replacing it would drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frameContainer.getId(),
                            CatchupListSubcomponent.newInstance(getIntent().getLongExtra(EXTRA_CATALOG_ID, -1L)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
