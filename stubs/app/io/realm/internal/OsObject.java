// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

public class OsObject {
    private OsObject() {
    }

    public static UncheckedRow create(Table table) {
        return table.getUncheckedRow(table.createRow());
    }

    public static long createRow(Table table) {
        return table.createRow();
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        if (primaryKeyValue instanceof Number) {
            primaryKeyValue = ((Number) primaryKeyValue).longValue();
        }
        if (table.findFirst(primaryKeyColumnKey, primaryKeyValue) != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        table.setPrimaryKeyColumnKey(primaryKeyColumnKey);
        long key = table.createRow();
        table.set(primaryKeyColumnKey, key, primaryKeyValue);
        return key;
    }

}
