/*
 * Loads the favourite assets and series and exposes them as rows, together with an event stream of
 * what to open. load fetches on the io scheduler and returns on the main thread. onLoaded then
 * builds the rows with the active configuration's display mode and label flag. remove deletes one
 * favourite and calls load again on success, so the list is always the server's and never edited
 * locally.
 */
package favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.VodContentRepository
import app.helpers.ConfigManager
import app.helpers.ImageType
import base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import metadata.VodMetadata
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoritesAssetRequest

/**
 * The user's favourite assets and series (proxy/favoriteAssets), shown in the library's
 * favourites tab; a row can be opened or removed.
 */
class FavoritesViewModel(
    private val vodRepository: VodContentRepository,
    private val configManager: ConfigManager
) : BaseViewModel() {

    private val _favorites = MutableLiveData<List<FavoriteItem>>()
    val favorites: LiveData<List<FavoriteItem>> get() = _favorites

    private val _openDetails = MutableLiveData<VodMetadata>()
    val openDetails: LiveData<VodMetadata> get() = _openDetails

    fun load() {
        // Cleared in onLoaded or in the error handler; an error leaves the previous list in place.
        loading.value = true
        disposables.add(
            vodRepository.loadFavoriteAssets(FavoritesAssetRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ container -> onLoaded(container as AssetContainer) }, { loading.value = false })
        )
    }

    private fun onLoaded(container: AssetContainer) {
        loading.value = false
        val config = configManager.getActiveConfig()
        // A missing config or display mode falls back to 0 before the conversion.
        val mode = ImageType.fromValue(config?.options?.displayMode ?: 0)
        val label = config?.features?.showVodModLabel ?: false
        val items = ArrayList<FavoriteItem>()
        // Series come before single assets, each group in the order the container holds them; a
        // null list adds nothing.
        container.serieItemRealmList?.forEach { items.add(FavoriteItem(mode, label, it)) }
        container.assetItemRealmList?.forEach { items.add(FavoriteItem(mode, label, it)) }
        _favorites.value = items
    }

    fun open(item: FavoriteItem) {
        // Each call notifies observers, even with the same item, so each tap opens details again.
        _openDetails.value = item.data
    }

    fun remove(item: FavoriteItem) {
        disposables.add(
            vodRepository.removeFavorite(item.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ load() }, { })
        )
    }
}
