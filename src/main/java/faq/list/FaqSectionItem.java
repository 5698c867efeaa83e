/*
 * A FAQ row with no click handling that shows a section name in a TextView root and is identified
 * by its own item id and layout.
 */
package faq.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import tv.clap.nc.R;

/**
 * A FAQ section heading.
 */
public class FaqSectionItem extends AbstractItem<FaqSectionItem, FaqSectionItem.ViewHolder> {

    public final String name;
    public final int posSection;

    public FaqSectionItem(String name, int posSection) {
        this.name = name;
        this.posSection = posSection;
    }

    @Override
    public int getType() {
        return R.id.item_faq_section;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_faq_section;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<FaqSectionItem> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The layout's root view must be a TextView, otherwise the cast throws ClassCastException.
         */
        @Override
        public void bindView(FaqSectionItem item, List<Object> payloads) {
            ((TextView) itemView).setText(item.name);
        }

        /**
         * Binding only sets text and attaches no listener, so there is nothing to undo on unbind.
         */
        @Override
        public void unbindView(FaqSectionItem item) {
        }
    }
}
