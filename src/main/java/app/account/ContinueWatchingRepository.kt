/*
 * Builds the continue-watching row for the VOD home screen. It fetches the logged-in user's active
 * assets from the VOD API, wraps them in a synthetic MainCategory and inserts that category at
 * index 1 of the category list. The category and asset calls are zipped, and the result is written
 * to CacheGateway before the row is inserted. loadContinueWatchingCategories rebuilds the same row
 * from the cached category container 2 and asset container Int.MAX_VALUE - 1. Anonymous users
 * never trigger an asset call and get empty containers. Failed asset calls become an empty
 * AssetContainer, so a zip is not failed by the asset side.
 */
package app.account

import account.rest.UserApi
import account.rest.VodApi

import android.app.Application
import android.content.Context

import app.LocaleUtils
import app.PreferenceStore

import app.helpers.ConfigManager

import app.store.CacheGateway

import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import io.reactivex.Flowable
import io.reactivex.Single

import tv.cybedex.tucano.TucanoApplication
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryType
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer
import tv.cybedex.tucano.common.restservice.pojo.vod.contiunewatching.ActiveAssetsRequest
import tv.clap.nc.R

class ContinueWatchingRepository(val vodRestService: VodApi, 
                                 val userRestService: UserApi, 
                                 val application: Application, 
                                 val tucanoDb: CacheGateway, 
                                 val configHelper: ConfigManager) {
    private var prefs: PreferenceStore
    private var preferredLanguage: String
    private var context: Context

    /**
     * All three fields come from the application context at construction. The language stored here
     * stays fixed, while the load methods call LocaleUtils again on each call.
     */
    init {
        this.prefs = PreferenceStore.getInstance(this.application.applicationContext)
        this.preferredLanguage = LocaleUtils.getSelectedLanguage(this.application.applicationContext)
        this.context = this.application.applicationContext
    }

    /**
     * Asks for all assets, with both watching bounds left at their -1 defaults.
     */
    fun fetchActiveAssets(user: User, contentTypeFilter: String): Single<AssetContainer> {
        return fetchActiveAssetsFiltered(user, contentTypeFilter, true)
    }

    /**
     * Logged-out users get an already-completed Single with an empty container and make no
     * request. An empty filter leaves the request's own content-type filter untouched. Any API
     * error is replaced by an empty container, so this Single does not emit an error.
     */
    fun fetchActiveAssetsFiltered(user: User, contentTypeFilter: String, allAssets: Boolean = true, watchingMin: Int = -1, watchingMax: Int = -1): Single<AssetContainer> {
        return if (user.isLogged) {
            val activeAssetsRequest = ActiveAssetsRequest(user.language)
            activeAssetsRequest.setAllAssets(allAssets)
            activeAssetsRequest.setWatchingMin(watchingMin)
            activeAssetsRequest.setWatchingMax(watchingMax)
            if (contentTypeFilter.isNotEmpty()) {
                activeAssetsRequest.updateContentTypeFilter(contentTypeFilter)
            }
            vodRestService.getActiveAssets2(activeAssetsRequest).onErrorReturnItem(AssetContainer())
        } else {
            Single.just(AssetContainer())
        }
    }

    fun createContinueWatchingCategory(activeAssets: AssetContainer): MainCategory {
        val continueWatchingCategory = MainCategory()
        continueWatchingCategory.basicCategory = BasicCategory()
        continueWatchingCategory.basicCategory.setName(TucanoApplication.getResourceString(R.string.navigation_continue_watching))
        // The count covers only standalone assets, not series. The !! throws if the list is null.
        continueWatchingCategory.basicCategory.setAbsoluteAssetNumber(activeAssets.assetItemRealmList!!.size)
        continueWatchingCategory.setMainCategoryId(MainCategoryType.CONTINUE_WATCHING)
        // Int.MAX_VALUE - 1 is 2147483646, the same id loadContinueWatchingCategories passes to
        // getAssetContainer.
        continueWatchingCategory.idDefaultCategory = Int.MAX_VALUE - 1
        continueWatchingCategory.idCatalog = activeAssets.idCatalog
        continueWatchingCategory.assetItemList = activeAssets
        return continueWatchingCategory
    }

    /**
     * Standalone asset ids come first, then the ids of each series' assets in order, and
     * duplicates are kept. For example, two assets plus one series with three assets give five
     * ids.
     */
    fun collectAssetIds(activeAssets: AssetContainer): List<String?> {
        val assetIds = ArrayList<String?>()
        for (dbAsset in activeAssets.assetItemRealmList!!) {
            assetIds.add(dbAsset.id.toString())
        }
        for (dbSerie in activeAssets.serieItemRealmList) {
            for (dbAsset in dbSerie.assets!!) {
                assetIds.add(dbAsset.id.toString())
            }
        }
        return assetIds
    }

    fun loadContinueWatchingCategories(): Flowable<List<MainCategory>> {
        // Each emission of cached container 2 is mapped again, so the row is rebuilt whenever the
        // cache emits.
        return tucanoDb.getMainCategoryContainerById(2)
            .map { mainCategoryContainer: MainCategoryContainer ->
                val fetchedContinueWatching = tucanoDb.getAssetContainer(Int.MAX_VALUE - 1)
                // A null or empty asset list hides the row.
                if (fetchedContinueWatching != null && fetchedContinueWatching.assetItemRealmList?.isNotEmpty() == true) {
                    // The continue watching row goes right after the first category
                    if (!mainCategoryContainer.mainCategories.isEmpty()) {
                        // This mutates the container's own list. [A, B] becomes [A, CW, B], and
                        // [A] becomes [A, CW]. The emptiness check avoids add(1) on an empty list,
                        // which would throw IndexOutOfBoundsException.
                        mainCategoryContainer.mainCategories.add(1, createContinueWatchingCategory(fetchedContinueWatching))
                    }
                }
                mainCategoryContainer.mainCategories
            }
    }

    fun loadHomeCategories(idCatalog: Int): Single<MainCategoryContainer> {
        val dbUser = tucanoDb.getCurrentUser()
        // The logged-in flag is sent with the category request, so the category list can differ
        // for anonymous users.
        val fetchMainCategories = vodRestService.listAssets(
            LocaleUtils.getSelectedLanguage(context),
            dbUser != null && dbUser.isLogged, null, null, null, idCatalog
        )
        var out = if (dbUser != null && dbUser.isLogged) {
            fetchMainCategories
                .zipWith(fetchActiveAssetsFiltered(dbUser, "movie+series"))
                { mainCategoryContainer: MainCategoryContainer, activeAssets: AssetContainer ->
                    tucanoDb.saveSeekTimes(activeAssets, true)
                    tucanoDb.saveMainCategoryContainer(mainCategoryContainer, activeAssets)
                    mainCategoryContainer
                }
                .onErrorReturn { emptyCategoriesOnError(it) }

        } else {
            fetchMainCategories
                .doOnSuccess { mainCategoryContainer: MainCategoryContainer -> tucanoDb.saveMainCategoryContainer(mainCategoryContainer, null as AssetContainer?) }
        }

        // Both the subscription and the emissions run on the io scheduler, so callers must switch
        // threads themselves before touching views.
        out = out
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        return out;
    }

    /**
     * The throwable is dropped, and the caller sees an empty container with no error.
     */
    private fun emptyCategoriesOnError(it: Throwable): MainCategoryContainer {
        return MainCategoryContainer()
    }

    fun updateActiveAssets(activeAssetsRequest: ActiveAssetsRequest): Single<AssetContainer> {
        val user = tucanoDb.getCurrentUser()
        var out = Single.just(AssetContainer())
        if (user != null && user.isLogged) {
            // The current language overrides whatever language the caller put in the request.
            activeAssetsRequest.setLanguageId(LocaleUtils.getSelectedLanguage(context))
            out = vodRestService.getActiveAssets2(activeAssetsRequest)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { activeAssets: AssetContainer? ->
                    prefs.putStringSet("TVOD_IDS", collectAssetIds(activeAssets!!))
                    val contentTypeFilter = activeAssetsRequest.getContentTypeFilter()
                    // Seek times are stored with the flag set to true only when no content-type
                    // filter was set on the request.
                    tucanoDb.saveSeekTimes(activeAssets, contentTypeFilter.isEmpty())
                    // The container is saved only after the preference and the seek times have
                    // been written.
                    tucanoDb.saveAssetContainerAsync(activeAssets)
                }
                .onErrorReturnItem(AssetContainer())
        }
        return out
    }

    /**
     * Works like loadHomeCategories but passes the caller's filter and watching bounds, and also
     * inserts the continue-watching row into the returned container.
     */
    fun loadCategoriesWithActive(
        idCatalog: Int,
        contentTypeFilter: String,
        allAssets: Boolean,
        watchingMin: Int,
        watchingMax: Int
    ): Single<MainCategoryContainer> {
        val dbUser = tucanoDb.getCurrentUser()
        val fetchMainCategories = vodRestService.listAssets(
            LocaleUtils.getSelectedLanguage(context),
            dbUser != null && dbUser.isLogged, null, null, null, idCatalog
        )

        var out = if (dbUser != null && dbUser.isLogged) {
            fetchMainCategories
                .zipWith(
                    fetchActiveAssetsFiltered(
                        dbUser,
                        contentTypeFilter,
                        allAssets,
                        watchingMin,
                        watchingMax,
                    )
                )
                { mainCategoryContainer: MainCategoryContainer, activeAssets: AssetContainer? ->
                    // Saved before the continue watching row is added, as loadHomeCategories saves
                    // them: the VOD page's rails and the category screens read this cache.
                    tucanoDb.saveMainCategoryContainer(mainCategoryContainer, activeAssets)
                    // activeToAdd is non-null only when there are assets and at least one
                    // category. With zero categories it stays null, which prevents add(1) from
                    // throwing on an empty list.
                    val activeToAdd = activeAssets
                        ?.let { container ->
                            val hasAssets = container.assetItemRealmList?.isNotEmpty() == true
                            val hasCategories = mainCategoryContainer.mainCategories.isNotEmpty()
                            container.takeIf { hasAssets && hasCategories }
                        }

                    if (activeToAdd != null) {
                        mainCategoryContainer.mainCategories.add(1, createContinueWatchingCategory(activeToAdd))
                    }

                    mainCategoryContainer
                }
                .onErrorReturn { emptyCategoriesOnError(it) }
        } else {
            // Anonymous users get no continue-watching row, and the categories are cached with
            // null assets.
            fetchMainCategories
                .doOnSuccess { mainCategoryContainer: MainCategoryContainer -> tucanoDb.saveMainCategoryContainer(mainCategoryContainer, null) }
        }

        out = out
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        return out
    }
}
