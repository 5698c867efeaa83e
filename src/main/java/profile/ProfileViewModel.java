package profile;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import network.g0_2;

import app.ListUtils;
import app.LocaleUtils;
import app.TextUtils2;

import ef.h_2;

import if_.a_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kb.o_2;
import kb.s_2;

import base.BaseViewModel;

import app.account.VodContentRepository;
import app.account.UserRepository;

import tv.cybedex.tucano.common.model.profile.ProfileUpdate;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Avatar;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.FetchProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.ProfileParams;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileResponse;
import tv.cybedex.tucano.feature.faq.adapter.AvatarGridItem;
import tv.clap.nc.R;

import v9.d_2;
import v9.v_2;

/**
 * Drives the profile screens: listing, creating, editing, switching and deleting profiles, and
 * checking or changing the parental code. Results are exposed as LiveData. Every repository call
 * is added to compositeDisposable so it is dropped together with the model.
 */
public class ProfileViewModel extends BaseViewModel implements AvatarGridItem.OnAvatarClickListener {
    public UserRepository repository;
    public VodContentRepository parentalController;
    public MutableLiveData<List<Profile>> sortedProfiles = new MutableLiveData<>();
    public MutableLiveData<ProfileUpdate> profileUpdate = new MutableLiveData<>();
    public MutableLiveData<Boolean> defaultUpdated = new MutableLiveData<>();
    public MutableLiveData<Boolean> duplicateProfile = new MutableLiveData<>();
    public MutableLiveData<Boolean> profileDeleted = new MutableLiveData<>();
    public MutableLiveData<Boolean> parentalLocked = new MutableLiveData<>();
    public MutableLiveData<Boolean> passwordChecked = new MutableLiveData<>();
    public MutableLiveData<Integer> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<Avatar>> allProfiles = new MutableLiveData<>();
    public MutableLiveData<Avatar> selectedAvatar = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<Profile> activeProfile = new MutableLiveData<>();
    public MutableLiveData<Profile> editedProfile = new MutableLiveData<>();
    public MutableLiveData<Profile> currentProfile = new MutableLiveData<>();
    public MutableLiveData<User> currentUser = new MutableLiveData<>();

    public ProfileViewModel(UserRepository userRepository, VodContentRepository parentalController) {
        // The no-argument constructor runs first so its defaults are set before the repository
        // subscription can post anything.
        this();
        setParentalController(parentalController);
        setRepository(userRepository);
        // Only a user that differs from the one already held gets published, so observers are not
        // woken for repeats.
        compositeDisposable.a(userRepository.fetchCachedPartners().p(user -> {
            return this.isNotCurrentUser(user);
        }).G(user2 -> {
            this.updateCurrentUser(user2);
        }));
    }

    public ProfileViewModel() {
        this.parentalLocked.o(false);
        // -1 means no avatar is selected yet.
        this.selectedIndex.o(-1);
        init();
    }

    public final boolean isNotCurrentUser(User user) {
        return !user.equals(this.currentUser.f());
    }

    private void updateCurrentUser(User user) {
        this.isLoading.o(false);
        this.currentUser.o(user);
    }

    public void setRepository(UserRepository repository) {
        this.repository = repository;
    }

    public void setParentalController(VodContentRepository parentalController) {
        this.parentalController = parentalController;
    }

    public final void applyParentalCode(VodContentRepository parentalController, String parentalCode) {
        parentalController.setParentalCode(parentalCode, "TVOD");
    }

    private void updateActiveProfile(Profile profile) {
        this.isLoading.o(false);
        this.activeProfile.o(profile);
    }

    public LiveData<Profile> getActiveProfile() {
        return this.activeProfile;
    }

    public LiveData<List<Profile>> getSortedProfiles() {
        return this.sortedProfiles;
    }

    public LiveData<List<Avatar>> getAllProfiles() {
        return this.allProfiles;
    }

    public LiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int selected) {
        this.selectedIndex.o(selected);
    }

    public LiveData<Profile> getEditedProfile() {
        return this.editedProfile;
    }

    public LiveData<Profile> getCurrentProfile() {
        return this.currentProfile;
    }

    public LiveData<User> getCurrentUser() {
        return this.currentUser;
    }

    /**
     * Returns null when the list has not loaded, is empty, or holds no default profile.
     */
    public Profile getDefaultProfile() {
        if (this.sortedProfiles != null
                && !ListUtils.isNullOrEmpty(this.sortedProfiles.f())) {
            for (Profile prof : this.sortedProfiles.f()) {
                if (prof.isDefault()) {
                    return prof;
                }
            }
            return null;
        }
        return null;
    }

    public LiveData<Integer> getErrorMessage() {
        return this.errorMessage;
    }

    public LiveData<Boolean> getDefaultUpdated() {
        return this.defaultUpdated;
    }

    public LiveData<ProfileUpdate> getProfileUpdate() {
        return this.profileUpdate;
    }

    public LiveData<Boolean> getDuplicateProfile() {
        return this.duplicateProfile;
    }

    public LiveData<Boolean> getPasswordChecked() {
        return this.passwordChecked;
    }

    public LiveData<Avatar> getSelectedAvatar() {
        return this.selectedAvatar;
    }

    public LiveData<Boolean> getParentalLocked() {
        return this.parentalLocked;
    }

    public LiveData<Boolean> getProfileDeleted() {
        return this.profileDeleted;
    }

    /**
     * A copy is stored so edits on screen do not change the instance the caller still holds.
     */
    public void setEditedProfile(Profile profile) {
        this.editedProfile.o(new Profile(profile));
    }

    public void setCurrentProfile(Profile profile) {
        this.currentProfile.o(new Profile(profile));
    }

    /**
     * Every load method returns silently when no repository is set, and then isLoading is left
     * untouched.
     */
    public void loadSortedProfiles() {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        compositeDisposable.a(this.repository.fetchProfiles().t(sortedProfiles -> {
            onProfilesSorted(sortedProfiles);
        }, error -> {
            onProfilesError(error);
        }));
    }

    public void loadAllProfiles(Context context) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        compositeDisposable.a(this.repository.fetchAvatars().t(avatars -> {
            onAllProfilesLoaded(avatars);
        }, error -> {
            a_2.g(error);
        }));
    }

    /**
     * A blank current code or two new codes that differ stop here without a network call. The
     * check runs first, and only a valid current code leads to the update.
     */
    public void changeParentalCode(String currentCode, String newCode, String repeatedNewCode) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        if (currentCode != null
                && TextUtils2.INSTANCE.isEmpty(currentCode.trim())) {
            this.isLoading.o(false);
            this.errorMessage.o(R.string.parental_code_empty);
            return;
        }
        if (newCode != null && !newCode.equals(repeatedNewCode)) {
            this.isLoading.o(false);
            this.errorMessage.o(R.string.new_parental_code_not_the_same);
            return;
        }
        // A null current code sends no request, so isLoading stays true.
        if (currentCode != null) {
            compositeDisposable.a(this.repository.checkAdultCode(currentCode).j(pcValid -> {
                return validateParentalCode(newCode, pcValid);
            }).t(valid -> {
                onParentalCodeChecked(valid);
            }, error -> {
                onUpdateMoralityError(error);
            }));
        }
    }

    /**
     * A wrong current code yields false without calling the update, and the screen shows the same
     * message as for a failed check.
     */
    public final s_2 validateParentalCode(String newCode, Boolean valid) {
        if (!valid) {
            return o_2.k(false);
        }
        return this.repository.updateAdultCode(newCode);
    }

    public void checkParentalPin(String parentalPin) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        // A null PIN sends no request, so isLoading stays true.
        if (parentalPin != null) {
            compositeDisposable.a(this.repository.checkAdultCode(parentalPin).t(passwordChecked -> {
                onMoralityPasswordChanged(passwordChecked);
            }, error -> {
                onMoralityError(error);
            }));
        }
    }

    public void createProfile() {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        // The new profile is built from the profile being edited and the avatar picked last;
        // either one may be null.
        ProfileParams params = new ProfileParams(this.currentProfile.f(), this.selectedAvatar.f());
        compositeDisposable.a(this.repository.saveProfile(params).t(result -> {
            checkDuplicateProfile(result);
        }, error -> {
            onCreateProfileError(error);
        }));
    }

    public void updateProfile(Profile profile) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        ProfileParams params = new ProfileParams(profile, this.selectedAvatar.f());
        compositeDisposable.a(this.repository.updateProfile(params).t(profile1 -> {
            onProfileUpdated(profile1);
        }, err -> {
            onRetrieveProfilesError(err);
        }));
    }

    public void activateProfile(Profile profile) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        // With a null profile isLoading stays true; only the toast is posted.
        if (profile == null) {
            this.toastMessage.o(R.string.cannot_set_active_profile);
        } else {
            compositeDisposable.a(this.repository.switchProfile(profile).t(res -> {
                onSetActiveProfileResult(profile, res);
            }, error -> {
                onSetActiveProfileError(error);
            }));
        }
    }

    public void deleteProfile(Profile profileToDelete) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        compositeDisposable.a(this.repository.deleteProfile(profileToDelete).t(profileDeleted -> {
            onProfileDeleted(profileDeleted);
        }, error -> {
            onDeleteProfileError(error);
        }));
    }

    public void lockParental() {
        this.parentalLocked.o(false);
        this.profileUpdate.o(new ProfileUpdate(false));
    }

    public void resetErrorState() {
        this.errorMessage.o(-1);
        this.parentalLocked.o(false);
    }

    public void resetPasswordChecked() {
        this.passwordChecked.o(false);
    }

    public void fetchActiveProfile() {
        if (this.repository == null) {
            return;
        }
        this.isLoading.o(true);
        compositeDisposable.a(this.repository.loadProfileFromContext().t(activeProfile -> {
            onProfileSelected(activeProfile);
        }, error -> {
            onActiveProfilesError(error);
        }));
    }

    /**
     * The picture is set on the live currentProfile object, not a copy, so a later createProfile
     * sends it.
     */
    @Override
    public void onAvatarClick(Avatar avatar) {
        Profile currentProf = this.currentProfile.f();
        if (currentProf != null) {
            currentProf.setPicture(avatar.getImageId());
        }
        this.selectedAvatar.o(avatar);
    }

    public final void onParentalCodeChecked(boolean valid) {
        this.isLoading.o(false);
        this.passwordChecked.o(Boolean.valueOf(valid));
        if (!valid) {
            this.errorMessage.o(R.string.morality_level_password);
        }
    }

    /**
     * isLoading is not reset here, unlike in the other result handlers.
     */
    public final void onMoralityPasswordChanged(boolean valid) {
        if (valid) {
            this.parentalLocked.o(true);
        } else {
            this.errorMessage.o(R.string.morality_level_password);
        }
    }

    public final void onProfileDeleted(boolean removed) {
        this.isLoading.o(false);
        this.profileDeleted.o(removed);
    }

    /**
     * The incoming list is sorted in place by ascending id before it is published, so the caller's
     * list is changed too.
     */
    public final void onProfilesSorted(List<Profile> profiles) {
        this.isLoading.o(false);
        Collections.sort(profiles, (p1, p2) -> {
            long id1 = p1.getId();
            long id2 = p2.getId();
            return Long.compare(id1, id2);
        });
        this.sortedProfiles.o(profiles);
    }

    public final void onAllProfilesLoaded(List<Avatar> allProfiles) {
        this.isLoading.o(false);
        this.allProfiles.o(allProfiles);
    }

    public final void onProfileSelected(Profile selectedProfile) {
        updateActiveProfile(selectedProfile);
        if (this.parentalController != null) {
            // Switching profile sets the TVOD parental code to empty, so the next profile does not
            // inherit an unlocked state.
            applyParentalCode(this.parentalController, "");
        }
    }

    public boolean isSimilarToActive(Profile profile) {
        return profile.areSimilar(this.activeProfile.f());
    }

    public final void onSetActiveProfileResult(Profile profile, SetActiveProfileResponse result) {
        handleSetActiveResponse(result, profile);
    }

    public final void handleSetActiveResponse(SetActiveProfileResponse result, Profile newActiveProfile) {
        this.isLoading.o(false);
        if (result.isStatus()) {
            updateActiveProfile(newActiveProfile);
            if (this.parentalController != null) {
                applyParentalCode(this.parentalController, "");
            }
            ProfileUpdate profileUpdate = new ProfileUpdate(true);
            // A language that differs from the current locale is applied at once and flagged, so
            // the screen knows it has to reload to show it.
            if (newActiveProfile != null
                    && !newActiveProfile.getLanguage().equals(LocaleUtils.getDefaultLanguage2(getContext()))) {
                LocaleUtils.setLanguage(getContext(), newActiveProfile.getLanguage());
                profileUpdate.setHasToReload(true);
            }
            this.profileUpdate.o(profileUpdate);
            return;
        }
        this.toastMessage.o(R.string.cannot_set_active_profile);
    }

    public final void onSetActiveProfileError(Throwable error) {
        this.isLoading.o(false);
        a_2.g(error);
        this.toastMessage.o(R.string.cannot_set_active_profile);
    }

    public final void onActiveProfilesError(Throwable error) {
        this.isLoading.o(false);
        this.toastMessage.o(R.string.retrieve_active_profiles_error);
        a_2.g(error);
    }

    public final void onProfilesError(Throwable error) {
        this.isLoading.o(false);
        this.toastMessage.o(R.string.retrieve_profiles_error);
        a_2.g(error);
    }

    public final void onRetrieveProfilesError(Throwable error) {
        this.isLoading.o(false);
        this.toastMessage.o(R.string.retrieve_profiles_error);
        a_2.g(error);
    }

    public final void onDeleteProfileError(Throwable error) {
        this.isLoading.o(false);
        this.toastMessage.o(R.string.cannot_delete_profile);
        a_2.g(error);
    }

    /**
     * Turns a failed create into a toast. An HTTP error whose body holds code -3054 shows the
     * profile-limit message. Any other error, or a body that will not parse, shows the generic
     * message.
     */
    public final void onCreateProfileError(Throwable error) {
        this.isLoading.o(false);
        a_2.g(error);
        boolean limitReached = false;
        if ((error instanceof h_2)) {
            g0_2 respBody = ((h_2) error).b().d();
            if (respBody != null) {
                v_2 parser = new d_2().n(FetchProfileResponse.class);
                try {
                    FetchProfileResponse res = (FetchProfileResponse) parser.b(respBody.t());
                    if (res.getError() != null && res.getError().getCode() == -3054) {
                        limitReached = true;
                    }
                } catch (Exception e) {
                    a_2.l(e);
                }
            } else {
                // An HTTP error with no body returns here with no toast at all.
                return;
            }
        }
        if (limitReached) {
            this.toastMessage.o(R.string.error_max_profile_reached);
        } else {
            this.toastMessage.o(R.string.cannot_create_profile);
        }
    }

    public final void onUpdateMoralityError(Throwable error) {
        this.isLoading.o(false);
        this.errorMessage.o(R.string.update_morality_level_password);
        a_2.g(error);
    }

    public final void onMoralityError(Throwable error) {
        this.isLoading.o(false);
        this.errorMessage.o(R.string.morality_level_password);
        a_2.g(error);
    }

    public final void onProfileUpdated(Profile profile) {
        this.isLoading.o(false);
        if (profile != null) {
            LocaleUtils.setLanguage(getContext(), profile.getLanguage());
            this.defaultUpdated.o(true);
        }
    }

    /**
     * Flags a duplicate when any returned profile matches the edited one in every field except the
     * picture. A null or empty list, or no current profile, counts as no duplicate.
     */
    public final void checkDuplicateProfile(List<Profile> profiles) {
        this.isLoading.o(false);
        if (ListUtils.isNullOrEmpty(profiles)) {
            this.duplicateProfile.o(false);
            return;
        }
        Profile currentProfile = this.currentProfile.f();
        boolean duplicate = false;
        Iterator<Profile> it = profiles.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Profile profile = it.next();
            if (currentProfile != null
                    && currentProfile.areSimilarExceptPicture(profile)) {
                duplicate = true;
                break;
            }
        }
        this.duplicateProfile.o(Boolean.valueOf(duplicate));
    }
}
