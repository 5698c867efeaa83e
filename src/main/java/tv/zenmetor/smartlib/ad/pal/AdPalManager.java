/*
 * Defines the contract for PAL nonce managers. A subclass generates a session asynchronously and
 * reports it to registered AdPalManagerCallback listeners. The typed setters here route each
 * player or ad setting into one of four setValue overloads, keyed by the setter's own name. The ad
 * event methods default to doing nothing, and consent settings are kept in a protected field for
 * subclasses to read.
 */
package tv.zenmetor.smartlib.ad.pal;

import android.content.Context;
import android.view.MotionEvent;

public abstract class AdPalManager {

    /**
     * Implemented by callers to receive either the session built from a nonce or the exception
     * that stopped generation.
     */
    public interface AdPalManagerCallback {
        void onPalSessionGeneration(AdPalSession session);
        void onPalSessionGenerationFailure(Exception e);
    }

    /**
     * Stays null until setConsentSettings is called.
     */
    protected Object mConsentSettings;

    /**
     * The context is not stored here, so a subclass that needs it keeps its own copy.
     */
    public AdPalManager(Context context) {

    }
    public abstract void generateAdPalSession();
    public abstract void registerPalManagerCallback(AdPalManagerCallback callback);
    public abstract void release();
    public abstract void reset();
    public abstract void setValue(String key, int value);
    public abstract void setValue(String key, String value);
    public abstract void setValue(String key, String value1, String value2);
    public abstract void setValue(String key, boolean value);
    public abstract void unregisterPalManagerCallback(AdPalManagerCallback callback);

    /**
     * The event hooks do nothing by default, so sessions from a subclass that keeps these defaults
     * drop the events.
     */
    public void sendAdClick(Object adObject) {

    }

    public void sendAdImpression(Object adObject) {

    }

    public void sendPlaybackEnd(Object adObject) {

    }

    public void sendPlaybackStart(Object adObject) {

    }

    public void sendTouch(Object adObject, MotionEvent event) {

    }

    public void setConsentSettings(Object o) {
        this.mConsentSettings = o;
    }

    public void setDescriptionURL(String s) {
        // The key is the setter's own name. For example, setDescriptionURL("u") calls
        // setValue("setDescriptionURL", "u"), and a reflective subclass can use that key as the
        // target method name.
        setValue("setDescriptionURL", s);
    }

    public void setOmidPartner(String s, String s1) {
        setValue("setOmidPartner", s, s1);
    }

    public void setOmidVersion(String s) {
        setValue("setOmidVersion", s);
    }

    public void setPlayerType(String s) {
        setValue("setPlayerType", s);
    }

    public void setPlayerVersion(String s) {
        setValue("setPlayerVersion", s);
    }

    public void setPpid(String s) {
        setValue("setPpid", s);
    }

    public void setVideoPlayerHeight(int i) {
        setValue("setVideoPlayerHeight", i);
    }

    public void setVideoPlayerWidth(int i) {
        setValue("setVideoPlayerWidth", i);
    }

    public void setWillAdAutoPlay(boolean b) {
        setValue("setWillAdAutoPlay", b);
    }

    public void setWillAdPlayMuted(boolean b) {
        setValue("setWillAdPlayMuted", b);
    }
}
