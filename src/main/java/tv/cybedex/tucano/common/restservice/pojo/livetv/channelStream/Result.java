/*
 * Holds the stream payload Gson reads from a channel stream response: a playback URL, license
 * type, validity window and video protection levels. Each field is bound to the JSON key named in
 * its annotation. Getters and setters pass values through unchanged, with no parsing or range
 * checks.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {

    /**
     * License type text as the server sends it; no values are checked here.
     */
    @SerializedName("licenseType")
    private String licenseType;

    /**
     * Kept as raw text; this class does no date parsing on it.
     */
    @SerializedName("firstPlayExpiration")
    private String firstPlayExpiration;

    /**
     * Start of the validity window, read as an int; it stays 0 when the key is absent from the
     * JSON.
     */
    @SerializedName("beginUtcDate")
    private int beginUtcDate;

    /**
     * End of the validity window, stored with no check that it comes after beginUtcDate.
     */
    @SerializedName("expirationUtcDate")
    private int expirationUtcDate;

    @SerializedName("url")
    private String url;

    /**
     * Protection level kept as a plain int with no range check, like its digital counterpart.
     */
    @SerializedName("analogVideoProtectionLevel")
    private int analogVideoProtectionLevel;

    /**
     * Stays false when the response omits the key.
     */
    @SerializedName("allowTimeShift")
    private boolean allowTimeShift;

    @SerializedName("digitalVideoProtectionLevel")
    private int digitalVideoProtectionLevel;

    public int getAnalogVideoProtectionLevel() {
        return analogVideoProtectionLevel;
    }

    public int getBeginUtcDate() {
        return beginUtcDate;
    }

    public int getDigitalVideoProtectionLevel() {
        return digitalVideoProtectionLevel;
    }

    public int getExpirationUtcDate() {
        return expirationUtcDate;
    }

    public String getFirstPlayExpiration() {
        return firstPlayExpiration;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAllowTimeShift() {
        return allowTimeShift;
    }

    public void setAllowTimeShift(boolean mAllowTimeShift) {
        this.allowTimeShift = mAllowTimeShift;
    }

    public void setAnalogVideoProtectionLevel(int analogVideoProtectionLevel) {
        this.analogVideoProtectionLevel = analogVideoProtectionLevel;
    }

    public void setBeginUtcDate(int beginUtcDate) {
        this.beginUtcDate = beginUtcDate;
    }

    public void setDigitalVideoProtectionLevel(int digitalVideoProtectionLevel) {
        this.digitalVideoProtectionLevel = digitalVideoProtectionLevel;
    }

    public void setExpirationUtcDate(int expirationUtcDate) {
        this.expirationUtcDate = expirationUtcDate;
    }

    public void setFirstPlayExpiration(String firstPlayExpiration) {
        this.firstPlayExpiration = firstPlayExpiration;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Also prints newAuthToken, a field inherited from BaseResult, so the token appears alongside
     * the stream fields.
     */
    @Override
    public String toString() {
        return "Result{" +
                "licenseType = '" + licenseType + '\'' +
                ",firstPlayExpiration = '" + firstPlayExpiration + '\'' +
                ",newAuthToken = '" + newAuthToken + '\'' +
                ",beginUtcDate = '" + beginUtcDate + '\'' +
                ",expirationUtcDate = '" + expirationUtcDate + '\'' +
                ",url = '" + url + '\'' +
                ",analogVideoProtectionLevel = '" + analogVideoProtectionLevel + '\'' +
                ",allowTimeShift = '" + allowTimeShift + '\'' +
                ",digitalVideoProtectionLevel = '" + digitalVideoProtectionLevel + '\'' +
                "}";
    }
}
