/*
 * Response whose typed result is the account-export Result payload.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public final class RequestExportAccountResponse extends BaseResponse<Result> {

}
