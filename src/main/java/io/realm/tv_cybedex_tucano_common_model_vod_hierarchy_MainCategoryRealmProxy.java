/*
 * Maps the MainCategory model onto a Realm table with six columns: an integer primary key
 * idCatalog, two more required integers, single links to AssetContainer and BasicCategory, and a
 * list of BasicCategory links. A proxy instance wraps one table row, and each realmGet$/realmSet$
 * accessor reads or writes that row through column keys held in MainCategoryColumnInfo. Static
 * helpers move data in and out of the table: JSON objects and streams, copyOrUpdate/copy/update
 * for managed copies built with OsObjectBuilder, insert/insertOrUpdate for direct native writes,
 * and createDetachedCopy for unmanaged snapshots. Linked objects are passed on to the
 * AssetContainer and BasicCategory proxies. The same identity cache map is shared with them, so
 * each source object is written only once.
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

/**
 * Extends MainCategory so that a row-backed instance can be used wherever a MainCategory is
 * expected. Every persisted accessor is overridden to work on the wrapped row rather than on Java
 * fields. The static methods are the entry points for schema setup, JSON import, copying,
 * inserting and detaching for this model.
 */
public class tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy extends tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface {

    /**
     * Holds the column key of each of the six fields, resolved against the live schema. Every
     * accessor and writer in this class goes through these keys rather than fixed column
     * positions, so the field names used here must match the properties registered in
     * createExpectedObjectSchemaInfo.
     */
    public static final class MainCategoryColumnInfo extends ColumnInfo {
        long idCatalogColKey;
        long idDefaultCategoryColKey;
        long assetItemListColKey;
        long secondCategoryListColKey;
        long basicCategoryColKey;
        long mainCategoryTypeIdColKey;

        @SuppressWarnings("UnusedDeclaration")
        public MainCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MainCategory");
            this.idCatalogColKey = addColumnDetails("idCatalog", "idCatalog", objectSchemaInfo);
            this.idDefaultCategoryColKey = addColumnDetails("idDefaultCategory", "idDefaultCategory", objectSchemaInfo);
            this.assetItemListColKey = addColumnDetails("assetItemList", "assetItemList", objectSchemaInfo);
            this.secondCategoryListColKey = addColumnDetails("secondCategoryList", "secondCategoryList", objectSchemaInfo);
            this.basicCategoryColKey = addColumnDetails("basicCategory", "basicCategory", objectSchemaInfo);
            this.mainCategoryTypeIdColKey = addColumnDetails("mainCategoryTypeId", "mainCategoryTypeId", objectSchemaInfo);
        }

        /**
         * Makes a copy with the requested mutability. The base constructor copies the shared
         * column details, and copy(src, this) then carries over the six keys that are specific to
         * this model.
         */
        public MainCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new MainCategoryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MainCategoryColumnInfo src = (MainCategoryColumnInfo) rawSrc;
            final MainCategoryColumnInfo dst = (MainCategoryColumnInfo) rawDst;
            dst.idCatalogColKey = src.idCatalogColKey;
            dst.idDefaultCategoryColKey = src.idDefaultCategoryColKey;
            dst.assetItemListColKey = src.assetItemListColKey;
            dst.secondCategoryListColKey = src.secondCategoryListColKey;
            dst.basicCategoryColKey = src.basicCategoryColKey;
            dst.mainCategoryTypeIdColKey = src.mainCategoryTypeIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then shared; getExpectedObjectSchemaInfo hands out this
     * same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are assigned only inside realm$injectObjectContext, from the
     * per-thread object context.
     */
    private MainCategoryColumnInfo columnInfo;
    private ProxyState<tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory> proxyState;
    /**
     * Lazily created wrapper over the row's native list. realmGet$secondCategoryList caches it, so
     * each later call on this proxy returns the same RealmList instance.
     */
    private RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListRealmList;

    public tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy() {
        // proxyState must already be set when this line runs. realm$injectObjectContext fills it
        // from the thread's object context, and every construction site in this class sets that
        // context immediately before calling new.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MainCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$idCatalog() {
        // Every getter checks that the owning Realm can still be used before it reads the row.
        proxyState.getRealm$realm().checkIfValid();
        // The primary key is stored as a native integer and returned as is, with no conversion
        // beyond the long cast.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idCatalogColKey);
    }

    @Override
    public void realmSet$idCatalog(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        // This is the primary key and it is already set in the constructor. Changing values is not allowed.
        proxyState.getRealm$realm().checkIfValid();
        // For example, realmSet$idCatalog(5) on a managed MainCategory whose key is already 5
        // still throws.
        throw new RealmException("Primary key field 'idCatalog' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$idDefaultCategory() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long. The int cast keeps only the low 32 bits, which always matches
        // values written through the int setter below.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idDefaultCategoryColKey);
    }

    @Override
    public void realmSet$idDefaultCategory(int value) {
        if (proxyState.isUnderConstruction()) {
            // A proxy that wraps an existing row is built with acceptDefaultValue false, so
            // assignments from the model's field initialisers cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The final true argument marks this write as a default value, which separates it from
            // the explicit write in the non-construction path.
            row.getTable().setLong(columnInfo.idDefaultCategoryColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idDefaultCategoryColKey, (long) value);
    }

    @Override
    public tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer realmGet$assetItemList() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.assetItemListColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer.class, proxyState.getRow$realm().getLink(columnInfo.assetItemListColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$assetItemList(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("assetItemList")) {
                return;
            }

            // An unmanaged value is copied into the Realm first, because only a managed object has
            // a row key the link can point at.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.assetItemListColKey);
            } else {
                // checkValidObject checks the value before its row key is read. The cast that
                // follows also requires the value to be a managed proxy.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.assetItemListColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // After construction a null value clears the link without touching the AssetContainer row
        // it pointed to.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.assetItemListColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.assetItemListColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> realmGet$secondCategoryList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (secondCategoryListRealmList != null) {
            return secondCategoryListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.secondCategoryListColKey);
            secondCategoryListRealmList = new RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory>(tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory.class, osList, proxyState.getRealm$realm());
            return secondCategoryListRealmList;
        }
    }

    @Override
    public void realmSet$secondCategoryList(RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("secondCategoryList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> original = value;
                value = new RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory>();
                for (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.secondCategoryListColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Remove all existing elements if new list is null, or lengths are unequal.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory realmGet$basicCategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.basicCategoryColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory.class, proxyState.getRow$realm().getLink(columnInfo.basicCategoryColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$basicCategory(tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The check uses the field name "basicCategory", which must match the name added to
            // excludeFields in createOrUpdateUsingJsonObject.
            if (proxyState.getExcludeFields$realm().contains("basicCategory")) {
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
                row.getTable().setLink(columnInfo.basicCategoryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // Clearing the link leaves the BasicCategory row itself in the table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.basicCategoryColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.basicCategoryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$mainCategoryTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        // Like idDefaultCategory, the value is stored as a long and narrowed to int on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.mainCategoryTypeIdColKey);
    }

    @Override
    public void realmSet$mainCategoryTypeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mainCategoryTypeIdColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mainCategoryTypeIdColKey, (long) value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table shape that the schema is checked against. The counts given to the
        // builder are six persisted properties and no computed ones, matching the six add calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MainCategory", false, 6, 0);
        // The boolean arguments mark idCatalog as the primary key, not separately indexed, and
        // required. The two other integers below are required but are not keys.
        builder.addPersistedProperty("", "idCatalog", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "idDefaultCategory", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target table ("AssetContainer", "BasicCategory") rather than
        // a Java class. OBJECT declares a single link and LIST declares an ordered list of links.
        builder.addPersistedLinkProperty("", "assetItemList", RealmFieldType.OBJECT, "AssetContainer");
        builder.addPersistedLinkProperty("", "secondCategoryList", RealmFieldType.LIST, "BasicCategory");
        builder.addPersistedLinkProperty("", "basicCategory", RealmFieldType.OBJECT, "BasicCategory");
        builder.addPersistedProperty("", "mainCategoryTypeId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once when the class loaded rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the supplied schema. This has to happen before any proxy of
     * this type is bound, because the accessors read every key from the resulting
     * MainCategoryColumnInfo.
     */
    public static MainCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MainCategoryColumnInfo(schemaInfo);
    }

    /**
     * Returns the table name, which is the same string as ClassNameHelper.INTERNAL_CLASS_NAME and
     * as the name used in the schema builder.
     */
    public static String getSimpleClassName() {
        return "MainCategory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MainCategory";
    }

    @SuppressWarnings("cast")
    public static tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 3 covers the three link fields, which are the only names this method can
        // exclude.
        final List<String> excludeFields = new ArrayList<String>(3);
        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory obj = null;
        if (update) {
            Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
            long pkColumnKey = ((MainCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class)).idCatalogColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. In that case no lookup is done,
            // and the code moves on to the creation path, which then throws because the key is
            // absent.
            if (!json.isNull("idCatalog")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idCatalog"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with default values turned off, so constructing the
                    // proxy cannot reset stored columns. The finally block clears the context even
                    // if construction fails, so a later construction on this thread cannot pick up
                    // this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link fields that the JSON supplies are excluded from construction-time defaults.
            // Their values are written by the code further down instead.
            if (json.has("assetItemList")) {
                excludeFields.add("assetItemList");
            }
            if (json.has("secondCategoryList")) {
                excludeFields.add("secondCategoryList");
            }
            if (json.has("basicCategory")) {
                excludeFields.add("basicCategory");
            }
            if (json.has("idCatalog")) {
                if (json.isNull("idCatalog")) {
                    // A JSON null key is passed to createObjectInternal as a null primary key.
                    obj = (io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy) realm.createObjectInternal(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy) realm.createObjectInternal(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class, json.getLong("idCatalog"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
            }
        }
        // Any other JSON type is read with getInt, which throws a JSONException when the value
        // cannot be converted.
        if (json.has("idDefaultCategory")) {
            if (json.isNull("idDefaultCategory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idDefaultCategory' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmSet$idDefaultCategory((int) json.getInt("idDefaultCategory"));
            }
        }
        if (json.has("assetItemList")) {
            if (json.isNull("assetItemList")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmSet$assetItemList(null);
            } else {
                tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("assetItemList"), update);
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmSet$assetItemList(assetItemListObj);
            }
        }
        if (json.has("secondCategoryList")) {
            if (json.isNull("secondCategoryList")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmSet$secondCategoryList(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmGet$secondCategoryList().clear();
                JSONArray array = json.getJSONArray("secondCategoryList");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is created or updated through BasicCategory's own JSON
                    // import before its link is added. realmGet$ returns the cached wrapper, so
                    // all items go into the same list.
                    tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmGet$secondCategoryList().add(item);
                }
            }
        }
        if (json.has("basicCategory")) {
            if (json.isNull("basicCategory")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmSet$basicCategory(null);
            } else {
                // Creates or updates the BasicCategory from the nested JSON object, then links it.
                // A JSON null instead clears the link.
                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("basicCategory"), update);
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmSet$basicCategory(basicCategoryObj);
            }
        }
        if (json.has("mainCategoryTypeId")) {
            if (json.isNull("mainCategoryTypeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mainCategoryTypeId' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj).realmSet$mainCategoryTypeId((int) json.getInt("mainCategoryTypeId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory obj = new tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory();
        final tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface objProxy = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasIdCatalog = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idCatalog")) {
                // Each null token is consumed with skipValue before throwing, so the reader has
                // moved past the null when the exception is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idCatalog' to null.");
                } else {
                    objProxy.realmSet$idCatalog((long) reader.nextLong());
                }
                hasIdCatalog = true;
            } else if (name.equals("idDefaultCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idDefaultCategory' to null.");
                } else {
                    objProxy.realmSet$idDefaultCategory((int) reader.nextInt());
                }
            } else if (name.equals("assetItemList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$assetItemList(null);
                } else {
                    // Nested objects are read by the target proxy straight from the same reader,
                    // which leaves the reader positioned at the next field name.
                    tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$assetItemList(assetItemListObj);
                }
            } else if (name.equals("secondCategoryList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secondCategoryList(null);
                } else {
                    // An empty list is set first. The loop appends through
                    // realmGet$secondCategoryList, so it relies on that getter returning the list
                    // that was just set.
                    objProxy.realmSet$secondCategoryList(new RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$secondCategoryList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("basicCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$basicCategory(null);
                } else {
                    tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$basicCategory(basicCategoryObj);
                }
            } else if (name.equals("mainCategoryTypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mainCategoryTypeId' to null.");
                } else {
                    objProxy.realmSet$mainCategoryTypeId((int) reader.nextInt());
                }
            } else {
                // Values of unrecognised names are discarded whole, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasIdCatalog) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
        }
        // With a primary key, copyToRealmOrUpdate updates any existing row that has the same
        // idCatalog instead of failing on a duplicate.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an already created row in a proxy. The context is set only for the length of the
     * constructor call and cleared straight after, so no later construction on this thread can
     * bind to this row.
     */
    public static io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for a proxy wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class), false, Collections.<String>emptyList());
        io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy obj = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory copyOrUpdate(Realm realm, MainCategoryColumnInfo columnInfo, tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen proxy from the same Realm file is returned unchanged. A proxy from
        // a Realm on another thread throws. A proxy from a different Realm file on the same
        // thread, and any frozen object, go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for the whole copy operation. A hit
        // returns the earlier copy, which prevents both duplicate rows and endless recursion
        // through cyclic links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory) cachedRealmObject;
        }

        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and an idCatalog of 42 that is not in the table, canUpdate
        // becomes false and copy() creates a new row. The original update flag is still passed on,
        // so linked objects can be updated by their own proxies.
        if (canUpdate) {
            Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
            long pkColumnKey = columnInfo.idCatalogColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$idCatalog());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy();
                    // The existing row's proxy is cached before update() runs, so nested objects
                    // that refer back to this source resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update() overwrites the found row with the source's values. copy() creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row and then fills in its links. Cached copies are reused so shared or cyclic
     * references map to a single managed object.
     */
    public static tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory copy(Realm realm, MainCategoryColumnInfo columnInfo, tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory) cachedRealmObject;
        }

        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory realmObjectSource = newObject;

        Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        // The three integer columns, including the primary key, go into the builder, so the row is
        // created with them in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain fields are written before the object is created; links are set afterwards
        builder.addInteger(columnInfo.idCatalogColKey, Long.valueOf(realmObjectSource.realmGet$idCatalog()));
        builder.addInteger(columnInfo.idDefaultCategoryColKey, Integer.valueOf(realmObjectSource.realmGet$idDefaultCategory()));
        builder.addInteger(columnInfo.mainCategoryTypeIdColKey, Integer.valueOf(realmObjectSource.realmGet$mainCategoryTypeId()));

        // The new row is wrapped with default values off, so constructing the proxy leaves the
        // values just written intact.
        io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // The mapping is cached before any link is copied. A linked object that refers back to
        // newObject therefore receives this proxy rather than triggering a second copy.
        cache.put(newObject, realmObject);

        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory realmObjectCopy = realmObject;

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = realmObjectSource.realmGet$assetItemList();
        if (assetItemListObj == null) {
            // These setters run on a finished managed proxy, so they write straight to the new
            // row.
            realmObjectCopy.realmSet$assetItemList(null);
        } else {
            tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer cachedassetItemList = (tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer) cache.get(assetItemListObj);
            if (cachedassetItemList != null) {
                realmObjectCopy.realmSet$assetItemList(cachedassetItemList);
            } else {
                // Uncached targets go through AssetContainerRealmProxy.copyOrUpdate with the same
                // update flag, cache and import flags as this call.
                realmObjectCopy.realmSet$assetItemList(tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.AssetContainerColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer.class), assetItemListObj, update, cache, flags));
            }
        }

        RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListList = realmObjectSource.realmGet$secondCategoryList();
        if (secondCategoryListList != null) {
            RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListRealmList = realmObjectCopy.realmGet$secondCategoryList();
            // The new row's list is cleared, and then each source item is appended in order, using
            // its cached copy when there is one.
            secondCategoryListRealmList.clear();
            for (int i = 0; i < secondCategoryListList.size(); i++) {
                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem = secondCategoryListList.get(i);
                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory cachesecondCategoryList = (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory) cache.get(secondCategoryListItem);
                if (cachesecondCategoryList != null) {
                    secondCategoryListRealmList.add(cachesecondCategoryList);
                } else {
                    secondCategoryListRealmList.add(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory.class), secondCategoryListItem, update, cache, flags));
                }
            }
        }

        // The basicCategory link is copied like assetItemList. If the same BasicCategory also
        // appears in secondCategoryList, the shared cache makes both refer to one managed copy.
        tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = realmObjectSource.realmGet$basicCategory();
        if (basicCategoryObj == null) {
            realmObjectCopy.realmSet$basicCategory(null);
        } else {
            tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory cachedbasicCategory = (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory) cache.get(basicCategoryObj);
            if (cachedbasicCategory != null) {
                realmObjectCopy.realmSet$basicCategory(cachedbasicCategory);
            } else {
                realmObjectCopy.realmSet$basicCategory(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory.class), basicCategoryObj, update, cache, flags));
            }
        }

        return realmObject;
    }

    /**
     * Writes an unmanaged object and, recursively, its links through native table calls and
     * returns the new object key. Objects that are already in this Realm only return their
     * existing key. An existing idCatalog makes throwDuplicatePrimaryKeyException throw. Null
     * links and a null list are skipped, and the list is only appended to.
     */
    public static long insert(Realm realm, tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long tableNativePtr = table.getNativePtr();
        MainCategoryColumnInfo columnInfo = (MainCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        Object primaryKeyValue = object.realmGet$idCatalog();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Looks up the primary key on the raw table so that a duplicate can be found before
            // any row is created.
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so nested inserts that lead back to this
        // object reuse objKey instead of inserting it again.
        cache.put(object, objKey);

        // The final false argument writes the value as an ordinary value rather than as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idDefaultCategoryColKey, objKey, object.realmGet$idDefaultCategory(), false);

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = object.realmGet$assetItemList();
        if (assetItemListObj != null) {
            Long cacheassetItemList = cache.get(assetItemListObj);
            if (cacheassetItemList == null) {
                // An uncached AssetContainer is inserted through its own proxy, sharing this
                // cache, and the returned key is the link target.
                cacheassetItemList = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, assetItemListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assetItemListColKey, objKey, cacheassetItemList, false);
        }

        RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListList = object.realmGet$secondCategoryList();
        if (secondCategoryListList != null) {
            // Opens the native list on the new row. Every item is appended in source order,
            // whether its key came from the cache or from a fresh insert.
            OsList secondCategoryListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.secondCategoryListColKey);
            for (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem : secondCategoryListList) {
                Long cacheItemIndexsecondCategoryList = cache.get(secondCategoryListItem);
                if (cacheItemIndexsecondCategoryList == null) {
                    cacheItemIndexsecondCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, secondCategoryListItem, cache);
                }
                secondCategoryListOsList.addRow(cacheItemIndexsecondCategoryList);
            }
        }

        tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = object.realmGet$basicCategory();
        if (basicCategoryObj != null) {
            Long cachebasicCategory = cache.get(basicCategoryObj);
            if (cachebasicCategory == null) {
                cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, basicCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, objKey, cachebasicCategory, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.mainCategoryTypeIdColKey, objKey, object.realmGet$mainCategoryTypeId(), false);
        return objKey;
    }

    /**
     * Inserts each object from the iterator with the same rules as the single-object insert, but
     * resolves the table, column info and primary key column only once. Objects already in the
     * cache are skipped entirely. Managed objects from this Realm only have their key recorded. A
     * duplicate idCatalog still throws, and in that case the rows written for earlier objects are
     * not removed here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long tableNativePtr = table.getNativePtr();
        MainCategoryColumnInfo columnInfo = (MainCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory object = null;
        while (objects.hasNext()) {
            object = (tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory) objects.next();
            // The cache check also skips objects that nested inserts of earlier iterations have
            // already written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$idCatalog();
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, objKey);

                Table.nativeSetLong(tableNativePtr, columnInfo.idDefaultCategoryColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$idDefaultCategory(), false);

                tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$assetItemList();
                if (assetItemListObj != null) {
                    Long cacheassetItemList = cache.get(assetItemListObj);
                    if (cacheassetItemList == null) {
                        cacheassetItemList = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, assetItemListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.assetItemListColKey, objKey, cacheassetItemList, false);
                }

                RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListList = ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$secondCategoryList();
                if (secondCategoryListList != null) {
                    OsList secondCategoryListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.secondCategoryListColKey);
                    for (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem : secondCategoryListList) {
                        Long cacheItemIndexsecondCategoryList = cache.get(secondCategoryListItem);
                        if (cacheItemIndexsecondCategoryList == null) {
                            cacheItemIndexsecondCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, secondCategoryListItem, cache);
                        }
                        secondCategoryListOsList.addRow(cacheItemIndexsecondCategoryList);
                    }
                }

                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$basicCategory();
                if (basicCategoryObj != null) {
                    Long cachebasicCategory = cache.get(basicCategoryObj);
                    if (cachebasicCategory == null) {
                        cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, basicCategoryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, objKey, cachebasicCategory, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.mainCategoryTypeIdColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$mainCategoryTypeId(), false);
            }
        }
    }

    /**
     * Like insert, but an existing idCatalog row is reused and overwritten instead of causing an
     * error. Every column is rewritten, including null links, which are cleared. The list is made
     * to match the source, and a null source list empties it.
     */
    public static long insertOrUpdate(Realm realm, tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long tableNativePtr = table.getNativePtr();
        MainCategoryColumnInfo columnInfo = (MainCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        long objKey = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$idCatalog();
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
        }
        // A new row is created only when the lookup finds no match. Otherwise objKey already
        // points at the row to overwrite.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
        }
        cache.put(object, objKey);

        Table.nativeSetLong(tableNativePtr, columnInfo.idDefaultCategoryColKey, objKey, object.realmGet$idDefaultCategory(), false);

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = object.realmGet$assetItemList();
        if (assetItemListObj != null) {
            Long cacheassetItemList = cache.get(assetItemListObj);
            if (cacheassetItemList == null) {
                cacheassetItemList = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, assetItemListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assetItemListColKey, objKey, cacheassetItemList, false);
        } else {
            // Explicitly clears an existing link, since the row may be one that already existed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.assetItemListColKey, objKey);
        }

        OsList secondCategoryListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.secondCategoryListColKey);
        RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListList = object.realmGet$secondCategoryList();
        // Example: when the stored list has 2 entries and the incoming list has 3, the lengths
        // differ, so the stored list is emptied and all 3 keys are appended. With 3 and 3, each
        // index is rewritten in place with setRow.
        if (secondCategoryListList != null && secondCategoryListList.size() == secondCategoryListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = secondCategoryListList.size();
            for (int i = 0; i < objects; i++) {
                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem = secondCategoryListList.get(i);
                Long cacheItemIndexsecondCategoryList = cache.get(secondCategoryListItem);
                if (cacheItemIndexsecondCategoryList == null) {
                    cacheItemIndexsecondCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, secondCategoryListItem, cache);
                }
                secondCategoryListOsList.setRow(i, cacheItemIndexsecondCategoryList);
            }
        } else {
            // Otherwise remove all existing elements and repopulate.
            secondCategoryListOsList.removeAll();
            if (secondCategoryListList != null) {
                for (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem : secondCategoryListList) {
                    Long cacheItemIndexsecondCategoryList = cache.get(secondCategoryListItem);
                    if (cacheItemIndexsecondCategoryList == null) {
                        cacheItemIndexsecondCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, secondCategoryListItem, cache);
                    }
                    secondCategoryListOsList.addRow(cacheItemIndexsecondCategoryList);
                }
            }
        }

        tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = object.realmGet$basicCategory();
        if (basicCategoryObj != null) {
            Long cachebasicCategory = cache.get(basicCategoryObj);
            if (cachebasicCategory == null) {
                // Uncached targets go through BasicCategoryRealmProxy.insertOrUpdate, so an
                // existing BasicCategory row is overwritten rather than causing an error.
                cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, basicCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, objKey, cachebasicCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.basicCategoryColKey, objKey);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.mainCategoryTypeIdColKey, objKey, object.realmGet$mainCategoryTypeId(), false);
        return objKey;
    }

    /**
     * Applies the insertOrUpdate rules to each object from the iterator, resolving the table and
     * column info once. Objects already in the cache are skipped, and managed objects from this
     * Realm only have their key recorded. Unlike the batch insert, an existing primary key never
     * throws.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long tableNativePtr = table.getNativePtr();
        MainCategoryColumnInfo columnInfo = (MainCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        long pkColumnKey = columnInfo.idCatalogColKey;
        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory object = null;
        while (objects.hasNext()) {
            object = (tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$idCatalog();
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$idCatalog());
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$idCatalog());
                }
                cache.put(object, objKey);

                Table.nativeSetLong(tableNativePtr, columnInfo.idDefaultCategoryColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$idDefaultCategory(), false);

                tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$assetItemList();
                if (assetItemListObj != null) {
                    Long cacheassetItemList = cache.get(assetItemListObj);
                    if (cacheassetItemList == null) {
                        cacheassetItemList = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, assetItemListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.assetItemListColKey, objKey, cacheassetItemList, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.assetItemListColKey, objKey);
                }

                // The native list is opened on every processed row, because even a null source
                // list has to empty a list that may already be stored.
                OsList secondCategoryListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.secondCategoryListColKey);
                RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListList = ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$secondCategoryList();
                if (secondCategoryListList != null && secondCategoryListList.size() == secondCategoryListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = secondCategoryListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem = secondCategoryListList.get(i);
                        Long cacheItemIndexsecondCategoryList = cache.get(secondCategoryListItem);
                        if (cacheItemIndexsecondCategoryList == null) {
                            cacheItemIndexsecondCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, secondCategoryListItem, cache);
                        }
                        secondCategoryListOsList.setRow(i, cacheItemIndexsecondCategoryList);
                    }
                } else {
                    // Otherwise remove all existing elements and repopulate.
                    secondCategoryListOsList.removeAll();
                    if (secondCategoryListList != null) {
                        for (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem : secondCategoryListList) {
                            Long cacheItemIndexsecondCategoryList = cache.get(secondCategoryListItem);
                            if (cacheItemIndexsecondCategoryList == null) {
                                cacheItemIndexsecondCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, secondCategoryListItem, cache);
                            }
                            secondCategoryListOsList.addRow(cacheItemIndexsecondCategoryList);
                        }
                    }
                }

                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$basicCategory();
                if (basicCategoryObj != null) {
                    Long cachebasicCategory = cache.get(basicCategoryObj);
                    if (cachebasicCategory == null) {
                        cachebasicCategory = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, basicCategoryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.basicCategoryColKey, objKey, cachebasicCategory, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.basicCategoryColKey, objKey);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.mainCategoryTypeIdColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface) object).realmGet$mainCategoryTypeId(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth link levels and returns null for anything deeper.
     * Example with maxDepth 1: at depth 0 the integers are copied, and the links and list items
     * are copied at depth 1. Their own links would be at depth 2, so they come back null. If a
     * MainCategory is reached at depth 1, its list is set to null and its links to null.
     */
    public static tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory createDetachedCopy(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed on the managed source object and records the shallowest depth at
        // which it has been copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the instance from cache if it is already there.
            if (currentDepth >= cachedObject.minDepth) {
                return (tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory) cachedObject.object;
            } else {
                // The object is already cached at a greater depth, so only its data and depth are refreshed.
                unmanagedObject = (tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory) cachedObject.object;
                // Example: an object copied first at depth 2, with its links cut off, and reached
                // again at depth 1 keeps its instance, but its links are filled again at the
                // shallower depth.
                cachedObject.minDepth = currentDepth;
            }
        }
        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory realmObjectSource = realmObject;
        tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory unmanagedCopy = unmanagedObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$idCatalog(realmObjectSource.realmGet$idCatalog());
        unmanagedCopy.realmSet$idDefaultCategory(realmObjectSource.realmGet$idDefaultCategory());

        // Deep copy of assetItemList
        unmanagedCopy.realmSet$assetItemList(tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createDetachedCopy(realmObjectSource.realmGet$assetItemList(), currentDepth + 1, maxDepth, cache));

        // Deep copy of secondCategoryList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$secondCategoryList(null);
        } else {
            RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> managedsecondCategoryListList = realmObjectSource.realmGet$secondCategoryList();
            RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> unmanagedsecondCategoryListList = new RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory>();
            // The empty list is attached before it is filled, so the copy holds the list even
            // while its items are being copied.
            unmanagedCopy.realmSet$secondCategoryList(unmanagedsecondCategoryListList);
            int nextDepth = currentDepth + 1;
            int size = managedsecondCategoryListList.size();
            for (int i = 0; i < size; i++) {
                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy(managedsecondCategoryListList.get(i), nextDepth, maxDepth, cache);
                unmanagedsecondCategoryListList.add(item);
            }
        }

        // Deep copy of basicCategory
        unmanagedCopy.realmSet$basicCategory(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy(realmObjectSource.realmGet$basicCategory(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$mainCategoryTypeId(realmObjectSource.realmGet$mainCategoryTypeId());

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the row that realmObject already wraps, using newObject's values.
     * Linked objects are created or updated through their proxies with update forced to true, and
     * cached managed copies are reused. A null list is written as an empty list, so the stored
     * list is emptied.
     */
    public static tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory update(Realm realm, MainCategoryColumnInfo columnInfo, tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory realmObject, tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder carries idCatalog, the primary key, which is how
        // updateExistingTopLevelObject finds the row to overwrite.
        builder.addInteger(columnInfo.idCatalogColKey, Long.valueOf(newObject.realmGet$idCatalog()));
        builder.addInteger(columnInfo.idDefaultCategoryColKey, Integer.valueOf(newObject.realmGet$idDefaultCategory()));

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetItemListObj = newObject.realmGet$assetItemList();
        if (assetItemListObj == null) {
            // A null link is written as null, so the stored link is cleared rather than kept.
            builder.addNull(columnInfo.assetItemListColKey);
        } else {
            tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer cacheassetItemList = (tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer) cache.get(assetItemListObj);
            if (cacheassetItemList != null) {
                builder.addObject(columnInfo.assetItemListColKey, cacheassetItemList);
            } else {
                builder.addObject(columnInfo.assetItemListColKey, tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.AssetContainerColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer.class), assetItemListObj, true, cache, flags));
            }
        }

        RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListUnmanagedList = newObject.realmGet$secondCategoryList();
        if (secondCategoryListUnmanagedList != null) {
            RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory> secondCategoryListManagedCopy = new RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory>();
            for (int i = 0; i < secondCategoryListUnmanagedList.size(); i++) {
                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory secondCategoryListItem = secondCategoryListUnmanagedList.get(i);
                tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory cachesecondCategoryList = (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory) cache.get(secondCategoryListItem);
                if (cachesecondCategoryList == null) {
                    cachesecondCategoryList = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory.class), secondCategoryListItem, true, cache, flags);
                }
                // The list is built in the source's order from managed copies, and the whole list
                // is then handed to the builder for the update.
                secondCategoryListManagedCopy.add(cachesecondCategoryList);
            }
            builder.addObjectList(columnInfo.secondCategoryListColKey, secondCategoryListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.secondCategoryListColKey, new RealmList<tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory>());
        }

        tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory basicCategoryObj = newObject.realmGet$basicCategory();
        if (basicCategoryObj == null) {
            builder.addNull(columnInfo.basicCategoryColKey);
        } else {
            tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory cachebasicCategory = (tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory) cache.get(basicCategoryObj);
            if (cachebasicCategory != null) {
                builder.addObject(columnInfo.basicCategoryColKey, cachebasicCategory);
            } else {
                builder.addObject(columnInfo.basicCategoryColKey, tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory.class), basicCategoryObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.mainCategoryTypeIdColKey, Integer.valueOf(newObject.realmGet$mainCategoryTypeId()));

        // The builder's values are written together at this point, and the earlier addInteger,
        // addObject and addObjectList calls only collect them. realmObject already wraps this row,
        // so it is returned as it is.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
