/*
 * Backs the Epg model with a Realm table row. Each getter reads one column of the bound row
 * through the keys held in EpgColumnInfo. Each setter either writes to the row, or, while the
 * object is still under construction, applies or ignores the value as a default depending on the
 * context flag. The static methods move data into Realm in two ways: insert and insertOrUpdate
 * write columns directly with native table calls, while copy, copyOrUpdate and update build rows
 * through OsObjectBuilder, and the JSON methods parse their input and then follow one of these
 * routes. Every bulk route shares a cache map keyed by the source object, so each object,
 * including each linked EpgChannel, is written once per call and link cycles terminate.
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
import io.realm.internal.Property;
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

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;

public class tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy extends Epg
    implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface {

    /**
     * Holds the column key of each of the five Epg properties, looked up by name in the schema;
     * every accessor and static writer here takes its column keys from this object rather than
     * resolving names again.
     */
    public static final class EpgColumnInfo extends ColumnInfo {
        long epgIdColKey;
        long midnightColKey;
        long startHourColKey;
        long endHourColKey;
        long epgChannelsColKey;

        public EpgColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five properties declared in createExpectedObjectSchemaInfo and
            // registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Epg");
            // Each call maps the Java field name to the internal column name, which is the same
            // here, and returns the column key kept in the matching field.
            this.epgIdColKey = addColumnDetails("epgId", "epgId", objectSchemaInfo);
            this.midnightColKey = addColumnDetails("midnight", "midnight", objectSchemaInfo);
            this.startHourColKey = addColumnDetails("startHour", "startHour", objectSchemaInfo);
            this.endHourColKey = addColumnDetails("endHour", "endHour", objectSchemaInfo);
            this.epgChannelsColKey = addColumnDetails("epgChannels", "epgChannels", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, duplicating its keys through copy(src, dst);
         * mutable is handed to the base class.
         */
        public EpgColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new EpgColumnInfo(this, mutable);
        }

        /**
         * Copies all five column keys; both arguments must be EpgColumnInfo or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EpgColumnInfo src = (EpgColumnInfo) rawSrc;
            final EpgColumnInfo dst = (EpgColumnInfo) rawDst;
            dst.epgIdColKey = src.epgIdColKey;
            dst.midnightColKey = src.midnightColKey;
            dst.startHourColKey = src.startHourColKey;
            dst.endHourColKey = src.endHourColKey;
            dst.epgChannelsColKey = src.epgChannelsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned in realm$injectObjectContext from the thread-local context and stays null until
     * then.
     */
    private EpgColumnInfo columnInfo;
    /**
     * Holds the Realm, the bound row and the construction flags; a non-null value also shows that
     * injection has already happened.
     */
    private ProxyState<Epg> proxyState;
    /**
     * Caches the managed list wrapper so that repeated realmGet$epgChannels calls return the same
     * RealmList instance.
     */
    private RealmList<EpgChannel> epgChannelsRealmList;

    public tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy() {
        // Ends the construction phase. After this, the integer setters write straight to the row,
        // and the epgId setter throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags held in the thread-local object
     * context, so that context has to be set before construction and cleared afterwards, as
     * newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the first binding instead of reading the
        // context again, which may already be cleared.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EpgColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Epg>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setters called during construction write their
        // value or drop it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Calls checkIfValid first so that reads through a Realm that can no longer be used fail
     * there, and then reads the primary key column as a long narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$epgId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.epgIdColKey);
    }

    /**
     * The primary key is fixed when the row is created. During construction the value is never
     * written, whether or not defaults are accepted. After construction, any call throws
     * RealmException.
     */
    @Override
    public void realmSet$epgId(int value) {
        if (proxyState.isUnderConstruction()) {
            // primary key fields can be set during schema initialization
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'epgId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$midnight() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.midnightColKey);
    }

    /**
     * During construction, the value goes into the table with the trailing true marking it as a
     * default, unless the context says defaults are to be ignored; after construction, it is an
     * ordinary checked write to the row.
     */
    @Override
    public void realmSet$midnight(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.midnightColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.midnightColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$startHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.startHourColKey);
    }

    /**
     * Follows the same construction rule as realmSet$midnight, applied to the startHour column.
     */
    @Override
    public void realmSet$startHour(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startHourColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.startHourColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$endHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.endHourColKey);
    }

    /**
     * Follows the same construction rule as realmSet$midnight, applied to the endHour column.
     */
    @Override
    public void realmSet$endHour(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endHourColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.endHourColKey, value);
        }
    }

    /**
     * Returns a live managed list backed by the row's link list. It is built on the first call and
     * then cached, so callers that hold it see later changes to the links.
     */
    @Override
    public RealmList<EpgChannel> realmGet$epgChannels() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (epgChannelsRealmList != null) {
            return epgChannelsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.epgChannelsColKey);
            epgChannelsRealmList = new RealmList<EpgChannel>(EpgChannel.class, osList, proxyState.getRealm$realm());
            return epgChannelsRealmList;
        }
    }

    /**
     * Replaces the links in epgChannels with the objects in value. During construction, an
     * unmanaged list is first turned into a managed one: each unmanaged item is copied with
     * copyToRealmOrUpdate, while managed items and nulls are kept as they are.
     */
    @Override
    public void realmSet$epgChannels(RealmList<EpgChannel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields excluded in the context, such as a list that a JSON import fills by itself,
            // are left untouched during construction.
            if (proxyState.getExcludeFields$realm().contains("epgChannels")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EpgChannel> original = value;
                value = new RealmList<EpgChannel>();
                for (EpgChannel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.epgChannelsColKey);
        // Equal sizes rewrite each slot with setRow; otherwise the list is emptied and refilled.
        // For example, replacing a 3-item list with another 3 items takes three setRow calls,
        // while replacing it with 2 items takes removeAll and then two addRow calls.
        if (value != null && value.size() == links.size()) {
            // Same lengths: overwrite each link in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Rejects items that are not valid managed objects of this Realm; the cast to
                // RealmObjectProxy that follows depends on this check.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths: rebuild the link list
            links.removeAll();
            // A null value leaves the link list empty rather than storing any null marker for the
            // field.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the Epg table as this class expects it: four required integer columns with epgId
     * as the primary key, plus a list of links to EpgChannel. The 5 and 0 size the builder for
     * five persisted and no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Epg", false, 5, 0);
        builder.addPersistedProperty(NO_ALIAS, "epgId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "midnight", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "startHour", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "endHour", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "epgChannels", RealmFieldType.LIST, "EpgChannel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EpgColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EpgColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Epg";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Epg";
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, and
     * then clearing the context; default values are refused (false) and no fields are excluded.
     */
    public static tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(Epg.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy();
        // Clearing right after construction stops this row and Realm from being picked up by the
        // next proxy built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Writes one Epg into realm and returns its row key, recording the source object in cache so
     * that later references reuse the same row. An unfrozen object already managed by a Realm with
     * the same path is returned as it is, without writing.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, Epg object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Epg.class);
        long tableNativePtr = table.getNativePtr();
        EpgColumnInfo columnInfo = (EpgColumnInfo) realm.getSchema().getColumnInfo(Epg.class);
        long pkColumnKey = columnInfo.epgIdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
        }
        // A found key means another row already holds this epgId, and insert refuses duplicates by
        // throwing; only a miss creates a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching before the links are written lets a cycle that leads back to this object find
        // its row instead of inserting it a second time.
        cache.put(object, rowIndex);
        // The trailing false writes these as ordinary values, not as defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$midnight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$startHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$endHour(), false);

        // A null list leaves the new row's list empty. Each item is looked up in cache first and
        // inserted through the EpgChannel proxy class only when missing, so a channel shared by
        // two Epg objects in one call is stored once.
        RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgChannels();
        if (epgChannelsList != null) {
            OsList epgChannelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgChannelsColKey);
            for (EpgChannel epgChannelsItem : epgChannelsList) {
                Long cacheItemIndexepgChannels = cache.get(epgChannelsItem);
                if (cacheItemIndexepgChannels == null) {
                    cacheItemIndexepgChannels = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insert(realm, epgChannelsItem, cache);
                }
                epgChannelsOsList.addRow(cacheItemIndexepgChannels);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each element of objects, fetching the table and
     * column info once for the whole batch. Elements already in cache are skipped, and unfrozen
     * managed objects from the same path are only recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Epg.class);
        long tableNativePtr = table.getNativePtr();
        EpgColumnInfo columnInfo = (EpgColumnInfo) realm.getSchema().getColumnInfo(Epg.class);
        long pkColumnKey = columnInfo.epgIdColKey;
        Epg object = null;
        while (objects.hasNext()) {
            // Each element must be an Epg, or the cast throws ClassCastException.
            object = (Epg) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$midnight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$startHour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$endHour(), false);

                RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgChannels();
                if (epgChannelsList != null) {
                    OsList epgChannelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgChannelsColKey);
                    for (EpgChannel epgChannelsItem : epgChannelsList) {
                        Long cacheItemIndexepgChannels = cache.get(epgChannelsItem);
                        if (cacheItemIndexepgChannels == null) {
                            cacheItemIndexepgChannels = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insert(realm, epgChannelsItem, cache);
                        }
                        epgChannelsOsList.addRow(cacheItemIndexepgChannels);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same epgId is overwritten instead of
     * raising an exception, and the link list is reconciled in place instead of only appended to.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, Epg object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Epg.class);
        long tableNativePtr = table.getNativePtr();
        EpgColumnInfo columnInfo = (EpgColumnInfo) realm.getSchema().getColumnInfo(Epg.class);
        long pkColumnKey = columnInfo.epgIdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
        }
        // Only a miss creates a row; on a hit, rowIndex keeps the found row and the writes below
        // update it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$midnight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$startHour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$endHour(), false);

        // The row's current link list is read before the sizes are compared; for a freshly created
        // row it is empty.
        OsList epgChannelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgChannelsColKey);
        RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgChannels();
        // Equal sizes overwrite slot by slot; any other case clears the list and rebuilds it,
        // which also covers a null source and leaves the list empty. For example, a row holding
        // links [a, b] updated from a 3-item list goes through removeAll and then three addRow
        // calls.
        if (epgChannelsList != null && epgChannelsList.size() == epgChannelsOsList.size()) {
            // Replace all items in the link list
            int objectCount = epgChannelsList.size();
            for (int i = 0; i < objectCount; i++) {
                EpgChannel epgChannelsItem = epgChannelsList.get(i);
                Long cacheItemIndexepgChannels = cache.get(epgChannelsItem);
                if (cacheItemIndexepgChannels == null) {
                    // Linked channels go through the EpgChannel proxy's insertOrUpdate, so they
                    // get the same update behaviour as their parent.
                    cacheItemIndexepgChannels = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, epgChannelsItem, cache);
                }
                epgChannelsOsList.setRow(i, cacheItemIndexepgChannels);
            }

        } else {
            // Delete all of the items and recreate from scratch
            epgChannelsOsList.removeAll();
            if (epgChannelsList != null) {
                for (EpgChannel epgChannelsItem : epgChannelsList) {
                    Long cacheItemIndexepgChannels = cache.get(epgChannelsItem);
                    if (cacheItemIndexepgChannels == null) {
                        cacheItemIndexepgChannels = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, epgChannelsItem, cache);
                    }
                    epgChannelsOsList.addRow(cacheItemIndexepgChannels);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It runs the same steps for each object, fetches the table and
     * column info once, and skips objects already in cache.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Epg.class);
        long tableNativePtr = table.getNativePtr();
        EpgColumnInfo columnInfo = (EpgColumnInfo) realm.getSchema().getColumnInfo(Epg.class);
        long pkColumnKey = columnInfo.epgIdColKey;
        Epg object = null;
        while (objects.hasNext()) {
            object = (Epg) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$midnight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$startHour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endHourColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$endHour(), false);

                OsList epgChannelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgChannelsColKey);
                RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgChannels();
                if (epgChannelsList != null && epgChannelsList.size() == epgChannelsOsList.size()) {
                    // Replace all items in the link list
                    int objectCount = epgChannelsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        EpgChannel epgChannelsItem = epgChannelsList.get(i);
                        Long cacheItemIndexepgChannels = cache.get(epgChannelsItem);
                        if (cacheItemIndexepgChannels == null) {
                            cacheItemIndexepgChannels = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, epgChannelsItem, cache);
                        }
                        epgChannelsOsList.setRow(i, cacheItemIndexepgChannels);
                    }

                } else {
                    // Delete all of the items and recreate from scratch
                    epgChannelsOsList.removeAll();
                    if (epgChannelsList != null) {
                        for (EpgChannel epgChannelsItem : epgChannelsList) {
                            Long cacheItemIndexepgChannels = cache.get(epgChannelsItem);
                            if (cacheItemIndexepgChannels == null) {
                                cacheItemIndexepgChannels = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, epgChannelsItem, cache);
                            }
                            epgChannelsOsList.addRow(cacheItemIndexepgChannels);
                        }
                    }
                }

            }
        }
    }

    /**
     * Exposes the proxy state; the static methods here read its Realm and row to decide whether an
     * object is already managed and where its row is.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Creates or updates a managed Epg from a JSONObject. With update set and a row matching
     * epgId, that row is wrapped; otherwise a new row is created using the JSON epgId. Fields
     * absent from the JSON are left as they are, and a JSON null for any integer field throws
     * IllegalArgumentException.
     */
    public static Epg createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Epg.class);
            long pkColumnKey = ((EpgColumnInfo) realm.getSchema().getColumnInfo(Epg.class)).epgIdColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true for both a missing and a null epgId, so in either case no lookup runs
            // and no existing row can be matched.
            if (!json.isNull("epgId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("epgId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused and no field is excluded, since the row already exists
                    // and holds its own values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Epg.class), false, Collections.<String> emptyList());
                    obj = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON supplies epgChannels, the list is excluded from default handling at
            // creation because it is filled from the array further down.
            if (json.has("epgChannels")) {
                excludeFields.add("epgChannels");
            }
            if (json.has("epgId")) {
                if (json.isNull("epgId")) {
                    obj = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy) realm.createObjectInternal(Epg.class, null, true, excludeFields);
                } else {
                    obj = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy) realm.createObjectInternal(Epg.class, json.getInt("epgId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'epgId'.");
            }
        }

        // Each integer field is applied only when its key is present; a present null is rejected
        // because the column is required.
        if (json.has("midnight")) {
            if (json.isNull("midnight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'midnight' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$midnight((int) json.getInt("midnight"));
            }
        }
        if (json.has("startHour")) {
            if (json.isNull("startHour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startHour' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$startHour((int) json.getInt("startHour"));
            }
        }
        if (json.has("endHour")) {
            if (json.isNull("endHour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endHour' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$endHour((int) json.getInt("endHour"));
            }
        }
        if (json.has("epgChannels")) {
            // A JSON null goes through the setter, which empties the link list.
            if (json.isNull("epgChannels")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$epgChannels(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmGet$epgChannels().clear();
                // The managed list was cleared just before this, so the result holds exactly the
                // array's items in array order. Each element becomes an EpgChannel through that
                // class's JSON method, using the same update flag.
                JSONArray array = json.getJSONArray("epgChannels");
                for (int i = 0; i < array.length(); i++) {
                    EpgChannel item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmGet$epgChannels().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new Epg and then copies it into realm with
     * copyToRealmOrUpdate, so an existing row with the same epgId is updated. Unknown names are
     * skipped, a null for any integer field throws, and the object must contain epgId.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Epg createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj starts out unmanaged; nothing reaches the Realm until copyToRealmOrUpdate runs at
        // the end.
        final Epg obj = new Epg();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("epgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'epgId' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$epgId((int) reader.nextInt());
                }
                // Set only after a value was read; it is checked once the object closes.
                jsonHasPrimaryKey = true;
            } else if (name.equals("midnight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'midnight' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$midnight((int) reader.nextInt());
                }
            } else if (name.equals("startHour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startHour' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$startHour((int) reader.nextInt());
                }
            } else if (name.equals("endHour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endHour' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$endHour((int) reader.nextInt());
                }
            } else if (name.equals("epgChannels")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$epgChannels(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmSet$epgChannels(new RealmList<EpgChannel>());
                    // A fresh unmanaged list is set first and then filled item by item, with each
                    // item parsed by the EpgChannel proxy's stream reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EpgChannel item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) obj).realmGet$epgChannels().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names that this class does not map are skipped without error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is required because the final copyToRealmOrUpdate matches existing rows by
        // epgId.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'epgId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed Epg for object in realm. An unfrozen object already managed by this path
     * is returned unchanged, and one already converted during this call comes from cache.
     * Otherwise, a row matching epgId is updated when update is true, or else a new row is copied.
     */
    public static Epg copyOrUpdate(Realm realm, EpgColumnInfo columnInfo, Epg object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A proxy from another thread's Realm instance is refused before any of its fields
                // are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means the object is already managed here, so nothing
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Epg) cachedRealmObject;
        }

        Epg realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Epg.class);
            long pkColumnKey = columnInfo.epgIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) object).realmGet$epgId());
            // No existing row: fall back to copy, which creates one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy();
                    // The wrapped row goes into cache before update runs, so links that lead back
                    // to this object resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's four integers through OsObjectBuilder and wraps it. It
     * then copies the channel list, taking each item from cache or converting it with the
     * EpgChannel proxy's copyOrUpdate.
     */
    public static Epg copy(Realm realm, EpgColumnInfo columnInfo, Epg newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Epg) cachedRealmObject;
        }

        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface realmObjectSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) newObject;

        Table table = realm.getTable(Epg.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.epgIdColKey, realmObjectSource.realmGet$epgId());
        builder.addInteger(columnInfo.midnightColKey, realmObjectSource.realmGet$midnight());
        builder.addInteger(columnInfo.startHourColKey, realmObjectSource.realmGet$startHour());
        builder.addInteger(columnInfo.endHourColKey, realmObjectSource.realmGet$endHour());

        // createNewObject adds the row with the values set above, and the returned row is wrapped
        // in a new proxy.
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the list is walked, so a channel that links back to this Epg gets this
        // proxy instead of causing a second copy.
        cache.put(newObject, realmObjectCopy);

        RealmList<EpgChannel> epgChannelsList = realmObjectSource.realmGet$epgChannels();
        if (epgChannelsList != null) {
            RealmList<EpgChannel> epgChannelsRealmList = realmObjectCopy.realmGet$epgChannels();
            // Cleared so that the result holds only the source items, in source order.
            epgChannelsRealmList.clear();
            for (int i = 0; i < epgChannelsList.size(); i++) {
                EpgChannel epgChannelsItem = epgChannelsList.get(i);
                EpgChannel cacheepgChannels = (EpgChannel) cache.get(epgChannelsItem);
                if (cacheepgChannels != null) {
                    epgChannelsRealmList.add(cacheepgChannels);
                } else {
                    epgChannelsRealmList.add(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class), epgChannelsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a managed Epg, following channel links down to maxDepth. cache
     * maps each managed object to its copy and to the lowest depth it was reached at, so a shared
     * object yields one copy, and a copy first made deep is refilled when the object reappears at
     * a shallower depth.
     */
    public static Epg createDetachedCopy(Epg realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond the depth limit or for null input, so links that are too deep come
        // back as null entries.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Epg unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Epg();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached before at this depth or a shallower one, so the copy already holds at
                // least as many levels. For example, an object first met at depth 2 and then at
                // depth 1 is refilled with one more level; met again at depth 3, it is returned as
                // it is.
                return (Epg) cachedObject.object;
            }
            unmanagedObject = (Epg) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface realmSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$epgId(realmSource.realmGet$epgId());
        unmanagedCopy.realmSet$midnight(realmSource.realmGet$midnight());
        unmanagedCopy.realmSet$startHour(realmSource.realmGet$startHour());
        unmanagedCopy.realmSet$endHour(realmSource.realmGet$endHour());

        // Deep copy of epgChannels
        int nextDepth = currentDepth + 1;
        // At the last allowed depth, the list is set to null instead of empty, which marks links
        // that were not followed. With maxDepth 0, an Epg gets its four integers and a null
        // epgChannels.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$epgChannels(null);
        } else {
            RealmList<EpgChannel> managedepgChannelsList = realmSource.realmGet$epgChannels();
            RealmList<EpgChannel> unmanagedepgChannelsList = new RealmList<EpgChannel>();
            unmanagedCopy.realmSet$epgChannels(unmanagedepgChannelsList);
            int size = managedepgChannelsList.size();
            for (int i = 0; i < size; i++) {
                // Each channel is copied one level deeper and shares the same cache, so a channel
                // shared by several Epg objects is copied once.
                EpgChannel item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createDetachedCopy(managedepgChannelsList.get(i), nextDepth, maxDepth, cache);
                unmanagedepgChannelsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values by filling an
     * OsObjectBuilder and calling updateExistingTopLevelObject, then returns realmObject itself.
     */
    public static Epg update(Realm realm, EpgColumnInfo columnInfo, Epg realmObject, Epg newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface realmObjectSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface) newObject;
        Table table = realm.getTable(Epg.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All four integers are written, including epgId; when reached from copyOrUpdate, that key
        // is the one the row was found by.
        builder.addInteger(columnInfo.epgIdColKey, realmObjectSource.realmGet$epgId());
        builder.addInteger(columnInfo.midnightColKey, realmObjectSource.realmGet$midnight());
        builder.addInteger(columnInfo.startHourColKey, realmObjectSource.realmGet$startHour());
        builder.addInteger(columnInfo.endHourColKey, realmObjectSource.realmGet$endHour());

        // Each channel is resolved to a managed object, from cache or through copyOrUpdate with
        // update set to true, before the list is handed to the builder.
        RealmList<EpgChannel> epgChannelsList = realmObjectSource.realmGet$epgChannels();
        if (epgChannelsList != null) {
            RealmList<EpgChannel> epgChannelsManagedCopy = new RealmList<EpgChannel>();
            for (int i = 0; i < epgChannelsList.size(); i++) {
                EpgChannel epgChannelsItem = epgChannelsList.get(i);
                EpgChannel cacheepgChannels = (EpgChannel) cache.get(epgChannelsItem);
                if (cacheepgChannels != null) {
                    epgChannelsManagedCopy.add(cacheepgChannels);
                } else {
                    epgChannelsManagedCopy.add(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class), epgChannelsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.epgChannelsColKey, epgChannelsManagedCopy);
        } else {
            // A null source list still writes an empty list, so updating from an Epg without
            // channels removes the row's existing links.
            builder.addObjectList(columnInfo.epgChannelsColKey, new RealmList<EpgChannel>());
        }

        // Nothing reaches the row until this call; the builder values added above are applied
        // together here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

}
