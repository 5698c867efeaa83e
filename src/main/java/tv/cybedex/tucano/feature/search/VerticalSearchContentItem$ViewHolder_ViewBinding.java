/*
 * For every field, Utils.findRequiredViewAsType looks up the id and casts the view. It throws an
 * exception naming the field when the view is missing or of another type. unbind works once: it
 * drops the holder and nulls its fields, and a second call throws.
 */
package tv.cybedex.tucano.feature.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

/**
 * Looks up the search cell's views by id, as ButterKnife.bind expects, and clears them on unbind.
 */
public class VerticalSearchContentItem$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that state is what marks the bindings as cleared.
     */
    public VerticalSearchContentItem.ViewHolder target;

    public VerticalSearchContentItem$ViewHolder_ViewBinding(VerticalSearchContentItem.ViewHolder target, View source) {
        this.target = target;

        // The quoted field description goes into the exception message when the lookup fails.
        target.prItemProgress = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'prItemProgress'", ProgressBar.class);
        target.ivItemBackground = Utils.findRequiredViewAsType(source, R.id.item_imageview, "field 'ivItemBackground'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
        target.ivVodType = Utils.findRequiredViewAsType(source, R.id.item_vod_type, "field 'ivVodType'", ImageView.class);
        target.ivContentLock = Utils.findRequiredViewAsType(source, R.id.item_content_lock, "field 'ivContentLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        VerticalSearchContentItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.prItemProgress = null;
        target.ivItemBackground = null;
        target.title = null;
        target.ivVodType = null;
        target.ivContentLock = null;
    }
}
