/*
 * Size-bounded LRU cache of queue items keyed by item id; when an entry is pushed out to make
 * room, its id is added to the queue manager's pending id list.
 */
package cast.media;

import android.util.LruCache;

import g5.Preconditions;
import t4.QueueItem;

public final class ItemCache extends LruCache {

    public final QueueManager queueManager;

    public ItemCache(QueueManager queueManager, int maxSize) {
        super(maxSize);
        this.queueManager = queueManager;
    }

    @Override // android.util.LruCache
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        Integer itemId = (Integer) key;
        QueueItem oldItem = (QueueItem) oldValue;
        QueueItem newItem = (QueueItem) newValue;
        // Explicit remove and replace calls also reach entryRemoved, but with evicted false, and
        // their ids are not recorded.
        if (!evicted) {
            return;
        }
        // Evicted ids are kept so the next items update can report their positions too.
        Preconditions.checkNotNull(this.queueManager.pendingIds);
        this.queueManager.pendingIds.add(itemId);
    }
}
