// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.vod.base.AssetTrailer
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

public interface tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxyInterface {
    String realmGet$audio();
    String realmGet$idMedia();
    String realmGet$name();
    String realmGet$sub();
    void realmSet$audio(String audio);
    void realmSet$idMedia(String idMedia);
    void realmSet$name(String name);
    void realmSet$sub(String sub);
}
