/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.trackselection;

import android.content.Context;
import android.util.SparseBooleanArray;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.Tracks;
import co.belnetra.android.veygoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses one group per track type: video takes the first group; audio the group in the preferred
 * language, else the first; text only a group in the preferred language (or one without language
 * when undetermined languages are allowed). A disabled renderer gets no group.
 */
public class DefaultTrackSelector {

    /** The selector's parameters. */
    public static final class Parameters extends TrackSelectionParameters {
        private final SparseBooleanArray rendererDisabledFlags;

        private Parameters(Builder b) {
            super(b.preferredAudioLanguage, b.preferredTextLanguage, b.selectUndeterminedTextLanguage);
            rendererDisabledFlags = b.rendererDisabledFlags.clone();
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabledFlags.get(rendererIndex);
        }

        public Builder buildUpon() {
            return new Builder(this);
        }

        /** Builds parameters. */
        public static final class Builder {
            private String preferredAudioLanguage;
            private String preferredTextLanguage;
            private boolean selectUndeterminedTextLanguage;
            private SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();

            public Builder() {
            }

            private Builder(Parameters p) {
                preferredAudioLanguage = p.preferredAudioLanguage;
                preferredTextLanguage = p.preferredTextLanguage;
                selectUndeterminedTextLanguage = p.selectUndeterminedTextLanguage;
                rendererDisabledFlags = p.rendererDisabledFlags.clone();
            }

            public Builder setPreferredAudioLanguage(String language) {
                preferredAudioLanguage = language;
                return this;
            }

            public Builder setPreferredTextLanguage(String language) {
                preferredTextLanguage = language;
                return this;
            }

            public Builder setSelectUndeterminedTextLanguage(boolean select) {
                selectUndeterminedTextLanguage = select;
                return this;
            }

            public Builder setRendererDisabled(int rendererIndex, boolean disabled) {
                rendererDisabledFlags.put(rendererIndex, disabled);
                return this;
            }

            public Parameters build() {
                return new Parameters(this);
            }
        }
    }

    private Parameters parameters = new Parameters.Builder().build();
    private Runnable invalidationListener;

    public DefaultTrackSelector(Context context) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public Parameters.Builder buildUponParameters() {
        return parameters.buildUpon();
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
        if (invalidationListener != null) {
            invalidationListener.run();
        }
    }

    public void setParameters(Parameters.Builder builder) {
        setParameters(builder.build());
    }

    /** The player's hook: re-select when the parameters change. */
    public void setInvalidationListener(Runnable invalidationListener) {
        this.invalidationListener = invalidationListener;
    }

    /** Selects groups for the renderers (given by track type) among the source's groups. */
    public Tracks selectTracks(int[] rendererTypes, List<TrackGroup> groups) {
        List<Tracks.Group> result = new ArrayList<>();
        TrackGroup video = null;
        TrackGroup audio = null;
        TrackGroup text = null;
        for (TrackGroup g : groups) {
            if (g.type == C.TRACK_TYPE_VIDEO && video == null) {
                video = g;
            } else if (g.type == C.TRACK_TYPE_AUDIO) {
                if (audio == null || (!matches(audio, parameters.preferredAudioLanguage) && matches(g, parameters.preferredAudioLanguage))) {
                    audio = g;
                }
            } else if (g.type == C.TRACK_TYPE_TEXT && text == null) {
                Format f = g.getFormat(0);
                if (matches(g, parameters.preferredTextLanguage)
                        || (parameters.selectUndeterminedTextLanguage && f.language == null && parameters.preferredTextLanguage != null)) {
                    text = g;
                }
            }
        }
        for (int i = 0; i < rendererTypes.length; i++) {
            if (parameters.getRendererDisabled(i)) {
                if (rendererTypes[i] == C.TRACK_TYPE_VIDEO) video = null;
                if (rendererTypes[i] == C.TRACK_TYPE_AUDIO) audio = null;
                if (rendererTypes[i] == C.TRACK_TYPE_TEXT) text = null;
            }
        }
        for (TrackGroup g : groups) {
            boolean selected = g == video || g == audio || g == text;
            boolean[] flags = new boolean[g.length];
            for (int t = 0; t < flags.length; t++) {
                flags[t] = selected;
            }
            result.add(new Tracks.Group(g, g.length > 1, flags));
        }
        return new Tracks(result);
    }

    private static boolean matches(TrackGroup group, String language) {
        String l = group.getFormat(0).language;
        return language != null && l != null && (l.equalsIgnoreCase(language)
                || l.toLowerCase().startsWith(language.toLowerCase() + "-")
                || language.toLowerCase().startsWith(l.toLowerCase() + "-"));
    }
}
