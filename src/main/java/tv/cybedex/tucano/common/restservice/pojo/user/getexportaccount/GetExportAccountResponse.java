/*
 * Response wrapper for the account export reply, carrying a path and a status.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.getexportaccount;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public final class GetExportAccountResponse extends BaseResponse<Result> {

}
