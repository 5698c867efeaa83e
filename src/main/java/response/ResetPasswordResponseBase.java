/*
 * Empty abstract subclass of BaseResponse, adding no fields or methods.
 */
package response;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public abstract class ResetPasswordResponseBase extends BaseResponse {

}
