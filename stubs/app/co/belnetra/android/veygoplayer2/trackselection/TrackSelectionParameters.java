/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.trackselection;

/** Preferences for choosing tracks. */
public class TrackSelectionParameters {
    public final String preferredAudioLanguage;
    public final String preferredTextLanguage;
    public final boolean selectUndeterminedTextLanguage;

    protected TrackSelectionParameters(String preferredAudioLanguage, String preferredTextLanguage,
                                       boolean selectUndeterminedTextLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
        this.preferredTextLanguage = preferredTextLanguage;
        this.selectUndeterminedTextLanguage = selectUndeterminedTextLanguage;
    }
}
