/*
 * Pairs a generated nonce with the manager that made it and an optional ad object, and exposes
 * them to QuickJS scripts. toJSObject builds a JS object whose functions call the public methods
 * below. Those methods hand the ad object back to the manager's send methods. Whether an event
 * does anything depends on the manager's overrides, and sessions without an ad object pass null.
 */
package tv.zenmetor.smartlib.ad.pal;

import android.view.MotionEvent;

import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import vm.GlobalRegistry;

public class AdPalSession {

    public final AdPalManager manager;
    public final String nonce;
    /**
     * Null for sessions made by the two-argument constructor.
     */
    public final Object adObject;

    public AdPalSession(AdPalManager manager, String nonce, Object adObject) {
        this.manager = manager;
        this.nonce = nonce;
        this.adObject = adObject;
    }

    public AdPalSession(AdPalManager manager, String nonce) {
        this.manager = manager;
        this.nonce = nonce;
        this.adObject = null;
    }

    public JSObject toJSObject(JSContext context) {
        // All lookups share one try, so if a named method is missing, the properties after it are
        // not set and the partly filled object is still returned.
        final JSObject object = QuickJSUtils.create(context, "smartlib.AdPalSession");

        // The JS functions are bound to the methods below, looked up by their names
        try {
            // getMethod finds only public methods, so these targets must stay public and keep
            // their names. sendPlaybackStart maps to f and sendPlaybackEnd maps to e, not in
            // letter order.
            object.setProperty("getNonce", context.createJSFunction(this, Method.create(String.class, AdPalSession.class.getMethod("b"))));
            object.setProperty("sendAdClick", context.createJSFunction(this, Method.create(Void.class, AdPalSession.class.getMethod("c"))));
            object.setProperty("sendAdImpression", context.createJSFunction(this, Method.create(Void.class, AdPalSession.class.getMethod("d"))));
            object.setProperty("sendPlaybackStart", context.createJSFunction(this, Method.create(Void.class, AdPalSession.class.getMethod("f"))));
            object.setProperty("sendPlaybackEnd", context.createJSFunction(this, Method.create(Void.class, AdPalSession.class.getMethod("e"))));
            object.setProperty("sendTouch", context.createJSFunction(this, Method.create(Void.class, AdPalSession.class.getMethod("g", JSValue.class))));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return object;
    }

    // Returns the nonce
    public String b() {
        return nonce;
    }

    // Sends an ad click
    public void c() {
        manager.sendAdClick(adObject);
    }

    // Sends an ad impression
    public void d() {
        manager.sendAdImpression(adObject);
    }

    // Sends a playback end
    public void e() {
        manager.sendPlaybackEnd(adObject);
    }

    // Sends a playback start
    public void f() {
        manager.sendPlaybackStart(adObject);
    }

    // Sends a touch; the JS value holds the id of a registered MotionEvent
    public void g(JSValue jsEvent) {
        MotionEvent event = null;

        if (jsEvent instanceof JSNumber) {
            // The number is used as a registry id; if the argument is not a number, event stays
            // null and null is still passed on.
            event = (MotionEvent) GlobalRegistry.getInstance().getObject(jsEvent.cast(JSNumber.class).getInt());
        }

        manager.sendTouch(adObject, event);
    }
}
