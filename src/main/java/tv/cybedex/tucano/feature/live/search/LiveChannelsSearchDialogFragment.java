/*
 * A full-screen dialog for finding a live channel by name within the list passed to newInstance.
 * onCreateView binds the views, shows the whole list, and subscribes to the search field. Each
 * edit, after a 300 ms pause and only when the text has changed, filters the list with a
 * case-insensitive literal substring match and replaces the grid contents. Tapping a cell calls
 * onChannelChosen and then dismiss, which also calls onDismissed when a listener is set.
 * onDestroyView unbinds the views and disposes the subscription.
 */
package tv.cybedex.tucano.feature.live.search;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import base.BaseDialogFragment;

import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.clap.nc.R;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LiveChannelsSearchDialogFragment extends BaseDialogFragment implements TextWatcher {

    public interface SearchListener {

        void onDismissed();
        void onChannelChosen(EpgChannel channel);
    }

    public SearchListener listener;
    @BindView(R.id.search_recycler_view) RecyclerView searchRecyclerView;
    @BindView(R.id.search_field) AppCompatEditText searchField;
    @BindView(R.id.btn_clear) ImageView clearBtn;
    @BindView(R.id.layout_message_with_logo_textview) TextView noResultTextView;
    @BindView(R.id.no_result_view) LinearLayout noResultView;

    public Unbinder unbinder;
    public List channels;
    public FastItemAdapter adapter = new FastItemAdapter();

    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Uses 3 columns when the display is narrower than it is tall and 5 otherwise, the same rule
     * as the cell's columnWidth.
     */
    private int getSpanCount() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return width < height ? 3 : 5;
    }

    public static boolean matchesQuery(String q, EpgChannel item) {
        // Pattern.quote makes the query literal, so "a.b" matches only that exact text. An empty
        // query matches every named channel, and a null item or channel item gives false.
        return item != null && item.getChannelItem() != null && Pattern.compile(Pattern.quote(q), Pattern.CASE_INSENSITIVE).matcher(item.getChannelItem().getName()).find();
    }

    public static LiveChannelsSearchDialogFragment newInstance(List downloadedItems, LiveChannelsSearchDialogFragment.SearchListener listener) {
        LiveChannelsSearchDialogFragment fragment = new LiveChannelsSearchDialogFragment();
        // The list and listener are kept in plain fields; the arguments bundle stays empty.
        fragment.setArguments(new Bundle()); fragment.listener = listener; fragment.channels = downloadedItems;
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sub_filters_dialog;
    }

    @Override
    public void setupWindow() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void showResults(List channels) {
        // Does nothing when the fragment has no context or the list is null.
        if (getContext() == null || channels == null) return;

        List items = new ArrayList();

        // The no-result view is visible exactly when the filtered list is empty.
        ViewUtils2.setVisible(noResultView, channels.isEmpty());

        for (Object channel : channels) {
            // Every cell routes its tap to onChannelSelected.
            items.add(new LiveChannelSearchContentItem().setChannel((EpgChannel) channel).setListener(ch-> onChannelSelected(ch)));
        }

        // Each call rebuilds the layout manager, adapter wiring, animator and margins. adapter.set
        // then replaces all items with the new list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setAdapter(adapter);
        searchRecyclerView.setItemAnimator(new DefaultItemAnimator());

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) searchRecyclerView.getLayoutParams();
        // The 40 px side margins are raw pixels, not density-independent units.
        lp.setMargins(40, 0, 40, 0);
        searchRecyclerView.setLayoutParams(lp);
        adapter.set(items);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_channels_search_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shows the full list before any typing.
        showResults(channels);
        searchField.addTextChangedListener (this);
        // textChanges emits the field's current text on subscribe. An empty field therefore
        // searches for "" after 300 ms and shows every named channel again. switchMap drops a
        // search result whose query has been superseded, and observeOn returns results to the main
        // thread after the debounce.
        disposables.add(RxTextView.textChanges(searchField)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(q -> search(q.toString()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(u -> showResults((List) u)));
        if(noResultTextView != null ){
            noResultTextView.setText(getString(R.string.no_result_for_this_search));
        }
        searchRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gaps of 10 px on every cell. Only the view at adapter position 0 gets a top
                // gap, so rows are separated by the bottom gap alone.
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 10;
                } else {
                    outRect.top = 0;
                }
            }
        });


        return view;
    }

    /**
     * A null list yields an empty stream, so showResults is not called. copyOf turns Guava's lazy
     * filtered view into a fixed snapshot.
     */
    public final ObservableSource search(String q) {
        if (channels == null) return Observable.empty();
        return Observable.just(ImmutableList.copyOf(
                                Collections2.filter(channels, (channel) -> matchesQuery(q, (EpgChannel)channel))
                        )
        );
    }

    /**
     * The channel is reported before dismissing. dismiss then sends onDismissed as well, so a
     * listener sees both calls in that order.
     */
    public final void onChannelSelected(EpgChannel channel) {
        listener.onChannelChosen(channel);
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the clear button only while the field has text, so it hides again once onClear
        // empties the field.
        ViewUtils2.setVisible(clearBtn, s.length() != 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the grid with a span count for the current orientation each time the dialog
        // resumes.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        searchRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Every dismiss call tells the listener, whether it comes from the back button or a chosen
        // channel.
        if (listener != null) {
            listener.onDismissed();
        }
        super.dismiss();
    }

    @OnClick(R.id.btn_clear)
    public void onClear(View view) {
        if(searchField != null){
            searchField.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        // target is nulled after unbinding, so a later onDestroyView does not unbind twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
        if (disposables != null) {
            // clear disposes the search subscription. A fresh container is then installed so a
            // re-created view can subscribe again.
            disposables.clear();
            disposables = new CompositeDisposable();
        }
        super.onDestroyView();
    }
}
