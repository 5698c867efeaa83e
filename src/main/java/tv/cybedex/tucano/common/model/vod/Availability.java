package tv.cybedex.tucano.common.model.vod;

import json.JsonField;

/**
 * Holds the "order" JSON flag; defaults to false when the field is absent.
 */
public class Availability {

    @JsonField("order")
    private boolean order;

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

}
