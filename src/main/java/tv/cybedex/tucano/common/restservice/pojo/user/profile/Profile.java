/*
 * User profile model that Gson fills from JSON and that Android can pass between components
 * through a Parcel. Two sentinel ids mark special instances: createProfile builds a placeholder
 * with CREATE_PROFILE_ID and the default language, and fakeProfile builds one with FAKE_PROFIL_ID.
 * equals and hashCode use the id alone. areSimilar and areSimilarExceptPicture instead compare
 * every stored field and treat CREATE_PROFILE_ID as matching any id. The Parcel constructor must
 * read the fields in the order writeToParcel writes them.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.TextUtils2;

import java.util.Objects;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Profile extends BaseResult implements Parcelable{

    /**
     * Id for a profile not yet saved on the server; areSimilar and areSimilarExceptPicture skip
     * the id check when either side has it.
     */
    public static final long CREATE_PROFILE_ID = -2L;
    public static final long FAKE_PROFIL_ID = -1L;

    public static Profile createProfile(){
        Profile profile = new tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile();
        profile.id = CREATE_PROFILE_ID;
        // Reads the environment's default language through the shared application bus, so that
        // configuration must be available when this runs.
        profile.language = TucanoApplication.getSharedBus().getConfiguration().getEnvironment().getDefaultLanguage();
        return profile;
    }

    public static Profile fakeProfile() {
        Profile profile = new Profile();
        profile.id = FAKE_PROFIL_ID;
        return profile;
    }

    /**
     * Copies all eight fields one by one. A field added to the class must also be added here, or
     * copies will carry its default value instead.
     */
    public Profile(Profile profile) {
        id = profile.id;
        name = profile.name;
        language = profile.language;
        picture = profile.picture;
        maximumMoralityLevel = profile.maximumMoralityLevel;
        kidProfile = profile.kidProfile;
        password = profile.password;
        isDefault = profile.isDefault;

    }

    long id = 0;

    String name = null;

    String language = null;

    String picture = "";

    int maximumMoralityLevel = 0;

    boolean kidProfile = false;

    /**
     * Flag to check if profile needs a password
     */
    boolean password = false;

    /**
     * Mapped to the JSON key "default", which is a Java keyword and cannot be used as a field
     * name.
     */
    @SerializedName("default")
    boolean isDefault = false;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Profile() {
    }

    /**
     * Reads id, name, language, picture, the morality level, then the three flags. Each flag is
     * stored as a byte, and any non-zero byte means true.
     */
    public Profile(Parcel in) {
        id = in.readLong();
        name = in.readString();
        language = in.readString();
        picture = in.readString();
        maximumMoralityLevel = in.readInt();
        kidProfile = in.readByte() != 0;
        password = in.readByte() != 0;
        isDefault = in.readByte()!=0;
    }

    /**
     * Lets Android rebuild single Profile objects and arrays from a Parcel, delegating to the
     * Parcel constructor.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile createFromParcel(Parcel in) {
            return new tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile(in);
        }

        @Override
        public tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile[] newArray(int size) {
            return new tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile[size];
        }
    };

    public void setIsKidProfile(boolean isKidProfile) {
        this.kidProfile = isKidProfile;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setUserName(String userName) {
        this.name = userName;
    }

    public int getMoralityLevel() {
        return maximumMoralityLevel;
    }

    public boolean isKidProfile() {
        return kidProfile;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMaximumMorality(int maximumMorality) {
        this.maximumMoralityLevel = maximumMorality;
    }


    @Override
    public String toString() {
        return id + " - " + name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are written as bytes 1 or 0, which the Parcel constructor turns back into booleans
     * with != 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(picture);
        dest.writeInt(maximumMoralityLevel);
        dest.writeByte((byte) (kidProfile ? 1 : 0));
        dest.writeByte((byte) (password ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    /**
     * Returns true only when every stored field matches and the pictures agree. Ids are compared
     * only if neither side is CREATE_PROFILE_ID. So a new profile with id -2 can match a saved one
     * with id 7 when everything else is equal. Names are compared after trimming, so "Kids "
     * matches "Kids"; a null name matches only another null name.
     */
    public boolean areSimilar(Profile profile) {
        if(profile == null)
            return false;
        if (id != CREATE_PROFILE_ID && profile.id != CREATE_PROFILE_ID) {
            if (id != profile.id) {
                return false;
            }
        }
        if (name == null && profile.name != null || name != null && profile.name == null)
            return false;
        else if (name != null && profile.name != null && !name.trim().equals(profile.name.trim()))
            return false;
        if ((language == null && profile.language != null) || (language != null && profile.language == null))
            return false;
        else {
            if (language != null && profile.language != null) {
                if (!language.equals(profile.language))
                    return false;
            }
        }
        if (maximumMoralityLevel != profile.maximumMoralityLevel) {
            return false;
        }
        if (kidProfile != profile.kidProfile) {
            return false;
        }
        if(password != profile.password){
            return false;
        }

        if(isDefault != profile.isDefault){
            return false;
        }

        // Reached only when languages already match, so this returns false only when the languages
        // differ.
        if (null != language && !language.equals(profile.language)) {
            return false;
        }

        // Picture rule: if both are empty the result is true. If this picture is non-empty it must
        // equal the other one. If this picture is empty and the other is not, control falls
        // through to false.
        if (TextUtils2.checks.isEmpty(picture) && TextUtils2.checks.isEmpty(profile.picture)) {
            return true;
        } else {
            if (!TextUtils2.checks.isEmpty(picture)) {
                return picture.equals(profile.picture);
            }
        }
        return false;
    }

    /**
     * Applies the same checks as areSimilar up to the default flag but ignores the picture. Two
     * profiles that differ only in picture compare as similar here.
     */
    public boolean areSimilarExceptPicture(Profile profile) {
        if(profile == null)
            return false;
        if (id != CREATE_PROFILE_ID && profile.id != CREATE_PROFILE_ID) {
            if (id != profile.id) {
                return false;
            }
        }
        if (name == null && profile.name != null || name != null && profile.name == null)
            return false;
        else if (name != null && profile.name != null && !name.trim().equals(profile.name.trim()))
            return false;
        if ((language == null && profile.language != null) || (language != null && profile.language == null))
            return false;
        else {
            if (language != null && profile.language != null) {
                if (!language.equals(profile.language))
                    return false;
            }
        }
        if (maximumMoralityLevel != profile.maximumMoralityLevel) {
            return false;
        }
        if (kidProfile != profile.kidProfile) {
            return false;
        }
        if(password != profile.password){
            return false;
        }
        return isDefault == profile.isDefault;
    }

    /**
     * Identity is the id alone. Two profiles with the same id are equal even when their names or
     * pictures differ, so hash-based collections treat edited copies as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile profile = (tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile) o;

        if (id != profile.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, keeping hashCode consistent with equals.
        return Objects.hash(id);
    }

    /**
     * Returns the picture field as the image id, paired with the fixed "profile" value from
     * getImageType.
     */
    public String getImageId() {
        return picture;
    }

    public String getImageType() {
        return "profile";
    }
}
