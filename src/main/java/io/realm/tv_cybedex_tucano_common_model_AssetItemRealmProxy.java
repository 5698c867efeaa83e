/*
 * Maps the AssetItem model onto one row of a Realm table: each realmGet$/realmSet$ accessor reads
 * or writes a column of the row held in proxyState, using column keys resolved once into
 * AssetItemColumnInfo. A managed instance is built only through the thread's object context, which
 * newProxyInstance and the update paths set just before calling the constructor and clear
 * afterwards. Static paths bring data in: JSON objects and streams, copy/copyOrUpdate/update
 * through OsObjectBuilder, and insert/insertOrUpdate writing straight to the native table.
 * createDetachedCopy takes data out into plain AssetItem objects. assetId is the primary key, and
 * the single DirectMetadata link goes through that type's proxy with the shared cache unless the
 * cache already maps it.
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

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

/**
 * Instances are bound to a single row. The static methods cast any AssetItem argument, managed or
 * not, to the accessor interface, so a source object is read and a plain copy is written through
 * the same realmGet$/realmSet$ calls.
 */
public class tv_cybedex_tucano_common_model_AssetItemRealmProxy extends AssetItem
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface {

    /**
     * Holds one column key per persisted property, 19 in all. Accessors read these keys on each
     * get and set, so they must match the table in the opened schema.
     */
    public static final class AssetItemColumnInfo extends ColumnInfo {
        long assetIdColKey;
        long downloadableColKey;
        long seekTimeColKey;
        long catalogColKey;
        long validityEndDateColKey;
        long packageIdsColKey;
        long trailerColKey;
        long pathColKey;
        long moralityLevelColKey;
        long negpathColKey;
        long idLanguageColKey;
        long synopsisColKey;
        long assetTypeColKey;
        long categoryColKey;
        long directMetadataColKey;
        long orderColKey;
        long typeDescriptionColKey;
        long isParentAssetSerieColKey;
        long downloadStateColKey;

        public AssetItemColumnInfo(OsSchemaInfo schemaInfo) {
            // super(19) sizes the base for the 19 columns registered below. This count, the
            // addColumnDetails calls, copy(src, dst) and the count given to the builder in
            // createExpectedObjectSchemaInfo must all change together.
            super(19);
            // Looks up the class by its internal name "AssetItem", the same string returned by
            // getSimpleClassName and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetItem");
            // Each call pairs a Java field name with its stored column name, identical here, and
            // returns the key the accessors use; a name missing from the schema gives no usable
            // key.
            this.assetIdColKey = addColumnDetails("assetId", "assetId", objectSchemaInfo);
            this.downloadableColKey = addColumnDetails("downloadable", "downloadable", objectSchemaInfo);
            this.seekTimeColKey = addColumnDetails("seekTime", "seekTime", objectSchemaInfo);
            this.catalogColKey = addColumnDetails("catalog", "catalog", objectSchemaInfo);
            this.validityEndDateColKey = addColumnDetails("validityEndDate", "validityEndDate", objectSchemaInfo);
            this.packageIdsColKey = addColumnDetails("packageIds", "packageIds", objectSchemaInfo);
            this.trailerColKey = addColumnDetails("trailer", "trailer", objectSchemaInfo);
            this.pathColKey = addColumnDetails("path", "path", objectSchemaInfo);
            this.moralityLevelColKey = addColumnDetails("moralityLevel", "moralityLevel", objectSchemaInfo);
            this.negpathColKey = addColumnDetails("negpath", "negpath", objectSchemaInfo);
            this.idLanguageColKey = addColumnDetails("idLanguage", "idLanguage", objectSchemaInfo);
            this.synopsisColKey = addColumnDetails("synopsis", "synopsis", objectSchemaInfo);
            this.assetTypeColKey = addColumnDetails("assetType", "assetType", objectSchemaInfo);
            this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
            this.directMetadataColKey = addColumnDetails("directMetadata", "directMetadata", objectSchemaInfo);
            this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
            this.typeDescriptionColKey = addColumnDetails("typeDescription", "typeDescription", objectSchemaInfo);
            this.isParentAssetSerieColKey = addColumnDetails("isParentAssetSerie", "isParentAssetSerie", objectSchemaInfo);
            this.downloadStateColKey = addColumnDetails("downloadState", "downloadState", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor handles the shared details,
         * then copy(src, this) fills the 19 key fields, which the base class does not know about.
         */
        public AssetItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Gives a copy whose mutability is set by the flag, so callers can hold an independent
            // snapshot of the keys.
            return new AssetItemColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume AssetItemColumnInfo on each side; any other ColumnInfo subtype
            // throws ClassCastException here.
            final AssetItemColumnInfo src = (AssetItemColumnInfo) rawSrc;
            final AssetItemColumnInfo dst = (AssetItemColumnInfo) rawDst;
            // Copies the keys one by one. A column added to the class must also be added here, or
            // the destination keeps the long default of 0 for it.
            dst.assetIdColKey = src.assetIdColKey;
            dst.downloadableColKey = src.downloadableColKey;
            dst.seekTimeColKey = src.seekTimeColKey;
            dst.catalogColKey = src.catalogColKey;
            dst.validityEndDateColKey = src.validityEndDateColKey;
            dst.packageIdsColKey = src.packageIdsColKey;
            dst.trailerColKey = src.trailerColKey;
            dst.pathColKey = src.pathColKey;
            dst.moralityLevelColKey = src.moralityLevelColKey;
            dst.negpathColKey = src.negpathColKey;
            dst.idLanguageColKey = src.idLanguageColKey;
            dst.synopsisColKey = src.synopsisColKey;
            dst.assetTypeColKey = src.assetTypeColKey;
            dst.categoryColKey = src.categoryColKey;
            dst.directMetadataColKey = src.directMetadataColKey;
            dst.orderColKey = src.orderColKey;
            dst.typeDescriptionColKey = src.typeDescriptionColKey;
            dst.isParentAssetSerieColKey = src.isParentAssetSerieColKey;
            dst.downloadStateColKey = src.downloadStateColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance
     * instead of rebuilding the schema on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the thread's object context in
     * realm$injectObjectContext.
     */
    private AssetItemColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, accept-default flag and excluded field names; it stays
     * null until realm$injectObjectContext runs.
     */
    private ProxyState<AssetItem> proxyState;
    /**
     * These five fields cache the RealmList views of the list columns. Each is built on the first
     * realmGet$ call and reused after that, while the list setters write through a new OsList and
     * leave the cache alone.
     */
    private RealmList<Integer> catalogRealmList;
    private RealmList<Integer> packageIdsRealmList;
    private RealmList<String> pathRealmList;
    private RealmList<String> negpathRealmList;
    private RealmList<Integer> categoryRealmList;

    public tv_cybedex_tucano_common_model_AssetItemRealmProxy() {
        // Needs proxyState to be set already by realm$injectObjectContext, which reads the
        // thread's object context; the static methods here set that context before constructing.
        // Marking construction finished switches the setters from the default-value branch to the
        // normal write branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot rebind this proxy to another row or
        // Realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before the constructor; it holds a row only
        // between their set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for AssetItem; that holds when callers
        // pass getColumnInfo(AssetItem.class), as the methods in this class do.
        this.columnInfo = (AssetItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AssetItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values decide whether setters write anything while the object is still under
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$assetId() {
        // Each getter first calls checkIfValid on the Realm, so reading a closed Realm or one
        // owned by another thread fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The key column is an integer column and is read back as a long with no narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.assetIdColKey);
    }

    public void realmSet$assetId(long value) {
        // While under construction the key is already in the row from creation, so the field
        // initializer's default is dropped instead of throwing.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field can be ignored during initialization.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction any attempt to change assetId throws after the validity check; a
        // different key needs a new object.
        throw new RealmException("Primary key field 'assetId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$downloadable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.downloadableColKey);
    }

    public void realmSet$downloadable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction a default is written only when the context allows it.
            // newProxyInstance and the update paths pass false, so field initializers never reach
            // the row there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the final argument true, marking the value as a
            // default rather than an ordinary change.
            row.getTable().setBoolean(columnInfo.downloadableColKey, row.getObjectKey(), value, true);
        } else {
            // Normal path after construction: check the Realm, then write straight to the row.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.downloadableColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$seekTime() {
        proxyState.getRealm$realm().checkIfValid();
        // seekTime is a nullable column: a stored null gives null, anything else is narrowed from
        // long to int. Values written by realmSet$seekTime come from an int, so a stored 90 reads
        // back as 90.
        if (proxyState.getRow$realm().isNull(columnInfo.seekTimeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.seekTimeColKey);
    }

    public void realmSet$seekTime(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null Integer becomes a null in the column instead of being unboxed, which would
            // throw NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.seekTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.seekTimeColKey, row.getObjectKey(), (long) value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Same null split as in the default branch, but through the row after the validity
            // check.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.seekTimeColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.seekTimeColKey, (long) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$catalog() {
        // The check comes before the cache, so even a cached list is not returned from a closed
        // Realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (catalogRealmList != null) {
            return catalogRealmList;
        } else {
            // Builds the view over the stored INTEGER_LIST once; reads and writes through it act
            // on the row directly.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.catalogColKey, RealmFieldType.INTEGER_LIST);
            catalogRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return catalogRealmList;
        }
    }

    public void realmSet$catalog(RealmList<Integer> value) {
        // Under construction the list is left alone when defaults are off, or when catalog is in
        // excludeFields; createOrUpdateUsingJsonObject adds it there when the JSON carries catalog
        // itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("catalog")) {
                return;
            }
        }
        // Unlike the scalar setters, the default and normal cases share this write path once the
        // checks above pass.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.catalogColKey, RealmFieldType.INTEGER_LIST);
        // Empties the stored list first, so the call replaces rather than appends, and a null
        // argument leaves an empty list instead of a null one.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null elements become null entries and others widen from Integer to long, keeping order:
        // [3, null, 7] is stored as 3, null, 7.
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(((Integer) linkedObject).longValue());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$validityEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored null returns null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.validityEndDateColKey);
    }

    public void realmSet$validityEndDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null string is stored as a column null, not as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.validityEndDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.validityEndDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.validityEndDateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.validityEndDateColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$packageIds() {
        // Same lazy view as catalog, over the packageIds column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (packageIdsRealmList != null) {
            return packageIdsRealmList;
        } else {
            // The view is created once per proxy and then reused from packageIdsRealmList.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.packageIdsColKey, RealmFieldType.INTEGER_LIST);
            packageIdsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return packageIdsRealmList;
        }
    }

    public void realmSet$packageIds(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped under construction when the caller has excluded packageIds, so a value from
            // JSON is not overwritten by a default.
            if (proxyState.getExcludeFields$realm().contains("packageIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.packageIdsColKey, RealmFieldType.INTEGER_LIST);
        // Clears before refilling, so [4, 8] stored and [9] given leaves [9].
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                // Each Integer widens to long before it is stored; nulls become null entries
                // above.
                osList.addLong(((Integer) linkedObject).longValue());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$trailer() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string or null; no conversion is applied.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trailerColKey);
    }

    public void realmSet$trailer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null trailer clears the column; otherwise the string is stored as given.
            if (value == null) {
                row.getTable().setNull(columnInfo.trailerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.trailerColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.trailerColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.trailerColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pathRealmList != null) {
            return pathRealmList;
        } else {
            // String lists use STRING_LIST, so the view is typed to String rather than Integer.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pathColKey, RealmFieldType.STRING_LIST);
            pathRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return pathRealmList;
        }
    }

    public void realmSet$path(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluding path keeps construction from writing a default that the JSON import would
            // replace right after.
            if (proxyState.getExcludeFields$realm().contains("path")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pathColKey, RealmFieldType.STRING_LIST);
        // Clears the stored list first; a null argument therefore leaves path empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                // Non-null elements are stored as strings in order; null elements stay as null
                // entries.
                osList.addString((String) linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$moralityLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // moralityLevel is a required int column, so there is no null check before the narrowing
        // cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.moralityLevelColKey);
    }

    public void realmSet$moralityLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written with the default flag set, since this branch runs only while the object is
            // under construction.
            row.getTable().setLong(columnInfo.moralityLevelColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // A primitive int cannot be null, so the normal path writes it straight away as a
            // long.
            proxyState.getRow$realm().setLong(columnInfo.moralityLevelColKey, (long) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$negpath() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (negpathRealmList != null) {
            return negpathRealmList;
        } else {
            // Builds and caches the view over negpath on first access.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.negpathColKey, RealmFieldType.STRING_LIST);
            negpathRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return negpathRealmList;
        }
    }

    public void realmSet$negpath(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during construction when the caller supplies negpath itself.
            if (proxyState.getExcludeFields$realm().contains("negpath")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.negpathColKey, RealmFieldType.STRING_LIST);
        // The stored list is emptied before the new elements are added, so the result matches the
        // argument exactly.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                // Elements are cast to String; a non-String element in the list would throw
                // ClassCastException here.
                osList.addString((String) linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$idLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        // The nullable string is returned as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idLanguageColKey);
    }

    public void realmSet$idLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null becomes a column null; any other string is written as given.
            if (value == null) {
                row.getTable().setNull(columnInfo.idLanguageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idLanguageColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idLanguageColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idLanguageColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$synopsis() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored synopsis or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.synopsisColKey);
    }

    public void realmSet$synopsis(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the column instead of storing a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.synopsisColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.synopsisColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.synopsisColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.synopsisColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$assetType() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored assetType or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetTypeColKey);
    }

    public void realmSet$assetType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the column; a non-null value is written as given.
            if (value == null) {
                row.getTable().setNull(columnInfo.assetTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.assetTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.assetTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.assetTypeColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryRealmList != null) {
            return categoryRealmList;
        } else {
            // Same lazy INTEGER_LIST view as catalog and packageIds, over the category column.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoryColKey, RealmFieldType.INTEGER_LIST);
            categoryRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return categoryRealmList;
        }
    }

    public void realmSet$category(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during construction when the caller fills category itself.
            if (proxyState.getExcludeFields$realm().contains("category")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoryColKey, RealmFieldType.INTEGER_LIST);
        // The old elements are removed before the new ones are added, so a null argument leaves
        // category empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                // Each element widens from Integer to long; order is kept.
                osList.addLong(((Integer) linkedObject).longValue());
            }
        }
    }

    @Override
    public DirectMetadata realmGet$directMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link gives null instead of looking up an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.directMetadataColKey)) {
            return null;
        }
        // Resolves the linked row into a DirectMetadata object, with defaults off and no excluded
        // fields. Nothing is cached here, so each call resolves the link again.
        return proxyState.getRealm$realm().get(DirectMetadata.class, proxyState.getRow$realm().getLink(columnInfo.directMetadataColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$directMetadata(DirectMetadata value) {
        // The cast to Realm is needed for copyToRealm below, so this setter only works on a proxy
        // whose Realm is a Realm instance.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the caller links directMetadata itself, as the JSON path does after
            // creating the nested object.
            if (proxyState.getExcludeFields$realm().contains("directMetadata")) {
                return;
            }
            // An unmanaged default value is copied into the Realm before it is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                // Gives a managed copy whose row key can be stored in the link column.
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link instead of leaving the previous target.
                row.nullifyLink(columnInfo.directMetadataColKey);
            } else {
                // Checks the value before its row key is read; at this point it is either managed
                // already or the copy made above.
                proxyState.checkValidObject(value);
                final RealmObjectProxy linkedObject = (RealmObjectProxy) value;
                // Stores the target's row key with the default flag set.
                row.getTable().setLink(columnInfo.directMetadataColKey, row.getObjectKey(), linkedObject.realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // A null argument clears the link on the row.
                proxyState.getRow$realm().nullifyLink(columnInfo.directMetadataColKey);
            } else {
                proxyState.checkValidObject(value);
                // Outside construction the value is not copied, so the caller must pass an object
                // already managed by this Realm; checkValidObject runs before the row key is read.
                proxyState.getRow$realm().setLink(columnInfo.directMetadataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        // order is a required int column read as a long and narrowed; values come from an int
        // setter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    public void realmSet$order(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written as a default only while under construction and only if defaults are allowed.
            row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal path: the int widens to long and is written to the row.
            proxyState.getRow$realm().setLong(columnInfo.orderColKey, (long) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$typeDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored typeDescription or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeDescriptionColKey);
    }

    public void realmSet$typeDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the column; otherwise the string is written.
            if (value == null) {
                row.getTable().setNull(columnInfo.typeDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeDescriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeDescriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeDescriptionColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isParentAssetSerie() {
        proxyState.getRealm$realm().checkIfValid();
        // A required boolean column, so no null check is needed.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isParentAssetSerieColKey);
    }

    public void realmSet$isParentAssetSerie(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written with the default flag set during construction.
            row.getTable().setBoolean(columnInfo.isParentAssetSerieColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal path writes the boolean after the validity check.
            proxyState.getRow$realm().setBoolean(columnInfo.isParentAssetSerieColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$downloadState() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored downloadState or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.downloadStateColKey);
    }

    public void realmSet$downloadState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the column; otherwise the string is written.
            if (value == null) {
                row.getTable().setNull(columnInfo.downloadStateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.downloadStateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.downloadStateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.downloadStateColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the AssetItem class as not embedded, with 19 persisted properties and 0
        // computed ones; the order below is the order the columns are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AssetItem", false, 19, 0);
        // property flags: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "assetId", RealmFieldType.INTEGER, true, false, true);
        // downloadable is a boolean, so it is required and cannot be null.
        builder.addPersistedProperty(NO_ALIAS, "downloadable", RealmFieldType.BOOLEAN, false, false, true);
        // seekTime is an Integer, so the required flag is false and nulls are allowed.
        builder.addPersistedProperty(NO_ALIAS, "seekTime", RealmFieldType.INTEGER, false, false, false);
        // A value list takes a single required flag for its elements; false lets the list hold
        // nulls, matching the addNull calls in the setters.
        builder.addPersistedValueListProperty(NO_ALIAS, "catalog", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty(NO_ALIAS, "validityEndDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "packageIds", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty(NO_ALIAS, "trailer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "path", RealmFieldType.STRING_LIST, false);
        // moralityLevel maps to a primitive int, so it is required.
        builder.addPersistedProperty(NO_ALIAS, "moralityLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedValueListProperty(NO_ALIAS, "negpath", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty(NO_ALIAS, "idLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "synopsis", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "assetType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "category", RealmFieldType.INTEGER_LIST, false);
        // A link names its target class; it may be null, matching realmSet$directMetadata(null).
        builder.addPersistedLinkProperty(NO_ALIAS, "directMetadata", RealmFieldType.OBJECT, "DirectMetadata");
        // order is a primitive int and so is required.
        builder.addPersistedProperty(NO_ALIAS, "order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "typeDescription", RealmFieldType.STRING, false, false, false);
        // isParentAssetSerie is a primitive boolean and so is required.
        builder.addPersistedProperty(NO_ALIAS, "isParentAssetSerie", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "downloadState", RealmFieldType.STRING, false, false, false);
        // The result is stored in expectedObjectSchemaInfo when the class loads.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared schema built when the class loaded.
        return expectedObjectSchemaInfo;
    }

    public static AssetItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves column keys against the schema of the opened Realm; the result feeds every
        // accessor and static writer here.
        return new AssetItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must match the class name used in the schema and in AssetItemColumnInfo.
        return "AssetItem";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal class name as getSimpleClassName, exposed as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "AssetItem";
    }

    /**
     * Creates a managed AssetItem from a JSON object, or with update true reuses the row whose
     * assetId matches. Fields present in the JSON are written; absent fields keep their stored or
     * default values. For {"assetId": 5, "seekTime": null} with no row 5, a new object with key 5
     * is created and seekTime set to null.
     */
    public static AssetItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Room for up to six names: the five list fields and the directMetadata link, which are
        // filled from the JSON below.
        final List<String> excludeFields = new ArrayList<String>(6);
        tv_cybedex_tucano_common_model_AssetItemRealmProxy obj = null;
        // With update, an existing row with the same key is bound to a proxy and its fields are
        // overwritten below.
        if (update) {
            Table table = realm.getTable(AssetItem.class);
            long primaryKeyColumnKey = ((AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class)).assetIdColKey;
            long objKey = Table.NO_MATCH;
            // A null or missing key in the JSON leaves objKey at NO_MATCH, so the creation branch
            // runs instead.
            if (!json.isNull("assetId")) {
                objKey = table.findFirstLong(primaryKeyColumnKey, json.getLong("assetId"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with defaults off, so constructing the proxy writes
                    // nothing over stored values.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(AssetItem.class), false, Collections.<String>emptyList());
                    obj = new tv_cybedex_tucano_common_model_AssetItemRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor cannot leave this row bound to
                    // the thread for a later construction.
                    objectContext.clear();
                }
            }
        }
        // No existing row: list and link fields present in the JSON are excluded from default
        // handling during creation, because they are set from the JSON right after.
        if (obj == null) {
            if (json.has("catalog")) {
                excludeFields.add("catalog");
            }
            if (json.has("packageIds")) {
                excludeFields.add("packageIds");
            }
            if (json.has("path")) {
                excludeFields.add("path");
            }
            if (json.has("negpath")) {
                excludeFields.add("negpath");
            }
            if (json.has("category")) {
                excludeFields.add("category");
            }
            if (json.has("directMetadata")) {
                excludeFields.add("directMetadata");
            }
            // The key must appear even when null; without it the method throws before creating
            // anything.
            if (!json.has("assetId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'assetId'.");
            }
            if (json.isNull("assetId")) {
                // A JSON null key is passed on as a null key value.
                obj = (tv_cybedex_tucano_common_model_AssetItemRealmProxy) realm.createObjectInternal(AssetItem.class, null, true, excludeFields);
            } else {
                // Creates the row with the key taken from the JSON, defaults on and the excluded
                // fields collected above.
                obj = (tv_cybedex_tucano_common_model_AssetItemRealmProxy) realm.createObjectInternal(AssetItem.class, json.getLong("assetId"), true, excludeFields);
            }
        }
        if (json.has("downloadable")) {
            if (json.isNull("downloadable")) {
                // Required fields reject an explicit JSON null with IllegalArgumentException;
                // absent fields are just skipped.
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadable' to null.");
            }
            obj.realmSet$downloadable(json.getBoolean("downloadable"));
        }
        if (json.has("seekTime")) {
            if (json.isNull("seekTime")) {
                // Optional fields accept an explicit JSON null and clear the column.
                obj.realmSet$seekTime(null);
            } else {
                obj.realmSet$seekTime(json.getInt("seekTime"));
            }
        }
        // Fills the live catalog list from the JSON entry of the same name, passing the update
        // flag along.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$catalog(), json, "catalog", update);
        if (json.has("validityEndDate")) {
            if (json.isNull("validityEndDate")) {
                obj.realmSet$validityEndDate(null);
            } else {
                obj.realmSet$validityEndDate(json.getString("validityEndDate"));
            }
        }
        // Same list handling for packageIds.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$packageIds(), json, "packageIds", update);
        if (json.has("trailer")) {
            if (json.isNull("trailer")) {
                obj.realmSet$trailer(null);
            } else {
                obj.realmSet$trailer(json.getString("trailer"));
            }
        }
        // Same list handling for the path string list.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$path(), json, "path", update);
        if (json.has("moralityLevel")) {
            if (json.isNull("moralityLevel")) {
                // moralityLevel is required, so a JSON null throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'moralityLevel' to null.");
            }
            obj.realmSet$moralityLevel(json.getInt("moralityLevel"));
        }
        // Same list handling for negpath.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$negpath(), json, "negpath", update);
        if (json.has("idLanguage")) {
            if (json.isNull("idLanguage")) {
                obj.realmSet$idLanguage(null);
            } else {
                obj.realmSet$idLanguage(json.getString("idLanguage"));
            }
        }
        if (json.has("synopsis")) {
            if (json.isNull("synopsis")) {
                obj.realmSet$synopsis(null);
            } else {
                obj.realmSet$synopsis(json.getString("synopsis"));
            }
        }
        if (json.has("assetType")) {
            if (json.isNull("assetType")) {
                obj.realmSet$assetType(null);
            } else {
                obj.realmSet$assetType(json.getString("assetType"));
            }
        }
        // Same list handling for category.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$category(), json, "category", update);
        if (json.has("directMetadata")) {
            if (json.isNull("directMetadata")) {
                // A JSON null clears the link.
                obj.realmSet$directMetadata(null);
            } else {
                // The nested JSON object is created or updated first through the DirectMetadata
                // proxy with the same update flag, then linked to this object.
                DirectMetadata directMetadataObj = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("directMetadata"), update);
                obj.realmSet$directMetadata(directMetadataObj);
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                // order is required, so a JSON null throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            }
            obj.realmSet$order(json.getInt("order"));
        }
        if (json.has("typeDescription")) {
            if (json.isNull("typeDescription")) {
                obj.realmSet$typeDescription(null);
            } else {
                obj.realmSet$typeDescription(json.getString("typeDescription"));
            }
        }
        if (json.has("isParentAssetSerie")) {
            if (json.isNull("isParentAssetSerie")) {
                // isParentAssetSerie is required, so a JSON null throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isParentAssetSerie' to null.");
            }
            obj.realmSet$isParentAssetSerie(json.getBoolean("isParentAssetSerie"));
        }
        if (json.has("downloadState")) {
            if (json.isNull("downloadState")) {
                obj.realmSet$downloadState(null);
            } else {
                obj.realmSet$downloadState(json.getString("downloadState"));
            }
        }
        // Returns the managed proxy, whether found by key or newly created.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a plain AssetItem, then copies it in with
     * copyToRealmOrUpdate, so an existing row with the same assetId is updated rather than
     * duplicated.
     */
    @TargetApi(11)
    public static AssetItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Records whether assetId was seen; checked after the whole object is read.
        boolean jsonHasPrimaryKey = false;
        // The object stays unmanaged while parsing; nothing is written to the Realm until the
        // final copy.
        final AssetItem obj = new AssetItem();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("assetId")) {
                // A null key is consumed and then rejected, because assetId is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'assetId' to null.");
                }
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$assetId(reader.nextLong());
                // Set only after a non-null key has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("downloadable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloadable' to null.");
                }
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$downloadable(reader.nextBoolean());
            } else if (name.equals("seekTime")) {
                // For optional fields the null token is peeked first: a value is read, or a null
                // is skipped and the field set to null.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$seekTime(reader.nextInt());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$seekTime(null);
                }
            } else if (name.equals("catalog")) {
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$catalog(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("validityEndDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$validityEndDate(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$validityEndDate(null);
                }
            } else if (name.equals("packageIds")) {
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$packageIds(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("trailer")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$trailer(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$trailer(null);
                }
            } else if (name.equals("path")) {
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$path(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("moralityLevel")) {
                // moralityLevel rejects null after consuming the token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'moralityLevel' to null.");
                }
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$moralityLevel(reader.nextInt());
            } else if (name.equals("negpath")) {
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$negpath(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("idLanguage")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$idLanguage(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$idLanguage(null);
                }
            } else if (name.equals("synopsis")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$synopsis(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$synopsis(null);
                }
            } else if (name.equals("assetType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$assetType(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$assetType(null);
                }
            } else if (name.equals("category")) {
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$category(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("directMetadata")) {
                // A null token clears the link; any other value is parsed as a nested object by
                // the DirectMetadata proxy from the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$directMetadata(null);
                } else {
                    // The nested object is built from the stream by the DirectMetadata proxy,
                    // using this Realm.
                    DirectMetadata directMetadataObj = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createUsingJsonStream(realm, reader);
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$directMetadata(directMetadataObj);
                }
            } else if (name.equals("order")) {
                // order rejects null after consuming the token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                }
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$order(reader.nextInt());
            } else if (name.equals("typeDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$typeDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$typeDescription(null);
                }
            } else if (name.equals("isParentAssetSerie")) {
                // isParentAssetSerie rejects null after consuming the token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isParentAssetSerie' to null.");
                }
                ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$isParentAssetSerie(reader.nextBoolean());
            } else if (name.equals("downloadState")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$downloadState(reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) obj).realmSet$downloadState(null);
                }
            } else {
                // Unknown names are skipped, so extra keys in the JSON do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read: {"downloadable": true} is parsed fully and
        // then throws here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'assetId'.");
        }
        // The plain object becomes a managed one, or updates the row that has the same assetId.
        return realm.copyToRealmOrUpdate(obj);
    }

    public static tv_cybedex_tucano_common_model_AssetItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the row with defaults off and no excluded fields for the constructor that follows.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AssetItem.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_model_AssetItemRealmProxy obj = new tv_cybedex_tucano_common_model_AssetItemRealmProxy();
        // Clears the context so a later construction on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AssetItem for the given object, updating the row with the same key when
     * update is true and such a row exists, and copying otherwise. The cache maps source objects
     * to managed proxies, so one graph reached by several links is written once.
     */
    public static AssetItem copyOrUpdate(Realm realm, AssetItemColumnInfo columnInfo, AssetItem object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object is checked before anything is copied; frozen objects skip this
        // block and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                // Objects of a Realm opened on another thread are rejected.
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                // An object already managed by a Realm at the same path is returned as is, with no
                // copy.
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the managed copy already made for this source object in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetItem) cachedRealmObject;
        }

        tv_cybedex_tucano_common_model_AssetItemRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AssetItem.class);
            // Looks up the row by assetId; the key is read from the source through the accessor
            // interface.
            long objKey = table.findFirstLong(columnInfo.assetIdColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
            if (objKey == Table.NO_MATCH) {
                // No row with that key: fall back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    // Binds the found row with defaults off so the constructor leaves stored
                    // values alone.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new tv_cybedex_tucano_common_model_AssetItemRealmProxy();
                    // The proxy is cached before update runs, so references back to this source
                    // object resolve to it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and a stored row for assetId 12, a source with key 12 goes
        // to update; with key 13 it goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AssetItem copy(Realm realm, AssetItemColumnInfo columnInfo, AssetItem newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetItem) cachedRealmObject;
        }

        Table table = realm.getTable(AssetItem.class);
        // The builder gathers values and writes them in one step; the import flags go along to
        // that write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.assetIdColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$assetId());
        // Each scalar value is read from the source through the accessor interface.
        builder.addBoolean(columnInfo.downloadableColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$downloadable());
        // seekTime goes in as a possibly null Integer.
        builder.addInteger(columnInfo.seekTimeColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$seekTime());
        // Lists are handed to the builder as they are; the builder writes their elements.
        builder.addIntegerList(columnInfo.catalogColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$catalog());
        builder.addString(columnInfo.validityEndDateColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$validityEndDate());
        builder.addIntegerList(columnInfo.packageIdsColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$packageIds());
        builder.addString(columnInfo.trailerColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$trailer());
        builder.addStringList(columnInfo.pathColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$path());
        builder.addInteger(columnInfo.moralityLevelColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$moralityLevel());
        builder.addStringList(columnInfo.negpathColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$negpath());
        builder.addString(columnInfo.idLanguageColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$idLanguage());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addString(columnInfo.assetTypeColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$assetType());
        builder.addIntegerList(columnInfo.categoryColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$category());
        builder.addInteger(columnInfo.orderColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$order());
        builder.addString(columnInfo.typeDescriptionColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$typeDescription());
        builder.addBoolean(columnInfo.isParentAssetSerieColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$isParentAssetSerie());
        builder.addString(columnInfo.downloadStateColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$downloadState());

        // Create the underlying object and cache it before setting any object/objectlist references
        tv_cybedex_tucano_common_model_AssetItemRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the link is set, so a DirectMetadata graph that leads back to this source
        // finds this copy.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$directMetadata();
        // A null link is cleared explicitly on the new object.
        if (directMetadataObj == null) {
            managedCopy.realmSet$directMetadata(null);
        } else {
            // A DirectMetadata already copied in this operation is linked instead of being copied
            // again.
            DirectMetadata cacheDirectMetadata = (DirectMetadata) cache.get(directMetadataObj);
            if (cacheDirectMetadata != null) {
                managedCopy.realmSet$directMetadata(cacheDirectMetadata);
            } else {
                // Otherwise the DirectMetadata proxy copies or updates it with the same update
                // flag, cache and import flags.
                managedCopy.realmSet$directMetadata(tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(DirectMetadata.class), directMetadataObj, update, cache, flags));
            }
        }

        // Returns the new managed proxy.
        return managedCopy;
    }

    /**
     * Writes one object straight into the native table and returns its row key. A row with the
     * same assetId throws instead of being overwritten, and null fields are left unwritten on the
     * new row.
     */
    public static long insert(Realm realm, AssetItem object, Map<RealmModel, Long> cache) {
        // An object already managed in a Realm at the same path is not copied again; its row key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AssetItem.class);
        // The native pointer lets the writes below go to the table without building proxies.
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long primaryKeyColumnKey = columnInfo.assetIdColKey;
        // The long key is boxed into a Long, which is never null, so the search by assetId always
        // runs.
        Long primaryKeyValue = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
        }
        if (objKey == Table.NO_MATCH) {
            // No row with that key: a new row is created with it.
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
        } else {
            // A row with that key already exists, so insert throws rather than overwrite it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any link is written, so a graph leading back to this object reuses its
        // key.
        cache.put(object, objKey);
        // The final false marks these as ordinary writes, not defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadableColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadable(), false);
        Integer seekTime = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$seekTime();
        // Null values are skipped; on a new row there is nothing to clear.
        if (seekTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seekTimeColKey, objKey, seekTime.longValue(), false);
        }
        RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$catalog();
        if (catalogList != null) {
            // A list view is made only when the source list is non-null; elements are appended in
            // order.
            OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
            for (Integer catalogItem : catalogList) {
                if (catalogItem == null) {
                    catalogOsList.addNull();
                } else {
                    catalogOsList.addLong(catalogItem.longValue());
                }
            }
        }
        String validityEndDate = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$validityEndDate();
        if (validityEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validityEndDateColKey, objKey, validityEndDate, false);
        }
        RealmList<Integer> packageIdsList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$packageIds();
        if (packageIdsList != null) {
            OsList packageIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packageIdsColKey);
            for (Integer packageIdsItem : packageIdsList) {
                if (packageIdsItem == null) {
                    packageIdsOsList.addNull();
                } else {
                    packageIdsOsList.addLong(packageIdsItem.longValue());
                }
            }
        }
        String trailer = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$trailer();
        if (trailer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailerColKey, objKey, trailer, false);
        }
        RealmList<String> pathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$path();
        if (pathList != null) {
            OsList pathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pathColKey);
            for (String pathItem : pathList) {
                if (pathItem == null) {
                    pathOsList.addNull();
                } else {
                    pathOsList.addString(pathItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
        RealmList<String> negpathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$negpath();
        if (negpathList != null) {
            OsList negpathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.negpathColKey);
            for (String negpathItem : negpathList) {
                if (negpathItem == null) {
                    negpathOsList.addNull();
                } else {
                    negpathOsList.addString(negpathItem);
                }
            }
        }
        String idLanguage = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$idLanguage();
        if (idLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idLanguageColKey, objKey, idLanguage, false);
        }
        String synopsis = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$synopsis();
        if (synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, synopsis, false);
        }
        String assetType = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetType();
        if (assetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetTypeColKey, objKey, assetType, false);
        }
        RealmList<Integer> categoryList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$category();
        if (categoryList != null) {
            OsList categoryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoryColKey);
            for (Integer categoryItem : categoryList) {
                if (categoryItem == null) {
                    categoryOsList.addNull();
                } else {
                    categoryOsList.addLong(categoryItem.longValue());
                }
            }
        }
        DirectMetadata directMetadata = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$directMetadata();
        if (directMetadata != null) {
            // Reuses the key of a DirectMetadata written earlier in this operation, or inserts it
            // now through its proxy.
            Long cacheDirectMetadata = cache.get(directMetadata);
            if (cacheDirectMetadata == null) {
                cacheDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, directMetadata, cache);
            }
            // Stores the row key of the DirectMetadata as the link.
            Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cacheDirectMetadata, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$order(), false);
        String typeDescription = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$typeDescription();
        if (typeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionColKey, objKey, typeDescription, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentAssetSerieColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$isParentAssetSerie(), false);
        String downloadState = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadState();
        if (downloadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadStateColKey, objKey, downloadState, false);
        }
        // Returns the row key of the new row.
        return objKey;
    }

    /**
     * Like insert, but an existing row with the same assetId is overwritten. Nulls are written
     * explicitly and lists are cleared first, so the row ends up matching the source in every
     * column.
     */
    public static long insertOrUpdate(Realm realm, AssetItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AssetItem.class);
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long primaryKeyColumnKey = columnInfo.assetIdColKey;
        long objKey = Table.NO_MATCH;
        // Long.valueOf never returns null, so the lookup by assetId runs for each call.
        if (Long.valueOf(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId()) != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
        }
        if (objKey == Table.NO_MATCH) {
            // A row is created only when no row has this key; an existing one is reused with no
            // exception.
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
        }
        // Cached before the link is written, so cycles back to this object reuse its key.
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadableColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadable(), false);
        Integer seekTime = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$seekTime();
        if (seekTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seekTimeColKey, objKey, seekTime.longValue(), false);
        } else {
            // An explicit null clears a value left by an earlier write to this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.seekTimeColKey, objKey, false);
        }
        OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
        // The stored list is emptied even when the source list is null, so a null list leaves it
        // empty; stored [1, 2] and source [5] give [5].
        catalogOsList.removeAll();
        RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$catalog();
        if (catalogList != null) {
            for (Integer catalogItem : catalogList) {
                if (catalogItem == null) {
                    catalogOsList.addNull();
                } else {
                    catalogOsList.addLong(catalogItem.longValue());
                }
            }
        }
        String validityEndDate = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$validityEndDate();
        if (validityEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validityEndDateColKey, objKey, validityEndDate, false);
        } else {
            // Null clears the stored validityEndDate.
            Table.nativeSetNull(tableNativePtr, columnInfo.validityEndDateColKey, objKey, false);
        }
        OsList packageIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packageIdsColKey);
        // Cleared before refilling so only the source elements remain.
        packageIdsOsList.removeAll();
        RealmList<Integer> packageIdsList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$packageIds();
        if (packageIdsList != null) {
            for (Integer packageIdsItem : packageIdsList) {
                if (packageIdsItem == null) {
                    packageIdsOsList.addNull();
                } else {
                    packageIdsOsList.addLong(packageIdsItem.longValue());
                }
            }
        }
        String trailer = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$trailer();
        if (trailer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailerColKey, objKey, trailer, false);
        } else {
            // Null clears the stored trailer.
            Table.nativeSetNull(tableNativePtr, columnInfo.trailerColKey, objKey, false);
        }
        OsList pathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pathColKey);
        // Emptied before refilling so only the source elements remain.
        pathOsList.removeAll();
        RealmList<String> pathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$path();
        if (pathList != null) {
            for (String pathItem : pathList) {
                if (pathItem == null) {
                    pathOsList.addNull();
                } else {
                    pathOsList.addString(pathItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
        OsList negpathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.negpathColKey);
        // Emptied before refilling so only the source elements remain.
        negpathOsList.removeAll();
        RealmList<String> negpathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$negpath();
        if (negpathList != null) {
            for (String negpathItem : negpathList) {
                if (negpathItem == null) {
                    negpathOsList.addNull();
                } else {
                    negpathOsList.addString(negpathItem);
                }
            }
        }
        String idLanguage = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$idLanguage();
        if (idLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idLanguageColKey, objKey, idLanguage, false);
        } else {
            // Null clears the stored idLanguage.
            Table.nativeSetNull(tableNativePtr, columnInfo.idLanguageColKey, objKey, false);
        }
        String synopsis = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$synopsis();
        if (synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, synopsis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, objKey, false);
        }
        String assetType = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetType();
        if (assetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetTypeColKey, objKey, assetType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetTypeColKey, objKey, false);
        }
        OsList categoryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoryColKey);
        // Emptied before refilling so only the source elements remain.
        categoryOsList.removeAll();
        RealmList<Integer> categoryList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$category();
        if (categoryList != null) {
            for (Integer categoryItem : categoryList) {
                if (categoryItem == null) {
                    categoryOsList.addNull();
                } else {
                    categoryOsList.addLong(categoryItem.longValue());
                }
            }
        }
        DirectMetadata directMetadata = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$directMetadata();
        if (directMetadata != null) {
            Long cacheDirectMetadata = cache.get(directMetadata);
            if (cacheDirectMetadata == null) {
                // The nested object goes through the DirectMetadata proxy's insertOrUpdate, so it
                // too is matched and overwritten rather than duplicated.
                cacheDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, directMetadata, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cacheDirectMetadata, false);
        } else {
            // With no source link the stored link is cleared.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.directMetadataColKey, objKey);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$order(), false);
        String typeDescription = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$typeDescription();
        if (typeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionColKey, objKey, typeDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeDescriptionColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentAssetSerieColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$isParentAssetSerie(), false);
        String downloadState = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadState();
        if (downloadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadStateColKey, objKey, downloadState, false);
        } else {
            // Null clears the stored downloadState.
            Table.nativeSetNull(tableNativePtr, columnInfo.downloadStateColKey, objKey, false);
        }
        // Returns the key of the created or reused row.
        return objKey;
    }

    /**
     * Inserts many AssetItem objects with the same rules as the single-object insert, sharing one
     * cache across them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        // Table, pointer and column keys are looked up once for the whole batch.
        Table table = realm.getTable(AssetItem.class);
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long primaryKeyColumnKey = columnInfo.assetIdColKey;
        AssetItem object = null;
        while (objects.hasNext()) {
            object = (AssetItem) objects.next();
            // Objects already in the cache are skipped, so one object listed twice is written
            // once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from the same Realm path only has its row key recorded.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = Table.NO_MATCH;
            Long primaryKeyValue = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId();
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
            } else {
                // A duplicate key throws and ends the loop; objects after it are not processed.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before any link is written, so later objects in the batch that point to it
            // reuse the key.
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadableColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadable(), false);
            Integer seekTime = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$seekTime();
            // Null values are skipped on the new row.
            if (seekTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.seekTimeColKey, objKey, seekTime.longValue(), false);
            }
            RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$catalog();
            if (catalogList != null) {
                // A list view is made only for a non-null source list.
                OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
                for (Integer catalogItem : catalogList) {
                    if (catalogItem == null) {
                        catalogOsList.addNull();
                    } else {
                        catalogOsList.addLong(catalogItem.longValue());
                    }
                }
            }
            String validityEndDate = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$validityEndDate();
            if (validityEndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.validityEndDateColKey, objKey, validityEndDate, false);
            }
            RealmList<Integer> packageIdsList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$packageIds();
            if (packageIdsList != null) {
                OsList packageIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packageIdsColKey);
                for (Integer packageIdsItem : packageIdsList) {
                    if (packageIdsItem == null) {
                        packageIdsOsList.addNull();
                    } else {
                        packageIdsOsList.addLong(packageIdsItem.longValue());
                    }
                }
            }
            String trailer = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$trailer();
            if (trailer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailerColKey, objKey, trailer, false);
            }
            RealmList<String> pathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$path();
            if (pathList != null) {
                OsList pathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pathColKey);
                for (String pathItem : pathList) {
                    if (pathItem == null) {
                        pathOsList.addNull();
                    } else {
                        pathOsList.addString(pathItem);
                    }
                }
            }
            // moralityLevel is a primitive and is always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
            RealmList<String> negpathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$negpath();
            if (negpathList != null) {
                OsList negpathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.negpathColKey);
                for (String negpathItem : negpathList) {
                    if (negpathItem == null) {
                        negpathOsList.addNull();
                    } else {
                        negpathOsList.addString(negpathItem);
                    }
                }
            }
            String idLanguage = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$idLanguage();
            if (idLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idLanguageColKey, objKey, idLanguage, false);
            }
            String synopsis = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$synopsis();
            if (synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, synopsis, false);
            }
            String assetType = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetType();
            if (assetType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetTypeColKey, objKey, assetType, false);
            }
            RealmList<Integer> categoryList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$category();
            if (categoryList != null) {
                OsList categoryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoryColKey);
                for (Integer categoryItem : categoryList) {
                    if (categoryItem == null) {
                        categoryOsList.addNull();
                    } else {
                        categoryOsList.addLong(categoryItem.longValue());
                    }
                }
            }
            DirectMetadata directMetadata = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$directMetadata();
            if (directMetadata != null) {
                // Reuses a DirectMetadata already written in this batch, or inserts it now.
                Long cacheDirectMetadata = cache.get(directMetadata);
                if (cacheDirectMetadata == null) {
                    cacheDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, directMetadata, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cacheDirectMetadata, false);
            }
            // order is a primitive and is always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$order(), false);
            String typeDescription = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$typeDescription();
            if (typeDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionColKey, objKey, typeDescription, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentAssetSerieColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$isParentAssetSerie(), false);
            String downloadState = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadState();
            if (downloadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.downloadStateColKey, objKey, downloadState, false);
            }
        }
    }

    /**
     * Batch version of insertOrUpdate: each object either overwrites the row with its key or
     * creates one, using one shared cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        // Table, pointer and column keys are looked up once for the whole batch.
        Table table = realm.getTable(AssetItem.class);
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long primaryKeyColumnKey = columnInfo.assetIdColKey;
        AssetItem object = null;
        while (objects.hasNext()) {
            object = (AssetItem) objects.next();
            // Skips objects already handled earlier in this batch or by a nested call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from the same Realm path only has its row key recorded.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = Table.NO_MATCH;
            // The boxed key is never null, so a lookup is made for each object.
            if (Long.valueOf(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
            }
            if (objKey == Table.NO_MATCH) {
                // No exception when the row exists; it is reused.
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetId());
            }
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadableColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadable(), false);
            Integer seekTime = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$seekTime();
            if (seekTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.seekTimeColKey, objKey, seekTime.longValue(), false);
            } else {
                // Explicit null so a value from an earlier write is cleared.
                Table.nativeSetNull(tableNativePtr, columnInfo.seekTimeColKey, objKey, false);
            }
            OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
            // Emptied even when the source list is null, so a null list ends up empty.
            catalogOsList.removeAll();
            RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$catalog();
            if (catalogList != null) {
                for (Integer catalogItem : catalogList) {
                    if (catalogItem == null) {
                        catalogOsList.addNull();
                    } else {
                        catalogOsList.addLong(catalogItem.longValue());
                    }
                }
            }
            String validityEndDate = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$validityEndDate();
            if (validityEndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.validityEndDateColKey, objKey, validityEndDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.validityEndDateColKey, objKey, false);
            }
            OsList packageIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packageIdsColKey);
            // Emptied before refilling from the source.
            packageIdsOsList.removeAll();
            RealmList<Integer> packageIdsList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$packageIds();
            if (packageIdsList != null) {
                for (Integer packageIdsItem : packageIdsList) {
                    if (packageIdsItem == null) {
                        packageIdsOsList.addNull();
                    } else {
                        packageIdsOsList.addLong(packageIdsItem.longValue());
                    }
                }
            }
            String trailer = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$trailer();
            if (trailer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trailerColKey, objKey, trailer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trailerColKey, objKey, false);
            }
            OsList pathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pathColKey);
            // Emptied before refilling from the source.
            pathOsList.removeAll();
            RealmList<String> pathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$path();
            if (pathList != null) {
                for (String pathItem : pathList) {
                    if (pathItem == null) {
                        pathOsList.addNull();
                    } else {
                        pathOsList.addString(pathItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$moralityLevel(), false);
            OsList negpathOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.negpathColKey);
            // Emptied before refilling from the source.
            negpathOsList.removeAll();
            RealmList<String> negpathList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$negpath();
            if (negpathList != null) {
                for (String negpathItem : negpathList) {
                    if (negpathItem == null) {
                        negpathOsList.addNull();
                    } else {
                        negpathOsList.addString(negpathItem);
                    }
                }
            }
            String idLanguage = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$idLanguage();
            if (idLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idLanguageColKey, objKey, idLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idLanguageColKey, objKey, false);
            }
            String synopsis = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$synopsis();
            if (synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, synopsis, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, objKey, false);
            }
            String assetType = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$assetType();
            if (assetType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assetTypeColKey, objKey, assetType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assetTypeColKey, objKey, false);
            }
            OsList categoryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoryColKey);
            // Emptied before refilling from the source.
            categoryOsList.removeAll();
            RealmList<Integer> categoryList = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$category();
            if (categoryList != null) {
                for (Integer categoryItem : categoryList) {
                    if (categoryItem == null) {
                        categoryOsList.addNull();
                    } else {
                        categoryOsList.addLong(categoryItem.longValue());
                    }
                }
            }
            DirectMetadata directMetadata = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$directMetadata();
            if (directMetadata != null) {
                Long cacheDirectMetadata = cache.get(directMetadata);
                if (cacheDirectMetadata == null) {
                    // Nested objects are also matched and overwritten rather than duplicated.
                    cacheDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, directMetadata, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cacheDirectMetadata, false);
            } else {
                // With no source link the stored link is cleared.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.directMetadataColKey, objKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$order(), false);
            String typeDescription = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$typeDescription();
            if (typeDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeDescriptionColKey, objKey, typeDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeDescriptionColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentAssetSerieColKey, objKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$isParentAssetSerie(), false);
            String downloadState = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) object).realmGet$downloadState();
            if (downloadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.downloadStateColKey, objKey, downloadState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.downloadStateColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed AssetItem into a plain one, going down links up to maxDepth. The cache
     * keeps one copy per source object along with the smallest depth it was seen at, so shared or
     * cyclic references give the same copy.
     */
    public static AssetItem createDetachedCopy(AssetItem realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the result is null; the directMetadata call passes
        // currentDepth + 1, so with maxDepth 0 that call gets depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetItem unmanagedObject;
        // First visit: the new object is cached before its fields are copied, so a cycle back to
        // it finds this entry.
        if (cachedObject == null) {
            unmanagedObject = new AssetItem();
            // Reference the Unmanaged AssetItem in the cache even though all its fields have not been copied
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            // If the current object is in the cache with an equal or lower minDepth return the cached entry
            final AssetItem unmanagedResult = (AssetItem) cachedObject.object;
            // Seen before at an equal or smaller depth, so the cached copy already holds at least
            // as many levels and is returned as is.
            return unmanagedResult;
        } else {
            // Seen before only at a greater depth: the same copy is filled again from here, where
            // more levels fit under maxDepth.
            unmanagedObject = (AssetItem) cachedObject.object;
            // The object is now visited at a lower depth than before.
            cachedObject.minDepth = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy all simple fields and lists.
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$assetId(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$assetId());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$downloadable(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$downloadable());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$seekTime(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$seekTime());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$catalog(new RealmList<Integer>());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmGet$catalog().addAll(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$catalog());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$validityEndDate(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$validityEndDate());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$packageIds(new RealmList<Integer>());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmGet$packageIds().addAll(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$packageIds());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$trailer(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$trailer());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$path(new RealmList<String>());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmGet$path().addAll(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$path());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$moralityLevel(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$moralityLevel());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$negpath(new RealmList<String>());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmGet$negpath().addAll(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$negpath());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$idLanguage(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$idLanguage());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$synopsis(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$synopsis());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$assetType(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$assetType());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$category(new RealmList<Integer>());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmGet$category().addAll(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$category());

        // Deep copy of directMetadata
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$directMetadata(tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createDetachedCopy(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$directMetadata(), currentDepth + 1, maxDepth, cache));
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$order(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$order());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$typeDescription(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$typeDescription());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$isParentAssetSerie(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$isParentAssetSerie());
        ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) unmanagedObject).realmSet$downloadState(((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) realmObject).realmGet$downloadState());
        // Returns the plain copy; its lists are new RealmList objects holding the source elements.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder write and
     * returns realmObject. The link is resolved through the cache or through the DirectMetadata
     * proxy with update set to true.
     */
    public static AssetItem update(Realm realm, AssetItemColumnInfo columnInfo, AssetItem realmObject,
        AssetItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(AssetItem.class);
        // The import flags go along to the final write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key column is written too, with the same value the row was found by in copyOrUpdate.
        builder.addInteger(columnInfo.assetIdColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$assetId());
        builder.addBoolean(columnInfo.downloadableColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$downloadable());
        builder.addInteger(columnInfo.seekTimeColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$seekTime());
        builder.addIntegerList(columnInfo.catalogColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$catalog());
        builder.addString(columnInfo.validityEndDateColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$validityEndDate());
        builder.addIntegerList(columnInfo.packageIdsColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$packageIds());
        builder.addString(columnInfo.trailerColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$trailer());
        builder.addStringList(columnInfo.pathColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$path());
        builder.addInteger(columnInfo.moralityLevelColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$moralityLevel());
        builder.addStringList(columnInfo.negpathColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$negpath());
        builder.addString(columnInfo.idLanguageColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$idLanguage());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addString(columnInfo.assetTypeColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$assetType());
        builder.addIntegerList(columnInfo.categoryColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$category());
        DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$directMetadata();
        if (directMetadataObj == null) {
            // A null source link clears the stored link.
            builder.addNull(columnInfo.directMetadataColKey);
        } else {
            DirectMetadata cacheDirectMetadata = (DirectMetadata) cache.get(directMetadataObj);
            if (cacheDirectMetadata != null) {
                // A DirectMetadata already handled in this operation is linked by its managed
                // copy.
                builder.addObject(columnInfo.directMetadataColKey, cacheDirectMetadata);
            } else {
                tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.DirectMetadataColumnInfo directMetadataColumnInfo = (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(DirectMetadata.class);
                // Always passes update true, so a nested object with a matching key is overwritten
                // rather than added.
                DirectMetadata directMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.copyOrUpdate(realm, directMetadataColumnInfo, directMetadataObj, true, cache, flags);
                builder.addObject(columnInfo.directMetadataColKey, directMetadata);
            }
        }
        builder.addInteger(columnInfo.orderColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$order());
        builder.addString(columnInfo.typeDescriptionColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$typeDescription());
        builder.addBoolean(columnInfo.isParentAssetSerieColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$isParentAssetSerie());
        builder.addString(columnInfo.downloadStateColKey, ((tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface) newObject).realmGet$downloadState());
        // Writes all gathered values onto the existing row matched by the key.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound to the updated row, not newObject.
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static methods and library code access to the row and Realm behind this proxy.
        return proxyState;
    }
}
