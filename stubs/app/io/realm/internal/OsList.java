// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final UncheckedRow row;
    private final long columnKey;
    /**
     * Values live only in this object and not in the row, since row and columnKey are never read.
     * A new OsList over the same column therefore starts empty, unlike Realm's, which is a view of
     * the list stored in the object.
     */
    private final List<Object> values = new ArrayList<>();

    public OsList(UncheckedRow row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
    }

    public synchronized long size() { return values.size(); }
    public synchronized boolean isEmpty() { return values.isEmpty(); }
    public synchronized void removeAll() { values.clear(); }
    public synchronized void replaceAll(java.util.Collection<?> newValues) { values.clear(); values.addAll(newValues); }
    public synchronized Object getValue(long index) { return values.get((int) index); }
    public synchronized long getUncheckedRow(long index) { return ((Number) values.get((int) index)).longValue(); }
    public synchronized void addRow(long objectKey) { values.add(objectKey); }
    public synchronized void setRow(long index, long objectKey) { values.set((int) index, objectKey); }
    public synchronized void insertRow(long index, long objectKey) { values.add((int) index, objectKey); }
    public synchronized void addNull() { values.add(null); }
    public synchronized void addLong(long value) { values.add(value); }
    public synchronized void addBoolean(boolean value) { values.add(value); }
    public synchronized void addString(String value) { values.add(value); }
    public synchronized void addDouble(double value) { values.add(value); }
    public synchronized void addFloat(float value) { values.add(value); }
}
