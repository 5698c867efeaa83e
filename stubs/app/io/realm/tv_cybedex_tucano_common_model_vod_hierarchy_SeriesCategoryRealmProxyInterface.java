// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.vod.hierarchy.SeriesCategory
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.vod.hierarchy.SeasonCategory;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

public interface tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxyInterface {
    BasicCategory realmGet$basicCategory();
    int realmGet$idCatalog();
    /**
     * Raw here; Realm's generated getter is typed by element.
     */
    RealmList realmGet$sezonCategoryList();
    void realmSet$basicCategory(BasicCategory value);
    void realmSet$idCatalog(int value);
    void realmSet$sezonCategoryList(RealmList<SeasonCategory> value);
}
