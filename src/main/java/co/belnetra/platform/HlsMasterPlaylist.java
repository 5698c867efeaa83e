/*
 * Holds a master playlist's URL, its int version, and two lists of HlsMediaPlaylistEntry named
 * streams and media. The constructor keeps the ArrayList references it receives and the getters
 * return them directly, so adding to a returned list changes this object.
 */
package co.belnetra.platform;

public final class HlsMasterPlaylist {
    final String url;
    final int version;
    /**
     * Both lists share one element type, and nothing here checks that entries in streams and media
     * differ in their type field.
     */
    final java.util.ArrayList<HlsMediaPlaylistEntry> streams;
    final java.util.ArrayList<HlsMediaPlaylistEntry> media;

    public HlsMasterPlaylist(String url,
                             int version,
                             java.util.ArrayList<HlsMediaPlaylistEntry> streams,
                             java.util.ArrayList<HlsMediaPlaylistEntry> media) {
        this.url = url;
        this.version = version;
        this.streams = streams;
        this.media = media;
    }

    public java.util.ArrayList<HlsMediaPlaylistEntry> getMedia() {
        return this.media;
    }

    public java.util.ArrayList<HlsMediaPlaylistEntry> getStreams() {
        return this.streams;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "HlsMasterPlaylist{"
                + "url=" + url
                + ",version=" + version
                + ",streams=" + streams
                + ",media=" + media
                + "}";
    }
}
