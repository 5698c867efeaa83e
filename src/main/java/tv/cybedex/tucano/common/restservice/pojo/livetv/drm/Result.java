/*
 * Holds a DRM license payload: vendor and URL strings, plus a raw licParam JSON element. That
 * element is decoded on demand, either as a plain string or as a LicParam object, whichever shape
 * the server sent.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.drm;

import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.LicParam;
import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class Result extends BaseResult {

    String vendor;
    String url;
    Object content;
    JsonElement licParam;

    /**
     * This method gets a LicParam String value
     *
     * @return String
     */
    public String getLicParamString() {
        try {
            // Any Gson failure, such as licParam holding an object rather than a string, yields
            // null instead of an exception.
            return new Gson().fromJson(licParam, String.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This method gets a LicParam Object
     *
     * @return LicParam
     */
    public LicParam getLicParams() {
        try {
            // A new Gson is built on each call; a null licParam gives null, and a mismatched shape
            // is caught and also gives null.
            return new Gson().fromJson(licParam, LicParam.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getVendor() {
        return vendor;
    }
}
