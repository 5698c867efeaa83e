/*
 * An abstract FastAdapter view holder whose constructor passes a null item view to its superclass.
 */
package tv.cybedex.tucano.feature.chromecast;

import com.mikepenz.fastadapter.FastAdapter;
public abstract class TrackContentItem$ViewHolder extends FastAdapter.ViewHolder {

    protected TrackContentItem$ViewHolder() {
        super(null);
    }
}
