/*
 * Builds a vertical rail view in code. The inflated layout supplies a title, a "see all" view and
 * a horizontal RecyclerView driven by a FastItemAdapter. setCategory takes a
 * SecondaryCategoryPresenter, shows its title, sends "see all" taps to it and fills the row from
 * its items unless tiles are already there. setItems replaces the tiles directly.
 */
package tv.cybedex.tucano.feature.vod.dorbero.secondary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.clap.nc.R;

/**
 * A VOD rail on screen: the presenter's title with its "see all" action above a horizontal row of
 * its tiles.
 */
public class VodSecondaryView extends LinearLayout {

    public final TextView title;
    public final View seeAll;
    public final RecyclerView recyclerView;
    public final FastItemAdapter adapter = new FastItemAdapter();

    public VodSecondaryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The layout is inflated into this view itself, so its children stack inside this vertical
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_vod_secondary, this, true);
        title = findViewById(R.id.vod_secondary_title);
        seeAll = findViewById(R.id.vod_secondary_see_all);
        recyclerView = findViewById(R.id.vod_secondary_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public VodSecondaryView setItems(List items) {
        // Passing null empties the row instead of failing.
        adapter.set(items != null ? items : new ArrayList());
        return this;
    }

    public VodSecondaryView setCategory(SecondaryCategoryPresenter presenter) {
        title.setText(presenter.getTitle());
        // The handler holds this presenter; a later setCategory call replaces it.
        seeAll.setOnClickListener(v -> presenter.onSeeAll());
        // The presenter's items are used only when the row is empty: after setItems with three
        // tiles, setCategory keeps those three and ignores the presenter's list.
        if (adapter.getItemCount() == 0) {
            setItems(presenter.getItems());
        }
        return this;
    }
}
