/*
 * A LinearLayout built in code for one result section. It inflates its layout into itself and lays
 * the items out in a horizontal RecyclerView fed by a FastItemAdapter. setItems and bind return
 * the view itself so calls can be chained.
 */
package tv.cybedex.tucano.feature.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.search.SearchItem;
import app.search.SearchSection;
import app.search.SearchSectionListener;
import tv.clap.nc.R;

/**
 * One result section: its title and a horizontal row of its items. Tapping the title opens the
 * section's full result grid through the listener.
 */
public class SearchResultView extends LinearLayout {

    public final TextView title;
    public final RecyclerView recyclerView;
    public final FastItemAdapter adapter = new FastItemAdapter();

    public SearchResultView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot set to true adds the inflated children to this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_search_result, this, true);
        title = findViewById(R.id.search_result_title);
        recyclerView = findViewById(R.id.search_result_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public SearchResultView setItems(List<SearchItem> items) {
        // set replaces all items, so an empty list leaves the row empty under the title.
        adapter.set(items);
        return this;
    }

    public SearchResultView bind(SearchSection section, SearchSectionListener listener) {
        title.setText(section.getTitle(getContext()));
        // The section and listener are captured at bind time, and binding again replaces the
        // handler.
        title.setOnClickListener(v -> listener.onSectionRendered(section));
        return this;
    }
}
