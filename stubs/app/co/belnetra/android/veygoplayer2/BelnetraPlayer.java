/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

import android.content.Context;

import co.belnetra.android.veygoplayer2.analytics.AnalyticsListener;
import co.belnetra.android.veygoplayer2.source.MediaSource;
import co.belnetra.android.veygoplayer2.trackselection.DefaultTrackSelector;

/** The engine's player: a {@link Player} that plays {@link MediaSource}s through renderers. */
public interface BelnetraPlayer extends Player {

    /** Builds a player. */
    final class Builder {
        private final Context context;
        private MediaSource.Factory mediaSourceFactory;
        private DefaultRenderersFactory renderersFactory;
        private DefaultTrackSelector trackSelector;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        public Builder setRenderersFactory(DefaultRenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
            return this;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public BelnetraPlayer build() {
            return new SimpleBelnetraPlayer(context,
                    mediaSourceFactory,
                    renderersFactory != null ? renderersFactory : new DefaultRenderersFactory(context),
                    trackSelector != null ? trackSelector : new DefaultTrackSelector(context));
        }
    }

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);

    void setMediaSource(MediaSource mediaSource);

    void addAnalyticsListener(AnalyticsListener listener);

    void removeAnalyticsListener(AnalyticsListener listener);

    int getRendererCount();

    int getRendererType(int index);
}
