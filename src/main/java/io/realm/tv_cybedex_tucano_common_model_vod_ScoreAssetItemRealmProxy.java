/*
 * Maps ScoreAssetItem onto a Realm table row with three columns: assetId as the primary key, a
 * nullable float score and a required float average. A proxy binds to its row through the
 * thread-local object context, which callers set just before construction and clear right after.
 * ScoreAssetItemColumnInfo supplies the column keys that every getter and setter reads. Static
 * helpers bring data in from JSON objects, JSON streams and unmanaged instances; depending on the
 * path they create rows, update the row that has the same assetId, or reject a duplicate key.
 * createDetachedCopy copies a row back into a plain object, and equals and hashCode identify a
 * proxy by realm path, table and object key rather than by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import tv.cybedex.tucano.common.model.vod.ScoreAssetItem;

@SuppressWarnings("all")
public class tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy extends ScoreAssetItem
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface {

    /**
     * Holds the column keys for the three persisted properties; the accessors and the static copy
     * and insert helpers all address cells through these keys rather than by property name.
     */
    public static final class ScoreAssetItemColumnInfo extends ColumnInfo {
        long assetIdColKey;
        long scoreColKey;
        long averageColKey;

        /**
         * Resolves each key by name from the ScoreAssetItem schema. The count passed to super
         * matches the three addColumnDetails calls, so adding a property means changing both.
         */
        public ScoreAssetItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScoreAssetItem");
            this.assetIdColKey = addColumnDetails("assetId", "assetId", objectSchemaInfo);
            this.scoreColKey = addColumnDetails("score", "score", objectSchemaInfo);
            this.averageColKey = addColumnDetails("average", "average", objectSchemaInfo);
        }

        /**
         * Builds a copy from an existing ColumnInfo; the base constructor handles the mutable
         * flag, then copy(src, this) transfers the three keys.
         */
        public ScoreAssetItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ScoreAssetItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ScoreAssetItemColumnInfo, so passing column info of another
         * class fails with a ClassCastException instead of copying wrong keys.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScoreAssetItemColumnInfo src = (ScoreAssetItemColumnInfo) rawSrc;
            final ScoreAssetItemColumnInfo dst = (ScoreAssetItemColumnInfo) rawDst;
            dst.assetIdColKey = src.assetIdColKey;
            dst.scoreColKey = src.scoreColKey;
            dst.averageColKey = src.averageColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out the same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ScoreAssetItem";
    }

    private ScoreAssetItemColumnInfo columnInfo;
    private ProxyState<ScoreAssetItem> proxyState;

    /**
     * proxyState must already exist when this body runs, which means realm$injectObjectContext has
     * to fill it from the thread's object context first; newProxyInstance and the update paths set
     * that context before calling this constructor.
     */
    public tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: returns at once if proxyState is already set. Otherwise it copies realm, row,
     * default-value policy and excluded fields from the thread-local context, so the context must
     * be set by the caller beforehand or the fields come from whatever that context holds.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ScoreAssetItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ScoreAssetItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Validates the owning Realm before reading, so the long comes straight from the row's assetId
     * cell rather than from a Java field.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$assetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.assetIdColKey);
    }

    /**
     * Never writes anything. During construction it returns in both branches, whether or not
     * defaults are accepted. Once construction is finished it checks the realm and then always
     * throws. The key is therefore fixed only when the row is created, by createRowWithPrimaryKey
     * or OsObjectBuilder.
     */
    @Override
    public void realmSet$assetId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at this point
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        }
        // This is a primary key and it has already been set
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'assetId' cannot be changed after object was created.");
    }

    /**
     * A null cell maps to a null Float. For example, a row whose score was never set returns null,
     * and a row holding 4.5 returns 4.5f boxed.
     */
    @SuppressWarnings("cast")
    @Override
    public Float realmGet$score() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.scoreColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.scoreColKey);
    }

    /**
     * During construction the write goes through the Table with the default flag set to true. If
     * defaults are not accepted it is skipped entirely. After construction it validates the realm
     * and writes the row directly, with null clearing the cell.
     */
    @Override
    public void realmSet$score(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.scoreColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoreColKey);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.scoreColKey, value);
        }
    }

    /**
     * average is non-nullable, so the float is returned without a null check.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$average() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.averageColKey);
    }

    /**
     * Same construction rules as realmSet$score, but there is no null branch because the parameter
     * is a primitive float.
     */
    @Override
    public void realmSet$average(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.averageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.averageColKey, value);
    }

    /**
     * The three addPersistedProperty calls line up with the runtime checks elsewhere: assetId is
     * the required primary key, score is nullable, and average is required. That is why null is
     * rejected for average but accepted for score.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScoreAssetItem", false, 3, 0);
        builder.addPersistedProperty("", "assetId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "score", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "average", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    /**
     * Returns the expected {@link OsObjectSchemaInfo}. This value is a singleton instance and can be used when
     * comparing against the {@link OsObjectSchemaInfo} reported by OS.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema that is actually open; the returned keys are only valid for tables of
     * that schema.
     */
    public static ScoreAssetItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScoreAssetItemColumnInfo(schemaInfo);
    }

    /**
     * @return simple class name used in Java code.
     */
    public static String getSimpleClassName() {
        return "ScoreAssetItem";
    }

    /**
     * With update true, it looks for an existing row whose assetId equals the JSON value and wraps
     * it. Otherwise it creates a row with that key. It then sets only the fields present in the
     * JSON, so keys that are absent leave existing values untouched. For example,
     * {"assetId":5,"score":null} with update true and row 5 present clears score and keeps
     * average. A missing assetId key throws, and "average": null throws.
     */
    @SuppressWarnings("cast")
    public static ScoreAssetItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ScoreAssetItem obj = null;
        if (update) {
            Table table = realm.getTable(ScoreAssetItem.class);
            ScoreAssetItemColumnInfo columnInfo = (ScoreAssetItemColumnInfo) realm.getSchema().getColumnInfo(ScoreAssetItem.class);
            long pkColumnKey = columnInfo.assetIdColKey;
            long colKey = Table.NO_MATCH;
            if (!json.isNull("assetId")) {
                // The lookup is skipped for a null assetId, so colKey stays NO_MATCH and the code
                // falls through to object creation.
                colKey = table.findFirstLong(pkColumnKey, json.getLong("assetId"));
            }
            if (colKey != Table.NO_MATCH) {
                // The context is set only for the proxy constructor and cleared in finally, so a
                // failed construction does not leave this row in the thread's context for the next
                // proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(ScoreAssetItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only the key's presence is checked here; a present key with a null value still
            // reaches createObjectInternal with a null key.
            if (json.has("assetId")) {
                if (json.isNull("assetId")) {
                    obj = (io.realm.tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy) realm.createObjectInternal(ScoreAssetItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy) realm.createObjectInternal(ScoreAssetItem.class, json.getLong("assetId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'assetId'.");
            }
        }
        // obj is a managed proxy at this point, so these setters write straight into the row
        // rather than into Java fields.
        if (json.has("score")) {
            if (json.isNull("score")) {
                ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) obj).realmSet$score(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) obj).realmSet$score((float)json.getDouble("score"));
            }
        }
        // Unlike score, a JSON null for average is rejected, because the column is required.
        if (json.has("average")) {
            if (json.isNull("average")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'average' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) obj).realmSet$average((float)json.getDouble("average"));
            }
        }
        return obj;
    }

    /**
     * Reads all fields into a plain, unmanaged ScoreAssetItem and touches the realm only in the
     * last step. An exception thrown midway therefore leaves the realm unchanged. Names it does
     * not recognise are skipped along with their values.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static ScoreAssetItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ScoreAssetItem obj = new ScoreAssetItem();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A non-null assetId marks the key as seen; the check after endObject depends on this
            // flag.
            if (name.equals("assetId")) {
                if (reader.peek() != JsonToken.NULL) {
                    jsonHasPrimaryKey = true;
                    ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) obj).realmSet$assetId((long) reader.nextLong());
                } else {
                    // The null token is consumed before throwing, which keeps the reader
                    // positioned consistently for any caller that catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'assetId' to null.");
                }
            } else if (name.equals("score")) {
                // JSON numbers are read as double and narrowed to float, so 0.1 is stored as the
                // nearest float rather than the exact double.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) obj).realmSet$score((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) obj).realmSet$score(null);
                }
            } else if (name.equals("average")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) obj).realmSet$average((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'average' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object is read, so a stream with no assetId, for
        // example {"score":1}, fails here and not when the first field is read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'assetId'.");
        }
        // copyToRealmOrUpdate either updates the row with the same assetId or creates a new one,
        // so repeated streams with one key do not produce duplicates.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * A live proxy from another thread is rejected. One already stored in a realm with the same
     * path is returned unchanged. Frozen or unmanaged objects are copied. The cache maps each
     * source object to its managed result, so an object met twice in one call is written only
     * once. When update is true and a row with the same assetId exists, its values are
     * overwritten; otherwise a new row is made.
     */
    public static ScoreAssetItem copyOrUpdate(Realm realm, ScoreAssetItemColumnInfo columnInfo, ScoreAssetItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-path object from another
                // thread still throws rather than being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScoreAssetItem) cachedRealmObject;
        }

        ScoreAssetItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ScoreAssetItem.class);
            long pkColumnKey = columnInfo.assetIdColKey;
            // The key is read from the source object, which may be unmanaged or belong to another
            // realm; for a cross-realm proxy this reads the source row.
            long rowIndex = table.findFirstLong(pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy();
                    // The wrapper is cached before update runs, so any later reference to the same
                    // source object in this call resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is false either when update was not requested or when no row matched, and both
        // cases create a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all three columns into a fresh row through OsObjectBuilder, then wraps it with
     * newProxyInstance. The flags given by the caller are passed to the builder and decide how it
     * treats the write. The result is cached under the source object.
     */
    public static ScoreAssetItem copy(Realm realm, ScoreAssetItemColumnInfo columnInfo, ScoreAssetItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScoreAssetItem) cachedRealmObject;
        }

        Table table = realm.getTable(ScoreAssetItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.assetIdColKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) newObject).realmGet$assetId());
        // The boxed score is passed as is, so a null score produces a null cell in the new row.
        builder.addFloat(columnInfo.scoreColKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) newObject).realmGet$score());
        builder.addFloat(columnInfo.averageColKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) newObject).realmGet$average());

        tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Puts the row into the thread-local context only for the time the constructor runs, because
     * the constructor reads its realm and row from there through realm$injectObjectContext.
     */
    public static tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ScoreAssetItem.class), false, Collections.<String> emptyList());
        io.realm.tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy obj = new io.realm.tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A proxy already in this realm path returns its own object key and writes nothing. Otherwise
     * it looks up assetId and throws through throwDuplicatePrimaryKeyException if a row has it, so
     * insert never overwrites. It writes the columns through native table calls without building a
     * proxy.
     */
    public static long insert(Realm realm, ScoreAssetItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ScoreAssetItem.class);
        long tableNativePtr = table.getNativePtr();
        ScoreAssetItemColumnInfo columnInfo = (ScoreAssetItemColumnInfo) realm.getSchema().getColumnInfo(ScoreAssetItem.class);
        long pkColumnKey = columnInfo.assetIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before the fields are written, so other objects in the same insert
        // that refer to this one can find its row.
        cache.put(object, rowIndex);
        Float realmGet$score = ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$score();
        // A null score is simply not written, leaving the new row's score cell as it was created.
        if (realmGet$score != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.scoreColKey, rowIndex, realmGet$score, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageColKey, rowIndex, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$average(), false);
        return rowIndex;
    }

    /**
     * Same per-object rules as the single insert, but table, pointer and column keys are looked up
     * once for the whole iterator. Objects already in the cache are skipped, so an instance that
     * appears twice is inserted once instead of raising a duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ScoreAssetItem.class);
        long tableNativePtr = table.getNativePtr();
        ScoreAssetItemColumnInfo columnInfo = (ScoreAssetItemColumnInfo) realm.getSchema().getColumnInfo(ScoreAssetItem.class);
        long pkColumnKey = columnInfo.assetIdColKey;
        ScoreAssetItem object = null;
        while (objects.hasNext()) {
            object = (ScoreAssetItem) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Float realmGet$score = ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$score();
            if (realmGet$score != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.scoreColKey, rowIndex, realmGet$score, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.averageColKey, rowIndex, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$average(), false);
        }
    }

    /**
     * Unlike insert, a matching assetId reuses that row and all columns are overwritten. For
     * example, if row 7 holds score 3.5 and the object has score null, the cell becomes null,
     * because the else branch clears it explicitly.
     */
    public static long insertOrUpdate(Realm realm, ScoreAssetItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ScoreAssetItem.class);
        long tableNativePtr = table.getNativePtr();
        ScoreAssetItemColumnInfo columnInfo = (ScoreAssetItemColumnInfo) realm.getSchema().getColumnInfo(ScoreAssetItem.class);
        long pkColumnKey = columnInfo.assetIdColKey;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
        }
        cache.put(object, rowIndex);
        Float realmGet$score = ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$score();
        if (realmGet$score != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.scoreColKey, rowIndex, realmGet$score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.averageColKey, rowIndex, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$average(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cache hits and same-realm proxies are skipped, while every
     * other object creates or overwrites the row for its assetId.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ScoreAssetItem.class);
        long tableNativePtr = table.getNativePtr();
        ScoreAssetItemColumnInfo columnInfo = (ScoreAssetItemColumnInfo) realm.getSchema().getColumnInfo(ScoreAssetItem.class);
        long pkColumnKey = columnInfo.assetIdColKey;
        ScoreAssetItem object = null;
        while (objects.hasNext()) {
            object = (ScoreAssetItem) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$assetId());
            }
            cache.put(object, rowIndex);
            Float realmGet$score = ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$score();
            if (realmGet$score != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.scoreColKey, rowIndex, realmGet$score, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scoreColKey, rowIndex, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.averageColKey, rowIndex, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) object).realmGet$average(), false);
        }
    }

    /**
     * Returns null past maxDepth or for null input. With maxDepth 0, depth 0 is copied and depth 1
     * returns null. A cached copy is reused as is when met at the same or greater depth. When it
     * is met at a smaller depth, its minDepth is lowered and the fields are filled again.
     */
    public static ScoreAssetItem createDetachedCopy(ScoreAssetItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScoreAssetItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScoreAssetItem();
            // The new copy is cached before its fields are filled, so a reference back to this
            // object during the copy resolves to the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ScoreAssetItem)cachedObject.object;
            } else {
                unmanagedObject = (ScoreAssetItem)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface)unmanagedObject;
        tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface realmSource = (tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) realmObject;
        // The copy's fields are set through the interface setters of the plain object; score keeps
        // null if the row's cell is null.
        unmanagedCopy.realmSet$assetId(realmSource.realmGet$assetId());
        unmanagedCopy.realmSet$score(realmSource.realmGet$score());
        unmanagedCopy.realmSet$average(realmSource.realmGet$average());
        return unmanagedObject;
    }

    /**
     * Writes every column of newObject into the row that already has its assetId and returns the
     * existing proxy. Since the row was found by that key, writing the key column sets the same
     * value again.
     */
    public static ScoreAssetItem update(Realm realm, ScoreAssetItemColumnInfo columnInfo, ScoreAssetItem realmObject, ScoreAssetItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ScoreAssetItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.assetIdColKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) newObject).realmGet$assetId());
        builder.addFloat(columnInfo.scoreColKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) newObject).realmGet$score());
        builder.addFloat(columnInfo.averageColKey, ((tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface) newObject).realmGet$average());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints the live row values, for example "ScoreAssetItem =
     * proxy[{assetId:5},{score:null},{average:2.5}]"; an invalid object prints only "Invalid
     * object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScoreAssetItem = proxy[");
        stringBuilder.append("{assetId:");
        stringBuilder.append(realmGet$assetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score() != null ? realmGet$score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{average:");
        stringBuilder.append(realmGet$average());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity rests on realm path, table name and object key, not on field values, so two proxies
     * of one row give the same hash even after the row changes. The long key is folded as key ^
     * (key >>> 32) before the usual 31-multiplier mix.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share realm path, frozen state,
     * realm version, table name and object key. A frozen and a live proxy of the same row are
     * therefore not equal, nor are proxies seen at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy aScoreAssetItem = (tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy)o;

        BaseRealm otherRealm = aScoreAssetItem.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aScoreAssetItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aScoreAssetItem.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
