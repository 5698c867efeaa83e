// Stand-in for Realm's query builder (Realm's native core can't load on the JVM): filters the
// in-memory table of a model class by field value, as the app's cache asks.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private Object value(Object object, String fieldName) {
        Object current = object;
        // A path that passes through a list field fails here, since a list has no such field,
        // where Realm matches when any element of the list matches.
        for (String name : fieldName.split("\\.")) {
            if (current == null) {
                return null;
            }
            Field field = Realm.Store.field(current.getClass(), name);
            current = Realm.Store.get(field, current);
        }
        return current;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(o -> Realm.Store.equalValues(value(o, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        return add(o -> !Realm.Store.equalValues(value(o, fieldName), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqualTo(fieldName, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqualTo(fieldName, (Object) value);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(o -> value(o, fieldName) != null && compare(value(o, fieldName), value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(o -> value(o, fieldName) != null && compare(value(o, fieldName), value) < 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(o -> value(o, fieldName) != null && compare(value(o, fieldName), value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(o -> value(o, fieldName) != null && compare(value(o, fieldName), value) <= 0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> comparator = (a, b) -> compare(value(a, fieldName), value(b, fieldName));
        order = sortOrder == Sort.ASCENDING ? comparator : comparator.reversed();
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matching(), this);
    }

    Class<E> modelClass() {
        return clazz;
    }

    /** The stored objects that match, in the query's order. */
    @SuppressWarnings("unchecked")
    List<E> matching() {
        List<E> rows = new ArrayList<>();
        for (Object row : Realm.STORE.snapshot(clazz)) {
            boolean match = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                rows.add((E) row);
            }
        }
        if (order != null) {
            rows.sort((Comparator<? super E>) (Comparator<?>) order);
        }
        return rows;
    }

    public RealmResults<E> findAllAsync() {
        // Gives results that are already filled, on the calling thread, where Realm returns
        // results that are not yet loaded and fills them in later.
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
