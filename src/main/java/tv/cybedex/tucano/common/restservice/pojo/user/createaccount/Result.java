/*
 * Reads the confirmEmailSent flag from the account-creation reply.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.createaccount;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public final class Result extends BaseResult {

    /**
     * This is a boxed Boolean, so it stays null rather than false when the field is absent.
     */
    @SerializedName("confirmEmailSent")
    private Boolean confirmEmailSent;

    public final Boolean getConfirmEmailSent() {
        return confirmEmailSent;
    }
}
