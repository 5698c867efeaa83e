package tv.cybedex.tucano.feature.continuewatching

import androidx.lifecycle.MutableLiveData
import app.SessionPrefs
import app.account.ContinueWatchingRepository
import app.account.UserRepository
import base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import player.model.ItemDetail
import tv.clap.nc.R
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer
import tv.cybedex.tucano.feature.continuewatching.entry.ContinueWatchingContentVodItem

/**
 * The assets the user has started (proxy/activeAssets). A tile opens VOD details; its play button
 * plays the asset, unless the account is suspended.
 */
class ContinueWatchingViewModel(
    private val repository: ContinueWatchingRepository,
    private val userRepository: UserRepository,
    private val sessionPrefs: SessionPrefs
) : BaseViewModel(), ContinueWatchingContentVodItem.ItemActionListener {

    val progress = MutableLiveData<Boolean>()
    val reloadItems = MutableLiveData<ArrayList<ContinueWatchingContentVodItem>>()
    val openDetails = MutableLiveData<ItemDetail>()
    val assetClicks = MutableLiveData<AssetItem>()
    val accessDialogRequests = MutableLiveData<Boolean>()
    val suspendedUser = MutableLiveData<Boolean>()

    fun loadItems() {
        val user = userRepository.getUser()
        if (user == null || !user.isLogged) {
            reloadItems.value = ArrayList()
            return
        }
        progress.value = true
        disposables.add(
            repository.fetchActiveAssets(user, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ container -> onLoaded(container) }, { error ->
                    progress.value = false
                    toastMessage.value = error.message ?: ""
                })
        )
    }

    private fun onLoaded(container: AssetContainer) {
        progress.value = false
        val items = ArrayList<ContinueWatchingContentVodItem>()
        container.assetItemList?.forEach { asset ->
            items.add(ContinueWatchingContentVodItem().setItem(asset).setCallback(this).setPlaceholderRes(R.mipmap.placeholder_thumbnail))
        }
        reloadItems.value = items
    }

    override fun onItemClick(item: ContinueWatchingContentVodItem) {
        item.getItem()?.let { openDetails.value = ItemDetail(it.assetId, -1L) }
    }

    override fun onPlayClick(item: ContinueWatchingContentVodItem) {
        val asset = item.getItem() ?: return
        if (sessionPrefs.isSuspended) {
            suspendedUser.value = true
            return
        }
        assetClicks.value = asset
    }
}
