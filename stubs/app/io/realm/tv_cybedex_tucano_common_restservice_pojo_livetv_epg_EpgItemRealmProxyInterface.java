// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.JsonContainer;

public interface tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxyInterface {
    JsonContainer realmGet$directMetadata();
    long realmGet$duration();
    long realmGet$endutc();
    String realmGet$genre();
    int realmGet$idChannel();
    long realmGet$idEpg();
    Boolean realmGet$isCatchUp();
    Boolean realmGet$isStartOver();
    int realmGet$pageduration();
    int realmGet$rating();
    long realmGet$startutc();
    String realmGet$synopsis();
    String realmGet$title();
    String realmGet$universalId();
    void realmSet$directMetadata(JsonContainer value);
    void realmSet$duration(long value);
    void realmSet$endutc(long value);
    void realmSet$genre(String value);
    void realmSet$idChannel(int value);
    void realmSet$idEpg(long value);
    void realmSet$isCatchUp(Boolean value);
    void realmSet$isStartOver(Boolean value);
    void realmSet$pageduration(int value);
    void realmSet$rating(int value);
    void realmSet$startutc(long value);
    void realmSet$synopsis(String value);
    void realmSet$title(String value);
    void realmSet$universalId(String value);
}
