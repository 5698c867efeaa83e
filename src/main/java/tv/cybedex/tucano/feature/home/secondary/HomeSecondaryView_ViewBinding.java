/*
 * ButterKnife binder for HomeSecondaryView. It finds the title, list, see-all icon and header
 * container in the source view and stores them in the target's fields. It gives the header a
 * debouncing click listener that calls seeAllClick. unbind nulls those fields and removes the
 * header's listener, and can run only once.
 */
package tv.cybedex.tucano.feature.home.secondary;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.clap.nc.R;

public class HomeSecondaryView_ViewBinding implements Unbinder {
    public HomeSecondaryView target;

    /**
     * Kept apart from target.headerContainer so unbind can still detach the listener after the
     * target's field is nulled.
     */
    public View headerContainerView;

    public HomeSecondaryView_ViewBinding(HomeSecondaryView target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.home_secondary_content_title, "field 'titleTV'", AppCompatTextView.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.home_secondary_content_recycler, "field 'contentRV'", RecyclerView.class);
        target.seeAll = Utils.findRequiredView(source, R.id.imageview_home_see_all, "field 'seeAll'");
        // The description names both the field and the method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.home_see_all, "field 'headerContainer' and method 'seeAllClick'");
        target.headerContainer = view;
        headerContainerView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls seeAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeAllClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeSecondaryView target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.contentRV = null;
        target.seeAll = null;
        target.headerContainer = null;

        // Detaching the listener stops the header from calling seeAllClick on a view whose fields
        // are now null.
        headerContainerView.setOnClickListener(null);
        headerContainerView = null;
    }
}
