package tv.zenmetor.smartlib.ad;

/**
 * Immutable description of one ad inside a break, with positions and duration kept as raw longs.
 */
public class AdData {

    // ==================================== MEMBERS ====================================

    public final String mCreativeId;
    public final String mAdId;
    public final long mStartPosition;
    /**
     * Stored exactly as given; the constructor does not check it against the start position or
     * duration.
     */
    public final long mSkipPosition;
    public final long mDuration;

    // ==================================== FUNCTIONS ====================================

    public AdData(String creativeId, String adId, long startPosition, long skipPosition, long duration) {
        mCreativeId = creativeId;
        mAdId = adId;
        mStartPosition = startPosition;
        mSkipPosition = skipPosition;
        mDuration = duration;
    }

    /** Getters **/

    /* Id of the ad. */
    public String getAdId() {
        return mAdId;
    }

    /* Id of the creative. */
    public String getCreativeId() {
        return mCreativeId;
    }

    /* Duration of the ad. */
    public long getDuration() {
        return mDuration;
    }

    /* The position of the video when the user can skip the ad. */
    public long getSkipPosition() {
        return mSkipPosition;
    }

    /* The position of the video when the ad starts. */
    public long getStartPosition() {
        return mStartPosition;
    }

    /** Other functions **/

    @Override
    public String toString() {
        // Ids are quoted so that a null id prints as the text null inside quotes.
        return "AdData{" +
                "mCreativeId='" + mCreativeId + '\'' +
                ", mAdId='" + mAdId + '\'' +
                ", mStartPosition=" + mStartPosition +
                ", mSkipPosition=" + mSkipPosition +
                ", mDuration=" + mDuration +
                '}';
    }
}
