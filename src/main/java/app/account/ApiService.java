package app.account;

import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Inject;

import account.rest.AnalyticsApi;
import app.KeyboardUtils;
import io.reactivex.Single;
import base.BaseApplication;
import tv.cybedex.tucano.common.restservice.pojo.analytics.AnalyticsRequest;

/**
 * The app's event messages (proxy/msg): playback, zapping and heartbeat events, each a
 * classification, level and code with its context, sent from this device through AnalyticsApi.
 */
public class ApiService {

    public final AnalyticsApi analyticsApi;

    @Inject
    public ApiService(AnalyticsApi analyticsApi) {
        this.analyticsApi = analyticsApi;
    }

    /** Sends one event; true once the back end has taken it. */
    public Single<Boolean> sendEvent(int classification, int level, int code, Map<String, ?> context) {
        AnalyticsRequest request = new AnalyticsRequest(String.valueOf(classification), String.valueOf(level),
                String.valueOf(code), BaseApplication.getAppContext().getPackageName(), KeyboardUtils.getAppIdentifier(),
                context == null || context.isEmpty() ? null : new Gson().toJson(context));
        return analyticsApi.sendAnalytics(request).map(response -> Boolean.TRUE);
    }
}
