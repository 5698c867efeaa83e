package co.belnetra.platform;

/**
 * OS metadata for an item: a title and artwork data.
 */
public final class MetadataOs {

    /**
     * Constructor.
     *
     * @param title title of the item
     *
     * @param artworkData artwork data
     */
    public MetadataOs(String title, byte[] artworkData) {
        // The array is stored as given, not copied, so later changes by the caller show through
        // getArtworkData.
        this.title = title;
        this.artworkData = artworkData;
    }

    /**
     * returns artwork data
     */
    public byte[] getArtworkData() {
        return artworkData;
    }

    /**
     * returns item title
     */
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // The array is printed by identity, not by content.
        return  "MetadataOs{" +
                "title=" + title +
                ",artworkData=" + artworkData +
                "}";
    }

    final String title;
    final byte[] artworkData;
};
