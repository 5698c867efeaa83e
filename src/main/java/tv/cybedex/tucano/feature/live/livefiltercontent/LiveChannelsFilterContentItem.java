/*
 * A FastAdapter list item that shows one live-channel filter as a label and value pair and reports
 * taps to a listener. Callers build it fluently with setFilter and setListener. The adapter
 * inflates item_live_list_filter and wraps the view in a ViewHolder. bindView fills both texts and
 * attaches a click handler that passes the item to onClick2. unbindView removes that handler, so a
 * recycled row does not report the item it showed before.
 */
package tv.cybedex.tucano.feature.live.livefiltercontent;

import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import java.util.List;

import tv.cybedex.tucano.common.model.live.LiveChannelFilter;
import tv.clap.nc.R;

public class LiveChannelsFilterContentItem extends AbstractItem {
    public LiveChannelFilter filter;
    public ItemClickListener listener;
    public boolean selected = false;

    @Override
    public int getLayoutRes() { return R.layout.item_live_list_filter; }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }
    public static class ViewHolder extends FastAdapter.ViewHolder<LiveChannelsFilterContentItem> {
        @BindView(R.id.item_live_filter_name)
        public TextView filterName;
        @BindView(R.id.item_live_filter_value)
        public TextView filterValue;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        @Override
        public void bindView(LiveChannelsFilterContentItem item, List payloads) {
            // When the filter is null, neither text is set and no click handler is attached.
            if(filterOf(item) != null){
                filterName.setText(filterOf(item).getLabel());
                filterValue.setText(filterOf(item).getValue());
                itemView.setOnClickListener(view -> onItemClick(item, view));
            }
        }

        @Override
        public void unbindView(LiveChannelsFilterContentItem item) {
            // Removes the handler set in bindView. The lambda captured the old item, so leaving
            // the handler on a recycled row would report that item.
            itemView.setOnClickListener(null);
        }

        public static void onItemClick(LiveChannelsFilterContentItem item, View view) {
            // Passes the whole item, not only its filter, so the listener can read getFilter or
            // other item state.
            getListener(item).onClick2(item);
        }
    }

    public LiveChannelsFilterContentItem setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public static ItemClickListener getListener(LiveChannelsFilterContentItem item){
        return item.listener;
    }
    public LiveChannelsFilterContentItem setFilter(LiveChannelFilter filter
                                                   ) {
        this.filter = filter;
        return this;
    }

    /**
     * Static accessor for the holder; it returns the same field as getFilter.
     */
    public static LiveChannelFilter filterOf(LiveChannelsFilterContentItem item){ return item.filter; }
    public LiveChannelFilter getFilter(){
        return filter;
    }

    @Override
    public int getType() {
        // This view id serves as the adapter's view-type key, which keeps filter-row holders apart
        // from other item kinds.
        return R.id.item_live_list_filter;
    }
    public interface ItemClickListener {
        void onClick2(LiveChannelsFilterContentItem item);
    }

    @Override
    public String toString(){
        // Uses the filter's own text when a filter is set, and the default object string
        // otherwise.
        return filter != null ? filter.toString() : super.toString();
    }

}
