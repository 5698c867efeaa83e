package co.belnetra.platform;

/**
 * Contains movie contents, either as a
 *
 * <p>master playlist containing multiple playable renditions of the same movie, or a
 *
 * <p>media playlist containing a single rendition of the movie.
 */
public final class HlsPlaylist {

    /** see {@link #HlsPlaylist(HlsMasterPlaylist,HlsMediaPlaylist)} */
    final HlsMasterPlaylist master;

    /** see {@link #HlsPlaylist(HlsMasterPlaylist,HlsMediaPlaylist)} */
    final HlsMediaPlaylist media;

    /**
     * @param master Contains the renditions of the same movie.
     * @param media Contains the contents of a single rendition of movie.
     */
    public HlsPlaylist(
            HlsMasterPlaylist master,
            HlsMediaPlaylist media
    ) {
        // Nothing here requires exactly one of master or media to be set. Either may be null, so
        // callers must check both.
        this.master = master;
        this.media = media;
    }

    public HlsMasterPlaylist getMaster() {
        return this.master;
    }

    public HlsMediaPlaylist getMedia() {
        return this.media;
    }

    /**
     * Nested playlists print through their own toString, and a null one prints as "null".
     */
    @Override
    public String toString() {
        return "HlsPlaylist" + "{"
                + "master=" + master + ","
                + "media=" + media
                + "}";
    }
}
