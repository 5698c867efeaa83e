/*
 * Response wrapper for account deletion, parsed with this package's Result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public final class DeleteAccountResponse extends BaseResponse<Result> {
}
