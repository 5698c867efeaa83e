/*
 * Shows one navigation entry as a FastAdapter row. create builds an item whose identifier is the
 * entry's title resource, then attaches the listener and the entry. On bind, the holder sets the
 * icon and title and tints both by selection state. A tap on the row is sent to the listener of
 * the bound item.
 */
package tv.cybedex.tucano.feature.navigation.items;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import navigation.NavigationItem;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import lombok.Getter;
import lombok.NoArgsConstructor;

import tv.clap.nc.R;

@NoArgsConstructor
public class NavigationContentItem extends AbstractItem<NavigationContentItem, NavigationContentItem.ViewHolder> {
    @Getter
    public NavigationItem navigation;

    public NavigationClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.item_navigation_content;
    }

    @Override
    public int getType() {
        return R.id.item_navigation_content;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public NavigationContentItem setListener(NavigationClickListener listener) {
        this.listener = listener;
        return this;
    }

    public NavigationContentItem setNavigation(NavigationItem navigation) {
        this.navigation = navigation;
        return this;
    }

    /**
     * navigation must be non-null, because its title is read first. Entries with the same title
     * resource end up with the same identifier.
     */
    public static NavigationContentItem create(NavigationItem navigation, NavigationClickListener listener) {
        return new NavigationContentItem()
                .withIdentifier(navigation.getTitleRes())
                .setListener(listener)
                .setNavigation(navigation);
    }

    public interface NavigationClickListener {
        void onClick(NavigationContentItem item);
    }

    /**
     * The holder is static, so it reads the listener and entry only from the item passed to
     * bindView.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<NavigationContentItem> {
        @BindView(R.id.iv_navigation_item_icon)
        protected AppCompatImageView ivNavigationIcon;

        @BindView(R.id.textview_navigation_item_content)
        protected TextView contentText;

        public int selectedColor;
        public int unselectedColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both colours are resolved once per holder, not on every bind.
            selectedColor = ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary);
            unselectedColor = ContextCompat.getColor(itemView.getContext(), R.color.primary_1_color);
        }

        @Override
        public void bindView(NavigationContentItem item, List<Object> payloads) { bindItem(item, payloads); }

        @Override
        public void unbindView(NavigationContentItem item) { clearClickListener(item); }

        public void bindItem(NavigationContentItem item, List<Object> payloads) {
            ivNavigationIcon.setImageResource(item.getNavigation().getIconRes());
            contentText.setText(item.getNavigation().getTitleRes());

            // Text and icon always get the same colour, picked by the item's selected state.
            int color = item.isSelected() ? selectedColor : unselectedColor;
            if ( item.isSelected() ) {
                contentText.setTextColor(selectedColor);
            } else {
                contentText.setTextColor(unselectedColor);
            }

            // SRC_IN keeps the icon's shape but replaces its colours with the tint.
            ivNavigationIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            itemView.setOnClickListener((view) -> handleClick(item, view));
        }

        public static void handleClick(NavigationContentItem item, View v) {
            // The listener is used without a null check, so it must be set, as create does.
            item.listener.onClick(item);
        }

        /**
         * Clearing on unbind stops a recycled row from reporting the previous item before its next
         * bind.
         */
        public void clearClickListener(NavigationContentItem item) { itemView.setOnClickListener(null); }
    }
}
