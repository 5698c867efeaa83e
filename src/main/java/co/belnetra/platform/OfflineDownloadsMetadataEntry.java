/*
 * Holds one immutable metadata record of a download: its id, the kind of data as an
 * OfflineDownloadsMetadataType, and a free-form extra info string. The tracker's
 * listMetadataIdsForDownload returns lists of these records.
 */
package co.belnetra.platform;

public final class OfflineDownloadsMetadataEntry {

    public OfflineDownloadsMetadataEntry(String id, OfflineDownloadsMetadataType type, String extraInfo) {
        this.id = id;
        this.type = type;
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return id;
    }

    public OfflineDownloadsMetadataType getType() {
        return type;
    }

    @Override
    public String toString() {
        return  "OfflineDownloadsMetadataEntry{" +
                "id=" + id +
                ",type=" + type +
                ",extraInfo=" + extraInfo +
                "}";
    }

    final String id;
    final OfflineDownloadsMetadataType type;
    final String extraInfo;

};
