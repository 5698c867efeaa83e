package com.telvanex.voplayer;

/**
 * VOSecondaryContent is a data object that exposes a secondary asset to be merged with current primary
 * content.<br>
 * <br>
 * Each VOSecondaryContent embed 3 parameters :
 * <ul>
 * <li>mUrl: url of the secondary asset</li>
 * <li>mStartPositionInPrimary: position in the current primary content of when the secondary asset will be inserted</li>
 * <li>mbPersistent: whether the data in this secondary asset must be persisted</li>
 * </ul>
 *
 */
public class VOSecondaryContent {

    /**
     * Start position where the secondary asset is inserted into the primary content; it is only
     * set in the constructor.
     */
    private int mStartPositionInPrimary;
    private String mUrl;
    private boolean mbPersistent;

    /**
     * @param url               url to the secondary stream
     * @param startPos          start position in primary content where secondary stream will be merged
     * @param bPersistentCache  whether secondary stream must be persisted
     */
    public VOSecondaryContent( String url, int startPos, boolean bPersistentCache) {
        this.mUrl = url;
        this.mStartPositionInPrimary = startPos;
        this.mbPersistent = bPersistentCache;
    }
}
