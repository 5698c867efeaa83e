/*
 * Places the fragment from createFragment in android.R.id.content when the activity starts fresh.
 */
package base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ui.AppActivity;

/**
 * Activity that shows one fragment, the one {@link #createFragment()} returns, over its whole
 * content.
 */
public abstract class FragmentHostActivity extends AppActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the fragment manager restores the fragment it already held, so
        // createFragment is not called and no second copy is stacked on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, createFragment())
                    .commit();
        }
    }

    public void showErrorMessage(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }
}
