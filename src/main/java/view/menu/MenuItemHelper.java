package view.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

/**
 * Static helpers that forward to {@link SupportMenuItem} setters.
 */
public abstract class MenuItemHelper {

    /**
     * Sets the content description on the given item.
     *
     * @param item the item to update.
     * @param contentDescription The content description.
     * @return the value returned by the item's setter.
     */
    public static MenuItem setContentDescription(SupportMenuItem item,
                                                 CharSequence contentDescription) {
        // The item is not null-checked, so a null item throws NullPointerException.
        return item.setContentDescription(contentDescription);
    }

    /**
     * Sets the tooltip text on the given item.
     *
     * @param item the item to update.
     * @param tooltipText The tooltip text to add to this item.
     * @return the value returned by the item's setter.
     */
    public static MenuItem setTooltipText(SupportMenuItem item,
                                          CharSequence tooltipText) {
        // The item is not null-checked, so a null item throws NullPointerException.
        return item.setTooltipText(tooltipText);
    }
}
