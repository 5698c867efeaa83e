/*
 * Response whose result is the login Result type from the common user model.
 */
package tv.cybedex.tucano.core.restservice;

public class DefaultTveResponse extends BaseResponse<tv.cybedex.tucano.common.restservice.pojo.user.login.Result> {
}
