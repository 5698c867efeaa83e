/*
 * Shows a grid of avatars loaded by the profile view model and marks the selected one.
 * onCreateContentView inflates the layout and sets up a grid RecyclerView with an empty adapter.
 * onViewCreated then subscribes to the view model's profile list and selected avatar before asking
 * it to load, so results reach showAvatars and updateAvatar. Clicks on avatar cells go to the view
 * model itself, cast to the cell click listener, and the new selection comes back through the
 * selected-avatar stream.
 */
package ui.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ListUtils;
import app.databinding.RecyclerBinding;

import base.BaseFragment;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Avatar;
import tv.cybedex.tucano.feature.faq.adapter.AvatarGridItem;
import tv.clap.nc.R;

public class AvatarPickerFragment extends BaseFragment<ProfileViewModel, ProfileViewModelFactory>{
	public FastItemAdapter adapter;
    public RecyclerBinding binding;

	public static Fragment newInstance() {
		return new AvatarPickerFragment();
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept in a field because setupRecyclerView and the observers read its
        // views, so it must be assigned before setupRecyclerView runs.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_avatar, container, false);
        setupRecyclerView();

        return this.binding.getRoot();
	}
	
	private void setupRecyclerView() {
		RecyclerView rv = this.binding.recyclerView;

		// The column count comes from an integer resource, so it can differ between device
		// configurations.
		rv.setLayoutManager(new GridLayoutManager(rv.getContext(), getResources().getInteger(R.integer.catch_up_grid_column)));
		// The adapter is created here, before onViewCreated registers the observers that call
		// showAvatars and updateAvatar on it.
		adapter = new FastItemAdapter();
        this.binding.recyclerView.setAdapter(adapter);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The observers are registered before the load is requested, so the loaded list is handled
		// by showAvatars.
		observeViewModel();
		viewModel.loadAllProfiles(getActivity());
	}

	private void observeViewModel() {

		// Both observers are bound to the view lifecycle, so they stop delivering once the
		// fragment's view is destroyed.
		viewModel.getAllProfiles().observe(getViewLifecycleOwner(), avatars -> showAvatars(avatars));
        viewModel.getSelectedAvatar().observe(getViewLifecycleOwner(), avatar -> updateAvatar(avatar));
	}

    private void updateAvatar(Avatar avatar) {
        List<IItem> items = adapter.getAdapterItems();

        // A selection that arrives while the grid is still empty is dropped; it is not applied
        // later when the list fills in.
        if (avatar == null || ListUtils.isNullOrEmpty(items))
            return;

        // The cast holds because showAvatars fills the adapter only with AvatarGridItem cells.
        for (IItem item : items)
            ((AvatarGridItem) item).updateSelection(avatar);

        // A full refresh rebinds every cell, so both the old and the new selection redraw.
        adapter.notifyAdapterDataSetChanged();
    }

    @Override
	public Class getViewModelClass() {
		return ProfileViewModel.class;
	}

    public final void showAvatars(List<Avatar> avatars) {
        Logger.d(String.valueOf(avatars));

        // A null or empty list leaves whatever the grid already shows.
        if (ListUtils.isNullOrEmpty(avatars))
            return;

        List<IItem> items = new ArrayList<>();

        for (Avatar avatar : avatars) {
            AvatarGridItem item = new AvatarGridItem(avatar);
            // The view model must implement AvatarGridItem.OnAvatarClickListener, otherwise this
            // cast throws ClassCastException.
            item.setClickListener((AvatarGridItem.OnAvatarClickListener) viewModel);
            items.add(item);
        }

        // set replaces every item in the adapter, so each emission rebuilds the whole grid.
        adapter.set(items);
    }

    @Override
    public ProfileViewModelFactory getViewModel() {
        return null;
    }
}
