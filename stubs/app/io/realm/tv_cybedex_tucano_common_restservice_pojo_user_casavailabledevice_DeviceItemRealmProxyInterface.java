// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

public interface tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxyInterface {
    long realmGet$lastLoginDate();
    String realmGet$mac();
    int realmGet$moralityLevel();
    String realmGet$name();
    String realmGet$type();
    String realmGet$uniqueDeviceId();
    void realmSet$lastLoginDate(long lastLoginDate);
    void realmSet$mac(String mac);
    void realmSet$moralityLevel(int moralityLevel);
    void realmSet$name(String name);
    void realmSet$type(String type);
    void realmSet$uniqueDeviceId(String uniqueDeviceId);
}
