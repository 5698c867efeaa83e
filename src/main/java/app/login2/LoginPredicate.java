/*
 * Tests whether a third-party login value is Google SSO data; the argument must be an
 * SsoSocialData, or the cast throws.
 */
package app.login2;

import java.util.function.Predicate;

import tv.cybedex.tucano.common.model.config.SsoSocialData;
import tv.cybedex.tucano.feature.login.LoginActivity;

public final class LoginPredicate implements Predicate {
    @Override
    public final boolean test(Object thirdPartyLoginType) {
        return LoginActivity.isGoogleSsoData((SsoSocialData) thirdPartyLoginType);
    }
}
