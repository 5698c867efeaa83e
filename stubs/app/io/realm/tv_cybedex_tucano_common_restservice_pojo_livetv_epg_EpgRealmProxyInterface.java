// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;

public interface tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxyInterface {
    int realmGet$epgId();
    void realmSet$epgId(int value);
    int realmGet$midnight();
    void realmSet$midnight(int value);
    int realmGet$startHour();
    void realmSet$startHour(int value);
    int realmGet$endHour();
    void realmSet$endHour(int value);
    RealmList<EpgChannel> realmGet$epgChannels();
    void realmSet$epgChannels(RealmList<EpgChannel> value);
}
