// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;

import tv.cybedex.tucano.common.model.ChannelItem;

public interface tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxyInterface {
    long realmGet$channelId();
    ChannelItem realmGet$channelItem();
    /**
     * Raw here; Realm's generated getter is typed.
     */
    RealmList realmGet$epgItems();
    void realmSet$channelId(long value);
    void realmSet$channelItem(ChannelItem value);
    void realmSet$epgItems(RealmList<EpgItem> value);
}
