/*
 * Gives its subclasses a single-fragment screen: onCreate inflates the shared layout, hides the
 * progress bar and places the subclass's fragment, and the contract methods then toggle that bar.
 */
package activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ViewUtils2;
import contract.ActivityContract;
import tv.clap.nc.R;
import ui.AppActivity;

/**
 * Activity that shows the one fragment {@link #createFragment()} returns in its container
 * (R.id.container), under the app's action bar, with a progress bar the fragment can show.
 */
public abstract class SingleFragmentActivity extends AppActivity implements ActivityContract {

    public View progressBar;

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        progressBar = findViewById(R.id.progress);
        ViewUtils2.hide(progressBar);
        // On recreation the fragment manager restores the fragment itself, so adding another here
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, createFragment())
                    .commit();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        ViewUtils2.setVisible(progressBar, visible);
    }

    @Override
    public void updateState(Boolean state) {
        // A null state counts as false and hides the bar.
        setProgressVisible(Boolean.TRUE.equals(state));
    }

    public void showErrorMessage(int messageRes) {
        // Takes a string resource id and shows it for the long toast duration.
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }
}
