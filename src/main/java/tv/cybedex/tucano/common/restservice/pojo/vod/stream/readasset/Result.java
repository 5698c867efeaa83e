/*
 * Payload returned when reading an asset or trailer: a seek value and a stream URL, which Gson
 * fills from the JSON keys named in the annotations.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {

    /**
     * The annotation ties the field to the JSON key, so renaming the field does not change
     * parsing.
     */
    @SerializedName("seek")
    private int seek;

    @SerializedName("url")
    private String url;

    public int getSeek() {
        return seek;
    }

    public String getUrl() {
        return url;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * newAuthToken is inherited from BaseResult, so the printed form shows the base token together
     * with this class's two fields.
     */
    @Override
    public String toString() {
        return "Result{" +
                "newAuthToken = '" + newAuthToken + '\'' +
                ",seek = '" + seek + '\'' +
                ",url = '" + url + '\'' +
                "}";
    }
}
