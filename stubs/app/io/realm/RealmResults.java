// Stand-in for Realm's query results (Realm's native core can't load on the JVM): a loaded
// snapshot of the managed objects that matched, with Realm's Rx view of it.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return true;
    }


    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        boolean any = false;
        for (E row : new ArrayList<>(rows)) {
            any |= Realm.STORE.remove(row);
        }
        rows.clear();
        return any;
    }

    public E first() {
        return rows.get(0);
    }

    public E last() {
        return rows.get(rows.size() - 1);
    }


    /** Emits these results once (the in-memory store has no change notifications). */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.just(this);
    }
}
