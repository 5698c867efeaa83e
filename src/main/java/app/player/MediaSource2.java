/*
 * Parcelable description of a playable stream: URL, name, format, bitrate and autoplay flag, plus
 * optional per-mode stream strings, token, asset and content identifiers, DRM settings and a
 * download id. Instances come either from the four-argument constructor or from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * since a Parcel carries no field names. Static helpers read default live and VOD stream values
 * from the application's configuration environment.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import tv.cybedex.tucano.TucanoApplication;

public class MediaSource2 implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor and newArray only allocates.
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
    public String url;
    public String name;
    /**
     * Format and drmType are plain int codes passed in by callers; nothing in this class checks
     * their range.
     */
    public int format;
    public int bitrate = 0;
    public boolean autoplay;
    public String liveStream = null;
    public String vodStream = null;
    public String catchupStream = null;
    public String timeshiftStream = null;
    public String token;
    public String assetId;
    public String contentType;
    public String assetType;
    public int drmType;
    public String licenseUrl;
    public String downloadId;

    /**
     * Leaves bitrate and drmType at 0 and every other String field null; callers fill the rest
     * through setters or the public fields.
     */
    public MediaSource2(String url, String name, int format, boolean autoplay) {
        this.url = url;
        this.name = name;
        this.format = format;
        this.autoplay = autoplay;
    }

    /**
     * Returns the configured default VOD stream value, read anew from the application
     * configuration on every call.
     */
    public static int defaultStreamType() {
        return getDefaultVodVideoStream2();
    }

    public static int defaultFormat() {
        return getDefaultLiveVideoStream2();
    }

    /**
     * Goes through TucanoApplication.getInstance() each time; nothing is cached here.
     */
    public static int getDefaultLiveVideoStream2() {
        return TucanoApplication.getInstance().getConfiguration().getEnvironment().getDefaultLiveVideoStream();
    }

    public static int getDefaultVodVideoStream2() {
        return TucanoApplication.getInstance().getConfiguration().getEnvironment().getDefaultVodVideoStream();
    }

    /**
     * Reads the 18 values in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in only one of the two methods shifts every later value. Values read here
     * replace the field initialisers, so a written null stays null.
     */
    public MediaSource2(Parcel in) {
        this.streamId = in.readString();
        this.contentId = in.readString();
        this.url = in.readString();
        this.name = in.readString();
        this.format = in.readInt();
        this.bitrate = in.readInt();
        // Autoplay travels as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.autoplay = in.readByte() != 0;
        this.liveStream = in.readString();
        this.vodStream = in.readString();
        this.catchupStream = in.readString();
        this.timeshiftStream = in.readString();
        this.token = in.readString();
        this.assetId = in.readString();
        this.contentType = in.readString();
        this.assetType = in.readString();
        this.drmType = in.readInt();
        this.licenseUrl = in.readString();
        this.downloadId = in.readString();
    }

    /**
     * 0 means the parcel holds no file descriptors.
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

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAutoplay() {
        return autoplay;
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
     * Write order is the contract with MediaSource2(Parcel): streamId, then contentId, then url
     * and so on; the flags argument does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.streamId);
        dest.writeString(this.contentId);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.format);
        dest.writeInt(this.bitrate);
        dest.writeByte((byte) (this.autoplay ? 1 : 0));
        dest.writeString(this.liveStream);
        dest.writeString(this.vodStream);
        dest.writeString(this.catchupStream);
        dest.writeString(this.timeshiftStream);
        dest.writeString(this.token);
        dest.writeString(this.assetId);
        dest.writeString(this.contentType);
        dest.writeString(this.assetType);
        dest.writeInt(this.drmType);
        dest.writeString(this.licenseUrl);
        dest.writeString(this.downloadId);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    /** 0 none, 1 Widevine, 2 Irdeto, 3 Widevine on a vudrm.tech licence server (see DrmVendors). */
    public int getDrmType() {
        return drmType;
    }

    public void setDrmType(int drmType) {
        this.drmType = drmType;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    /** A downloaded copy, played from the device. */
    public boolean isLocal() {
        return downloadId != null;
    }
}
