/*
 * Reports device and playback data to remote statistics servers and fetches a codec exception mode
 * from a codec server, keeping the results in shared preferences. getCodecTypeException decides
 * whether a fresh codec request is needed by comparing the stored OS release, SDK version and
 * request time. When one is needed and possible, it starts a BackgroundThread with the FAAS action
 * and waits up to five seconds on a semaphore, then reads the value that runFAASRequest stored.
 * runFAASRequest tries the primary server and then the secondary one, or, when the static
 * offlineSignature is set, resolves offline once. All three outgoing requests carry a digest from
 * computePayloadHash, and a codec response is accepted only when its Payload-Hash header matches a
 * digest recomputed the same way.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import utils.HttpHelper;
import utils.HttpHelper.HttpResponse;
import utils.Logger;

/**
 * All members are static, so state shared between calls lives only in offlineSignature and in the
 * shared preference files written here.
 */
class VOFragmentationManager
{
    public static final String LOG_TAG = VOFragmentationManager.class.getSimpleName();
    /**
     * Appended to every digest input in this class, both when signing requests and when checking
     * codec responses. Changing it changes every request header and makes every response check
     * fail unless the other side uses the same value.
     */
    private static final String HASH_SALT = "<PAYLOAD_HASH_SALT>";
    /**
     * Action codes dispatched by BackgroundThread.run; getCodecTypeException only ever starts the
     * FAAS action.
     */
    private static final int FRAGMENTATION_REQUEST_ACTION_FRAGMENTATION_REPORT = 0;
    private static final int FRAGMENTATION_REQUEST_ACTION_FAAS_REQUEST = 1;
    private static final int FRAGMENTATION_REQUEST_ACTION_EXPERIENCE_REPORT_HTTPS_POST_REQUEST = 2;

    // when set, the next FAAS request is resolved offline with this signature
    public static String offlineSignature;

    public static String getLogTag()
    {
        return LOG_TAG;
    }

    /**
     * Sends one PUT whose body is two newline-separated key=value lines. For example, fails=3 and
     * successes=10 give "limit_fail=3\nlimit_success=10". The editor is opened before the request
     * but committed only on a 2xx reply, so a failed report leaves the stored buffers unchanged.
     */
    public static void sendExperienceReport(VOSystemInfo sysInfo, String SdkInfo, int fails, int successes, String mediaInfo, Context context){

        Logger.enter(LOG_TAG, "sendExperienceReportInternal");
        
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
         
        
        String formatedBuildModel = sysInfo.deviceModel;
        // Spaces become underscores before URL-encoding, so a model "Model X" is sent as "Model_X"
        // rather than "Model+X". If encoding throws, the underscored form is used unencoded.
        formatedBuildModel = formatedBuildModel.replace(" ","_");
        try {
            formatedBuildModel = URLEncoder.encode(formatedBuildModel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.debug(LOG_TAG, "sendExperienceReportInternal not possible to encode formatedBuildModel - use it as is");
        }
        
        // This segment is both appended to the URL and hashed, so the two must stay identical or
        // the digest no longer describes the request path.
        String server_argument1 = "/" + SdkInfo + "/" + formatedBuildModel + "/" + Build.VERSION.SDK_INT + "/" + mediaInfo + "/";
        
        final String EXPERIENCE_BASE_URL = "https://experience.stats-host.example/";

        String requestBody = EXPERIENCE_BASE_URL + "v1/ExperienceEvaluation" + server_argument1;
        
        String qpParam1 = "limit_fail=" + fails + "\n";
        String qpParam2 = "limit_success=" + successes;
        String qpParams = qpParam1 + qpParam2;
        // The base URL ends with "/", so the URL path is exactly "/v1/ExperienceEvaluation"
        // followed by server_argument1, which is the string being hashed.
        String payloadHash = computePayloadHash("/v1/ExperienceEvaluation", server_argument1, qpParams);

        HashMap<String, String> extraHeadersFormatted = new HashMap<String, String>(0);
        extraHeadersFormatted.put("payload-hash", payloadHash);

        HttpResponse response = HttpHelper.sendRequest(requestBody, "PUT", qpParams.getBytes(), extraHeadersFormatted, false);

        boolean requestSuccesful = false;
        if (null != response)
        {
            // Success means a status in the 2xx range: 200 inclusive up to 300 exclusive.
            if ((response.statusCode >= HttpURLConnection.HTTP_OK)
                && (response.statusCode < HttpURLConnection.HTTP_MULT_CHOICE))
                requestSuccesful = true;
        }
        
        if (requestSuccesful)
        {
            // mark success
            Logger.debug(LOG_TAG, "sendExperienceReportInternal - request succesful");
            
            prefsEditor.putInt("SUCCESS_BUFFER", (int) successes);
            prefsEditor.putInt("FAIL_BUFFER", (int) fails);
            prefsEditor.commit();
            
        }
        else if (null != response)
        {
            Logger.warning(LOG_TAG, "sendExperienceReportInternal - request  failed");
        }
        else
        {
            Logger.warning(LOG_TAG, "sendExperienceReportInternal - request failed (null)");
        }
    }

    /**
     * Sends the device profile as twelve newline-separated key=value lines. On a 2xx reply it
     * records the OS release and SDK string in the quickplayerActivationPrefs file, which is
     * separate from the file that holds the codec values.
     */
    public static void sendFragmentationReportInternal(Context context, VOSystemInfo sysInfo, String SdkInfo)
    {
        Logger.enter(LOG_TAG, "sendFragmentationReportInternal");
        
        String formatedBuildModel = sysInfo.deviceModel;
        formatedBuildModel = formatedBuildModel.replace(" ","_");
        try {
            formatedBuildModel = URLEncoder.encode(formatedBuildModel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.debug(LOG_TAG, "sendFragmentationReportInternal not possible to encode formatedBuildModel - use it as is");
        }

        // Same layout as the experience path but without a media segment, so the hashed argument
        // ends right after the API level.
        String server_argument1 = "/" + SdkInfo + "/" + formatedBuildModel + "/" + Build.VERSION.SDK_INT + "/";

        final String MARKET_INFO_BASE_URL;
        MARKET_INFO_BASE_URL = "https://market.stats-host.example/";

        String requestUri = MARKET_INFO_BASE_URL + "v1/market_info" + server_argument1;
        
        Logger.debug(LOG_TAG, "sendFragmentationReportInternal - requestUri=" + requestUri);

        // The color format is sent in hex, for example 21 becomes "0x15". A negative value prints
        // as eight hex digits in two's complement.
        String qpParams = "ColorFormat=0x" + Integer.toHexString(sysInfo.codecColorFormat) + "\n" +
                "CodecName=" + sysInfo.codecName + "\n" +
                "ScreenWidth=" + sysInfo.screenWidth + "\n" +
                "ScreenHeight=" + sysInfo.screenHeight + "\n" + 
                "CPUCount=" + sysInfo.cpuCount + "\n" + 
                "CPUFrequency=" + sysInfo.cpuMaxFrequency + "\n" +
                "CPUArch=" + sysInfo.osArch + "\n" +
                "DevicePlatform=" + sysInfo.devicePlatform + "\n" +
                "DeviceBrand=" + Build.BRAND + "\n" +
                "GPUBenchmark=" + sysInfo.gpuTextureUpScore + "\n" +
                "CPUBenchmark=" + sysInfo.cpuBenchmarkScore + "\n" +
                "MemcopyBenchmark=" + sysInfo.copyBenchmarkScore;

        String payloadHash = computePayloadHash("/v1/market_info", server_argument1, qpParams);        
        
        HashMap<String, String> extraHeadersFormatted = new HashMap<String, String>(0);
        extraHeadersFormatted.put("payload-hash", payloadHash);

        HttpResponse response = HttpHelper.sendRequest(requestUri, "PUT" , qpParams.getBytes(), extraHeadersFormatted, true);        
        
        boolean requestSuccesful = false;
        if (null != response)
        {
            if ((response.statusCode >= HttpURLConnection.HTTP_OK)
                && (response.statusCode < HttpURLConnection.HTTP_MULT_CHOICE))
                requestSuccesful = true;
        }
        
        if (requestSuccesful)
        {
            // mark success
            Logger.debug(LOG_TAG, "sendFragmentationReportInternal - request succesful");
            SharedPreferences.Editor prefsEditor = context.getSharedPreferences("quickplayerActivationPrefs", 0).edit();
            prefsEditor.putString("lastFrag_OSSignature", Build.VERSION.RELEASE);
            prefsEditor.putString("lastFrag_SdkVersion", SdkInfo);
            prefsEditor.commit();
        }
        else
        {
            Logger.warning(LOG_TAG, "sendFragmentationReportInternal - request  failed");
        }
    }
    
    /**
     * The result starts as true, so if the connectivity lookup throws a SecurityException, the
     * method still reports a network and callers go ahead with the request.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            isNetworkAvailable = (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
        }catch(SecurityException e) {
           Logger.error(LOG_TAG, "isNetworkAvailable - Security Exception returned");
        }
        return isNetworkAvailable;
    }

    /**
     * return true if a codec exception was obtained and stored in the prefs, else false
     * @param context
     * @param SdkInfo
     * @return
     */
    public static boolean runFAASRequest(Context context, String SdkInfo){
        // -1 is the "no result" value on every path, and a failed request from either server also
        // yields -1.
        int codecExceptionReturned = -1;

        VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
        
        String abi = VOPlayer.getSdkFeatureTag(context);

        Logger.enter(LOG_TAG, "runFAASRequestForCodecMode", context, SdkInfo, abi);

        // The secondary server is tried only when the primary returns -1. That covers a non-2xx
        // status, a null response, a digest mismatch and a JSON error alike.
        if (null == offlineSignature) {
            codecExceptionReturned = fetchCodecExceptionFromServer (systemInfo, abi, false);
            
            if (-1 == codecExceptionReturned) {
                Logger.warning(LOG_TAG, "runFAASRequestForCodecMode - primary server request failed, try secondary");
                // try secondary server
                codecExceptionReturned = fetchCodecExceptionFromServer (systemInfo, abi, true);
            }
        }
        else {
            Logger.enter(LOG_TAG, "runFAASRequestForCodecMode in offline mode");
            codecExceptionReturned = CodecExceptionLoader.getCodecExceptionOffline (context, systemInfo, abi, offlineSignature);
            // Cleared after a single offline attempt whatever its result, so the next run goes
            // back to the servers.
            offlineSignature = null;
        }
        
        boolean requestSuccesful = false;
        // The four keys written here are the ones getCodecTypeException reads to judge freshness.
        // The SDK version is stored through getSdkVersionUnderscored, the same call used in that
        // comparison, not through the SdkInfo argument.
        if (-1 != codecExceptionReturned)
        {
            // mark success
            requestSuccesful = true;
            
            Logger.enter(LOG_TAG, "memorizeCodecException", context, codecExceptionReturned);
            
            SharedPreferences.Editor prefsEditor = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0).edit();
            prefsEditor.putString("lastFAAS_OSSignature", Build.VERSION.RELEASE);
            prefsEditor.putString("lastFAAS_SdkVersion", VOPlayer.getSdkVersionUnderscored(context));
            prefsEditor.putLong("lastFAAS_RequestTime", System.currentTimeMillis() );
            prefsEditor.putInt("lastCodecExceptionType", codecExceptionReturned);
            prefsEditor.commit(); 
        }
        
        return requestSuccesful;
    }

    /**
     * Returns -1 when the body is null, when the digest check fails or when the JSON lacks an
     * integer "codecException"; otherwise it returns that integer. A missing Payload-Hash header
     * leaves payloadHashFromServer null, and equalsIgnoreCase(null) is false, so such a response
     * is rejected.
     */
    public static final int parseCodecExceptionResponse(String headerPath, HttpResponse httpResponse)
    {
        Logger.enter(LOG_TAG, "parseFAASCodecExceptionResponse", headerPath, httpResponse);
        
        String payloadHashFromServer = null;
        if (httpResponse.headers.containsKey("Payload-Hash"))
        {
            payloadHashFromServer = httpResponse.headers.get("Payload-Hash").get(0);
        }

        if (null == httpResponse.body)
        {
            return -1;
        }
        String httpRequestResponse = new String(httpResponse.body);
        Logger.debug(LOG_TAG, "getCodecExceptionFromServer - request response: [" + httpRequestResponse + "]");

        
        // check MAC
        Logger.enter(LOG_TAG, "isFAASResponseValid", headerPath, httpRequestResponse, payloadHashFromServer);
        
        // This mirrors computePayloadHash with the body in place of the path parameter: path plus
        // body, the sum of their lengths, then the salt. For example, a 40-character path and a
        // 22-character body append "62".
        String payloadHashComputed = HttpHelper.toHexString(HttpHelper.computeDigest(headerPath + httpRequestResponse +
                    (headerPath.length() + httpRequestResponse.length()) + HASH_SALT));
                
        // The comparison ignores case because the header may arrive in either hex case, while
        // computePayloadHash lowercases its own output.
        if (!payloadHashComputed.equalsIgnoreCase(payloadHashFromServer)){
            Logger.warning(LOG_TAG, "getCodecExceptionFromServer - invalid FAAS response");
            return -1;
        }
        else{

            // build a JSONObject
            try {
                JSONObject jsonRoot = new JSONObject(httpRequestResponse);
                // A server value of -1 cannot be told apart from a failure by any caller.
                return jsonRoot.getInt("codecException");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return -1;
    }
    
    
    /**
     * With networkRequestAllowed false, this returns the stored mode or -1. Otherwise it may
     * refresh the mode synchronously, blocking the caller for up to five seconds.
     */
    public static int getCodecTypeException(Context context, boolean networkRequestAllowed)
    {
        Logger.enter(LOG_TAG, "getCodecTypeException", context, networkRequestAllowed);
        
        // initialized with a fallback
        int codecExceptionMode = -1;
        
        if (!networkRequestAllowed)
        {
            // no network request: deliver the last stored value
            Logger.debug(LOG_TAG, "getCodecTypeException - not allowed to connect to FAAS server");
            
            SharedPreferences sharedPrefs = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0);
            String lastCodecExceptionTypeP = "lastCodecExceptionType"; // lastCodecExceptionType
            if (sharedPrefs.contains(lastCodecExceptionTypeP))
            {
                codecExceptionMode = sharedPrefs.getInt(lastCodecExceptionTypeP, -1);
                Logger.debug(LOG_TAG, "getCodecTypeException - pref found: " + codecExceptionMode);
                return codecExceptionMode;
            }
        }
        else
        {
            // network request allowed: check whether a new FAAS request is required
            Logger.enter(LOG_TAG, "isFAASRequestRequired", context);
            
            SharedPreferences sharedPrefs = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0);
            String lastCodecExceptionTypeP = "lastCodecExceptionType"; 
            // Stays true when no mode is stored, when no request time is stored, when the OS
            // release or SDK version changed, or when the last request is more than a day old.
            boolean requestRequired = true;
            if(!sharedPrefs.contains(lastCodecExceptionTypeP))
            {
                Logger.debug(LOG_TAG, "isFAASRequestRequired - key not found in prefs, return true");
            }
            else
            {
                long lastFAAS_RequestTime = sharedPrefs.getLong("lastFAAS_RequestTime", 0);
                if (lastFAAS_RequestTime > 0)
                {
                    String lastFAAS_SdkVersion = sharedPrefs.getString("lastFAAS_SdkVersion", null); 
                    String lastFAAS_OSSignature = sharedPrefs.getString("lastFAAS_OSSignature", null);

                    Logger.debug(LOG_TAG, "isFAASRequestRequired, lastSDK=" + lastFAAS_SdkVersion + ", lastOS=" + lastFAAS_OSSignature);
                    
                    String currentVersion = VOPlayer.getSdkVersionUnderscored(context);
                    String currentOSSignature = Build.VERSION.RELEASE;
                    
                    Logger.debug(LOG_TAG, "isFAASRequestRequired - Build.VERSION.RELEASE=" + currentOSSignature);
                    Logger.debug(LOG_TAG, "isFAASRequestRequired - currentVersion=" + currentVersion);

                    if (
                            currentOSSignature.equals(lastFAAS_OSSignature)
                            && currentVersion.equals(lastFAAS_SdkVersion)
                       )
                    {
                        Logger.debug(LOG_TAG, "isFAASRequestRequired - same OS and SDK signatures, check time");
                        
                        long currentTimeMillis = System.currentTimeMillis();
        
                        final int MS_TO_S = 1000;
                        // The division truncates, so 86,400,999 ms becomes 86,400 s and still
                        // counts as fresh. If the clock moved backwards, the delta is negative and
                        // also counts as fresh.
                        long deltaS = (currentTimeMillis - lastFAAS_RequestTime) / MS_TO_S;
                        
                        Logger.debug(LOG_TAG, "isFAASRequestRequired - delta=" + deltaS);
                        // one day in seconds
                        final int DAY = 60 * 60 * 24;
                        
                        if (deltaS <= DAY)
                        {
                            requestRequired = false;
                        }
                    }
                    else
                    {
                        Logger.debug(LOG_TAG, "isFAASRequestRequired - OS or SDK has changed");
                    }
                }
            }
                
            if (requestRequired)
            {
                // An offline signature lets the refresh run without a network, because
                // runFAASRequest then skips the servers.
                if (isNetworkAvailable(context) || (null != offlineSignature))
                {
                    Logger.debug(LOG_TAG, "getCodecTypeException - faas request is required");

                    // run another faas request
                    String currentVersion = VOPlayer.getSdkVersionUnderscored(context);
                    // The resulting string is passed to the thread as its sdkVersion, which the
                    // FAAS action hands to runFAASRequest as SdkInfo.
                    currentVersion = currentVersion.replace(".", "_");
                    
                    // With zero permits, tryAcquire succeeds only after BackgroundThread.run
                    // releases at its end.
                    final Semaphore waitFAAS = new Semaphore(0);

                    // run this in the background
                    BackgroundThread faasCodecExceptionTask = new BackgroundThread(context, currentVersion, FRAGMENTATION_REQUEST_ACTION_FAAS_REQUEST, waitFAAS);
                    faasCodecExceptionTask.start();
                    
                    // wait on FAAS response before continuing
                    boolean isAquired = false;
                    try {
                        // On timeout the thread keeps running, so the value read below is whatever
                        // was stored before, or -1. The thread may still overwrite the stored mode
                        // later.
                        isAquired = waitFAAS.tryAcquire(5 * 1000, TimeUnit.MILLISECONDS); // avoid lock-ups in case of bugs
                    } catch (InterruptedException e) {
                        Logger.warning(LOG_TAG, "getCodecTypeException - Semaphore wait interrupted");
                    }
                    
                    if (!isAquired)
                        Logger.warning(LOG_TAG, "getCodecTypeException - Semaphore wait expired");
                    
                    sharedPrefs = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0);
                    // Read whether or not the wait succeeded, so a slow or failed request returns
                    // the previous mode.
                    codecExceptionMode = sharedPrefs.getInt("lastCodecExceptionType", -1);
                    Logger.debug(LOG_TAG, "getCodecTypeException - returning mode " + codecExceptionMode);
                    
                    return codecExceptionMode;
                }
                // else the stored value is read from prefs below
            }
                
            // Reached when the stored mode is fresh, or when a refresh was needed but there is
            // neither a network nor an offline signature. In the second case a stale mode is
            // returned.
            Logger.debug(LOG_TAG, "getCodecTypeException - read shared preferences");
            // request not needed or not possible
            sharedPrefs = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0);
            String lastCodecExceptionType = "lastCodecExceptionType";
            if (sharedPrefs.contains(lastCodecExceptionType))
            {
                codecExceptionMode = sharedPrefs.getInt(lastCodecExceptionType, -1);
                return codecExceptionMode;
            }
        }
        // Returned whenever no mode was ever stored, in either branch.
        return -1;
    }
    
    /**
     * Sends a signed GET with no body and returns the parsed mode or -1. Only the model is
     * URL-encoded; brand and platform are only underscored, and the codec name and architecture
     * are inserted as they are.
     */
    public static int fetchCodecExceptionFromServer(VOSystemInfo sysInfo, String abi, boolean secondaryServer)
    {
        Logger.enter(LOG_TAG, "getCodecExceptionFromServer", sysInfo, abi);
        
        String formatedBuildModel = sysInfo.deviceModel;
        formatedBuildModel = formatedBuildModel.replace(" ","_");
        String formatedBuildBrand = sysInfo.deviceBrand;
        formatedBuildBrand = formatedBuildBrand.replace(" ","_");
        
        String formatedDevicePlatform = sysInfo.devicePlatform;
        formatedDevicePlatform = formatedDevicePlatform.replace(" ","_");
        
        String deviceIsTv = String.valueOf(sysInfo.isTV);
        
        try {
            formatedBuildModel = URLEncoder.encode(formatedBuildModel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.debug(LOG_TAG, "getCodecExceptionFromServer not possible to encode formatedBuildModel - use it as is");
        }
        
        int androidOS = Build.VERSION.SDK_INT;
        
        // [/feature tag]/[sdk num/android os sdk version]/[device model]/[device brand]/[codec name]/[codec color]/[os arch]/[sdk default codec mode]/[device platform]/[isTv]

        String codecName = sysInfo.codecName;
        int codecColorFormat = sysInfo.codecColorFormat;
        String osArch = sysInfo.osArch;
        
        Logger.enter(LOG_TAG, "getDefaultCodecMode");
        // Ten slash-separated segments in the order of the comment above. For example, it could
        // read "tag/33/Model_X/Brand_Y/codec/21/arch/mode/platform/false", where the mode comes
        // from native code.
        String server_argument1 = abi + "/" + androidOS + "/" + formatedBuildModel + "/" + formatedBuildBrand + "/" + codecName + "/" + codecColorFormat + "/" + osArch + "/" + _getDefaultCodecMode(androidOS) + "/" + formatedDevicePlatform + "/" + deviceIsTv;
        
        final String FAAS_BASE_URL;
        final String FAAS_PREFIX = "v1.3/";
        
        if (!secondaryServer)
        {
            FAAS_BASE_URL = "https://codec-primary.stats-host.example/";
        }
        else
        {
            FAAS_BASE_URL = "https://codec-secondary.backup-host.example/"; 
        }

        String requestBody = FAAS_BASE_URL + FAAS_PREFIX + server_argument1;
        
        Logger.debug(LOG_TAG, "getCodecExceptionFromServer requestUri=" + requestBody);
        
        // The prefix has no leading slash, matching the base URL's trailing slash. No payload is
        // passed, so the digest covers only the path, the length sum and the salt.
        String payloadHash = computePayloadHash(FAAS_PREFIX, server_argument1, null);
        Logger.debug(LOG_TAG, "getCodecExceptionFromServer payloadHash = " + payloadHash);
        
        HashMap<String, String> extraHeadersFormatted = new HashMap<String, String>(0);
        extraHeadersFormatted.put("Payload-Hash", payloadHash);
            
        HttpResponse response = HttpHelper.sendRequest(requestBody, "GET", null, extraHeadersFormatted, true);
        boolean requestSuccesful = (null != response) && (response.statusCode >= HttpURLConnection.HTTP_OK) && (response.statusCode < HttpURLConnection.HTTP_MULT_CHOICE);   
        
        if (requestSuccesful)
        {
            Logger.debug(LOG_TAG, "getCodecExceptionFromServer - request succesful");
            
            // The same string that was hashed for the request is used to verify the response,
            // which ties the response digest to this exact request path.
            String headerPath = FAAS_PREFIX + server_argument1;
            return parseCodecExceptionResponse(headerPath, response);
        }
        else if (null != response)
        {
            Logger.warning(LOG_TAG, "getCodecExceptionFromServer - request  failed");
        }
        else
        {
            Logger.warning(LOG_TAG, "getCodecExceptionFromServer - request failed (null)");
        }

        return -1;
    }
    
    /**
     * Implemented in native code. Its result is embedded in the request path, so it also enters
     * the request digest.
     */
    private static final native int _getDefaultCodecMode(int sdkOSVersion);
    
    /**
     * Runs one action per thread. The public fields must be set before start; failLimit,
     * successLimit and reportDetails are read only by the experience action and keep their -1 and
     * null defaults otherwise.
     */
    public static final class BackgroundThread extends java.lang.Thread
    {
        public Context context;
        public String sdkVersion;
        public int action;
        public Semaphore onCompletionSignal; // released when the action is done, if set
        
        public String reportDetails = null;
        public int failLimit = -1;
        public int successLimit = -1;
        
        public BackgroundThread(Context context, String sdkVerison, int action, Semaphore onCompletionSignal) {
            this.context = context;
            this.sdkVersion = sdkVerison;
            this.action = action;
            this.onCompletionSignal = onCompletionSignal;
            Logger.debug(LOG_TAG, "new FragmentationManagerBackgroundThread for action: " + action);
        }
       
        @Override
        public final void run() {
            Logger.debug(LOG_TAG, "FragmentationManagerBackgroundThread - doInBackground, action: " + action);
            
            // An unrecognised action does nothing, but the completion signal below is still
            // released.
            if (FRAGMENTATION_REQUEST_ACTION_FRAGMENTATION_REPORT == action)
            {
                // The benchmark runs first and the system info is read only after it succeeds.
                // When it fails, no report is sent.
                if (VOSystemInfoRetriever.runCpuBenchmark())
                {
                    VOSystemInfo sysInfo =  VOSystemInfoRetriever.getSystemInfo(context);
                    sendFragmentationReportInternal(context, sysInfo, sdkVersion);
                }
                else
                {
                    Logger.warning(LOG_TAG, "FragmentationManagerBackgroundThread run() - long benchmarks error");
                }
            }
            else if (FRAGMENTATION_REQUEST_ACTION_FAAS_REQUEST == action)
            {
                runFAASRequest(context, sdkVersion);
            }
            else if (FRAGMENTATION_REQUEST_ACTION_EXPERIENCE_REPORT_HTTPS_POST_REQUEST == action)
            {
                if (VOSystemInfoRetriever.runCpuBenchmark())
                {
                    VOSystemInfo sysInfo =  VOSystemInfoRetriever.getSystemInfo(context);
                    sendExperienceReport(sysInfo, sdkVersion, failLimit, successLimit, reportDetails, context);
                }
                else
                {
                    Logger.warning(LOG_TAG, "ExperienceManagerBackgroundThread run() - long benchmarks error");
                }
            }
            
            // Released at the end of run for every action. An exception thrown by an action skips
            // this release, leaving a waiting caller to its timeout.
            if (null != onCompletionSignal)
            {
                onCompletionSignal.release(); // wake up listening caller
            }
        }
    }


    /**
     * The digest input is prefix plus param, the sum of their lengths, the salt, and then the
     * payload with its length. For example, prefix "v1.3/" (5 characters) with a 45-character
     * param appends "50". A payload "limit_fail=3\nlimit_success=10" then appends "29".
     */
    public static String computePayloadHash(String serverPrefix,
            String serverParam1, String payload) {
        String payloadString = serverPrefix + serverParam1 + (serverPrefix.length() + serverParam1.length()) + HASH_SALT;
        
        if (null != payload)
        {
            // append payload and its length
            payloadString += payload + payload.length();
        }
        
        // The salt is masked as "***" so the logged input never shows it.
        Logger.debug(LOG_TAG, "createHeader: " + payloadString.replace(HASH_SALT, "***"));
        
        String payloadHash = HttpHelper.toHexString(HttpHelper.computeDigest(payloadString));
        // Lowercased so every request header has a single form; response checks compare without
        // regard to case.
        return payloadHash.toLowerCase();
    }
}
