// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ObjectId
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;


public interface tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxyInterface {
    RealmList<Integer> realmGet$packages();
    void realmSet$packages(RealmList<Integer> value);
    RealmList<Integer> realmGet$channel();
    void realmSet$channel(RealmList<Integer> value);
    RealmList<Integer> realmGet$channelFTA();
    void realmSet$channelFTA(RealmList<Integer> value);
}
