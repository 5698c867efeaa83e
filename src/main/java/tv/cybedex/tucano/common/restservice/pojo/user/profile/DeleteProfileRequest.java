/*
 * Deletion request that reuses the parent's body, sending the profile id under "idProfile".
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

public class DeleteProfileRequest extends SetActiveProfileRequest {

    public DeleteProfileRequest(long profileId) {
        super(profileId);
    }

}
