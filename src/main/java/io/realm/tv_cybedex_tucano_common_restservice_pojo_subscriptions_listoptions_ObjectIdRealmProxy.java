/*
 * Maps the ObjectId model, which holds three integer lists named packages, channel and channelFTA,
 * onto a Realm table and back. Each proxy instance is bound to one stored row through proxyState
 * and columnInfo. Both are filled by realm$injectObjectContext from the thread's object context,
 * which newProxyInstance sets just before construction and clears after. The getters wrap each
 * column's native list in a cached RealmList, and the setters rewrite that native list in place.
 * The static methods create rows from a JSONObject, a JsonReader or unmanaged objects (copy,
 * insert, insertOrUpdate), and createDetachedCopy turns a managed row back into an unmanaged
 * ObjectId.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ObjectId;

/**
 * Subclass of ObjectId whose accessors read and write the bound row instead of plain fields. The
 * static helpers below cast both proxies and plain ObjectId instances to the proxy interface, so
 * one realmGet$/realmSet$ call path serves managed and unmanaged objects alike.
 */
public class tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy extends ObjectId
    implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface {

    /**
     * Stores the native column key of each of the three list columns, looked up by property name
     * in the "ObjectId" table schema; every getter, setter and insert method addresses columns
     * through these keys rather than positions.
     */
    public static final class ObjectIdColumnInfo extends ColumnInfo {
        long packagesColKey;
        long channelColKey;
        long channelFTAColKey;

        public ObjectIdColumnInfo(OsSchemaInfo schemaInfo) {
            // Three is the number of columns this info tracks, matching the three addColumnDetails
            // calls below and the property count given to the schema builder.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjectId");
            // The Java field name and the stored column name are the same, so each property name
            // is passed twice; the returned key is what getValueList and new OsList use later.
            this.packagesColKey = addColumnDetails("packages", "packages", objectSchemaInfo);
            this.channelColKey = addColumnDetails("channel", "channel", objectSchemaInfo);
            this.channelFTAColKey = addColumnDetails("channelFTA", "channelFTA", objectSchemaInfo);
        }

        /**
         * Builds a copy of another info; mutable is forwarded to ColumnInfo, and copy(src, this)
         * then fills the three keys, so src must be an ObjectIdColumnInfo or the cast inside copy
         * throws ClassCastException.
         */
        public ObjectIdColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ObjectIdColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjectIdColumnInfo src = (ObjectIdColumnInfo) rawSrc;
            final ObjectIdColumnInfo dst = (ObjectIdColumnInfo) rawDst;
            dst.packagesColKey = src.packagesColKey;
            dst.channelColKey = src.channelColKey;
            dst.channelFTAColKey = src.channelFTAColKey;
        }
    }

    /**
     * Passed as the alias argument in every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Set once in realm$injectObjectContext; holds the keys every accessor uses to reach its
     * column.
     */
    private ObjectIdColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row; null until realm$injectObjectContext runs, and its
     * non-null value is what makes later calls of that method return at once.
     */
    private ProxyState<ObjectId> proxyState;
    /**
     * Lazily built wrapper over the packages column, returned unchanged by every later
     * realmGet$packages call; the setter does not reset it and instead writes straight to the
     * row's column.
     */
    private RealmList<Integer> packagesRealmList;
    private RealmList<Integer> channelRealmList;
    private RealmList<Integer> channelFTARealmList;

    public tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext when this runs, or this line
        // throws NullPointerException; once construction is marked finished, the setters no longer
        // check acceptDefaultValue or the excluded fields.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState is already set, so the context is read at most once per
        // instance.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context must have been filled beforehand (newProxyInstance does this
        // with objectContext.set); it supplies the realm, row, column info, the default-value flag
        // and the excluded field names.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ObjectIdColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ObjectId>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$packages() {
        // checkIfValid runs before any native access, so a Realm that can no longer be used fails
        // here rather than inside the row lookup.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (packagesRealmList != null) {
            return packagesRealmList;
        } else {
            // INTEGER_LIST selects the list kind the row returns; the wrapper is built only on the
            // first call and then cached, so repeated calls share one RealmList.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.packagesColKey, RealmFieldType.INTEGER_LIST);
            packagesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return packagesRealmList;
        }
    }

    @Override
    public void realmSet$packages(RealmList<Integer> value) {
        // While the object is still under construction, writes are dropped when default values are
        // refused or this field is in the excluded names; newProxyInstance passes false, so any
        // assignment made during construction leaves the stored list untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("packages")) {
                return;
            }

        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.packagesColKey, RealmFieldType.INTEGER_LIST);
        // The stored list is emptied first, so the setter replaces rather than appends: a null
        // value leaves an empty list, and [1, null, 3] is stored as exactly those three entries.
        osList.removeAll();
        if (value == null) {
            return;
        }

        for (Integer value$ : value) {
            // Null elements are kept as null entries; the others are widened from Integer to long
            // by addLong.
            if (value$ == null) {
                osList.addNull();
            } else {
                osList.addLong(value$);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$channel() {
        // Same lazy, cached lookup as realmGet$packages, using channelColKey.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (channelRealmList != null) {
            return channelRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelColKey, RealmFieldType.INTEGER_LIST);
            channelRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return channelRealmList;
        }
    }

    @Override
    public void realmSet$channel(RealmList<Integer> value) {
        // Same rules as realmSet$packages: skipped during construction when defaults are refused
        // or "channel" is excluded, otherwise the stored list is cleared and refilled in order.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channel")) {
                return;
            }

        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }

        for (Integer value$ : value) {
            if (value$ == null) {
                osList.addNull();
            } else {
                osList.addLong(value$);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$channelFTA() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (channelFTARealmList != null) {
            return channelFTARealmList;
        } else {
            // Built once and cached in channelFTARealmList like the other two getters.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelFTAColKey, RealmFieldType.INTEGER_LIST);
            channelFTARealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return channelFTARealmList;
        }
    }

    @Override
    public void realmSet$channelFTA(RealmList<Integer> value) {
        // Same construction checks as the other setters, keyed on the name "channelFTA", followed
        // by clear-then-refill of the stored list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channelFTA")) {
                return;
            }

        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelFTAColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }

        for (Integer value$ : value) {
            if (value$ == null) {
                osList.addNull();
            } else {
                osList.addLong(value$);
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose Realm is closed reports "Invalid object" instead of
        // reaching native lists that can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown only by size; for example two packages and two empty lists print
        // ObjectId =
        // proxy[{packages:RealmList<Integer>[2]},{channel:RealmList<Integer>[0]},{channelFTA:RealmList<Integer>[0]}].
        StringBuilder stringBuilder = new StringBuilder("ObjectId = proxy[");
        stringBuilder.append("{packages:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$packages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channel:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$channel().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelFTA:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$channelFTA().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from where the row lives (Realm file path, table name, object key), not
        // from list contents, so two proxies for the same row hash alike, consistent with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // 17 is the seed and 31 the multiplier per part; a null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR of its high and low halves; for example
        // key 5 contributes 5, since 5 >>> 32 is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal, so an unmanaged ObjectId
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy aObjectId = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aObjectId.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with null treated as equal only to null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live Realm, or two different snapshot versions, make the objects unequal
        // even when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjectId.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match; list contents are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aObjectId.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected table "ObjectId"; the 3 matches the three list properties added
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ObjectId", false, 3, 0);
        // Each list property is declared with false as its last argument, matching the null
        // entries that the setters and inserts store with addNull.
        builder.addPersistedValueListProperty(NO_ALIAS, "packages", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "channel", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "channelFTA", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built once during class initialization; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolves column keys against the given schema; each call returns a new info object.
     */
    public static ObjectIdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjectIdColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ObjectId";
    }

    public static final class ClassNameHelper {
        /**
         * Table name as a constant, equal to what getSimpleClassName returns.
         */
        public static final String INTERNAL_CLASS_NAME = "ObjectId";
    }

    @SuppressWarnings("cast")
    public static ObjectId createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields present in the JSON are excluded from default values, so createObjectInternal
        // does not store the object's initial lists for them; the JSON lists are applied
        // afterwards. Absent fields keep whatever the new object sets by default.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("packages")) {
            excludeFields.add("packages");
        }
        if (json.has("channel")) {
            excludeFields.add("channel");
        }
        if (json.has("channelFTA")) {
            excludeFields.add("channelFTA");
        }
        // true asks createObjectInternal to accept default values for the fields not excluded
        // above.
        ObjectId obj = realm.createObjectInternal(ObjectId.class, true, excludeFields);

        final tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface objProxy = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) obj;
        // The lists come from the new managed row, so ProxyUtils fills them in place; update is
        // only passed on to it.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$packages(), json, "packages", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$channel(), json, "channel", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$channelFTA(), json, "channelFTA", update);
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ObjectId createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged ObjectId is filled from the stream first and copied into the Realm in one
        // step at the end, so a parse failure leaves no partly written row.
        final ObjectId obj = new ObjectId();
        final tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface objProxy = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("packages")) {
                objProxy.realmSet$packages(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("channel")) {
                objProxy.realmSet$channel(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("channelFTA")) {
                objProxy.realmSet$channelFTA(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                // Unknown keys are skipped together with their whole value, so extra JSON fields
                // do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    public static ObjectId copyOrUpdate(Realm realm, ObjectIdColumnInfo columnInfo, ObjectId object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already belonging to a Realm at the same path is returned as is, and one
        // from another thread is rejected; frozen objects skip these checks and go through the
        // cache or a fresh copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a cross-thread object fails even when
                // it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                                               " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation, so a source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ObjectId) cachedRealmObject;
        } else {
            // copy always creates a new row; update is passed along but not read there, as this
            // table has no primary key property to match on.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static ObjectId copy(Realm realm, ObjectIdColumnInfo columnInfo, ObjectId newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be called without copyOrUpdate, so the cache is checked again
        // before creating anything.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ObjectId) cachedRealmObject;
        }

        Table table = realm.getTable(ObjectId.class);
        // The builder collects all three lists, using flags, and writes them with the new row in
        // the single createNewObject call below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addIntegerList(columnInfo.packagesColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) newObject).realmGet$packages());
        builder.addIntegerList(columnInfo.channelColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) newObject).realmGet$channel());
        builder.addIntegerList(columnInfo.channelFTAColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) newObject).realmGet$channelFTA());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds a fresh proxy to the new row; caching it under newObject lets
        // later references to the same source reuse this copy.
        tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, ObjectId object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in this Realm's file is not written again; the key of its
        // existing row is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ObjectId.class);
        table.getNativePtr();
        // Column keys come from the Realm's schema, since insert receives no columnInfo argument.
        ObjectIdColumnInfo columnInfo = (ObjectIdColumnInfo) realm.getSchema().getColumnInfo(ObjectId.class);
        // The row is created empty and recorded in the cache before its lists are filled.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // Lists go straight into native OsLists without building a proxy; a null list leaves the
        // column empty, and null items become null entries.
        RealmList<Integer> packagesList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$packages();
        if (packagesList != null) {
            OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
            for (Integer packagesItem : packagesList) {
                if (packagesItem == null) {
                    packagesOsList.addNull();
                } else {
                    packagesOsList.addLong(packagesItem);
                }
            }
        }


        RealmList<Integer> channelList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channel();
        if (channelList != null) {
            OsList channelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelColKey);
            for (Integer channelItem : channelList) {
                if (channelItem == null) {
                    channelOsList.addNull();
                } else {
                    channelOsList.addLong(channelItem);
                }
            }
        }


        RealmList<Integer> channelFTAList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channelFTA();
        if (channelFTAList != null) {
            OsList channelFTAOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelFTAColKey);
            for (Integer channelFTAItem : channelFTAList) {
                if (channelFTAItem == null) {
                    channelFTAOsList.addNull();
                } else {
                    channelFTAOsList.addLong(channelFTAItem);
                }
            }
        }

        // The new row's key; the same value is also stored in cache for this object.
        return rowIndex;
    }

    /**
     * Table and column info are resolved once for the whole batch instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObjectId.class);
        table.getNativePtr();
        ObjectIdColumnInfo columnInfo = (ObjectIdColumnInfo) realm.getSchema().getColumnInfo(ObjectId.class);
        ObjectId object = null;
        while (objects.hasNext()) {
            object = (ObjectId) objects.next();
            // Objects already in cache are skipped, so an object repeated in the iterator or
            // written earlier is stored only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // A live proxy already in this file only has its existing key recorded; no
                        // new row is created for it.
                        continue;
                    }
                }
                // Each remaining object gets a new row, filled list by list the same way as in the
                // single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                RealmList<Integer> packagesList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$packages();
                if (packagesList != null) {
                    OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
                    for (Integer packagesItem : packagesList) {
                        if (packagesItem == null) {
                            packagesOsList.addNull();
                        } else {
                            packagesOsList.addLong(packagesItem);
                        }
                    }
                }


                RealmList<Integer> channelList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channel();
                if (channelList != null) {
                    OsList channelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelColKey);
                    for (Integer channelItem : channelList) {
                        if (channelItem == null) {
                            channelOsList.addNull();
                        } else {
                            channelOsList.addLong(channelItem);
                        }
                    }
                }


                RealmList<Integer> channelFTAList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channelFTA();
                if (channelFTAList != null) {
                    OsList channelFTAOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelFTAColKey);
                    for (Integer channelFTAItem : channelFTAList) {
                        if (channelFTAItem == null) {
                            channelFTAOsList.addNull();
                        } else {
                            channelFTAOsList.addLong(channelFTAItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Works like insert but clears each native list with removeAll before filling it; a new row is
     * still created for every object not already in this Realm, since no key is matched.
     */
    public static long insertOrUpdate(Realm realm, ObjectId object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ObjectId.class);
        table.getNativePtr();
        ObjectIdColumnInfo columnInfo = (ObjectIdColumnInfo) realm.getSchema().getColumnInfo(ObjectId.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // The list is opened and cleared before the null check, so a null list in the object still
        // leaves the column empty.
        OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
        packagesOsList.removeAll();
        RealmList<Integer> packagesList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$packages();
        if (packagesList != null) {
            for (Integer packagesItem : packagesList) {
                if (packagesItem == null) {
                    packagesOsList.addNull();
                } else {
                    packagesOsList.addLong(packagesItem);
                }
            }
        }


        OsList channelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelColKey);
        channelOsList.removeAll();
        RealmList<Integer> channelList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channel();
        if (channelList != null) {
            for (Integer channelItem : channelList) {
                if (channelItem == null) {
                    channelOsList.addNull();
                } else {
                    channelOsList.addLong(channelItem);
                }
            }
        }


        OsList channelFTAOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelFTAColKey);
        channelFTAOsList.removeAll();
        RealmList<Integer> channelFTAList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channelFTA();
        if (channelFTAList != null) {
            for (Integer channelFTAItem : channelFTAList) {
                if (channelFTAItem == null) {
                    channelFTAOsList.addNull();
                } else {
                    channelFTAOsList.addLong(channelFTAItem);
                }
            }
        }

        // Returns the key of the newly created row, also recorded in cache.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: per object, the same cache check, reuse of an existing row in
     * this file, or a new row with cleared and refilled lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObjectId.class);
        table.getNativePtr();
        ObjectIdColumnInfo columnInfo = (ObjectIdColumnInfo) realm.getSchema().getColumnInfo(ObjectId.class);
        ObjectId object = null;
        while (objects.hasNext()) {
            object = (ObjectId) objects.next();
            // Already handled objects, found in cache, are skipped, so duplicates in the iterator
            // produce one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                // Clear-then-fill per column as in the single-object insertOrUpdate.
                OsList packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.packagesColKey);
                packagesOsList.removeAll();
                RealmList<Integer> packagesList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$packages();
                if (packagesList != null) {
                    for (Integer packagesItem : packagesList) {
                        if (packagesItem == null) {
                            packagesOsList.addNull();
                        } else {
                            packagesOsList.addLong(packagesItem);
                        }
                    }
                }


                OsList channelOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelColKey);
                channelOsList.removeAll();
                RealmList<Integer> channelList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channel();
                if (channelList != null) {
                    for (Integer channelItem : channelList) {
                        if (channelItem == null) {
                            channelOsList.addNull();
                        } else {
                            channelOsList.addLong(channelItem);
                        }
                    }
                }


                OsList channelFTAOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.channelFTAColKey);
                channelFTAOsList.removeAll();
                RealmList<Integer> channelFTAList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) object).realmGet$channelFTA();
                if (channelFTAList != null) {
                    for (Integer channelFTAItem : channelFTAList) {
                        if (channelFTAItem == null) {
                            channelFTAOsList.addNull();
                        } else {
                            channelFTAOsList.addLong(channelFTAItem);
                        }
                    }
                }

            }
        }
    }

    public static tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Publishes realm, row, column info, acceptDefaultValue false and no excluded fields on
        // the thread's context for realm$injectObjectContext to read; with false, setters called
        // during construction do nothing, so the row's stored lists are kept.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ObjectId.class), false, Collections.<String> emptyList());
        tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy();
        // Clears the context right after construction so a later object created on this thread
        // does not pick up this row.
        objectContext.clear();
        return obj;
    }

    public static ObjectId createDetachedCopy(ObjectId realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth; for example with maxDepth 0, a call at depth 0 copies and
        // one at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps managed objects to their unmanaged copies together with the shallowest
        // depth at which each was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObjectId unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ObjectId();
            // Put it in the cache and fill it before returning.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (ObjectId) cachedObject.object;
        } else {
            unmanagedObject = (ObjectId) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        RealmList<Integer> managedpackagesList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) realmObject).realmGet$packages();
        // Each list is copied element by element into a new unmanaged RealmList, so the result
        // does not depend on the Realm staying open; the new list is set on the copy first and
        // then filled with addAll.
        RealmList<Integer> unmanagedpackagesList = new RealmList<Integer>();
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) unmanagedObject).realmSet$packages(unmanagedpackagesList);
        unmanagedpackagesList.addAll(managedpackagesList);
        RealmList<Integer> managedchannelList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) realmObject).realmGet$channel();
        RealmList<Integer> unmanagedchannelList = new RealmList<Integer>();
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) unmanagedObject).realmSet$channel(unmanagedchannelList);
        unmanagedchannelList.addAll(managedchannelList);
        RealmList<Integer> managedchannelFTAList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) realmObject).realmGet$channelFTA();
        RealmList<Integer> unmanagedchannelFTAList = new RealmList<Integer>();
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface) unmanagedObject).realmSet$channelFTA(unmanagedchannelFTAList);
        unmanagedchannelFTAList.addAll(managedchannelFTAList);
        // The same unmanaged instance that was placed in the cache, now with all three lists
        // filled.
        return unmanagedObject;
    }
}
