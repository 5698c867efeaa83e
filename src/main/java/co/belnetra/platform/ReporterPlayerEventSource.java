/*
 * Abstract player event source for reporters to subscribe to. General player listeners are added
 * and removed by instance. Emsg and Id3 metadata listeners are added and removed together with a
 * string key, and each remove call takes the same key and listener shape as its add call.
 */
package co.belnetra.platform;

public abstract class ReporterPlayerEventSource {
    public abstract void addEmsgMetadataListener(String key, PlayerEmsgListener playerEmsgListener);

    public abstract void addId3MetadataListener(String key, PlayerId3Listener playerId3Listener);

    public abstract void addListener(PlayerEventListener playerEventListener);

    public abstract void removeEmsgMetadataListener(String key, PlayerEmsgListener playerEmsgListener);

    public abstract void removeId3MetadataListener(String key, PlayerId3Listener playerId3Listener);

    public abstract void removeListener(PlayerEventListener playerEventListener);
}
