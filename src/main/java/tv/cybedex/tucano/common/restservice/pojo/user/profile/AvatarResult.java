/*
 * Result payload holding the avatar list that Gson reads from the "avatars" JSON field, used as
 * the avatars response result.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class AvatarResult extends BaseResult {

    @SerializedName("avatars")
    List<Avatar> avatars;

    public List<Avatar> getAvatars() {
        return avatars;
    }
}
