/*
 * Holds the reply to a resend-email call as three JSON fields, error, result and status, filled by
 * Gson. Unlike the typed responses here, it does not extend BaseResponse.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.resendemail;

import tv.cybedex.tucano.core.restservice.Error;

import com.google.gson.annotations.SerializedName;

public final class ResendEmailResponse {

    @SerializedName(value = "error")
    private Error error;
    @SerializedName(value = "result")
    private Boolean result;
    @SerializedName(value = "status")
    private Boolean status;

    public final Error getError() {
        return error;
    }

    public final Boolean getResult() {
        return result;
    }

    public final Boolean getStatus() {
        return status;
    }

    public final void setError(Error error) {
        this.error = error;
    }

    public final void setResult(Boolean result) {
        this.result = result;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }
}
