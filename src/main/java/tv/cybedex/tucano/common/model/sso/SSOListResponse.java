/*
 * Gson target wrapping the list of SSO entries under "ssoList".
 */
package tv.cybedex.tucano.common.model.sso;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SSOListResponse {
    @SerializedName("ssoList")
    public List<SSOData> ssoList;
}
