/*
 * Persisted second-level category holding its series categories, keyed by catalog id. Its type is
 * stored as the ordinal of a SecondCategoryType in secondaryTypeOrdinal. It is also kept in an
 * ignored field that is filled lazily on first read. Setting the type through the constructor or
 * setSecondCategoryType writes both, so the two stay in step. Equality and hashing rest on
 * idCatalog alone.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface;

/**
 * Categoría secundaria con sus categorías de series.
 */
public class SecondCategory extends RealmObject
        implements tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxyInterface {
    /**
     * Primary key, so one stored SecondCategory per catalog id.
     */
    @PrimaryKey
    private int idCatalog;
    private RealmList<SeriesCategory> seriesCategories;
    /**
     * The persisted form of the type; reordering the SecondCategoryType constants changes the
     * meaning of rows already saved.
     */
    private int secondaryTypeOrdinal;
    private BasicCategory basicCategory;

    /**
     * Not stored, so after reading from the database it is null until getSecondCategoryType
     * rebuilds it.
     */
    @Ignore
    private SecondCategoryType secondCategoryType;

    public SecondCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SecondCategory(int idCatalog, RealmList<SeriesCategory> seriesCategories, SecondCategoryType secondCategoryType, BasicCategory basicCategory) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$idCatalog(idCatalog);
        realmSet$seriesCategories(seriesCategories);
        // This constructor sets the cached enum and, when it is given, the persisted
        // secondaryTypeOrdinal as well.
        this.secondCategoryType = secondCategoryType;
        // With a null type the ordinal stays 0, so a later read of that ordinal gives Series, the
        // first constant.
        if (secondCategoryType != null)
            realmSet$secondaryTypeOrdinal(secondCategoryType.ordinal());
        realmSet$basicCategory(basicCategory);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also accepts subclasses, so a managed proxy and a plain instance
        // with the same id compare equal.
        if (!(o instanceof SecondCategory)) return false;
        SecondCategory that = (SecondCategory) o;
        return realmGet$idCatalog() != that.realmGet$idCatalog() ? false : true;
    }

    public BasicCategory getBasicCategory() {
        return realmGet$basicCategory();
    }

    public int getIdCatalog() {
        return realmGet$idCatalog();
    }

    /**
     * Builds the cached enum from the stored ordinal on first use; an ordinal outside 0 to 3
     * throws ArrayIndexOutOfBoundsException.
     */
    public SecondCategoryType getSecondCategoryType() {
        if (secondCategoryType == null)
            secondCategoryType = SecondCategoryType.values()[realmGet$secondaryTypeOrdinal()];
        return secondCategoryType;
    }

    public RealmList<SeriesCategory> getSeriesCategories() {
        return realmGet$seriesCategories();
    }


    @Override
    public int hashCode() {
        // The catalog id itself is the hash, consistent with equals.
        return realmGet$idCatalog();
    }

    @Override
    public BasicCategory realmGet$basicCategory() {
        return basicCategory;
    }

    @Override
    public int realmGet$idCatalog() {
        return idCatalog;
    }

    @Override
    public int realmGet$secondaryTypeOrdinal() {
        return secondaryTypeOrdinal;
    }

    @Override
    public RealmList realmGet$seriesCategories() {
        return seriesCategories;
    }

    @Override
    public void realmSet$basicCategory(BasicCategory value) {
        basicCategory = value;
    }

    @Override
    public void realmSet$idCatalog(int value) {
        idCatalog = value;
    }

    @Override
    public void realmSet$secondaryTypeOrdinal(int value) {
        secondaryTypeOrdinal = value;
    }

    @Override
    public void realmSet$seriesCategories(RealmList<SeriesCategory> value) {
        seriesCategories = value;
    }

    public void setIdCatalog(int idCatalog) {
        realmSet$idCatalog(idCatalog);
    }

    /**
     * Updates the cache and the stored ordinal together; a null type throws at ordinal().
     */
    public void setSecondCategoryType(SecondCategoryType secondCategoryType) {
        this.secondCategoryType = secondCategoryType;
        realmSet$secondaryTypeOrdinal(secondCategoryType.ordinal());
    }

    public void setSeriesCategories(RealmList<SeriesCategory> seriesCategories) {
        realmSet$seriesCategories(seriesCategories);
    }
}
