package tv.cybedex.tucano.common.restservice.pojo.passwordpolicy;

import tv.cybedex.tucano.core.restservice.BaseRequest;

/**
 * The type Password policy request.
 */
public final class PasswordPolicyRequest extends BaseRequest {
    /**
     * Instantiates a new Password policy request.
     */
    public PasswordPolicyRequest() {
        // No extra parameters; only what the base request adds is sent.
        super();
    }
}
