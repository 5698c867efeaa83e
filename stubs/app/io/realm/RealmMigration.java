// Stand-in for Realm's migration callback (Realm's native core can't load on the JVM).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
