/*
 * Maps the OttConfiguration model onto a Realm table with five nullable columns: two booleans
 * (startOver, networkRestricted) and three integers (timeshift, catchup, npvr). A managed instance
 * reads and writes its row through the realmGet$/realmSet$ accessors. Those accessors use the
 * column keys in OttConfigurationColumnInfo and the realm and row held in ProxyState. The static
 * methods move data in and out of the database: JSON import, bulk insert into the native table,
 * copying an unmanaged object into a new row, and copying a managed object back out as a detached
 * plain object. newProxyInstance loads a per-thread object context before constructing a proxy and
 * clears it afterwards, and realm$injectObjectContext reads that context. Equality and hashing
 * follow the row's database identity, not its field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration;

/**
 * Subclass of the model that swaps plain field access for row access. Every getter and setter of a
 * managed instance goes through proxyState and columnInfo, and both stay null until
 * realm$injectObjectContext has run.
 */
public class tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy extends OttConfiguration
    implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface {

    /**
     * Holds the column key of each of the five OttConfiguration columns for one schema, so the
     * accessors can address cells by key instead of looking columns up by name on every call.
     */
    @SuppressWarnings("all")
    public static final class OttConfigurationColumnInfo extends ColumnInfo {

        /**
         * Column key of startOver. The four fields below follow the same pattern, one per
         * persisted property, and are filled either by a schema lookup or by copy().
         */
        long startOverColKey;
        long timeshiftColKey;
        long catchupColKey;
        long networkRestrictedColKey;
        long npvrColKey;

        /**
         * Copy constructor. The superclass records the mutability flag, then copy() moves the five
         * keys across from info, which must itself be an OttConfigurationColumnInfo or the casts
         * in copy() fail.
         */
        public OttConfigurationColumnInfo(ColumnInfo info, boolean mutable) {
            super(info, mutable);
            copy(info, this);
        }

        /**
         * Returns a new instance with the same keys and the requested mutability, leaving this one
         * unchanged.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new OttConfigurationColumnInfo(this, mutable);
        }

        /**
         * Resolves keys from a live schema. super(5) sizes storage for five columns, then each
         * addColumnDetails call looks the property up in the OttConfiguration object schema and
         * stores the returned key. The stored schema is therefore expected to carry exactly these
         * property names.
         */
        public OttConfigurationColumnInfo(OsSchemaInfo existingSchemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = existingSchemaInfo.getObjectSchemaInfo("OttConfiguration");
            // The two name arguments are identical because each property's public and internal
            // names coincide here.
            this.startOverColKey = addColumnDetails("startOver", "startOver", objectSchemaInfo);
            this.timeshiftColKey = addColumnDetails("timeshift", "timeshift", objectSchemaInfo);
            this.catchupColKey = addColumnDetails("catchup", "catchup", objectSchemaInfo);
            this.networkRestrictedColKey = addColumnDetails("networkRestricted", "networkRestricted", objectSchemaInfo);
            this.npvrColKey = addColumnDetails("npvr", "npvr", objectSchemaInfo);
        }

        /**
         * Field-by-field transfer used by the copy constructor. A new column needs its key field
         * added here, in the schema constructor and in createExpectedObjectSchemaInfo, or copies
         * would not carry that key.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OttConfigurationColumnInfo src = (OttConfigurationColumnInfo) rawSrc;
            final OttConfigurationColumnInfo dst = (OttConfigurationColumnInfo) rawDst;
            dst.startOverColKey = src.startOverColKey;
            dst.timeshiftColKey = src.timeshiftColKey;
            dst.catchupColKey = src.catchupColKey;
            dst.networkRestrictedColKey = src.networkRestrictedColKey;
            dst.npvrColKey = src.npvrColKey;
        }
    }

    /**
     * Passed as the alias argument to each schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo. It describes the table layout this class expects, including the
     * five columns the column-info constructor later looks up.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm that holds this proxy's row. Only realm$injectObjectContext sets
     * it, and every accessor reads it.
     */
    private OttConfigurationColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm, its row, the default-value policy and the excluded fields. It
     * stays null until realm$injectObjectContext runs, which is also how that method detects a
     * second call.
     */
    private ProxyState<OttConfiguration> proxyState;

    /**
     * Expects proxyState to be set already from the thread's object context through
     * realm$injectObjectContext, as newProxyInstance arranges. Marking construction finished moves
     * the setters from their construction branch to normal row writes.
     */
    public tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and flags from the per-thread context that
     * newProxyInstance filled.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return turns any later call into a no-op, so an existing binding is never
        // replaced by whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OttConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OttConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for a null cell rather than false, so callers can tell an unset flag from an
     * explicit false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$startOver() {
        // Validates the realm before the row is touched, so reading through a closed or invalid
        // realm fails here rather than inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startOverColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.startOverColKey);
    }

    /**
     * Takes one of two paths. While the proxy is still under construction, a write is either
     * dropped or stored through the table as a default value. Afterwards the realm is validated
     * and the write goes straight to the row. Null is always stored as a cell null, never as
     * false.
     */
    @Override
    public void realmSet$startOver(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so assignments made while an existing row
            // is being wrapped are dropped and cannot overwrite the values already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The trailing true on the table writes in this branch marks them as default values
            // rather than ordinary changes.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startOverColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.startOverColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validation only happens on the post-construction path; the construction branch above
        // writes without it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startOverColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.startOverColKey, value);
    }

    /**
     * The cell holds a long, which is narrowed to int here. Values written through
     * realmSet$timeshift fit because that setter stores value.intValue(). Example: a stored 90
     * comes back as Integer 90, and a null cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$timeshift() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timeshiftColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeshiftColKey);
    }

    /**
     * Same two-path scheme as realmSet$startOver. The Integer is unboxed with intValue() and
     * widened into a long cell by setLong.
     */
    @Override
    public void realmSet$timeshift(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeshiftColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.timeshiftColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeshiftColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.timeshiftColKey, value.intValue());
    }

    /**
     * Same null handling and int narrowing as realmGet$timeshift, applied to the catchup column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$catchup() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.catchupColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.catchupColKey);
    }

    /**
     * Same construction-time and normal branches as realmSet$timeshift, writing to catchupColKey.
     */
    @Override
    public void realmSet$catchup(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.catchupColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.catchupColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.catchupColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.catchupColKey, value.intValue());
    }

    /**
     * Mirrors realmGet$startOver for the networkRestricted column; null and false stay distinct.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$networkRestricted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.networkRestrictedColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.networkRestrictedColKey);
    }

    /**
     * Mirrors realmSet$startOver for networkRestricted, including dropping writes while under
     * construction when default values are not accepted.
     */
    @Override
    public void realmSet$networkRestricted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.networkRestrictedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.networkRestrictedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.networkRestrictedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.networkRestrictedColKey, value);
    }

    /**
     * Same pattern as the other integer getters; the long cell is narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$npvr() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.npvrColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.npvrColKey);
    }

    /**
     * Same two-path write as the other integer setters, targeting npvrColKey.
     */
    @Override
    public void realmSet$npvr(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.npvrColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.npvrColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.npvrColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.npvrColKey, value.intValue());
    }

    /**
     * Exposes the binding so the static helpers here can check which realm, if any, manages an
     * object, as insert and copyOrUpdate do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares a non-embedded class named OttConfiguration with room for five persisted properties
     * and no computed ones. Each property passes false for primary key, indexed and required, so
     * every column accepts null and the table has no primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OttConfiguration", false, 5, 0);
        builder.addPersistedProperty(NO_ALIAS, "startOver", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "timeshift", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "catchup", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "networkRestricted", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "npvr", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves keys against the given schema. The result is what accessors later receive through
     * the object context and what the static copy and insert methods cast back to
     * OttConfigurationColumnInfo.
     */
    public static OttConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OttConfigurationColumnInfo(schemaInfo);
    }

    /**
     * Public class name, the same string as the internal table class name in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "OttConfiguration";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OttConfiguration";
    }

    /**
     * Creates a fresh managed row first, then applies only the keys present in json. A key holding
     * JSON null stores null, and a missing key leaves the value the new row was created with.
     * Example: {"timeshift": 30, "npvr": null} sets timeshift to 30 and npvr to null and leaves
     * the other three untouched. Creating the object needs an open write transaction.
     */
    public static OttConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclude list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        // The row exists before any JSON is read, so a JSONException thrown by a later getBoolean
        // or getInt leaves this row in place within the current transaction.
        OttConfiguration obj = realm.createObjectInternal(OttConfiguration.class, true, excludeFields);
        // has() and isNull() together separate three cases: key absent (skip), explicit null
        // (store null) and a value (store it, converted by getBoolean or getInt).
        if (json.has("startOver")) {
            if (json.isNull("startOver")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$startOver(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$startOver((boolean) json.getBoolean("startOver"));
            }
        }
        if (json.has("timeshift")) {
            if (json.isNull("timeshift")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$timeshift(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$timeshift((int) json.getInt("timeshift"));
            }
        }
        if (json.has("catchup")) {
            if (json.isNull("catchup")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$catchup(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$catchup((int) json.getInt("catchup"));
            }
        }
        if (json.has("networkRestricted")) {
            if (json.isNull("networkRestricted")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$networkRestricted(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$networkRestricted((boolean) json.getBoolean("networkRestricted"));
            }
        }
        if (json.has("npvr")) {
            if (json.isNull("npvr")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$npvr(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$npvr((int) json.getInt("npvr"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged OttConfiguration, then copies it into the realm in
     * a single step, so the database is only touched after the whole object has been read. The
     * reader must be positioned at the start of an object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OttConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Plain unmanaged instance used only as a holder for the parsed values.
        final OttConfiguration obj = new OttConfiguration();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("startOver")) {
                // A null token must still be consumed with skipValue. Otherwise the reader would
                // stay on it and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$startOver(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$startOver((boolean) reader.nextBoolean());
                }
            } else if (name.equals("timeshift")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$timeshift(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$timeshift((int) reader.nextInt());
                }
            } else if (name.equals("catchup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$catchup(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$catchup((int) reader.nextInt());
                }
            } else if (name.equals("networkRestricted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$networkRestricted(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$networkRestricted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("npvr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$npvr(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) obj).realmSet$npvr((int) reader.nextInt());
                }
            } else {
                // Skips the value of any unrecognised name, whole nested objects or arrays
                // included, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever the
        // caller reads next.
        reader.endObject();
        // Returns the managed copy made by copyToRealm; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one object straight into the native table and returns its object key. An object that
     * this same realm file already manages, and that is not frozen, is not copied; its existing
     * key is returned instead. Null fields are not written, so those cells keep the new row's
     * initial contents.
     */
    public static long insert(Realm realm, OttConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Realms are compared by file path. An object from another file, or a frozen one,
            // falls through and is copied as a new row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OttConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        OttConfigurationColumnInfo columnInfo = (OttConfigurationColumnInfo) realm.getSchema().getColumnInfo(OttConfiguration.class);
        // Creates an empty row and gets its key; the fields below are then written into it one at
        // a time by column key.
        long objKey = OsObject.createRow(table);
        // Records object to key in cache, the same map the iterator overloads check to skip
        // objects already handled.
        cache.put(object, objKey);
        Boolean realmGet$startOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$startOver();
        // The Boolean is unboxed for nativeSetBoolean, and the Integer fields below are unboxed
        // and widened for nativeSetLong. The final false marks each write as not a default value.
        if (realmGet$startOver != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.startOverColKey, objKey, realmGet$startOver, false);
        }
        Integer realmGet$timeshift = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$timeshift();
        if (realmGet$timeshift != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeshiftColKey, objKey, realmGet$timeshift, false);
        }
        Integer realmGet$catchup = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$catchup();
        if (realmGet$catchup != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.catchupColKey, objKey, realmGet$catchup, false);
        }
        Boolean realmGet$networkRestricted = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$networkRestricted();
        if (realmGet$networkRestricted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.networkRestrictedColKey, objKey, realmGet$networkRestricted, false);
        }
        Integer realmGet$npvr = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$npvr();
        if (realmGet$npvr != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.npvrColKey, objKey, realmGet$npvr, false);
        }
        return objKey;
    }

    /**
     * Same as insert except that every field is written, with nativeSetNull for nulls, so the row
     * records the object's nulls explicitly. The table has no primary key and no existing row is
     * looked up, so each object not already managed here gets a new row.
     */
    public static long insertOrUpdate(Realm realm, OttConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OttConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        OttConfigurationColumnInfo columnInfo = (OttConfigurationColumnInfo) realm.getSchema().getColumnInfo(OttConfiguration.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Boolean realmGet$startOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$startOver();
        // The column key is read once into a local and used in both branches.
        long startOverColKey = columnInfo.startOverColKey;
        if (realmGet$startOver != null) {
            Table.nativeSetBoolean(tableNativePtr, startOverColKey, objKey, realmGet$startOver, false);
        } else {
            Table.nativeSetNull(tableNativePtr, startOverColKey, objKey, false);
        }
        Integer realmGet$timeshift = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$timeshift();
        long timeshiftColKey = columnInfo.timeshiftColKey;
        if (realmGet$timeshift != null) {
            Table.nativeSetLong(tableNativePtr, timeshiftColKey, objKey, realmGet$timeshift, false);
        } else {
            Table.nativeSetNull(tableNativePtr, timeshiftColKey, objKey, false);
        }
        Integer realmGet$catchup = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$catchup();
        long catchupColKey = columnInfo.catchupColKey;
        if (realmGet$catchup != null) {
            Table.nativeSetLong(tableNativePtr, catchupColKey, objKey, realmGet$catchup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, catchupColKey, objKey, false);
        }
        Boolean realmGet$networkRestricted = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$networkRestricted();
        long networkRestrictedColKey = columnInfo.networkRestrictedColKey;
        if (realmGet$networkRestricted != null) {
            Table.nativeSetBoolean(tableNativePtr, networkRestrictedColKey, objKey, realmGet$networkRestricted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, networkRestrictedColKey, objKey, false);
        }
        Integer realmGet$npvr = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$npvr();
        long npvrColKey = columnInfo.npvrColKey;
        if (realmGet$npvr != null) {
            Table.nativeSetLong(tableNativePtr, npvrColKey, objKey, realmGet$npvr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, npvrColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert that shares one table pointer and one column-info lookup across the
     * whole iterator. Objects already in cache are skipped, so an instance that appears twice
     * yields one row. Example: iterator [a, b, a] with a and b unmanaged creates two rows and
     * leaves cache as {a→k1, b→k2}.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OttConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        OttConfigurationColumnInfo columnInfo = (OttConfigurationColumnInfo) realm.getSchema().getColumnInfo(OttConfiguration.class);
        OttConfiguration object = null;
        while (objects.hasNext()) {
            object = (OttConfiguration) objects.next();
            // Checked before the managed test, so an object handled earlier in this or a previous
            // call is neither looked at again nor written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm file are entered into cache with their
            // existing key instead of being copied. Frozen objects go on to createRow.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Boolean realmGet$startOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$startOver();
            if (realmGet$startOver != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.startOverColKey, objKey, realmGet$startOver, false);
            }
            Integer realmGet$timeshift = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$timeshift();
            if (realmGet$timeshift != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timeshiftColKey, objKey, realmGet$timeshift, false);
            }
            Integer realmGet$catchup = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$catchup();
            if (realmGet$catchup != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.catchupColKey, objKey, realmGet$catchup, false);
            }
            Boolean realmGet$networkRestricted = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$networkRestricted();
            if (realmGet$networkRestricted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.networkRestrictedColKey, objKey, realmGet$networkRestricted, false);
            }
            Integer realmGet$npvr = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$npvr();
            if (realmGet$npvr != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.npvrColKey, objKey, realmGet$npvr, false);
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate. It follows the same skip and cache rules as the bulk insert,
     * but null fields are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OttConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        OttConfigurationColumnInfo columnInfo = (OttConfigurationColumnInfo) realm.getSchema().getColumnInfo(OttConfiguration.class);
        OttConfiguration object = null;
        while (objects.hasNext()) {
            object = (OttConfiguration) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Boolean realmGet$startOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$startOver();
            long startOverColKey = columnInfo.startOverColKey;
            if (realmGet$startOver != null) {
                Table.nativeSetBoolean(tableNativePtr, startOverColKey, objKey, realmGet$startOver, false);
            } else {
                Table.nativeSetNull(tableNativePtr, startOverColKey, objKey, false);
            }
            Integer realmGet$timeshift = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$timeshift();
            long timeshiftColKey = columnInfo.timeshiftColKey;
            if (realmGet$timeshift != null) {
                Table.nativeSetLong(tableNativePtr, timeshiftColKey, objKey, realmGet$timeshift, false);
            } else {
                Table.nativeSetNull(tableNativePtr, timeshiftColKey, objKey, false);
            }
            Integer realmGet$catchup = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$catchup();
            long catchupColKey = columnInfo.catchupColKey;
            if (realmGet$catchup != null) {
                Table.nativeSetLong(tableNativePtr, catchupColKey, objKey, realmGet$catchup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, catchupColKey, objKey, false);
            }
            Boolean realmGet$networkRestricted = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$networkRestricted();
            long networkRestrictedColKey = columnInfo.networkRestrictedColKey;
            if (realmGet$networkRestricted != null) {
                Table.nativeSetBoolean(tableNativePtr, networkRestrictedColKey, objKey, realmGet$networkRestricted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, networkRestrictedColKey, objKey, false);
            }
            Integer realmGet$npvr = ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) object).realmGet$npvr();
            long npvrColKey = columnInfo.npvrColKey;
            if (realmGet$npvr != null) {
                Table.nativeSetLong(tableNativePtr, npvrColKey, objKey, realmGet$npvr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, npvrColKey, objKey, false);
            }
        }
    }

    /**
     * Wraps an existing row in a proxy. The per-thread context is loaded with the realm, row,
     * column info, acceptDefaultValue false and no excluded fields just before construction,
     * because realm$injectObjectContext reads it from there.
     */
    public static tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OttConfiguration.class), false, Collections.<String> emptyList());
        tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy();
        // Cleared straight after construction so that no later proxy construction on this thread
        // picks up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed OttConfiguration for object. That is the same instance if this realm file
     * already manages it, an earlier copy from cache, or a new copy made by copy. A managed object
     * from a realm instance on another thread is rejected with IllegalArgumentException before
     * anything is written.
     */
    public static OttConfiguration copyOrUpdate(Realm realm, OttConfigurationColumnInfo columnInfo, OttConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread's instance is rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A frozen object skips this whole block and is copied into a new row like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object and holds copies made earlier in the same operation,
        // so shared references map to one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OttConfiguration) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Loads all five values into an OsObjectBuilder, creates the row in one step, wraps it with
     * newProxyInstance and caches it under the source object. Null values from the getters go to
     * the builder unchanged. Example: a source with timeshift 60 and all else null gives a row
     * holding 60 in timeshift and nulls in the rest.
     */
    public static OttConfiguration copy(Realm realm, OttConfigurationColumnInfo columnInfo, OttConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check so that a direct call, not just one through copyOrUpdate, also
        // reuses an earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OttConfiguration) cachedRealmObject;
        }

        Table table = realm.getTable(OttConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.startOverColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) newObject).realmGet$startOver());
        builder.addInteger(columnInfo.timeshiftColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) newObject).realmGet$timeshift());
        builder.addInteger(columnInfo.catchupColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) newObject).realmGet$catchup());
        builder.addBoolean(columnInfo.networkRestrictedColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) newObject).realmGet$networkRestricted());
        builder.addInteger(columnInfo.npvrColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) newObject).realmGet$npvr());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new proxy is bound to the freshly created row through the object context that
        // newProxyInstance sets up.
        tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation, so a later request for the same source in this operation returns
        // this copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Copies a managed object into a new plain OttConfiguration holding the five field values.
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. cache maps each
     * source to its copy and the shallowest depth reached. Example: with minDepth 2, reaching the
     * source at depth 3 returns the copy as is, while depth 1 reuses the copy, recopies its fields
     * and sets minDepth to 1.
     */
    public static OttConfiguration createDetachedCopy(OttConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OttConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OttConfiguration();
            // A new entry records currentDepth as the depth at which this copy was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OttConfiguration)cachedObject.object;
            }
            unmanagedObject = (OttConfiguration) cachedObject.object;
            // Lowering minDepth here lets a later visit at depth 1 or deeper return this copy
            // without recopying.
            cachedObject.minDepth = currentDepth;
        }
        tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface realmSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface) realmObject;
        // The cast of realmObject to RealmObjectProxy assumes the source is managed; reads below
        // go through its row.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$startOver(realmSource.realmGet$startOver());
        unmanagedCopy.realmSet$timeshift(realmSource.realmGet$timeshift());
        unmanagedCopy.realmSet$catchup(realmSource.realmGet$catchup());
        unmanagedCopy.realmSet$networkRestricted(realmSource.realmGet$networkRestricted());
        unmanagedCopy.realmSet$npvr(realmSource.realmGet$npvr());

        return unmanagedObject;
    }

    /**
     * Hashes the realm path, table name and object key, all of which equals also compares, so
     * equal proxies always hash alike. It leaves out the version and frozen state that equals
     * checks as well, which only lets more unequal objects share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves. Example: with
        // objKey 5 the term is 5 ^ 0 = 5, and the result is 31*(31*(31*17 + pathHash) + tableHash)
        // + 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * realm file, with the same frozen state and the same version; field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a managed proxy never equals a plain OttConfiguration
        // even if all five values match.
        if (getClass() != o.getClass()) return false;
        tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy aOttConfiguration = (tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOttConfiguration.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match, so the same row seen through two realm instances at different
        // versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOttConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, once the realm and table are known to be the same.
        if (proxyState.getRow$realm().getObjectKey() != aOttConfiguration.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
