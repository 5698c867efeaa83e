/*
 * Generates PAL nonces through a NonceLoader reached by reflection, keeping the player and ad
 * settings in fields until a request is built. setConsentSettings must come first: it creates the
 * NonceLoader from the stored context and consent object, and each later call releases the old
 * loader and makes a new one. generateAdPalSession copies every non-null setting into a
 * NonceRequest builder and asks the loader for a nonce manager. It then attaches proxy listeners
 * whose results fan out to every registered callback as AdPalSession objects carrying that nonce
 * manager. Those sessions send clicks, impressions and touches to the nonce manager through the
 * overrides here.
 */
package tv.zenmetor.smartlib.ad.pal;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public class AdPalManager17_1_0 extends AdPalManager {

    private static String TAG = "BpkAdPalManager17.1.0";

    public final Context context;
    /**
     * Raw list of AdPalManagerCallback, iterated by handleSuccess and handleFailure and cleared by
     * release. Duplicates are allowed, so a callback added twice is notified twice.
     */
    public final ArrayList callbacks;
    public Class consentSettingsClass;
    public Class nonceLoaderClass;
    public Class nonceRequestClass;
    public Class onSuccessListenerClass;
    public Class onFailureListenerClass;
    public Object nonceLoader;
    /**
     * Null means the setting is unset. Unset values are skipped when the request is built, so the
     * builder is never called for them.
     */
    public String descriptionURL;
    public String omidPartnerName;
    public String omidPartnerVersion;
    public String omidVersion;
    public String playerType;
    public String playerVersion;
    public String ppid;
    /**
     * Boxed so that null can mean unset; the int and boolean setters autobox their arguments into
     * these fields.
     */
    public Integer videoPlayerHeight;
    public Integer videoPlayerWidth;
    public Boolean willAdAutoPlay;
    public Boolean willAdPlayMuted;

    public AdPalManager17_1_0(Context context) {
        super(context);

        this.context = context;
        this.callbacks = new ArrayList();
        this.descriptionURL = null;
        this.omidPartnerName = null;
        this.omidPartnerVersion = null;
        this.omidVersion = null;
        this.playerType = null;
        this.playerVersion = null;
        this.ppid = null;
        this.videoPlayerHeight = null;
        this.videoPlayerWidth = null;
        this.willAdAutoPlay = null;
        this.willAdPlayMuted = null;

        try {
            // If a lookup throws, every class field assigned after it stays null, including the
            // two listener classes, and each later reflective step then throws and is caught.
            consentSettingsClass = Class.forName("com.google.ads.interactivemedia.pal.ConsentSettings");
            nonceLoaderClass = Class.forName("com.google.ads.interactivemedia.pal.NonceLoader");
            nonceRequestClass = Class.forName("com.google.ads.interactivemedia.pal.NonceRequest");
            // These are direct class references, unlike the PAL lookups above, so the Play
            // services Tasks classes are needed at compile time.
            onSuccessListenerClass = OnSuccessListener.class;
            onFailureListenerClass = OnFailureListener.class;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void generateAdPalSession() {
        // The check only logs and execution continues. With a null nonceLoader, the
        // loadNonceManager invoke below throws inside the try and the error is printed.
        if ((mConsentSettings == null) || (nonceLoader == null)) {
            LoggerManager.getInstance().printErrorLogs(TAG, "Cannot generate a nonce, please set a ConsentSettings through AdManager.getInstance().setConsentSettings(...)");
        }

        try {
            // builder is static, so invoke ignores the target argument passed to it.
            final Object nonceRequestBuilder = nonceRequestClass.getMethod("builder").invoke(nonceRequestClass);

            // Each string setting is applied by the builder method whose name is given here, for
            // example descriptionURL(String).
            setBuilderString(nonceRequestBuilder, "descriptionURL", descriptionURL);
            setBuilderString(nonceRequestBuilder, "omidVersion", omidVersion);
            setBuilderString(nonceRequestBuilder, "omidPartnerName", omidPartnerName);
            setBuilderString(nonceRequestBuilder, "omidPartnerVersion", omidPartnerVersion);
            setBuilderString(nonceRequestBuilder, "playerType", playerType);
            setBuilderString(nonceRequestBuilder, "playerVersion", playerVersion);
            setBuilderString(nonceRequestBuilder, "ppid", ppid);

            // getMethod matches parameter types exactly, so the builder method must declare
            // Integer here (Boolean for the two flags below). Each setting has its own try, so one
            // failure does not stop the request from being built.
            if (videoPlayerHeight != null) {
                try {
                    nonceRequestBuilder.getClass().getMethod("videoPlayerHeight", Integer.class).invoke(nonceRequestBuilder, videoPlayerHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (videoPlayerWidth != null) {
                try {
                    nonceRequestBuilder.getClass().getMethod("videoPlayerWidth", Integer.class).invoke(nonceRequestBuilder, videoPlayerWidth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (willAdAutoPlay != null) {
                try {
                    nonceRequestBuilder.getClass().getMethod("willAdAutoPlay", Boolean.class).invoke(nonceRequestBuilder, willAdAutoPlay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (willAdPlayMuted != null) {
                try {
                    nonceRequestBuilder.getClass().getMethod("willAdPlayMuted", Boolean.class).invoke(nonceRequestBuilder, willAdPlayMuted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // build turns the accumulated settings into the request object passed to
            // loadNonceManager.
            final Object nonceRequest = nonceRequestBuilder.getClass().getMethod("build").invoke(nonceRequestBuilder);

            // The call returns the asynchronous result that the listeners below are attached to;
            // the nonce itself arrives later through handleSuccess.
            final Object loadNonceManager = nonceLoaderClass.getMethod("loadNonceManager", nonceRequestClass).invoke(nonceLoader, nonceRequest);

            // These proxies implement the Tasks listener interfaces and route each result to
            // handleSuccess or handleFailure.
            final Object onSuccessListener = Proxy.newProxyInstance(onSuccessListenerClass.getClassLoader(),
                    new Class[]{onSuccessListenerClass},
                    (proxy, method, args) -> handleSuccess(proxy, method, args));

            final Object onFailureListener = Proxy.newProxyInstance(onFailureListenerClass.getClassLoader(),
                    new Class[]{onFailureListenerClass},
                    (proxy, method, args) -> handleFailure(proxy, method, args));

            loadNonceManager.getClass().getMethod("addOnSuccessListener", onSuccessListenerClass).invoke(loadNonceManager, onSuccessListener);
            loadNonceManager.getClass().getMethod("addOnFailureListener", onFailureListenerClass).invoke(loadNonceManager, onFailureListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerPalManagerCallback(AdPalManagerCallback callback) {
        LoggerManager.getInstance().printDebugLogs(TAG, "Registering nonce generator callback");
        callbacks.add(callback);
    }

    @Override
    public void release() {
        // Callbacks are cleared first, so results that arrive after release reach no one.
        callbacks.clear();

        // There is nothing to release when consent was never set, because the loader is only
        // created in setConsentSettings.
        if (nonceLoader != null) {
            try {
                final Method method = nonceLoaderClass.getMethod("release");
                method.invoke(nonceLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does not clear the stored settings, so they carry into every later request.
     */
    @Override
    public void reset() {

    }

    /**
     * The setters in this class store values in fields and never reach these overloads, so a
     * direct setValue call is ignored.
     */
    @Override
    public void setValue(String key, int value) {

    }

    @Override
    public void setValue(String key, String value) {

    }

    @Override
    public void setValue(String key, String value1, String value2) {

    }

    @Override
    public void setValue(String key, boolean value) {

    }

    @Override
    public void unregisterPalManagerCallback(AdPalManagerCallback callback) {
        LoggerManager.getInstance().printDebugLogs(TAG, "Unregistering nonce generator callback");
        callbacks.remove(callback);
    }

    /**
     * adObject is the nonce manager that handleSuccess attached to the session. Its sendAdClick is
     * invoked reflectively, and a null adObject is ignored.
     */
    @Override
    public void sendAdClick(Object adObject) {
        if (adObject != null) {
            try {
                final Method method = adObject.getClass().getMethod("sendAdClick");
                method.invoke(adObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendAdImpression(Object adObject) {
        if (adObject != null) {
            try {
                final Method method = adObject.getClass().getMethod("sendAdImpression");
                method.invoke(adObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Playback start and end events are dropped by this manager.
     */
    @Override
    public void sendPlaybackEnd(Object adObject) {

    }

    @Override
    public void sendPlaybackStart(Object adObject) {

    }

    @Override
    public void sendTouch(Object adObject, MotionEvent event) {
        if (adObject != null) {
            try {
                // event may be null when the JS side passed no registered MotionEvent, and it is
                // forwarded as is.
                final Method method = adObject.getClass().getMethod("sendTouch", MotionEvent.class);
                method.invoke(adObject, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setConsentSettings(Object o) {
        // The object is stored in the base field first, because the loader constructor below reads
        // mConsentSettings.
        super.setConsentSettings(o);

        try {
            // An existing loader is released before it is replaced.
            if (nonceLoader != null) {
                final Method method = nonceLoaderClass.getMethod("release");
                method.invoke(nonceLoader);
            }

            // The constructor is matched on (Context, ConsentSettings), so o must be a
            // ConsentSettings instance; otherwise newInstance throws, and the error is printed.
            final Constructor constructor = nonceLoaderClass.getConstructor(Context.class, consentSettingsClass);
            nonceLoader = constructor.newInstance(this.context, mConsentSettings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDescriptionURL(String descriptionUrl) {
        // The setters only store values, which take effect at the next generateAdPalSession;
        // passing null unsets a string setting.
        this.descriptionURL = descriptionUrl;
    }

    @Override
    public void setOmidPartner(String name, String version) {
        this.omidPartnerName = name;
        this.omidPartnerVersion = version;
    }

    @Override
    public void setOmidVersion(String omidVersion) {
        this.omidVersion = omidVersion;
    }

    @Override
    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    @Override
    public void setPlayerVersion(String version) {
        this.playerVersion = version;
    }

    @Override
    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    @Override
    public void setVideoPlayerHeight(int height) {
        // Autoboxed, so once this is set the field stays non-null for the life of the manager.
        this.videoPlayerHeight = height;
    }

    @Override
    public void setVideoPlayerWidth(int width) {
        this.videoPlayerWidth = width;
    }

    @Override
    public void setWillAdAutoPlay(boolean willAdAutoPlay) {
        this.willAdAutoPlay = willAdAutoPlay;
    }

    @Override
    public void setWillAdPlayMuted(boolean willAdPlayMuted) {
        this.willAdPlayMuted = willAdPlayMuted;
    }

    //########################################
    // Utils
    //########################################

    private Object handleSuccess(Object proxy, Method method, Object[] args) {
        // Only onSuccess is handled, and other proxy method names return null.
        if (method.getName().equals("onSuccess")) {
            try {
                final Object nonceManager = args[0];
                // The nonce is read once, and each callback gets its own session sharing the same
                // nonce manager as its ad object.
                final String nonce = (String) nonceManager.getClass().getMethod("getNonce").invoke(nonceManager);

                for (AdPalManagerCallback ct : (ArrayList<AdPalManagerCallback>) callbacks) {
                    ct.onPalSessionGeneration(new AdPalSession(this, nonce, nonceManager));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private Object handleFailure(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("onFailure")) {
            // A non-Exception argument is dropped without notifying any callback.
            if (args[0] instanceof Exception) {
                for (AdPalManagerCallback ct : (ArrayList<AdPalManagerCallback>) callbacks) {
                    ct.onPalSessionGenerationFailure((Exception) args[0]);
                }
            }
        }
        return null;
    }

    /**
     * Null values are skipped so unset strings never touch the builder, and a missing builder
     * method is printed and ignored.
     */
    private static void setBuilderString(Object builder, String valueName, String value) {
        if (value != null) {
            try {
                builder.getClass().getMethod(valueName, String.class).invoke(builder, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
