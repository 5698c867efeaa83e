// Stand-in for Realm's model base class (Realm's native core can't load on the JVM). An object is
// managed while the in-memory store (see Realm) holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final boolean isManaged() {
        return Realm.STORE.isManaged(this);
    }

    /**
     * Always true, even after deleteFromRealm, where Realm reports false for a deleted object.
     */
    public final boolean isValid() {
        return true;
    }

    public final void deleteFromRealm() {
        if (!Realm.STORE.remove(this)) {
            throw new IllegalStateException("This object is not managed by Realm.");
        }
        Realm.notifyChanges();
    }

    public static boolean isManaged(RealmModel object) {
        return Realm.STORE.isManaged(object);
    }

    public static boolean isValid(RealmModel object) {
        return object != null;
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!Realm.STORE.remove(object)) {
            throw new IllegalStateException("This object is not managed by Realm.");
        }
        Realm.notifyChanges();
    }

    public static boolean isFrozen(RealmModel object) {
        return false;
    }
}
