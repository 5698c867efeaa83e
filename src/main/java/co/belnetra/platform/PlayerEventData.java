/*
 * Empty base type for the payload given to PlayerEventListener.reportEvent.
 */
package co.belnetra.platform;

public abstract class PlayerEventData {

}
