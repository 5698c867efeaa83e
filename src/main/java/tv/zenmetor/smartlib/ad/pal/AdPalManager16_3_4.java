/*
 * Drives a PAL NonceGenerator entirely through reflection, so the library is only needed at run
 * time. The constructor creates the generator, and setValue calls a generator method named by the
 * key with matching parameter types. generateAdPalSession asks the generator for a nonce. Results
 * come back through a dynamic proxy of the generator's callback interface, which wraps them in
 * AdPalSession objects with no ad object for the matching AdPalManagerCallback. Each reflective
 * call catches and prints its own exceptions, so failures do not reach the caller.
 */
package tv.zenmetor.smartlib.ad.pal;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public class AdPalManager16_3_4 extends AdPalManager {

    public static String TAG = "BpkAdPalManager16.3.4";

    /**
     * Null when construction failed, in which case later calls throw inside their try blocks and
     * only print a stack trace.
     */
    public Object nonceGenerator;
    /**
     * Overwritten on every registration, and unregisterPalManagerCallback reads the value left by
     * the latest registration.
     */
    public Class callbackClass;
    public Object callbackProxy;
    /**
     * Maps each caller callback to the proxy registered for it, so the same proxy can be passed to
     * unregister. Registering one callback twice replaces its entry, which leaves only the latest
     * proxy reachable.
     */
    private final Map<AdPalManagerCallback, Object> callbackProxies = new HashMap<>();

    public AdPalManager16_3_4(Context context) {
        super(context);

        try {
            final Class nonceGeneratorClass = Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator");
            nonceGenerator = nonceGeneratorClass.getConstructor(Context.class).newInstance(context);
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            LoggerManager.getInstance().printErrorLogs(TAG, "Please add \"-keep class com.google.ads.interactivemedia.pal.** { *; }\" to your proguard rules.");
            nonceGenerator = null;
        } catch (Exception e) {
            e.printStackTrace();
            nonceGenerator = null;
        }
    }

    @Override
    public void generateAdPalSession() {
        try {
            // getDeclaredMethod finds only methods declared by the generator's own class, not
            // inherited ones.
            final Method method = nonceGenerator.getClass().getDeclaredMethod("generateNonce");
            method.invoke(nonceGenerator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerPalManagerCallback(AdPalManagerCallback callback) {
        try {
            callbackClass = Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator$NonceGeneratorCallback");
            // The proxy forwards every interface call to handleNonceCallback, with this caller's
            // callback captured in the lambda.
            callbackProxy = Proxy.newProxyInstance(callbackClass.getClassLoader(),
                    new Class[]{callbackClass},
                    (proxy, method, args) -> handleNonceCallback(callback, proxy, method, args));

            final Method registerMethod = nonceGenerator.getClass().getDeclaredMethod("registerNonceGeneratorCallback", callbackClass);
            registerMethod.invoke(nonceGenerator, callbackProxy);
            // The entry is stored only after registration succeeded, so a failed registration
            // leaves nothing in the map.
            callbackProxies.put(callback, callbackProxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {
        try {
            final Method method = nonceGenerator.getClass().getDeclaredMethod("reset");
            method.invoke(nonceGenerator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setValue(String key, int value) {
        try {
            // The key must match a generator method's name and parameter type. For example,
            // setValue("setVideoPlayerHeight", 720) looks up setVideoPlayerHeight(int); a mismatch
            // throws NoSuchMethodException, which is printed and ignored.
            final Method method = nonceGenerator.getClass().getDeclaredMethod(key, int.class);
            method.invoke(nonceGenerator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setValue(String key, String value) {
        try {
            final Method method = nonceGenerator.getClass().getDeclaredMethod(key, String.class);
            method.invoke(nonceGenerator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setValue(String key, String value1, String value2) {
        try {
            final Method method = nonceGenerator.getClass().getDeclaredMethod(key, String.class, String.class);
            method.invoke(nonceGenerator, value1, value2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setValue(String key, boolean value) {
        try {
            final Method method = nonceGenerator.getClass().getDeclaredMethod(key, boolean.class);
            method.invoke(nonceGenerator, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterPalManagerCallback(AdPalManagerCallback callback) {
        try {
            // Removes the proxy that was registered for the given callback.
            final Object proxy = callbackProxies.remove(callback);
            final Method registerMethod = nonceGenerator.getClass().getDeclaredMethod("unregisterNonceGeneratorCallback", callbackClass);
            registerMethod.invoke(nonceGenerator, proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object handleNonceCallback(AdPalManagerCallback callback, Object proxy, Method method, Object[] args) {
        // Dispatches by method name; any other method name is ignored and returns null, which
        // suits the void callback methods.
        if (method.getName().equals("onNonceGeneration")) {
            final String nonce = (String) args[0];
            // The session carries this manager, which does not override the send methods, so the
            // session's event calls reach the base no-ops.
            callback.onPalSessionGeneration(new AdPalSession(this, nonce));
        } else if (method.getName().equals("onNonceGenerationFailure")) {
            callback.onPalSessionGenerationFailure((Exception) args[0]);
        }
        return null;
    }
}
