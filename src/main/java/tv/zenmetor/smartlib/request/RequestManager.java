/*
 * Asks a JavaScript singleton named RequestManager to resolve a URL, and blocks the Java caller
 * until the answer arrives. createOptions packs settings into a map with the keys and value types
 * requestUrl reads back. requestUrl copies that map into a JS object, calls getURL on the
 * singleton, and attaches fulfil and reject handlers to the returned promise. getURL waits on the
 * string callback, which either handler releases, and returns whatever was stored.
 */
package tv.zenmetor.smartlib.request;

import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.executor.MotorJSStringCallback;
import tv.zenmetor.smartlib.engine.executor.MotorJSValueCallback;

public class RequestManager {
    public final CoreEngine engine;
    public final JSContext jsContext;

    public RequestManager(CoreEngine engine) {
        this.engine = engine;
        this.jsContext = engine.getJSContext();
    }

    /**
     * forceTeardown is boxed as an Integer; requestUrl unboxes it with (int), so any map passed to
     * getURL must hold that key with an integer value.
     */
    public HashMap<String, Object> createOptions(
            String analyticsAddress
            , String nanoCDNHost
            , String nanoCDNHostConfigured
            , String zenmetorDomainNames
            , int forceTeardown
            , String userAgent
    ) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("analyticsAddress", analyticsAddress);
        options.put("nanoCDNHost", nanoCDNHost);
        options.put("nanoCDNHostConfigured", nanoCDNHostConfigured);
        options.put("zenmetorDomainNames", zenmetorDomainNames);
        options.put("forceTeardown", forceTeardown);
        options.put("userAgent", userAgent);

        return options;
    }

    public String getURL(String url, HashMap<String, Object> options) {
        // Starts as the empty string, which is what getURL returns on rejection, because the
        // reject handler releases the wait without setting a value.
        AtomicReference<String> atomicReference = new AtomicReference<>("");

        MotorJSStringCallback motorJSStringCallback = new MotorJSStringCallback() {
            @Override
            public void callback(String value) {
                atomicReference.set(value);
                super.callback(value);
            }
        };

        // The lookup and the request both happen in the callback given to getSingleton; the result
        // comes back only through motorJSStringCallback.
        engine.getSingleton("RequestManager", (requestObject) -> requestUrl(options, url, motorJSStringCallback, requestObject));

        // Blocks until one of the two promise handlers fires.
        motorJSStringCallback.waitCallback();

        return atomicReference.get();
    }


    private void requestUrl(HashMap options, String url, MotorJSStringCallback motorJSStringCallback, JSObject requestObject){
        JSObject optionsObj = jsContext.createJSObject();
        optionsObj.setProperty("analyticsAddress", jsContext.createJSString((String) options.get("analyticsAddress")));
        optionsObj.setProperty("nanoCDNHost", jsContext.createJSString((String) options.get("nanoCDNHost")));
        optionsObj.setProperty("nanoCDNHostConfigured", jsContext.createJSString((String) options.get("nanoCDNHostConfigured")));
        optionsObj.setProperty("zenmetorDomainNames", jsContext.createJSString((String) options.get("zenmetorDomainNames")));
        optionsObj.setProperty("forceTeardown", jsContext.createJSNumber((int) options.get("forceTeardown")));
        optionsObj.setProperty("userAgent", jsContext.createJSString((String) options.get("userAgent")));

        // getURL is looked up on the singleton at each call and invoked with the singleton as
        // this, passing the URL string and the options object.
        JSFunction getURLFunction = requestObject.getProperty("getURL").cast(JSFunction.class);

        JSObject promise = getURLFunction.invoke(requestObject, new JSValue[]{jsContext.createJSString(url), optionsObj}).cast(JSObject.class);
        try {
            // Binds the callback's String method so that JS can call it with the resolved value
            // converted to a Java string.
            Method callbackMethod = com.hippo.quickjs.android.Method.create(Void.class, MotorJSStringCallback.class.getMethod("callback", String.class));

            // A rejected promise only releases the caller, which then gets the empty string.
            MotorJSValueCallback onRejected = new MotorJSValueCallback() {
                @Override
                public void callback(JSValue value) {
                    motorJSStringCallback.notifyCallback();
                }
            };
            Method rejectMethod = com.hippo.quickjs.android.Method.create(Void.class, MotorJSValueCallback.class.getMethod("callback", JSValue.class));

            promise.getProperty("then").cast(JSFunction.class).invoke(promise, new JSValue[]{jsContext.createJSFunction(motorJSStringCallback, callbackMethod),
                    jsContext.createJSFunction(onRejected, rejectMethod)});

            // Promise reactions in QuickJS are queued jobs, so the queue is drained here to run
            // the then handlers now.
            QuickJSUtils.executePendingJobs(jsContext);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
