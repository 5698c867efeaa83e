package account.rest;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.config.ConfigRequest;

public interface ConfigApi {

    /**
     * Fetches configuration for the given request.
     */
    o_2 getConfig(ConfigRequest getConfigRequest);
}
