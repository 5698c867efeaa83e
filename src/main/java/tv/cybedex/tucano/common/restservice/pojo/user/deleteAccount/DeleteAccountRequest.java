/*
 * Account deletion request whose body is only what the base request supplies.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public final class DeleteAccountRequest extends BaseRequest {

    public DeleteAccountRequest() {
    }
}
