/*
 * Declares an empty abstract class, which gives subclasses no state or behaviour.
 */
package app.epg2;

public abstract class ChannelBase {


}
