// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.ChannelItem
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration;

public interface tv_cybedex_tucano_common_model_ChannelItemRealmProxyInterface {
    boolean realmGet$allowRecording();
    void realmSet$allowRecording(boolean value);
    boolean realmGet$allowTimeshift();
    void realmSet$allowTimeshift(boolean value);
    String realmGet$channelDefinition();
    void realmSet$channelDefinition(String value);
    String realmGet$channelType();
    void realmSet$channelType(String value);
    long realmGet$idChannel();
    void realmSet$idChannel(long value);
    boolean realmGet$isFta();
    void realmSet$isFta(boolean value);
    boolean realmGet$isRadio();
    void realmSet$isRadio(boolean value);
    Boolean realmGet$isSubscribed();
    void realmSet$isSubscribed(Boolean value);
    String realmGet$lcn();
    void realmSet$lcn(String value);
    String realmGet$link();
    void realmSet$link(String value);
    Integer realmGet$localizeNumber();
    void realmSet$localizeNumber(Integer value);
    int realmGet$moralityLevel();
    void realmSet$moralityLevel(int value);
    String realmGet$name();
    void realmSet$name(String value);
    OttConfiguration realmGet$ottConfiguration();
    void realmSet$ottConfiguration(OttConfiguration value);
    boolean realmGet$parentalControl();
    void realmSet$parentalControl(boolean value);
    String realmGet$synopsis();
    void realmSet$synopsis(String value);
    RealmList<String> realmGet$tags();
    void realmSet$tags(RealmList<String> value);
}
