/*
 * Shows a program guide: a horizontal list of channel cards, each holding the programs that air at
 * the selected time, with day tabs above it and a floating action menu for category, sort, search,
 * day and hour. LiveTvViewModel is the single source: the LiveData observed in observeViewModel
 * drive tab creation, list rebuilds, fab labels, record dialogs and screen launches. User actions
 * from fab clicks, tab selection, the channel options sheet and card callbacks go back into the
 * view model. Time jumps go through scrollToTime and scrollToCurrentTime, which store pendingTime
 * and post delayed messages to EpgHandler. Each handler step runs only while the view binding
 * exists, which is from onCreateView to onDestroyView.
 */
package app.epg;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.DurationFormatter;
import app.ViewUtils2;
import app.databinding.EpgBindingBase;
import app.helpers.ToolbarHelper;
import app.home.NavigationScreen;
import app.home.TitledScreen;
import app.epg.detail.RecordDialogs;
import app.epg2.EpgDataSource;
import app.epg2.EpgListener;
import app.live.ChannelParams;
import app.calnofen.LiveChannelGroups;
import app.calnofen.LiveFlags;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import com.mikepenz.fastadapter.IItem;
import decoration.SpacingItemDecoration;

import navigation.NavigationItem;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import contract.ActivityContract;

import librarytabs.LibraryFragTag;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.epgmodel.ChannelEntry;
import app.epgmodel.ChannelItemView;

import livetv.viewmodel.LiveTvViewModel;
import livetv.viewmodel.LiveTvViewModelFactory;

import base.BaseFragment;

import epg.support.ParcelableKey;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.Pair;

import player.model.ItemDetail;

import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.live.LiveChannelsComparator;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.feature.live.SubFiltersDialogFragment;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.epg.EPGChannelItem;
import tv.cybedex.tucano.feature.live.epg.dialog.ChooseDaytimeDialogFragment;
import tv.cybedex.tucano.feature.live.epg.dialog.ChooseHourtimeDialogFragment;
import tv.cybedex.tucano.feature.live.epg.tabs.EPGTabItem;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsActivity;
import tv.cybedex.tucano.feature.live.search.LiveChannelsSearchDialogFragment;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;
import tv.clap.nc.R;

import javax.inject.Inject;

public class LiveEpgFragment extends BaseFragment<LiveTvViewModel, LiveTvViewModelFactory>
        implements TitledScreen, NavigationScreen, EpgListener, View.OnClickListener, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener, TabLayout.OnTabSelectedListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so anything that runs later, such as
     * handler messages, must check it first.
     */
    public EpgBindingBase binding;
    /**
     * Injected factory, handed to the base class through getViewModelFactory.
     */
    @Inject
    public LiveTvViewModelFactory viewModel;
    /**
     * Host activity, cast in onAttach. It receives the loading state from the view model.
     */
    public ActivityContract listener;
    /**
     * Holds only the most recently opened channel options sheet. The sheet actions dismiss this
     * one.
     */
    public BottomSheetDialog optionsDialog;
    /**
     * Created with the fragment rather than the view, so it outlives view recreation and is
     * attached again in setupRecyclerView.
     */
    public FastItemAdapter adapter = new FastItemAdapter();

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new EpgHandler(this);

    /**
     * Last HHmm target (for example 1405 for 14:05). It starts at -1, and every scroll stores its
     * target here. After the first scroll, later list rebuilds reapply that time instead of
     * jumping to now.
     */
    public int pendingTime = -1;
    /**
     * Index of the day tab picked by addTabs. Message 4 scrolls the tab strip back to it.
     */
    public int selectedTab = 0;

    @Override
    public Class<LiveTvViewModel> getViewModelClass() {
        return LiveTvViewModel.class;
    }

    @Override
    public LiveTvViewModelFactory getViewModelFactory() {
        return viewModel;
    }

    public static LiveEpgFragment newInstance() {
        return new LiveEpgFragment();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.navigation_program_guide);
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public NavigationItem getNavigationItem() {
        return NavigationItem.EPG;
    }

    @Override
    public void onMenuExpanded() {
        ViewUtils2.hide(binding.fabTwin);
        ViewUtils2.show(binding.fabMask);
    }

    @Override
    public void onMenuCollapsed() {
        ViewUtils2.hide(binding.fabMask);
        ViewUtils2.show(binding.fabTwin);
    }

    private void setupToolbar() {
        FragmentActivity context = requireActivity();
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        ToolbarHelper.setStyledTitle(context, actionBar, getTitle(context));
        ToolbarHelper.setSubtitle(context, actionBar, getSubtitle(context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated through data binding, and the toolbar is set up from the bound
        // view before the root is returned.
        binding = (EpgBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_epg, container, false);
        ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), binding.toolbar, true);
        setupToolbar();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the tab listener before the binding is dropped, so later tab events cannot reach
        // a fragment without views.
        binding.tabLayout.removeOnTabSelectedListener(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter are wired before any observer can deliver channels. initSort runs
        // last, after every observer is registered.
        setupRecyclerView();
        observeViewModel();
        setupClickListeners();
        styleFabLabels();
        baseViewModel.initSort();
    }

    @Override
    public void onStop() {
        // Asks the view model to refresh live TV each time the fragment stops, before the base
        // class handles onStop.
        baseViewModel.refreshLiveTv();
        super.onStop();
    }

    private void setupClickListeners() {
        binding.fabFirst.setOnClickListener(this);
        binding.fabSecond.setOnClickListener(this);
        binding.fabThird.setOnClickListener(this);
        binding.fabSixth.setOnClickListener(this);
        binding.fabFifth.setOnClickListener(this);
        binding.fabFourth.setOnClickListener(this);
        binding.fabTwin.setOnClickListener(this);
        binding.fabMask.setOnClickListener(this);
        // Tab selection is forwarded to the view model through onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.fabMenu.setOnFloatingActionsMenuUpdateListener(this);
    }

    public final void styleFabLabels() {
        styleFabLabel(binding.fabFirst);
        styleFabLabel(binding.fabSecond);
        styleFabLabel(binding.fabThird);
        styleFabLabel(binding.fabSixth);
        styleFabLabel(binding.fabFifth);
        styleFabLabel(binding.fabFourth);
    }


    public final void setupRecyclerView() {
        RecyclerView recyclerView = binding.epgList;
        // Channel cards scroll horizontally, with a 4dp spacing decoration between them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.dp_4)));
        recyclerView.setAdapter(adapter);
    }

    private void observeViewModel() {
        // These observers follow the view lifecycle, so they detach on onDestroyView and are
        // registered again by the next onViewCreated.
        baseViewModel.timeLiveData.observe(getViewLifecycleOwner(), time -> showMessage(time));
        baseViewModel.epgState.observe(getViewLifecycleOwner(), programItem ->  showDeleteRecordingDialog((Pair) programItem));
        baseViewModel.favouriteChannelsState.observe(getViewLifecycleOwner(), dialog -> showRecordingConfirmDialog((Pair) dialog));
        baseViewModel.recordState.observe(getViewLifecycleOwner(), programs -> showDeleteActionDialog((Pair) programs));
        baseViewModel.channelListLiveData.observe(getViewLifecycleOwner(), channel -> loadEpgChannels(channel));
        baseViewModel.tabsLiveData.observe(getViewLifecycleOwner(), tabs -> addTabs((List) tabs));
        // These four use the fragment itself as owner, so they stay registered across view
        // recreation and only stop when the fragment is destroyed.
        baseViewModel.scheduleRequests.observe(this,(it) -> openLiveDetails(it));
        baseViewModel.catchUpRequests.observe(this,(it) -> openVodDetails(it));
        baseViewModel.loginRequired.observe(this,(it) -> openLoginIfNeeded(it));
        baseViewModel.playbackRequests.observe(this,(it) -> openChannelsActivity(it));
        // Loading state is passed straight to the host activity's progress indicator.
        baseViewModel.getLoading().observe(getViewLifecycleOwner(), listener::setProgressVisible);
        baseViewModel.getEpgPositionLiveData().observe(getViewLifecycleOwner(), position -> setHourInAdapter(position));
        baseViewModel.getSelectedTabLiveData().observe(getViewLifecycleOwner(), dif -> setTimeFilter(dif));
        baseViewModel.getFilterLiveData().observe(getViewLifecycleOwner(), filter -> onFilterChanged(filter));
        baseViewModel.getComparatorLiveData().observe(getViewLifecycleOwner(), comparator -> updateSortLabel(comparator));
        baseViewModel.getSelectedChannelLiveData().observe(getViewLifecycleOwner(), channel -> updateCurrentChannelLabel(channel));
    }

    /**
     * Kotlin callbacks expect a Unit result. These Java methods return null, which the Kotlin side
     * accepts as Unit.
     */
    public Unit ignoreAction() {
        return null;
    }

    public Unit openRecordsScreen() {
        if (getActivity() != null) {
            // The intent is sent as a local broadcast, not started. Receivers registered for
            // ACTION_SELECT_NAVIGATION_ITEM get the extras naming the library screen and its
            // records tab.
            Intent intentOpenInfo = new Intent(getActivity(), MainActivity.class);
            intentOpenInfo.putExtra("BUNDLE_FRAG_TAG", LibraryFragTag.RECORDS.getTag());
            intentOpenInfo.putExtra("EXTRA_SELECTED_VIEW", NavigationItem.LIBRARY).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentOpenInfo.setAction("ACTION_SELECT_NAVIGATION_ITEM");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentOpenInfo);
        }
        return null;
    }

    public Unit deleteRecording(long id) {
        // Passes the recording id together with the string resource for the notification shown
        // after deletion.
        baseViewModel.onProgramsLoaded(id,R.string.notification_deleted_recod);
        return null;
    }

    public Unit cancelRecording(long id) {
        baseViewModel.reloadPrograms(id,R.string.notification_cancled_recod);
        return null;
    }

    public Unit onDialogCancel() {
        return null;
    }

    /**
     * The Pair payload carries the recording id in d(). In the confirm variant, c() holds an
     * integer that is passed along to the dialog.
     */
    public final void showDeleteRecordingDialog(Pair id) {
        // Skipped when the fragment is detached, because the helper needs an activity to show the
        // dialog.
        if (getActivity() != null) {
            RecordDialogs.RecordDialogHelper.showRecordCompletedOptions(getActivity(), LiveEpgFragment.this::ignoreAction, () -> deleteRecording((Long) id.getSecond()), LiveEpgFragment.this::openRecordsScreen, null,true,false,R.string.popup_message_delete_record);
        }
    }

    public final void showDeleteActionDialog(Pair id) {
        if (getActivity() != null) {
            RecordDialogs.RecordDialogHelper.showRecordErrorOptions(getActivity(), LiveEpgFragment.this::onDialogCancel, () -> deleteRecording((Long) id.getSecond()), LiveEpgFragment.this::openRecordsScreen,true);
        }
    }

    public final void showRecordingConfirmDialog(Pair id) {
        if (getActivity() != null) {
            // Unboxes the first Pair value as Integer and the second as Long. A payload of other
            // types fails with ClassCastException.
            RecordDialogs.RecordDialogHelper.showRecordInProgressOptions(getActivity(), (Integer) id.getFirst(), () -> cancelRecording((Long) id.getSecond()), LiveEpgFragment.this::openRecordsScreen);
        }
    }

    public final void loadEpgChannels(EpgDataSource channel) {
        // Tabs and the fab menu become visible once channel data arrives. The twin fab is shown
        // only while the menu is collapsed, matching onMenuCollapsed.
        ViewUtils2.show(binding.tabLayout);
        ViewUtils2.show(binding.fabMenu);
        ViewUtils2.setVisible(binding.fabTwin, !binding.fabMenu.isExpanded());
        List<IItem> items = new ArrayList<>();
        Date selectedDate = baseViewModel.getSelectedDate();
        // The same subfilter index from the current user is applied to every card.
        int subFilter = ISPHelper.Companion.getLandscapePlaceHolder(baseViewModel.getCurrentUser());
        // A null source yields zero cards: the adapter is emptied and the category label shows a
        // count of 0.
        int count = channel != null ? channel.getCount() : 0;
        for (int i = 0; i < count; i++) {
            List<ChannelItemView> epg = filterProgramsAt(selectedDate, channel.getChannelsForDay(i));
            // The channel id must parse as a long, or this throws NumberFormatException. Favourite
            // state is read once here, at build time.
            boolean isFavourite = baseViewModel.getFavouriteChannelIds().contains(Long.parseLong(channel.getEvent(i).getId()));
            EPGChannelItem item = new EPGChannelItem(channel.getEvent(i), i, epg, isFavourite);
            item.setSelectedIndex(subFilter);
            item.setCallback(this);
            items.add(item);
        }
        // The category label is updated before the adapter is filled, using the number of cards
        // just built.
        updateCategoryLabel(baseViewModel.getSubFilter(), items.size());
        adapter.set(items);
        // With no earlier scroll the guide jumps to now. Otherwise it reapplies the stored time,
        // so a rebuild does not lose the user's chosen hour.
        if (pendingTime == -1) {
            scrollToCurrentTime();
        } else {
            scrollToTime(pendingTime);
        }
    }

    /**
     * Returns the programs whose adjusted start and end enclose the selected instant, with both
     * ends inclusive. For example, a 10:00–11:00 program is kept for a selection of 10:30 and also
     * for exactly 11:00. A null list gives an empty result. A null date throws.
     */
    public static List<ChannelItemView> filterProgramsAt(Date selectedDate, List<ChannelItemView> channelsForDay) {
        List<ChannelItemView> filteredPrograms = new ArrayList<>();
        long selectedTimestamp = selectedDate.getTime();
        for (int i = 0; channelsForDay != null && i < channelsForDay.size(); i++) {
            ChannelItemView program = channelsForDay.get(i);
            Date s1 = new Date(program.getStartTime());
            Date e1 = new Date(program.getEndTime());
            // Both bounds pass through the same adjust call with the same arguments before they
            // are compared.
            Date fixedS1 = DurationFormatter.INSTANCE.adjust(s1,10,11,12,13,14);
            Date fixedE1 = DurationFormatter.INSTANCE.adjust(e1,10,11,12,13,14);
            if (selectedTimestamp <= fixedE1.getTime() && selectedTimestamp >= fixedS1.getTime()) {
                filteredPrograms.add(program);
            }
        }
        return filteredPrograms;
    }

    public final void addTabs(List items) {
        for (IItem item : (List<IItem>) items) {
            // Tabs are appended to whatever the layout already holds, without being selected, so
            // adding them does not call onTabSelected for each one.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText((( EPGTabItem) item).getDayTitle(getActivity())), false);
        }
        // Picks the middle tab. For example, 7 tabs give index 3 and 4 tabs give index 2. With no
        // tabs, getTabAt returns null and nothing is selected or posted.
        selectedTab = (items.size() / 2);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedTab);

        if(tab!=null) {
            // Selecting the tab fires onTabSelected, which reports the position to the view model.
            // The delayed message then scrolls the strip to that tab after a second.
            tab.select();
            Message message = new Message();
            message.what = 4;
            message.obj = selectedTab;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    public final void openLoginIfNeeded(Boolean launchAfterLogin) {
        if (getActivity() != null) {
            LoginActivity.start(getActivity(), true, false);
        }
    }

    public final void openChannelsActivity(ParcelableKey id) {
        if (getActivity() != null) {
            EpgChannelsActivity.start(getActivity(), id);
        }
    }

    public final void openVodDetails(ItemDetail item) {
        if (getActivity() != null) {
            VodDetailsActivity.Companion.start(getActivity(), item);
        }
    }

    public final void openLiveDetails(ChannelParams item) {
        if (getActivity() != null) {
            LiveDetailsActivity.launch(getActivity(), item);
        }
    }

    @Override
    public void onEventClicked(int id, ChannelEntry channelEntry) {
        // A tapped event is passed with false, while the options sheet's play action passes true
        // to the same call.
        baseViewModel.scheduleRecording(channelEntry, false);
    }

    @Override
    public void onChannelSelected(EPGChannelItem item) {
        showChannelOptions(item);
    }

    @Override
    public void onProgramUpdated(int id, ChannelEntry channelEntry, int b, ChannelItemView channel) {
        baseViewModel.scheduleProgram(channelEntry, channel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ActivityContract, or this cast throws ClassCastException on
        // attach.
        listener = (ActivityContract) context;
    }

    /**
     * Intentionally empty: time range changes need no handling here.
     */
    @Override
    public void onTimeRangeChanged(long startTime, long endTime) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every menu action except reset collapses the fab menu before acting. Reset only clears
        // the filters in the view model and leaves the menu open.
        switch (id) {
            case R.id.fragment_epg_fab_twin:
            binding.fabMenu.expand();
                break;
        case R.id.fragment_epg_mask:
            binding.fabMenu.collapse();
                break;
        case R.id.fab_action_daytime:
            binding.fabMenu.collapse();
            showDaytimeDialog();
                break;
        case R.id.fab_action_hour:
            binding.fabMenu.collapse();
            showHourtimeDialog();
                break;
        case R.id.fab_action_category:
            binding.fabMenu.collapse();
            showCategoryDialog();
                break;
        case R.id.fab_action_reset:
            baseViewModel.resetFilters();
                break;
        case R.id.fab_action_search:
            binding.fabMenu.collapse();
            showSearchDialog();
                break;
        case R.id.fab_action_sort_by:
            binding.fabMenu.collapse();
            showSortDialog();
                break;

    }

}

    public final void updateSortLabel(LiveChannelsComparator sortBy) {
        // The fab label TextView is read from the button's tag under R.id.fab_label.
        TextView textView = (TextView) binding.fabSixth.getTag(R.id.fab_label);
        Resources resources = getResources();
        SpannableString stringValue = new SpannableString(sortBy.getValue() + "  " + getString(R.string.sortby));
        // Only the value part is coloured. For a value "Name" the label reads "Name  " plus the
        // sort-by text, and characters 0 to 4 get the primary colour.
        stringValue.setSpan(new ForegroundColorSpan(resources.getColor(R.color.primary_3_color)), 0, sortBy.getValue().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(stringValue);
        baseViewModel.updateSelectedFilter();
    }

    public final void updateCurrentChannelLabel(ChannelEntry selectedChannel) {
        TextView textView = (TextView) binding.fabFifth.getTag(R.id.fab_label);
        // The whole chain from entry to channel to channel item must be non-null. Otherwise the
        // label falls back to the plain channels text and updateSelectedFilter is not called.
        if(selectedChannel!= null && selectedChannel.getChannel() != null && selectedChannel.getChannel().getChannelItem() != null) {
            Resources resources = getResources();
            SpannableString stringValue = new SpannableString(selectedChannel.getChannel().getChannelItem().getName() + "  " + getString(R.string.channels));
            stringValue.setSpan(new ForegroundColorSpan(resources.getColor(R.color.primary_3_color)), 0, selectedChannel.getChannel().getChannelItem().getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(stringValue);
            baseViewModel.updateSelectedFilter();
        } else {
            textView.setText(getString(R.string.channels));
        }
    }

    public final void updateCategoryLabel(SubFilter selectedCategory, int channelsCount) {
        TextView textView = (TextView) binding.fabFirst.getTag(R.id.fab_label);
        Resources resources = getResources();
        SpannableString stringValue = new SpannableString(LiveChannelGroups.formatFilterLabel(getActivity(), selectedCategory, channelsCount) + "  " + getString(R.string.categories));
        // The label is formatted twice. The span length comes from the second call, so both calls
        // must return the same text for the colour to cover exactly the label part.
        stringValue.setSpan(new ForegroundColorSpan(resources.getColor(R.color.primary_3_color)), 0, LiveChannelGroups.formatFilterLabel(getActivity(), selectedCategory,
                channelsCount).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(stringValue);
    }

    public final void onFilterChanged(SubFilter filter) {
        baseViewModel.updateSelectedFilter();
    }

    /**
     * The sheet actions dismiss the options sheet that showChannelOptions opened last, once the
     * view model has been told.
     */
    public final void onFavouriteClicked(EPGChannelItem it, View view) {
        // The view model is told first, and then the most recently opened sheet is dismissed.
        baseViewModel.toggleFavourite(it.getChannel().getChannel());

        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    public final void onGuideClicked(EPGChannelItem it, View view) {
        baseViewModel.openChannelGuide(it.getChannel());

        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    public final void onPlayClicked(EPGChannelItem it, View view) {
        // Sends the card's channel entry with true to scheduleRecording.
        baseViewModel.scheduleRecording(it.getChannel(), true);

        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    public final void showCategoryDialog() {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        // The shared filter dialog receives the current subfilter and the available groups. The
        // chosen key is passed only to the view model, whose filter LiveData is observed in
        // observeViewModel.
        DialogFragment dialogFragment = SubFiltersDialogFragment
                .newInstance(getString(R.string.categories),
                        baseViewModel.getSubFilter(),
                        baseViewModel.getGroups(),
                        new SubFiltersDialogFragment.SubFiltersListener() {

                            @Override
                            public void onFilterChosen(SubFilter filter) {
                                // Only the key of the chosen filter is forwarded.
                                baseViewModel.setFilterKey(filter.getKey());
                            }



                            @Override
                            public void onDismissed() {

                            }
                        });
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(ft, "live-channels-categories-dialog");
    }

    public final void showSortDialog() {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        // Reuses the same dialog class for sorting, with the comparator as the current choice and
        // the comparator options as the list.
        DialogFragment dialogFragment = SubFiltersDialogFragment
                .newInstance(getString(R.string.sortby),
                        baseViewModel.getComparator(),
                        baseViewModel.getComparatorOptions(),
                        new SubFiltersDialogFragment.SubFiltersListener() {
                            @Override
                            public void onFilterChosen(SubFilter filter) {
                                baseViewModel.setSortKey(filter.getKey());
                            }

                            @Override
                            public void onDismissed() {

                            }
                        });
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(ft, "live-channels-sort-dialog");
    }

    public final void showSearchDialog() {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        // Search runs over the view model's sorted channel list. Picking a channel only sets it as
        // selected in the view model.
        LiveChannelsSearchDialogFragment dialogFragment = LiveChannelsSearchDialogFragment.newInstance(baseViewModel.getSortedChannels(), new LiveChannelsSearchDialogFragment.SearchListener() {

            @Override
            public void onDismissed() {
            }

            @Override
            public void onChannelChosen(EpgChannel channel) {
                baseViewModel.setSelectedChannel(channel);
            }
        });
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(ft, "live-channels-search-dialog");
    }

    public final void showChannelOptions(EPGChannelItem channel) {
        // Each call builds a new sheet and overwrites optionsDialog, so the sheet actions dismiss
        // this latest one.
        View view = getLayoutInflater().inflate(R.layout.view_live_channel_options, null);
        optionsDialog = new BottomSheetDialog(requireActivity());
        optionsDialog.setContentView(view);
        optionsDialog.show();
        View.OnClickListener onFavouriteClicked = v -> {
            onFavouriteClicked(channel, v);
        };
        View.OnClickListener onPlayClicked = v -> {
            onPlayClicked(channel, v);
        };
        TextView view2 = (TextView) view.findViewById(R.id.favourite_title);
        // The text and icon reflect the card's favourite flag at the moment the sheet opens. The
        // view is not updated while the sheet is open.
        view2.setText(channel.isFavourite() ? getString(R.string.remove_from_favorite) : getString(R.string.add_to_favorite));
        view2.setOnClickListener(onFavouriteClicked);
        ImageView view3 = view.findViewById(R.id.favourite_image);
        view3.setImageDrawable(getResources().getDrawable(!channel.isFavourite() ? R.mipmap.epg_add_favorites : R.mipmap.epg_remove_favorites));
        view3.setOnClickListener(onFavouriteClicked);
        // The play image and the play title share one listener, just as the favourite title and
        // image do.
        view.findViewById(R.id.play_image).setOnClickListener(onPlayClicked);
        view.findViewById(R.id.play_title).setOnClickListener(onPlayClicked);
        View guide = view.findViewById(R.id.channel_guide_title);
        // The guide entry is forced visible, so this sheet always offers the channel guide action.
        guide.setVisibility(View.VISIBLE);
        guide.setOnClickListener(v -> onGuideClicked(channel, v));
    }

    public final void showHourtimeDialog() {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        DialogFragment dialogFragment = ChooseHourtimeDialogFragment.newInstance();
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(ft, "choose-hourtime-dialog");
    }

    public final void showDaytimeDialog() {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        DialogFragment dialogFragment = ChooseDaytimeDialogFragment.newInstance();
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(ft, "choose-daytime-dialog");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        baseViewModel.selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    // Negative codes pick preset times (HHmm); -1 means the current time.
    public final void setTimeFilter(Integer dif) {
        // For -1, a false result means the selected day is not today. In that case the selected
        // date is moved to now.
        if (dif == -1) {
            if (!scrollToCurrentTime()) {
                baseViewModel.setSelectedDate(new DateTime());
            }
        } else if (dif == -2) {
            scrollToTime(800);
        } else if (dif == -3) {
            scrollToTime(1200);
        } else if (dif == -4) {
            scrollToTime(1900);
        } else {
            // Any other value is taken directly as an HHmm time. For example, 1430 scrolls to
            // 14:30.
            scrollToTime(dif);
        }
    }

    public final void setHourInAdapter(int hour) {
        if (adapter != null) {
            // Tells every card to select its event for the given hour on the selected date. Each
            // item is cast to EPGChannelItem, which is the only type loadEpgChannels adds.
            int y = adapter != null ? adapter.getItemCount() : 0;
            for (int i = 0; i < y; i++) {
                ((EPGChannelItem) adapter.getItem(i)).selectCurrentEvent(hour, baseViewModel.getSelectedDate());
            }

            // A full data set refresh redraws every card after the selection changes.
            adapter.notifyAdapterDataSetChanged();
        }
    }

    /**
     * Returns true when the selected date falls on today's calendar day, comparing dd/MM/yyyy
     * strings in the default locale and time zone. Otherwise it returns false.
     */
    public final boolean scrollToCurrentTime() {
        Date date = new Date();
        SimpleDateFormat selectedDayFormat = new SimpleDateFormat("dd/MM/yyyy");
        String today = selectedDayFormat.format(baseViewModel.getSelectedDate());
        String now = selectedDayFormat.format(date);
        SimpleDateFormat hourFormat = new SimpleDateFormat("HHmm");
        String timeFormatToday = hourFormat.format(date);
        if (today.equals(now)) {
            // The current time becomes an integer. For example, 09:05 formats as "0905" and parses
            // to 905.
            scrollToTime(Integer.parseInt(timeFormatToday));
            return true;
        } else {
            // Not today: the current time is stored for the next rebuild, and message 4 is posted.
            // Message 4 scrolls the tab strip and calls this method again, so the check repeats
            // about once a second for as long as the selected day differs from today and the view
            // exists.
            pendingTime = Integer.parseInt(timeFormatToday);
            Message message = new Message();
            message.what = 4;
            message.obj = selectedTab;
            handler.sendMessageDelayed(message, 1000);
            return false;
        }
    }

    public final void scrollToTime(int parseInt) {
        // Every call posts its own position message. Only the pending message 3 is replaced, so
        // repeated calls push back the moment LiveFlags is cleared. For example,
        // scrollToTime(1900) sends position 1900 after 400 ms and clears the flag 2 s after the
        // last call.
        pendingTime = parseInt;
        Message message = new Message();
        message.what = 2;
        message.obj = parseInt;
        handler.sendMessageDelayed(message, 400);
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 2000);
    }

    public final void styleFabLabel(FloatingActionButton button) {
        TextView textView = (TextView) button.getTag(R.id.fab_label);
        Resources resources = getResources();
        // The label text size is applied in raw pixels from the sp_18 dimension. The font is
        // loaded from the asset path in font_regular on every call.
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_1_color));
        textView.setBackground(resources.getDrawable(R.color.secondary_3_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_18));
        Typeface typeface = Typeface.createFromAsset(resources.getAssets(), resources.getString(R.string.font_regular));
        textView.setTypeface(typeface);
        // Padding is given in raw pixels, not scaled by screen density.
        textView.setPadding(40, 25, 40, 25);
    }

    // Message 2 pushes the EPG position, 3 clears the live flag, 4 scrolls the day tabs.
    public final class EpgHandler extends Handler {
        /**
         * The fragment is read through a weak reference on each message, and messages are dropped
         * when it is gone.
         */
        public final WeakReference<LiveEpgFragment> fragmentRef;

        public EpgHandler(LiveEpgFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveEpgFragment fragment = fragmentRef.get();
            // Checking binding skips messages that arrive after onDestroyView has nulled it.
            if (fragment != null && binding != null) {
                switch (msg.what) {
                    case 2:
                        // Sends the HHmm value from scrollToTime to the view model along with the
                        // current activity.
                        fragment.baseViewModel.setEpgPosition(fragment.getActivity(), (Integer) msg.obj);
                        break;
                    case 3:
                        LiveFlags.enabled = false;
                        break;
                    case 4:
                        // Scrolls the tab strip to the tab index carried in the message, then
                        // retries the current-time check.
                        binding.tabLayout.setScrollPosition((Integer) msg.obj, 0.0F, true);
                        fragment.scrollToCurrentTime();
                        break;
                }
            }
        }
    }
}
