/*
 * Keeps the custom parameters in a copy that nothing here reads, where Firebase passes them on to
 * the provider's sign-in page.
 */
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Authentication's OAuth provider (see FirebaseAuth): a provider id and the
 * custom parameters sent with the sign-in.
 */
public class OAuthProvider extends FederatedAuthProvider {

    private final String providerId;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = customParameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, new HashMap<>(customParameters));
        }
    }
}
