/*
 * Each constant carries the numeric id that becomes the first part of a CatchupRequest; for
 * example, LIVE gives 1.
 */
package catchup;

/**
 * The kind of item an offers request is for: a live channel or a catch-up asset; NONE when the
 * offers are not filtered by item.
 */
public enum AssetType {
    NONE(0),
    LIVE(1),
    VOD_CATCHUP(2);

    public final int id;

    AssetType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
