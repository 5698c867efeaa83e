/*
 * Keeps the queue manager's id list, position map and item cache in step with queue events from
 * the token store. Most handlers look up each item id's position and call requestRefresh instead
 * of applying the change when one is unknown. Otherwise they call beginUpdate, may change itemIds
 * and then call applyItemIds, report the specific change, and finally call notifyListeners. A
 * reset always requests a refresh, and a timestamp change requests one only when the new value is
 * nonzero.
 */
package cast.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import t4.QueueItem;
import z4.CastUtils;

public final class QueueStatusCallback extends TokenStore.Callback {

    public final QueueManager queueManager;

    public QueueStatusCallback(QueueManager queueManager) {
        this.queueManager = queueManager;
    }

    @Override // cast.media.TokenStore.Callback
    public final void onItemIdsChanged(int[] itemIds) {
        List newIds = CastUtils.toList(itemIds);
        // An id list equal element by element to the current one skips all work and all
        // notifications.
        if (this.queueManager.itemIds.equals(newIds)) {
            return;
        }
        QueueManager.beginUpdate(this.queueManager);
        // Every cached item and pending id is dropped before the new list is installed, so nothing
        // tied to the old list carries over.
        this.queueManager.cache.evictAll();
        this.queueManager.pendingIds.clear();
        QueueManager queueManager = this.queueManager;
        queueManager.itemIds = newIds;
        // applyItemIds is called after each change to itemIds and before any notification goes
        // out.
        QueueManager.applyItemIds(queueManager);
        QueueManager.notifyStatusChanged(this.queueManager);
        QueueManager.notifyListeners(this.queueManager);
    }

    @Override // cast.media.TokenStore.Callback
    public final void onItemsDeleted(int[] itemIds) {
        ArrayList positions = new ArrayList();
        // Each deleted id leaves the cache, and any id without a known position abandons the whole
        // update and requests a refresh instead.
        for (int i = 0; i < itemIds.length; i++) {
            int itemId = itemIds[i];
            this.queueManager.cache.remove(itemId);
            int position = this.queueManager.positions.get(itemId, -1);
            if (position == -1) {
                this.queueManager.requestRefresh();
                return;
            }
            positions.add(Integer.valueOf(position));
        }
        // Positions are reported in ascending order; for example, deleted ids at positions 4 and 1
        // are sent as [1, 4].
        Collections.sort(positions);
        QueueManager.beginUpdate(this.queueManager);
        // Deletions are reported as updated positions, and itemIds and positions are left
        // unchanged.
        QueueManager.notifyItemsUpdated(this.queueManager, CastUtils.toIntArray(positions));
        QueueManager.notifyListeners(this.queueManager);
    }

    @Override // cast.media.TokenStore.Callback
    public final void onItemsInserted(int[] itemIds, int insertBeforeId) {
        int size;
        // An anchor of 0 appends at the end; otherwise the new ids go in at the anchor's current
        // position. For example, with ids [7, 8, 9] and anchor 8, index 1 is used and inserting
        // [5] gives [7, 5, 8, 9].
        if (insertBeforeId == 0) {
            size = this.queueManager.itemIds.size();
        } else {
            size = this.queueManager.positions.get(insertBeforeId, -1);
            if (size == -1) {
                this.queueManager.requestRefresh();
                return;
            }
        }
        int length = itemIds.length;
        QueueManager.beginUpdate(this.queueManager);
        // addAll at that index shifts the anchor and later ids to the right, which is why the
        // insert notification carries the start index and the count.
        this.queueManager.itemIds.addAll(size, CastUtils.toList(itemIds));
        QueueManager.applyItemIds(this.queueManager);
        QueueManager.notifyItemsInserted(this.queueManager, size, length);
        QueueManager.notifyListeners(this.queueManager);
    }

    @Override // cast.media.TokenStore.Callback
    public final void onItemsRemoved(int[] itemIds) {
        ArrayList positions = new ArrayList();
        for (int i = 0; i < itemIds.length; i++) {
            int itemId = itemIds[i];
            this.queueManager.cache.remove(itemId);
            int position = this.queueManager.positions.get(itemId, -1);
            if (position == -1) {
                this.queueManager.requestRefresh();
                return;
            } else {
                // Each id's position entry is deleted as soon as it is collected, so an id
                // repeated in the same message looks unknown the second time and triggers a
                // refresh.
                this.queueManager.positions.delete(itemId);
                positions.add(Integer.valueOf(position));
            }
        }
        // Only an empty input array reaches this point with no positions, because any unknown id
        // returns early.
        if (positions.isEmpty()) {
            return;
        }
        Collections.sort(positions);
        QueueManager.beginUpdate(this.queueManager);
        // removeAll drops every occurrence of the removed ids from itemIds.
        this.queueManager.itemIds.removeAll(CastUtils.toList(itemIds));
        QueueManager.applyItemIds(this.queueManager);
        QueueManager.notifyItemsRemoved(this.queueManager, CastUtils.toIntArray(positions));
        QueueManager.notifyListeners(this.queueManager);
    }

    @Override // cast.media.TokenStore.Callback
    public final void onItemsReordered(List newItemIds, List reorderedIds, int insertBeforeId) {
        int size;
        ArrayList positions = new ArrayList();
        // The target index is the end of the list for anchor 0, -1 with a warning when no ids were
        // reordered, and otherwise a position looked up from the map.
        if (insertBeforeId == 0) {
            size = this.queueManager.itemIds.size();
        } else if (reorderedIds.isEmpty()) {
            QueueManager.getLogger(this.queueManager).warn("Received a Queue Reordered message with an empty reordered items IDs list.");
            size = -1;
        } else {
            // Falls back to the position of the first reordered item when the anchor id is unknown.
            int position = this.queueManager.positions.get(insertBeforeId, -1);
            size = position == -1 ? this.queueManager.positions.get(((Integer) reorderedIds.get(0)).intValue(), -1) : position;
        }
        Iterator it = reorderedIds.iterator();
        while (it.hasNext()) {
            // Every reordered id needs a known position; their old positions are collected in
            // message order and passed on unsorted.
            int position = this.queueManager.positions.get(((Integer) it.next()).intValue(), -1);
            if (position == -1) {
                this.queueManager.requestRefresh();
                return;
            }
            positions.add(Integer.valueOf(position));
        }
        QueueManager.beginUpdate(this.queueManager);
        // The list from the message replaces itemIds as a whole.
        this.queueManager.itemIds = newItemIds;
        QueueManager.applyItemIds(this.queueManager);
        QueueManager.notifyItemsReordered(this.queueManager, positions, size);
        QueueManager.notifyListeners(this.queueManager);
    }

    @Override // cast.media.TokenStore.Callback
    public final void onItemsUpdated(QueueItem[] items) {
        // A set, so a position reported both by an updated item and by a pending id is sent only
        // once.
        HashSet positions = new HashSet();
        // Clearing here means that only ids evicted by the puts below are reported along with the
        // updated items.
        this.queueManager.pendingIds.clear();
        for (int i = 0; i < items.length; i++) {
            QueueItem item = items[i];
            int itemId = item.getItemId();
            this.queueManager.cache.put(itemId, item);
            int position = this.queueManager.positions.get(itemId, -1);
            if (position == -1) {
                this.queueManager.requestRefresh();
                return;
            }
            positions.add(position);
        }
        // Pending ids without a known position are skipped here without a refresh, unlike the
        // updated items above.
        for (Integer pendingId : (List<Integer>) this.queueManager.pendingIds) {
            int position = this.queueManager.positions.get(pendingId.intValue(), -1);
            if (position != -1) {
                positions.add(position);
            }
        }
        this.queueManager.pendingIds.clear();
        ArrayList sortedPositions = new ArrayList(positions);
        Collections.sort(sortedPositions);
        QueueManager.beginUpdate(this.queueManager);
        QueueManager.notifyItemsUpdated(this.queueManager, CastUtils.toIntArray(sortedPositions));
        QueueManager.notifyListeners(this.queueManager);
    }

    @Override // cast.media.TokenStore.Callback
    public final void onReset() {
        // A reset changes no local state here; it only asks for a refresh.
        this.queueManager.requestRefresh();
    }

    @Override // cast.media.TokenStore.Callback
    public final void onTimestampChanged() {
        // A new timestamp is adopted only when it differs from the stored one, and a change to 0
        // is stored without requesting a refresh.
        long timestamp = QueueManager.readTimestamp(this.queueManager);
        if (timestamp != this.queueManager.timestamp) {
            QueueManager queueManager = this.queueManager;
            queueManager.timestamp = timestamp;
            queueManager.updateTimestamp();
            if (this.queueManager.timestamp != 0) {
                this.queueManager.requestRefresh();
            }
        }
    }
}
