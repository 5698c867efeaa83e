/*
 * Persists the app's user record in Realm under an integer primary key. It holds login state,
 * email, language and subtitle preferences, plus an optional AccountDetails profile. The name and
 * ISP getters read through that profile and return an empty string when it is absent, and
 * setAdditionalInformation creates an empty profile on demand. Equality and hashing use only id
 * and email.
 */
package tv.cybedex.tucano.common.model.user;

import app.TextUtils2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AdditionalInformation;

public class User extends RealmObject {


    @PrimaryKey
    private int id;

    private String email;
    private String language;
    private boolean isLogged;
    private String subtitles;
    private AccountDetails accountDetails;

    public User() {
    }

    /**
     * The userName argument is stored as the email field; language and subtitles stay null with
     * this constructor.
     */
    public User(int id, boolean isLogged, String userName) {
        this.isLogged = isLogged;
        this.email = userName;
        this.id = id;
    }

    public User(int id, boolean isLogged, String userName, String language, String subtitles) {
        this.id = id;
        this.isLogged = isLogged;
        this.email = userName;
        this.language = language;
        this.subtitles = subtitles;
    }


    public AccountDetails getAccountDetails() {
        return accountDetails;
    }


    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        // Returns an empty string when no profile is attached; with a profile it returns whatever
        // AccountDetails holds, which can be null.
        return getAccountDetails() != null ? getAccountDetails().getFirstName() : "";
    }

    public String getISP(){
        return getAccountDetails() != null ?  getAccountDetails().getISP() : "";
    }

    public String getISPPictureId(){
        return getAccountDetails() != null ?  getAccountDetails().getISPPicture() : "";
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return getAccountDetails() != null ? getAccountDetails().getLastName() : "" ;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public boolean isLogged() {
        return isLogged;
    }

    public void setAccountDetails(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setAdditionalInformation(AdditionalInformation additionalInformation) {
        // Creates an empty AccountDetails first so the value has somewhere to go; on an existing
        // profile only the additional information changes.
        if(accountDetails == null){
            accountDetails = new AccountDetails();
        }
        this.accountDetails.setAdditionalInformation(additionalInformation);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Two users are equal exactly when id and email match, and Objects.equals treats two null
        // emails as equal.
        return (id != user.id ||
                !Objects.equals(email, user.email))? false : true;
    }

    @Override
    public int hashCode() {
        // A null email and an empty email both add 0, which keeps hashing consistent with equals,
        // because equal emails always hash alike; for id 5 and a null email the result is 5 * 31 +
        // 0 = 155.
        return Integer.valueOf(id).hashCode() * 31 +
                (TextUtils2.INSTANCE.isNullOrEmpty(email) ? 0 : email.hashCode());
    }
}
