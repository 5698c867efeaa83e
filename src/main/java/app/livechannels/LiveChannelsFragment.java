/*
 * Shows live channels in a grid, with a collapsible list of filter rows for category, sort, search
 * and reset, all driven by a view model. onViewCreated builds the grid, subscribes to the view
 * model's live data, starts loading and then builds the filter rows; each loaded list refreshes
 * the grid and the category label. Tapping a channel opens a bottom sheet to play it or toggle it
 * as a favourite, and tapping a filter row opens a chooser whose result goes to the view model. A
 * local broadcast receiver, registered in onCreate and removed in onDestroy, reports a zero
 * playback position when a stream stops.
 */
package app.livechannels;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import base.BaseFragment;

import host.BottomActionHost;

import com.google.android.gms.cast.framework.CastButtonFactory;

import app.live.channels.LiveChannelsViewModel;
import app.live.channels.LiveChannelsViewModelFactory;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.RecyclerToolbarBinding;

import app.decoration.GridSpacingDecoration;

import app.helpers.ConfigManager;
import app.helpers.ToolbarHelper;

import contract.ActivityContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.live.ChannelParams;

import app.calnofen.LiveChannelGroups;

import navigation.NavigationItem;

import catchup.CatchupRequest;

import app.epg.detail.EpgDetailViewModelFactory;

import app.home.NavigationScreen;
import app.home.TitledScreen;

import tv.cybedex.tucano.common.model.live.LiveChannelFilter;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.feature.live.SubFiltersDialogFragment;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.cybedex.tucano.feature.live.livefiltercontent.LiveChannelsFilterContentItem;
import tv.cybedex.tucano.feature.live.search.LiveChannelsSearchDialogFragment;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.clap.nc.R;

import app.ErrorDialogHelper;
import app.SessionPrefs;
import app.ViewUtils2;

public class LiveChannelsFragment extends BaseFragment<LiveChannelsViewModel, LiveChannelsViewModelFactory> implements NavigationScreen, TitledScreen, LiveChannelsFilterContentItem.ItemClickListener {


    /**
     * channelsAdapter backs the channel grid (contentListView) and filtersAdapter backs the filter
     * rows (listView).
     */
    public FastItemAdapter channelsAdapter = new FastItemAdapter();
    public FastItemAdapter filtersAdapter = new FastItemAdapter();
    /**
     * Fixed-size list built by setupFilters: index 0 is the category row and index 1 the sort row,
     * which onChannelsLoaded and onSortSelected write by position.
     */
    public List<LiveChannelFilter> filters;
    public BottomSheetDialog optionsDialog;
    public ActivityContract activityCallback;
    public RecyclerToolbarBinding binding;
    /**
     * Flipped by toggleFilters; it starts false, so the first toggle animates the filter list
     * toward visible.
     */
    public boolean filtersVisible = false;
    public BottomActionHost navigationListener;
    public GridSpacingDecoration gridSpacing;
    public EpgDetailViewModelFactory viewModelFactory;

    /**
     * Listens on LocalBroadcastManager, so only broadcasts sent through that manager inside this
     * app reach it.
     */
    public final BroadcastReceiver streamStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("EXTRA_STOP_STREAM_EVENT".equals(intent.getAction())) {
                // A missing channel id comes back as -1, which the next check treats as "no
                // channel" and skips.
                long channelId = intent.getLongExtra("EXTRA_CURRENT_CHANNEL_ID", -1);
                // Reporting needs the injected player factory and a logged-in session; otherwise
                // the event is dropped.
                if (channelId != -1 && getLiveViewModel() != null && SessionPrefs.getInstance(getContext()).isLoggedIn()) {
                    getLiveViewModel().reportPlaybackPosition(0L, channelId);
                }
            }
        }

    };

    /**
     * Returns null until setViewModelFactory has run. Otherwise it returns the live player model
     * scoped to this fragment, the same instance on every call.
     */
    private livetv.player.LiveChannelsViewModel getLiveViewModel() {
        if (viewModelFactory == null) {
            return null;
        }
        return new ViewModelProvider(this, viewModelFactory).get(livetv.player.LiveChannelsViewModel.class);
    }

    /**
     * channelRequest emits string resource ids, which are shown as short toasts.
     */
    private void showToast(Integer stringId) {
        Toast.makeText(getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The emitted value is not read; every emission opens the login screen.
     */
    private void handleLoginRequest(Boolean ignored) {
        LoginActivity.start(requireActivity(), true, false);
    }

    public static LiveChannelsFragment newInstance() {
        return new LiveChannelsFragment();
    }

    @Override
    public Class getViewModelClass() {
        return LiveChannelsViewModel.class;
    }

    @Override
    public NavigationItem getNavigationItem() {
        return NavigationItem.LIVE;
    }

    /**
     * Hands back the injected factory field, so it is null unless setViewModel has run.
     */
    @Override
    public LiveChannelsViewModelFactory createViewModel() {
        return viewModel;
    }

    private void observeViewModel() {
        // The cast requires the emitted list to be an ArrayList; any other List type throws
        // ClassCastException. These observers receive values only once the view lifecycle is
        // started, so filters and gridSpacing are already set by the time onChannelsLoaded runs,
        // even though setupFilters comes after this call.
        baseViewModel.contentItems.observe(getViewLifecycleOwner(), filteredLiveChannelsList -> onChannelsLoaded((ArrayList) filteredLiveChannelsList));
        baseViewModel.channelRequest.observe(getViewLifecycleOwner(), this::showToast);
        baseViewModel.loginRequest.observe(getViewLifecycleOwner(), this::handleLoginRequest);
        baseViewModel.playbackRequest.observe(getViewLifecycleOwner(), this::openDetails);
        // The method reference captures activityCallback now, so onAttach must already have set it
        // or this line throws.
        baseViewModel.getLoading().observe(getViewLifecycleOwner(), activityCallback::setProgressVisible);
        baseViewModel.selectedItem.observe(getViewLifecycleOwner(), this::onChannelClicked);
        baseViewModel.subFilterLiveData.observe(getViewLifecycleOwner(), this::onCategorySelected);
        baseViewModel.comparatorLiveData.observe(getViewLifecycleOwner(), this::onSortSelected);
        baseViewModel.navigationRequest.observe(getViewLifecycleOwner(), this::openOffers);
        baseViewModel.lockRequest.observe(getViewLifecycleOwner(), this::onLockRequested);
    }

    /**
     * Uses a grid whose column count comes from a resource, and one margin dimension for every
     * spacing argument of the decoration.
     */
    private void setupGrid() {
        int columnCount = getResources().getInteger(R.integer.favorite_grid_column_amount);
        binding.contentListView.setLayoutManager(new GridLayoutManager(requireActivity(), columnCount));
        int spacing = (int) getResources().getDimension(R.dimen.live_channel_margin_grid);
        gridSpacing = new GridSpacingDecoration(spacing, spacing, spacing, columnCount);
        binding.contentListView.addItemDecoration(gridSpacing);
        binding.contentListView.setAdapter(channelsAdapter);
        // With no item animator, replacing the adapter's whole list does not run RecyclerView's
        // add, remove or change animations.
        binding.contentListView.setItemAnimator(null);
    }

    private void setupFilters() {
        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The category and sort rows start with the view model's current values; the search and
        // reset rows carry no value.
        LiveChannelFilter chanByCat = new LiveChannelFilter(getString(R.string.categories), baseViewModel.getSelectedFilter().getValue(), LiveChannelFilter.FilterType.CATEGORY);
        LiveChannelFilter sortBy = new LiveChannelFilter(getString(R.string.sortby), baseViewModel.getComparator2().getValue(), LiveChannelFilter.FilterType.SORT);
        LiveChannelFilter search = new LiveChannelFilter(getString(R.string.channels), LiveChannelFilter.FilterType.SEARCH);
        LiveChannelFilter reset = new LiveChannelFilter(getString(R.string.reset), LiveChannelFilter.FilterType.RESET);
        // The order here fixes the indexes used elsewhere: changing it would make the label writes
        // update the wrong rows.
        filters = Arrays.asList(chanByCat, sortBy, search, reset);
        binding.listView.setAdapter(filtersAdapter);
        submitFilters(filters);
    }

    /**
     * Builds a new row item for each filter, with this fragment as click listener, and replaces
     * the adapter's content, so changed values are redrawn.
     */
    private void submitFilters(List<LiveChannelFilter> filters) {
        List<LiveChannelsFilterContentItem> viewTypes = new ArrayList<>();
        for (LiveChannelFilter filter : filters) {
            viewTypes.add(new LiveChannelsFilterContentItem().setFilter(filter).setListener(this));
        }
        filtersAdapter.set(viewTypes);
    }

    /**
     * Updates the grid's item count, rebuilds the category label from the selected group and the
     * list size, then shows the list; with 12 channels the label is built from the selected group
     * and 12.
     */
    public final void onChannelsLoaded(ArrayList channelAdasters) {
        int channelAdaptersSize = channelAdasters != null ? channelAdasters.size() : 0;
        gridSpacing.setItemCount(channelAdaptersSize, (int) getResources().getDimension(R.dimen.live_channel_margin_grid));
        String formattedGenres = LiveChannelGroups.formatFilterLabel(requireActivity(), baseViewModel.getSelectedFilter(), channelAdasters.size());
        // The category label is written into the filter object, and the rows are resubmitted so
        // the new label is redrawn.
        filters.get(0).setValue(formattedGenres);
        submitFilters(filters);
        channelsAdapter.set(channelAdasters);
    }

    /**
     * Reached from the playbackRequest observer, which both onPlayClicked (via requestPlayback)
     * and a search choice feed.
     */
    public final void openDetails(ChannelParams parameters) {
        LiveDetailsActivity.launch(requireActivity(), parameters);
    }

    /**
     * The host is told before the sheet appears; onOptionsDismissed sends the matching
     * onOptionsHidden.
     */
    public final void onChannelClicked(LiveChannelsContentItem channel) {
        navigationListener.onOptionsShown();
        showOptionsSheet(channel);
    }

    /**
     * The chosen value is not written here; onChannelsLoaded sets the category label once the
     * refreshed list arrives.
     */
    public final void onCategorySelected(SubFilter filter) {
        submitFilters(filters);
        baseViewModel.refresh();
    }

    /**
     * The sort row takes the chosen label directly, then the list is reloaded in the new order.
     */
    public final void onSortSelected(SubFilter filter) {
        filters.get(1).setValue(filter.getValue());
        submitFilters(filters);
        baseViewModel.refresh();
    }

    /**
     * A suspended account can't open a locked channel's offers; it is told so instead.
     */
    public final void onLockRequested(Boolean locked) {
        ErrorDialogHelper.instance.createSuspendedDialog((AppCompatActivity) requireActivity()).show();
    }

    public final void openOffers(CatchupRequest pair) {
        // The pair's second element goes first and its first element second in the call to the
        // offers screen.
        OffersActivity.Companion.start(requireActivity(), pair.getSecond(), pair.getFirst());
    }

    /**
     * Builds the playback request from the channel's id, morality level and free-to-air flag, then
     * closes the sheet if one exists.
     */
    public final void onPlayClicked(LiveChannelsContentItem channel, View v) {
        baseViewModel.requestPlayback(new ChannelParams(channel.getChannel().getChannelId(), channel.getChannel().getChannelItem().getMoralityLevel(), channel.getChannel().getChannelItem().isFta()));
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    public final void onOptionsDismissed(DialogInterface d) {
        navigationListener.onOptionsHidden();
    }

    public final void onFavoriteClicked(LiveChannelsContentItem channel, View v) {
        baseViewModel.toggleFavourite(channel.getChannel());
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    /**
     * The filter panel is toggled before any dialog opens, so a tap on a row while the panel is
     * shown also hides it.
     */
    @Override
    public void onClick2(LiveChannelsFilterContentItem item) {
        toggleFilters();
        DialogFragment fragment = null;
        switch (item.getFilter().getType()) {
            case CATEGORY:
                // The category chooser gets the current selection and the available groups; the
                // chosen key becomes the group filter.
                fragment = SubFiltersDialogFragment.newInstance(getString(R.string.categories), baseViewModel.getSelectedFilter(), baseViewModel.getGroups(), new SubFiltersDialogFragment.SubFiltersListener() {
                    @Override
                    public void onFilterChosen(SubFilter filter) {
                        baseViewModel.setGroupFilter(filter.getKey());
                    }

                    @Override
                    public void onDismissed() {

                    }

                });
                break;
            case SORT:
                // The sort chooser gets the current order and the sort options; the chosen key
                // becomes the sort order.
                fragment = SubFiltersDialogFragment.newInstance(getString(R.string.sortby), baseViewModel.getComparator2(), baseViewModel.getSortOptions(), new SubFiltersDialogFragment.SubFiltersListener() {
                    @Override
                    public void onFilterChosen(SubFilter filter) {
                        baseViewModel.setSortOrder(filter.getKey());
                    }

                    @Override
                    public void onDismissed() {

                    }

                });
                break;
            case SEARCH:
                fragment = LiveChannelsSearchDialogFragment.newInstance(baseViewModel.getChannels(), new LiveChannelsSearchDialogFragment.SearchListener() {
                    @Override
                    public void onChannelChosen(EpgChannel filter) {
                        // Sets playbackRequest directly rather than calling requestPlayback, so
                        // the openDetails observer launches details with the searched channel's
                        // parameters.
                        baseViewModel.playbackRequest.setValue(new ChannelParams(filter.getChannelItem().getIdChannel(), filter.getChannelItem().getMoralityLevel(), filter.getChannelItem().isFta()));
                    }

                    @Override
                    public void onDismissed() {

                    }

                });
                break;
            case RESET:
                // Reset opens no dialog, so fragment stays null and nothing is shown below.
                baseViewModel.resetFilters();
                break;
        }
        if (fragment != null) {
            // Every dialog is added to the parent fragment manager under the same "dialog" tag.
            fragment.show(getParentFragmentManager().beginTransaction(), "dialog");
        }
    }

    /**
     * Each call creates a new sheet and replaces optionsDialog, so play and favourite only dismiss
     * the most recent one.
     */
    public final void showOptionsSheet(LiveChannelsContentItem channel) {
        View menu = getLayoutInflater().inflate(R.layout.view_live_channel_options, null);
        optionsDialog = new BottomSheetDialog(requireActivity());
        optionsDialog.setContentView(menu);
        optionsDialog.show();
        optionsDialog.setOnDismissListener(this::onOptionsDismissed);
        View.OnClickListener favoriteListener = v -> onFavoriteClicked(channel, v);
        View.OnClickListener playClickListener = v -> onPlayClicked(channel, v);
        // The label and icon reflect the current favourite state: a favourite shows the remove
        // text and remove icon, otherwise the add pair.
        View title = menu.findViewById(R.id.favourite_title);
        ((TextView) title).setText(getString(channel.isFavourite() ?
            R.string.remove_from_favorite : R.string.add_to_favorite));
        // The title and the icon share one listener, and so do the play title and play icon, so
        // either view in a pair triggers the same action.
        title.setOnClickListener(favoriteListener);
        View icon = menu.findViewById(R.id.favourite_image);
        ((ImageView) icon).setImageDrawable(ResourcesCompat.getDrawable(getResources(), channel.isFavourite() ?
            R.mipmap.epg_remove_favorites : R.mipmap.epg_add_favorites, null));
        icon.setOnClickListener(favoriteListener);
        View iconPlay = menu.findViewById(R.id.play_image);
        iconPlay.setOnClickListener(playClickListener);
        View titlePlay = menu.findViewById(R.id.play_title);
        titlePlay.setOnClickListener(playClickListener);
    }

    /**
     * Animates the list toward the opposite of the stored state, then flips the flag; it always
     * returns true.
     */
    public final boolean toggleFilters() {
        ViewUtils2.animateVisibility(binding.listView, !filtersVisible, 4);
        filtersVisible = !filtersVisible;
        return true;
    }

    /**
     * getSubtitle returns null, so the toolbar gets no subtitle text from this screen.
     */
    public final void setupActionBar() {
        FragmentActivity activity = getActivity();
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        ToolbarHelper.setStyledTitle(activity, actionBar, getTitle(requireContext()));
        ToolbarHelper.setSubtitle(activity, actionBar, getSubtitle(requireContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_channels_list, container, false);
        ToolbarHelper.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbar, true);
        setupActionBar();
        // Without this the menu callbacks below would not be called for this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.fragment_live_title);
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    /**
     * The host activity must implement both ActivityContract and BottomActionHost, or these casts
     * throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityCallback = (ActivityContract) context;
        navigationListener = (BottomActionHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and not in onStart, so stop events are still handled while the
        // fragment is stopped or its view is recreated.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(streamStopReceiver, new IntentFilter("EXTRA_STOP_STREAM_EVENT"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Assumes the menu already holds menu_filter; findItem would return null and this line
        // would throw otherwise.
        menu.findItem(R.id.menu_filter).setVisible(true);
        // The cast button appears only when a config exists, its live player allows Google Cast
        // and the user is logged in.
        if (presenter.getActiveConfig() != null && presenter.getActiveConfig().getLivePlayer().getShowGoogleCast() && SessionPrefs.getInstance(getContext()).isLoggedIn()) {
            CastButtonFactory.setUpMediaRouteButton(requireActivity(), menu, R.id.chromecast_menu_item);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while requireActivity still returns the host.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(streamStopReceiver);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityCallback = null;
        navigationListener = null;
    }

    /**
     * The filter item toggles the panel, but the result still comes from the superclass, so the
     * click is not marked handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            toggleFilters();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running filter-list animation so it does not continue while the fragment is
        // paused.
        ViewUtils2.cancelAnimation(binding.listView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Channels are reloaded on every resume, not only on first creation.
        baseViewModel.loadChannels(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with clearSubscriptions in onStop, so user observation runs only while the
        // fragment is started.
        baseViewModel.observeUser();
    }

    @Override
    public void onStop() {
        baseViewModel.clearSubscriptions();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid and its decoration must exist before loaded lists reach onChannelsLoaded.
        setupGrid();
        observeViewModel();
        baseViewModel.load();
        setupFilters();
    }

    // injected dependencies
    public ConfigManager presenter;
    /**
     * Returned by createViewModel; set through LiveChannelsFragmentInjector.setViewModel.
     */
    public LiveChannelsViewModelFactory viewModel;
}
