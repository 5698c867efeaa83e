/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.offline;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import co.belnetra.android.veygoplayer2.MediaItem;

import java.util.Collections;
import java.util.List;

/** What to download: an id, a URI and its MIME type. */
public final class DownloadRequest implements Parcelable {
    public final String id;
    public final Uri uri;
    public final String mimeType;
    public final List<Object> streamKeys;
    public final byte[] keySetId;
    public final String customCacheKey;
    public final byte[] data;

    private DownloadRequest(String id, Uri uri, String mimeType, byte[] keySetId, String customCacheKey, byte[] data) {
        this.id = id;
        this.uri = uri;
        this.mimeType = mimeType;
        this.streamKeys = Collections.emptyList();
        this.keySetId = keySetId;
        this.customCacheKey = customCacheKey;
        this.data = data;
    }

    public MediaItem toMediaItem() {
        return new MediaItem.Builder().setMediaId(id).setUri(uri).setMimeType(mimeType)
                .setCustomCacheKey(customCacheKey).build();
    }

    /** Builds a request. */
    public static final class Builder {
        private final String id;
        private final Uri uri;
        private String mimeType;
        private byte[] keySetId;
        private String customCacheKey;
        private byte[] data;

        public Builder(String id, Uri uri) {
            this.id = id;
            this.uri = uri;
        }

        public Builder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
        public Builder setKeySetId(byte[] keySetId) { this.keySetId = keySetId; return this; }
        public Builder setCustomCacheKey(String customCacheKey) { this.customCacheKey = customCacheKey; return this; }
        public Builder setData(byte[] data) { this.data = data; return this; }

        public DownloadRequest build() {
            return new DownloadRequest(id, uri, mimeType, keySetId, customCacheKey, data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uri.toString());
        dest.writeString(mimeType);
        dest.writeByteArray(keySetId);
        dest.writeString(customCacheKey);
        dest.writeByteArray(data);
    }

    public static final Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            return new DownloadRequest(in.readString(), Uri.parse(in.readString()), in.readString(),
                    in.createByteArray(), in.readString(), in.createByteArray());
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };
}
