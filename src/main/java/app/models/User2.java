/*
 * A plain mutable bean with one getter and setter per field and no validation or copying. A fresh
 * instance can be read without null checks. A setter given null stores it, and the getter then
 * returns null.
 */
package app.models;

/**
 * What the sign-up form holds for a new account: the sign-up screen fills it from its fields, the
 * activity keeps it for the validation and offers steps, and the view model builds the create
 * account request from it. Text fields start empty; the ids start at -1 (none).
 */
public class User2 {

    /**
     * Text fields start empty rather than null, so callers can call length or trim on an untouched
     * form.
     */
    private String username = "";
    private String firstName = "";
    private String lastName = "";
    private String middleName = "";
    private String email = "";
    /**
     * Stored apart from email; nothing in this class compares the two.
     */
    private String emailConfirm = "";
    private String password = "";
    /**
     * As with the e-mail pair, comparing this with password is left to the caller.
     */
    private String passwordConfirm = "";
    private String addressNumber = "";
    private String street = "";
    private String city = "";
    private String postalCode = "";
    private String country = "";
    private String phoneNumber = "";
    private String dateOfBirth = "";
    private String language = "";
    /**
     * Both ids stay at -1 until their setter is called.
     */
    private int brandId = -1;
    private int smartCardId = -1;
    /**
     * Both flags start false, so an untouched form declines the news and has not accepted the
     * terms.
     */
    private boolean allowNews;
    private boolean acceptTerms;

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getMiddleName() { return middleName; }
    public void setMiddleName(String middleName) { this.middleName = middleName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getEmailConfirm() { return emailConfirm; }
    public void setEmailConfirm(String emailConfirm) { this.emailConfirm = emailConfirm; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPasswordConfirm() { return passwordConfirm; }
    public void setPasswordConfirm(String passwordConfirm) { this.passwordConfirm = passwordConfirm; }
    public String getAddressNumber() { return addressNumber; }
    public void setAddressNumber(String addressNumber) { this.addressNumber = addressNumber; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getDateOfBirth() { return dateOfBirth; }
    public void setDateOfBirth(String dateOfBirth) { this.dateOfBirth = dateOfBirth; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public int getBrandId() { return brandId; }
    public void setBrandId(int brandId) { this.brandId = brandId; }
    public int getSmartCardId() { return smartCardId; }
    public void setSmartCardId(int smartCardId) { this.smartCardId = smartCardId; }
    /**
     * The boolean getters are named getX rather than isX, for both flags.
     */
    public boolean getAllowNews() { return allowNews; }
    public void setAllowNews(boolean allowNews) { this.allowNews = allowNews; }
    public boolean getAcceptTerms() { return acceptTerms; }
    public void setAcceptTerms(boolean acceptTerms) { this.acceptTerms = acceptTerms; }
}
