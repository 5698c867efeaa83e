/*
 * Gson model of the account-details result: customer identity, contact data, payment fields,
 * nested extra information and a list of postal addresses. Each field is filled from the JSON key
 * named in its annotation, and the matching getter or setter exposes it unchanged. Unlike
 * AddressesItem, nothing here turns null into an empty string, so callers must handle null strings
 * and a null address list themselves. Fields declared as int or boolean fall back to 0 or false
 * when their key is absent. toString prints every field and nests the address items through their
 * own toString.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.accountdetails;

import java.util.Date;
import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {

    @SerializedName("lastName")
    private String lastName;
    /**
     * Held as int, so a missing lastUsedOn reads as 0; createdOn and modifiedOn follow the same
     * rule.
     */
    @SerializedName("lastUsedOn")
    private int lastUsedOn;
    /**
     * Nested object parsed with the same Gson rules; it is null when the reply has no
     * additionalInformation key.
     */
    @SerializedName("additionalInformation")
    private AdditionalInformation additionalInformation;
    /**
     * Gson parses this into a java.util.Date, so the reply's text must match a date format the
     * Gson instance accepts, or parsing of the whole reply fails.
     */
    @SerializedName("dateofbirth")
    private Date dateofbirth;
    /**
     * Null when the key is absent, while an empty JSON array gives an empty list; setAddresses
     * stores the list it is given by reference.
     */
    @SerializedName("addresses")
    private List<AddressesItem> addresses;
    @SerializedName("paymentCardNumber")
    private String paymentCardNumber;
    @SerializedName("languageId")
    private String languageId;
    /**
     * Boxed Integer, unlike the int timestamps, so an absent or null mobile stays null and
     * getMobile can return null; unboxing that result into an int would throw
     * NullPointerException.
     */
    @SerializedName("mobile")
    private Integer mobile;
    @SerializedName("paymentExpirationDate")
    private String paymentExpirationDate;
    @SerializedName("title")
    private String title;
    @SerializedName("login")
    private String login;
    @SerializedName("createdOn")
    private int createdOn;
    @SerializedName("paymentHolder")
    private String paymentHolder;
    @SerializedName("paymentType")
    private String paymentType;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("modifiedOn")
    private int modifiedOn;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * Primitive boolean: an absent key reads as false and cannot be told apart from an explicit
     * false; allowNews behaves the same.
     */
    @SerializedName("partner")
    private boolean partner;
    @SerializedName("allowNews")
    private boolean allowNews;
    @SerializedName("customerReference")
    private String customerReference;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("smartCardId")
    private String smartCardId;
    @SerializedName("email")
    private String email;
    @SerializedName("status")
    private String status;

    /**
     * Getters return the stored references directly, so the address list is not copied and changes
     * made through it affect this object.
     */
    public AdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    public List<AddressesItem> getAddresses() {
        return addresses;
    }

    public int getCreatedOn() {
        return createdOn;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public Date getDateofbirth() {
        return dateofbirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLastUsedOn() {
        return lastUsedOn;
    }

    public String getLogin() {
        return login;
    }

    public String getMiddleName() {
        return middleName;
    }

    public Integer getMobile() {
        return mobile;
    }

    public int getModifiedOn() {
        return modifiedOn;
    }

    public String getPaymentCardNumber() {
        return paymentCardNumber;
    }

    public String getPaymentExpirationDate() {
        return paymentExpirationDate;
    }

    public String getPaymentHolder() {
        return paymentHolder;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmartCardId() {
        return smartCardId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowNews() {
        return allowNews;
    }

    public boolean isPartner() {
        return partner;
    }

    /**
     * Setters assign without checks, so null is accepted here and later returned as is.
     */
    public void setAddresses(List<AddressesItem> addresses) {
        this.addresses = addresses;
    }

    public void setAllowNews(boolean allowNews) {
        this.allowNews = allowNews;
    }

    public void setCreatedOn(int createdOn) {
        this.createdOn = createdOn;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public void setDateofbirth(Date dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastUsedOn(int lastUsedOn) {
        this.lastUsedOn = lastUsedOn;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Takes the boxed type, so passing null clears the stored mobile value.
     */
    public void setMobile(Integer mobile) {
        this.mobile = mobile;
    }

    public void setModifiedOn(int modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public void setPaymentCardNumber(String paymentCardNumber) {
        this.paymentCardNumber = paymentCardNumber;
    }

    public void setPaymentExpirationDate(String paymentExpirationDate) {
        this.paymentExpirationDate = paymentExpirationDate;
    }

    public void setPaymentHolder(String paymentHolder) {
        this.paymentHolder = paymentHolder;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmartCardId(String smartCardId) {
        this.smartCardId = smartCardId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Strings are quoted, while numbers, booleans, the date and nested objects are not. The
     * address list prints as [item, item] through each AddressesItem's toString, and a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return
                "Result{" +
                        "lastName='" + lastName + '\'' +
                        ", lastUsedOn=" + lastUsedOn +
                        ", additionalInformation=" + additionalInformation +
                        ", dateofbirth=" + dateofbirth +
                        ", addresses=" + addresses +
                        ", paymentCardNumber='" + paymentCardNumber + '\'' +
                        ", languageId='" + languageId + '\'' +
                        ", mobile=" + mobile +
                        ", paymentExpirationDate='" + paymentExpirationDate + '\'' +
                        ", title='" + title + '\'' +
                        ", login='" + login + '\'' +
                        ", createdOn=" + createdOn +
                        ", paymentHolder='" + paymentHolder + '\'' +
                        ", paymentType='" + paymentType + '\'' +
                        ", firstName='" + firstName + '\'' +
                        ", modifiedOn=" + modifiedOn +
                        ", phoneNumber='" + phoneNumber + '\'' +
                        ", partner=" + partner +
                        ", allowNews=" + allowNews +
                        ", customerReference='" + customerReference + '\'' +
                        ", middleName='" + middleName + '\'' +
                        ", smartCardId='" + smartCardId + '\'' +
                        ", email='" + email + '\'' +
                        ", status='" + status + '\'' +
                        "}";
    }
}
