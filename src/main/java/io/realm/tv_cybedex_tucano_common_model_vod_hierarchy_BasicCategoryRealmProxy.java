/*
 * Maps the BasicCategory model onto a database table. A proxy instance wraps one live row, and
 * every realmGet$/realmSet$ reads or writes a column through keys held in BasicCategoryColumnInfo;
 * the static methods move plain objects into the table and back out. Writes take one of two
 * routes: insert/insertOrUpdate call native setters directly by object key, while copyOrUpdate
 * picks copy for a new idCatalog or update for an existing one, both building rows through
 * OsObjectBuilder. JSON arrives either as a JSONObject applied to a managed proxy or as a stream
 * parsed into a plain object that is then copied in, and createDetachedCopy turns rows back into
 * unmanaged objects up to a depth limit. Every recursive path threads one identity cache map, so
 * an object reached twice, including a category nested inside its own categories list, is stored
 * or copied once.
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

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

/**
 * Subclassing the model lets a proxy stand wherever a BasicCategory is expected; once bound, every
 * overridden accessor goes through proxyState's row rather than through fields of the superclass.
 */
public class tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy extends BasicCategory
    implements RealmObjectProxy, tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface {

    /**
     * Holds one column key per persisted field of the BasicCategory table, resolved once from the
     * open file's schema, so accessors and bulk writers address columns by these longs instead of
     * looking names up on every call.
     */
    public static final class BasicCategoryColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; insert, insertOrUpdate, copyOrUpdate and
         * createOrUpdateUsingJsonObject all search this column to decide whether a row with the
         * same idCatalog already exists.
         */
        long idCatalogColKey;
        long relativeAssetNumberColKey;
        long synopsisColKey;
        long absoluteAssetNumberColKey;
        long idViewColKey;
        long nameColKey;
        long absoluteNotUniqueCountColKey;
        long orderColKey;
        long moralityLevelColKey;
        /**
         * Key of a single link column; the row stores the object key of a DirectMetadata row, or a
         * null link.
         */
        long directMetadataColKey;
        long adultColKey;
        long mainColKey;
        long serieColKey;
        long seasonColKey;
        long isFakeColKey;
        /**
         * These three are list columns read as OsList: categories and assets hold links to rows of
         * BasicCategory and AssetItem, and catalog holds plain integers that may include nulls.
         */
        long categoriesColKey;
        long assetsColKey;
        long catalogColKey;

        /**
         * Fills every key from the schema of the file being opened, so a key always matches that
         * file's real column layout.
         */
        public BasicCategoryColumnInfo(OsSchemaInfo schemaInfo) {

            // The 18 passed up matches the number of keys filled below; adding a persisted field
            // needs a new key here, a new line in copy, and this count raised.
            super(18);
            // The name looked up must equal the internal class name used by
            // createExpectedObjectSchemaInfo and ClassNameHelper so this finds the same table's
            // schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BasicCategory");
            // Each call registers a field under its name and internal column name, identical
            // strings here, and returns the column key read from the schema.
            this.idCatalogColKey = addColumnDetails("idCatalog", "idCatalog", objectSchemaInfo);
            this.relativeAssetNumberColKey = addColumnDetails("relativeAssetNumber", "relativeAssetNumber", objectSchemaInfo);
            this.synopsisColKey = addColumnDetails("synopsis", "synopsis", objectSchemaInfo);
            this.absoluteAssetNumberColKey = addColumnDetails("absoluteAssetNumber", "absoluteAssetNumber", objectSchemaInfo);
            this.idViewColKey = addColumnDetails("idView", "idView", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.absoluteNotUniqueCountColKey = addColumnDetails("absoluteNotUniqueCount", "absoluteNotUniqueCount", objectSchemaInfo);
            this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
            this.moralityLevelColKey = addColumnDetails("moralityLevel", "moralityLevel", objectSchemaInfo);
            this.directMetadataColKey = addColumnDetails("directMetadata", "directMetadata", objectSchemaInfo);
            this.adultColKey = addColumnDetails("adult", "adult", objectSchemaInfo);
            this.mainColKey = addColumnDetails("main", "main", objectSchemaInfo);
            this.serieColKey = addColumnDetails("serie", "serie", objectSchemaInfo);
            this.seasonColKey = addColumnDetails("season", "season", objectSchemaInfo);
            this.isFakeColKey = addColumnDetails("isFake", "isFake", objectSchemaInfo);
            this.categoriesColKey = addColumnDetails("categories", "categories", objectSchemaInfo);
            this.assetsColKey = addColumnDetails("assets", "assets", objectSchemaInfo);
            this.catalogColKey = addColumnDetails("catalog", "catalog", objectSchemaInfo);
        }

        /**
         * Backs copy(boolean): the superclass records mutability, then copy(src, this) moves over
         * every key one by one.
         */
        public BasicCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this one, so callers may hold a snapshot with its
            // own mutability setting.
            return new BasicCategoryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume BasicCategoryColumnInfo; passing another model's ColumnInfo fails
            // with ClassCastException before any key is moved.
            final BasicCategoryColumnInfo src = (BasicCategoryColumnInfo) rawSrc;
            final BasicCategoryColumnInfo dst = (BasicCategoryColumnInfo) rawDst;
            // Every key declared above must be copied here as well; one left out would keep its
            // default value 0 in a copy made through the copy constructor.
            dst.idCatalogColKey = src.idCatalogColKey;
            dst.relativeAssetNumberColKey = src.relativeAssetNumberColKey;
            dst.synopsisColKey = src.synopsisColKey;
            dst.absoluteAssetNumberColKey = src.absoluteAssetNumberColKey;
            dst.idViewColKey = src.idViewColKey;
            dst.nameColKey = src.nameColKey;
            dst.absoluteNotUniqueCountColKey = src.absoluteNotUniqueCountColKey;
            dst.orderColKey = src.orderColKey;
            dst.moralityLevelColKey = src.moralityLevelColKey;
            dst.directMetadataColKey = src.directMetadataColKey;
            dst.adultColKey = src.adultColKey;
            dst.mainColKey = src.mainColKey;
            dst.serieColKey = src.serieColKey;
            dst.seasonColKey = src.seasonColKey;
            dst.isFakeColKey = src.isFakeColKey;
            dst.categoriesColKey = src.categoriesColKey;
            dst.assetsColKey = src.assetsColKey;
            dst.catalogColKey = src.catalogColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the object context in realm$injectObjectContext; every accessor takes its column
     * keys from here.
     */
    private BasicCategoryColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; afterwards it carries the Realm, the row,
     * the default-value flag and the excluded field names that every accessor consults.
     */
    private ProxyState<BasicCategory> proxyState;
    /**
     * Filled lazily by realmGet$catalog and returned on later calls, so one proxy hands out a
     * single RealmList wrapper for this column.
     */
    private RealmList<Integer> catalogRealmList;
    /**
     * Lazily filled by realmGet$categories; the wrapped OsList is live, so the cached list needs
     * no rebuilding after writes.
     */
    private RealmList<BasicCategory> categoriesRealmList;
    /**
     * Lazily filled by realmGet$assets, in the same way as the categories cache.
     */
    private RealmList<AssetItem> assetsRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run when this body executes; each creation path in this class loads the object context
     * before calling this constructor so there is a row to bind.
     */
    public tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy() {
        // Ends the construction phase; from here on, setters write through the row normally
        // instead of following the default-value rules.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early once proxyState exists makes a repeated call harmless and keeps the
        // first row binding.
        if (this.proxyState != null) {
            return;
        }
        // The context is loaded by the caller just before construction (newProxyInstance,
        // copyOrUpdate, createOrUpdateUsingJsonObject) and cleared right after, so these reads
        // only see valid data while a proxy is being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BasicCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BasicCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row,
        // and the excluded field names list the link and list fields those setters skip because
        // the caller fills them later.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$idCatalog() {
        // Each getter first asks the owning Realm to validate itself, so a read that checkIfValid
        // rejects fails here before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The row reads this long column; idCatalog is the only primary key and can only be set
        // when the row is created.
        return proxyState.getRow$realm().getLong(columnInfo.idCatalogColKey);
    }

    @Override
    public void realmSet$idCatalog(long value) {
        // Setter calls during construction are swallowed whatever the value, because the key was
        // already fixed when the row was made.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key; it cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even one passing the current value; insertOrUpdate
        // and copyOrUpdate locate rows by this key instead of changing it.
        throw new RealmException("Primary key field 'idCatalog' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$relativeAssetNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit integer and narrowed to int; values written through the int setter
        // come back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.relativeAssetNumberColKey);
    }

    @Override
    public void realmSet$relativeAssetNumber(int value) {
        // During construction a setter writes only when acceptDefaultValue is on; otherwise the
        // call is dropped, so field assignments made while building a proxy for an existing row
        // cannot overwrite stored data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value, unlike the plain row setter
            // used once construction is finished.
            row.getTable().setLong(columnInfo.relativeAssetNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction the Realm is validated first, then the value is written straight to
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.relativeAssetNumberColKey, value);
    }

    @Override
    public String realmGet$synopsis() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; synopsis is not marked required in the schema.
        return proxyState.getRow$realm().getString(columnInfo.synopsisColKey);
    }

    @Override
    public void realmSet$synopsis(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written with setNull; the schema allows it because synopsis is not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.synopsisColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.synopsisColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.synopsisColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.synopsisColKey, value);
        }
    }

    @Override
    public int realmGet$absoluteAssetNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing from the stored long as relativeAssetNumber; the column is required, so a
        // null never reaches this read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.absoluteAssetNumberColKey);
    }

    @Override
    public void realmSet$absoluteAssetNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written as a default value, following the same construction rule as
            // relativeAssetNumber.
            row.getTable().setLong(columnInfo.absoluteAssetNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.absoluteAssetNumberColKey, value);
    }

    @Override
    public int realmGet$idView() {
        proxyState.getRealm$realm().checkIfValid();
        // idView is a required integer column; the value is narrowed from the stored long.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idViewColKey);
    }

    @Override
    public void realmSet$idView(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes during construction only when defaults are accepted, flagged as a default
            // value.
            row.getTable().setLong(columnInfo.idViewColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idViewColKey, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // Like synopsis, name may be null; the getter passes the stored null through.
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction a null name is written as a default-flagged null, any other
            // value as a default-flagged string.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction null and non-null values take separate row calls, matching the
        // optional string column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    public int realmGet$absoluteNotUniqueCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Read from a required integer column and narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.absoluteNotUniqueCountColKey);
    }

    @Override
    public void realmSet$absoluteNotUniqueCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-value write during construction, in the same pattern as the other integer
            // fields.
            row.getTable().setLong(columnInfo.absoluteNotUniqueCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.absoluteNotUniqueCountColKey, value);
    }

    @Override
    public int realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        // order is a required integer column; the cast keeps the int range of the setter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    @Override
    public void realmSet$order(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written with the default flag while the object is under construction.
            row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
    }

    @Override
    public int realmGet$moralityLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // Read from a required integer column, narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.moralityLevelColKey);
    }

    @Override
    public void realmSet$moralityLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-flagged write during construction; after construction the row setter below
            // is used.
            row.getTable().setLong(columnInfo.moralityLevelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.moralityLevelColKey, value);
    }

    @Override
    public DirectMetadata realmGet$directMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null instead of a proxy; otherwise the linked row's key is resolved
        // into a DirectMetadata proxy with default values off and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.directMetadataColKey)) {
            return null;
        }
        return (DirectMetadata) proxyState.getRealm$realm().get(DirectMetadata.class, proxyState.getRow$realm().getLink(columnInfo.directMetadataColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$directMetadata(DirectMetadata value) {
        // The cast to Realm is needed for copyToRealm below and assumes this proxy belongs to a
        // Realm instance, not another BaseRealm subtype.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When createOrUpdateUsingJsonObject lists directMetadata as excluded, the
            // construction-time write is skipped and the JSON value is applied afterwards.
            if (proxyState.getExcludeFields$realm().contains("directMetadata")) {
                return;
            }
            // An unmanaged value is copied into this Realm first so the link can point at a real
            // row; managed values are linked as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of pointing it anywhere.
                row.nullifyLink(columnInfo.directMetadataColKey);
                return;
            }
            // checkValidObject is called before the cast to RealmObjectProxy; the linked object's
            // own row key is then stored, flagged as a default.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.directMetadataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction a null likewise clears the link, now through the row itself.
            proxyState.getRow$realm().nullifyLink(columnInfo.directMetadataColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores the object key of the value's row; unlike the construction path,
        // unmanaged values are not copied in here.
        proxyState.getRow$realm().setLink(columnInfo.directMetadataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public boolean realmGet$adult() {
        proxyState.getRealm$realm().checkIfValid();
        // Booleans are read directly; adult is a required column, so it always has a value.
        return proxyState.getRow$realm().getBoolean(columnInfo.adultColKey);
    }

    @Override
    public void realmSet$adult(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-flagged boolean write during construction, skipped when defaults are turned
            // off.
            row.getTable().setBoolean(columnInfo.adultColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.adultColKey, value);
    }

    @Override
    public boolean realmGet$main() {
        proxyState.getRealm$realm().checkIfValid();
        // main is a required boolean column read straight from the row.
        return proxyState.getRow$realm().getBoolean(columnInfo.mainColKey);
    }

    @Override
    public void realmSet$main(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Construction-time write follows the same default-value rule as every scalar field.
            row.getTable().setBoolean(columnInfo.mainColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mainColKey, value);
    }

    @Override
    public boolean realmGet$serie() {
        proxyState.getRealm$realm().checkIfValid();
        // serie is a required boolean column.
        return proxyState.getRow$realm().getBoolean(columnInfo.serieColKey);
    }

    @Override
    public void realmSet$serie(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written with the default flag only while defaults are accepted.
            row.getTable().setBoolean(columnInfo.serieColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.serieColKey, value);
    }

    @Override
    public boolean realmGet$season() {
        proxyState.getRealm$realm().checkIfValid();
        // season is a required boolean column.
        return proxyState.getRow$realm().getBoolean(columnInfo.seasonColKey);
    }

    @Override
    public void realmSet$season(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Construction-time write with the default flag.
            row.getTable().setBoolean(columnInfo.seasonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.seasonColKey, value);
    }

    @Override
    public boolean realmGet$isFake() {
        proxyState.getRealm$realm().checkIfValid();
        // isFake is a required boolean column.
        return proxyState.getRow$realm().getBoolean(columnInfo.isFakeColKey);
    }

    @Override
    public void realmSet$isFake(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Construction-time write with the default flag; after construction the row setter
            // below is used.
            row.getTable().setBoolean(columnInfo.isFakeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFakeColKey, value);
    }

    @Override
    public RealmList<BasicCategory> realmGet$categories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesRealmList != null) {
            return categoriesRealmList;
        } else {
            // The model list is the row's live link list; the RealmList wraps it, so reads and
            // writes through it go to the database.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoriesColKey);
            categoriesRealmList = new RealmList<BasicCategory>(BasicCategory.class, osList, proxyState.getRealm$realm());
            return categoriesRealmList;
        }
    }

    @Override
    public void realmSet$categories(RealmList<BasicCategory> value) {
        // Under construction this block only filters and converts the input; unlike the scalar
        // setters it does not return, and execution falls through to the shared write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categories")) {
                return;
            }
            // An unmanaged input list is rebuilt with only managed elements: nulls and managed
            // items are kept, unmanaged ones pass through copyToRealmOrUpdate, so an item whose
            // idCatalog already exists updates that row rather than failing.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BasicCategory> original = value;
                value = new RealmList<BasicCategory>();
                for (BasicCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Construction and normal calls share this write; the construction block above returns
        // early only when defaults are off or the field is excluded.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.categoriesColKey);
        // A null input counts as zero and is excluded from the equal-size branch by the separate
        // null test below.
        int objects = (value == null) ? 0 : value.size();
        // Example: stored [A, B] and input [B, A] are both size 2, so slots 0 and 1 are
        // overwritten to give [B, A]; input [C] against [A, B] takes the other branch, clears, and
        // appends to give [C].
        if ((value != null) && (objects == links.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                BasicCategory linkedObject = value.get(i);
                // Each element is validated before its row key is placed into slot i.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first means a null input leaves the list empty rather than unchanged.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                BasicCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Elements are appended in input order, each by the object key of its row.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<AssetItem> realmGet$assets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (assetsRealmList != null) {
            return assetsRealmList;
        } else {
            // Assets link to rows of the AssetItem table; the RealmList wraps the live list just
            // as categories does.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.assetsColKey);
            assetsRealmList = new RealmList<AssetItem>(AssetItem.class, osList, proxyState.getRealm$realm());
            return assetsRealmList;
        }
    }

    @Override
    public void realmSet$assets(RealmList<AssetItem> value) {
        // The same rules as categories apply: skipped when defaults are off or the field is
        // excluded, otherwise unmanaged items are copied or updated and the result falls through
        // to the shared write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("assets")) {
                return;
            }
            // Unmanaged assets go through copyToRealmOrUpdate, so an item matching an existing
            // AssetItem row updates it; nulls and managed items are kept unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AssetItem> original = value;
                value = new RealmList<AssetItem>();
                for (AssetItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The current stored length picks the strategy below: overwrite slot by slot when lengths
        // match, otherwise clear and append.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.assetsColKey);
        int objects = (value == null) ? 0 : value.size();
        if ((value != null) && (objects == links.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                AssetItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null input empties the stored list and returns without appending anything.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$catalog() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (catalogRealmList != null) {
            return catalogRealmList;
        } else {
            // Integer lists are fetched as value lists of type INTEGER_LIST rather than as model
            // lists of links.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.catalogColKey, RealmFieldType.INTEGER_LIST);
            catalogRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return catalogRealmList;
        }
    }

    @Override
    public void realmSet$catalog(RealmList<Integer> value) {
        // Only defaults-off and exclusion stop a construction-time write; otherwise the list is
        // written like a normal call.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("catalog")) {
                return;
            }
        }

        // Unlike the link lists, this list is always cleared and refilled, so an input of the same
        // length is still rewritten from empty.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.catalogColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            // Null elements are stored as nulls, which the schema allows because catalog's
            // elements are not declared required.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacities given are 18 persisted and 0 computed properties, one persisted entry per
        // line below; the class name must match BasicCategoryColumnInfo's lookup.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BasicCategory", false, 18, 0);
        // The three flags after the type are primary key, indexed and required: idCatalog is the
        // only primary key, each integer and boolean field is required, and synopsis and name are
        // nullable.
        builder.addPersistedProperty("", "idCatalog", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "relativeAssetNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "synopsis", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "absoluteAssetNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "idView", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "absoluteNotUniqueCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "moralityLevel", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target class; directMetadata holds a single object, while
        // categories and assets are lists, categories pointing back at BasicCategory itself so
        // categories can nest.
        builder.addPersistedLinkProperty("", "directMetadata", RealmFieldType.OBJECT, "DirectMetadata");
        builder.addPersistedProperty("", "adult", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "main", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "serie", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "season", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isFake", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "categories", RealmFieldType.LIST, "BasicCategory");
        builder.addPersistedLinkProperty("", "assets", RealmFieldType.LIST, "AssetItem");
        // The final false leaves catalog's elements nullable, which is why every writer in this
        // class can call addNull for a null element.
        builder.addPersistedValueListProperty("", "catalog", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the cached instance built at class load rather than building a new one.
        return expectedObjectSchemaInfo;
    }

    public static BasicCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves every column key against the given schema; see the BasicCategoryColumnInfo
        // constructor.
        return new BasicCategoryColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same internal name used in the schema builder and in ClassNameHelper.
        return "BasicCategory";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the internal table name as a compile-time constant, identical to
         * getSimpleClassName's result.
         */
        public static final String INTERNAL_CLASS_NAME = "BasicCategory";
    }

    /**
     * Wraps an existing row in a proxy: the constructor reads the object context through
     * realm$injectObjectContext, so the context is filled first, with default values off so
     * construction cannot overwrite stored columns.
     */
    public static tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BasicCategory.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy obj = new tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy();
        // Clearing right after construction stops a later construction from picking up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Writes a plain object and everything it links to straight into native tables and returns the
     * object key of its row, without creating proxies. A proxy that is unfrozen and already
     * belongs to this Realm's file is returned by its existing key, and nothing is written.
     */
    public static long insert(Realm realm, BasicCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BasicCategory.class);
        long tableNativePtr = table.getNativePtr();
        BasicCategoryColumnInfo columnInfo = (BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class);
        long objKey = Table.NO_MATCH;
        // Boxing the primitive key gives a non-null Long, so the lookup below runs for every
        // object.
        Long idCatalogValue = (Long) ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog();
        if (idCatalogValue != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
        }
        // A match means another row already holds this idCatalog; insert then throws, and only
        // insertOrUpdate reuses such a row.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
        } else {
            Table.throwDuplicatePrimaryKeyException(idCatalogValue);
        }
        // The key is cached before links are followed, so a cycle, such as a category listed in
        // its own subtree, resolves to this row instead of recursing without end.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.relativeAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$relativeAssetNumber(), false);
        // A null string is skipped rather than written, so the fresh row's column keeps the value
        // it was created with.
        String realmGet$synopsis = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, realmGet$synopsis, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.absoluteAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteAssetNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idViewColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idView(), false);
        String realmGet$name = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.absoluteNotUniqueCountColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteNotUniqueCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$moralityLevel(), false);

        // The cache is checked first, so a metadata object shared by several categories is
        // inserted once and linked from each of them.
        DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$directMetadata();
        if (directMetadataObj != null) {
            Long cachefirstDirectMetadata = cache.get(directMetadataObj);
            if (cachefirstDirectMetadata == null) {
                cachefirstDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, directMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cachefirstDirectMetadata, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$adult(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mainColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$main(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.serieColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$serie(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.seasonColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$season(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$isFake(), false);

        // A non-null list is appended in input order to the new row's list; a null list leaves it
        // as created.
        RealmList<BasicCategory> categoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            OsList categoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoriesColKey);
            for (BasicCategory categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    // Recursing through this same method means nested categories also go through
                    // the duplicate-key check, and cached ones are linked without being inserted
                    // again.
                    cacheItemIndexcategories = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, categoriesItem, cache);
                }
                categoriesOsList.addRow(cacheItemIndexcategories);
            }
        }

        RealmList<AssetItem> assetsList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$assets();
        if (assetsList != null) {
            OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
            for (AssetItem assetsItem : assetsList) {
                Long cacheItemIndexassets = cache.get(assetsItem);
                if (cacheItemIndexassets == null) {
                    // Assets are inserted by AssetItem's own insert, sharing the same cache.
                    cacheItemIndexassets = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, assetsItem, cache);
                }
                assetsOsList.addRow(cacheItemIndexassets);
            }
        }

        // Integer elements are appended one by one, with nulls kept as nulls.
        RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$catalog();
        if (catalogList != null) {
            OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
            for (Integer catalogItem : catalogList) {
                if (catalogItem == null) {
                    catalogOsList.addNull();
                } else {
                    catalogOsList.addLong(catalogItem.longValue());
                }
            }
        }
        return objKey;
    }

    /**
     * Follows the same traversal as insert, but when a row with this idCatalog already exists it
     * is overwritten in place. Every column is written, including explicit nulls and cleared
     * links, so no value left from the earlier content of the row survives.
     */
    public static long insertOrUpdate(Realm realm, BasicCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BasicCategory.class);
        long tableNativePtr = table.getNativePtr();
        BasicCategoryColumnInfo columnInfo = (BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class);
        long objKey = Table.NO_MATCH;
        Long idCatalogValue = (Long) ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog();
        if (idCatalogValue != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
        }
        // Without a match a row is created; with one, the found key is reused and no exception is
        // raised.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
        }
        // Cached before links are followed, for the same cycle reason as in insert.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.relativeAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$relativeAssetNumber(), false);
        String realmGet$synopsis = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, realmGet$synopsis, false);
        } else {
            // An explicit null replaces any old synopsis, which insert has no need to do on a
            // fresh row.
            Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.absoluteAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteAssetNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idViewColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idView(), false);
        String realmGet$name = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            // The same explicit null write is applied to name.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.absoluteNotUniqueCountColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteNotUniqueCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$moralityLevel(), false);

        DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$directMetadata();
        if (directMetadataObj != null) {
            Long cachefirstDirectMetadata = cache.get(directMetadataObj);
            if (cachefirstDirectMetadata == null) {
                // Nested metadata is also inserted or updated, never rejected as a duplicate.
                cachefirstDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, directMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cachefirstDirectMetadata, false);
        } else {
            // A missing link clears any previous link instead of leaving it in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.directMetadataColKey, objKey);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$adult(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mainColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$main(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.serieColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$serie(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.seasonColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$season(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$isFake(), false);

        // The stored list is opened before the size comparison because its current length decides
        // between overwriting slots and rebuilding.
        OsList categoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoriesColKey);
        RealmList<BasicCategory> categoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$categories();
        // Example: a stored list of 3 and an input of 3 are overwritten slot by slot; an input of
        // 2 clears the list and appends 2 rows.
        if (categoriesList != null && categoriesList.size() == categoriesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = categoriesList.size();
            for (int i = 0; i < objects; i++) {
                BasicCategory categoriesItem = categoriesList.get(i);
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                }
                categoriesOsList.setRow(i, cacheItemIndexcategories);
            }
        } else {
            // A null input list ends up empty here, not unchanged.
            categoriesOsList.removeAll();
            if (categoriesList != null) {
                for (BasicCategory categoriesItem : categoriesList) {
                    Long cacheItemIndexcategories = cache.get(categoriesItem);
                    if (cacheItemIndexcategories == null) {
                        cacheItemIndexcategories = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                    }
                    categoriesOsList.addRow(cacheItemIndexcategories);
                }
            }
        }

        // Assets follow the same overwrite-or-rebuild choice as categories.
        OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
        RealmList<AssetItem> assetsList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$assets();
        if (assetsList != null && assetsList.size() == assetsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = assetsList.size();
            for (int i = 0; i < objects; i++) {
                AssetItem assetsItem = assetsList.get(i);
                Long cacheItemIndexassets = cache.get(assetsItem);
                if (cacheItemIndexassets == null) {
                    cacheItemIndexassets = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                }
                assetsOsList.setRow(i, cacheItemIndexassets);
            }
        } else {
            assetsOsList.removeAll();
            if (assetsList != null) {
                for (AssetItem assetsItem : assetsList) {
                    Long cacheItemIndexassets = cache.get(assetsItem);
                    if (cacheItemIndexassets == null) {
                        cacheItemIndexassets = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                    }
                    assetsOsList.addRow(cacheItemIndexassets);
                }
            }
        }
        // The integer list is always cleared and refilled, whatever its length, so it ends up
        // exactly equal to the input.
        OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
        catalogOsList.removeAll();
        RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$catalog();
        if (catalogList != null) {
            for (Integer catalogItem : catalogList) {
                if (catalogItem == null) {
                    catalogOsList.addNull();
                } else {
                    catalogOsList.addLong(catalogItem.longValue());
                }
            }
        }
        return objKey;
    }

    /**
     * Bulk form of insert over a sequence of objects, sharing one table handle and column info
     * across the loop; each element goes through the same steps as the single-object insert, but
     * no keys are returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BasicCategory.class);
        long tableNativePtr = table.getNativePtr();
        BasicCategoryColumnInfo columnInfo = (BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class);
        BasicCategory object = null;
        while (objects.hasNext()) {
            object = (BasicCategory) objects.next();
            // Skips objects already handled, either earlier in this loop or as a link target of an
            // earlier object, so an identical instance appearing twice is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A proxy already stored in this file is only recorded, so later links from other
                // objects can find its key.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = Table.NO_MATCH;
            // As in the single-object form, boxing makes this non-null and the key search always
            // runs.
            Long idCatalogValue = (Long) ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog();
            if (idCatalogValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
            } else {
                // Throws on the first duplicate key, so the remaining elements are not processed.
                Table.throwDuplicatePrimaryKeyException(idCatalogValue);
            }
            // Caching precedes link handling so cycles back to this object reuse its key.
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.relativeAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$relativeAssetNumber(), false);
            String realmGet$synopsis = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$synopsis();
            if (realmGet$synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, realmGet$synopsis, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.absoluteAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteAssetNumber(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.idViewColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idView(), false);
            String realmGet$name = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.absoluteNotUniqueCountColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteNotUniqueCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$order(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$moralityLevel(), false);

            // Metadata goes through the cache first and is inserted only if not seen yet.
            DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$directMetadata();
            if (directMetadataObj != null) {
                Long cachefirstDirectMetadata = cache.get(directMetadataObj);
                if (cachefirstDirectMetadata == null) {
                    cachefirstDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, directMetadataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cachefirstDirectMetadata, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$adult(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mainColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$main(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.serieColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$serie(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.seasonColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$season(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$isFake(), false);

            // Nested categories recurse into the single-object insert with the same cache.
            RealmList<BasicCategory> categoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$categories();
            if (categoriesList != null) {
                OsList categoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoriesColKey);
                for (BasicCategory categoriesItem : categoriesList) {
                    Long cacheItemIndexcategories = cache.get(categoriesItem);
                    if (cacheItemIndexcategories == null) {
                        cacheItemIndexcategories = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, categoriesItem, cache);
                    }
                    categoriesOsList.addRow(cacheItemIndexcategories);
                }
            }

            RealmList<AssetItem> assetsList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$assets();
            if (assetsList != null) {
                OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
                for (AssetItem assetsItem : assetsList) {
                    Long cacheItemIndexassets = cache.get(assetsItem);
                    if (cacheItemIndexassets == null) {
                        cacheItemIndexassets = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, assetsItem, cache);
                    }
                    assetsOsList.addRow(cacheItemIndexassets);
                }
            }

            // Integer elements are appended with nulls preserved.
            RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$catalog();
            if (catalogList != null) {
                OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
                for (Integer catalogItem : catalogList) {
                    if (catalogItem == null) {
                        catalogOsList.addNull();
                    } else {
                        catalogOsList.addLong(catalogItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate: each element not already cached is created or overwritten by
     * its idCatalog, with every column, link and list rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BasicCategory.class);
        long tableNativePtr = table.getNativePtr();
        BasicCategoryColumnInfo columnInfo = (BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class);
        BasicCategory object = null;
        while (objects.hasNext()) {
            object = (BasicCategory) objects.next();
            // Elements already present in the cache, from this loop or as link targets, are
            // skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = Table.NO_MATCH;
            Long idCatalogValue = (Long) ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog();
            if (idCatalogValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
            }
            // No duplicate exception here: a found row is simply reused.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
            }
            // The key is cached before links so self-referencing graphs terminate.
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.relativeAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$relativeAssetNumber(), false);
            String realmGet$synopsis = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$synopsis();
            if (realmGet$synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, objKey, realmGet$synopsis, false);
            } else {
                // Null clears a previously stored synopsis.
                Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.absoluteAssetNumberColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteAssetNumber(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.idViewColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idView(), false);
            String realmGet$name = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.absoluteNotUniqueCountColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$absoluteNotUniqueCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$order(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.moralityLevelColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$moralityLevel(), false);

            DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$directMetadata();
            if (directMetadataObj != null) {
                Long cachefirstDirectMetadata = cache.get(directMetadataObj);
                if (cachefirstDirectMetadata == null) {
                    cachefirstDirectMetadata = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, directMetadataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.directMetadataColKey, objKey, cachefirstDirectMetadata, false);
            } else {
                // A null link clears whatever the row pointed to before.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.directMetadataColKey, objKey);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$adult(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mainColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$main(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.serieColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$serie(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.seasonColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$season(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, objKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$isFake(), false);

            OsList categoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.categoriesColKey);
            RealmList<BasicCategory> categoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$categories();
            // Equal lengths overwrite slot by slot; any other case, null included, clears and
            // appends.
            if (categoriesList != null && categoriesList.size() == categoriesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = categoriesList.size();
                for (int i = 0; i < objectCount; i++) {
                    BasicCategory categoriesItem = categoriesList.get(i);
                    Long cacheItemIndexcategories = cache.get(categoriesItem);
                    if (cacheItemIndexcategories == null) {
                        cacheItemIndexcategories = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                    }
                    categoriesOsList.setRow(i, cacheItemIndexcategories);
                }
            } else {
                categoriesOsList.removeAll();
                if (categoriesList != null) {
                    for (BasicCategory categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                        }
                        categoriesOsList.addRow(cacheItemIndexcategories);
                    }
                }
            }

            OsList assetsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.assetsColKey);
            RealmList<AssetItem> assetsList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$assets();
            // The same overwrite-or-rebuild choice is applied to assets.
            if (assetsList != null && assetsList.size() == assetsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = assetsList.size();
                for (int i = 0; i < objectCount; i++) {
                    AssetItem assetsItem = assetsList.get(i);
                    Long cacheItemIndexassets = cache.get(assetsItem);
                    if (cacheItemIndexassets == null) {
                        cacheItemIndexassets = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                    }
                    assetsOsList.setRow(i, cacheItemIndexassets);
                }
            } else {
                assetsOsList.removeAll();
                if (assetsList != null) {
                    for (AssetItem assetsItem : assetsList) {
                        Long cacheItemIndexassets = cache.get(assetsItem);
                        if (cacheItemIndexassets == null) {
                            cacheItemIndexassets = tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, assetsItem, cache);
                        }
                        assetsOsList.addRow(cacheItemIndexassets);
                    }
                }
            }
            OsList catalogOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.catalogColKey);
            // The integer list is rebuilt from empty every time.
            catalogOsList.removeAll();
            RealmList<Integer> catalogList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$catalog();
            if (catalogList != null) {
                for (Integer catalogItem : catalogList) {
                    if (catalogItem == null) {
                        catalogOsList.addNull();
                    } else {
                        catalogOsList.addLong(catalogItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Applies a JSONObject to a managed BasicCategory and returns it. With update on, an existing
     * row with the same idCatalog is reused; otherwise a new row is created with the key from the
     * JSON. Only fields present in the JSON are touched, so omitted keys keep their stored or
     * default values.
     */
    @SuppressWarnings("cast")
    public static BasicCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Collects the link and list fields present in the JSON so the new object's construction
        // skips their defaults; they are written further down from the JSON itself. The capacity
        // of 4 matches the four such fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        BasicCategory obj = null;
        if (update) {
            Table table = realm.getTable(BasicCategory.class);
            long pkColumnKey = ((BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class)).idCatalogColKey;
            long objKey = Table.NO_MATCH;
            // An explicit JSON null for the key skips the search, so the update falls through to
            // creating a row.
            if (!json.isNull("idCatalog")) {
                objKey = table.findFirstLong(pkColumnKey, json.getLong("idCatalog"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are off for an existing row, so constructing its proxy cannot
                    // overwrite stored columns.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(BasicCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy();
                } finally {
                    // The finally block clears the context even if construction throws, so no
                    // stale row is left for a later construction.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("directMetadata")) {
                excludeFields.add("directMetadata");
            }
            if (json.has("categories")) {
                excludeFields.add("categories");
            }
            if (json.has("assets")) {
                excludeFields.add("assets");
            }
            if (json.has("catalog")) {
                excludeFields.add("catalog");
            }
            // The key is mandatory: a missing idCatalog throws, while an explicit null is passed
            // to createObjectInternal as a null key.
            if (json.has("idCatalog")) {
                if (json.isNull("idCatalog")) {
                    obj = (io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy) realm.createObjectInternal(BasicCategory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy) realm.createObjectInternal(BasicCategory.class, json.getLong("idCatalog"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
            }
        }
        // Required numeric and boolean fields reject a JSON null with an exception; a missing key
        // simply leaves the field unchanged.
        if (json.has("relativeAssetNumber")) {
            if (json.isNull("relativeAssetNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relativeAssetNumber' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$relativeAssetNumber((int) json.getInt("relativeAssetNumber"));
            }
        }
        // Nullable strings accept a JSON null and store it.
        if (json.has("synopsis")) {
            if (json.isNull("synopsis")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$synopsis(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$synopsis((String) json.getString("synopsis"));
            }
        }
        if (json.has("absoluteAssetNumber")) {
            if (json.isNull("absoluteAssetNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'absoluteAssetNumber' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$absoluteAssetNumber((int) json.getInt("absoluteAssetNumber"));
            }
        }
        if (json.has("idView")) {
            if (json.isNull("idView")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idView' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$idView((int) json.getInt("idView"));
            }
        }
        // name follows the same nullable-string rule as synopsis.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("absoluteNotUniqueCount")) {
            if (json.isNull("absoluteNotUniqueCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'absoluteNotUniqueCount' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$absoluteNotUniqueCount((int) json.getInt("absoluteNotUniqueCount"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("moralityLevel")) {
            if (json.isNull("moralityLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moralityLevel' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$moralityLevel((int) json.getInt("moralityLevel"));
            }
        }
        // A JSON null clears the link; an object is created or updated recursively and then
        // linked.
        if (json.has("directMetadata")) {
            if (json.isNull("directMetadata")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$directMetadata(null);
            } else {
                // The nested object gets the same update flag, so an existing DirectMetadata can
                // be overwritten as well.
                DirectMetadata directMetadataObj = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("directMetadata"), update);
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$directMetadata(directMetadataObj);
            }
        }
        if (json.has("adult")) {
            if (json.isNull("adult")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adult' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$adult((boolean) json.getBoolean("adult"));
            }
        }
        if (json.has("main")) {
            if (json.isNull("main")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'main' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$main((boolean) json.getBoolean("main"));
            }
        }
        if (json.has("serie")) {
            if (json.isNull("serie")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serie' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$serie((boolean) json.getBoolean("serie"));
            }
        }
        if (json.has("season")) {
            if (json.isNull("season")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'season' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$season((boolean) json.getBoolean("season"));
            }
        }
        if (json.has("isFake")) {
            if (json.isNull("isFake")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFake' to null.");
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$isFake((boolean) json.getBoolean("isFake"));
            }
        }
        // A JSON array replaces the stored list: it is cleared first, then each element is created
        // or updated recursively and appended; a JSON null empties the list through the setter.
        if (json.has("categories")) {
            if (json.isNull("categories")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$categories(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmGet$categories().clear();
                JSONArray array = json.getJSONArray("categories");
                for (int i = 0; i < array.length(); i++) {
                     // Each element must be a JSON object with its own idCatalog, since the
                     // recursive call enforces the same primary key rule.
                     BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmGet$categories().add(item);
                }
            }
        }
        // Assets are replaced in the same way, each element handled by AssetItem's JSON method.
        if (json.has("assets")) {
            if (json.isNull("assets")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$assets(null);
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmGet$assets().clear();
                JSONArray array = json.getJSONArray("assets");
                for (int i = 0; i < array.length(); i++) {
                     AssetItem item = tv_cybedex_tucano_common_model_AssetItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmGet$assets().add(item);
                }
            }
        }
        // catalog is delegated to ProxyUtils, which receives the managed list, the JSON, the field
        // name and the update flag.
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmGet$catalog(), json, "catalog", update);
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain BasicCategory, then stores it with
     * copyToRealmOrUpdate, so a record whose idCatalog already exists updates that row rather than
     * failing. Nested objects are parsed by their own stream readers on the same reader.
     */
    @TargetApi(11)
    public static BasicCategory createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Filling an unmanaged object first lets fields appear in any order, the primary key
        // included, because no row is created until the copy at the end.
        BasicCategory obj = new BasicCategory();
        reader.beginObject();
        // Records whether idCatalog was seen; a missing key can only be detected after the whole
        // object is read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idCatalog")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idCatalog' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$idCatalog((long) reader.nextLong());
                }
                // Set only after a successful read, since the null case has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("relativeAssetNumber")) {
                // Required integers reject null tokens in the same way as the key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'relativeAssetNumber' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$relativeAssetNumber((int) reader.nextInt());
                }
            } else if (name.equals("synopsis")) {
                // Nullable strings accept a null token after consuming it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$synopsis(null);
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$synopsis((String) reader.nextString());
                }
            } else if (name.equals("absoluteAssetNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'absoluteAssetNumber' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$absoluteAssetNumber((int) reader.nextInt());
                }
            } else if (name.equals("idView")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idView' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$idView((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("absoluteNotUniqueCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'absoluteNotUniqueCount' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$absoluteNotUniqueCount((int) reader.nextInt());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$order((int) reader.nextInt());
                }
            } else if (name.equals("moralityLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'moralityLevel' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$moralityLevel((int) reader.nextInt());
                }
            } else if (name.equals("directMetadata")) {
                // A null token clears the link; otherwise the nested reader consumes the whole
                // nested object and returns a stored DirectMetadata.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$directMetadata(null);
                } else {
                    // The nested call stores its object at once, so the link set here refers to an
                    // object already in the Realm.
                    DirectMetadata directMetadataObj = tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createUsingJsonStream(realm, reader);
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$directMetadata(directMetadataObj);
                }
            } else if (name.equals("adult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adult' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$adult((boolean) reader.nextBoolean());
                }
            } else if (name.equals("main")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'main' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$main((boolean) reader.nextBoolean());
                }
            } else if (name.equals("serie")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serie' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$serie((boolean) reader.nextBoolean());
                }
            } else if (name.equals("season")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'season' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$season((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFake")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFake' to null.");
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$isFake((boolean) reader.nextBoolean());
                }
            } else if (name.equals("categories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$categories(null);
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$categories(new RealmList<BasicCategory>());
                    // A fresh list is assigned just above so elements can be appended through the
                    // getter; each element is a full nested category read recursively from the
                    // array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                         BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmGet$categories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("assets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$assets(null);
                } else {
                    ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$assets(new RealmList<AssetItem>());
                    // Asset elements are read by AssetItem's stream method, one per array entry,
                    // until the array ends.
                    reader.beginArray();
                    while (reader.hasNext()) {
                         AssetItem item = tv_cybedex_tucano_common_model_AssetItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmGet$assets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("catalog")) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) obj).realmSet$catalog(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so a missing key is reported only once the object has
        // been read in full.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCatalog'.");
        }
        // Copying with update means nested objects already stored are reused or overwritten by
        // their keys.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed BasicCategory for any input: a live proxy of this file is returned as is,
     * an object copied earlier in the same run comes from the cache, and otherwise the object
     * either overwrites the row with the same idCatalog (update on and a match found) or is copied
     * into a new row.
     */
    public static BasicCategory copyOrUpdate(Realm realm, BasicCategoryColumnInfo columnInfo, BasicCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A proxy belonging to a Realm on another thread is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets nested and cyclic references to one input object resolve to a single
        // managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BasicCategory) cachedRealmObject;
        }

        BasicCategory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BasicCategory.class);
            long pkColumnKey = columnInfo.idCatalogColKey;
            // With update on, the primary key decides: no row means fall back to a plain copy, a
            // row means wrap it in a proxy and overwrite it.
            long rowIndex = table.findFirstLong(pkColumnKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) object).realmGet$idCatalog());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy();
                    // The proxy for the existing row is cached before update runs, so links that
                    // lead back to this object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so the context never keeps this row after construction,
                    // even on failure.
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row, while copy creates a new one and still passes the
        // caller's flag on to nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a plain object: scalar fields and the integer list go into one
     * OsObjectBuilder, then the link and link lists are filled on the new proxy, recursively
     * copying or updating the objects they point to.
     */
    public static BasicCategory copy(Realm realm, BasicCategoryColumnInfo columnInfo, BasicCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A cached result means this object was already copied in the current run and is reused.
        if (cachedRealmObject != null) {
            return (BasicCategory) cachedRealmObject;
        }
        Table table = realm.getTable(BasicCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is part of the builder's values, so the row is created with its key in
        // one step.
        builder.addInteger(columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$idCatalog());
        builder.addInteger(columnInfo.relativeAssetNumberColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$relativeAssetNumber());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addInteger(columnInfo.absoluteAssetNumberColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$absoluteAssetNumber());
        builder.addInteger(columnInfo.idViewColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$idView());
        builder.addString(columnInfo.nameColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.absoluteNotUniqueCountColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$absoluteNotUniqueCount());
        builder.addInteger(columnInfo.orderColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$order());
        builder.addInteger(columnInfo.moralityLevelColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$moralityLevel());
        builder.addBoolean(columnInfo.adultColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$adult());
        builder.addBoolean(columnInfo.mainColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$main());
        builder.addBoolean(columnInfo.serieColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$serie());
        builder.addBoolean(columnInfo.seasonColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$season());
        builder.addBoolean(columnInfo.isFakeColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$isFake());
        // The integer list is set with the scalars; links are left for after the row exists.
        builder.addIntegerList(columnInfo.catalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$catalog());

        // createNewObject inserts the row and newProxyInstance wraps it in a proxy.
        tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the copy before following links lets a cycle back to newObject reuse this proxy
        // instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$directMetadata();
        if (directMetadataObj == null) {
            ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) realmObjectCopy).realmSet$directMetadata(null);
        } else {
            // A metadata object already copied in this run is linked directly; otherwise it is
            // copied or updated with the caller's flag.
            DirectMetadata cachedirectMetadata = (DirectMetadata) cache.get(directMetadataObj);
            if (cachedirectMetadata != null) {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) realmObjectCopy).realmSet$directMetadata(cachedirectMetadata);
            } else {
                ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) realmObjectCopy).realmSet$directMetadata(tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(DirectMetadata.class), directMetadataObj, update, cache, flags));
            }
        }
        RealmList<BasicCategory> categoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$categories();
        if (categoriesList != null) {
            RealmList<BasicCategory> categoriesRealmList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) realmObjectCopy).realmGet$categories();
            // The new row's list is cleared and then filled in input order.
            categoriesRealmList.clear();
            for (int i = 0; i < categoriesList.size(); i++) {
                BasicCategory categoriesItem = categoriesList.get(i);
                BasicCategory cachecategories = (BasicCategory) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    // The update flag is passed through, so nested categories follow the same
                    // create-or-overwrite rule as their parent.
                    categoriesRealmList.add(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), categoriesItem, update, cache, flags));
                }
            }
        }

        RealmList<AssetItem> assetsList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$assets();
        if (assetsList != null) {
            RealmList<AssetItem> assetsRealmList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) realmObjectCopy).realmGet$assets();
            assetsRealmList.clear();
            for (int i = 0; i < assetsList.size(); i++) {
                AssetItem assetsItem = assetsList.get(i);
                AssetItem cacheassets = (AssetItem) cache.get(assetsItem);
                if (cacheassets != null) {
                    assetsRealmList.add(cacheassets);
                } else {
                    // Assets are resolved through AssetItem's copyOrUpdate with the same cache and
                    // flags.
                    assetsRealmList.add(tv_cybedex_tucano_common_model_AssetItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_AssetItemRealmProxy.AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class), assetsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Overwrites an existing row with every field of newObject, links and lists included, through
     * one OsObjectBuilder and updateExistingTopLevelObject. It returns the proxy that wraps that
     * row, whose content now mirrors newObject.
     */
    public static BasicCategory update(Realm realm, BasicCategoryColumnInfo columnInfo, BasicCategory realmObject, BasicCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(BasicCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key matches the row found by copyOrUpdate, and the builder uses it to locate the row
        // it overwrites.
        builder.addInteger(columnInfo.idCatalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$idCatalog());
        builder.addInteger(columnInfo.relativeAssetNumberColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$relativeAssetNumber());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addInteger(columnInfo.absoluteAssetNumberColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$absoluteAssetNumber());
        builder.addInteger(columnInfo.idViewColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$idView());
        builder.addString(columnInfo.nameColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.absoluteNotUniqueCountColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$absoluteNotUniqueCount());
        builder.addInteger(columnInfo.orderColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$order());
        builder.addInteger(columnInfo.moralityLevelColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$moralityLevel());

        DirectMetadata directMetadataObj = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$directMetadata();
        if (directMetadataObj == null) {
            // A null link is written as null, clearing any previous metadata.
            builder.addNull(columnInfo.directMetadataColKey);
        } else {
            DirectMetadata cachedirectMetadata = (DirectMetadata) cache.get(directMetadataObj);
            if (cachedirectMetadata != null) {
                builder.addObject(columnInfo.directMetadataColKey, cachedirectMetadata);
            } else {
                // Nested objects are always copied with update true here, whatever flag the caller
                // originally passed.
                builder.addObject(columnInfo.directMetadataColKey, tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(DirectMetadata.class), directMetadataObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.adultColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$adult());
        builder.addBoolean(columnInfo.mainColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$main());
        builder.addBoolean(columnInfo.serieColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$serie());
        builder.addBoolean(columnInfo.seasonColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$season());
        builder.addBoolean(columnInfo.isFakeColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$isFake());
        RealmList<BasicCategory> categoriesList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$categories();
        if (categoriesList != null) {
            // A separate list of managed objects is assembled and handed to the builder, which
            // replaces the row's whole list with it.
            RealmList<BasicCategory> categoriesManagedCopy = new RealmList<BasicCategory>();
            for (int i = 0; i < categoriesList.size(); i++) {
                BasicCategory categoriesItem = categoriesList.get(i);
                BasicCategory cachecategories = (BasicCategory) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesManagedCopy.add(cachecategories);
                } else {
                    categoriesManagedCopy.add(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, (BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class), categoriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.categoriesColKey, categoriesManagedCopy);
        } else {
            // A null input list becomes an empty list, so the stored list is emptied.
            builder.addObjectList(columnInfo.categoriesColKey, new RealmList<BasicCategory>());
        }

        RealmList<AssetItem> assetsList = ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$assets();
        if (assetsList != null) {
            RealmList<AssetItem> assetsManagedCopy = new RealmList<AssetItem>();
            for (int i = 0; i < assetsList.size(); i++) {
                AssetItem assetsItem = assetsList.get(i);
                AssetItem cacheassets = (AssetItem) cache.get(assetsItem);
                if (cacheassets != null) {
                    assetsManagedCopy.add(cacheassets);
                } else {
                    assetsManagedCopy.add(tv_cybedex_tucano_common_model_AssetItemRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_AssetItemRealmProxy.AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class), assetsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.assetsColKey, assetsManagedCopy);
        } else {
            // Assets follow the same rule: a null input empties the stored list.
            builder.addObjectList(columnInfo.assetsColKey, new RealmList<AssetItem>());
        }

        // The integer list is replaced along with everything else in the same builder write.
        builder.addIntegerList(columnInfo.catalogColKey, ((tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) newObject).realmGet$catalog());


        // Nothing is written until this call; all the builder's values are applied to the row
        // found by primary key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth. Beyond that
     * depth links come back null, and lists at the limit itself are set to null. The cache maps
     * each managed object to its copy and the shallowest depth at which it was copied.
     */
    public static BasicCategory createDetachedCopy(BasicCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 only this object's fields are copied; directMetadata, requested
        // at depth 1, comes back null, and categories and assets are set to null by the depth
        // checks below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BasicCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BasicCategory();
            // The copy is cached before its fields are filled, so a category listed inside its own
            // subtree gets the same unmanaged instance back.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the copy already made at the same or a shallower depth
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already reaches at least as far, so
                // it is returned unchanged.
                return (BasicCategory) cachedObject.object;
            }
            // Reached now at a shallower depth than before, the earlier copy is reused but
            // refilled, since its lists may have been cut at the deeper level. Example: first seen
            // at depth 2 with maxDepth 2, its categories were null; seen again at depth 1, they
            // get copied.
            unmanagedObject = (BasicCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface realmSource = (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$idCatalog(realmSource.realmGet$idCatalog());
        unmanagedCopy.realmSet$relativeAssetNumber(realmSource.realmGet$relativeAssetNumber());
        unmanagedCopy.realmSet$synopsis(realmSource.realmGet$synopsis());
        unmanagedCopy.realmSet$absoluteAssetNumber(realmSource.realmGet$absoluteAssetNumber());
        unmanagedCopy.realmSet$idView(realmSource.realmGet$idView());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$absoluteNotUniqueCount(realmSource.realmGet$absoluteNotUniqueCount());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$moralityLevel(realmSource.realmGet$moralityLevel());

        // Passing currentDepth + 1 means the metadata comes back null when this object already
        // sits at maxDepth.
        unmanagedCopy.realmSet$directMetadata(tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createDetachedCopy(realmSource.realmGet$directMetadata(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$adult(realmSource.realmGet$adult());
        unmanagedCopy.realmSet$main(realmSource.realmGet$main());
        unmanagedCopy.realmSet$serie(realmSource.realmGet$serie());
        unmanagedCopy.realmSet$season(realmSource.realmGet$season());
        unmanagedCopy.realmSet$isFake(realmSource.realmGet$isFake());

        // At the depth limit the lists are set to null, not emptied, so a detached object shows
        // where copying stopped.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$categories(null);
        } else {
            RealmList<BasicCategory> managedcategoriesList = realmSource.realmGet$categories();
            RealmList<BasicCategory> unmanagedcategoriesList = new RealmList<BasicCategory>();
            // The empty list is attached before filling, so the copy holds it even while the
            // recursive calls below run.
            unmanagedCopy.realmSet$categories(unmanagedcategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper; elements beyond maxDepth come back as
                // null entries in the list.
                BasicCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$assets(null);
        } else {
            RealmList<AssetItem> managedassetsList = realmSource.realmGet$assets();
            RealmList<AssetItem> unmanagedassetsList = new RealmList<AssetItem>();
            unmanagedCopy.realmSet$assets(unmanagedassetsList);
            int nextDepth = currentDepth + 1;
            int size = managedassetsList.size();
            for (int i = 0; i < size; i++) {
                // Assets are copied by AssetItem's own method at the next depth, sharing the
                // cache.
                AssetItem item = tv_cybedex_tucano_common_model_AssetItemRealmProxy.createDetachedCopy(managedassetsList.get(i), nextDepth, maxDepth, cache);
                unmanagedassetsList.add(item);
            }
        }

        // The integer list is copied whatever the depth, since it holds values rather than links.
        unmanagedCopy.realmSet$catalog(new RealmList<Integer>());
        unmanagedCopy.realmGet$catalog().addAll(realmSource.realmGet$catalog());

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives library code access to the row binding set up by realm$injectObjectContext; it is
        // null until that method has run.
        return proxyState;
    }

}
