// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.homecontent.HomeContentRow
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;

import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;

public interface tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface {
    AssetContainer realmGet$assetContainer();
    /**
     * Raw RealmList in this stub, where Realm's generated getter carries the element type, as the
     * setter does.
     */
    RealmList realmGet$baseHomeContentItemList();
    String realmGet$description();
    int realmGet$designType();
    String realmGet$idAdvertising();
    int realmGet$rowId();
    String realmGet$url();
    void realmSet$assetContainer(AssetContainer assetContainer);
    void realmSet$baseHomeContentItemList(RealmList<HomeContentItem> baseHomeContentItemList);
    void realmSet$description(String description);
    void realmSet$designType(int designType);
    void realmSet$idAdvertising(String idAdvertising);
    void realmSet$rowId(int rowId);
    void realmSet$url(String url);
}
