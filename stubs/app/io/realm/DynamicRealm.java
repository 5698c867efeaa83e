// Stand-in for Realm's DynamicRealm, handed to migrations (Realm's native core can't load on the JVM).
// The in-memory store never migrates: schemas live only as long as the process.
package io.realm;

/**
 * Empty, where Realm's DynamicRealm gives migrations access to the schema and the objects.
 */
public class DynamicRealm {
}
