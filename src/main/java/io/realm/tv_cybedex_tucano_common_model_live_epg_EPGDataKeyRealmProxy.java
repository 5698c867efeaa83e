/*
 * Maps EPGDataKey objects onto a Realm table with four columns and back again: a nullable string
 * primary key combinedId, two required integers, and a list of links to EpgChannel. Each instance
 * is a managed view of one row. realm$injectObjectContext binds it to the row held in the
 * thread-local BaseRealm.objectContext, so callers set that context, construct the proxy, then
 * clear the context. After that, every getter and setter reads or writes the row through the
 * column keys kept in EPGDataKeyColumnInfo. The static methods bring data in from JSON objects and
 * streams, from object graphs through copyOrUpdate, copy and update, and as raw table cells
 * through insert and insertOrUpdate; createDetachedCopy takes data back out into unmanaged
 * objects. Every import method passes an identity cache along, so an object met twice, or inside a
 * cycle, ends up as one row.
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

import tv.cybedex.tucano.common.model.live.epg.EPGDataKey;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;

/**
 * Subclass of EPGDataKey whose accessors read and write a row in the bound realm instead of plain
 * fields; the realm, row and column keys come from proxyState and columnInfo.
 */
public class tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy extends EPGDataKey
    implements RealmObjectProxy,
               tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface {

    /**
     * Holds the column key of each of the four EPGDataKey columns, resolved once per schema, so
     * accessors index the row by key rather than by name.
     */
    public static final class EPGDataKeyColumnInfo extends ColumnInfo {
        long combinedIdColKey;
        long midnightColKey;
        long offsetHoursColKey;
        long epgChannelsColKey;

        /**
         * Resolves each key from the "EPGDataKey" object schema. addColumnDetails takes the field
         * name and the column name, which are the same here, and returns the key kept in the
         * matching field; super(4) sizes the base for exactly these four columns.
         */
        public EPGDataKeyColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EPGDataKey");
            this.combinedIdColKey = addColumnDetails("combinedId", "combinedId", objectSchemaInfo);
            this.midnightColKey = addColumnDetails("midnight", "midnight", objectSchemaInfo);
            this.offsetHoursColKey = addColumnDetails("offsetHours", "offsetHours", objectSchemaInfo);
            this.epgChannelsColKey = addColumnDetails("epgChannels", "epgChannels", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base takes the mutability flag, then copy(src, this)
         * duplicates the four keys, so src must be an EPGDataKeyColumnInfo or the cast inside copy
         * fails.
         */
        public EPGDataKeyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new EPGDataKeyColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in dst with the one in src; both arguments are cast, so passing any
         * other ColumnInfo subtype throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EPGDataKeyColumnInfo src = (EPGDataKeyColumnInfo) rawSrc;
            final EPGDataKeyColumnInfo dst = (EPGDataKeyColumnInfo) rawDst;
            dst.combinedIdColKey = src.combinedIdColKey;
            dst.midnightColKey = src.midnightColKey;
            dst.offsetHoursColKey = src.offsetHoursColKey;
            dst.epgChannelsColKey = src.epgChannelsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it, so an
     * unbound proxy cannot be used.
     */
    private EPGDataKeyColumnInfo columnInfo;
    private ProxyState<EPGDataKey> proxyState;
    /**
     * Wrapper around the row's link list, created by the first realmGet$epgChannels call and
     * returned as the same instance on every later call.
     */
    private RealmList<EpgChannel> epgChannelsRealmList;

    public tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy() {
        // Marks construction as done; from here on the setters skip their under-construction
        // branch and write to the row after checkIfValid.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever a caller put into the thread-local BaseRealm.objectContext just
     * before constructing it: realm, row, column keys, default-value flag and excluded field
     * names. The early return makes this run once per instance, so a second call cannot rebind the
     * proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EPGDataKeyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EPGDataKey>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded fields recorded here are what the setters consult
        // while isUnderConstruction is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Like every accessor here, it calls checkIfValid on the realm first, so reading through a
     * realm that is no longer usable fails there rather than inside the row access.
     */
    @SuppressWarnings("cast")
    public String realmGet$combinedId() {
        proxyState.getRealm$realm().checkIfValid();
        // May return null, because the schema below declares combinedId as a column that is not
        // required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.combinedIdColKey);
    }

    /**
     * A call during construction is ignored. Once the proxy is bound, any value, even the current
     * one, ends in a RealmException, so a different key needs a different row.
     */
    public void realmSet$combinedId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so an unusable realm is reported ahead of the
        // primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'combinedId' cannot be changed after object was created.
        throw new RealmException("Primary key field 'combinedId' cannot be changed after object was created.");
    }

    public long realmGet$midnight() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.midnightColKey);
    }

    /**
     * While the proxy is under construction, the value is written only when the context accepts
     * defaults, and it goes through the table using this row's object key. After construction it
     * is written straight to the row.
     */
    public void realmSet$midnight(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.midnightColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.midnightColKey, value);
    }

    public int realmGet$offsetHours() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only the low 32 bits; values stored through
        // realmSet$offsetHours round-trip exactly because they started as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.offsetHoursColKey);
    }

    /**
     * Same construction rule as realmSet$midnight; the int is widened to long for the integer
     * column.
     */
    public void realmSet$offsetHours(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.offsetHoursColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.offsetHoursColKey, value);
    }

    /**
     * Wraps the row's link list in a RealmList on the first call and keeps that wrapper, so edits
     * made through the returned list act directly on the stored links.
     */
    @SuppressWarnings("cast")
    public RealmList<EpgChannel> realmGet$epgChannels() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (epgChannelsRealmList != null) {
            return epgChannelsRealmList;
        } else {
            // The OsList is the native list of EpgChannel object keys stored in the epgChannels
            // column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.epgChannelsColKey);
            epgChannelsRealmList = new RealmList<EpgChannel>(EpgChannel.class, osList, proxyState.getRealm$realm());
            return epgChannelsRealmList;
        }
    }

    /**
     * Replaces the stored links with the given list. During construction it does nothing when
     * defaults are not accepted, or when epgChannels is an excluded field, as
     * createOrUpdateUsingJsonObject arranges when its JSON carries the list.
     */
    public void realmSet$epgChannels(RealmList<EpgChannel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("epgChannels")) {
                return;
            }
            // An unmanaged list is rebuilt before linking, because only managed objects have the
            // object keys that the link list stores.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EpgChannel> original = value;
                value = new RealmList<EpgChannel>();
                for (EpgChannel item : original) {
                    // Null entries and channels already in a realm are kept as they are; any other
                    // channel is replaced by the managed result of copyToRealmOrUpdate.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.epgChannelsColKey);
        // Example: with 3 stored links, a new list of 3 makes setRow calls at positions 0, 1 and
        // 2; a new list of 2 clears the links and makes two addRow calls; null clears them and
        // adds nothing.
        int objects = (value != null) ? value.size() : 0;
        // Lists of equal length are updated element by element.
        if (value == null || objects != modelList.size()) {
            // Remove all elements and re-add them
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                EpgChannel linkedObject = value.get(i);
                // Every item passes checkValidObject before it is cast to RealmObjectProxy and its
                // object key is read, so the cast only meets objects that passed that check.
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the schema this proxy expects. There are four persisted properties: combinedId is
     * the string primary key and is not required, so it may hold null; midnight and offsetHours
     * are required integers; epgChannels is a list of links to the EpgChannel class. These match
     * the four keys that EPGDataKeyColumnInfo resolves.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EPGDataKey", false, 4, 0);
        builder.addPersistedProperty("", "combinedId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "midnight", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "offsetHours", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "epgChannels", RealmFieldType.LIST, "EpgChannel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new EPGDataKeyColumnInfo resolved against the given schema; nothing is shared or
     * cached here.
     */
    public static EPGDataKeyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EPGDataKeyColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EPGDataKey";
    }

    /**
     * The same class name that getSimpleClassName returns, held as a constant for lookups by name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EPGDataKey";
    }

    /**
     * Writes one JSON object into the realm. With update true, an existing row whose combinedId
     * matches the JSON value, or is null when the JSON value is null, is reused; otherwise a row
     * is created with that key, and a missing combinedId throws. Only fields present in the JSON
     * are written, so an absent midnight or offsetHours keeps the row's current value, or the
     * value set when the row was created.
     */
    @SuppressWarnings("cast")
    public static EPGDataKey createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of fields whose construction-time values createObjectInternal must skip; at most
        // epgChannels is ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EPGDataKey.class);
            long pkColumnKey = ((EPGDataKeyColumnInfo) realm.getSchema().getColumnInfo(EPGDataKey.class)).combinedIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for an explicit null and also for a missing key. So with
            // update true, an object with no combinedId is looked up as the null key, and if such
            // a row exists it is reused instead of reaching the missing-key exception below.
            if (json.isNull("combinedId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("combinedId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // realm$injectObjectContext reads this thread-local context, so it is filled just
                // before the proxy is built and cleared in finally even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EPGDataKey.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries epgChannels, the list is written further down, so it is
            // excluded from the creation step to keep the two writes from overlapping.
            if (json.has("epgChannels")) {
                excludeFields.add("epgChannels");
            }
            if (json.has("combinedId")) {
                if (json.isNull("combinedId")) {
                    // A combinedId that is present but null creates a row whose primary key is
                    // null.
                    obj = (io.realm.tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy) realm.createObjectInternal(EPGDataKey.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy) realm.createObjectInternal(EPGDataKey.class, json.getString("combinedId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'combinedId'.");
            }
        }
        if (json.has("midnight")) {
            if (json.isNull("midnight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'midnight' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$midnight((long) json.getLong("midnight"));
            }
        }
        if (json.has("offsetHours")) {
            if (json.isNull("offsetHours")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offsetHours' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$offsetHours((int) json.getInt("offsetHours"));
            }
        }
        // A JSON null clears the stored links. An array replaces them: the list is cleared, then
        // each element is created or updated through EpgChannel's own JSON import with the same
        // update flag and appended in order, so an array of 2 objects leaves exactly 2 links.
        if (json.has("epgChannels")) {
            if (json.isNull("epgChannels")) {
                ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$epgChannels(null);
            } else {
                ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmGet$epgChannels().clear();
                JSONArray array = json.getJSONArray("epgChannels");
                for (int i = 0; i < array.length(); i++) {
                    EpgChannel item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmGet$epgChannels().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged EPGDataKey and then stores it with
     * copyToRealmOrUpdate, which updates an existing row with the same combinedId instead of
     * adding a second one. Unknown names are skipped. A null midnight or offsetHours throws once
     * its token is consumed, and a missing combinedId throws only after the whole object has been
     * read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static EPGDataKey createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final EPGDataKey obj = new EPGDataKey();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("combinedId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$combinedId((String) reader.nextString());
                } else {
                    // The null token has to be consumed explicitly, because JsonReader.nextString
                    // refuses a NULL token.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$combinedId((String) null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("midnight")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$midnight((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'midnight' to null.");
                }
            } else if (name.equals("offsetHours")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$offsetHours((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offsetHours' to null.");
                }
            } else if (name.equals("epgChannels")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$epgChannels(null);
                } else {
                    ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmSet$epgChannels(new RealmList<EpgChannel>());
                    // A fresh list is installed first so the channels read below have somewhere to
                    // go. Each array element is read as a nested object by EpgChannel's stream
                    // import, and the list keeps JSON order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EpgChannel item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) obj).realmGet$epgChannels().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // A name this class does not map is skipped together with its whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'combinedId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed EPGDataKey for the given object. A non-frozen proxy from a realm on
     * another thread throws, and one already managed by a realm at the same path is returned
     * unchanged; frozen proxies take the copy path like unmanaged objects. With update true and a
     * row already holding the key, that row is overwritten by update; otherwise copy creates a new
     * row.
     */
    public static EPGDataKey copyOrUpdate(Realm realm, EPGDataKeyColumnInfo columnInfo, EPGDataKey object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled during this import returns the same managed copy, which keeps
        // shared and cyclic references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EPGDataKey) cachedRealmObject;
        }

        tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EPGDataKey.class);
            long pkColumnKey = columnInfo.combinedIdColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$combinedId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row holds this key, so control falls through to copy, which creates the row; the
            // original update flag still travels on to the channels.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy();
                    // Cached before update runs, so any later reference to the same object in this
                    // import resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values. The builder collects the key and both integers,
     * createNewObject inserts the row, and only then is the link list filled item by item, each
     * item taken from the cache or passed through EpgChannel's copyOrUpdate with the caller's
     * update flag.
     */
    public static EPGDataKey copy(Realm realm, EPGDataKeyColumnInfo columnInfo, EPGDataKey newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EPGDataKey) cachedRealmObject;
        }

        Table table = realm.getTable(EPGDataKey.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.combinedIdColKey, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$combinedId());
        builder.addInteger(columnInfo.midnightColKey, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$midnight());
        builder.addInteger(columnInfo.offsetHoursColKey, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$offsetHours());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$epgChannels();
        if (epgChannelsList != null) {
            RealmList<EpgChannel> epgChannelsRealmList = realmObjectCopy.realmGet$epgChannels();
            // The new row's list is cleared first so it ends up holding exactly newObject's
            // channels, in their order.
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
     * Inserts one object by writing table cells directly and returns its object key. A non-frozen
     * proxy managed by a realm at the same path is not written; its existing key is returned. An
     * object whose combinedId already exists, including a null key when a null-key row exists,
     * goes to throwDuplicatePrimaryKeyException instead of being merged.
     */
    public static long insert(Realm realm, EPGDataKey object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EPGDataKey.class);
        // The native table pointer is the handle that the static native lookups and setters below
        // take.
        long tableNativePtr = table.getNativePtr();
        EPGDataKeyColumnInfo columnInfo = (EPGDataKeyColumnInfo) realm.getSchema().getColumnInfo(EPGDataKey.class);
        long pkColumnKey = columnInfo.combinedIdColKey;
        String primaryKeyValue = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$combinedId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the channels are handled, so a later reference to this same
        // object within the call tree gets this key instead of a second insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$midnight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offsetHoursColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$offsetHours(), false);

        RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$epgChannels();
        // A null list writes no links; a non-null list is appended in its own order to the list of
        // the row just created.
        if (epgChannelsList != null) {
            OsList epgChannelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgChannelsColKey);
            for (EpgChannel epgChannelsItem : epgChannelsList) {
                // A channel already written in this call tree reuses its cached key; any other
                // channel is inserted first and its new key is linked.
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
     * Batch form of insert over an iterator whose elements are all cast to EPGDataKey. Objects
     * already in the cache are skipped, so an object yielded twice is written once, and same-realm
     * proxies only get their key cached. The table pointer and column keys are looked up once for
     * the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EPGDataKey.class);
        long tableNativePtr = table.getNativePtr();
        EPGDataKeyColumnInfo columnInfo = (EPGDataKeyColumnInfo) realm.getSchema().getColumnInfo(EPGDataKey.class);
        long pkColumnKey = columnInfo.combinedIdColKey;
        EPGDataKey object = null;
        while (objects.hasNext()) {
            object = (EPGDataKey) objects.next();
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
            String primaryKeyValue = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$combinedId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$midnight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.offsetHoursColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$offsetHours(), false);

            RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$epgChannels();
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

    /**
     * Works like insert, except that a row with the same combinedId is reused and overwritten
     * instead of raising a duplicate; if no such row exists, one is created with that key.
     */
    public static long insertOrUpdate(Realm realm, EPGDataKey object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EPGDataKey.class);
        long tableNativePtr = table.getNativePtr();
        EPGDataKeyColumnInfo columnInfo = (EPGDataKeyColumnInfo) realm.getSchema().getColumnInfo(EPGDataKey.class);
        long pkColumnKey = columnInfo.combinedIdColKey;
        String primaryKeyValue = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$combinedId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$midnight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offsetHoursColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$offsetHours(), false);

        // The stored link list is opened before the comparison because its current size decides
        // which branch runs.
        OsList epgChannelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgChannelsColKey);
        RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$epgChannels();
        // Example: 4 stored links and a new list of 4 give setRow at positions 0 to 3; a new list
        // of 5, or of 0, clears the links and appends; a null list clears the links and adds
        // nothing.
        if (epgChannelsList != null && epgChannelsList.size() == epgChannelsOsList.size()) {
            // Lists of equal length are updated element by element.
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
     * Batch form of insertOrUpdate, with the same cache skipping and same-realm shortcut as the
     * batch insert; each object overwrites the row holding its combinedId or gets a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EPGDataKey.class);
        long tableNativePtr = table.getNativePtr();
        EPGDataKeyColumnInfo columnInfo = (EPGDataKeyColumnInfo) realm.getSchema().getColumnInfo(EPGDataKey.class);
        long pkColumnKey = columnInfo.combinedIdColKey;
        EPGDataKey object = null;
        while (objects.hasNext()) {
            object = (EPGDataKey) objects.next();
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
            String primaryKeyValue = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$combinedId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.midnightColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$midnight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.offsetHoursColKey, rowIndex, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$offsetHours(), false);

            // Same list rule as the single insertOrUpdate: equal sizes overwrite by position, any
            // other size clears and re-adds, and null leaves the list empty.
            OsList epgChannelsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.epgChannelsColKey);
            RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) object).realmGet$epgChannels();
            if (epgChannelsList != null && epgChannelsList.size() == epgChannelsOsList.size()) {
                // Lists of equal length are updated element by element.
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

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth, with the top
     * object at currentDepth. Scalars are always copied; epgChannels is copied only while
     * currentDepth is below maxDepth and is set to null at maxDepth. Example: maxDepth 0 gives a
     * copy whose list is null; maxDepth 1 also copies each channel at depth 1.
     */
    public static EPGDataKey createDetachedCopy(EPGDataKey realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or with nothing to copy, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth at which it was
        // copied. Meeting the object again at the same or a deeper level returns that copy
        // unchanged; meeting it at a shallower level refills the same instance, because more
        // levels are available now.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EPGDataKey unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EPGDataKey();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EPGDataKey) cachedObject.object;
            }
            // Example: first copied at depth 2 with maxDepth 2, the object's list was null; met
            // again at depth 1, the same instance is refilled and its channels are copied at depth
            // 2.
            unmanagedObject = (EPGDataKey) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface realmSource = (tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$combinedId(realmSource.realmGet$combinedId());
        unmanagedCopy.realmSet$midnight(realmSource.realmGet$midnight());
        unmanagedCopy.realmSet$offsetHours(realmSource.realmGet$offsetHours());

        // Deep copy of epgChannels
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$epgChannels(null);
        } else {
            RealmList<EpgChannel> managedepgChannelsList = realmSource.realmGet$epgChannels();
            RealmList<EpgChannel> unmanagedepgChannelsList = new RealmList<EpgChannel>();
            unmanagedCopy.realmSet$epgChannels(unmanagedepgChannelsList);
            int nextDepth = currentDepth + 1;
            // The managed list is copied in full, each channel one level deeper, and the same
            // cache is passed on to the channel copies.
            int size = managedepgChannelsList.size();
            for (int i = 0; i < size; i++) {
                EpgChannel item = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createDetachedCopy(managedepgChannelsList.get(i), nextDepth, maxDepth, cache);
                unmanagedepgChannelsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Creates the proxy for an existing row. The thread-local context is filled with the realm,
     * the row and this class's column keys, with defaults not accepted and no excluded fields,
     * then cleared after construction.
     */
    public static tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EPGDataKey.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy obj = new tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject in one builder call and
     * returns realmObject. The primary key is written again with its current value. Channels come
     * from the cache or from EpgChannel's copyOrUpdate with update forced to true whatever the
     * caller passed, and a null list is stored as an empty list, which clears the links.
     */
    public static EPGDataKey update(Realm realm, EPGDataKeyColumnInfo columnInfo, EPGDataKey realmObject, EPGDataKey newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(EPGDataKey.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.combinedIdColKey, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$combinedId());
        builder.addInteger(columnInfo.midnightColKey, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$midnight());
        builder.addInteger(columnInfo.offsetHoursColKey, ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$offsetHours());

        RealmList<EpgChannel> epgChannelsList = ((tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface) newObject).realmGet$epgChannels();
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
            builder.addObjectList(columnInfo.epgChannelsColKey, new RealmList<EpgChannel>());
        }

        // None of the values collected above reach the row until this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed realm without touching the row.
     * Otherwise it shows each field, printing a null combinedId as null and the channels only as a
     * count, for example EPGDataKey =
     * proxy[{combinedId:k1},{midnight:0},{offsetHours:2},{epgChannels:RealmList<EpgChannel>[3]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EPGDataKey = proxy[");
        stringBuilder.append("{combinedId:");
        stringBuilder.append(realmGet$combinedId() != null ? realmGet$combinedId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midnight:");
        stringBuilder.append(realmGet$midnight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offsetHours:");
        stringBuilder.append(realmGet$offsetHours());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{epgChannels:");
        stringBuilder.append("RealmList<EpgChannel>[").append(realmGet$epgChannels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding; the import methods above read the realm and row of other proxies
     * through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
