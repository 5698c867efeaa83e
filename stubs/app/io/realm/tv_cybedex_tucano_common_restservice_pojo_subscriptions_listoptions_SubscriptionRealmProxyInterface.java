// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ExternalId;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ObjectId;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.PriceDetail;

public interface tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxyInterface {
    String realmGet$priceWithVat();
    void realmSet$priceWithVat(String value);
    String realmGet$vatRate();
    void realmSet$vatRate(String value);
    String realmGet$priceType();
    void realmSet$priceType(String value);
    Integer realmGet$idOption();
    void realmSet$idOption(Integer value);
    String realmGet$synopsis();
    void realmSet$synopsis(String value);
    Integer realmGet$validFrom();
    void realmSet$validFrom(Integer value);
    String realmGet$type();
    void realmSet$type(String value);
    int realmGet$vatAmount();
    void realmSet$vatAmount(int value);
    ObjectId realmGet$objectIds();
    void realmSet$objectIds(ObjectId value);
    RealmList<ExternalId> realmGet$externalId();
    void realmSet$externalId(RealmList<ExternalId> value);
    PriceDetail realmGet$priceDetail();
    void realmSet$priceDetail(PriceDetail value);
    Boolean realmGet$downloadContent();
    void realmSet$downloadContent(Boolean value);
    String realmGet$name();
    void realmSet$name(String value);
    boolean realmGet$adult();
    void realmSet$adult(boolean value);
    Float realmGet$priceWithoutVat();
    void realmSet$priceWithoutVat(Float value);
    Integer realmGet$validTo();
    void realmSet$validTo(Integer value);
    Boolean realmGet$isVisible();
    void realmSet$isVisible(Boolean value);
    Integer realmGet$statusId();
    void realmSet$statusId(Integer value);
}
