/*
 * Holds the state of the profile screens and runs profile and parental-code operations through
 * UserRepository, publishing each outcome to MutableLiveData fields that the view observes. Each
 * repository-backed method returns at once when no repository is set, and the asynchronous ones
 * raise isLoading and add their RxJava subscription to compositeDisposable. Their on... handlers
 * clear isLoading and write either the result or a string resource id into toastMessage or
 * errorMessage. currentProfile and selectedAvatar are filled in beforehand, for example by
 * onAvatarClick, and createProfile reads them. activeProfile changes through fetchActiveProfile or
 * a successful activateProfile, and both of these also store an empty parental code on the
 * VodContentRepository.
 */
package profile;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import okhttp3.ResponseBody;

import app.ListUtils;
import app.LocaleUtils;
import app.TextUtils2;

import retrofit2.HttpException;

import timber.log.Timber;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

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

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Also serves as the avatar grid's click listener, so a tap on an avatar arrives in onAvatarClick.
 */
public class ProfileViewModel extends BaseViewModel implements AvatarGridItem.OnAvatarClickListener {
    public UserRepository repository;
    public VodContentRepository parentalController;
    /**
     * Profiles in ascending id order as last set by onProfilesSorted; getDefaultProfile searches
     * this list.
     */
    public MutableLiveData<List<Profile>> sortedProfiles = new MutableLiveData<>();
    public MutableLiveData<ProfileUpdate> profileUpdate = new MutableLiveData<>();
    public MutableLiveData<Boolean> defaultUpdated = new MutableLiveData<>();
    public MutableLiveData<Boolean> duplicateProfile = new MutableLiveData<>();
    public MutableLiveData<Boolean> profileDeleted = new MutableLiveData<>();
    /**
     * Becomes true after a correct PIN in checkParentalPin, and false again after lockParental or
     * resetErrorState.
     */
    public MutableLiveData<Boolean> parentalLocked = new MutableLiveData<>();
    public MutableLiveData<Boolean> passwordChecked = new MutableLiveData<>();
    /**
     * Holds a string resource id for parental-code failures; resetErrorState writes -1 into it.
     */
    public MutableLiveData<Integer> errorMessage = new MutableLiveData<>();
    /**
     * Also a string resource id, used when loading, creating, updating, deleting or activating
     * profiles fails.
     */
    public MutableLiveData<Integer> toastMessage = new MutableLiveData<>();
    /**
     * Holds the avatar list published by loadAllProfiles.
     */
    public MutableLiveData<List<Avatar>> allProfiles = new MutableLiveData<>();
    public MutableLiveData<Avatar> selectedAvatar = new MutableLiveData<>();
    /**
     * Starts at -1 from the no-argument constructor, before any index is chosen.
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<Profile> activeProfile = new MutableLiveData<>();
    public MutableLiveData<Profile> editedProfile = new MutableLiveData<>();
    public MutableLiveData<Profile> currentProfile = new MutableLiveData<>();
    public MutableLiveData<User> currentUser = new MutableLiveData<>();

    /**
     * this() runs first, so the LiveData defaults and init() are in place before the repositories
     * are stored and the cached-user subscription starts. The filter drops any user equal to the
     * current one, so observers are notified only when the user changes.
     */
    public ProfileViewModel(UserRepository userRepository, VodContentRepository parentalController) {
        this();
        setParentalController(parentalController);
        setRepository(userRepository);
        compositeDisposable.add(userRepository.fetchCachedPartners().filter(user -> {
            return this.isNotCurrentUser(user);
        }).subscribe(user2 -> {
            this.updateCurrentUser(user2);
        }));
    }

    /**
     * Leaves both repositories null, so every repository-backed method returns early until
     * setRepository is called.
     */
    public ProfileViewModel() {
        this.parentalLocked.setValue(false);
        this.selectedIndex.setValue(-1);
        init();
    }

    /**
     * Compares with equals, so while currentUser is unset any non-null user counts as new; the
     * argument itself must not be null.
     */
    public final boolean isNotCurrentUser(User user) {
        return !user.equals(this.currentUser.getValue());
    }

    /**
     * Clears isLoading as well, so a user arriving from the cached stream ends a pending loading
     * state.
     */
    private void updateCurrentUser(User user) {
        this.isLoading.setValue(false);
        this.currentUser.setValue(user);
    }

    public void setRepository(UserRepository repository) {
        this.repository = repository;
    }

    public void setParentalController(VodContentRepository parentalController) {
        this.parentalController = parentalController;
    }

    /**
     * The given code is stored together with the fixed "TVOD" argument; the callers in this class
     * pass an empty string.
     */
    public final void applyParentalCode(VodContentRepository parentalController, String parentalCode) {
        parentalController.setParentalCode(parentalCode, "TVOD");
    }

    private void updateActiveProfile(Profile profile) {
        this.isLoading.setValue(false);
        this.activeProfile.setValue(profile);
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
        this.selectedIndex.setValue(selected);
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
     * Returns the first profile flagged as default in ascending id order, or null when the list is
     * unset or empty or has no default. For example, if ids 3 and 8 are both flagged, 3 is
     * returned.
     */
    public Profile getDefaultProfile() {
        if (this.sortedProfiles != null
                && !ListUtils.isNullOrEmpty(this.sortedProfiles.getValue())) {
            for (Profile prof : this.sortedProfiles.getValue()) {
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
     * Stores a new Profile built from the argument rather than the argument object itself, as
     * setCurrentProfile does.
     */
    public void setEditedProfile(Profile profile) {
        this.editedProfile.setValue(new Profile(profile));
    }

    public void setCurrentProfile(Profile profile) {
        this.currentProfile.setValue(new Profile(profile));
    }

    /**
     * Success goes to onProfilesSorted and failure to onProfilesError, and both clear isLoading.
     */
    public void loadSortedProfiles() {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        compositeDisposable.add(this.repository.fetchProfiles().subscribe(sortedProfiles -> {
            onProfilesSorted(sortedProfiles);
        }, error -> {
            onProfilesError(error);
        }));
    }

    /**
     * The avatar load shares onProfilesError with the profile load, so both failures show the same
     * retrieve_profiles_error toast.
     */
    public void loadAllProfiles(Context context) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        compositeDisposable.add(this.repository.fetchAvatars().subscribe(avatars -> {
            onAllProfilesLoaded(avatars);
        }, error -> {
            onProfilesError(error);
        }));
    }

    /**
     * Checks run in this order: a blank current code, then a new code that differs from its
     * repetition, such as "1234" against "1243". Only after both pass is the current code checked
     * with the server, and the new code is saved only when that check succeeds.
     */
    public void changeParentalCode(String currentCode, String newCode, String repeatedNewCode) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        // A current code made only of whitespace, such as "  ", fails here; a null current code
        // passes this check.
        if (currentCode != null
                && TextUtils2.INSTANCE.isEmpty(currentCode.trim())) {
            this.isLoading.setValue(false);
            this.errorMessage.setValue(R.string.parental_code_empty);
            return;
        }
        if (newCode != null && !newCode.equals(repeatedNewCode)) {
            this.isLoading.setValue(false);
            this.errorMessage.setValue(R.string.new_parental_code_not_the_same);
            return;
        }
        if (currentCode != null) {
            // flatMap chains the update after the check, so an invalid current code goes straight
            // to false and updateParentalCode is not called.
            compositeDisposable.add(this.repository.checkAdultCode(currentCode).flatMap(pcValid -> {
                return validateParentalCode(newCode, pcValid);
            }).subscribe(valid -> {
                onParentalCodeChecked(valid);
            }, error -> {
                onUpdateMoralityError(error);
            }));
        }
    }

    /**
     * Maps a failed check straight to false; otherwise the result of updateParentalCode becomes
     * the value passed to onParentalCodeChecked.
     */
    public final SingleSource<Boolean> validateParentalCode(String newCode, Boolean valid) {
        if (!valid) {
            return Single.just(false);
        }
        return this.repository.updateParentalCode(newCode);
    }

    /**
     * A correct PIN sets parentalLocked to true through onMoralityPasswordChanged; a wrong PIN or
     * a failed call sets errorMessage.
     */
    public void checkParentalPin(String parentalPin) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        if (parentalPin != null) {
            compositeDisposable.add(this.repository.checkAdultCode(parentalPin).subscribe(passwordChecked -> {
                onMoralityPasswordChanged(passwordChecked);
            }, error -> {
                onMoralityError(error);
            }));
        }
    }

    /**
     * Sends currentProfile and selectedAvatar as last set; the returned list is then compared with
     * currentProfile by checkDuplicateProfile.
     */
    public void createProfile() {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        ProfileParams params = new ProfileParams(this.currentProfile.getValue(), this.selectedAvatar.getValue());
        compositeDisposable.add(this.repository.saveProfile(params).subscribe(result -> {
            checkDuplicateProfile(result);
        }, error -> {
            onCreateProfileError(error);
        }));
    }

    /**
     * Uses the given profile but takes the avatar from selectedAvatar; success goes to
     * onProfileUpdated.
     */
    public void updateProfile(Profile profile) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        ProfileParams params = new ProfileParams(profile, this.selectedAvatar.getValue());
        compositeDisposable.add(this.repository.updateProfile(params).subscribe(profile1 -> {
            onProfileUpdated(profile1);
        }, err -> {
            onRetrieveProfilesError(err);
        }));
    }

    /**
     * With a null profile, no request is sent and only the cannot_set_active_profile toast is
     * posted.
     */
    public void activateProfile(Profile profile) {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        if (profile == null) {
            this.toastMessage.setValue(R.string.cannot_set_active_profile);
        } else {
            // The requested profile is captured so handleSetActiveResponse can make it the active
            // one when the server reports success.
            compositeDisposable.add(this.repository.setActiveProfile(profile).subscribe(res -> {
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
        this.isLoading.setValue(true);
        compositeDisposable.add(this.repository.deleteProfile(profileToDelete).subscribe(profileDeleted -> {
            onProfileDeleted(profileDeleted);
        }, error -> {
            onDeleteProfileError(error);
        }));
    }

    /**
     * Reverses a successful PIN check: parentalLocked goes back to false and a ProfileUpdate built
     * with false is posted.
     */
    public void lockParental() {
        this.parentalLocked.setValue(false);
        this.profileUpdate.setValue(new ProfileUpdate(false));
    }

    /**
     * -1 is written in place of a resource id, and parentalLocked is cleared along with it.
     */
    public void resetErrorState() {
        this.errorMessage.setValue(-1);
        this.parentalLocked.setValue(false);
    }

    public void resetPasswordChecked() {
        this.passwordChecked.setValue(false);
    }

    public void fetchActiveProfile() {
        if (this.repository == null) {
            return;
        }
        this.isLoading.setValue(true);
        // The loaded profile becomes activeProfile and an empty parental code is stored, as after
        // a successful activation.
        compositeDisposable.add(this.repository.loadProfileFromContext().subscribe(activeProfile -> {
            onProfileSelected(activeProfile);
        }, error -> {
            onActiveProfilesError(error);
        }));
    }

    /**
     * Publishes the signed-in user that the repository holds; nothing without a repository.
     */
    public void loadCurrentUser() {
        if (this.repository == null) {
            return;
        }
        User user = this.repository.getUser();
        // Only a non-null user that differs from the current one is published, so repeated calls
        // with the same user leave observers unnotified.
        if (user != null && isNotCurrentUser(user)) {
            updateCurrentUser(user);
        }
    }

    /**
     * The picture id is written into the existing currentProfile object without setValue, so
     * observers of currentProfile are not notified. selectedAvatar is what createProfile and
     * updateProfile send.
     */
    @Override
    public void onAvatarClick(Avatar avatar) {
        Profile currentProf = this.currentProfile.getValue();
        if (currentProf != null) {
            currentProf.setPicture(avatar.getImageId());
        }
        this.selectedAvatar.setValue(avatar);
    }

    /**
     * valid is the combined check-and-update result from changeParentalCode; a false value also
     * sets the morality_level_password error.
     */
    public final void onParentalCodeChecked(boolean valid) {
        this.isLoading.setValue(false);
        this.passwordChecked.setValue(Boolean.valueOf(valid));
        if (!valid) {
            this.errorMessage.setValue(R.string.morality_level_password);
        }
    }

    /**
     * isLoading is reset here, as in the other result handlers.
     */
    public final void onMoralityPasswordChanged(boolean valid) {
        this.isLoading.setValue(false);
        if (valid) {
            this.parentalLocked.setValue(true);
        } else {
            this.errorMessage.setValue(R.string.morality_level_password);
        }
    }

    public final void onProfileDeleted(boolean removed) {
        this.isLoading.setValue(false);
        this.profileDeleted.setValue(removed);
    }

    /**
     * Sorts the received list in place by ascending id, and Long.compare keeps the comparison
     * correct for any pair of long ids. For example, ids 7, 2, 5 become 2, 5, 7.
     */
    public final void onProfilesSorted(List<Profile> profiles) {
        this.isLoading.setValue(false);
        Collections.sort(profiles, (p1, p2) -> {
            long id1 = p1.getId();
            long id2 = p2.getId();
            return Long.compare(id1, id2);
        });
        this.sortedProfiles.setValue(profiles);
    }

    public final void onAllProfilesLoaded(List<Avatar> allProfiles) {
        this.isLoading.setValue(false);
        this.allProfiles.setValue(allProfiles);
    }

    /**
     * Passing an empty string to applyParentalCode stores an empty parental code once the profile
     * has changed.
     */
    public final void onProfileSelected(Profile selectedProfile) {
        updateActiveProfile(selectedProfile);
        if (this.parentalController != null) {
            applyParentalCode(this.parentalController, "");
        }
    }

    /**
     * activeProfile may still be unset here, in which case areSimilar receives null.
     */
    public boolean isSimilarToActive(Profile profile) {
        return profile.areSimilar(this.activeProfile.getValue());
    }

    public final void onSetActiveProfileResult(Profile profile, SetActiveProfileResponse result) {
        handleSetActiveResponse(result, profile);
    }

    /**
     * Only a true status changes state: the profile becomes active, an empty parental code is
     * stored and a ProfileUpdate(true) is posted. If the profile's language differs from the
     * current default, for example "fr" against "en", the locale is switched and hasToReload is
     * set before posting. A false status posts only the toast.
     */
    public final void handleSetActiveResponse(SetActiveProfileResponse result, Profile newActiveProfile) {
        this.isLoading.setValue(false);
        if (result.isStatus()) {
            updateActiveProfile(newActiveProfile);
            if (this.parentalController != null) {
                applyParentalCode(this.parentalController, "");
            }
            ProfileUpdate profileUpdate = new ProfileUpdate(true);
            if (newActiveProfile != null
                    && !newActiveProfile.getLanguage().equals(LocaleUtils.getDefaultLanguage(getContext()))) {
                LocaleUtils.setLanguage(getContext(), newActiveProfile.getLanguage());
                profileUpdate.setHasToReload(true);
            }
            this.profileUpdate.setValue(profileUpdate);
            return;
        }
        this.toastMessage.setValue(R.string.cannot_set_active_profile);
    }

    public final void onSetActiveProfileError(Throwable error) {
        this.isLoading.setValue(false);
        Timber.e(error);
        this.toastMessage.setValue(R.string.cannot_set_active_profile);
    }

    public final void onActiveProfilesError(Throwable error) {
        this.isLoading.setValue(false);
        this.toastMessage.setValue(R.string.retrieve_active_profiles_error);
        Timber.e(error);
    }

    public final void onProfilesError(Throwable error) {
        this.isLoading.setValue(false);
        this.toastMessage.setValue(R.string.retrieve_profiles_error);
        Timber.e(error);
    }

    /**
     * Failures in updateProfile land here and share the retrieve_profiles_error toast with the
     * profile list load.
     */
    public final void onRetrieveProfilesError(Throwable error) {
        this.isLoading.setValue(false);
        this.toastMessage.setValue(R.string.retrieve_profiles_error);
        Timber.e(error);
    }

    public final void onDeleteProfileError(Throwable error) {
        this.isLoading.setValue(false);
        this.toastMessage.setValue(R.string.cannot_delete_profile);
        Timber.e(error);
    }

    /**
     * Only an HttpException body can select the limit message: the body is parsed as a
     * FetchProfileResponse, and error code -3054 sets limitReached. A parse failure is logged with
     * Timber.w and falls back to cannot_create_profile, as does any error that is not an
     * HttpException.
     */
    public final void onCreateProfileError(Throwable error) {
        this.isLoading.setValue(false);
        Timber.e(error);
        boolean limitReached = false;
        if ((error instanceof HttpException)) {
            ResponseBody respBody = ((HttpException) error).response().errorBody();
            if (respBody != null) {
                TypeAdapter parser = new Gson().getAdapter(FetchProfileResponse.class);
                try {
                    // ResponseBody.string() reads the whole body and closes it, so the body can be
                    // read only once.
                    FetchProfileResponse res = (FetchProfileResponse) parser.fromJson(respBody.string());
                    if (res.getError() != null && res.getError().getCode() == -3054) {
                        limitReached = true;
                    }
                } catch (Exception e) {
                    Timber.w(e);
                }
            } else {
                // An HTTP error without a body returns here, so no toast is posted in that case.
                return;
            }
        }
        if (limitReached) {
            this.toastMessage.setValue(R.string.error_max_profile_reached);
        } else {
            this.toastMessage.setValue(R.string.cannot_create_profile);
        }
    }

    /**
     * Reached when checking or updating the code in changeParentalCode fails with an error rather
     * than returning false.
     */
    public final void onUpdateMoralityError(Throwable error) {
        this.isLoading.setValue(false);
        this.errorMessage.setValue(R.string.update_morality_level_password);
        Timber.e(error);
    }

    public final void onMoralityError(Throwable error) {
        this.isLoading.setValue(false);
        this.errorMessage.setValue(R.string.morality_level_password);
        Timber.e(error);
    }

    /**
     * A null profile only clears isLoading; otherwise the profile's language is applied and
     * defaultUpdated is set to true.
     */
    public final void onProfileUpdated(Profile profile) {
        this.isLoading.setValue(false);
        if (profile != null) {
            LocaleUtils.setLanguage(getContext(), profile.getLanguage());
            this.defaultUpdated.setValue(true);
        }
    }

    /**
     * Reports whether any returned profile matches currentProfile in everything but the picture; a
     * null or empty list, or a null currentProfile, gives false. The loop stops at the first
     * match, so a match at the second of five profiles skips the remaining three.
     */
    public final void checkDuplicateProfile(List<Profile> profiles) {
        this.isLoading.setValue(false);
        if (ListUtils.isNullOrEmpty(profiles)) {
            this.duplicateProfile.setValue(false);
            return;
        }
        Profile currentProfile = this.currentProfile.getValue();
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
        this.duplicateProfile.setValue(Boolean.valueOf(duplicate));
    }
}
