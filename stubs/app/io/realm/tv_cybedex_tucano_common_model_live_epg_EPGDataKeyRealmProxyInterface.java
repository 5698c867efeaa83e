// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.live.epg.EPGDataKey
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;

public interface tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface {
    String realmGet$combinedId();
    /**
     * Raw here, unlike Realm's getter, typed by element.
     */
    RealmList realmGet$epgChannels();
    long realmGet$midnight();
    int realmGet$offsetHours();
    void realmSet$combinedId(String combinedId);
    void realmSet$epgChannels(RealmList<EpgChannel> realmList);
    void realmSet$midnight(long midnight);
    void realmSet$offsetHours(int offsetHours);
}
