// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, DECIMAL128, OBJECT_ID, UUID, MIXED, OBJECT, LIST, LINKING_OBJECTS,
    INTEGER_LIST, BOOLEAN_LIST, STRING_LIST, BINARY_LIST, DATE_LIST, FLOAT_LIST, DOUBLE_LIST, DECIMAL128_LIST, OBJECT_ID_LIST, UUID_LIST, MIXED_LIST
}
