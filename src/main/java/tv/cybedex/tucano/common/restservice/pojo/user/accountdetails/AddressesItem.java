/*
 * Gson and Realm model of one postal address in the account details, with every JSON key mapped to
 * a same-named field. The getters for city, country, number, state, zip and the three street lines
 * turn null into an empty string, so display code can join them without null checks. Equality and
 * toString read the raw fields instead. The other fields have no getter here and are reached only
 * through equals and toString.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.accountdetails;

import io.realm.RealmObject;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class AddressesItem extends RealmObject {

    @SerializedName("addressCo")
    private String addressCo;
    @SerializedName("addressCountry")
    private String addressCountry;
    @SerializedName("addressZip")
    private String addressZip;
    @SerializedName("addressFirstName")
    private String addressFirstName;
    @SerializedName("addressTitle")
    private String addressTitle;
    /**
     * Primitive int, so a reply without this key leaves it at 0 rather than null; addressId
     * follows the same rule.
     */
    @SerializedName("addressType")
    private int addressType;
    @SerializedName("addressEmail")
    private String addressEmail;
    @SerializedName("addressThirdStreet")
    private String addressThirdStreet;
    @SerializedName("addressState")
    private String addressState;
    @SerializedName("addressMiddleName")
    private String addressMiddleName;
    @SerializedName("addressId")
    private int addressId;
    @SerializedName("addressSecondStreet")
    private String addressSecondStreet;
    @SerializedName("addressLastName")
    private String addressLastName;
    @SerializedName("addressStreet")
    private String addressStreet;
    @SerializedName("addressNumber")
    private String addressNumber;
    @SerializedName("addressBox")
    private String addressBox;
    @SerializedName("addressCity")
    private String addressCity;

    /**
     * A null or absent addressCity gives "" here; each getter below repeats this null-to-empty
     * rule for its own field.
     */
    public String getAddressCity() {
        return addressCity != null ? addressCity : "";
    }

    public String getAddressCountry() {
        return addressCountry != null ? addressCountry : "";
    }

    public String getAddressNumber() {
        return addressNumber == null ? "" : addressNumber;
    }

    public String getAddressState() {
        return addressState == null ? "" : addressState;
    }

    public String getAddressZip() {
        return addressZip == null ? "" : addressZip;
    }


    public String getAddressSecondStreet() {
        return addressSecondStreet == null ? "" : addressSecondStreet;
    }


    public String getAddressStreet() {
        return addressStreet == null ? "" : addressStreet;
    }


    public String getAddressThirdStreet() {
        return addressThirdStreet == null ? "" : addressThirdStreet;
    }


    /**
     * Prints every field raw, so a missing value shows as null rather than the empty string the
     * getters return. Each value is wrapped in single quotes, ints included, for example
     * addressType = '0'.
     */
    @Override
    public String toString() {
        return
                "AddressesItem{" +
                        "addressCo = '" + addressCo + '\'' +
                        ",addressCountry = '" + addressCountry + '\'' +
                        ",addressZip = '" + addressZip + '\'' +
                        ",addressFirstName = '" + addressFirstName + '\'' +
                        ",addressTitle = '" + addressTitle + '\'' +
                        ",addressType = '" + addressType + '\'' +
                        ",addressEmail = '" + addressEmail + '\'' +
                        ",addressThirdStreet = '" + addressThirdStreet + '\'' +
                        ",addressState = '" + addressState + '\'' +
                        ",addressMiddleName = '" + addressMiddleName + '\'' +
                        ",addressId = '" + addressId + '\'' +
                        ",addressSecondStreet = '" + addressSecondStreet + '\'' +
                        ",addressLastName = '" + addressLastName + '\'' +
                        ",addressStreet = '" + addressStreet + '\'' +
                        ",addressNumber = '" + addressNumber + '\'' +
                        ",addressBox = '" + addressBox + '\'' +
                        ",addressCity = '" + addressCity + '\'' +
                        "}";
    }

    /**
     * Compares all seventeen fields on their raw values: an address with addressCity null and one
     * with addressCity "" are not equal, even though getAddressCity returns "" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddressesItem that = (AddressesItem) o;
        return addressType == that.addressType && addressId == that.addressId && Objects.equals(addressCo, that.addressCo) && Objects.equals(addressCountry, that.addressCountry) && Objects.equals(addressZip, that.addressZip) && Objects.equals(addressFirstName, that.addressFirstName) && Objects.equals(addressTitle, that.addressTitle) && Objects.equals(addressEmail, that.addressEmail) && Objects.equals(addressThirdStreet, that.addressThirdStreet) && Objects.equals(addressState, that.addressState) && Objects.equals(addressMiddleName, that.addressMiddleName) && Objects.equals(addressSecondStreet, that.addressSecondStreet) && Objects.equals(addressLastName, that.addressLastName) && Objects.equals(addressStreet, that.addressStreet) && Objects.equals(addressNumber, that.addressNumber) && Objects.equals(addressBox, that.addressBox) && Objects.equals(addressCity, that.addressCity);
    }
}
