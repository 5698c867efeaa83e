package account.rest;

import io.reactivex.Single;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;

import tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching.ActiveAssetsRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.ChangeFavoriteAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoritesAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.listcontent.ListContentRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.recommendation.RecommendationRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.VodLicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readTrailer.ReadTrailerRequest;
import tv.cybedex.tucano.core.restservice.BaseRequest;

/**
 * Video on demand calls for assets, streams, favourites, scores and recommendations.
 */
public interface VodApi {

    Single rentAsset(long idAsset, BuyAssetRequest buyAssetRequest);

    /**
     * Unlike rentAsset, this also carries a language and a purchase token.
     */
    Single buyAsset(long idAsset, String language, String purchaseToken, BuyAssetRequest buyAssetRequest);

    Single getMenuOrder(BaseRequest baseRequest);

    Single getAsset(long assetId);

    Single getAssetStream(long assetId, String language);

    Single getVodLicense(VodLicenseRequest vodLicenseRequest);

    /**
     * Takes the asset id as a String, while getAsset and getAssetStream take a long.
     */
    Single getAssetDetails(String assetId);

    Single<AssetContainer> getActiveAssets2(ActiveAssetsRequest activeAssetsRequest);

    /**
     * Sends the playback position together with the total duration of the asset.
     */
    Single getAssetProgress(String idAsset, long currentPosition, long currentDuration);

    Single addFavoriteAsset(ChangeFavoriteAssetRequest changeFavoriteAssetRequest);

    Single removeFavoriteAsset(ChangeFavoriteAssetRequest changeFavoriteAssetRequest);

    Single getFavoriteAssets(FavoritesAssetRequest favoritesAssetRequest);

    /**
     * The favourites, offset and limit arguments are boxed and may be null; maturity and sort are
     * primitives and always have a value.
     */
    Single<MainCategoryContainer> listAssets(String language, boolean getMaturity, Boolean favorites, Integer offset, Integer limit, int sort);

    Single listContent(ListContentRequest listContentRequest);

    Single getRecommendations(RecommendationRequest recommendationRequest);

    Single getPersonalRecommendations(RecommendationRequest recommendationRequest);

    Single getAssetScore(AssetScoreRequest assetScoreRequest);

    Single changeAssetScore(ChangeScoreAssetRequest changeScoreAssetRequest);

    Single readTrailer(ReadTrailerRequest readTrailerRequest);
}
