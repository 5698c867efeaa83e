/*
 * Builds the body for creating an account from TVE credentials. The six constructor values are
 * added, under keys matching their names, on top of the fields the base request supplies.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.login;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class CreateAccountFromTveRequest extends BaseRequest {

        String providerId;
        String userId;
        String tveAdapter;
        String tveParams;
        String username;
        String acceptTerms;

        /**
         * No token is passed up, so the base request is built through its no-argument constructor.
         */
        public CreateAccountFromTveRequest(String providerId, String userId, String tveAdapter, String tveParams, String username, String acceptTerms) {
            this.providerId = providerId;
            this.userId = userId;
            this.tveAdapter = tveAdapter;
            this.tveParams = tveParams;
            this.username = username;
            this.acceptTerms = acceptTerms;
        }

        @Override
        public Map<String, String> getBodyMap() {
        Map<String, String> map = super.getBodyMap();

        map.put("providerId", this.providerId);
        map.put("userId", this.userId);
        map.put("tveAdapter", this.tveAdapter);
        map.put("tveParams", this.tveParams);
        map.put("username", this.username);
        // acceptTerms is sent as a string, not a boolean, so the caller supplies its exact text
        // form.
        map.put("acceptTerms", this.acceptTerms);

        return map;
    }
}
