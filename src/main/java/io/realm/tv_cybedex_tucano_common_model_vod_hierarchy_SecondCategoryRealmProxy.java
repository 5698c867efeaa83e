/*
 * Stores and loads SecondCategory objects in a Realm table whose integer primary key is idCatalog,
 * with a list of SeriesCategory links, a required integer secondaryTypeOrdinal and one optional
 * BasicCategory link. A managed instance reads and writes its row through a ProxyState, using
 * column keys resolved once into SecondCategoryColumnInfo. Static entry points bring outside data
 * in: copyOrUpdate, copy and update return managed proxies, insert and insertOrUpdate return only
 * row keys, two parsers read JSON, and createDetachedCopy turns a managed graph back into plain
 * objects. Nested SeriesCategory and BasicCategory values are handed to their own proxy classes,
 * and a per-call cache shared across that recursion makes each source object be written once and
 * lets cycles end. A proxy can only be built while BaseRealm.objectContext holds its realm, row
 * and column info on the current thread, so every constructor call here sits between
 * objectContext.set and objectContext.clear.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.SecondCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.SeriesCategory;

/**
 * Managed subclass of SecondCategory: each realmGet$/realmSet$ accessor reads or writes the bound
 * row instead of a Java field, and the static methods create or locate rows for this type.
 */
public class tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy extends SecondCategory
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface {

    /**
     * Column keys for the four SecondCategory properties, looked up by name once per schema so
     * that the accessors index columns directly on every call.
     */
    public static final class SecondCategoryColumnInfo extends ColumnInfo {
        long idCatalogColKey;
        long seriesCategoriesColKey;
        long secondaryTypeOrdinalColKey;
        long basicCategoryColKey;

        public SecondCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the number of columns registered below; it must stay in step with the
            // addColumnDetails calls and with the property count passed to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(4);
            // Each addColumnDetails call below resolves one property of the "SecondCategory"
            // object schema, using the same string as both the Java field name and the column
            // name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SecondCategory");
            this.idCatalogColKey = this.addColumnDetails("idCatalog", "idCatalog", objectSchemaInfo);
            this.seriesCategoriesColKey = this.addColumnDetails("seriesCategories", "seriesCategories", objectSchemaInfo);
            this.secondaryTypeOrdinalColKey = this.addColumnDetails("secondaryTypeOrdinal", "secondaryTypeOrdinal", objectSchemaInfo);
            this.basicCategoryColKey = this.addColumnDetails("basicCategory", "basicCategory", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the parent constructor takes the mutable flag,
         * then copy(src, this) moves the four column keys across.
         */
        public SecondCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SecondCategoryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if given ColumnInfo built for another model, so
            // only SecondCategoryColumnInfo instances may be passed here.
            final SecondCategoryColumnInfo src = (SecondCategoryColumnInfo) rawSrc;
            final SecondCategoryColumnInfo dst = (SecondCategoryColumnInfo) rawDst;
            dst.idCatalogColKey = src.idCatalogColKey;
            dst.seriesCategoriesColKey = src.seriesCategoriesColKey;
            dst.secondaryTypeOrdinalColKey = src.secondaryTypeOrdinalColKey;
            dst.basicCategoryColKey = src.basicCategoryColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor relies on it and on proxyState being
     * present.
     */
    private SecondCategoryColumnInfo columnInfo;
    private ProxyState<SecondCategory> proxyState;
    /**
     * Lazily created wrapper around the row's link list, kept so that repeated
     * realmGet$seriesCategories calls return the same RealmList.
     */
    private RealmList<SeriesCategory> seriesCategoriesRealmList;

    public tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy() {
        // proxyState must already exist when this body runs, which means realm$injectObjectContext
        // has read the thread's object context before this point; a proxy built with no context
        // set would have no state to mark as finished.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen once per instance; a second call keeps the state already bound.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread holder that newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject filled with objectContext.set just before calling the
        // constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SecondCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SecondCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag controls whether setter calls made during construction, such as field
        // initializers in SecondCategory, are written to the row; the JSON and copy paths set it
        // false so stored values are not overwritten.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$idCatalog() {
        // Checks the owning Realm before the row is touched, as every accessor in this class does.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast back to int round-trips because every write path in
        // this class stores an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idCatalogColKey);
    }

    public void realmSet$idCatalog(int value) {
        // Construction is the only time this setter is allowed to run without error, and it writes
        // nothing then because the key was fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Throws for any value, even one equal to the stored key, because the key identifies the
        // row.
        throw new RealmException("Primary key field 'idCatalog' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<SeriesCategory> realmGet$seriesCategories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (seriesCategoriesRealmList != null) {
            // The cached list is a live view over the row's link list, so items added through it
            // or by other writers appear in later reads.
            return seriesCategoriesRealmList;
        } else {
            // First access builds the RealmList over the row's OsList and stores it in
            // seriesCategoriesRealmList for reuse.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seriesCategoriesColKey);
            seriesCategoriesRealmList = new RealmList<SeriesCategory>(SeriesCategory.class, osList, proxyState.getRealm$realm());
            return seriesCategoriesRealmList;
        }
    }

    public void realmSet$seriesCategories(RealmList<SeriesCategory> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a default list is applied only when defaults are accepted, which
            // newProxyInstance and the update paths turn off.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the creator listed this field as excluded, which
            // createOrUpdateUsingJsonObject does when the JSON will set it right after creation.
            if (proxyState.getExcludeFields$realm().contains("seriesCategories")) {
                return;
            }
            // An unmanaged list is rebuilt so that it holds only managed objects: null and already
            // managed items are kept as they are, and each unmanaged item is copied in with
            // copyToRealmOrUpdate, which updates the row with the same primary key instead of
            // adding a duplicate.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SeriesCategory> original = value;
                value = new RealmList<SeriesCategory>();
                for (SeriesCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path end in this write to the row's link list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seriesCategoriesColKey);
        int objects;
        // Example: a 3-item value against a 3-item stored list overwrites positions 0, 1 and 2
        // with setRow; a 2-item value against a 3-item list goes to the else branch, clears all 3
        // and appends 2.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            objects  = value.size();
            for (int i = 0; i < objects; i++) {
                SeriesCategory linkedObject = value.get(i);
                // The following cast to RealmObjectProxy needs a managed object, so each element
                // is checked before its object key is read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing comes first so that a null value leaves the list empty, and a new value
            // replaces all old links rather than being appended to them.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects  = value.size();
            for (int i = 0; i < objects; i++) {
                SeriesCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$secondaryTypeOrdinal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.secondaryTypeOrdinalColKey);
    }

    public void realmSet$secondaryTypeOrdinal(int value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused the initializer value is dropped; otherwise it is written
            // at table level by object key with the default flag set to true.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.secondaryTypeOrdinalColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the value is written straight to the bound row.
        proxyState.getRow$realm().setLong(columnInfo.secondaryTypeOrdinalColKey, value);
    }

    @SuppressWarnings("cast")
    public BasicCategory realmGet$basicCategory() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link reads as null instead of a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.basicCategoryColKey)) {
            return null;
        }
        // Looks up the linked BasicCategory by its object key with no excluded fields; unlike the
        // list getter, no result is kept, so each call builds a new accessor.
        return proxyState.getRealm$realm().get(BasicCategory.class, proxyState.getRow$realm().getLink(columnInfo.basicCategoryColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$basicCategory(BasicCategory value) {
        // The realm is cast up front because the construction path below may need
        // copyToRealmOrUpdate.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("basicCategory")) {
                return;
            }
            // An unmanaged BasicCategory is copied in, or merged with the row holding its primary
            // key, before it is linked, since only managed objects have an object key to link to.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.basicCategoryColKey);
            } else {
                proxyState.checkValidObject(value);
                // A construction-time link is set at table level with the default flag true, the
                // same way realmSet$secondaryTypeOrdinal writes its default.
                row.getTable().setLink(columnInfo.basicCategoryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link; any other value must be a managed object of this Realm before its
        // object key is stored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.basicCategoryColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.basicCategoryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder arguments are the public alias, internal class name, a false flag and the
        // counts of persisted (4) and computed (0) properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SecondCategory", false, 4, 0);
        // idCatalog is registered as primary key, not indexed and required; secondaryTypeOrdinal
        // below is required but not a key.
        builder.addPersistedProperty(NO_ALIAS, "idCatalog", RealmFieldType.INTEGER, true, false, true);
        // The two link properties name their target classes, so those classes must be in the same
        // schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "seriesCategories", RealmFieldType.LIST, "SeriesCategory");
        builder.addPersistedProperty(NO_ALIAS, "secondaryTypeOrdinal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "basicCategory", RealmFieldType.OBJECT, "BasicCategory");
        return builder.build();
    }

    /**
     * Returns the shared description built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for the given schema; each opened schema gets its own instance.
     */
    public static SecondCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SecondCategoryColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SecondCategory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SecondCategory";
    }

    /**
     * Creates or updates one SecondCategory from a JSONObject and returns the managed proxy;
     * nested SeriesCategory and BasicCategory objects are created or updated recursively with the
     * same update flag.
     */
    @SuppressWarnings("cast")
    public static SecondCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 matches the two link fields that may be excluded below.
        final List<String> excludeFields = new ArrayList<String>(2);
        SecondCategory obj = null;
        // With update true, an existing row whose idCatalog equals the JSON value is reused rather
        // than creating a new one.
        if (update) {
            Table table = realm.getTable(SecondCategory.class);
            SecondCategoryColumnInfo columnInfo = (SecondCategoryColumnInfo) realm.getSchema().getColumnInfo(SecondCategory.class);
            long pkColumnKey = columnInfo.idCatalogColKey;
            long colKey = Table.NO_MATCH;
            // org.json reports isNull as true both for a missing key and for JSON null, so either
            // case skips the lookup and leaves colKey at NO_MATCH.
            if (!json.isNull("idCatalog")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("idCatalog"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are turned off for this proxy so that field initializers in
                    // SecondCategory cannot overwrite the stored row; the finally block clears the
                    // context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(SecondCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created with the key from
        // the JSON.
        if (obj == null) {
            // Link fields that the JSON supplies are excluded from default initialization because
            // they are set from the JSON just below.
            if (json.has("seriesCategories")) {
                excludeFields.add("seriesCategories");
            }
            if (json.has("basicCategory")) {
                excludeFields.add("basicCategory");
            }
            if (json.has("idCatalog")) {
                if (json.isNull("idCatalog")) {
                    // An explicit JSON null key is passed on as a null primary key; whether that
                    // is accepted is left to createObjectInternal.
                    obj = (tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy) realm.createObjectInternal(SecondCategory.class, null, true, excludeFields);
                } else {
                    obj = (tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy) realm.createObjectInternal(SecondCategory.class, json.getInt("idCatalog"), true, excludeFields);
                }
            } else {
                // A JSON object without idCatalog fails here, before any row or nested object is
                // written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
            }
        }

        final tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface objProxy = (tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) obj;
        if (json.has("seriesCategories")) {
            if (json.isNull("seriesCategories")) {
                // JSON null routes through the setter, which clears the stored list.
                objProxy.realmSet$seriesCategories(null);
            } else {
                // The list is cleared first so the result matches the JSON array exactly; a
                // 2-element array leaves 2 links even if the row had 5 before an update.
                objProxy.realmGet$seriesCategories().clear();
                JSONArray array = json.getJSONArray("seriesCategories");
                for (int i = 0; i < array.length(); i++) {
                    SeriesCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$seriesCategories().add(item);
                }
            }
        }
        if (json.has("secondaryTypeOrdinal")) {
            if (json.isNull("secondaryTypeOrdinal")) {
                // An explicit null is rejected because the column is required; if the key is
                // absent, the stored value or default is kept.
                throw new IllegalArgumentException("Trying to set non-nullable field 'secondaryTypeOrdinal' to null.");
            } else {
                objProxy.realmSet$secondaryTypeOrdinal((int) json.getInt("secondaryTypeOrdinal"));
            }
        }
        if (json.has("basicCategory")) {
            if (json.isNull("basicCategory")) {
                objProxy.realmSet$basicCategory(null);
            } else {
                // The nested object goes through BasicCategory's own JSON parser, which returns
                // the managed object that is then linked here.
                BasicCategory basicCategoryObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("basicCategory"), update);
                objProxy.realmSet$basicCategory(basicCategoryObj);
            }
        }
        // obj is always a managed proxy here, either over the matched row or over the newly
        // created one.
        return obj;
    }

    /**
     * Streaming variant: fills a plain SecondCategory while reading tokens, then copies it into
     * the Realm in a single call at the end.
     */
    @TargetApi(11)
    public static SecondCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final SecondCategory obj = new SecondCategory();
        final tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface objProxy = (tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idCatalog")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader is past this
                    // value when it propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idCatalog' to null.");
                } else {
                    objProxy.realmSet$idCatalog((int) reader.nextInt());
                }
                // Set only after a non-null key has been read; the check after endObject depends
                // on it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("seriesCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriesCategories(null);
                } else {
                    // A fresh unmanaged list is set first, and each parsed nested item is appended
                    // in the order it appears in the array.
                    objProxy.realmSet$seriesCategories(new RealmList<SeriesCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SeriesCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seriesCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("secondaryTypeOrdinal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'secondaryTypeOrdinal' to null.");
                } else {
                    objProxy.realmSet$secondaryTypeOrdinal((int) reader.nextInt());
                }
            } else if (name.equals("basicCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$basicCategory(null);
                } else {
                    BasicCategory basicCategoryObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$basicCategory(basicCategoryObj);
                }
            } else {
                // Unrecognised names have their whole value skipped, so extra JSON keys are
                // ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so nested objects parsed earlier may
        // already exist in the Realm when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
        }
        // copyToRealmOrUpdate merges with any existing row that has the same idCatalog instead of
        // adding a duplicate.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row by filling the thread's object context, running the
     * constructor, and clearing the context again.
     */
    public static tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused and no fields are excluded, so constructing the proxy cannot change
        // the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SecondCategory.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy obj = new tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed SecondCategory for the given object: unchanged if it already lives in this
     * Realm, an updated existing row when update is true and the key matches, otherwise a new
     * copy.
     */
    public static SecondCategory copyOrUpdate(Realm realm, SecondCategoryColumnInfo columnInfo, SecondCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and fall through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live managed object from another thread's Realm instance is refused instead of
                // being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already belongs to this Realm, so it is returned
                // as is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this copy, for instance through a cycle, resolves
        // to the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SecondCategory) cachedRealmObject;
        }

        tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Example: update true with idCatalog 7 already stored gives a proxy over that row, which
        // update then overwrites; if 7 is absent, canUpdate becomes false and a new row is copied.
        if (canUpdate) {
            Table table = realm.getTable(SecondCategory.class);
            long pkColumnKey = columnInfo.idCatalogColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$idCatalog());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy();
                    // The proxy is cached before update runs so that nested objects linking back
                    // to this one resolve to it instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);

        }
    }

    /**
     * Writes a new row from an unmanaged object: scalar fields first, then the row is created and
     * cached, then links are filled.
     */
    public static SecondCategory copy(Realm realm, SecondCategoryColumnInfo columnInfo, SecondCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SecondCategory) cachedRealmObject;
        }

        // The builder collects values and creates the object in one step; flags are passed through
        // from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(SecondCategory.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idCatalogColKey, newObject.realmGet$idCatalog());
        builder.addInteger(columnInfo.secondaryTypeOrdinalColKey, newObject.realmGet$secondaryTypeOrdinal());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Proxy creation and caching must happen before any link is followed; otherwise a child
        // that points back here would copy this object again.
        tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SeriesCategory> seriesCategoriesList = newObject.realmGet$seriesCategories();
        // A null source list leaves the new row's list empty.
        if (seriesCategoriesList != null) {
            RealmList<SeriesCategory> seriesCategoriesRealmList = realmObjectCopy.realmGet$seriesCategories();
            // Cleared before filling so the copy holds only the source's items, in the same order.
            seriesCategoriesRealmList.clear();
            for (int i = 0; i < seriesCategoriesList.size(); i++) {
                SeriesCategory seriesCategoriesItem = seriesCategoriesList.get(i);
                SeriesCategory cachechaseriesCategories = (SeriesCategory) cache.get(seriesCategoriesItem);
                if (cachechaseriesCategories != null) {
                    seriesCategoriesRealmList.add(cachechaseriesCategories);
                } else {
                    // Items not yet in the cache are copied or updated with the same update flag
                    // and cache, so shared items are written once.
                    seriesCategoriesRealmList.add(tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class), seriesCategoriesItem, update, cache, flags));
                }
            }
        }

        BasicCategory basicCategoryObj = newObject.realmGet$basicCategory();
        if (basicCategoryObj == null) {
            // A null basicCategory is written as an unset link.
            realmObjectCopy.realmSet$basicCategory(null);
        } else {
            BasicCategory cachebasicCategory = (BasicCategory) cache.get(basicCategoryObj);
            if (cachebasicCategory != null) {
                realmObjectCopy.realmSet$basicCategory(cachebasicCategory);
            } else {
                // Same cache-then-copy rule as the list items, keeping one managed copy per source
                // object.
                realmObjectCopy.realmSet$basicCategory(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), basicCategoryObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row key without creating proxies; unlike copyOrUpdate it
     * never updates an existing row.
     */
    public static long insert(Realm realm, SecondCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this same Realm file is not inserted again; its
            // existing key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SecondCategory.class);
        long tableNativePtr = table.getNativePtr();
        SecondCategoryColumnInfo columnInfo = (SecondCategoryColumnInfo) realm.getSchema().getColumnInfo(SecondCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$idCatalog();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
        }
        // Example: if idCatalog 7 is absent a new row with key 7 is created; if present,
        // throwDuplicatePrimaryKeyException is called instead of overwriting.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are written so that nested inserts linking back here
        // reuse this row.
        cache.put(object, rowIndex);

        RealmList<SeriesCategory> seriesCategoriesList = object.realmGet$seriesCategories();
        if (seriesCategoriesList != null) {
            // Links are appended to the new row's list, which has just been created and so holds
            // no links before this loop.
            OsList seriesCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesCategoriesColKey);
            for (SeriesCategory seriesCategoriesItem : seriesCategoriesList) {
                Long cacheSeriesCategoriesItemIndex = cache.get(seriesCategoriesItem);
                if (cacheSeriesCategoriesItemIndex == null) {
                    // Uncached items are inserted through SeriesCategory's insert with the shared
                    // cache, which returns their row keys.
                    cacheSeriesCategoriesItemIndex = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insert(realm, seriesCategoriesItem, cache);
                }
                seriesCategoriesOsList.addRow(cacheSeriesCategoriesItemIndex);
            }
        }

        // The final false marks this as a normal write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.secondaryTypeOrdinalColKey, rowIndex, object.realmGet$secondaryTypeOrdinal(), false);

        BasicCategory basicCategoryObj = object.realmGet$basicCategory();
        // A null basicCategory leaves the new row's link unset.
        if (basicCategoryObj != null) {
            Long cachebasicCategory = cache.get(basicCategoryObj);
            if (cachebasicCategory == null) {
                cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, basicCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex, cachebasicCategory, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and key column are resolved once, then each
     * object follows the single-object rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SecondCategory.class);
        long tableNativePtr = table.getNativePtr();
        SecondCategoryColumnInfo columnInfo = (SecondCategoryColumnInfo) realm.getSchema().getColumnInfo(SecondCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // Objects already handled, in this batch or through earlier recursion, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm file are recorded with their existing
                    // key and not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$idCatalog();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$idCatalog());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$idCatalog());
            } else {
                // As in the single insert, an existing key is reported as a duplicate, never
                // updated.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<SeriesCategory> seriesCategoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$seriesCategories();
            if (seriesCategoriesList != null) {
                OsList seriesCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesCategoriesColKey);
                for (SeriesCategory seriesCategoriesItem : seriesCategoriesList) {
                    Long cacheSeriesCategoriesItemIndex = cache.get(seriesCategoriesItem);
                    if (cacheSeriesCategoriesItemIndex == null) {
                        cacheSeriesCategoriesItemIndex = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insert(realm, seriesCategoriesItem, cache);
                    }
                    seriesCategoriesOsList.addRow(cacheSeriesCategoriesItemIndex);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.secondaryTypeOrdinalColKey, rowIndex, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$secondaryTypeOrdinal(), false);

            BasicCategory basicCategoryObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$basicCategory();
            if (basicCategoryObj != null) {
                Long cachebasicCategory = cache.get(basicCategoryObj);
                if (cachebasicCategory == null) {
                    cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, basicCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex, cachebasicCategory, false);
            }
        }
    }

    /**
     * Like insert, but a row with a matching idCatalog is reused and overwritten instead of being
     * reported as a duplicate.
     */
    public static long insertOrUpdate(Realm realm, SecondCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SecondCategory.class);
        long tableNativePtr = table.getNativePtr();
        SecondCategoryColumnInfo columnInfo = (SecondCategoryColumnInfo) realm.getSchema().getColumnInfo(SecondCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$idCatalog();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
        }
        cache.put(object, rowIndex);

        // The list is rewritten by the same rule as realmSet$seriesCategories: equal sizes
        // overwrite in place with setRow, anything else clears and appends, and a null source
        // leaves it empty.
        OsList seriesCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesCategoriesColKey);
        RealmList<SeriesCategory> seriesCategoriesList = object.realmGet$seriesCategories();
        if (seriesCategoriesList != null && seriesCategoriesList.size() == seriesCategoriesOsList.size()) {
            int objects = seriesCategoriesList.size();
            for (int i = 0; i < objects; i++) {
                SeriesCategory seriesCategoriesItem = seriesCategoriesList.get(i);
                Long cacheSeriesCategoriesItemIndex = cache.get(seriesCategoriesItem);
                if (cacheSeriesCategoriesItemIndex == null) {
                    // Nested items also use insertOrUpdate here, so existing SeriesCategory rows
                    // with matching keys are updated as well.
                    cacheSeriesCategoriesItemIndex = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, seriesCategoriesItem, cache);
                }
                seriesCategoriesOsList.setRow(i, cacheSeriesCategoriesItemIndex);
            }
        } else {
            seriesCategoriesOsList.removeAll();
            if (seriesCategoriesList != null) {
                for (SeriesCategory seriesCategoriesItem : seriesCategoriesList) {
                    Long cacheSeriesCategoriesItemIndex = cache.get(seriesCategoriesItem);
                    if (cacheSeriesCategoriesItemIndex == null) {
                        cacheSeriesCategoriesItemIndex = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, seriesCategoriesItem, cache);
                    }
                    seriesCategoriesOsList.addRow(cacheSeriesCategoriesItemIndex);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.secondaryTypeOrdinalColKey, rowIndex, object.realmGet$secondaryTypeOrdinal(), false);

        BasicCategory basicCategoryObj = object.realmGet$basicCategory();
        if (basicCategoryObj != null) {
            Long cachebasicCategory = cache.get(basicCategoryObj);
            if (cachebasicCategory == null) {
                cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, basicCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex, cachebasicCategory, false);
        } else {
            // A null link is cleared explicitly, because on an existing row it may still point to
            // an old BasicCategory.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules; skipped and already-managed
     * objects are handled as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SecondCategory.class);
        long tableNativePtr = table.getNativePtr();
        SecondCategoryColumnInfo columnInfo = (SecondCategoryColumnInfo) realm.getSchema().getColumnInfo(SecondCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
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
            Integer primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$idCatalog();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$idCatalog());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$idCatalog());
            }
            cache.put(object, rowIndex);

            OsList seriesCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesCategoriesColKey);
            RealmList<SeriesCategory> seriesCategoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$seriesCategories();
            // Equal sizes overwrite positions in place; otherwise the list is cleared and rebuilt,
            // or left empty when the source list is null.
            if (seriesCategoriesList != null && seriesCategoriesList.size() == seriesCategoriesOsList.size()) {
                int objectsSize = seriesCategoriesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    SeriesCategory seriesCategoriesItem = seriesCategoriesList.get(i);
                    Long cacheSeriesCategoriesItemIndex = cache.get(seriesCategoriesItem);
                    if (cacheSeriesCategoriesItemIndex == null) {
                        cacheSeriesCategoriesItemIndex = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, seriesCategoriesItem, cache);
                    }
                    seriesCategoriesOsList.setRow(i, cacheSeriesCategoriesItemIndex);
                }
            } else {
                seriesCategoriesOsList.removeAll();
                if (seriesCategoriesList != null) {
                    for (SeriesCategory seriesCategoriesItem : seriesCategoriesList) {
                        Long cacheSeriesCategoriesItemIndex = cache.get(seriesCategoriesItem);
                        if (cacheSeriesCategoriesItemIndex == null) {
                            cacheSeriesCategoriesItemIndex = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, seriesCategoriesItem, cache);
                        }
                        seriesCategoriesOsList.addRow(cacheSeriesCategoriesItemIndex);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.secondaryTypeOrdinalColKey, rowIndex, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$secondaryTypeOrdinal(), false);

            BasicCategory basicCategoryObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) object).realmGet$basicCategory();
            if (basicCategoryObj != null) {
                Long cachebasicCategory = cache.get(basicCategoryObj);
                if (cachebasicCategory == null) {
                    cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, basicCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex, cachebasicCategory, false);
            } else {
                // Clears any earlier link on a reused row when the source has no basicCategory.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex);
            }
        }
    }

    /**
     * Builds a plain SecondCategory from a managed one, following links down to maxDepth; the
     * cache maps each managed object to its copy and the smallest depth at which it was filled.
     */
    public static SecondCategory createDetachedCopy(SecondCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth past the limit, yields null; this is how links beyond maxDepth
        // end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SecondCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SecondCategory();
            // The empty copy is cached before its fields are filled so that cycles back to this
            // object return the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SecondCategory) cachedObject.object;
            }
            unmanagedObject = (SecondCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface realmSource = (tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The primary key is copied through the plain object's setter, which has no construction
        // guard to stop it.
        unmanagedCopy.realmSet$idCatalog(realmSource.realmGet$idCatalog());

        // Deep copy of seriesCategories
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$seriesCategories(null);
        } else {
            RealmList<SeriesCategory> managedseriesCategoriesList = realmSource.realmGet$seriesCategories();
            RealmList<SeriesCategory> unmanagedseriesCategoriesList = new RealmList<SeriesCategory>();
            unmanagedCopy.realmSet$seriesCategories(unmanagedseriesCategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedseriesCategoriesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is detached one level deeper and shares the cache, so the same
                // SeriesCategory appearing twice yields one copy.
                SeriesCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.createDetachedCopy(managedseriesCategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedseriesCategoriesList.add(item);
            }
        }
        unmanagedCopy.realmSet$secondaryTypeOrdinal(realmSource.realmGet$secondaryTypeOrdinal());

        // Deep copy of basicCategory
        unmanagedCopy.realmSet$basicCategory(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy(realmSource.realmGet$basicCategory(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, then returns
     * realmObject.
     */
    public static SecondCategory update(Realm realm, SecondCategoryColumnInfo columnInfo, SecondCategory realmObject, SecondCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(SecondCategory.class), flags);
        // The key is included so the builder can address the row that already holds this
        // idCatalog.
        builder.addInteger(columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) newObject).realmGet$idCatalog());

        RealmList<SeriesCategory> seriesCategoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) newObject).realmGet$seriesCategories();
        if (seriesCategoriesList != null) {
            RealmList<SeriesCategory> seriesCategoriesManagedCopy = new RealmList<SeriesCategory>();
            for (int i = 0; i < seriesCategoriesList.size(); i++) {
                SeriesCategory seriesCategoriesItem = seriesCategoriesList.get(i);
                SeriesCategory cacheseriesCategories = (SeriesCategory) cache.get(seriesCategoriesItem);
                if (cacheseriesCategories != null) {
                    seriesCategoriesManagedCopy.add(cacheseriesCategories);
                } else {
                    // Nested items are always copied with update true here, whatever flag the
                    // outer call used.
                    seriesCategoriesManagedCopy.add(tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class), seriesCategoriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.seriesCategoriesColKey, seriesCategoriesManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes all links the row had.
            builder.addObjectList(columnInfo.seriesCategoriesColKey, new RealmList<SeriesCategory>());
        }
        builder.addInteger(columnInfo.secondaryTypeOrdinalColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) newObject).realmGet$secondaryTypeOrdinal());

        BasicCategory basicCategoryObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface) newObject).realmGet$basicCategory();
        if (basicCategoryObj == null) {
            // A null source link clears the stored link instead of keeping the old one.
            builder.addNull(columnInfo.basicCategoryColKey);
        } else {
            BasicCategory cachebasicCategory = (BasicCategory) cache.get(basicCategoryObj);
            if (cachebasicCategory != null) {
                builder.addObject(columnInfo.basicCategoryColKey, cachebasicCategory);
            } else {
                builder.addObject(columnInfo.basicCategoryColKey, tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), basicCategoryObj, true, cache, flags));
            }
        }

        // All collected values are applied to the existing row in one write.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gives a fixed text without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SecondCategory = proxy[");
        stringBuilder.append("{idCatalog:");
        stringBuilder.append(realmGet$idCatalog());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesCategories:");
        // The list is shown only by its size and the link only as "BasicCategory" or "null", e.g.
        // SecondCategory =
        // proxy[{idCatalog:5},{seriesCategories:RealmList<SeriesCategory>[2]},{secondaryTypeOrdinal:1},{basicCategory:null}].
        stringBuilder.append("RealmList<SeriesCategory>[").append(realmGet$seriesCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondaryTypeOrdinal:");
        stringBuilder.append(realmGet$secondaryTypeOrdinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{basicCategory:");
        stringBuilder.append(realmGet$basicCategory() != null ? "BasicCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext; copyOrUpdate and insert read the
        // Realm and row from it to see whether the object is already managed.
        return proxyState;
    }
}
