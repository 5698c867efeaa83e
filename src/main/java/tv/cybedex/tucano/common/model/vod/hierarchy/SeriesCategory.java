/*
 * Persisted series entry, keyed by catalog id, pairing the series' BasicCategory with its list of
 * SeasonCategory items. The public getters and setters only wrap the realmGet$/realmSet$
 * accessors; nothing here sorts, filters or copies the season list.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface;

public class SeriesCategory extends RealmObject
        implements tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface {
    /**
     * Primary key, so saving a series with an existing id overwrites the stored one.
     */
    @PrimaryKey
    private int idCatalog;

    private BasicCategory basicCategory;
    /**
     * Holds the series' seasons; stays null after the no-argument constructor until a list is set.
     */
    RealmList<SeasonCategory> sezonCategoryList;

    public SeriesCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * For an unmanaged object the list passed in becomes the field itself, so later edits to it
     * show through getSezonCategoryList.
     */
    public SeriesCategory(RealmList<SeasonCategory> sezonCategoryList, int idCatalog, BasicCategory basicCategory) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sezonCategoryList(sezonCategoryList);
        realmSet$idCatalog(idCatalog);
        realmSet$basicCategory(basicCategory);
    }

    public BasicCategory getBasicCategory() {
        return realmGet$basicCategory();
    }

    public void setBasicCategory(BasicCategory basicCategory) {
        realmSet$basicCategory(basicCategory);
    }

    public int getIdCatalog() {
        return realmGet$idCatalog();
    }

    public void setIdCatalog(int idCatalog) {
        realmSet$idCatalog(idCatalog);
    }

    public RealmList<SeasonCategory> getSezonCategoryList() {
        return realmGet$sezonCategoryList();
    }

    /**
     * Replaces the whole season list; null is accepted and leaves the series with no list.
     */
    public void setSezonCategoryList(RealmList<SeasonCategory> sezonCategoryList) {
        realmSet$sezonCategoryList(sezonCategoryList);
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
    public RealmList realmGet$sezonCategoryList() {
        return sezonCategoryList;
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
    public void realmSet$sezonCategoryList(RealmList<SeasonCategory> value) {
        sezonCategoryList = value;
    }

}
