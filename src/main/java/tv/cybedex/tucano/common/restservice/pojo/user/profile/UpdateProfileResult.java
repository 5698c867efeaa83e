/*
 * Result payload holding the Profile returned by a profile update.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class UpdateProfileResult extends BaseResult {

    public Profile profile;

}
