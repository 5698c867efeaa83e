/*
 * Pairs a profile with an optional chosen avatar so UpdateProfileRequest can build its parameters
 * from both.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

public class ProfileParams {
    private final Profile profile;
    private final Avatar avatar;

    public ProfileParams(Profile profile, Avatar avatar) {
        this.profile = profile;
        this.avatar = avatar;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public Profile getProfile() {
        return profile;
    }
}
