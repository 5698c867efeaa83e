/*
 * Backs a VOD detail screen. It turns link parameters or a deep link into a list of assets,
 * publishes them as VodDetailsParams, tracks which one is selected and toggles its favorite state.
 * Construction loads a logged-in user's favorites once into favoriteIds. loadFromLinkParams or
 * onDeepLink then fetch content through vodRepository and hand it to setAssets. Selection and
 * favorite answers are read from favoriteIds and pushed to the observable fields the screen
 * watches, with busy marking a favorite request in flight. linkParams should be set before
 * setAssets, because both the match and every built entry read from it.
 */
package app.vod.favorites

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.AssetIds
import app.PreferenceStore
import app.TextUtils2
import download.VodDetailsParams
import livedata.ObservableList
import logging.AppLogger
import base.BaseViewModel
import app.helpers.ConfigManager
import app.account.UserRepository
import app.account.VodContentRepository
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.addFavoriteAsset.SimpleBaseResponse
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.removeFavoriteAsset.RemoveFavoriteResponse
import tv.clap.nc.R
import app.error.DefaultErrorAction
import app.error.ErrorCodeAction
import app.error.ErrorHandlerRegistry
import app.model.BadgeHelper
import player.model.ItemDetail
import java.util.Collections

class VodAssetViewModel(
    private val vodRepository: VodContentRepository,
    private val userRepository: UserRepository,
    private val configHelper: ConfigManager,
) : BaseViewModel(configHelper) {

    companion object {
        /**
         * Error code that ErrorCodeAction maps to the asset-not-found message in
         * setupErrorHandler.
         */
        private const val ASSET_NOT_FOUND_CODE = -310
    }

    /**
     * Current asset list. findAssetIndex sorts this same list in place by assetId, so every index
     * into it refers to that sorted order.
     */
    private var assets: List<AssetItem>? = null
    /**
     * Index into assets read by updateSelectedState. It is set from the match on first load and on
     * each user selection.
     */
    private var selectedIndex = 0
    private var user: User? = null
    private val assetItems = ObservableList<List<VodDetailsParams>>()
    private val favorite = MutableLiveData<Boolean>()
    private val busy = ObservableList<Boolean>()
    private val selectedPosition = ObservableList<Int>()
    private val title = ObservableList<String>()
    /**
     * Holds favorite asset ids and favorite series category ids in one set. applyAssetContainer
     * replaces it wholesale, and the toggle callbacks edit it only after a successful response.
     */
    private var favoriteIds = HashSet<Long>()

    /**
     * Null until loadFromLinkParams runs. Most lookups fall back to -1 or an empty string when it
     * is absent.
     */
    private var linkParams: ItemDetail? = null

    init {
        setupErrorHandler()
        busy.setValue(false)
        loading.setValue(false)

        // Favorites are fetched only for a logged-in user. Otherwise favoriteIds stays empty and
        // every favorite check reads false.
        val user = userRepository.getUser()
        if (user != null && user.isLogged) {
            disposables.add(
                vodRepository.loadAllCategories()
                    .subscribe({ assetContainer -> applyAssetContainer(assetContainer as AssetContainer?) }, { e -> AppLogger.debug(e as Throwable) }))
        }
        setUser(user)
    }

    /**
     * Wraps one asset as a one-item list so it goes through the same matching in setAssets, which
     * clears loading again.
     */
    private fun loadSingleAsset(item: AssetItem) {
            loading.postValue(true)
            val items = mutableListOf<AssetItem>()
            items.add(item)
            setAssets(items)
        }

    private fun onAssetUnfavored(response: RemoveFavoriteResponse) {
        favorite.setValue(false)
            busy.setValue(false)
        }

    /**
     * Uses only the first series category of a season response. An empty category list, or a first
     * category with no assets, returns without touching any state.
     */
    private fun selectFirstSerie(container: AssetContainer) {
            val categories = container.serieItemRealmList

            if (categories.isNotEmpty()) {
                val category = categories.getOrNull(0) ?: return
                val series = category.assets
                if (series.isEmpty()) return

                loading.postValue(true)
                // The favorite flag comes from the link's series id, or -1 when no link is set,
                // before the asset list is built.
                favorite.postValue(favoriteIds.contains(linkParams?.getSerieId() ?: -1L))

                val firstAsset = category.assets.first()
                if (firstAsset != null) {
                    // Points linkParams at the first asset so setAssets has an id to look for.
                    linkParams?.setAssetId(firstAsset.id)
                    loadSingleAsset(firstAsset)
                }
            }
        }

    /**
     * Any failed favorite request clears both busy and favorite, whatever the flag was before.
     */
    private fun onFavoriteError(e: Throwable) {
            logError(e)
            busy.setValue(false)
            favorite.setValue(false)
        }

    fun onAssetFavored(response: SimpleBaseResponse) {
            favorite.setValue(true)
            busy.setValue(false)
        }

    private fun setUser(user2: User?) {
        user = user2
    }

    fun logError(t: Throwable) {
        errorHandler.handle(t)
    }

    /**
     * Membership in favoriteIds decides between remove and add. The set changes only in the
     * success callback, so a failed call leaves it as it was.
     */
    fun toggleAssetFavorite(item: AssetItem) {
        val isFavorite: Boolean = favoriteIds.contains(item.assetId)
        val disposable = if (isFavorite) {
            vodRepository.removeFavoriteAsset(item).subscribe(
                { response -> favoriteIds.remove(item.assetId); onAssetUnfavored(response as RemoveFavoriteResponse) },
                { e -> onFavoriteError(e as Throwable) }
            )
        } else {
            vodRepository.addFavoriteAsset(item).subscribe(
                { response -> favoriteIds.add(item.assetId); onAssetFavored(response as SimpleBaseResponse) },
                { e -> onFavoriteError(e as Throwable) }
            )
        }
        disposables.add(disposable)
    }

    /**
     * Resolves the item from the posted selected position. With no position, or one outside the
     * list, nothing happens and busy is unchanged.
     */
    fun toggleSelectedFavorite() {
        val selectedItem = selectedPosition.value?.let { pos ->
            assets?.getOrNull(pos ?: -1)
        }

        selectedItem?.let { item ->
            if (item.isSerie && !item.isCatchup) {
                toggleSerieFavorite(item)
            } else {
                toggleAssetFavorite(item)
            }
            busy.setValue(true)
        }
    }

    fun toggleSerieFavorite(i: AssetItem) {
        // The series id is derived from the stored catalog id, which is read as a Long and
        // narrowed to Int.
        val ss = i.getSerieId(
            PreferenceStore.getInstance(getContext()).getLong("catalog_id").toInt()
        )

        val disposable = if (favoriteIds.contains(ss)) {
            vodRepository.removeFavoriteCategory(ss).subscribe(
                { response -> favoriteIds.remove(ss); onAssetUnfavored(response as RemoveFavoriteResponse) },
                { e -> onFavoriteError(e as Throwable) }
            )
        } else {
            vodRepository.addFavoriteCategory(ss).subscribe(
                { response -> favoriteIds.add(ss); onAssetFavored(response as SimpleBaseResponse) },
                { e -> onFavoriteError(e as Throwable) }
            )
        }

        disposables.add(disposable)
    }

    fun setAssets(assetItems: List<AssetItem>) {
        // firstLoad is checked before assets is replaced. Only the first list sets the selection
        // and title; later lists just republish the entries.
        val firstLoad = assets == null
        assets = assetItems

        // With no link params the search key is -1, which misses unless an asset has that id. A
        // miss posts no entries and only clears loading.
        val pos = findAssetIndex(linkParams?.getAssetId() ?: -1L, assetItems)

        if (pos >= 0) {
            val item = assetItems.getOrNull(pos)

            item?.let { it ->
                val items = assetItems.map {
                    // The matched entry keeps its own title unless it is a series. Every other
                    // entry gets the link title if not blank, else the matched item's series name,
                    // else an empty string. For example, a matched movie "A" with link title
                    // "Pack" gives "A" for itself and "Pack" for the rest.
                    val title = if(it.id == item.id && !item.isSerie) {
                        item.title
                    } else {
                        linkParams?.getTitle()?.let { n ->
                            if(n.isBlank()) null else n
                        } ?: item.directMetadata.seriesName
                    } ?: ""

                    // Category, series, subtitle, timestamp, origin and ad id come from the link,
                    // and the parsed id comes from the matched item, for every entry. Only asset
                    // id, episode and season vary per element.
                    VodDetailsParams(
                        title,
                        linkParams?.getCategoryId() ?: -1L,
                        AssetIds.parseIdFromItem(item),
                        linkParams?.getSerieId() ?: -1L,
                        it.assetId
                    ).apply {
                        setSubtitle(linkParams?.getSubtitle() ?: "")
                        setTimestamp(linkParams?.getTimestamp() ?: -1L)
                        setEpisode(it.episode)
                        setSeason(it.season)
                        setOrigin(linkParams?.getOrigin() ?: "")
                        adFlyId = linkParams?.getAdFly()
                    }
                }

                this.assetItems.postValue(items)

                if (firstLoad) {
                    selectedIndex = pos
                    selectedPosition.postValue(pos)
                    // Overwrites any title that loadFromLinkParams showed.
                    title.postValue(" ")
                    updateSelectedState()
                }
            }
        }
        // Cleared on every path, including a missed match.
        loading.postValue(false)
    }
    /**
     * When the link carries a series id, the favorite flag follows that id whichever item is
     * picked, and the title is left alone. With no linkParams the comparison also holds, so the
     * flag reads false.
     */
    fun onAssetPositionSelected(selectedPosition: Int) {
        selectedIndex = selectedPosition
        this.selectedPosition.setValue(selectedPosition)
        var selectedItem: AssetItem? = null
        if (linkParams?.getSerieId() != -1L) {
            favorite.setValue(favoriteIds.contains(linkParams?.getSerieId()))
        } else {
            // Other links index assets directly, so the position must lie within the current list.
            selectedItem = assets?.get(selectedPosition)

            title.setValue(" ")

            selectedItem?.let { item ->
                updateFavoriteState(item)
            }
        }
    }

    fun updateFavoriteState(item: AssetItem) {
        if (item.isSerie && !item.isCatchup) {
            var id = -1L

            // The series id is the second-to-last segment of the first path entry: "cat/812/ep"
            // splits into three parts and yields 812. With fewer than two segments the id stays
            // -1.
            val s = item.path[0]
            val seriePath = s.split("/")

            if (seriePath.size >= 2) {
                id = seriePath[seriePath.size - 2].toLong()
            }

            favorite.postValue(favoriteIds.contains(id))
        } else {
            favorite.postValue(favoriteIds.contains(item.assetId))
        }
    }


    fun loadFromLinkParams(linkParams: ItemDetail) {
        this@VodAssetViewModel.linkParams = linkParams
        // The link title is shown at once and replaced on the first match in setAssets.
        if(!TextUtils2.isEmpty(linkParams.getTitle())) {
            title.setValue(linkParams.getTitle())
        }

        // A season id takes precedence over an asset id, which takes precedence over a category
        // id. With none of them, an unknown-error message is shown.
        if (linkParams.getSeasonId() > 0) {
            disposables.add(
                vodRepository.loadSeriesContent(linkParams.getSeasonId())
                    .subscribe(
                        { serieItemContainer -> selectFirstSerie(serieItemContainer as AssetContainer) }
                ) { t -> logError(t as Throwable) })
        } else if (linkParams.getAssetId() != -1L) {
            disposables.add(
                vodRepository.fetchAssetDetails(linkParams.getAssetId()).subscribe(
                    { item -> loadSingleAsset(item as AssetItem) },
                    { t -> logError(t as Throwable) }
                ))
        } else if (linkParams.getCategoryId() != -1L) {
            disposables.add(
                vodRepository.loadContentList(linkParams.getCategoryId()).subscribe(
                    { container ->
                        (container as AssetContainer).assetItemRealmList.firstOrNull()?.let { linkParams.setAssetId(it.assetId) }
                        loadAssetContainer(container)
                    },
                    { t -> logError(t as Throwable) }
                ))
        } else {
            errorMessage.setValue(R.string.common_unknown_error)
        }
    }

    fun loadAssetContainer(container: AssetContainer) {
        // loading is set synchronously here, while setAssets clears it with postValue.
        loading.setValue(true)
        setAssets(container.assetItemRealmList)
    }

    /**
     * Sorts the caller's list in place by assetId, then binary-searches it with a blank AssetItem
     * carrying only the id. For ids 30, 10, 20 the list becomes 10, 20, 30. Searching 20 returns
     * 1, while 25 returns -3, the negative insertion-point form that setAssets treats as no match.
     */
    fun findAssetIndex(assetId: Long, assets: List<AssetItem>?): Int {
        val byIdComparator = Comparator { o1: AssetItem, o2: AssetItem -> compareAssetIds(o1, o2) }
        val searchItem = AssetItem()
        searchItem.assetId = assetId
        Collections.sort(assets, byIdComparator)
        return Collections.binarySearch(assets, searchItem, byIdComparator)
    }

    /**
     * Uses natural Long order. With duplicate ids, the binary search may land on any one of them.
     */
    private fun compareAssetIds(o1: AssetItem, o2: AssetItem): Int {
        val id1 = o1.assetId
        val id2 = o2.assetId

        return id1.compareTo(id2)
    }

    override fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getSelectedPosition(): ObservableList<Int> {
        return selectedPosition
    }

    fun getAssetItems(): MutableLiveData<List<VodDetailsParams>> {
        return assetItems
    }

    fun getTitle2(): ObservableList<String> {
        return title
    }

    fun getUserRepository() = userRepository

    fun getVodRepository() = vodRepository

    fun onDeepLink(data: Uri) {
        val s = data.toString()
        // Links that pass the content-link check but parse to null are dropped without any
        // message.
        if (!BadgeHelper.isContentLink(s)) {
            errorMessage.setValue(R.string.error_deep_link_not_valid)
        } else {
            val itemId = BadgeHelper.parseContentLink(data)

            if(itemId != null) {
                loadFromLinkParams(itemId)
            }
        }
    }

    fun getFavorite(): MutableLiveData<Boolean> {
        return favorite
    }

    override fun setupErrorHandler() {
        // Each registered action turns one kind of failure into a message on errorMessage.
        // logError routes failures through this registry.
        errorHandler = ErrorHandlerRegistry()

        errorHandler.register(
            DefaultErrorAction { showNetworkError() }
        )

        errorHandler.register(
            FavoriteErrorAction { showAddFavoriteError() }
        )

        errorHandler.register(
            ErrorCodeAction(
                { showAssetNotFound() },
                ASSET_NOT_FOUND_CODE
            )
        )
    }

    private fun showNetworkError() {
        // postValue lets these messages be raised from callbacks off the main thread.
        errorMessage.postValue(R.string.common_network_error)
    }

    private fun showAddFavoriteError() {
        errorMessage.postValue(R.string.cannot_add_favorite)
    }

    private fun showAssetNotFound() {
        errorMessage.postValue(R.string.error_asset_not_found)
    }

    fun updateSelectedState() {
        // Favorite follows the item at selectedIndex, or false when there is no list or the index
        // is out of range. busy is cleared in either case.
        assets?.getOrNull(selectedIndex)?.let { item ->
            updateFavoriteState(item)
        } ?: favorite.postValue(false)

        busy.postValue(false)
    }

    fun isUserLogged(): Boolean {
        // Reflects the user read at construction, because setUser is called only from init.
        return user != null && user?.isLogged == true
    }

    fun applyAssetContainer(assetContainer: AssetContainer?) {
        // Rebuilds favoriteIds from scratch, putting asset ids and series category ids into one
        // set, so a null container means no favorites. The selection's flag is refreshed
        // afterwards because a list may already be shown.
        favoriteIds = HashSet()
        if (assetContainer != null) {
            for (item in assetContainer.assetItemRealmList) {
                favoriteIds.add(item.assetId)
            }
            for (category in assetContainer.serieItemRealmList) {
                favoriteIds.add(category.id)
            }
        }
        updateSelectedState()
    }
}
