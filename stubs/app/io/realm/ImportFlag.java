// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
