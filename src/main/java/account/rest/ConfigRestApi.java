/*
 * Turns the given Retrofit client into the config endpoint once, in the constructor, and answers
 * each configuration request from that endpoint.
 */
package account.rest;

import io.reactivex.Single;
import retrofit2.Retrofit;
import tv.cybedex.tucano.common.model.config.Config;
import tv.cybedex.tucano.common.restservice.pojo.config.ConfigRequest;

/**
 * The remote configuration, read from the config endpoint of the Retrofit client it is given
 * (the one built for R.string.config_url).
 */
public class ConfigRestApi implements ConfigApi {

    private final app.vod.rest.ConfigApi endpoint;

    public ConfigRestApi(Retrofit retrofit) {
        this.endpoint = retrofit.create(app.vod.rest.ConfigApi.class);
    }

    @Override
    public Single<Config> getConfig(ConfigRequest getConfigRequest) {
        // The returned Single starts the HTTP request only when subscribed, and again on each
        // subscription.
        return endpoint.getConfig();
    }
}
