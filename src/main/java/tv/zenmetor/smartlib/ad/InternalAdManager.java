/*
 * Picks a Google PAL SDK adapter by probing for its classes, exposes the adapter's setters to the
 * QuickJS-side SmartLib.internalAdManager, and hands out PAL sessions to native callers. If
 * initOnSameThread has already installed a 17.1.0 adapter, init keeps it instead of loading
 * 16.3.4, then registers a callback that completes the pending AdPalSessionRequest. The field
 * palSession is shared by generateAdPalSession, that callback and SessionResetTimer; server-side
 * callers keep it for 3 seconds so repeated calls reuse one session. release tears down the
 * adapter and both flags so the next init starts over.
 */
package tv.zenmetor.smartlib.ad;

import android.content.Context;

import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.Method;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.ad.pal.AdPalManager;
import tv.zenmetor.smartlib.ad.pal.AdPalManager16_3_4;
import tv.zenmetor.smartlib.ad.pal.AdPalManager17_1_0;
import tv.zenmetor.smartlib.ad.pal.AdPalSession;
import tv.zenmetor.smartlib.ad.pal.AdPalSessionRequest;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public class InternalAdManager {

    // ==================================== MEMBERS ====================================

    public final Context       appContext;
    public final CoreEngine    engine;

    public JSContext           jsContext;
    public JSObject            jsInternalAdManager;

    public AdPalManager        palManager;
    /**
     * Pending request; null means no generation is pending, so the next generateAdPalSession call
     * starts a new one.
     */
    public AdPalSessionRequest palSession;

    public SessionResetTimer   sessionResetTimer;

    /**
     * Set after any 17.1.0 load attempt, whether it succeeded or not.
     */
    public boolean sdk17Initialized = false;
    /**
     * Set only once the callback and JS bridge wiring finished; guards both init and release.
     */
    public boolean palManagerLoaded = false;

    // ==================================== FUNCTIONS ====================================

    public InternalAdManager(Context appContext, CoreEngine engine)
    {
        super();

        // Keeps the application-wide context when one exists, falling back to the given context
        // otherwise.
        this.appContext = (appContext.getApplicationContext() != null) ? appContext.getApplicationContext() : appContext;
        this.engine     = engine;
    }

    /** Class session reset timers **/

    /* Drops the pending PAL session request after 3 seconds unless it was cancelled. */
    public class SessionResetTimer extends Thread {
        /**
         * Cleared by generateAdPalSession before it interrupts, so a cancelled timer never drops
         * the newer request.
         */
        public boolean active = true;

        @Override
        public final void run() {
            try {
                // An interrupt ends the sleep early; the active check below decides whether the
                // request is dropped.
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {}

            if (active) {
                palSession = null;
            }
        }
    }

    /** Other functions **/

    public AdPalSession generateAdPalSession(boolean serverSide) {
        // Returns null when no PAL adapter was loaded.
        if (palManager != null) {
            boolean ssm = serverSide;

            // Cancels the timer of a previous server-side call so the request it kept is not
            // cleared while being reused here.
            if (sessionResetTimer != null) {
                sessionResetTimer.active = false;
                sessionResetTimer.interrupt();
            }

            // Starts a generation only when nothing is pending; a server-side call made within 3
            // seconds of the last one reuses the same request.
            if (palSession == null) {
                palSession = new AdPalSessionRequest();
                palManager.generateAdPalSession();
            }

            // The request is completed by the PAL callback registered in init, with a session or
            // with null on failure.
            AdPalSession session = palSession.getSession();

            // Example: a server-side call at 0 s keeps the request; another at 2 s cancels that
            // timer, reuses the request and starts a new 3-second timer; with no further call, the
            // timer clears it at 5 s. Client-side calls clear it at once, so each one gets a fresh
            // generation.
            if (ssm) {
                sessionResetTimer = new SessionResetTimer();
                sessionResetTimer.start();
            } else {
                palSession = null;
            }

            return session;
        }

        return null;
    }

    public AdPalManager getPalManager() {
        return palManager;
    }

    public void init() {
        if (!palManagerLoaded) {
            engine.getCoreExecutor();
            jsContext = engine.getJSContext();

            try {
                // If loading 16.3.4 fails, the error is only logged and palManager stays null, so
                // registering the callback below throws and the outer catch reports the manager as
                // not loaded, leaving palManagerLoaded false.
                if (palManager == null) {
                    try {
                        tryLoad16_3_4();
                        LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "PAL SDK 16.3.4 loaded");
                    } catch (Exception ignore2) {
                        LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "PAL SDK not loaded (" + ignore2.getMessage() + ", " + ignore2.getCause() + ")");
                    }
                }

                // Both callbacks complete whatever request is pending when the result arrives; if
                // it was already reset by the timer or a client-side call, the result is only
                // logged.
                palManager.registerPalManagerCallback(new AdPalManager.AdPalManagerCallback() {
                    @Override
                    public final void onPalSessionGeneration(AdPalSession palSession) {
                        AdPalSessionRequest request = InternalAdManager.this.palSession;
                        if (request != null) {
                            request.completeSession(palSession);
                        } else {
                            LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "Received a nonce success while the request has been reset");
                        }
                    }

                    @Override
                    public final void onPalSessionGenerationFailure(Exception e) {
                        AdPalSessionRequest request = InternalAdManager.this.palSession;
                        if (request != null) {
                            request.completeSession(null);
                        } else {
                            LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "Received a nonce failure while the request has been reset");
                        }
                    }
                });

                // Reads the JS-side internalAdManager object from the SmartLib global of the core
                // singleton.
                jsInternalAdManager = engine.getCoreSingleton().getObject("SmartLib").getProperty("internalAdManager").cast(JSObject.class);

                JSObject jsAdPalManager = QuickJSUtils.create(jsContext, "smartlib.AdPalManager");

                // Each setter is bound to the current palManager instance, so a JS call goes
                // straight to the adapter; if a method lookup fails, the trace is printed, the
                // remaining bindings are skipped, and the partly filled object is still handed to
                // JS.
                try {
                    jsAdPalManager.setProperty("setDescriptionURL", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setDescriptionURL", String.class))));
                    jsAdPalManager.setProperty("setOmidPartner", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setOmidPartner", String.class, String.class))));
                    jsAdPalManager.setProperty("setOmidVersion", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setOmidVersion", String.class))));
                    jsAdPalManager.setProperty("setPlayerType", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setPlayerType", String.class))));
                    jsAdPalManager.setProperty("setPlayerVersion", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setPlayerVersion", String.class))));
                    jsAdPalManager.setProperty("setPpid", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setPpid", String.class))));
                    jsAdPalManager.setProperty("setVideoPlayerHeight", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setVideoPlayerHeight", int.class))));
                    jsAdPalManager.setProperty("setVideoPlayerWidth", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setVideoPlayerWidth", int.class))));
                    jsAdPalManager.setProperty("setWillAdAutoPlay", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setWillAdAutoPlay", boolean.class))));
                    jsAdPalManager.setProperty("setWillAdPlayMuted", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("setWillAdPlayMuted", boolean.class))));
                    jsAdPalManager.setProperty("reset", jsContext.createJSFunction(palManager, Method.create(Void.class, AdPalManager.class.getMethod("reset"))));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }

                // Gives the JS side its handle to the native adapter; only after this succeeds is
                // the manager marked loaded.
                JSFunction setPalManager = jsInternalAdManager.getProperty("setPalManager").cast(JSFunction.class);
                setPalManager.invoke(jsInternalAdManager, jsAdPalManager);

                palManagerLoaded = true;
                LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "PAL manager loaded");
            } catch (Exception e) {
                LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "PAL manager not loaded (" + e.getMessage() + ", " + e.getCause() + ")");
            }
        }
    }

    public void initOnSameThread() {
        // Runs once until release; a missing 17.1.0 SDK is logged and still sets the flag, so it
        // is not probed again.
        if (!sdk17Initialized) {
            try {
                tryLoad17_1_0();
                LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "PAL SDK 17.1.0 loaded");
            } catch (Exception ignore) {
                LoggerManager.getInstance().printDebugLogs(
                        "BpkAdMgr","PAL SDK 17.1.0 not present (" + ignore.getMessage() + ", " + ignore.getCause() + ")");
            }
            sdk17Initialized = true;
        }
    }

    public void release() {
        // Does nothing unless init completed; also clears sdk17Initialized so the next cycle
        // probes 17.1.0 again.
        if (palManagerLoaded) {
            palManager.reset();
            palManager.release();
            palManager = null;
            palSession = null;
            palManagerLoaded = false;
            sdk17Initialized = false;
        }
    }

    public void setConsentSettings(Object consentSettings) {
        // Consent settings are ignored while no adapter is loaded.
        if (palManager != null) {
            palManager.setConsentSettings(consentSettings);
        }
    }

    public void tryLoad16_3_4() throws Exception {
        LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "Trying to load PAL SDK 16.3.4...");

        // Class.forName throws when a class is absent, so the adapter is constructed only if all
        // three SDK classes resolve.
        Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator");
        Class.forName("com.google.ads.interactivemedia.pal.NonceGeneratorException");
        Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator$NonceGeneratorCallback");

        palManager = new AdPalManager16_3_4(appContext);
    }

    public void tryLoad17_1_0() throws Exception {
        LoggerManager.getInstance().printDebugLogs("BpkAdMgr", "Trying to load PAL SDK 17.1.0...");

        // The 17.1.0 adapter is created only if all four classes resolve; it replaces any adapter
        // already set.
        Class.forName("com.google.ads.interactivemedia.pal.ConsentSettings");
        Class.forName("com.google.ads.interactivemedia.pal.NonceLoader");
        Class.forName("com.google.ads.interactivemedia.pal.NonceRequest");
        Class.forName("com.google.ads.interactivemedia.pal.NonceManager");

        palManager = new AdPalManager17_1_0(appContext);
    }

}
