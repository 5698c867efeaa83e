/*
 * Full-screen dialog that lists sub filters, marks the one currently selected and reports the
 * user's choice. newInstance puts the title and selected filter into the arguments and keeps the
 * filter list and listener in fields. onCreateView binds the views, reads the arguments and fills
 * the list. A row tap sends the filter to onFilterChosen and then dismisses, and dismissing always
 * calls onDismissed first.
 */
package tv.cybedex.tucano.feature.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import base.BaseDialogFragment;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.clap.nc.R;

public class SubFiltersDialogFragment extends BaseDialogFragment {
    public Unbinder unbinder;
    public SubFiltersListener listener;
    public List filters;
    public SubFilter selectedFilter;
    public FastItemAdapter adapter = new FastItemAdapter();

    @BindView(R.id.filters_recycler_view)
    RecyclerView subFilterRecyclerView;

    @BindView(R.id.title)
    TextView title;

    /**
     * Only the title and selected filter go into the Bundle; the listener and the filter list are
     * plain field assignments.
     */
    public static SubFiltersDialogFragment newInstance(String title, SubFilter selectedFilter, List filters, SubFiltersListener listener) {
        SubFiltersDialogFragment dialog = new SubFiltersDialogFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putSerializable("selected_filter", selectedFilter);
        dialog.setArguments(b);
        dialog.listener = listener;
        dialog.filters = filters;
        return dialog;
    }

    private void populateFilters(List filters) {

        // Without a context, or with a null or empty list, the recycler view gets neither a layout
        // manager nor an adapter.
        if(getContext() == null || filters == null) {
            return;
        }

        if(filters.size() == 0) {
            return;
        }

        List contentItems = new ArrayList();
        // Each element must be a SubFilter, or the cast fails. A row is selected when its key
        // matches the selected filter's key ignoring case, so "EN" and "en" match. selectedFilter
        // must be non-null, because its key is read for every row.
        for(SubFilter filter : (List<SubFilter>) filters) {

            SubFiltersContentItem item = new SubFiltersContentItem()
                    .setFilter(filter)
                    .setListener(contentItem -> {
                        onItemSelected(contentItem);
                    })
                    .setSelected(filter.getKey().equalsIgnoreCase(selectedFilter.getKey()));
            contentItems.add(item);
        }

        subFilterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subFilterRecyclerView.setAdapter(adapter);
        // set replaces any items the adapter already held.
        adapter.set(contentItems);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_filters_dialog;
    }

    @Override
    public void setupWindow() {
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions use MATCH_PARENT, so the dialog fills the window.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * The listener gets onFilterChosen and then, through dismiss, onDismissed, in that order.
     * There is no null check here, so a listener is required before a row can be tapped.
     */
    public final void onItemSelected(SubFiltersContentItem contentItem) {
        listener.onFilterChosen(contentItem.getFilter());
        dismiss();
    }

    /**
     * The close button and a row selection both end here, so onDismissed is called on every
     * dismissal that goes through this method.
     */
    @Override
    public void dismiss() {

        // Notify the listener before dismissing
        if (listener != null)
            listener.onDismissed();

        super.dismiss();
    }

    /**
     * The generated binding attaches this handler to btn_close.
     */
    @OnClick
    public void onClose(View close) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_filters_dialog, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        title.setText(getArguments().getString("title"));
        // Read before populateFilters, which compares every row's key against it.
        selectedFilter = (SubFilter) getArguments().getSerializable("selected_filter");
        populateFilters(filters);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null)
            unbinder.unbind();

        // Set to null after unbinding because a second unbind would throw IllegalStateException.
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface SubFiltersListener {
        void onFilterChosen(SubFilter filter);
        void onDismissed();
    }
}
