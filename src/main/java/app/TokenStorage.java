/*
 * Contract for storing access, refresh and profile tokens, with calls to clear them.
 */
package app;

public interface TokenStorage {
    String getAccessToken();

    void setAccessToken(String accessToken);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    String getProfileToken();

    void setProfileToken(String profileToken);

    void removeProfileToken();

    void clearTokens();

    void clearSession();
}
