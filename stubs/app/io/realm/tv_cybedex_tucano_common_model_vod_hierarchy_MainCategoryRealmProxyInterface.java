// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

public interface tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxyInterface {
    AssetContainer realmGet$assetItemList();
    BasicCategory realmGet$basicCategory();
    long realmGet$idCatalog();
    int realmGet$idDefaultCategory();
    int realmGet$mainCategoryTypeId();
    /**
     * Raw RealmList here, where Realm's generated getter is typed like the setter.
     */
    RealmList realmGet$secondCategoryList();
    void realmSet$assetItemList(AssetContainer value);
    void realmSet$basicCategory(BasicCategory value);
    void realmSet$idCatalog(long value);
    void realmSet$idDefaultCategory(int value);
    void realmSet$mainCategoryTypeId(int value);
    void realmSet$secondCategoryList(RealmList<BasicCategory> value);
}
