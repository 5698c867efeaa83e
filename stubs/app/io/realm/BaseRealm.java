// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain base of
// Realm holding the proxy construction context; the in-memory Realm does not use it.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId = Thread.currentThread().getId();
    public OsSharedRealm sharedRealm = new OsSharedRealm();
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * Does nothing here, where Realm throws when the instance is closed or is used from another
     * thread.
     */
    public void checkIfValid() {
    }

    public boolean isFrozen() {
        return false;
    }

    /**
     * Returns this object's identity hash as text, where Realm returns the absolute path of the
     * Realm file.
     */
    public String getPath() {
        return String.valueOf(System.identityHashCode(this));
    }

    <E extends RealmModel> E get(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("The in-memory Realm makes no proxies.");
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() { return realm; }
        public Row getRow() { return row; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public List<String> getExcludeFields() { return excludeFields; }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
