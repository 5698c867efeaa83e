/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.analytics;

/** Identifies a player instance. */
public final class PlayerId {
    public static final PlayerId UNSET = new PlayerId();
}
