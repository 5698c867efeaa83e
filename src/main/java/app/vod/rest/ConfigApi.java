package app.vod.rest;

import http.GET;

import kb.o_2;

import tv.cybedex.tucano.common.model.config.Config;

public interface ConfigApi {

    /**
     * Relative path, resolved against the configured base URL.
     */
    @GET("config.json")
    o_2<Config> getConfig();
}
