// Stand-in for Realm's proxy state (Realm's native core can't load on the JVM); plain, never created by the in-memory store.
package io.realm;

public final class ProxyState<E> {
}
