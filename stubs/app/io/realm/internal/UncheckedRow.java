// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class UncheckedRow implements Row {
    private final Table table;
    private final long objectKey;

    UncheckedRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    @Override public long getObjectKey() { return objectKey; }
    @Override public Table getTable() { return table; }
    @Override public boolean isValid() { return table.isValid(objectKey); }
    @Override public boolean isNull(long columnKey) { return table.get(columnKey, objectKey) == null; }
    @Override public boolean isNullLink(long columnKey) { return isNull(columnKey); }

    @Override
    public long getLong(long columnKey) {
        Object value = table.get(columnKey, objectKey);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return Boolean.TRUE.equals(table.get(columnKey, objectKey));
    }

    @Override
    public float getFloat(long columnKey) {
        Object value = table.get(columnKey, objectKey);
        return value == null ? 0 : ((Number) value).floatValue();
    }

    @Override
    public double getDouble(long columnKey) {
        Object value = table.get(columnKey, objectKey);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    @Override public String getString(long columnKey) { return (String) table.get(columnKey, objectKey); }

    @Override
    public Date getDate(long columnKey) {
        Object value = table.get(columnKey, objectKey);
        return value == null ? null : new Date(((Number) value).longValue());
    }
    @Override public long getLink(long columnKey) { return getLong(columnKey); }

    @Override
    public OsList getModelList(long columnKey) {
        return getValueList(columnKey, RealmFieldType.LIST);
    }

    /**
     * Here fieldType is ignored, and one OsList is made on first use and kept in the table cell,
     * so later calls return that same object; Realm's UncheckedRow builds a new OsList on each
     * call instead.
     */
    @Override
    public OsList getValueList(long columnKey, RealmFieldType fieldType) {
        Object value = table.get(columnKey, objectKey);
        if (value == null) {
            value = new OsList(this, columnKey);
            table.set(columnKey, objectKey, value);
        }
        return (OsList) value;
    }

    @Override public void setNull(long columnKey) { table.set(columnKey, objectKey, null); }
    @Override public void setLong(long columnKey, long value) { table.set(columnKey, objectKey, value); }
    @Override public void setBoolean(long columnKey, boolean value) { table.set(columnKey, objectKey, value); }
    @Override public void setFloat(long columnKey, float value) { table.set(columnKey, objectKey, value); }
    @Override public void setDouble(long columnKey, double value) { table.set(columnKey, objectKey, value); }
    @Override public void setString(long columnKey, String value) { table.set(columnKey, objectKey, value); }

    @Override
    public void setDate(long columnKey, Date value) {
        table.setDate(columnKey, objectKey, value, false);
    }
    @Override public void setLink(long columnKey, long value) { table.set(columnKey, objectKey, value); }
    @Override public void nullifyLink(long columnKey) { table.set(columnKey, objectKey, null); }
}
