// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.user.DeviceContainer
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;

public interface tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxyInterface {
    int realmGet$containerID();
    void realmSet$containerID(int value);
    int realmGet$maxNumberOfDevices();
    void realmSet$maxNumberOfDevices(int value);
    int realmGet$numberOfDevices();
    void realmSet$numberOfDevices(int value);
    RealmList<DeviceItem> realmGet$deviceItems();
    void realmSet$deviceItems(RealmList<DeviceItem> value);
}
