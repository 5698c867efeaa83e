// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The import flags are ignored in this stub, so equal values are still written, unlike Realm,
     * which skips them under CHECK_SAME_VALUES_BEFORE_SET.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addInteger(long columnKey, Number value) { values.put(columnKey, value == null ? null : value.longValue()); }
    public void addBoolean(long columnKey, Boolean value) { values.put(columnKey, value); }
    public void addString(long columnKey, String value) { values.put(columnKey, value); }
    public void addFloat(long columnKey, Float value) { values.put(columnKey, value); }
    public void addDouble(long columnKey, Double value) { values.put(columnKey, value); }
    public void addDate(long columnKey, Date value) { values.put(columnKey, value == null ? null : value.getTime()); }
    public void addNull(long columnKey) { values.put(columnKey, null); }
    public void addIntegerList(long columnKey, RealmList<? extends Number> list) { values.put(columnKey, list == null ? null : new ArrayList<Object>(list)); }
    public void addStringList(long columnKey, RealmList<String> list) { values.put(columnKey, list == null ? null : new ArrayList<Object>(list)); }
    public void addBooleanList(long columnKey, RealmList<Boolean> list) { values.put(columnKey, list == null ? null : new ArrayList<Object>(list)); }

    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
        if (list == null) {
            values.put(columnKey, null);
            return;
        }
        ArrayList<Object> keys = new ArrayList<>();
        for (T item : list) {
            keys.add(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getObjectKey());
        }
        values.put(columnKey, keys);
    }

    /**
     * No primary key check here: a duplicate key just adds another row, where Realm throws
     * RealmPrimaryKeyConstraintException.
     */
    public UncheckedRow createNewObject() {
        return write(table.createRow());
    }

    public void updateExistingTopLevelObject() {
        long pkColumn = table.getPrimaryKeyColumnKey();
        long key = pkColumn == Table.NO_MATCH ? Table.NO_MATCH : table.findFirstPrimaryKey(values.get(pkColumn));
        write(key == Table.NO_MATCH ? table.createRow() : key);
    }

    private UncheckedRow write(long key) {
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            if (e.getValue() == null) {
                table.setNull(e.getKey(), key, false);
            } else if (e.getValue() instanceof Long) {
                table.setLong(e.getKey(), key, (Long) e.getValue(), false);
            } else if (e.getValue() instanceof Boolean) {
                table.setBoolean(e.getKey(), key, (Boolean) e.getValue(), false);
            } else if (e.getValue() instanceof Float) {
                table.setFloat(e.getKey(), key, (Float) e.getValue(), false);
            } else if (e.getValue() instanceof Double) {
                table.setDouble(e.getKey(), key, (Double) e.getValue(), false);
            } else if (e.getValue() instanceof ArrayList) {
                table.getUncheckedRow(key).getValueList(e.getKey(), null).replaceAll((ArrayList<?>) e.getValue());
            } else {
                table.setString(e.getKey(), key, (String) e.getValue(), false);
            }
        }
        return table.getUncheckedRow(key);
    }

    public void close() {
        values.clear();
    }
}
