/*
 * Fills a LinearLayout with one HomeSecondaryView per row item and keeps the list it was given.
 */
package app.home.secondary;

import android.widget.LinearLayout;

import java.util.ArrayList;

import tv.cybedex.tucano.feature.home.secondary.HomeSecondaryRowItem;
import tv.cybedex.tucano.feature.home.secondary.HomeSecondaryView;

 public class HomeSecondaryList {
     public ArrayList items;

     public void populate(ArrayList items, LinearLayout listView ) {
         this.items = items;
         // Existing children are removed first, so a second populate replaces the rows instead of
         // appending. Every element must be a HomeSecondaryRowItem, or the cast below throws.
         listView.removeAllViews();
         for(Object item : items) {
             HomeSecondaryRowItem homeSecondaryRowItem = (HomeSecondaryRowItem) item;
             listView.addView((new HomeSecondaryView(listView.getContext())).setItems(homeSecondaryRowItem.getItems()).bindRow(homeSecondaryRowItem));
         }
     }
 }
