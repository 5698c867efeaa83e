/*
 * Maps the HomeContentRow model onto a row of a Realm table. Instances read and write the seven
 * persisted fields straight from the native row, while static methods build that row from JSON,
 * copy or update unmanaged objects into a Realm, bulk-insert them without proxies and take
 * detached copies back out. HomeContentRowColumnInfo resolves each field's column key once per
 * schema, and every accessor reads those keys through the shared columnInfo field. A proxy is
 * usable only after realm$injectObjectContext has taken the realm, row and column info from the
 * thread-local object context, so every creation path sets that context, constructs the proxy and
 * then clears the context. Linked HomeContentItem and AssetContainer objects are passed to their
 * own proxy classes, with identity caches so that shared or cyclic references are written only
 * once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * Subclass of HomeContentRow whose realmGet$/realmSet$ accessors read and write the native row
 * held in proxyState. The static helpers cast any HomeContentRow, managed or not, to the companion
 * proxy interface so they can read its fields the same way.
 */
@SuppressWarnings("all")
public class tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy extends tv.cybedex.tucano.common.model.homecontent.HomeContentRow
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface {

    /**
     * Holds one native column key per persisted field of the HomeContentRow table. Keys are looked
     * up by name from the schema once, so accessors can then address columns by key.
     */
    public static final class HomeContentRowColumnInfo extends ColumnInfo {
        /**
         * One key per property, in the same order as createExpectedObjectSchemaInfo; copy must
         * transfer every one of them, or a copied info would keep its old value for the one left
         * out.
         */
        long rowIdColKey;
        long idAdvertisingColKey;
        long descriptionColKey;
        long urlColKey;
        long designTypeColKey;
        long baseHomeContentItemListColKey;
        long assetContainerColKey;

        /**
         * Looks up the HomeContentRow object schema and records each column's key. super(7) sizes
         * the info for seven columns, the same count as the addColumnDetails calls below and the
         * persisted properties declared in createExpectedObjectSchemaInfo.
         */
        public HomeContentRowColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeContentRow");
            // Both name arguments are the same string for every field in this class.
            this.rowIdColKey = addColumnDetails("rowId", "rowId", objectSchemaInfo);
            this.idAdvertisingColKey = addColumnDetails("idAdvertising", "idAdvertising", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.designTypeColKey = addColumnDetails("designType", "designType", objectSchemaInfo);
            this.baseHomeContentItemListColKey = addColumnDetails("baseHomeContentItemList", "baseHomeContentItemList", objectSchemaInfo);
            this.assetContainerColKey = addColumnDetails("assetContainer", "assetContainer", objectSchemaInfo);
        }

        /**
         * The base class takes src and the mutable flag first, and copy then moves the seven
         * column keys across.
         */
        public HomeContentRowColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys and the requested mutability, through the copy
         * constructor above.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new HomeContentRowColumnInfo(this, mutable);
        }

        /**
         * Overwrites every column key in rawDst with the one in rawSrc. Both arguments must be
         * HomeContentRowColumnInfo, otherwise the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HomeContentRowColumnInfo src = (HomeContentRowColumnInfo) rawSrc;
            final HomeContentRowColumnInfo dst = (HomeContentRowColumnInfo) rawDst;
            dst.rowIdColKey = src.rowIdColKey;
            dst.idAdvertisingColKey = src.idAdvertisingColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.urlColKey = src.urlColKey;
            dst.designTypeColKey = src.designTypeColKey;
            dst.baseHomeContentItemListColKey = src.baseHomeContentItemListColKey;
            dst.assetContainerColKey = src.assetContainerColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as the same object by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. realm$injectObjectContext sets it, and
     * every accessor reads it.
     */
    private HomeContentRowColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy. It is null until realm$injectObjectContext
     * runs, and every accessor dereferences it.
     */
    private ProxyState<tv.cybedex.tucano.common.model.homecontent.HomeContentRow> proxyState;
    /**
     * Wrapper over the native link list, built on the first read so that later reads of
     * baseHomeContentItemList return the same RealmList instance.
     */
    private RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListRealmList;

    /**
     * Reached only through paths that fill the thread-local object context first. proxyState must
     * already have been set by realm$injectObjectContext when this body runs, or the call throws
     * NullPointerException. Marking construction finished moves the setters from default-value
     * handling to ordinary validated writes.
     */
    public tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, the accept-default flag and the excluded field names
     * from the thread-local context set by the caller. The early return stops a second call from
     * replacing an existing state, so the proxy stays bound to the first row it was given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HomeContentRowColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<tv.cybedex.tucano.common.model.homecontent.HomeContentRow>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$rowId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowIdColKey);
    }

    /**
     * The primary key is fixed. During construction the incoming value is dropped, because the row
     * was already created with its key. After construction every call throws once the Realm passes
     * checkIfValid.
     */
    public void realmSet$rowId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the exception, so use on a closed Realm reports that problem
        // instead of the key error.
        proxyState.getRealm$realm().checkIfValid();

        throw new io.realm.exceptions.RealmException("Primary key field 'rowId' cannot be changed after object was created.");
    }

    public String realmGet$idAdvertising() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idAdvertisingColKey);
    }

    /**
     * Works in two modes. While the object is under construction, the value is written only if
     * default values are accepted, through the table-level call keyed by the row's object key.
     * After construction it is a normal validated write on the row. Null clears the column, which
     * the schema allows because this string column is not required.
     */
    public void realmSet$idAdvertising(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, not an explicit
                // assignment.
                row.getTable().setNull(columnInfo.idAdvertisingColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idAdvertisingColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idAdvertisingColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idAdvertisingColKey, value);
    }

    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same two-mode logic as realmSet$idAdvertising, applied to the description column; null is
     * stored as a cleared column.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * Same pattern for url. For example, passing null after construction calls setNull, and
     * realmGet$url then returns null.
     */
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$designType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.designTypeColKey);
    }

    /**
     * No null branch is needed because the parameter is a primitive int. During construction the
     * value is written only when default values are accepted, and it is flagged as a default.
     */
    public void realmSet$designType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.designTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.designTypeColKey, (long) value);
    }

    /**
     * Builds the RealmList over the row's native OsList on the first call and returns the cached
     * instance afterwards. The wrapper reads the native list rather than a snapshot, so later
     * changes to the row's list show through the cached object.
     */
    public RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> realmGet$baseHomeContentItemList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (baseHomeContentItemListRealmList != null) {
            return baseHomeContentItemListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.baseHomeContentItemListColKey);
            baseHomeContentItemListRealmList = new RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem>(tv.cybedex.tucano.common.model.homecontent.HomeContentItem.class, osList, proxyState.getRealm$realm());
            return baseHomeContentItemListRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction it returns early when defaults are not
     * accepted or when the field is excluded, because the caller will set it explicitly. An
     * unmanaged list is first rebuilt, with each unmanaged item copied into the Realm by
     * copyToRealmOrUpdate, while nulls and already-managed items are kept as they are.
     */
    public void realmSet$baseHomeContentItemList(RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("baseHomeContentItemList")) {
                return;
            }
            // isManaged false means a plain Java list, whose items may not yet have rows that can
            // be linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> original = value;
                value = new RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem>();
                for (tv.cybedex.tucano.common.model.homecontent.HomeContentItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealmOrUpdate creates the item's row or updates the row with the
                        // same key, so the list can then link to it.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both modes share the write from here on. Every element must be a managed object of this
        // Realm, which checkValidObject enforces before each key is stored.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.baseHomeContentItemListColKey);
        // For example, if the stored list holds 3 links and value has 3 items, slots 0 to 2 are
        // overwritten in place with setRow. If value had 2 or 4 items, the list is emptied and
        // rebuilt with addRow instead.
        if (value != null && value.size() == modelList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Only the object key of the linked row is stored; the cast to RealmObjectProxy
                // relies on checkValidObject having accepted the item as managed.
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value therefore leaves the stored list empty.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the Realm for a proxy over the
     * linked AssetContainer row, with default values disabled and no fields excluded.
     */
    public tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer realmGet$assetContainer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.assetContainerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer.class, proxyState.getRow$realm().getLink(columnInfo.assetContainerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same rules as the list setter. During construction it respects the
     * accept-default flag and the excluded fields, and copies an unmanaged AssetContainer into the
     * Realm with copyToRealmOrUpdate before linking it. Null always clears the link. A non-null
     * value must pass checkValidObject before its object key is stored.
     */
    public void realmSet$assetContainer(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("assetContainer")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link column instead of storing a key.
                row.nullifyLink(columnInfo.assetContainerColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The trailing true marks this link as a default value written while the object is
            // being built.
            row.getTable().setLink(columnInfo.assetContainerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.assetContainerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.assetContainerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table this class expects: seven persisted properties and no computed ones,
     * matching the seven column keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "HomeContentRow", false, 7, 0);
        // For scalar properties the three flags are primary key, indexed and required. rowId is
        // therefore a required integer primary key, designType is a required integer, and the
        // three string columns may hold null.
        builder.addPersistedProperty(NO_ALIAS, "rowId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "idAdvertising", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "designType", RealmFieldType.INTEGER, false, false, true);
        // The two link properties name their target tables: a list of HomeContentItem rows and a
        // single AssetContainer link.
        builder.addPersistedLinkProperty(NO_ALIAS, "baseHomeContentItemList", RealmFieldType.LIST, "HomeContentItem");
        builder.addPersistedLinkProperty(NO_ALIAS, "assetContainer", RealmFieldType.OBJECT, "AssetContainer");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an open Realm; each call resolves column keys again for that
     * schema.
     */
    public static HomeContentRowColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HomeContentRowColumnInfo(schemaInfo);
    }

    /**
     * The same table name used in the schema info and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "HomeContentRow";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HomeContentRow";
    }

    /**
     * Builds or updates a managed HomeContentRow from a JSONObject. With update true, it first
     * looks for an existing row whose rowId equals the JSON value and wraps that row in a proxy.
     * Otherwise it creates a new object keyed by rowId, and throws if the key is missing. Only
     * fields present in the JSON are then set, so absent keys leave stored values untouched.
     */
    @SuppressWarnings("cast")
    public static tv.cybedex.tucano.common.model.homecontent.HomeContentRow createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields the JSON will set, so the new object does not write default
        // values into them first.
        final List<String> excludeFields = new ArrayList<String>(2);
        tv.cybedex.tucano.common.model.homecontent.HomeContentRow obj = null;
        if (update) {
            Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
            // Column info is read from the Realm's schema, because column keys belong to that
            // schema.
            long pkColumnKey = ((HomeContentRowColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class)).rowIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A null rowId skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created below.
            if (!json.isNull("rowId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("rowId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context must be filled before the proxy constructor runs, because
                // realm$injectObjectContext reads it. The finally block clears it even if
                // construction throws, so the thread-local never keeps a stale row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false disables default values, so wrapping an existing row does not
                    // overwrite its stored fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding these fields makes their setters return early during construction, so no
            // default value is copied into the Realm only to be replaced by the JSON value below.
            if (json.has("baseHomeContentItemList")) {
                excludeFields.add("baseHomeContentItemList");
            }
            if (json.has("assetContainer")) {
                excludeFields.add("assetContainer");
            }
            if (json.has("rowId")) {
                if (json.isNull("rowId")) {
                    // true accepts default values for every field not in excludeFields.
                    obj = (io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy) realm.createObjectInternal(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class, null, true, excludeFields);
                } else {
                    // The key is read as an int here, matching the int type of rowId.
                    obj = (io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy) realm.createObjectInternal(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class, json.getInt("rowId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rowId'.");
            }
        }
        if (json.has("idAdvertising")) {
            if (json.isNull("idAdvertising")) {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$idAdvertising(null);
            } else {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$idAdvertising((String) json.getString("idAdvertising"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        // designType is a required integer, so an explicit JSON null is rejected rather than
        // stored. An absent key leaves the current value.
        if (json.has("designType")) {
            if (json.isNull("designType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'designType' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$designType((int) json.getInt("designType"));
            }
        }
        if (json.has("baseHomeContentItemList")) {
            // A JSON null clears the stored list through the managed setter, leaving it empty.
            if (json.isNull("baseHomeContentItemList")) {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$baseHomeContentItemList(null);
            } else {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmGet$baseHomeContentItemList().clear();
                // The list is emptied and refilled in JSON order. For example, a row with 3 stored
                // items and a JSON array of 1 ends up holding only that one.
                JSONArray array = json.getJSONArray("baseHomeContentItemList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the HomeContentItem proxy with the
                    // same update flag, then appended through the cached managed list.
                    tv.cybedex.tucano.common.model.homecontent.HomeContentItem item = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmGet$baseHomeContentItemList().add(item);
                }
            }
        }
        if (json.has("assetContainer")) {
            if (json.isNull("assetContainer")) {
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$assetContainer(null);
            } else {
                // The nested object goes through the AssetContainer proxy with the same update
                // flag and is then linked.
                tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("assetContainer"), update);
                ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$assetContainer(assetContainerObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged HomeContentRow, so nothing reaches the Realm
     * until copyToRealmOrUpdate at the end, which updates any row with the same rowId. Unknown
     * keys are skipped. A null rowId or designType throws, and so does an object with no rowId.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static tv.cybedex.tucano.common.model.homecontent.HomeContentRow createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final tv.cybedex.tucano.common.model.homecontent.HomeContentRow obj = new tv.cybedex.tucano.common.model.homecontent.HomeContentRow();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rowId")) {
                // skipValue consumes the null token before the exception, leaving the reader past
                // this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rowId' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$rowId((int) reader.nextInt());
                }
                // Set only after a non-null key has been read, because the check after endObject
                // depends on it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idAdvertising")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$idAdvertising(null);
                } else {
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$idAdvertising((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$url(null);
                } else {
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("designType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // designType is required, so a null here is rejected just like a null key.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'designType' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$designType((int) reader.nextInt());
                }
            } else if (name.equals("baseHomeContentItemList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$baseHomeContentItemList(null);
                } else {
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$baseHomeContentItemList(new RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem>());
                    // The new empty RealmList is set first so the loop can append to it through
                    // the getter. Each element is parsed from the shared reader by the
                    // HomeContentItem proxy.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        tv.cybedex.tucano.common.model.homecontent.HomeContentItem item = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmGet$baseHomeContentItemList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("assetContainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$assetContainer(null);
                } else {
                    // The nested object is read from the same reader, which is then positioned at
                    // the next key.
                    tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createUsingJsonStream(realm, reader);
                    ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) obj).realmSet$assetContainer(assetContainerObj);
                }
            } else {
                // Keys that are not fields of this model are consumed and ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is read, so the key may appear anywhere in the JSON.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rowId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. It fills the thread-local context, constructs the proxy so
     * realm$injectObjectContext picks up the row, then clears the context for the next object
     * built on this thread.
     */
    public static tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class), false, Collections.<String>emptyList());
        io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy obj = new io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed HomeContentRow for object. An object already managed by this Realm file on
     * this thread is returned unchanged, one from another thread is rejected, and one seen earlier
     * in the same operation comes from the cache. With update true and an existing row with the
     * same rowId, that row is updated in place; otherwise copy creates a new row.
     */
    public static tv.cybedex.tucano.common.model.homecontent.HomeContentRow copyOrUpdate(Realm realm, HomeContentRowColumnInfo columnInfo, tv.cybedex.tucano.common.model.homecontent.HomeContentRow object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip this block and are copied, even when they are proxies.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared first, so a cross-thread object throws even when it belongs
            // to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file path means the object is already managed here, so nothing
            // is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // shared and cyclic references resolve to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.model.homecontent.HomeContentRow) cachedRealmObject;
        }

        tv.cybedex.tucano.common.model.homecontent.HomeContentRow realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
            // The existing row is found by comparing the source's rowId with the primary key
            // column.
            long objKey = table.findFirstLong(columnInfo.rowIdColKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
            // With no row for that key, the code falls back to creating a new one.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy();
                    // Cached before update runs, so links from child objects back to this source
                    // resolve to realmObject.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar fields are collected in an OsObjectBuilder, the row
     * is created, and links are then filled by recursing into the child proxies. A source already
     * seen in this operation returns its cached managed copy instead.
     */
    public static tv.cybedex.tucano.common.model.homecontent.HomeContentRow copy(Realm realm, HomeContentRowColumnInfo columnInfo, tv.cybedex.tucano.common.model.homecontent.HomeContentRow newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.model.homecontent.HomeContentRow) cachedRealmObject;
        }

        tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface unmanagedSource = (tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject;

        Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        // The flags passed by the caller go to the builder along with the target table.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.rowIdColKey, unmanagedSource.realmGet$rowId());
        builder.addString(columnInfo.idAdvertisingColKey, unmanagedSource.realmGet$idAdvertising());
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addString(columnInfo.urlColKey, unmanagedSource.realmGet$url());
        builder.addInteger(columnInfo.designTypeColKey, unmanagedSource.realmGet$designType());

        // Create the underlying object and cache it before setting any object/objectlist references
        io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy before following links lets a cycle stop here. If a list item links
        // back to this source, that item's copyOrUpdate finds managedCopy in the cache instead of
        // copying newObject again.
        cache.put(newObject, managedCopy);

        // Add all "object reference" fields
        RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListUnmanagedList = unmanagedSource.realmGet$baseHomeContentItemList();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and filled item by item, reusing cached copies and recursing for the rest with the same
        // update flag.
        if (baseHomeContentItemListUnmanagedList != null) {
            RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListManagedList = managedCopy.realmGet$baseHomeContentItemList();
            baseHomeContentItemListManagedList.clear();
            for (int i = 0; i < baseHomeContentItemListUnmanagedList.size(); i++) {
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListUnmanagedItem = baseHomeContentItemListUnmanagedList.get(i);
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem cachebaseHomeContentItemList = (tv.cybedex.tucano.common.model.homecontent.HomeContentItem) cache.get(baseHomeContentItemListUnmanagedItem);
                if (cachebaseHomeContentItemList != null) {
                    baseHomeContentItemListManagedList.add(cachebaseHomeContentItemList);
                } else {
                    // Column info for the item class comes from the Realm's schema, because each
                    // child proxy needs its own keys.
                    baseHomeContentItemListManagedList.add(io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.copyOrUpdate(realm, (io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.HomeContentItemColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentItem.class), baseHomeContentItemListUnmanagedItem, update, cache, flags));
                }
            }
        }

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = unmanagedSource.realmGet$assetContainer();
        // The link is set explicitly, including null, through the managed setter now that
        // construction has finished.
        if (assetContainerObj == null) {
            managedCopy.realmSet$assetContainer(null);
        } else {
            tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer cacheassetContainer = (tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer) cache.get(assetContainerObj);
            if (cacheassetContainer != null) {
                managedCopy.realmSet$assetContainer(cacheassetContainer);
            } else {
                managedCopy.realmSet$assetContainer(tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.copyOrUpdate(realm, (io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.AssetContainerColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer.class), assetContainerObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Writes object as a row without creating proxies and returns its object key. An object
     * already managed by this Realm file just returns its key. Otherwise a row is created with the
     * rowId key, and a row that already has that key causes a duplicate-key exception. Null
     * strings are skipped, and linked objects are inserted recursively unless the cache already
     * holds their keys.
     */
    public static long insert(Realm realm, tv.cybedex.tucano.common.model.homecontent.HomeContentRow object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long tableNativePtr = table.getNativePtr();
        HomeContentRowColumnInfo columnInfo = (HomeContentRowColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long pkColumnKey = columnInfo.rowIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId();
        if (primaryKeyValue != null) {
            // The primary key column is searched through the native table pointer for the source's
            // rowId.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
        } else {
            // insert never overwrites, so a matching key ends the call with an exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before following links, so a child that refers back to this object reuses
        // rowIndex instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$idAdvertising = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$idAdvertising();
        if (realmGet$idAdvertising != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idAdvertisingColKey, rowIndex, realmGet$idAdvertising, false);
        }
        String realmGet$description = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$url = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        }
        // designType is a primitive and is always written. The trailing false marks this as an
        // ordinary write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.designTypeColKey, rowIndex, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$designType(), false);

        RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListList = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$baseHomeContentItemList();
        if (baseHomeContentItemListList != null) {
            // Appends each item's object key to the new row's list. An item that appears twice in
            // the source list gets two links to the same row, because the second lookup hits the
            // cache.
            OsList baseHomeContentItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.baseHomeContentItemListColKey);
            for (tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListItem : baseHomeContentItemListList) {
                Long cacheItemIndexbaseHomeContentItemList = cache.get(baseHomeContentItemListItem);
                if (cacheItemIndexbaseHomeContentItemList == null) {
                    cacheItemIndexbaseHomeContentItemList = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insert(realm, baseHomeContentItemListItem, cache);
                }
                baseHomeContentItemListOsList.addRow(cacheItemIndexbaseHomeContentItemList);
            }
        }

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$assetContainer();
        if (assetContainerObj != null) {
            Long cacheassetContainer = cache.get(assetContainerObj);
            if (cacheassetContainer == null) {
                cacheassetContainer = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, assetContainerObj, cache);
            }
            // Stores the container's object key, taken from the cache or from a recursive insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.assetContainerColKey, rowIndex, cacheassetContainer, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert, sharing one table handle and one column info across the loop. Objects
     * already cached, or already managed by this Realm file, are skipped after recording their
     * keys. Every other object gets a new row, and an existing rowId aborts with a duplicate-key
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long tableNativePtr = table.getNativePtr();
        HomeContentRowColumnInfo columnInfo = (HomeContentRowColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long pkColumnKey = columnInfo.rowIdColKey;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // An object already written earlier in this batch, possibly as the child of another
            // object, is not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this file contribute their existing key, so later links to
                // them resolve without writing anything.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Same row creation as the single-object insert, followed by the same field and
                // link writes.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$idAdvertising = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$idAdvertising();
            if (realmGet$idAdvertising != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idAdvertisingColKey, rowIndex, realmGet$idAdvertising, false);
            }
            String realmGet$description = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$url = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.designTypeColKey, rowIndex, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$designType(), false);

            RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListList = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$baseHomeContentItemList();
            if (baseHomeContentItemListList != null) {
                OsList baseHomeContentItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.baseHomeContentItemListColKey);
                for (tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListItem : baseHomeContentItemListList) {
                    Long cacheItemIndexbaseHomeContentItemList = cache.get(baseHomeContentItemListItem);
                    if (cacheItemIndexbaseHomeContentItemList == null) {
                        cacheItemIndexbaseHomeContentItemList = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insert(realm, baseHomeContentItemListItem, cache);
                    }
                    baseHomeContentItemListOsList.addRow(cacheItemIndexbaseHomeContentItemList);
                }
            }

            tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$assetContainer();
            if (assetContainerObj != null) {
                Long cacheassetContainer = cache.get(assetContainerObj);
                if (cacheassetContainer == null) {
                    cacheassetContainer = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, assetContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.assetContainerColKey, rowIndex, cacheassetContainer, false);
            }

        }
    }

    /**
     * Like insert, except that an existing row with the same rowId is reused and overwritten
     * instead of rejected. Every column is written, so null strings and a null assetContainer
     * clear values left by the row's previous contents.
     */
    public static long insertOrUpdate(Realm realm, tv.cybedex.tucano.common.model.homecontent.HomeContentRow object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long tableNativePtr = table.getNativePtr();
        HomeContentRowColumnInfo columnInfo = (HomeContentRowColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long pkColumnKey = columnInfo.rowIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created only when no row has this key; otherwise rowIndex keeps the
            // found row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
        }
        cache.put(object, rowIndex);
        String realmGet$idAdvertising = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$idAdvertising();
        if (realmGet$idAdvertising != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idAdvertisingColKey, rowIndex, realmGet$idAdvertising, false);
        } else {
            // An explicit null is needed here because a reused row may still hold an older string.
            Table.nativeSetNull(tableNativePtr, columnInfo.idAdvertisingColKey, rowIndex, false);
        }
        String realmGet$description = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$url = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.designTypeColKey, rowIndex, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$designType(), false);

        // The row's list column is opened before sizes are compared, because a reused row may
        // already hold links.
        OsList baseHomeContentItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.baseHomeContentItemListColKey);
        RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListList = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$baseHomeContentItemList();
        // Equal sizes reuse the existing slots. For example, a stored list of 2 and a new list of
        // 2 means two setRow calls, while a new list of 3 empties the stored list and adds 3
        // links. A null list leaves the stored list empty.
        if (baseHomeContentItemListList != null && baseHomeContentItemListList.size() == baseHomeContentItemListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = baseHomeContentItemListList.size();
            for (int i = 0; i < objectCount; i++) {
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListItem = baseHomeContentItemListList.get(i);
                Long cacheItemIndexbaseHomeContentItemList = cache.get(baseHomeContentItemListItem);
                if (cacheItemIndexbaseHomeContentItemList == null) {
                    cacheItemIndexbaseHomeContentItemList = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, baseHomeContentItemListItem, cache);
                }
                baseHomeContentItemListOsList.setRow(i, cacheItemIndexbaseHomeContentItemList);
            }
        } else {
            baseHomeContentItemListOsList.removeAll();
            if (baseHomeContentItemListList != null) {
                for (tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListItem : baseHomeContentItemListList) {
                    Long cacheItemIndexbaseHomeContentItemList = cache.get(baseHomeContentItemListItem);
                    if (cacheItemIndexbaseHomeContentItemList == null) {
                        cacheItemIndexbaseHomeContentItemList = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, baseHomeContentItemListItem, cache);
                    }
                    baseHomeContentItemListOsList.addRow(cacheItemIndexbaseHomeContentItemList);
                }
            }
        }

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$assetContainer();
        if (assetContainerObj != null) {
            Long cacheassetContainer = cache.get(assetContainerObj);
            if (cacheassetContainer == null) {
                cacheassetContainer = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, assetContainerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assetContainerColKey, rowIndex, cacheassetContainer, false);
        } else {
            // Clearing the link matters when a reused row previously pointed at a container.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.assetContainerColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Objects already cached or managed by this Realm file are
     * skipped. Every other object updates the row with its rowId or creates one, then has all
     * columns and links rewritten as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long tableNativePtr = table.getNativePtr();
        HomeContentRowColumnInfo columnInfo = (HomeContentRowColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        long pkColumnKey = columnInfo.rowIdColKey;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId();
            if (primaryKeyValue != null) {
                // The lookup runs for every object, so several objects with one rowId in a batch
                // all write to the same row, the last one winning.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$rowId());
            }
            cache.put(object, rowIndex);
            String realmGet$idAdvertising = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$idAdvertising();
            if (realmGet$idAdvertising != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idAdvertisingColKey, rowIndex, realmGet$idAdvertising, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idAdvertisingColKey, rowIndex, false);
            }
            String realmGet$description = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$url = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.designTypeColKey, rowIndex, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$designType(), false);

            // Same equal-size rule for the link list as in the single-object form.
            OsList baseHomeContentItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.baseHomeContentItemListColKey);
            RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListList = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$baseHomeContentItemList();
            if (baseHomeContentItemListList != null && baseHomeContentItemListList.size() == baseHomeContentItemListOsList.size()) {
                // Lists of equal length are updated element by element.
                int objectCount = baseHomeContentItemListList.size();
                for (int i = 0; i < objectCount; i++) {
                    tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListItem = baseHomeContentItemListList.get(i);
                    Long cacheItemIndexbaseHomeContentItemList = cache.get(baseHomeContentItemListItem);
                    if (cacheItemIndexbaseHomeContentItemList == null) {
                        cacheItemIndexbaseHomeContentItemList = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, baseHomeContentItemListItem, cache);
                    }
                    baseHomeContentItemListOsList.setRow(i, cacheItemIndexbaseHomeContentItemList);
                }
            } else {
                baseHomeContentItemListOsList.removeAll();
                if (baseHomeContentItemListList != null) {
                    for (tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListItem : baseHomeContentItemListList) {
                        Long cacheItemIndexbaseHomeContentItemList = cache.get(baseHomeContentItemListItem);
                        if (cacheItemIndexbaseHomeContentItemList == null) {
                            cacheItemIndexbaseHomeContentItemList = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, baseHomeContentItemListItem, cache);
                        }
                        baseHomeContentItemListOsList.addRow(cacheItemIndexbaseHomeContentItemList);
                    }
                }
            }

            tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) object).realmGet$assetContainer();
            if (assetContainerObj != null) {
                Long cacheassetContainer = cache.get(assetContainerObj);
                if (cacheassetContainer == null) {
                    cacheassetContainer = tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, assetContainerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.assetContainerColKey, rowIndex, cacheassetContainer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.assetContainerColKey, rowIndex);
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed HomeContentRow, following links down to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth it was copied at, so an
     * object reached twice is shared. When an object is reached again at a shallower depth, its
     * fields are filled again so that deeper links can also be copied.
     */
    public static tv.cybedex.tucano.common.model.homecontent.HomeContentRow createDetachedCopy(tv.cybedex.tucano.common.model.homecontent.HomeContentRow realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond the limit, or a null source, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        tv.cybedex.tucano.common.model.homecontent.HomeContentRow unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (tv.cybedex.tucano.common.model.homecontent.HomeContentRow)cachedObject.object;
            }
            unmanagedObject = (tv.cybedex.tucano.common.model.homecontent.HomeContentRow)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new tv.cybedex.tucano.common.model.homecontent.HomeContentRow();
            // New copies are cached before their links are followed, so a cycle back to this row
            // returns this same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface realmSource = (tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$rowId(realmSource.realmGet$rowId());
        unmanagedCopy.realmSet$idAdvertising(realmSource.realmGet$idAdvertising());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$designType(realmSource.realmGet$designType());

        // Deep copy of baseHomeContentItemList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$baseHomeContentItemList(null);
        } else {
            RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> managedbaseHomeContentItemListList = realmSource.realmGet$baseHomeContentItemList();
            RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> unmanagedbaseHomeContentItemListList = new RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem>();
            unmanagedCopy.realmSet$baseHomeContentItemList(unmanagedbaseHomeContentItemListList);
            int nextDepth = currentDepth + 1;
            int size = managedbaseHomeContentItemListList.size();
            for (int i = 0; i < size; i++) {
                // A child past the depth limit or a null child comes back as null and is still
                // added, so list positions are kept.
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem item = io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.createDetachedCopy(managedbaseHomeContentItemListList.get(i), nextDepth, maxDepth, cache);
                unmanagedbaseHomeContentItemListList.add(item);
            }
        }

        // Deep copy of assetContainer
        unmanagedCopy.realmSet$assetContainer(io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createDetachedCopy(realmSource.realmGet$assetContainer(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with newObject's values. Every column is collected in
     * the builder: a null list becomes an empty list and a null container becomes a null link.
     * Linked objects are copied or updated with update forced to true.
     * updateExistingTopLevelObject then writes the collected values, and the already-managed
     * realmObject is returned.
     */
    public static tv.cybedex.tucano.common.model.homecontent.HomeContentRow update(Realm realm, HomeContentRowColumnInfo columnInfo, tv.cybedex.tucano.common.model.homecontent.HomeContentRow realmObject, tv.cybedex.tucano.common.model.homecontent.HomeContentRow newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(tv.cybedex.tucano.common.model.homecontent.HomeContentRow.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.rowIdColKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject).realmGet$rowId());
        builder.addString(columnInfo.idAdvertisingColKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject).realmGet$idAdvertising());
        builder.addString(columnInfo.descriptionColKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject).realmGet$description());
        builder.addString(columnInfo.urlColKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject).realmGet$url());
        builder.addInteger(columnInfo.designTypeColKey, ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject).realmGet$designType());

        // Add all "object reference" fields
        RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListList = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject).realmGet$baseHomeContentItemList();
        if (baseHomeContentItemListList != null) {
            // Managed counterparts are collected in a new list and given to the builder in one
            // piece, so the stored list ends up with exactly these items, in this order.
            RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem> baseHomeContentItemListManagedCopy = new RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem>();
            for (int i = 0; i < baseHomeContentItemListList.size(); i++) {
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem baseHomeContentItemListItem = baseHomeContentItemListList.get(i);
                tv.cybedex.tucano.common.model.homecontent.HomeContentItem cachebaseHomeContentItemList = (tv.cybedex.tucano.common.model.homecontent.HomeContentItem) cache.get(baseHomeContentItemListItem);
                if (cachebaseHomeContentItemList != null) {
                    baseHomeContentItemListManagedCopy.add(cachebaseHomeContentItemList);
                } else {
                    // update is passed as true here whatever the caller's original flag, so an
                    // existing item row with the same key is updated.
                    baseHomeContentItemListManagedCopy.add(io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.copyOrUpdate(realm, (io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.HomeContentItemColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.homecontent.HomeContentItem.class), baseHomeContentItemListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.baseHomeContentItemListColKey, baseHomeContentItemListManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing any links the row held.
            builder.addObjectList(columnInfo.baseHomeContentItemListColKey, new RealmList<tv.cybedex.tucano.common.model.homecontent.HomeContentItem>());
        }

        tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer assetContainerObj = ((tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface) newObject).realmGet$assetContainer();
        if (assetContainerObj == null) {
            // A null container clears the link, unlike copy, which sets it through the setter.
            builder.addNull(columnInfo.assetContainerColKey);
        } else {
            tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer cacheassetContainer = (tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer) cache.get(assetContainerObj);
            if (cacheassetContainer != null) {
                builder.addObject(columnInfo.assetContainerColKey, cacheassetContainer);
            } else {
                builder.addObject(columnInfo.assetContainerColKey, tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.copyOrUpdate(realm, (io.realm.tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.AssetContainerColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer.class), assetContainerObj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeContentRow = proxy[");
        stringBuilder.append("{rowId:");
        stringBuilder.append(realmGet$rowId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idAdvertising:");
        stringBuilder.append(realmGet$idAdvertising() != null ? realmGet$idAdvertising() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designType:");
        stringBuilder.append(realmGet$designType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseHomeContentItemList:");
        // Only the size of the list is shown, so the items' own fields are not read.
        stringBuilder.append("RealmList<HomeContentItem>[").append(realmGet$baseHomeContentItemList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetContainer:");
        stringBuilder.append(realmGet$assetContainer() != null ? "AssetContainer" : "null");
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
        // Path and table name are read live from the state, so this needs the proxy's Realm and
        // row to be set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
