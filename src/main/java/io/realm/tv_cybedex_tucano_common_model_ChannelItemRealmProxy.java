/*
 * Maps ChannelItem objects to rows of a Realm table and back. A proxy instance reads and writes
 * each field directly on a native Row, using column keys held in ChannelItemColumnInfo. Static
 * helpers copy unmanaged objects in: copyOrUpdate, copy and update work through OsObjectBuilder,
 * while insert and insertOrUpdate write through raw Table calls. createDetachedCopy copies managed
 * objects out, and two more helpers build objects from JSON. Rows are keyed by the long primary
 * key idChannel, the single OttConfiguration link is handed to that type's proxy, and the tags
 * string list goes through an OsList. Each bulk operation shares a per-call cache from source
 * object to row key or proxy, so an object reached twice in one call is written only once.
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

import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration;

/**
 * Managed form of ChannelItem: every realmGet$/realmSet$ override reads or writes the backing row
 * instead of Java fields. The static members do the schema setup, copying, insertion and JSON
 * import for this model.
 */
@SuppressWarnings("all")
public class tv_cybedex_tucano_common_model_ChannelItemRealmProxy extends ChannelItem
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller receives the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to, taken from the thread-local object context
     * in realm$injectObjectContext; every getter and setter indexes the row with these keys.
     */
    private ChannelItemColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default-value flag and the excluded field names for
     * this proxy. It stays null until realm$injectObjectContext fills it, and every accessor
     * dereferences it.
     */
    private ProxyState<ChannelItem> proxyState;
    /**
     * Lazily created by realmGet$tags and reused afterwards, so repeated calls return the same
     * RealmList over the same native list.
     */
    private RealmList<String> tagsRealmList;

    /**
     * Marking construction finished switches every setter from its under-construction branch,
     * which writes defaults with the default flag or drops them, to the normal branch that
     * validates the realm and writes the row.
     */
    public tv_cybedex_tucano_common_model_ChannelItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Writes one unmanaged object as a brand-new row and returns its object key. A non-frozen
     * object already managed by a realm at the same path is not copied; its existing key is
     * returned. Null strings, null numbers and a null link are skipped rather than written,
     * because the row has just been created. Example: inserting idChannel 7 while row 7 exists
     * reaches throwDuplicatePrimaryKeyException(7) instead of overwriting.
     */
    public static long insert(Realm realm, ChannelItem object, Map<RealmModel, Long> cache) {
        // Four checks must all hold before the object is treated as already stored: it is a proxy,
        // not frozen, attached to a realm, and that realm has the same file path as the target.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ChannelItem.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys are read from the target realm's schema, not from the object, because the
        // object may belong to a different realm or to none.
        ChannelItemColumnInfo columnInfo = (ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class);
        long pkColumnKey = columnInfo.idChannelColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel();
        if (primaryKeyValue != null) {
            // Searches the primary-key column for the object's idChannel; the result stays
            // Table.NO_MATCH when no row has that value.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
        }
        // A missing key creates the row with its primary key already set. A found key is a
        // duplicate, which this insert path rejects rather than updating.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the link is followed, so a later lookup of this same object
        // during the call resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$channelType = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelType();
        if (realmGet$channelType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelTypeColKey, rowIndex, realmGet$channelType, false);
        }
        // Primitive booleans can never be null, so they are written unconditionally, unlike the
        // reference-typed fields around them.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRecordingColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowRecording(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowTimeshiftColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowTimeshift(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFtaColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isFta(), false);
        // The nullable number is narrowed to a long for the native setter; when it is null the
        // column is left at its default.
        Number realmGet$localizeNumber = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$localizeNumber();
        if (realmGet$localizeNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.localizeNumberColKey, rowIndex, realmGet$localizeNumber.longValue(), false);
        }
        // The OttConfiguration link reuses that object's row key if this call already wrote it.
        // Otherwise it inserts the object through its own proxy's insert, which shares the same
        // cache, and then points the link at the returned key.
        OttConfiguration realmGet$ottConfiguration = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$ottConfiguration();
        if (realmGet$ottConfiguration != null) {
            Long cacheottConfiguration = cache.get(realmGet$ottConfiguration);
            if (cacheottConfiguration == null) {
                cacheottConfiguration = tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insert(realm, realmGet$ottConfiguration, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ottConfigurationColKey, rowIndex, cacheottConfiguration, false);
        }
        // The primitive int is widened to a long and written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
        String realmGet$link = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkColKey, rowIndex, realmGet$link, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.parentalControlColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$parentalControl(), false);
        String realmGet$channelDefinition = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelDefinition();
        if (realmGet$channelDefinition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelDefinitionColKey, rowIndex, realmGet$channelDefinition, false);
        }
        String realmGet$synopsis = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRadioColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isRadio(), false);
        // A null list writes nothing. Otherwise each element is appended in order to the row's
        // fresh, empty native list, with null elements kept as null entries. Example: [a, null, b]
        // stores three entries.
        RealmList<String> realmGet$tags = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null) {
            OsList osListtags = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
            for (String tagsItem : realmGet$tags) {
                if (tagsItem == null) {
                    osListtags.addNull();
                } else {
                    osListtags.addString(tagsItem);
                }
            }
        }
        // The nullable Boolean is written only when present, so a missing value keeps the column's
        // default.
        Boolean realmGet$isSubscribed = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isSubscribed();
        if (realmGet$isSubscribed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSubscribedColKey, rowIndex, realmGet$isSubscribed, false);
        }
        String realmGet$lcn = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$lcn();
        if (realmGet$lcn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lcnColKey, rowIndex, realmGet$lcn, false);
        }
        // The row's object key is also what a parent object's link would store.
        return rowIndex;
    }

    /**
     * Bulk form of insert that fetches the table, the column keys and the native pointer once for
     * the whole iterator. Objects already in the cache are skipped, so the same instance given
     * twice is written once. An object already managed in this realm is recorded in the cache with
     * its existing key and not rewritten. The remaining objects go through the same
     * create-or-throw-on-duplicate steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChannelItem.class);
        long tableNativePtr = table.getNativePtr();
        ChannelItemColumnInfo columnInfo = (ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class);
        long pkColumnKey = columnInfo.idChannelColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        while (objects.hasNext()) {
            ChannelItem object = (ChannelItem) objects.next();
            // Objects already handled, earlier in this loop or by a nested link insert, are not
            // written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm is recorded so that later links to it resolve
                // without a lookup.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // rowIndex and primaryKeyValue are declared outside the loop, so rowIndex is reset
            // here to keep the previous object's key from deciding the next object's
            // create-or-duplicate branch.
            rowIndex = Table.NO_MATCH;
            primaryKeyValue = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
            } else {
                // As in the single-object insert, an existing row with this idChannel aborts the
                // batch with a duplicate-key exception.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$channelType = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelType();
            if (realmGet$channelType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelTypeColKey, rowIndex, realmGet$channelType, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRecordingColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowRecording(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowTimeshiftColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowTimeshift(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFtaColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isFta(), false);
            Number realmGet$localizeNumber = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$localizeNumber();
            if (realmGet$localizeNumber != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.localizeNumberColKey, rowIndex, realmGet$localizeNumber.longValue(), false);
            }
            OttConfiguration realmGet$ottConfiguration = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$ottConfiguration();
            if (realmGet$ottConfiguration != null) {
                Long cacheottConfiguration = cache.get(realmGet$ottConfiguration);
                if (cacheottConfiguration == null) {
                    // Uses insert, not insertOrUpdate, for the linked object, so a duplicate
                    // OttConfiguration key fails here too.
                    cacheottConfiguration = tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insert(realm, realmGet$ottConfiguration, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ottConfigurationColKey, rowIndex, cacheottConfiguration, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
            String realmGet$link = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$link();
            if (realmGet$link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkColKey, rowIndex, realmGet$link, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.parentalControlColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$parentalControl(), false);
            String realmGet$channelDefinition = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelDefinition();
            if (realmGet$channelDefinition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelDefinitionColKey, rowIndex, realmGet$channelDefinition, false);
            }
            String realmGet$synopsis = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$synopsis();
            if (realmGet$synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRadioColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isRadio(), false);
            RealmList<String> realmGet$tags = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$tags();
            if (realmGet$tags != null) {
                // Elements are appended to the new row's native list; a null list leaves it empty.
                OsList osListtags = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
                for (String tagsItem : realmGet$tags) {
                    if (tagsItem == null) {
                        osListtags.addNull();
                    } else {
                        osListtags.addString(tagsItem);
                    }
                }
            }
            Boolean realmGet$isSubscribed = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isSubscribed();
            if (realmGet$isSubscribed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSubscribedColKey, rowIndex, realmGet$isSubscribed, false);
            }
            String realmGet$lcn = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$lcn();
            if (realmGet$lcn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lcnColKey, rowIndex, realmGet$lcn, false);
            }
        }
    }

    /**
     * Upsert for a single object: it finds the row with this idChannel or creates one, then
     * overwrites every column from the object. Nulls are written as nulls, a null link clears the
     * link, and the tags list is emptied before refilling, so the row ends up mirroring the
     * object. Example: row 7 holds name "A" and the object has idChannel 7 with name null; after
     * the call, row 7's name is null.
     */
    public static long insertOrUpdate(Realm realm, ChannelItem object, Map<RealmModel, Long> cache) {
        // A non-frozen object already managed by a realm with this file path is returned by its
        // current key and not rewritten.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ChannelItem.class);
        long tableNativePtr = table.getNativePtr();
        ChannelItemColumnInfo columnInfo = (ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class);
        long pkColumnKey = columnInfo.idChannelColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = Long.valueOf(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
        }
        // Only a missing key creates a row. An existing row is reused silently, which is the
        // difference from insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel()));
        }
        // The row is cached before its fields and link are written, so a linked object that refers
        // back to this object resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Writing an explicit null here clears any value the existing row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$channelType = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelType();
        if (realmGet$channelType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelTypeColKey, rowIndex, realmGet$channelType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelTypeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRecordingColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowRecording(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowTimeshiftColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowTimeshift(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFtaColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isFta(), false);
        Number realmGet$localizeNumber = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$localizeNumber();
        if (realmGet$localizeNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.localizeNumberColKey, rowIndex, realmGet$localizeNumber.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localizeNumberColKey, rowIndex, false);
        }
        OttConfiguration realmGet$ottConfiguration = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$ottConfiguration();
        if (realmGet$ottConfiguration != null) {
            Long cacheottConfiguration = cache.get(realmGet$ottConfiguration);
            if (cacheottConfiguration == null) {
                // The linked object is upserted as well, so its existing row is updated rather
                // than rejected as a duplicate.
                cacheottConfiguration = tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insertOrUpdate(realm, realmGet$ottConfiguration, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ottConfigurationColKey, rowIndex, cacheottConfiguration, false);
        } else {
            // A null link in the object removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ottConfigurationColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
        String realmGet$link = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkColKey, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.parentalControlColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$parentalControl(), false);
        String realmGet$channelDefinition = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelDefinition();
        if (realmGet$channelDefinition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelDefinitionColKey, rowIndex, realmGet$channelDefinition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelDefinitionColKey, rowIndex, false);
        }
        String realmGet$synopsis = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRadioColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isRadio(), false);
        // The list is cleared before refilling so old entries do not survive. Example: stored [a,
        // b] and new [c] give [c]; a null list leaves the row's list empty.
        OsList osListtags = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
        osListtags.removeAll();
        RealmList<String> realmGet$tags = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null) {
            for (String tagsItem : realmGet$tags) {
                if (tagsItem == null) {
                    osListtags.addNull();
                } else {
                    osListtags.addString(tagsItem);
                }
            }
        }
        Boolean realmGet$isSubscribed = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isSubscribed();
        if (realmGet$isSubscribed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSubscribedColKey, rowIndex, realmGet$isSubscribed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isSubscribedColKey, rowIndex, false);
        }
        String realmGet$lcn = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$lcn();
        if (realmGet$lcn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lcnColKey, rowIndex, realmGet$lcn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lcnColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares the table lookups across the iterator, skips objects
     * already in the cache, and records managed objects of this realm by their existing key. Every
     * other object is upserted column by column with the same null, link and list-clearing rules
     * as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChannelItem.class);
        long tableNativePtr = table.getNativePtr();
        ChannelItemColumnInfo columnInfo = (ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class);
        long pkColumnKey = columnInfo.idChannelColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        while (objects.hasNext()) {
            ChannelItem object = (ChannelItem) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Reset per object so that one object's row key never decides whether the next
            // object's row is created.
            rowIndex = Table.NO_MATCH;
            primaryKeyValue = Long.valueOf(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
            }
            // A missing key creates the row and an existing one is reused; neither case throws.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel()));
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$channelType = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelType();
            if (realmGet$channelType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelTypeColKey, rowIndex, realmGet$channelType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.channelTypeColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRecordingColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowRecording(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowTimeshiftColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$allowTimeshift(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFtaColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isFta(), false);
            Number realmGet$localizeNumber = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$localizeNumber();
            if (realmGet$localizeNumber != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.localizeNumberColKey, rowIndex, realmGet$localizeNumber.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localizeNumberColKey, rowIndex, false);
            }
            OttConfiguration realmGet$ottConfiguration = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$ottConfiguration();
            if (realmGet$ottConfiguration != null) {
                Long cacheottConfiguration = cache.get(realmGet$ottConfiguration);
                if (cacheottConfiguration == null) {
                    cacheottConfiguration = tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insertOrUpdate(realm, realmGet$ottConfiguration, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ottConfigurationColKey, rowIndex, cacheottConfiguration, false);
            } else {
                // Clears a link left over from an earlier version of the row when the object has
                // no OttConfiguration.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ottConfigurationColKey, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
            String realmGet$link = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$link();
            if (realmGet$link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkColKey, rowIndex, realmGet$link, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.parentalControlColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$parentalControl(), false);
            String realmGet$channelDefinition = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$channelDefinition();
            if (realmGet$channelDefinition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelDefinitionColKey, rowIndex, realmGet$channelDefinition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.channelDefinitionColKey, rowIndex, false);
            }
            String realmGet$synopsis = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$synopsis();
            if (realmGet$synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRadioColKey, rowIndex, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isRadio(), false);
            // The native list of the upserted row is emptied and then refilled, so the result
            // holds exactly the object's tags.
            OsList osListtags = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
            osListtags.removeAll();
            RealmList<String> realmGet$tags = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$tags();
            if (realmGet$tags != null) {
                for (String tagsItem : realmGet$tags) {
                    if (tagsItem == null) {
                        osListtags.addNull();
                    } else {
                        osListtags.addString(tagsItem);
                    }
                }
            }
            Boolean realmGet$isSubscribed = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$isSubscribed();
            if (realmGet$isSubscribed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSubscribedColKey, rowIndex, realmGet$isSubscribed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isSubscribedColKey, rowIndex, false);
            }
            String realmGet$lcn = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$lcn();
            if (realmGet$lcn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lcnColKey, rowIndex, realmGet$lcn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lcnColKey, rowIndex, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local object context is filled with the
     * realm, the row and the column info before the constructor runs, and cleared right after, so
     * the construction reads exactly this row.
     */
    public static tv_cybedex_tucano_common_model_ChannelItemRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values means setters called while the object is being
        // constructed do not write anything into the row; no field is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ChannelItem.class), false, Collections.<String> emptyList());
        tv_cybedex_tucano_common_model_ChannelItemRealmProxy obj = new tv_cybedex_tucano_common_model_ChannelItemRealmProxy();
        // Clearing stops a later construction on the same thread from picking up this row and
        // realm.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a managed object into a plain ChannelItem, following the OttConfiguration link at
     * most down to maxDepth. The cache maps each managed object to its copy and the shallowest
     * depth where it was met, so shared or circular references map to one copy. Example: with
     * maxDepth 0 the top object is copied at depth 0, but its ottConfiguration is requested at
     * depth 1 and comes back null.
     */
    public static ChannelItem createDetachedCopy(ChannelItem realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth past the limit, yields null; this is how the link recursion
        // stops.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChannelItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ChannelItem();
            // The copy is cached before its fields are filled, so a cycle back to this object
            // returns this same instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a deeper level, the existing copy already holds at
                // least as much of the graph.
                return (ChannelItem) cachedObject.object;
            }
            unmanagedObject = (ChannelItem) cachedObject.object;
            // Met at a shallower level than before, the cached copy is reused but its fields are
            // copied again below, so its link can now reach one level deeper. Example: first met
            // at depth 2 with maxDepth 2, its link is null; met again at depth 1, the link is
            // copied down to depth 2.
            cachedObject.minDepth = currentDepth;
        }
        Realm castRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$idChannel(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$idChannel());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$name(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$name());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$channelType(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$channelType());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$allowRecording(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$allowRecording());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$allowTimeshift(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$allowTimeshift());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$isFta(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$isFta());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$localizeNumber(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$localizeNumber());

        // Deep copy of ottConfiguration
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$ottConfiguration(tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.createDetachedCopy(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$ottConfiguration(), currentDepth + 1, maxDepth, cache));
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$moralityLevel(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$moralityLevel());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$link(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$link());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$parentalControl(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$parentalControl());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$channelDefinition(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$channelDefinition());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$synopsis(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$synopsis());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$isRadio(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$isRadio());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$tags(new RealmList<String>());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmGet$tags().addAll(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$tags());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$isSubscribed(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$isSubscribed());
        ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) unmanagedObject).realmSet$lcn(((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) realmObject).realmGet$lcn());
        // All plain fields are copied by value. The tags list is a new unmanaged RealmList holding
        // the managed list's elements, and the link is a detached copy at depth plus one.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject wraps with every field of newObject, including
     * the primary key. The values are collected in an OsObjectBuilder and written in one step by
     * updateExistingTopLevelObject. The link points at a proxy already in the cache or at one
     * produced by the OttConfiguration proxy's copyOrUpdate. The returned value is the proxy
     * passed in, which now reflects newObject.
     */
    public static ChannelItem update(Realm realm, ChannelItemColumnInfo columnInfo,
        ChannelItem realmObject, ChannelItem newObject, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        Table table = realm.getTable(ChannelItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idChannelColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$idChannel());
        builder.addString(columnInfo.nameColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.channelTypeColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$channelType());
        builder.addBoolean(columnInfo.allowRecordingColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$allowRecording());
        builder.addBoolean(columnInfo.allowTimeshiftColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$allowTimeshift());
        builder.addBoolean(columnInfo.isFtaColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$isFta());
        builder.addInteger(columnInfo.localizeNumberColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$localizeNumber());
        OttConfiguration ottConfigurationObj = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$ottConfiguration();
        // A null link is written as null, so updating with an object that has no OttConfiguration
        // removes the row's existing link.
        if (ottConfigurationObj == null) {
            builder.addNull(columnInfo.ottConfigurationColKey);
        } else {
            OttConfiguration cacheottConfiguration =
                    (OttConfiguration) cache.get(ottConfigurationObj);
            if (cacheottConfiguration != null) {
                builder.addObject(columnInfo.ottConfigurationColKey, cacheottConfiguration);
            } else {
                // Passes true for update, so an OttConfiguration with an existing primary key is
                // updated rather than copied as new.
                builder.addObject(columnInfo.ottConfigurationColKey, tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.OttConfigurationColumnInfo) realm.getSchema().getColumnInfo(OttConfiguration.class), ottConfigurationObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.moralityLevelColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$moralityLevel());
        builder.addString(columnInfo.linkColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$link());
        builder.addBoolean(columnInfo.parentalControlColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$parentalControl());
        builder.addString(columnInfo.channelDefinitionColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$channelDefinition());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addBoolean(columnInfo.isRadioColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$isRadio());
        builder.addStringList(columnInfo.tagsColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$tags());
        builder.addBoolean(columnInfo.isSubscribedColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$isSubscribed());
        builder.addString(columnInfo.lcnColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$lcn());
        // Nothing reaches the row until this call; the add calls above only fill the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Fills proxyState and columnInfo from the thread-local object context that the creating code
     * set before calling the constructor. A second call returns early, so the state from the first
     * call is kept.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must hold this object's realm, row and column info at this point;
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set it right before the
        // constructor and clear it afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ChannelItemColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<ChannelItem>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Like every getter here, checks first that the realm is usable, then reads the value from the
     * row by its column key.
     */
    @Override
    public boolean realmGet$allowRecording() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowRecordingColKey);
    }

    /**
     * Setter pattern shared by the plain fields. While the object is under construction the value
     * is either dropped, when defaults are not accepted, or written through the Table with the
     * default flag set to true. Once construction is finished the realm is checked and the value
     * is written to the row.
     */
    @Override
    public void realmSet$allowRecording(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table by object key with the last argument true, marking the
            // write as a default value made during creation.
            row.getTable().setBoolean(columnInfo.allowRecordingColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowRecordingColKey, value);
    }

    @Override
    public boolean realmGet$allowTimeshift() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowTimeshiftColKey);
    }

    @Override
    public void realmSet$allowTimeshift(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowTimeshiftColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowTimeshiftColKey, value);
    }

    /**
     * Nullable string: a null column comes back as null.
     */
    @Override
    public String realmGet$channelDefinition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelDefinitionColKey);
    }

    /**
     * Null is stored with setNull and any other value with setString, on both the construction
     * path and the normal path.
     */
    @Override
    public void realmSet$channelDefinition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelDefinitionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelDefinitionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelDefinitionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelDefinitionColKey, value);
    }

    @Override
    public String realmGet$channelType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelTypeColKey);
    }

    @Override
    public void realmSet$channelType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.channelTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.channelTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelTypeColKey, value);
    }

    /**
     * Returns the primary key; the column is required in the schema, so it always holds a value.
     */
    @Override
    public long realmGet$idChannel() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idChannelColKey);
    }

    /**
     * Primary-key setter: values assigned during construction are ignored, because the row was
     * created with its key. After construction, every call checks the realm and then throws a
     * RealmException. Example: assigning 5 to a managed channel whose key is 7 throws, and the key
     * stays 7.
     */
    @Override
    public void realmSet$idChannel(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'idChannel' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$isFta() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFtaColKey);
    }

    @Override
    public void realmSet$isFta(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFtaColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFtaColKey, value);
    }

    @Override
    public boolean realmGet$isRadio() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRadioColKey);
    }

    @Override
    public void realmSet$isRadio(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRadioColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRadioColKey, value);
    }

    /**
     * Three-state value: the null check comes first so that an unset column returns null instead
     * of false.
     */
    @Override
    public Boolean realmGet$isSubscribed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isSubscribedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSubscribedColKey);
    }

    /**
     * Nullable Boolean: null clears the column and true or false is stored as a boolean, on either
     * path.
     */
    @Override
    public void realmSet$isSubscribed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isSubscribedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isSubscribedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isSubscribedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isSubscribedColKey, value);
    }

    @Override
    public String realmGet$lcn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lcnColKey);
    }

    @Override
    public void realmSet$lcn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lcnColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.lcnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lcnColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lcnColKey, value);
    }

    @Override
    public String realmGet$link() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkColKey);
    }

    @Override
    public void realmSet$link(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.linkColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.linkColKey, value);
    }

    /**
     * An unset column returns null; otherwise the stored long is cast to int.
     */
    @Override
    public Integer realmGet$localizeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.localizeNumberColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.localizeNumberColKey);
    }

    /**
     * Null clears the column, and any other Integer is unboxed and stored as a long.
     */
    @Override
    public void realmSet$localizeNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localizeNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.localizeNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localizeNumberColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.localizeNumberColKey, value);
    }

    /**
     * Required int column: no null check is needed, and the stored long is cast to int.
     */
    @Override
    public int realmGet$moralityLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.moralityLevelColKey);
    }

    @Override
    public void realmSet$moralityLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.moralityLevelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.moralityLevelColKey, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm for the
     * OttConfiguration at the linked object key, without default values or excluded fields.
     */
    @Override
    public OttConfiguration realmGet$ottConfiguration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ottConfigurationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OttConfiguration.class, proxyState.getRow$realm().getLink(columnInfo.ottConfigurationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with two paths. During construction, if defaults are accepted and the field is
     * not excluded, an unmanaged value is first copied into the realm so that it has a row to link
     * to. After construction the value is not copied; checkValidObject checks it before its object
     * key is read. A null value clears the link on either path.
     */
    @Override
    public void realmSet$ottConfiguration(OttConfiguration value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipping excluded fields lets JSON import set this link itself after creation
            // instead of having a default written here first.
            if (!proxyState.getExcludeFields$realm().contains("ottConfiguration")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.ottConfigurationColKey);
                    return;
                }
                // The value must be checked before its proxy state is read for the object key that
                // goes into the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ottConfigurationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ottConfigurationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ottConfigurationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Required boolean read straight from the row.
     */
    @Override
    public boolean realmGet$parentalControl() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.parentalControlColKey);
    }

    @Override
    public void realmSet$parentalControl(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.parentalControlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.parentalControlColKey, value);
    }

    @Override
    public String realmGet$synopsis() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.synopsisColKey);
    }

    @Override
    public void realmSet$synopsis(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.synopsisColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.synopsisColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.synopsisColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.synopsisColKey, value);
    }

    /**
     * The RealmList over the native list is built on first use and cached in tagsRealmList for
     * later calls.
     */
    @Override
    public RealmList<String> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tagsColKey, RealmFieldType.STRING_LIST);
            tagsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Replaces the row's tags with the given list. During construction the call returns early when
     * defaults are not accepted or when the field is excluded. Otherwise the native list is
     * emptied and then refilled in order, keeping null elements as null entries. A null argument
     * leaves the list empty. Example: stored [a, b] set to [null, c] becomes [null, c].
     */
    @Override
    public void realmSet$tags(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tagsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Describes the table this proxy expects: a non-embedded class named ChannelItem with 17
     * persisted properties and no computed ones. The order here matches the field order used
     * throughout this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ChannelItem", false, 17, 0);
        // idChannel is flagged as primary key and required; the other flags say whether a column
        // is indexed and whether it is required.
        builder.addPersistedProperty("", "idChannel", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "channelType", RealmFieldType.STRING, false, false, false);
        // Columns backed by primitive Java fields (booleans and moralityLevel) are marked
        // required, while reference-typed fields such as Strings, localizeNumber and isSubscribed
        // may hold null.
        builder.addPersistedProperty("", "allowRecording", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "allowTimeshift", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isFta", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "localizeNumber", RealmFieldType.INTEGER, false, false, false);
        // A single link to a row of the OttConfiguration table; a link column may always be empty.
        builder.addPersistedLinkProperty("", "ottConfiguration", RealmFieldType.OBJECT, "OttConfiguration");
        builder.addPersistedProperty("", "moralityLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parentalControl", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "channelDefinition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "synopsis", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isRadio", RealmFieldType.BOOLEAN, false, false, true);
        // The string list is declared with elements not required, which is what lets the list
        // writers store null entries with addNull.
        builder.addPersistedValueListProperty("", "tags", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "isSubscribed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "lcn", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys of this class against an actual schema; the resulting object is
     * what every static helper and accessor reads its keys from.
     */
    public static ChannelItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChannelItemColumnInfo(schemaInfo);
    }

    /**
     * The table name used for this model, the same value as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ChannelItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChannelItem";
    }

    /**
     * Entry point for copying an object into a realm. An object managed on another thread is
     * rejected, one managed in this same file is returned as is, and one already in the cache
     * returns its proxy. With update true and an existing row for its idChannel, that row is
     * overwritten through update; otherwise a new row is built through copy. Example: update true
     * and idChannel 7 present gives update; update false, or no row 7, gives copy.
     */
    public static ChannelItem copyOrUpdate(Realm realm, ChannelItemColumnInfo columnInfo,
        ChannelItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects tied to a Realm instance on another thread are rejected with
            // IllegalArgumentException rather than being read here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                // Same thread and same file means the object already lives here, so it is returned
                // without copying.
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChannelItem) cachedRealmObject;
        }

        tv_cybedex_tucano_common_model_ChannelItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChannelItem.class);
            // The lookup by idChannel decides the path: finding no row turns an update request
            // into a plain copy.
            long rowIndex = table.findFirstLong(columnInfo.idChannelColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) object).realmGet$idChannel());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context points at the found row so the new proxy wraps it. The finally
                    // block clears the context even if construction fails, so the next
                    // construction on this thread cannot reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new tv_cybedex_tucano_common_model_ChannelItemRealmProxy();
                    // The proxy is cached before update runs, so a link that leads back to this
                    // object during the update resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // An existing row is updated in place; otherwise copy creates a new row, passing on the
        // caller's update flag for its linked objects.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. All plain fields and the tags list are written
     * in one createNewObject call, the new proxy is cached, and only then is the link set. A cache
     * hit returns the proxy made earlier in the same call.
     */
    public static ChannelItem copy(Realm realm, ChannelItemColumnInfo columnInfo,
        ChannelItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChannelItem) cachedRealmObject;
        }

        Table table = realm.getTable(ChannelItem.class);
        // The builder uses the caller's import flags, and nothing is written until
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);// Add all non-"object reference" fields

        builder.addInteger(columnInfo.idChannelColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$idChannel());
        builder.addString(columnInfo.nameColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.channelTypeColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$channelType());
        builder.addBoolean(columnInfo.allowRecordingColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$allowRecording());
        builder.addBoolean(columnInfo.allowTimeshiftColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$allowTimeshift());
        builder.addBoolean(columnInfo.isFtaColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$isFta());
        builder.addInteger(columnInfo.localizeNumberColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$localizeNumber());
        builder.addInteger(columnInfo.moralityLevelColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$moralityLevel());
        builder.addString(columnInfo.linkColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$link());
        builder.addBoolean(columnInfo.parentalControlColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$parentalControl());
        builder.addString(columnInfo.channelDefinitionColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$channelDefinition());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addBoolean(columnInfo.isRadioColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$isRadio());
        builder.addStringList(columnInfo.tagsColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$tags());
        builder.addBoolean(columnInfo.isSubscribedColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$isSubscribed());
        builder.addString(columnInfo.lcnColKey, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$lcn());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the freshly created row so the link can be set through the proxy's own setter.
        tv_cybedex_tucano_common_model_ChannelItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching here, before the link is handled, is what lets an object graph that loops back
        // to this object end at this proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        OttConfiguration ottConfigurationObj = ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) newObject).realmGet$ottConfiguration();
        if (ottConfigurationObj == null) {
            // Called after construction has finished, so this takes the normal path and leaves the
            // new row's link empty.
            realmObjectCopy.realmSet$ottConfiguration(null);
        } else {
            OttConfiguration cacheottConfiguration = (OttConfiguration) cache.get(ottConfigurationObj);
            if (cacheottConfiguration != null) {
                realmObjectCopy.realmSet$ottConfiguration(cacheottConfiguration);
            } else {
                // A linked object not yet handled in this call is copied or updated through its
                // own proxy, using the same update flag and cache.
                realmObjectCopy.realmSet$ottConfiguration(tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.OttConfigurationColumnInfo) realm.getSchema().getColumnInfo(OttConfiguration.class), ottConfigurationObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Creates or updates a ChannelItem from a JSONObject. When update is true and idChannel
     * matches an existing row, that row is edited; otherwise a new row is created with the
     * idChannel from the JSON. Only keys present in the JSON are applied, so absent keys leave
     * existing values untouched. A JSON null for a required field throws IllegalArgumentException.
     * Example: {"idChannel":7,"isRadio":null} finds or creates row 7, then throws at isRadio.
     */
    public static ChannelItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // The list holds at most two names, ottConfiguration and tags, the only fields that can be
        // excluded from defaults.
        final List<String> excludeFields = new ArrayList<String>(2);
        ChannelItem obj = null;
        if (update) {
            Table table = realm.getTable(ChannelItem.class);
            ChannelItemColumnInfo columnInfo = (ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class);
            long pkColumnKey = columnInfo.idChannelColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null primary key skips the lookup, so the code goes on to create a new
            // object.
            if (!json.isNull("idChannel")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idChannel"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built around the found row without default values, so
                    // constructing it does not change the stored fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ChannelItem.class), false, Collections.<String> emptyList());
                    obj = new tv_cybedex_tucano_common_model_ChannelItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding fields present in the JSON keeps creation from writing their defaults
            // first; the JSON values are applied below.
            if (json.has("ottConfiguration")) {
                excludeFields.add("ottConfiguration");
            }
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            if (json.has("idChannel")) {
                if (json.isNull("idChannel")) {
                    // A JSON null primary key is passed on as null to createObjectInternal.
                    obj = (tv_cybedex_tucano_common_model_ChannelItemRealmProxy) realm.createObjectInternal(ChannelItem.class, null, true, excludeFields);
                } else {
                    obj = (tv_cybedex_tucano_common_model_ChannelItemRealmProxy) realm.createObjectInternal(ChannelItem.class, json.getLong("idChannel"), true, excludeFields);
                }
            } else {
                // A new object cannot be created without its primary key, so the missing key fails
                // before any row is made.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idChannel'.");
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("channelType")) {
            if (json.isNull("channelType")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelType(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelType((String) json.getString("channelType"));
            }
        }
        if (json.has("allowRecording")) {
            if (json.isNull("allowRecording")) {
                // The required boolean columns reject JSON null instead of storing false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowRecording' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$allowRecording((boolean) json.getBoolean("allowRecording"));
            }
        }
        if (json.has("allowTimeshift")) {
            if (json.isNull("allowTimeshift")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowTimeshift' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$allowTimeshift((boolean) json.getBoolean("allowTimeshift"));
            }
        }
        if (json.has("isFta")) {
            if (json.isNull("isFta")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFta' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isFta((boolean) json.getBoolean("isFta"));
            }
        }
        if (json.has("localizeNumber")) {
            if (json.isNull("localizeNumber")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$localizeNumber(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$localizeNumber(json.getInt("localizeNumber"));
            }
        }
        if (json.has("ottConfiguration")) {
            if (json.isNull("ottConfiguration")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$ottConfiguration(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$ottConfiguration(tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ottConfiguration"), update));
            }
        }
        if (json.has("moralityLevel")) {
            if (json.isNull("moralityLevel")) {
                // The required int column rejects JSON null instead of storing 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'moralityLevel' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$moralityLevel((int) json.getInt("moralityLevel"));
            }
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$link(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$link((String) json.getString("link"));
            }
        }
        if (json.has("parentalControl")) {
            if (json.isNull("parentalControl")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentalControl' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$parentalControl((boolean) json.getBoolean("parentalControl"));
            }
        }
        if (json.has("channelDefinition")) {
            if (json.isNull("channelDefinition")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelDefinition(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelDefinition((String) json.getString("channelDefinition"));
            }
        }
        if (json.has("synopsis")) {
            if (json.isNull("synopsis")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$synopsis(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$synopsis((String) json.getString("synopsis"));
            }
        }
        if (json.has("isRadio")) {
            if (json.isNull("isRadio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRadio' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isRadio((boolean) json.getBoolean("isRadio"));
            }
        }
        // ProxyUtils receives the whole JSON object and the key, and is called whether or not the
        // tags key is present.
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmGet$tags(), json, "tags", update);
        if (json.has("isSubscribed")) {
            if (json.isNull("isSubscribed")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isSubscribed(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isSubscribed((boolean) json.getBoolean("isSubscribed"));
            }
        }
        if (json.has("lcn")) {
            if (json.isNull("lcn")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$lcn(null);
            } else {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$lcn((String) json.getString("lcn"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged ChannelItem, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same idChannel is updated rather than
     * duplicated. Unknown keys are skipped. A null for a required field throws after its value is
     * consumed. A missing idChannel throws only after the whole object has been read.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static ChannelItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ChannelItem obj = new ChannelItem();
        boolean hasidChannel = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idChannel")) {
                // A streamed null primary key is rejected at once, because the object could never
                // be stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idChannel' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$idChannel((long) reader.nextLong());
                }
                // The flag records that the key was seen, whatever order the fields arrive in; it
                // is checked after endObject.
                hasidChannel = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("channelType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelType(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelType((String) reader.nextString());
                }
            } else if (name.equals("allowRecording")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowRecording' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$allowRecording((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allowTimeshift")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowTimeshift' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$allowTimeshift((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFta' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isFta((boolean) reader.nextBoolean());
                }
            } else if (name.equals("localizeNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$localizeNumber(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$localizeNumber((int) reader.nextInt());
                }
            } else if (name.equals("ottConfiguration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$ottConfiguration(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$ottConfiguration(tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("moralityLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'moralityLevel' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$moralityLevel((int) reader.nextInt());
                }
            } else if (name.equals("link")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$link(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$link((String) reader.nextString());
                }
            } else if (name.equals("parentalControl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentalControl' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$parentalControl((boolean) reader.nextBoolean());
                }
            } else if (name.equals("channelDefinition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelDefinition(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$channelDefinition((String) reader.nextString());
                }
            } else if (name.equals("synopsis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$synopsis(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$synopsis((String) reader.nextString());
                }
            } else if (name.equals("isRadio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRadio' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isRadio((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tags")) {
                ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$tags(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("isSubscribed")) {
                // Nullable Boolean: a JSON null is consumed and stored as null instead of
                // throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isSubscribed(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$isSubscribed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lcn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$lcn(null);
                } else {
                    ((tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface) obj).realmSet$lcn((String) reader.nextString());
                }
            } else {
                // Keys this model does not know are skipped, value and all, so extra JSON fields
                // do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary-key check waits until the object is complete, because idChannel may appear
        // after other fields.
        if (!hasidChannel) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idChannel'.");
        }
        // Stores the object with its linked OttConfiguration and returns the managed result,
        // updating a row that already has this idChannel.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Holds one column key per persisted field, looked up by name in the realm's schema. The
     * accessors and static helpers use these keys to address the columns.
     */
    public static final class ChannelItemColumnInfo extends ColumnInfo {
        long idChannelColKey;
        long nameColKey;
        long channelTypeColKey;
        long allowRecordingColKey;
        long allowTimeshiftColKey;
        long isFtaColKey;
        long localizeNumberColKey;
        long ottConfigurationColKey;
        long moralityLevelColKey;
        long linkColKey;
        long parentalControlColKey;
        long channelDefinitionColKey;
        long synopsisColKey;
        long isRadioColKey;
        long tagsColKey;
        long isSubscribedColKey;
        long lcnColKey;

        /**
         * The 17 passed to super matches the number of columns registered below. Each
         * addColumnDetails call looks up the column by name in the ChannelItem schema and returns
         * its key.
         */
        public ChannelItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChannelItem");
            this.idChannelColKey = addColumnDetails("idChannel", "idChannel", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.channelTypeColKey = addColumnDetails("channelType", "channelType", objectSchemaInfo);
            this.allowRecordingColKey = addColumnDetails("allowRecording", "allowRecording", objectSchemaInfo);
            this.allowTimeshiftColKey = addColumnDetails("allowTimeshift", "allowTimeshift", objectSchemaInfo);
            this.isFtaColKey = addColumnDetails("isFta", "isFta", objectSchemaInfo);
            this.localizeNumberColKey = addColumnDetails("localizeNumber", "localizeNumber", objectSchemaInfo);
            this.ottConfigurationColKey = addColumnDetails("ottConfiguration", "ottConfiguration", objectSchemaInfo);
            this.moralityLevelColKey = addColumnDetails("moralityLevel", "moralityLevel", objectSchemaInfo);
            this.linkColKey = addColumnDetails("link", "link", objectSchemaInfo);
            this.parentalControlColKey = addColumnDetails("parentalControl", "parentalControl", objectSchemaInfo);
            this.channelDefinitionColKey = addColumnDetails("channelDefinition", "channelDefinition", objectSchemaInfo);
            this.synopsisColKey = addColumnDetails("synopsis", "synopsis", objectSchemaInfo);
            this.isRadioColKey = addColumnDetails("isRadio", "isRadio", objectSchemaInfo);
            this.tagsColKey = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.isSubscribedColKey = addColumnDetails("isSubscribed", "isSubscribed", objectSchemaInfo);
            this.lcnColKey = addColumnDetails("lcn", "lcn", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies the shared data with the given mutability, and
         * the local copy then transfers every column key.
         */
        public ChannelItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a copy with the requested mutability, built through the copy constructor above.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ChannelItemColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from one instance to another. A new persisted field needs a line
         * here as well as in the schema builder and the schema constructor, or its key would be
         * lost on copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChannelItemColumnInfo src = (ChannelItemColumnInfo) rawSrc;
            final ChannelItemColumnInfo dst = (ChannelItemColumnInfo) rawDst;
            dst.idChannelColKey = src.idChannelColKey;
            dst.nameColKey = src.nameColKey;
            dst.channelTypeColKey = src.channelTypeColKey;
            dst.allowRecordingColKey = src.allowRecordingColKey;
            dst.allowTimeshiftColKey = src.allowTimeshiftColKey;
            dst.isFtaColKey = src.isFtaColKey;
            dst.localizeNumberColKey = src.localizeNumberColKey;
            dst.ottConfigurationColKey = src.ottConfigurationColKey;
            dst.moralityLevelColKey = src.moralityLevelColKey;
            dst.linkColKey = src.linkColKey;
            dst.parentalControlColKey = src.parentalControlColKey;
            dst.channelDefinitionColKey = src.channelDefinitionColKey;
            dst.synopsisColKey = src.synopsisColKey;
            dst.isRadioColKey = src.isRadioColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.isSubscribedColKey = src.isSubscribedColKey;
            dst.lcnColKey = src.lcnColKey;
        }
    }
}
