/*
 * Static helpers that turn REST response objects into Realm-backed model lists. Content and
 * favourite items arrive as generic maps and are sorted by their "type" value into assets or
 * categories, each stamped with its position in the response. parseVodCategory uses the menu-order
 * response to find the catalog id for a category type, then builds main categories from that
 * catalog's top categories. The class keeps no state, so the methods can be called in any order.
 */
package tv.cybedex.tucano.common.model.vod;

import app.MapUtils;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryFirst;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryMainContainer;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryMainItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListContentResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.Result;
import tv.cybedex.tucano.common.restservice.pojo.vod.menuorder.ItemsItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.menuorder.MenuOrderResponse;

public abstract class VodContent {

    public static final int CATCHUP_TYPE = 1;
    public static final int VOD_TYPE = 2;


    /**
     * Converts each Asset one to one, keeping list order; an empty input gives an empty list.
     */
    public static RealmList<AssetItem> parseAssets(List<Asset> assets) {
        RealmList<AssetItem> listparse = new RealmList<>();

        for (Asset asset : assets) {
            AssetItem item = new AssetItem(asset);
            listparse.add(item);
        }
        return listparse;
    }

    /**
     * The order stamp is the item's index in the raw response, not its index in the output list:
     * for items [asset, banner, category], the asset gets 0 and the category gets 2.
     */
    public static ParseAssetsContainer parseAssets(ListContentResponse response) {
        ParseAssetsContainer container = new ParseAssetsContainer();
        Result content = response.getDefaultResult();
        int assetOrder = 0;
        for (Map<String, Object> item : content.getItems()) {
            switch (MapUtils.getString(item, "type", "")) {
                case "asset":
                    // A missing payload becomes an empty map, so AssetItem is still built and
                    // added rather than the entry being skipped.
                    Map<String, Object> assetMap = MapUtils.getMap(item, "payload", new HashMap<String, Object>());
                    AssetItem assetItem = new AssetItem(assetMap);
                    assetItem.setOrder(assetOrder);
                    container.assets.add(assetItem);
                    break;
                case "category":
                    Map<String, Object> properties = MapUtils.getMap(item, "payload", new HashMap<String, Object>());
                    // A fictif category becomes the default category instead of a series entry,
                    // gets no order, and a later fictif entry replaces an earlier one.
                    if (MapUtils.getBoolean(properties, "fictif", false)) {
                        container.defaultCat =  new BasicCategory(properties);
                    } else {
                        BasicCategory contentCategory = new BasicCategory(properties);
                        contentCategory.setOrder(assetOrder);
                        container.series.add(contentCategory);
                    }
                    break;
            }
            // Runs for every item, including unknown types and fictif categories, which leaves
            // gaps in the order values.
            assetOrder++;
        }

        return container;

    }

    /**
     * Returns the id of the first menu item whose idType equals the requested type, or 0 when none
     * match.
     */
    private static int getMainContainerId(MenuOrderResponse body, int type) {
        for (ItemsItem i : body.getDefaultResult().getItems()) {
            if (i.getIdType() == type) {
                return i.getId();
            }
        }
        return 0;
    }

    public static AssetContainer parseAssetContainer(long contentId, ListContentResponse response) {
        ParseAssetsContainer containers = parseAssets(response);
        return new AssetContainer(contentId, containers.defaultCat, containers.assets, containers.series);
    }

    /**
     * Unlike parseAssets, favourite entries are read directly without unwrapping a "payload" map,
     * fictif categories are dropped rather than kept, and defaultCat always stays null.
     */
    public static ParseAssetsContainer parseFavoriteAssets(FavoriteResponse response) {
        ParseAssetsContainer container = new ParseAssetsContainer();
        tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.Result content =
                response.getDefaultResult();
        int assetOrder = 0;
        for (Map<String, Object> item : content.getFavoriteAssets()) {
            switch (MapUtils.getString(item, "type", "")) {
                case "asset":
                    AssetItem assetItem = new AssetItem(item);
                    assetItem.setOrder(assetOrder);
                    container.assets.add(assetItem);
                    break;
                case "category":
                    if (!MapUtils.getBoolean(item, "fictif", false)) {
                        BasicCategory contentCategory = new BasicCategory(item);
                        contentCategory.setOrder(assetOrder);
                        container.series.add(contentCategory);
                    }
                    break;
                default:
                    break;
            }
            assetOrder++;
        }
        return container;
    }

    public static MainCategoryContainer parseVodCategory(CategoryMainContainer cmc,
                                                         MenuOrderResponse body,
                                                         int categoryType) {
        MainCategoryContainer container;
        RealmList<MainCategory> list = new RealmList<>();
        // With a null menu-order response, the result is a container with an empty category list.
        if (null != body) {
            int id = getMainContainerId(body, categoryType);
            CategoryMainItem mainCat = null;
            // Only the first hierarchy entry whose catalog id matches is used.
            for (CategoryMainItem item : cmc.getHierarchy()) {
                if (item.getIdCatalog() == id) {
                    mainCat = item;
                    break;
                }
            }
            if (mainCat != null && mainCat.getCategoriesTop() != null) {
                for (CategoryFirst top : mainCat.getCategoriesTop()) {
                    // Regular tops are appended, while fictif tops, series tops and, for VOD, tops
                    // with order 0 are each inserted at index 0, so those end up ahead in reverse
                    // order: tops [A fictif, B, C serie] give [C, A, B].
                    if (!top.isFictif() && !top.isSerie() && !(categoryType == VOD_TYPE && top.getOrder() == 0)) {
                        list.add(MainCategory.parseCategoryFirst(top, categoryType));
                    } else {
                        list.add(0, MainCategory.parseCategoryFirst(top, categoryType));
                    }
                }
            }
        }
        container = new MainCategoryContainer(categoryType, list);
        container.setMainCategories(list);
        return container;
    }
}
