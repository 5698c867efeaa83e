package tv.zenmetor.smartlib.ad;

import com.hippo.quickjs.android.JSContext;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import tv.zenmetor.smartlib.engine.CoreEngine;

/**
 * Java facade that forwards each call to the "AdManager" singleton held by the script engine.
 */
public class AdManager {

    /**
     * Lazily created in getInstance without synchronization, so two threads racing there can
     * create separate instances.
     */
    public static AdManager instance;

    // ==================================== MEMBERS ====================================

    public static String TAG = "BpkAdMgr";

    public interface AdDataListener
    {
        /**
         * Receives every ad break at once as a list of AdBreakData.
         */
        void onAdData(ArrayList<AdBreakData> adBreaks);
    }

    public interface AdEventsListener
    {
        /**
         *  @param startPosition of the Ad Break.
         *  @param duration of the Ad Break.
         *  @param numAds: number of ads in the break.
         */
        void onAdBreakBegin(long startPosition, long duration, int numAds);

        /**
         *  @param startPosition of the Ad.
         *  @param duration of the Ad.
         *  @param adId: id of the Ad.
         *  @param position: current index in Ad Break
         *  @param numAds: number of ads in the break.
         */
        void onAdBegin(long startPosition, long duration, String adId, int position, int numAds);

        /**
         *  @param startPosition of the Ad.
         *  @param skipPosition position from which the Ad can be skipped.
         *  @param duration of the Ad.
         */
        void onAdSkippable(long startPosition, long skipPosition, long duration);

        /** Ad is finished.*/
        void onAdEnd();

        /** Ad Break is finished.*/
        void onAdBreakEnd();
    }


    // ==================================== FUNCTIONS ====================================

    /**
     * @return Instance of the AdManager
     */
    public static AdManager getInstance()
    {
        // Check and create are not atomic; the first call should happen from one thread.
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * @return The version string of AdManager.
     */
    public String getVersion() {
        // Starts as the empty string, so the result stays empty if the callback has not run by the
        // time getVersion returns.
        AtomicReference<String> result = new AtomicReference<>("");
        CoreEngine engine = CoreEngine.getInstance();
        // The result is read right after this call, which assumes getSingleton runs the callback
        // before returning.
        engine.getSingleton("AdManager", (adManager) -> {
            JSFunction getVersion = adManager.getProperty("getVersion").cast(JSFunction.class);
            JSString version = getVersion.invoke(adManager).cast(JSString.class);
            result.set(version.getString());
        });
        return result.get();
    }


    /**
     * Activates advertising in the ad manager.
     */
    public void activateAdvertising() {
        CoreEngine engine = CoreEngine.getInstance();
        engine.getSingleton("AdManager", (adManager) -> {
            JSFunction activateAdvertising = adManager.getProperty("activateAdvertising").cast(JSFunction.class);
            activateAdvertising.invoke(adManager);
        });
    }


    /**
     * Sets a parameter used by the ad manager.
     * @param adParameter: name of the Ad parameter.
     * @param adParameterValue: value of the Ad parameter.
     */
    public void setAdParameter(String adParameter, String adParameterValue) {
        CoreEngine engine = CoreEngine.getInstance();
        engine.getSingleton("AdManager", (adManager) -> {
            // Values must be wrapped as script strings from the engine's own context before they
            // can be passed to the script function.
            JSContext context = CoreEngine.getInstance().getJSContext();
            JSFunction setAdParameter = adManager.getProperty("setAdParameter").cast(JSFunction.class);
            setAdParameter.invoke(adManager, context.createJSString(adParameter), context.createJSString(adParameterValue));
        });
    }

    /**
     * @param consentSettings: ConsentSettings for Google PAL SDK 17.1.0
     */
    public void setConsentSettings(Object consentSettings) {
        CoreEngine engine = CoreEngine.getInstance();
        // Goes straight to the Java-side manager instead of the script; it has no effect while no
        // PAL manager is loaded.
        engine.getInternalAdManager().setConsentSettings(consentSettings);
    }

    /**
     * Registers a listener that receives the ad events.
     * @param listener AdEventsListener interface
     */
    public void setAdEventsListener(final AdEventsListener listener) {
        CoreEngine engine = CoreEngine.getInstance();
        engine.getSingleton("AdManager", (adManager) -> {
            // Stays without the five handlers if a method lookup fails; a partly filled object is
            // still passed to the script.
            JSObject eventListener = null;
            CoreEngine coreEngine = CoreEngine.getInstance();
            JSContext context = coreEngine.getJSContext();
            eventListener = context.createJSObject();
            try {
                // Each entry binds a script property to the listener method with the same name and
                // parameter types; a changed signature makes getMethod throw and drops the rest of
                // the handlers.
                eventListener.setProperty("onAdBreakBegin", context. createJSFunction(listener, Method.create(Void.class, AdEventsListener.class.getMethod("onAdBreakBegin", long.class, long.class, int.class))));
                eventListener.setProperty("onAdBegin", context. createJSFunction(listener, Method.create(Void.class, AdEventsListener.class.getMethod("onAdBegin", long.class, long.class, String.class, int.class, int.class))));
                eventListener.setProperty("onAdSkippable", context. createJSFunction(listener, Method.create(Void.class, AdEventsListener.class.getMethod("onAdSkippable", long.class, long.class, long.class))));
                eventListener.setProperty("onAdEnd", context. createJSFunction(listener, Method.create(Void.class, AdEventsListener.class.getMethod("onAdEnd"))));
                eventListener.setProperty("onAdBreakEnd", context. createJSFunction(listener, Method.create(Void.class, AdEventsListener.class.getMethod("onAdBreakEnd"))));
            } catch (NoSuchMethodException e) {
                // The failure is only printed, and registration continues with the handlers set so
                // far.
                e.printStackTrace();
            }

            JSFunction setAdEventsListener = adManager.getProperty("setAdEventsListener").cast(JSFunction.class);
            setAdEventsListener.invoke(adManager, eventListener);
        });
    }

    /**
     * Enables or disables the event callbacks of the ad manager.
     * @param activate - true to enable the event callbacks.
     */
    public void setEventCallbackEnabled(boolean activate) {
        CoreEngine engine = CoreEngine.getInstance();
        engine.getSingleton("AdManager", (adManager) -> {
            JSContext context = CoreEngine.getInstance().getJSContext();
            JSFunction setEventCallbackEnabled = adManager.getProperty("setEventCallbackEnabled").cast(JSFunction.class);
            setEventCallbackEnabled.invoke(adManager, context.createJSBoolean(activate));
        });
    }

    /**
     * This function will allow to set the specific Player informations used when generating a PAL session.
     **/
    public void setPalParameters(String ppid, String descriptionURL, String omidPartner, String playerType, String playerVersion, String omidVersion, String deviceNetwork, int videoPlayerWidth, int videoPlayerHeight, boolean willAdAutoPlay, boolean willAdPlayMuted) {
        CoreEngine engine = CoreEngine.getInstance();
        engine.getSingleton("AdManager", (adManager) -> {
            JSContext context = CoreEngine.getInstance().getJSContext();
            JSFunction setPalParameters = adManager.getProperty("setPalParameters").cast(JSFunction.class);
            // Argument order must match the script function's parameters exactly; the two sizes go
            // as numbers and the two flags as booleans.
            setPalParameters.invoke(adManager,
                    context.createJSString(ppid),
                    context.createJSString(descriptionURL),
                    context.createJSString(omidPartner),
                    context.createJSString(playerType),
                    context.createJSString(playerVersion),
                    context.createJSString(omidVersion),
                    context.createJSString(deviceNetwork),
                    context.createJSNumber(videoPlayerWidth),
                    context.createJSNumber(videoPlayerHeight),
                    context.createJSBoolean(willAdAutoPlay),
                    context.createJSBoolean(willAdPlayMuted));
        });
    }
}
