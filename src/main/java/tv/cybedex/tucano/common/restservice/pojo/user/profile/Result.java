/*
 * Payload of the profile fetch response, holding the profiles list read from JSON.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class Result extends BaseResult {
    public List<Profile> profiles;
}
