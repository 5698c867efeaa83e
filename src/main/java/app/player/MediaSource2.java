package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import tv.cybedex.tucano.TucanoApplication;

/**
 * Parcelable carrier for one channel or asset and its stream addresses for the live, VOD, catchup
 * and timeshift modes.
 */
public class MediaSource2 implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, so that constructor and writeToParcel
     * must stay in step.
     */
    public static final Creator<MediaSource2> CREATOR = new Creator<MediaSource2>() {
        @Override
        public MediaSource2 createFromParcel(Parcel in) {
            return new MediaSource2(in);
        }

        @Override
        public MediaSource2[] newArray(int size) {
            return new MediaSource2[size];
        }
    };
    public String streamId = null;
    public String contentId = null;
    public String title;
    public String imageUrl;
    public int channelNumber;
    public int bitrate = 0;
    public boolean catchupAvailable;
    public String liveStream = null;
    public String vodStream = null;
    public String catchupStream = null;
    public String timeshiftStream = null;

    /**
     * The stream fields, ids and bitrate keep their defaults here: null for the strings and 0 for
     * the bitrate.
     */
    public MediaSource2(String title, String imageUrl, int channelNumber, boolean catchupAvailable) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.channelNumber = channelNumber;
        this.catchupAvailable = catchupAvailable;
    }

    /**
     * Reads from the application singleton, so it only works once the application instance and its
     * configuration exist.
     */
    public static int getDefaultLiveVideoStream2() {
        return TucanoApplication.getInstance().getConfiguration().getEnvironment().getDefaultLiveVideoStream();
    }

    public static int getDefaultVodVideoStream2() {
        return TucanoApplication.getInstance().getConfiguration().getEnvironment().getDefaultVodVideoStream();
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering one on a single side shifts every later value.
     */
    public MediaSource2(Parcel in) {
        this.streamId = in.readString();
        this.contentId = in.readString();
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.channelNumber = in.readInt();
        this.bitrate = in.readInt();
        // The boolean travels as one byte, with 1 for true and 0 for false.
        this.catchupAvailable = in.readByte() != 0;
        this.liveStream = in.readString();
        this.vodStream = in.readString();
        this.catchupStream = in.readString();
        this.timeshiftStream = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getTimeshiftStream() {
        return timeshiftStream;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCatchupAvailable() {
        return catchupAvailable;
    }

    public String getVodStream() {
        return vodStream;
    }

    public void setVodStream(String vodStream) {
        this.vodStream = vodStream;
    }

    public String getCatchupStream() {
        return catchupStream;
    }

    public void setCatchupStream(String catchupStream) {
        this.catchupStream = catchupStream;
    }

    public String getLiveStream() {
        return liveStream;
    }

    public void setLiveStream(String liveStream) {
        this.liveStream = liveStream;
    }


    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setTimeshiftStream(String timeshiftStream) {
        this.timeshiftStream = timeshiftStream;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Must mirror the Parcel constructor field for field; contentId is written even though this
     * class has no getter or setter for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.streamId);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.channelNumber);
        dest.writeInt(this.bitrate);
        dest.writeByte((byte) (this.catchupAvailable ? 1 : 0));
        dest.writeString(this.liveStream);
        dest.writeString(this.vodStream);
        dest.writeString(this.catchupStream);
        dest.writeString(this.timeshiftStream);
    }
}
