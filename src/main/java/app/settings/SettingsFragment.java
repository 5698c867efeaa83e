/*
 * Shows the settings screen as a vertical list whose items come from a MySettingsViewModel.
 * createContentView inflates the layout and sets up the toolbar. onViewCreated binds the model,
 * prepares the list and observes the model's live data. Content updates refill the adapter, and
 * click events open the language dialog, the consent screen or the license screen, or show a
 * toast. The factory that getViewModel returns is assigned from outside through
 * SettingsFragmentInjector.
 */
package app.settings;

import settings.MySettingsViewModel;
import settings.MySettingsViewModelFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractRecyclerToolbarBinding;
import app.helpers.ToolbarHelper;
import app.home.NavigationScreen;
import app.home.TitledScreen;
import app.presentation.PresentationMode;
import app.ralreno.HorizontalDividerDecoration;

import androidx.databinding.DataBindingUtil;

import navigation.NavigationItem;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import java.util.List;

import base.BaseFragment;

import tv.cybedex.tucano.feature.gdprconsentscreen.manageconsentscreen.ManageConsentScreenActivity;
import tv.cybedex.tucano.feature.license.LicenseActivity;
import tv.cybedex.tucano.feature.login.dialog.LanguageDialogFragment;
import tv.cybedex.tucano.main.MainActivity;
import tv.clap.nc.R;

public class SettingsFragment extends BaseFragment<MySettingsViewModel, MySettingsViewModelFactory>
        implements NavigationScreen, TitledScreen, MySettingsViewModel.ContextProvider {
    public AbstractRecyclerToolbarBinding binding;
    /**
     * Created with the fragment and kept for its lifetime; updateAdapterList replaces its whole
     * item set.
     */
    public FastItemAdapter adapter = new FastItemAdapter();
    /**
     * Stays null until SettingsFragmentInjector.injectViewModel assigns it; getViewModel returns
     * it unchanged.
     */
    public MySettingsViewModelFactory viewModel;

    public SettingsFragment() {
        super();
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(),
                        RecyclerView.VERTICAL,
                        false
                )
        );
        binding.recyclerView.addItemDecoration(new HorizontalDividerDecoration(binding.recyclerView.getContext()));
        // With no item animator, list changes are applied without animation.
        binding.recyclerView.setItemAnimator(null);
    }

    public final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here, as in onConsentClicked and openLicense, the Boolean value is ignored; any emitted
     * value triggers the action.
     */
    public final void onLanguageClicked(Boolean languageClicked) {
        showLanguageDialog();
    }


    public final void onConsentClicked(Boolean consentClicked) {
        openConsentScreen();
    }

    public final void openConsentScreen() {
        Intent intent = new Intent(requireActivity(), ManageConsentScreenActivity.class);
        requireActivity().startActivity(intent);
    }

    private void showLanguageDialog() {

        // openMainSettings is passed to the dialog as its callback; it reopens MainActivity on the
        // settings view.
        LanguageDialogFragment.newInstance(PresentationMode.ACTIVITY, this::openMainSettings).show(getActivity().getSupportFragmentManager().beginTransaction(), "dialog");
    }

    public final void openLicense(Boolean versionClicked) {
        LicenseActivity.start(getContext());
    }

    private void setupActionBar() {
        FragmentActivity activity = getActivity();
        // Expects the host activity to be an AppCompatActivity, or this cast throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        ToolbarHelper.setStyledTitle(activity, actionBar, this.getTitle(activity));
        // getSubtitle returns null here, so the subtitle helper always receives null.
        ToolbarHelper.setSubtitle(activity, actionBar, this.getSubtitle(activity));
    }

    private void updateAdapterList(List contents) {
        adapter.set(contents);
    }

    @Override
    public NavigationItem getNavigationItem() {
        return NavigationItem.MY_SETTINGS;
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {

        // Assigns binding, which onViewCreated and setupRecyclerView rely on; this must run before
        // onViewCreated.
        binding = (AbstractRecyclerToolbarBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_settings,
                container,
                false);

        ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), binding.toolbar, true);

        setupActionBar();

        return binding.getRoot();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.fragment_settings);
    }

    @Override
    public Class<MySettingsViewModel> getViewModelClass() {
        return MySettingsViewModel.class;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Requires menu_search to be in the menu already, since findItem would otherwise return
        // null.
        menu.findItem(R.id.menu_search).setVisible(false); // hide this item
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enabled before the view is built so that onCreateOptionsMenu is called for this
        // fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setModel(model);
        // The context provider is registered before loadItems runs, and the list is set up before
        // contents are observed, so the adapter is in place when the first items arrive.
        model.setContextProvider(this);
        setupRecyclerView();
        model.loadItems();
        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed
        // and are added again if the view is recreated.
        model.contents.observe(getViewLifecycleOwner(), this::updateAdapterList);
        model.languageEvent.observe(getViewLifecycleOwner(), this::showToast);
        model.languageClicked.observe(getViewLifecycleOwner(), this::onLanguageClicked);
        model.consentClicked.observe(getViewLifecycleOwner(), this::onConsentClicked);
        model.versionClicked.observe(getViewLifecycleOwner(), this::openLicense);
    }

    @Override
    public MySettingsViewModelFactory getViewModel() {
        return viewModel;
    }

    public final void openMainSettings() {
        // Reopens MainActivity on the settings item with an empty bundle.
        MainActivity.launchWithView(getActivity(), NavigationItem.MY_SETTINGS, new Bundle());
    }
}
