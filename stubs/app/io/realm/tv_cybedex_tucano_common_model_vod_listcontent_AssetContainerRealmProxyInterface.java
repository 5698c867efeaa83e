// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

public interface tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxyInterface {
    long realmGet$idCatalog();
    void realmSet$idCatalog(long value);
    RealmList<AssetItem> realmGet$assetItemRealmList();
    void realmSet$assetItemRealmList(RealmList<AssetItem> value);
    RealmList<BasicCategory> realmGet$seriesRealmList();
    void realmSet$seriesRealmList(RealmList<BasicCategory> value);
    BasicCategory realmGet$defaultCat();
    void realmSet$defaultCat(BasicCategory value);
}
