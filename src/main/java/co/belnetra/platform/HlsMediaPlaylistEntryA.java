/*
 * Carries the same version, types, group id, audio, video and subtitles ids, language, name,
 * subformat and three flags as HlsMediaPlaylistEntry, but has no URL. In its place it adds a Long
 * timestampMapMpegts, a Date timestampMapLocal, an int target duration and a program date-time
 * Date. All seventeen fields are final, set positionally by the constructor, read back through
 * getters, and printed in declaration order by toString.
 */
package co.belnetra.platform;

public final class HlsMediaPlaylistEntryA {
    final int version;
    final HlsMediaPlaylistType type;
    final HlsPlaylistType playlistType;
    final String groupId;
    final String audioId;
    final String videoId;
    final String subtitlesId;
    final String language;
    final String name;
    final String subformat;
    final boolean defaultMedia;
    final boolean autoselect;
    final boolean forced;
    /**
     * A boxed Long, so null is allowed; unboxing a null from getTimestampMapMpegts into a long
     * throws NullPointerException.
     */
    final Long timestampMapMpegts;
    /**
     * The two timestamp-map fields are independent arguments: the constructor accepts one as null
     * while the other is set, and does not check that they agree.
     */
    final java.util.Date timestampMapLocal;
    /**
     * A primitive int placed between two Date fields; unlike them it cannot be null, so a missing
     * target duration still has to arrive as some int.
     */
    final int targetDurationInS;
    /**
     * Dates are stored and returned by reference, and Date is mutable, so calling setTime on a
     * returned value changes this entry.
     */
    final java.util.Date programDateTime;

    /**
     * Arguments are positional, with seven Strings in a row from groupId to subformat and then
     * three booleans, so reordering within either run compiles without complaint.
     */
    public HlsMediaPlaylistEntryA(int version,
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
                                  Long timestampMapMpegts,
                                  java.util.Date timestampMapLocal,
                                  int targetDurationInS,
                                  java.util.Date programDateTime) {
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
        this.timestampMapMpegts = timestampMapMpegts;
        this.timestampMapLocal = timestampMapLocal;
        this.targetDurationInS = targetDurationInS;
        this.programDateTime = programDateTime;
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

    public java.util.Date getProgramDateTime() {
        return this.programDateTime;
    }

    public String getSubformat() {
        return this.subformat;
    }

    public String getSubtitlesId() {
        return this.subtitlesId;
    }

    public int getTargetDurationInS() {
        return this.targetDurationInS;
    }

    public java.util.Date getTimestampMapLocal() {
        return this.timestampMapLocal;
    }

    /**
     * Returns the boxed value, so callers comparing two of these should use equals, because ==
     * compares Long identity outside the small cached range.
     */
    public Long getTimestampMapMpegts() {
        return this.timestampMapMpegts;
    }

    public HlsMediaPlaylistType getType() {
        return this.type;
    }

    public int getVersion() {
        return this.version;
    }

    public String getVideoId() {
        return this.videoId;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, and the Long prints as null when it is absent.
        return "HlsMediaPlaylistEntryA{"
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
                + ",timestampMapMpegts=" + timestampMapMpegts
                + ",timestampMapLocal=" + timestampMapLocal
                + ",targetDurationInS=" + targetDurationInS
                + ",programDateTime=" + programDateTime
                + "}";
    }
}
