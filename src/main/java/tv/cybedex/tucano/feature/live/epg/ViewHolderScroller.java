package tv.cybedex.tucano.feature.live.epg;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller used for one EPG row's event list.
 */
public class ViewHolderScroller extends LinearSmoothScroller {
    public final EPGChannelItem.ViewHolder holder;

    public ViewHolderScroller(EPGChannelItem.ViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    // Scrolls the target event to the top of the list.
    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
