/*
 * Drives a screen with three parts: a horizontal channel strip, a centered date picker and a pager
 * of EPG pages. In onCreateView the views are set up first, and then one data source is chosen
 * from the ParcelableKey. Mode 0 uses the inherited presenter, and mode 1, picked when the key has
 * an end time, uses a CatchupViewModel. LiveData observers push tabs, pages, index, title and
 * loading state into the adapters. A centered date or a swiped page is reported back to whichever
 * source mode selects. Titles reach the host activity through the EpgChannelsView listener held
 * between onAttach and onDetach.
 */
package tv.cybedex.tucano.feature.live.epgchannels.channel;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import app.ViewUtils2;

import java.util.List;

import epg.EpgPagerAdapter;
import epg.support.ParcelableKey;

import app.databinding.MainBindingBase;

import feature.live.viewmodels.CatchupViewModel;
import feature.live.viewmodels.CatchupViewModelFactory;
import feature.live.viewmodels.ChannelEpgViewModel;
import feature.live.viewmodels.ChannelEpgViewModelFactory;

import base.BaseFragment;

import tv.cybedex.tucano.common.view.PickerLayoutManager;
import tv.clap.nc.R;

public class EpgChannelsFragment extends BaseFragment<ChannelEpgViewModel,ChannelEpgViewModelFactory> {

	public MainBindingBase binding;
	/**
	 * channelAdapter fills the channel strip and dateAdapter fills the date picker; each is
	 * replaced wholesale with setNewList.
	 */
	public FastItemAdapter channelAdapter = new FastItemAdapter(), dateAdapter = new FastItemAdapter();
	public EpgPagerAdapter pagerAdapter;
	public EpgChannelsView listener;
	public SnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();

	public ChannelEpgViewModelFactory viewModel;

	/**
	 * 0 routes every callback to the presenter and 1 routes them to epgViewModel; onCreateView
	 * sets it before any observer is bound.
	 */
	public int mode = 0;

	public CatchupViewModel epgViewModel;

	public CatchupViewModelFactory viewModelFactory;

	public static EpgChannelsFragment newInstance(ParcelableKey params)
	{
		EpgChannelsFragment f = new EpgChannelsFragment();
		Bundle args = new Bundle();
		args.putParcelable("epgChannelsParamsKey", params);
		f.setArguments(args);
		return f;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_epg_channels, container, false);
		return binding.getRoot();
	}

	@Override
	public ChannelEpgViewModelFactory getViewModelFactory() {
		return viewModel;
	}

	@Override
	public Class<ChannelEpgViewModel> getViewModelClass() {
		return ChannelEpgViewModel.class;
	}

	@Override
	public void onAttach(final Context c)
	{
		super.onAttach(c);
		// A host activity that does not implement EpgChannelsView makes this cast throw
		// ClassCastException.
		listener = (EpgChannelsView) c;
	}

	@Override
	public View onCreateView(final LayoutInflater i, final ViewGroup c, final Bundle s) {
		View rootView = super.onCreateView(i, c, s);

		// These must run before the bind calls below, because the observers write straight into
		// the adapters these steps create.
		setupChannelList();
		setupDateList();
		setupPager();

		ParcelableKey params = getArguments().getParcelable("epgChannelsParamsKey");
		// An end time in the key selects catch-up mode; otherwise mode keeps its field value.
		if(params.hasEndTime()){
			mode = 1;
		}
		if(mode==0) {
			bindPresenter(params);
		}else {
			bindEpgViewModel(params);
		}

		return rootView;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		listener = null;
	}

	public final void setupChannelList() {
		binding.secondRecyclerView.setAdapter(channelAdapter);
		binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		// With no item animator, replacing the channel list does not animate the rows.
		binding.secondRecyclerView.setItemAnimator(null);
	}

	public final void setupDateList()
	{
		final PickerLayoutManager lm = new PickerLayoutManager(getActivity(), 0, false);
		binding.recyclerView.setLayoutManager(lm);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setAdapter(dateAdapter);
		// LinearSnapHelper settles scrolling with the nearest date in the center, which the picker
		// then reports through its center listener.
		snapHelper.attachToRecyclerView(binding.recyclerView);

		// side padding that lets the first and last date reach the center
		int scrollerPadding = (getResources().getDisplayMetrics().widthPixels - (int) getResources().getDimension(R.dimen.epg_dates_item_width)) / 2;

		// Example: with a 1080 px wide screen and 200 px items, each side gets (1080 - 200) / 2 =
		// 440 px, so even the first and last dates can sit in the middle.
		binding.recyclerView.setPadding(scrollerPadding, 0, scrollerPadding, 0);

		// Each centering is turned into a day index by onDateCentered.
		lm.setCenterListener(v -> onDateCentered(lm,v));
	}

	private void setupPager() {
		pagerAdapter = new EpgPagerAdapter(getChildFragmentManager());
		binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int position) {

			}

			@Override
			public void onPageSelected(int position) {
				// A swiped page is reported as the selected EPG item or day, depending on mode.
				if(mode==0) {
					presenter.selectEpgItem(position);
				}else{
					epgViewModel.selectDay(position);
				}
			}
		});
	}

	public void requestEpg(final EpgChannelsView.TimeRange range)
	{
		// Goes to the presenter in both modes.
		presenter.requestEpgFor(range);
	}

	public final void onDateCentered(PickerLayoutManager lm,View v) {
		int pos = lm.getCenterItemPosition();

		// NO_POSITION means no item is centered, and then nothing is reported.
		if (pos != RecyclerView.NO_POSITION) {
			if(mode==0) {
				presenter.onTabSelected(pos);
			}else {
				epgViewModel.updateDayIndex(pos);
			}
		}
	}

	public final void bindPresenter(ParcelableKey params) {
		presenter.epgTabs.observe(getViewLifecycleOwner(), this::updateDateList);
		presenter.epgItems.observe(getViewLifecycleOwner(), this::updatePageList);
		// These three observers use the fragment as owner, so they outlive view recreation, while
		// the view-owned ones end with the view.
		presenter.tabIndex.observe(this, this::setPageIndex);
		presenter.channelNameLive.observe(this, this::showTitle);
		presenter.selectedPosition.observe(this, this::scrollDateList);
		presenter.getLoading().observe(getViewLifecycleOwner(), this::setLoadingVisible);

		// All observers are in place before the channel load starts.
		presenter.loadChannel(params);
	}

	public final void updateDateList(List epgGroups) {
		dateAdapter.setNewList(epgGroups);
		if (epgGroups != null && epgGroups.size() > 0) {
			// Starts at the middle date: for 7 tabs, 7 / 2 scrolls to index 3.
			binding.recyclerView.scrollToPosition(epgGroups.size() / 2);
		}
	}

	public final void updatePageList(List epgPageItems) {
		pagerAdapter.setPageParams(epgPageItems);
	}

	public final void setPageIndex(Integer index) {
		// false jumps to the page without a swipe animation.
		binding.viewPager.setCurrentItem(index, false);
	}

	public final void showTitle(String title) {
		if (listener != null) {
			listener.showTitle(title);
		}
	}

	public final void scrollDateList(Integer position) {
		binding.recyclerView.smoothScrollToPosition(position);
	}

	public final void setLoadingVisible(Boolean visible) {
		ViewUtils2.setVisible(binding.frameLayout, visible);
	}

	public final void bindEpgViewModel(ParcelableKey params) {
		// The ViewModel is scoped to this fragment and built by viewModelFactory.
		epgViewModel = new ViewModelProvider(this,viewModelFactory).get(CatchupViewModel.class);

		epgViewModel.tabItems.observe(getViewLifecycleOwner(), this::updateDates);
		epgViewModel.contentItems.observe(getViewLifecycleOwner(), this::setPages);
		epgViewModel.topContentItems.observe(getViewLifecycleOwner(), this::updateChannels);
		epgViewModel.selectedDayIndex.observe(this, this::setPagerItem);
		epgViewModel.channelName.observe(this, this::setTitle);
		epgViewModel.selectedIndex.observe(this, this::scrollDateTo);
		epgViewModel.getLoading().observe(getViewLifecycleOwner(), this::setProgressVisible);


		// Arguments are handed over after every observer is registered.
		epgViewModel.bindArguments(params);
	}

	public final void setPagerItem(Integer pos) {
		binding.viewPager.setCurrentItem(pos,false);
	}

	public final void setTitle(String ti) {
		if (listener != null) {
			listener.showTitle(ti);
		}
	}

	public final void scrollDateTo(Integer p) {
		binding.recyclerView.smoothScrollToPosition(p);
	}

	public final void setProgressVisible(Boolean isVisible) {
		ViewUtils2.setVisible(binding.frameLayout, isVisible);
	}

	public final void updateDates(List dates) {

		dateAdapter.setNewList(dates);
		if(dates.size() > 0) {
			// Catch-up mode starts at the last date: for 7 dates it scrolls to index 6.
			binding.recyclerView.scrollToPosition(dates.size() - 1);
		}
	}

	public final void setPages(List pageParams) {
		pagerAdapter.setPageParams(pageParams);
	}

	public final void updateChannels(List channels) {
		// The app bar holding the channel strip is shown as soon as channel items arrive.
		ViewUtils2.show(binding.appBar);
		channelAdapter.setNewList(channels);
	}

}
