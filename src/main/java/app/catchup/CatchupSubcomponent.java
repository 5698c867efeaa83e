/*
 * Fragment that shows catch-up channels in a grid and opens a channel's catch-up home when one is
 * selected. createView inflates the layout and sets up grid and toolbar; onAttach keeps the host
 * as an ActivityContract; onViewCreated wires the CatchupChannelViewModel's LiveData to handlers,
 * clears any old selection and loads channels. Loading state drives the host's progress indicator,
 * channel lists fill the FastItemAdapter, and string values appear as toasts.
 */
package app.catchup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.catchup.viewmodel.CatchupChannelViewModel;
import app.catchup.viewmodel.CatchupChannelViewModelFactory;
import app.helpers.ToolbarHelper;
import app.home.NavigationScreen;
import app.home.TitledScreen;

import androidx.databinding.DataBindingUtil;

import navigation.NavigationItem;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import contract.ActivityContract;

import java.util.List;

import base.BaseFragment;

import app.databinding.ActivityLinearToolbarBindingBase;

import tv.cybedex.tucano.feature.catchup.CatchupHomeActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.clap.nc.R;

import epg.support.ParcelableKey;

public class CatchupSubcomponent extends BaseFragment<CatchupChannelViewModel, CatchupChannelViewModelFactory> implements NavigationScreen, TitledScreen {

    /**
     * Set in onAttach, which runs before onViewCreated uses it for progress display.
     */
    public ActivityContract host;
    public ActivityLinearToolbarBindingBase binding;
    /**
     * Created with the fragment and kept across view recreation; setupRecyclerView attaches it to
     * each new RecyclerView.
     */
    public FastItemAdapter adapter = new FastItemAdapter();
    public CatchupChannelViewModelFactory viewModel;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.fragment_catchup_title);
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container){
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catchup, container, false);
        setupRecyclerView();

        ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), binding.toolbar, true);
        setupActionBar();

        return binding.getRoot();
    }

    @Override
    public Class<CatchupChannelViewModel> getViewModelClass() {
        return CatchupChannelViewModel.class;
    }

    @Override
    public NavigationItem getNavigationItem() {
        return NavigationItem.CATCHUP;
    }

    @Override
    public void onAttach(Context context) {
        // An activity that does not implement ActivityContract fails here with ClassCastException.
        super.onAttach(context); host = (ActivityContract) context; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the observers are attached, selectedChannel is reset to null, which openHome
        // ignores, so a channel chosen before the view was recreated does not reopen the home
        // screen; loadChannels then starts the fetch.
        super.onViewCreated(view, savedInstanceState);
        ((CatchupChannelViewModel) model).getLoading().observe(getViewLifecycleOwner(), host::setProgressVisible);
        ((CatchupChannelViewModel) model).headerItems.observe(getViewLifecycleOwner(), this::showToast);
        ((CatchupChannelViewModel) model).sectionItems.observe(getViewLifecycleOwner(), this::openLogin);
        ((CatchupChannelViewModel) model).channels.observe(getViewLifecycleOwner(), this::submitList);
        ((CatchupChannelViewModel) model).selectedChannel.observe(getViewLifecycleOwner(), this::openHome);

        ((CatchupChannelViewModel) model).selectedChannel.setValue(null);
        ((CatchupChannelViewModel) model).loadChannels();
    }

    @Override
    public CatchupChannelViewModelFactory getViewModel() {
        return viewModel;
    }

    /**
     * The last argument is true only when the current channel list holds exactly one channel: a
     * list of 1 gives true, a list of 4 gives false.
     */
    public final void openHome(ParcelableKey dto) {
        if (dto == null) { return; }
        CatchupHomeActivity.start(
                getActivity(),
                dto,
                ((CatchupChannelViewModel) model).channels.getValue().size() == 1
        );
    }

    public final void submitList(List items) {
        adapter.set(items);
    }

    /**
     * Any emission opens login with the flags true and false; the Boolean value is not read.
     */
    public final void openLogin(Boolean hasOffers) {
        LoginActivity.start(getActivity(), true, false);
    }

    public final void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(
                getActivity(),
                getResources().getInteger(R.integer.catch_up_grid_column)
        ));
        // With no item animator, adapter.set swaps items without change animations.
        binding.recyclerView.setItemAnimator(null);
    }

    /**
     * Uses the activity as context for getTitle and getSubtitle, so the bar shows the
     * fragment_catchup_title string and no subtitle.
     */
    private void setupActionBar() {
        FragmentActivity activity = getActivity();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ToolbarHelper.setStyledTitle(activity, actionBar, getTitle(activity));
        ToolbarHelper.setSubtitle(activity, actionBar, getSubtitle(activity));
    }

    public static CatchupSubcomponent newInstance() {
        return new CatchupSubcomponent();
    }
}
