// Stand-in for Realm's proxy state (Realm's native core can't load on the JVM): plain holder of a
// proxy's Realm, row and construction flags; never created by the in-memory store.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private final E model;
    private BaseRealm realm;
    private Row row;
    private boolean underConstruction = true;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    public ProxyState() {
        this(null);
    }

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() { return realm; }
    public void setRealm$realm(BaseRealm realm) { this.realm = realm; }
    public Row getRow$realm() { return row; }
    public void setRow$realm(Row row) { this.row = row; }
    public boolean getAcceptDefaultValue$realm() { return acceptDefaultValue; }
    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) { this.acceptDefaultValue = acceptDefaultValue; }
    public List<String> getExcludeFields$realm() { return excludeFields; }
    public void setExcludeFields$realm(List<String> excludeFields) { this.excludeFields = excludeFields; }
    public boolean isUnderConstruction() { return underConstruction; }
    public void setConstructionFinished() { underConstruction = false; excludeFields = null; }

    /**
     * Rejects only a proxy that belongs to another Realm, where Realm's version also throws for an
     * object that is unmanaged or invalid; such an object passes here.
     */
    public void checkValidObject(RealmModel object) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != realm) {
            throw new IllegalArgumentException("Cannot add an object from another Realm.");
        }
    }
}
