// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

public interface tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxyInterface {
    long realmGet$idCatalog();
    void realmSet$idCatalog(long value);
    int realmGet$relativeAssetNumber();
    void realmSet$relativeAssetNumber(int value);
    String realmGet$synopsis();
    void realmSet$synopsis(String value);
    int realmGet$absoluteAssetNumber();
    void realmSet$absoluteAssetNumber(int value);
    int realmGet$idView();
    void realmSet$idView(int value);
    String realmGet$name();
    void realmSet$name(String value);
    int realmGet$absoluteNotUniqueCount();
    void realmSet$absoluteNotUniqueCount(int value);
    int realmGet$order();
    void realmSet$order(int value);
    int realmGet$moralityLevel();
    void realmSet$moralityLevel(int value);
    DirectMetadata realmGet$directMetadata();
    void realmSet$directMetadata(DirectMetadata value);
    boolean realmGet$adult();
    void realmSet$adult(boolean value);
    boolean realmGet$main();
    void realmSet$main(boolean value);
    boolean realmGet$serie();
    void realmSet$serie(boolean value);
    boolean realmGet$season();
    void realmSet$season(boolean value);
    boolean realmGet$isFake();
    void realmSet$isFake(boolean value);
    RealmList<BasicCategory> realmGet$categories();
    void realmSet$categories(RealmList<BasicCategory> value);
    RealmList<AssetItem> realmGet$assets();
    void realmSet$assets(RealmList<AssetItem> value);
    RealmList<Integer> realmGet$catalog();
    void realmSet$catalog(RealmList<Integer> value);
}
