// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.livetv.epg.JsonContainer
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg;

public interface tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxyInterface {
    DirectMetadataEpg realmGet$directMetadataEpg();
    void realmSet$directMetadataEpg(DirectMetadataEpg value);
}
