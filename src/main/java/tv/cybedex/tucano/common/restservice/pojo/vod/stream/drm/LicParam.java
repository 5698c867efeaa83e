/*
 * Holds the license parameters of a DRM stream result, and chooses which token to use based on
 * whether a session token is present.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm;

import app.TextUtils2;

public class LicParam {

    String token;

    String userId;

    String castlabsAssetId;

    String sessionId;

    String sessionToken;

    public String getAssetId() {
        return castlabsAssetId;
    }

    /**
     * The session token takes priority; the plain token is returned only when the checker reports
     * sessionToken as empty.
     */
    public String getToken() {
        if (!TextUtils2.EmptyChecker.isEmpty(sessionToken))
            return sessionToken;
        else
            return token;
    }

    /**
     * Uses the same check as getToken, so it is true exactly when getToken returns sessionToken.
     */
    public Boolean isIrdeto(){
        return !TextUtils2.EmptyChecker.isEmpty(sessionToken);
    }
}
