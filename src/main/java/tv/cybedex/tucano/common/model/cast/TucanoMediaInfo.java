/*
 * Bundles a Media with the auth and profile tokens and a seek time into one object. toJson
 * serializes it with Gson and then reparses that text into an org.json JSONObject. The Cast SDK
 * MediaInfo is carried alongside but is transient, so Gson leaves it out of the JSON.
 */
package tv.cybedex.tucano.common.model.cast;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class TucanoMediaInfo {

    @SerializedName("media")
    private Media media;

    @SerializedName("authToken")
    private String authToken;

    @SerializedName("profileToken")
    private String profileToken;

    @SerializedName("seekTime")
    private long seekTime;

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

    public JSONObject toJson() {
        JSONObject json = null;
        Gson parser = new Gson();

        try {
            // Gson drops null fields, so missing tokens or media become absent keys rather than
            // JSON nulls. If reparsing fails, the stack trace is printed and null is returned, so
            // callers must handle a null result.
            json = new JSONObject(parser.toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
