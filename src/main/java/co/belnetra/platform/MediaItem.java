/*
 * Holds a URI string, a StreamType and a list of KeySystemId values. The list is stored and
 * returned by reference, so changes made through either side show up in the item.
 */
package co.belnetra.platform;

/**
 * Represents a media item with its uri, stream type and known key systems.
 */
public final class MediaItem {
    final String uri;
    final StreamType type;
    final java.util.ArrayList<KeySystemId> knownKeySystemIds;

    public MediaItem(String uri, StreamType type, java.util.ArrayList<KeySystemId> knownKeySystemIds) {
        this.uri = uri;
        this.type = type;
        this.knownKeySystemIds = knownKeySystemIds;
    }

    public java.util.ArrayList<KeySystemId> getKnownKeySystemIds() {
        return knownKeySystemIds;
    }

    public StreamType getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Lists print via ArrayList.toString, for example [WIDEVINE, PLAYREADY].
     */
    @Override
    public String toString() {
        return "MediaItem" + "{"
                + "uri=" + uri + ","
                + "type=" + type + ","
                + "knownKeySystemIds=" + knownKeySystemIds
                + "}";
    }
}
