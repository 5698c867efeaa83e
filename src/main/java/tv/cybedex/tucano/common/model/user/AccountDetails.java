/*
 * Keeps a Realm-storable copy of a user's account profile, built from the default result of an
 * account-details REST response. The converting constructor copies the result's fields one by one.
 * It turns the status string into a suspended flag and moves the addresses into a new RealmList.
 * Getters expose the profile; getISP, getISPPicture and getTitle fall back to an empty string, and
 * equals compares every stored field.
 */
package tv.cybedex.tucano.common.model.user;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Objects;

import java.util.Date;
import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AccountDetailsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AdditionalInformation;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AddressesItem;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.Result;

public class AccountDetails extends RealmObject {


    /**
     * These int values are copied unchanged from the response result, and this class never
     * converts or validates them.
     */
    private int lastUsedOn;
    private RealmList<AddressesItem> addresses;
    private boolean allowNews;
    private int createdOn;
    private Date dateOfBirth;
    private String paymentCardNumber;
    private String languageId;
    /**
     * Boxed, so it can hold null, which a primitive field cannot; equals uses Objects.equals, so
     * two null values match.
     */
    private Integer mobile;
    private String paymentExpirationDate;
    private String login;
    private String paymentHolder;
    private String lastName;
    private int modifiedOn;
    private String paymentType;
    private String phoneNumber;
    private boolean partner;
    private String customerReference;
    private String middleName;
    private String smartCardId;
    private AdditionalInformation additionalInformation;
    private String email;
    private String firstName;
    private String title;
    /**
     * True only when the response status equals SUSPENDED ignoring case; the raw status text
     * itself is not stored.
     */
    private boolean isSuspended;

    /**
     * Realm needs a public no-argument constructor to create instances, and User also calls it to
     * start an empty profile before setting additional information.
     */
    public AccountDetails(){}

    public AccountDetails(AccountDetailsResponse accountDetailsResponse) {
        Result result = accountDetailsResponse.getDefaultResult();
        // Without a default result the object keeps Java defaults: null strings, lists and dates,
        // zero ints and false flags.
        if (result == null)
            return;
        this.lastUsedOn = result.getLastUsedOn();
        // The addresses field is still null here, so a fresh RealmList is set before addAll copies
        // the response's address elements into it.
        setAddresses(new RealmList<AddressesItem>());
        getAddresses().addAll(result.getAddresses());
        setAllowNews(result.isAllowNews());
        this.createdOn = result.getCreatedOn();
        this.dateOfBirth = result.getDateofbirth();
        this.paymentCardNumber = result.getPaymentCardNumber();
        setLanguageId(result.getLanguageId());
        setMobile(result.getMobile());
        this.paymentExpirationDate = result.getPaymentExpirationDate();
        setLogin(result.getLogin());
        this.createdOn = result.getCreatedOn();
        this.paymentHolder = result.getPaymentHolder();
        setFirstName(result.getFirstName());
        setLastName(result.getLastName());
        this.modifiedOn = result.getModifiedOn();
        this.paymentType = result.getPaymentType();
        this.phoneNumber = result.getPhoneNumber();
        this.partner = result.isPartner();
        setCustomerReference(result.getCustomerReference());
        this.middleName = result.getMiddleName();
        this.smartCardId = result.getSmartCardId();
        setEmail(result.getEmail());
        setAdditionalInformation(result.getAdditionalInformation());
        setTitle(result.getTitle());
        // Putting the constant first keeps a null status from throwing and yields false; both
        // "suspended" and "Suspended" give true.
        this.isSuspended = "SUSPENDED".equalsIgnoreCase(result.getStatus());
    }

    public AdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    /**
     * Returns the stored RealmList itself under the List type, so a caller that modifies it
     * changes this object's addresses.
     */
    public List<AddressesItem> getAddresses() {
        return addresses;
    }


    public String getCustomerReference() {
        return customerReference;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }


    /**
     * Reads the ISP from the additional information, or returns an empty string when none was set,
     * so a missing block needs no null check by callers.
     */
    public String getISP(){
        return getAdditionalInformation() != null ?  getAdditionalInformation().getIsp() : "";
    }

    /**
     * Same fallback as getISP, but reads the wecare reference value.
     */
    public String getISPPicture(){
        return getAdditionalInformation() != null ?  getAdditionalInformation().getWecareReference() : "";
    }

    public String getLanguageId() {
        return languageId;
    }


    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public Integer getMobile() {
        return mobile;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Unlike the other string getters, this one never returns null: a missing title comes back as
     * an empty string, while equals still compares the raw field.
     */
    public String getTitle() {
        return title != null ? title : "";
    }

    public boolean isAllowNews() {
        return allowNews;
    }

    public boolean isSuspended() {
        return isSuspended;
    }

    public void setAdditionalInformation(AdditionalInformation additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setAddresses(RealmList<AddressesItem> addresses) {
        this.addresses = addresses;
    }


    public void setAllowNews(boolean allowNews) {
        this.allowNews = allowNews;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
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

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMobile(Integer mobile) {
        this.mobile = mobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountDetails that = (AccountDetails) o;

        // Any one differing field short-circuits the negated chain to false. Objects.equals lets
        // two null values match, but additionalInformation and addresses must be non-null on this
        // object. If either is null the result is false, even when the other object's value is
        // null too, unless o is this same instance.
        return !(lastUsedOn != that.lastUsedOn ||
                createdOn != that.createdOn ||
                modifiedOn != that.modifiedOn ||
                partner != that.partner ||
                allowNews != that.allowNews ||
                isSuspended != that.isSuspended ||
                !Objects.equals(lastName, that.lastName) ||
                getAdditionalInformation() == null || !getAdditionalInformation().equals(that.getAdditionalInformation()) ||
                !Objects.equals(dateOfBirth, that.dateOfBirth) ||
                addresses == null || !addresses.equals(that.addresses) ||
                !Objects.equals(paymentCardNumber, that.paymentCardNumber) ||
                !Objects.equals(languageId, that.languageId) ||
                !Objects.equals(mobile, that.mobile) ||
                !Objects.equals(paymentExpirationDate, that.paymentExpirationDate) ||
                !Objects.equals(title, that.title) ||
                !Objects.equals(login, that.login) ||
                !Objects.equals(paymentHolder, that.paymentHolder) ||
                !Objects.equals(paymentType, that.paymentType) ||
                !Objects.equals(firstName, that.firstName) ||
                !Objects.equals(phoneNumber, that.phoneNumber) ||
                !Objects.equals(customerReference, that.customerReference) ||
                !Objects.equals(middleName, that.middleName) ||
                !Objects.equals(smartCardId, that.smartCardId) ||
                !Objects.equals(email, that.email));
    }

}
