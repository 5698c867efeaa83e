/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.audio;

/** Audio usage of the player. */
public final class AudioAttributes {
    public static final AudioAttributes DEFAULT = new AudioAttributes();
}
