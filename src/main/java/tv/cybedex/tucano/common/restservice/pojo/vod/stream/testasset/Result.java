/*
 * Payload of a test-asset response, telling whether the asset is already bought, its price and a
 * seek value, which Gson maps from the named JSON keys.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.testasset;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {

    /**
     * The annotations fix the JSON keys, so field names can change without breaking parsing.
     */
    @SerializedName("alreadyBuy")
    private boolean alreadyBuy;

    /**
     * The price arrives as text, not a number, and is returned without parsing or formatting.
     */
    @SerializedName("price")
    private String price;

    /**
     * The seek value is a plain int, so it is 0 when the key is missing.
     */
    @SerializedName("seek")
    private int seek;

    public String getPrice() {
        return price;
    }

    public int getSeek() {
        return seek;
    }

    public boolean isAlreadyBuy() {
        return alreadyBuy;
    }

    public void setAlreadyBuy(boolean alreadyBuy) {
        this.alreadyBuy = alreadyBuy;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    /**
     * The printed form includes newAuthToken, which comes from BaseResult, between price and seek.
     */
    @Override
    public String toString() {
        return "Result{" +
                "alreadyBuy = '" + alreadyBuy + '\'' +
                ",price = '" + price + '\'' +
                ",newAuthToken = '" + newAuthToken + '\'' +
                ",seek = '" + seek + '\'' +
                "}";
    }
}
