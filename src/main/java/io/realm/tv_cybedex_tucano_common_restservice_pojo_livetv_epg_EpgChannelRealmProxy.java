/*
 * Maps the EpgChannel model onto one row of the "EpgChannel" Realm table. Once an instance is
 * managed, its getters and setters read and write that row through proxyState. Static helpers
 * build the table schema, create or update rows from JSON, copy unmanaged object graphs into a
 * Realm, bulk-insert them, and make detached unmanaged copies. Column keys are resolved once into
 * EpgChannelColumnInfo and shared by every accessor. A proxy takes its Realm, row and column info
 * from the thread-local BaseRealm.objectContext, so each helper sets that context right before
 * constructing a proxy and clears it afterwards. channelId acts as the primary key: helpers look
 * it up before creating a row, and it cannot change later.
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

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;

/**
 * Subclasses EpgChannel and overrides every realmGet$/realmSet$ accessor, so code holding an
 * EpgChannel reference transparently reads and writes the backing row when the runtime object is
 * this proxy.
 */
public class tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy extends EpgChannel
        implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxyInterface {

    /**
     * Caches the native column keys of the three persisted properties, looked up by name in the
     * "EpgChannel" object schema. Accessors then index the row by key instead of resolving a
     * property name on every call.
     */
    public static final class EpgChannelColumnInfo extends ColumnInfo {
        long channelIdColKey;
        long channelItemColKey;
        long epgItemsColKey;

        public EpgChannelColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to super must match the number of addColumnDetails calls below;
            // adding a persisted property means raising it together with a new key field.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EpgChannel");
            this.channelIdColKey = addColumnDetails("channelId", "channelId", objectSchemaInfo);
            this.channelItemColKey = addColumnDetails("channelItem", "channelItem", objectSchemaInfo);
            this.epgItemsColKey = addColumnDetails("epgItems", "epgItems", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). It calls copy(src, this) because the base class
         * cannot know about the three key fields declared in this subclass.
         */
        public EpgChannelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new EpgChannelColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EpgChannelColumnInfo src = (EpgChannelColumnInfo) rawSrc;
            final EpgChannelColumnInfo dst = (EpgChannelColumnInfo) rawDst;
            dst.channelIdColKey = src.channelIdColKey;
            dst.channelItemColKey = src.channelItemColKey;
            dst.epgItemsColKey = src.epgItemsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it to find
     * column keys.
     */
    private EpgChannelColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this instance, and whether
     * construction is still in progress.
     */
    private ProxyState<EpgChannel> proxyState;
    /**
     * Lazily created wrapper around the live native list; see realmGet$epgItems.
     */
    private RealmList<EpgItem> epgItemsRealmList;

    /**
     * Ends the under-construction phase, after which setters write straight to the row instead of
     * applying default values. proxyState must already be populated by realm$injectObjectContext
     * when this body runs, since it is dereferenced here.
     */
    public tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An already-injected instance keeps its first context, so a second call cannot rebind the
        // proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the caller last stored with objectContext.set on this thread, which is
        // why every construction site in this file sets the context first and clears it after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EpgChannelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EpgChannel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$channelId() {
        // Fails before touching the row if the owning Realm is no longer usable from here.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.channelIdColKey);
    }

    @Override
    public void realmSet$channelId(long value) {
        // While the object is being constructed the call is silently ignored, because the key was
        // already fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // After construction the call always throws, even when the new value equals the stored
        // one; for example setting 5 on a channel whose key is already 5 still fails.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'channelId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public ChannelItem realmGet$channelItem() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null without creating a ChannelItem proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.channelItemColKey)) {
            return null;
        }
        // Resolves the linked object key to a ChannelItem proxy through the Realm, so each call
        // returns a fresh proxy over the same target row.
        return (ChannelItem) proxyState.getRealm$realm().get(ChannelItem.class, proxyState.getRow$realm().getLink(columnInfo.channelItemColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$channelItem(ChannelItem value) {
        // During construction a value is applied only when the context accepts default values and
        // the field was not listed as excluded; the JSON path excludes fields it will set itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channelItem")) {
                return;
            }
            Realm realm$realm = (Realm) proxyState.getRealm$realm();
            // An unmanaged ChannelItem is first stored with copyToRealmOrUpdate so it has a row
            // key to link to; an existing matching row may be overwritten by its fields.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.channelItemColKey);
            } else {
                // Rejects a value that does not belong to this proxy's Realm before its row key is
                // read.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.channelItemColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction the value must already be managed in this Realm, because only its row
        // key is stored; unlike the construction path, no copy is made here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.channelItemColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.channelItemColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<EpgItem> realmGet$epgItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (epgItemsRealmList != null) {
            return epgItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.epgItemsColKey);
            epgItemsRealmList = new RealmList<EpgItem>(EpgItem.class, osList, proxyState.getRealm$realm());
            return epgItemsRealmList;
        }
    }

    @Override
    public void realmSet$epgItems(RealmList<EpgItem> value) {
        // During construction the same default-value and excluded-field checks as channelItem
        // apply, but unlike channelItem this branch then falls through to the shared write code
        // below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("epgItems")) {
                return;
            }
            // unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<EpgItem> original = value;
                value = new RealmList<EpgItem>();
                for (EpgItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.epgItemsColKey);
        // Equal lengths are overwritten slot by slot, so the native list keeps its size. For
        // example, an existing list of 3 and a new list of 3 gives three setRow calls, while a new
        // list of 2 clears the list and appends two rows.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value leaves the list empty rather than removing the property.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a managed object of this Realm, since only its row key is
                // stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 3 persisted properties and 0 computed ones; this count must match the property
        // calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EpgChannel", false, 3, 0);
        // channelId is declared as a required primary key that is not separately indexed, matching
        // the primitive long and the lookups by channelId throughout this file.
        builder.addPersistedProperty("", "channelId", RealmFieldType.INTEGER, true, false, true);
        // channelItem is a single link to the ChannelItem table and epgItems a list of links to
        // the EpgItem table; neither stores data of its own here.
        builder.addPersistedLinkProperty("", "channelItem", RealmFieldType.OBJECT, "ChannelItem");
        builder.addPersistedLinkProperty("", "epgItems", RealmFieldType.LIST, "EpgItem");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once the schema is known, to resolve the column keys of this model.
     */
    public static EpgChannelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EpgChannelColumnInfo(schemaInfo);
    }

    /**
     * Returns the table name, which is the same string used for schema lookups in
     * EpgChannelColumnInfo.
     */
    public static String getSimpleClassName() {
        return "EpgChannel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EpgChannel";
    }

    /**
     * With update set, a row whose channelId matches the JSON is reused; otherwise a new row is
     * created. Link fields present in the JSON are then applied, and absent keys leave existing
     * values untouched. For example, with update true and a row 7 already present,
     * {"channelId":7,"epgItems":[a,b]} reuses row 7, clears its list and appends two items built
     * from a and b.
     */
    @SuppressWarnings("cast")
    public static EpgChannel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity two covers the only two link fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        EpgChannel obj = null;
        if (update) {
            Table table = realm.getTable(EpgChannel.class);
            EpgChannelColumnInfo columnInfo = (EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class);
            long pkColumnKey = columnInfo.channelIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, leaving NO_MATCH so the code falls through to
            // creating a new object.
            if (!json.isNull("channelId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("channelId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy built here is over the existing row with default values off, so
                    // construction writes nothing; the finally clears the thread-local context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EpgChannel.class), false, Collections.<String> emptyList());
                    obj = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link fields present in the JSON are excluded from default-value handling during
            // creation, because they are set explicitly right after and defaults would only be
            // overwritten.
            if (json.has("channelItem")) {
                excludeFields.add("channelItem");
            }
            if (json.has("epgItems")) {
                excludeFields.add("epgItems");
            }
            if (json.has("channelId")) {
                if (json.isNull("channelId")) {
                    obj = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy) realm.createObjectInternal(EpgChannel.class, null, true, excludeFields);
                } else {
                    obj = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy) realm.createObjectInternal(EpgChannel.class, json.getLong("channelId"), true, excludeFields);
                }
            } else {
                // A missing key is rejected, since the table cannot hold a row without a primary
                // key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'channelId'.");
            }
        }

        if (json.has("channelItem")) {
            if (json.isNull("channelItem")) {
                obj.realmSet$channelItem(null);
            } else {
                // The nested object is created or updated with the same update flag, so a whole
                // JSON tree either upserts or only inserts.
                ChannelItem channelItemObj = tv_cybedex_tucano_common_model_ChannelItemRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("channelItem"), update);
                obj.realmSet$channelItem(channelItemObj);
            }
        }
        if (json.has("epgItems")) {
            if (json.isNull("epgItems")) {
                obj.realmSet$epgItems(null);
            } else {
                // The existing list is emptied first, so the JSON array replaces the stored items
                // instead of adding to them.
                obj.realmGet$epgItems().clear();
                JSONArray array = json.getJSONArray("epgItems");
                for (int i = 0; i < array.length(); i++) {
                    EpgItem item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$epgItems().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static EpgChannel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged EpgChannel and stored in one copyToRealmOrUpdate at
        // the end, so an existing row with the same channelId is updated rather than rejected.
        EpgChannel obj = new EpgChannel();
        boolean channelIdHasBeenSet = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("channelId")) {
                // The null token is consumed before throwing, so the reader is positioned past the
                // value when the exception surfaces.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelId' to null.");
                } else {
                    // obj is a plain EpgChannel rather than this proxy, so the primary-key
                    // restriction in this class's realmSet$channelId does not apply to it.
                    obj.realmSet$channelId((long) reader.nextLong());
                }
                channelIdHasBeenSet = true;
            } else if (name.equals("channelItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$channelItem(null);
                } else {
                    ChannelItem channelItemObj = tv_cybedex_tucano_common_model_ChannelItemRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$channelItem(channelItemObj);
                }
            } else if (name.equals("epgItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$epgItems(null);
                } else {
                    obj.realmSet$epgItems(new RealmList<EpgItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EpgItem item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$epgItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown property names are skipped with their whole value, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read; a stream without channelId
        // is consumed in full before it fails.
        if (!channelIdHasBeenSet) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'channelId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    public static tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set with default values off and no excluded fields, so the new proxy
        // simply wraps the given row.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(EpgChannel.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy();
        // Clearing right after construction stops the next proxy built on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    public static EpgChannel copyOrUpdate(Realm realm, EpgChannelColumnInfo columnInfo, EpgChannel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live object already managed by a Realm at the same path is returned unchanged; frozen
        // objects skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from a Realm on another thread is rejected before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object and shared through the whole copy, so an object
        // reached twice maps to one result and cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EpgChannel) cachedRealmObject;
        }

        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy realmObject = null;
        boolean updateExisting = update;
        // With update set, the primary key decides the path: channelId 42 already stored leads to
        // update() on that row; no match leads to copy(), still with update true so nested objects
        // also upsert.
        if (update) {
            Table table = realm.getTable(EpgChannel.class);
            long pkColumnKey = columnInfo.channelIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$channelId());
            if (rowIndex == Table.NO_MATCH) {
                updateExisting = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy();
                    // The existing-row proxy is cached before update() runs so that links back to
                    // this object inside the graph resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (updateExisting) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row with the primary key, then fills the links, reusing cached copies and
     * sending the rest through the ChannelItem and EpgItem copyOrUpdate helpers with the same
     * update flag.
     */
    public static EpgChannel copy(Realm realm, EpgChannelColumnInfo columnInfo, EpgChannel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EpgChannel) cachedRealmObject;
        }

        Table table = realm.getTable(EpgChannel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.channelIdColKey, newObject.realmGet$channelId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ChannelItem channelItemObj = newObject.realmGet$channelItem();
        // A null channelItem is written explicitly, so the new row's link is cleared.
        if (channelItemObj == null) {
            realmObjectCopy.realmSet$channelItem(null);
        } else {
            ChannelItem cachechannelItem = (ChannelItem) cache.get(channelItemObj);
            if (cachechannelItem != null) {
                realmObjectCopy.realmSet$channelItem(cachechannelItem);
            } else {
                realmObjectCopy.realmSet$channelItem(tv_cybedex_tucano_common_model_ChannelItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_ChannelItemRealmProxy.ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class), channelItemObj, update, cache, flags));
            }
        }

        RealmList<EpgItem> epgItemsList = newObject.realmGet$epgItems();
        // A null source list leaves the new row's list empty.
        if (epgItemsList != null) {
            RealmList<EpgItem> epgItemsRealmList = realmObjectCopy.realmGet$epgItems();
            // Clears the freshly created list before appending, so the copy holds exactly the
            // source elements in order.
            epgItemsRealmList.clear();
            for (int i = 0; i < epgItemsList.size(); i++) {
                EpgItem epgItemsItem = epgItemsList.get(i);
                EpgItem cacheepgItems = (EpgItem) cache.get(epgItemsItem);
                if (cacheepgItems != null) {
                    epgItemsRealmList.add(cacheepgItems);
                } else {
                    epgItemsRealmList.add(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class), epgItemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and its links without building proxies, returning the object key, which is
     * also stored in the cache and used as a link target by callers. Objects already managed in
     * this Realm return their existing key and nothing is written.
     */
    public static long insert(Realm realm, EpgChannel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EpgChannel.class);
        long tableNativePtr = table.getNativePtr();
        EpgChannelColumnInfo columnInfo = (EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class);
        long pkColumnKey = columnInfo.channelIdColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        primaryKeyValue = object.realmGet$channelId();
        // A primitive long boxed this way is never null, so the lookup by channelId always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$channelId());
        }
        // Plain insert never overwrites: finding the key already stored throws a duplicate primary
        // key exception instead of creating a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$channelId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before following links, so a cycle back to this object reuses this key instead of
        // inserting again.
        cache.put(object, rowIndex);

        ChannelItem channelItemObj = object.realmGet$channelItem();
        // On a freshly created row there is nothing to clear, so a null channelItem simply leaves
        // the link unset.
        if (channelItemObj != null) {
            Long cacheChannelItem = cache.get(channelItemObj);
            if (cacheChannelItem == null) {
                cacheChannelItem = tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insert(realm, channelItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.channelItemColKey, rowIndex, cacheChannelItem, false);
        }
        RealmList<EpgItem> epgItemsList = object.realmGet$epgItems();
        if (epgItemsList != null) {
            // Elements are only appended; each one is looked up in the cache first and inserted
            // through the EpgItem helper when not yet written.
            OsList epgItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgItemsColKey);
            for (EpgItem epgItemsItem : epgItemsList) {
                Long cacheItemIndexepgItems = cache.get(epgItemsItem);
                if (cacheItemIndexepgItems == null) {
                    cacheItemIndexepgItems = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insert(realm, epgItemsItem, cache);
                }
                epgItemsOsList.addRow(cacheItemIndexepgItems);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. Column info and the table pointer are resolved once for all objects,
     * and objects already in the cache are skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EpgChannel.class);
        long tableNativePtr = table.getNativePtr();
        EpgChannelColumnInfo columnInfo = (EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class);
        long pkColumnKey = columnInfo.channelIdColKey;
        EpgChannel object = null;
        while (objects.hasNext()) {
            object = (EpgChannel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm only records its existing key, so links
                        // from later objects can point at it.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = null;
                primaryKeyValue = object.realmGet$channelId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$channelId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$channelId());
                } else {
                    // As in the single-object insert, a key that already exists aborts the batch
                    // with a duplicate key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                ChannelItem channelItemObj = object.realmGet$channelItem();
                if (channelItemObj != null) {
                    Long cacheChannelItem = cache.get(channelItemObj);
                    if (cacheChannelItem == null) {
                        cacheChannelItem = tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insert(realm, channelItemObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.channelItemColKey, rowIndex, cacheChannelItem, false);
                }
                RealmList<EpgItem> epgItemsList = object.realmGet$epgItems();
                if (epgItemsList != null) {
                    OsList epgItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgItemsColKey);
                    for (EpgItem epgItemsItem : epgItemsList) {
                        Long cacheItemIndexepgItems = cache.get(epgItemsItem);
                        if (cacheItemIndexepgItems == null) {
                            cacheItemIndexepgItems = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insert(realm, epgItemsItem, cache);
                        }
                        epgItemsOsList.addRow(cacheItemIndexepgItems);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same channelId is reused and overwritten instead
     * of raising a duplicate key error.
     */
    public static long insertOrUpdate(Realm realm, EpgChannel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EpgChannel.class);
        long tableNativePtr = table.getNativePtr();
        EpgChannelColumnInfo columnInfo = (EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class);
        long pkColumnKey = columnInfo.channelIdColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        primaryKeyValue = object.realmGet$channelId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$channelId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$channelId());
        }
        cache.put(object, rowIndex);

        ChannelItem channelItemObj = object.realmGet$channelItem();
        if (channelItemObj != null) {
            Long cacheChannelItem = cache.get(channelItemObj);
            if (cacheChannelItem == null) {
                cacheChannelItem = tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insertOrUpdate(realm, channelItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.channelItemColKey, rowIndex, cacheChannelItem, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.channelItemColKey, rowIndex);
        }
        OsList epgItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgItemsColKey);
        RealmList<EpgItem> epgItemsList = object.realmGet$epgItems();
        // The list is replaced to match the source. Existing 4 and new 4 gives four setRow calls;
        // new 2 gives removeAll then two addRow calls; a null source list leaves the stored list
        // empty.
        if (epgItemsList != null && epgItemsList.size() == epgItemsOsList.size()) {
            // Equal lengths: replace each element in place
            int objects = epgItemsList.size();
            for (int i = 0; i < objects; i++) {
                EpgItem epgItemsItem = epgItemsList.get(i);
                Long cacheItemIndexepgItems = cache.get(epgItemsItem);
                if (cacheItemIndexepgItems == null) {
                    cacheItemIndexepgItems = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, epgItemsItem, cache);
                }
                epgItemsOsList.setRow(i, cacheItemIndexepgItems);
            }
        } else {
            epgItemsOsList.removeAll();
            if (epgItemsList != null) {
                for (EpgItem epgItemsItem : epgItemsList) {
                    Long cacheItemIndexepgItems = cache.get(epgItemsItem);
                    if (cacheItemIndexepgItems == null) {
                        cacheItemIndexepgItems = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, epgItemsItem, cache);
                    }
                    epgItemsOsList.addRow(cacheItemIndexepgItems);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It applies the same per-object rules and skips objects already
     * present in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EpgChannel.class);
        long tableNativePtr = table.getNativePtr();
        EpgChannelColumnInfo columnInfo = (EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class);
        long pkColumnKey = columnInfo.channelIdColKey;
        EpgChannel object = null;
        while (objects.hasNext()) {
            object = (EpgChannel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = null;
                primaryKeyValue = object.realmGet$channelId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$channelId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$channelId());
                }
                cache.put(object, rowIndex);

                ChannelItem channelItemObj = object.realmGet$channelItem();
                if (channelItemObj != null) {
                    Long cacheChannelItem = cache.get(channelItemObj);
                    if (cacheChannelItem == null) {
                        cacheChannelItem = tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insertOrUpdate(realm, channelItemObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.channelItemColKey, rowIndex, cacheChannelItem, false);
                } else {
                    // Clears a stale link on a reused row when the source has no channelItem.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.channelItemColKey, rowIndex);
                }
                OsList epgItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgItemsColKey);
                RealmList<EpgItem> epgItemsList = object.realmGet$epgItems();
                // Same replacement rule as the single-object version: equal sizes overwrite in
                // place, other sizes or null clear and rebuild.
                if (epgItemsList != null && epgItemsList.size() == epgItemsOsList.size()) {
                    // Equal lengths: replace each element in place
                    int objectsSize = epgItemsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        EpgItem epgItemsItem = epgItemsList.get(i);
                        Long cacheItemIndexepgItems = cache.get(epgItemsItem);
                        if (cacheItemIndexepgItems == null) {
                            cacheItemIndexepgItems = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, epgItemsItem, cache);
                        }
                        epgItemsOsList.setRow(i, cacheItemIndexepgItems);
                    }
                } else {
                    epgItemsOsList.removeAll();
                    if (epgItemsList != null) {
                        for (EpgItem epgItemsItem : epgItemsList) {
                            Long cacheItemIndexepgItems = cache.get(epgItemsItem);
                            if (cacheItemIndexepgItems == null) {
                                cacheItemIndexepgItems = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, epgItemsItem, cache);
                            }
                            epgItemsOsList.addRow(cacheItemIndexepgItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links up to maxDepth levels, returning null beyond
     * that. The cache records the shallowest depth at which each object was copied, so shared
     * objects are copied once.
     */
    public static EpgChannel createDetachedCopy(EpgChannel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EpgChannel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EpgChannel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EpgChannel)cachedObject.object;
            } else {
                unmanagedObject = (EpgChannel)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // The key is copied to an unmanaged object, where the proxy's primary-key restriction does
        // not apply.
        unmanagedObject.realmSet$channelId(realmObject.realmGet$channelId());

        // Deep copy of channelItem
        unmanagedObject.realmSet$channelItem(tv_cybedex_tucano_common_model_ChannelItemRealmProxy.createDetachedCopy(realmObject.realmGet$channelItem(), currentDepth + 1, maxDepth, cache));

        // Deep copy of epgItems
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$epgItems(null);
        } else {
            RealmList<EpgItem> managedepgItemsList = realmObject.realmGet$epgItems();
            RealmList<EpgItem> unmanagedepgItemsList = new RealmList<EpgItem>();
            // The unmanaged list is attached before it is filled, so the object is complete even
            // if a nested copy refers back to it through the cache.
            unmanagedObject.realmSet$epgItems(unmanagedepgItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedepgItemsList.size();
            for (int i = 0; i < size; i++) {
                EpgItem item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.createDetachedCopy(managedepgItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedepgItemsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Rewrites every column of an existing row from newObject in one builder pass; the primary key
     * is written with the same value. Nested objects always go through copyOrUpdate with update
     * true here, whatever flag the caller started with.
     */
    public static EpgChannel update(Realm realm, EpgChannelColumnInfo columnInfo, EpgChannel realmObject, EpgChannel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(EpgChannel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.channelIdColKey, newObject.realmGet$channelId());

        // Add all (un)managed object references
        ChannelItem channelItemObj = newObject.realmGet$channelItem();
        if (channelItemObj == null) {
            // A null channelItem writes a null link, clearing the row's previous link.
            builder.addNull(columnInfo.channelItemColKey);
        } else {
            ChannelItem cachechannelItem = (ChannelItem) cache.get(channelItemObj);
            if (cachechannelItem != null) {
                builder.addObject(columnInfo.channelItemColKey, cachechannelItem);
            } else {
                builder.addObject(columnInfo.channelItemColKey, tv_cybedex_tucano_common_model_ChannelItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_ChannelItemRealmProxy.ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class), channelItemObj, true, cache, flags));
            }

        }

        RealmList<EpgItem> epgItemsList = newObject.realmGet$epgItems();
        if (epgItemsList != null) {
            // Collects managed elements first, because the builder stores row references and
            // cannot take unmanaged objects.
            RealmList<EpgItem> epgItemsManagedCopy = new RealmList<EpgItem>();
            for (int i = 0; i < epgItemsList.size(); i++) {
                EpgItem epgItemsItem = epgItemsList.get(i);
                EpgItem cacheepgItems = (EpgItem) cache.get(epgItemsItem);
                if (cacheepgItems != null) {
                    epgItemsManagedCopy.add(cacheepgItems);
                } else {
                    epgItemsManagedCopy.add(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class), epgItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.epgItemsColKey, epgItemsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the existing items are removed.
            builder.addObjectList(columnInfo.epgItemsColKey, new RealmList<EpgItem>());
        }

        // Applies all collected values to the row whose primary key matches, then returns the
        // proxy that was already wrapping that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Null until realm$injectObjectContext has run; the static helpers use it to tell whether an
     * object is managed and by which Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
