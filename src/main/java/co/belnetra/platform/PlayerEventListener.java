/*
 * Callback that receives an event name and a PlayerEventData payload.
 */
package co.belnetra.platform;

public abstract class PlayerEventListener {

    public abstract void reportEvent(String event, PlayerEventData data);

}
