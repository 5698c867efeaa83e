/*
 * Keeps entries in insertion order from head to tail and finds keys by a linear equals scan.
 * Before a removed node is detached, it calls every registered iterator, so each can step off that
 * node while its links still reach its neighbours. Listeners live in a WeakHashMap, so an iterator
 * referenced nowhere else can be dropped without unregistering. equals compares entries pairwise
 * in order; hashCode sums them.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Linked list which behaves like a map and supports modifications during iteration over it.
 * Its iterators register as {@link SupportRemove} listeners so they can follow removals.
 * <p>
 * It is NOT thread safe.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Only the keys matter; the Boolean values are never read.
     */
    public final WeakHashMap<SupportRemove<K, V>, Boolean> listeners = new WeakHashMap<>();
    public int size = 0;

    /**
     * Uses the stored key's equals and returns null on no match, including on an empty map.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> node = head;

        while (node != null) {
            if (node.key.equals(k)) {
                break;
            }

            node = node.next;
        }

        return node;
    }

    /**
     * This iterator follows head and next links live, so entries appended during iteration are
     * visited too.
     */
    public ListenerAwareIterator createListenerIterator() {
        ListenerAwareIterator it = new ListenerAwareIterator();
        listeners.put(it, false);
        return it;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Bounds are fixed now: iteration stops at the node that is tail at this moment, so later
        // appends are not visited. An empty map gives hasNext false at once.
        AscendingIterator<K, V> it = new AscendingIterator<K, V>(head, tail);
        listeners.put(it, false);
        return it;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> it = new DescendingIterator<K, V>(tail, head);
        listeners.put(it, false);
        return it;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    public Map.Entry<K, V> eldest() {
        return head;
    }

    /**
     * Appends with no duplicate check, which putIfAbsent performs first; on an empty list the node
     * becomes both head and tail.
     */
    public Node<K, V> addEntry(K key, V v) {
        Node<K, V> newest = new Node<K, V>(key, v);
        size++;
        if (tail == null) {
            head = newest;
        } else {
            tail.next = newest;
            newest.previous = tail;
        }

        tail = newest;
        return newest;
    }

    public V putIfAbsent(K k, V v) {
        final Node<K, V> current = findNode(k);
        if (current != null) {
            return current.value;
        }
        addEntry(k, v);
        return null;
    }

    /**
     * An absent key returns null without notifying listeners.
     */
    public V remove(K key) {
        final Node<K, V> current = findNode(key);

        if (current == null) {
            return null;
        }

        size--;

        // Listeners must run before the links change, since iterators step from the removed node
        // through its previous and next fields, which are cleared below.
        if (!listeners.isEmpty()) {
            for (SupportRemove<K, V> completed : listeners.keySet()) {
                completed.entryRemoved(current);
            }
        }

        final Node<K, V> aPrevious = current.previous;
        final Node<K, V> aNext = current.next;

        if (aPrevious != null) {
            aPrevious.next = aNext;
        } else {
            head = aNext;
        }

        if (current.next != null) {
            current.next.previous = aPrevious;
        } else {
            tail = aPrevious;
        }

        current.next = null;
        current.previous = null;

        return current.value;
    }


    public int size() {
        return size;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        final Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");

        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }

        final SafeIterableMap map = (SafeIterableMap) obj;

        // Different sizes mean unequal; otherwise entries are compared in insertion order, so the
        // same pairs in another order are unequal.
        if (size() != map.size()) {
            return false;
        }

        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Object next1 = iterator1.next();
            final Object next2 = iterator2.next();

            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        return !(iterator1.hasNext() || iterator2.hasNext());
    }

    @Override
    public int hashCode() {
        // Order-independent sum that wraps on overflow, so equal maps give equal sums.
        int h = 0;
        Iterator<Map.Entry<K, V>> iterator = iterator();
        for (; iterator.hasNext(); ) {
            h += iterator.next().hashCode();
        }

        return h;
    }

    /**
     * Key and value are fixed, and setValue always throws. equals and hashCode call methods on
     * both, so both must be non-null.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> previous;
        public Node<K, V> next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Node)) {
                return false;
            }

            final Node node = (Node<K, V>) o;

            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * cursor is the node next() returns and end is the last node to return; subclasses set the
     * direction through successorOf and predecessorOf.
     */
    public abstract static class ListIteratorBase<K, V>
            extends SupportRemove<K, V>
            implements Iterator<Map.Entry<K, V>> {
        public Node cursor;
        public Node end;

        public ListIteratorBase(Node start, Node expectedEnd) {
            this.end = expectedEnd;
            this.cursor = start;
        }

        /**
         * Example, ascending over A, B, C with cursor B: removing B moves cursor to C, and
         * removing C, the end, moves end back to B. Removing a node that is both cursor and end
         * finishes iteration.
         */
        @Override
        public void entryRemoved(Node entry) {
            if (end == entry && entry == cursor) {
                cursor = null;
                end = null;
            }

            // removed entry is a end, so let's proceed with an other one.
            if (end == entry) {
                end = predecessorOf(end);
            }

            if (cursor == entry) {
                cursor = advance();
            }
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry<K, V> next() {
            // Returns the current node and moves cursor on; check hasNext first.
            final Node<K, V> cursorCopy = cursor;
            cursor = advance();
            return cursorCopy;
        }

        /**
         * Null once the cursor is the end node, so end is the last node returned, and null once
         * end has been cleared.
         */
        public final Node<K, V> advance() {
            if (cursor == end || end == null) {
                return null;
            }

            return successorOf(cursor);
        }

        public abstract Node<K, V> predecessorOf(Node<K, V> node);

        public abstract Node<K, V> successorOf(Node<K, V> node);
    }

    public static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> successorOf(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> predecessorOf(Node<K, V> node) {
            return node.previous;
        }
    }

    /**
     * Swaps the links, walking from tail to head.
     */
    public static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> successorOf(Node<K, V> node) {
            return node.previous;
        }

        @Override
        public Node<K, V> predecessorOf(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * current is the node last returned; atStart means next() returns head.
     */
    public class ListenerAwareIterator
            extends SupportRemove<K, V>
            implements java.util.Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;

        public boolean atStart;

        public ListenerAwareIterator() {
            atStart = true;
        }

        @Override
        public void entryRemoved(Node entry) {
            // Steps back so the next call reaches the removed node's successor: with A, B, C and
            // current B, removing B sets current to A, and next() then returns C. Removing the
            // first node restores the start state.
            if (entry == current) {
                current = current.previous;
                atStart = null == current;
            }
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            }

            return current != null && current.next != null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }

            return current;
        }
    }

    /**
     * remove calls this on each registered iterator with the node being removed, before unlinking
     * it.
     */
    public abstract static class SupportRemove<K, V> {
        public abstract void entryRemoved(SafeIterableMap.Node<K, V> entry);
    }
}
