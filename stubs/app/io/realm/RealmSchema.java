// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain schema
// that keeps one Table and ColumnInfo per model class in maps.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<Class<? extends RealmModel>, Table> tables = new HashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    public synchronized Table getTable(Class<? extends RealmModel> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            table = new Table(clazz.getSimpleName());
            tables.put(clazz, table);
        }
        return table;
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            throw new IllegalStateException("No column info for " + clazz.getSimpleName());
        }
        return info;
    }

    public synchronized void putColumnInfo(Class<? extends RealmModel> clazz, ColumnInfo info) {
        columnInfos.put(clazz, info);
    }
}
