/*
 * Finds the icon and text views of a navigation row by id and stores them in the holder. The
 * lookups throw if a view is missing or has the wrong class. unbind nulls both fields and throws
 * if it is called a second time.
 */
package tv.cybedex.tucano.feature.navigation.items;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class NavigationContentItem$ViewHolder_ViewBinding implements Unbinder {
    public NavigationContentItem.ViewHolder target;

    public NavigationContentItem$ViewHolder_ViewBinding(NavigationContentItem.ViewHolder target, View source) {
        this.target = target;

        target.contentText = Utils.findRequiredViewAsType(source, R.id.textview_navigation_item_content, "field 'contentText'", TextView.class);
        target.ivNavigationIcon = Utils.findRequiredViewAsType(source, R.id.iv_navigation_item_icon, "field 'ivNavigationIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        NavigationContentItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentText = null;
        target.ivNavigationIcon = null;
    }
}
