/*
 * Parcelable record of playback timing and stream data: position, end, start, length and server
 * time, stream URL, session token, quality, codec, seek offset and label. Each constructor fills
 * one subset and sets the unused timing values to -1 and the URL to null. The same object also
 * serves as a link between VOD screens: the id and series getters reread the timing fields under
 * other names. writeToParcel and the Parcel constructor carry 13 fields in one order.
 */
package player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemDetail implements Parcelable {
    public long position;
    public final long startTime;
    public final long endTime;
    public final String streamUrl;
    public String sessionToken;
    public final long lengthTime;
    public final long serverTime;
    public int quality = 0;
    public String codec = "0";
    public long seekOffset = -1;
    public String label = "";

    /**
     * Example: new ItemDetail(5L, 7L, 9L) gives getAssetId 5 and getCategoryId 9, and getSerieId
     * -1 because streamUrl stays null.
     */
    public ItemDetail(long position, long endTime, long serverTime) {
        this.position = position;
        this.endTime = endTime;
        this.startTime = -1;
        this.lengthTime = -1;
        this.streamUrl = null;
        this.serverTime = serverTime;
    }

    /**
     * The arguments come in the order (lengthTime, startTime, url). Example: new ItemDetail(12L,
     * 3L, "T") gives getSerieId 12, getSeasonId 3 and getTitle "T", with getAssetId -1.
     */
    public ItemDetail(long lengthTime, long startTime,String url) {
        this.position = -1;
        this.endTime = -1;
        this.lengthTime = lengthTime;
        this.startTime = startTime;
        this.streamUrl = url;
        serverTime = -1;
    }


    public ItemDetail(long position, long endTime) {
        this.position = position;
        this.endTime = endTime;
        this.startTime = -1;
        this.lengthTime = -1;
        this.serverTime = -1;
        this.streamUrl = null;
    }

    /**
     * Same as the three-argument titled form, with serverTime first; that value is what
     * getCategoryId returns.
     */
    public ItemDetail(long servertime, long lengthTime, long startTime, String url) {
        this.position = -1;
        this.endTime = -1;
        this.lengthTime = lengthTime;
        this.startTime = startTime;
        this.serverTime = servertime;
        this.streamUrl = url;
    }

    /**
     * Final fields can only be assigned here, so the read order must match writeToParcel exactly.
     * adFly and serieContainerId come last, after sessionToken.
     */
    public ItemDetail(Parcel in) {
        position = in.readLong();
        endTime = in.readLong();
        startTime = in.readLong();
        streamUrl = in.readString();
        lengthTime = in.readLong();
        this.serverTime = in.readLong();
        this.quality = in.readInt();
        this.codec = in.readString();
        this.seekOffset = in.readLong();
        this.label = in.readString();
        this.sessionToken = in.readString();
        this.adFly = in.readString();
        this.serieContainerId = in.readLong();
    }

    public static final Creator<ItemDetail> CREATOR = new Creator<ItemDetail>() {
        @Override
        public ItemDetail createFromParcel(Parcel in) {
            return new ItemDetail(in);
        }

        @Override
        public ItemDetail[] newArray(int size) {
            return new ItemDetail[size];
        }
    };

    public String getSessionToken() {
        return sessionToken;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getPosition() {
        return position;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLengthTime() {
        return lengthTime;
    }

    public long getSeekOffset() { return seekOffset; }

    public String getLabel() { return label; }

    public String getStreamUrl() {
        return streamUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }


    public void setSeekOffset(long seekOffset) { this.seekOffset = seekOffset; }

    public void setLabel(String label) { this.label = label; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(position);
        dest.writeLong(endTime);
        dest.writeLong(startTime);
        dest.writeString(streamUrl);
        dest.writeLong(lengthTime);
        dest.writeLong(serverTime);
        dest.writeInt(this.quality);
        dest.writeString(this.codec);
        dest.writeLong(this.seekOffset);
        dest.writeString(this.label);
        dest.writeString(this.sessionToken);
        // synopsis and origin are not written, so after a round trip they are back at their
        // defaults: null and "".
        dest.writeString(this.adFly);
        dest.writeLong(this.serieContainerId);
    }

    // The VOD screens pass the same parcel as a link to content. The id forms carry an asset, then
    // the list or category it was picked from (no series), and as a third id a category, catalogue
    // or time; the titled forms carry a series, its season and its title, after a category id in
    // the four-argument form.

    public String synopsis;
    public String origin = "";

    public long getAssetId() {
        return position;
    }

    public void setAssetId(long assetId) {
        this.position = assetId;
    }

    public long getSerieId() {
        // streamUrl is non-null only in the titled forms, so the id forms report -1 here even
        // though lengthTime holds -1 too.
        return streamUrl != null ? lengthTime : -1L;
    }

    public long getSeasonId() {
        return startTime;
    }

    /**
     * Shares serverTime with getTimestamp; one field serves as a category id or a time, depending
     * on how the object was built.
     */
    public long getCategoryId() {
        return serverTime;
    }

    public long getTimestamp() {
        return serverTime;
    }

    public String getTitle() {
        return streamUrl;
    }

    public String getSubtitle() {
        return label;
    }

    public String getOrigin() {
        return origin;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    /** The ad fly a series tile shows, handed on to its details page. */
    public String adFly;

    public String getAdFly() {
        return adFly;
    }

    public void setAdFly(String adFly) {
        this.adFly = adFly;
    }

    /** The container of a series' seasons, for a series tile of the VOD front page. */
    public long serieContainerId = -1;

    public long getSerieContainerId() {
        return serieContainerId;
    }

    public void setSerieContainerId(long serieContainerId) {
        this.serieContainerId = serieContainerId;
    }
}
