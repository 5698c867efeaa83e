/*
 * Opens a screen that titles its toolbar from an extra and hosts one CatchupListSubcomponent for
 * the catalogue id passed in. start is the entry point and puts both extras in; onCreate reads
 * them back, and the toolbar's home button closes the screen.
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
import tv.clap.nc.R;
import ui.AppActivity;

/**
 * A catch-up category's sub-categories, under the category's title: the same catalogue screen as
 * a channel's, for the category's catalogue id.
 */
public class CatchupCategoryListActivity extends AppActivity {

    public static final String EXTRA_CATALOG_ID = "EXTRA_CATALOG_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    // Set by CatchupCategoryListFieldSetter.
    public DorbeRoViewModelFactory viewModelFactory;
    public ConfigManager configManager;

    public CatchupHomeToolbarBinding binding;

    /**
     * The catalogue id goes in as a long and the title as a String; both are read back in
     * onCreate.
     */
    public static void start(Activity activity, long catalogId, String title) {
        Intent intent = new Intent(activity, CatchupCategoryListActivity.class);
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
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frameContainer.getId(),
                            CatchupListSubcomponent.newInstance(getIntent().getLongExtra(EXTRA_CATALOG_ID, -1L)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; finishing returns to whatever
        // started this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
