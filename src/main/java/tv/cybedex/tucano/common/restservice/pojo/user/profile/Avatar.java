/*
 * Avatar entry that Gson fills from the "id", "imageId" and "name" JSON fields. Callers read it
 * only through getters, and ProfileParams pairs it with a profile.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import com.google.gson.annotations.SerializedName;

public final class Avatar {
    @SerializedName("id")
    long id;
    @SerializedName("imageId")
    String imageId;
    @SerializedName("name")
    String name;

    public long getID() {
        return id;
    }

    public String getImageId() {
        return imageId;

    }

    public String getName() {
        return name;
    }
}
