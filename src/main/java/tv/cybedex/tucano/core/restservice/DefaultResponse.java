/*
 * Response type for calls whose result holds nothing beyond the optional new auth token.
 */
package tv.cybedex.tucano.core.restservice;

public class DefaultResponse extends BaseResponse<BaseResult> {
}
