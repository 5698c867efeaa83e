// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.vod.ScoreAssetItem
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;


public interface tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxyInterface {
    long realmGet$assetId();
    void realmSet$assetId(long value);
    Float realmGet$score();
    void realmSet$score(Float value);
    float realmGet$average();
    void realmSet$average(float value);
}
