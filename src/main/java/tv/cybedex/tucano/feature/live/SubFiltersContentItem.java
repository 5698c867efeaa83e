/*
 * Shows one SubFilter as a selectable row in a list and reports taps on it. Each item carries the
 * filter, a selected flag and a listener, all set through chaining setters. On bind, the
 * ViewHolder writes the filter's toString into the title, colours it by the selected flag and
 * forwards a row tap to the listener. The holder reads the item only through the static accessors
 * filterOf, isSelectedOf and getListener.
 */
package tv.cybedex.tucano.feature.live;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.clap.nc.R;

public class SubFiltersContentItem extends AbstractItem {

    public SubFilterItemListener listener;
    public SubFilter filter;
    public boolean selected;

    public SubFiltersContentItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public SubFiltersContentItem setListener(SubFilterItemListener listener) {
        this.listener = listener;
        return this;
    }

    public SubFiltersContentItem setFilter(SubFilter filter) {
        this.filter = filter;
        return this;
    }

    @Override
    public int getType() {
        // The title view's id doubles as this item's view type.
        return R.id.item_language_title;
    }

    public SubFilter getFilter() {
        return filter;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_language;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder {
        @BindView(R.id.item_language_title)
        protected AppCompatTextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            bind((SubFiltersContentItem) item, payloads);
        }

        public void bind(SubFiltersContentItem item, List payloads) {
            // With a null filter nothing is set, so a recycled view keeps the text, colour and
            // click handler it had before.
            if(item.filterOf(item) != null) {
                Resources r = titleView.getContext().getResources();
                titleView.setText(item.filterOf(item).toString());
                // A selected row is drawn in colorPrimary and any other row in primary_1_color.
                titleView.setTextColor(r.getColor(item.isSelectedOf(item) ? R.color.colorPrimary : R.color.primary_1_color));
                itemView.setOnClickListener(v -> onItemClicked(item, v));
            }
        }

        public static void onItemClicked(SubFiltersContentItem item, View v) {
            // A tap on a row without a listener is ignored.
            if(item.getListener(item) == null) return;
            item.getListener(item).onSubFilterClicked(item);
        }

        @Override
        public void unbindView(IItem item) {
            unbind((SubFiltersContentItem) item);
        }

        public void unbind(SubFiltersContentItem item) {
            // Clearing the click listener stops a recycled view from reporting taps for the item
            // it showed before.
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public boolean isSelected() {
        // Reports the flag set by setSelected.
        return selected;
    }

    public static SubFilter filterOf(SubFiltersContentItem item) {
        return item.filter;
    }

    public static boolean isSelectedOf(SubFiltersContentItem item) {
        return item.selected;
    }

    public static SubFiltersContentItem.SubFilterItemListener getListener(SubFiltersContentItem item) {
        return item.listener;
    }

    public interface SubFilterItemListener {
        void onSubFilterClicked(SubFiltersContentItem item);
    }
}
