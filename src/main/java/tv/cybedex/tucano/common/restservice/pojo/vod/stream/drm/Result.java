/*
 * Payload of a VOD license response: content, license parameters, stream URL and vendor, exposed
 * only through getters.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class Result extends BaseResult {

    Object content;

    LicParam licParam;

    String url;

    String vendor;

    public Object getContent() {
        return content;
    }

    /**
     * Returns the single licParam field, despite the plural name.
     */
    public LicParam getLicParams() {
        return licParam;
    }

    public String getUrl() {
        return url;
    }

    public String getVendor() {
        return vendor;
    }
}
