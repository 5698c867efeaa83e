// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AddressesItem
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;


public interface tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxyInterface {
    String realmGet$addressCo();
    void realmSet$addressCo(String value);
    String realmGet$addressCountry();
    void realmSet$addressCountry(String value);
    String realmGet$addressZip();
    void realmSet$addressZip(String value);
    String realmGet$addressFirstName();
    void realmSet$addressFirstName(String value);
    String realmGet$addressTitle();
    void realmSet$addressTitle(String value);
    int realmGet$addressType();
    void realmSet$addressType(int value);
    String realmGet$addressEmail();
    void realmSet$addressEmail(String value);
    String realmGet$addressThirdStreet();
    void realmSet$addressThirdStreet(String value);
    String realmGet$addressState();
    void realmSet$addressState(String value);
    String realmGet$addressMiddleName();
    void realmSet$addressMiddleName(String value);
    int realmGet$addressId();
    void realmSet$addressId(int value);
    String realmGet$addressSecondStreet();
    void realmSet$addressSecondStreet(String value);
    String realmGet$addressLastName();
    void realmSet$addressLastName(String value);
    String realmGet$addressStreet();
    void realmSet$addressStreet(String value);
    String realmGet$addressNumber();
    void realmSet$addressNumber(String value);
    String realmGet$addressBox();
    void realmSet$addressBox(String value);
    String realmGet$addressCity();
    void realmSet$addressCity(String value);
}
