// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean INDEXED = true;
    public static final boolean REQUIRED = true;

    private final String name;
    private final RealmFieldType type;
    private final String linkedClassName;
    private final long columnKey;

    Property(String name, RealmFieldType type, String linkedClassName, long columnKey) {
        this.name = name;
        this.type = type;
        this.linkedClassName = linkedClassName;
        this.columnKey = columnKey;
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public String getLinkedObjectName() {
        return linkedClassName;
    }

    public long getColumnKey() {
        return columnKey;
    }
}
