// Stand-in for Realm (io.realm): Realm's core is native and loads only on a device, so this keeps the
// app's cache in memory, per process. It does what the app's cache calls: configuration,
// transactions (run at once, on the calling thread), copy/insert or update by @PrimaryKey with the
// nested objects kept in their own tables, queries, results, and delete. Managed objects are the
// stored instances; copyFromRealm hands out detached deep copies.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Realm extends BaseRealm {

    static final Store STORE = new Store();
    private static RealmConfiguration defaultConfiguration;
    /**
     * One instance serves every thread and caller, where Realm hands each thread its own
     * reference-counted instance; close does nothing here, and isClosed is always false.
     */
    private static final Realm INSTANCE = new Realm();

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Empties the in-memory tables and result watches on every call and sets no default
     * configuration, where Realm.init loads the native library, keeps the stored data and sets a
     * default configuration.
     */
    public static synchronized void init(Context context) {
        // nothing to load: the store lives in memory; a process starts with it empty and no result subscribers
        synchronized (STORE) {
            STORE.tables.clear();
            STORE.changed.clear();
        }
        RealmResults.clearWatches();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        return INSTANCE;
    }

    public void close() {
    }

    public boolean isClosed() {
        return false;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            STORE.transactions++;
            try {
                // A throw from the transaction leaves its writes in place, where Realm cancels the
                // transaction and rolls them back; writes also need no open transaction here,
                // where Realm throws IllegalStateException.
                transaction.execute(this);
            } finally {
                STORE.transactions--;
            }
        }
        notifyChanges();
    }

    /** Runs the transaction at once; callers of the async form never wait on its result. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * Counts nested calls, where Realm throws when a transaction is already open.
     */
    public void beginTransaction() {
        synchronized (STORE) {
            STORE.transactions++;
        }
    }

    public void commitTransaction() {
        synchronized (STORE) {
            // A commit with no transaction open is ignored here, where Realm throws
            // IllegalStateException.
            if (STORE.transactions > 0) {
                STORE.transactions--;
            }
        }
        notifyChanges();
    }

    /** Once no transaction is open, the results over the classes written since emit again. */
    static void notifyChanges() {
        // Listeners run at once on the writing thread, where Realm delivers changes later on each
        // listener's looper thread.
        java.util.Set<Class<?>> changed;
        synchronized (STORE) {
            if (STORE.transactions > 0 || STORE.changed.isEmpty()) {
                return;
            }
            changed = new java.util.HashSet<>(STORE.changed);
            STORE.changed.clear();
        }
        RealmResults.changed(changed);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        E managed;
        synchronized (STORE) {
            // Updates a stored object that has the same primary key, where Realm's copyToRealm and
            // insert throw on a duplicate key, so all four write methods act alike here.
            managed = STORE.put(object, new IdentityHashMap<>());
        }
        notifyChanges();
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        synchronized (STORE) {
            IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) {
                managed.add(STORE.put(object, done));
            }
        }
        notifyChanges();
        return managed;
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealm(object);
        }
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (STORE) {
            // Copies unmanaged objects too, where Realm throws IllegalArgumentException for an
            // object that is not a valid managed one.
            return Store.copy(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        synchronized (STORE) {
            IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) {
                copies.add(Store.copy(object, done));
            }
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (STORE) {
            STORE.table(clazz).clear();
            STORE.changed.add(clazz);
        }
        notifyChanges();
    }

    public void deleteAll() {
        synchronized (STORE) {
            STORE.changed.addAll(STORE.tables.keySet());
            STORE.tables.clear();
        }
        notifyChanges();
    }

    public boolean isEmpty() {
        synchronized (STORE) {
            for (List<Object> table : STORE.tables.values()) {
                if (!table.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
    }

    // Plain members that the generated proxies call; the in-memory store above does not use them.
    public io.realm.internal.Table getTable(Class<? extends RealmModel> clazz) {
        return getSchema().getTable(clazz);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("The in-memory Realm makes no proxies; use copyToRealm.");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("The in-memory Realm makes no proxies; use copyToRealm.");
    }

    /** The tables: one list of managed objects per model class, unique by primary key where the class has one. */
    static final class Store {
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        /** The classes written since the last notification, and the transactions open. */
        final java.util.Set<Class<?>> changed = new java.util.HashSet<>();
        int transactions;

        synchronized List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        synchronized List<Object> snapshot(Class<?> clazz) {
            return new ArrayList<>(table(clazz));
        }

        synchronized boolean isManaged(Object object) {
            if (object == null) {
                return false;
            }
            for (Object stored : table(object.getClass())) {
                if (stored == object) {
                    return true;
                }
            }
            return false;
        }

        synchronized boolean remove(Object object) {
            List<Object> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    changed.add(object.getClass());
                    return true;
                }
            }
            return false;
        }

        /** Stores a copy of the object (or updates the one with the same primary key) and returns the stored one. */
        @SuppressWarnings("unchecked")
        synchronized <E> E put(E object, IdentityHashMap<Object, Object> done) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            Object already = done.get(object);
            if (already != null) {
                return (E) already;
            }
            changed.add(object.getClass());
            if (isManaged(object)) {
                done.put(object, object);
                // a managed object is its own row; its children may still be unmanaged
                for (Field field : fields(object.getClass())) {
                    set(field, object, storeValue(get(field, object), done));
                }
                return object;
            }
            List<Object> table = table(object.getClass());
            Field key = primaryKey(object.getClass());
            Object target = null;
            if (key != null) {
                Object keyValue = get(key, object);
                for (Object stored : table) {
                    if (equalValues(get(key, stored), keyValue)) {
                        target = stored;
                        break;
                    }
                }
            }
            if (target == null) {
                target = newInstance(object.getClass());
                table.add(target);
            }
            done.put(object, target);
            for (Field field : fields(object.getClass())) {
                set(field, target, storeValue(get(field, object), done));
            }
            return (E) target;
        }

        private Object storeValue(Object value, IdentityHashMap<Object, Object> done) {
            if (value instanceof RealmModel) {
                return put(value, done);
            }
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? put(element, done) : element);
                }
                return list;
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        static <E> E copy(E object, IdentityHashMap<Object, Object> done) {
            if (object == null) {
                return null;
            }
            Object already = done.get(object);
            if (already != null) {
                return (E) already;
            }
            Object copy = newInstance(object.getClass());
            done.put(object, copy);
            for (Field field : fields(object.getClass())) {
                set(field, copy, copyValue(get(field, object), done));
            }
            return (E) copy;
        }

        private static Object copyValue(Object value, IdentityHashMap<Object, Object> done) {
            if (value instanceof RealmModel) {
                return copy(value, done);
            }
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? copy(element, done) : element);
                }
                return list;
            }
            return value;
        }

        static boolean equalValues(Object a, Object b) {
            if (a instanceof Number && b instanceof Number) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return a == null ? b == null : a.equals(b);
        }

        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void set(Field field, Object object, Object value) {
            try {
                if (Modifier.isFinal(field.getModifiers())) {
                    return;
                }
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static Object newInstance(Class<?> clazz) {
            try {
                java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Realm model " + clazz.getName() + " needs a no-argument constructor", e);
            }
        }
    }
}
