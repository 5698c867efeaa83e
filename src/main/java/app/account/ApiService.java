/*
 * Sends one analytics event to the back end through the injected AnalyticsApi. sendEvent turns the
 * numeric category, action and type into strings, adds the package name and the app identifier,
 * and serialises the details map with the shared Gson. Any response becomes true.
 */
package app.account;

import android.app.Application;

import com.google.gson.Gson;

import java.util.Map;

import account.rest.AnalyticsApi;
import app.KeyboardUtils;
import io.reactivex.Single;
import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsRequest;

/**
 * The app's event messages to the back end (playback positions, channel views, audio choices,
 * player errors): each event's category, action and type, with its details as JSON, sent from this
 * app and device through the analytics API.
 */
public class ApiService {

    public AnalyticsApi api;
    public Application context;
    public Gson gson;

    public ApiService(AnalyticsApi api, Application context, Gson gson) {
        this.api = api;
        this.context = context;
        this.gson = gson;
    }

    /** Emits true once the back end has taken the event. */
    public Single<Boolean> sendEvent(int category, int action, int type, Map params) {
        // Gson writes the raw map as a JSON object string. A null map becomes the JSON literal
        // null rather than an empty object.
        AnalyticsRequest request = new AnalyticsRequest(String.valueOf(category), String.valueOf(action),
                String.valueOf(type), context.getPackageName(), KeyboardUtils.getAppIdentifier(), gson.toJson(params));
        // The response body is ignored, so the Single never emits false. A failed call reaches the
        // subscriber as an error.
        return api.sendAnalytics(request).map(response -> Boolean.TRUE);
    }
}
