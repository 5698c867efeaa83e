/*
 * Shows the user's paired devices as a vertical list that starts with a count summary, may include
 * an entry for pairing a new device, and then lists the devices. In onViewCreated, the fragment
 * binds the view model, sets up the list, subscribes to view model events and asks for devices,
 * and it pairs at once if a "pairing_code" argument was passed. Events then drive the screen:
 * device updates rebuild the list, pairing states open a pairing dialog, and delete requests open
 * a confirmation or, for kid profiles, a parental check. Login and profile events move to other
 * screens and finish the host activity.
 */
package app.mydevices;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import base.BaseFragment;

import androidx.databinding.DataBindingUtil;

import contract.ActivityContract;
import contracts.OptionalActivityContract;

import app.databinding.DevicesBindingBase;

import decoration.SpacingItemDecoration;

import devices.DevicesPresenter;
import app.devices.DevicesViewModel;

import kotlin.Unit;

import app.helpers.ConfigManager;
import app.helpers.DisplayUtils;
import app.helpers.ToolbarHelper;

import app.home.NavigationScreen;
import app.home.TitledScreen;

import items.PairDeviceItem;

import java.util.ArrayList;
import java.util.List;

import app.login.LoginViewModel;
import login.ViewModelFactory;

import navigation.NavigationItem;

import profile.ProfileViewModel;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.mydevices.MyDevicesSingleActivity;
import tv.cybedex.tucano.feature.mydevices.itemcontent.MyDevicesItemContent;
import tv.cybedex.tucano.feature.mydevices.itemcontent.SumUpDevicesItemContent;
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment;
import tv.cybedex.tucano.main.MainActivity;
import tv.clap.nc.R;

import app.ListUtils;

public class MyDevicesFragment extends BaseFragment<DevicesViewModel, DevicesPresenter> implements NavigationScreen, TitledScreen {

    /**
     * Used by initViewModels to get the LoginViewModel, and set from outside through
     * MyDevicesFragmentInjector.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Supplies the active configuration whose features and modules decide whether the pairing
     * entry appears, where profile navigation goes and whether login opens in discover mode.
     */
    public ConfigManager navigationListener;

    public DevicesPresenter presenter;

    public DevicesBindingBase binding;

    /**
     * The host context is cast to this type in onAttach, so a host that does not implement
     * ActivityContract fails there with a ClassCastException.
     */
    public ActivityContract activityListener;
    /**
     * Stays null unless the host implements it, and showProgress uses it in preference to
     * activityListener when it is set.
     */
    public OptionalActivityContract optionalListener;

    /**
     * Its contents are replaced as a whole on each device update, with the summary first, then the
     * optional pair entry, then the devices.
     */
    public FastItemAdapter mItemsAdapter = new FastItemAdapter();
    /**
     * Set in onAttach when the host is MyDevicesSingleActivity, and copied into
     * viewModel.singleMode at the end of onViewCreated.
     */
    public boolean isSingleActivity = false;

    /**
     * Holds the activity-scoped ProfileViewModel, which supplies the active profile, the parental
     * lock state and the selected index that ties a pending deletion to the parental check.
     */
    public ProfileViewModel devicesViewModel = null;
    public LoginViewModel profileViewModel = null;

    /**
     * Read from the "is_menu" argument, defaulting to true, and passed to the toolbar setup in
     * createView.
     */
    public boolean showMenu = true;

    /**
     * Each subscription uses the view lifecycle owner, so the observers are removed when the view
     * is destroyed. It dereferences devicesViewModel, so initViewModels must have set it first.
     */
    private void observeViewModel()
    {
        viewModel.getMaxDeviceLimitEvent().observe(getViewLifecycleOwner(), this::showMaxDeviceLimit);
        viewModel.getInitialPairingEvent().observe(getViewLifecycleOwner(), this::showInitialPairing);
        viewModel.devices.observe(getViewLifecycleOwner(), this::updateDevices);
        viewModel.toastMessage.observe(getViewLifecycleOwner(), this::showToast);
        // Loading state goes straight to the activity listener, while progressVisible goes through
        // showProgress and may reach the optional listener instead.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), activityListener::setProgressVisible);
        viewModel.progressVisible.observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.refreshProfiles.observe(getViewLifecycleOwner(), this::refreshProfiles);
        viewModel.getDeleteDeviceRequest().observe(getViewLifecycleOwner(), this::confirmDeviceDeletion);
        viewModel.getNavigateToLogin().observe(getViewLifecycleOwner(), this::navigateToLogin);
        viewModel.pairingRequest.observe(getViewLifecycleOwner(), this::onPairingRequested);

        devicesViewModel.getParentalLocked().observe(getViewLifecycleOwner(), this::handleKidsModeExit);

        if (profileViewModel != null) {
            profileViewModel.getNavigateHome().observe(getViewLifecycleOwner(), this::navigateToProfiles);
            profileViewModel.getProfile().observe(getViewLifecycleOwner(), this::navigateAfterProfileSelection);
        }
    }

    /**
     * If the profiles module is on and the selected profile has id -1, it opens the profiles
     * screen with a flag to return home afterwards. Any other profile, a null profile or a null
     * config restarts the main activity with clear-top. In both cases the current activity is
     * finished.
     */
    private void navigateAfterProfileSelection(Profile profile)
    {
        if(navigationListener.getActiveConfig()!=null&&
           navigationListener.getActiveConfig().getModules().isProfiles() &&
                profile!=null && profile.getId()==-1L) {
            Bundle args = new Bundle();
            args.putBoolean("BUNDLE_COME_BACK_TO_HOME_AFTER_LOGIN_SELECTION", true);
            MainActivity.launchWithView(getActivity(), NavigationItem.MY_PROFILES, args);
        }
        else {
            MainActivity.startClearTop(getActivity());
        }
        getActivity().finish();
    }

    /**
     * The Boolean value is ignored, so any emission leads to login. Nothing happens when the
     * fragment is detached.
     */
    private void navigateToLogin(Boolean navigate) {
        Activity activity = getActivity();
        if(activity == null) {
            return;
        }

        LoginActivity.start(activity, false, navigationListener.getActiveConfig().getFeatures().isDiscoverMode());
        activity.finish();
    }

    /**
     * Resumes a deletion that was held back for parental control, once the parental check reports
     * locked as true.
     */
    private void handleKidsModeExit(boolean locked) {
        if(!locked) {
            return;
        }

        // Only continue a deletion that was waiting for the parental control check
        if(devicesViewModel.getSelectedIndex().getValue() != 3) {
            return;
        }

        // Resetting the index before confirming stops a later locked emission from confirming the
        // same action again.
        devicesViewModel.setSelectedIndex(-1);
        viewModel.confirmAction();
    }

    public static MyDevicesFragment newInstance() {
        return new MyDevicesFragment();
    }

    /**
     * The flag is stored under "is_menu", which createView reads. The overload with no arguments
     * leaves showMenu at true.
     */
    public static MyDevicesFragment newInstance(boolean showMenu)
    {
        MyDevicesFragment fragment = new MyDevicesFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_menu",showMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left and right spacing come from one dimension and top and bottom from another. Removing the
     * item animator avoids change animations each time the whole list is replaced.
     */
    private void setupRecyclerView()
    {
        binding.devicesList.setAdapter(mItemsAdapter);
        binding.devicesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Resources res = getResources();
        int horizontalSpacing = (int) res.getDimension(R.dimen.cell_device_margin_left_n_right);
        int verticalSpacing = (int) res.getDimension(R.dimen.dp_6);
        binding.devicesList.addItemDecoration(new SpacingItemDecoration(getActivity(),
                horizontalSpacing,
                verticalSpacing,
                horizontalSpacing,
                verticalSpacing));
        binding.devicesList.setItemAnimator(null);
    }

    /**
     * Update styled title and subtitle in the actionbar
     */
    private void updateActionBar()
    {
        // getActivity is null when the fragment is detached, so in that case the update is
        // skipped. The cast needs the host to be an AppCompatActivity.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            ToolbarHelper.setStyledTitle(activity, actionBar, getTitle(activity));
            ToolbarHelper.setSubtitle(activity, actionBar, getSubtitle(activity));
        }
    }

    /**
     * For example, with 2 devices, a limit of 5 and pairing enabled, the result is [summary(2, 5),
     * pair entry, device1, device2]. A null or empty list still produces the summary with count 0.
     */
    public final List buildItems(List devices) {
        int devicesListSize = ListUtils.isNullOrEmpty(devices) ? 0 : devices.size();
        // The limit is 0 when the view model or its devices LiveData is null, which leaves the
        // summary with no maximum.
        int maxDevices = viewModel == null || viewModel.devices == null ? 0 : viewModel.maxDevices.intValue();
        List result = new ArrayList(devicesListSize + 1);
        result.add(new SumUpDevicesItemContent(devicesListSize, maxDevices));

        if(this.navigationListener.getActiveConfig() != null && navigationListener.getActiveConfig().getFeatures() != null &&
                navigationListener.getActiveConfig().getFeatures().isPairing()) {
            // The pair entry's action starts the add-device flow through the view model.
            PairDeviceItem pairDeviceItem = new PairDeviceItem().setAction(() -> addDevice());
            result.add(pairDeviceItem);
        }
        if (!ListUtils.isNullOrEmpty(devices)) {
            result.addAll(devices);
        }
        return result;
    }

    @Override
    public DevicesPresenter getPresenter()
    {
        return presenter;
    }

    @Override
    public NavigationItem getNavigationItem()
    {
        return NavigationItem.MY_DEVICES;
    }

    public final void addDevice()
    {
        viewModel.startAddDevice();
    }

    /**
     * Only a true value opens the dialog, and false is ignored.
     */
    public final void showMaxDeviceLimit(Boolean devices) {
        if(devices) {
            showPairingDialog(PairingDialog.PairingState.MAX_DEVICE_LIMIT);
        }
    }

    public final void showInitialPairing(Boolean initialPairing) {
        if(initialPairing) {
            showPairingDialog(PairingDialog.PairingState.INITIAL);
        }
    }

    /**
     * Called on every devices emission, so the whole list and the action bar title are refreshed
     * together.
     */
    public final void updateDevices(ArrayList devices)
    {
        mItemsAdapter.set(buildItems(devices));
        updateActionBar();
    }

    public final void showToast(String message)
    {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final void showProgress(Boolean progress) {
        if(optionalListener != null) {
            optionalListener.setProgressVisible(progress);
        } else {
            activityListener.setProgressVisible(progress);
        }
    }

    /**
     * The value is ignored, and each emission refreshes the session state of the LoginViewModel.
     */
    public final void refreshProfiles(Boolean b) {
        profileViewModel.refreshSessionState();
    }

    public final void onPairingRequested(PairingDialog.PairingState pairingState) {
        if(pairingState != null) {
            showPairingDialog(pairingState);
        }
    }

    /**
     * With the profiles module on, loadProfile feeds the getProfile observer, which leads to
     * navigateAfterProfileSelection. Otherwise the profile list is loaded. A false value does
     * nothing.
     */
    public final void navigateToProfiles(Boolean navigate) {
        if(!navigate) {
            return;
        }
        if(navigationListener.getActiveConfig() != null && navigationListener.getActiveConfig().getModules().isProfiles()) {
            profileViewModel.loadProfile();
        } else {
            profileViewModel.loadProfileList();
        }
    }

    public final void onDeleteConfirmed(DialogInterface dialog, int which) {
        viewModel.confirmAction();
    }

    /**
     * Sends the entered code to pairDevice and returns null for the Unit-typed result of the
     * dialog callback.
     */
    public final Unit showPairingError(String code) {
        viewModel.pairDevice(code);
        return null;
    }

    /**
     * A null item is ignored. For a kid profile, index 3 is stored and the parental dialog is
     * shown, and handleKidsModeExit finishes the deletion after the check. Otherwise an alert asks
     * for confirmation, with the extra message only when the device is the current one. Cancel
     * does nothing, and Delete calls confirmAction.
     */
    public final void confirmDeviceDeletion(MyDevicesItemContent devicesItemContent) {
        if (devicesItemContent == null) {
            return;
        }

        if(devicesViewModel.getActiveProfile().getValue() != null && devicesViewModel.getActiveProfile().getValue().isKidProfile()) {
            devicesViewModel.setSelectedIndex(3);
            ParentalControlDialogFragment.showInFragment(this, devicesViewModel, true);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                .setTitle(R.string.delete_device);
        if (DisplayUtils.isCurrentDevice(devicesItemContent.getDeviceItem().getUniqueDeviceId())) {
            builder.setMessage(R.string.delete_my_device_content);
        }
        builder.setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    onDeleteConfirmed(dialog, which);
                });

        builder.show();
    }

    /**
     * Only the INITIAL and INVALID_CODE states get a code callback, and every other state is shown
     * with a null callback. The dialog is added under the tag "pairing-dialog".
     */
    public final void showPairingDialog(PairingDialog.PairingState pairingState) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        // Only the initial and invalid code states let the user enter a code
        PairingDialog.Companion.create(pairingState,
                pairingState != PairingDialog.PairingState.INITIAL &&
                pairingState != PairingDialog.PairingState.INVALID_CODE ? null : this::showPairingError)
                .show(ft, "pairing-dialog");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.fragment_my_devices_title);
    }

    @Override
    public Class getViewModelClass()
    {
        return DevicesViewModel.class;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activityListener = (ActivityContract) context;
        if (context instanceof OptionalActivityContract) {
            optionalListener = (OptionalActivityContract) context;
        }
        if (context instanceof MyDevicesSingleActivity) {
            isSingleActivity = true;
        }
    }

    /**
     * The subtitle is always empty, so updateActionBar sets an empty subtitle.
     */
    @Override
    public String getSubtitle(Context context)
    {
        return "";
    }

    /**
     * Hides the search action if the menu contains it, before the superclass handles the menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        MenuItem searchItem = menu.findItem( R.id.menu_search);
        if(searchItem != null)
            searchItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstance);
    }

    @Override public View createView(LayoutInflater inflater, ViewGroup container)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_devices, container, false);

        Bundle args = getArguments();
        if(args != null)
            showMenu = args.getBoolean("is_menu",true);

        ToolbarHelper.setupToolbarWithOptions((AppCompatActivity) getActivity(), binding.toolbar, true, showMenu);
        return binding.getRoot();
    }

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * them, including the parental control dialog.
     */
    @Override
    public void initViewModels() {
        super.initViewModels();
        devicesViewModel = new ViewModelProvider(getActivity()).get(ProfileViewModel.class);
        profileViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(LoginViewModel.class);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Observers are registered before loadDevices so the first results are received. The
        // pairing code is handled after the load request.
        binding.setViewModel(viewModel);
        setupRecyclerView();
        observeViewModel();

        Bundle args = getArguments();

        // load devices
        viewModel.loadDevices();

        if (args != null && args.containsKey("pairing_code")){
            viewModel.pairDevice(args.getString("pairing_code"));
        }
        viewModel.singleMode = isSingleActivity;
    }

}
