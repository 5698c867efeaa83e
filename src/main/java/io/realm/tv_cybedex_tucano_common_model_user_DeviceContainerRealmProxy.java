/*
 * Maps the DeviceContainer model onto a stored table with three integer columns and one list of
 * links to DeviceItem rows, keyed by containerID. Instances of the proxy class are bound to one
 * stored row through the object context and a ProxyState, and their accessors read and write that
 * row directly. The static methods move data between unmanaged DeviceContainer objects, JSON input
 * and the store (copy, copyOrUpdate, update, insert, insertOrUpdate, createDetachedCopy). They all
 * look up rows by containerID and pass an identity cache down to the DeviceItem proxy, so a shared
 * or cyclic DeviceItem is written only once per call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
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
import io.realm.internal.UncheckedRow;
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

import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;

public class tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy extends DeviceContainer
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface {

    /**
     * Holds the column keys for the four DeviceContainer columns of the open schema; every
     * accessor and static writer goes through these keys rather than column names, so they must be
     * resolved before any row access.
     */
    public static final class DeviceContainerColumnInfo extends ColumnInfo {
        long containerIDColKey;
        long maxNumberOfDevicesColKey;
        long numberOfDevicesColKey;
        long deviceItemsColKey;

        /**
         * Resolves each key by looking up the named property in the "DeviceContainer" object
         * schema; the same string is passed as both the Java field name and the stored column
         * name.
         */
        public DeviceContainerColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base details for exactly the four columns added below; adding a persisted
            // field means changing this count as well.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceContainer");
            this.containerIDColKey = this.addColumnDetails("containerID", "containerID", objectSchemaInfo);
            this.maxNumberOfDevicesColKey = this.addColumnDetails("maxNumberOfDevices", "maxNumberOfDevices", objectSchemaInfo);
            this.numberOfDevicesColKey = this.addColumnDetails("numberOfDevices", "numberOfDevices", objectSchemaInfo);
            this.deviceItemsColKey = this.addColumnDetails("deviceItems", "deviceItems", objectSchemaInfo);
        }

        /**
         * Copy constructor used to derive a mutable or immutable variant of existing column info.
         */
        public DeviceContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The four key fields belong to this subclass, so they are copied here with the
            // class's own copy method after the base constructor runs.
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Produces a new instance carrying the same keys, with the requested mutability.
            return new DeviceContainerColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be DeviceContainerColumnInfo; a ColumnInfo of another model
            // class fails here with a ClassCastException.
            final DeviceContainerColumnInfo src = (DeviceContainerColumnInfo) rawSrc;
            final DeviceContainerColumnInfo dst = (DeviceContainerColumnInfo) rawDst;
            dst.containerIDColKey = src.containerIDColKey;
            dst.maxNumberOfDevicesColKey = src.maxNumberOfDevicesColKey;
            dst.numberOfDevicesColKey = src.numberOfDevicesColKey;
            dst.deviceItemsColKey = src.deviceItemsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row this proxy is bound to; set only in realm$injectObjectContext.
     */
    private DeviceContainerColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm, row, default-value flag and excluded fields; null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<DeviceContainer> proxyState;
    /**
     * Lazily created wrapper over the stored deviceItems list, so repeated getter calls return the
     * same RealmList instance.
     */
    private RealmList<DeviceItem> deviceItemsRealmList;

    public tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy() {
        // Expects realm$injectObjectContext to have already filled proxyState from the object
        // context set by the caller (as newProxyInstance and copyOrUpdate do); marking
        // construction finished makes later setter calls write straight to the row instead of
        // taking the construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens once; a second call keeps the existing proxyState and column info
        // instead of rebinding to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have set this context just before constructing the proxy; its Realm,
        // row, column info, default-value flag and excluded fields are all copied into this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeviceContainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceContainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$containerID() {
        // Fails if the owning Realm has been closed; the stored value is a long and is narrowed
        // back to int, which holds because writes only come from int setters.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.containerIDColKey);
    }

    @Override
    public void realmSet$containerID(int value) {
        // While the proxy is being built the row's primary key is already set from outside, so the
        // value coming from a field initialiser is ignored.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once built, containerID can never be changed through the proxy; the validity check runs
        // first, so a closed Realm reports that error instead.
        throw new RealmException("Primary key field 'containerID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$maxNumberOfDevices() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxNumberOfDevicesColKey);
    }

    @Override
    public void realmSet$maxNumberOfDevices(int value) {
        // During construction a field initialiser may call this; the value is written only when
        // the context accepts defaults, otherwise the row keeps what the creator put there.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes via the table with the default flag set to true, marking this as a default
            // value rather than a user write.
            row.getTable().setLong(columnInfo.maxNumberOfDevicesColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction every call writes through to the stored row; the Realm must still be
        // valid.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxNumberOfDevicesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$numberOfDevices() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfDevicesColKey);
    }

    @Override
    public void realmSet$numberOfDevices(int value) {
        // Same construction rules as maxNumberOfDevices: ignore the value unless defaults are
        // accepted, and then store it as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numberOfDevicesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberOfDevicesColKey, value);
    }

    @Override
    public RealmList<DeviceItem> realmGet$deviceItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (deviceItemsRealmList != null) {
            return deviceItemsRealmList;
        } else {
            // The OsList is bound to this row's deviceItems column, so the RealmList built on it
            // reads the stored list live rather than holding a snapshot.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deviceItemsColKey);
            deviceItemsRealmList = new RealmList<DeviceItem>(DeviceItem.class, osList, proxyState.getRealm$realm());
            return deviceItemsRealmList;
        }
    }

    @Override
    public void realmSet$deviceItems(RealmList<DeviceItem> value) {
        // The construction path only runs for a default value that is accepted and not excluded;
        // createOrUpdateUsingJsonObject excludes deviceItems when the JSON supplies it, so the
        // JSON value is not overwritten by a default list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deviceItems")) {
                return;
            }
            // An unmanaged list may hold unmanaged DeviceItems, which have no row key to link to,
            // so a new list is built with each such item stored first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DeviceItem> original = value;
                value = new RealmList<DeviceItem>();
                for (DeviceItem item : original) {
                    // Null entries and items already in a Realm are kept as they are.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged item is stored or updated by its own primary key, and the
                        // returned managed copy is linked instead.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The stored list is fetched fresh here rather than through the cached RealmList, so both
        // construction and normal calls edit the same underlying column.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deviceItemsColKey);
        // For lists of equal lengths, each element is set directly
        if (value != null && value.size() == osList.size()) {
            // Replace elements in the list.
            int objects = value.size();
            // When sizes match, each slot is overwritten in place; for example, a stored list of 3
            // items set to a new list of 3 items runs 3 setRow calls and no removals.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each linked object must be a valid managed object of this same Realm, otherwise
                // the link cannot be written; the row key is then read from its proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Remove all elements and re add them.
            osList.removeAll();
            // Otherwise the stored list is emptied first; a null value therefore leaves an empty
            // list, since a list column is not set to null here. For example, 3 stored items
            // replaced by 2 gives one removeAll and two addRow calls.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected class "DeviceContainer" with four persisted properties and no
        // computed ones, matching the four keys in DeviceContainerColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DeviceContainer", false, 4, 0);
        // containerID is declared with a different flag set from the two integer fields below it;
        // the rest of this file treats it as the primary key.
        builder.addPersistedProperty(NO_ALIAS, "containerID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "maxNumberOfDevices", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "numberOfDevices", RealmFieldType.INTEGER, false, false, true);
        // deviceItems is stored as a list of links whose target class is "DeviceItem".
        builder.addPersistedLinkProperty(NO_ALIAS, "deviceItems", RealmFieldType.LIST, "DeviceItem");
        return builder.build();
    }

    /**
     * Returns the shared schema built at class initialisation; callers compare it with the stored
     * schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema; the keys are looked up by name each time this
     * is called.
     */
    public static DeviceContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceContainerColumnInfo(schemaInfo);
    }

    /**
     * The name used for the class in the stored schema, the same string passed to the schema
     * builder and column info.
     */
    public static String getSimpleClassName() {
        return "DeviceContainer";
    }

    /**
     * Gives access to the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceContainer";
    }

    @SuppressWarnings("cast")
    public static DeviceContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // If the JSON supplies deviceItems, that field is excluded from defaults when a new object
        // is created, so a default list cannot be written before the JSON list replaces it.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("deviceItems")) {
            excludeFields.add("deviceItems");
        }
        tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy obj = null;
        // With update set, an existing row whose containerID equals the JSON value is reused
        // instead of creating a new one.
        if (update) {
            Table table = realm.getTable(DeviceContainer.class);
            long pkColumnKey = ((DeviceContainerColumnInfo) realm.getSchema().getColumnInfo(DeviceContainer.class)).containerIDColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or absent containerID skips the search and leaves rowIndex at NO_MATCH;
            // isNull also reports an absent key as null.
            if (!json.isNull("containerID")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("containerID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the new proxy to the found row with defaults switched off and nothing
                    // excluded, so construction does not touch the existing field values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceContainer.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy();
                } finally {
                    // The context is cleared even if construction throws, so a stale row is never
                    // picked up by the next proxy built from it.
                    objectContext.clear();
                }
            }
        }
        // No reusable row, either because update is false or the key was not found, so a new
        // object is created with the JSON primary key, and any default values are applied except
        // for excluded fields.
        if (obj == null) {
            if (json.has("containerID")) {
                if (json.isNull("containerID")) {
                    obj = (io.realm.tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy) realm.createObjectInternal(DeviceContainer.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy) realm.createObjectInternal(DeviceContainer.class, json.getInt("containerID"), true, excludeFields);
                }
            } else {
                // A JSON object without a containerID entry cannot be stored, since the row is
                // identified by that key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'containerID'.");
            }
        }
        // Absent fields leave the row as it is, which for an updated row keeps the stored value;
        // an explicit JSON null is rejected because the column is an int.
        if (json.has("maxNumberOfDevices")) {
            if (json.isNull("maxNumberOfDevices")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxNumberOfDevices' to null.");
            } else {
                // The setter writes straight to the row, since construction finished before this
                // point.
                obj.realmSet$maxNumberOfDevices((int) json.getInt("maxNumberOfDevices"));
            }
        }
        if (json.has("numberOfDevices")) {
            if (json.isNull("numberOfDevices")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberOfDevices' to null.");
            } else {
                obj.realmSet$numberOfDevices((int) json.getInt("numberOfDevices"));
            }
        }
        // A JSON null clears the stored list through the setter; an array clears it and then
        // appends one DeviceItem per element, in array order.
        if (json.has("deviceItems")) {
            if (json.isNull("deviceItems")) {
                obj.realmSet$deviceItems(null);
            } else {
                obj.realmGet$deviceItems().clear();
                JSONArray array = json.getJSONArray("deviceItems");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through the DeviceItem proxy with the
                    // same update flag, and the managed result is appended to this container's
                    // list.
                    DeviceItem item = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$deviceItems().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static DeviceContainer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Reads into an unmanaged object first, so the whole stream is parsed before anything is
        // written to the Realm.
        final DeviceContainer obj = new DeviceContainer();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("containerID")) {
                // The null token is consumed before throwing, leaving the reader positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'containerID' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) obj).realmSet$containerID((int) reader.nextInt());
                }
                // Records that the primary key was present; the check waits until the whole object
                // has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("maxNumberOfDevices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxNumberOfDevices' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) obj).realmSet$maxNumberOfDevices((int) reader.nextInt());
                }
            } else if (name.equals("numberOfDevices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberOfDevices' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) obj).realmSet$numberOfDevices((int) reader.nextInt());
                }
            } else if (name.equals("deviceItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) obj).realmSet$deviceItems(null);
                } else {
                    ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) obj).realmSet$deviceItems(new RealmList<DeviceItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a DeviceItem by its own proxy and added to
                        // the unmanaged list; storing happens with the container at the end.
                        DeviceItem item = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) obj).realmGet$deviceItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown field names are skipped along with their values, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Fields may arrive in any order, so the primary key can only be checked after endObject.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'containerID'.");
        }
        // Stores the parsed object, updating the row with the same containerID if one exists, and
        // returns the managed copy.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy without letting field initialisers write default values
     * into it.
     */
    public static tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets the shared object context that realm$injectObjectContext reads during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DeviceContainer.class), false, Collections.<String>emptyList());
        io.realm.tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy obj = new io.realm.tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy();
        // Clears the context straight after construction so it does not leak into the next proxy
        // built.
        objectContext.clear();
        return obj;
    }

    public static DeviceContainer copyOrUpdate(Realm realm, DeviceContainerColumnInfo columnInfo, DeviceContainer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this same Realm file is returned unchanged; one from a
        // Realm on a different thread is rejected. A frozen object is never returned unchanged and
        // is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this same copy operation returns its earlier
        // result, which keeps shared references shared and stops cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceContainer) cachedRealmObject;
        }
        tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update set, a stored row with the same containerID is bound to a new proxy and
        // updated; for example, containerID 7 already stored goes to update, while an unknown key
        // falls through to copy.
        if (canUpdate) {
            Table table = realm.getTable(DeviceContainer.class);
            long pkColumnKey = columnInfo.containerIDColKey;
            long rowIndex = Table.NO_MATCH;
            rowIndex = table.findFirstLong(pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy();
                    // The proxy is cached before update runs, so DeviceItems that refer back to
                    // this object find it in the cache.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy still receives the original update flag, so linked DeviceItems can be updated by
        // key even when this container itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DeviceContainer copy(Realm realm, DeviceContainerColumnInfo columnInfo, DeviceContainer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns an earlier copy of the same source object from this operation, if one exists.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceContainer) cachedRealmObject;
        }
        Table table = realm.getTable(DeviceContainer.class);
        // The builder collects column values and creates the row with all of them in one step,
        // honouring the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.containerIDColKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$containerID());
        builder.addInteger(columnInfo.maxNumberOfDevicesColKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$maxNumberOfDevices());
        builder.addInteger(columnInfo.numberOfDevicesColKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$numberOfDevices());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        // The new row is wrapped in a proxy and cached before its list is filled, so a DeviceItem
        // pointing back at this container reuses this copy instead of creating another.
        tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list empty; otherwise items are appended in
        // source order.
        RealmList<DeviceItem> deviceItemsList = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$deviceItems();
        if (deviceItemsList != null) {
            RealmList<DeviceItem> deviceItemsRealmList = realmObjectCopy.realmGet$deviceItems();
            // Clears anything already in the new row's list before appending, so only the source
            // items end up there.
            deviceItemsRealmList.clear();
            for (int i = 0; i < deviceItemsList.size(); i++) {
                DeviceItem deviceItemsItem = deviceItemsList.get(i);
                // Items already copied in this operation are linked directly; others are copied or
                // updated by the DeviceItem proxy with the same update flag and cache.
                DeviceItem cachedeviceItems = (DeviceItem) cache.get(deviceItemsItem);
                if (cachedeviceItems != null) {
                    deviceItemsRealmList.add(cachedeviceItems);
                } else {
                    deviceItemsRealmList.add(tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.DeviceItemColumnInfo) realm.getSchema().getColumnInfo(DeviceItem.class), deviceItemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy, returning its row key; an object already
     * managed by this Realm file returns its existing key unchanged.
     */
    public static long insert(Realm realm, DeviceContainer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DeviceContainer.class);
        long tableNativePtr = table.getNativePtr();
        DeviceContainerColumnInfo columnInfo = (DeviceContainerColumnInfo) realm.getSchema().getColumnInfo(DeviceContainer.class);
        long pkColumnKey = columnInfo.containerIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the object's containerID before creating
            // anything.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
        } else {
            // insert never overwrites: an existing row with the same containerID raises a
            // duplicate primary key error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before the list is written, so a DeviceItem that links back to
        // this object reuses this row.
        cache.put(object, rowIndex);
        // The integer columns are written directly through the native table, with the default flag
        // off.
        Table.nativeSetLong(tableNativePtr, columnInfo.maxNumberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$maxNumberOfDevices(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$numberOfDevices(), false);

        RealmList<DeviceItem> deviceItemsList = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$deviceItems();
        if (deviceItemsList != null) {
            // The row is new, so its list starts empty and items are only appended, in source
            // order.
            OsList deviceItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceItemsColKey);
            for (DeviceItem deviceItemsItem : deviceItemsList) {
                Long cacheItemIndexdeviceItems = cache.get(deviceItemsItem);
                // Items not yet written in this call are inserted through the DeviceItem proxy,
                // which also records them in the cache.
                if (cacheItemIndexdeviceItems == null) {
                    cacheItemIndexdeviceItems = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insert(realm, deviceItemsItem, cache);
                }
                deviceItemsOsList.addRow(cacheItemIndexdeviceItems);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: walks the iterator, skips objects already in the cache and records
     * objects already managed by this Realm under their existing key without writing them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceContainer.class);
        long tableNativePtr = table.getNativePtr();
        DeviceContainerColumnInfo columnInfo = (DeviceContainerColumnInfo) realm.getSchema().getColumnInfo(DeviceContainer.class);
        long pkColumnKey = columnInfo.containerIDColKey;
        DeviceContainer object = null;
        while (objects.hasNext()) {
            // Every element must be a DeviceContainer; any other model class fails the cast.
            object = (DeviceContainer) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
                } else {
                    // As in the single-object insert, a stored row with the same containerID
                    // raises a duplicate primary key error and stops the batch at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The key is cached before the list is written, so later elements or linked items
                // that refer to this object link to this row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxNumberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$maxNumberOfDevices(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$numberOfDevices(), false);

                RealmList<DeviceItem> deviceItemsList = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$deviceItems();
                if (deviceItemsList != null) {
                    // The row was just created, so links are appended to an empty list, with
                    // missing DeviceItems inserted on the way.
                    OsList deviceItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceItemsColKey);
                    for (DeviceItem deviceItemsItem : deviceItemsList) {
                        Long cacheItemIndexdeviceItems = cache.get(deviceItemsItem);
                        if (cacheItemIndexdeviceItems == null) {
                            cacheItemIndexdeviceItems = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insert(realm, deviceItemsItem, cache);
                        }
                        deviceItemsOsList.addRow(cacheItemIndexdeviceItems);
                    }
                }
            }
        }
    }

    /**
     * Like insert but reuses a stored row with the same containerID, overwriting its integer
     * fields and its list instead of failing.
     */
    public static long insertOrUpdate(Realm realm, DeviceContainer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DeviceContainer.class);
        long tableNativePtr = table.getNativePtr();
        DeviceContainerColumnInfo columnInfo = (DeviceContainerColumnInfo) realm.getSchema().getColumnInfo(DeviceContainer.class);
        long pkColumnKey = columnInfo.containerIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a containerID with no stored row creates a new row; an existing row is updated
            // in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxNumberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$maxNumberOfDevices(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$numberOfDevices(), false);

        // The list of the target row is opened whether or not the object has a list, so a null
        // source list can still clear it below.
        OsList deviceItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceItemsColKey);
        RealmList<DeviceItem> deviceItemsList = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$deviceItems();
        // Equal lengths are overwritten slot by slot; for example, 2 stored links and 2 source
        // items give two setRow calls.
        if (deviceItemsList != null && deviceItemsList.size() == deviceItemsOsList.size()) {
            // Replace all items in the list
            int objectCount = deviceItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                DeviceItem deviceItemsItem = deviceItemsList.get(i);
                Long cacheItemIndexdeviceItems = cache.get(deviceItemsItem);
                if (cacheItemIndexdeviceItems == null) {
                    // Missing items are inserted or updated through the DeviceItem proxy, keyed by
                    // their own primary key.
                    cacheItemIndexdeviceItems = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, deviceItemsItem, cache);
                }
                deviceItemsOsList.setRow(i, cacheItemIndexdeviceItems);
            }
        } else {
            // Delete all of the items and recreate
            deviceItemsOsList.removeAll();
            if (deviceItemsList != null) {
                for (DeviceItem deviceItemsItem : deviceItemsList) {
                    Long cacheItemIndexdeviceItems = cache.get(deviceItemsItem);
                    if (cacheItemIndexdeviceItems == null) {
                        cacheItemIndexdeviceItems = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, deviceItemsItem, cache);
                    }
                    deviceItemsOsList.addRow(cacheItemIndexdeviceItems);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, skipping objects already in the cache and recording objects
     * already managed by this Realm under their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceContainer.class);
        long tableNativePtr = table.getNativePtr();
        DeviceContainerColumnInfo columnInfo = (DeviceContainerColumnInfo) realm.getSchema().getColumnInfo(DeviceContainer.class);
        long pkColumnKey = columnInfo.containerIDColKey;
        DeviceContainer object = null;
        while (objects.hasNext()) {
            object = (DeviceContainer) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // An unknown containerID gets a new row; a known one has its fields
                    // overwritten by this element.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$containerID());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxNumberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$maxNumberOfDevices(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfDevicesColKey, rowIndex, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$numberOfDevices(), false);

                // The list is rewritten with the same rules as the single-object insertOrUpdate:
                // slot by slot when lengths match, otherwise cleared and refilled.
                OsList deviceItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceItemsColKey);
                RealmList<DeviceItem> deviceItemsList = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) object).realmGet$deviceItems();
                if (deviceItemsList != null && deviceItemsList.size() == deviceItemsOsList.size()) {
                    // Replace all items in the list
                    int objectCount = deviceItemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DeviceItem deviceItemsItem = deviceItemsList.get(i);
                        Long cacheItemIndexdeviceItems = cache.get(deviceItemsItem);
                        if (cacheItemIndexdeviceItems == null) {
                            cacheItemIndexdeviceItems = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, deviceItemsItem, cache);
                        }
                        deviceItemsOsList.setRow(i, cacheItemIndexdeviceItems);
                    }
                } else {
                    // Delete all of the items and recreate
                    deviceItemsOsList.removeAll();
                    if (deviceItemsList != null) {
                        for (DeviceItem deviceItemsItem : deviceItemsList) {
                            Long cacheItemIndexdeviceItems = cache.get(deviceItemsItem);
                            if (cacheItemIndexdeviceItems == null) {
                                cacheItemIndexdeviceItems = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, deviceItemsItem, cache);
                            }
                            deviceItemsOsList.addRow(cacheItemIndexdeviceItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth; past
     * that depth, or for a null input, the result is null.
     */
    public static DeviceContainer createDetachedCopy(DeviceContainer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy with the lowest depth it was reached at, so the same stored
        // object maps to one unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceContainer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceContainer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DeviceContainer)cachedObject.object;
            }
            unmanagedObject = (DeviceContainer)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) unmanagedObject).realmSet$containerID(((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) realmObject).realmGet$containerID());
        ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) unmanagedObject).realmSet$maxNumberOfDevices(((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) realmObject).realmGet$maxNumberOfDevices());
        ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) unmanagedObject).realmSet$numberOfDevices(((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) realmObject).realmGet$numberOfDevices());

        // At the depth limit the list is set to null rather than copied; for example, with
        // maxDepth 0 a top-level container comes back with deviceItems null.
        if (currentDepth == maxDepth) {
            ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) unmanagedObject).realmSet$deviceItems(null);
        } else {
            RealmList<DeviceItem> managedDeviceItems = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) realmObject).realmGet$deviceItems();
            RealmList<DeviceItem> unmanagedDeviceItems = new RealmList<DeviceItem>();
            ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) unmanagedObject).realmSet$deviceItems(unmanagedDeviceItems);
            int nextDepth = currentDepth + 1;
            int size = managedDeviceItems.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper; an item past maxDepth is added as null.
                DeviceItem item = tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.createDetachedCopy(managedDeviceItems.get(i), nextDepth, maxDepth, cache);
                unmanagedDeviceItems.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the stored row behind realmObject with every field of newObject and returns
     * realmObject; the caller must have matched the two by containerID.
     */
    public static DeviceContainer update(Realm realm, DeviceContainerColumnInfo columnInfo, DeviceContainer realmObject, DeviceContainer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DeviceContainer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.containerIDColKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$containerID());
        builder.addInteger(columnInfo.maxNumberOfDevicesColKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$maxNumberOfDevices());
        builder.addInteger(columnInfo.numberOfDevicesColKey, ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$numberOfDevices());

        // Add all remaining fields
        RealmList<DeviceItem> deviceItemsList = ((tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface) newObject).realmGet$deviceItems();
        // Each source item is linked through its cached copy or copied and updated by its own key;
        // update is always true here.
        if (deviceItemsList != null) {
            RealmList<DeviceItem> deviceItemsManagedCopy = new RealmList<DeviceItem>();
            for (int i = 0; i < deviceItemsList.size(); i++) {
                DeviceItem deviceItemsItem = deviceItemsList.get(i);
                DeviceItem cachedeviceItems = (DeviceItem) cache.get(deviceItemsItem);
                if (cachedeviceItems != null) {
                    deviceItemsManagedCopy.add(cachedeviceItems);
                } else {
                    deviceItemsManagedCopy.add(tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.DeviceItemColumnInfo) realm.getSchema().getColumnInfo(DeviceItem.class), deviceItemsItem, true, cache, flags));
                }
            }
            // The full list replaces the stored one when the builder writes the row.
            builder.addObjectList(columnInfo.deviceItemsColKey, deviceItemsManagedCopy);
        } else {
            // A null source list clears the stored list rather than leaving it unchanged.
            builder.addObjectList(columnInfo.deviceItemsColKey, new RealmList<DeviceItem>());
        }

        // Writes all collected values onto the existing row in one step instead of creating a new
        // one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed Realm yields a fixed text instead of reading columns that no
        // longer exist.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceContainer = proxy[");
        stringBuilder.append("{containerID:");
        stringBuilder.append(realmGet$containerID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxNumberOfDevices:");
        stringBuilder.append(realmGet$maxNumberOfDevices());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfDevices:");
        stringBuilder.append(realmGet$numberOfDevices());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceItems:");
        // The list is shown only by its length; for example a container with key 5, limit 3, count
        // 1 and one item prints DeviceContainer =
        // proxy[{containerID:5},{maxNumberOfDevices:3},{numberOfDevices:1},{deviceItems:RealmList<DeviceItem>[1]}].
        stringBuilder.append("RealmList<DeviceItem>[").append(realmGet$deviceItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers in this file reach the Realm and row behind any proxy.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on the Realm file path, table name and object key; the Realm version is
        // left out, which is allowed because equal objects still share all three.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its high half into its low half
        // before the cast.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the same object, or the same proxy class pointing at the same row.
        if (this == o) return true;
        if (o == null) return false;
        // Only proxies of exactly this class can be equal; an unmanaged DeviceContainer never
        // equals a proxy.
        if (getClass() != o.getClass()) return false;
        tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy aDeviceContainer = (tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDeviceContainer.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects from different Realm files are never equal; a null path on both sides counts as
        // a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live object are not equal even when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realm instances must be at the same version, so two live proxies of one row can
        // differ while their Realms sit at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceContainer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within one table, the object key finally decides whether both proxies refer to the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aDeviceContainer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
