package tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount;

import tv.cybedex.tucano.core.restservice.BaseResult;

import json.JsonName;

public final class Result extends BaseResult {

    /**
     * Read only through deserialization; no getter is declared.
     */
    @JsonName("status")
    private String status;
}
