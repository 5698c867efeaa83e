/*
 * Persisted season entry of a series: a catalog id, an optional order and the season's
 * BasicCategory. It has no primary key and no public getters or setters, so its fields are reached
 * only through the realmGet$/realmSet$ accessors.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxyInterface;

public class SeasonCategory extends RealmObject
        implements tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxyInterface {
    private int idCatalog;

    /**
     * Boxed so a season can be stored without an order; callers must allow for null.
     */
    private Integer order;

    BasicCategory basicCategory;

    /**
     * Leaves all fields at their defaults: id 0, null order and null basic category.
     */
    public SeasonCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public Integer realmGet$order() {
        return order;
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
    public void realmSet$order(Integer value) {
        order = value;
    }
}
