/*
 * Holds one channel's pager arguments and passes them between components as a Parcelable: ids,
 * list position, auto-play, flagged state and a programme time window. writeToParcel and the
 * Parcel constructor must read and write the fields in the same order. Several constructors cover
 * different cases. Only one sets a channel name, and the two shortest leave the time window at its
 * defaults.
 */
package app.live;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class ChannelParams implements Parcelable {
    public static final Creator<ChannelParams> CREATOR = new Creator<ChannelParams>() {
        @Override
        public ChannelParams createFromParcel(Parcel parcel) {
            return new ChannelParams(parcel);
        }

        @Override
        public ChannelParams[] newArray(int i) {
            return new ChannelParams[i];
        }
    };
    public boolean autoPlay;
    public String channelName = "";
    public long channelId;
    /**
     * Defaults span 0 to Integer.MAX_VALUE seconds, so a channel built without times counts as on
     * air for any present time up to that bound.
     */
    public long endTime = 2147483647L;
    /**
     * Stored as 1 or 0 so it can be written with writeInt.
     */
    public int flagged;
    public long epgId;
    public int position;
    public long startTime = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    public long getChannelId() {
        return this.channelId;
    }

    public ChannelParams(long j, Long l, int i, long j2, long j3, String str, boolean z) {
        this.channelId = j;
        // A null programme id is stored as -1.
        this.epgId = l != null ? l.longValue() : -1;
        this.position = i;
        this.autoPlay = false;
        this.startTime = j2;
        this.endTime = j3;
        this.channelName = str;
        this.flagged = z ? 1 : 0;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getEpgId() {
        return this.epgId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public int getPosition() {
        return this.position;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public boolean isFlagged() {
        return this.flagged == 1;
    }

    public boolean isOnAir() {
        // Times are compared in seconds since the epoch, with both bounds excluded. For example,
        // with start 1000 and end 2000, 1500 is on air, but 1000 and 2000 are not.
        long currentTimeMillis = (long) ((int) (new DateTime().getMillis() / 1000));
        return currentTimeMillis > getStartTime() && currentTimeMillis < getEndTime();
    }

    public void setAutoPlay(boolean z) {
        this.autoPlay = z;
    }

    public ChannelParams(long j, Long l, int i, boolean z, long j2, long j3, boolean z2) {
        this.channelId = j;
        this.epgId = l != null ? l.longValue() : -1;
        this.position = i;
        this.autoPlay = z;
        this.startTime = j2;
        this.endTime = j3;
        // channelName keeps its empty default in this constructor.
        this.flagged = z2 ? 1 : 0;
    }

    public ChannelParams(long j, Long l, int i, long j2, long j3, boolean z) {
        this.channelId = j;
        this.epgId = l != null ? l.longValue() : -1;
        this.position = i;
        this.autoPlay = false;
        this.startTime = j2;
        this.endTime = j3;
        this.flagged = z ? 1 : 0;
    }

    @Override
    public String toString() {
        // Text for logs only; it includes just the ids and the auto-play flag.
        return "ChannelID : " + this.channelId + " - EpgID : " + this.epgId + " - isAutoPlay : " + isAutoPlay();
    }

    public ChannelParams(long j, int i, boolean z) {
        this.channelId = j;
        this.epgId = -1;
        this.position = i;
        this.autoPlay = false;
        this.flagged = z ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This field order has to match the Parcel constructor below exactly.
        parcel.writeLong(this.channelId);
        parcel.writeLong(this.epgId);
        parcel.writeInt(this.position);
        parcel.writeByte(this.autoPlay ? (byte) 1 : 0);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeString(this.channelName);
        parcel.writeInt(this.flagged);
    }

    public ChannelParams(long j, int i, boolean z, boolean z2) {
        this.channelId = j;
        this.epgId = -1;
        this.position = i;
        this.autoPlay = z;
        this.flagged = z2 ? 1 : 0;
    }

    public ChannelParams(Parcel parcel) {
        this.channelId = parcel.readLong();
        this.epgId = parcel.readLong();
        this.position = parcel.readInt();
        this.autoPlay = parcel.readByte() != 0;
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        // readString can return null, so a channel read back from a parcel may have a null name
        // even though the field defaults to "".
        this.channelName = parcel.readString();
        this.flagged = parcel.readInt();
    }
}
