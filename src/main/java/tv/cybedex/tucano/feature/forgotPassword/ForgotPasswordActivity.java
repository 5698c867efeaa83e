/*
 * Runs a two-step password reset in one fragment container. It starts with the request fragment
 * and switches to the detail fragment once the presenter publishes a non-empty email. onCreate
 * gets the presenter from a ViewModelProvider for this activity and hands it the injected
 * repository. It subscribes to the email state before choosing a fragment. When state is saved,
 * the container's fragment is stored under a fixed key.
 */
package tv.cybedex.tucano.feature.forgotPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import lh.ForgotPasswordDetailFragment;
import lh.ForgotPasswordFragment;

import app.resetpassword.ForgotPasswordPresenter;

import app.databinding.FrameContainerBinding;

import app.account.UserRepository;

import javax.inject.Inject;

import tv.clap.nc.R;

public class ForgotPasswordActivity extends BaseActivity {
    /**
     * Passed to the presenter in onCreate, so it must be populated before setRepository runs.
     */
    @Inject
    public UserRepository factory;

    public FrameContainerBinding binding;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
    }

    public void replaceFragment(Fragment fragment) {
        // No back stack entry is added, so Back leaves the activity instead of returning to the
        // previous step.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public final void observeEmail(ForgotPasswordPresenter presenter) {
        presenter.sendEmailState.observe(this, email -> {
            openEmailStep(email);
        });
    }

    public final void openEmailStep(String email) {
        // isEmpty covers both null and "", so a cleared email never navigates.
        if (TextUtils.isEmpty(email)) {
            return;
        }

        replaceFragment(ForgotPasswordDetailFragment.newInstance(email));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same presenter across configuration changes, so the
        // repository is set again on every re-creation.
        ForgotPasswordPresenter presenter = new ViewModelProvider(this).get(ForgotPasswordPresenter.class);
        presenter.setRepository(factory);

        observeEmail(presenter);

        // On re-creation the fragment manager restores the container's fragment itself. Only a
        // fresh start with an empty container adds the request fragment, which avoids stacking a
        // duplicate.
        if (savedInstanceState != null) {
            getSupportFragmentManager().getFragment(savedInstanceState, "fragmentKey");
        } else if(getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, ForgotPasswordFragment.newInstance()).commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "fragmentKey", getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both the up arrow and the close icon end the flow. Every item id is reported as handled
        // because true is always returned.
        if (id == android.R.id.home || id == R.id.loginCloseIcon) {
            finish();
        }

        return true;
    }
}
