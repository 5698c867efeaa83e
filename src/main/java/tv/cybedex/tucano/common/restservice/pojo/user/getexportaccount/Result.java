/*
 * Reads the path and status strings from the account export reply. Each getter returns null when
 * its field is absent from the JSON.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.getexportaccount;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public final class Result extends BaseResult {

    @SerializedName("path")
    private String path;
    @SerializedName("status")
    private String status;


    public final String getPath() {
        return path;
    }

    public final String getStatus() {
        return status;
    }
}
