package tv.cybedex.tucano.feature.chromecast;

import adapter.AdapterBase;

/**
 * The constructor passes null to the parent holder, so subclasses get no item view from it.
 */
public abstract class TrackContentItem$ViewHolder extends AdapterBase.ItemViewHolder {

    protected TrackContentItem$ViewHolder() {
        super(null);
    }
}
