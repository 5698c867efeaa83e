package tv.cybedex.tucano.common.model.cast;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

import v9.d_2;

import w9.c_2;

/**
 * Payload sent to the cast receiver; only media, the two tokens and seekTime are serialized.
 */
public class TucanoMediaInfo {

    @c_2("media")
    private Media media;

    @c_2("authToken")
    private String authToken;

    @c_2("profileToken")
    private String profileToken;

    @c_2("seekTime")
    private long seekTime;

    /**
     * Transient keeps the Cast SDK object out of the JSON.
     */
    private transient MediaInfo mediaInfo;

    public String getAuthToken() {
        return authToken;
    }

    public Media getMedia() {
        return media;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public String getProfileToken() {
        return profileToken;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setProfileToken(String profileToken) {
        this.profileToken = profileToken;
    }

    public void setSeekTime(long seekTime) {
        this.seekTime = seekTime;
    }

    /**
     * Returns null when the serialized text cannot be parsed back as a JSONObject, so callers must
     * check for null.
     */
    public JSONObject toJson() {
        JSONObject json = null;
        d_2 parser = new d_2();

        try {
            json = new JSONObject(parser.s(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
