/*
 * Response wrapper that binds BaseResponse to this package's add-option Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.addoption;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class AddOptionResponse extends BaseResponse<Result> {

}
