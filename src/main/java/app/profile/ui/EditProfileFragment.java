/*
 * Edits a profile in place: getProfile returns the view model's current profile, and the text,
 * switch and spinner listeners write each change straight into it. bindProfile pushes a profile
 * into the widgets, observeData reacts to the update result and to a picked avatar, and
 * saveProfile checks the edited profile against the current one before calling updateProfile.
 * onCreateView runs observers, then listeners, then bindProfile, so changes made by bindProfile's
 * setChecked and setSelection calls can reach the listeners and write the same values back.
 */
package app.profile.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.FontUtils;
import app.ViewUtils2;

import ui.faq.AvatarPickerFragment;

import logging.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import app.databinding.EditProfileBaseBinding;

import navigation.NavigationItem;

import tv.cybedex.tucano.common.model.Language;
import tv.cybedex.tucano.common.model.profile.AvatarHelper;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Avatar;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.main.MainActivity;
import tv.clap.nc.R;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

public class EditProfileFragment extends BaseFragment<ProfileViewModel, ProfileViewModelFactory> implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    /**
     * Assigned in createBinding; every listener and binding method reaches the widgets through it.
     */
    public EditProfileBaseBinding binding;

    /**
     * Registers this fragment as the one handler for all these widgets, so each callback tells
     * them apart by view id.
     */
    private void bindListeners() {
        binding.avatarImage.setOnClickListener(this);
        binding.kidProfileSwitch.setOnCheckedChangeListener(this);
        binding.parentalControlSwitch.setOnCheckedChangeListener(this);
        binding.levelSpinner.setOnItemSelectedListener(this);
        binding.languageSpinner.setOnItemSelectedListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.usernameInput.addTextChangedListener(this);
        binding.usernameInput.setOnFocusChangeListener(this);
    }

    public static Fragment newInstance() {
        return new EditProfileFragment();
    }

    public final void loadAvatar(Profile profile) {
        // The same dimension serves as width and height, so the avatar is drawn square.
        int size = (int) getResources().getDimension(R.dimen.edit_profil_picture_dim);
        AvatarHelper.INSTANCE.setPictureFor(binding.avatarImage, profile, size, size);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit copies the whole field text into the current profile's user name.
        getProfile().setUserName(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }



    @Override
    public View createBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, parent, false);
        // Runs right after inflating because it reaches into binding.levelSpinner.
        fixSpinnerHeight();
        FontUtils.applyFontAsset(binding.usernameLayout, getString(R.string.font_regular));
        return binding.getRoot();
    }

    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Turning kid mode on forces parental control on and locks its switch; turning it off
            // unlocks the switch and shows or hides the morality section by the parental switch's
            // current state.
            case R.id.fragment_edit_profile_kid_profile_switch: {
                EditProfileBaseBinding binding = this.binding;
                if (isChecked)
                    binding.parentalControlSwitch.setChecked(true);
                else
                    ViewUtils2.setVisibility(binding.morality,binding.parentalControlSwitch.isChecked(), 4);
                binding.parentalControlSwitch.setEnabled(!isChecked);
                getProfile().setIsKidProfile(isChecked);
                break;
            }
            // Spinner position is level minus one. Turning control on selects the stored level, or
            // position 5 when that level is 0, then writes the selection plus one as the maximum:
            // a level of 3 gives position 2 and maximum 3, and a level of 0 gives position 5 and
            // maximum 6. Turning it off sets maximum 0 and hides the section.
            case R.id.fragment_edit_profile_parental_control_switch:
                final Profile profile = getProfile();
                if (isChecked) {
                    binding.levelSpinner.setSelection(
                            profile.getMoralityLevel() > 0 ?
                                    getProfile().getMoralityLevel() - 1 :
                                    5);
                    getProfile().setMaximumMorality(binding.levelSpinner .getSelectedItemPosition() + 1);
                    ViewUtils2.show(binding.morality);

                }else{
                    profile.setMaximumMorality(0);
                    ViewUtils2.hide(binding.morality);
                }
                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_edit_profile_button:
                saveProfile();
                break;
            case R.id.fragment_edit_profile_avatar:
                FragmentActivity activity = getActivity();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Applies any pending transactions first, so the replace below starts from the
                // container's current state.
                fragmentManager.executePendingTransactions();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.fade_in_long, R.anim.slide_left);
                transaction.replace(R.id.container, AvatarPickerFragment.newInstance());
                // Added to the back stack under this class's name, so Back returns to this form.
                transaction.addToBackStack(EditProfileFragment.class.getName());
                transaction.commit();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        observeData();
        bindListeners();
        // Binds whatever profile the view model holds now; bindProfile returns early on null.
        bindProfile(viewModel.getCurrentProfile()
                             .getValue());
        return v;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v == binding.usernameInput) {
                // Clears any error left on the name layout once the user returns to the field.
                binding.usernameLayout.setError(null);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.fragment_edit_profile_spinner:
                Profile profile = getProfile();
                if (profile == null)
                    return;
                // The level is written only while parental control is on, as position + 1, so
                // position 0 stores 1.
                if (binding.parentalControlSwitch.isChecked())
                    profile.setMaximumMorality(position + 1);
                break;
            case R.id.fragment_edit_profile_language_spinner:
                profile = getProfile();
                if (profile == null)
                    return;
                // Relies on languages matching the adapter's order, which setupLanguages ensures
                // by building both from the same list.
                profile.setLanguage(getLanguageId(position));
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public ProfileViewModelFactory createViewModel() {
        return null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void fixSpinnerHeight() {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(binding.levelSpinner);
            // Set popupWindow height to 500px
            popupWindow.setHeight(500);
        } catch (Exception ex) {
            // Any failure, such as the field being absent or not a ListPopupWindow, is only
            // logged, and the spinner keeps its default popup height.
            Logger.logError(ex);
        }
    }

    /**
     * Filled by setupLanguages; index i holds the Language shown at spinner position i.
     */
    public List languages;

    public final String getLanguageId(int position) {
        return ((Language) languages.get(position)).getId();
    }

    /**
     * The value may be null before a profile is loaded; onItemSelected checks for that before
     * writing.
     */
    public Profile getProfile() {
        return viewModel.getCurrentProfile()
                        .getValue();
    }

    public void bindProfile(Profile profile) {
        if (profile == null) {
            return;
        }
        loadAvatar(profile);

        binding.usernameInput.setText(profile.getName());

        binding.kidProfileSwitch.setChecked(profile.isKidProfile());


        // Level 0 means parental control is off and maps to position 0; level n maps to position n
        // - 1, so level 4 selects position 3.
        int moralityLevel = profile.getMoralityLevel();
        binding.parentalControlSwitch.setChecked(moralityLevel > 0);
        binding.levelSpinner.setSelection(Math.max(0, moralityLevel - 1));
        setupLanguages(profile);

    }


    public final void showAvatar(Avatar avatar) {
        // 100 is used only when the fragment has no context; otherwise the dimension resource
        // decides.
        int size = 100;
        if (getContext() != null)
            size = (int) getContext().getResources().getDimension(R.dimen.edit_profil_picture_dim);
        AvatarHelper.INSTANCE.setPictureFor(binding.avatarImage, avatar, size, size);

    }

    /**
     * Stops with a toast when no edited profile exists, when it is similar to the current one, or
     * when the current one is a kid profile with morality level 0. Otherwise it sends the current
     * profile, the object the form's listeners wrote into, to updateProfile.
     */
    public void saveProfile() {
        Profile editedProfile = viewModel.getEditedProfile()
                                         .getValue();
        if (editedProfile == null) {
            Toast.makeText(getActivity(), R.string.common_unknown_error, Toast.LENGTH_LONG)
                 .show();
            return;
        }
        Profile originalProfile = viewModel.getCurrentProfile()
                                           .getValue();
        if (editedProfile.areSimilar(originalProfile)) {
            Toast.makeText(getActivity(), R.string.profile_are_the_same, Toast.LENGTH_LONG)
                 .show();
            return;
        }
        if (originalProfile.getMoralityLevel() == 0 && originalProfile.isKidProfile()) {
            Toast.makeText(getActivity(), R.string.profile_kid_morality_level_must_be_more_than_0, Toast.LENGTH_LONG)
                 .show();
            return;
        }
        viewModel.updateProfile(originalProfile);
    }

    public final void onProfileEdited(Boolean p) {
        // Unboxing means a null value would throw; false does nothing, and true shows a toast and
        // reopens the main activity on the profiles list with an empty bundle.
        if (p) {
            Toast.makeText(getActivity(), R.string.profile_edited, Toast.LENGTH_LONG)
                 .show();
            MainActivity.launchWithView(getActivity(), NavigationItem.MY_PROFILES, new Bundle());

        }

    }

    public void observeData() {
        // Both observers use the view lifecycle owner, so this must run after the view exists, and
        // they stop with it.
        viewModel.getDefaultUpdated()
                 .observe(getViewLifecycleOwner(), v -> onProfileEdited(v));
        viewModel.getSelectedAvatar()
                 .observe(getViewLifecycleOwner(), v -> showAvatar(v));
    }

    public void setupLanguages(Profile profile) {
        languages = new ArrayList<>();

        // Ids that Language.fromString cannot parse are skipped. For example, ids a, x, b with x
        // unparsable and a profile language of b give languages [a, b] and pos 1; with no match
        // pos stays 0.
        String[] ids = requireContext().getResources().getStringArray(R.array.preferred_language);
        int pos = 0;

        // pos is the index in languages, so ids that fail to parse are not counted.
        for (int i = 0; i < ids.length; i++) {
            Language language = Language.fromString(ids[i]);
            if (language != null) {
                languages.add(language);
                if (language.getId().equals(profile.getLanguage())) {
                           pos = languages.size() - 1;
                }
            }
        }

        ArrayAdapter<Language> langAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, languages);
        binding.languageSpinner.setAdapter(langAdapter);
        // Selecting pos here can reach onItemSelected, which writes the same language id back into
        // the profile.
        binding.languageSpinner.setSelection(pos);
    }
}
