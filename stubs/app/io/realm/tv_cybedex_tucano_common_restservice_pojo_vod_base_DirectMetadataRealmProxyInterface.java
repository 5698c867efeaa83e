// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.AssetTrailer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.LanguageItem;

public interface tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxyInterface {
    String realmGet$tSSTARTUTC();
    void realmSet$tSSTARTUTC(String value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$aSERIECLL();
    void realmSet$aSERIECLL(String value);
    String realmGet$ageLimit();
    void realmSet$ageLimit(String value);
    String realmGet$tSENDUTC();
    void realmSet$tSENDUTC(String value);
    String realmGet$prodYear();
    void realmSet$prodYear(String value);
    String realmGet$aDTCMPRICE();
    void realmSet$aDTCMPRICE(String value);
    RealmList<String> realmGet$actors();
    void realmSet$actors(RealmList<String> value);
    RealmList<String> realmGet$directors();
    void realmSet$directors(RealmList<String> value);
    String realmGet$tSRELEDATE();
    void realmSet$tSRELEDATE(String value);
    RealmList<LanguageItem> realmGet$languages();
    void realmSet$languages(RealmList<LanguageItem> value);
    RealmList<String> realmGet$aDLIPRODUC();
    void realmSet$aDLIPRODUC(RealmList<String> value);
    RealmList<String> realmGet$genres();
    void realmSet$genres(RealmList<String> value);
    int realmGet$duration();
    void realmSet$duration(int value);
    String realmGet$transTitle();
    void realmSet$transTitle(String value);
    String realmGet$adSurtitle();
    void realmSet$adSurtitle(String value);
    String realmGet$adAsstitle();
    void realmSet$adAsstitle(String value);
    RealmList<AssetTrailer> realmGet$trailers();
    void realmSet$trailers(RealmList<AssetTrailer> value);
    int realmGet$seasonNumber();
    void realmSet$seasonNumber(int value);
    String realmGet$episodeNumber();
    void realmSet$episodeNumber(String value);
    boolean realmGet$isSerie();
    void realmSet$isSerie(boolean value);
    int realmGet$catchUpID();
    void realmSet$catchUpID(int value);
    String realmGet$imageID();
    void realmSet$imageID(String value);
    long realmGet$nextEpisode();
    void realmSet$nextEpisode(long value);
    String realmGet$vodType();
    void realmSet$vodType(String value);
    RealmList<String> realmGet$adFlies();
    void realmSet$adFlies(RealmList<String> value);
    RealmList<Integer> realmGet$channelIds();
    void realmSet$channelIds(RealmList<Integer> value);
    String realmGet$autoClassification();
    void realmSet$autoClassification(String value);
    String realmGet$assetTitle();
    void realmSet$assetTitle(String value);
}
