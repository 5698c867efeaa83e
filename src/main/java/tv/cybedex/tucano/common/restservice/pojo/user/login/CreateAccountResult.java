/*
 * Holds the confirmEmailSent flag as a primitive that defaults to false.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class CreateAccountResult extends BaseResult {

    boolean confirmEmailSent = false;

}
