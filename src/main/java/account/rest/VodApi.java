package account.rest;

import kb.o_2;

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

    o_2 rentAsset(long idAsset, BuyAssetRequest buyAssetRequest);

    /**
     * Unlike rentAsset, this also carries a language and a purchase token.
     */
    o_2 buyAsset(long idAsset, String language, String purchaseToken, BuyAssetRequest buyAssetRequest);

    o_2 getDorbeRo(BaseRequest baseRequest);

    o_2 getAsset(long assetId);

    o_2 getAssetStream(long assetId, String language);

    o_2 getVodLicense(VodLicenseRequest vodLicenseRequest);

    /**
     * Takes the asset id as a String, while getAsset and getAssetStream take a long.
     */
    o_2 getAssetDetails(String assetId);

    o_2 getActiveAssets2(ActiveAssetsRequest activeAssetsRequest);

    /**
     * Sends the playback position together with the total duration of the asset.
     */
    o_2 getAssetProgress(String idAsset, long currentPosition, long currentDuration);

    o_2 addFavoriteAsset(ChangeFavoriteAssetRequest changeFavoriteAssetRequest);

    o_2 removeFavoriteAsset(ChangeFavoriteAssetRequest changeFavoriteAssetRequest);

    o_2 getFavoriteAssets(FavoritesAssetRequest favoritesAssetRequest);

    /**
     * The favourites, offset and limit arguments are boxed and may be null; maturity and sort are
     * primitives and always have a value.
     */
    o_2 listAssets(String language, boolean getMaturity, Boolean favorites, Integer offset, Integer limit, int sort);

    o_2 listContent(ListContentRequest listContentRequest);

    o_2 getRecommendations(RecommendationRequest recommendationRequest);

    o_2 getPersonalRecommendations(RecommendationRequest recommendationRequest);

    o_2 getAssetScore(AssetScoreRequest assetScoreRequest);

    o_2 changeAssetScore(ChangeScoreAssetRequest changeScoreAssetRequest);

    o_2 readTrailer(ReadTrailerRequest readTrailerRequest);
}
