/*
 * Result of account deletion, into which Gson reads the reply's status field as a private string.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public final class Result extends BaseResult {

    @SerializedName("status")
    private String status;
}
