// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;

public interface tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxyInterface {
    /**
     * Raw here; Realm's generated getter is typed.
     */
    RealmList realmGet$mainCategories();
    int realmGet$mainCategoryId();
    void realmSet$mainCategories(RealmList<MainCategory> value);
    void realmSet$mainCategoryId(int value);
}
