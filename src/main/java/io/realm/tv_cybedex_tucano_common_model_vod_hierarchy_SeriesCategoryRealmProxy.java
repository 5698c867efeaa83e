/*
 * Backs the SeriesCategory model with a Realm table row holding three properties: a list of
 * SeasonCategory links, an int idCatalog primary key, and a single link to a BasicCategory.
 * SeriesCategoryColumnInfo maps those property names to column keys, and every accessor reads them
 * through proxyState, which binds each proxy to one Realm and one Row taken from a thread-local
 * object context. Static helpers build or update rows from JSON objects and streams, copy
 * unmanaged object graphs in through copyOrUpdate, copy and update, and write rows directly
 * through the native table API with insert and insertOrUpdate. createDetachedCopy turns managed
 * objects back into unmanaged ones. Each of these helpers threads an identity cache from source
 * object to result, so shared or circular references are resolved once, and nested SeasonCategory
 * and BasicCategory values are handed to their own proxy classes.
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
import tv.cybedex.tucano.common.model.vod.hierarchy.SeasonCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.SeriesCategory;

/**
 * Managed subclass of SeriesCategory: every getter and setter goes to the bound row instead of a
 * Java field, and equality and hashing depend on Realm path, table name and object key rather than
 * on field values.
 */
public class tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy extends SeriesCategory
        implements RealmObjectProxy, tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface {

    /**
     * Holds the column keys for the three persisted properties of the SeriesCategory table; they
     * are resolved from a schema once and then used by every accessor and static helper in this
     * class.
     */
    public static final class SeriesCategoryColumnInfo extends ColumnInfo {
        long sezonCategoryListColKey;
        long idCatalogColKey;
        long basicCategoryColKey;

        public SeriesCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The superclass is sized for the three columns registered just below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SeriesCategory");
            // Each property's Java name and internal column name are spelled the same, so each
            // addColumnDetails call passes the name twice.
            this.sezonCategoryListColKey = this.addColumnDetails("sezonCategoryList", "sezonCategoryList", objectSchemaInfo);
            this.idCatalogColKey = this.addColumnDetails("idCatalog", "idCatalog", objectSchemaInfo);
            this.basicCategoryColKey = this.addColumnDetails("basicCategory", "basicCategory", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the superclass handles the mutable flag, and copy(src, this) then
         * transfers the three keys.
         */
        public SeriesCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SeriesCategoryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SeriesCategoryColumnInfo src = (SeriesCategoryColumnInfo) rawSrc;
            final SeriesCategoryColumnInfo dst = (SeriesCategoryColumnInfo) rawDst;
            dst.sezonCategoryListColKey = src.sezonCategoryListColKey;
            dst.idCatalogColKey = src.idCatalogColKey;
            dst.basicCategoryColKey = src.basicCategoryColKey;
        }
    }

    public static final class ClassNameHelper {
        /**
         * Internal table class name; the same string is used by the schema builder, by the column
         * info lookup and by getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "SeriesCategory";
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every accessor reads its
     * column keys from here.
     */
    private SeriesCategoryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method relies on this null check so that its
     * setup happens only once per instance.
     */
    private ProxyState<SeriesCategory> proxyState;
    /**
     * Lazily created wrapper over the native link list; later getter calls reuse it, so callers
     * always get the same RealmList instance.
     */
    private RealmList<SeasonCategory> sezonCategoryListRealmList;

    public tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy() {
        // Marks construction as done, so later setter calls take the live-write path instead of
        // the construction path. proxyState must already be set up by realm$injectObjectContext by
        // the time this line runs, or it throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, Row, column info, default-value flag and excluded fields from the
     * thread-local object context into a new ProxyState. Callers such as newProxyInstance fill
     * that context right before construction and clear it afterwards. The early return stops a
     * second call from replacing state that already exists.
     */
    @Override
        @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SeriesCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SeriesCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The setters read these two values while the object is still under construction, to
        // decide whether a write made during construction reaches the row or is dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live RealmList backed by the row's link list. checkIfValid runs first, so a Realm
     * that cannot be used from here fails at this point rather than inside the native list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<SeasonCategory> realmGet$sezonCategoryList() {
        proxyState.getRealm$realm().checkIfValid();

        // use the cached value if available
        if (sezonCategoryListRealmList != null) {
            return sezonCategoryListRealmList;
        } else {
            // The native list is fetched only on the first call; the wrapper built from it then
            // serves every later call.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sezonCategoryListColKey);
            sezonCategoryListRealmList = new RealmList<SeasonCategory>(SeasonCategory.class, osList, proxyState.getRealm$realm());
            return sezonCategoryListRealmList;
        }
    }

    /**
     * Replaces the row's link list with the given items. During construction it may skip the write
     * entirely, or first copy unmanaged items into the Realm; after construction, every element
     * must already be a valid managed object, as enforced by checkValidObject.
     */
    @Override
    public void realmSet$sezonCategoryList(RealmList<SeasonCategory> value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is under construction, writes are dropped unless the context
            // accepts default values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if ((proxyState.getExcludeFields$realm().contains("sezonCategoryList"))) {
                return;
            }
            // An unmanaged list is rebuilt: null items and already-managed items are kept as they
            // are, and every other item is copied in with copyToRealm, so the loop below sees only
            // managed objects or null.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SeasonCategory> original = value;
                value = new RealmList<SeasonCategory>();
                for (SeasonCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sezonCategoryListColKey);
        // When the lengths match, links are overwritten in place by position. Example: with three
        // stored links and a three-item value, setRow rewrites positions 0, 1 and 2, and the list
        // is never cleared.
        if (value != null && value.size() == osList.size()) {
            int i = 0;
            for (RealmModel linkedObject : value) {
                // checkValidObject rejects any object this row cannot link to; the cast that
                // follows then reads the object's key from its own row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        // For any other length, or for null, the list is cleared first. A null value leaves it
        // empty; otherwise each item's key is appended in iteration order.
        osList.removeAll();
        if (value == null) return;
        for (RealmModel linkedObject : value) {
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$idCatalog() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, so only the low 32 bits of the stored
        // value are returned.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idCatalogColKey);
    }

    /**
     * Primary key setter. During construction the call is ignored, because the key was fixed when
     * the row was created; after construction every call throws.
     */
    @Override
    public void realmSet$idCatalog(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if defined, should not be overridden.
            return;
        }

        // checkIfValid runs before the throw, so on a Realm that cannot be used the validity error
        // surfaces instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'idCatalog' cannot be changed after object was created.");
    }

    /**
     * Returns null when the link is empty; otherwise it looks the target row up by key and returns
     * it as a BasicCategory with no excluded fields.
     */
    @Override
    @SuppressWarnings("cast")
    public BasicCategory realmGet$basicCategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.basicCategoryColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BasicCategory.class, proxyState.getRow$realm().getLink(columnInfo.basicCategoryColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single BasicCategory link. During construction the write may be dropped,
     * and an unmanaged value is first copied in with copyToRealmOrUpdate, unlike list items, which
     * use copyToRealm.
     */
    @Override
    public void realmSet$basicCategory(BasicCategory value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("basicCategory"))) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.basicCategoryColKey);
            } else {
                proxyState.checkValidObject(value);
                // Under construction, the link is written through the table using this row's own
                // object key, rather than through Row.setLink as on the normal path below.
                row.getTable().setLink(columnInfo.basicCategoryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Normal path: the Realm must be valid, a null value clears the link, and any other value
        // must be a valid managed object whose key is stored in the link column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.basicCategoryColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.basicCategoryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the expected SeriesCategory class: three persisted properties and no computed
     * ones, matching the 3 and 0 passed to the builder. idCatalog is an INTEGER marked as primary
     * key and required but not separately indexed; the two link properties name their target
     * classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SeriesCategory", false, 3, 0);
        builder.addPersistedLinkProperty("", "sezonCategoryList", RealmFieldType.LIST, "SeasonCategory");
        builder.addPersistedProperty("", "idCatalog", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedLinkProperty("", "basicCategory", RealmFieldType.OBJECT, "BasicCategory");
        return builder.build();
    }

    /**
     * Returns the instance built at class load; no new schema object is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema; each call builds a new
     * SeriesCategoryColumnInfo.
     */
    public static SeriesCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SeriesCategoryColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SeriesCategory";
    }

    /**
     * Creates a SeriesCategory row from the JSON idCatalog, or reuses the matching row when update
     * is true, then applies whichever list and link keys the JSON contains. Keys absent from the
     * JSON leave an existing row's values as they were; keys that are present but null clear the
     * list or the link.
     */
    @SuppressWarnings("cast")
    public static SeriesCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The fields named here are written from the JSON further down, so the setters skip them
        // while a newly created object is still under construction.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("sezonCategoryList")) {
            excludeFields.add("sezonCategoryList");
        }
        if (json.has("basicCategory")) {
            excludeFields.add("basicCategory");
        }
        SeriesCategory obj = null;
        if (update) {
            Table table = realm.getTable(SeriesCategory.class);
            // Column info is read from the Realm's schema here, because this path receives none as
            // a parameter.
            SeriesCategoryColumnInfo columnInfo = (SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class);
            long pkColumnKey = columnInfo.idCatalogColKey;
            long rowIndex = Table.NO_MATCH;
            // A null JSON key skips the lookup, so rowIndex stays NO_MATCH and the code below
            // takes the creation branch.
            if (!json.isNull("idCatalog")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idCatalog"));
            }
            // On a match, a proxy is bound to the existing row through the thread-local context.
            // The finally block clears that context even if construction throws, so it cannot
            // carry over to the next proxy built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SeriesCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key throws before any row is created, so an import without idCatalog
            // leaves the Realm unchanged at this level.
            if (!json.has("idCatalog")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
            }
            obj = json.isNull("idCatalog") ? realm.createObjectInternal(SeriesCategory.class, null, true, excludeFields) : realm.createObjectInternal(SeriesCategory.class, json.getInt("idCatalog"), true, excludeFields);
        }

        if (json.has("sezonCategoryList")) {
            if (json.isNull("sezonCategoryList")) {
                obj.realmSet$sezonCategoryList(null);
            } else {
                // The existing list is emptied before items are appended, so the JSON array fully
                // replaces it. Each element is created or updated by the SeasonCategory proxy
                // using the same update flag, and added in array order.
                obj.realmGet$sezonCategoryList().clear();
                JSONArray array = json.getJSONArray("sezonCategoryList");
                for (int i = 0; i < array.length(); i++) {
                    SeasonCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$sezonCategoryList().add(item);
                }
            }
        }
        if (json.has("basicCategory")) {
            if (json.isNull("basicCategory")) {
                obj.realmSet$basicCategory(null);
            } else {
                // The nested object goes through BasicCategory's own JSON importer, with the same
                // update flag, before it is linked.
                BasicCategory basicCategoryObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("basicCategory"), update);
                obj.realmSet$basicCategory(basicCategoryObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged SeriesCategory, then copies it in
     * with copyToRealmOrUpdate, so an existing row with the same idCatalog is overwritten. Unknown
     * keys are skipped. The reader must be positioned at the start of an object, and it is left
     * just past that object's end.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static SeriesCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // This object stays unmanaged while fields are read; it reaches the Realm only through the
        // final copy.
        final SeriesCategory obj = new SeriesCategory();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sezonCategoryList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$sezonCategoryList(null);
                } else {
                    // Nested SeasonCategory objects are read in array order by their proxy's
                    // stream reader, which consumes each element from the same shared reader.
                    obj.realmSet$sezonCategoryList(new RealmList<SeasonCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SeasonCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$sezonCategoryList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("idCatalog")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, but the exception still ends
                    // the whole import.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idCatalog' to null.");
                } else {
                    obj.realmSet$idCatalog((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("basicCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$basicCategory(null);
                } else {
                    BasicCategory basicCategoryObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$basicCategory(basicCategoryObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is checked only after the whole object has been read, so idCatalog may appear
        // anywhere among the fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Entry point for copying an object into this Realm. An object already managed by the same
     * Realm file is returned as it is, and one managed by a Realm on another thread is rejected.
     * Otherwise the cache is consulted; with update true, an existing row with the same idCatalog
     * is updated in place, and every remaining case creates a new row through copy.
     */
    public static SeriesCategory copyOrUpdate(Realm realm, SeriesCategoryColumnInfo columnInfo, SeriesCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on to the cache and copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A different threadId means the source's managed data cannot be read from this
                // thread, so the copy is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same Realm path means the object already lives in this Realm, so
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation, so an
        // object reached twice through links is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SeriesCategory) cachedRealmObject;
        } else {
            SeriesCategory realmObject = null;
            // canUpdate falls to false when no row with the key exists, so an update request falls
            // back to creating a new row.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(SeriesCategory.class);
                long pkColumnKey = columnInfo.idCatalogColKey;
                long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$idCatalog());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy();
                        // The bound proxy is cached before update runs, so nested references back
                        // to this object resolve to it instead of triggering another copy.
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
    }

    /**
     * Creates a new row holding newObject's idCatalog, then fills in the list and the link. Nested
     * objects go through their own copyOrUpdate with the same update flag, unless the cache
     * already holds them.
     */
    @SuppressWarnings("cast")
    public static SeriesCategory copy(Realm realm, SeriesCategoryColumnInfo columnInfo, SeriesCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SeriesCategory) cachedRealmObject;
        }

        Table table = realm.getTable(SeriesCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key is written before the row exists; list and link are set afterwards,
        // because their targets may not exist yet.
        builder.addInteger(columnInfo.idCatalogColKey, newObject.realmGet$idCatalog());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<SeasonCategory> sezonCategoryListList = newObject.realmGet$sezonCategoryList();
        // A null source list is skipped, which leaves the new row's list as it was created.
        if (sezonCategoryListList != null) {
            RealmList<SeasonCategory> sezonCategoryListManagedCopy = realmObjectCopy.realmGet$sezonCategoryList();
            sezonCategoryListManagedCopy.clear();
            for (int i = 0; i < sezonCategoryListList.size(); i++) {
                SeasonCategory sezonCategoryListItem = sezonCategoryListList.get(i);
                // A cache hit means the item has already been copied, possibly through a cycle
                // that leads back to this object.
                SeasonCategory cachesezonCategoryList = (SeasonCategory) cache.get(sezonCategoryListItem);
                if (cachesezonCategoryList != null) {
                    sezonCategoryListManagedCopy.add(cachesezonCategoryList);
                } else {
                    sezonCategoryListManagedCopy.add(tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.SeasonCategoryColumnInfo) realm.getSchema().getColumnInfo(SeasonCategory.class), sezonCategoryListItem, update, cache, flags));
                }
            }
        }

        BasicCategory basicCategoryObj = newObject.realmGet$basicCategory();
        if (basicCategoryObj == null) {
            // The link goes through realmSet$basicCategory on a proxy whose construction has
            // finished, so the normal validity checks and link-setting path apply.
            realmObjectCopy.realmSet$basicCategory(null);
        } else {
            BasicCategory cachebasicCategory = (BasicCategory) cache.get(basicCategoryObj);
            if (cachebasicCategory != null) {
                realmObjectCopy.realmSet$basicCategory(cachebasicCategory);
            } else {
                realmObjectCopy.realmSet$basicCategory(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), basicCategoryObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without building managed proxies, and returns its
     * object key. It fails through throwDuplicatePrimaryKeyException when a row with the same
     * idCatalog already exists. An object already managed by this Realm file just returns its
     * existing key.
     */
    public static long insert(Realm realm, SeriesCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SeriesCategory.class);
        long tableNativePtr = table.getNativePtr();
        SeriesCategoryColumnInfo columnInfo = (SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$idCatalog();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match: a row is created holding only the primary key, and the list and link are
            // filled in afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before nested inserts, so references back to this object reuse it
        // instead of inserting the object again.
        cache.put(object, rowIndex);

        RealmList<SeasonCategory> sezonCategoryListList = object.realmGet$sezonCategoryList();
        if (sezonCategoryListList != null) {
            // Items are appended to the row's link list; the row was created just above, so that
            // list starts empty.
            OsList sezonCategoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sezonCategoryListColKey);
            for (SeasonCategory sezonCategoryListItem : sezonCategoryListList) {
                // Cached items, including ones inserted earlier in the same call tree, are linked
                // by their stored key; any other item is inserted recursively first.
                Long cacheItemIndexsezonCategoryList = cache.get(sezonCategoryListItem);
                if (cacheItemIndexsezonCategoryList == null) {
                    cacheItemIndexsezonCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insert(realm, sezonCategoryListItem, cache);
                }
                sezonCategoryListOsList.addRow(cacheItemIndexsezonCategoryList);
            }
        }

        BasicCategory basicCategoryObj = object.realmGet$basicCategory();
        // A null link is left unset, which for a freshly created row means it has no link.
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
     * Bulk form of insert that shares one table pointer and one column info across the whole
     * iterator. Objects already in the cache are skipped, and objects already managed by this
     * Realm file are recorded with their existing key. The rest follow the single-object path,
     * including the duplicate-key failure.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SeriesCategory.class);
        long tableNativePtr = table.getNativePtr();
        SeriesCategoryColumnInfo columnInfo = (SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        SeriesCategory object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type.
            object = (SeriesCategory) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$idCatalog();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<SeasonCategory> sezonCategoryListList = object.realmGet$sezonCategoryList();
            if (sezonCategoryListList != null) {
                OsList sezonCategoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sezonCategoryListColKey);
                for (SeasonCategory sezonCategoryListItem : sezonCategoryListList) {
                    Long cacheItemIndexsezonCategoryList = cache.get(sezonCategoryListItem);
                    if (cacheItemIndexsezonCategoryList == null) {
                        cacheItemIndexsezonCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insert(realm, sezonCategoryListItem, cache);
                    }
                    sezonCategoryListOsList.addRow(cacheItemIndexsezonCategoryList);
                }
            }

            BasicCategory basicCategoryObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface) object).realmGet$basicCategory();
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
     * Works like insert, except that a row with the same idCatalog is reused instead of rejected,
     * and both the list and the link are rewritten; a null link clears whatever link the row had.
     */
    public static long insertOrUpdate(Realm realm, SeriesCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SeriesCategory.class);
        long tableNativePtr = table.getNativePtr();
        SeriesCategoryColumnInfo columnInfo = (SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        if (Integer.valueOf(object.realmGet$idCatalog()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only when no row carries this key is a new one created; otherwise the existing row
            // is updated in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
        }
        cache.put(object, rowIndex);

        // The row's current list is read first, so its length can decide between overwriting in
        // place and rebuilding.
        OsList sezonCategoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sezonCategoryListColKey);
        RealmList<SeasonCategory> sezonCategoryListList = object.realmGet$sezonCategoryList();
        if (sezonCategoryListList != null && sezonCategoryListList.size() == sezonCategoryListOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = sezonCategoryListList.size();
            for (int i = 0; i < objects; i++) {
                SeasonCategory sezonCategoryListItem = sezonCategoryListList.get(i);
                Long cacheItemIndexsezonCategoryList = cache.get(sezonCategoryListItem);
                if (cacheItemIndexsezonCategoryList == null) {
                    // Nested items are upserted recursively, so their existing rows are updated as
                    // well.
                    cacheItemIndexsezonCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, sezonCategoryListItem, cache);
                }
                sezonCategoryListOsList.setRow(i, cacheItemIndexsezonCategoryList);
            }
        } else {
            // For a different length or a null source, the list is emptied, and a null source
            // leaves it empty. Example: two stored links and three new items give removeAll
            // followed by three addRow calls.
            sezonCategoryListOsList.removeAll();
            if (sezonCategoryListList != null) {
                for (SeasonCategory sezonCategoryListItem : sezonCategoryListList) {
                    Long cacheItemIndexsezonCategoryList = cache.get(sezonCategoryListItem);
                    if (cacheItemIndexsezonCategoryList == null) {
                        cacheItemIndexsezonCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, sezonCategoryListItem, cache);
                    }
                    sezonCategoryListOsList.addRow(cacheItemIndexsezonCategoryList);
                }
            }
        }

        BasicCategory basicCategoryObj = object.realmGet$basicCategory();
        if (basicCategoryObj != null) {
            Long cachebasicCategory = cache.get(basicCategoryObj);
            if (cachebasicCategory == null) {
                cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, basicCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex, cachebasicCategory, false);
        } else {
            // Unlike insert, a null link here actively clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate over an iterator, with the same skip rules as bulk insert for
     * cached and already-managed objects. Each remaining object is upserted by idCatalog, and its
     * list and link are rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SeriesCategory.class);
        long tableNativePtr = table.getNativePtr();
        SeriesCategoryColumnInfo columnInfo = (SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        SeriesCategory object = null;
        while (objects.hasNext()) {
            object = (SeriesCategory) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            if (Integer.valueOf(object.realmGet$idCatalog()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
            }
            cache.put(object, rowIndex);

            OsList sezonCategoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sezonCategoryListColKey);
            RealmList<SeasonCategory> sezonCategoryListList = ((tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface) object).realmGet$sezonCategoryList();
            if (sezonCategoryListList != null && sezonCategoryListList.size() == sezonCategoryListOsList.size()) {
                // Lists of equal length are overwritten element by element.
                int size = sezonCategoryListList.size();
                for (int i = 0; i < size; i++) {
                    SeasonCategory sezonCategoryListItem = sezonCategoryListList.get(i);
                    Long cacheItemIndexsezonCategoryList = cache.get(sezonCategoryListItem);
                    if (cacheItemIndexsezonCategoryList == null) {
                        cacheItemIndexsezonCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, sezonCategoryListItem, cache);
                    }
                    sezonCategoryListOsList.setRow(i, cacheItemIndexsezonCategoryList);
                }
            } else {
                sezonCategoryListOsList.removeAll();
                if (sezonCategoryListList != null) {
                    for (SeasonCategory sezonCategoryListItem : sezonCategoryListList) {
                        Long cacheItemIndexsezonCategoryList = cache.get(sezonCategoryListItem);
                        if (cacheItemIndexsezonCategoryList == null) {
                            cacheItemIndexsezonCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, sezonCategoryListItem, cache);
                        }
                        sezonCategoryListOsList.addRow(cacheItemIndexsezonCategoryList);
                    }
                }
            }

            BasicCategory basicCategoryObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface) object).realmGet$basicCategory();
            if (basicCategoryObj != null) {
                Long cachebasicCategory = cache.get(basicCategoryObj);
                if (cachebasicCategory == null) {
                    cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, basicCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex, cachebasicCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.basicCategoryColKey, rowIndex);
            }

        }
    }

    /**
     * Builds an unmanaged SeriesCategory from a managed one, following links up to maxDepth. For
     * each source, the cache records the shallowest depth at which it was reached. A later visit
     * at the same or a greater depth reuses the existing copy, while a shallower visit refills it
     * so that more levels are included.
     */
    public static SeriesCategory createDetachedCopy(SeriesCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null sources, and sources deeper than maxDepth, become null. Example: at currentDepth
        // equal to maxDepth, this object's list is set to null, and its basicCategory copy,
        // requested at maxDepth + 1, also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData<RealmModel>) cache.get(realmObject);
        SeriesCategory unmanagedObject;
        if (cachedObject == null) {
            // If not cached, create a new object
            unmanagedObject = new SeriesCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If cached but with lesser depth, update the object and continue
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first reached at depth 2 and then again at depth 1 is not
                // returned here; minDepth drops to 1, and the same unmanaged object is refilled
                // with links one level deeper.
                return (SeriesCategory) cachedObject.object;
            }
            unmanagedObject = (SeriesCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of sezonCategoryList
        if (currentDepth == maxDepth) {
            // At the depth limit, the list is null rather than empty.
            unmanagedObject.realmSet$sezonCategoryList(null);
        } else {
            RealmList<SeasonCategory> managedsezonCategoryListList = ((tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface) realmObject).realmGet$sezonCategoryList();
            RealmList<SeasonCategory> unmanagedsezonCategoryListList = new RealmList<SeasonCategory>();
            // The new list is attached before it is filled, so a cycle that reaches this object
            // again through the cache sees the same list.
            unmanagedObject.realmSet$sezonCategoryList(unmanagedsezonCategoryListList);
            int nextDepth = currentDepth + 1;
            int size = managedsezonCategoryListList.size();
            for (int i = 0; i < size; i++) {
                SeasonCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.createDetachedCopy(managedsezonCategoryListList.get(i), nextDepth, maxDepth, cache);
                unmanagedsezonCategoryListList.add(item);
            }
        }

        // Deep copy of idCatalog
        unmanagedObject.realmSet$idCatalog(((tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface) realmObject).realmGet$idCatalog());

        // Deep copy of basicCategory
        unmanagedObject.realmSet$basicCategory(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy(((tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface) realmObject).realmGet$basicCategory(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Binds a new proxy to the given row by filling the thread-local context for the constructor
     * to read, then clearing it. The context carries no default values and no excluded fields.
     */
    public static tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SeriesCategory.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy obj = new tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Rewrites every column of an existing row from newObject in a single builder pass. Nested
     * SeasonCategory and BasicCategory values are upserted with update forced to true; a null list
     * is stored as an empty list and a null link as null. Returns the managed realmObject passed
     * in, which then reflects the new values.
     */
    public static SeriesCategory update(Realm realm, SeriesCategoryColumnInfo columnInfo, SeriesCategory realmObject, SeriesCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SeriesCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        RealmList<SeasonCategory> sezonCategoryListList = newObject.realmGet$sezonCategoryList();
        if (sezonCategoryListList != null) {
            RealmList<SeasonCategory> sezonCategoryListManagedCopy = new RealmList<SeasonCategory>();
            for (int i = 0; i < sezonCategoryListList.size(); i++) {
                SeasonCategory sezonCategoryListItem = sezonCategoryListList.get(i);
                SeasonCategory cachesezonCategoryList = (SeasonCategory) cache.get(sezonCategoryListItem);
                if (cachesezonCategoryList != null) {
                    sezonCategoryListManagedCopy.add(cachesezonCategoryList);
                } else {
                    sezonCategoryListManagedCopy.add(tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.SeasonCategoryColumnInfo) realm.getSchema().getColumnInfo(SeasonCategory.class), sezonCategoryListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.sezonCategoryListColKey, sezonCategoryListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.sezonCategoryListColKey, new RealmList<SeasonCategory>());
        }
        builder.addInteger(columnInfo.idCatalogColKey, newObject.realmGet$idCatalog());
        BasicCategory basicCategoryObj = newObject.realmGet$basicCategory();
        if (basicCategoryObj == null) {
            builder.addNull(columnInfo.basicCategoryColKey);
        } else {
            BasicCategory cachebasicCategory = (BasicCategory) cache.get(basicCategoryObj);
            if (cachebasicCategory != null) {
                builder.addObject(columnInfo.basicCategoryColKey, cachebasicCategory);
            } else {
                builder.addObject(columnInfo.basicCategoryColKey, tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), basicCategoryObj, true, cache, flags));
            }
        }

        // Applies all values gathered in the builder to the existing row identified by the
        // idCatalog value added above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Shows the list only by its size and the link only as present or null, so printing never
     * walks nested objects. An invalid object prints a fixed text without touching the row.
     * Example: three seasons, idCatalog 7 and no link give SeriesCategory =
     * proxy[{sezonCategoryList:RealmList<SeasonCategory>[3]},{idCatalog:7},{basicCategory:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SeriesCategory = proxy[");
        stringBuilder.append("{sezonCategoryList:");
        stringBuilder.append("RealmList<SeasonCategory>[").append(realmGet$sezonCategoryList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idCatalog:");
        stringBuilder.append(realmGet$idCatalog());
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
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key, three of the facts equals
     * compares, so proxies that are equal hash alike; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The two 32-bit halves of the key are XORed before mixing, folding the long into an int
        // the same way Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, Realm path, frozen state, Realm version,
     * table name and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        @SuppressWarnings("unchecked") tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy aSeriesCategory = (tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSeriesCategory.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because the version is compared, proxies for the same row held by Realms at different
        // versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSeriesCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSeriesCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
