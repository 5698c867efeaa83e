/*
 * Wraps a JavaScript session object and forwards each public call to a JS method on it, run as a
 * task on the core executor with arguments converted to JS values. Views and motion events never
 * cross directly: they are registered in GlobalRegistry and JS receives the integer key. Java
 * listeners reach JS as plain JS objects whose properties are Java methods bound by reflection.
 * Getters hand an atomic holder to the task and read it as soon as execute returns, so their
 * results depend on execute running the task before it returns. Ad data comes back as JS arrays,
 * which parseAdBreakData turns into AdBreakData lists.
 */
package tv.zenmetor.smartlib.session.streaming;

import android.view.MotionEvent;
import android.view.View;

import com.hippo.quickjs.android.JSArray;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.smartlib.ad.AdBreakData;
import tv.zenmetor.smartlib.ad.AdData;
import tv.zenmetor.smartlib.ad.AdManager;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.executor.CoreExecutor;
import tv.zenmetor.smartlib.engine.player.PlayerAdapterHandler;
import tv.zenmetor.smartlib.network.MulticastStatusListener;

import um.EpgItemMapper;

import vm.GlobalRegistry;

public class AbstractSession {
    protected static String TAG = "BpkAbstractSession";

    /**
     * Every invoke, fetch and register method looks its JS function up on this object by name at
     * call time.
     */
    protected JSObject mObject;
    /**
     * Taken from the engine at construction; every call on mObject in this class is made from a
     * task passed to it.
     */
    protected CoreExecutor mCoreExecutor;
    protected JSContext mJSContext;
    /**
     * Adapter from the most recent attachPlayer call; getListener returns it, and the next
     * attachPlayer detaches it.
     */
    protected PlayerAdapterHandler mPlayerAdapter;

    public AbstractSession(JSObject object) {
        this.mCoreExecutor = CoreEngine.getInstance().getCoreExecutor();
        this.mJSContext = CoreEngine.getInstance().getJSContext();
        this.mObject = object;
    }

    /**
     * Single-method callback type that registerAdDataListener binds, by reflection on the name a,
     * as the JS onAdData function.
     */
    public interface AdDataListenerWrapper {
        void a(JSValue jsValue);
    }

    public void attachPlayer(Object playerObject) {
        attachPlayer(playerObject, null);
    }

    /**
     * The adapter is created on the caller's thread and handed to JS on the executor; if the
     * player manager returns null, JS receives undefined instead.
     */
    public void attachPlayer(Object playerObject, Object mediaSource) {
        final PlayerAdapterHandler playerAdapterHandler = CoreEngine.getInstance().getPlayerManager().attachPlayer(playerObject, mediaSource);
        mCoreExecutor.execute(() -> invokeAttachPlayer(playerAdapterHandler));

        // Only an adapter from an earlier call is detached, on the caller's thread and before the
        // field is replaced; the first call has nothing to release.
        if (mPlayerAdapter != null) {
            mPlayerAdapter.detachPlayerOnSameThread();
        }
        mPlayerAdapter = playerAdapterHandler;
    }

    public void activateAdvertising() {
        mCoreExecutor.execute(this::invokeActivateAdvertising);
    }

    public void adTouch(MotionEvent e) {
        // The event object is captured by the task and only registered once the executor runs it.
        mCoreExecutor.execute(() -> invokeAdTouch(e));
    }

    public void adUserInteraction(final String interactionType) {
        mCoreExecutor.execute(() -> invokeAdUserInteraction(interactionType));
    }

    public ArrayList<AdBreakData> getAdList() {
        // Stays null if fetchAdList fails, so callers get null rather than an empty list.
        AtomicReference<ArrayList<AdBreakData>> atomicReference = new AtomicReference<>();
        mCoreExecutor.execute(() -> fetchAdList(atomicReference));

        // A value is present here only if execute ran the task before returning.
        return atomicReference.get();
    }

    /**
     * Returns the current adapter typed as Object, or null before any attachPlayer.
     */
    public Object getListener() {
        return mPlayerAdapter;
    }

    public long getPositionForBookmark() {
        // Holds 0 until the task stores the JS result.
        AtomicLong atomicLong = new AtomicLong();
        mCoreExecutor.execute(() -> fetchPositionForBookmark(atomicLong));

        return atomicLong.get();
    }

    /**
     * sourcePosition goes to JS as a number, and the mapped position comes back as a long.
     */
    public long getPositionForPlayback(long sourcePosition) {
        AtomicLong atomicLong = new AtomicLong();
        mCoreExecutor.execute(() -> fetchPositionForPlayback(sourcePosition, atomicLong));

        return atomicLong.get();
    }

    /**
     * Each element must be an object with a string id, numeric startPosition and duration, and an
     * ads array whose items have string creativeId and adId and numeric startPosition,
     * skipPosition and duration; a value of another type fails its cast. For example, one break
     * holding two ads gives a list of one AdBreakData carrying two AdData. An empty outer array
     * gives an empty list, and an empty ads array gives a break with no ads.
     */
    public ArrayList<AdBreakData> parseAdBreakData(JSArray jsAdDataList) {
        ArrayList<AdBreakData> adBreakDataList = new ArrayList<>();
        for (int index = 0; index < jsAdDataList.getLength(); index++) {
            JSObject jsAdData = jsAdDataList.getProperty(index).cast(JSObject.class);

            JSArray jsAdList = jsAdData.getProperty("ads").cast(JSArray.class);

            ArrayList<AdData> adList = new ArrayList<>();

            for (int index1 = 0; index1 < jsAdList.getLength(); index1++) {
                JSObject jsAd = jsAdList.getProperty(index1).cast(JSObject.class);
                AdData adData = new AdData(
                        jsAd.getProperty("creativeId").cast(JSString.class).getString(),
                        jsAd.getProperty("adId").cast(JSString.class).getString(),

                        jsAd.getProperty("startPosition").cast(JSNumber.class).getLong(),
                        jsAd.getProperty("skipPosition").cast(JSNumber.class).getLong(),
                        jsAd.getProperty("duration").cast(JSNumber.class).getLong()
                );
                adList.add(adData);
            }


            AdBreakData adBreakData = new AdBreakData(
                    jsAdData.getProperty("id").cast(JSString.class).getString(),
                    jsAdData.getProperty("startPosition").cast(JSNumber.class).getLong(),
                    jsAdData.getProperty("duration").cast(JSNumber.class).getLong(),
                    adList
            );

            adBreakDataList.add(adBreakData);
        }

        return adBreakDataList;
    }

    /**
     * The purpose is sent as its enum ordinal, so reordering the EpgItemMapper constants changes
     * the numbers JS receives.
     */
    public void registerAdFriendlyObstructionView(View view, EpgItemMapper friendlyObstructionPurpose, String detailedReason) {
        mCoreExecutor.execute(() -> invokeRegisterAdFriendlyObstructionView(view, friendlyObstructionPurpose, detailedReason));
    }

    /**
     * Both overloads call the same JS registerAdVerificationData: this one with three strings, the
     * other with one JSON string.
     */
    public void registerAdVerificationData(String vendor, String verificationParameters, String resourceUrl) {
        mCoreExecutor.execute(() -> invokeRegisterAdVerificationParts(vendor, verificationParameters, resourceUrl));
    }

    public void registerAdVerificationData(String jsonObj) {
        mCoreExecutor.execute(() -> invokeRegisterAdVerificationData(jsonObj));
    }

    public void setAdCustomReference(final String adCustomRef) {
        mCoreExecutor.execute(() -> invokeSetAdCustomReference(adCustomRef));
    }

    public void setAdDataListener(AdManager.AdDataListener listener) {
        // The wrapper parses the raw JS array into AdBreakData lists before calling the listener,
        // so the listener never handles JS values.
        AdDataListenerWrapper adDataListenerWrapper = (jsAdDataList) -> AbstractSession.this.dispatchAdData(listener, jsAdDataList);
        mCoreExecutor.execute(() -> registerAdDataListener(adDataListenerWrapper));
    }

    public void setAdEventsListener(AdManager.AdEventsListener listener) {
        // The listener's methods are found on its runtime class by exact signature when the task
        // runs.
        mCoreExecutor.execute(() -> registerAdEventsListener(listener));
    }

    public void setAdParameter(String name, String value) {
        mCoreExecutor.execute(() -> invokeSetAdParameter(name, value));
    }

    public void setAdView(View adView) {
        mCoreExecutor.execute(() -> invokeSetAdView(adView));
    }

    public void setAdViewState(String viewStateStr) {
        mCoreExecutor.execute(() -> invokeSetAdViewState(viewStateStr));
    }

    public void setCustomParameter(String key, String value) {
        mCoreExecutor.execute(() -> invokeSetCustomParameter(key, value));
    }

    public void setEventCallbackEnabled(boolean enable) {
        mCoreExecutor.execute(() -> invokeSetEventCallbackEnabled(enable));
    }

    public void setMulticastStatusListener(MulticastStatusListener listener) {
        mCoreExecutor.execute(() -> registerMulticastStatusListener(listener));
    }

    /**
     * All three setOption overloads call the same JS setOption; only the JS type of the value
     * differs: number, string or boolean.
     */
    public void setOption(final int optionType, final int value) {
        mCoreExecutor.execute(() -> invokeSetIntOption(optionType, value));
    }

    public void setOption(final int optionType, final String value) {
        mCoreExecutor.execute(() -> invokeSetStringOption(optionType, value));
    }

    public void setOption(final int optionType, final boolean value) {
        mCoreExecutor.execute(() -> invokeSetBooleanOption(optionType, value));
    }

    public void unregisterAllFriendlyObstructions() {
        mCoreExecutor.execute(this::invokeUnregisterAllFriendlyObstructions);
    }

    public void unregisterFriendlyObstruction(View view) {
        // The key is obtained with register, the same call used when the view was added as an
        // obstruction.
        mCoreExecutor.execute(() -> invokeUnregisterFriendlyObstruction(view));
    }

    /**
     * Called from JS through the wrapper; a value that is not an array fails the JSArray cast.
     */
    private void dispatchAdData(AdManager.AdDataListener listener, JSValue jsAdDataList) {
        listener.onAdData(parseAdBreakData(jsAdDataList.cast(JSArray.class)));
    }

    private void fetchAdList(AtomicReference<ArrayList<AdBreakData>> atomicReference) {
        // Any failure, from a missing getAdList to a malformed ad, is printed and leaves the
        // holder unset.
        try {
            // getAdList is called with no arguments and its result must be an array.
            JSArray jsAdDataList = mObject.getProperty("getAdList").cast(JSFunction.class).invoke(mObject, new JSValue[0]).cast(JSArray.class);

            atomicReference.set(parseAdBreakData(jsAdDataList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchPositionForBookmark(AtomicLong atomicLong) {
        // Unlike fetchAdList there is no catch here; a result that is not a number fails the
        // JSNumber cast inside the task.
        JSNumber result = mObject.getProperty("getPositionForBookmark").cast(JSFunction.class).invoke(mObject, new JSValue[0]).cast(JSNumber.class);
        atomicLong.set(result.getLong());
    }

    private void fetchPositionForPlayback(long sourcePosition, AtomicLong atomicLong) {
        JSNumber result = mObject.getProperty("getPositionForPlayback").cast(JSFunction.class).invoke(
            mObject,
            new JSValue[]{mJSContext.createJSNumber(sourcePosition)}
        ).cast(JSNumber.class);
        atomicLong.set(result.getLong());
    }

    private void invokeAdTouch(MotionEvent e) {
        // Only the integer key from GlobalRegistry crosses into JS; the event stays on the Java
        // side.
        int eHashKey = GlobalRegistry.getInstance().register(e);
        mObject.getProperty("adTouch").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSNumber(eHashKey)}
        );
    }

    private void invokeAdUserInteraction(String interactionType) {
        mObject.getProperty("adUserInteraction").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSString(interactionType)}
        );
    }

    private void invokeRegisterAdFriendlyObstructionView(View view, EpgItemMapper friendlyObstructionPurpose, String detailedReason) {
        int viewHashKey = GlobalRegistry.getInstance().register(view);
        mObject.getProperty("registerAdFriendlyObstructionView").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        mJSContext.createJSNumber(viewHashKey),
                        mJSContext.createJSNumber(friendlyObstructionPurpose.ordinal()),
                        mJSContext.createJSString(detailedReason)
                }
        );
    }

    private void invokeRegisterAdVerificationParts(String vendor, String verificationParameters, String resourceUrl) {
        // Same JS function as invokeRegisterAdVerificationData, called with three arguments
        // instead of one.
        mObject.getProperty("registerAdVerificationData").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        mJSContext.createJSString(vendor),
                        mJSContext.createJSString(verificationParameters),
                        mJSContext.createJSString(resourceUrl)
                }
        );
    }

    private void invokeRegisterAdVerificationData(String jsonObj) {
        mObject.getProperty("registerAdVerificationData").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSString(jsonObj)}
        );
    }

    private void invokeSetAdCustomReference(String adCustomRef) {
        mObject.getProperty("setAdCustomReference").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSString(adCustomRef)}
        );
    }

    private void invokeSetAdParameter(String name, String value) {
        mObject.getProperty("setAdParameter").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        mJSContext.createJSString(name),
                        mJSContext.createJSString(value)
                }
        );
    }

    private void invokeSetAdView(View adView) {
        // As with touches and obstructions, the view stays on the Java side and JS receives its
        // registry key.
        int adViewKey = GlobalRegistry.getInstance().register(adView);
        mObject.getProperty("setAdView").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSNumber(adViewKey)}
        );
    }

    private void invokeSetAdViewState(String viewStateStr) {
        mObject.getProperty("setAdViewState").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSString(viewStateStr)}
        );
    }

    private void invokeSetCustomParameter(String key, String value) {
        mObject.getProperty("setCustomParameter").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        mJSContext.createJSString(key),
                        mJSContext.createJSString(value)
                }
        );
    }

    private void invokeSetIntOption(int optionType, int value) {
        mObject.getProperty("setOption").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        mJSContext.createJSNumber(optionType),
                        mJSContext.createJSNumber(value)
                }
        );
    }

    private void invokeSetBooleanOption(int optionType, boolean value) {
        mObject.getProperty("setOption").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        mJSContext.createJSNumber(optionType),
                        mJSContext.createJSBoolean(value)
                }
        );
    }

    private void invokeSetStringOption(int optionType, String value) {
        mObject.getProperty("setOption").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        mJSContext.createJSNumber(optionType),
                        mJSContext.createJSString(value)
                }
        );
    }

    private void invokeSetEventCallbackEnabled(boolean enable) {
        mObject.getProperty("setEventCallbackEnabled").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSBoolean(enable)}
        );
    }

    private void invokeUnregisterAllFriendlyObstructions() {
        mObject.getProperty("unregisterAllFriendlyObstructions").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[0]
        );
    }

    private void invokeUnregisterFriendlyObstruction(View view) {
        int viewHashKey = GlobalRegistry.getInstance().register(view);
        mObject.getProperty("unregisterFriendlyObstruction").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{mJSContext.createJSNumber(viewHashKey)}
        );
    }

    private void invokeActivateAdvertising() {
        mObject.getProperty("activateAdvertising").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[0]
        );
    }

    /**
     * The second argument is always undefined, so this method never passes a media source to JS.
     */
    private void invokeAttachPlayer(PlayerAdapterHandler playerAdapter) {
        JSValue playerAdapterJSObj;

        if (playerAdapter != null) {
            // getJSPlayerAdapter supplies the JS-side object for the Java adapter.
            playerAdapterJSObj = playerAdapter.getJSPlayerAdapter();
        } else {
            playerAdapterJSObj = mJSContext.createJSUndefined();
        }

        mObject.getProperty("attachPlayer").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{
                        playerAdapterJSObj,
                        mJSContext.createJSUndefined()
                }
        );
    }

    private void registerAdDataListener(AdDataListenerWrapper adDataListenerWrapper) {
        JSObject jsAdDataListener = this.mJSContext.createJSObject();

        try {
            // The wrapper is bound by reflection on the method named a; if that lookup fails, the
            // error is printed and an object without onAdData is still passed to JS.
            jsAdDataListener.setProperty(
                    "onAdData",
                    mJSContext.createJSFunction(
                            adDataListenerWrapper,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    AdDataListenerWrapper.class.getMethod(
                                            "a",
                                            JSValue.class
                                    )
                            )
                    )
            );

        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }

        mObject.getProperty("setAdDataListener").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{jsAdDataListener}
        );
    }

    /**
     * Each listener method is found on the runtime class with an exact parameter list, such as
     * onAdBegin(long, long, String, int, int), and getMethod finds only public methods. If a
     * lookup fails, the properties set before it stay, the rest are missing, and the partial
     * object is still passed to JS.
     */
    private void registerAdEventsListener(AdManager.AdEventsListener adEventsListener) {
        JSObject jsAdEventsListener = this.mJSContext.createJSObject();

        try {
            jsAdEventsListener.setProperty(
                    "onAdBreakBegin",
                    mJSContext.createJSFunction(
                            adEventsListener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    adEventsListener.getClass().getMethod(
                                            "onAdBreakBegin",
                                            long.class,
                                            long.class,
                                            int.class
                                    )
                            )
                    )
            );
            jsAdEventsListener.setProperty(
                    "onAdBegin",
                    mJSContext.createJSFunction(
                            adEventsListener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    adEventsListener.getClass().getMethod(
                                            "onAdBegin",
                                            long.class,
                                            long.class,
                                            String.class,
                                            int.class,
                                            int.class
                                    )
                            )
                    )
            );
            jsAdEventsListener.setProperty(
                    "onAdSkippable",
                    mJSContext.createJSFunction(
                            adEventsListener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    adEventsListener.getClass().getMethod(
                                            "onAdSkippable",
                                            long.class,
                                            long.class,
                                            long.class
                                    )
                            )
                    )
            );
            // onAdEnd and onAdBreakEnd are bound as methods with no parameters.
            jsAdEventsListener.setProperty(
                    "onAdEnd",
                    mJSContext.createJSFunction(
                            adEventsListener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    adEventsListener.getClass().getMethod(
                                            "onAdEnd"
                                    )
                            )
                    )
            );
            jsAdEventsListener.setProperty(
                    "onAdBreakEnd",
                    mJSContext.createJSFunction(
                            adEventsListener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    adEventsListener.getClass().getMethod(
                                            "onAdBreakEnd"
                                    )
                            )
                    )
            );

        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }

        mObject.getProperty("setAdEventsListener").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{jsAdEventsListener}
        );
    }

    /**
     * Same pattern as registerAdEventsListener: three status methods taking an int, set in order,
     * with a partial object if a lookup fails.
     */
    private void registerMulticastStatusListener(MulticastStatusListener listener) {
        JSObject jsMulticastStatusListener = this.mJSContext.createJSObject();

        try {
            jsMulticastStatusListener.setProperty(
                    "onVideoMulticastStatusChange",
                    mJSContext.createJSFunction(
                            listener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    listener.getClass().getMethod(
                                            "onVideoMulticastStatusChange",
                                            int.class
                                    )
                            )
                    )
            );
            jsMulticastStatusListener.setProperty(
                    "onAudioMulticastStatusChange",
                    mJSContext.createJSFunction(
                            listener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    listener.getClass().getMethod(
                                            "onAudioMulticastStatusChange",
                                            int.class
                                    )
                            )
                    )
            );
            jsMulticastStatusListener.setProperty(
                    "onDataMulticastStatusChange",
                    mJSContext.createJSFunction(
                            listener,
                            com.hippo.quickjs.android.Method.create(
                                    Void.class,
                                    listener.getClass().getMethod(
                                            "onDataMulticastStatusChange",
                                            int.class
                                    )
                            )
                    )
            );

        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }

        // Called even when some lookups failed, so JS may receive an object with fewer than three
        // functions.
        mObject.getProperty("setMulticastStatusListener").cast(JSFunction.class).invoke(
                mObject,
                new JSValue[]{jsMulticastStatusListener}
        );
    }
}
