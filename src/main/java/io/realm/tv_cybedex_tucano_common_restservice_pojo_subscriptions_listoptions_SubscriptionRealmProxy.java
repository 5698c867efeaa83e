/*
 * Maps the Subscription model onto one row of a Realm table. Each realmGet$/realmSet$ accessor
 * reads or writes a column of the row held in proxyState, using column keys resolved once into
 * SubscriptionColumnInfo. A proxy only works after realm$injectObjectContext has copied the realm,
 * row, column info, default-value flag and excluded fields from the thread-local
 * BaseRealm.objectContext, so the factories here set that context, call the constructor and clear
 * it again. Static helpers move data in and out of the table: JSON import from a tree or a stream,
 * copy, copyOrUpdate and update through OsObjectBuilder, bulk insert and insertOrUpdate through
 * native table calls, and createDetachedCopy back to plain objects. idOption is the primary key
 * that the create-or-update paths look up first. The links objectIds, externalId and priceDetail
 * are handed to the ObjectId, ExternalId and PriceDetail proxies, with a cache keyed by source
 * object so shared or cyclic references resolve to one row.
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

import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ExternalId;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ObjectId;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.PriceDetail;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription;

/**
 * Subclasses the model so a managed instance can be passed wherever a Subscription is expected,
 * while each accessor overridden here goes to the database row instead of Java fields.
 */
@SuppressWarnings("all")
public class tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy
        extends Subscription
        implements RealmObjectProxy,
                   tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface {

    /**
     * Holds the native column key for each of the 18 persisted properties, so accessors never look
     * a column up by name at runtime; instances come from createColumnInfo and are fetched per
     * realm through realm.getSchema().getColumnInfo(Subscription.class).
     */
    public static final class SubscriptionColumnInfo extends ColumnInfo {
        /**
         * Each key is an opaque handle returned by addColumnDetails and is only meaningful for the
         * schema it was read from; accessors pass it straight to Row and Table calls.
         */
        long priceWithVatColKey;
        long vatRateColKey;
        long priceTypeColKey;
        long idOptionColKey;
        long synopsisColKey;
        long validFromColKey;
        long typeColKey;
        long vatAmountColKey;
        long objectIdsColKey;
        long externalIdColKey;
        long priceDetailColKey;
        long downloadContentColKey;
        long nameColKey;
        long adultColKey;
        long priceWithoutVatColKey;
        long validToColKey;
        long isVisibleColKey;
        long statusIdColKey;

        /**
         * Sizes the column map for the 18 properties registered below and resolves each key from
         * the "Subscription" object schema, registering every property under the same Java and
         * internal name; a property added to the model needs a field, a line here and a line in
         * copy.
         */
        public SubscriptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Subscription");
            this.priceWithVatColKey = addColumnDetails("priceWithVat", "priceWithVat", objectSchemaInfo);
            this.vatRateColKey = addColumnDetails("vatRate", "vatRate", objectSchemaInfo);
            this.priceTypeColKey = addColumnDetails("priceType", "priceType", objectSchemaInfo);
            this.idOptionColKey = addColumnDetails("idOption", "idOption", objectSchemaInfo);
            this.synopsisColKey = addColumnDetails("synopsis", "synopsis", objectSchemaInfo);
            this.validFromColKey = addColumnDetails("validFrom", "validFrom", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.vatAmountColKey = addColumnDetails("vatAmount", "vatAmount", objectSchemaInfo);
            this.objectIdsColKey = addColumnDetails("objectIds", "objectIds", objectSchemaInfo);
            this.externalIdColKey = addColumnDetails("externalId", "externalId", objectSchemaInfo);
            this.priceDetailColKey = addColumnDetails("priceDetail", "priceDetail", objectSchemaInfo);
            this.downloadContentColKey = addColumnDetails("downloadContent", "downloadContent", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.adultColKey = addColumnDetails("adult", "adult", objectSchemaInfo);
            this.priceWithoutVatColKey = addColumnDetails("priceWithoutVat", "priceWithoutVat", objectSchemaInfo);
            this.validToColKey = addColumnDetails("validTo", "validTo", objectSchemaInfo);
            this.isVisibleColKey = addColumnDetails("isVisible", "isVisible", objectSchemaInfo);
            this.statusIdColKey = addColumnDetails("statusId", "statusId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes over the shared details and the
         * mutability flag, then copy(src, this) fills in the per-property keys that the base class
         * does not know about.
         */
        public SubscriptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a second SubscriptionColumnInfo holding the same keys with the requested
         * mutability, built through the copy constructor above.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SubscriptionColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be SubscriptionColumnInfo instances, otherwise the casts
         * throw ClassCastException; every key field must be listed, or a copy keeps an unset value
         * for the missing one.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubscriptionColumnInfo src = (SubscriptionColumnInfo) rawSrc;
            final SubscriptionColumnInfo dst = (SubscriptionColumnInfo) rawDst;
            dst.priceWithVatColKey = src.priceWithVatColKey;
            dst.vatRateColKey = src.vatRateColKey;
            dst.priceTypeColKey = src.priceTypeColKey;
            dst.idOptionColKey = src.idOptionColKey;
            dst.synopsisColKey = src.synopsisColKey;
            dst.validFromColKey = src.validFromColKey;
            dst.typeColKey = src.typeColKey;
            dst.vatAmountColKey = src.vatAmountColKey;
            dst.objectIdsColKey = src.objectIdsColKey;
            dst.externalIdColKey = src.externalIdColKey;
            dst.priceDetailColKey = src.priceDetailColKey;
            dst.downloadContentColKey = src.downloadContentColKey;
            dst.nameColKey = src.nameColKey;
            dst.adultColKey = src.adultColKey;
            dst.priceWithoutVatColKey = src.priceWithoutVatColKey;
            dst.validToColKey = src.validToColKey;
            dst.isVisibleColKey = src.isVisibleColKey;
            dst.statusIdColKey = src.statusIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo for every
     * caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; the accessors dereference columnInfo and
     * proxyState without a null check, so a proxy must never be used before the context has been
     * injected.
     */
    private SubscriptionColumnInfo columnInfo;
    private ProxyState<Subscription> proxyState;
    /**
     * Lazily created view over the externalId link list, created on the first realmGet$externalId
     * call and reused by later calls on this proxy.
     */
    private RealmList<ExternalId> externalIdRealmList;

    /**
     * proxyState has to be non-null when this runs, which holds only if realm$injectObjectContext
     * has already read a context set by the factory; once setConstructionFinished is called, the
     * setters stop taking their under-construction branch and write to the row directly.
     */
    public tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: a second call finds proxyState already set and returns, so the thread-local
     * context is read only once per proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and set by the caller just before construction; reading it
        // here binds this proxy to exactly that realm, row and column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SubscriptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Subscription>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields decide which setter calls made during construction
        // actually write to the row; see the under-construction branches of the setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$priceWithVat() {
        // checkIfValid throws if the realm is closed or is used from the wrong thread, so every
        // getter fails before touching the row in those cases.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so the result may be null; the cast to String changes nothing at
        // runtime.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceWithVatColKey);
    }

    @Override
    public void realmSet$priceWithVat(String value) {
        // During construction a write counts as a default value: it is dropped entirely when the
        // context does not accept defaults, and otherwise goes through the table with the default
        // flag so it is recorded as an initial value, not a change.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceWithVatColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this as a default-value write; the post-construction path
            // below uses plain Row setters instead.
            row.getTable().setString(columnInfo.priceWithVatColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction every write first validates the realm, so setting a value on a closed
        // realm or from another thread fails here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null value clears the cell rather than storing an empty string, since the column
            // is nullable.
            proxyState.getRow$realm().setNull(columnInfo.priceWithVatColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceWithVatColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$vatRate() {
        // Same read path as realmGet$priceWithVat, on the vatRate column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vatRateColKey);
    }

    @Override
    public void realmSet$vatRate(String value) {
        // Same two-phase write as realmSet$priceWithVat: construction-time writes are default
        // values and may be dropped, later writes go straight to the row, and null clears the
        // cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vatRateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vatRateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vatRateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vatRateColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$priceType() {
        // Nullable string read from priceTypeColKey after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceTypeColKey);
    }

    @Override
    public void realmSet$priceType(String value) {
        // Follows the realmSet$priceWithVat pattern for the priceType column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.priceTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceTypeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$idOption() {
        proxyState.getRealm$realm().checkIfValid();
        // The primary key column accepts null, so the getter checks isNull before reading and
        // returns null for a null key.
        if (proxyState.getRow$realm().isNull(columnInfo.idOptionColKey)) {
            return null;
        }
        // The stored value is a 64-bit integer narrowed to int; for example a stored 7 comes back
        // as Integer 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idOptionColKey);
    }

    @Override
    public void realmSet$idOption(Integer value) {
        // During construction the call is ignored, leaving the key the row was created with; this
        // lets the model's own assignments run without error.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction any call throws, even one passing the current value, because the
        // primary key cannot change once the row exists; the validity check runs first, so a
        // closed realm reports that instead.
        throw new RealmException("Primary key field 'idOption' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$synopsis() {
        // Nullable string read of the synopsis column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.synopsisColKey);
    }

    @Override
    public void realmSet$synopsis(String value) {
        // Same construction and null handling as realmSet$priceWithVat, on synopsisColKey.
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

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$validFrom() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable integer column: a null cell returns null instead of 0.
        if (proxyState.getRow$realm().isNull(columnInfo.validFromColKey)) {
            return null;
        }
        // Non-null values are read as long and narrowed to int, like idOption.
        return (int) proxyState.getRow$realm().getLong(columnInfo.validFromColKey);
    }

    @Override
    public void realmSet$validFrom(Integer value) {
        // Mirrors the string setters but writes with setLong; the Integer is only unboxed after
        // the null check, so a null value never causes an unboxing NullPointerException.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.validFromColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.validFromColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.validFromColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.validFromColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        // Nullable string read of the type column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        // Same two-phase write as the other string setters, on typeColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$vatAmount() {
        // vatAmount is a required column, so there is no null check and the getter returns the
        // primitive int directly from getLong.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.vatAmountColKey);
    }

    @Override
    public void realmSet$vatAmount(int value) {
        // A primitive int cannot be null, so unlike the nullable setters there is no setNull
        // branch; the construction-phase rules about default values still apply.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vatAmountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.vatAmountColKey, value);
    }

    @Override
    public ObjectId realmGet$objectIds() {
        // Checks the realm first, then treats a null link as a missing ObjectId.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.objectIdsColKey)) {
            return null;
        }
        // The linked row is wrapped by realm.get with no excluded fields, so the result is a
        // managed ObjectId in the same realm as this object.
        return proxyState.getRealm$realm().get(ObjectId.class, proxyState.getRow$realm().getLink(columnInfo.objectIdsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$objectIds(ObjectId value) {
        // Cast to Realm because copyToRealm is called on it below; the cast runs before the
        // construction check, so it happens on every call.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction an excluded field is skipped; createOrUpdateUsingJsonObject
            // excludes links it will set itself from the JSON, so no default value is written for
            // them first.
            if (proxyState.getExcludeFields$realm().contains("objectIds")) {
                return;
            }
            // An unmanaged value is first copied into the realm so that the link can point at a
            // real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.objectIdsColKey);
            } else {
                // checkValidObject validates the target before its row key is read; the cast to
                // RealmObjectProxy relies on the value being a managed object.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.objectIdsColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null removes the link; the ObjectId row itself is left in the table.
            proxyState.getRow$realm().nullifyLink(columnInfo.objectIdsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // After construction an unmanaged value is not copied in; the value is checked and the
        // link stores the target's object key.
        proxyState.getRow$realm().setLink(columnInfo.objectIdsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<ExternalId> realmGet$externalId() {
        // The validity check runs on every call, even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (externalIdRealmList != null) {
            return externalIdRealmList;
        } else {
            // The RealmList wraps the row's OsList, so it reflects later changes to the stored
            // links and is cached so repeated calls return the same list instance.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.externalIdColKey);
            externalIdRealmList = new RealmList<ExternalId>(ExternalId.class, osList, proxyState.getRealm$realm());
            return externalIdRealmList;
        }
    }

    @Override
    public void realmSet$externalId(RealmList<ExternalId> value) {
        // During construction the usual default-value and exclusion rules apply, then any
        // unmanaged items are copied into the realm into a fresh list; unlike the single-link
        // setters this branch does not return, it falls through to the common write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("externalId")) {
                return;
            }
            // Only an unmanaged input list is rebuilt; a managed list is written as it is, and
            // null entries or items that are already managed are kept unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ExternalId> original = value;
                value = new RealmList<ExternalId>();
                for (ExternalId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared by both phases, so construction-time calls also pass through this realm check.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.externalIdColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: stored list [a, b] and input [c, d] give two setRow calls that overwrite
            // positions 0 and 1; nothing is removed, which stays correct even when the input is
            // the stored list itself.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExternalId linkedObject = value.get(i);
                // Each item must be a valid managed object of this realm, since its row key is
                // read through the RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or the input is null: the stored list is emptied first, so a null input
            // leaves an empty list, and otherwise the items are appended in input order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExternalId linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public PriceDetail realmGet$priceDetail() {
        // Same as realmGet$objectIds but for the priceDetail link.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.priceDetailColKey)) {
            return null;
        }
        // Returns a managed PriceDetail for the linked row, with no fields excluded.
        return proxyState.getRealm$realm().get(PriceDetail.class, proxyState.getRow$realm().getLink(columnInfo.priceDetailColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$priceDetail(PriceDetail value) {
        // Mirrors realmSet$objectIds, with the "priceDetail" name checked against the excluded
        // fields during construction.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("priceDetail")) {
                return;
            }
            // An unmanaged PriceDetail is copied into the realm before it is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.priceDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.priceDetailColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the link without deleting the PriceDetail row.
            proxyState.getRow$realm().nullifyLink(columnInfo.priceDetailColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.priceDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$downloadContent() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable boolean: a null cell returns null instead of false.
        if (proxyState.getRow$realm().isNull(columnInfo.downloadContentColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.downloadContentColKey);
    }

    @Override
    public void realmSet$downloadContent(Boolean value) {
        // Same construction and null rules as the other nullable setters, writing through
        // setBoolean.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.downloadContentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.downloadContentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.downloadContentColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.downloadContentColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        // Nullable string read of the name column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-phase pattern as realmSet$priceWithVat, on nameColKey.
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

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$adult() {
        proxyState.getRealm$realm().checkIfValid();
        // adult is a required boolean, so it is read directly with no null check.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.adultColKey);
    }

    @Override
    public void realmSet$adult(boolean value) {
        // Primitive boolean setter: no null branch, but construction-time writes still obey
        // acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.adultColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.adultColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$priceWithoutVat() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable float column: a null cell returns null rather than 0.0.
        if (proxyState.getRow$realm().isNull(columnInfo.priceWithoutVatColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.priceWithoutVatColKey);
    }

    @Override
    public void realmSet$priceWithoutVat(Float value) {
        // Float setter with the same construction rules; null writes a null cell and other values
        // go through setFloat.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceWithoutVatColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.priceWithoutVatColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceWithoutVatColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.priceWithoutVatColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$validTo() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable integer: null is returned as is, other values are narrowed from long to int.
        if (proxyState.getRow$realm().isNull(columnInfo.validToColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.validToColKey);
    }

    @Override
    public void realmSet$validTo(Integer value) {
        // Same pattern as realmSet$validFrom, on validToColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.validToColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.validToColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.validToColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.validToColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$isVisible() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable boolean read of isVisible; a null cell stays null.
        if (proxyState.getRow$realm().isNull(columnInfo.isVisibleColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVisibleColKey);
    }

    @Override
    public void realmSet$isVisible(Boolean value) {
        // Boolean setter following the realmSet$downloadContent pattern on isVisibleColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isVisibleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isVisibleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isVisibleColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isVisibleColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$statusId() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable integer read of statusId, narrowed from long to int.
        if (proxyState.getRow$realm().isNull(columnInfo.statusIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIdColKey);
    }

    @Override
    public void realmSet$statusId(Integer value) {
        // Same pattern as the other nullable integer setters, on statusIdColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.statusIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.statusIdColKey, value);
    }

    /**
     * Describes the schema this proxy expects: 18 persisted properties under the class name
     * "Subscription". In addPersistedProperty the three flags mark primary key, indexed and
     * required, so idOption is the primary key and only vatAmount and adult are required, matching
     * the only getters that skip a null check and the JSON paths that reject null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Subscription", false, 18, 0);
        builder.addPersistedProperty("", "priceWithVat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vatRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "priceType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "idOption", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty("", "synopsis", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "validFrom", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vatAmount", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target class instead of giving flags; OBJECT holds one link,
        // LIST an ordered list of links.
        builder.addPersistedLinkProperty("", "objectIds", RealmFieldType.OBJECT, "ObjectId");
        builder.addPersistedLinkProperty("", "externalId", RealmFieldType.LIST, "ExternalId");
        builder.addPersistedLinkProperty("", "priceDetail", RealmFieldType.OBJECT, "PriceDetail");
        builder.addPersistedProperty("", "downloadContent", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "adult", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "priceWithoutVat", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "validTo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "isVisible", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "statusId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against an actual schema; the accessors use the keys found here,
     * not the expected description above.
     */
    public static SubscriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubscriptionColumnInfo(schemaInfo);
    }

    /**
     * The name under which the model is stored, the same name the column info constructor looks
     * up.
     */
    public static String getSimpleClassName() {
        return "Subscription";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Subscription";
    }

    /**
     * Imports one JSON object. With update true it first looks for a row whose idOption matches
     * the JSON value; otherwise, or when none is found, it creates a new object with that key and
     * throws IllegalArgumentException if idOption is absent. Only keys present in the JSON are
     * applied, so on update the absent properties keep their stored values. Example: {"idOption":
     * 7, "name": "A"} with update true and a stored row 7 changes only name on that row.
     */
    @SuppressWarnings("cast")
    public static Subscription createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link properties present in the JSON so that, while the new object is
        // constructed, the link setters skip them and only the JSON values set below are written.
        final List<String> excludeFields = new ArrayList<String>(3);
        tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Subscription.class);
            long pkColumnKey = ((SubscriptionColumnInfo) realm.getSchema().getColumnInfo(Subscription.class)).idOptionColKey;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for an explicit null and for a missing key, so in update
            // mode a missing idOption searches for a row with a null key; if none is found, the
            // create branch below still throws.
            if (json.isNull("idOption")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idOption"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is set only for the constructor call and cleared in
                // finally, so a failure cannot leave this row visible to the next proxy built on
                // this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Subscription.class), false, Collections.<String> emptyList());
                    obj = new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row with the key exists; only then are the excluded
        // link fields collected and a new object created.
        if (obj == null) {
            if (json.has("objectIds")) {
                excludeFields.add("objectIds");
            }
            if (json.has("externalId")) {
                excludeFields.add("externalId");
            }
            if (json.has("priceDetail")) {
                excludeFields.add("priceDetail");
            }
            if (json.has("idOption")) {
                if (json.isNull("idOption")) {
                    // A JSON null key creates an object whose primary key is null.
                    obj = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy) realm.createObjectInternal(Subscription.class, null, true, excludeFields);
                } else {
                    // The key is read with getInt, so it must fit the int primary key type.
                    obj = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy) realm.createObjectInternal(Subscription.class, json.getInt("idOption"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idOption'.");
            }
        }
        // Each property follows the same shape: an absent key is skipped, a JSON null is written
        // as null, and any other value goes through the typed setter of the proxy.
        if (json.has("priceWithVat")) {
            if (json.isNull("priceWithVat")) {
                obj.realmSet$priceWithVat(null);
            } else {
                obj.realmSet$priceWithVat((String) json.getString("priceWithVat"));
            }
        }
        if (json.has("vatRate")) {
            if (json.isNull("vatRate")) {
                obj.realmSet$vatRate(null);
            } else {
                obj.realmSet$vatRate((String) json.getString("vatRate"));
            }
        }
        if (json.has("priceType")) {
            if (json.isNull("priceType")) {
                obj.realmSet$priceType(null);
            } else {
                obj.realmSet$priceType((String) json.getString("priceType"));
            }
        }
        if (json.has("synopsis")) {
            if (json.isNull("synopsis")) {
                obj.realmSet$synopsis(null);
            } else {
                obj.realmSet$synopsis((String) json.getString("synopsis"));
            }
        }
        if (json.has("validFrom")) {
            if (json.isNull("validFrom")) {
                obj.realmSet$validFrom(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.realmSet$validFrom((int) json.getInt("validFrom"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        // vatAmount is required, so an explicit null is rejected instead of being written.
        if (json.has("vatAmount")) {
            if (json.isNull("vatAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vatAmount' to null.");
            } else {
                obj.realmSet$vatAmount((int) json.getInt("vatAmount"));
            }
        }
        if (json.has("objectIds")) {
            if (json.isNull("objectIds")) {
                obj.realmSet$objectIds(null);
            } else {
                // The nested object is imported recursively with the same update flag, and the
                // resulting managed ObjectId is linked.
                ObjectId objectIdsObj = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("objectIds"), update);
                obj.realmSet$objectIds(objectIdsObj);
            }
        }
        if (json.has("externalId")) {
            if (json.isNull("externalId")) {
                obj.realmSet$externalId(null);
            } else {
                // The current list is emptied first, so the JSON array replaces the stored links
                // rather than adding to them; an empty array leaves an empty list.
                obj.realmGet$externalId().clear();
                JSONArray array = json.getJSONArray("externalId");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported through the ExternalId proxy with the same update
                    // flag and appended in array order.
                    ExternalId item = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$externalId().add(item);
                }
            }
        }
        if (json.has("priceDetail")) {
            if (json.isNull("priceDetail")) {
                obj.realmSet$priceDetail(null);
            } else {
                // Imported recursively like objectIds, then linked.
                PriceDetail priceDetailObj = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("priceDetail"), update);
                obj.realmSet$priceDetail(priceDetailObj);
            }
        }
        if (json.has("downloadContent")) {
            if (json.isNull("downloadContent")) {
                obj.realmSet$downloadContent(null);
            } else {
                // getBoolean throws JSONException if the value is not a boolean or a readable
                // "true"/"false" string.
                obj.realmSet$downloadContent((boolean) json.getBoolean("downloadContent"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("adult")) {
            if (json.isNull("adult")) {
                // adult is required, so JSON null is rejected like vatAmount.
                throw new IllegalArgumentException("Trying to set non-nullable field 'adult' to null.");
            } else {
                obj.realmSet$adult((boolean) json.getBoolean("adult"));
            }
        }
        if (json.has("priceWithoutVat")) {
            if (json.isNull("priceWithoutVat")) {
                obj.realmSet$priceWithoutVat(null);
            } else {
                // JSON numbers are read as double and narrowed to float, so a value such as 9.99
                // is stored as the nearest float.
                obj.realmSet$priceWithoutVat((float) json.getDouble("priceWithoutVat"));
            }
        }
        if (json.has("validTo")) {
            if (json.isNull("validTo")) {
                obj.realmSet$validTo(null);
            } else {
                obj.realmSet$validTo((int) json.getInt("validTo"));
            }
        }
        if (json.has("isVisible")) {
            if (json.isNull("isVisible")) {
                obj.realmSet$isVisible(null);
            } else {
                obj.realmSet$isVisible((boolean) json.getBoolean("isVisible"));
            }
        }
        if (json.has("statusId")) {
            if (json.isNull("statusId")) {
                obj.realmSet$statusId(null);
            } else {
                obj.realmSet$statusId((int) json.getInt("statusId"));
            }
        }
        // Returns the managed object with every JSON value already applied.
        return obj;
    }

    /**
     * Streams one JSON object into a plain Subscription, then persists it with
     * copyToRealmOrUpdate, which updates a row with the same idOption or creates a new one. The
     * reader must be positioned at the start of an object, and unknown keys are skipped.
     * Everything is read in a single pass, so the primary-key check happens only after the whole
     * object has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Subscription createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on a plain Subscription and written to the realm in one step at the
        // end.
        final Subscription obj = new Subscription();
        boolean hasIdOption = false;
        // Consumes the opening brace; the matching endObject below consumes the closing one, so
        // the reader is left just after this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("priceWithVat")) {
                // peek tells a JSON null from a value; the null token is consumed with skipValue
                // before null is stored, so the reader stays in step with the stream.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceWithVat((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceWithVat(null);
                }
            } else if (name.equals("vatRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$vatRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$vatRate(null);
                }
            } else if (name.equals("priceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceType(null);
                }
            } else if (name.equals("idOption")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$idOption((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$idOption(null);
                }
                // Set even when the key is null, so a JSON null key passes the check below and is
                // persisted with a null primary key.
                hasIdOption = true;
            } else if (name.equals("synopsis")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$synopsis((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$synopsis(null);
                }
            } else if (name.equals("validFrom")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$validFrom((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$validFrom(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$type(null);
                }
            } else if (name.equals("vatAmount")) {
                // A null for the required vatAmount is consumed and then rejected with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vatAmount' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$vatAmount((int) reader.nextInt());
                }
            } else if (name.equals("objectIds")) {
                // A null link is consumed and stored as null; otherwise the nested object is read
                // from the same reader by the ObjectId proxy's createUsingJsonStream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$objectIds(null);
                } else {
                    ObjectId objectIdsObj = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.createUsingJsonStream(realm, reader);
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$objectIds(objectIdsObj);
                }
            } else if (name.equals("externalId")) {
                // A JSON null leaves externalId null on the plain object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$externalId(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$externalId(new RealmList<ExternalId>());
                    // An empty RealmList is installed before the array is read and each element is
                    // appended through the getter, so a JSON [] yields an empty list, not null.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ExternalId item = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.createUsingJsonStream(realm, reader);
                        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmGet$externalId().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("priceDetail")) {
                // Same handling as objectIds, read through the PriceDetail proxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceDetail(null);
                } else {
                    PriceDetail priceDetailObj = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.createUsingJsonStream(realm, reader);
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceDetail(priceDetailObj);
                }
            } else if (name.equals("downloadContent")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$downloadContent((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$downloadContent(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("adult")) {
                // A null for the required adult field is consumed and rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adult' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$adult((boolean) reader.nextBoolean());
                }
            } else if (name.equals("priceWithoutVat")) {
                // nextDouble is narrowed to float before it is stored.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceWithoutVat((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$priceWithoutVat(null);
                }
            } else if (name.equals("validTo")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$validTo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$validTo(null);
                }
            } else if (name.equals("isVisible")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$isVisible((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$isVisible(null);
                }
            } else if (name.equals("statusId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$statusId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) obj).realmSet$statusId(null);
                }
            } else {
                // Keys that are not properties of the model are ignored; skipValue also skips a
                // whole nested object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"name":"A"} reaches this point with hasIdOption false and throws, even though
        // the whole object has already been read.
        if (!hasIdOption) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idOption'.");
        }
        // The returned object is the managed copy made by copyToRealmOrUpdate, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by publishing the realm, row and column info through the
     * thread-local context for the constructor; default values are off and no fields are excluded,
     * so construction writes nothing to the row.
     */
    public static tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Subscription.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Subscription copyOrUpdate(Realm realm, SubscriptionColumnInfo columnInfo, Subscription object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and proxies without a realm fail this test and fall through to be copied
        // like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so a managed object of the same file
            // from another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Already managed by a realm at the same path: returned unchanged, with no copy and no
            // update.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation; a hit
        // returns the earlier copy, so shared or cyclic references end up on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Subscription) cachedRealmObject;
        }

        tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Example: update true, object idOption 5, and a stored row 5: that row is wrapped, cached
        // and passed to update. With no row 5, canUpdate becomes false and copy creates one.
        if (canUpdate) {
            Table table = realm.getTable(Subscription.class);
            long pkColumnKey = columnInfo.idOptionColKey;
            Number value = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy();
                    // Cached before update runs, so references back to this object met during the
                    // recursive update resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy makes a new one and receives the caller's update
        // flag for the linked objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object. Scalar properties, including the primary key, go into one
     * OsObjectBuilder and the row is created in a single step; links are set afterwards on the new
     * proxy, so their targets can refer back to it through the cache.
     */
    public static Subscription copy(Realm realm, SubscriptionColumnInfo columnInfo, Subscription newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Subscription) cachedRealmObject;
        }

        Table table = realm.getTable(Subscription.class);
        // flags are passed to the builder here and to the recursive copyOrUpdate calls for linked
        // objects.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.priceWithVatColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceWithVat());
        builder.addString(columnInfo.vatRateColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$vatRate());
        builder.addString(columnInfo.priceTypeColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceType());
        builder.addInteger(columnInfo.idOptionColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$idOption());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addInteger(columnInfo.validFromColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$validFrom());
        builder.addString(columnInfo.typeColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$type());
        builder.addInteger(columnInfo.vatAmountColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$vatAmount());
        builder.addBoolean(columnInfo.downloadContentColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$downloadContent());
        builder.addString(columnInfo.nameColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$name());
        builder.addBoolean(columnInfo.adultColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$adult());
        builder.addFloat(columnInfo.priceWithoutVatColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceWithoutVat());
        builder.addInteger(columnInfo.validToColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$validTo());
        builder.addBoolean(columnInfo.isVisibleColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$isVisible());
        builder.addInteger(columnInfo.statusIdColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$statusId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ObjectId objectIdsObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$objectIds();
        if (objectIdsObj == null) {
            realmObjectCopy.realmSet$objectIds(null);
        } else {
            // A cached target is reused; otherwise the linked object is copied or updated with the
            // same update flag, flags and cache.
            ObjectId cacheobjectIds = (ObjectId) cache.get(objectIdsObj);
            if (cacheobjectIds != null) {
                realmObjectCopy.realmSet$objectIds(cacheobjectIds);
            } else {
                realmObjectCopy.realmSet$objectIds(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.ObjectIdColumnInfo) realm.getSchema().getColumnInfo(ObjectId.class), objectIdsObj, update, cache, flags));
            }
        }

        // A null list on the source leaves the new row's list untouched.
        RealmList<ExternalId> externalIdUnmanagedList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$externalId();
        if (externalIdUnmanagedList != null) {
            RealmList<ExternalId> externalIdManagedList = realmObjectCopy.realmGet$externalId();
            // The list is emptied before appending; each element is resolved through the cache or
            // copied, which keeps order and repeats. Example: a source list [x, x] becomes two
            // links to the single copy of x.
            externalIdManagedList.clear();
            for (int i = 0; i < externalIdUnmanagedList.size(); i++) {
                ExternalId externalIdUnmanagedItem = externalIdUnmanagedList.get(i);
                ExternalId cacheexternalId = (ExternalId) cache.get(externalIdUnmanagedItem);
                if (cacheexternalId != null) {
                    externalIdManagedList.add(cacheexternalId);
                } else {
                    externalIdManagedList.add(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.ExternalIdColumnInfo) realm.getSchema().getColumnInfo(ExternalId.class), externalIdUnmanagedItem, update, cache, flags));
                }
            }
        }

        PriceDetail priceDetailObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceDetail();
        if (priceDetailObj == null) {
            realmObjectCopy.realmSet$priceDetail(null);
        } else {
            // Same cache-or-copy resolution as objectIds, for the priceDetail link.
            PriceDetail cachepriceDetail = (PriceDetail) cache.get(priceDetailObj);
            if (cachepriceDetail != null) {
                realmObjectCopy.realmSet$priceDetail(cachepriceDetail);
            } else {
                realmObjectCopy.realmSet$priceDetail(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.PriceDetailColumnInfo) realm.getSchema().getColumnInfo(PriceDetail.class), priceDetailObj, update, cache, flags));
            }
        }

        // Returns the new managed proxy, which is also the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without creating proxies and returns its row
     * key. An object already managed by a realm at the same path returns its own key. Otherwise a
     * new row is created with the object's idOption, and an existing row with that key makes
     * throwDuplicatePrimaryKeyException throw. Null values of nullable properties are not written,
     * so the new row keeps its defaults for them.
     */
    public static long insert(Realm realm, Subscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(Subscription.class);
        long pkColumnKey = columnInfo.idOptionColKey;
        Integer primaryKeyValue = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull, an integer key with
        // nativeFindFirstInt.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a linked object that points back at this one
        // reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$priceWithVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithVat();
        if (realmGet$priceWithVat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceWithVatColKey, rowIndex, realmGet$priceWithVat, false);
        }
        String realmGet$vatRate = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatRate();
        if (realmGet$vatRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vatRateColKey, rowIndex, realmGet$vatRate, false);
        }
        String realmGet$priceType = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceType();
        if (realmGet$priceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceTypeColKey, rowIndex, realmGet$priceType, false);
        }
        String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
        }
        Number realmGet$validFrom = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validFrom();
        if (realmGet$validFrom != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.validFromColKey, rowIndex, realmGet$validFrom.longValue(), false);
        }
        String realmGet$type = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        // The required int is written unconditionally, even when it is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.vatAmountColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatAmount(), false);
        ObjectId objectIdsObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$objectIds();
        if (objectIdsObj != null) {
            // A linked object already inserted in this batch is reused by its row key; otherwise
            // it is inserted recursively through the ObjectId proxy.
            Long cacheobjectIds = cache.get(objectIdsObj);
            if (cacheobjectIds == null) {
                cacheobjectIds = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insert(realm, objectIdsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.objectIdsColKey, rowIndex, cacheobjectIds, false);
        }
        RealmList<ExternalId> externalIdList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$externalId();
        if (externalIdList != null) {
            // Items are appended in order to the new row's list; an item already in the cache is
            // linked, not inserted a second time.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.externalIdColKey);
            for (ExternalId externalIdItem : externalIdList) {
                Long cacheitem = cache.get(externalIdItem);
                if (cacheitem == null) {
                    cacheitem = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insert(realm, externalIdItem, cache);
                }
                osList.addRow(cacheitem);
            }
        }
        PriceDetail priceDetailObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceDetail();
        if (priceDetailObj != null) {
            Long cachepriceDetail = cache.get(priceDetailObj);
            if (cachepriceDetail == null) {
                cachepriceDetail = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insert(realm, priceDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.priceDetailColKey, rowIndex, cachepriceDetail, false);
        }
        Boolean realmGet$downloadContent = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$downloadContent();
        if (realmGet$downloadContent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadContentColKey, rowIndex, realmGet$downloadContent, false);
        }
        String realmGet$name = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        // The required boolean is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$adult(), false);
        Float realmGet$priceWithoutVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithoutVat();
        if (realmGet$priceWithoutVat != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.priceWithoutVatColKey, rowIndex, realmGet$priceWithoutVat, false);
        }
        Number realmGet$validTo = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validTo();
        if (realmGet$validTo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.validToColKey, rowIndex, realmGet$validTo.longValue(), false);
        }
        Boolean realmGet$isVisible = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$isVisible();
        if (realmGet$isVisible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
        }
        Number realmGet$statusId = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$statusId();
        if (realmGet$statusId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIdColKey, rowIndex, realmGet$statusId.longValue(), false);
        }
        // Callers store this key as the link target for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once and reused
     * for each object. Objects already in the cache are skipped, managed objects of the same realm
     * only record their existing key, and each remaining object goes through the steps of the
     * single-object insert, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(Subscription.class);
        long pkColumnKey = columnInfo.idOptionColKey;
        Subscription object = null;
        while (objects.hasNext()) {
            object = (Subscription) objects.next();
            // Skips objects handled earlier in this batch, for example the same object appearing
            // twice in the iterator.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Integer primaryKeyValue = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
            } else {
                // A duplicate key ends the loop with an exception; rows written for earlier
                // objects are not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the links are resolved, as in the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$priceWithVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithVat();
            if (realmGet$priceWithVat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceWithVatColKey, rowIndex, realmGet$priceWithVat, false);
            }
            String realmGet$vatRate = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatRate();
            if (realmGet$vatRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vatRateColKey, rowIndex, realmGet$vatRate, false);
            }
            String realmGet$priceType = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceType();
            if (realmGet$priceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceTypeColKey, rowIndex, realmGet$priceType, false);
            }
            String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$synopsis();
            if (realmGet$synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
            }
            Number realmGet$validFrom = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validFrom();
            if (realmGet$validFrom != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.validFromColKey, rowIndex, realmGet$validFrom.longValue(), false);
            }
            String realmGet$type = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.vatAmountColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatAmount(), false);
            ObjectId objectIdsObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$objectIds();
            if (objectIdsObj != null) {
                Long cacheobjectIds = cache.get(objectIdsObj);
                if (cacheobjectIds == null) {
                    cacheobjectIds = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insert(realm, objectIdsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.objectIdsColKey, rowIndex, cacheobjectIds, false);
            }
            RealmList<ExternalId> externalIdList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$externalId();
            if (externalIdList != null) {
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.externalIdColKey);
                for (ExternalId externalIdItem : externalIdList) {
                    Long cacheitem = cache.get(externalIdItem);
                    if (cacheitem == null) {
                        cacheitem = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insert(realm, externalIdItem, cache);
                    }
                    osList.addRow(cacheitem);
                }
            }
            PriceDetail priceDetailObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceDetail();
            if (priceDetailObj != null) {
                Long cachepriceDetail = cache.get(priceDetailObj);
                if (cachepriceDetail == null) {
                    cachepriceDetail = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insert(realm, priceDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceDetailColKey, rowIndex, cachepriceDetail, false);
            }
            Boolean realmGet$downloadContent = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$downloadContent();
            if (realmGet$downloadContent != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadContentColKey, rowIndex, realmGet$downloadContent, false);
            }
            String realmGet$name = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$adult(), false);
            Float realmGet$priceWithoutVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithoutVat();
            if (realmGet$priceWithoutVat != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.priceWithoutVatColKey, rowIndex, realmGet$priceWithoutVat, false);
            }
            Number realmGet$validTo = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validTo();
            if (realmGet$validTo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.validToColKey, rowIndex, realmGet$validTo.longValue(), false);
            }
            Boolean realmGet$isVisible = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$isVisible();
            if (realmGet$isVisible != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
            }
            Number realmGet$statusId = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$statusId();
            if (realmGet$statusId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIdColKey, rowIndex, realmGet$statusId.longValue(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same idOption is reused instead of raising a
     * duplicate-key error, and every property is written: null values explicitly clear cells and
     * links, so nothing from the row's previous contents survives.
     */
    public static long insertOrUpdate(Realm realm, Subscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(Subscription.class);
        long pkColumnKey = columnInfo.idOptionColKey;
        long rowIndex = Table.NO_MATCH;
        if (((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
        }
        // Example: idOption 3 with a stored row 3 reuses that row; idOption 4 with no such row
        // creates one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
        }
        // Cached before the links, so cyclic references back to this object resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$priceWithVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithVat();
        if (realmGet$priceWithVat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceWithVatColKey, rowIndex, realmGet$priceWithVat, false);
        } else {
            // The explicit null write matters on a reused row, where the old value would otherwise
            // remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.priceWithVatColKey, rowIndex, false);
        }
        String realmGet$vatRate = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatRate();
        if (realmGet$vatRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vatRateColKey, rowIndex, realmGet$vatRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vatRateColKey, rowIndex, false);
        }
        String realmGet$priceType = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceType();
        if (realmGet$priceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceTypeColKey, rowIndex, realmGet$priceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceTypeColKey, rowIndex, false);
        }
        String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$synopsis();
        if (realmGet$synopsis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, rowIndex, false);
        }
        Number realmGet$validFrom = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validFrom();
        if (realmGet$validFrom != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.validFromColKey, rowIndex, realmGet$validFrom.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validFromColKey, rowIndex, false);
        }
        String realmGet$type = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        // The required int is written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.vatAmountColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatAmount(), false);
        ObjectId objectIdsObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$objectIds();
        if (objectIdsObj != null) {
            Long cacheobjectIds = cache.get(objectIdsObj);
            if (cacheobjectIds == null) {
                // Linked objects are themselves inserted or updated by primary key, not only
                // inserted.
                cacheobjectIds = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insertOrUpdate(realm, objectIdsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.objectIdsColKey, rowIndex, cacheobjectIds, false);
        } else {
            // A null link on the source clears the stored link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.objectIdsColKey, rowIndex);
        }
        // The OsList is opened on the target row before its size is compared with the source list.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.externalIdColKey);
        RealmList<ExternalId> externalIdList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$externalId();
        // Equal sizes are overwritten in place with setRow; other sizes, or a null source list,
        // clear the list first. Example: stored [a, b, c] and source [d] give removeAll then add
        // d; a null source leaves the list empty.
        if (externalIdList != null && externalIdList.size() == osList.size()) {
            int objectCount = externalIdList.size();
            for (int i = 0; i < objectCount; i++) {
                ExternalId externalIdItem = externalIdList.get(i);
                Long cacheItemIndex = cache.get(externalIdItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, externalIdItem, cache);
                }
                osList.setRow(i, cacheItemIndex);
            }
        } else {
            osList.removeAll();
            if (externalIdList != null) {
                for (ExternalId externalIdItem : externalIdList) {
                    Long cacheItemIndex = cache.get(externalIdItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, externalIdItem, cache);
                    }
                    osList.addRow(cacheItemIndex);
                }
            }
        }
        PriceDetail priceDetailObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceDetail();
        if (priceDetailObj != null) {
            Long cachepriceDetail = cache.get(priceDetailObj);
            if (cachepriceDetail == null) {
                cachepriceDetail = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insertOrUpdate(realm, priceDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.priceDetailColKey, rowIndex, cachepriceDetail, false);
        } else {
            // A null priceDetail clears the stored link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.priceDetailColKey, rowIndex);
        }
        Boolean realmGet$downloadContent = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$downloadContent();
        if (realmGet$downloadContent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadContentColKey, rowIndex, realmGet$downloadContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.downloadContentColKey, rowIndex, false);
        }
        String realmGet$name = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$adult(), false);
        Float realmGet$priceWithoutVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithoutVat();
        if (realmGet$priceWithoutVat != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.priceWithoutVatColKey, rowIndex, realmGet$priceWithoutVat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceWithoutVatColKey, rowIndex, false);
        }
        Number realmGet$validTo = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validTo();
        if (realmGet$validTo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.validToColKey, rowIndex, realmGet$validTo.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validToColKey, rowIndex, false);
        }
        Boolean realmGet$isVisible = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$isVisible();
        if (realmGet$isVisible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, false);
        }
        Number realmGet$statusId = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$statusId();
        if (realmGet$statusId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIdColKey, rowIndex, realmGet$statusId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, pointer and column info are fetched once; objects
     * already cached are skipped, managed objects of the same realm only record their key, and
     * every other object gets the same per-object steps as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) realm.getSchema().getColumnInfo(Subscription.class);
        long pkColumnKey = columnInfo.idOptionColKey;
        Subscription object = null;
        while (objects.hasNext()) {
            object = (Subscription) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            if (((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption() == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$idOption());
            }
            // Cached before the links are resolved, as in the single-object version.
            cache.put(object, rowIndex);
            String realmGet$priceWithVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithVat();
            if (realmGet$priceWithVat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceWithVatColKey, rowIndex, realmGet$priceWithVat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceWithVatColKey, rowIndex, false);
            }
            String realmGet$vatRate = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatRate();
            if (realmGet$vatRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vatRateColKey, rowIndex, realmGet$vatRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vatRateColKey, rowIndex, false);
            }
            String realmGet$priceType = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceType();
            if (realmGet$priceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceTypeColKey, rowIndex, realmGet$priceType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceTypeColKey, rowIndex, false);
            }
            String realmGet$synopsis = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$synopsis();
            if (realmGet$synopsis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.synopsisColKey, rowIndex, realmGet$synopsis, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.synopsisColKey, rowIndex, false);
            }
            Number realmGet$validFrom = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validFrom();
            if (realmGet$validFrom != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.validFromColKey, rowIndex, realmGet$validFrom.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.validFromColKey, rowIndex, false);
            }
            String realmGet$type = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.vatAmountColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$vatAmount(), false);
            ObjectId objectIdsObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$objectIds();
            if (objectIdsObj != null) {
                Long cacheobjectIds = cache.get(objectIdsObj);
                if (cacheobjectIds == null) {
                    cacheobjectIds = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insertOrUpdate(realm, objectIdsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.objectIdsColKey, rowIndex, cacheobjectIds, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.objectIdsColKey, rowIndex);
            }
            // A new OsList is opened for each object because it is bound to that object's row.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.externalIdColKey);
            RealmList<ExternalId> externalIdList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$externalId();
            // Same in-place versus clear-and-append choice as in the single-object insertOrUpdate.
            if (externalIdList != null && externalIdList.size() == osList.size()) {
                int objectCount = externalIdList.size();
                for (int i = 0; i < objectCount; i++) {
                    ExternalId externalIdItem = externalIdList.get(i);
                    Long cacheItemIndex = cache.get(externalIdItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, externalIdItem, cache);
                    }
                    osList.setRow(i, cacheItemIndex);
                }
            } else {
                osList.removeAll();
                if (externalIdList != null) {
                    for (ExternalId externalIdItem : externalIdList) {
                        Long cacheItemIndex = cache.get(externalIdItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, externalIdItem, cache);
                        }
                        osList.addRow(cacheItemIndex);
                    }
                }
            }
            PriceDetail priceDetailObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceDetail();
            if (priceDetailObj != null) {
                Long cachepriceDetail = cache.get(priceDetailObj);
                if (cachepriceDetail == null) {
                    cachepriceDetail = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insertOrUpdate(realm, priceDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceDetailColKey, rowIndex, cachepriceDetail, false);
            } else {
                // A null link on the source clears the stored link on the reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.priceDetailColKey, rowIndex);
            }
            Boolean realmGet$downloadContent = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$downloadContent();
            if (realmGet$downloadContent != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadContentColKey, rowIndex, realmGet$downloadContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.downloadContentColKey, rowIndex, false);
            }
            String realmGet$name = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.adultColKey, rowIndex, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$adult(), false);
            Float realmGet$priceWithoutVat = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$priceWithoutVat();
            if (realmGet$priceWithoutVat != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.priceWithoutVatColKey, rowIndex, realmGet$priceWithoutVat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceWithoutVatColKey, rowIndex, false);
            }
            Number realmGet$validTo = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$validTo();
            if (realmGet$validTo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.validToColKey, rowIndex, realmGet$validTo.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.validToColKey, rowIndex, false);
            }
            Boolean realmGet$isVisible = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$isVisible();
            if (realmGet$isVisible != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, realmGet$isVisible, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isVisibleColKey, rowIndex, false);
            }
            Number realmGet$statusId = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) object).realmGet$statusId();
            if (realmGet$statusId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIdColKey, rowIndex, realmGet$statusId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Subscription, following links down to maxDepth levels,
     * where currentDepth counts levels from the root; a null input or a depth beyond maxDepth
     * returns null. The cache records, for each managed object, its unmanaged copy and the
     * shallowest depth it was filled at, so shared or cyclic references map to one copy.
     */
    public static Subscription createDetachedCopy(Subscription realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Subscription unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Subscription();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at the same or a shallower depth is deep enough and is
            // returned as is. Example: an object first copied at depth 2 and reached again at
            // depth 1 is refilled at depth 1, so its links get one more level than before.
            if (currentDepth >= cachedObject.minDepth) {
                return (Subscription)cachedObject.object;
            }
            unmanagedObject = (Subscription) cachedObject.object;
            // Lowers the recorded depth before refilling, so a later visit at depth 1 or deeper
            // returns this copy immediately.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of priceWithVat
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$priceWithVat(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$priceWithVat());
        // Deep copy of vatRate
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$vatRate(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$vatRate());
        // Deep copy of priceType
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$priceType(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$priceType());
        // Deep copy of idOption
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$idOption(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$idOption());
        // Deep copy of synopsis
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$synopsis(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$synopsis());
        // Deep copy of validFrom
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$validFrom(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$validFrom());
        // Deep copy of type
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$type(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$type());
        // Deep copy of vatAmount
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$vatAmount(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$vatAmount());
        // Deep copy of objectIds
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$objectIds(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.createDetachedCopy(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$objectIds(), currentDepth + 1, maxDepth, cache));
        // Deep copy of externalId
        if (currentDepth == maxDepth) {
            ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$externalId(null);
        } else {
            // Reached only when currentDepth is below maxDepth; at exactly maxDepth the list is
            // set to null instead of empty, so a list cut off by depth is distinguishable from an
            // empty one.
            RealmList<ExternalId> managedexternalIdList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$externalId();
            RealmList<ExternalId> unmanagedexternalIdList = new RealmList<ExternalId>();
            ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$externalId(unmanagedexternalIdList);
            int nextDepth = currentDepth + 1;
            // Each element is copied at currentDepth + 1 with the shared cache and added in the
            // original order.
            int size = managedexternalIdList.size();
            for (int i = 0; i < size; i++) {
                ExternalId item = tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.createDetachedCopy(managedexternalIdList.get(i), nextDepth, maxDepth, cache);
                unmanagedexternalIdList.add(item);
            }
        }
        // Deep copy of priceDetail
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$priceDetail(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.createDetachedCopy(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$priceDetail(), currentDepth + 1, maxDepth, cache));
        // Deep copy of downloadContent
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$downloadContent(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$downloadContent());
        // Deep copy of name
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$name(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$name());
        // Deep copy of adult
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$adult(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$adult());
        // Deep copy of priceWithoutVat
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$priceWithoutVat(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$priceWithoutVat());
        // Deep copy of validTo
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$validTo(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$validTo());
        // Deep copy of isVisible
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$isVisible(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$isVisible());
        // Deep copy of statusId
        ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) unmanagedObject).realmSet$statusId(((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) realmObject).realmGet$statusId());
        // Returns the copy registered in the cache, so another call with the same cache and source
        // yields the same instance.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from newObject in one builder pass and returns the managed
     * realmObject it was given. All properties are written, the primary key included; links are
     * resolved through the cache or copied recursively with update forced to true, so linked
     * objects whose keys match stored rows are updated as well.
     */
    public static Subscription update(Realm realm, SubscriptionColumnInfo columnInfo, Subscription realmObject, Subscription newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Subscription.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.priceWithVatColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceWithVat());
        builder.addString(columnInfo.vatRateColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$vatRate());
        builder.addString(columnInfo.priceTypeColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceType());
        // The primary key is written with the value the row was matched on, so it does not change.
        builder.addInteger(columnInfo.idOptionColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$idOption());
        builder.addString(columnInfo.synopsisColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$synopsis());
        builder.addInteger(columnInfo.validFromColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$validFrom());
        builder.addString(columnInfo.typeColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$type());
        builder.addInteger(columnInfo.vatAmountColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$vatAmount());
        ObjectId objectIdsObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$objectIds();
        if (objectIdsObj == null) {
            // addNull on a link column clears the link.
            builder.addNull(columnInfo.objectIdsColKey);
        } else {
            ObjectId cacheobjectIds = (ObjectId) cache.get(objectIdsObj);
            if (cacheobjectIds != null) {
                builder.addObject(columnInfo.objectIdsColKey, cacheobjectIds);
            } else {
                builder.addObject(columnInfo.objectIdsColKey, tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.ObjectIdColumnInfo) realm.getSchema().getColumnInfo(ObjectId.class), objectIdsObj, true, cache, flags));
            }
        }
        RealmList<ExternalId> externalIdList = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$externalId();
        if (externalIdList != null) {
            // A fresh list of managed items is built and handed to the builder, which replaces the
            // stored list with it.
            RealmList<ExternalId> externalIdManagedCopy = new RealmList<ExternalId>();
            for (int i = 0; i < externalIdList.size(); i++) {
                ExternalId externalIdItem = externalIdList.get(i);
                ExternalId cacheitem = (ExternalId) cache.get(externalIdItem);
                if (cacheitem != null) {
                    externalIdManagedCopy.add(cacheitem);
                } else {
                    externalIdManagedCopy.add(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.ExternalIdColumnInfo) realm.getSchema().getColumnInfo(ExternalId.class), externalIdItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.externalIdColKey, externalIdManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored links are empty after
            // the update.
            builder.addObjectList(columnInfo.externalIdColKey, new RealmList<ExternalId>());
        }
        PriceDetail priceDetailObj = ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceDetail();
        if (priceDetailObj == null) {
            builder.addNull(columnInfo.priceDetailColKey);
        } else {
            PriceDetail cachepriceDetail = (PriceDetail) cache.get(priceDetailObj);
            if (cachepriceDetail != null) {
                builder.addObject(columnInfo.priceDetailColKey, cachepriceDetail);
            } else {
                builder.addObject(columnInfo.priceDetailColKey, tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.PriceDetailColumnInfo) realm.getSchema().getColumnInfo(PriceDetail.class), priceDetailObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.downloadContentColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$downloadContent());
        builder.addString(columnInfo.nameColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$name());
        builder.addBoolean(columnInfo.adultColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$adult());
        builder.addFloat(columnInfo.priceWithoutVatColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$priceWithoutVat());
        builder.addInteger(columnInfo.validToColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$validTo());
        builder.addBoolean(columnInfo.isVisibleColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$isVisible());
        builder.addInteger(columnInfo.statusIdColKey, ((tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface) newObject).realmGet$statusId());
        // Applies every collected value to the row that already holds this primary key; nothing is
        // written to the row before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Gives framework code this proxy's realm and row; returns null until the object context has
     * been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
