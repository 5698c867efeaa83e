/*
 * Stores DirectMetadata objects in a Realm table and converts them between unmanaged objects, JSON
 * input and stored rows. DirectMetadataColumnInfo resolves the key of each of the 29 columns by
 * name once per schema. The proxy class then reads and writes every field straight through a Row,
 * using state injected from a thread-local object context when the proxy is built. The static
 * import and export paths (JSON, insert, insertOrUpdate, copy, createDetachedCopy) thread one
 * cache map through each call, so an object reached twice or through a cycle ends up as one row or
 * one copy. LanguageItem and AssetTrailer link lists are handed to those types' own proxy methods;
 * string and integer lists are written element by element.
 */
package io.realm;

import android.annotation.TargetApi;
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

import tv.cybedex.tucano.common.restservice.pojo.vod.base.AssetTrailer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.LanguageItem;

/**
 * Subclass used for managed DirectMetadata objects. Every realmGet$/realmSet$ override sends field
 * access to the underlying row, so once an object is managed its values live in the row and not in
 * inherited Java fields.
 */
@SuppressWarnings("all")
public class tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy extends tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata
    implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface {

    /**
     * Holds the native column key for each of the 29 persisted fields, so accessors can address a
     * column without a name lookup. A field added to the model needs a key here, a line in the
     * schema constructor, a line in copy(src, dst) and a property in
     * createExpectedObjectSchemaInfo; otherwise its key is never filled in.
     */
    public static final class DirectMetadataColumnInfo extends ColumnInfo {
        /**
         * Each key field holds one column's native key. It is set in the schema constructor and
         * changed afterwards only by copy. Accessors pass it to Row, Table and OsList calls in
         * place of a column name.
         */
        long tSSTARTUTCColKey;
        long descriptionColKey;
        long aSERIECLLColKey;
        long ageLimitColKey;
        long tSENDUTCColKey;
        long prodYearColKey;
        long aDTCMPRICEColKey;
        long actorsColKey;
        long directorsColKey;
        long tSRELEDATEColKey;
        long languagesColKey;
        long aDLIPRODUCColKey;
        long genresColKey;
        long durationColKey;
        long transTitleColKey;
        long adSurtitleColKey;
        long adAsstitleColKey;
        long trailersColKey;
        long seasonNumberColKey;
        long episodeNumberColKey;
        long isSerieColKey;
        long catchUpIDColKey;
        long imageIDColKey;
        long nextEpisodeColKey;
        long vodTypeColKey;
        long adFliesColKey;
        long channelIdsColKey;
        long autoClassificationColKey;
        long assetTitleColKey;

        /**
         * Resolves every column key against the live schema. Each addColumnDetails call registers
         * the Java field name against the stored column name and returns that column's key.
         */
        public DirectMetadataColumnInfo(OsSchemaInfo schemaInfo) {
            // 29 is the number of columns registered below; it has to change with them whenever a
            // field is added or removed.
            super(29);
            // The lookup uses the internal class name, which must stay equal to
            // getSimpleClassName() and ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DirectMetadata");
            // The Java name and the stored column name are identical for every column here, so no
            // field is renamed on its way into storage.
            this.tSSTARTUTCColKey = addColumnDetails("tSSTARTUTC", "tSSTARTUTC", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.aSERIECLLColKey = addColumnDetails("aSERIECLL", "aSERIECLL", objectSchemaInfo);
            this.ageLimitColKey = addColumnDetails("ageLimit", "ageLimit", objectSchemaInfo);
            this.tSENDUTCColKey = addColumnDetails("tSENDUTC", "tSENDUTC", objectSchemaInfo);
            this.prodYearColKey = addColumnDetails("prodYear", "prodYear", objectSchemaInfo);
            this.aDTCMPRICEColKey = addColumnDetails("aDTCMPRICE", "aDTCMPRICE", objectSchemaInfo);
            this.actorsColKey = addColumnDetails("actors", "actors", objectSchemaInfo);
            this.directorsColKey = addColumnDetails("directors", "directors", objectSchemaInfo);
            this.tSRELEDATEColKey = addColumnDetails("tSRELEDATE", "tSRELEDATE", objectSchemaInfo);
            this.languagesColKey = addColumnDetails("languages", "languages", objectSchemaInfo);
            this.aDLIPRODUCColKey = addColumnDetails("aDLIPRODUC", "aDLIPRODUC", objectSchemaInfo);
            this.genresColKey = addColumnDetails("genres", "genres", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.transTitleColKey = addColumnDetails("transTitle", "transTitle", objectSchemaInfo);
            this.adSurtitleColKey = addColumnDetails("adSurtitle", "adSurtitle", objectSchemaInfo);
            this.adAsstitleColKey = addColumnDetails("adAsstitle", "adAsstitle", objectSchemaInfo);
            this.trailersColKey = addColumnDetails("trailers", "trailers", objectSchemaInfo);
            this.seasonNumberColKey = addColumnDetails("seasonNumber", "seasonNumber", objectSchemaInfo);
            this.episodeNumberColKey = addColumnDetails("episodeNumber", "episodeNumber", objectSchemaInfo);
            this.isSerieColKey = addColumnDetails("isSerie", "isSerie", objectSchemaInfo);
            this.catchUpIDColKey = addColumnDetails("catchUpID", "catchUpID", objectSchemaInfo);
            this.imageIDColKey = addColumnDetails("imageID", "imageID", objectSchemaInfo);
            this.nextEpisodeColKey = addColumnDetails("nextEpisode", "nextEpisode", objectSchemaInfo);
            this.vodTypeColKey = addColumnDetails("vodType", "vodType", objectSchemaInfo);
            this.adFliesColKey = addColumnDetails("adFlies", "adFlies", objectSchemaInfo);
            this.channelIdsColKey = addColumnDetails("channelIds", "channelIds", objectSchemaInfo);
            this.autoClassificationColKey = addColumnDetails("autoClassification", "autoClassification", objectSchemaInfo);
            this.assetTitleColKey = addColumnDetails("assetTitle", "assetTitle", objectSchemaInfo);
        }

        /**
         * Builds a copy with the requested mutability. The base constructor handles shared
         * details, and copy(src, this) then fills the 29 key fields, which only this subclass
         * declares.
         */
        public DirectMetadataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Delegates to the copy constructor, so the result carries the same 29 keys as this
         * instance with the given mutability flag.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DirectMetadataColumnInfo(this, mutable);
        }

        /**
         * Copies each key field from src to dst without recomputing any of them, so dst addresses
         * the same columns as src. Both arguments must be DirectMetadataColumnInfo, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DirectMetadataColumnInfo src = (DirectMetadataColumnInfo) rawSrc;
            final DirectMetadataColumnInfo dst = (DirectMetadataColumnInfo) rawDst;
            dst.tSSTARTUTCColKey = src.tSSTARTUTCColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.aSERIECLLColKey = src.aSERIECLLColKey;
            dst.ageLimitColKey = src.ageLimitColKey;
            dst.tSENDUTCColKey = src.tSENDUTCColKey;
            dst.prodYearColKey = src.prodYearColKey;
            dst.aDTCMPRICEColKey = src.aDTCMPRICEColKey;
            dst.actorsColKey = src.actorsColKey;
            dst.directorsColKey = src.directorsColKey;
            dst.tSRELEDATEColKey = src.tSRELEDATEColKey;
            dst.languagesColKey = src.languagesColKey;
            dst.aDLIPRODUCColKey = src.aDLIPRODUCColKey;
            dst.genresColKey = src.genresColKey;
            dst.durationColKey = src.durationColKey;
            dst.transTitleColKey = src.transTitleColKey;
            dst.adSurtitleColKey = src.adSurtitleColKey;
            dst.adAsstitleColKey = src.adAsstitleColKey;
            dst.trailersColKey = src.trailersColKey;
            dst.seasonNumberColKey = src.seasonNumberColKey;
            dst.episodeNumberColKey = src.episodeNumberColKey;
            dst.isSerieColKey = src.isSerieColKey;
            dst.catchUpIDColKey = src.catchUpIDColKey;
            dst.imageIDColKey = src.imageIDColKey;
            dst.nextEpisodeColKey = src.nextEpisodeColKey;
            dst.vodTypeColKey = src.vodTypeColKey;
            dst.adFliesColKey = src.adFliesColKey;
            dst.channelIdsColKey = src.channelIdsColKey;
            dst.autoClassificationColKey = src.autoClassificationColKey;
            dst.assetTitleColKey = src.assetTitleColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext. It stays null until that method runs.
     */
    private DirectMetadataColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the acceptDefaultValue flag and the excluded field names for
     * this object. Every accessor reads through it, and it is null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata> proxyState;
    /**
     * Lazily created list wrappers, one per list column. Each getter builds its wrapper on the
     * first call and returns the same instance afterwards, so every caller shares one live view of
     * the stored list.
     */
    private RealmList<String> actorsRealmList;
    private RealmList<String> directorsRealmList;
    /**
     * Unlike the value-list caches, languagesRealmList and trailersRealmList wrap link lists,
     * whose elements are row keys of LanguageItem and AssetTrailer objects.
     */
    private RealmList<LanguageItem> languagesRealmList;
    private RealmList<String> aDLIPRODUCRealmList;
    private RealmList<String> genresRealmList;
    private RealmList<AssetTrailer> trailersRealmList;
    private RealmList<String> adFliesRealmList;
    /**
     * Integer elements are stored in an INTEGER_LIST column, where each entry may also be null.
     */
    private RealmList<Integer> channelIdsRealmList;

    /**
     * Dereferences proxyState without a null check, so realm$injectObjectContext must already have
     * filled it from the thread's object context before this body runs. newProxyInstance sets that
     * context just before calling this constructor. Clearing the construction flag switches every
     * setter from the default-value branch to normal writes.
     */
    public tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState is set it returns at once, so a second call cannot rebind the
     * proxy to another row. Otherwise it copies the realm, row, column info, default-value flag
     * and excluded fields out of the thread-local context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones set on this thread just
        // before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds a DirectMetadataColumnInfo; a context prepared for
        // another type would throw ClassCastException here.
        this.columnInfo = (DirectMetadataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid, which in Realm throws when the realm is closed or
     * used from another thread. Only then does it read the value from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tSSTARTUTC() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null; this column is declared nullable in
        // createExpectedObjectSchemaInfo.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tSSTARTUTCColKey);
    }

    /**
     * Setters work in two modes. Calls made while the proxy is still under construction are
     * default-value writes: they are dropped when acceptDefaultValue is false, and otherwise
     * written through the table with the default flag set. After construction the realm is checked
     * and the value is written through the row.
     */
    @Override
    public void realmSet$tSSTARTUTC(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so wrapping an existing row never
            // overwrites stored values with constructor defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through row.getTable() with the object key,
            // because the table call is the one that accepts the trailing default-value flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value. Only this construction
                // branch passes it; the normal branch below writes through the row without it.
                row.getTable().setNull(columnInfo.tSSTARTUTCColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tSSTARTUTCColKey, row.getObjectKey(), value, true);
            return;
        }

        // Writes get the same validity check as reads, so setting a field on an object whose realm
        // is closed fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so null is stored as a null cell through setNull rather than
        // passed to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tSSTARTUTCColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tSSTARTUTCColKey, value);
    }

    /**
     * Reads the nullable description column straight from the row on every call; nothing is
     * cached, so repeated calls reflect the current stored value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same two-mode write as realmSet$tSSTARTUTC, keyed by descriptionColKey. Copying one of these
     * string setters for a new field means changing the column key in all four write calls.
     */
    @Override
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

    /**
     * Returns aSERIECLL as stored, null when the cell is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$aSERIECLL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aSERIECLLColKey);
    }

    /**
     * Writes aSERIECLL with the same construction and post-construction branches as the other
     * string setters; null is kept as null, not as an empty string.
     */
    @Override
    public void realmSet$aSERIECLL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aSERIECLLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aSERIECLLColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aSERIECLLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aSERIECLLColKey, value);
    }

    /**
     * ageLimit is stored as a nullable string column, so the value is returned as text exactly as
     * written, with no numeric parsing.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ageLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ageLimitColKey);
    }

    /**
     * Two-mode string write for ageLimit. The JSON paths call it with null when the input holds
     * JSON null for this key.
     */
    @Override
    public void realmSet$ageLimit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ageLimitColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ageLimitColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageLimitColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ageLimitColKey, value);
    }

    /**
     * Returns the stored tSENDUTC string, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tSENDUTC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tSENDUTCColKey);
    }

    /**
     * Two-mode string write keyed by tSENDUTCColKey. Like every string setter here, it is a no-op
     * during construction when defaults are refused.
     */
    @Override
    public void realmSet$tSENDUTC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tSENDUTCColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tSENDUTCColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tSENDUTCColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tSENDUTCColKey, value);
    }

    /**
     * prodYear is a nullable string column, not a number, so it is returned exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$prodYear() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prodYearColKey);
    }

    /**
     * Two-mode string write for prodYear; a null value becomes a null cell in both branches.
     */
    @Override
    public void realmSet$prodYear(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prodYearColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.prodYearColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prodYearColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.prodYearColKey, value);
    }

    /**
     * Returns aDTCMPRICE as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$aDTCMPRICE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aDTCMPRICEColKey);
    }

    /**
     * Two-mode string write keyed by aDTCMPRICEColKey.
     */
    @Override
    public void realmSet$aDTCMPRICE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aDTCMPRICEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aDTCMPRICEColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDTCMPRICEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aDTCMPRICEColKey, value);
    }

    /**
     * The first call wraps the row's STRING_LIST column in a RealmList bound to this realm. Later
     * calls return that cached wrapper after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$actors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (actorsRealmList != null) {
            return actorsRealmList;
        } else {
            // getValueList is asked for STRING_LIST, which matches the type actors is declared
            // with in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.actorsColKey, RealmFieldType.STRING_LIST);
            actorsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return actorsRealmList;
        }
    }

    /**
     * Replaces the whole stored list: it is cleared first, then each element is appended, with
     * null entries kept as nulls. During construction the write is skipped when defaults are
     * refused or when actors is in excludeFields. createOrUpdateUsingJsonObject sets that
     * exclusion when the JSON carries actors itself.
     */
    @Override
    public void realmSet$actors(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclusion check applies only during construction; once the object is built, an
            // explicit call always replaces the list.
            if (proxyState.getExcludeFields$realm().contains("actors")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.actorsColKey, RealmFieldType.STRING_LIST);
        // The list is cleared before the null check, so passing null leaves an empty list rather
        // than the old contents.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Elements are appended in iteration order, so ["a", null, "b"] is stored as three
        // entries, the middle one null.
        for (java.lang.String element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    /**
     * Same lazy wrapper pattern as realmGet$actors, for the directors STRING_LIST column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$directors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (directorsRealmList != null) {
            return directorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.directorsColKey, RealmFieldType.STRING_LIST);
            directorsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return directorsRealmList;
        }
    }

    /**
     * Replaces the stored directors list in full: clear, then append each element, with nulls as
     * null entries. The construction-time exclusion uses the key "directors".
     */
    @Override
    public void realmSet$directors(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The name checked here must match the key createOrUpdateUsingJsonObject adds to
            // excludeFields, or JSON imports would have their list overwritten by defaults.
            if (proxyState.getExcludeFields$realm().contains("directors")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.directorsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    /**
     * Returns the nullable tSRELEDATE string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tSRELEDATE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tSRELEDATEColKey);
    }

    /**
     * Two-mode string write keyed by tSRELEDATEColKey.
     */
    @Override
    public void realmSet$tSRELEDATE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tSRELEDATEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tSRELEDATEColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tSRELEDATEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tSRELEDATEColKey, value);
    }

    /**
     * Lazily wraps the languages link list. Elements of the returned RealmList are managed
     * LanguageItem objects resolved from stored row keys.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<LanguageItem> realmGet$languages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (languagesRealmList != null) {
            return languagesRealmList;
        } else {
            // getModelList is used instead of getValueList because this column holds links to
            // LanguageItem rows, not plain values.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.languagesColKey);
            languagesRealmList = new RealmList<LanguageItem>(LanguageItem.class, osList, proxyState.getRealm$realm());
            return languagesRealmList;
        }
    }

    /**
     * Sets the LanguageItem link list. During construction it first makes sure every element is
     * stored in this realm. It then either overwrites the stored links slot by slot or rebuilds
     * the list, depending on whether the lengths match.
     */
    @Override
    public void realmSet$languages(RealmList<LanguageItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("languages")) {
                return;
            }
            // An unmanaged input list is rebuilt into a fresh list. Unmanaged items are copied
            // into the realm, while managed items and nulls are kept as they are. This way every
            // element has a row key to link before the writes below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LanguageItem> original = value;
                value = new RealmList<LanguageItem>();
                for (LanguageItem item : original) {
                    // null items and items that are already managed are carried over unchanged;
                    // only unmanaged items are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm creates a new managed LanguageItem. The link therefore
                        // points at that copy, not at the caller's unmanaged object.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The stored list is read fresh from the row, not from languagesRealmList, so the
        // comparison below uses the current stored length.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.languagesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: 3 incoming items over 3 stored links overwrite slots 0, 1 and 2 with
            // setRow. 2 incoming over 3 stored take the else branch, which empties the list and
            // appends the 2 keys.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LanguageItem linkedObject = value.get(i);
                // Each element goes through proxyState.checkValidObject before its row key is
                // read. The cast to RealmObjectProxy requires every element to be a managed proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ or the input is null, so the stored links are dropped before
            // rebuilding.
            osList.removeAll();
            // null input ends as an empty link list; the column itself is never null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LanguageItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy wrapper pattern as realmGet$actors, for the aDLIPRODUC STRING_LIST column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$aDLIPRODUC() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (aDLIPRODUCRealmList != null) {
            return aDLIPRODUCRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.aDLIPRODUCColKey, RealmFieldType.STRING_LIST);
            aDLIPRODUCRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return aDLIPRODUCRealmList;
        }
    }

    /**
     * Replaces the stored aDLIPRODUC list: clear, then append each element, with nulls kept.
     * During construction it respects the "aDLIPRODUC" exclusion.
     */
    @Override
    public void realmSet$aDLIPRODUC(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("aDLIPRODUC")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.aDLIPRODUCColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    /**
     * Lazily wraps the genres STRING_LIST column and reuses the wrapper on later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$genres() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genresRealmList != null) {
            return genresRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.genresColKey, RealmFieldType.STRING_LIST);
            genresRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return genresRealmList;
        }
    }

    /**
     * Replaces the stored genres list in full. Passing null clears it, and passing an empty list
     * has the same result.
     */
    @Override
    public void realmSet$genres(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("genres")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.genresColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    /**
     * The column is read as a long and narrowed with (int). A stored 4294967301 (2^32 + 5) would
     * come back as 5, while values written through realmSet$duration, which takes an int,
     * round-trip exactly.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    /**
     * There is no null branch: duration is a required column and an int parameter cannot be null.
     * The JSON paths reject JSON null before they reach this setter.
     */
    @Override
    public void realmSet$duration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for storage, so -1 is stored as -1L.
            row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
    }

    /**
     * Returns the nullable transTitle string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$transTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transTitleColKey);
    }

    /**
     * Two-mode string write keyed by transTitleColKey.
     */
    @Override
    public void realmSet$transTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.transTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transTitleColKey, value);
    }

    /**
     * Returns the nullable adSurtitle string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adSurtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adSurtitleColKey);
    }

    /**
     * Two-mode string write keyed by adSurtitleColKey.
     */
    @Override
    public void realmSet$adSurtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adSurtitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.adSurtitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adSurtitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adSurtitleColKey, value);
    }

    /**
     * Returns the nullable adAsstitle string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adAsstitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adAsstitleColKey);
    }

    /**
     * Two-mode string write keyed by adAsstitleColKey.
     */
    @Override
    public void realmSet$adAsstitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adAsstitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.adAsstitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adAsstitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.adAsstitleColKey, value);
    }

    /**
     * Lazily wraps the trailers link list; its elements are managed AssetTrailer objects resolved
     * from stored row keys.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AssetTrailer> realmGet$trailers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (trailersRealmList != null) {
            return trailersRealmList;
        } else {
            // A link list again, so getModelList rather than getValueList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trailersColKey);
            trailersRealmList = new RealmList<AssetTrailer>(AssetTrailer.class, osList, proxyState.getRealm$realm());
            return trailersRealmList;
        }
    }

    /**
     * Same algorithm as realmSet$languages, for AssetTrailer links. Unmanaged input met during
     * construction is first copied into the realm item by item. Equal lengths are then overwritten
     * slot by slot, and any other length is cleared and rebuilt.
     */
    @Override
    public void realmSet$trailers(RealmList<AssetTrailer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trailers")) {
                return;
            }
            // Only unmanaged lists are rebuilt; a managed list is used as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AssetTrailer> original = value;
                value = new RealmList<AssetTrailer>();
                for (AssetTrailer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trailersColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetTrailer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the link in slot i, so the list length stays the same throughout
                // this loop.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing here is safe because the lengths differ, so the input cannot be the same
            // list as the stored one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetTrailer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Narrowed from the stored long to int, as in realmGet$duration.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$seasonNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seasonNumberColKey);
    }

    /**
     * Required int column: no null branch. During construction the value is written as a default
     * unless defaults are refused.
     */
    @Override
    public void realmSet$seasonNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seasonNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seasonNumberColKey, value);
    }

    /**
     * episodeNumber is a nullable string column, unlike the int seasonNumber, so it can return
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$episodeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.episodeNumberColKey);
    }

    /**
     * Two-mode string write. Null is accepted here, whereas the JSON paths reject null for
     * seasonNumber.
     */
    @Override
    public void realmSet$episodeNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.episodeNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.episodeNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.episodeNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.episodeNumberColKey, value);
    }

    /**
     * Reads the required boolean column; it never returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isSerie() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast to boolean has no effect, since getBoolean already returns a primitive.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSerieColKey);
    }

    /**
     * Required boolean column: the value is written as a default during construction unless
     * defaults are refused, and as a normal write afterwards.
     */
    @Override
    public void realmSet$isSerie(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSerieColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSerieColKey, value);
    }

    /**
     * Narrowed from the stored long to int, as in realmGet$duration.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$catchUpID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.catchUpIDColKey);
    }

    /**
     * Required int column: no null branch.
     */
    @Override
    public void realmSet$catchUpID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.catchUpIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.catchUpIDColKey, value);
    }

    /**
     * Returns the nullable imageID string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageIDColKey);
    }

    /**
     * Two-mode string write keyed by imageIDColKey.
     */
    @Override
    public void realmSet$imageID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageIDColKey, value);
    }

    /**
     * The only long field: it is returned without narrowing, so the full 64-bit value round-trips.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$nextEpisode() {
        proxyState.getRealm$realm().checkIfValid();
        // The (long) cast has no effect on getLong's result.
        return (long) proxyState.getRow$realm().getLong(columnInfo.nextEpisodeColKey);
    }

    /**
     * Required long column: no null branch, and the JSON paths read it with getLong or nextLong.
     */
    @Override
    public void realmSet$nextEpisode(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.nextEpisodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.nextEpisodeColKey, value);
    }

    /**
     * Returns the nullable vodType string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$vodType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vodTypeColKey);
    }

    /**
     * Two-mode string write keyed by vodTypeColKey.
     */
    @Override
    public void realmSet$vodType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vodTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vodTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vodTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vodTypeColKey, value);
    }

    /**
     * Lazily wraps the adFlies STRING_LIST column and reuses the wrapper on later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$adFlies() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (adFliesRealmList != null) {
            return adFliesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.adFliesColKey, RealmFieldType.STRING_LIST);
            adFliesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return adFliesRealmList;
        }
    }

    /**
     * Replaces the stored adFlies list in full. During construction it respects the "adFlies"
     * exclusion.
     */
    @Override
    public void realmSet$adFlies(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("adFlies")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.adFliesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    /**
     * Lazily wraps the channelIds INTEGER_LIST column as a RealmList of Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$channelIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (channelIdsRealmList != null) {
            return channelIdsRealmList;
        } else {
            // INTEGER_LIST must match the property type declared for channelIds in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelIdsColKey, RealmFieldType.INTEGER_LIST);
            channelIdsRealmList = new RealmList<java.lang.Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
            return channelIdsRealmList;
        }
    }

    /**
     * Replaces the stored channelIds list in full. Null elements become null entries and other
     * values are stored through addLong.
     */
    @Override
    public void realmSet$channelIds(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channelIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.channelIdsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Integer element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                // The Integer is unboxed and widened to long, so 7 is stored as 7L.
                osList.addLong(element);
            }
        }
    }

    /**
     * Returns the nullable autoClassification string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$autoClassification() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.autoClassificationColKey);
    }

    /**
     * Two-mode string write keyed by autoClassificationColKey.
     */
    @Override
    public void realmSet$autoClassification(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.autoClassificationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.autoClassificationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.autoClassificationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.autoClassificationColKey, value);
    }

    /**
     * Returns the nullable assetTitle string as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$assetTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetTitleColKey);
    }

    /**
     * Two-mode string write keyed by assetTitleColKey. This is the last column in every per-field
     * sequence in this class.
     */
    @Override
    public void realmSet$assetTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.assetTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assetTitleColKey, value);
    }

    /**
     * Describes the table the proxy expects: 29 persisted properties in the same order as the
     * column info. Nullable strings, required numbers and the boolean, string and integer value
     * lists, and two link lists.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts are 29 persisted properties and 0 computed ones; they must match the
        // property calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DirectMetadata", false, 29, 0);
        // For the scalar columns the last flag is false on every string and true on the int, long
        // and boolean columns. This matches the JSON paths, which accept null only for strings.
        builder.addPersistedProperty("", "tSSTARTUTC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aSERIECLL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ageLimit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tSENDUTC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "prodYear", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aDTCMPRICE", RealmFieldType.STRING, false, false, false);
        // Value-list properties pass false as their final flag; their setters store null elements
        // through addNull.
        builder.addPersistedValueListProperty("", "actors", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "directors", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "tSRELEDATE", RealmFieldType.STRING, false, false, false);
        // Link lists name their target class by its internal name, "LanguageItem" here and
        // "AssetTrailer" for trailers.
        builder.addPersistedLinkProperty("", "languages", RealmFieldType.LIST, "LanguageItem");
        builder.addPersistedValueListProperty("", "aDLIPRODUC", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "genres", RealmFieldType.STRING_LIST, false);
        // duration is the first required column. Its setter has no null branch, and JSON null for
        // it throws.
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "transTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "adSurtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "adAsstitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "trailers", RealmFieldType.LIST, "AssetTrailer");
        builder.addPersistedProperty("", "seasonNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "episodeNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isSerie", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "catchUpID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "imageID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nextEpisode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "vodType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("", "adFlies", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "channelIds", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "autoClassification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "assetTitle", RealmFieldType.STRING, false, false, false);
        // Built once, through the static field expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info for the given schema; each call resolves the keys again.
     */
    public static DirectMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DirectMetadataColumnInfo(schemaInfo);
    }

    /**
     * Must equal the name used in the column info lookup and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "DirectMetadata";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DirectMetadata";
    }

    /**
     * Creates a managed DirectMetadata from a JSONObject. Keys absent from the JSON keep the value
     * construction gave them, and JSON null clears nullable fields. List keys present in the JSON
     * replace the stored list. This method always creates a new object; update is only passed on
     * to nested objects and list helpers.
     */
    public static tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 8 matches the eight list fields checked below.
        final List<String> excludeFields = new ArrayList<String>(8);
        // A list key present in the JSON is excluded from default initialisation, so the list
        // setters skip it during construction and the JSON contents become the only source for
        // that list.
        if (json.has("actors")) {
            excludeFields.add("actors");
        }
        if (json.has("directors")) {
            excludeFields.add("directors");
        }
        if (json.has("languages")) {
            excludeFields.add("languages");
        }
        if (json.has("aDLIPRODUC")) {
            excludeFields.add("aDLIPRODUC");
        }
        if (json.has("genres")) {
            excludeFields.add("genres");
        }
        if (json.has("trailers")) {
            excludeFields.add("trailers");
        }
        if (json.has("adFlies")) {
            excludeFields.add("adFlies");
        }
        if (json.has("channelIds")) {
            excludeFields.add("channelIds");
        }
        // The true argument lets constructor defaults be written for every field except the
        // excluded lists. The fields that follow then overwrite whatever the JSON supplies.
        tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata obj = realm.createObjectInternal(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class, true, excludeFields);

        // A missing key leaves the column as construction set it; a present key is written, with
        // JSON null stored as null.
        if (json.has("tSSTARTUTC")) {
            // isNull is checked before getString, so a JSON null is stored as null rather than
            // read as a string.
            if (json.isNull("tSSTARTUTC")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSSTARTUTC(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSSTARTUTC(json.getString("tSSTARTUTC"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$description(json.getString("description"));
            }
        }
        if (json.has("aSERIECLL")) {
            if (json.isNull("aSERIECLL")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aSERIECLL(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aSERIECLL(json.getString("aSERIECLL"));
            }
        }
        if (json.has("ageLimit")) {
            if (json.isNull("ageLimit")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$ageLimit(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$ageLimit(json.getString("ageLimit"));
            }
        }
        if (json.has("tSENDUTC")) {
            if (json.isNull("tSENDUTC")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSENDUTC(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSENDUTC(json.getString("tSENDUTC"));
            }
        }
        if (json.has("prodYear")) {
            if (json.isNull("prodYear")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$prodYear(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$prodYear(json.getString("prodYear"));
            }
        }
        if (json.has("aDTCMPRICE")) {
            if (json.isNull("aDTCMPRICE")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aDTCMPRICE(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aDTCMPRICE(json.getString("aDTCMPRICE"));
            }
        }
        // Value lists are delegated to ProxyUtils with the field's key and the update flag.
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$actors(), json, "actors", update);
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$directors(), json, "directors", update);
        if (json.has("tSRELEDATE")) {
            if (json.isNull("tSRELEDATE")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSRELEDATE(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSRELEDATE(json.getString("tSRELEDATE"));
            }
        }
        // For languages, JSON null clears the link list through the setter, and an array replaces
        // its contents.
        if (json.has("languages")) {
            if (json.isNull("languages")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$languages(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$languages().clear();
                // The link list was cleared on the line above, so the array's items replace any
                // existing entries. getJSONArray throws JSONException when the value is not an
                // array.
                JSONArray array = json.getJSONArray("languages");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element becomes its own LanguageItem through that type's JSON
                    // method, with the same update flag.
                    LanguageItem item = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$languages().add(item);
                }
            }
        }
        // Same ProxyUtils delegation for the aDLIPRODUC and genres value lists.
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$aDLIPRODUC(), json, "aDLIPRODUC", update);
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$genres(), json, "genres", update);
        // duration is required: a present JSON null throws, while an absent key keeps the
        // construction default.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                // The exception is thrown after createObjectInternal has already created the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            }
            ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$duration(json.getInt("duration"));
        }
        if (json.has("transTitle")) {
            if (json.isNull("transTitle")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$transTitle(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$transTitle(json.getString("transTitle"));
            }
        }
        if (json.has("adSurtitle")) {
            if (json.isNull("adSurtitle")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adSurtitle(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adSurtitle(json.getString("adSurtitle"));
            }
        }
        if (json.has("adAsstitle")) {
            if (json.isNull("adAsstitle")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adAsstitle(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adAsstitle(json.getString("adAsstitle"));
            }
        }
        // Same handling as languages: null clears the list, and an array is rebuilt from
        // AssetTrailer objects created one per element.
        if (json.has("trailers")) {
            if (json.isNull("trailers")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$trailers(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$trailers().clear();
                JSONArray array = json.getJSONArray("trailers");
                for (int i = 0; i < array.length(); i++) {
                    // Nested trailers go through the AssetTrailer proxy's JSON method, which
                    // receives the same realm and update flag.
                    AssetTrailer item = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$trailers().add(item);
                }
            }
        }
        // seasonNumber is required: JSON null throws IllegalArgumentException, and a non-integer
        // value makes getInt throw JSONException.
        if (json.has("seasonNumber")) {
            if (json.isNull("seasonNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seasonNumber' to null.");
            }
            ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$seasonNumber(json.getInt("seasonNumber"));
        }
        if (json.has("episodeNumber")) {
            if (json.isNull("episodeNumber")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$episodeNumber(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$episodeNumber(json.getString("episodeNumber"));
            }
        }
        // isSerie is required and read with getBoolean; JSON null throws.
        if (json.has("isSerie")) {
            if (json.isNull("isSerie")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSerie' to null.");
            }
            ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$isSerie(json.getBoolean("isSerie"));
        }
        // catchUpID is required and read with getInt; JSON null throws.
        if (json.has("catchUpID")) {
            if (json.isNull("catchUpID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'catchUpID' to null.");
            }
            ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$catchUpID(json.getInt("catchUpID"));
        }
        if (json.has("imageID")) {
            if (json.isNull("imageID")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$imageID(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$imageID(json.getString("imageID"));
            }
        }
        // nextEpisode is read with getLong to match its long field; JSON null throws.
        if (json.has("nextEpisode")) {
            if (json.isNull("nextEpisode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nextEpisode' to null.");
            }
            ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$nextEpisode(json.getLong("nextEpisode"));
        }
        if (json.has("vodType")) {
            if (json.isNull("vodType")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$vodType(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$vodType(json.getString("vodType"));
            }
        }
        // adFlies and channelIds are delegated to ProxyUtils; channelIds is an integer list, the
        // others here are strings.
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$adFlies(), json, "adFlies", update);
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$channelIds(), json, "channelIds", update);
        if (json.has("autoClassification")) {
            if (json.isNull("autoClassification")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$autoClassification(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$autoClassification(json.getString("autoClassification"));
            }
        }
        if (json.has("assetTitle")) {
            if (json.isNull("assetTitle")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$assetTitle(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$assetTitle(json.getString("assetTitle"));
            }
        }
        // The returned object is managed and bound to the realm it was created in.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged DirectMetadata, then copies the
     * finished object into the realm. Names are matched in document order, so key order in the
     * input does not matter. A repeated key ends up holding its last value.
     */
    @TargetApi(11)
    public static tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object stays unmanaged while parsing, so the setters here write its own fields
        // rather than a row.
        final tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata obj = new tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata();
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Loops until the closing brace; each pass consumes exactly one name and its value.
        while (reader.hasNext()) {
            // nextName advances past the key, so every branch below must consume the value that
            // follows.
            String name = reader.nextName();
            if (name.equals("tSSTARTUTC")) {
                // peek checks for JSON null without consuming it; a non-null value is then read
                // with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSSTARTUTC(reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader is left on the next name.
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSSTARTUTC(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$description(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$description(null);
                }
            } else if (name.equals("aSERIECLL")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aSERIECLL(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aSERIECLL(null);
                }
            } else if (name.equals("ageLimit")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$ageLimit(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$ageLimit(null);
                }
            } else if (name.equals("tSENDUTC")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSENDUTC(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSENDUTC(null);
                }
            } else if (name.equals("prodYear")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$prodYear(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$prodYear(null);
                }
            } else if (name.equals("aDTCMPRICE")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aDTCMPRICE(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aDTCMPRICE(null);
                }
            } else if (name.equals("actors")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$actors(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("directors")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$directors(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("tSRELEDATE")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSRELEDATE(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$tSRELEDATE(null);
                }
            } else if (name.equals("languages")) {
                // A JSON null for languages sets the list to null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$languages(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$languages(new RealmList<LanguageItem>());
                    // A fresh empty list is set first, and the items read from the array are then
                    // appended to it.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the LanguageItem proxy from the same reader,
                        // which leaves the reader after that element.
                        LanguageItem item = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$languages().add(item);
                    }
                    // endArray requires the reader to have consumed every element, which the loop
                    // above ensures.
                    reader.endArray();
                }
            } else if (name.equals("aDLIPRODUC")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$aDLIPRODUC(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("genres")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$genres(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("duration")) {
                // Required int: nextInt reads the number, and a non-integer value throws.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$duration(reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed and then rejected. Nothing has been stored in the realm
                    // at this point, because copyToRealm runs only after endObject.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                }
            } else if (name.equals("transTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$transTitle(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$transTitle(null);
                }
            } else if (name.equals("adSurtitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adSurtitle(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adSurtitle(null);
                }
            } else if (name.equals("adAsstitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adAsstitle(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adAsstitle(null);
                }
            } else if (name.equals("trailers")) {
                // Same handling as languages, with AssetTrailer elements.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$trailers(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$trailers(new RealmList<AssetTrailer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each trailer element is parsed by the AssetTrailer proxy from the same
                        // reader.
                        AssetTrailer item = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmGet$trailers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("seasonNumber")) {
                // Required int: JSON null is consumed and rejected with IllegalArgumentException.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$seasonNumber(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seasonNumber' to null.");
                }
            } else if (name.equals("episodeNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$episodeNumber(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$episodeNumber(null);
                }
            } else if (name.equals("isSerie")) {
                // Required boolean: nextBoolean reads it, and JSON null throws after being
                // skipped.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$isSerie(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSerie' to null.");
                }
            } else if (name.equals("catchUpID")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$catchUpID(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'catchUpID' to null.");
                }
            } else if (name.equals("imageID")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$imageID(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$imageID(null);
                }
            } else if (name.equals("nextEpisode")) {
                // Required long: read with nextLong, so values beyond int range are kept.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$nextEpisode(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'nextEpisode' to null.");
                }
            } else if (name.equals("vodType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$vodType(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$vodType(null);
                }
            } else if (name.equals("adFlies")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$adFlies(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("channelIds")) {
                ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$channelIds(ProxyUtils.createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else if (name.equals("autoClassification")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$autoClassification(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$autoClassification(null);
                }
            } else if (name.equals("assetTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$assetTitle(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) obj).realmSet$assetTitle(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader is left just past this object.
        reader.endObject();
        // Only here does the parsed object enter the realm, returned as a managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one object into a new row and returns that row's key. Nested LanguageItem and
     * AssetTrailer objects are inserted through their own proxies unless the cache already holds
     * their keys. Null strings and null lists are not written at all, unlike in insertOrUpdate.
     */
    public static long insert(Realm realm, tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata object, Map<RealmModel, Long> cache) {
        // An object already managed by this same realm file, and not frozen, is not written again;
        // its existing key is returned.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table, its native pointer and the column info are looked up once and reused for
        // every column write below.
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        long tableNativePtr = table.getNativePtr();
        DirectMetadataColumnInfo columnInfo = (DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        // A new row is always created; this method does no lookup for an existing one.
        long objKey = OsObject.createRow(table);
        // The key is cached before any nested insert, so a nested object that refers back to this
        // one finds its key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$tSSTARTUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSSTARTUTC();
        // Null strings are skipped, so only non-null values are written.
        if (realmGet$tSSTARTUTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tSSTARTUTCColKey, objKey, realmGet$tSSTARTUTC, false);
        }
        String realmGet$description = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        String realmGet$aSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aSERIECLL();
        if (realmGet$aSERIECLL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aSERIECLLColKey, objKey, realmGet$aSERIECLL, false);
        }
        String realmGet$ageLimit = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$ageLimit();
        if (realmGet$ageLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageLimitColKey, objKey, realmGet$ageLimit, false);
        }
        String realmGet$tSENDUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSENDUTC();
        if (realmGet$tSENDUTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tSENDUTCColKey, objKey, realmGet$tSENDUTC, false);
        }
        String realmGet$prodYear = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$prodYear();
        if (realmGet$prodYear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodYearColKey, objKey, realmGet$prodYear, false);
        }
        String realmGet$aDTCMPRICE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDTCMPRICE();
        if (realmGet$aDTCMPRICE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDTCMPRICEColKey, objKey, realmGet$aDTCMPRICE, false);
        }
        RealmList<String> actorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$actors();
        if (actorsList != null) {
            // The row is brand new, so values are appended straight to its list with no prior
            // clear.
            OsList actorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.actorsColKey);
            for (java.lang.String actorsItem : actorsList) {
                if (actorsItem == null) {
                    actorsOsList.addNull();
                } else {
                    actorsOsList.addString(actorsItem);
                }
            }
        }
        RealmList<String> directorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$directors();
        if (directorsList != null) {
            OsList directorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.directorsColKey);
            for (java.lang.String directorsItem : directorsList) {
                if (directorsItem == null) {
                    directorsOsList.addNull();
                } else {
                    directorsOsList.addString(directorsItem);
                }
            }
        }
        String realmGet$tSRELEDATE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSRELEDATE();
        if (realmGet$tSRELEDATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tSRELEDATEColKey, objKey, realmGet$tSRELEDATE, false);
        }
        RealmList<LanguageItem> languagesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$languages();
        if (languagesList != null) {
            OsList languagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
            for (LanguageItem languagesItem : languagesList) {
                // The cache maps objects already written in this call to their keys. A
                // LanguageItem shared by two parents is inserted once and linked twice.
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    // On a cache miss the LanguageItem proxy inserts the item; it receives the
                    // same cache, which it can add to.
                    cacheItemIndexlanguages = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insert(realm, languagesItem, cache);
                }
                // Links are appended in source order, so the stored list keeps the source
                // ordering.
                languagesOsList.addRow(cacheItemIndexlanguages);
            }
        }
        RealmList<String> aDLIPRODUCList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDLIPRODUC();
        if (aDLIPRODUCList != null) {
            OsList aDLIPRODUCOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIPRODUCColKey);
            for (java.lang.String aDLIPRODUCItem : aDLIPRODUCList) {
                if (aDLIPRODUCItem == null) {
                    aDLIPRODUCOsList.addNull();
                } else {
                    aDLIPRODUCOsList.addString(aDLIPRODUCItem);
                }
            }
        }
        RealmList<String> genresList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$genres();
        if (genresList != null) {
            OsList genresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genresColKey);
            for (java.lang.String genresItem : genresList) {
                if (genresItem == null) {
                    genresOsList.addNull();
                } else {
                    genresOsList.addString(genresItem);
                }
            }
        }
        // Required numeric and boolean columns are written unconditionally, because their getters
        // cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$transTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$transTitle();
        if (realmGet$transTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transTitleColKey, objKey, realmGet$transTitle, false);
        }
        String realmGet$adSurtitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adSurtitle();
        if (realmGet$adSurtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adSurtitleColKey, objKey, realmGet$adSurtitle, false);
        }
        String realmGet$adAsstitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adAsstitle();
        if (realmGet$adAsstitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adAsstitleColKey, objKey, realmGet$adAsstitle, false);
        }
        RealmList<AssetTrailer> trailersList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$trailers();
        if (trailersList != null) {
            OsList trailersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trailersColKey);
            for (AssetTrailer trailersItem : trailersList) {
                Long cacheItemIndextrailers = cache.get(trailersItem);
                if (cacheItemIndextrailers == null) {
                    cacheItemIndextrailers = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insert(realm, trailersItem, cache);
                }
                trailersOsList.addRow(cacheItemIndextrailers);
            }
        }
        // seasonNumber is written without a null check, like duration.
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonNumberColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$seasonNumber(), false);
        String realmGet$episodeNumber = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$episodeNumber();
        if (realmGet$episodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeNumberColKey, objKey, realmGet$episodeNumber, false);
        }
        // The boolean column is written through nativeSetBoolean, again without a null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerieColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$isSerie(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.catchUpIDColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$catchUpID(), false);
        String realmGet$imageID = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$imageID();
        if (realmGet$imageID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIDColKey, objKey, realmGet$imageID, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nextEpisodeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$nextEpisode(), false);
        String realmGet$vodType = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$vodType();
        if (realmGet$vodType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vodTypeColKey, objKey, realmGet$vodType, false);
        }
        RealmList<String> adFliesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adFlies();
        if (adFliesList != null) {
            OsList adFliesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adFliesColKey);
            for (java.lang.String adFliesItem : adFliesList) {
                if (adFliesItem == null) {
                    adFliesOsList.addNull();
                } else {
                    adFliesOsList.addString(adFliesItem);
                }
            }
        }
        RealmList<Integer> channelIdsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$channelIds();
        if (channelIdsList != null) {
            OsList channelIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.channelIdsColKey);
            for (java.lang.Integer channelIdsItem : channelIdsList) {
                if (channelIdsItem == null) {
                    channelIdsOsList.addNull();
                } else {
                    // Integer elements are unboxed to long for addLong.
                    channelIdsOsList.addLong(channelIdsItem);
                }
            }
        }
        String realmGet$autoClassification = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$autoClassification();
        if (realmGet$autoClassification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoClassificationColKey, objKey, realmGet$autoClassification, false);
        }
        String realmGet$assetTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$assetTitle();
        if (realmGet$assetTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetTitleColKey, objKey, realmGet$assetTitle, false);
        }
        // The returned key is the same one stored in the cache for this object.
        return objKey;
    }

    /**
     * Bulk form of insert over an iterator of objects. The per-object writes are the same as in
     * the single-object form, but the table, pointer and column info are looked up once for the
     * whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the realm's schema, not from any proxy's cached columnInfo.
        DirectMetadataColumnInfo columnInfo = (DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata object = null;
        // Each element is cast to DirectMetadata; an element of another model type throws
        // ClassCastException.
        while (objects.hasNext()) {
            object = (tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata) objects.next();
            // Objects already in the cache, either inserted earlier in this batch or reached as a
            // nested object, are skipped, so duplicates in the iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm are recorded with their existing key and not
            // written again.
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Every other object gets a new row; there is no lookup for an existing one.
            long objKey = OsObject.createRow(table);
            // The key is cached before the field writes so nested objects can link back to this
            // row.
            cache.put(object, objKey);
            String realmGet$tSSTARTUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSSTARTUTC();
            if (realmGet$tSSTARTUTC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tSSTARTUTCColKey, objKey, realmGet$tSSTARTUTC, false);
            }
            String realmGet$description = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            String realmGet$aSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aSERIECLL();
            if (realmGet$aSERIECLL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aSERIECLLColKey, objKey, realmGet$aSERIECLL, false);
            }
            String realmGet$ageLimit = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$ageLimit();
            if (realmGet$ageLimit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ageLimitColKey, objKey, realmGet$ageLimit, false);
            }
            String realmGet$tSENDUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSENDUTC();
            if (realmGet$tSENDUTC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tSENDUTCColKey, objKey, realmGet$tSENDUTC, false);
            }
            String realmGet$prodYear = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$prodYear();
            if (realmGet$prodYear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prodYearColKey, objKey, realmGet$prodYear, false);
            }
            String realmGet$aDTCMPRICE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDTCMPRICE();
            if (realmGet$aDTCMPRICE != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aDTCMPRICEColKey, objKey, realmGet$aDTCMPRICE, false);
            }
            RealmList<String> actorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$actors();
            if (actorsList != null) {
                OsList actorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.actorsColKey);
                for (java.lang.String actorsItem : actorsList) {
                    if (actorsItem == null) {
                        actorsOsList.addNull();
                    } else {
                        actorsOsList.addString(actorsItem);
                    }
                }
            }
            RealmList<String> directorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$directors();
            if (directorsList != null) {
                OsList directorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.directorsColKey);
                for (java.lang.String directorsItem : directorsList) {
                    if (directorsItem == null) {
                        directorsOsList.addNull();
                    } else {
                        directorsOsList.addString(directorsItem);
                    }
                }
            }
            String realmGet$tSRELEDATE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSRELEDATE();
            if (realmGet$tSRELEDATE != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tSRELEDATEColKey, objKey, realmGet$tSRELEDATE, false);
            }
            RealmList<LanguageItem> languagesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$languages();
            if (languagesList != null) {
                OsList languagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
                for (LanguageItem languagesItem : languagesList) {
                    Long cacheItemIndexlanguages = cache.get(languagesItem);
                    if (cacheItemIndexlanguages == null) {
                        cacheItemIndexlanguages = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insert(realm, languagesItem, cache);
                    }
                    languagesOsList.addRow(cacheItemIndexlanguages);
                }
            }
            RealmList<String> aDLIPRODUCList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDLIPRODUC();
            if (aDLIPRODUCList != null) {
                OsList aDLIPRODUCOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIPRODUCColKey);
                for (java.lang.String aDLIPRODUCItem : aDLIPRODUCList) {
                    if (aDLIPRODUCItem == null) {
                        aDLIPRODUCOsList.addNull();
                    } else {
                        aDLIPRODUCOsList.addString(aDLIPRODUCItem);
                    }
                }
            }
            RealmList<String> genresList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$genres();
            if (genresList != null) {
                OsList genresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genresColKey);
                for (java.lang.String genresItem : genresList) {
                    if (genresItem == null) {
                        genresOsList.addNull();
                    } else {
                        genresOsList.addString(genresItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$duration(), false);
            String realmGet$transTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$transTitle();
            if (realmGet$transTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transTitleColKey, objKey, realmGet$transTitle, false);
            }
            String realmGet$adSurtitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adSurtitle();
            if (realmGet$adSurtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adSurtitleColKey, objKey, realmGet$adSurtitle, false);
            }
            String realmGet$adAsstitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adAsstitle();
            if (realmGet$adAsstitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adAsstitleColKey, objKey, realmGet$adAsstitle, false);
            }
            RealmList<AssetTrailer> trailersList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$trailers();
            if (trailersList != null) {
                OsList trailersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trailersColKey);
                for (AssetTrailer trailersItem : trailersList) {
                    Long cacheItemIndextrailers = cache.get(trailersItem);
                    if (cacheItemIndextrailers == null) {
                        cacheItemIndextrailers = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insert(realm, trailersItem, cache);
                    }
                    trailersOsList.addRow(cacheItemIndextrailers);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonNumberColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$seasonNumber(), false);
            String realmGet$episodeNumber = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$episodeNumber();
            if (realmGet$episodeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeNumberColKey, objKey, realmGet$episodeNumber, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerieColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$isSerie(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.catchUpIDColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$catchUpID(), false);
            String realmGet$imageID = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$imageID();
            if (realmGet$imageID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageIDColKey, objKey, realmGet$imageID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.nextEpisodeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$nextEpisode(), false);
            String realmGet$vodType = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$vodType();
            if (realmGet$vodType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vodTypeColKey, objKey, realmGet$vodType, false);
            }
            RealmList<String> adFliesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adFlies();
            if (adFliesList != null) {
                OsList adFliesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adFliesColKey);
                for (java.lang.String adFliesItem : adFliesList) {
                    if (adFliesItem == null) {
                        adFliesOsList.addNull();
                    } else {
                        adFliesOsList.addString(adFliesItem);
                    }
                }
            }
            RealmList<Integer> channelIdsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$channelIds();
            if (channelIdsList != null) {
                OsList channelIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.channelIdsColKey);
                for (java.lang.Integer channelIdsItem : channelIdsList) {
                    if (channelIdsItem == null) {
                        channelIdsOsList.addNull();
                    } else {
                        channelIdsOsList.addLong(channelIdsItem);
                    }
                }
            }
            String realmGet$autoClassification = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$autoClassification();
            if (realmGet$autoClassification != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.autoClassificationColKey, objKey, realmGet$autoClassification, false);
            }
            String realmGet$assetTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$assetTitle();
            if (realmGet$assetTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetTitleColKey, objKey, realmGet$assetTitle, false);
            }
        }
    }

    /**
     * Like insert, but every nullable string is written explicitly, with null stored as a null
     * cell. Every list is also cleared, or overwritten slot by slot, before it is refilled, and
     * nested objects go through their proxies' insertOrUpdate. A new row is still created each
     * time.
     */
    public static long insertOrUpdate(Realm realm, tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata object, Map<RealmModel, Long> cache) {
        // Same early return as insert for objects already managed by this realm file.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        long tableNativePtr = table.getNativePtr();
        DirectMetadataColumnInfo columnInfo = (DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        // A fresh row is created here too; no existing row is looked up.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$tSSTARTUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSSTARTUTC();
        if (realmGet$tSSTARTUTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tSSTARTUTCColKey, objKey, realmGet$tSSTARTUTC, false);
        } else {
            // Unlike insert, a null string is written as an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.tSSTARTUTCColKey, objKey, false);
        }
        String realmGet$description = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        String realmGet$aSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aSERIECLL();
        if (realmGet$aSERIECLL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aSERIECLLColKey, objKey, realmGet$aSERIECLL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aSERIECLLColKey, objKey, false);
        }
        String realmGet$ageLimit = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$ageLimit();
        if (realmGet$ageLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageLimitColKey, objKey, realmGet$ageLimit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageLimitColKey, objKey, false);
        }
        String realmGet$tSENDUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSENDUTC();
        if (realmGet$tSENDUTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tSENDUTCColKey, objKey, realmGet$tSENDUTC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tSENDUTCColKey, objKey, false);
        }
        String realmGet$prodYear = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$prodYear();
        if (realmGet$prodYear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodYearColKey, objKey, realmGet$prodYear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prodYearColKey, objKey, false);
        }
        String realmGet$aDTCMPRICE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDTCMPRICE();
        if (realmGet$aDTCMPRICE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDTCMPRICEColKey, objKey, realmGet$aDTCMPRICE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDTCMPRICEColKey, objKey, false);
        }
        // A list is cleared before being filled, so a null source list leaves an empty stored
        // list.
        OsList actorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.actorsColKey);
        actorsOsList.removeAll();
        RealmList<String> actorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$actors();
        if (actorsList != null) {
            for (java.lang.String actorsItem : actorsList) {
                if (actorsItem == null) {
                    actorsOsList.addNull();
                } else {
                    actorsOsList.addString(actorsItem);
                }
            }
        }
        OsList directorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.directorsColKey);
        directorsOsList.removeAll();
        RealmList<String> directorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$directors();
        if (directorsList != null) {
            for (java.lang.String directorsItem : directorsList) {
                if (directorsItem == null) {
                    directorsOsList.addNull();
                } else {
                    directorsOsList.addString(directorsItem);
                }
            }
        }
        String realmGet$tSRELEDATE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSRELEDATE();
        if (realmGet$tSRELEDATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tSRELEDATEColKey, objKey, realmGet$tSRELEDATE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tSRELEDATEColKey, objKey, false);
        }
        // The link list is opened before the source list is read so that their lengths can be
        // compared.
        OsList languagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
        RealmList<LanguageItem> languagesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$languages();
        // Example: a 2-item source over a 2-entry stored list takes this branch and overwrites
        // slots 0 and 1. A 2-item source over a 0-entry list, the usual case on a fresh row, takes
        // the else branch.
        if (languagesList != null && languagesList.size() == languagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = languagesList.size();
            for (int i = 0; i < objects; i++) {
                LanguageItem languagesItem = languagesList.get(i);
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    // Nested objects are written with LanguageItem's insertOrUpdate, keeping this
                    // method's null and list semantics.
                    cacheItemIndexlanguages = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                }
                // setRow overwrites slot i in place, so the stored list length stays the same.
                languagesOsList.setRow(i, cacheItemIndexlanguages);
            }
        } else {
            // On unequal lengths or a null source, the stored links are dropped before rebuilding.
            languagesOsList.removeAll();
            if (languagesList != null) {
                for (LanguageItem languagesItem : languagesList) {
                    Long cacheItemIndexlanguages = cache.get(languagesItem);
                    if (cacheItemIndexlanguages == null) {
                        cacheItemIndexlanguages = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                    }
                    languagesOsList.addRow(cacheItemIndexlanguages);
                }
            }
        }
        OsList aDLIPRODUCOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIPRODUCColKey);
        aDLIPRODUCOsList.removeAll();
        RealmList<String> aDLIPRODUCList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDLIPRODUC();
        if (aDLIPRODUCList != null) {
            for (java.lang.String aDLIPRODUCItem : aDLIPRODUCList) {
                if (aDLIPRODUCItem == null) {
                    aDLIPRODUCOsList.addNull();
                } else {
                    aDLIPRODUCOsList.addString(aDLIPRODUCItem);
                }
            }
        }
        OsList genresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genresColKey);
        genresOsList.removeAll();
        RealmList<String> genresList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$genres();
        if (genresList != null) {
            for (java.lang.String genresItem : genresList) {
                if (genresItem == null) {
                    genresOsList.addNull();
                } else {
                    genresOsList.addString(genresItem);
                }
            }
        }
        // Required columns are written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$transTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$transTitle();
        if (realmGet$transTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transTitleColKey, objKey, realmGet$transTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transTitleColKey, objKey, false);
        }
        String realmGet$adSurtitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adSurtitle();
        if (realmGet$adSurtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adSurtitleColKey, objKey, realmGet$adSurtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adSurtitleColKey, objKey, false);
        }
        String realmGet$adAsstitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adAsstitle();
        if (realmGet$adAsstitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adAsstitleColKey, objKey, realmGet$adAsstitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adAsstitleColKey, objKey, false);
        }
        OsList trailersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trailersColKey);
        RealmList<AssetTrailer> trailersList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$trailers();
        if (trailersList != null && trailersList.size() == trailersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = trailersList.size();
            for (int i = 0; i < objects; i++) {
                AssetTrailer trailersItem = trailersList.get(i);
                Long cacheItemIndextrailers = cache.get(trailersItem);
                if (cacheItemIndextrailers == null) {
                    cacheItemIndextrailers = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, trailersItem, cache);
                }
                trailersOsList.setRow(i, cacheItemIndextrailers);
            }
        } else {
            trailersOsList.removeAll();
            if (trailersList != null) {
                for (AssetTrailer trailersItem : trailersList) {
                    Long cacheItemIndextrailers = cache.get(trailersItem);
                    if (cacheItemIndextrailers == null) {
                        cacheItemIndextrailers = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, trailersItem, cache);
                    }
                    trailersOsList.addRow(cacheItemIndextrailers);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonNumberColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$seasonNumber(), false);
        String realmGet$episodeNumber = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$episodeNumber();
        if (realmGet$episodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeNumberColKey, objKey, realmGet$episodeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.episodeNumberColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerieColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$isSerie(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.catchUpIDColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$catchUpID(), false);
        String realmGet$imageID = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$imageID();
        if (realmGet$imageID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIDColKey, objKey, realmGet$imageID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIDColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nextEpisodeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$nextEpisode(), false);
        String realmGet$vodType = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$vodType();
        if (realmGet$vodType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vodTypeColKey, objKey, realmGet$vodType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vodTypeColKey, objKey, false);
        }
        OsList adFliesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adFliesColKey);
        adFliesOsList.removeAll();
        RealmList<String> adFliesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adFlies();
        if (adFliesList != null) {
            for (java.lang.String adFliesItem : adFliesList) {
                if (adFliesItem == null) {
                    adFliesOsList.addNull();
                } else {
                    adFliesOsList.addString(adFliesItem);
                }
            }
        }
        OsList channelIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.channelIdsColKey);
        // Same clear-then-fill pattern for the integer list; null elements are stored through
        // addNull.
        channelIdsOsList.removeAll();
        RealmList<Integer> channelIdsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$channelIds();
        if (channelIdsList != null) {
            for (java.lang.Integer channelIdsItem : channelIdsList) {
                if (channelIdsItem == null) {
                    channelIdsOsList.addNull();
                } else {
                    channelIdsOsList.addLong(channelIdsItem);
                }
            }
        }
        String realmGet$autoClassification = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$autoClassification();
        if (realmGet$autoClassification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoClassificationColKey, objKey, realmGet$autoClassification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoClassificationColKey, objKey, false);
        }
        String realmGet$assetTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$assetTitle();
        if (realmGet$assetTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetTitleColKey, objKey, realmGet$assetTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetTitleColKey, objKey, false);
        }
        // Returns the key of the row just created.
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already cached, records the keys of objects
     * already managed by this realm, and writes every other object to a new row with explicit
     * nulls and refilled lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        long tableNativePtr = table.getNativePtr();
        DirectMetadataColumnInfo columnInfo = (DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata object = null;
        while (objects.hasNext()) {
            object = (tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata) objects.next();
            // A duplicate in the iterator, or an object already written as a nested one, is
            // skipped after its first write.
            if(cache.containsKey(object)) {
                continue;
            }
            // A same-realm managed object maps to its current key without any write.
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // The key is cached immediately so that link lists written later in the batch can
            // reuse it.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$tSSTARTUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSSTARTUTC();
            if (realmGet$tSSTARTUTC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tSSTARTUTCColKey, objKey, realmGet$tSSTARTUTC, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tSSTARTUTCColKey, objKey, false);
            }
            String realmGet$description = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            String realmGet$aSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aSERIECLL();
            if (realmGet$aSERIECLL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aSERIECLLColKey, objKey, realmGet$aSERIECLL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aSERIECLLColKey, objKey, false);
            }
            String realmGet$ageLimit = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$ageLimit();
            if (realmGet$ageLimit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ageLimitColKey, objKey, realmGet$ageLimit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ageLimitColKey, objKey, false);
            }
            String realmGet$tSENDUTC = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSENDUTC();
            if (realmGet$tSENDUTC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tSENDUTCColKey, objKey, realmGet$tSENDUTC, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tSENDUTCColKey, objKey, false);
            }
            String realmGet$prodYear = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$prodYear();
            if (realmGet$prodYear != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prodYearColKey, objKey, realmGet$prodYear, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.prodYearColKey, objKey, false);
            }
            String realmGet$aDTCMPRICE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDTCMPRICE();
            if (realmGet$aDTCMPRICE != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aDTCMPRICEColKey, objKey, realmGet$aDTCMPRICE, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aDTCMPRICEColKey, objKey, false);
            }
            OsList actorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.actorsColKey);
            actorsOsList.removeAll();
            RealmList<String> actorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$actors();
            if (actorsList != null) {
                for (java.lang.String actorsItem : actorsList) {
                    if (actorsItem == null) {
                        actorsOsList.addNull();
                    } else {
                        actorsOsList.addString(actorsItem);
                    }
                }
            }
            OsList directorsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.directorsColKey);
            directorsOsList.removeAll();
            RealmList<String> directorsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$directors();
            if (directorsList != null) {
                for (java.lang.String directorsItem : directorsList) {
                    if (directorsItem == null) {
                        directorsOsList.addNull();
                    } else {
                        directorsOsList.addString(directorsItem);
                    }
                }
            }
            String realmGet$tSRELEDATE = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$tSRELEDATE();
            if (realmGet$tSRELEDATE != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tSRELEDATEColKey, objKey, realmGet$tSRELEDATE, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tSRELEDATEColKey, objKey, false);
            }
            // The stored link list is opened first so its size can be compared with the source
            // list.
            OsList languagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
            RealmList<LanguageItem> languagesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$languages();
            // The same equal-length shortcut as the single-object form, here with objectCount as
            // the loop bound.
            if (languagesList != null && languagesList.size() == languagesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = languagesList.size();
                for (int i = 0; i < objectCount; i++) {
                    LanguageItem languagesItem = languagesList.get(i);
                    Long cacheItemIndexlanguages = cache.get(languagesItem);
                    if (cacheItemIndexlanguages == null) {
                        cacheItemIndexlanguages = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                    }
                    languagesOsList.setRow(i, cacheItemIndexlanguages);
                }
            } else {
                // Lengths differ or the source is null: clear the links, then append from the
                // source if there is one.
                languagesOsList.removeAll();
                if (languagesList != null) {
                    for (LanguageItem languagesItem : languagesList) {
                        Long cacheItemIndexlanguages = cache.get(languagesItem);
                        if (cacheItemIndexlanguages == null) {
                            cacheItemIndexlanguages = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                        }
                        languagesOsList.addRow(cacheItemIndexlanguages);
                    }
                }
            }
            OsList aDLIPRODUCOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIPRODUCColKey);
            aDLIPRODUCOsList.removeAll();
            RealmList<String> aDLIPRODUCList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$aDLIPRODUC();
            if (aDLIPRODUCList != null) {
                for (java.lang.String aDLIPRODUCItem : aDLIPRODUCList) {
                    if (aDLIPRODUCItem == null) {
                        aDLIPRODUCOsList.addNull();
                    } else {
                        aDLIPRODUCOsList.addString(aDLIPRODUCItem);
                    }
                }
            }
            OsList genresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genresColKey);
            genresOsList.removeAll();
            RealmList<String> genresList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$genres();
            if (genresList != null) {
                for (java.lang.String genresItem : genresList) {
                    if (genresItem == null) {
                        genresOsList.addNull();
                    } else {
                        genresOsList.addString(genresItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$duration(), false);
            String realmGet$transTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$transTitle();
            if (realmGet$transTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transTitleColKey, objKey, realmGet$transTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.transTitleColKey, objKey, false);
            }
            String realmGet$adSurtitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adSurtitle();
            if (realmGet$adSurtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adSurtitleColKey, objKey, realmGet$adSurtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.adSurtitleColKey, objKey, false);
            }
            String realmGet$adAsstitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adAsstitle();
            if (realmGet$adAsstitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adAsstitleColKey, objKey, realmGet$adAsstitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.adAsstitleColKey, objKey, false);
            }
            OsList trailersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trailersColKey);
            RealmList<AssetTrailer> trailersList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$trailers();
            if (trailersList != null && trailersList.size() == trailersOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = trailersList.size();
                for (int i = 0; i < objectCount; i++) {
                    AssetTrailer trailersItem = trailersList.get(i);
                    Long cacheItemIndextrailers = cache.get(trailersItem);
                    if (cacheItemIndextrailers == null) {
                        cacheItemIndextrailers = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, trailersItem, cache);
                    }
                    trailersOsList.setRow(i, cacheItemIndextrailers);
                }
            } else {
                trailersOsList.removeAll();
                if (trailersList != null) {
                    for (AssetTrailer trailersItem : trailersList) {
                        Long cacheItemIndextrailers = cache.get(trailersItem);
                        if (cacheItemIndextrailers == null) {
                            cacheItemIndextrailers = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, trailersItem, cache);
                        }
                        trailersOsList.addRow(cacheItemIndextrailers);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonNumberColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$seasonNumber(), false);
            String realmGet$episodeNumber = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$episodeNumber();
            if (realmGet$episodeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeNumberColKey, objKey, realmGet$episodeNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodeNumberColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSerieColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$isSerie(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.catchUpIDColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$catchUpID(), false);
            String realmGet$imageID = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$imageID();
            if (realmGet$imageID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageIDColKey, objKey, realmGet$imageID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageIDColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.nextEpisodeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$nextEpisode(), false);
            String realmGet$vodType = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$vodType();
            if (realmGet$vodType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vodTypeColKey, objKey, realmGet$vodType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vodTypeColKey, objKey, false);
            }
            OsList adFliesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adFliesColKey);
            adFliesOsList.removeAll();
            RealmList<String> adFliesList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$adFlies();
            if (adFliesList != null) {
                for (java.lang.String adFliesItem : adFliesList) {
                    if (adFliesItem == null) {
                        adFliesOsList.addNull();
                    } else {
                        adFliesOsList.addString(adFliesItem);
                    }
                }
            }
            OsList channelIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.channelIdsColKey);
            channelIdsOsList.removeAll();
            RealmList<Integer> channelIdsList = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$channelIds();
            if (channelIdsList != null) {
                for (java.lang.Integer channelIdsItem : channelIdsList) {
                    if (channelIdsItem == null) {
                        channelIdsOsList.addNull();
                    } else {
                        channelIdsOsList.addLong(channelIdsItem);
                    }
                }
            }
            String realmGet$autoClassification = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$autoClassification();
            if (realmGet$autoClassification != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.autoClassificationColKey, objKey, realmGet$autoClassification, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.autoClassificationColKey, objKey, false);
            }
            String realmGet$assetTitle = ((tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) object).realmGet$assetTitle();
            if (realmGet$assetTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetTitleColKey, objKey, realmGet$assetTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assetTitleColKey, objKey, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy by preparing the thread's object context around the
     * constructor call.
     */
    public static tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false disables default values and the empty list excludes nothing, so the proxy only
        // reads and never overwrites the row's stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class), false, Collections.<String>emptyList());
        // The constructor reads the context set on the line above through
        // realm$injectObjectContext.
        tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy();
        // The context is cleared straight away, so a later construction on this thread cannot pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DirectMetadata for the given object: the object itself when it already
     * belongs to this realm file, a cached copy when one exists, and a new copy otherwise.
     */
    public static tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata copyOrUpdate(Realm realm, DirectMetadataColumnInfo columnInfo, tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm on another thread is rejected with
            // IllegalArgumentException rather than copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already in this realm file is returned as it is, with no copy and no cache
            // entry.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds copies made earlier in the same operation, so an object reached twice
        // yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata) cachedRealmObject;
        }

        // update and flags are passed to copy unchanged.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an object into a new row. Scalars and value lists go in through an OsObjectBuilder in
     * one step. The row is then wrapped and cached, and the two link lists are filled last.
     */
    public static tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata copy(Realm realm, DirectMetadataColumnInfo columnInfo, tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier copy, which avoids duplicate rows when one object is
        // reachable from several parents.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata) cachedRealmObject;
        }

        // The source is read through the shared interface, so this works for an unmanaged object
        // and for a frozen or foreign proxy alike.
        tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface realmObjectSource = (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) newObject;

        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata.class);
        // The builder gathers column values first and creates the row only in createNewObject;
        // flags are handed to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Nullable strings are passed as they are, null included.
        builder.addString(columnInfo.tSSTARTUTCColKey, realmObjectSource.realmGet$tSSTARTUTC());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.aSERIECLLColKey, realmObjectSource.realmGet$aSERIECLL());
        builder.addString(columnInfo.ageLimitColKey, realmObjectSource.realmGet$ageLimit());
        builder.addString(columnInfo.tSENDUTCColKey, realmObjectSource.realmGet$tSENDUTC());
        builder.addString(columnInfo.prodYearColKey, realmObjectSource.realmGet$prodYear());
        builder.addString(columnInfo.aDTCMPRICEColKey, realmObjectSource.realmGet$aDTCMPRICE());
        // Value lists are added whole; the builder receives each RealmList returned by the source
        // getter.
        builder.addStringList(columnInfo.actorsColKey, realmObjectSource.realmGet$actors());
        builder.addStringList(columnInfo.directorsColKey, realmObjectSource.realmGet$directors());
        builder.addString(columnInfo.tSRELEDATEColKey, realmObjectSource.realmGet$tSRELEDATE());
        builder.addStringList(columnInfo.aDLIPRODUCColKey, realmObjectSource.realmGet$aDLIPRODUC());
        builder.addStringList(columnInfo.genresColKey, realmObjectSource.realmGet$genres());
        // Required ints are passed as primitives, so they are never null.
        builder.addInteger(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.transTitleColKey, realmObjectSource.realmGet$transTitle());
        builder.addString(columnInfo.adSurtitleColKey, realmObjectSource.realmGet$adSurtitle());
        builder.addString(columnInfo.adAsstitleColKey, realmObjectSource.realmGet$adAsstitle());
        builder.addInteger(columnInfo.seasonNumberColKey, realmObjectSource.realmGet$seasonNumber());
        builder.addString(columnInfo.episodeNumberColKey, realmObjectSource.realmGet$episodeNumber());
        builder.addBoolean(columnInfo.isSerieColKey, realmObjectSource.realmGet$isSerie());
        builder.addInteger(columnInfo.catchUpIDColKey, realmObjectSource.realmGet$catchUpID());
        builder.addString(columnInfo.imageIDColKey, realmObjectSource.realmGet$imageID());
        builder.addInteger(columnInfo.nextEpisodeColKey, realmObjectSource.realmGet$nextEpisode());
        builder.addString(columnInfo.vodTypeColKey, realmObjectSource.realmGet$vodType());
        builder.addStringList(columnInfo.adFliesColKey, realmObjectSource.realmGet$adFlies());
        // channelIds goes through addIntegerList because it is an INTEGER_LIST column.
        builder.addIntegerList(columnInfo.channelIdsColKey, realmObjectSource.realmGet$channelIds());
        builder.addString(columnInfo.autoClassificationColKey, realmObjectSource.realmGet$autoClassification());
        builder.addString(columnInfo.assetTitleColKey, realmObjectSource.realmGet$assetTitle());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy with defaults disabled, so construction leaves the
        // builder's values untouched.
        tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching here, before the link lists, lets a nested LanguageItem or AssetTrailer that
        // refers back to this object resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<LanguageItem> languagesList = realmObjectSource.realmGet$languages();
        // A null source list leaves the copy's link list as it was created.
        if (languagesList != null) {
            RealmList<LanguageItem> languages = realmObjectCopy.realmGet$languages();
            // The copy's list is cleared before appending, so it holds exactly the source items in
            // order.
            languages.clear();
            for (int i = 0; i < languagesList.size(); i++) {
                LanguageItem languagesItem = languagesList.get(i);
                // A cached entry means this item was already copied in this operation, so its copy
                // is linked instead of copying it again.
                LanguageItem cachelanguages = (LanguageItem) cache.get(languagesItem);
                if (cachelanguages != null) {
                    languages.add(cachelanguages);
                } else {
                    // Other items are copied through LanguageItem's copyOrUpdate with the same
                    // cache, update and flags.
                    languages.add(tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.LanguageItemColumnInfo) realm.getSchema().getColumnInfo(LanguageItem.class), languagesItem, update, cache, flags));
                }
            }
        }

        // trailers goes through the same steps as languages, with AssetTrailer's column info and
        // copyOrUpdate.
        RealmList<AssetTrailer> trailersList = realmObjectSource.realmGet$trailers();
        if (trailersList != null) {
            RealmList<AssetTrailer> trailers = realmObjectCopy.realmGet$trailers();
            trailers.clear();
            for (int i = 0; i < trailersList.size(); i++) {
                AssetTrailer trailersItem = trailersList.get(i);
                AssetTrailer cachetrailers = (AssetTrailer) cache.get(trailersItem);
                if (cachetrailers != null) {
                    trailers.add(cachetrailers);
                } else {
                    // Nested trailers are copied with the same cache, so shared trailers become
                    // one row.
                    trailers.add(tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.AssetTrailerColumnInfo) realm.getSchema().getColumnInfo(AssetTrailer.class), trailersItem, update, cache, flags));
                }
            }
        }

        // The copy is managed and already cached under the source object.
        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache
     * maps each source object to its copy and the shallowest depth at which it was met, so shared
     * objects are copied once and cycles end.
     */
    public static tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata createDetachedCopy(tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null. A caller with maxDepth 0
        // therefore gets this object with both link lists set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache lookup finds whether this source was copied earlier in the same call.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata unmanagedObject;
        // The first time a source is met, a new unmanaged object is cached with the current depth
        // before its fields are filled, so a cycle back to it returns this copy.
        if (cachedObject == null) {
            unmanagedObject = new tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth, the earlier copy already reaches as
                // deep as this one would, so it is returned unchanged.
                return (tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata) cachedObject.object;
            }
            // Met again at a shallower depth: the same copy object is refilled, so links cut off
            // at the deeper visit can now be followed further.
            unmanagedObject = (tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata) cachedObject.object;
            // Example: first met at depth 2 with maxDepth 2, so its links were null; met again at
            // depth 1, minDepth becomes 1 and the refill follows its links to depth 2.
            cachedObject.minDepth = currentDepth;
        }
        tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface realmSource = (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar fields are copied by value through the unmanaged setters.
        unmanagedCopy.realmSet$tSSTARTUTC(realmSource.realmGet$tSSTARTUTC());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$aSERIECLL(realmSource.realmGet$aSERIECLL());
        unmanagedCopy.realmSet$ageLimit(realmSource.realmGet$ageLimit());
        unmanagedCopy.realmSet$tSENDUTC(realmSource.realmGet$tSENDUTC());
        unmanagedCopy.realmSet$prodYear(realmSource.realmGet$prodYear());
        unmanagedCopy.realmSet$aDTCMPRICE(realmSource.realmGet$aDTCMPRICE());
        // Each value list gets a new unmanaged list before addAll, so the copy does not share a
        // list with the managed source.
        unmanagedCopy.realmSet$actors(new RealmList<String>());
        // addAll copies the current stored strings, nulls included, into the detached list.
        unmanagedCopy.realmGet$actors().addAll(realmSource.realmGet$actors());
        unmanagedCopy.realmSet$directors(new RealmList<String>());
        unmanagedCopy.realmGet$directors().addAll(realmSource.realmGet$directors());
        unmanagedCopy.realmSet$tSRELEDATE(realmSource.realmGet$tSRELEDATE());

        // Deep copy of languages
        if (currentDepth == maxDepth) {
            // At maxDepth the links are not followed, so the copy's list is null rather than
            // empty.
            unmanagedCopy.realmSet$languages(null);
        } else {
            // The managed source list is read once and iterated by index.
            RealmList<LanguageItem> managedlanguagesList = realmSource.realmGet$languages();
            RealmList<LanguageItem> unmanagedlanguagesList = new RealmList<LanguageItem>();
            unmanagedCopy.realmSet$languages(unmanagedlanguagesList);
            // Children are copied one level deeper; with currentDepth 0 and maxDepth 1 each
            // LanguageItem copy is made at depth 1, and its own links stop there.
            int nextDepth = currentDepth + 1;
            int size = managedlanguagesList.size();
            for (int i = 0; i < size; i++) {
                // Each item copy shares the cache, so a LanguageItem linked from several places
                // becomes one detached object.
                LanguageItem item = tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.createDetachedCopy(managedlanguagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlanguagesList.add(item);
            }
        }

        // aDLIPRODUC and genres get fresh lists filled from the source, like actors.
        unmanagedCopy.realmSet$aDLIPRODUC(new RealmList<String>());
        unmanagedCopy.realmGet$aDLIPRODUC().addAll(realmSource.realmGet$aDLIPRODUC());
        unmanagedCopy.realmSet$genres(new RealmList<String>());
        unmanagedCopy.realmGet$genres().addAll(realmSource.realmGet$genres());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$transTitle(realmSource.realmGet$transTitle());
        unmanagedCopy.realmSet$adSurtitle(realmSource.realmGet$adSurtitle());
        unmanagedCopy.realmSet$adAsstitle(realmSource.realmGet$adAsstitle());

        // Deep copy of trailers
        if (currentDepth == maxDepth) {
            // At maxDepth the trailers list is set to null as well.
            unmanagedCopy.realmSet$trailers(null);
        } else {
            RealmList<AssetTrailer> managedtrailersList = realmSource.realmGet$trailers();
            RealmList<AssetTrailer> unmanagedtrailersList = new RealmList<AssetTrailer>();
            unmanagedCopy.realmSet$trailers(unmanagedtrailersList);
            int nextDepth = currentDepth + 1;
            int size = managedtrailersList.size();
            for (int i = 0; i < size; i++) {
                AssetTrailer item = tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.createDetachedCopy(managedtrailersList.get(i), nextDepth, maxDepth, cache);
                unmanagedtrailersList.add(item);
            }
        }

        // The required columns are copied as primitives.
        unmanagedCopy.realmSet$seasonNumber(realmSource.realmGet$seasonNumber());
        unmanagedCopy.realmSet$episodeNumber(realmSource.realmGet$episodeNumber());
        unmanagedCopy.realmSet$isSerie(realmSource.realmGet$isSerie());
        unmanagedCopy.realmSet$catchUpID(realmSource.realmGet$catchUpID());
        unmanagedCopy.realmSet$imageID(realmSource.realmGet$imageID());
        unmanagedCopy.realmSet$nextEpisode(realmSource.realmGet$nextEpisode());
        unmanagedCopy.realmSet$vodType(realmSource.realmGet$vodType());
        // adFlies gets its own detached list, filled from the source.
        unmanagedCopy.realmSet$adFlies(new RealmList<String>());
        unmanagedCopy.realmGet$adFlies().addAll(realmSource.realmGet$adFlies());
        // channelIds is copied into a fresh list of Integer, nulls included.
        unmanagedCopy.realmSet$channelIds(new RealmList<Integer>());
        unmanagedCopy.realmGet$channelIds().addAll(realmSource.realmGet$channelIds());
        unmanagedCopy.realmSet$autoClassification(realmSource.realmGet$autoClassification());
        unmanagedCopy.realmSet$assetTitle(realmSource.realmGet$assetTitle());

        // Returns the cached copy object, refilled if this was a shallower visit.
        return unmanagedObject;
    }

    /**
     * Exposes the proxy's state to static helpers, which use it to reach the realm and row of
     * managed objects.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, which are the identity fields equals also
     * checks. Two proxies for the same row therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts from 17 and folds in each part multiplied by 31. For hashes a and b and key 5 the
        // result is 31 * (31 * (527 + a) + b) + 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 4294967299 (2^32 + 3), key >>> 32 is 1, the
        // XOR gives 2^32 + 2, and the int cast leaves 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * realm file, with the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        // A proxy always equals itself, before any realm is consulted.
        if (this == o) return true;
        // getClass is compared exactly, so an unmanaged DirectMetadata is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy aDirectMetadata = (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDirectMetadata.proxyState.getRealm$realm().getPath();
        // The paths are compared null-safely, so two null paths match and a single null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (proxyState.getRealm$realm().isFrozen() != aDirectMetadata.proxyState.getRealm$realm().isFrozen()) return false;
        // The realms must be at the same version, so the same row read at two different versions
        // compares unequal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDirectMetadata.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDirectMetadata.proxyState.getRow$realm().getTable().getName();
        // The table names are compared null-safely, as the paths were.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; by this point the realm, frozen state, version and table
        // have all matched.
        if (proxyState.getRow$realm().getObjectKey() != aDirectMetadata.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
