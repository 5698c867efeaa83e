// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> columnKeys;
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this.columnKeys = new HashMap<>(mapSize);
        this.mutable = true;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.columnKeys = new HashMap<>(src == null ? new HashMap<String, Long>() : src.columnKeys);
        this.mutable = mutable;
    }

    public final boolean isMutable() {
        return mutable;
    }

    public long getColumnKey(String javaName) {
        Long key = columnKeys.get(javaName);
        return key == null ? -1 : key;
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        Property property = objectSchemaInfo.getProperty(internalName);
        columnKeys.put(javaName, property.getColumnKey());
        return property.getColumnKey();
    }

    /**
     * All three schema and source arguments are ignored here and the backlink is stored with key
     * -1, unlike Realm, which records the linking source table and field.
     */
    protected final void addBacklinkDetails(OsSchemaInfo schemaInfo, String name, String sourceTableName, String sourceFieldName) {
        columnKeys.put(name, -1L);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
