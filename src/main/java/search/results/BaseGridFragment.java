/*
 * Base for the search result tabs, each of which shows one kind of result in a grid inside a
 * toolbar layout. The view model is taken from the activity, so every tab reads the same search
 * result and user. When the view is created, subclasses first adjust the layout, then each user
 * update rebuilds the grid. The rebuild sets a grid layout and spacing, asks the subclass for a
 * fresh adapter, and then has it fill that adapter from the current search result. Subclasses must
 * set adapter in createAdapter and should call updateSpacing from bindItems.
 */
package search.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewUtils2;

import app.databinding.ActivityLinearToolbarBindingBase;

import app.helpers.ConfigManager;

import app.decoration.ItemSpacingDecoration;

import base.BaseFragment;
import base.BaseViewModel;

import search.SearchState;
import search.SearchViewModel;

import tv.cybedex.tucano.common.model.user.User;
import tv.clap.nc.R;

public abstract class BaseGridFragment<T extends RecyclerView.Adapter> extends BaseFragment<SearchViewModel, SearchState> {

    public RecyclerView.Adapter adapter = null;
    public ConfigManager channels;
    public ActivityLinearToolbarBindingBase binding;
    public SearchState state;
    public ItemSpacingDecoration itemDecoration = null;

    // Maps a search result tab index to the fragment that shows it
    public static BaseGridFragment createFragment(int offset) {
        // Tab indexes 0, 1, 2 and 4 have fragments; index 3 and any other value return null, so
        // callers must handle a missing tab.
        switch (offset) {

            case 0:
                return VodFragment.create();

            case 1:
                return CatchUpFragment.create();

            case 4:
                return OnNowFragment.create2();

            case 2:
                return EpgFragment.create();

        }

        return null;

    }
    
	@Override
	public View inflateView(LayoutInflater inflater, ViewGroup container) {
		binding = (ActivityLinearToolbarBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_catchup, container, false);
		ViewUtils2.setupToolbar(binding.toolbar);
		return binding.getRoot();
	}

	@Override
	public void initViewModel() {
		// Scoped to the activity rather than the fragment, so all tabs share one SearchViewModel
		// instance and its search result.
		viewModel = (SearchViewModel) new ViewModelProvider(getActivity()).get(getViewModelClass());
	}

    @Override
    public Class getViewModelClass() {
        return SearchViewModel.class;
    }

    /**
     * Runs on every user update, so each call replaces the spacing decoration and the adapter.
     */
    public final void setupGrid(User user) {
        int columnsLayout = getResources().getInteger(R.integer.movie_list_column_account);
        int marginLeftRight = (int) getResources().getDimension(R.dimen.movie_view_margin_left_right);
        int marginTopBottom = (int) getResources().getDimension(R.dimen.movie_view_margin_top_bottom);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.recyclerView.getContext(), columnsLayout));
        // Removes the decoration added by the previous update; without this each user update would
        // stack another spacing decoration on the list.
        if (itemDecoration != null)
            binding.recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new ItemSpacingDecoration(marginTopBottom, marginLeftRight, columnsLayout);
        binding.recyclerView.addItemDecoration(itemDecoration);

        // A new adapter is built on every call, so items from a previous user update are dropped
        // rather than merged.
        createAdapter();

        // If a subclass leaves adapter null, the grid keeps its layout and spacing but gets no
        // adapter and no items.
        if (adapter == null)
            return;

        binding.recyclerView.setAdapter(adapter);
        // bindItems runs after the adapter is attached, so the items it sets show at once.
        bindItems(user);
    }

    public void configureLayout() {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureLayout();
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with a
        // new view.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::setupGrid);
    }

    public ConfigManager getChannels() {
        return channels;
    }

    /**
     * Depends on setupGrid having created itemDecoration first; it is null until the first user
     * update.
     */
    public void updateSpacing(int itemsCound) {
        itemDecoration.setItemCount(itemsCound, (int) getResources().getDimension(R.dimen.movie_view_margin_top_bottom));
    }

    public abstract void createAdapter();

    public abstract void bindItems(User user);

    @Override
    public SearchState createFactory() {
        return null;
    }
}
