/*
 * Holds the data for one home tile in a FastAdapter list: content item, channel id, a related list
 * of items, display mode and click listener, set through chained setters. FastAdapter creates a
 * HomeSecondaryViewHolder for it, and that holder reads these fields when it binds.
 */
package app.home.secondary;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import app.vod.listeners.ItemListener;

import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.clap.nc.R;

 public class HomeSecondaryItem extends AbstractItem {

     public int displayMode;
     public HomeContentItem content;
     public Long channelId;
     /**
      * Starts empty and is replaced by configure. When the content has no asset, the view holder
      * casts the elements of this list to ChannelItem as it searches them.
      */
     public List items = new ArrayList<>();

     public ItemListener listener;

     public List getItems() {
         return items;
     }

     public int getDisplayMode() {
         return displayMode;
     }

     @Override
     public HomeSecondaryViewHolder getViewHolder(View itemView) {
         HomeSecondaryViewHolder viewHolder = new HomeSecondaryViewHolder(itemView);
         // The display mode is passed on as the placeholder drawable id. If setDisplayMode was
         // never called, 0 replaces the holder's default poster placeholder.
         viewHolder.setPlaceholderResId(getDisplayMode());
         return viewHolder;
     }

     public HomeSecondaryItem setListener(ItemListener listener) {
         this.listener = listener;
         return this;
     }

     public HomeSecondaryItem configure(HomeContentItem item, Long channelId, List items) {
         this.content = item;
         this.channelId = channelId;
         this.items = items;
         return this;
     }

     public HomeSecondaryItem setDisplayMode(int displayMode) {
         this.displayMode = displayMode;
         return this;
     }

     @Override
     public int getLayoutRes() {
         return R.layout.item_home_secondary_content;
     }

     @Override
     public int getType() {
         return R.id.item_home_secondary_content;
     }

     public Long getChannelId() {
         return channelId;
     }

     public ItemListener getListener() {
         return listener;
     }

     public HomeContentItem getContent() {
         return content;
     }
 }
