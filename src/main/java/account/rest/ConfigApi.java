/*
 * Declares one asynchronous call that fetches the configuration for a ConfigRequest.
 */
package account.rest;

import io.reactivex.Single;

import tv.cybedex.tucano.common.model.config.Config;

import tv.cybedex.tucano.common.restservice.pojo.config.ConfigRequest;

public interface ConfigApi {

    Single<Config> getConfig(ConfigRequest getConfigRequest);
}
