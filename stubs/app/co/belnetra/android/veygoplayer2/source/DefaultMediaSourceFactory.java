/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source;

import android.content.Context;

import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;
import co.belnetra.android.veygoplayer2.source.dash.DashMediaSource;
import co.belnetra.android.veygoplayer2.source.hls.HlsMediaSource;
import co.belnetra.android.veygoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import co.belnetra.android.veygoplayer2.source.smoothstreaming.SsMediaSource;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.upstream.DefaultDataSource;
import co.belnetra.android.veygoplayer2.util.MimeTypes;

/** Picks the source type from the item's MIME type, else from its URI's extension. */
public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    private DataSource.Factory dataSourceFactory;
    private DrmSessionManagerProvider drmSessionManagerProvider;

    public DefaultMediaSourceFactory(Context context) {
        this.dataSourceFactory = new DefaultDataSource.Factory(context);
    }

    public DefaultMediaSourceFactory setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
        return this;
    }

    @Override
    public DefaultMediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
        this.drmSessionManagerProvider = provider;
        return this;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        String mime = mediaItem.localConfiguration.mimeType;
        String path = String.valueOf(mediaItem.localConfiguration.uri.getPath()).toLowerCase();
        BaseMediaSource.BaseFactory factory;
        if (MimeTypes.APPLICATION_M3U8.equals(mime) || path.endsWith(".m3u8")) {
            factory = new HlsMediaSource.Factory(dataSourceFactory);
        } else if (MimeTypes.APPLICATION_MPD.equals(mime) || path.endsWith(".mpd")) {
            factory = new DashMediaSource.Factory(dataSourceFactory);
        } else if (MimeTypes.APPLICATION_SS.equals(mime) || path.endsWith(".ism") || path.endsWith("/manifest")) {
            factory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory);
        } else {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }
        factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        return factory.createMediaSource(mediaItem);
    }
}
