// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.live.LiveContainer
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.ChannelItem;

public interface tv_cybedex_tucano_common_model_live_LiveContainerRealmProxyInterface {
    /**
     * Raw here; Realm's generated getter is typed by element.
     */
    RealmList realmGet$channelItems();
    int realmGet$id();
    void realmSet$channelItems(RealmList<ChannelItem> realmList);
    void realmSet$id(int id);
}
