// Stand-in for Realm's list type (Realm's native core can't load on the JVM): a plain list,
// used by the models as a field type and by Gson as a collection target.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    // Plain constructor that the generated proxies call; the list starts as a copy of the stored values.
    @SuppressWarnings("unchecked")
    public RealmList(Class<E> clazz, io.realm.internal.OsList osList, BaseRealm realm) {
        super();
        for (long i = 0; i < osList.size(); i++) {
            add((E) osList.getValue(i));
        }
    }

    /**
     * Always false, even for a list held by a stored object, where Realm's list in a managed
     * object reports true.
     */
    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }
}
