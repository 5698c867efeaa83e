/*
 * Mutable holder that the VodContent parsers fill: both lists start empty, and defaultCat stays
 * null unless parseAssets meets a category flagged fictif.
 */
package tv.cybedex.tucano.common.model.vod;

import io.realm.RealmList;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

public class ParseAssetsContainer {

    public RealmList<AssetItem> assets = new RealmList<>();

    public RealmList<BasicCategory> series = new RealmList<>();

    public BasicCategory defaultCat = null;

}
