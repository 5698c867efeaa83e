/*
 * Builds the header map fresh on each getHeaders call. Tokens go to the token store when one was
 * given, and to in-memory fields otherwise. The API key always stays in memory. The getters,
 * setters and clear calls all pick the same side.
 */
package network;

import java.util.LinkedHashMap;
import java.util.Map;

import app.TokenStorage;

/**
 * The web-service headers sent with every request: the API key of the configuration and the
 * device, customer and profile tokens, read from the token store at request time (its access,
 * "profile" and refresh tokens are kept under the device, customer and profile keys).
 */
public class HeadersStore {

    public static final String API_KEY = "X-AN-WebService-IdentityKey";
    public static final String DEVICE_AUTH_TOKEN = "X-AN-WebService-DeviceAuthToken";
    public static final String CUSTOMER_AUTH_TOKEN = "X-AN-WebService-CustomerAuthToken";
    public static final String PROFILE_TOKEN = "X-AN-WebService-ProfileToken";

    private final TokenStorage tokenStore;

    /**
     * Never taken from the store; it is set only through setApiKey or a put on the returned map.
     */
    private String apiKey;

    private String deviceAuthToken;

    private String authToken;

    private String profileToken;

    /** A store without saved tokens: only what is set on it is sent. */
    public HeadersStore() {
        this(null);
    }

    public HeadersStore(TokenStorage tokenStore) {
        this.tokenStore = tokenStore;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getDeviceAuthToken() {
        // With a store, the in-memory field is neither read nor written.
        return tokenStore != null ? tokenStore.getAccessToken() : deviceAuthToken;
    }

    public void setDeviceAuthToken(String token) {
        if (tokenStore != null) tokenStore.setAccessToken(token);
        else deviceAuthToken = token;
    }

    public void clearDeviceToken() {
        setDeviceAuthToken(null);
    }

    public String getAuthToken() {
        return tokenStore != null ? tokenStore.getProfileToken() : authToken;
    }

    public void setAuthToken(String token) {
        if (tokenStore != null) tokenStore.setProfileToken(token);
        else authToken = token;
    }

    /**
     * With a store this calls its clearTokens rather than the single-token call that setAuthToken
     * uses; without one, only authToken is cleared.
     */
    public void clearAuthToken() {
        if (tokenStore != null) tokenStore.clearTokens();
        else authToken = null;
    }

    public String getProfileToken() {
        return tokenStore != null ? tokenStore.getRefreshToken() : profileToken;
    }

    public void setProfileToken(String token) {
        if (tokenStore != null) tokenStore.setRefreshToken(token);
        else profileToken = token;
    }

    public void clearProfileToken() {
        if (tokenStore != null) tokenStore.removeProfileToken();
        else profileToken = null;
    }

    /**
     * The headers to send now; a value not set is left out. A header put into the returned map is
     * kept: a token under its own header name, as its setter keeps it.
     */
    public Map<String, String> getHeaders() {
        // LinkedHashMap keeps the order API key, device, customer, profile; a missing header
        // leaves no gap.
        Map<String, String> current = new LinkedHashMap<>();
        put(current, API_KEY, apiKey);
        put(current, DEVICE_AUTH_TOKEN, getDeviceAuthToken());
        put(current, CUSTOMER_AUTH_TOKEN, getAuthToken());
        put(current, PROFILE_TOKEN, getProfileToken());
        // Example: headers.put(DEVICE_AUTH_TOKEN, "t") calls setDeviceAuthToken("t") and stores
        // it, so the next getHeaders also sends "t"; an unknown key only goes into this map.
        return new LinkedHashMap<String, String>(current) {
            @Override
            public String put(String key, String value) {
                if (API_KEY.equals(key)) setApiKey(value);
                else if (DEVICE_AUTH_TOKEN.equals(key)) setDeviceAuthToken(value);
                else if (CUSTOMER_AUTH_TOKEN.equals(key)) setAuthToken(value);
                else if (PROFILE_TOKEN.equals(key)) setProfileToken(value);
                // The map entry is kept as well, so this map reads the new value at once.
                return super.put(key, value);
            }
        };
    }

    private static void put(Map<String, String> headers, String key, String value) {
        // Null and empty values are both dropped: a token set to "" sends no header.
        if (value != null && !value.isEmpty()) {
            headers.put(key, value);
        }
    }
}
