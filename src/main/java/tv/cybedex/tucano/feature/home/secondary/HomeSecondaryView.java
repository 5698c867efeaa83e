/*
 * Compound LinearLayout that shows one home row: a header with a title and see-all icon above a
 * horizontal RecyclerView fed by a FastItemAdapter. Callers run bindRow first. It sets up the
 * header, the layout manager, either edge spacing or snapping, and the indicator decoration.
 * setItems then fills the adapter. bindRow makes the row item the see-all listener, so header
 * clicks end in the row's SecondaryItemListener.
 */
package tv.cybedex.tucano.feature.home.secondary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.DimensionUtils;
import app.TextUtils2;
import app.ViewUtils2;
import app.helpers.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.decoration.EdgeSpacingDecoration;

import java.util.ArrayList;

import app.home.secondary.PageIndicatorDecoration;

import tv.clap.nc.R;

public class HomeSecondaryView extends LinearLayout {

    @BindView(R.id.home_secondary_content_title)
    protected AppCompatTextView titleTV;

    @BindView(R.id.home_secondary_content_recycler)
    protected RecyclerView contentRV;

    @BindView(R.id.imageview_home_see_all)
    protected View seeAll;

    @BindView(R.id.home_see_all)
    View headerContainer;

    public FastItemAdapter adapter = new FastItemAdapter();

    public HomeSecondaryRowItem rowItem;

    public ArrayList items;
    public SeeAllListener seeAllListener;

    public HomeSecondaryView(Context context) {
        super(context);
        initView();
    }

    public HomeSecondaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeSecondaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflation must come first because ButterKnife looks up the annotated ids among the
        // inflated children.
        View.inflate(getContext(), R.layout.view_home_secondary_content, this);
        ButterKnife.bind(this);
    }

    public HomeSecondaryView bindRow(HomeSecondaryRowItem rowItem) {
        // A null or empty title hides the whole header; the see-all icon's visibility is set only
        // when a title exists.
        if (TextUtils2.Companion.isNullOrEmpty(rowItem.getTitle())) {
            ViewUtils2.hide(headerContainer);
        } else {
            titleTV.setText(rowItem.getTitle());
            // The icon is shown only for rows with a URL; View.INVISIBLE is given as the hidden
            // state.
            ViewUtils2.setVisible(seeAll, !TextUtils2.Companion.isNullOrEmpty(rowItem.getRow().getURL()), View.INVISIBLE);
        }

        this.rowItem = rowItem;

        seeAllListener = rowItem;

        contentRV.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        // With no item animator, setItems swaps content without change animations.
        contentRV.setItemAnimator(null);

        // Full rows get spacing that includes the outer edges; compact rows instead snap to one
        // item per fling.
        if (!rowItem.isCompact()) {
            EdgeSpacingDecoration decoration = new EdgeSpacingDecoration((int) getContext().getResources().getDimension(R.dimen.recyclerview_home_secondary_margin));
            decoration.setIncludeEdge(true);
            contentRV.addItemDecoration(decoration);
        } else {
            new PagerSnapHelper().attachToRecyclerView(contentRV);
        }

        // Design types 1, 5, 8 and 10 get a page indicator. Type 1 also stretches the list to
        // screen height minus the status bar and 24dp. For example, a 1920px screen with a 72px
        // status bar at density 3 gives 1920−72−72 = 1776px.
        if (rowItem.getRow().getDesignType() == 1
           || rowItem.getRow().getDesignType() == 5
           || rowItem.getRow().getDesignType() == 8
           || rowItem.getRow().getDesignType() == 10
        ) {
            if (rowItem.getRow().getDesignType() == 1) {
                // The cast requires contentRV's parent to be a LinearLayout, otherwise it throws
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentRV.getLayoutParams();
                layoutParams.height = DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.getStatusBarHeight(getContext()) - DimensionUtils.dpToPx(24);
                layoutParams.topMargin = (int) contentRV.getContext().getResources().getDimension(R.dimen.dp_24);
                contentRV.setLayoutParams(layoutParams);
            }

            contentRV.addItemDecoration(new PageIndicatorDecoration());
        }

        contentRV.setAdapter(adapter);

        return this;
    }

    public HomeSecondaryView setItems(ArrayList items) {
        this.items = items;

        // The same list is stored in items and handed to the adapter, replacing any earlier
        // content.
        adapter.set(items);

        return this;
    }

    /**
     * No ids are given here; the generated binding attaches this handler to the header container.
     */
    @OnClick
    public void seeAllClick() {
        // Reads rowItem, so it needs bindRow to have run. The URL check blocks rows without a URL,
        // whose header can still be tapped.
        if (TextUtils2.Companion.isNullOrEmpty(rowItem.getRow().getURL())) {
            return;
        }

        seeAllListener.onSeeAllClick(rowItem);
    }

    public interface SeeAllListener {
        void onSeeAllClick(HomeSecondaryRowItem rowItem);
    }
}
