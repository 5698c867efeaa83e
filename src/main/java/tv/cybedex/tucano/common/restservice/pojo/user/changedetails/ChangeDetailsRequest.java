/*
 * Carries a user's updated personal details and turns them into a form body on top of the fields
 * the base request builds for the given token. The three constructors differ only in whether phone
 * and title are given, and any left out stay null. Country is set separately through the chained
 * setter, which must be called before getBodyMap for it to be sent.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.changedetails;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ChangeDetailsRequest extends BaseRequest {

    private final String title;
    private final String firstName;
    private final String lastName;
    private final String emailConfirm;
    private final String phone;
    private final String email;
    private final String dateOfBirth;
    /**
     * This is the only field that is not final, because setCountry may assign it after
     * construction. Until then it is null, which keeps country out of the body.
     */
    private String country;

    /**
     * Leaves title and phone null, so neither key is sent.
     */
    public ChangeDetailsRequest(String token, String firstName, String lastName, String email, String dateOfBirth) {
        super(token);
        this.title = null;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        // Each constructor copies the email into emailConfirm, so the body always carries the same
        // address under both keys.
        this.emailConfirm = email;
        this.dateOfBirth = dateOfBirth;
        phone = null;
    }

    public ChangeDetailsRequest(String token, String firstName, String lastName, String email, String dateOfBirth, String phone) {
        super(token);
        this.title = null;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.emailConfirm = email;
        this.dateOfBirth = dateOfBirth;
        this.phone = phone;
    }

    /**
     * This is the only constructor that sets a title.
     */
    public ChangeDetailsRequest(String token, String firstName, String lastName, String email, String dateOfBirth, String phone, String title) {
        super(token);
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.emailConfirm = email;
        this.dateOfBirth = dateOfBirth;
        this.phone = phone;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> map = super.getBodyMap();
        // These four keys are put even when their value is null, unlike the optional fields below.
        map.put("firstName", this.firstName);
        map.put("lastName", this.lastName);
        map.put("email", this.email);
        map.put("emailConfirm", this.emailConfirm);
        // Date of birth, phone, title and country are sent only when non-null; a null leaves the key
        // out of the body.
        if (this.dateOfBirth != null) {
            // The key is all lower case, unlike the camel-case field name.
            map.put("dateofbirth", dateOfBirth);
        }
        if (this.phone != null) {
            map.put("phoneNumber", phone);
        }
        if (this.title != null) {
            map.put("title", title);
        }
        if (this.country != null) {
            map.put("country", country);
        }

        return map;
    }

    /**
     * Returns this so it can be chained after a constructor; getBodyMap sends the stored country.
     */
    public ChangeDetailsRequest setCountry(String country) {
        this.country = country;
        return this;
    }
}
