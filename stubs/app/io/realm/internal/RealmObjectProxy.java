// Stand-in for Realm's generated-proxy contract (Realm's native core can't load on the JVM).
// The in-memory store never makes proxies, so no model object is ever one.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
