package tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset;

import tv.cybedex.tucano.core.restservice.BaseResult;

import w9.c_2;

/**
 * Stream reply: url to play and seek position; seek stays 0 if absent.
 */
public class Result extends BaseResult {

    /**
     * c_2 gives the body key each field maps to.
     */
    @c_2("seek")
    private int seek;

    @c_2("url")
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

    @Override
    public String toString() {
        return "Result{" +
                "newAuthToken = '" + newAuthToken + '\'' +
                ",seek = '" + seek + '\'' +
                ",url = '" + url + '\'' +
                "}";
    }
}
