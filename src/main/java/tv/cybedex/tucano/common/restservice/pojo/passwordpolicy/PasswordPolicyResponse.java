package tv.cybedex.tucano.common.restservice.pojo.passwordpolicy;

import tv.cybedex.tucano.core.restservice.BaseResponse;

/**
 * The type Password policy response.
 */
public final class PasswordPolicyResponse extends BaseResponse<Result> {
}
