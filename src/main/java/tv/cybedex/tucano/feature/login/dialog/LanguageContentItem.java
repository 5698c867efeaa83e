/*
 * Shows one language as a FastAdapter list row that displays its name, colours it by selection
 * state and reports taps. The dialog builds each item with chained setters for language, listener
 * and selected flag. FastAdapter then inflates item_language, creates a ViewHolder, and calls
 * bindView and unbindView as rows are recycled.
 */
package tv.cybedex.tucano.feature.login.dialog;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import tv.cybedex.tucano.common.model.Language;
import tv.clap.nc.R;

public class LanguageContentItem extends AbstractItem<LanguageContentItem, LanguageContentItem.ViewHolder> {

    public ItemClickListener listener;
    public Language language;
    public boolean selected;

    public LanguageContentItem setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public LanguageContentItem setLanguage(Language language) {
        this.language = language;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(LanguageContentItem item);
    }

    public Language getLanguage() {
        return language;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_language;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public LanguageContentItem setSelected(boolean selected) {
        this.selected = selected;

        return this;
    }

    /**
     * Reports the item's own flag, which the dialog sets when this language's id matches the
     * current default.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Uses the title view id as the item type, so all LanguageContentItems share one view type and
     * their holders are recycled among each other.
     */
    @Override
    public int getType() {
        return R.id.item_language_title;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LanguageContentItem> {

        @BindView(R.id.item_language_title)
        protected AppCompatTextView titleView;

        @Override
        public void bindView(LanguageContentItem identifiable, List payLoad) {
            this.bindItem(identifiable, payLoad);
        }

        @Override
        public void unbindView(LanguageContentItem identifiable) {
            this.unbindItem(identifiable);
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindItem(final LanguageContentItem item, List paylods) {
            // Rows without a language are left as they are: no text, colour or click listener is
            // set.
            if (item.language != null) {
                final Resources res = titleView.getContext().getResources();

                titleView.setText(item.language.getName());
                // Selected rows use colorPrimary and all others primary_1_color, so the language
                // matching the default stands out.
                titleView.setTextColor(res.getColor(item.selected ? R.color.colorPrimary : R.color.primary_1_color));

                // The lambda captures this item, so a tap reports the item that was bound at that
                // moment.
                itemView.setOnClickListener((v) -> onItemClicked(item, v));
            }
        }

        public void unbindItem(final LanguageContentItem item) {
            // Clearing the listener on unbind keeps a recycled row from reporting the item it
            // showed before.
            itemView.setOnClickListener(null);
        }

        public static void onItemClicked(LanguageContentItem item, View itemView) {
            // Taps on items that have no listener are ignored.
            if (item.listener == null) return;

            item.listener.onItemClick(item);
        }

    }
}
