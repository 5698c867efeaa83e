// Stand-in for Realm's model marker (Realm's native core can't load on the JVM).
package io.realm;

public interface RealmModel {
}
