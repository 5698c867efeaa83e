/*
 * List-options result whose Gson-filled list of SubscriptionsDto is exposed to callers as
 * Subscription objects.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import java.util.ArrayList;
import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {

    @SerializedName("options")
    private List<SubscriptionsDto> options;

    public Result() {
        // NOP
    }

    /**
     * Builds a new list on every call and wraps each DTO in a new Subscription, keeping the source
     * order. It requires options to be non-null, and options stays null when the JSON lacks the
     * key.
     */
    public List<Subscription> getOptions() {
        final List<Subscription> subscriptions = new ArrayList<>();
        for (SubscriptionsDto s : options) {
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
