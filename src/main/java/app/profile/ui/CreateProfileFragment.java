/*
 * Reuses the edit-profile form to create a profile: the save button reads OK, and saving requires
 * a non-empty name before calling createProfile. The result arrives through getDuplicateProfile
 * and either shows an error toast or announces the change and closes the host activity.
 */
package app.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.TextUtils2;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.clap.nc.R;

public class CreateProfileFragment extends EditProfileFragment {


    public static Fragment newInstance() {
        return new CreateProfileFragment();
    }


    /**
     * On false only a toast is shown and the screen stays open; on true a local "PROFILE_UPDATED"
     * broadcast goes out before the activity finishes.
     */
    public final void onCreateResult(boolean create) {
        if (!create) {
            Toast.makeText(getActivity(), R.string.cannot_create_profile, Toast.LENGTH_LONG).show();
            return;
        }
        Activity activity = getActivity();
        // The fragment may already be detached, in which case nothing is sent.
        if (activity == null) return;
        LocalBroadcastManager.getInstance(activity)
                            .sendBroadcast(new Intent("PROFILE_UPDATED"));
        activity.finish();
    }

    @Override
    public Profile getProfile() {
        return viewModel.getCurrentProfile()
                        .getValue();
    }

    @Override
    public void bindProfile(Profile profile) {
        super.bindProfile(profile);
        binding.saveButton.setText(android.R.string.ok);
    }

    /**
     * Does nothing while a request is loading; otherwise requires a non-empty name before
     * creating, and the name field shows the error.
     */
    @Override
    public void saveProfile() {
        if (Boolean.TRUE.equals(viewModel.isLoading.getValue())) {
            return;
        }
        if (TextUtils2.Companion.isEmpty(viewModel.getCurrentProfile()
                                          .getValue()
                                          .getName())) {
            binding.usernameLayout.setError(getString(R.string.username_cannot_be_empty));
            return;
        }
        viewModel.createProfile();
    }

    @Override
    public void observeData() {
        super.observeData();
        // Observed with the fragment itself as lifecycle owner; the cast unboxes, so a null value
        // would throw a NullPointerException.
        viewModel.getDuplicateProfile()
                 .observe(this, p -> onCreateResult((boolean) p));
    }
}
