/*
 * Shows one page of programme items in a vertical list, in live EPG mode or catchup mode. The mode
 * is picked in onCreateView from the page arguments. Live mode observes the base view model and
 * diffs new lists into the adapter off its own call. Catchup mode builds a CatchupViewModel and
 * sets lists directly. Both modes scroll toward the current time. Observed events open login,
 * details or player screens. Live mode can also ask the host activity, cast to EpgChannelsView, to
 * load another time range.
 */
package epg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.DurationFormatter;
import timber.log.Timber;

import base.BaseFragment;

import androidx.databinding.DataBindingUtil;

import app.databinding.OneChannelEpgsBindingBase;

import player.model.DetailsRequestFactory;
import player.model.ItemDetail;

import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.live.ChannelParams;

import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsView;
import tv.cybedex.tucano.feature.live.epgchannels.page.OneChannelEPGItem;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.clap.nc.R;

import app.viewmodel.CatchupViewModel;
import app.viewmodel.CatchupViewModelFactory;
import app.viewmodel.EpgChannelViewModel;
import app.viewmodel.EpgViewModelFactory;

import vodplayer.BaseVodPlayerActivity;

public class OneChannelEpgFragment extends BaseFragment<EpgChannelViewModel, EpgViewModelFactory> {

    /**
     * Holds the list items; loadEpg diffs into it and updateChannels replaces its contents.
     */
    public FastItemAdapter adapter = new FastItemAdapter();

    public EpgViewModelFactory presenter;
    public CatchupViewModelFactory viewModelFactory;
    public OneChannelEpgsBindingBase binding;
    // 0: live EPG pages, 1: catchup day
    public int mode;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public EpgChannelsView listener;
    public CatchupViewModel viewModel;
    public LinearLayoutManager layoutManager;

    /**
     * The disposable container is created once per fragment instance. It is cleared, not disposed,
     * in onDestroyView, so it stays usable when the view is recreated.
     */
    public OneChannelEpgFragment() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private void setupRecyclerView() {
        // Stable ids let the adapter keep item identity across the diffs applied in loadEpg.
        adapter.setHasStableIds(true);
        binding.epgRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.epgRecyclerView.setAdapter(adapter);
        binding.epgRecyclerView.setLayoutManager(layoutManager);
        // Item animations are off, so applied diffs and full sets redraw without animating.
        binding.epgRecyclerView.setItemAnimator(null);
        binding.epgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging only runs in live mode. When the list can no longer scroll down, the
                // first page is requested. Otherwise more items are requested starting from the
                // first visible position.
                if (mode == 0)
                    if (!recyclerView.canScrollVertically(1))
                        model.requestFirstPage();
                    else
                        model.requestMoreFrom(layoutManager.findFirstVisibleItemPosition());
            }
        });
    }

    @Override
    public EpgViewModelFactory getViewModelFactory() {
        return presenter;
    }

    /**
     * Packs the params under the key that onCreateView reads back, so the page survives fragment
     * recreation through its arguments.
     */
    public static OneChannelEpgFragment newInstance(EpgPageParams params) {
        OneChannelEpgFragment fragment = new OneChannelEpgFragment();
        Bundle args = new Bundle();
        args.putParcelable("pageParamsKey", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = (OneChannelEpgsBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_one_channel_page, container, false);
        return binding.getRoot();
    }

    @Override
    public Class getViewModelClass() {
        return EpgChannelViewModel.class;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement EpgChannelsView or this cast throws a
        // ClassCastException on attach.
        listener = (EpgChannelsView) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The recycler view is set up before either view model is bound, so the first delivered
        // list already has an adapter to fill.
        setupRecyclerView();
        // getArguments is assumed non-null, which holds for fragments built through newInstance.
        EpgPageParams params = (EpgPageParams) getArguments().getParcelable("pageParamsKey");
        // mode defaults to 0 and is only raised to 1 here, so any page without a catchup container
        // is treated as live.
        if (params.getCatchupContainer() != null)
            mode = 1;
        if (mode == 0)
            bindLiveViewModel(params);
        else
            bindCatchupViewModel(params);
        return view;
    }

    public final void bindLiveViewModel(EpgPageParams params) {
        // The item list is tied to the view lifecycle. The navigation events below are tied to the
        // fragment itself, so they stay observed across view recreation.
        model.epgItems.observe(getViewLifecycleOwner(), obj -> loadEpg((List) obj));
        model.playRequest.observe(this, obj -> openLiveDetails(obj));
        model.loginRequired.observe(this, obj -> onLoginRequiredRetry(obj));
        // Time-range requests from the view model are forwarded to the host activity through
        // notifyChannelChanged.
        model.epgRequest.observe(this, obj -> notifyChannelChanged(obj));
        model.loadEpg(params);
    }

    public final void bindCatchupViewModel(EpgPageParams params) {
        // The catchup view model comes from its own factory and is scoped to this fragment,
        // separate from the base class model.
        viewModel = (new ViewModelProvider(this, viewModelFactory).get(CatchupViewModel.class));
        viewModel.catchupItems.observe(getViewLifecycleOwner(), o -> updateChannels((List) o));
        viewModel.loginRequired.observe(this, o -> onLoginRequired(o));
        viewModel.playRequest.observe(this, o -> openVodDetails(o));
        viewModel.detailRequest.observe(this, o -> openPlayer((DetailsRequestFactory) o));
        viewModel.loadCatchup(params);
    }

    /**
     * Catchup lists are set into the adapter whole, without a diff, and then scrolled toward now.
     */
    public final void updateChannels(List o) {
        adapter.set(o);
        scrollToNow(o);
    }

    public final void onLoginRequired(Boolean o) {
        LoginActivity.start(getActivity(), true, false);
    }

    public final void openVodDetails(ItemDetail o) {
        VodDetailsActivity.Companion.start(getActivity(), o);
    }

    public final void openPlayer(DetailsRequestFactory o) {
        BaseVodPlayerActivity.start(getActivity(), o);
    }

    public final void openLiveDetails(ChannelParams channelParams) {
        LiveDetailsActivity.launch(getActivity(), channelParams);
    }

    public final void onLoginRequiredRetry(Boolean show) {
        LoginActivity.start(getActivity(), true, false);
    }

    /**
     * listener is nulled in onDetach, so a request arriving after detach is dropped instead of
     * reaching a gone activity.
     */
    public final void notifyChannelChanged(EpgChannelsView.TimeRange timeRange) {
        if (listener == null)
            return;
        else {
            listener.loadEpg(timeRange);
            return;
        }
    }

    public final void loadEpg(List epgActionItems) {
        // Because observeOn precedes map, both computeDiff and applyDiff run on the main thread.
        // subscribeOn only moves the emission of just. Errors are logged, not rethrown.
        disposables.add(Single.just(epgActionItems).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())
                .map(obj -> computeDiff(obj))
                .subscribe(obj -> applyDiff(obj), obj -> logError(obj)));
        // Runs right after subscribing, using the positions of the new list.
        scrollToNow(epgActionItems);
    }

    /**
     * Compares the adapter's current items with the new list; applyDiff then sets the list and
     * dispatches only the changes.
     */
    public final DiffUtil.DiffResult computeDiff(List epgActionItems) {
        return FastAdapterDiffUtil.calculateDiff(adapter, epgActionItems);
    }

    public final void applyDiff(DiffUtil.DiffResult diff) {
        FastAdapterDiffUtil.set(adapter, diff);
    }

    // When now falls inside the list's time span, scrolls past the items that have already started.
    public final void scrollToNow(List epgActionItems) {
        // A null or empty list leaves the scroll position alone. This also guards the get(0) and
        // last-item reads below.
        if (epgActionItems == null || epgActionItems.isEmpty())
            return;
        Date now = new Date();
        // The span runs from the first item's start to the last item's end. This assumes the items
        // are sorted by start time.
        Date minEpg = new Date(DurationFormatter.INSTANCE.toMillis(((OneChannelEPGItem) epgActionItems.get(0)).getEpg().getStartutc()));
        Date maxEpg = new Date(DurationFormatter.INSTANCE.toMillis(((OneChannelEPGItem) epgActionItems.get(epgActionItems.size() - 1)).getEpg().getEndutc()));
        Date utcNow = now;
        // Outside the list's time span the list is left where it stands.
        if (utcNow.getTime() < minEpg.getTime() || utcNow.getTime() > maxEpg.getTime())
            return;
        // cnt counts items whose start is strictly before now. For starts 10:00, 11:00, 12:00 and
        // now 11:30, cnt ends at 2, so the list scrolls to the 12:00 item. An item starting
        // exactly now stops the count.
        int cnt = 0;
        for (Iterator iterator = epgActionItems.iterator(); iterator.hasNext(); ) {
            OneChannelEPGItem item = (OneChannelEPGItem) iterator.next();
            Date positionDate = new Date(DurationFormatter.INSTANCE.toMillis(item.getEpg().getStartutc()));
            if (!positionDate.before(now))
                break;
            cnt++;
        }

        binding.epgRecyclerView.smoothScrollToPosition(cnt);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    public void onDestroyView() {
        // Clearing pending diff work and the model's subscriptions before the view goes away stops
        // callbacks from touching a destroyed binding.
        disposables.clear();
        model.clearDisposables();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Dropping the activity reference lets notifyChannelChanged ignore later requests.
        listener = null;
        super.onDetach();
    }
}
