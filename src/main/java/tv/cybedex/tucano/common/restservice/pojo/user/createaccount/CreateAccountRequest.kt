/*
 * Builds the request body for creating a user account from the values collected in a nested
 * builder. Callers set fields through Builder's chained setters, then call build(), which passes
 * every value to the constructor. getBodyMap later starts from the map returned by BaseRequest and
 * adds only the fields that hold a value. Empty strings and the number -1 mean "not given", and
 * the builder uses them as its defaults, so unset fields leave no key in the body.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.createaccount

import tv.cybedex.tucano.core.restservice.BaseRequest

/**
 * languageId goes only to the BaseRequest constructor and is not kept as a property here; every
 * other parameter is copied into a matching read-only property.
 */
class CreateAccountRequest(username: String, firstName: String, lastName: String, email: String, emailConfirm: String, password: String, passwordConfirm: String, brandId: Int, acceptTerms: Boolean, middleName: String, smartCardId: Int, title: String, dateofbirth: String, languageId: String, addressNumber: String, city: String, country: String, zip: String, street: String, phoneNumber: String, allowNews: Boolean) : BaseRequest(languageId) {
    /**
     * A value of -1 means no brand, and getBodyMap then leaves the brandId key out.
     */
    val brandId: Int

    val username: String
    val password: String
    val passwordConfirm: String
    val title: String
    val dateofbirth: String
    val firstName: String
    val lastName: String
    /**
     * Uses the same -1 "absent" convention as brandId.
     */
    val smartCardId: Int
    val acceptTerms: Boolean
    val allowNews: Boolean
    val middleName: String
    val phoneNumber: String
    val addressNumber: String
    val city: String
    val country: String
    val zip: String
    val street: String

    val emailConfirm: String

    val email: String

    init {
        this.username = username
        this.firstName = firstName
        this.lastName = lastName
        this.email = email
        this.emailConfirm = emailConfirm
        this.password = password
        this.passwordConfirm = passwordConfirm
        this.brandId = brandId
        this.acceptTerms = acceptTerms
        this.middleName = middleName
        this.smartCardId = smartCardId
        this.title = title
        this.dateofbirth = dateofbirth
        this.addressNumber = addressNumber
        this.city = city
        this.country = country
        this.zip = zip
        this.street = street
        this.phoneNumber = phoneNumber
        this.allowNews = allowNews
    }



    /**
     * Each key is added only if its string is non-empty, so a blank field is left out rather than
     * sent as an empty value. Keys added here replace any key of the same name already in the map
     * returned by super.
     */
    override fun getBodyMap(): MutableMap<String, String> {
        val bodyMap = super.getBodyMap()

        if (username.isNotEmpty())
            bodyMap["username"] = username
        if (firstName.isNotEmpty())
            bodyMap["firstName"] = firstName
        if (lastName.isNotEmpty())
            bodyMap["lastName"] = lastName
        if (title.isNotEmpty())
            bodyMap["title"] = title
        if (email.isNotEmpty())
            bodyMap["email"] = email
        if (emailConfirm.isNotEmpty())
            bodyMap["emailConfirm"] = emailConfirm
        if (password.isNotEmpty())
            bodyMap["password"] = password
        if (passwordConfirm.isNotEmpty())
            bodyMap["passwordConfirm"] = passwordConfirm
        if (middleName.isNotEmpty())
            bodyMap["middleName"] = middleName
        if (phoneNumber.isNotEmpty())
            bodyMap["phoneNumber"] = phoneNumber
        if (dateofbirth.isNotEmpty())
            bodyMap["dateofbirth"] = dateofbirth


        // Address fields are sent under different key names: country goes under addressCountry,
        // street under addressStreet, city under addressCity and zip under addressZip. For
        // example, city "Lyon" becomes addressCity=Lyon. addressNumber keeps its own name.
        if (addressNumber.isNotEmpty())
            bodyMap["addressNumber"] = addressNumber
        if (country.isNotEmpty())
            bodyMap["addressCountry"] = country
        if (street.isNotEmpty())
            bodyMap["addressStreet"] = street
        if (city.isNotEmpty())
            bodyMap["addressCity"] = city;
        if (zip.isNotEmpty())
            bodyMap["addressZip"] = zip;

        // Both flags are always written, as "true" or "false", so the builder default of false is
        // still sent.
        bodyMap["allowNews"] = allowNews.toString()
        bodyMap["acceptTerms"] = acceptTerms.toString()

        // Only -1 is skipped. A smartCardId of 0 is still sent as "0".
        if (smartCardId != -1)
            bodyMap["smartCardId"] = smartCardId.toString()
        if (brandId != -1)
            bodyMap["brandId"] = brandId.toString()

        return bodyMap
    }

    /**
     * The defaults match the sentinels in getBodyMap, so any field the caller never sets is left
     * out of the body, except the two flags.
     */
    class Builder(
        var username: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var email: String = "",
        var emailConfirm: String = "",
        var password: String = "",
        var passwordConfirm: String = "",
        var brandId: Int = -1,
        var acceptTerms: Boolean = false,
        var middleName: String = "",
        var smartCardId: Int = -1,
        var title: String = "",
        var dateofbirth: String = "",
        var languageId: String = "",
        var addressNumber: String = "",
        var city: String = "",
        var country: String = "",
        var zip: String = "",
        var street: String = "",
        var phoneNumber: String = "",
        var allowNews: Boolean = false
    ) {

        fun title(title: String) = apply { this.title = title }
        fun dateofbirth(dateofbirth: String) = apply { this.dateofbirth = dateofbirth }
        fun allowNews(allowNews: Boolean) = apply { this.allowNews = allowNews }
        fun acceptTerms(acceptTerms: Boolean) = apply { this.acceptTerms = acceptTerms }
        fun brandId(brandId: Int) = apply { this.brandId = brandId }
        fun phoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun middleName(middleName: String) = apply { this.middleName = middleName }
        fun firstName(firstName: String) = apply { this.firstName = firstName }
        /**
         * No check is made here; whatever string is set is passed on to BaseRequest unchanged.
         */
        fun languageId(languageId: String) = apply { this.languageId= languageId }
        fun lastName(lastName: String) = apply { this.lastName = lastName }
        fun username(username: String) = apply { this.username = username }
        fun password(password: String) = apply { this.password = password }
        fun passwordConfirm(passwordConfirm: String) = apply { this.passwordConfirm = passwordConfirm }
        fun email(email: String) = apply { this.email = email }
        fun smartCardId(smartCardId: Int) = apply { this.smartCardId = smartCardId }
        fun emailConfirm(emailConfirm: String) = apply { this.emailConfirm = emailConfirm }
        fun addressNumber(addressNumber: String) = apply { this.addressNumber = addressNumber }
        fun city(city: String) = apply { this.city = city }
        fun country(country: String) = apply { this.country = country }
        /**
         * The setter is named postalCode but stores zip, which getBodyMap sends as addressZip.
         */
        fun postalCode(zip: String) = apply { this.zip = zip }
        fun street(street: String) = apply { this.street = street }




        /**
         * The arguments are positional and must keep the constructor's order. Many neighbouring
         * parameters are Strings, so swapping two of them would still compile and would send the
         * values under the wrong keys.
         */
        fun build(): CreateAccountRequest {

            return CreateAccountRequest(username, firstName, lastName, email, emailConfirm, password, passwordConfirm,brandId, acceptTerms, middleName, smartCardId, title, dateofbirth, languageId,addressNumber, city, country, zip, street,phoneNumber, allowNews)
        }
    }
}
