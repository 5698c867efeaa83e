// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration;

public interface tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxyInterface {
    Boolean realmGet$startOver();
    void realmSet$startOver(Boolean value);
    Integer realmGet$timeshift();
    void realmSet$timeshift(Integer value);
    Integer realmGet$catchup();
    void realmSet$catchup(Integer value);
    Boolean realmGet$networkRestricted();
    void realmSet$networkRestricted(Boolean value);
    Integer realmGet$npvr();
    void realmSet$npvr(Integer value);
}
