// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public interface Row {
    long getObjectKey();

    Table getTable();

    boolean isValid();

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    float getFloat(long columnKey);

    double getDouble(long columnKey);

    String getString(long columnKey);

    Date getDate(long columnKey);

    long getLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    void setNull(long columnKey);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setFloat(long columnKey, float value);

    void setDouble(long columnKey, double value);

    void setString(long columnKey, String value);

    void setDate(long columnKey, Date value);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);
}
