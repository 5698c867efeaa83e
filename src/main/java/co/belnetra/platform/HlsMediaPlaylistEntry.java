/*
 * Describes one entry listed by a master playlist: a version, an HlsMediaPlaylistType and an
 * HlsPlaylistType, a group id, audio, video and subtitles ids, a language, a name, a subformat,
 * three boolean flags and a URL. HlsMasterPlaylist uses this one type for both its streams and its
 * media lists, so a single entry has fields for either kind. Every field is final, set
 * positionally in the constructor and returned by a getter.
 */
package co.belnetra.platform;

public final class HlsMediaPlaylistEntry {
    final int version;
    final HlsMediaPlaylistType type;
    final HlsPlaylistType playlistType;
    final String groupId;
    /**
     * audioId, videoId and subtitlesId are separate Strings beside groupId; nothing here links
     * them to the groupId of any other entry.
     */
    final String audioId;
    final String videoId;
    final String subtitlesId;
    final String language;
    final String name;
    final String subformat;
    /**
     * Primitive flags: unlike the Strings they cannot be null, so there is no way to record that a
     * flag was missing rather than false.
     */
    final boolean defaultMedia;
    final boolean autoselect;
    final boolean forced;
    final String url;

    /**
     * Seven String parameters run in a row from groupId to subformat, so passing two of them in
     * the wrong order compiles and silently puts values in the wrong fields.
     */
    public HlsMediaPlaylistEntry(int version,
                                 HlsMediaPlaylistType type,
                                 HlsPlaylistType playlistType,
                                 String groupId,
                                 String audioId,
                                 String videoId,
                                 String subtitlesId,
                                 String language,
                                 String name,
                                 String subformat,
                                 boolean defaultMedia,
                                 boolean autoselect,
                                 boolean forced,
                                 String url) {
        // The Strings, booleans and int are assigned directly and none of them can change after
        // construction.
        this.version = version;
        this.type = type;
        this.playlistType = playlistType;
        this.groupId = groupId;
        this.audioId = audioId;
        this.videoId = videoId;
        this.subtitlesId = subtitlesId;
        this.language = language;
        this.name = name;
        this.subformat = subformat;
        this.defaultMedia = defaultMedia;
        this.autoselect = autoselect;
        this.forced = forced;
        this.url = url;
    }

    public String getAudioId() {
        return this.audioId;
    }

    public boolean getAutoselect() {
        return this.autoselect;
    }

    public boolean getDefaultMedia() {
        return this.defaultMedia;
    }

    public boolean getForced() {
        return this.forced;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getName() {
        return this.name;
    }

    public HlsPlaylistType getPlaylistType() {
        return this.playlistType;
    }

    public String getSubformat() {
        return this.subformat;
    }

    public String getSubtitlesId() {
        return this.subtitlesId;
    }

    public HlsMediaPlaylistType getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersion() {
        return this.version;
    }

    public String getVideoId() {
        return this.videoId;
    }

    @Override
    public String toString() {
        return "HlsMediaPlaylistEntry{"
                + "version=" + version
                + ",type=" + type
                + ",playlistType=" + playlistType
                + ",groupId=" + groupId
                + ",audioId=" + audioId
                + ",videoId=" + videoId
                + ",subtitlesId=" + subtitlesId
                + ",language=" + language
                + ",name=" + name
                + ",subformat=" + subformat
                + ",defaultMedia=" + defaultMedia
                + ",autoselect=" + autoselect
                + ",forced=" + forced
                + ",url=" + url
                + "}";
    }
}
