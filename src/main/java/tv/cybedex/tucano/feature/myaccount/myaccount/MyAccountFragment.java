/*
 * Shows the user's account details on a data-bound layout and lets them edit and save them, all
 * through the PersonalDataPresenter in viewModel, whose LiveData this fragment observes. onAttach
 * loads the form definition and takes the host context as its activity and error listeners.
 * onViewCreated then binds the view model, hides rows per form field, seeds the personal-data and
 * SSO lists from config, and registers observers and click listeners. Edit mode is a LiveData
 * flag: the toolbar edit and cancel items flip it, and setEditMode toggles buttons, clears errors
 * and rebuilds the menu. Saving gathers the inputs into an UpdateUserAccountData, and errors come
 * back as integer codes that showFieldError maps to single inputs.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import app.TextUtils2;
import app.UserPhotoUri;
import app.ViewUtils2;
import log.AppLogger;
import app.helpers.ConfigManager;
import app.helpers.SubscriptionForms;
import app.helpers.ToolbarHelper;
import screen.FieldErrorHandler;
import screen.FragmentContract;
import app.databinding.ProfileDetailsBaseBinding;
import app.imageloader.ImageLoader;
import app.myaccount.personaldata.PasswordPolicyViewModelFactory;
import app.myaccount.personaldata.PersonalDataPresenter;
import dialog.AlertDialogBuilder;

import contract.ActivityContract;

import sso.SsoAccountsAdapter;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import navigation.NavigationItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import base.BaseFragment;
import profile.ProfileViewModel;

import tv.cybedex.tucano.common.model.Country;
import tv.cybedex.tucano.common.model.Language;
import tv.cybedex.tucano.common.model.config.SsoSocialLinkedAccountsData;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.profile.AvatarHelper;
import tv.cybedex.tucano.common.model.user.BeemixFormField;
import tv.cybedex.tucano.common.model.user.UpdateUserAccountData;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.common.restservice.pojo.user.settings.PersonalData;
import tv.cybedex.tucano.feature.deleteaccount.DeleteAccountDialogFragment;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.myaccount.myaccount.personaldataitem.PersonalDataItem;
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment;
import tv.cybedex.tucano.feature.parentalcontrol.UpdateParentalControlDialogFragment;
import tv.cybedex.tucano.main.MainActivity;
import tv.clap.nc.R;

public class MyAccountFragment extends BaseFragment<PersonalDataPresenter,
        PasswordPolicyViewModelFactory>
        implements FragmentContract, PersonalDataPresenter.HostContext,
                   FieldErrorHandler, View.OnClickListener, View.OnFocusChangeListener,
                   PersonalDataItem.ActionListener, SsoAccountsAdapter.Listener {

    /**
     * Injected, and handed to the base fragment through getPresenter.
     */
    @Inject
    public PasswordPolicyViewModelFactory presenter;
    /**
     * Injected config source. Its getActiveConfig() may return null, so most readers here check it
     * first; parseBirthDate instead relies on its catch and yields null.
     */
    @Inject
    public ConfigManager navigator;
    /**
     * Set in onCreateView. Every view reference in this class goes through it, so any method that
     * touches it needs onCreateView to have run first.
     */
    public ProfileDetailsBaseBinding binding;
    /**
     * Host activity, cast in onAttach; observeViewModel sends the loading state to its
     * showProgress.
     */
    public ActivityContract listener;
    /**
     * Set in onAttach; showErrorDialog forwards to it and does nothing while it is null.
     */
    public ErrorDialogFragment.PopupErrorListener errorListener;
    /**
     * Starts as an empty raw list, so no rows are hidden unless onAttach replaces it with the
     * loaded form; onViewCreated casts each element to a form field.
     */
    public List formFields = new ArrayList();
    /**
     * Built by setupDatePickerListener and handed to the dialog in showDatePicker; it stays null
     * until onViewCreated has run.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Shared by the picker and onDateSet: the dialog opens at this date, and each pick writes back
     * into it, so reopening the picker shows the last choice. It starts at the current date and
     * time.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Backs secondList. showPersonalData replaces all its items, while setDownloadStatus and
     * updateDownloadProgress patch the download item in place.
     */
    public FastItemAdapter<PersonalDataItem> personalDataAdapter =
            new FastItemAdapter<>();
    /**
     * Created only by showSsoAccounts, when there are linked accounts and the pair's flag is true.
     */
    public SsoAccountsAdapter ssoAccountsAdapter;
    /**
     * Latest value from the export path LiveData, passed to downloadPersonalData once the download
     * item reports done; empty until that LiveData emits.
     */
    public String downloadToken = "";

    /**
     * Scoped to the activity, so ViewModelProvider returns the same ProfileViewModel to every
     * caller in this activity, and callers here may fetch it twice without getting two instances.
     * Returns null when the fragment is detached.
     */
    private ProfileViewModel getAccountViewModel() {
        if (getActivity() == null) {
            return null;
        }
        return new ViewModelProvider(getActivity())
                .get(ProfileViewModel.class);
    }

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    /**
     * Tells the base fragment which view model type backs viewModel.
     */
    @Override
    public Class<PersonalDataPresenter> getViewModelClass() {
        return PersonalDataPresenter.class;
    }

    @Override
    public PasswordPolicyViewModelFactory getPresenter() {
        return presenter;
    }

    @Override
    public NavigationItem getFeatureType() {
        return NavigationItem.MY_ACCOUNT;
    }

    /**
     * This screen has no dialog title, so it returns null.
     */
    @Override
    public String getDialogTitle(final Context context) {
        return null;
    }

    @Override
    public String getScreenTitle(final Context context) {
        return context.getString(R.string.fragment_my_account_title);
    }

    /**
     * This two-argument variant inflates with attachToRoot false and returns the root. The cast of
     * getActivity() to AppCompatActivity has no check, so the host must be one; only a
     * MainActivity host gets updateActionBar.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, container,
                                          false);
        // Without this, onCreateOptionsMenu is never called and the edit and cancel items never
        // appear.
        setHasOptionsMenu(true);
        ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), binding.toolbar,
                                   true);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateActionBar(this);
        }
        return binding.getRoot();
    }

    /**
     * The order matters: the view model is bound and the adapters and listeners exist before
     * refreshAccount and the observers start pushing data into the views.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        // Passes a method reference rather than a Context, so the view model reads the current
        // context each time it asks.
        viewModel.setHost(this::getContext);
        // showDatePicker passes dateSetListener to the dialog, so it has to be built before the
        // birthdate view can be clicked.
        setupDatePickerListener();
        setupPersonalDataList();
        // Results reach the views through the observers registered later in observeViewModel;
        // LiveData hands an observer its latest value when it registers, so a result that is
        // already there is not lost.
        viewModel.refreshAccount();
        // Defaults to false. A non-null true flag in the active config turns off all the hiding
        // below.
        Boolean displayAllProfileDetails = false;
        if (navigator.getActiveConfig() != null
            && navigator.getActiveConfig().getFeatures().getDisplayAllProfileDetails() != null) {
            displayAllProfileDetails = navigator.getActiveConfig().getFeatures()
                    .getDisplayAllProfileDetails();
        }
        // Each form field whose show flag is false hides the binding views paired with its name in
        // the checks below. For example, a field named city with show false hides zipLayout, and a
        // name with no check hides nothing. The loop only ever hides, so a name that repeats does
        // no harm.
        for (BeemixFormField field : (List<BeemixFormField>) formFields) {
            if (field.getName().equals("title") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.rowSix);
            }
            if (field.getName().equals("phone") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.extraLayout);
            }
            if (field.getName().equals("date_of_birth") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.cityLayout);
            }
            if (field.getName().equals("address") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.rowOne);
            }
            if (field.getName().equals("address_line_2") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.phoneLayout);
            }
            if (field.getName().equals("address_line_3") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.addressLayout);
            }
            if (field.getName().equals("city") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.zipLayout);
            }
            if (field.getName().equals("postal_code") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.codeLayout);
            }
            // The state field hides two views; noteInput is the input that buildUpdateRequest
            // sends as state.
            if (field.getName().equals("state") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.footerText);
                ViewUtils2.hide(binding.noteInput);
            }
            if (field.getName().equals("preferred_language") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.rowFive);
            }
            if (field.getName().equals("accept_terms") && !field.getShow()
                && !displayAllProfileDetails) {
                ViewUtils2.hide(binding.rowThree);
            }
        }

        // The resulting list comes back through the ssoLinkedAccounts observer to showSsoAccounts.
        if (navigator.getActiveConfig() != null) {
            viewModel.setSsoLinkedAccounts(navigator.getActiveConfig());
        }

        // The enable flags and the tags are given in the same order, download first and delete
        // second, together with three whole string arrays from resources. Both flags come from the
        // GDPR options of the active config.
        if (navigator.getActiveConfig() != null) {
            viewModel.setPersonalDataItems(new Boolean[]{
                    navigator.getActiveConfig().getGdprOptions()
                            .getEnableDownloadMyPersonalData(),
                    navigator.getActiveConfig().getGdprOptions().getEnableDeleteMyAccount()},
                    new PersonalDataItem.Tag[]{
                            PersonalDataItem.Tag.DOWNLOAD_PERSONAL_DATA,
                            PersonalDataItem.Tag.DELETE_ACCOUNT},
                    getResources().getStringArray(R.array.personal_data_headline_array),
                    getResources().getStringArray(R.array.personal_data_content_array),
                    getResources().getStringArray(R.array.personal_data_action_array));
        }

        // Observers go after the seeding calls, and click listeners come last, once everything
        // they use is set up.
        observeViewModel();
        setClickListeners();
    }

    /**
     * Called again each time setEditMode calls invalidateOptionsMenu. clear() first keeps repeated
     * calls from stacking items.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        // True only when the flag holds a non-null true; a value that has not been set counts as
        // view mode.
        final boolean inEditMode = viewModel.getUpdateInProgress()
                                           .getValue() != null
                                   && viewModel
                                           .getUpdateInProgress().getValue();
        // The menu is inflated only when implicitSso is true, otherwise it stays empty. Edit mode
        // shows the cancel item and view mode shows the edit item.
        if (viewModel.implicitSso.getValue() != null && viewModel.implicitSso.getValue()) {
            inflater.inflate(inEditMode
                             ? R.menu.menu_cancel_modify_account
                             : R.menu.menu_edit_account, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both handled items return true even when nothing else happens, for example edit with no
     * profile view model.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // For a kid profile, edit mode waits for parental control: the dialog opens, and
        // onParentalControlChanged enters edit mode later, once an unlock arrives.
        if (id == R.id.menu_edit) {
            if (getAccountViewModel() != null) {
                final ProfileViewModel accountViewModel = getAccountViewModel();
                if (accountViewModel.getActiveProfile().getValue() != null
                    && accountViewModel.getActiveProfile().getValue()
                            .isKidProfile()) {
                    // The value 2 marks a pending edit. onParentalControlChanged checks for
                    // exactly this value and then resets it to -1.
                    accountViewModel.setSelectedIndex(2);
                    ParentalControlDialogFragment.showInFragment(this,
                                                                 accountViewModel, true);
                } else {
                    viewModel.setUpdateInProgress(true);
                }
            }
            return true;
        } else if (id == R.id.menu_cancel) {
            // Reloading the user first drops any unsaved input before edit mode is turned off.
            viewModel.refreshUser();
            viewModel.setUpdateInProgress(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every observer is tied to the view lifecycle, so it is dropped when the view is destroyed,
     * and a recreated view registers a fresh set rather than a duplicate.
     */
    private void observeViewModel() {
        viewModel.originalEmail.observe(getViewLifecycleOwner(),
                                        this::loadProfilePicture);
        // listener::showProgress binds the current listener when this line runs, so onAttach must
        // have set it by then.
        viewModel.getLoadingState()
                .observe(getViewLifecycleOwner(), listener::showProgress);
        viewModel.getUpdateInProgress().observe(getViewLifecycleOwner(),
                                                this::setEditMode);
        viewModel.getUpdateSuccess()
                .observe(getViewLifecycleOwner(), this::onProfileUpdated);
        viewModel.getCountries()
                .observe(getViewLifecycleOwner(), this::setCountries);
        viewModel.getTitleOptions()
                .observe(getViewLifecycleOwner(), this::setTitles);
        viewModel.getPersonalDataItems()
                .observe(getViewLifecycleOwner(), this::showPersonalData);
        viewModel.hasPersonalData
                .observe(getViewLifecycleOwner(), this::setDeleteAccountVisible);
        viewModel.getLanguageOptions()
                .observe(getViewLifecycleOwner(), this::setLanguages);
        viewModel.getCountryIndex().observe(getViewLifecycleOwner(),
                                            this::setSelectedCountry);
        viewModel.getTitleIndex().observe(getViewLifecycleOwner(),
                                          this::setSelectedTitle);
        viewModel.getLanguageIndex().observe(getViewLifecycleOwner(),
                                             this::setSelectedLanguage);
        // Any emission, true or false, goes to navigateToLogin, which does not read the value.
        viewModel.getDataRequested()
                .observe(getViewLifecycleOwner(), this::navigateToLogin);
        viewModel.getExportStatus()
                 .observe(getViewLifecycleOwner(), this::setDownloadStatus);
        viewModel.getExportPath().observe(getViewLifecycleOwner(), this::setDownloadToken);
        viewModel.getInfoMessage().observe(getViewLifecycleOwner(), this::showInfoMessage);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showErrorDialog);
        viewModel.getDownloadProgress().observe(getViewLifecycleOwner(), this::updateDownloadProgress);

        // The lambda captures profileModel, so onUserLoaded reads that model's active profile at
        // each user emission rather than when the observer was registered.
        if (getAccountViewModel() != null) {
            final ProfileViewModel profileModel = getAccountViewModel();
            profileModel.getParentalLocked()
                    .observe(getViewLifecycleOwner(), this::onParentalControlChanged);
            profileModel.getCurrentUser().observe(getViewLifecycleOwner(), user ->
                    onUserLoaded(profileModel, user));

        }

        viewModel.ssoLinkedAccounts.observe(getViewLifecycleOwner(), this::showSsoAccounts);
        // When this flag emits true, requestStoragePermission asks the system for the storage
        // permission.
        viewModel.downloadStatus.observe(getViewLifecycleOwner(), this::requestStoragePermission);

    }

    /**
     * Five views get click listeners and the rest get focus listeners. onClick matches by resource
     * id rather than by binding field, so a registered view whose id has no branch there does
     * nothing.
     */
    private void setClickListeners() {

        binding.cancelButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.divider.setOnClickListener(this);
        binding.cityInput.setOnClickListener(this);
        binding.stateInput.setOnFocusChangeListener(this);
        binding.birthdateInput.setOnFocusChangeListener(this);
        binding.bioInput.setOnFocusChangeListener(this);
        binding.passwordInput.setOnFocusChangeListener(this);
        binding.numberInput.setOnFocusChangeListener(this);
        binding.phoneInput.setOnFocusChangeListener(this);
        binding.addressInput.setOnFocusChangeListener(this);
        binding.zipInput.setOnFocusChangeListener(this);
        binding.codeInput.setOnFocusChangeListener(this);
        binding.countrySpinner.setOnFocusChangeListener(this);
        binding.noteInput.setOnFocusChangeListener(this);
    }


    /**
     * Integer error codes from the host contract end up in the same popup as showErrorDialog.
     */
    @Override
    public void showErrorMessage(final int errorMessage) {
        showErrorDialog(errorMessage);
    }

    /**
     * Maps validation codes to single inputs. For example -53 tints zipInput and puts the
     * city-required message on zipLayout. -50 and -51 share errorView, -30 and -31 both use
     * stateLayout, and -54 marks nothing. Every input-specific case returns early, so edit mode
     * stays on for the user to correct the value. Only -1, -2, 2 and unknown codes reach the end,
     * which turns edit mode off.
     */
    @Override
    public void showFieldError(final int err) {

        switch (err) {
            case -1:
            case -2:
            case 2:
                super.showFieldError(R.string.common_unknown_error);
                break;
            case -30:
                // The error colour replaces the white tint that resetFieldErrors restores.
                DrawableCompat.setTint(binding.stateInput.getBackground(), ContextCompat
                        .getColor(binding.stateInput.getContext(), R.color.error_1));
                binding.stateLayout.setError(getString(R.string.error_email_is_not_valid));
                return;
            case -31:
                DrawableCompat.setTint(binding.stateInput.getBackground(), ContextCompat
                        .getColor(binding.stateInput.getContext(), R.color.error_1));
                binding.stateLayout.setError(getString(R.string.error_email_is_too_short));
                return;
            case -40:
                DrawableCompat.setTint(binding.birthdateInput.getBackground(), ContextCompat
                        .getColor(binding.birthdateInput.getContext(), R.color.error_1));
                binding.birthdateLayout.setError(getString(R.string.error_firstname_required));
                return;
            case -41:
                DrawableCompat.setTint(binding.bioInput.getBackground(), ContextCompat
                        .getColor(binding.bioInput.getContext(), R.color.error_1));
                binding.bioLayout.setError(getString(R.string.error_lastname_required));
                return;
            case -50:
                DrawableCompat.setTint(binding.passwordInput.getBackground(), ContextCompat
                        .getColor(binding.passwordInput.getContext(), R.color.error_1));
                // errorView is shared by both street inputs, so a later street error replaces the
                // text of an earlier one.
                binding.errorView.setText(R.string.error_street_required);
                ViewUtils2.show(binding.errorView);
                return;
            case -51:
                DrawableCompat.setTint(binding.numberInput.getBackground(), ContextCompat
                        .getColor(binding.numberInput.getContext(), R.color.error_1));
                binding.errorView.setText(R.string.error_number_of_street_required);
                ViewUtils2.show(binding.errorView);
                return;
            case -52:
                DrawableCompat.setTint(binding.codeInput.getBackground(), ContextCompat
                        .getColor(binding.codeInput.getContext(), R.color.error_1));
                binding.codeLayout.setError(getString(R.string.error_zipcode_required));
                return;
            case -53:
                DrawableCompat.setTint(binding.zipInput.getBackground(), ContextCompat
                        .getColor(binding.zipInput.getContext(), R.color.error_1));
                binding.zipLayout.setError(getString(R.string.error_city_required));
                return;
            case -54:
                return;
            default:
                try {
                    // err is used as a string resource id here. If building or showing the toast
                    // throws, for example because err is not a valid resource, the code is logged
                    // and the generic message is shown instead.
                    Toast.makeText(getActivity(), err, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    AppLogger.error("error %d", err);
                    super.showFieldError(R.string.common_unknown_error);
                }
        }
        // Reached only after the generic and default branches.
        viewModel.setUpdateInProgress(false);
    }

    /**
     * Called by setEditMode(false): every tinted input goes back to white, and every place
     * showFieldError writes, plus summaryText, is cleared.
     */
    public final void resetFieldErrors() {
        DrawableCompat.setTint(binding.stateInput.getBackground(), ContextCompat
                .getColor(binding.stateInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.birthdateInput.getBackground(), ContextCompat
                .getColor(binding.birthdateInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.bioInput.getBackground(), ContextCompat
                .getColor(binding.bioInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.passwordInput.getBackground(), ContextCompat
                .getColor(binding.passwordInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.numberInput.getBackground(), ContextCompat
                .getColor(binding.numberInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.phoneInput.getBackground(), ContextCompat
                .getColor(binding.phoneInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.addressInput.getBackground(), ContextCompat
                .getColor(binding.addressInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.codeInput.getBackground(), ContextCompat
                .getColor(binding.codeInput.getContext(), android.R.color.white));
        DrawableCompat.setTint(binding.zipInput.getBackground(), ContextCompat
                .getColor(binding.zipInput.getContext(), android.R.color.white));
        binding.stateLayout.setError("");
        binding.birthdateLayout.setError("");
        binding.bioLayout.setError("");
        ViewUtils2.clear(binding.errorView);
        binding.phoneLayout.setError("");
        binding.addressLayout.setError("");
        binding.codeLayout.setError("");
        binding.zipLayout.setError("");
        ViewUtils2.clear(binding.summaryText);
    }


    /**
     * The ActivityContract cast has no check, so a host without it throws right away. The popup
     * listener cast is caught only to rethrow it with a message.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        listener = (ActivityContract) context;
        // requireContext() cannot fail here, because super.onAttach has already run. The loaded
        // form is read later by onViewCreated.
        formFields = SubscriptionForms.Companion.loadSubscriptionForm(requireContext());
        try {
            errorListener = (ErrorDialogFragment.PopupErrorListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("$context must implement OnShowPopupErrorListener");
        }
    }

    /**
     * Save builds the request from the current inputs. Its outcome comes back through
     * onProfileUpdated when it succeeds, or through showFieldError for input problems.
     */
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.fragment_my_account_birthdate_edittext) {
            showDatePicker();
        } else if (id == R.id.fragment_my_account_save_changes) {
            viewModel.saveAccountChanges(buildUpdateRequest());
        } else if (id == R.id.fragment_my_account_log_out_button) {
            // The log-out id starts fetchDataAvailability; getDataRequested then sends the user to
            // navigateToLogin.
            viewModel.fetchDataAvailability(requireActivity());
        } else if (id == R.id.fragment_my_account_parental_control_button) {
            if (getAccountViewModel() != null) {
                UpdateParentalControlDialogFragment.showInFragment(this,
                                                                   getAccountViewModel(), true);
            }
        } else if (id == R.id.fragment_my_account_password_button) {
            // The change-password dialog is shown on the activity's fragment manager under a fixed
            // tag.
            final FragmentTransaction ft = requireActivity().getSupportFragmentManager()
                    .beginTransaction();
            ChangePasswordDialogFragment.newInstance().show(ft,
                                                            "change-password_dialog");
        }
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (!hasFocus || !(v instanceof EditText)) {
            return;
        }
        // Views registered in setClickListeners that are not an EditText, such as the country
        // spinner, return above and have no error to clear. Views with no matching id get no error
        // cleared.
        View errorView = getErrorViewForField((EditText) v);
        // TextInputLayouts lose their error through setError(""), and the shared errorView is
        // cleared through ViewUtils2. Focusing either street input therefore clears a message that
        // the other one set.
        if (errorView instanceof TextInputLayout) {
            ((TextInputLayout) errorView).setError("");
        } else if (errorView != null) {
            ViewUtils2.clear(errorView);
        }
    }

    /**
     * Maps an input's resource id to the view where showFieldError puts its message; ids with no
     * match give null.
     */
    public final View getErrorViewForField(final EditText v) {
        final int viewId = v.getId();
        if (viewId == R.id.fragment_my_account_email_edittext) {
            return binding.stateLayout;
        } else if (viewId == R.id.fragment_my_account_firstname_edittext) {
            return binding.birthdateLayout;
        } else if (viewId == R.id.fragment_my_account_lastname_edittext) {
            return binding.bioLayout;
        } else if (viewId == R.id.fragment_my_account_address_line_1_number_edittext) {
            return binding.errorView;
        } else if (viewId == R.id.fragment_my_account_address_line_1_edittext) {
            return binding.errorView;
        } else if (viewId == R.id.fragment_my_account_address_line_2_edittext) {
            return binding.phoneLayout;
        } else if (viewId == R.id.fragment_my_account_address_line_3_edittext) {
            return binding.addressLayout;
        } else if (viewId == R.id.fragment_my_account_city_edittext) {
            return binding.zipLayout;
        } else if (viewId == R.id.fragment_my_account_zipcode_edittext) {
            return binding.codeLayout;
        }
        return null;
    }

    /**
     * The pattern is read from the active config on every call. Any failure gives null: a null
     * config, an unparseable string and so on. SimpleDateFormat is lenient by default, so a day
     * that is out of range rolls over into the next month instead of failing.
     */
    public final Date parseBirthDate(final String birthDate) {
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat(navigator.getActiveConfig().getOptions().getMyAccountDateFormat());
            date = format.parse(birthDate);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    /**
     * Each input with non-null text overwrites one field; an input whose text is null leaves that
     * field at its default. The binding names do not match the request fields, for example
     * stateInput becomes email and emailInput becomes phone.
     */
    public final UpdateUserAccountData buildUpdateRequest() {
        UpdateUserAccountData updateUserAccountData = new UpdateUserAccountData();
        if (binding.stateInput.getText() != null) {
            updateUserAccountData.email = binding.stateInput.getText().toString();
        }
        if (binding.birthdateInput.getText() != null) {
            updateUserAccountData.firstName = binding.birthdateInput.getText().toString();
        }
        if (binding.bioInput.getText() != null) {
            updateUserAccountData.lastName = binding.bioInput.getText().toString();
        }
        if (binding.numberInput.getText() != null) {
            updateUserAccountData.number = binding.numberInput.getText().toString();
        }
        if (binding.passwordInput.getText() != null) {
            updateUserAccountData.firstLineAddress = binding.passwordInput.getText().toString();
        }
        if (binding.phoneInput.getText() != null) {
            updateUserAccountData.secondLineAddress = binding.phoneInput.getText()
                                                             .toString();
        }
        if (binding.addressInput.getText() != null) {
            updateUserAccountData.thirdLineAddress = binding.addressInput.getText().toString();
        }
        if (binding.noteInput.getText() != null) {
            updateUserAccountData.state = binding.noteInput.getText().toString();
        }
        if (binding.codeInput.getText() != null) {
            updateUserAccountData.zipCode = binding.codeInput.getText().toString();
        }
        if (binding.zipInput.getText() != null) {
            updateUserAccountData.city = binding.zipInput.getText().toString();
        }
        // Without a selection, country and language become empty strings, while title becomes
        // null.
        Country country = (Country) binding.countrySpinner.getSelectedItem();
        updateUserAccountData.country = country == null ? "" : country.getName();
        Language language = (Language) binding.languageSpinner.getSelectedItem();
        updateUserAccountData.language = language != null ? language.getId() : "";
        // setTitles fills this spinner with Strings, which is what lets this cast work.
        updateUserAccountData.title = (String) binding.genderSpinner.getSelectedItem();
        if (binding.cityInput.getText() != null) {
            // birthDate is null when the text does not parse under the configured pattern.
            updateUserAccountData.birthDate = parseBirthDate(
                    binding.cityInput.getText().toString());
        }
        if (binding.emailInput.getText() != null) {
            updateUserAccountData.phone = binding.emailInput.getText().toString();
        }
        // The checkbox state is always sent, whatever mode the screen is in.
        updateUserAccountData.allowNews = binding.termsCheck.isChecked();
        return updateUserAccountData;
    }

    /**
     * A local drawable is used only when the helper returns a non-zero id and the profile has no
     * picture. Any other case hands the profile to AvatarHelper at the square size read from
     * dimens, which getDimension gives as a float and is cut to an int.
     */
    public final void loadAvatar(User user, Profile activeProfile) {
        final int avatarSize = (int) getResources()
                .getDimension(R.dimen.account_account_size);
        int avatarDrawableId = ISPHelper.Companion.getAvatarDrawableId(user, activeProfile);
        if (avatarDrawableId != 0
            && TextUtils2.emptyChecker
                .isEmpty(activeProfile.getPicture())) {
            ImageLoader.clear(binding.avatarImage);
            binding.avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(binding.avatarImage.getContext(),
                                              avatarDrawableId));
            return;
        }
        AvatarHelper.INSTANCE.setPictureFor(binding.avatarImage, activeProfile, avatarSize,
                                            avatarSize);
    }

    /**
     * The title and the message are built from format strings with the account's name and email.
     */
    @Override
    public void showUnlinkSsoDialog(SsoSocialLinkedAccountsData ssoSocialLinkedAccountsData) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme);
        dialogBuilder.setTitle(String.format(getResources().getString(R.string.remove_your_sso_social_account), ssoSocialLinkedAccountsData.getName()))
                     .setMessage(String.format(getResources().getString(R.string.unlink_sso_social_account), ssoSocialLinkedAccountsData.getEmail()))
                     .setNegativeButton(android.R.string.cancel, MyAccountFragment::onCancelUnlinkClicked)
                     .setPositiveButton(getResources().getString(R.string.unlink), MyAccountFragment::onConfirmUnlinkClicked).create();
        dialogBuilder.show();
    }

    public static void onCancelUnlinkClicked(DialogInterface dialogInterface, int i) {
    }

    public static void onConfirmUnlinkClicked(DialogInterface dialogInterface, int i) {
    }

    /**
     * The active profile is read at the moment the user emits, and its value may be null.
     */
    public final void onUserLoaded(final ProfileViewModel profileModel, final User user) {
        loadAvatar(user, profileModel.getActiveProfile().getValue());
    }

    /**
     * Acts only on an unlock, and only while the selected index is 2, which the edit item sets for
     * kid profiles. Resetting it to -1 keeps a later unlock from reopening edit mode.
     */
    public final void onParentalControlChanged(final boolean unlocked) {
        if (!unlocked) {
            return;
        }
        if (getAccountViewModel() != null) {
            final ProfileViewModel accountViewModel = getAccountViewModel();
            if (accountViewModel.getSelectedIndex().getValue() != null
                && accountViewModel.getSelectedIndex().getValue() == 2) {
                viewModel.setUpdateInProgress(true);
                accountViewModel.setSelectedIndex(-1);
            }
        }
    }

    /**
     * A new adapter is built for each emission. Setting it drops the earlier selection, so the
     * stored country index, or 0 when that is null, is applied again.
     */
    public final void setCountries(final List countries) {
        final ArrayAdapter<Country> countryAdapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_list_item_1, countries);
        binding.countrySpinner.setAdapter(countryAdapter);
        final Integer countryIndex = viewModel.getCountryIndex().getValue();
        binding.countrySpinner.setSelection(countryIndex != null ? countryIndex : 0);

    }

    /**
     * The selection is not restored here; setSelectedLanguage applies it when the language index
     * emits.
     */
    public final void setLanguages(final List languages) {
        final ArrayAdapter<Language> languageAdapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_list_item_1, languages);
        binding.languageSpinner.setAdapter(languageAdapter);
    }

    /**
     * The items are Strings, which buildUpdateRequest relies on when it casts the selected title.
     */
    public final void setTitles(final List titles) {
        final ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(getActivity(),
                                                                     android.R.layout.simple_list_item_1, titles);
        binding.genderSpinner.setAdapter(titleAdapter);
    }

    public final void setupPersonalDataList() {
        binding.secondList.setAdapter(personalDataAdapter);
    }

    /**
     * An empty list leaves the current items in place. Each new item gets this fragment as its
     * listener, so its action reaches onPersonalDataAction.
     */
    public final void showPersonalData(List<PersonalData> data) {
        if (!data.isEmpty()) {
            List<PersonalDataItem> personalDataItems = new ArrayList<>();
            for (PersonalData item : data) {
                personalDataItems.add(new PersonalDataItem().withData(item).withListener(this));
            }
            personalDataAdapter.set(personalDataItems);
        }
    }

    /**
     * Shows hintText only while the user has personal data.
     */
    private void setDeleteAccountVisible(Boolean hasPersonalData) {
        ViewUtils2.setVisible(binding.hintText, hasPersonalData);
    }

    /**
     * Opens login with the config's discover flag and finishes this activity; it does nothing when
     * detached or when there is no config.
     */
    public final void navigateToLogin(final Boolean dataRequested) {
        if (getActivity() != null && navigator.getActiveConfig() != null) {
            LoginActivity.start(getActivity(), false,
                    navigator.getActiveConfig().getFeatures().isDiscoverMode());
            getActivity().finish();
        }
    }

    public final void setupDatePickerListener() {
        dateSetListener = (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear,
                                                                             dayOfMonth);
    }

    /**
     * DatePicker gives a month from 0 to 11, which matches Calendar.MONTH, so it is stored
     * unchanged. Picking 5 March gives monthOfYear 2, which Calendar reads as March. The hour and
     * minute keep their values from when calendar was created.
     */
    public final void onDateSet(final DatePicker view, final int year,
                           final int monthOfYear, final int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        viewModel.onDateSelected(calendar);
    }

    public final void showDatePicker() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                                                                       dateSetListener, calendar.get(Calendar.YEAR), calendar.get(
                Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker stops at the current moment, so no future birth date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Does nothing when detached; the dialog is shown under a fixed tag.
     */
    public void showDeleteAccountDialog() {
        if (getActivity() != null) {
            final FragmentTransaction fragmentTransaction =
                    getActivity().getSupportFragmentManager().beginTransaction();
            DeleteAccountDialogFragment.Companion.newInstance()
                    .show(fragmentTransaction, "delete-account_dialog");
        }
    }

    /**
     * A false result is ignored. On success a toast confirms it, and a language change recreates
     * the activity so every view is rebuilt.
     */
    public final void onProfileUpdated(final boolean success) {
        if (!success) {
            return;
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.account_update_message,
                           Toast.LENGTH_SHORT).show();

            if (viewModel.isLanguageChanged()) {
                getActivity().recreate();
            }
        }
    }

    /**
     * message is a string resource id, shown briefly.
     */
    public final void showInfoMessage(final int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pairs a fixed headline with the message resource; without a listener nothing is shown.
     */
    public final void showErrorDialog(final int errorMessageId) {
        if (errorListener != null) {
            errorListener.onShowPopupError(getString(R.string.error_headline_dialog),
                                           getString(errorMessageId));
        }
    }

    /**
     * Falls back to 0 when the index is negative, the list is null or the index is past the end.
     * For example, index 7 with 5 countries selects 0.
     */
    public final void setSelectedCountry(final int selectedIndex) {
        int index = selectedIndex;
        if (index < 0
            || viewModel.getCountries().getValue() == null
            || index >= viewModel.getCountries().getValue().size()) {
            index = 0;
        }
        binding.countrySpinner.setSelection(index);
    }

    /**
     * Uses the same rule as setSelectedCountry, applied to the language options.
     */
    public final void setSelectedLanguage(final int selectedIndex) {
        int index = selectedIndex;
        if (index < 0
            || viewModel.getLanguageOptions().getValue() == null
            || index >= viewModel.getLanguageOptions().getValue().size()) {
            index = 0;
        }
        binding.languageSpinner.setSelection(index);
    }

    /**
     * Uses the same rule as setSelectedCountry, applied to the title options.
     */
    public final void setSelectedTitle(final int selectedIndex) {
        int index = selectedIndex;
        if (index < 0
            || viewModel.getTitleOptions().getValue() == null
            || index >= viewModel.getTitleOptions().getValue().size()) {
            index = 0;
        }
        binding.genderSpinner.setSelection(index);
    }

    /**
     * In edit mode nextButton shows and divider hides; leaving edit mode reverses that and clears
     * every field error.
     */
    public final void setEditMode(final boolean active) {
        ViewUtils2.setVisible(binding.nextButton, active);
        ViewUtils2.setVisible(binding.divider, !active);
        if (!active) {
            resetFieldErrors();
        }
        // The same flag is copied into viewModel.accountLoaded.
        viewModel.accountLoaded.set(active);
        if (getActivity() != null) {
            // This makes onCreateOptionsMenu run again, which swaps the edit and cancel items.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onPersonalDataAction(PersonalDataItem.Tag key, PersonalDataItem item) {
        switch (key) {
            case DOWNLOAD_PERSONAL_DATA:
                // A done status downloads with the stored token; any other status asks for a new
                // export.
                if (item.getItemData().getStatus().equals(PersonalDataItem.Status.DONE.getValue()))  {
                    viewModel.downloadPersonalData(downloadToken);
                }
                else {
                    viewModel.requestExport();
                }
                break;
            case DELETE_ACCOUNT:
                showDeleteAccountDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Walks every item, and each download-tagged item gets the new status. It is then put back at
     * the same position with this listener attached again, and the whole adapter is refreshed.
     */
    private void setDownloadStatus(String status) {
        for (int i = 0; i < personalDataAdapter.getAdapterItemCount(); i++) {
            PersonalDataItem item = personalDataAdapter.getAdapterItem(i);
            if (item.getItemData().getTag() == PersonalDataItem.Tag.DOWNLOAD_PERSONAL_DATA) {
                item.statusInfo.setStatus(status);

                personalDataAdapter.set(i, item.withListener(this)).notifyAdapterDataSetChanged();
            }
        }
    }

    private void setDownloadToken(String token) {
        downloadToken = token;
    }

    /**
     * first holds the accounts and second a flag. The section shows only when the list has items
     * and the config turns on SSO social login. Then a true flag fills itemsList and a false one
     * hides footerRow; otherwise extraText and itemsList are hidden. The ArrayList cast needs the
     * emitted list to be one.
     */
    public final void showSsoAccounts(Pair<List, Boolean> result) {
        if (!result.first.isEmpty() && navigator.getActiveConfig() != null && navigator.getActiveConfig().getSsoSocialOptions() != null && navigator.getActiveConfig().getSsoSocialOptions().isLoginWithSsoSocial()) {
            if (result.second) {
                ssoAccountsAdapter = new SsoAccountsAdapter((ArrayList) result.first, this);
                binding.itemsList.setAdapter(ssoAccountsAdapter);
            } else {
                ViewUtils2.hide(binding.footerRow);
            }
        } else {
            ViewUtils2.hide(binding.extraText);
            ViewUtils2.hide(binding.itemsList);
        }
    }

    /**
     * Request code 210 is the one onRequestPermissionsResult checks for.
     */
    public final void requestStoragePermission(boolean request) {
        if (request && getActivity() != null) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 210);
        }
    }

    /**
     * Updates only the first download-tagged item and then returns. For example, 40 sets the
     * in-progress status with progress 40, and 100 resets the status to default without touching
     * the stored progress.
     */
    public final void updateDownloadProgress(int progress) {
        for (int i = 0; i < personalDataAdapter.getAdapterItemCount(); i++) {
            PersonalDataItem item = personalDataAdapter.getAdapterItem(i);
            if (item.getItemData().getTag() == PersonalDataItem.Tag.DOWNLOAD_PERSONAL_DATA) {
                if (progress == 100) {
                    item.statusInfo.setStatus(PersonalDataItem.Status.DEFAULT.getValue());
                }
                else  {
                    item.statusInfo.setStatus(PersonalDataItem.Status.IN_PROGRESS_TRACK.getValue());
                    item.statusInfo.setProgress(progress);
                }
                personalDataAdapter.set(i, item.withListener(this)).notifyAdapterDataSetChanged();
                return;
            }
        }
    }

    /**
     * Only request code 210 is handled, and only when its first permission is the storage one;
     * that permission's grant result goes to the view model.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The arrays are empty when the permission request was interrupted
        if (requestCode == 210 && permissions.length > 0 && grantResults.length > 0) {
            if (Objects.equals(permissions[0], "android.permission.WRITE_EXTERNAL_STORAGE")) {
                viewModel.onPermissionResult(grantResults[0]);
            }
        }
    }

    /**
     * Skips when detached or when the email is empty. loadAvatar also writes to avatarImage, so
     * whichever of the two runs last sets the picture.
     */
    public final void loadProfilePicture(String originalEmail) {
        if (getActivity() != null && getContext() != null
            && !TextUtils2.emptyChecker.isEmpty(originalEmail)) {
            ImageLoader.loadBitmap(getActivity(), binding.avatarImage, UserPhotoUri
                    .getUserPhotoUri(getContext(), originalEmail), null,
                                   R.mipmap.default_profile_1_ic, null, null);
        }
    }

}
