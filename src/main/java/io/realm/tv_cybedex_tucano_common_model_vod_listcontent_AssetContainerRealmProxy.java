/*
 * Backs the AssetContainer model with a row in a Realm database. Its overridden getters and
 * setters read and write that row through column keys held in AssetContainerColumnInfo, and static
 * helpers build, copy, update, bulk-insert and detach such objects. A managed instance gets its
 * realm, row and column info from the thread-local BaseRealm.objectContext, which callers fill
 * just before constructing the proxy and clear right after. Objects are keyed by the long primary
 * key idCatalog, which can only be chosen when the row is created. Links to AssetItem and
 * BasicCategory are handled through those types' own proxies, with a cache map passed along the
 * recursion so each source object is handled once and link cycles end.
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

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;

/**
 * Subclasses the model so a managed object can be used wherever an AssetContainer is expected,
 * with each overridden accessor going to the database row instead of the model's Java fields.
 */
public class tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy extends AssetContainer
        implements RealmObjectProxy, tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface {

    /**
     * Holds the column keys of the four persisted properties. They are looked up by name once per
     * schema, so the accessors can then index the row by key without any name lookups.
     */
    public static final class AssetContainerColumnInfo extends ColumnInfo {
        long idCatalogColKey;
        long assetItemRealmListColKey;
        long seriesRealmListColKey;
        long defaultCatColKey;

        public AssetContainerColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to super must equal the number of addColumnDetails calls below,
            // which is four; adding a persisted property means raising it.
            super(4);
            // The name must match ClassNameHelper.INTERNAL_CLASS_NAME and the name given in
            // createExpectedObjectSchemaInfo, or the schema lookup does not find this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetContainer");
            // Each call records the Java field name against the column name, identical here, and
            // returns the key that accessors later pass to the row.
            this.idCatalogColKey = this.addColumnDetails("idCatalog", "idCatalog", objectSchemaInfo);
            this.assetItemRealmListColKey = this.addColumnDetails("assetItemRealmList", "assetItemRealmList", objectSchemaInfo);
            this.seriesRealmListColKey = this.addColumnDetails("seriesRealmList", "seriesRealmList", objectSchemaInfo);
            this.defaultCatColKey = this.addColumnDetails("defaultCat", "defaultCat", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies the shared state, then copy(src,
         * this) carries over the four keys, which the base class does not know about.
         */
        public AssetContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new AssetContainerColumnInfo(this, mutable);
        }

        /**
         * Both casts assume AssetContainerColumnInfo on each side; passing any other ColumnInfo
         * subtype raises ClassCastException instead of copying.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetContainerColumnInfo src = (AssetContainerColumnInfo) rawSrc;
            final AssetContainerColumnInfo dst = (AssetContainerColumnInfo) rawDst;
            dst.idCatalogColKey = src.idCatalogColKey;
            dst.assetItemRealmListColKey = src.assetItemRealmListColKey;
            dst.seriesRealmListColKey = src.seriesRealmListColKey;
            dst.defaultCatColKey = src.defaultCatColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor reads its column keys from here.
     */
    private AssetContainerColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. It stays null until realm$injectObjectContext has
     * run.
     */
    private ProxyState<AssetContainer> proxyState;
    /**
     * Lazily created wrapper around the row's AssetItem link list. realmGet$assetItemRealmList
     * caches it here so repeated calls return the same RealmList instance.
     */
    private RealmList<AssetItem> assetItemRealmListRealmList;
    private RealmList<BasicCategory> seriesRealmListRealmList;

    public tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy() {
        // proxyState must already be non-null at this point. realm$injectObjectContext sets it
        // from the thread's object context, which newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill before they construct a proxy.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call never rebinds a proxy that
        // already has a realm and row.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and filled by the caller just before construction. The cast
        // assumes the caller stored column info for AssetContainer.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssetContainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AssetContainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields are read later by the setters, where they decide
        // whether a value assigned during construction is written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$idCatalog() {
        // The realm is checked before the row is read; getLong already yields a long, so the cast
        // changes nothing.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idCatalogColKey);
    }

    @Override
    public void realmSet$idCatalog(long value) {
        // Values assigned while the object is under construction are dropped silently, because the
        // key was already fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call throws, even when the new value equals the stored one.
        // The key can only be chosen through row creation: createObjectInternal,
        // createRowWithPrimaryKey or OsObjectBuilder.
        throw new RealmException("Primary key field 'idCatalog' cannot be changed after object was created.");
    }

    @Override
    public RealmList<AssetItem> realmGet$assetItemRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (assetItemRealmListRealmList != null) {
            return assetItemRealmListRealmList;
        } else {
            // The first call wraps the row's native list for this column. The wrapper stays
            // attached to the row, so later changes to the stored list show through the cached
            // instance.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.assetItemRealmListColKey);
            assetItemRealmListRealmList = new RealmList<AssetItem>(AssetItem.class, osList, proxyState.getRealm$realm());
            return assetItemRealmListRealmList;
        }
    }

    @Override
    public void realmSet$assetItemRealmList(RealmList<AssetItem> value) {
        // During construction a value is kept only if defaults are accepted and the field is not
        // in excludeFields. createOrUpdateUsingJsonObject excludes the link fields found in its
        // JSON, because it fills them from the JSON afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("assetItemRealmList")) {
                return;
            }
            // An unmanaged list is rebuilt item by item. Null and already managed items are kept
            // as they are, and unmanaged items are copied into the realm with copyToRealmOrUpdate,
            // so the loops below see managed objects or null.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AssetItem> original = value;
                value = new RealmList<AssetItem>();
                for (AssetItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.assetItemRealmListColKey);
        // When both lists have the same size, each position is overwritten in place with setRow.
        // Example: a 3-item value against a stored 3-item list makes three setRow calls and
        // removes nothing. Otherwise the stored list is emptied and refilled in order with addRow.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetItem linkedObject = value.get(i);
                // checkValidObject runs before the cast to RealmObjectProxy, which needs a managed
                // item; the item's object key is then written into position i.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The stored list is emptied before the null check, so setting null leaves an empty
            // list, not an absent one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<BasicCategory> realmGet$seriesRealmList() {
        // Uses the same caching as realmGet$assetItemRealmList, for the BasicCategory list column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (seriesRealmListRealmList != null) {
            return seriesRealmListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seriesRealmListColKey);
            seriesRealmListRealmList = new RealmList<BasicCategory>(BasicCategory.class, osList, proxyState.getRealm$realm());
            return seriesRealmListRealmList;
        }
    }

    @Override
    public void realmSet$seriesRealmList(RealmList<BasicCategory> value) {
        // Same construction-time filtering and copying of unmanaged items as
        // realmSet$assetItemRealmList, applied to the series list column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("seriesRealmList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BasicCategory> original = value;
                value = new RealmList<BasicCategory>();
                for (BasicCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seriesRealmListColKey);
        // Same choice between in-place setRow when sizes match and a clear-then-append refill
        // otherwise. Example: a 1-item value against a stored 4-item list removes all four and
        // adds one.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BasicCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BasicCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public BasicCategory realmGet$defaultCat() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null. Otherwise the linked row's key is turned into a BasicCategory
        // object with realm.get, with default values not accepted and no fields excluded.
        if (proxyState.getRow$realm().isNullLink(columnInfo.defaultCatColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BasicCategory.class, proxyState.getRow$realm().getLink(columnInfo.defaultCatColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$defaultCat(BasicCategory value) {
        // The cast to Realm happens before the construction check, so it applies on both paths
        // through this setter.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("defaultCat")) {
                return;
            }
            // An unmanaged category is copied into the realm first, so there is a row key to link
            // to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.defaultCatColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // During construction the link is written through the table using this row's key, and
            // the method returns so the normal path below is not also run.
            row.getTable().setLink(columnInfo.defaultCatColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the link. Any other value must pass checkValidObject
        // before its row key is stored in defaultCat.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.defaultCatColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.defaultCatColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the schema this class expects under the name "AssetContainer"; the 4 matches
        // the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetContainer", false, 4, 0);
        // idCatalog is an INTEGER column flagged as primary key and required, which matches the
        // setter that refuses changes and the JSON readers that reject a null key.
        builder.addPersistedProperty("", "idCatalog", RealmFieldType.INTEGER, true, false, true);
        // Both list properties are LIST links, to AssetItem and BasicCategory; defaultCat below is
        // a single OBJECT link to BasicCategory.
        builder.addPersistedLinkProperty("", "assetItemRealmList", RealmFieldType.LIST, "AssetItem");
        builder.addPersistedLinkProperty("", "seriesRealmList", RealmFieldType.LIST, "BasicCategory");
        builder.addPersistedLinkProperty("", "defaultCat", RealmFieldType.OBJECT, "BasicCategory");
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class was loaded, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the four column keys against the given schema; createOrUpdateUsingJsonObject and
     * the insert methods fetch such an instance through realm.getSchema().
     */
    public static AssetContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetContainerColumnInfo(schemaInfo);
    }

    /**
     * Returns "AssetContainer", the same name used for the schema lookup and the expected schema.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Builds or updates a managed AssetContainer from a JSONObject. With update true, a row whose
     * idCatalog matches the JSON is reused; otherwise a new row is created. Link fields absent
     * from the JSON are left as they are; present ones are set from it.
     */
    public static AssetContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields present in the JSON are excluded from default-value handling while the
        // object is created, because they are filled from the JSON below; at most three fields can
        // be added.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("assetItemRealmList")) {
            excludeFields.add("assetItemRealmList");
        }
        if (json.has("seriesRealmList")) {
            excludeFields.add("seriesRealmList");
        }
        if (json.has("defaultCat")) {
            excludeFields.add("defaultCat");
        }
        AssetContainer obj = null;
        if (update) {
            Table table = realm.getTable(AssetContainer.class);
            AssetContainerColumnInfo columnInfo = (AssetContainerColumnInfo) realm.getSchema().getColumnInfo(AssetContainer.class);
            long pkColumnKey = columnInfo.idCatalogColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null idCatalog skips the lookup, so rowIndex stays NO_MATCH and a new object
            // is created below.
            if (!json.isNull("idCatalog")) {
              rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idCatalog"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread's object context holds this row only while the proxy is constructed,
                // and the finally clears it even if construction throws, so a later construction
                // on this thread does not pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AssetContainer.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only the key's presence is required here. An explicit JSON null passes a null
            // primary key to createObjectInternal.
            if (!json.has("idCatalog")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
            }
            obj = json.isNull("idCatalog") ? realm.createObjectInternal(AssetContainer.class, null, true, excludeFields) : realm.createObjectInternal(AssetContainer.class, json.getLong("idCatalog"), true, excludeFields);
        }

        // An absent key leaves the list untouched and an explicit null goes to the setter. An
        // array replaces the contents: the list is cleared, and each element is built or updated
        // through AssetItem's proxy with the same update flag and appended in order.
        if (json.has("assetItemRealmList")) {
            if (json.isNull("assetItemRealmList")) {
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$assetItemRealmList(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmGet$assetItemRealmList().clear();
                JSONArray array = json.getJSONArray("assetItemRealmList");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // for any other element.
                    AssetItem item = tv_cybedex_tucano_common_model_AssetItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmGet$assetItemRealmList().add(item);
                }
            }
        }
        // Follows the same absent, null and array handling as assetItemRealmList, building each
        // element through BasicCategory's proxy.
        if (json.has("seriesRealmList")) {
            if (json.isNull("seriesRealmList")) {
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$seriesRealmList(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmGet$seriesRealmList().clear();
                JSONArray array = json.getJSONArray("seriesRealmList");
                for (int i = 0; i < array.length(); i++) {
                    BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmGet$seriesRealmList().add(item);
                }
            }
        }
        // Absent leaves defaultCat as it is, and explicit null clears it. A nested object is built
        // or updated through BasicCategory's proxy with the same update flag before it is linked.
        if (json.has("defaultCat")) {
            if (json.isNull("defaultCat")) {
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$defaultCat(null);
            } else {
                BasicCategory defaultCatObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("defaultCat"), update);
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$defaultCat(defaultCatObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged AssetContainer, then copies it into
     * the realm with copyToRealmOrUpdate, so an existing row with the same idCatalog is updated
     * rather than duplicated. Nested objects are built as they are met, through the other proxies'
     * stream readers.
     */
    @TargetApi(11)
    public static AssetContainer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain model instance, not a proxy, so the setters below are the model's own
        // and nothing reaches the realm until the final copy.
        AssetContainer obj = new AssetContainer();
        boolean hasIdCatalog = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idCatalog")) {
                // A null key is consumed with skipValue and then rejected with an exception, since
                // the key is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idCatalog' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$idCatalog((long) reader.nextLong());
                }
                // Records that the key was seen. The check comes after the whole object has been
                // read, because JSON fields may arrive in any order.
                hasIdCatalog = true;
            } else if (name.equals("assetItemRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$assetItemRealmList(null);
                } else {
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$assetItemRealmList(new RealmList<AssetItem>());
                    // A fresh list was set on the model just before, so each parsed item is
                    // appended to it through the getter.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AssetItem item = tv_cybedex_tucano_common_model_AssetItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmGet$assetItemRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("seriesRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$seriesRealmList(null);
                } else {
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$seriesRealmList(new RealmList<BasicCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmGet$seriesRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("defaultCat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$defaultCat(null);
                } else {
                    // The nested reader consumes the whole category object from the stream before
                    // it is assigned.
                    BasicCategory defaultCatObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) obj).realmSet$defaultCat(defaultCatObj);
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON fields do
                // not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: the stream {"defaultCat":null} parses fully but fails here, because idCatalog
        // never appeared.
        if (!hasIdCatalog) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
        }
        // Example: {"idCatalog":5,"seriesRealmList":[]} yields a model with key 5 and an empty
        // series list, which is then copied into the row keyed 5, or merged into that row if it
        // already exists.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns the managed counterpart of object in this realm. A live proxy in a realm with the
     * same path is returned unchanged, and one bound to another thread throws. Otherwise the cache
     * is checked; then, with update true, a row with the same key is updated, and if there is no
     * such row a new one is copied.
     */
    public static AssetContainer copyOrUpdate(Realm realm, AssetContainerColumnInfo columnInfo, AssetContainer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies bound to a realm take this shortcut; frozen objects and unmanaged
        // objects fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results across one whole recursive copy.
        // A hit means this object was already handled, for example when it is reached twice
        // through links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetContainer) cachedRealmObject;
        }

        AssetContainer realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AssetContainer.class);
            long pkColumnKey = columnInfo.idCatalogColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
            // No row has this key, so the update becomes a plain copy and copy creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy();
                    // The proxy is cached before update runs, so recursion that leads back to this
                    // object reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject, with only the primary key at first, and then fills the
     * link fields. Linked objects come from the cache or from their own proxies' copyOrUpdate,
     * with the caller's update flag passed on.
     */
    public static AssetContainer copy(Realm realm, AssetContainerColumnInfo columnInfo, AssetContainer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetContainer) cachedRealmObject;
        }

        Table table = realm.getTable(AssetContainer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key goes through the builder; links are set after the row exists so
        // that they can point to it.
        builder.addInteger(columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$idCatalog());

        // Create the underlying object and cache it before setting any object/objectlist references
        tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // With the copy cached here, a link that leads back to newObject resolves to this copy
        // instead of being copied a second time.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AssetItem> assetItemRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$assetItemRealmList();
        // A null source list leaves the new row's list as it is. A non-null list is copied item by
        // item, each item taken from the cache or copied or updated through AssetItem's proxy.
        if (assetItemRealmListList != null) {
            RealmList<AssetItem> assetItemRealmListRealmList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObjectCopy).realmGet$assetItemRealmList();
            // The target list is cleared before appending, so it ends up with exactly the source
            // items in their order.
            assetItemRealmListRealmList.clear();
            for (int i = 0; i < assetItemRealmListList.size(); i++) {
                AssetItem assetItemRealmListItem = assetItemRealmListList.get(i);
                AssetItem cacheassetItemRealmList = (AssetItem) cache.get(assetItemRealmListItem);
                if (cacheassetItemRealmList != null) {
                    assetItemRealmListRealmList.add(cacheassetItemRealmList);
                } else {
                    assetItemRealmListRealmList.add(tv_cybedex_tucano_common_model_AssetItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_AssetItemRealmProxy.AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class), assetItemRealmListItem, update, cache, flags));
                }
            }
        }

        // Same handling as the AssetItem list, with items going through BasicCategory's proxy.
        RealmList<BasicCategory> seriesRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$seriesRealmList();
        if (seriesRealmListList != null) {
            RealmList<BasicCategory> seriesRealmListRealmList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObjectCopy).realmGet$seriesRealmList();
            seriesRealmListRealmList.clear();
            for (int i = 0; i < seriesRealmListList.size(); i++) {
                BasicCategory seriesRealmListItem = seriesRealmListList.get(i);
                BasicCategory cacheseriesRealmList = (BasicCategory) cache.get(seriesRealmListItem);
                if (cacheseriesRealmList != null) {
                    seriesRealmListRealmList.add(cacheseriesRealmList);
                } else {
                    seriesRealmListRealmList.add(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), seriesRealmListItem, update, cache, flags));
                }
            }
        }

        // A null defaultCat is written as a null link. Otherwise the cached copy is used, or the
        // category is copied or updated through its proxy.
        BasicCategory defaultCatObj = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$defaultCat();
        if (defaultCatObj != null) {
            BasicCategory cachedefaultCat = (BasicCategory) cache.get(defaultCatObj);
            if (cachedefaultCat != null) {
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObjectCopy).realmSet$defaultCat(cachedefaultCat);
            } else {
                ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObjectCopy).realmSet$defaultCat(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), defaultCatObj, update, cache, flags));
            }
        } else {
            ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObjectCopy).realmSet$defaultCat(null);
        }

        return (AssetContainer) realmObjectCopy;
    }

    /**
     * Writes object into the table without creating proxies and returns its row key. Finding an
     * existing row with the same idCatalog throws a duplicate-key exception. Links are inserted
     * through the cache, which maps each source object to its row key.
     */
    public static long insert(Realm realm, AssetContainer object, Map<RealmModel,Long> cache) {
        // A live, unfrozen object already in a realm with this path is not written again; its
        // existing row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AssetContainer.class);
        long tableNativePtr = table.getNativePtr();
        AssetContainerColumnInfo columnInfo = (AssetContainerColumnInfo) realm.getSchema().getColumnInfo(AssetContainer.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
        }
        // An unused key creates the row with that key; a key already present throws instead of
        // overwriting.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are walked, so a link cycle back to this object reuses
        // the row instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<AssetItem> assetItemRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$assetItemRealmList();
        if (assetItemRealmListList != null) {
            // Wraps the new row's list column; each item's row key comes from the cache or from
            // inserting it through AssetItem's proxy, and is then appended.
            OsList assetItemRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.assetItemRealmListColKey);
            for (AssetItem assetItemRealmListItem : assetItemRealmListList) {
                Long cacheFieldfassetItemRealmList = cache.get(assetItemRealmListItem);
                if (cacheFieldfassetItemRealmList == null) {
                    cacheFieldfassetItemRealmList = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, assetItemRealmListItem, cache);
                }
                assetItemRealmListOsList.addRow(cacheFieldfassetItemRealmList);
            }
        }

        RealmList<BasicCategory> seriesRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$seriesRealmList();
        if (seriesRealmListList != null) {
            // Same as the AssetItem list, with items inserted through BasicCategory's proxy.
            OsList seriesRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesRealmListColKey);
            for (BasicCategory seriesRealmListItem : seriesRealmListList) {
                Long cacheFieldseriesRealmList = cache.get(seriesRealmListItem);
                if (cacheFieldseriesRealmList == null) {
                    cacheFieldseriesRealmList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, seriesRealmListItem, cache);
                }
                seriesRealmListOsList.addRow(cacheFieldseriesRealmList);
            }
        }

        BasicCategory defaultCatObj = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$defaultCat();
        if (defaultCatObj != null) {
            Long cacheFielddefaultCat = cache.get(defaultCatObj);
            if (cacheFielddefaultCat == null) {
                cacheFielddefaultCat = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, defaultCatObj, cache);
            }
            // Stores the category's row key in defaultCat. A null defaultCat writes nothing here,
            // so the new row's link stays unset.
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultCatColKey, rowIndex, cacheFielddefaultCat, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object from the iterator, but fetches the table,
     * native pointer and column info once. Objects already in the cache are skipped, and managed
     * objects in this realm are only cached with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AssetContainer.class);
        long tableNativePtr = table.getNativePtr();
        AssetContainerColumnInfo columnInfo = (AssetContainerColumnInfo) realm.getSchema().getColumnInfo(AssetContainer.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        AssetContainer object = null;
        while (objects.hasNext()) {
            object = (AssetContainer) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the key lets later links to this object resolve without writing
                // anything.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
            } else {
                // Duplicates within one batch fail too. Example: two unmanaged objects both with
                // idCatalog 7 make the second one throw, because the first already created row 7.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<AssetItem> assetItemRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$assetItemRealmList();
            if (assetItemRealmListList != null) {
                OsList assetItemRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.assetItemRealmListColKey);
                for (AssetItem assetItemRealmListItem : assetItemRealmListList) {
                    Long cacheFieldfassetItemRealmList = cache.get(assetItemRealmListItem);
                    if (cacheFieldfassetItemRealmList == null) {
                        cacheFieldfassetItemRealmList = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, assetItemRealmListItem, cache);
                    }
                    assetItemRealmListOsList.addRow(cacheFieldfassetItemRealmList);
                }
            }

            RealmList<BasicCategory> seriesRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$seriesRealmList();
            if (seriesRealmListList != null) {
                OsList seriesRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesRealmListColKey);
                for (BasicCategory seriesRealmListItem : seriesRealmListList) {
                    Long cacheFieldseriesRealmList = cache.get(seriesRealmListItem);
                    if (cacheFieldseriesRealmList == null) {
                        cacheFieldseriesRealmList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, seriesRealmListItem, cache);
                    }
                    seriesRealmListOsList.addRow(cacheFieldseriesRealmList);
                }
            }

            BasicCategory defaultCatObj = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$defaultCat();
            if (defaultCatObj != null) {
                Long cacheFielddefaultCat = cache.get(defaultCatObj);
                if (cacheFielddefaultCat == null) {
                    cacheFielddefaultCat = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, defaultCatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.defaultCatColKey, rowIndex, cacheFielddefaultCat, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same idCatalog is reused instead of rejected. Every link
     * field is then overwritten, including emptying lists and nulling defaultCat when the source
     * has none, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, AssetContainer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AssetContainer.class);
        long tableNativePtr = table.getNativePtr();
        AssetContainerColumnInfo columnInfo = (AssetContainerColumnInfo) realm.getSchema().getColumnInfo(AssetContainer.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
        }
        cache.put(object, rowIndex);
        // Chooses between overwriting positions in place when sizes match and clearing and
        // refilling otherwise. Example: a 2-item source against a stored 5-item list removes all
        // five, then adds two keys, each taken from the cache or from AssetItem's insertOrUpdate.
        OsList assetItemRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.assetItemRealmListColKey);
        RealmList<AssetItem> assetItemRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$assetItemRealmList();
        if (assetItemRealmListList != null && assetItemRealmListList.size() == assetItemRealmListOsList.size()) {
            int objectCount = assetItemRealmListList.size();
            for (int i = 0; i < objectCount; i++) {
                AssetItem assetItemRealmListItem = assetItemRealmListList.get(i);
                Long cacheItemIndexfassetItemRealmList = cache.get(assetItemRealmListItem);
                if (cacheItemIndexfassetItemRealmList == null) {
                    cacheItemIndexfassetItemRealmList = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetItemRealmListItem, cache);
                }
                assetItemRealmListOsList.setRow(i, cacheItemIndexfassetItemRealmList);
            }
        } else {
            assetItemRealmListOsList.removeAll();
            if (assetItemRealmListList != null) {
                for (AssetItem assetItemRealmListItem : assetItemRealmListList) {
                    Long cacheItemIndexfassetItemRealmList = cache.get(assetItemRealmListItem);
                    if (cacheItemIndexfassetItemRealmList == null) {
                        cacheItemIndexfassetItemRealmList = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetItemRealmListItem, cache);
                    }
                    assetItemRealmListOsList.addRow(cacheItemIndexfassetItemRealmList);
                }
            }
        }

        // Same size-based choice as the AssetItem list, with items resolved through
        // BasicCategory's insertOrUpdate.
        OsList seriesRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesRealmListColKey);
        RealmList<BasicCategory> seriesRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$seriesRealmList();
        if (seriesRealmListList != null && seriesRealmListList.size() == seriesRealmListOsList.size()) {
            int objectCount = seriesRealmListList.size();
            for (int i = 0; i < objectCount; i++) {
                BasicCategory seriesRealmListItem = seriesRealmListList.get(i);
                Long cacheItemIndexseriesRealmList = cache.get(seriesRealmListItem);
                if (cacheItemIndexseriesRealmList == null) {
                    cacheItemIndexseriesRealmList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, seriesRealmListItem, cache);
                }
                seriesRealmListOsList.setRow(i, cacheItemIndexseriesRealmList);
            }
        } else {
            seriesRealmListOsList.removeAll();
            if (seriesRealmListList != null) {
                for (BasicCategory seriesRealmListItem : seriesRealmListList) {
                    Long cacheItemIndexseriesRealmList = cache.get(seriesRealmListItem);
                    if (cacheItemIndexseriesRealmList == null) {
                        cacheItemIndexseriesRealmList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, seriesRealmListItem, cache);
                    }
                    seriesRealmListOsList.addRow(cacheItemIndexseriesRealmList);
                }
            }
        }

        BasicCategory defaultCatObj = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$defaultCat();
        if (defaultCatObj != null) {
            Long cacheFielddefaultCat = cache.get(defaultCatObj);
            if (cacheFielddefaultCat == null) {
                cacheFielddefaultCat = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, defaultCatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultCatColKey, rowIndex, cacheFielddefaultCat, false);
        } else {
            // Unlike insert, a missing defaultCat actively clears any link the reused row already
            // had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultCatColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same per-object steps, with the table, pointer and column
     * info fetched once, cached objects skipped and managed objects in this realm only cached with
     * their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AssetContainer.class);
        long tableNativePtr = table.getNativePtr();
        AssetContainerColumnInfo columnInfo = (AssetContainerColumnInfo) realm.getSchema().getColumnInfo(AssetContainer.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        AssetContainer object = null;
        while (objects.hasNext()) {
            object = (AssetContainer) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$idCatalog());
            }
            cache.put(object, rowIndex);
            OsList assetItemRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.assetItemRealmListColKey);
            RealmList<AssetItem> assetItemRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$assetItemRealmList();
            if (assetItemRealmListList != null && assetItemRealmListList.size() == assetItemRealmListOsList.size()) {
                int objectCount = assetItemRealmListList.size();
                for (int i = 0; i < objectCount; i++) {
                    AssetItem assetItemRealmListItem = assetItemRealmListList.get(i);
                    Long cacheItemIndexfassetItemRealmList = cache.get(assetItemRealmListItem);
                    if (cacheItemIndexfassetItemRealmList == null) {
                        cacheItemIndexfassetItemRealmList = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetItemRealmListItem, cache);
                    }
                    assetItemRealmListOsList.setRow(i, cacheItemIndexfassetItemRealmList);
                }
            } else {
                assetItemRealmListOsList.removeAll();
                if (assetItemRealmListList != null) {
                    for (AssetItem assetItemRealmListItem : assetItemRealmListList) {
                        Long cacheItemIndexfassetItemRealmList = cache.get(assetItemRealmListItem);
                        if (cacheItemIndexfassetItemRealmList == null) {
                            cacheItemIndexfassetItemRealmList = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetItemRealmListItem, cache);
                        }
                        assetItemRealmListOsList.addRow(cacheItemIndexfassetItemRealmList);
                    }
                }
            }

            OsList seriesRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seriesRealmListColKey);
            RealmList<BasicCategory> seriesRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$seriesRealmList();
            if (seriesRealmListList != null && seriesRealmListList.size() == seriesRealmListOsList.size()) {
                int objectCount = seriesRealmListList.size();
                for (int i = 0; i < objectCount; i++) {
                    BasicCategory seriesRealmListItem = seriesRealmListList.get(i);
                    Long cacheItemIndexseriesRealmList = cache.get(seriesRealmListItem);
                    if (cacheItemIndexseriesRealmList == null) {
                        cacheItemIndexseriesRealmList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, seriesRealmListItem, cache);
                    }
                    seriesRealmListOsList.setRow(i, cacheItemIndexseriesRealmList);
                }
            } else {
                seriesRealmListOsList.removeAll();
                if (seriesRealmListList != null) {
                    for (BasicCategory seriesRealmListItem : seriesRealmListList) {
                        Long cacheItemIndexseriesRealmList = cache.get(seriesRealmListItem);
                        if (cacheItemIndexseriesRealmList == null) {
                            cacheItemIndexseriesRealmList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, seriesRealmListItem, cache);
                        }
                        seriesRealmListOsList.addRow(cacheItemIndexseriesRealmList);
                    }
                }
            }

            BasicCategory defaultCatObj = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) object).realmGet$defaultCat();
            if (defaultCatObj != null) {
                Long cacheFielddefaultCat = cache.get(defaultCatObj);
                if (cacheFielddefaultCat == null) {
                    cacheFielddefaultCat = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, defaultCatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.defaultCatColKey, rowIndex, cacheFielddefaultCat, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultCatColKey, rowIndex);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The context carries the realm, row and column info
     * into realm$injectObjectContext while the constructor runs, with default values not accepted
     * and no fields excluded.
     */
    public static tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AssetContainer.class), false, Collections.<String>emptyList());
        io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy obj = new io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy();
        // Clearing afterwards keeps this row from being picked up by the next proxy constructed on
        // this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of realmObject's row with values from newObject in one builder
     * write, then returns realmObject. Linked objects are resolved with update forced to true, so
     * nested objects whose keys already exist are updated as well.
     */
    @SuppressWarnings("cast")
    public static AssetContainer update(Realm realm, AssetContainerColumnInfo columnInfo, AssetContainer realmObject, AssetContainer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(AssetContainer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written back with its current value; the builder uses it to locate the
        // existing row.
        builder.addInteger(columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$idCatalog());
        RealmList<AssetItem> assetItemRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$assetItemRealmList();
        if (assetItemRealmListList != null) {
            RealmList<AssetItem> assetItemRealmListRealmList = new RealmList<AssetItem>();
            for (int i = 0; i < assetItemRealmListList.size(); i++) {
                AssetItem assetItemRealmListItem = assetItemRealmListList.get(i);
                AssetItem cacheassetItemRealmList = (AssetItem) cache.get(assetItemRealmListItem);
                if (cacheassetItemRealmList != null) {
                    assetItemRealmListRealmList.add(cacheassetItemRealmList);
                } else {
                    assetItemRealmListRealmList.add(tv_cybedex_tucano_common_model_AssetItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_AssetItemRealmProxy.AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class), assetItemRealmListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.assetItemRealmListColKey, assetItemRealmListRealmList);
        } else {
            // A null source list is written as an empty list, which clears the stored links.
            builder.addObjectList(columnInfo.assetItemRealmListColKey, new RealmList<AssetItem>());
        }

        RealmList<BasicCategory> seriesRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$seriesRealmList();
        if (seriesRealmListList != null) {
            RealmList<BasicCategory> seriesRealmListRealmList = new RealmList<BasicCategory>();
            for (int i = 0; i < seriesRealmListList.size(); i++) {
                BasicCategory seriesRealmListItem = seriesRealmListList.get(i);
                BasicCategory cacheseriesRealmList = (BasicCategory) cache.get(seriesRealmListItem);
                if (cacheseriesRealmList != null) {
                    seriesRealmListRealmList.add(cacheseriesRealmList);
                } else {
                    seriesRealmListRealmList.add(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), seriesRealmListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.seriesRealmListColKey, seriesRealmListRealmList);
        } else {
            builder.addObjectList(columnInfo.seriesRealmListColKey, new RealmList<BasicCategory>());
        }

        BasicCategory defaultCatObj = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) newObject).realmGet$defaultCat();
        if (defaultCatObj != null) {
            BasicCategory cachedefaultCat = (BasicCategory) cache.get(defaultCatObj);
            if (cachedefaultCat != null) {
                builder.addObject(columnInfo.defaultCatColKey, cachedefaultCat);
            } else {
                builder.addObject(columnInfo.defaultCatColKey, tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), defaultCatObj, true, cache, flags));
            }
        } else {
            // A null defaultCat is written as a null link, clearing any earlier category.
            builder.addNull(columnInfo.defaultCatColKey);
        }

        // Applies all collected values to the existing row that has the builder's primary key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When isValid is false, a fixed text is returned instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetContainer = proxy[");

        stringBuilder.append("{idCatalog:");
        stringBuilder.append(realmGet$idCatalog());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetItemRealmList:");
        // Lists print only their sizes and defaultCat only its type name or null, so toString
        // never walks into linked objects. Example: AssetContainer =
        // proxy[{idCatalog:5},{assetItemRealmList:RealmList<AssetItem>[2]},{seriesRealmList:RealmList<BasicCategory>[0]},{defaultCat:null}].
        stringBuilder.append("RealmList<AssetItem>[").append(realmGet$assetItemRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesRealmList:");
        stringBuilder.append("RealmList<BasicCategory>[").append(realmGet$seriesRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultCat:");
        stringBuilder.append(realmGet$defaultCat() != null ? "BasicCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share realm path, frozen state, realm version, table
     * name and object key. Field values are never compared, and a plain model object never equals
     * a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy aAssetContainer = (tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aAssetContainer.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes a frozen snapshot differ from the same row read at another
        // version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAssetContainer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Object keys identify the row within its table, so together with the path and table name
        // checks above this pins down one stored object.
        if (proxyState.getRow$realm().getObjectKey() != aAssetContainer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the path, table name and key, which equals also compares, so proxies that are
        // equal always hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves. Example: key 1 gives
        // 1, and key 2^32 gives 2^32 XOR 1, which also truncates to 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Builds an unmanaged copy of realmObject, following links until maxDepth. The cache maps each
     * managed object to its copy and the shallowest depth it was copied at, so shared or cyclic
     * links end up as shared copies.
     */
    public static AssetContainer createDetachedCopy(AssetContainer realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, the result is null; linked fields beyond the limit
        // come out null this way.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetContainer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetContainer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. If this visit is
            // shallower, the same copy is refilled from here so its links reach further. Example:
            // with maxDepth 2, an object first copied at depth 2 has null lists; reached again at
            // depth 1, minDepth becomes 1 and its lists are filled.
            if (currentDepth >= cachedObject.minDepth) {
                return (AssetContainer) cachedObject.object;
            }
            unmanagedObject = (AssetContainer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) unmanagedObject).realmSet$idCatalog(((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObject).realmGet$idCatalog());
        // At exactly maxDepth the lists are set to null rather than empty, so the copy shows they
        // were not loaded.
        if (currentDepth == maxDepth) {
            ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) unmanagedObject).realmSet$assetItemRealmList(null);
        } else {
            final RealmList<AssetItem> managedassetItemRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObject).realmGet$assetItemRealmList();
            final RealmList<AssetItem> unmanagedassetItemRealmListList = new RealmList<AssetItem>();
            ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) unmanagedObject).realmSet$assetItemRealmList(unmanagedassetItemRealmListList);
            // Items are copied at currentDepth + 1, so each level of links uses up one step of the
            // depth budget.
            int nextDepth = currentDepth + 1;
            int size = managedassetItemRealmListList.size();
            for (int i = 0; i < size; i++) {
                AssetItem item = tv_cybedex_tucano_common_model_AssetItemRealmProxy.createDetachedCopy(managedassetItemRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedassetItemRealmListList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) unmanagedObject).realmSet$seriesRealmList(null);
        } else {
            final RealmList<BasicCategory> managedseriesRealmListList = ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObject).realmGet$seriesRealmList();
            final RealmList<BasicCategory> unmanagedseriesRealmListList = new RealmList<BasicCategory>();
            ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) unmanagedObject).realmSet$seriesRealmList(unmanagedseriesRealmListList);
            // Same depth step and per-item recursion as the AssetItem list, through
            // BasicCategory's detached-copy method.
            int nextDepth = currentDepth + 1;
            int size = managedseriesRealmListList.size();
            for (int i = 0; i < size; i++) {
                BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy(managedseriesRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedseriesRealmListList.add(item);
            }
        }
        ((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) unmanagedObject).realmSet$defaultCat(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy(((tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface) realmObject).realmGet$defaultCat(), currentDepth + 1, maxDepth, cache));

        // By this point defaultCat has also been detached at currentDepth + 1, so at maxDepth it
        // comes out null like the lists.
        return unmanagedObject;
    }

    /**
     * Holds the internal class name that getSimpleClassName returns.
     */
    public static final class ClassNameHelper {

        public static final String INTERNAL_CLASS_NAME = "AssetContainer";
    }
}
