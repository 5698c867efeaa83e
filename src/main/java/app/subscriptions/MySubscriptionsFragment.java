/*
 * Shows the user's subscriptions in a grid fed by the view model, which the base fragment builds
 * from the injected factory. onViewCreated binds the view model, sets up the grid and button,
 * subscribes to items, toasts, loading state and item clicks, and then requests a load. Loading
 * state goes to the host activity, which must implement ActivityContract. A click opens
 * MySubscriptionDetailActivity with the chosen subscription, and the button opens a store page
 * through VideoLauncher.
 */
package app.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import androidx.databinding.DataBindingUtil;

import contract.ActivityContract;

import app.databinding.ButtonToolbarRecyclerBinding;

import app.decoration.GridSpacingDecoration;

import base.BaseFragment;

import app.helpers.ToolbarHelper;
import app.helpers.VideoLauncher;

import navigation.NavigationItem;

import app.home.NavigationScreen;
import app.home.TitledScreen;

import app.subscriptions2.MySubscriptionsViewModel;
import app.subscriptions2.MySubscriptionsViewModelFactory;

import java.util.ArrayList;

import tv.cybedex.tucano.feature.mysubscriptions.MySubscriptionDetailActivity;
import tv.cybedex.tucano.feature.mysubscriptions.contentitem.MySubscriptionsContentItem;
import tv.clap.nc.R;

public class MySubscriptionsFragment
        extends BaseFragment<MySubscriptionsViewModel, MySubscriptionsViewModelFactory>
        implements NavigationScreen, TitledScreen {
    public ButtonToolbarRecyclerBinding binding;
    /**
     * Created with the fragment, so it outlives view recreation; showItems replaces its content
     * each time.
     */
    public FastItemAdapter adapter = new FastItemAdapter();
    /**
     * Created in setupGrid and used by showItems, so the grid must be set up before items arrive.
     */
    public GridSpacingDecoration spacingDecoration;
    public MySubscriptionsViewModelFactory viewModel;
    public ActivityContract callback;

    @Override public String getTitle(Context context) {
        return context.getString(R.string.fragment_my_subscriptions_title);
    }

    @Override public String getSubtitle(Context context) {
        return null;
    }

    @Override public NavigationItem getNavigationItem() {
        return NavigationItem.MY_SUBSCRIPTIONS;
    }

    @Override public Class getViewModelClass() {
        return MySubscriptionsViewModel.class;
    }

    @Override public MySubscriptionsViewModelFactory getInjectedViewModel() {
        return viewModel;
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement ActivityContract fails here with a ClassCastException.
        this.callback = (ActivityContract) context;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Enables onCreateOptionsMenu, where the search item is hidden.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu must already contain menu_search, because findItem returns null otherwise.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public View createView(LayoutInflater inflater, ViewGroup parent) {
        binding = (ButtonToolbarRecyclerBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_my_subscriptions, parent, false);
        ToolbarHelper.setupToolbar(((AppCompatActivity) getActivity()), binding.toolbar, true);

        setupActionBar();
        return binding.getRoot();
    }

    private void setupActionBar() {
        final FragmentActivity context = getActivity();
        ActionBar actionBar =
                ((AppCompatActivity) getActivity()).getSupportActionBar();
        ToolbarHelper.setStyledTitle(context, actionBar, getTitle(context));
        ToolbarHelper.setSubtitle(context, actionBar, getSubtitle(context));
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setViewModel(baseViewModel);

        // The grid is set up first so that spacingDecoration exists when observeViewModel delivers
        // items.
        initGrid();
        setupClickListeners();
        observeViewModel();
        // The load is requested only after all observers are attached.
        baseViewModel.loadSubscriptions();
    }

    private void initGrid() {
        setupGrid();
    }

    public final void setupClickListeners() {
        binding.button.setOnClickListener(this::openPlayStore);
    }

    private void setupGrid() {
        binding.recyclerView.setAdapter(adapter);
        // The column count comes from resources, so it can differ by device configuration.
        int spanCount = getResources().getInteger(R.integer.subscription_grid_column);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));

        // The dp_16 dimension in pixels, truncated to int, is used for every spacing argument of
        // the decoration.
        int spacing = (int) getResources().getDimension(R.dimen.dp_16);
        spacingDecoration = new GridSpacingDecoration(spacing, spacing, spacing, spanCount);
        binding.recyclerView.addItemDecoration(spacingDecoration);
    }

    private void observeViewModel() {
        baseViewModel.contentItems.observe(
                getViewLifecycleOwner(), this::showItems);
        baseViewModel.toastMessage.observe(
                getViewLifecycleOwner(), this::showToast);
        baseViewModel.loading.observe(
                getViewLifecycleOwner(), callback::showLoading);
        baseViewModel.getItemClicks().observe(
                getViewLifecycleOwner(), this::openDetail);
    }

    public final void openPlayStore(View view) {
        // Opens a fixed store address, whatever view was clicked.
        VideoLauncher.openUrl(getActivity(), "https://play.google.com/");
    }

    public final void openDetail(MySubscriptionsContentItem item) {
        // Null clicks, such as the one that selectItem(null) below sends, are ignored.
        if (item == null) return;
        // Clears the stored click before navigating, so the same click is not delivered again when
        // the observer re-subscribes.
        baseViewModel.selectItem(null);
        Intent intent = new Intent(getActivity(), MySubscriptionDetailActivity.class);
        // The subscription travels to the detail screen under this extra key.
        intent.putExtra("tv.clap.nc.EXTRA_SUBSCRIPTION", item.getSubscription());

        getActivity().startActivity(intent);
    }

    private void showItems(java.util.List data) {
        // The decoration receives the new item count and spacing before the adapter replaces its
        // items.
        spacingDecoration.setItemCount(
                data.size(), (int) getResources().getDimension(R.dimen.dp_16));
        adapter.set(data);
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static MySubscriptionsFragment newInstance() {
        return new MySubscriptionsFragment();
    }
}
