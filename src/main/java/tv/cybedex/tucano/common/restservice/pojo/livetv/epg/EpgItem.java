/*
 * Models one guide program as a Realm object that is also mapped by Gson through SerializedName
 * and passed between Android components as a Parcelable. Start and end are seconds since the epoch
 * and are multiplied by 1000 wherever a millisecond API is called, while duration is in
 * milliseconds. Image requests and the catch-up value come through the optional JsonContainer
 * metadata chain, giving null, "" or -1 when any link is absent. Identity is the idEpg primary key
 * for equals, hashCode and Realm storage. Parceling carries only seven fields, written and read in
 * one fixed order.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.TextUtils2;
import app.DurationFormatter;

import com.google.gson.annotations.SerializedName;

import media.image.ImageUriBuilder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

public class EpgItem extends RealmObject implements Parcelable,
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface {

    /**
     * Default image size of 480 by 270, a 16:9 shape.
     */
    public static final int DEFAULT_WIDTH = 480;
    public static final int DEFAULT_HEIGHT = 270;

    /**
     * Rebuilding goes through EpgItem(Parcel), so only the fields written by writeToParcel survive
     * a round trip.
     */
    public static final Creator<EpgItem> CREATOR = new Creator<EpgItem>() {
        @Override
        public EpgItem createFromParcel(Parcel in) {
            return new EpgItem(in);
        }

        @Override
        public EpgItem[] newArray(int size) {
            return new EpgItem[size];
        }
    };

    /**
     * Program end in seconds since the epoch; toString multiplies it by 1000 to build a Date.
     */
    @SerializedName("endutc")
    private long endutc;
    @SerializedName("id_channel")
    private int idChannel;
    @SerializedName("pageduration")
    private int pageduration;
    @SerializedName("startutc")
    private long startutc;
    @SerializedName("title")
    private String title;
    @SerializedName("synopsis")
    private String synopsis;
    /**
     * Length in milliseconds, as getDurationMinutes divides it by 60000.
     */
    @SerializedName("duration")
    private long duration;
    @SerializedName("rating")
    private int rating;
    /**
     * Primary key and the only field used by equals and hashCode.
     */
    @PrimaryKey
    @SerializedName("id_epg")
    private long idEpg;
    @SerializedName("genre")
    private String genre;
    @SerializedName("universal_id")
    private String universalId;
    /**
     * Nested metadata holding the image id and catch-up value; it can be null, so each reader
     * checks every link.
     */
    @SerializedName("direct_metadata")
    private JsonContainer directMetadata;
    /**
     * This flag and isCatchUp are boxed, so a field absent from the JSON stays null; isStartOver
     * and isCatchUpEnabled read null as false.
     */
    @SerializedName("startoverEnabled")
    private Boolean isStartOver;
    @SerializedName("catchupEnabled")
    private Boolean isCatchUp;

    public EpgItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Image request built from the metadata image id, or null when the metadata, its epg part or
     * the image id is missing, so callers must check for null.
     */
    public ImageUriBuilder getEpgUriBuilder(int width, int height) {
        if (this.getDirectMetadata() != null
                && this.getDirectMetadata().getDirectMetadataEpg() != null
                && this.getDirectMetadata().getDirectMetadataEpg().getADIMAGEID() != null)
            return new ImageUriBuilder()
                    .imageId(String.valueOf(getDirectMetadata().getDirectMetadataEpg().getADIMAGEID()))
                    .setType("500")
                    .width(width)
                    .height(height)
                    .aspectRatio(169);
        return null;
    }

    /**
     * Reads in exactly writeToParcel's order: endutc, startutc, title, duration, idEpg, genre,
     * idChannel; reordering either side shifts every value. Synopsis, rating, pageduration,
     * universalId, metadata and both flags keep their defaults.
     */
    public EpgItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$endutc(in.readLong());
        realmSet$startutc(in.readLong());
        realmSet$title(in.readString());
        realmSet$duration(in.readLong());
        realmSet$idEpg(in.readLong());
        realmSet$genre(in.readString());
        realmSet$idChannel(in.readInt());
    }

    /**
     * Same request for a caller-given image id; a null or empty id gives null instead of a
     * builder.
     */
    public ImageUriBuilder getEpgUriBuilder(int width, int height, String imageId) {
        if (TextUtils2.INSTANCE.isNullOrEmpty(imageId))
            return null;
        else
            return new ImageUriBuilder()
                    .imageId(imageId)
                    .setType("500")
                    .width(width)
                    .height(height)
                    .aspectRatio(169);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two items are equal when their idEpg values match, whatever their times or titles.
        if (!(o instanceof EpgItem)) return false;
        EpgItem epgItem = (EpgItem) o;
        return realmGet$idEpg() == epgItem.realmGet$idEpg();
    }

    /**
     * Catch-up value from the metadata, or -1 when any link is missing; this differs from
     * isCatchUpEnabled, which reads the catchupEnabled flag.
     */
    public int getCatchUp() {
        if (this.getDirectMetadata() != null
                && this.getDirectMetadata().getDirectMetadataEpg() != null
                && this.getDirectMetadata().getDirectMetadataEpg().getSACATCHUP() != null)
            return getDirectMetadata().getDirectMetadataEpg().getSACATCHUP();
        else
            return -1;
    }

    public JsonContainer getDirectMetadata() {
        return realmGet$directMetadata();
    }

    public long getDuration() {
        return realmGet$duration();
    }

    public int getDurationMinutes() {
        // Integer division truncates: 5,430,000 ms gives 90.
        return (int) (this.realmGet$duration() / 60000);
    }

    public String getEndToStarting(Context context) {
        // End time is scaled from seconds to milliseconds before formatting.
        return DurationFormatter.INSTANCE.formatTime(context
                , getEndutc() * 1000);
    }

    public long getEndutc() {
        return realmGet$endutc();
    }

    public String getGenre() {
        return realmGet$genre();
    }

    public int getIdChannel() {
        return realmGet$idChannel();
    }

    public long getIdEpg() {
        return realmGet$idEpg();
    }

    /**
     * Same chain as getEpgUriBuilder, but returns "" instead of null when the id is missing or
     * empty; passing that "" to the three-argument builder yields null.
     */
    public String getImageId() {
        if (this.getDirectMetadata() != null
                && this.getDirectMetadata().getDirectMetadataEpg() != null
                && !TextUtils2.INSTANCE.isNullOrEmpty(this.getDirectMetadata().getDirectMetadataEpg().getADIMAGEID())) {
            return this.getDirectMetadata().getDirectMetadataEpg().getADIMAGEID();
        } else {
            return "";
        }
    }

    public int getPageduration() {
        return realmGet$pageduration();
    }

    public int getProgressFromNow() {
        // Whole minutes from start to now: a start of 10:00 and a now of 10:45:50 give 45; the
        // result is negative before the program starts.
        return Minutes.minutesBetween(new DateTime(getStartutc() * 1000), new DateTime()).getMinutes();
    }

    public int getRating() {
        return realmGet$rating();
    }

    public String getStartToString(Context context) {
        // Start time is scaled from seconds to milliseconds before formatting.
        return DurationFormatter.INSTANCE.formatTime(context
                , getStartutc() * 1000);
    }

    public long getStartutc() {
        return realmGet$startutc();
    }

    public String getSynopsis() {
        // Never returns null: a missing or empty synopsis becomes "".
        return TextUtils2.INSTANCE.isNullOrEmpty(realmGet$synopsis()) ? "" : realmGet$synopsis();
    }

    public String getTitle() {
        // The "N/A" placeholder becomes ""; other titles pass through unchanged, and null stays
        // null.
        return (this.realmGet$title() != null && this.realmGet$title().equals("N/A")) ? "" : realmGet$title();
    }

    public String getUniversalId() {
        return realmGet$universalId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getIdEpg());
    }

    public boolean isCatchUpEnabled() {
        return this.realmGet$isCatchUp() != null && this.realmGet$isCatchUp().booleanValue();
    }

    public boolean isLive() {
        // A zero start or end means the times are unknown, so the item is not live; otherwise both
        // bounds go to DurationFormatter in milliseconds.
        return getStartutc() != 0 && getEndutc() != 0 &&
                DurationFormatter.INSTANCE.isNowBetween(getStartutc() * 1000, getEndutc() * 1000);
    }

    public boolean isStartOver() {
        return this.realmGet$isStartOver() != null && this.realmGet$isStartOver();
    }

    @Override
    public JsonContainer realmGet$directMetadata() {
        return directMetadata;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public long realmGet$endutc() {
        return endutc;
    }

    @Override
    public String realmGet$genre() {
        return genre;
    }

    @Override
    public int realmGet$idChannel() {
        return idChannel;
    }

    @Override
    public long realmGet$idEpg() {
        return idEpg;
    }

    @Override
    public Boolean realmGet$isCatchUp() {
        return isCatchUp;
    }

    @Override
    public Boolean realmGet$isStartOver() {
        return isStartOver;
    }

    @Override
    public int realmGet$pageduration() {
        return pageduration;
    }

    @Override
    public int realmGet$rating() {
        return rating;
    }

    @Override
    public long realmGet$startutc() {
        return startutc;
    }

    @Override
    public String realmGet$synopsis() {
        return synopsis;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$universalId() {
        return universalId;
    }

    @Override
    public void realmSet$directMetadata(JsonContainer value) {
        this.directMetadata = value;
    }

    @Override
    public void realmSet$duration(long value) {
        this.duration = value;
    }

    @Override
    public void realmSet$endutc(long value) {
        this.endutc = value;
    }

    @Override
    public void realmSet$genre(String value) {
        this.genre = value;
    }

    @Override
    public void realmSet$idChannel(int value) {
        this.idChannel = value;
    }

    @Override
    public void realmSet$idEpg(long value) {
        this.idEpg = value;
    }

    @Override
    public void realmSet$isCatchUp(Boolean value) {
        this.isCatchUp = value;
    }

    @Override
    public void realmSet$isStartOver(Boolean value) {
        this.isStartOver = value;
    }

    @Override
    public void realmSet$pageduration(int value) {
        this.pageduration = value;
    }

    @Override
    public void realmSet$rating(int value) {
        this.rating = value;
    }

    @Override
    public void realmSet$startutc(long value) {
        this.startutc = value;
    }

    @Override
    public void realmSet$synopsis(String value) {
        this.synopsis = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$universalId(String value) {
        this.universalId = value;
    }

    public void setDirectMetadata(JsonContainer directMetadata) {
        this.realmSet$directMetadata(directMetadata);
    }

    public void setDuration(long duration) {
        this.realmSet$duration(duration);
    }

    public void setEndutc(long endutc) {
        this.realmSet$endutc(endutc);
    }

    public void setGenre(String genre) {
        this.realmSet$genre(genre);
    }

    public void setIdChannel(int idChannel) {
        this.realmSet$idChannel(idChannel);
    }

    public void setIdEpg(long idEpg) {
        this.realmSet$idEpg(idEpg);
    }

    public void setPageduration(int pageduration) {
        this.realmSet$pageduration(pageduration);
    }

    public void setRating(int rating) {
        this.realmSet$rating(rating);
    }

    public void setStartutc(long startutc) {
        this.realmSet$startutc(startutc);
    }

    public void setSynopsis(String synopsis) {
        this.realmSet$synopsis(synopsis);
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public void setUniversalId(String universalId) {
        this.realmSet$universalId(universalId);
    }

    @Override
    public String toString() {
        // Formats both bounds as dd/MM/yyyy HH:mm in the device's default time zone, with a new
        // formatter on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date start = new Date(realmGet$startutc() * 1000);
        Date end = new Date(realmGet$endutc() * 1000);
        return sdf.format(start) + " - " + sdf.format(end);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in EpgItem(Parcel).
        dest.writeLong(realmGet$endutc());
        dest.writeLong(realmGet$startutc());
        dest.writeString(realmGet$title());
        dest.writeLong(realmGet$duration());
        dest.writeLong(realmGet$idEpg());
        dest.writeString(realmGet$genre());
        dest.writeInt(realmGet$idChannel());
    }
}
