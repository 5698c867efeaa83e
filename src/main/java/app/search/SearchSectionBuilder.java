/*
 * Builds the four kinds of search result sections from lists of assets. Each builder wraps each
 * asset in an AssetItem, picks an item type and size, applies a placeholder, and wraps the items
 * in a SearchSection. The given listener receives the selections. Each builder returns null for a
 * null or empty list, and the fragment skips null sections. The program guide builder also filters
 * by air time and returns null when nothing passes. The helpers at the end read the display mode
 * from the active config and map it to a placeholder.
 */
package app.search;

import app.DimensionUtils;
import app.ListUtils;
import app.LocaleUtils;
import app.helpers.ConfigManager;
import app.helpers.ImageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.feature.search.VerticalSearchContentItem;

public abstract class SearchSectionBuilder {
    public static SearchSection createCatchUpSection(ConfigManager configProvider, User user, List<Asset> searchResult, SearchItemListener listener) {
        if (ListUtils.isNullOrEmpty(searchResult)) {
            return null;
        }
        // Code 1 is the catch-up title in SearchSectionType and is also stored as each item's view
        // type.
        SearchSectionType type = new SearchSectionType(1);
        List<SearchItem> children = new ArrayList<>(searchResult.size());

        // Uses the same 329 dp width the fragment passes to the other sections.
        int screenContentWidth = DimensionUtils.dpToPx(329);

        int placeholder = ISPHelper.Companion.getLandscapePlaceHolder(user);

        for (Asset asset : searchResult) {
            children.add(new CwVodContentFactory(configProvider, screenContentWidth)
                    .setAsset(new AssetItem(asset), asset.getChannelID(), 1)
                    .setListener(null)
                    .setPlaceholder(placeholder));
        }
        return new SearchSection(type, children).setListener(listener);
    }

    public static SearchSection createProgramGuideSection(ConfigManager configProvider, User user, List<Asset> searchResult, SearchItemListener listener, List relatedItems, int screenContentWidth, int posterHeight) {
        if (ListUtils.isNullOrEmpty(searchResult)) {
            return null;
        }
        SearchSectionType type = new SearchSectionType(2);
        List<SearchItem> children = new ArrayList<>(searchResult.size());

        Date now = new Date();
        long currentTimeMillis = now.getTime();
        // The parse pattern has no zone, so times are read in the formatter's default time zone,
        // with the locale taken from the config's default language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.toLocale(configProvider.getActiveConfig().getEnvironment().getDefaultLanguage()));

        int placeholder = ISPHelper.Companion.getLandscapePlaceHolder(user);

        for (Asset asset : searchResult) {

            long tempStartDate = 0;
            try {
                // A missing or unparseable start time leaves 0, which is before now.
                tempStartDate = dateFormat.parse(asset.getDirectMetadata().gettSSTARTUTC()).getTime();
            } catch (Exception e) {
                // No date
            }

            long tempEndDate = 0;
            try {
                tempEndDate = dateFormat.parse(asset.getDirectMetadata().gettSENDUTC()).getTime();
            } catch (Exception e) {
                // No date
            }

            // Keep only programmes that are airing now or start in the future
            if ((tempStartDate < currentTimeMillis && tempEndDate > currentTimeMillis) || tempStartDate > currentTimeMillis) {
                children.add(new SizedVodFactory(configProvider, screenContentWidth, posterHeight)
                        .setAssetWithList(new AssetItem(asset), asset.getChannelID(), 2, relatedItems)
                        .setListener(null)
                        .setPlaceholder(placeholder));
            }
        }

        // Returns null rather than an empty section when every programme was filtered out.
        return ListUtils.isNullOrEmpty(children) ? null : new SearchSection(type, children).setListener(listener);
    }

    public static SearchSection createOnDemandSection(ConfigManager configProvider, User user, List<Asset> searchResult, SearchItemListener listener) {
        if (ListUtils.isNullOrEmpty(searchResult)) {
            return null;
        }
        // Code 0 is the on-demand title; these items get channel id -1 below.
        SearchSectionType type = new SearchSectionType(0);
        List<SearchItem> children = new ArrayList<>(searchResult.size());

        // The display mode is read three times. In POSTER mode items get widths of 143 and 215 dp,
        // otherwise 254 and 143 dp.
        int posterWidth = DimensionUtils.dpToPx(getDisplayMode2(configProvider) == ImageType.POSTER ? 143 : 254);
        int landscapeWidth = DimensionUtils.dpToPx(getDisplayMode2(configProvider) == ImageType.POSTER ? 215 : 143);

        int placeholder = getPlaceholderForMode(getDisplayMode2(configProvider), user);

        for (Asset asset : searchResult) {
            children.add(new VerticalSearchContentItem(configProvider, posterWidth, landscapeWidth)
                    .setAsset(new AssetItem(asset), -1, 0)
                    .setListener(null)
                    .setPlaceholder(placeholder));
        }
        return new SearchSection(type, children).setListener(listener);
    }


    public static SearchSection createOnNowSection(ConfigManager configProvider, User user, List<Asset> searchResult, SearchItemListener listener, List relatedItems, int width, int height) {
        if (ListUtils.isNullOrEmpty(searchResult)) {
            return null;
        }
        // Code 4 is the on-now title. Width and height come from the caller rather than being
        // worked out here.
        SearchSectionType type = new SearchSectionType(4);
        List<SearchItem> children = new ArrayList<>(searchResult.size());
        int placeholder = ISPHelper.Companion.getLandscapePlaceHolder(user);
        for (Asset asset : searchResult) {
            // Unlike the program guide builder, this does not filter by air time; every asset in
            // the list becomes an item.
            children.add(new EpgItemFactory2(configProvider, width, height)
                    .setAssetWithList(new AssetItem(asset), asset.getChannelID(), 4, relatedItems)
                    .setListener(null)
                    .setPlaceholder(placeholder));
        }
        return new SearchSection(type, children).setListener(listener);
    }

    public static ImageType getDisplayMode2(ConfigManager configProvider) {
        ImageType displayMode = ImageType.POSTER;

        // The same default and checks as SearchItem.buildPosterUri, so sections and items agree on
        // the mode.
        if (configProvider.getActiveConfig() != null && configProvider.getActiveConfig().getOptions() != null) {
            displayMode = ImageType.fromValue(configProvider.getActiveConfig().getOptions().getDisplayMode());
        }

        return displayMode;
    }

    public static int getPlaceholderForMode(ImageType displayMode, User user) {
        int placeholder;
        // Only COVER gets the landscape placeholder; POSTER and any other mode get the poster
        // placeholder.
        switch (displayMode) {
            case COVER:
                placeholder = ISPHelper.Companion.getLandscapePlaceHolder(user);
                break;
            default:
                placeholder = ISPHelper.Companion.getPosterPlaceHolder(user);
                break;
        }
        return placeholder;
    }
}
