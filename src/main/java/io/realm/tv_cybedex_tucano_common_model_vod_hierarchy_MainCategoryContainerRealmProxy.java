/*
 * Maps MainCategoryContainer objects onto a Realm table whose rows hold an int primary key
 * mainCategoryId and a list of links to MainCategory rows. An instance reads and writes its own
 * row through proxyState and the column keys in columnInfo, both taken by
 * realm$injectObjectContext from the thread's RealmObjectContext; where a static method here
 * builds a proxy itself, it sets that context just before the constructor and clears it
 * afterwards. The static methods turn JSON objects, JSON streams and unmanaged objects into rows,
 * calling the MainCategory proxy for each list item, and createDetachedCopy goes back the other
 * way. All of them pass one cache map down the recursion, keyed by source object, so an object met
 * twice maps to a single row or copy.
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

import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;

public class tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy extends MainCategoryContainer
    implements RealmObjectProxy,
        tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface {

  /**
   * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo, so every
   * caller shares the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this object's table; stays null until realm$injectObjectContext copies them
   * from the thread context.
   */
  private MainCategoryContainerColumnInfo columnInfo;
  /**
   * Holds the Realm and the row this proxy is bound to; the accessors below dereference it, so
   * they need realm$injectObjectContext to have run first.
   */
  private ProxyState<MainCategoryContainer> proxyState;
  /**
   * Lazily created wrapper around the row's link list, reused by later calls to
   * realmGet$mainCategories.
   */
  private RealmList<MainCategory> mainCategoriesRealmList;

  /**
   * Resolves the two property names to the column keys the accessors use; super(2) sizes the
   * details for exactly those two columns.
   */
  public static final class MainCategoryContainerColumnInfo extends ColumnInfo {
    long mainCategoryIdColKey;
    long mainCategoriesColKey;

    public MainCategoryContainerColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      // The lookup name must match ClassNameHelper.INTERNAL_CLASS_NAME, which is the name the
      // expected schema is built under.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MainCategoryContainer");
      this.mainCategoryIdColKey = addColumnDetails("mainCategoryId", "mainCategoryId", objectSchemaInfo);
      this.mainCategoriesColKey = addColumnDetails("mainCategories", "mainCategories", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); the call to copy(src, this) carries both column keys
     * across.
     */
    public MainCategoryContainerColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
      return new MainCategoryContainerColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to this type, so passing the ColumnInfo of another class fails with
     * a ClassCastException.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MainCategoryContainerColumnInfo src = (MainCategoryContainerColumnInfo) rawSrc;
      final MainCategoryContainerColumnInfo dst = (MainCategoryContainerColumnInfo) rawDst;
      dst.mainCategoryIdColKey = src.mainCategoryIdColKey;
      dst.mainCategoriesColKey = src.mainCategoriesColKey;
    }
  }

  private static final String NO_ALIAS = "";

  /**
   * Marks construction as finished, so that after this point realmSet$ calls write to the row
   * instead of being handled as default values.
   */
  public tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Returns early when proxyState is already set, so a repeated call never rebinds the proxy;
   * otherwise it copies Realm, row, column keys, the default-value flag and the excluded fields
   * from the thread context the caller set up.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (MainCategoryContainerColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<MainCategoryContainer>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Checks the Realm before touching the row; the stored integer is narrowed back to int, which
   * loses nothing for values first written from an int.
   */
  @SuppressWarnings("cast")
  public int realmGet$mainCategoryId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.mainCategoryIdColKey);
  }

  /**
   * During construction the call is silently dropped; once construction has finished it always
   * throws, so the primary key of a managed row cannot change and a different id needs a new
   * object.
   */
  public void realmSet$mainCategoryId(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'mainCategoryId' cannot be changed after object was created.");
  }

  /**
   * The cached wrapper is a live view over the row's list, so returning the same instance each
   * time still shows the current links.
   */
  public RealmList<MainCategory> realmGet$mainCategories() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (mainCategoriesRealmList != null) {
      return mainCategoriesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mainCategoriesColKey);
      mainCategoriesRealmList = new RealmList<MainCategory>(MainCategory.class, osList, proxyState.getRealm$realm());
      return mainCategoriesRealmList;
    }
  }

  /**
   * Writes the whole list into the row. While the object is still under construction, the write is
   * skipped when default values are refused or the field is excluded; otherwise unmanaged items
   * are first copied into the Realm so that every element has a row key.
   */
  public void realmSet$mainCategories(RealmList<MainCategory> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("mainCategories")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<MainCategory> original = value;
        value = new RealmList<MainCategory>();
        for (MainCategory item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.mainCategoriesColKey);
    int objects = (value == null) ? 0 : value.size();
    // Lists of equal length are overwritten in place, one setRow per index (three old links and
    // three new values give three setRow calls); any other length, or a null value, goes through
    // removeAll, and null leaves the list empty.
    if (value != null && objects == links.size()) {
      // For lists of equal lengths, we need to set each element directly
      for (int i = 0; i < objects; i++) {
        MainCategory linkedObject = value.get(i);
        // Each element is checked before its row key is read; the following cast to
        // RealmObjectProxy needs a managed object.
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise, remove existing elements then add again
      links.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        MainCategory linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column keys from the given schema; the schema must contain the
   * MainCategoryContainer class.
   */
  public static MainCategoryContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MainCategoryContainerColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "MainCategoryContainer";
  }

  /**
   * Single source for the table name used when building the schema and when looking up column
   * details.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "MainCategoryContainer";
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
    // primary key, not indexed, required
    builder.addPersistedProperty("", "mainCategoryId", RealmFieldType.INTEGER, true, false, true);
    // Link list into the MainCategory table, so that class has to be part of the same schema.
    builder.addPersistedLinkProperty("", "mainCategories", RealmFieldType.LIST, "MainCategory");
    return builder.build();
  }

  /**
   * With update set, looks up an existing row by mainCategoryId and binds a proxy to it; otherwise
   * creates a new object, throwing IllegalArgumentException when the key field is absent. Example:
   * {"mainCategoryId":5,"mainCategories":[{...},{...}]} with row 5 present reuses that row, then
   * clears its list and refills it with two items built by the MainCategory proxy in array order.
   * When "mainCategories" is absent, an existing row keeps its list.
   */
  public static MainCategoryContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(MainCategoryContainer.class);
      long pkColumnKey = ((MainCategoryContainerColumnInfo) realm.getSchema().getColumnInfo(MainCategoryContainer.class)).mainCategoryIdColKey;
      long rowIndex = Table.NO_MATCH;
      // A JSON null key skips the lookup, so rowIndex stays NO_MATCH and a new object is created
      // below.
      if (!json.isNull("mainCategoryId")) {
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("mainCategoryId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is cleared in finally so that the row and column keys set here never reach a
        // later construction on this thread, even if construction throws.
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MainCategoryContainer.class), false, Collections.<String> emptyList());
          obj = new tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Excluding the list keeps construction from setting a default value for it, since the list
      // is filled from the JSON just below.
      if (json.has("mainCategories")) {
        excludeFields.add("mainCategories");
      }
      if (json.has("mainCategoryId")) {
        if (json.isNull("mainCategoryId")) {
          obj = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy) realm.createObjectInternal(MainCategoryContainer.class, null, true, excludeFields);
        } else {
          obj = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy) realm.createObjectInternal(MainCategoryContainer.class, json.getInt("mainCategoryId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mainCategoryId'.");
      }
    }

    if (json.has("mainCategories")) {
      if (json.isNull("mainCategories")) {
        obj.realmSet$mainCategories(null);
      } else {
        // Clearing first matters on the update path, where the row may already hold links; each
        // array element then becomes a row and is appended in order.
        obj.realmGet$mainCategories().clear();
        JSONArray array = json.getJSONArray("mainCategories");
        for (int i = 0; i < array.length(); i++) {
          MainCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$mainCategories().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Parses one JSON object into an unmanaged MainCategoryContainer and saves it with
   * copyToRealmOrUpdate, so a row with the same id is updated rather than duplicated. Unknown
   * names are skipped; a null id throws after its value is consumed; a missing id is detected only
   * after the whole object has been read.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static MainCategoryContainer createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    MainCategoryContainer obj = new MainCategoryContainer();
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("mainCategoryId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mainCategoryId' to null.");
        } else {
          obj.realmSet$mainCategoryId((int) reader.nextInt());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("mainCategories")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mainCategories(null);
        } else {
          // A fresh list is attached before parsing, then each array element is built by the
          // MainCategory proxy and appended in stream order.
          obj.realmSet$mainCategories(new RealmList<MainCategory>());
          reader.beginArray();
          while (reader.hasNext()) {
            MainCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$mainCategories().add(item);
          }
          reader.endArray();
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mainCategoryId'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Returns a managed counterpart of source. A source already managed by a live Realm on another
   * thread is rejected, and one from the same Realm path is returned unchanged; frozen or
   * unmanaged sources are copied. With update set, an existing row with the same id is updated in
   * place; otherwise a new row is created through copy.
   */
  public static MainCategoryContainer copyOrUpdate(
          Realm realm,
          MainCategoryContainerColumnInfo columnInfo,
          MainCategoryContainer source,
          boolean update,
          Map<RealmModel, RealmObjectProxy> cache,
          Set<ImportFlag> flags) {
    if (source instanceof RealmObjectProxy && !RealmObject.isFrozen(source)
        && ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return source;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already handled earlier in this call tree returns the proxy made then, so each
    // source object yields exactly one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(source);
    if (cachedRealmObject != null) {
      return (MainCategoryContainer) cachedRealmObject;
    }

    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(MainCategoryContainer.class);
      long pkColumnKey = columnInfo.mainCategoryIdColKey;
      long rowIndex = table.findFirstLong(pkColumnKey, (long) source.realmGet$mainCategoryId());
      // No row with this id, so the copy path creates one; the original update flag is still
      // passed on and decides how nested items are handled.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          final Row row = table.getUncheckedRow(rowIndex);
          objectContext.set(realm, row, columnInfo, false, Collections.<String> emptyList());
          realmObject = new tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy();
          // Cached before update runs so that any reference back to this source, met while copying
          // the list, reuses this proxy.
          cache.put(source, realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    if (canUpdate) {
      return update(realm, columnInfo, realmObject, source, cache, flags);
    } else {
      return copy(realm, columnInfo, source, update, cache, flags);
    }
  }

  /**
   * Creates a new row holding the id, caches its proxy, and only then copies the list. Caching
   * first means any later reference to the same source within the copy finds this proxy instead of
   * creating a second row with the same key.
   */
  public static MainCategoryContainer copy(Realm realm, MainCategoryContainerColumnInfo columnInfo,
      MainCategoryContainer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MainCategoryContainer) cachedRealmObject;
    }

    Table table = realm.getTable(MainCategoryContainer.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.mainCategoryIdColKey, newObject.realmGet$mainCategoryId());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<MainCategory> mainCategoriesList = newObject.realmGet$mainCategories();
    if (mainCategoriesList != null) {
      RealmList<MainCategory> mainCategoriesRealmList = realmObjectCopy.realmGet$mainCategories();
      // Makes sure the new row's list is empty before the source items are appended in order.
      mainCategoriesRealmList.clear();
      for (int i = 0; i < mainCategoriesList.size(); i++) {
        MainCategory mainCategoriesItem = mainCategoriesList.get(i);
        MainCategory cachemainCategories = (MainCategory) cache.get(mainCategoriesItem);
        if (cachemainCategories != null) {
          mainCategoriesRealmList.add(cachemainCategories);
        } else {
          // Items not yet in the cache are copied or updated recursively with the same update
          // flag, cache and import flags.
          mainCategoriesRealmList.add(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.MainCategoryColumnInfo) realm.getSchema().getColumnInfo(MainCategory.class), mainCategoriesItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes the object straight to the table without building proxies and returns its row key. An
   * object already managed by this Realm returns its own key; an id that already has a row throws
   * through throwDuplicatePrimaryKeyException, so inserting id 7 twice fails on the second call.
   * List items missing from the cache are inserted recursively and linked in order.
   */
  public static long insert(Realm realm, MainCategoryContainer object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(MainCategoryContainer.class);
    long tableNativePtr = table.getNativePtr();
    MainCategoryContainerColumnInfo columnInfo = (MainCategoryContainerColumnInfo) realm.getSchema().getColumnInfo(MainCategoryContainer.class);
    long pkColumnKey = columnInfo.mainCategoryIdColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$mainCategoryId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mainCategoryId());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mainCategoryId());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the list is written, so a list item that leads back to this object resolves
    // to the key instead of inserting it again.
    cache.put(object, rowIndex);

    RealmList<MainCategory> mainCategoriesList = object.realmGet$mainCategories();
    if (mainCategoriesList != null) {
      // Wraps the link list of the row just created; addRow appends each item's key in source
      // order.
      OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mainCategoriesColKey);
      for (MainCategory mainCategoriesItem : mainCategoriesList) {
        Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
        if (cacheItemIndexmainCategories == null) {
          cacheItemIndexmainCategories = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insert(realm, mainCategoriesItem, cache);
        }
        mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of insert. Objects already present in the cache are skipped, so duplicates in the
   * iterator are written once; objects managed by this Realm are recorded with their existing key;
   * every other object follows the single-object path, including the duplicate-key exception.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(MainCategoryContainer.class);
    long tableNativePtr = table.getNativePtr();
    MainCategoryContainerColumnInfo columnInfo = (MainCategoryContainerColumnInfo) realm.getSchema().getColumnInfo(MainCategoryContainer.class);
    long pkColumnKey = columnInfo.mainCategoryIdColKey;
    MainCategoryContainer object = null;
    while (objects.hasNext()) {
      object = (MainCategoryContainer) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = object.realmGet$mainCategoryId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mainCategoryId());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mainCategoryId());
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);

      RealmList<MainCategory> mainCategoriesList = object.realmGet$mainCategories();
      if (mainCategoriesList != null) {
        OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mainCategoriesColKey);
        for (MainCategory mainCategoriesItem : mainCategoriesList) {
          Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
          if (cacheItemIndexmainCategories == null) {
            cacheItemIndexmainCategories = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insert(realm, mainCategoriesItem, cache);
          }
          mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
        }
      }

    }
  }

  /**
   * Like insert, except that an existing row with the same id is reused rather than rejected, and
   * its list is rewritten to match the source. Example: a stored list of two links and a source
   * list of two items gives two setRow calls; a source list of three gives removeAll then three
   * addRow calls; a null source list leaves the list empty. Items are written through the
   * MainCategory proxy's insertOrUpdate.
   */
  public static long insertOrUpdate(Realm realm, MainCategoryContainer object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(MainCategoryContainer.class);
    long tableNativePtr = table.getNativePtr();
    MainCategoryContainerColumnInfo columnInfo = (MainCategoryContainerColumnInfo) realm.getSchema().getColumnInfo(MainCategoryContainer.class);
    long pkColumnKey = columnInfo.mainCategoryIdColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$mainCategoryId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mainCategoryId());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mainCategoryId());
    }
    cache.put(object, rowIndex);

    // The row's list is opened before the source list is read, because its current size picks
    // between overwriting slots and rebuilding.
    OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mainCategoriesColKey);
    RealmList<MainCategory> mainCategoriesList = object.realmGet$mainCategories();
    if (mainCategoriesList != null && mainCategoriesList.size() == mainCategoriesOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = mainCategoriesList.size();
      for (int i = 0; i < objectCount; i++) {
        MainCategory mainCategoriesItem = mainCategoriesList.get(i);
        Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
        if (cacheItemIndexmainCategories == null) {
          cacheItemIndexmainCategories = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
        }
        mainCategoriesOsList.setRow(i, cacheItemIndexmainCategories);
      }
    } else {
      // Otherwise, remove existing elements then add again
      mainCategoriesOsList.removeAll();
      if (mainCategoriesList != null) {
        for (MainCategory mainCategoriesItem : mainCategoriesList) {
          Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
          if (cacheItemIndexmainCategories == null) {
            cacheItemIndexmainCategories = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
          }
          mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same skipping rules as the batch insert: cached objects
   * are skipped and objects managed by this Realm only record their key.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(MainCategoryContainer.class);
    long tableNativePtr = table.getNativePtr();
    MainCategoryContainerColumnInfo columnInfo = (MainCategoryContainerColumnInfo) realm.getSchema().getColumnInfo(MainCategoryContainer.class);
    long pkColumnKey = columnInfo.mainCategoryIdColKey;
    MainCategoryContainer object = null;
    while (objects.hasNext()) {
      object = (MainCategoryContainer) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = object.realmGet$mainCategoryId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$mainCategoryId());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$mainCategoryId());
      }
      cache.put(object, rowIndex);

      OsList mainCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mainCategoriesColKey);
      RealmList<MainCategory> mainCategoriesList = object.realmGet$mainCategories();
      if (mainCategoriesList != null && mainCategoriesList.size() == mainCategoriesOsList.size()) {
        // For lists of equal lengths, we need to set each element directly
        int objectCount = mainCategoriesList.size();
        for (int i = 0; i < objectCount; i++) {
          MainCategory mainCategoriesItem = mainCategoriesList.get(i);
          Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
          if (cacheItemIndexmainCategories == null) {
            cacheItemIndexmainCategories = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
          }
          mainCategoriesOsList.setRow(i, cacheItemIndexmainCategories);
        }
      } else {
        // Otherwise, remove existing elements then add again
        mainCategoriesOsList.removeAll();
        if (mainCategoriesList != null) {
          for (MainCategory mainCategoriesItem : mainCategoriesList) {
            Long cacheItemIndexmainCategories = cache.get(mainCategoriesItem);
            if (cacheItemIndexmainCategories == null) {
              cacheItemIndexmainCategories = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, mainCategoriesItem, cache);
            }
            mainCategoriesOsList.addRow(cacheItemIndexmainCategories);
          }
        }
      }

    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth. A null object, or a depth past the limit, yields
   * null. The cache remembers the shallowest depth each managed object was copied at; a revisit at
   * that depth or deeper reuses the copy, while a shallower revisit refills the same copy so more
   * levels get filled in.
   */
  public static MainCategoryContainer createDetachedCopy(MainCategoryContainer realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MainCategoryContainer unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MainCategoryContainer();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (MainCategoryContainer)cachedObject.object;
      }
      unmanagedObject = (MainCategoryContainer)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface unmanagedCopy = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface) unmanagedObject;
    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface realmSource = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface) realmObject;
    // unmanagedObject is a plain MainCategoryContainer rather than this proxy, so its primary-key
    // setter is not the one above that throws.
    unmanagedCopy.realmSet$mainCategoryId(realmSource.realmGet$mainCategoryId());

    // Deep copy of mainCategories
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$mainCategories(null);
    } else {
      RealmList<MainCategory> managedmainCategoriesList = realmSource.realmGet$mainCategories();
      RealmList<MainCategory> unmanagedmainCategoriesList = new RealmList<MainCategory>();
      unmanagedCopy.realmSet$mainCategories(unmanagedmainCategoriesList);
      int nextDepth = currentDepth + 1;
      int size = managedmainCategoriesList.size();
      for (int i = 0; i < size; i++) {
        MainCategory item = tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.createDetachedCopy(managedmainCategoriesList.get(i), nextDepth, maxDepth, cache);
        unmanagedmainCategoriesList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Rewrites an existing row from newObject through an OsObjectBuilder: the id, which equals the
   * value the row was found by, and the whole list. A null source list is stored as an empty list.
   * The proxy passed in is returned, since it is already bound to that row.
   */
  public static MainCategoryContainer update(Realm realm, MainCategoryContainerColumnInfo columnInfo,
      MainCategoryContainer realmObject, MainCategoryContainer newObject,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.getTable(MainCategoryContainer.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.mainCategoryIdColKey, newObject.realmGet$mainCategoryId());

    // Add the list of linked objects
    RealmList<MainCategory> mainCategoriesList = newObject.realmGet$mainCategories();
    if (mainCategoriesList != null) {
      // Items already in the cache are reused; the others are copied or updated recursively with
      // update forced to true.
      RealmList<MainCategory> mainCategoriesManagedCopy = new RealmList<MainCategory>();
      for (int i = 0; i < mainCategoriesList.size(); i++) {
        MainCategory mainCategoriesItem = mainCategoriesList.get(i);
        MainCategory cachemainCategories = (MainCategory) cache.get(mainCategoriesItem);
        if (cachemainCategories != null) {
          mainCategoriesManagedCopy.add(cachemainCategories);
        } else {
          mainCategoriesManagedCopy.add(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.copyOrUpdate(realm, (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.MainCategoryColumnInfo) realm.getSchema().getColumnInfo(MainCategory.class), mainCategoriesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.mainCategoriesColKey, mainCategoriesManagedCopy);
    } else {
      builder.addObjectList(columnInfo.mainCategoriesColKey, new RealmList<MainCategory>());
    }

    // Applies every value added to the builder to the row that already carries this primary key.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Binds a new proxy to an existing row. The context refuses default values, so setters that run
   * during construction, such as realmSet$mainCategories, return without touching the row; the
   * context is cleared right after the constructor.
   */
  public static tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(MainCategoryContainer.class), false, Collections.<String>emptyList());
    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy obj = new tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * An invalid object prints only "Invalid object"; otherwise the list is shown by size alone, for
   * example MainCategoryContainer =
   * proxy[{mainCategoryId:5},{mainCategories:RealmList<MainCategory>[3]}].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MainCategoryContainer = proxy[");
    stringBuilder.append("{mainCategoryId:");
    stringBuilder.append(realmGet$mainCategoryId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mainCategories:");
    stringBuilder.append("RealmList<MainCategory>[").append(realmGet$mainCategories().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines Realm path, table name and object key with the usual 17/31 scheme; the 64-bit key is
   * folded by XOR of its high and low halves. Equal objects always share these three values, so
   * equal objects always hash the same.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they are of the same class, in Realms with the same path, frozen
   * state and version, and point at the same table and object key. The same row seen from a frozen
   * Realm and from a live one is therefore not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy aMainCategoryContainer = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy)o;

    BaseRealm otherRealm = aMainCategoryContainer.proxyState.getRealm$realm();
    BaseRealm realm = proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Compares the snapshot versions of both Realms, so one row read at two different versions
    // does not count as the same object.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aMainCategoryContainer.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aMainCategoryContainer.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
