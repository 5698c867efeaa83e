// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.AssetItem
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

public interface tv_cybedex_tucano_common_model_AssetItemRealmProxyInterface {
    long realmGet$assetId();
    void realmSet$assetId(long value);
    boolean realmGet$downloadable();
    void realmSet$downloadable(boolean value);
    Integer realmGet$seekTime();
    void realmSet$seekTime(Integer value);
    RealmList<Integer> realmGet$catalog();
    void realmSet$catalog(RealmList<Integer> value);
    String realmGet$validityEndDate();
    void realmSet$validityEndDate(String value);
    RealmList<Integer> realmGet$packageIds();
    void realmSet$packageIds(RealmList<Integer> value);
    String realmGet$trailer();
    void realmSet$trailer(String value);
    RealmList<String> realmGet$path();
    void realmSet$path(RealmList<String> value);
    int realmGet$moralityLevel();
    void realmSet$moralityLevel(int value);
    RealmList<String> realmGet$negpath();
    void realmSet$negpath(RealmList<String> value);
    String realmGet$idLanguage();
    void realmSet$idLanguage(String value);
    String realmGet$synopsis();
    void realmSet$synopsis(String value);
    String realmGet$assetType();
    void realmSet$assetType(String value);
    RealmList<Integer> realmGet$category();
    void realmSet$category(RealmList<Integer> value);
    DirectMetadata realmGet$directMetadata();
    void realmSet$directMetadata(DirectMetadata value);
    int realmGet$order();
    void realmSet$order(int value);
    String realmGet$typeDescription();
    void realmSet$typeDescription(String value);
    boolean realmGet$isParentAssetSerie();
    void realmSet$isParentAssetSerie(boolean value);
    String realmGet$downloadState();
    void realmSet$downloadState(String value);
}
