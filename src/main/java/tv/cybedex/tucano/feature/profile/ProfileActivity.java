/*
 * An activity that builds the activity-scoped ProfileViewModel with the injected factory and shows
 * the model's loading flag as a progress bar. On first creation it seeds the view model with the
 * profile from the intent and commits the matching fragment.
 */
package tv.cybedex.tucano.feature.profile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FrameToolbarBinding;
import app.profile.ui.CreateProfileFragment;
import app.profile.ui.EditProfileFragment;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.clap.nc.R;

/**
 * Adds or edits a profile. The profile comes in EXTRA_PROFILE: one with the create id opens the
 * creation form, any other the editor. Its fragments and the avatar picker share this activity's
 * ProfileViewModel.
 */
public class ProfileActivity extends AppCompatActivity {

    public static final String EXTRA_PROFILE = "tv.clap.nc.EXTRA_PROFILE";

    /**
     * Filled by ProfileActivityHelper before onCreate builds the view model.
     */
    public ProfileViewModelFactory viewModelFactory;

    public FrameToolbarBinding binding;
    public ProfileViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.profile_management);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // viewModelFactory must be set by now. Scoping to this activity keeps the view model over
        // rotation and gives the fragments the same instance when they ask with the activity as
        // owner.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        // Boolean.TRUE.equals treats a null value as not loading, so the bar starts hidden.
        viewModel.isLoading.observe(this, loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));

        Profile profile = getIntent().getParcelableExtra(EXTRA_PROFILE);
        if (profile == null) {
            // An intent with no extra is treated like a new profile from Profile.createProfile().
            profile = Profile.createProfile();
        }
        // Skipped on recreation, because the view model still holds both profiles and the fragment
        // manager restores the fragment.
        if (savedInstanceState == null) {
            viewModel.setCurrentProfile(profile);
            // the profile as it came, which the editor compares with the edited one on saving
            viewModel.setEditedProfile(profile);
            boolean creating = profile.getId() == Profile.CREATE_PROFILE_ID;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, creating ? CreateProfileFragment.newInstance() : EditProfileFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts as Back, so the system's back handling decides how the screen closes.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
