/*
 * Available-offers result whose Gson-filled list of SubscriptionsAvailableDto is exposed to
 * callers as Subscription objects.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class ResultOffers extends BaseResult {

    public ResultOffers() {
        //NOP
    }

    @SerializedName("options")
    private List<SubscriptionsAvailableDto> options;



    /**
     * Builds a new list on every call and wraps each DTO in a new Subscription, keeping the source
     * order. It requires options to be non-null, and an absent "options" key leaves it null.
     */
    public List<Subscription> getOptions() {
        final List<Subscription> subscriptions = new ArrayList<>();
        for (SubscriptionsAvailableDto s : options) {
            subscriptions.add(new Subscription(s));
        }
        return subscriptions;
    }

    @Override
    public String toString() {
        return
                "Result{" +
                        "options = '" + options + '\'' +
                        ",newAuthToken = '" + newAuthToken + '\'' +
                        "}";
    }
}
