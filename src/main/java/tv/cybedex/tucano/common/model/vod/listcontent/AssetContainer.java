/*
 * Realm-persisted container, keyed by idCatalog, that groups asset items, series categories and an
 * optional default category. The constructors chain so each list starts non-null, though the asset
 * list may then be swapped for the caller's own list. getAssetItemList opens the default Realm
 * only to copy the asset list out, while the RealmList getters hand back the stored lists
 * themselves.
 */
package tv.cybedex.tucano.common.model.vod.listcontent;

import app.ListUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

/**
 * AssetContainer holds a list of AssetItems and a list of SerieItems associated to a BasicCategory.
 */
public class AssetContainer extends RealmObject {

    /**
     * Both constants sit at the top of the int range, one apart, and widen to long wherever they
     * meet idCatalog.
     */
    public static final int FAVORITES_PRIMARY_KEY = Integer.MAX_VALUE;
    public static final int CONTINUE_WATCHING = Integer.MAX_VALUE - 1;

    /**
     * Realm primary key, so a Realm holds at most one container per idCatalog value.
     */
    @PrimaryKey
    private long idCatalog;

    private RealmList<AssetItem> assetItemRealmList;

    private RealmList<BasicCategory> seriesRealmList;

    private BasicCategory defaultCat;

    public AssetContainer() {
        assetItemRealmList = new RealmList<>();
        seriesRealmList = new RealmList<>();
        defaultCat = null;
    }

    /**
     * The asset list is kept by reference and replaces the empty list made just above; the series
     * list stays empty and defaultCat stays null.
     */
    public AssetContainer(long idCatalog, RealmList<AssetItem> assetItemList) {
        assetItemRealmList = new RealmList<>();
        seriesRealmList = new RealmList<>();
        defaultCat = null;
        this.idCatalog = idCatalog;
        this.assetItemRealmList = assetItemList;
    }

    public AssetContainer(long idCatalog, RealmList<AssetItem> assetItemList, RealmList<BasicCategory> seriesItemRealmList) {
        this(idCatalog, null, assetItemList, seriesItemRealmList);
    }

    /**
     * Unlike the asset list, the series items are copied into the fresh list made by the
     * two-argument constructor, so later changes to the caller's series list do not show here.
     */
    public AssetContainer(long idCatalog, BasicCategory defaultCategory, RealmList<AssetItem> assetItemList, RealmList<BasicCategory> seriesItemRealmList) {
        this(idCatalog, assetItemList);
        seriesRealmList.addAll(seriesItemRealmList);
        defaultCat = defaultCategory;
    }

    /**
     * Transforms a RealmList of HomeContentItem into an AssetContainer with an Asset Item List
     */
    public AssetContainer(RealmList<HomeContentItem> homeContentItemRealmList, int idCatalog) {
        assetItemRealmList = new RealmList<>();
        seriesRealmList = new RealmList<>();
        defaultCat = null;
        this.idCatalog = idCatalog;
        assetItemRealmList = new RealmList<>();
        // Items with no asset item are skipped, so three items of which one lacks an asset yield a
        // list of two; the int idCatalog was widened to long above.
        for (HomeContentItem homeContentItem: homeContentItemRealmList) {
            if (homeContentItem.getAssetItem() != null) {
                assetItemRealmList.add(homeContentItem.getAssetItem());
            }
        }
    }

    public List<AssetItem> getAssetItemList() {
        // Opening and closing the default instance in try/finally keeps its reference count
        // balanced, and copyFromRealm returns detached copies that stay readable after the close.
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(assetItemRealmList);
        } finally {
            realm.close();
        }
    }

    public RealmList<AssetItem> getAssetItemRealmList() {
        return assetItemRealmList;
    }

    public BasicCategory getDefaultCategory() {
        return defaultCat;
    }

    public long getIdCatalog() {
        return idCatalog;
    }

    public RealmList<BasicCategory> getSerieItemRealmList() {
        return seriesRealmList;
    }

    /**
     * True only when both the series list and the asset list are null or empty; one entry in
     * either list makes the container non-empty.
     */
    public boolean isEmpty() {
        return ListUtils.isNullOrEmpty(seriesRealmList) && ListUtils.isNullOrEmpty(assetItemRealmList);
    }


    public void setAssetItemRealmList(RealmList<AssetItem> assetItemRealmList) {
        this.assetItemRealmList = assetItemRealmList;
    }

    public void setIdCatalog(long idCatalog) {
        this.idCatalog = idCatalog;
    }

    public void setSerieItemRealmList(RealmList<BasicCategory> seriesRealmList) {
        this.seriesRealmList = seriesRealmList;
    }
}
