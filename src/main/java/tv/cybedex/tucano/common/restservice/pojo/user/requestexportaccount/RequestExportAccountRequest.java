/*
 * Request for an account export; it adds no body fields to those of BaseRequest.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public final class RequestExportAccountRequest extends BaseRequest {
}
