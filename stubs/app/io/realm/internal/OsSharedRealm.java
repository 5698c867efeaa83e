// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain, values kept in maps.
package io.realm.internal;

public class OsSharedRealm {
    /**
     * Always true here, whereas Realm reports a transaction only between beginning and committing
     * or cancelling a write.
     */
    public boolean isInTransaction() {
        return true;
    }

    public Long getVersionID() {
        return 0L;
    }

    public boolean isFrozen() {
        return false;
    }
}
