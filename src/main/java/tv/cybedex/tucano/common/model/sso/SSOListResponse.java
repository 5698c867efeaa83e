package tv.cybedex.tucano.common.model.sso;

import java.util.List;

import json.JsonField;

/**
 * JSON wrapper for the provider list; ssoList stays null when the key is absent.
 */
public class SSOListResponse {
    @JsonField("ssoList")
    public List<SSOData> ssoList;
}
