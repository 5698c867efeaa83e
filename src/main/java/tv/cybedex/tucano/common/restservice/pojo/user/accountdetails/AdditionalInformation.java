/*
 * Holds two extra account strings read from JSON and stored through Realm; isp has no annotation,
 * so under default naming it is read from the key "isp".
 */
package tv.cybedex.tucano.common.restservice.pojo.user.accountdetails;

import io.realm.RealmObject;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class AdditionalInformation extends RealmObject {

    @SerializedName("wecare_reference")
    String wecareReference;
    String isp;

    public String getIsp() {
        return isp;
    }

    public String getWecareReference() {
        return wecareReference;
    }


    /**
     * Matches only objects of exactly the same class, then compares both string fields by value,
     * so two instances parsed from the same JSON compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdditionalInformation that = (AdditionalInformation) o;
        // java.util.Objects treats two nulls as equal, so two empty instances compare as equal.
        return Objects.equals(isp, that.isp) && Objects.equals(wecareReference, that.wecareReference);
    }
}
