/*
 * Binds the AddressesItem model to a Realm table with seventeen columns: fifteen nullable strings
 * and two required integers, addressType and addressId. The nested column-info type resolves each
 * column key once from the live schema. The proxy's accessors then check that the Realm is valid
 * and read or write the bound row through those keys. Static helpers load data from JSON objects,
 * JSON streams or plain AddressesItem instances, write rows directly by column key, and make
 * unmanaged copies. newProxyInstance must fill the thread-local object context before
 * construction, because realm$injectObjectContext reads it to bind the new proxy to its row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AddressesItem;

/**
 * Managed view of one AddressesItem row. It extends the model class, so application code can hold
 * it as an AddressesItem, while each realmGet$/realmSet$ pair is overridden to go to the bound
 * row. columnInfo and proxyState are the only per-instance state, and both are set once, in
 * realm$injectObjectContext.
 */
public class tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy extends AddressesItem
    implements RealmObjectProxy, tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface {

    /**
     * Holds the seventeen column keys of the AddressesItem table, looked up by name once so that
     * the accessors and the static writers never search by name at call time. Instances come
     * either from a schema (first constructor) or as copies of another instance (second
     * constructor). copy(ColumnInfo, ColumnInfo) must list every key field so that both paths
     * agree.
     */
    public static final class AddressesItemColumnInfo extends ColumnInfo {
        /**
         * Each key below is an opaque handle returned by addColumnDetails. The values only mean
         * something for the schema they were read from, so none of them appears as a constant
         * anywhere in the class.
         */
        long addressCoColKey;
        long addressCountryColKey;
        long addressZipColKey;
        long addressFirstNameColKey;
        long addressTitleColKey;
        long addressTypeColKey;
        long addressEmailColKey;
        long addressThirdStreetColKey;
        long addressStateColKey;
        long addressMiddleNameColKey;
        long addressIdColKey;
        long addressSecondStreetColKey;
        long addressLastNameColKey;
        long addressStreetColKey;
        long addressNumberColKey;
        long addressBoxColKey;
        long addressCityColKey;

        /**
         * Resolves every key against the table named AddressesItem in schemaInfo. Adding a
         * persisted field means adding a key field, a line here, a line in copy, a property in
         * createExpectedObjectSchemaInfo, and raising the count passed to super.
         */
        public AddressesItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for the column-details map. It equals the number of addColumnDetails calls
            // below, which is 17.
            super(17);
            // The lookup uses the internal class name, which must match the name given to the
            // schema builder, getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AddressesItem");
            // addColumnDetails records the Java field name against the table's column name (here
            // the two are identical) and returns the key of that column.
            this.addressCoColKey = addColumnDetails("addressCo", "addressCo", objectSchemaInfo);
            this.addressCountryColKey = addColumnDetails("addressCountry", "addressCountry", objectSchemaInfo);
            this.addressZipColKey = addColumnDetails("addressZip", "addressZip", objectSchemaInfo);
            this.addressFirstNameColKey = addColumnDetails("addressFirstName", "addressFirstName", objectSchemaInfo);
            this.addressTitleColKey = addColumnDetails("addressTitle", "addressTitle", objectSchemaInfo);
            this.addressTypeColKey = addColumnDetails("addressType", "addressType", objectSchemaInfo);
            this.addressEmailColKey = addColumnDetails("addressEmail", "addressEmail", objectSchemaInfo);
            this.addressThirdStreetColKey = addColumnDetails("addressThirdStreet", "addressThirdStreet", objectSchemaInfo);
            this.addressStateColKey = addColumnDetails("addressState", "addressState", objectSchemaInfo);
            this.addressMiddleNameColKey = addColumnDetails("addressMiddleName", "addressMiddleName", objectSchemaInfo);
            this.addressIdColKey = addColumnDetails("addressId", "addressId", objectSchemaInfo);
            this.addressSecondStreetColKey = addColumnDetails("addressSecondStreet", "addressSecondStreet", objectSchemaInfo);
            this.addressLastNameColKey = addColumnDetails("addressLastName", "addressLastName", objectSchemaInfo);
            this.addressStreetColKey = addColumnDetails("addressStreet", "addressStreet", objectSchemaInfo);
            this.addressNumberColKey = addColumnDetails("addressNumber", "addressNumber", objectSchemaInfo);
            this.addressBoxColKey = addColumnDetails("addressBox", "addressBox", objectSchemaInfo);
            this.addressCityColKey = addColumnDetails("addressCity", "addressCity", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super handles the state the base class holds,
         * and the copy call then transfers the key fields declared in this subclass.
         */
        public AddressesItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would carry the base state but leave all
            // seventeen key fields at their Java default of zero.
            copy(src, this);
        }

        /**
         * Returns an independent instance that carries the same keys. The mutable flag is passed
         * to the superclass constructor unchanged.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new AddressesItemColumnInfo(this, mutable);
        }

        /**
         * Copies every key from rawSrc into rawDst, one field at a time.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to AddressesItemColumnInfo, so passing the column info of
            // another class throws ClassCastException before anything is copied.
            final AddressesItemColumnInfo src = (AddressesItemColumnInfo) rawSrc;
            final AddressesItemColumnInfo dst = (AddressesItemColumnInfo) rawDst;
            dst.addressCoColKey = src.addressCoColKey;
            dst.addressCountryColKey = src.addressCountryColKey;
            dst.addressZipColKey = src.addressZipColKey;
            dst.addressFirstNameColKey = src.addressFirstNameColKey;
            dst.addressTitleColKey = src.addressTitleColKey;
            dst.addressTypeColKey = src.addressTypeColKey;
            dst.addressEmailColKey = src.addressEmailColKey;
            dst.addressThirdStreetColKey = src.addressThirdStreetColKey;
            dst.addressStateColKey = src.addressStateColKey;
            dst.addressMiddleNameColKey = src.addressMiddleNameColKey;
            dst.addressIdColKey = src.addressIdColKey;
            dst.addressSecondStreetColKey = src.addressSecondStreetColKey;
            dst.addressLastNameColKey = src.addressLastNameColKey;
            dst.addressStreetColKey = src.addressStreetColKey;
            dst.addressNumberColKey = src.addressNumberColKey;
            dst.addressBoxColKey = src.addressBoxColKey;
            dst.addressCityColKey = src.addressCityColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class initializes. NO_ALIAS is a compile-time constant, so it is
     * already available here even though static fields are initialized in declaration order.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the thread-local object context in
     * realm$injectObjectContext. Every accessor indexes the row through it.
     */
    private AddressesItemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the Realm, the row and the
     * construction flags this proxy works against. The accessors dereference it without a null
     * check, so they require injection to have happened first.
     */
    private ProxyState<AddressesItem> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it by
     * the time this line runs. The field has no initializer, so a value assigned while the
     * superclass constructor ran is kept. Marking construction as finished switches every setter
     * from the default-value path to the normal write path.
     */
    public tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the current thread's object context. It must run
     * before any accessor and before the constructor body, and it takes effect only once per
     * instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing binding untouched, so a later change to the
        // thread-local context cannot move an already bound proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. newProxyInstance fills it just before constructing a proxy
        // and clears it right after, so its values describe the object being built on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the column info of AddressesItem.
        // newProxyInstance passes exactly that, taken from the schema.
        this.columnInfo = (AddressesItemColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<AddressesItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here. This makes every setter ignore values written while
        // construction is still under way.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is carried over as given. newProxyInstance and
        // createOrUpdateUsingJsonObject both work with an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the addressCo column of the bound row, and a null cell comes back as null. Like every
     * getter in the class, it checks the Realm first, so an instance that is no longer valid fails
     * before the row is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressCo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressCoColKey);
    }

    /**
     * Writes addressCo along one of two paths. During construction, the value is treated as a
     * default and written through the table with the default flag, or dropped when defaults are
     * not accepted. Afterwards, the setter validates the Realm and writes straight to the row,
     * storing null for a null argument.
     */
    @Override
    public void realmSet$addressCo(String value) {
        // True from injection until the constructor body calls setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When defaults are not accepted, the value is discarded and the cell keeps
                // whatever the row already holds. Proxies made by newProxyInstance take this
                // branch during construction, because they are built with this flag set to false.
                return;
            }
            // In this branch, writes go through the table using the row's object key instead of
            // through the row itself. The trailing true marks each write as a default value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressCoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressCoColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the Realm is checked before writing, so a write to an instance
        // that is no longer valid fails instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null argument clears the cell. The column is declared nullable in
            // createExpectedObjectSchemaInfo, so the write is accepted.
            proxyState.getRow$realm().setNull(columnInfo.addressCoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressCoColKey, value);
    }

    /**
     * addressCountry uses the same read and write paths as addressCo, against its own key. The
     * text is returned exactly as stored, with no check on its content.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressCountryColKey);
    }

    @Override
    public void realmSet$addressCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressCountryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressCountryColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressCountryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressCountryColKey, value);
    }

    /**
     * addressZip is a STRING column, so a value such as 01234 keeps its leading zero. Neither
     * accessor parses it as a number.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressZip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressZipColKey);
    }

    @Override
    public void realmSet$addressZip(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressZipColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressZipColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressZipColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressZipColKey, value);
    }

    /**
     * addressFirstName, like each name field, is a separate nullable column. Nothing in the class
     * combines it with addressMiddleName or addressLastName.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressFirstNameColKey);
    }

    @Override
    public void realmSet$addressFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressFirstNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressFirstNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressFirstNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressFirstNameColKey, value);
    }

    /**
     * The addressTitle accessors share the addressCo contract: a validity check, then a direct
     * read or write of one string cell.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressTitleColKey);
    }

    @Override
    public void realmSet$addressTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressTitleColKey, value);
    }

    /**
     * Reads addressType as a 64-bit integer and narrows it to int. The column is required, so
     * there is no null case. A stored value outside the int range wraps: for example, 4294967301
     * (2^32 + 5) reads back as 5.
     */
    @Override
    public int realmGet$addressType() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong reads the integer cell. The explicit cast to int is what performs the narrowing
        // described above.
        return (int) proxyState.getRow$realm().getLong(columnInfo.addressTypeColKey);
    }

    @Override
    public void realmSet$addressType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int widens to long for storage, so any int value survives a round trip through
            // the getter unchanged.
            row.getTable().setLong(columnInfo.addressTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.addressTypeColKey, value);
    }

    /**
     * addressEmail is stored as plain text. Neither the getter nor the setter checks its format.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressEmailColKey);
    }

    @Override
    public void realmSet$addressEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressEmailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressEmailColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressEmailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressEmailColKey, value);
    }

    /**
     * addressThirdStreet is independent of addressStreet and addressSecondStreet. Each street line
     * has its own column key and can be null on its own.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressThirdStreet() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressThirdStreetColKey);
    }

    @Override
    public void realmSet$addressThirdStreet(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressThirdStreetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressThirdStreetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressThirdStreetColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressThirdStreetColKey, value);
    }

    /**
     * addressState is a nullable string. A cell that was never written reads back as null, which
     * is the case for a null value in a row created by insert.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressStateColKey);
    }

    @Override
    public void realmSet$addressState(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressStateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressStateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressStateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressStateColKey, value);
    }

    /**
     * Reads addressMiddleName. A null return means the cell holds null, which is what the setter
     * stores when it is given null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressMiddleName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressMiddleNameColKey);
    }

    @Override
    public void realmSet$addressMiddleName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressMiddleNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressMiddleNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressMiddleNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressMiddleNameColKey, value);
    }

    /**
     * addressId follows the same pattern as addressType: a required integer column, read back with
     * a narrowing cast. The schema does not declare it as a primary key, so nothing in the class
     * enforces uniqueness across rows.
     */
    @Override
    public int realmGet$addressId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.addressIdColKey);
    }

    /**
     * Setter for addressId. It uses the same two-path write as addressType and has no null branch.
     */
    @Override
    public void realmSet$addressId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.addressIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.addressIdColKey, value);
    }

    /**
     * This is the second of the three street columns; addressThirdStreet describes how the three
     * relate.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressSecondStreet() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressSecondStreetColKey);
    }

    @Override
    public void realmSet$addressSecondStreet(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressSecondStreetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressSecondStreetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressSecondStreetColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressSecondStreetColKey, value);
    }

    /**
     * addressLastName has a string getter with the shared validity check, and a null value passes
     * through unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressLastNameColKey);
    }

    @Override
    public void realmSet$addressLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressLastNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressLastNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressLastNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressLastNameColKey, value);
    }

    /**
     * addressStreet, the first street line, uses the same nullable-string pattern as the other
     * string fields.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressStreet() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressStreetColKey);
    }

    @Override
    public void realmSet$addressStreet(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressStreetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressStreetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressStreetColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressStreetColKey, value);
    }

    /**
     * addressNumber is declared STRING rather than INTEGER, so text such as 12B is stored exactly
     * as given.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressNumberColKey);
    }

    @Override
    public void realmSet$addressNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressNumberColKey, value);
    }

    /**
     * addressBox follows the nullable-string pattern: its setter writes null to the cell when it
     * is given null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressBox() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressBoxColKey);
    }

    @Override
    public void realmSet$addressBox(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressBoxColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressBoxColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressBoxColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressBoxColKey, value);
    }

    /**
     * addressCity is the last of the seventeen columns in the order used throughout the class.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressCity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressCityColKey);
    }

    /**
     * Each setter writes only its own column. Setting one field never touches another cell of the
     * row.
     */
    @Override
    public void realmSet$addressCity(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressCityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressCityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressCityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressCityColKey, value);
    }

    /**
     * Exposes the binding to code that sees this object only as a RealmObjectProxy. insert,
     * insertOrUpdate, createDetachedCopy and copyOrUpdate use it to reach the object's Realm and
     * row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table this proxy expects: class AddressesItem, not embedded, with room for 17
     * persisted and 0 computed properties. The property list must match AddressesItemColumnInfo
     * one to one, because the column keys are looked up by these names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AddressesItem", false, 17, 0);
        // The three flags after the type are primary key, indexed and required. Every string
        // column has all three set to false, so strings accept null and none of them is indexed.
        builder.addPersistedProperty("", "addressCo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressCountry", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressZip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressFirstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressTitle", RealmFieldType.STRING, false, false, false);
        // addressType is the first of the two columns marked required. That is why the JSON
        // readers reject null for it and why its setter has no null branch.
        builder.addPersistedProperty("", "addressType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "addressEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressThirdStreet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressMiddleName", RealmFieldType.STRING, false, false, false);
        // addressId is the second required integer column. Like addressType, it is neither a
        // primary key nor indexed.
        builder.addPersistedProperty("", "addressId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "addressSecondStreet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressLastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressStreet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressBox", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressCity", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialization. Repeated calls do not rebuild it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a new column-info object on each call, resolving the keys against whatever schema is
     * passed in.
     */
    public static AddressesItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AddressesItemColumnInfo(schemaInfo);
    }

    /**
     * Must return the same name used in the schema lookups and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "AddressesItem";
    }

    /**
     * Creates a managed AddressesItem and fills it from json. Absent keys are left untouched, so
     * the new object keeps its default values for them. A JSON null clears a string field but
     * makes the call throw IllegalArgumentException for addressType or addressId. Unknown keys are
     * ignored, because only the seventeen known names are looked up.
     */
    @SuppressWarnings("cast")
    public static AddressesItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // No field is excluded, so the object is built with every column.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The second argument, true, lets values assigned while the object is constructed be
        // stored as defaults. The JSON values below then overwrite them, one key at a time.
        AddressesItem obj = realm.createObjectInternal(AddressesItem.class, true,
            excludeFields);

        // has and isNull are both checked because each alone is not enough: has is true for an
        // explicit null, and isNull cannot tell a missing key from a null one.
        if (json.has("addressCo")) {
            if (json.isNull("addressCo")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCo(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCo((String) json.getString("addressCo"));
            }
        }
        if (json.has("addressCountry")) {
            if (json.isNull("addressCountry")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCountry(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCountry((String) json.getString("addressCountry"));
            }
        }
        if (json.has("addressZip")) {
            if (json.isNull("addressZip")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressZip(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressZip((String) json.getString("addressZip"));
            }
        }
        if (json.has("addressFirstName")) {
            if (json.isNull("addressFirstName")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressFirstName(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressFirstName((String) json.getString("addressFirstName"));
            }
        }
        if (json.has("addressTitle")) {
            if (json.isNull("addressTitle")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressTitle(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressTitle((String) json.getString("addressTitle"));
            }
        }
        // For the two required integer columns, a JSON null is an error instead of a clear. A
        // value that getInt cannot convert to a number throws JSONException, and a fractional
        // number such as 3.9 is truncated to 3.
        if (json.has("addressType")) {
            if (json.isNull("addressType")) {
                // Fields set earlier in this call stay set on the managed object when this
                // exception is thrown. Nothing in this method reverts them.
                throw new IllegalArgumentException("Trying to set non-nullable field 'addressType' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressType((int) json.getInt("addressType"));
            }
        }
        if (json.has("addressEmail")) {
            if (json.isNull("addressEmail")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressEmail(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressEmail((String) json.getString("addressEmail"));
            }
        }
        if (json.has("addressThirdStreet")) {
            if (json.isNull("addressThirdStreet")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressThirdStreet(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressThirdStreet((String) json.getString("addressThirdStreet"));
            }
        }
        if (json.has("addressState")) {
            if (json.isNull("addressState")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressState(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressState((String) json.getString("addressState"));
            }
        }
        if (json.has("addressMiddleName")) {
            if (json.isNull("addressMiddleName")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressMiddleName(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressMiddleName((String) json.getString("addressMiddleName"));
            }
        }
        // Same rule for addressId as for addressType: a present null throws, a numeric value is
        // narrowed to int, and an absent key leaves the default in place.
        if (json.has("addressId")) {
            if (json.isNull("addressId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addressId' to null.");
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressId((int) json.getInt("addressId"));
            }
        }
        if (json.has("addressSecondStreet")) {
            if (json.isNull("addressSecondStreet")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressSecondStreet(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressSecondStreet((String) json.getString("addressSecondStreet"));
            }
        }
        if (json.has("addressLastName")) {
            if (json.isNull("addressLastName")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressLastName(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressLastName((String) json.getString("addressLastName"));
            }
        }
        if (json.has("addressStreet")) {
            if (json.isNull("addressStreet")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressStreet(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressStreet((String) json.getString("addressStreet"));
            }
        }
        if (json.has("addressNumber")) {
            if (json.isNull("addressNumber")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressNumber(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressNumber((String) json.getString("addressNumber"));
            }
        }
        if (json.has("addressBox")) {
            if (json.isNull("addressBox")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressBox(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressBox((String) json.getString("addressBox"));
            }
        }
        if (json.has("addressCity")) {
            if (json.isNull("addressCity")) {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCity(null);
            } else {
                ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCity((String) json.getString("addressCity"));
            }
        }
        // Returns the managed object created at the start, not a copy of it.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged AddressesItem, then copies it into
     * realm. Names may come in any order, and a repeated name overwrites the earlier value. Names
     * not listed are skipped together with their values, including nested objects or arrays.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static AddressesItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with new, so it is not bound to any row. The database receives these values only
        // through copyToRealm at the end.
        AddressesItem obj = new AddressesItem();
        // The reader must be positioned at the start of an object. beginObject consumes the
        // opening brace and fails otherwise.
        reader.beginObject();
        // Loops over name/value pairs until the closing brace. An empty object runs no iterations
        // and produces an object with only its constructed values.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("addressCo")) {
                // peek decides without consuming the token. For null, the token is consumed with
                // skipValue so that the reader stays aligned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCo(null);
                }
            } else if (name.equals("addressCountry")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCountry((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCountry(null);
                }
            } else if (name.equals("addressZip")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressZip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressZip(null);
                }
            } else if (name.equals("addressFirstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressFirstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressFirstName(null);
                }
            } else if (name.equals("addressTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressTitle(null);
                }
            } else if (name.equals("addressType")) {
                // A null for a required integer still consumes the token before the exception is
                // thrown. Otherwise, nextInt accepts a number or a numeric string that fits in an
                // int, and anything else makes it throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addressType' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressType((int) reader.nextInt());
                }
            } else if (name.equals("addressEmail")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressEmail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressEmail(null);
                }
            } else if (name.equals("addressThirdStreet")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressThirdStreet((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressThirdStreet(null);
                }
            } else if (name.equals("addressState")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressState(null);
                }
            } else if (name.equals("addressMiddleName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressMiddleName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressMiddleName(null);
                }
            } else if (name.equals("addressId")) {
                // Same null rejection for addressId. The object being built is never copied into
                // the Realm when this exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addressId' to null.");
                } else {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressId((int) reader.nextInt());
                }
            } else if (name.equals("addressSecondStreet")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressSecondStreet((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressSecondStreet(null);
                }
            } else if (name.equals("addressLastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressLastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressLastName(null);
                }
            } else if (name.equals("addressStreet")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressStreet((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressStreet(null);
                }
            } else if (name.equals("addressNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressNumber(null);
                }
            } else if (name.equals("addressBox")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressBox((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressBox(null);
                }
            } else if (name.equals("addressCity")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) obj).realmSet$addressCity(null);
                }
            } else {
                // For unknown names, skipValue discards the whole value, so an unexpected nested
                // object or array does not break the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace and leaves the reader just after this object, ready for the
        // caller.
        reader.endObject();
        // This is the only point where the data reaches the database. copyToRealm returns the
        // managed counterpart, and callers receive that, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one object as a new row and returns its object key. An unfrozen object already
     * managed by a Realm at the same path is not written again, and its existing key is returned.
     * Otherwise a row is created, recorded in cache against the object, and filled one column at a
     * time.
     */
    public static long insert(Realm realm, AddressesItem object, Map<RealmModel, Long> cache) {
        // The same-Realm test compares file paths, so a managed object from another Realm instance
        // opened on the same file also counts as already present. Frozen objects always fall
        // through and get a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table pointer and the column info are fetched once and reused for every column write
        // below.
        Table table = realm.getTable(AddressesItem.class);
        long tableNativePtr = table.getNativePtr();
        AddressesItemColumnInfo columnInfo = (AddressesItemColumnInfo) realm.getSchema().getColumnInfo(AddressesItem.class);
        // Creates an empty row. Its nullable string cells start as null and are only written when
        // the object's value is not null.
        long objKey = OsObject.createRow(table);
        // The key is recorded before the column writes, so the object-to-row mapping is already in
        // cache while the row is being filled.
        cache.put(object, objKey);
        String realmGet$addressCo = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCo();
        // A null string is skipped instead of written, leaving the new row's null cell in place.
        // The trailing false marks the write as a normal value, not a default.
        if (realmGet$addressCo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressCoColKey, objKey, realmGet$addressCo, false);
        }
        String realmGet$addressCountry = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCountry();
        if (realmGet$addressCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressCountryColKey, objKey, realmGet$addressCountry, false);
        }
        String realmGet$addressZip = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressZip();
        if (realmGet$addressZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressZipColKey, objKey, realmGet$addressZip, false);
        }
        String realmGet$addressFirstName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressFirstName();
        if (realmGet$addressFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressFirstNameColKey, objKey, realmGet$addressFirstName, false);
        }
        String realmGet$addressTitle = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressTitle();
        if (realmGet$addressTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressTitleColKey, objKey, realmGet$addressTitle, false);
        }
        // The integer columns are written unconditionally because they are never null. Whatever
        // the getter returns, including 0, is stored.
        Table.nativeSetLong(tableNativePtr, columnInfo.addressTypeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressType(), false);
        String realmGet$addressEmail = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressEmail();
        if (realmGet$addressEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressEmailColKey, objKey, realmGet$addressEmail, false);
        }
        String realmGet$addressThirdStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressThirdStreet();
        if (realmGet$addressThirdStreet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressThirdStreetColKey, objKey, realmGet$addressThirdStreet, false);
        }
        String realmGet$addressState = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressState();
        if (realmGet$addressState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressStateColKey, objKey, realmGet$addressState, false);
        }
        String realmGet$addressMiddleName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressMiddleName();
        if (realmGet$addressMiddleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressMiddleNameColKey, objKey, realmGet$addressMiddleName, false);
        }
        // addressId is stored as returned, with no check against ids already in the table.
        Table.nativeSetLong(tableNativePtr, columnInfo.addressIdColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressId(), false);
        String realmGet$addressSecondStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressSecondStreet();
        if (realmGet$addressSecondStreet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressSecondStreetColKey, objKey, realmGet$addressSecondStreet, false);
        }
        String realmGet$addressLastName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressLastName();
        if (realmGet$addressLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressLastNameColKey, objKey, realmGet$addressLastName, false);
        }
        String realmGet$addressStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressStreet();
        if (realmGet$addressStreet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressStreetColKey, objKey, realmGet$addressStreet, false);
        }
        String realmGet$addressNumber = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressNumber();
        if (realmGet$addressNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressNumberColKey, objKey, realmGet$addressNumber, false);
        }
        String realmGet$addressBox = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressBox();
        if (realmGet$addressBox != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressBoxColKey, objKey, realmGet$addressBox, false);
        }
        String realmGet$addressCity = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCity();
        if (realmGet$addressCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressCityColKey, objKey, realmGet$addressCity, false);
        }
        // The returned key identifies the new row within the AddressesItem table.
        return objKey;
    }

    /**
     * Follows the same flow as insert, with one difference in the writes: a null string is written
     * as an explicit null instead of being skipped. Each call still creates a new row for any
     * object not already managed at this Realm's path, and no existing row is looked up by field
     * values.
     */
    public static long insertOrUpdate(Realm realm, AddressesItem object, Map<RealmModel, Long> cache) {
        // An object already managed here returns its key with no writes at all, so its current row
        // is left exactly as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AddressesItem.class);
        long tableNativePtr = table.getNativePtr();
        AddressesItemColumnInfo columnInfo = (AddressesItemColumnInfo) realm.getSchema().getColumnInfo(AddressesItem.class);
        // On this path a new row is always created, and cache receives its key before any column
        // is written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$addressCo = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCo();
        // The column key is copied into a local so that both branches below use the same value.
        long addressCoColKey = columnInfo.addressCoColKey;
        if (realmGet$addressCo != null) {
            Table.nativeSetString(tableNativePtr, addressCoColKey, objKey, realmGet$addressCo, false);
        } else {
            // Writes an explicit null with the default flag set to false. On a new row this stores
            // the same result as insert's skipped write.
            Table.nativeSetNull(tableNativePtr, addressCoColKey, objKey, false);
        }
        String realmGet$addressCountry = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCountry();
        long addressCountryColKey = columnInfo.addressCountryColKey;
        if (realmGet$addressCountry != null) {
            Table.nativeSetString(tableNativePtr, addressCountryColKey, objKey, realmGet$addressCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressCountryColKey, objKey, false);
        }
        String realmGet$addressZip = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressZip();
        long addressZipColKey = columnInfo.addressZipColKey;
        if (realmGet$addressZip != null) {
            Table.nativeSetString(tableNativePtr, addressZipColKey, objKey, realmGet$addressZip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressZipColKey, objKey, false);
        }
        String realmGet$addressFirstName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressFirstName();
        long addressFirstNameColKey = columnInfo.addressFirstNameColKey;
        if (realmGet$addressFirstName != null) {
            Table.nativeSetString(tableNativePtr, addressFirstNameColKey, objKey, realmGet$addressFirstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressFirstNameColKey, objKey, false);
        }
        String realmGet$addressTitle = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressTitle();
        long addressTitleColKey = columnInfo.addressTitleColKey;
        if (realmGet$addressTitle != null) {
            Table.nativeSetString(tableNativePtr, addressTitleColKey, objKey, realmGet$addressTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressTitleColKey, objKey, false);
        }
        // Integers need no null handling in either variant, so this line matches insert's.
        Table.nativeSetLong(tableNativePtr, columnInfo.addressTypeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressType(), false);
        String realmGet$addressEmail = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressEmail();
        long addressEmailColKey = columnInfo.addressEmailColKey;
        if (realmGet$addressEmail != null) {
            Table.nativeSetString(tableNativePtr, addressEmailColKey, objKey, realmGet$addressEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressEmailColKey, objKey, false);
        }
        String realmGet$addressThirdStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressThirdStreet();
        long addressThirdStreetColKey = columnInfo.addressThirdStreetColKey;
        if (realmGet$addressThirdStreet != null) {
            Table.nativeSetString(tableNativePtr, addressThirdStreetColKey, objKey, realmGet$addressThirdStreet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressThirdStreetColKey, objKey, false);
        }
        String realmGet$addressState = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressState();
        long addressStateColKey = columnInfo.addressStateColKey;
        if (realmGet$addressState != null) {
            Table.nativeSetString(tableNativePtr, addressStateColKey, objKey, realmGet$addressState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressStateColKey, objKey, false);
        }
        String realmGet$addressMiddleName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressMiddleName();
        long addressMiddleNameColKey = columnInfo.addressMiddleNameColKey;
        if (realmGet$addressMiddleName != null) {
            Table.nativeSetString(tableNativePtr, addressMiddleNameColKey, objKey, realmGet$addressMiddleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressMiddleNameColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.addressIdColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressId(), false);
        String realmGet$addressSecondStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressSecondStreet();
        long addressSecondStreetColKey = columnInfo.addressSecondStreetColKey;
        if (realmGet$addressSecondStreet != null) {
            Table.nativeSetString(tableNativePtr, addressSecondStreetColKey, objKey, realmGet$addressSecondStreet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressSecondStreetColKey, objKey, false);
        }
        String realmGet$addressLastName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressLastName();
        long addressLastNameColKey = columnInfo.addressLastNameColKey;
        if (realmGet$addressLastName != null) {
            Table.nativeSetString(tableNativePtr, addressLastNameColKey, objKey, realmGet$addressLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressLastNameColKey, objKey, false);
        }
        String realmGet$addressStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressStreet();
        long addressStreetColKey = columnInfo.addressStreetColKey;
        if (realmGet$addressStreet != null) {
            Table.nativeSetString(tableNativePtr, addressStreetColKey, objKey, realmGet$addressStreet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressStreetColKey, objKey, false);
        }
        String realmGet$addressNumber = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressNumber();
        long addressNumberColKey = columnInfo.addressNumberColKey;
        if (realmGet$addressNumber != null) {
            Table.nativeSetString(tableNativePtr, addressNumberColKey, objKey, realmGet$addressNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressNumberColKey, objKey, false);
        }
        String realmGet$addressBox = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressBox();
        long addressBoxColKey = columnInfo.addressBoxColKey;
        if (realmGet$addressBox != null) {
            Table.nativeSetString(tableNativePtr, addressBoxColKey, objKey, realmGet$addressBox, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressBoxColKey, objKey, false);
        }
        String realmGet$addressCity = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCity();
        long addressCityColKey = columnInfo.addressCityColKey;
        if (realmGet$addressCity != null) {
            Table.nativeSetString(tableNativePtr, addressCityColKey, objKey, realmGet$addressCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, addressCityColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert over an iterator of objects. The table, its pointer and the column info
     * are fetched once for the whole batch. Objects already in cache, whether written earlier in
     * this loop or supplied by the caller, are skipped, so an instance that appears twice produces
     * one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AddressesItem.class);
        long tableNativePtr = table.getNativePtr();
        AddressesItemColumnInfo columnInfo = (AddressesItemColumnInfo) realm.getSchema().getColumnInfo(AddressesItem.class);
        // Reused across iterations. Each next() result is cast to AddressesItem, so an element of
        // another model class throws ClassCastException at that point, after the earlier elements
        // have already been written.
        AddressesItem object = null;
        while (objects.hasNext()) {
            object = (AddressesItem) objects.next();
            // Checked first, so an object met again in the same batch, or already handled by the
            // caller, costs no extra row.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already managed by a Realm at this path has its existing key recorded in
            // cache instead of getting a new row, which keeps later lookups in the same batch
            // consistent.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here on, the body matches the single-object insert: a new row, a cache entry,
            // then the non-null strings and both integers.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$addressCo = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCo();
            if (realmGet$addressCo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressCoColKey, objKey, realmGet$addressCo, false);
            }
            String realmGet$addressCountry = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCountry();
            if (realmGet$addressCountry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressCountryColKey, objKey, realmGet$addressCountry, false);
            }
            String realmGet$addressZip = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressZip();
            if (realmGet$addressZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressZipColKey, objKey, realmGet$addressZip, false);
            }
            String realmGet$addressFirstName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressFirstName();
            if (realmGet$addressFirstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressFirstNameColKey, objKey, realmGet$addressFirstName, false);
            }
            String realmGet$addressTitle = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressTitle();
            if (realmGet$addressTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressTitleColKey, objKey, realmGet$addressTitle, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.addressTypeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressType(), false);
            String realmGet$addressEmail = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressEmail();
            if (realmGet$addressEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressEmailColKey, objKey, realmGet$addressEmail, false);
            }
            String realmGet$addressThirdStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressThirdStreet();
            if (realmGet$addressThirdStreet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressThirdStreetColKey, objKey, realmGet$addressThirdStreet, false);
            }
            String realmGet$addressState = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressState();
            if (realmGet$addressState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressStateColKey, objKey, realmGet$addressState, false);
            }
            String realmGet$addressMiddleName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressMiddleName();
            if (realmGet$addressMiddleName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressMiddleNameColKey, objKey, realmGet$addressMiddleName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressId(), false);
            String realmGet$addressSecondStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressSecondStreet();
            if (realmGet$addressSecondStreet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressSecondStreetColKey, objKey, realmGet$addressSecondStreet, false);
            }
            String realmGet$addressLastName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressLastName();
            if (realmGet$addressLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressLastNameColKey, objKey, realmGet$addressLastName, false);
            }
            String realmGet$addressStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressStreet();
            if (realmGet$addressStreet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressStreetColKey, objKey, realmGet$addressStreet, false);
            }
            String realmGet$addressNumber = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressNumber();
            if (realmGet$addressNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressNumberColKey, objKey, realmGet$addressNumber, false);
            }
            String realmGet$addressBox = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressBox();
            if (realmGet$addressBox != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressBoxColKey, objKey, realmGet$addressBox, false);
            }
            String realmGet$addressCity = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCity();
            if (realmGet$addressCity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressCityColKey, objKey, realmGet$addressCity, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate. It follows the same skipping rules as the batch insert, but
     * every written row gets explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AddressesItem.class);
        long tableNativePtr = table.getNativePtr();
        AddressesItemColumnInfo columnInfo = (AddressesItemColumnInfo) realm.getSchema().getColumnInfo(AddressesItem.class);
        AddressesItem object = null;
        while (objects.hasNext()) {
            object = (AddressesItem) objects.next();
            // Objects seen earlier in this batch, or pre-seeded by the caller, are skipped before
            // any table access.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object at the same path keeps its row untouched, and only its key is
            // recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a new row, keyed in cache before its columns are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$addressCo = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCo();
            long addressCoColKey = columnInfo.addressCoColKey;
            if (realmGet$addressCo != null) {
                Table.nativeSetString(tableNativePtr, addressCoColKey, objKey, realmGet$addressCo, false);
            } else {
                // Null strings become explicit nulls here, unlike the batch insert, which leaves
                // them unwritten.
                Table.nativeSetNull(tableNativePtr, addressCoColKey, objKey, false);
            }
            String realmGet$addressCountry = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCountry();
            long addressCountryColKey = columnInfo.addressCountryColKey;
            if (realmGet$addressCountry != null) {
                Table.nativeSetString(tableNativePtr, addressCountryColKey, objKey, realmGet$addressCountry, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressCountryColKey, objKey, false);
            }
            String realmGet$addressZip = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressZip();
            long addressZipColKey = columnInfo.addressZipColKey;
            if (realmGet$addressZip != null) {
                Table.nativeSetString(tableNativePtr, addressZipColKey, objKey, realmGet$addressZip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressZipColKey, objKey, false);
            }
            String realmGet$addressFirstName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressFirstName();
            long addressFirstNameColKey = columnInfo.addressFirstNameColKey;
            if (realmGet$addressFirstName != null) {
                Table.nativeSetString(tableNativePtr, addressFirstNameColKey, objKey, realmGet$addressFirstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressFirstNameColKey, objKey, false);
            }
            String realmGet$addressTitle = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressTitle();
            long addressTitleColKey = columnInfo.addressTitleColKey;
            if (realmGet$addressTitle != null) {
                Table.nativeSetString(tableNativePtr, addressTitleColKey, objKey, realmGet$addressTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressTitleColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.addressTypeColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressType(), false);
            String realmGet$addressEmail = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressEmail();
            long addressEmailColKey = columnInfo.addressEmailColKey;
            if (realmGet$addressEmail != null) {
                Table.nativeSetString(tableNativePtr, addressEmailColKey, objKey, realmGet$addressEmail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressEmailColKey, objKey, false);
            }
            String realmGet$addressThirdStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressThirdStreet();
            long addressThirdStreetColKey = columnInfo.addressThirdStreetColKey;
            if (realmGet$addressThirdStreet != null) {
                Table.nativeSetString(tableNativePtr, addressThirdStreetColKey, objKey, realmGet$addressThirdStreet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressThirdStreetColKey, objKey, false);
            }
            String realmGet$addressState = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressState();
            long addressStateColKey = columnInfo.addressStateColKey;
            if (realmGet$addressState != null) {
                Table.nativeSetString(tableNativePtr, addressStateColKey, objKey, realmGet$addressState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressStateColKey, objKey, false);
            }
            String realmGet$addressMiddleName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressMiddleName();
            long addressMiddleNameColKey = columnInfo.addressMiddleNameColKey;
            if (realmGet$addressMiddleName != null) {
                Table.nativeSetString(tableNativePtr, addressMiddleNameColKey, objKey, realmGet$addressMiddleName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressMiddleNameColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdColKey, objKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressId(), false);
            String realmGet$addressSecondStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressSecondStreet();
            long addressSecondStreetColKey = columnInfo.addressSecondStreetColKey;
            if (realmGet$addressSecondStreet != null) {
                Table.nativeSetString(tableNativePtr, addressSecondStreetColKey, objKey, realmGet$addressSecondStreet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressSecondStreetColKey, objKey, false);
            }
            String realmGet$addressLastName = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressLastName();
            long addressLastNameColKey = columnInfo.addressLastNameColKey;
            if (realmGet$addressLastName != null) {
                Table.nativeSetString(tableNativePtr, addressLastNameColKey, objKey, realmGet$addressLastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressLastNameColKey, objKey, false);
            }
            String realmGet$addressStreet = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressStreet();
            long addressStreetColKey = columnInfo.addressStreetColKey;
            if (realmGet$addressStreet != null) {
                Table.nativeSetString(tableNativePtr, addressStreetColKey, objKey, realmGet$addressStreet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressStreetColKey, objKey, false);
            }
            String realmGet$addressNumber = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressNumber();
            long addressNumberColKey = columnInfo.addressNumberColKey;
            if (realmGet$addressNumber != null) {
                Table.nativeSetString(tableNativePtr, addressNumberColKey, objKey, realmGet$addressNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressNumberColKey, objKey, false);
            }
            String realmGet$addressBox = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressBox();
            long addressBoxColKey = columnInfo.addressBoxColKey;
            if (realmGet$addressBox != null) {
                Table.nativeSetString(tableNativePtr, addressBoxColKey, objKey, realmGet$addressBox, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressBoxColKey, objKey, false);
            }
            String realmGet$addressCity = ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) object).realmGet$addressCity();
            long addressCityColKey = columnInfo.addressCityColKey;
            if (realmGet$addressCity != null) {
                Table.nativeSetString(tableNativePtr, addressCityColKey, objKey, realmGet$addressCity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, addressCityColKey, objKey, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy, in three steps whose order matters. First the
     * thread-local context is set, then the proxy is constructed and reads the context while
     * binding, and finally the context is cleared so that a later construction on this thread
     * cannot pick up this row.
     */
    public static tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are not accepted (false), so anything set through the setters during
        // construction is dropped instead of overwriting the row's stored data. The exclude list
        // is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AddressesItem.class), false, Collections.<String>emptyList());
        tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy obj = new tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy();
        // Cleared right after use. The proxy keeps its own references to the Realm, the row and
        // the column info, so it no longer needs the context.
        objectContext.clear();
        return obj;
    }

    /**
     * Makes an unmanaged AddressesItem holding the current values of a managed one; realmObject
     * must be a managed proxy, since it is cast to RealmObjectProxy. A call deeper than maxDepth,
     * or with a null object, returns null. cache maps each source to its copy and the shallowest
     * depth it was copied at, so an object reached several times yields one copy.
     */
    public static AddressesItem createDetachedCopy(AddressesItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the object, while any call at depth 1
        // or more returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AddressesItem unmanagedObject;
        // On the first visit, a new unmanaged object is cached with the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new AddressesItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at depth 1 and reached again at depth 3 returns the
                // existing copy unchanged.
                return (AddressesItem)cachedObject.object;
            }
            // When the object is reached at a shallower depth than before, for example cached at 2
            // and now at 1, the same copy is refilled and its recorded depth is lowered to 1, so
            // later, deeper visits reuse it.
            unmanagedObject = (AddressesItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressCo(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressCo());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressCountry(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressCountry());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressZip(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressZip());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressFirstName(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressFirstName());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressTitle(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressTitle());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressType(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressType());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressEmail(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressEmail());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressThirdStreet(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressThirdStreet());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressState(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressState());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressMiddleName(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressMiddleName());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressId(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressId());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressSecondStreet(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressSecondStreet());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressLastName(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressLastName());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressStreet(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressStreet());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressNumber(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressNumber());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressBox(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressBox());
        ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) unmanagedObject).realmSet$addressCity(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) realmObject).realmGet$addressCity());

        // All seventeen fields have been copied by value through getters that read the live row.
        // The result is a plain object created with new, so later changes to the row do not reach
        // it.
        return unmanagedObject;
    }

    /**
     * Returns a managed AddressesItem for object in realm. An unfrozen object already managed by a
     * Realm at the same path is returned as is, and one managed on another thread is rejected.
     * Anything else is copied, unless cache already holds a managed copy of it.
     */
    public static AddressesItem copyOrUpdate(Realm realm, AddressesItemColumnInfo columnInfo, AddressesItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block entirely, so they are always copied instead of being
        // returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Managed objects belong to the thread of their Realm, so copying one from another
                // thread's instance fails with IllegalArgumentException before any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so no new row
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A copy already made earlier in the same operation is reused, so an object referenced
        // twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AddressesItem) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy bound to it. All
     * values are first collected in an OsObjectBuilder, and the row is then created with them in a
     * single createNewObject call.
     */
    public static AddressesItem copy(Realm realm, AddressesItemColumnInfo columnInfo, AddressesItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, without going through
        // copyOrUpdate's lookup.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AddressesItem) cachedRealmObject;
        }

        Table table = realm.getTable(AddressesItem.class);
        // flags are passed to the builder unchanged and affect how it creates the object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // String values may be null. addString receives them as they are, and the nullable columns
        // accept null.
        builder.addString(columnInfo.addressCoColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressCo());
        builder.addString(columnInfo.addressCountryColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressCountry());
        builder.addString(columnInfo.addressZipColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressZip());
        builder.addString(columnInfo.addressFirstNameColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressFirstName());
        builder.addString(columnInfo.addressTitleColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressTitle());
        // The int is boxed with Integer.valueOf because addInteger takes an object value, not a
        // primitive.
        builder.addInteger(columnInfo.addressTypeColKey, Integer.valueOf(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressType()));
        builder.addString(columnInfo.addressEmailColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressEmail());
        builder.addString(columnInfo.addressThirdStreetColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressThirdStreet());
        builder.addString(columnInfo.addressStateColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressState());
        builder.addString(columnInfo.addressMiddleNameColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressMiddleName());
        builder.addInteger(columnInfo.addressIdColKey, Integer.valueOf(((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressId()));
        builder.addString(columnInfo.addressSecondStreetColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressSecondStreet());
        builder.addString(columnInfo.addressLastNameColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressLastName());
        builder.addString(columnInfo.addressStreetColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressStreet());
        builder.addString(columnInfo.addressNumberColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressNumber());
        builder.addString(columnInfo.addressBoxColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressBox());
        builder.addString(columnInfo.addressCityColKey, ((tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface) newObject).realmGet$addressCity());

        // newProxyInstance binds the proxy to the new row. The returned proxy, not newObject, is
        // the managed instance.
        tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded so that later references to newObject in the same operation reuse this proxy
        // instead of creating another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * The hash is built only from where the row lives: the Realm file path, the table name and the
     * object key. Two proxies for the same row therefore hash equally whatever their field values,
     * and updating a field does not change the hash.
     */
    @Override
    public int hashCode() {
        // Reads proxyState without a null check, so it relies on the proxy being bound, which
        // construction ensures.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Uses the standard 17/31 combination: result = 31 * (31 * (31 * 17 + pathHash) +
        // tableHash) + keyHash, with 0 used for a null string.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its two halves. Example: key 5 gives 5, and
        // key 4294967299 (2^32 + 3) gives 3 XOR 1 = 2.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Holds the class name as a constant. It must equal the string used in getSimpleClassName, the
     * schema builder and the column-info lookup, and all of them must change together.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AddressesItem";
    }

}
