/*
 * Stores the type and an int array built from either one channel id or a list of package ids. The
 * two getters return them as the request's two parts.
 */
package catchup;

import java.util.List;

/**
 * A request to show the offers that unlock an item: the item type (first) and the ids of the
 * channel or of the packages the item belongs to (second).
 */
public class CatchupRequest {
    private final AssetType type;
    private final int[] ids;

    public CatchupRequest(AssetType type, long channelId) {
        this.type = type;
        this.ids = new int[]{(int) channelId};
    }

    public CatchupRequest(AssetType type, List<Integer> packageIds) {
        this.type = type;
        // A null list gives an empty array, so getSecond never returns null. For example, packages
        // [4, 9] give {4, 9}.
        this.ids = new int[packageIds == null ? 0 : packageIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = packageIds.get(i);
        }
    }

    public int getFirst() {
        return type.id;
    }

    public int[] getSecond() {
        // The array itself is returned, so changes a caller makes to it show up in this request.
        return ids;
    }
}
