// Stand-in for the interface that Realm's annotation processor generates for tv.cybedex.tucano.common.model.homecontent.HomeContentItem
// (Realm's processor and native core are not used here; see io.realm.Realm).
package io.realm;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;

public interface tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxyInterface {
    AssetItem realmGet$assetItem();
    String realmGet$assetType();
    int realmGet$baseId();
    BasicCategory realmGet$category();
    ChannelItem realmGet$channelItem();
    int realmGet$designType();
    EpgItem realmGet$epgItem();
    int realmGet$height();
    long realmGet$idItem();
    String realmGet$imageId();
    String realmGet$internalLinkNamePattern();
    String realmGet$primaryKey();
    String realmGet$title();
    String realmGet$type();
    String realmGet$url();
    int realmGet$width();
    void realmSet$assetItem(AssetItem assetItem);
    void realmSet$assetType(String assetType);
    void realmSet$baseId(int baseId);
    void realmSet$category(BasicCategory category);
    void realmSet$channelItem(ChannelItem channelItem);
    void realmSet$designType(int designType);
    void realmSet$epgItem(EpgItem epgItem);
    void realmSet$height(int height);
    void realmSet$idItem(long idItem);
    void realmSet$imageId(String imageId);
    void realmSet$internalLinkNamePattern(String internalLinkNamePattern);
    void realmSet$primaryKey(String primaryKey);
    void realmSet$title(String title);
    void realmSet$type(String type);
    void realmSet$url(String url);
    void realmSet$width(int width);
}
