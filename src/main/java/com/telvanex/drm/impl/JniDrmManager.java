/*
 * Declares the Java side of a native DRM library as static native methods, so none of the work
 * runs in Java and each declaration only fixes the types that cross the boundary. Status-style
 * calls return VOStatusCode, and query-style calls return a single Map.Entry. Calls that take
 * server-facing strings also take a JniDrmUserMessage. Content is named in one of three ways: by a
 * path or source string, by a raw byte buffer, or by an int handle, and the handle family has its
 * own dispose calls.
 */
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

import java.util.Map;

/**
 * Every member is static and native, so no instance is needed. Any call fails with
 * UnsatisfiedLinkError unless the native library holding these symbols has been loaded first.
 */
class JniDrmManager
{

   
    /**
     * AcquireRightsByHandler and AcquireRightsByData take message, custom_message, redirectUrl,
     * publicKey and signature in this same order. PerformPersonalization takes custom_message
     * before message, so argument lists must not be copied between them unchanged. After the call,
     * isSet on outMessage tells whether any of its three fields holds a value.
     */
    public static final native VOStatusCode AcquireRights(DrmAgent.EDrmType type, String source, String message, String custom_message, String redirectUrl, String publicKey, String signature, JniDrmUserMessage outMessage);

    public static final native VOStatusCode CheckDrmProtection(DrmAgent.EDrmType type, String source);

    public static final native VOStatusCode DeleteRights(DrmAgent.EDrmType type, String source);

    public static final native VOStatusCode PerformPersonalization(DrmAgent.EDrmType type, String custom_message, String message, String redirectUrl, String publicKey, String signature);

    public static final native Map.Entry GetAvailableDrmSchemes();

    public static final native Map.Entry GeneratePersonalizationChallenge(DrmAgent.EDrmType type, String customData, String message, String soapAction, String xmlns);

    public static final native Map.Entry OpenDrmContentByPath(DrmAgent.EDrmType type, String path);

    public static final native int SetEventKey(String customerKey, String token);

    public static final native VOStatusCode SetMaturityRatingThreshold(DrmAgent.EDrmType type, int ratingThreshold);

    public static final native Map.Entry GetMaturityRatingThreshold(DrmAgent.EDrmType Type);

    public static final native Map.Entry GetMaturityRatingMaxAuthorizedThreshold(DrmAgent.EDrmType type);

    public static final native VOStatusCode DeletePersonalization(DrmAgent.EDrmType type);

    public static final native VOStatusCode VerifyPersonalization(DrmAgent.EDrmType type);

    public static final native VOStatusCode DeleteDrmAssets(DrmAgent.EDrmType type);

    public static final native VOStatusCode NetworkConnectionChanged(boolean connected);

    public static final native VOStatusCode HandlePlaybackStart();

    public static final native Map.Entry GenerateTrustedTimeChallenge(DrmAgent.EDrmType type);

    public static final native VOStatusCode SetConfigurationWithString(DrmAgent.EDrmFrameworkConfigurationKey configKey, String configString);

    public static final native VOStatusCode SetConfigurationWithInteger(DrmAgent.EDrmFrameworkConfigurationKey configKey, int integerValue);

    public static final native Map.Entry GetDrmVersion();

    /**
     * Init reports with a plain boolean, while isInitialized further down answers with a
     * VOStatusCode, so the two results are checked in different ways.
     */
    public static final native boolean Init(boolean instantiateLogger);

     public static final native int checkSelfPermission(boolean success, Context context, String permissionName);

    /**
     * The ByHandler calls act on an int handle instead of a source string or buffer, and
     * DisposeContentHandler takes the same kind of handle. Nothing on the Java side checks that a
     * handle is still valid.
     */
    public static final native VOStatusCode AcquireRightsByHandler(int handle, String message, String custom_message, String redirectUrl, String publicKey, String signature, JniDrmUserMessage outMessage);

    public static final native VOStatusCode DeleteRightsByHandler(int handle);

    public static final native VOStatusCode VerifyRightsByHandler(int handle);

    public static final native void DisposeContentHandler(int handle);

    public static final native Map.Entry GenerateLicenseChallengeFromDrmHeader(DrmAgent.EDrmType type, String DrmHeader);

    /**
     * GetChallengeString, GetChallengeServerUrl, GetChallengeSoapAction and DisposeChallenge all
     * take an int handle. Keep reads on a handle ahead of the dispose call that takes the same
     * handle.
     */
    public static final native Map.Entry GetChallengeString(int handle);

    public static final native Map.Entry GetChallengeServerUrl(int handle);

    public static final native Map.Entry GetChallengeSoapAction(int handle);

    public static final native void DisposeChallenge(int handle);

    public static final native Map.Entry ProcessServerResponse(int handle, String serverResponse);

    public static final native VOStatusCode PrepareRightsObjectIterationByHandler(int handle);

    public static final native VOStatusCode TerminateRightsObjectIterationByHandler(int handle);

    public static final native Map.Entry GetContentMaturityRatingThreshold(DrmAgent.EDrmType type, String customData);

    public static final native Map.Entry GetRightsObjectCountByHandler(int handle);

    /**
     * The index is passed straight through with no range check in Java.
     * GetRightsObjectCountByHandler is the only count offered for bounding it, and this is the one
     * handle call that also takes a DrmAgent.EDrmType.
     */
    public static final native Map.Entry GetRightsObjectAtIndexByHandler(DrmAgent.EDrmType type,int handle, int index);

    /**
     * The ByData variants take the content as a byte array instead of a path or source string.
     */
    public static final native Map.Entry OpenDrmContentByData(DrmAgent.EDrmType type, byte[] buffer);

    public static final native VOStatusCode AcquireRightsByData(DrmAgent.EDrmType type, byte[] buffer, String message, String custom_message, String redirectUrl, String publicKey, String signature, JniDrmUserMessage outMessage);

    public static final native VOStatusCode CheckDrmProtectionByData(DrmAgent.EDrmType type, byte[] buffer);

    public static final native VOStatusCode VerifyRightsByData(DrmAgent.EDrmType type, byte[] buffer);

    public static final native VOStatusCode VerifyRights(DrmAgent.EDrmType type, String source);

    public static final native VOStatusCode DeleteRightsByData(DrmAgent.EDrmType type, byte[] buffer);

    public static final native Map.Entry GetContentMaturityRatingThresholdByData(DrmAgent.EDrmType type, byte[] buffer);

    public static final native Map.Entry GetContentMaturityRatingThresholdByHandler(int handle);

    public static final native Map.Entry GetDeviceUniqueID(VOPlayer.EUniqueIdentifierType type);

    public static final native Map.Entry GenerateLicenseChallengeFromContent(DrmAgent.EDrmType type, String message, String customData);

    public static final native VOStatusCode isInitialized();

    public static final native Map.Entry GenerateChallengeFromInitiator(DrmAgent.EDrmType type, String buffer);

    public static final native VOStatusCode ExecuteInitiatorFile(String path, String buffer, JniDrmUserMessage outMessage);

    public static final native VOStatusCode ExecuteInitiatorUrl(String url, String buffer, JniDrmUserMessage outMessage);

    /**
     * Unlike the other byte-array calls, this one passes an explicit size next to the buffer, and
     * nothing in Java keeps the two consistent.
     */
    public static final native VOStatusCode ExecuteInitiatorBuffer(byte[] buffer, int size, String redirectUrl, JniDrmUserMessage outMessage);

    /**
     * GetOPID is the only declaration returning a plain String rather than a status or a
     * Map.Entry.
     */
    public static final native String GetOPID();

    public static final native VOStatusCode PerformLocalPersonalization(String message);

    public static final native VOStatusCode isOsTampered();

}
