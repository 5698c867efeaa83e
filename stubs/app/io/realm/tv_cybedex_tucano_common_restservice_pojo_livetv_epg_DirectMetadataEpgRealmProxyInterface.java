// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;


public interface tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxyInterface {
    String realmGet$year();
    void realmSet$year(String value);
    String realmGet$aDSERIESEP();
    void realmSet$aDSERIESEP(String value);
    String realmGet$aDISSERIES();
    void realmSet$aDISSERIES(String value);
    String realmGet$aDSERIESEA();
    void realmSet$aDSERIESEA(String value);
    String realmGet$title();
    void realmSet$title(String value);
    Integer realmGet$aDORIEPIID();
    void realmSet$aDORIEPIID(Integer value);
    Integer realmGet$aDSERIECLL();
    void realmSet$aDSERIECLL(Integer value);
    String realmGet$serie_title();
    void realmSet$serie_title(String value);
    String realmGet$image_id();
    void realmSet$image_id(String value);
    Integer realmGet$sACATCHUP();
    void realmSet$sACATCHUP(Integer value);
    String realmGet$aDSURTITLE();
    void realmSet$aDSURTITLE(String value);
    String realmGet$aDCSANAME();
    void realmSet$aDCSANAME(String value);
    RealmList<String> realmGet$aDLIACTORS();
    void realmSet$aDLIACTORS(RealmList<String> value);
    RealmList<String> realmGet$aDLIREALIS();
    void realmSet$aDLIREALIS(RealmList<String> value);
}
