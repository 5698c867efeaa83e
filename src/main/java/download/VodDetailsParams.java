/*
 * Carries the ids and display details of one VOD details page and lets them travel through a
 * Parcel. The constructor fixes the title and the four ids. Subtitle, timestamp, episode, season
 * and origin are filled afterwards by setters, while synopsis and adFlyId have no setter and are
 * assigned through their public fields. The parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What one page of the VOD details screen shows: the asset, its series and category, and how it
 * was reached. The pager builds one per episode or asset.
 */
public class VodDetailsParams implements Parcelable {

    public String title;
    public long parentCategoryId;
    public long categoryId;
    public long serieId;
    public long assetId;
    public String subtitle = "";
    /**
     * -1 means no start time was given; getStartTime returns it unchanged.
     */
    public long timestamp = -1L;
    /**
     * The episode is kept as text and defaults to "0", the same value setEpisode stores for null.
     */
    public String episode = "0";
    public int season;
    public String origin = "";
    public String synopsis;
    public String adFlyId;

    public VodDetailsParams(String title, long parentCategoryId, long categoryId, long serieId, long assetId) {
        this.title = title;
        this.parentCategoryId = parentCategoryId;
        this.categoryId = categoryId;
        this.serieId = serieId;
        this.assetId = assetId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added or moved on one
     * side only would shift every later value, for example making season read bytes that were
     * written for a string.
     */
    protected VodDetailsParams(Parcel in) {
        title = in.readString();
        parentCategoryId = in.readLong();
        categoryId = in.readLong();
        serieId = in.readLong();
        assetId = in.readLong();
        subtitle = in.readString();
        timestamp = in.readLong();
        episode = in.readString();
        season = in.readInt();
        origin = in.readString();
        synopsis = in.readString();
        adFlyId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(parentCategoryId);
        dest.writeLong(categoryId);
        dest.writeLong(serieId);
        dest.writeLong(assetId);
        dest.writeString(subtitle);
        dest.writeLong(timestamp);
        dest.writeString(episode);
        dest.writeInt(season);
        dest.writeString(origin);
        dest.writeString(synopsis);
        dest.writeString(adFlyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this creator by the exact public static name CREATOR in order to rebuild
     * instances from a parcel.
     */
    public static final Creator<VodDetailsParams> CREATOR = new Creator<VodDetailsParams>() {
        @Override
        public VodDetailsParams createFromParcel(Parcel in) {
            return new VodDetailsParams(in);
        }

        @Override
        public VodDetailsParams[] newArray(int size) {
            return new VodDetailsParams[size];
        }
    };

    /** The asset id; the page's broadcasts and watch button carry it. */
    public long getId() {
        return assetId;
    }

    /** The time or channel the page was opened from; -1 when none. */
    public long getStartTime() {
        return timestamp;
    }

    /**
     * Returns the same value as getId.
     */
    public long getAssetId() {
        return assetId;
    }

    public long getSerieId() {
        return serieId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getParentCategoryId() {
        return parentCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getAdFlyId() {
        return adFlyId;
    }

    public int getSeasonNumber() {
        return season;
    }

    public String getEpisodeNumber() {
        return episode;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Unlike setEpisode, this has no null fallback, so null replaces the empty default.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEpisode(String episode) {
        this.episode = episode != null ? episode : "0";
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
