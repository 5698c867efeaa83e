/*
 * Request that updates one profile. getProfileId supplies the profile's id, and getProfileParams
 * turns the profile and optional avatar into string parameters. getBodyMap returns null rather
 * than the parent's map.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import java.util.HashMap;
import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class UpdateProfileRequest extends BaseRequest {

    private final ProfileParams profileParams;

    public UpdateProfileRequest(ProfileParams profileParams) {
        this.profileParams = profileParams;
    }

    @Override
    public Map<String, String> getBodyMap() {
        return null;
    }

    public long getProfileId() {
        return profileParams.getProfile().getId();
    }

    public Map<String, String> getProfileParams() {
        Map<String, String> params = new HashMap<>();
        Profile profile = profileParams.getProfile();

        params.put("name", profile.getName());
        params.put("language", profile.getLanguage());
        // avatarId is added only when an avatar is set; otherwise the key is left out of the map.
        if(profileParams.getAvatar() != null){
            params.put("avatarId", String.valueOf(profileParams.getAvatar().getID()));
        }
        // The morality level is sent as decimal text, so 12 becomes "12". The two flags are sent
        // as the strings "true" or "false".
        params.put("maximumMoralityLevel", String.valueOf((profile.getMoralityLevel())));
        params.put("kidProfile", (profile.isKidProfile()) ? "true" : "false");
        params.put("default", profile.isDefault() ? "true" : "false");

        return params;
    }
}
