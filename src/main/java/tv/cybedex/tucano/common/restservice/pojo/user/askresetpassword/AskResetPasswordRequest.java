/*
 * Carries the email for a password-reset request and writes it into the body under the key email.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class AskResetPasswordRequest extends BaseRequest {
    private String email;

    public AskResetPasswordRequest (String email) {
        super(null);
        this.email = email;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();

        bodyMap.put("email", email);

        return bodyMap;
    }

    public String getEmail() {
        return email;
    }

    /**
     * getBodyMap reads the field each time it runs, so the email sent is the one set last before
     * the body is built.
     */
    public void setEmail (String email) {
        this.email = email;
    }
}
