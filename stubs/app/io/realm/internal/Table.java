// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    public static final long NO_MATCH = -1;

    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<Long, Table> TABLES = new ConcurrentHashMap<>();

    private final String className;
    /**
     * A counter value, not a native address as in Realm. It is registered in TABLES, never
     * removed, and looked up again by fromPtr.
     */
    private final long nativePtr;
    private final Map<Long, Map<Long, Object>> rows = new LinkedHashMap<>();
    private long nextObjectKey;
    private long primaryKeyColumnKey = NO_MATCH;

    public Table(String className) {
        this.className = className;
        this.nativePtr = NEXT_PTR.getAndIncrement();
        TABLES.put(nativePtr, this);
    }

    public String getClassName() {
        return className;
    }

    /**
     * Same as getClassName here, whereas Realm's internal table name carries a prefix that the
     * class name lacks.
     */
    public String getName() {
        return className;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public synchronized long createRow() {
        long key = nextObjectKey++;
        rows.put(key, new LinkedHashMap<Long, Object>());
        return key;
    }

    public synchronized long getPrimaryKeyColumnKey() {
        return primaryKeyColumnKey;
    }

    /**
     * Set only by OsObject.createRowWithPrimaryKey, so findFirstPrimaryKey gives NO_MATCH until a
     * row has been created that way. Realm's table, by contrast, takes its primary key from the
     * schema.
     */
    synchronized void setPrimaryKeyColumnKey(long columnKey) {
        primaryKeyColumnKey = columnKey;
    }

    public synchronized UncheckedRow getUncheckedRow(long objectKey) {
        return new UncheckedRow(this, objectKey);
    }

    public synchronized boolean isValid(long objectKey) {
        return rows.containsKey(objectKey);
    }

    public synchronized void removeRow(long objectKey) {
        rows.remove(objectKey);
    }

    synchronized Object get(long columnKey, long objectKey) {
        Map<Long, Object> row = rows.get(objectKey);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid in " + className);
        }
        return row.get(columnKey);
    }

    synchronized void set(long columnKey, long objectKey, Object value) {
        Map<Long, Object> row = rows.get(objectKey);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid in " + className);
        }
        row.put(columnKey, value);
    }

    public synchronized long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public synchronized long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public synchronized long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    public synchronized long findFirstPrimaryKey(Object value) {
        return primaryKeyColumnKey == NO_MATCH ? NO_MATCH : findFirst(primaryKeyColumnKey, value);
    }

    synchronized long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Map<Long, Object>> e : rows.entrySet()) {
            if (Objects.equals(e.getValue().get(columnKey), value)) {
                return e.getKey();
            }
        }
        return -1;
    }

    /**
     * Every setter here ignores isDefault, whereas Realm passes it on to its core.
     */
    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        set(columnKey, objectKey, null);
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setFloat(long columnKey, long objectKey, float value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setDouble(long columnKey, long objectKey, double value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    /** A date is kept as its milliseconds. */
    public void setDate(long columnKey, long objectKey, Date value, boolean isDefault) {
        set(columnKey, objectKey, value == null ? null : value.getTime());
    }

    public void setLink(long columnKey, long objectKey, long value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    /**
     * Throws IllegalArgumentException here, whereas Realm throws its
     * RealmPrimaryKeyConstraintException for a duplicate primary key.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        return fromPtr(nativeTablePtr).findFirst(columnKey, value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) {
        return fromPtr(nativeTablePtr).findFirst(columnKey, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) {
        return fromPtr(nativeTablePtr).findFirst(columnKey, null);
    }

    public static Table fromPtr(long nativePtr) {
        return TABLES.get(nativePtr);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long objectKey, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, null);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long objectKey, boolean value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, value);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnKey, long objectKey, float value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, value);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long objectKey, double value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long objectKey, String value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, value);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long objectKey, long millis, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, millis);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, value);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long objectKey) {
        fromPtr(nativeTablePtr).set(columnKey, objectKey, null);
    }
}
