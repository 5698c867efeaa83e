/*
 * Fetches config.json relative to the Retrofit base URL and parses it into a Config.
 */
package app.vod.rest;

import retrofit2.http.GET;

import io.reactivex.Single;

import tv.cybedex.tucano.common.model.config.Config;

public interface ConfigApi {

    @GET("config.json")
    Single<Config> getConfig();
}
