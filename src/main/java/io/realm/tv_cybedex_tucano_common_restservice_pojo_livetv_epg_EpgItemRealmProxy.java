/*
 * Maps the EpgItem model onto a Realm table row: each realmGet$/realmSet$ pair reads or writes one
 * column through the column keys held in EpgItemColumnInfo, and the static methods move data
 * between plain EpgItem objects, JSON and the table. An instance works only after
 * realm$injectObjectContext has filled proxyState from the thread-local object context, which the
 * static callers here set just before calling the constructor and clear right after. Writes made
 * while the proxy is still under construction count as default values. idEpg is the primary key:
 * lookups on it decide between updating an existing row and creating one, and it cannot change
 * once set. The directMetadata link is handled by calling the matching static method on the
 * JsonContainer proxy with the same cache map.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.JsonContainer;

/**
 * Extends the model class so a managed object can stand wherever an EpgItem is expected, while
 * every field access is routed to the underlying row instead of the inherited Java fields.
 */
@SuppressWarnings("all")
public class tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy extends EpgItem
    implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface {

    /**
     * Holds the table column key for each of the fourteen persisted EpgItem properties. Every
     * accessor and bulk method reads its column through these fields, so a wrong key here silently
     * reads or writes a different column rather than failing.
     */
    public static final class EpgItemColumnInfo extends ColumnInfo {
        long durationColKey;
        long idEpgColKey;
        long directMetadataColKey;
        long pagedurationColKey;
        long genreColKey;
        long ratingColKey;
        long idChannelColKey;
        long synopsisColKey;
        long universalIdColKey;
        long titleColKey;
        long startutcColKey;
        long endutcColKey;
        long isCatchUpColKey;
        long isStartOverColKey;

        /**
         * Builds a copy of another column info: the superclass handles the shared state and the
         * mutability flag, then copy moves the fourteen keys across. src must be an
         * EpgItemColumnInfo or the cast inside copy throws ClassCastException.
         */
        public EpgItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh copy with the requested mutability by going through the copy
         * constructor, so the original's keys are never shared by reference.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new EpgItemColumnInfo(this, mutable);
        }

        /**
         * Resolves the keys against the live schema: it looks up the object schema named EpgItem
         * and asks for each column by its name. The 14 passed to super matches the fourteen
         * addColumnDetails calls below; a property added to the model needs both a new call here
         * and a larger count.
         */
        public EpgItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EpgItem");
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.idEpgColKey = addColumnDetails("idEpg", "idEpg", objectSchemaInfo);
            this.directMetadataColKey = addColumnDetails("directMetadata", "directMetadata", objectSchemaInfo);
            this.pagedurationColKey = addColumnDetails("pageduration", "pageduration", objectSchemaInfo);
            this.genreColKey = addColumnDetails("genre", "genre", objectSchemaInfo);
            this.ratingColKey = addColumnDetails("rating", "rating", objectSchemaInfo);
            this.idChannelColKey = addColumnDetails("idChannel", "idChannel", objectSchemaInfo);
            this.synopsisColKey = addColumnDetails("synopsis", "synopsis", objectSchemaInfo);
            this.universalIdColKey = addColumnDetails("universalId", "universalId", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.startutcColKey = addColumnDetails("startutc", "startutc", objectSchemaInfo);
            this.endutcColKey = addColumnDetails("endutc", "endutc", objectSchemaInfo);
            this.isCatchUpColKey = addColumnDetails("isCatchUp", "isCatchUp", objectSchemaInfo);
            this.isStartOverColKey = addColumnDetails("isStartOver", "isStartOver", objectSchemaInfo);
        }

        /**
         * Copies every key field from one column info to another; both arguments must be
         * EpgItemColumnInfo or the casts throw. A key missed here would leave the destination with
         * a stale or zero key for that column.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EpgItemColumnInfo src = (EpgItemColumnInfo) rawSrc;
            final EpgItemColumnInfo dst = (EpgItemColumnInfo) rawDst;
            dst.durationColKey = src.durationColKey;
            dst.idEpgColKey = src.idEpgColKey;
            dst.directMetadataColKey = src.directMetadataColKey;
            dst.pagedurationColKey = src.pagedurationColKey;
            dst.genreColKey = src.genreColKey;
            dst.ratingColKey = src.ratingColKey;
            dst.idChannelColKey = src.idChannelColKey;
            dst.synopsisColKey = src.synopsisColKey;
            dst.universalIdColKey = src.universalIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.startutcColKey = src.startutcColKey;
            dst.endutcColKey = src.endutcColKey;
            dst.isCatchUpColKey = src.isCatchUpColKey;
            dst.isStartOverColKey = src.isStartOverColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the table behind this row; set in realm$injectObjectContext together with
     * proxyState and read by every accessor.
     */
    private EpgItemColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row; null until realm$injectObjectContext runs, and every
     * accessor dereferences it without a null check.
     */
    private ProxyState<EpgItem> proxyState;

    public tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy() {
        // Calls into proxyState at once, so proxyState must already be set when this line runs.
        // The static methods here set the thread-local object context before each construction so
        // that realm$injectObjectContext can fill it from there.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance: the early return keeps a second call from replacing a
        // state that is already bound to a row.
        if (this.proxyState != null) {
            return;
        }

        // The context carries meaningful values only between a caller's set and clear calls; read
        // outside that window it belongs to no object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EpgItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EpgItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$duration() {
        // Checks that the realm is still usable on this thread before touching the row, as every
        // getter and post-construction setter here does.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(long value) {
        // While under construction a write is a model default: it is dropped unless the context
        // allows defaults, and otherwise goes through the table with a final true flag. After
        // construction it checks the realm and writes through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes by table, object key and column rather than through the row setter used after
            // construction, passing true as the last argument.
            row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$idEpg() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idEpgColKey);
    }

    @Override
    public void realmSet$idEpg(long value) {
        // The primary key is fixed when the row is created, so a write arriving during
        // construction, such as a field initializer in the model, is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Any later write fails after the validity check; moving an item to another idEpg means
        // creating a new object instead.
        throw new RealmException("Primary key field 'idEpg' cannot be changed after object was created.");
    }

    @Override
    public JsonContainer realmGet$directMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null rather than a proxy, so callers must null-check before using
        // the metadata.
        if (proxyState.getRow$realm().isNullLink(columnInfo.directMetadataColKey)) {
            return null;
        }
        // Asks the realm for the JsonContainer whose object key is stored in the link column, so
        // each call returns a proxy bound to the linked row.
        return proxyState.getRealm$realm().get(JsonContainer.class, proxyState.getRow$realm().getLink(columnInfo.directMetadataColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$directMetadata(JsonContainer value) {
        // During construction the value may be a plain object, so it is first copied into the
        // realm and the link then points at the copy's row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller listed directMetadata as excluded, as
            // createOrUpdateUsingJsonObject does when the JSON carries that key, so the model's
            // default does not create a stray JsonContainer row.
            if (proxyState.getExcludeFields$realm().contains("directMetadata")) {
                return;
            }
            // An unmanaged JsonContainer has no row key to link to, so copyToRealm is used and the
            // managed result replaces the argument before linking.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.directMetadataColKey);
            } else {
                // checkValidObject vets the managed value before its row's object key is read and
                // stored in the link column.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.directMetadataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction there is no copyToRealm step: the value must already be a managed
        // object, because only its row's object key is stored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.directMetadataColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.directMetadataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pageduration() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a 64-bit integer; the int cast narrows it back, and values written by this
        // class's int setters always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pagedurationColKey);
    }

    @Override
    public void realmSet$pageduration(int value) {
        // Same default-value rule as duration: dropped during construction unless defaults are
        // accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pagedurationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pagedurationColKey, value);
    }

    @Override
    public String realmGet$genre() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; genre is an optional string in the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.genreColKey);
    }

    @Override
    public void realmSet$genre(String value) {
        // Null is written as an explicit column null rather than skipped, both during construction
        // and afterwards, since genre is nullable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genreColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.genreColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genreColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.genreColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$rating() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as a long and narrowed to int, matching the int type of the model field.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingColKey);
    }

    @Override
    public void realmSet$rating(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ratingColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ratingColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$idChannel() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int like rating; the column itself is required, so it never reads as null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idChannelColKey);
    }

    @Override
    public void realmSet$idChannel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idChannelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idChannelColKey, value);
    }

    @Override
    public String realmGet$synopsis() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; synopsis is optional in the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.synopsisColKey);
    }

    @Override
    public void realmSet$synopsis(String value) {
        // Null clears the column, a non-null string replaces it; both paths follow the
        // construction rule of the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$universalId() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; universalId is optional and, unlike idEpg, is
        // not used as a key here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.universalIdColKey);
    }

    @Override
    public void realmSet$universalId(String value) {
        // Same null handling as genre and synopsis; the string is stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.universalIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.universalIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.universalIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.universalIdColKey, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; title is optional in the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // Null clears the title column, otherwise the string is stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$startutc() {
        proxyState.getRealm$realm().checkIfValid();
        // Read straight from the required integer column; no range check is made against endutc.
        return (long) proxyState.getRow$realm().getLong(columnInfo.startutcColKey);
    }

    @Override
    public void realmSet$startutc(long value) {
        // Stores the long as given; nothing here checks its order against endutc.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startutcColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startutcColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$endutc() {
        proxyState.getRealm$realm().checkIfValid();
        // Read straight from the required integer column.
        return (long) proxyState.getRow$realm().getLong(columnInfo.endutcColKey);
    }

    @Override
    public void realmSet$endutc(long value) {
        // Stores the long as given, following the same construction rule as startutc.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endutcColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endutcColKey, value);
    }

    @Override
    public Boolean realmGet$isCatchUp() {
        proxyState.getRealm$realm().checkIfValid();
        // Tri-state: null when the column holds null, otherwise the stored boolean boxed, so
        // callers must handle null before unboxing.
        if (proxyState.getRow$realm().isNull(columnInfo.isCatchUpColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCatchUpColKey);
    }

    @Override
    public void realmSet$isCatchUp(Boolean value) {
        // Null becomes a column null and true or false are stored as booleans, keeping all three
        // states the getter can return.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCatchUpColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isCatchUpColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCatchUpColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isCatchUpColKey, value);
    }

    @Override
    public Boolean realmGet$isStartOver() {
        proxyState.getRealm$realm().checkIfValid();
        // Tri-state like isCatchUp: a null column gives null rather than false.
        if (proxyState.getRow$realm().isNull(columnInfo.isStartOverColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isStartOverColKey);
    }

    @Override
    public void realmSet$isStartOver(Boolean value) {
        // Null becomes a column null, so the unset state survives a round trip through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isStartOverColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isStartOverColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isStartOverColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isStartOverColKey, value);
    }

    /**
     * Describes the table this class expects: integer columns are required, strings and booleans
     * are optional, idEpg is the primary key and directMetadata links to JsonContainer. The
     * setters and JSON readers follow this: required fields reject JSON null, optional ones store
     * it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: public name, internal name, type, primary key, indexed, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EpgItem", false, 14, 0);
        // Required integer column, so JSON readers here throw on a null duration instead of
        // storing it.
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, true);
        // The fourth argument true marks idEpg as primary key, which is what lets copyOrUpdate and
        // the insert methods find rows by it.
        builder.addPersistedProperty("", "idEpg", RealmFieldType.INTEGER, true, false, true);
        // A link property takes the target class name instead of nullability flags; the link may
        // be empty, which realmSet$directMetadata(null) relies on.
        builder.addPersistedLinkProperty("", "directMetadata", RealmFieldType.OBJECT, "JsonContainer");
        builder.addPersistedProperty("", "pageduration", RealmFieldType.INTEGER, false, false, true);
        // Last argument false makes genre optional, matching the null branches in its setter and
        // in both JSON readers.
        builder.addPersistedProperty("", "genre", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rating", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "idChannel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "synopsis", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "universalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startutc", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endutc", RealmFieldType.INTEGER, false, false, true);
        // Optional boolean, which is why the model field is a Boolean and the getter can return
        // null.
        builder.addPersistedProperty("", "isCatchUp", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "isStartOver", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema description is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves fresh keys against the given schema; nothing is cached here.
     */
    public static EpgItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EpgItemColumnInfo(schemaInfo);
    }

    /**
     * Matches the internal class name used in the schema and in the column info lookup.
     */
    public static String getSimpleClassName() {
        return "EpgItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EpgItem";
    }

    /**
     * Builds or updates a managed EpgItem from a JSONObject. With update set, a row whose idEpg
     * equals the JSON value is reused; otherwise a new object is created with that key. Then every
     * property present in the JSON is written through the proxy setters; absent properties are
     * left alone, so a partial JSON keeps the other stored values.
     */
    @SuppressWarnings("cast")
    public static EpgItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for one entry because directMetadata is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EpgItem.class);
            EpgItemColumnInfo columnInfo = (EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class);
            long pkColumnKey = columnInfo.idEpgColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json reports a missing key as null too, so with no idEpg in the JSON no lookup
            // happens and rowIndex stays NO_MATCH.
            if (!json.isNull("idEpg")) {
                // For {"idEpg": 7} this searches the primary key column for 7 and yields NO_MATCH
                // when no row holds it.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idEpg"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set only around the constructor call and cleared in finally, so a
                // failing construction does not leave it pointing at this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EpgItem.class), false, Collections.<String> emptyList());
                    obj = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; creation needs the idEpg key in the JSON
        // or it throws IllegalArgumentException.
        if (obj == null) {
            if (json.has("directMetadata")) {
                // Excluding directMetadata stops the model's default from being applied during
                // creation, since the JSON value is written below anyway.
                excludeFields.add("directMetadata");
            }
            if (json.has("idEpg")) {
                if (json.isNull("idEpg")) {
                    // A JSON null key is passed on to createObjectInternal as a null primary key
                    // value.
                    obj = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy) realm.createObjectInternal(EpgItem.class, null, true, excludeFields);
                } else {
                    // The key is given at creation time because realmSet$idEpg throws once the
                    // object exists.
                    obj = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy) realm.createObjectInternal(EpgItem.class, json.getLong("idEpg"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idEpg'.");
            }
        }
        if (json.has("duration")) {
            // A present but null value for a required field throws; an absent field is skipped. So
            // {"duration": null} fails, while JSON without duration leaves the stored value
            // untouched.
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("directMetadata")) {
            if (json.isNull("directMetadata")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$directMetadata(null);
            } else {
                // The nested object goes through the JsonContainer proxy with the same update
                // flag, and the managed result is linked; JSON null clears the link instead.
                JsonContainer directMetadataObj = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("directMetadata"), update);
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$directMetadata(directMetadataObj);
            }
        }
        if (json.has("pageduration")) {
            // Same required-field rule: pageduration present as null throws, a number is read with
            // getInt.
            if (json.isNull("pageduration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageduration' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$pageduration((int) json.getInt("pageduration"));
            }
        }
        if (json.has("genre")) {
            // Optional field: JSON null clears the stored genre rather than leaving the old value.
            if (json.isNull("genre")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$genre(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$genre((String) json.getString("genre"));
            }
        }
        if (json.has("rating")) {
            // Required like pageduration; a present null throws before anything is written for
            // rating.
            if (json.isNull("rating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$rating((int) json.getInt("rating"));
            }
        }
        if (json.has("idChannel")) {
            // Required; a null idChannel throws, and fields written before it in this method stay
            // written.
            if (json.isNull("idChannel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idChannel' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$idChannel((int) json.getInt("idChannel"));
            }
        }
        if (json.has("synopsis")) {
            // Optional: a JSON null clears synopsis.
            if (json.isNull("synopsis")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$synopsis(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$synopsis((String) json.getString("synopsis"));
            }
        }
        if (json.has("universalId")) {
            // Optional: a JSON null clears universalId.
            if (json.isNull("universalId")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$universalId(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$universalId((String) json.getString("universalId"));
            }
        }
        if (json.has("title")) {
            // Optional: a JSON null clears title.
            if (json.isNull("title")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("startutc")) {
            // Required long; a null startutc throws.
            if (json.isNull("startutc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startutc' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$startutc((long) json.getLong("startutc"));
            }
        }
        if (json.has("endutc")) {
            // Required long; a null endutc throws.
            if (json.isNull("endutc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endutc' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$endutc((long) json.getLong("endutc"));
            }
        }
        if (json.has("isCatchUp")) {
            // Optional Boolean, so JSON null is stored as null rather than false.
            if (json.isNull("isCatchUp")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isCatchUp(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isCatchUp((boolean) json.getBoolean("isCatchUp"));
            }
        }
        if (json.has("isStartOver")) {
            // Optional Boolean, handled like isCatchUp.
            if (json.isNull("isStartOver")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isStartOver(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isStartOver((boolean) json.getBoolean("isStartOver"));
            }
        }
        // The object returned is the managed proxy, either reused from the lookup or newly
        // created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain EpgItem, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same idEpg is overwritten rather than
     * duplicated. Unknown names are skipped; idEpg may appear anywhere in the object because its
     * presence is checked after endObject.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static EpgItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance: the setters called on it are the model's own, so nothing touches
        // the realm until the final copy.
        EpgItem obj = new EpgItem();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has moved past the
                    // value when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$duration((long) reader.nextLong());
                }
            } else if (name.equals("idEpg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // idEpg is required: a null key throws just like the other required fields.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idEpg' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$idEpg((long) reader.nextLong());
                }
                // Set only for a non-null key, since the null branch throws first.
                foundPrimaryKey = true;
            } else if (name.equals("directMetadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null link is skipped in the stream and stored as a null reference on the
                    // plain object.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$directMetadata(null);
                } else {
                    // The nested object is read from the same reader, which at this point sits on
                    // the value's opening brace.
                    JsonContainer directMetadataObj = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.createUsingJsonStream(realm, reader);
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$directMetadata(directMetadataObj);
                }
            } else if (name.equals("pageduration")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null before throwing, like the other required fields.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageduration' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$pageduration((int) reader.nextInt());
                }
            } else if (name.equals("genre")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Optional string: the null token is consumed and genre is set to null.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$genre(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$genre((String) reader.nextString());
                }
            } else if (name.equals("rating")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Required int; a null rating throws after the token is consumed.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$rating((int) reader.nextInt());
                }
            } else if (name.equals("idChannel")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Required int; a null idChannel throws after the token is consumed.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idChannel' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$idChannel((int) reader.nextInt());
                }
            } else if (name.equals("synopsis")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Optional string handled like genre.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$synopsis(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$synopsis((String) reader.nextString());
                }
            } else if (name.equals("universalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Optional string handled like genre.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$universalId(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$universalId((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Optional string handled like genre.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("startutc")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Required long; null throws after the token is consumed.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startutc' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$startutc((long) reader.nextLong());
                }
            } else if (name.equals("endutc")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Required long; null throws after the token is consumed.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endutc' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$endutc((long) reader.nextLong());
                }
            } else if (name.equals("isCatchUp")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Optional Boolean: null is stored as null, not false.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isCatchUp(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isCatchUp((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isStartOver")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Optional Boolean handled like isCatchUp.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isStartOver(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) obj).realmSet$isStartOver((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so extra
                // fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        // Must run before returning so the caller's reader is left just after this object.
        reader.endObject();
        if (!foundPrimaryKey) {
            // Checked only after the whole object has been read, so a missing key is reported once
            // the stream is past it.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idEpg'.");
        }
        // The plain object becomes managed here; with an existing row of the same idEpg, its
        // values are overwritten.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by parking the realm, row and column info in the
     * thread-local context for the length of the constructor call.
     */
    public static tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the realm's own schema, so the keys match the table the row
        // belongs to.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EpgItem.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy();
        // Clearing right after construction keeps the next object built on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed EpgItem for object in this realm. A live proxy already in a realm at the
     * same path is returned as is, and one from a realm on another thread is refused. Otherwise,
     * with update set and a row holding the same idEpg, that row is overwritten by update; in
     * every other case copy makes a new row.
     */
    public static EpgItem copyOrUpdate(Realm realm, EpgItemColumnInfo columnInfo, EpgItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied or used for an update.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Realm instances are tied to their thread, so an object from another thread's
                // instance is refused instead of read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm; it is returned unchanged
                // and no row is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met earlier in the same copy run maps to the proxy already made for it, which
        // also ends cycles in the object graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EpgItem) cachedRealmObject;
        }
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EpgItem.class);
            long pkColumnKey = columnInfo.idEpgColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, (long) ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
            // No row holds this idEpg, so the call falls back to copy; copy still receives the
            // original update flag for the nested link.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only for the constructor and cleared in finally, as in
                    // the JSON path.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy();
                    // Caching before update writes the fields lets a link back to this object
                    // resolve to the existing row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Exactly one of the two runs: update reuses the found row, copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a plain EpgItem: all scalar columns are gathered in an
     * OsObjectBuilder and written at once by createNewObject, then the directMetadata link is set
     * through the new proxy's setter.
     */
    public static EpgItem copy(Realm realm, EpgItemColumnInfo columnInfo, EpgItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second call for the same source object within one run returns the earlier copy instead
        // of making a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EpgItem) cachedRealmObject;
        }

        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface realmObjectSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) newObject;

        Table table = realm.getTable(EpgItem.class);
        // The import flags go to the builder and govern how it writes the gathered values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        // The primary key is supplied with the other columns so the row is created with it; it
        // cannot be set afterwards.
        builder.addInteger(columnInfo.idEpgColKey, realmObjectSource.realmGet$idEpg());
        builder.addInteger(columnInfo.pagedurationColKey, realmObjectSource.realmGet$pageduration());
        builder.addString(columnInfo.genreColKey, realmObjectSource.realmGet$genre());
        builder.addInteger(columnInfo.ratingColKey, realmObjectSource.realmGet$rating());
        builder.addInteger(columnInfo.idChannelColKey, realmObjectSource.realmGet$idChannel());
        builder.addString(columnInfo.synopsisColKey, realmObjectSource.realmGet$synopsis());
        builder.addString(columnInfo.universalIdColKey, realmObjectSource.realmGet$universalId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addInteger(columnInfo.startutcColKey, realmObjectSource.realmGet$startutc());
        builder.addInteger(columnInfo.endutcColKey, realmObjectSource.realmGet$endutc());
        // Boxed Booleans are passed as they are, so a null source value leaves a null column.
        builder.addBoolean(columnInfo.isCatchUpColKey, realmObjectSource.realmGet$isCatchUp());
        builder.addBoolean(columnInfo.isStartOverColKey, realmObjectSource.realmGet$isStartOver());

        // The row is created and cached before the link to directMetadata is set
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the link is resolved means any recursive copy that reaches newObject
        // again gets this proxy instead of making a second row.
        cache.put(newObject, realmObjectCopy);

        JsonContainer directMetadataObj = realmObjectSource.realmGet$directMetadata();
        // A null source link is written as an explicit empty link on the new row.
        if (directMetadataObj == null) {
            realmObjectCopy.realmSet$directMetadata(null);
        } else {
            // A JsonContainer already copied in this run is linked directly, so metadata shared by
            // several items ends up as one row.
            JsonContainer cachedDirectMetadata = (JsonContainer) cache.get(directMetadataObj);
            if (cachedDirectMetadata != null) {
                realmObjectCopy.realmSet$directMetadata(cachedDirectMetadata);
            } else {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.JsonContainerColumnInfo columnInfo1 = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.JsonContainerColumnInfo) realm.getSchema().getColumnInfo(JsonContainer.class);
                // Otherwise the linked object is copied or updated with the same update flag,
                // cache and flags as this copy.
                JsonContainer directMetadataObjCopy = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.copyOrUpdate(realm, columnInfo1, directMetadataObj, update, cache, flags);
                // The new proxy is past construction here, so the setter stores the managed copy's
                // key directly without copying again.
                realmObjectCopy.realmSet$directMetadata(directMetadataObjCopy);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object to a new row and returns the row's object key, without building proxies. The
     * key is cached against object before the link is handled, so a graph that reaches this object
     * again reuses it. A row already holding the same idEpg makes it throw through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, EpgItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live object already in this realm only reports its own key; nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EpgItem.class);
        long tableNativePtr = table.getNativePtr();
        EpgItemColumnInfo columnInfo = (EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class);
        long pkColumnKey = columnInfo.idEpgColKey;
        long rowIndex = Table.NO_MATCH;
        // Boxed so the duplicate-key exception can report the value.
        Object primaryKeyValue = Long.valueOf(((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
        if (primaryKeyValue != null) {
            // Looks up the key by value in the primary key column using the raw table pointer.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in one step because the key column cannot be written
            // later.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
        } else {
            // An existing row with the same idEpg is an error here; insertOrUpdate is the variant
            // that overwrites it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is written so nested inserts that meet this object again reuse
        // this key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$duration(), false);

        JsonContainer directMetadataObj = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$directMetadata();
        // Only a non-null link is written; an absent one stays empty on the fresh row.
        if (directMetadataObj != null) {
            // A JsonContainer already inserted in this run is linked by its cached key instead of
            // being inserted again.
            Long cachedDirectMetadataKey = cache.get(directMetadataObj);
            if (cachedDirectMetadataKey == null) {
                // The nested insert shares the cache, so its own links are deduplicated the same
                // way.
                cachedDirectMetadataKey = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insert(realm, directMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, rowIndex, cachedDirectMetadataKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pagedurationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$pageduration(), false);
        String realmGet$genre = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$genre();
        // Null strings are skipped because the row was just created; insertOrUpdate writes the
        // nulls explicitly instead.
        if (realmGet$genre != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$rating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idChannelColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idChannel(), false);
        String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
        }
        String realmGet$universalId = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$universalId();
        if (realmGet$universalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.universalIdColKey, rowIndex, realmGet$universalId, false);
        }
        String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$startutc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$endutc(), false);
        Boolean realmGet$isCatchUp = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isCatchUp();
        // Null Booleans are skipped for the same reason as null strings.
        if (realmGet$isCatchUp != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchUpColKey, rowIndex, realmGet$isCatchUp, false);
        }
        Boolean realmGet$isStartOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isStartOver();
        if (realmGet$isStartOver != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartOverColKey, rowIndex, realmGet$isStartOver, false);
        }
        // Returns the value that createRowWithPrimaryKey gave, which callers cache and link with.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its pointer and the column info are looked up once, then
     * each element goes through the same steps as the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EpgItem.class);
        long tableNativePtr = table.getNativePtr();
        EpgItemColumnInfo columnInfo = (EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class);
        long pkColumnKey = columnInfo.idEpgColKey;
        EpgItem object = null;
        while (objects.hasNext()) {
            object = (EpgItem) objects.next();
            // Elements already in the cache are skipped, so an object listed twice, or already
            // written as another item's link, is inserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live object from this realm only records its own key so later links to
                        // it resolve.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = Long.valueOf(((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
                } else {
                    // A duplicate idEpg throws in the middle of the batch; elements before it have
                    // already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the link so a later element, or a nested link, referring to this
                // object reuses the key.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$duration(), false);

                JsonContainer directMetadataObj = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$directMetadata();
                if (directMetadataObj != null) {
                    // Shared metadata across elements is inserted once thanks to the common cache.
                    Long cachedDirectMetadataKey = cache.get(directMetadataObj);
                    if (cachedDirectMetadataKey == null) {
                        cachedDirectMetadataKey = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insert(realm, directMetadataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, rowIndex, cachedDirectMetadataKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pagedurationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$pageduration(), false);
                String realmGet$genre = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$genre();
                // Null strings are left unwritten on the freshly created row.
                if (realmGet$genre != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$rating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idChannelColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idChannel(), false);
                String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$synopsis();
                if (realmGet$synopsis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
                }
                String realmGet$universalId = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$universalId();
                if (realmGet$universalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.universalIdColKey, rowIndex, realmGet$universalId, false);
                }
                String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$startutc(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$endutc(), false);
                Boolean realmGet$isCatchUp = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isCatchUp();
                // Null Booleans are left unwritten on the freshly created row.
                if (realmGet$isCatchUp != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchUpColKey, rowIndex, realmGet$isCatchUp, false);
                }
                Boolean realmGet$isStartOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isStartOver();
                if (realmGet$isStartOver != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartOverColKey, rowIndex, realmGet$isStartOver, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except a row with the same idEpg is reused and overwritten instead of
     * raising an error. Every column is written, nulls for empty optional values and a cleared
     * link for a null directMetadata, so nothing from the older row survives.
     */
    public static long insertOrUpdate(Realm realm, EpgItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live object from this realm only reports its own key.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EpgItem.class);
        long tableNativePtr = table.getNativePtr();
        EpgItemColumnInfo columnInfo = (EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class);
        long pkColumnKey = columnInfo.idEpgColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = Long.valueOf(((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
        }
        // A new row is created only when no row holds this idEpg; otherwise the found row is
        // overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$duration(), false);

        JsonContainer directMetadataObj = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$directMetadata();
        if (directMetadataObj != null) {
            Long cachedDirectMetadataKey = cache.get(directMetadataObj);
            if (cachedDirectMetadataKey == null) {
                // The nested object goes through insertOrUpdate as well, so an existing metadata
                // row can be updated rather than cause an error.
                cachedDirectMetadataKey = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insertOrUpdate(realm, directMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, rowIndex, cachedDirectMetadataKey, false);
        } else {
            // Clears an old link when the source has none, since the row may be an existing one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.directMetadataColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pagedurationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$pageduration(), false);
        String realmGet$genre = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$genre();
        if (realmGet$genre != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
        } else {
            // Writes null explicitly so a genre stored earlier on the reused row is removed.
            Table.nativeSetNull(tableNativePtr, columnInfo.genreColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$rating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idChannelColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idChannel(), false);
        String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
        } else {
            // Explicit null, for the same reason as genre.
            Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, rowIndex, false);
        }
        String realmGet$universalId = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$universalId();
        if (realmGet$universalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.universalIdColKey, rowIndex, realmGet$universalId, false);
        } else {
            // Explicit null, for the same reason as genre.
            Table.nativeSetNull(tableNativePtr, columnInfo.universalIdColKey, rowIndex, false);
        }
        String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Explicit null, for the same reason as genre.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$startutc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$endutc(), false);
        Boolean realmGet$isCatchUp = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isCatchUp();
        if (realmGet$isCatchUp != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchUpColKey, rowIndex, realmGet$isCatchUp, false);
        } else {
            // Explicit null so an old true or false on the reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.isCatchUpColKey, rowIndex, false);
        }
        Boolean realmGet$isStartOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isStartOver();
        if (realmGet$isStartOver != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartOverColKey, rowIndex, realmGet$isStartOver, false);
        } else {
            // Explicit null, as for isCatchUp.
            Table.nativeSetNull(tableNativePtr, columnInfo.isStartOverColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether found or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: lookups are done once, elements already cached are skipped,
     * and each remaining element is written to the row with its idEpg or to a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EpgItem.class);
        long tableNativePtr = table.getNativePtr();
        EpgItemColumnInfo columnInfo = (EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class);
        long pkColumnKey = columnInfo.idEpgColKey;
        EpgItem object = null;
        while (objects.hasNext()) {
            object = (EpgItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live object from this realm only records its own key and moves on.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = Long.valueOf(((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
                }
                // No duplicate error here: a matching row is simply reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idEpg());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$duration(), false);

                JsonContainer directMetadataObj = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$directMetadata();
                if (directMetadataObj != null) {
                    // Metadata shared by several elements is written once via the common cache.
                    Long cachedDirectMetadataKey = cache.get(directMetadataObj);
                    if (cachedDirectMetadataKey == null) {
                        cachedDirectMetadataKey = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insertOrUpdate(realm, directMetadataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, rowIndex, cachedDirectMetadataKey, false);
                } else {
                    // Clears a link left on a reused row when this element has no metadata.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.directMetadataColKey, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pagedurationColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$pageduration(), false);
                String realmGet$genre = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$genre();
                if (realmGet$genre != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
                } else {
                    // Nulls are written explicitly because the row may hold values from an earlier
                    // write.
                    Table.nativeSetNull(tableNativePtr, columnInfo.genreColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$rating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idChannelColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$idChannel(), false);
                String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$synopsis();
                if (realmGet$synopsis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, rowIndex, false);
                }
                String realmGet$universalId = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$universalId();
                if (realmGet$universalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.universalIdColKey, rowIndex, realmGet$universalId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.universalIdColKey, rowIndex, false);
                }
                String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$startutc(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endutcColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$endutc(), false);
                Boolean realmGet$isCatchUp = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isCatchUp();
                if (realmGet$isCatchUp != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchUpColKey, rowIndex, realmGet$isCatchUp, false);
                } else {
                    // Explicit null, as in the single-object version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.isCatchUpColKey, rowIndex, false);
                }
                Boolean realmGet$isStartOver = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) object).realmGet$isStartOver();
                if (realmGet$isStartOver != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isStartOverColKey, rowIndex, realmGet$isStartOver, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isStartOverColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged EpgItem from a managed one, following directMetadata down to maxDepth.
     * The cache maps each managed object to its copy and the shallowest depth it was seen at. With
     * maxDepth 1 and currentDepth 0, the linked JsonContainer is copied at depth 1, while anything
     * it links to at depth 2 becomes null.
     */
    public static EpgItem createDetachedCopy(EpgItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the caller gets null in place of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EpgItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EpgItem();
            // Cached before the fields are filled so a cycle back to this object returns this copy
            // instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at depth 1 and now at depth 2: 2 >= 1, so the earlier copy is
                // returned as is. Seen at 2 and now at 1: the copy is refilled below and minDepth
                // lowered, so its links can reach one level deeper.
                return (EpgItem)cachedObject.object;
            }
            unmanagedObject = (EpgItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface realmSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        // The copy is a plain model instance, so its own setter takes the key without the proxy's
        // primary key guard.
        unmanagedCopy.realmSet$idEpg(realmSource.realmGet$idEpg());

        // Deep copy of directMetadata
        unmanagedCopy.realmSet$directMetadata(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.createDetachedCopy(realmSource.realmGet$directMetadata(), currentDepth + 1, maxDepth, cache));
        // The remaining fields are plain values copied one by one, with nullable ones keeping
        // their nulls.
        unmanagedCopy.realmSet$pageduration(realmSource.realmGet$pageduration());
        unmanagedCopy.realmSet$genre(realmSource.realmGet$genre());
        unmanagedCopy.realmSet$rating(realmSource.realmGet$rating());
        unmanagedCopy.realmSet$idChannel(realmSource.realmGet$idChannel());
        unmanagedCopy.realmSet$synopsis(realmSource.realmGet$synopsis());
        unmanagedCopy.realmSet$universalId(realmSource.realmGet$universalId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$startutc(realmSource.realmGet$startutc());
        unmanagedCopy.realmSet$endutc(realmSource.realmGet$endutc());
        unmanagedCopy.realmSet$isCatchUp(realmSource.realmGet$isCatchUp());
        unmanagedCopy.realmSet$isStartOver(realmSource.realmGet$isStartOver());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, nulls included, through
     * one OsObjectBuilder, and returns realmObject. The link target is resolved first: a copy
     * cached in this run if there is one, otherwise copyOrUpdate with update forced to true, so
     * the nested object is handled in update mode too.
     */
    public static EpgItem update(Realm realm, EpgItemColumnInfo columnInfo, EpgItem realmObject, EpgItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface realmObjectSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface) newObject;
        Table table = realm.getTable(EpgItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        // When called from copyOrUpdate this equals the key that found the row, so the primary key
        // itself does not change.
        builder.addInteger(columnInfo.idEpgColKey, realmObjectSource.realmGet$idEpg());

        JsonContainer directMetadataObj = realmObjectSource.realmGet$directMetadata();
        if (directMetadataObj == null) {
            // addNull clears any link the existing row had.
            builder.addNull(columnInfo.directMetadataColKey);
        } else {
            // A JsonContainer already handled in this run is linked to its managed copy without
            // another copy.
            JsonContainer cachedDirectMetadata = (JsonContainer) cache.get(directMetadataObj);
            if (cachedDirectMetadata != null) {
                builder.addObject(columnInfo.directMetadataColKey, cachedDirectMetadata);
            } else {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.JsonContainerColumnInfo columnInfo1 = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.JsonContainerColumnInfo) realm.getSchema().getColumnInfo(JsonContainer.class);
                JsonContainer directMetadataObjCopy = tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.copyOrUpdate(realm, columnInfo1, directMetadataObj, true, cache, flags);
                builder.addObject(columnInfo.directMetadataColKey, directMetadataObjCopy);
            }
        }
        builder.addInteger(columnInfo.pagedurationColKey, realmObjectSource.realmGet$pageduration());
        // A null string passed here becomes a column null, unlike insert, which skips nulls.
        builder.addString(columnInfo.genreColKey, realmObjectSource.realmGet$genre());
        builder.addInteger(columnInfo.ratingColKey, realmObjectSource.realmGet$rating());
        builder.addInteger(columnInfo.idChannelColKey, realmObjectSource.realmGet$idChannel());
        builder.addString(columnInfo.synopsisColKey, realmObjectSource.realmGet$synopsis());
        builder.addString(columnInfo.universalIdColKey, realmObjectSource.realmGet$universalId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addInteger(columnInfo.startutcColKey, realmObjectSource.realmGet$startutc());
        builder.addInteger(columnInfo.endutcColKey, realmObjectSource.realmGet$endutc());
        builder.addBoolean(columnInfo.isCatchUpColKey, realmObjectSource.realmGet$isCatchUp());
        builder.addBoolean(columnInfo.isStartOverColKey, realmObjectSource.realmGet$isStartOver());

        // The values gathered in the builder are applied to the existing object here; realmObject
        // then reflects them.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Gives other Realm code this proxy's realm and row; copyOrUpdate and the insert methods read
     * it on their object argument to tell managed instances from plain ones.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
