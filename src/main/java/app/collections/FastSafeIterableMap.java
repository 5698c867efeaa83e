/*
 * Mirrors the inherited linked list with a HashMap from key to node. This makes findNode, and
 * through it putIfAbsent, remove and contains, a hash lookup instead of a walk from head;
 * putIfAbsent and remove update both structures.
 */
package app.collections;

import java.util.HashMap;
import java.util.Map;

public class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {

    public final HashMap<K, Node<K, V>> cache = new HashMap<>();

    @Override
    public Node<K, V> findNode(K k) {
        return cache.get(k);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }
        cache.put(key, addEntry(key, v));
        return null;
    }

    @Override
    public V remove(K key) {
        // Must come before cache.remove, because super.remove finds the node through the
        // overridden findNode, which reads cache.
        V removed = super.remove(key);
        cache.remove(key);
        return removed;
    }

    public boolean contains(K k) {
        return cache.containsKey(k);
    }

    public Map.Entry<K, V> cachedEntry(K key) {
        if (contains(key)) {
            // Yields the node added just before key's node, or null when key is absent or is the
            // eldest entry.
            return cache.get(key).previous;
        }
        return null;
    }
}
