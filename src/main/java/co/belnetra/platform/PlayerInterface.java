package co.belnetra.platform;

import java.util.List;
import java.util.Map;

/**
 * Contract each backend implements; all calls come through Player, which owns the listeners and
 * reporter.
 */
interface PlayerInterface {

    /**
     * Player registers the same listener on every backend.
     */
    void addListener(PlayerListener playerListener);

    /**
     * Apply the set tracks (text, audio and video tracks)
     */
    void applyTracks();

    List<Track> getAudioTracks();

    /**
     * Get the current playhead position.
     *
     * @return the current playhead position.
     */
    long getCurrentPosition();

    /**
     * Get a DRM property
     *
     * @param key which DRM property
     */
    String getDrmProperty(String key);

    /**
     * Get the duration of the content.
     *
     * @return the duration of the content.
     */
    long getDuration();

    /**
     * Ranges of media that are already buffered.
     */
    List<TimeRange> getLoadedTimeRanges();

    List<Track> getTextTracks();

    /**
     * May return null; Player.getTimeInfo passes the result through unchanged.
     */
    TimeInfo getTimeInfo();

    List<Track> getVideoTracks();

    VolumeParameters getVolumeParameters();

    /**
     * Returns true if player is playing.
     *
     * @return true if player is playing, false otherwise
     */
    boolean isPlaying();

    /**
     * Freeze the player, keeping current position.
     */
    void freeze(boolean fromStartStreamConfiguration);

    /**
     * Called on every loaded backend, not only the active one, after Player has frozen playback.
     */
    void notifyStartStreamConfiguration(Stream stream);

    /**
     * Pause the Player playback.
     */
    void pause();

    /**
     * Start playback of the Player.
     */
    void play();

    /**
     * Prepare the Player for playback.
     */
    void prepare();

    /**
     * Remove a listener from the player listeners.
     *
     * @param listener The listener
     */
    void removeListener(PlayerListener listener);

    /**
     * Resume playback of the Player.
     */
    void resume();

    /**
     * Move the playhead at the requested position.
     *
     * @param positionMs move the playhead at the specified position
     */
    void seekTo(long positionMs);

    /**
     * Set the completion listener.
     *
     * @param completionListener the completion listener
     */
    void setCompletionListener(Player.CompletionListener completionListener);

    /**
     * Set the error listener.
     *
     * @param errorListener the error listener
     */
    void setErrorListener(Player.ErrorListener errorListener);

    /**
     * Set the MetadataListener listener.
     *
     * @param metadataListener the metadata listener
     */
    void setMetadataListener(Player.MetadataListener metadataListener);

    /**
     * Set the Reporter
     *
     * @param reporter The reporter.
     */
    void setReporter(Reporter reporter);

    /**
     * Set the source for the player. This will reset the Player
     *
     * @param stream the Stream to be played.
     */
    void setSource(Stream stream, Map<String, Object> options);

    /**
     * Set the status listener.
     *
     * @param statusListener the status listener
     */
    void setStatusListener(Player.StatusListener statusListener);

    /**
     * Set the volume parameters.
     *
     * @param volumeParameters the volume parameters
     */
    void setVolumeParameters(VolumeParameters volumeParameters);

    /**
     * The initial configuration.
     */
    void setup();

    /**
     * Set or unset the language indicated by a track.
     *
     * @param track the track language to set/unset.
     * @param selected whether to select or not the track.
     */
    void toggleTrack(Track track, boolean selected);

    /**
     * Set whether the player controller is used.
     *
     * @param useController whether to use the native controller or not
     */
    void useController(boolean useController);

}
