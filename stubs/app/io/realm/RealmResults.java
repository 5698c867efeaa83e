// Stand-in for Realm's query results (Realm's native core can't load on the JVM): the managed
// objects that matched, with Realm's Rx view of them, which emits again, as Realm does, after
// each write that touches the results' model classes (on the subscriber's looper thread).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RealmResults<E> extends AbstractList<E> {
    /** The results that an asFlowable subscriber is watching. */
    private static final List<Watch> WATCHES = new CopyOnWriteArrayList<>();

    private final Realm realm;
    /**
     * Unlike Realm's results, which keep themselves up to date on a looper thread, this list is a
     * copy taken at construction that changes only when an asFlowable watch refreshes it or
     * deleteAllFromRealm clears it.
     */
    private final List<E> rows;
    private final RealmQuery<?> query;

    RealmResults(Realm realm, List<E> rows, RealmQuery<?> query) {
        this.realm = realm;
        this.rows = new CopyOnWriteArrayList<>(rows);
        this.query = query;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Always true, even where Realm would report results from an async query as not yet loaded.
     */
    public boolean isLoaded() {
        return true;
    }


    /**
     * Always true, whereas Realm returns false once its Realm has been closed.
     */
    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    /**
     * There is no write-transaction check, and watchers are notified at once. Realm, by contrast,
     * throws outside a write transaction and notifies listeners only when the write is committed.
     */
    public boolean deleteAllFromRealm() {
        boolean any = false;
        for (E row : new ArrayList<>(rows)) {
            any |= Realm.STORE.remove(row);
        }
        rows.clear();
        Realm.notifyChanges();
        return any;
    }

    public E first() {
        return rows.get(0);
    }

    public E last() {
        return rows.get(rows.size() - 1);
    }


    /**
     * Emits these results, as they are once subscribed, then again after each write to their
     * classes, until the subscriber cancels; it never completes. Like Realm, on a looper thread the
     * subscription is made later on that thread's looper (not during subscribe()), and the changes
     * come on that thread.
     */
    public Flowable<RealmResults<E>> asFlowable() {
        Looper looper = Looper.myLooper();
        Flowable<RealmResults<E>> results = Flowable.create(emitter -> {
            Watch watch = new Watch(this, emitter, Looper.myLooper());
            WATCHES.add(watch);
            emitter.setCancellable(() -> WATCHES.remove(watch));
            refresh();
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
        return looper == null ? results : results.subscribeOn(AndroidSchedulers.from(looper));
    }

    /** The query again, as Realm's live results are after a write. */
    @SuppressWarnings("unchecked")
    private void refresh() {
        List<E> fresh = (List<E>) query.matching();
        rows.clear();
        rows.addAll(fresh);
    }

    /** A write committed: the results over the changed classes emit again. */
    static void changed(Set<Class<?>> classes) {
        for (Watch watch : WATCHES) {
            if (watch.watches(classes)) {
                watch.deliver();
            }
        }
    }

    /** A new process has no subscribers. */
    static void clearWatches() {
        WATCHES.clear();
    }

    private static final class Watch {
        final RealmResults<Object> results;
        final FlowableEmitter<Object> emitter;
        final Handler handler;
        final Set<Class<?>> classes = new HashSet<>();

        @SuppressWarnings("unchecked")
        Watch(RealmResults<?> results, FlowableEmitter<?> emitter, Looper looper) {
            this.results = (RealmResults<Object>) results;
            this.emitter = (FlowableEmitter<Object>) emitter;
            this.handler = looper == null ? null : new Handler(looper);
            reachable(results.query.modelClass(), classes);
        }

        boolean watches(Set<Class<?>> changed) {
            for (Class<?> c : changed) {
                if (classes.contains(c)) {
                    return true;
                }
            }
            return false;
        }

        void deliver() {
            Runnable emit = () -> {
                if (emitter.isCancelled()) {
                    return;
                }
                results.refresh();
                emitter.onNext(results);
            };
            if (handler == null) {
                emit.run();
            } else {
                handler.post(emit);
            }
        }

        /** The model class and the model classes its objects link to, as Realm follows links. */
        private static void reachable(Class<?> clazz, Set<Class<?>> out) {
            if (clazz == null || !out.add(clazz)) {
                return;
            }
            for (Field field : Realm.Store.fields(clazz)) {
                Class<?> type = field.getType();
                if (RealmModel.class.isAssignableFrom(type)) {
                    reachable(type, out);
                } else if (RealmList.class.isAssignableFrom(type) && field.getGenericType() instanceof ParameterizedType) {
                    Type element = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    if (element instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) element)) {
                        reachable((Class<?>) element, out);
                    }
                }
            }
        }
    }
}
