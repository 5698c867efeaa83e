package tv.zenmetor.smartlib.ad;

import java.util.ArrayList;

/**
 * Immutable holder for one ad break; fields are final but the list passed in is kept as given, so
 * changes to it stay visible here.
 */
public class AdBreakData {

    // ==================================== MEMBERS ====================================

    public final String  mId;
    public final long    mStartPosition;
    public final long    mDuration;
    public final ArrayList<AdData> mAds;

    // ==================================== FUNCTIONS ====================================

    public AdBreakData(String id, long startPosition, long duration, ArrayList<AdData> ads) {
        mId = id;
        mStartPosition = startPosition;
        mDuration = duration;
        // Stores the caller's list reference directly; a null list stays null and getAds then
        // returns null.
        mAds = ads;
    }

    /* Get all the advertisements present in the ad break. */
    public ArrayList<AdData> getAds() {
        // Returns the stored list itself, so callers can modify the break's ads.
        return mAds;
    }

    /* Duration of the ad break. */
    public long getDuration() {
        return mDuration;
    }

    /** Getters **/

    /** Ad break id. */
    public String getId() {
        return mId;
    }

    /* Position of the video when the ad break starts. */
    public long getStartPosition() {
        return mStartPosition;
    }

    /** Other functions **/

    @Override
    public String toString() {
        // Relies on the list's own toString, which calls AdData.toString for each ad.
        return "AdBreakData{" +
                "mId='" + mId + '\'' +
                ", mStartPosition=" + mStartPosition +
                ", mDuration=" + mDuration +
                ", mAds=" + mAds +
                '}';
    }
}
