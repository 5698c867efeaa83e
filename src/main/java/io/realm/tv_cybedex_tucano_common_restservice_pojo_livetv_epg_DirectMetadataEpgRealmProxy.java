/*
 * Maps DirectMetadataEpg objects onto a Realm table with fourteen persisted columns: nine nullable
 * strings, three nullable integers and two string lists. A managed instance holds no field values
 * of its own. Its accessors read and write a Row through column keys kept in
 * DirectMetadataEpgColumnInfo, and its realm, row and column info come from the thread-local
 * BaseRealm.objectContext that newProxyInstance fills before constructing the proxy and clears
 * afterwards. The static helpers move data in four ways: they build objects from a JSONObject or a
 * JsonReader, copy unmanaged objects into a Realm through OsObjectBuilder, bulk-insert rows
 * through native Table setters, and make detached unmanaged copies bounded by depth. equals and
 * hashCode identify a proxy by realm path, table name and object key, and equals also compares
 * frozen state and version.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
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

import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg;

/** Proxy that backs managed DirectMetadataEpg objects with the rows of the Realm file. */
public class tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy extends tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg
    implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface {

    /**
     * Column keys for the fourteen DirectMetadataEpg properties, resolved once per schema and
     * shared by every proxy of that schema through the columnInfo field. The accessors, copy and
     * the insert methods use these keys to address columns in Row and Table calls.
     */
    public static final class DirectMetadataEpgColumnInfo extends ColumnInfo {
        /**
         * Each key is filled by addColumnDetails in the schema constructor or transferred by
         * copy(src, dst). A key stays at its default until one of those two runs, so the field
         * list and the two blocks that assign it must stay in step when a property is added.
         */
        long yearColKey;
        long aDSERIESEPColKey;
        long aDISSERIESColKey;
        long aDSERIESEAColKey;
        long titleColKey;
        long aDORIEPIIDColKey;
        long aDSERIECLLColKey;
        long serie_titleColKey;
        long image_idColKey;
        long sACATCHUPColKey;
        long aDSURTITLEColKey;
        long aDCSANAMEColKey;
        long aDLIACTORSColKey;
        long aDLIREALISColKey;

        /**
         * Resolves every key by name from the live schema, so the keys match the columns the
         * opened Realm file actually has.
         */
        public DirectMetadataEpgColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here matches the fourteen addColumnDetails calls below and the
            // fourteen properties declared in createExpectedObjectSchemaInfo; all three must
            // change together.
            super(14);
            // Looks the table up by the internal name "DirectMetadataEpg", the same name used by
            // getSimpleClassName, ClassNameHelper and the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DirectMetadataEpg");
            // addColumnDetails takes the Java field name and the column name, which are identical
            // for every property here, and returns the key stored in the matching field.
            this.yearColKey = addColumnDetails("year", "year", objectSchemaInfo);
            this.aDSERIESEPColKey = addColumnDetails("aDSERIESEP", "aDSERIESEP", objectSchemaInfo);
            this.aDISSERIESColKey = addColumnDetails("aDISSERIES", "aDISSERIES", objectSchemaInfo);
            this.aDSERIESEAColKey = addColumnDetails("aDSERIESEA", "aDSERIESEA", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.aDORIEPIIDColKey = addColumnDetails("aDORIEPIID", "aDORIEPIID", objectSchemaInfo);
            this.aDSERIECLLColKey = addColumnDetails("aDSERIECLL", "aDSERIECLL", objectSchemaInfo);
            this.serie_titleColKey = addColumnDetails("serie_title", "serie_title", objectSchemaInfo);
            this.image_idColKey = addColumnDetails("image_id", "image_id", objectSchemaInfo);
            this.sACATCHUPColKey = addColumnDetails("sACATCHUP", "sACATCHUP", objectSchemaInfo);
            this.aDSURTITLEColKey = addColumnDetails("aDSURTITLE", "aDSURTITLE", objectSchemaInfo);
            this.aDCSANAMEColKey = addColumnDetails("aDCSANAME", "aDCSANAME", objectSchemaInfo);
            this.aDLIACTORSColKey = addColumnDetails("aDLIACTORS", "aDLIACTORS", objectSchemaInfo);
            this.aDLIREALISColKey = addColumnDetails("aDLIREALIS", "aDLIREALIS", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass constructor receives the
         * mutability flag and the source.
         */
        public DirectMetadataEpgColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The fourteen key fields exist only in this subclass, so they are transferred
            // explicitly after the superclass part is set up.
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this one, so changing the copy's keys cannot
            // affect proxies that share the original.
            return new DirectMetadataEpgColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be DirectMetadataEpgColumnInfo instances; passing another
            // ColumnInfo subclass makes these casts throw ClassCastException.
            final DirectMetadataEpgColumnInfo src = (DirectMetadataEpgColumnInfo) rawSrc;
            final DirectMetadataEpgColumnInfo dst = (DirectMetadataEpgColumnInfo) rawDst;
            // Only the key values are copied here; nothing is looked up again, so the destination
            // points at exactly the same columns as the source.
            dst.yearColKey = src.yearColKey;
            dst.aDSERIESEPColKey = src.aDSERIESEPColKey;
            dst.aDISSERIESColKey = src.aDISSERIESColKey;
            dst.aDSERIESEAColKey = src.aDSERIESEAColKey;
            dst.titleColKey = src.titleColKey;
            dst.aDORIEPIIDColKey = src.aDORIEPIIDColKey;
            dst.aDSERIECLLColKey = src.aDSERIECLLColKey;
            dst.serie_titleColKey = src.serie_titleColKey;
            dst.image_idColKey = src.image_idColKey;
            dst.sACATCHUPColKey = src.sACATCHUPColKey;
            dst.aDSURTITLEColKey = src.aDSURTITLEColKey;
            dst.aDCSANAMEColKey = src.aDCSANAMEColKey;
            dst.aDLIACTORSColKey = src.aDLIACTORSColKey;
            dst.aDLIREALISColKey = src.aDLIREALISColKey;
        }
    }

    /**
     * Passed as the alias argument to the builder and to every property added in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on each call instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned in realm$injectObjectContext from the thread-local context and used by every
     * accessor to find its column; it stays null for a proxy that was never injected.
     */
    private DirectMetadataEpgColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row and the construction flags; every accessor reads its
     * realm and row through this object.
     */
    private ProxyState<tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg> proxyState;
    /**
     * Lazily created wrapper around the aDLIACTORS column, cached so repeated getter calls return
     * the same RealmList instance for this proxy.
     */
    private RealmList<String> aDLIACTORSRealmList;
    /**
     * Same lazy cache as aDLIACTORSRealmList, for the aDLIREALIS column.
     */
    private RealmList<String> aDLIREALISRealmList;

    /**
     * Expects proxyState to be set already by realm$injectObjectContext; if it is still null this
     * constructor throws NullPointerException.
     */
    public tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy() {
        // Ends the construction phase, after which the setters take the normal path and write
        // through the Row instead of the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls realm, row, column info and the construction flags from the thread-local context;
     * newProxyInstance sets that context right before it creates a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Guards against a second injection, so the realm and row bound the first time are not
        // overwritten by whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so injection must run on the thread that called
        // objectContext.set and before objectContext.clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this class's column info, as newProxyInstance
        // does through getSchema().getColumnInfo.
        this.columnInfo = (DirectMetadataEpgColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied into proxyState so the setters can decide whether assignments made while
        // construction is unfinished reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list names list properties the setters must skip during construction;
        // createOrUpdateUsingJsonObject fills it with list keys present in the JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$year() {
        // checkIfValid runs before the row is touched, so reading through a closed Realm fails
        // here rather than inside a native call.
        proxyState.getRealm$realm().checkIfValid();
        // A null column comes back as a Java null, so callers must handle a missing year.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.yearColKey);
    }

    @Override
    public void realmSet$year(String value) {
        // During construction the write goes through the Table with the object key, not through
        // the Row path used afterwards.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, assignments made while the proxy is being built are
            // dropped and the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, and a null argument
                // clears the column instead of storing a string.
                row.getTable().setNull(columnInfo.yearColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.yearColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction every write validates the realm first; Realm also requires such
        // writes to happen inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // A null argument stores a null column value, which the nullable schema property allows.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yearColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.yearColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$aDSERIESEP() {
        // Same validate-then-read pattern as realmGet$year, applied to the aDSERIESEP column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aDSERIESEPColKey);
    }

    @Override
    public void realmSet$aDSERIESEP(String value) {
        // Follows the same two-phase logic as realmSet$year: a default-value write during
        // construction, then a validated Row write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aDSERIESEPColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aDSERIESEPColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDSERIESEPColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aDSERIESEPColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$aDISSERIES() {
        // Reads the aDISSERIES column as a possibly null string after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aDISSERIESColKey);
    }

    @Override
    public void realmSet$aDISSERIES(String value) {
        // Two-phase setter as in realmSet$year; a null value clears the column in both phases.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aDISSERIESColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aDISSERIESColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDISSERIESColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aDISSERIESColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$aDSERIESEA() {
        // Reads the aDSERIESEA column after the validity check, returning null when the column is
        // empty.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aDSERIESEAColKey);
    }

    @Override
    public void realmSet$aDSERIESEA(String value) {
        // Same construction-time and post-construction branches as the other string setters,
        // writing the aDSERIESEA column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aDSERIESEAColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aDSERIESEAColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDSERIESEAColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aDSERIESEAColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // Reads the title column after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // Title setter; while the proxy is being built and acceptDefaultValue is false the value
        // is silently dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
    public Integer realmGet$aDORIEPIID() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong cannot express a missing value, so nullness is tested first and reported as a
        // null Integer.
        if (proxyState.getRow$realm().isNull(columnInfo.aDORIEPIIDColKey)) {
            return null;
        }
        // The stored long is narrowed to int; a value written outside this class beyond int range
        // wraps, for example 4294967301 comes back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.aDORIEPIIDColKey);
    }

    @Override
    public void realmSet$aDORIEPIID(Integer value) {
        // Integer setter with the same phases as the string setters; a non-null Integer is unboxed
        // and widened to long for storage.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null becomes a cleared column rather than zero, so a later read returns null
                // rather than 0.
                row.getTable().setNull(columnInfo.aDORIEPIIDColKey, row.getObjectKey(), true);
                return;
            }
            // The Integer is unboxed and widened to long; the true flag marks the write as a
            // default value.
            row.getTable().setLong(columnInfo.aDORIEPIIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDORIEPIIDColKey);
            return;
        }
        // Outside construction the widened value goes straight to the Row after the validity
        // check.
        proxyState.getRow$realm().setLong(columnInfo.aDORIEPIIDColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$aDSERIECLL() {
        proxyState.getRealm$realm().checkIfValid();
        // Null test before getLong, so an empty aDSERIECLL column is read as null rather than 0.
        if (proxyState.getRow$realm().isNull(columnInfo.aDSERIECLLColKey)) {
            return null;
        }
        // Narrowed from long to int exactly as in realmGet$aDORIEPIID.
        return (int) proxyState.getRow$realm().getLong(columnInfo.aDSERIECLLColKey);
    }

    @Override
    public void realmSet$aDSERIECLL(Integer value) {
        // Same null-aware integer write logic as realmSet$aDORIEPIID, for the aDSERIECLL column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aDSERIECLLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.aDSERIECLLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDSERIECLLColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.aDSERIECLLColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serie_title() {
        // Reads serie_title as a possibly null string after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serie_titleColKey);
    }

    @Override
    public void realmSet$serie_title(String value) {
        // Two-phase string setter for serie_title, following realmSet$year.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serie_titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serie_titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serie_titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serie_titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image_id() {
        // Reads image_id as a possibly null string after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.image_idColKey);
    }

    @Override
    public void realmSet$image_id(String value) {
        // Two-phase string setter for image_id, following realmSet$year.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.image_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.image_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.image_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$sACATCHUP() {
        proxyState.getRealm$realm().checkIfValid();
        // Null test first, because sACATCHUP is a nullable integer column.
        if (proxyState.getRow$realm().isNull(columnInfo.sACATCHUPColKey)) {
            return null;
        }
        // Narrowed from long to int like the other integer getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sACATCHUPColKey);
    }

    @Override
    public void realmSet$sACATCHUP(Integer value) {
        // Null-aware integer setter for sACATCHUP with the same construction-phase handling as
        // realmSet$aDORIEPIID.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sACATCHUPColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.sACATCHUPColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sACATCHUPColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.sACATCHUPColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$aDSURTITLE() {
        // Reads aDSURTITLE as a possibly null string after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aDSURTITLEColKey);
    }

    @Override
    public void realmSet$aDSURTITLE(String value) {
        // Two-phase string setter for aDSURTITLE, following realmSet$year.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aDSURTITLEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aDSURTITLEColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDSURTITLEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aDSURTITLEColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$aDCSANAME() {
        // Reads aDCSANAME as a possibly null string after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aDCSANAMEColKey);
    }

    @Override
    public void realmSet$aDCSANAME(String value) {
        // Two-phase string setter for aDCSANAME, following realmSet$year.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aDCSANAMEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aDCSANAMEColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aDCSANAMEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aDCSANAMEColKey, value);
    }

    @Override
    public RealmList<String> realmGet$aDLIACTORS() {
        proxyState.getRealm$realm().checkIfValid();
        // After the first call the cached wrapper is returned. Because it wraps the row's list
        // rather than a snapshot, it still reflects later changes to the column.
        if (aDLIACTORSRealmList != null) {
            return aDLIACTORSRealmList;
        } else {
            // getValueList yields the native list of the STRING_LIST column for this row.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.aDLIACTORSColKey, RealmFieldType.STRING_LIST);
            // The RealmList wraps the native list together with the realm, so it reads and writes
            // the Realm rather than holding its own elements.
            aDLIACTORSRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return aDLIACTORSRealmList;
        }
    }

    @Override
    public void realmSet$aDLIACTORS(RealmList<String> value) {
        // Unlike the scalar setters, the construction branch here only decides whether to skip; if
        // neither check returns, the list is written by the same code as after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Skips lists whose key was present in the source JSON, since
            // createOrUpdateUsingJsonObject fills them afterwards through ProxyUtils.
            if (proxyState.getExcludeFields$realm().contains("aDLIACTORS")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        // Fetches the row's native list fresh instead of using the cached aDLIACTORSRealmList, so
        // the write goes straight to the column.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.aDLIACTORSColKey, RealmFieldType.STRING_LIST);
        // Replace semantics: the old elements are removed before the new ones are appended, so the
        // column holding [a, b] and a value of [c, null] ends as [c, null].
        osList.removeAll();

        // A null argument leaves the column as an empty list rather than null, because the clear
        // above has already run.
        if (value == null) {
            return;
        }

        // Elements are appended in iteration order, and null entries are kept as null elements
        // because the list property allows them.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$aDLIREALIS() {
        proxyState.getRealm$realm().checkIfValid();
        // Cached-wrapper lookup, identical to realmGet$aDLIACTORS but for the aDLIREALIS column.
        if (aDLIREALISRealmList != null) {
            return aDLIREALISRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.aDLIREALISColKey, RealmFieldType.STRING_LIST);
            aDLIREALISRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return aDLIREALISRealmList;
        }
    }

    @Override
    public void realmSet$aDLIREALIS(RealmList<String> value) {
        // Same construction checks as realmSet$aDLIACTORS, with "aDLIREALIS" as the exclude name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("aDLIREALIS")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        // Clear-then-append replacement of the aDLIREALIS column, following the same steps and
        // null handling as realmSet$aDLIACTORS.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.aDLIREALISColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();

        if (value == null) {
            return;
        }

        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Declares the table layout this proxy expects, which the keys in DirectMetadataEpgColumnInfo
     * are then resolved against by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false flag makes the class a top-level table rather than an embedded object; 14 is
        // the number of persisted properties added below and 0 the number of computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DirectMetadataEpg", false, 14, 0);
        // The three false flags leave the column without a primary key, without an index and not
        // required, which is why every scalar setter can store null.
        builder.addPersistedProperty(NO_ALIAS, "year", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "aDSERIESEP", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "aDISSERIES", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "aDSERIESEA", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        // Integer columns are declared as INTEGER, which is why the accessors move values through
        // getLong and setLong.
        builder.addPersistedProperty(NO_ALIAS, "aDORIEPIID", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "aDSERIECLL", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "serie_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "image_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sACATCHUP", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "aDSURTITLE", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "aDCSANAME", RealmFieldType.STRING, false, false, false);
        // The final false makes list elements nullable, matching the addNull calls in the list
        // setters and insert methods.
        builder.addPersistedValueListProperty(NO_ALIAS, "aDLIACTORS", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "aDLIREALIS", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built during class initialisation; it is not rebuilt on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info by resolving the keys against the given schema.
     */
    public static DirectMetadataEpgColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DirectMetadataEpgColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal table name used when the schema and column info are built.
     */
    public static String getSimpleClassName() {
        return "DirectMetadataEpg";
    }

    public static final class ClassNameHelper {
        /**
         * Constant form of the internal table name, for code that needs it as a compile-time
         * string.
         */
        public static final String INTERNAL_CLASS_NAME = "DirectMetadataEpg";
    }

    /**
     * Creates a new managed row on each call, since createObjectInternal is reached
     * unconditionally. The update flag is only passed on to the list filling at the end.
     */
    @SuppressWarnings("cast")
    public static tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects list keys present in the JSON so the list setters skip them while the object is
        // being created; capacity 2 covers both lists.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("aDLIACTORS")) {
            excludeFields.add("aDLIACTORS");
        }
        if (json.has("aDLIREALIS")) {
            excludeFields.add("aDLIREALIS");
        }
        // Creates the row with acceptDefaultValue true and the exclude list, so construction-time
        // assignments are kept except for the excluded lists.
        tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg obj = realm.createObjectInternal(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class, true, excludeFields);

        // Keys absent from the JSON leave the column untouched, while an explicit JSON null clears
        // it.
        if (json.has("year")) {
            if (json.isNull("year")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$year(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$year((String) json.getString("year"));
            }
        }
        if (json.has("aDSERIESEP")) {
            if (json.isNull("aDSERIESEP")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEP(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEP((String) json.getString("aDSERIESEP"));
            }
        }
        if (json.has("aDISSERIES")) {
            if (json.isNull("aDISSERIES")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDISSERIES(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDISSERIES((String) json.getString("aDISSERIES"));
            }
        }
        if (json.has("aDSERIESEA")) {
            if (json.isNull("aDSERIESEA")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEA(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEA((String) json.getString("aDSERIESEA"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        // getInt throws JSONException if the value cannot be read as a number.
        if (json.has("aDORIEPIID")) {
            if (json.isNull("aDORIEPIID")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDORIEPIID(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDORIEPIID((int) json.getInt("aDORIEPIID"));
            }
        }
        if (json.has("aDSERIECLL")) {
            if (json.isNull("aDSERIECLL")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIECLL(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIECLL((int) json.getInt("aDSERIECLL"));
            }
        }
        if (json.has("serie_title")) {
            if (json.isNull("serie_title")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$serie_title(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$serie_title((String) json.getString("serie_title"));
            }
        }
        if (json.has("image_id")) {
            if (json.isNull("image_id")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$image_id(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$image_id((String) json.getString("image_id"));
            }
        }
        if (json.has("sACATCHUP")) {
            if (json.isNull("sACATCHUP")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$sACATCHUP(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$sACATCHUP((int) json.getInt("sACATCHUP"));
            }
        }
        if (json.has("aDSURTITLE")) {
            if (json.isNull("aDSURTITLE")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSURTITLE(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSURTITLE((String) json.getString("aDSURTITLE"));
            }
        }
        if (json.has("aDCSANAME")) {
            if (json.isNull("aDCSANAME")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDCSANAME(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDCSANAME((String) json.getString("aDCSANAME"));
            }
        }
        // The lists are filled after the object exists, using the managed wrappers returned by the
        // getters.
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmGet$aDLIACTORS(), json, "aDLIACTORS", update);
        // Same list import for aDLIREALIS, run last so the exclude list has already stopped the
        // setters from writing it during creation.
        ProxyUtils.setRealmListWithJsonObject(realm, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmGet$aDLIREALIS(), json, "aDLIREALIS", update);
        // Returns the managed object created above, not a detached copy.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are first collected on a plain unmanaged instance, so nothing touches the Realm
        // until copyToRealm at the end.
        tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg obj = new tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg();
        // Expects the reader to be positioned at a JSON object; beginObject throws
        // IOException-family errors otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("year")) {
                // A JSON null must still be consumed with skipValue before moving on, or the next
                // nextName call would hit the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$year(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$year((String) reader.nextString());
                }
            } else if (name.equals("aDSERIESEP")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEP(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEP((String) reader.nextString());
                }
            } else if (name.equals("aDISSERIES")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDISSERIES(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDISSERIES((String) reader.nextString());
                }
            } else if (name.equals("aDSERIESEA")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEA(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIESEA((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("aDORIEPIID")) {
                // nextInt throws NumberFormatException if the token cannot be read as an int,
                // which aborts the whole import before anything is written.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDORIEPIID(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDORIEPIID((int) reader.nextInt());
                }
            } else if (name.equals("aDSERIECLL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIECLL(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSERIECLL((int) reader.nextInt());
                }
            } else if (name.equals("serie_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$serie_title(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$serie_title((String) reader.nextString());
                }
            } else if (name.equals("image_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$image_id(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$image_id((String) reader.nextString());
                }
            } else if (name.equals("sACATCHUP")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$sACATCHUP(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$sACATCHUP((int) reader.nextInt());
                }
            } else if (name.equals("aDSURTITLE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSURTITLE(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDSURTITLE((String) reader.nextString());
                }
            } else if (name.equals("aDCSANAME")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDCSANAME(null);
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDCSANAME((String) reader.nextString());
                }
            } else if (name.equals("aDLIACTORS")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDLIACTORS(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("aDLIREALIS")) {
                ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) obj).realmSet$aDLIREALIS(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // Names this class does not know are skipped together with their whole value,
                // including nested objects and arrays.
                reader.skipValue();
            }
        }
        // Closing the object here means the reader is left just after this object's closing brace
        // for the caller.
        reader.endObject();
        // Inserts the finished unmanaged object and returns the managed copy; copyToRealm has to
        // run inside a write transaction.
        return realm.copyToRealm(obj);
    }

    public static tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Column info and row are handed to the new proxy through the thread-local object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the target realm, row and column info, with acceptDefaultValue false and no
        // excluded fields, so construction cannot overwrite the row.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class), false, Collections.<String>emptyList());
        // The constructor runs injection, which reads the context set just above; the order of
        // these two lines matters.
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy proxyObject = new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy();
        // Clearing prevents a later proxy on this thread from picking up this row by mistake.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns the given object itself if it is already managed by a Realm at the same path,
     * otherwise a cached or new copy.
     */
    public static tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg copyOrUpdate(Realm realm, DirectMetadataEpgColumnInfo columnInfo, tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are excluded from the shortcut and are always copied rather than returned
        // as they are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A live object owned by a Realm on another thread cannot be copied here, so the
                // call fails with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object already lives in this Realm, so it is
                // returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies within one copy operation, so an object
        // reached twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg) cachedRealmObject;
        } else {
            // Falls back to creating a new row from the object's current field values.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg copy(Realm realm, DirectMetadataEpgColumnInfo columnInfo, tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rechecked here because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg) cachedRealmObject;
        } else {
            Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
            // The builder gathers all column values first and writes them as one new object,
            // honouring the import flags passed in.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Values are read through the proxy interface, so this works whether newObject is
            // unmanaged or a managed object from another Realm.
            builder.addString(columnInfo.yearColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$year());
            builder.addString(columnInfo.aDSERIESEPColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDSERIESEP());
            builder.addString(columnInfo.aDISSERIESColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDISSERIES());
            builder.addString(columnInfo.aDSERIESEAColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDSERIESEA());
            builder.addString(columnInfo.titleColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$title());
            // addInteger receives a possibly null Integer, so a null source field becomes a null
            // column.
            builder.addInteger(columnInfo.aDORIEPIIDColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDORIEPIID());
            builder.addInteger(columnInfo.aDSERIECLLColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDSERIECLL());
            builder.addString(columnInfo.serie_titleColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$serie_title());
            builder.addString(columnInfo.image_idColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$image_id());
            builder.addInteger(columnInfo.sACATCHUPColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$sACATCHUP());
            builder.addString(columnInfo.aDSURTITLEColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDSURTITLE());
            builder.addString(columnInfo.aDCSANAMEColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDCSANAME());
            // The whole list is handed over and stored as the new row's list contents.
            builder.addStringList(columnInfo.aDLIACTORSColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDLIACTORS());
            builder.addStringList(columnInfo.aDLIREALISColKey, ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) newObject).realmGet$aDLIREALIS());

            // createNewObject writes the row, and newProxyInstance wraps it in a managed proxy
            // bound to this realm.
            tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Records the copy before returning so later references to the same source resolve to
            // this row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes the object as a new row through native setters without creating a proxy, and returns
     * the row's object key.
     */
    public static long insert(Realm realm, tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by a Realm at the same path is not written again; its
            // existing key is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Table, native pointer and column info are looked up per call, so the single-object
        // insert pays that cost each time.
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        long tableNativePtr = table.getNativePtr();
        DirectMetadataEpgColumnInfo columnInfo = (DirectMetadataEpgColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        // A fresh row is created for every object that gets past the check above, since this class
        // has no primary key to match on.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, recording which row this object was
        // written to.
        cache.put(object, objKey);
        String realmGet$year = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$year();
        // Null fields are skipped entirely, leaving the column at the new row's initial value.
        if (realmGet$year != null) {
            // The final false passes a non-default write to the native setter.
            Table.nativeSetString(tableNativePtr, columnInfo.yearColKey, objKey, realmGet$year, false);
        }
        String realmGet$aDSERIESEP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEP();
        if (realmGet$aDSERIESEP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEPColKey, objKey, realmGet$aDSERIESEP, false);
        }
        String realmGet$aDISSERIES = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDISSERIES();
        if (realmGet$aDISSERIES != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDISSERIESColKey, objKey, realmGet$aDISSERIES, false);
        }
        String realmGet$aDSERIESEA = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEA();
        if (realmGet$aDSERIESEA != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEAColKey, objKey, realmGet$aDSERIESEA, false);
        }
        String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        Integer realmGet$aDORIEPIID = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDORIEPIID();
        if (realmGet$aDORIEPIID != null) {
            // The Integer is unboxed and widened to long for the native integer setter.
            Table.nativeSetLong(tableNativePtr, columnInfo.aDORIEPIIDColKey, objKey, realmGet$aDORIEPIID, false);
        }
        Integer realmGet$aDSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIECLL();
        if (realmGet$aDSERIECLL != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.aDSERIECLLColKey, objKey, realmGet$aDSERIECLL, false);
        }
        String realmGet$serie_title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$serie_title();
        if (realmGet$serie_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serie_titleColKey, objKey, realmGet$serie_title, false);
        }
        String realmGet$image_id = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$image_id();
        if (realmGet$image_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_idColKey, objKey, realmGet$image_id, false);
        }
        Integer realmGet$sACATCHUP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$sACATCHUP();
        if (realmGet$sACATCHUP != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sACATCHUPColKey, objKey, realmGet$sACATCHUP, false);
        }
        String realmGet$aDSURTITLE = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSURTITLE();
        if (realmGet$aDSURTITLE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDSURTITLEColKey, objKey, realmGet$aDSURTITLE, false);
        }
        String realmGet$aDCSANAME = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDCSANAME();
        if (realmGet$aDCSANAME != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDCSANAMEColKey, objKey, realmGet$aDCSANAME, false);
        }
        RealmList<String> realmGet$aDLIACTORS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIACTORS();
        // A null list is skipped; otherwise the elements are appended to the row's list in order.
        if (realmGet$aDLIACTORS != null) {
            // Wraps the new row's list column directly so elements can be appended without a
            // managed RealmList.
            OsList aDLIACTORSOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIACTORSColKey);
            for (String stringListItem : realmGet$aDLIACTORS) {
                // Null elements are preserved as null entries, which the nullable list property
                // accepts.
                if (stringListItem == null) {
                    aDLIACTORSOsList.addNull();
                } else {
                    aDLIACTORSOsList.addString(stringListItem);
                }
            }
        }
        RealmList<String> realmGet$aDLIREALIS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIREALIS();
        if (realmGet$aDLIREALIS != null) {
            OsList aDLIREALISOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIREALISColKey);
            for (String stringListItem : realmGet$aDLIREALIS) {
                if (stringListItem == null) {
                    aDLIREALISOsList.addNull();
                } else {
                    aDLIREALISOsList.addString(stringListItem);
                }
            }
        }
        // Returns the key of the row created above so callers can link to it.
        return objKey;
    }

    /**
     * Bulk version of insert; table, pointer and column info are resolved once and reused for all
     * objects in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        long tableNativePtr = table.getNativePtr();
        DirectMetadataEpgColumnInfo columnInfo = (DirectMetadataEpgColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        while (objects.hasNext()) {
            // Each element is cast to DirectMetadataEpg, so the iterator must yield only that type
            // or the cast throws ClassCastException.
            tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg object = (tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A managed object from a Realm at the same path is recorded with its existing
                    // key and not written again.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Same field-by-field write as the single-object insert: new row, null scalars
                // left untouched and lists appended.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$year = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yearColKey, objKey, realmGet$year, false);
                }
                String realmGet$aDSERIESEP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEP();
                if (realmGet$aDSERIESEP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEPColKey, objKey, realmGet$aDSERIESEP, false);
                }
                String realmGet$aDISSERIES = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDISSERIES();
                if (realmGet$aDISSERIES != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDISSERIESColKey, objKey, realmGet$aDISSERIES, false);
                }
                String realmGet$aDSERIESEA = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEA();
                if (realmGet$aDSERIESEA != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEAColKey, objKey, realmGet$aDSERIESEA, false);
                }
                String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                }
                Integer realmGet$aDORIEPIID = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDORIEPIID();
                if (realmGet$aDORIEPIID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.aDORIEPIIDColKey, objKey, realmGet$aDORIEPIID, false);
                }
                Integer realmGet$aDSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIECLL();
                if (realmGet$aDSERIECLL != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.aDSERIECLLColKey, objKey, realmGet$aDSERIECLL, false);
                }
                String realmGet$serie_title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$serie_title();
                if (realmGet$serie_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serie_titleColKey, objKey, realmGet$serie_title, false);
                }
                String realmGet$image_id = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$image_id();
                if (realmGet$image_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.image_idColKey, objKey, realmGet$image_id, false);
                }
                Integer realmGet$sACATCHUP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$sACATCHUP();
                if (realmGet$sACATCHUP != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sACATCHUPColKey, objKey, realmGet$sACATCHUP, false);
                }
                String realmGet$aDSURTITLE = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSURTITLE();
                if (realmGet$aDSURTITLE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDSURTITLEColKey, objKey, realmGet$aDSURTITLE, false);
                }
                String realmGet$aDCSANAME = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDCSANAME();
                if (realmGet$aDCSANAME != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDCSANAMEColKey, objKey, realmGet$aDCSANAME, false);
                }
                // A null list leaves the new row's list column unwritten, as in the single-object
                // version.
                RealmList<String> realmGet$aDLIACTORS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIACTORS();
                if (realmGet$aDLIACTORS != null) {
                    OsList aDLIACTORSOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIACTORSColKey);
                    for (String stringListItem : realmGet$aDLIACTORS) {
                        if (stringListItem == null) {
                            aDLIACTORSOsList.addNull();
                        } else {
                            aDLIACTORSOsList.addString(stringListItem);
                        }
                    }
                }
                RealmList<String> realmGet$aDLIREALIS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIREALIS();
                if (realmGet$aDLIREALIS != null) {
                    OsList aDLIREALISOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIREALISColKey);
                    for (String stringListItem : realmGet$aDLIREALIS) {
                        if (stringListItem == null) {
                            aDLIREALISOsList.addNull();
                        } else {
                            aDLIREALISOsList.addString(stringListItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every scalar is written explicitly, with null clearing the column, and each
     * list is cleared before it is refilled.
     */
    public static long insertOrUpdate(Realm realm, tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A managed object from a Realm at the same path returns its existing key with no
            // write.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        long tableNativePtr = table.getNativePtr();
        DirectMetadataEpgColumnInfo columnInfo = (DirectMetadataEpgColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        // A new row is created here as well, because the table has no primary key to look up an
        // existing row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$year = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$year();
        if (realmGet$year != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yearColKey, objKey, realmGet$year, false);
        } else {
            // Unlike insert, a null field is written as an explicit null instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.yearColKey, objKey, false);
        }
        String realmGet$aDSERIESEP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEP();
        if (realmGet$aDSERIESEP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEPColKey, objKey, realmGet$aDSERIESEP, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDSERIESEPColKey, objKey, false);
        }
        String realmGet$aDISSERIES = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDISSERIES();
        if (realmGet$aDISSERIES != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDISSERIESColKey, objKey, realmGet$aDISSERIES, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDISSERIESColKey, objKey, false);
        }
        String realmGet$aDSERIESEA = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEA();
        if (realmGet$aDSERIESEA != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEAColKey, objKey, realmGet$aDSERIESEA, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDSERIESEAColKey, objKey, false);
        }
        String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        Integer realmGet$aDORIEPIID = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDORIEPIID();
        if (realmGet$aDORIEPIID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.aDORIEPIIDColKey, objKey, realmGet$aDORIEPIID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDORIEPIIDColKey, objKey, false);
        }
        Integer realmGet$aDSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIECLL();
        if (realmGet$aDSERIECLL != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.aDSERIECLLColKey, objKey, realmGet$aDSERIECLL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDSERIECLLColKey, objKey, false);
        }
        String realmGet$serie_title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$serie_title();
        if (realmGet$serie_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serie_titleColKey, objKey, realmGet$serie_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serie_titleColKey, objKey, false);
        }
        String realmGet$image_id = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$image_id();
        if (realmGet$image_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_idColKey, objKey, realmGet$image_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.image_idColKey, objKey, false);
        }
        Integer realmGet$sACATCHUP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$sACATCHUP();
        if (realmGet$sACATCHUP != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sACATCHUPColKey, objKey, realmGet$sACATCHUP, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sACATCHUPColKey, objKey, false);
        }
        String realmGet$aDSURTITLE = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSURTITLE();
        if (realmGet$aDSURTITLE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDSURTITLEColKey, objKey, realmGet$aDSURTITLE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDSURTITLEColKey, objKey, false);
        }
        String realmGet$aDCSANAME = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDCSANAME();
        if (realmGet$aDCSANAME != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aDCSANAMEColKey, objKey, realmGet$aDCSANAME, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aDCSANAMEColKey, objKey, false);
        }
        // The list column is opened before the source list is read so it can be cleared whatever
        // the source holds.
        OsList aDLIACTORSOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIACTORSColKey);
        // Clearing first gives replace semantics: after the loop the column holds exactly the
        // source elements, or nothing if the source list is null.
        aDLIACTORSOsList.removeAll();
        RealmList<String> realmGet$aDLIACTORS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIACTORS();
        if (realmGet$aDLIACTORS != null) {
            for (String stringListItem : realmGet$aDLIACTORS) {
                if (stringListItem == null) {
                    aDLIACTORSOsList.addNull();
                } else {
                    aDLIACTORSOsList.addString(stringListItem);
                }
            }
        }
        // Same clear-then-fill sequence for aDLIREALIS.
        OsList aDLIREALISOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIREALISColKey);
        aDLIREALISOsList.removeAll();
        RealmList<String> realmGet$aDLIREALIS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIREALIS();
        if (realmGet$aDLIREALIS != null) {
            for (String stringListItem : realmGet$aDLIREALIS) {
                if (stringListItem == null) {
                    aDLIREALISOsList.addNull();
                } else {
                    aDLIREALISOsList.addString(stringListItem);
                }
            }
        }
        // Returns the new row's key, the same value stored in the cache.
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: lookups are done once, and each uncached object is written with
     * explicit nulls and cleared-then-filled lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        long tableNativePtr = table.getNativePtr();
        DirectMetadataEpgColumnInfo columnInfo = (DirectMetadataEpgColumnInfo) realm.getSchema().getColumnInfo(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg.class);
        while (objects.hasNext()) {
            tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg object = (tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg) objects.next();
            // Duplicate objects in the iterator are written only the first time they are met.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // Managed objects from a Realm at the same path are mapped to their existing
                    // key and skipped.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Creates a row per uncached object and records the key before writing the fields.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$year = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yearColKey, objKey, realmGet$year, false);
                } else {
                    // Null fields are written as explicit nulls, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.yearColKey, objKey, false);
                }
                String realmGet$aDSERIESEP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEP();
                if (realmGet$aDSERIESEP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEPColKey, objKey, realmGet$aDSERIESEP, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aDSERIESEPColKey, objKey, false);
                }
                String realmGet$aDISSERIES = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDISSERIES();
                if (realmGet$aDISSERIES != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDISSERIESColKey, objKey, realmGet$aDISSERIES, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aDISSERIESColKey, objKey, false);
                }
                String realmGet$aDSERIESEA = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIESEA();
                if (realmGet$aDSERIESEA != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDSERIESEAColKey, objKey, realmGet$aDSERIESEA, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aDSERIESEAColKey, objKey, false);
                }
                String realmGet$title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
                }
                Integer realmGet$aDORIEPIID = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDORIEPIID();
                if (realmGet$aDORIEPIID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.aDORIEPIIDColKey, objKey, realmGet$aDORIEPIID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aDORIEPIIDColKey, objKey, false);
                }
                Integer realmGet$aDSERIECLL = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSERIECLL();
                if (realmGet$aDSERIECLL != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.aDSERIECLLColKey, objKey, realmGet$aDSERIECLL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aDSERIECLLColKey, objKey, false);
                }
                String realmGet$serie_title = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$serie_title();
                if (realmGet$serie_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serie_titleColKey, objKey, realmGet$serie_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serie_titleColKey, objKey, false);
                }
                String realmGet$image_id = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$image_id();
                if (realmGet$image_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.image_idColKey, objKey, realmGet$image_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.image_idColKey, objKey, false);
                }
                Integer realmGet$sACATCHUP = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$sACATCHUP();
                if (realmGet$sACATCHUP != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sACATCHUPColKey, objKey, realmGet$sACATCHUP, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sACATCHUPColKey, objKey, false);
                }
                String realmGet$aDSURTITLE = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDSURTITLE();
                if (realmGet$aDSURTITLE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDSURTITLEColKey, objKey, realmGet$aDSURTITLE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aDSURTITLEColKey, objKey, false);
                }
                String realmGet$aDCSANAME = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDCSANAME();
                if (realmGet$aDCSANAME != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aDCSANAMEColKey, objKey, realmGet$aDCSANAME, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aDCSANAMEColKey, objKey, false);
                }
                // Each list is cleared before filling, so a null source list leaves an empty list
                // column.
                OsList aDLIACTORSOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIACTORSColKey);
                aDLIACTORSOsList.removeAll();
                RealmList<String> realmGet$aDLIACTORS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIACTORS();
                if (realmGet$aDLIACTORS != null) {
                    for (String stringListItem : realmGet$aDLIACTORS) {
                        if (stringListItem == null) {
                            aDLIACTORSOsList.addNull();
                        } else {
                            aDLIACTORSOsList.addString(stringListItem);
                        }
                    }
                }
                OsList aDLIREALISOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.aDLIREALISColKey);
                aDLIREALISOsList.removeAll();
                RealmList<String> realmGet$aDLIREALIS = ((tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) object).realmGet$aDLIREALIS();
                if (realmGet$aDLIREALIS != null) {
                    for (String stringListItem : realmGet$aDLIREALIS) {
                        if (stringListItem == null) {
                            aDLIREALISOsList.addNull();
                        } else {
                            aDLIREALISOsList.addString(stringListItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged DirectMetadataEpg, detached from the Realm,
     * down to maxDepth levels.
     */
    public static tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg createDetachedCopy(tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or with no object, the copy is null; for example currentDepth 3
        // with maxDepth 2 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps one unmanaged copy per source object together with the shallowest depth
        // at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg unmanagedObject;
        // First visit: a new unmanaged object is created and cached with the current depth before
        // its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the cached copy is already
                // filled deeply enough and is returned as it is.
                return (tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg) cachedObject.object;
            }
            // Seen before only at a deeper level, so the same instance is refilled from this
            // shallower point; for example cached at depth 2, now at depth 1, minDepth becomes 1.
            unmanagedObject = (tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) unmanagedObject;
        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface realmSource = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar values are read from the managed source and set on the unmanaged copy, where the
        // setters just store fields.
        unmanagedCopy.realmSet$year(realmSource.realmGet$year());
        unmanagedCopy.realmSet$aDSERIESEP(realmSource.realmGet$aDSERIESEP());
        unmanagedCopy.realmSet$aDISSERIES(realmSource.realmGet$aDISSERIES());
        unmanagedCopy.realmSet$aDSERIESEA(realmSource.realmGet$aDSERIESEA());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$aDORIEPIID(realmSource.realmGet$aDORIEPIID());
        unmanagedCopy.realmSet$aDSERIECLL(realmSource.realmGet$aDSERIECLL());
        unmanagedCopy.realmSet$serie_title(realmSource.realmGet$serie_title());
        unmanagedCopy.realmSet$image_id(realmSource.realmGet$image_id());
        unmanagedCopy.realmSet$sACATCHUP(realmSource.realmGet$sACATCHUP());
        unmanagedCopy.realmSet$aDSURTITLE(realmSource.realmGet$aDSURTITLE());
        unmanagedCopy.realmSet$aDCSANAME(realmSource.realmGet$aDCSANAME());

        // Deep copy of aDLIACTORS
        unmanagedCopy.realmSet$aDLIACTORS(new RealmList<java.lang.String>());
        // The new RealmList is unmanaged, so addAll copies the string values out of the managed
        // list and later edits to the copy do not reach the Realm.
        unmanagedCopy.realmGet$aDLIACTORS().addAll(realmSource.realmGet$aDLIACTORS());

        // Deep copy of aDLIREALIS
        unmanagedCopy.realmSet$aDLIREALIS(new RealmList<java.lang.String>());
        // Same value copy for aDLIREALIS into its own unmanaged list.
        unmanagedCopy.realmGet$aDLIREALIS().addAll(realmSource.realmGet$aDLIREALIS());

        // Returns the filled unmanaged object, which is also the instance held in the cache.
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the proxy's state so the static helpers can reach its realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and object key, a subset of what equals
        // compares, so equal proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; key 0x100000001 gives 0x100000000 after the XOR, which
        // narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged DirectMetadataEpg never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy aDirectMetadataEpg = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy)o;

        BaseRealm otherRealm = aDirectMetadataEpg.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherPath = otherRealm.getPath();
        String thisPath = thisRealm.getPath();
        // Null-safe path comparison; proxies from different Realm files are never equal.
        if (otherPath == null ? thisPath != null : !otherPath.equals(thisPath)) return false;
        // A frozen object and a live one are unequal even when they point at the same row.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Both realms must be at the same version, so one row seen through two versions compares
        // unequal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDirectMetadataEpg.proxyState.getRow$realm().getTable().getName();
        // Null-safe comparison of table names.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally the object keys must match; together with the checks above this pins down one
        // row in one Realm version.
        if (proxyState.getRow$realm().getObjectKey() != aDirectMetadataEpg.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
