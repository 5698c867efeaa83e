/*
 * Holds one boolean flag that Gson reads from the JSON key "order", with a plain getter and
 * setter.
 */
package tv.cybedex.tucano.common.model.vod;

import com.google.gson.annotations.SerializedName;

public class Availability {

    @SerializedName("order")
    private boolean order;

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

}
