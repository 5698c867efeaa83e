/*
 * Result payload holding the profileToken string read from the response JSON.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class SetActiveProfileResult extends BaseResult {

    public String profileToken;

}
