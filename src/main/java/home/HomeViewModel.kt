/*
 * Holds the home screen's state as LiveData fields that the screen observes, each one a value to
 * show or an event to act on. refresh loads the home content and the channel list independently;
 * onChannelsLoaded keeps the channels for matching tiles to them. setHomeRows splits the rows into
 * rails and tab rows and makes itself each row's listener. Tile actions come back through the
 * SecondaryItemListener overrides: onItemSelected plays once canPlay passes, onItemOpened
 * navigates, onItemRemoved toggles a favourite and onSecondaryItemSelected follows a row's link.
 * switchProfile and setParentalLocked feed the parental check.
 */
package home

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.SessionPrefs
import app.account.HomeContentRepository
import app.account.LiveTvRepository
import app.account.UserRepository
import app.account.VodContentRepository
import app.fullscreen.FullScreenSecondaryFragment
import app.fullscreen.FullScreenSecondaryWithCaptionFragment
import app.helpers.ConfigManager
import app.home.secondary.HomeSecondaryItem
import app.live.ChannelParams
import app.model.LabeledValue
import app.vod.listeners.SecondaryItemListener
import app.model.BadgeHelper
import base.BaseViewModel
import catchup.AssetType
import catchup.CatchupRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import player.model.ItemDetail
import tv.clap.nc.R
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.homecontent.DesignType
import tv.cybedex.tucano.common.model.homecontent.HomeContent
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem
import tv.cybedex.tucano.common.model.homecontent.HomeContentItemType
import tv.cybedex.tucano.common.model.homecontent.HomeContentRow
import tv.cybedex.tucano.common.model.live.LiveContainer
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.cybedex.tucano.feature.home.secondary.HomeSecondaryRowItem

/**
 * The home screen: the first row of proxy/homeContent feeds the pager (rails), the other rows the
 * secondary lists (tabs). A tile opens VOD details, a category or movie list, a live channel, a
 * web page or a deep link; playing one goes through the sign-in, suspension and parental checks.
 */
class HomeViewModel(
    private val homeRepo: HomeContentRepository,
    private val userRepo: UserRepository,
    private val vodRepo: VodContentRepository,
    private val liveRepo: LiveTvRepository,
    val configManager: ConfigManager
) : BaseViewModel(), SecondaryItemListener {

    /**
     * The first row's items; an empty list when there are no rows.
     */
    val rails = MutableLiveData<List<HomeContentItem>>()
    val tabIndex = MutableLiveData<Int>()
    val currentPage = MutableLiveData<Int>()
    val tabs = MutableLiveData<ArrayList<HomeSecondaryRowItem>>()
    val vodDetails = MutableLiveData<ItemDetail>()
    val categorySelected = MutableLiveData<LabeledValue>()
    val movieListSelected = MutableLiveData<LabeledValue>()
    val navigateVod = MutableLiveData<LabeledValue>()
    /**
     * Set by a tile's play action with the extra true flag; liveChannelSelectedAlt below is set by
     * its open action without it.
     */
    val liveChannelSelected = MutableLiveData<ChannelParams>()
    val liveChannelSelectedAlt = MutableLiveData<ChannelParams>()
    /**
     * The VOD asset to play, set only after canPlay has passed.
     */
    val catchupSelected = MutableLiveData<AssetItem>()
    /**
     * Set whenever an action needs a signed-in user: playing a tile or toggling a favourite.
     */
    val loginRequired = MutableLiveData<Boolean>()
    val liveTab = MutableLiveData<Boolean>()
    val vodTab = MutableLiveData<Boolean>()
    val catchupTab = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    /**
     * Links from tiles and rows; uriEvent returns this same object.
     */
    val deepLink = MutableLiveData<Uri>()
    val videoUrl = MutableLiveData<String>()
    /**
     * Set instead of offers when in-app subscription is off.
     */
    val accessDialog = MutableLiveData<Boolean>()
    /**
     * The request whose offers are to be shown, when in-app subscription is on.
     */
    val offers = MutableLiveData<CatchupRequest>()
    val fetchProfile = MutableLiveData<Boolean>()
    val parentalRequired = MutableLiveData<Boolean>()
    val suspended = MutableLiveData<Boolean>()

    /**
     * Read again from the user repository on each refresh; canPlay and onItemRemoved use this
     * snapshot.
     */
    var currentUser: User? = null
        private set
    /**
     * The last profile passed to switchProfile; its morality level bounds what may play.
     */
    private var profile: Profile? = null
    /**
     * When true, canPlay skips the parental level check.
     */
    private var parentalLocked = false
    /**
     * Null until the channels arrive. Until then, rows are configured with an empty channel list
     * and play actions use the tile's own channel.
     */
    private var channels: LiveContainer? = null

    fun refresh() {
        // Both requests run on the io scheduler and deliver on the main thread, each on its own,
        // so either may finish first.
        currentUser = userRepo.getUser()
        disposables.add(
            homeRepo.loadHomeContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingStartListener(this))
                .subscribe(HomeContentHandler(this), LoadErrorHandler(this))
        )
        // A channel failure goes to ErrorLogger and leaves channels as they were.
        disposables.add(
            liveRepo.fetchChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ChannelsLoadedHandler(this).invoke(it as LiveContainer) }, { ErrorLogger.invoke(it) })
        )
    }

    fun setHomeRows(rows: List<HomeContentRow>?) {
        loading.value = false
        progressVisible.value = false
        // A null row list counts as empty, giving no rails and no tabs. With three rows, row 0
        // becomes the rails and rows 1 and 2 become two tabs.
        val list = rows ?: emptyList()
        rails.value = list.firstOrNull()?.baseHomeContentItemList?.toList() ?: emptyList()
        val secondary = ArrayList<HomeSecondaryRowItem>()
        for (row in list.drop(1)) {
            val items = ArrayList<HomeSecondaryItem>()
            for (content in row.baseHomeContentItemList) {
                // Each tile gets its content, its channel id and the channel list known at this
                // moment, then the placeholder for its type.
                items.add(itemFor(row.designType).configure(content, content.channelID, channels?.channelItems ?: emptyList<Any>()).setDisplayMode(placeholderFor(content)))
            }
            // Making this view model the row's listener routes the row's tile actions to the
            // overrides below.
            secondary.add(HomeSecondaryRowItem(row, items, false).setListener(this))
        }
        tabs.value = secondary
    }

    /** A row's tile as its design shows it: a full-screen page, with its texts or without, or a poster. */
    private fun itemFor(designType: Int): HomeSecondaryItem = when (designType) {
        DesignType.FULLSCREEN -> FullScreenSecondaryFragment()
        DesignType.FULLSCREEN_NOTEXT -> FullScreenSecondaryWithCaptionFragment()
        else -> HomeSecondaryItem()
    }

    /**
     * VOD tiles get the poster placeholder; every other type gets the thumbnail one.
     */
    private fun placeholderFor(content: HomeContentItem): Int =
        if (content.homeContentItemType == HomeContentItemType.VOD) R.mipmap.placeholder_poster else R.mipmap.placeholder_thumbnail

    fun onChannelsLoaded(container: LiveContainer) {
        channels = container
    }

    fun handleError(error: Throwable) {
        loading.value = false
        progressVisible.value = false
        // A throwable without a message shows an empty toast.
        toastMessage.value = error.message ?: ""
    }

    fun switchProfile(profile: Profile) {
        // Only a change from one known profile to another reloads. Setting the first profile just
        // records it, and passing an equal profile again does nothing.
        if (this.profile != null && this.profile != profile) {
            refresh()
        }
        this.profile = profile
    }

    fun setParentalLocked(locked: Boolean) {
        parentalLocked = locked
    }

    fun openVodCategory(categoryId: Long, url: String, title: String) {
        categorySelected.value = LabeledValue(categoryId, title)
    }

    fun uriEvent(): MutableLiveData<Uri> = deepLink

    fun openCategory(category: BasicCategory) {
        movieListSelected.value = LabeledValue(category.id, category.title)
    }

    /** A tile's play action: VOD assets go to the player, channels to live. */
    override fun onItemSelected(item: HomeSecondaryItem) {
        // Tiles without content are ignored.
        val content = item.content ?: return
        when (content.homeContentItemType) {
            HomeContentItemType.VOD -> {
                val asset = content.assetItem ?: return
                // An inaccessible asset becomes a VOD_CATCHUP request for its packages, which
                // canPlay turns into offers or the access dialog.
                val locked = if (BadgeHelper.isAssetAccessible(context, asset)) null
                    else CatchupRequest(AssetType.VOD_CATCHUP, asset.packageIds)
                if (!canPlay(asset.moralityLevel, locked)) return
                catchupSelected.value = asset
            }
            HomeContentItemType.LIVE, HomeContentItemType.EPG_BROADCAST -> {
                // The channel is looked up in the loaded list first, then taken from the tile; if
                // neither has one, no entitlement check applies.
                val channel = channels?.channelItems?.find { it.idChannel == content.channelID } ?: content.channelItem
                val locked = if (channel == null || BadgeHelper.isAccessibleChannel(channel)) null
                    else CatchupRequest(AssetType.LIVE, content.channelID)
                // The parental check uses the tile's own level here.
                if (!canPlay(content.moralityLevel, locked)) return
                liveChannelSelected.value = ChannelParams(content.channelID, 0, false, true)
            }
            else -> onItemOpened(item)
        }
    }

    /** A tile's open action. */
    override fun onItemOpened(item: HomeSecondaryItem) {
        val content = item.content ?: return
        when (content.homeContentItemType) {
            // A VOD tile without an asset does nothing.
            HomeContentItemType.VOD -> content.assetItem?.let {
                // An episode opens with its series, so that its page shows the series' seasons.
                vodDetails.value = if (it.isSerie) ItemDetail(it.serieId, -1L, it.directMetadata.seriesName).apply { assetId = it.assetId }
                    else ItemDetail(it.assetId, content.idItem)
            }
            HomeContentItemType.VOD_CATEGORY -> content.category?.let {
                movieListSelected.value = LabeledValue(it.id, it.title)
            }
            // A catalogue tile navigates by its item id and name.
            HomeContentItemType.VOD_CATALOG -> navigateVod.value = LabeledValue(content.idItem, content.name)
            HomeContentItemType.LIVE, HomeContentItemType.EPG_BROADCAST ->
                liveChannelSelectedAlt.value = ChannelParams(content.channelID, 0, false)
            // External links go out as a plain string. Internal and editorial ones go out as a
            // parsed Uri, and only when the url is non-empty.
            HomeContentItemType.EXTERNAL_URL -> videoUrl.value = content.url
            HomeContentItemType.INTERNAL_URL, HomeContentItemType.EDITORIAL_LINK ->
                content.url?.takeIf { it.isNotEmpty() }?.let { deepLink.value = Uri.parse(it) }
        }
    }

    /** The favourite toggle of a VOD tile. */
    override fun onItemRemoved(item: HomeSecondaryItem) {
        // Only tiles with an asset get here; others return before any sign-in check.
        val asset = item.content?.assetItem ?: return
        if (currentUser?.isLogged != true) {
            loginRequired.value = true
            return
        }
        // The repository's favourite state decides the direction: a favourite is removed, anything
        // else is added.
        val request = if (vodRepo.isFavorite(asset.assetId)) vodRepo.removeFavoriteAsset(asset) else vodRepo.addFavoriteAsset(asset)
        // Success needs no event here; an error is shown through handleError.
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { handleError(it as Throwable) })
        )
    }

    /** A row's "see all": its link, a VOD category's opening the category as a tile's link does. */
    override fun onSecondaryItemSelected(item: HomeSecondaryRowItem) {
        val url = item.row?.url
        // Example: a url whose host contains vod and whose query has categoryId=12 opens category
        // 12, and a missing or non-numeric categoryId gives -1. A url with any other host goes out
        // as a deep link. A row without a url opens the VOD catalogue with id -1 and the row's
        // title.
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            if (uri.host?.contains("vod") == true) openVodCategory(uri.getQueryParameter("categoryId")?.toLongOrNull() ?: -1L, url, item.title ?: "")
            else deepLink.value = uri
        } else {
            navigateVod.value = LabeledValue(-1L, item.title ?: "")
        }
    }

    /**
     * Playing needs a signed-in, unsuspended user, the item's entitlement (locked: the offers that
     * unlock it, or the access dialog when in-app subscription is off), and a parental level within
     * the profile's unless the parental lock is already open.
     */
    private fun canPlay(moralityLevel: Int, locked: CatchupRequest?): Boolean {
        // The order decides which prompt shows: sign-in before suspension, suspension before
        // entitlement, entitlement before parental level. Each failing step sets only its own
        // event.
        val user = currentUser
        if (user == null || !user.isLogged) {
            loginRequired.value = true
            return false
        }
        if (SessionPrefs.getInstance(context).isSuspended) {
            suspended.value = true
            return false
        }
        if (locked != null) {
            if (configManager.activeConfig?.features?.subscriptionInApp == true) {
                offers.value = locked
            } else {
                accessDialog.value = true
            }
            return false
        }
        // A profile level of 0, or no profile, disables the check. Example: with profile level 12,
        // an item of level 16 asks for the parental code unless the lock is open, while an item of
        // level 12 plays.
        val level = profile?.moralityLevel ?: 0
        if (level != 0 && moralityLevel > level && !parentalLocked) {
            parentalRequired.value = true
            return false
        }
        return true
    }
}
