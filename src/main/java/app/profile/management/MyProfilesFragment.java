/*
 * Shows the user's profiles with a trailing add entry and lets them pick, edit or delete one, and
 * on the first-login flow logs out instead of leaving without a usable profile. Profiles flow from
 * the view model's sorted-profiles and active-profile data into the adapter. A local
 * PROFILE_UPDATED broadcast only sets pendingRefresh, and the reload waits for the next onResume.
 * getViewModelFactory returns the factory that MyProfilesInjector stores in state. The back
 * callback and the toolbar home item both end in exitIfNoProfile.
 */
package app.profile.management;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;
import app.databinding.VodListBindingBase;
import app.helpers.ToolbarHelper;
import navigation.NavigationItem;
import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;
import app.myprofiles.adapter.ProfilesAdapter;
import app.myprofiles.items.AddProfileItem;
import app.myprofiles.items.AddProfileListener;
import app.myprofiles.items.ProfileItemListener;
import decoration.SpacingItemDecoration;
import app.home.NavigationScreen;
import app.home.TitledScreen;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.common.model.profile.ProfileUpdate;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.myprofiles.items.ProfileItem;
import tv.cybedex.tucano.feature.profile.ProfileActivity;
import tv.clap.nc.R;

public class MyProfilesFragment extends BaseFragment<ProfileViewModel, ProfileViewModelFactory> implements NavigationScreen, TitledScreen, ProfileItemListener, AddProfileListener {

    public ProfileViewModelFactory state;

    public final ProfilesAdapter adapter = new ProfilesAdapter();

    /**
     * Starts true so the first onResume loads profiles; set by the receiver and createContentView,
     * cleared by refreshProfiles.
     */
    public boolean pendingRefresh = true;
    public VodListBindingBase binding;
    /**
     * Created in onAttach and removed in onDetach.
     */
    public OnBackPressedCallback backCallback = null;

    public final BroadcastReceiver profileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored; the reload happens on the next onResume.
            if (!"PROFILE_UPDATED".equals(intent.getAction())) {
                return;
            }

            pendingRefresh = true;
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = (VodListBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_my_profiles, container, false);
        pendingRefresh = true;
        Bundle arguments = getArguments();
        // On the first-login flow the last toolbar option is passed as false.
        boolean loginAtFirstTime = arguments != null
                ? arguments.getBoolean("LOGIN_AT_FIRST_TIME", false)
                : false;
        ToolbarHelper.setupToolbarWithOptions((AppCompatActivity) getActivity(), binding.toolbar, true, loginAtFirstTime ? false : true);
        setupActionBar();
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.profile_management);
    }

    @Override
    public String getSubtitle(Context context) {
        return "";
    }

    @Override
    public NavigationItem getNavigationItem() {
        return NavigationItem.MY_PROFILES;
    }

    @Override
    public Class getViewModelClass() {
        return ProfileViewModel.class;
    }

    /**
     * Both flags go into arguments; LOGIN_AT_FIRST_TIME drives the toolbar setup, the back
     * callback and exitIfNoProfile.
     */
    public static Fragment newInstance(boolean comeBackToHomeAfterLogin, boolean loginAtFirstTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_COME_BACK_TO_HOME_AFTER_LOGIN_SELECTION", comeBackToHomeAfterLogin);
        bundle.putBoolean("LOGIN_AT_FIRST_TIME", loginAtFirstTime);
        Fragment f = new MyProfilesFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public ProfileViewModelFactory getViewModelFactory() {
        return state;
    }

    @Override
    public void onProfileSelected(Profile profile) {
        viewModel.activateProfile(profile);
    }

    @Override
    public void onAddProfileClick() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        // Opens the profile editor with a new profile from createProfile.
        intent.putExtra("tv.clap.nc.EXTRA_PROFILE", Profile.createProfile());
        getActivity().startActivity(intent);
    }

    @Override
    public void onProfileOptionsRequested(Profile profile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A default profile only gets edit; the chosen position goes to onProfileOptionSelected.
        builder.setItems(getProfileOptions(profile), (dialog, which) -> onProfileOptionSelected(profile, dialog, which));
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when something marked the list stale.
        if (!pendingRefresh) {
            return;
        }

        refreshProfiles();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewCreated.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(profileUpdateReceiver);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        boolean loginAtFirstTime = getArguments() != null
                && getArguments().getBoolean("LOGIN_AT_FIRST_TIME", false);

        // Created disabled and enabled only on the first-login flow; while disabled, back presses
        // go to other handlers.
        boolean backCallbackEnabled = loginAtFirstTime;
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // The active profile is read at press time; loginAtFirstTime is the value captured
                // here in onAttach.
                Profile activeProfile = viewModel.getActiveProfile().getValue();
                exitIfNoProfile(activeProfile, loginAtFirstTime);
            }
        };

        backCallback.setEnabled(backCallbackEnabled);

        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onDetach() {
        backCallback.remove();
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(profileUpdateReceiver, new IntentFilter("PROFILE_UPDATED"));

        viewModel.lockParental();

        binding.setViewModel(viewModel);

        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to run and hide search.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home runs the same exit check as back and is reported handled, so super is not called
        // for it.
        if (item.getItemId() == android.R.id.home) {
            boolean loginAtFirstTime = getArguments() != null
                    && getArguments().getBoolean("LOGIN_AT_FIRST_TIME", false);

            Profile activeProfile = viewModel.getActiveProfile().getValue();

            exitIfNoProfile(activeProfile, loginAtFirstTime);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the search entry before the base class handles the menu.
        menu.findItem(R.id.menu_search).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupRecyclerView() {
        // dp_16 in pixels, truncated to int, is the spacing between rows.
        int padding = (int) (getResources().getDimension(R.dimen.dp_16));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(padding));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * One item per profile plus the add item, so 3 profiles give 4 items; the current active
     * profile is then marked selected.
     */
    public final void buildAdapterItems(User user, List<Profile> profiles) {
        List items = new ArrayList(profiles.size());

        for (Profile p : profiles) {
            ProfileItem item = new ProfileItem().setUser(user).setProfile(p).setSelectionListener(this);
            items.add(item);
        }

        items.add(new AddProfileItem().setListener(this));
        adapter.setItems(items);

        refreshProfileItem(viewModel.getActiveProfile().getValue());
    }

    public final void refreshProfileItem(Profile p) {
        adapter.setSelectedProfile(p);
        // Notifies the whole data set so every row redraws its selected state.
        adapter.notifyAdapterDataSetChanged();
    }

    private void observeViewModel() {
        // Tied to the view lifecycle, so observers stop when the view is destroyed.
        viewModel.getSortedProfiles().observe(getViewLifecycleOwner(),
                profiles -> onProfilesLoaded((List) profiles));

        viewModel.getActiveProfile().observe(getViewLifecycleOwner(),
                profile -> refreshProfileItem(profile));

        viewModel.getProfileUpdate().observe(getViewLifecycleOwner(),
                update -> onProfileUpdated(update));

        viewModel.getProfileDeleted().observe(getViewLifecycleOwner(),
                refresh -> onPendingRefreshChanged(refresh));
    }

    private void onProfilesLoaded(List<Profile> profiles) {
        // getValue may return null if no user has been set yet.
        User user = viewModel.getCurrentUser().getValue();
        buildAdapterItems(user, profiles);
    }

    private void setupActionBar() {
        if (getActivity() == null) {
            return;
        }

        FragmentActivity a = getActivity();
        ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ToolbarHelper.setStyledTitle(a, bar, getTitle(a));
        ToolbarHelper.setSubtitle(a, bar, getSubtitle(a));
    }

    private void onProfileUpdated(ProfileUpdate p) {
        // After a successful update, a local broadcast asks the host to select HOME, and
        // LOGIN_AT_FIRST_TIME is dropped so the toolbar home check reads false afterwards; the
        // back callback keeps its captured value.
        if (!p.isUpdated()) {
            return;
        }

        Intent intent = new Intent("ACTION_SELECT_NAVIGATION_ITEM");
        intent.putExtra("EXTRA_SELECTED_VIEW", NavigationItem.HOME);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        if (getArguments() != null) {
            getArguments().remove("LOGIN_AT_FIRST_TIME");
        }
    }

    public final void onPendingRefreshChanged(boolean val) {
        // A deletion reports true to reload the list; false is ignored.
        if (!val) {
            return;
        }

        refreshProfiles();
    }

    private void refreshProfiles() {
        // Cleared before loading, so a broadcast that arrives during the load marks the list stale
        // again.
        pendingRefresh = false;
        viewModel.loadSortedProfiles();
        viewModel.fetchActiveProfile();
    }

    /**
     * Deleting the active profile needs a default to switch to: without one a toast is shown and
     * nothing is deleted; with one the message warns of the switch and confirming activates it
     * first. Both buttons share one listener, which acts only on the positive button.
     */
    public final void showDeleteDialog(Profile defaultProfile, Profile target) {
        StringBuilder builder = new StringBuilder();
        DialogInterface.OnClickListener listener = null;

        if (viewModel.isSimilarToActive(target)) {
            if (defaultProfile == null) {
                Toast.makeText(getActivity(), R.string.error_no_default_profile, Toast.LENGTH_LONG).show();
                return;
            }

            builder.append(getString(R.string.main_profile_will_be_automatically_selected));
            builder.append("\n");
            builder.append(String.format(getString(R.string.are_you_sure_you_want_to_delete_this_profile), target.getName()));
            listener = (dialog, which) -> onDeleteReplacementConfirmed(defaultProfile, target, dialog, which);
        } else {
            listener = (dialog, which) -> onDeleteProfileConfirmed(target, dialog, which);
            builder.append(String.format(getString(R.string.are_you_sure_you_want_to_delete_this_profile), target.getName()));
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
        ad.setMessage(builder.toString());
        ad.setNegativeButton(android.R.string.cancel, listener);
        ad.setPositiveButton(android.R.string.yes, listener);
        ad.show();
    }

    /**
     * Default profiles only get edit, so delete at position 1 is never offered for them.
     */
    public final String[] getProfileOptions(Profile p) {
        if (p.isDefault()) {
            return new String[]{getString(R.string.edit)};
        }

        return getResources().getStringArray(R.array.profile_options);
    }

    public final void onProfileOptionSelected(Profile p, DialogInterface d, int pos) {
        switch (pos) {
            // Position 0 edits this profile, 1 starts the delete flow, any other does nothing.
            case 0:
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("tv.clap.nc.EXTRA_PROFILE", p);
                getActivity().startActivity(intent);
                break;
            case 1:
                Profile defaultProfile = viewModel.getDefaultProfile();
                showDeleteDialog(defaultProfile, p);
                break;
        }
    }

    public final void onDeleteProfileConfirmed(Profile p, DialogInterface d, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }

        viewModel.deleteProfile(p);
    }

    public final void onDeleteReplacementConfirmed(Profile defaultProfile, Profile target, DialogInterface d, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }

        // Activation of the default is requested before deletion of the target.
        viewModel.activateProfile(defaultProfile);
        viewModel.deleteProfile(target);
    }

    /**
     * Acts only on the first-login flow when there is no active profile or its id is -1, then logs
     * out through LoginActivity and finishes the host; first login with active id -1 logs out, any
     * other case returns.
     */
    public final void exitIfNoProfile(Profile activeProfile, boolean loginAtFirstTime) {
        if (!loginAtFirstTime || (activeProfile != null && activeProfile.getId() != -1)) {
            return;
        }

        Activity a = getActivity();
        if (a == null) {
            return;
        }

        LoginActivity.startLogout(a);
        a.finish();
    }
}
