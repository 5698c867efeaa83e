/*
 * Builds the request body for an address update. The constructor stores ten values once, and
 * getBodyMap copies them under fixed key names into the map it gets from BaseRequest. Optional
 * parts of the address are left out of the body when they are empty rather than sent as blank
 * keys.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.address;

import app.TextUtils2;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class UpdateAddressRequest extends BaseRequest {
    private final String addressNumber;
    private final String addressStreet;
    private final String addressSecondStreet;
    private final String addressThirdStreet;
    private final String addressZip;
    private final String addressCity;
    private final String firstName;
    private final String lastName;
    private final String addressCountry;
    private final String state;

    /**
     * Argument order is first name, last name, number, street, second street, third street, zip,
     * city, country, state, which differs from the field order. Callers passing values by position
     * must keep it.
     */
    public UpdateAddressRequest(String firstName, String lastName, String addressNumber,
                                String addressStreet, String addressSecondStreet, String addressThirdStreet, String addressZip, String addressCity, String addressCountry, String state) {
        this.addressNumber = addressNumber;
        this.addressStreet = addressStreet;
        this.addressSecondStreet = addressSecondStreet;
        this.addressThirdStreet = addressThirdStreet;
        this.addressZip = addressZip;
        this.addressCity = addressCity;

        this.firstName = firstName;
        this.lastName = lastName;
        this.addressCountry = addressCountry;
        this.state = state;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> bodyMap = super.getBodyMap();

        bodyMap.put("addressFirstName", firstName);
        bodyMap.put("addressLastName", lastName);

        // Number, second street, third street and state are added only when
        // TextUtils2.checks.isEmpty returns false for them. Name, street, zip, city and country
        // are put unconditionally, even when null.
        if(!TextUtils2.checks.isEmpty(addressNumber)) {
            bodyMap.put("addressNumber",addressNumber);
        }
        bodyMap.put("addressStreet", addressStreet);
        if(!TextUtils2.checks.isEmpty(addressSecondStreet)) {
            bodyMap.put("addressSecondStreet",addressSecondStreet);
        }
        if(!TextUtils2.checks.isEmpty(addressThirdStreet)) {
            bodyMap.put("addressThirdStreet",addressThirdStreet);
        }
        if(!TextUtils2.checks.isEmpty(state)) {
            // State goes out under the key addressState, not state.
            bodyMap.put("addressState", state);
        }
        bodyMap.put("addressZip", addressZip);
        bodyMap.put("addressCity", addressCity);
        bodyMap.put("addressCountry", addressCountry);


        return bodyMap;
    }
}
