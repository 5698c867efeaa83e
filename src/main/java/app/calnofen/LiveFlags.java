/*
 * A shared on/off switch, true by default; volatile makes writes visible across threads.
 */
package app.calnofen;

public abstract class LiveFlags {
    public static volatile boolean enabled = true;
}
