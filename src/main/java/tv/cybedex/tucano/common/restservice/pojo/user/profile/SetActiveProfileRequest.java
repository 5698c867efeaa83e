/*
 * Request that selects a profile by id, adding that id to the parent's body parameters.
 * DeleteProfileRequest inherits this same body.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class SetActiveProfileRequest extends BaseRequest {

    private final long profileId;

    public SetActiveProfileRequest(long profileId) {
        this.profileId = profileId;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> params = super.getBodyMap();
        // The id is sent as decimal text, so 42 becomes "42" under "idProfile".
        params.put("idProfile", String.valueOf(profileId));
        return params;
    }

    public long getProfileId() {
        return profileId;
    }
}
