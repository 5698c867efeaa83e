/*
 * Backs a VOD browsing screen. loadAssets fetches an asset container, and buildSerieItems turns it
 * into LiveData output: main rows come from its default category and secondary presenters from its
 * series categories. Every secondary presenter reports back through the one VodItemListener. That
 * listener turns clicks and selections into events on the observable fields, which the view acts
 * on. The cached user is loaded once at construction and is only used to choose placeholders;
 * until it arrives, placeholders are chosen with a null user.
 */
package dorbero

import androidx.lifecycle.MutableLiveData
import app.SessionPrefs
import app.account.UserRepository
import app.account.VodContentRepository
import app.helpers.ConfigManager
import app.helpers.ImageType
import logging.Logger
import livedata.ObservableList
import base.BaseViewModel
import content.ContentItem2
import app.vod2.CategoryAdapter
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.isp.ISPHelper
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer
import tv.cybedex.tucano.feature.vod.vodcategorylist.CategoryListActivity
import tv.cybedex.tucano.feature.vod.dorbero.main.VodMainContentItem
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryContentItem
import catchup.AssetType
import catchup.CatchupRequest
import player.model.DetailsRequestFactory
import player.model.ItemDetail

class DorbeRoViewModel(
    private val userRepo: UserRepository,
    private val vodRepository: VodContentRepository,
    configHelper: ConfigManager
) : BaseViewModel(configHelper) {

    val serieCategory = ObservableList<BasicCategory>()
    val category = ObservableList<BasicCategory>()
    val catchupItem = ObservableList<CatchupRequest>()
    val assetItem = MutableLiveData<AssetItem>()
    val detail = MutableLiveData<ItemDetail>()
    val secondaryItems = MutableLiveData<List<SecondaryCategoryPresenter>>()
    val mainItems = MutableLiveData<List<VodMainContentItem>>()

    /**
     * Holds whatever DetailsRequestFactory.create returns for an asset the user asked to play.
     */
    val playItem = ObservableList<Any>()

    /**
     * Observed by the view to ask for a PIN; only onItemClicked sets it.
     */
    val pinRequest = ObservableList<Boolean>()

    private var user: User? = null

    /**
     * This single listener is handed to every CategoryAdapter built in buildSerieItems; being
     * inner, it writes straight into this view model's fields.
     */
    inner class VodItemListener : SecondaryCategoryPresenter.SecondaryCategoryListener {

        override fun onItemClicked(item: VodSecondaryContentItem) {
            // A suspended session gets a PIN prompt and no catchup request.
            if (SessionPrefs.getInstance(context).isSuspended) {
                pinRequest.setValue(true)
            } else {
                // The clicked content must be an AssetItem; its package ids form the VOD catchup
                // request.
                catchupItem.setValue(
                    CatchupRequest(
                        AssetType.VOD_CATCHUP, (item.contentItem as AssetItem).packageIds
                    )
                )
            }
        }

        override fun onAssetSelected(item: ContentItem2?, id: Long) {
            // Selection is only logged, and null items are ignored.
            item?.let { Logger.instance.log(item.toString()) }
        }

        override fun onAssetRequested(item: ContentItem2, id: Long) {
            // Uses the same AssetItem cast as onItemClicked, so any other content type throws
            // ClassCastException.
            playItem.setValue(DetailsRequestFactory.create(item.contentItem as AssetItem))
        }


        /**
         * Dispatches on content type: assets go to assetItem, series go to detail, and every other
         * type opens the category list screen for id.
         */
        override fun onItemSelected(item: VodSecondaryContentItem, id: Long) {
            val contentItem = item.contentItem
            // Type 0 is an AssetItem
            if (contentItem.type == 0) {
                assetItem.setValue(contentItem as AssetItem)
            } else {
                if (contentItem.type == 1) {
                    // A series opens by its own category, as its seasons' container.
                    detail.setValue(ItemDetail(contentItem.id, contentItem.id, contentItem.title).apply {
                        setSynopsis(contentItem.synopsis)
                    })
                } else {
                    CategoryListActivity.start(context, id, item.contentItem.title)
                }
            }
        }

        override fun onCategorySelected(item: SecondaryCategoryPresenter) {
            val basicCategory = item.basicCategory
            val category = if (basicCategory.subCategories.stream().anyMatch { !it.isSerie }) {
                this@DorbeRoViewModel.serieCategory
            } else {
                this@DorbeRoViewModel.category
            }
            // The chosen list receives the whole category, not one of its subcategories.
            category.setValue(basicCategory)
        }
    }

    val itemListener = VodItemListener()

    init {
        setUp()
        disposables.add(userRepo.fetchCachedPartners().subscribe {
            onUserLoaded(it)
        })
    }

    /**
     * Loading is switched off on both success and error, so the indicator cannot stay on; errors
     * are otherwise dropped.
     */
    fun loadAssets(id: Long) {
        loading.postValue(true)
        disposables.add(vodRepository.loadPagedList(id, 0, 10).subscribe({
            loading.postValue(false)
            buildSerieItems(it as AssetContainer?)
        }, {
            loading.postValue(false)
        }))
    }

    private fun onUserLoaded(it: User) {
        user = it
    }

    private fun buildSerieItems(it: AssetContainer?) {
        // A null container, or one with a null assetItemRealmList, returns here without posting
        // anything, so the rows already shown stay as they were.
        val container = it?.takeIf {
            it.assetItemRealmList != null
        } ?: return
        // Main rows are built only when the container has a default category.
        container.defaultCategory?.let {
            buildMainItems(it, selectedIndex)
        }
        val items = arrayListOf<SecondaryCategoryPresenter>()
        // A missing config or options falls back to display mode 0; COVER mode gets landscape
        // placeholders and any other mode gets poster placeholders.
        val displayMode = configManager.getConfig()?.options?.displayMode ?: 0
        val res = if (ImageType.fromValue(displayMode) == ImageType.COVER) {
            ISPHelper.getLandscapePlaceHolder(user)
        } else {
            ISPHelper.getPosterPlaceHolder(user)
        }
        // Builds one presenter per series category; its items list the category's assets first and
        // then its subcategories, skipping null entries.
        container.serieItemRealmList.forEach { basicCategory ->
            val builtItems = arrayListOf<VodSecondaryContentItem>()
            // Each item's listener is this presenter, which is itself given itemListener.
            val presenter = CategoryAdapter(basicCategory, true).withListener(itemListener)
            if (basicCategory.assets.isNotEmpty()) {
                basicCategory.assets.forEach { contentItem ->
                    contentItem?.apply {
                        builtItems.add(
                            VodSecondaryContentItem()
                                .setContent(basicCategory, contentItem)
                                .setListener(presenter)
                                .setPlaceholderRes(res)
                        )
                    }
                }
            }

            if (basicCategory.subCategories.isNotEmpty()) {
                basicCategory.subCategories.forEach { category ->
                    category?.apply {
                        builtItems.add(
                            VodSecondaryContentItem().setContent(basicCategory, category)
                                .setListener(presenter)
                                .setPlaceholderRes(res)
                        )
                    }
                }
            }
            presenter.setItems(builtItems)
            items.add(presenter)
        }
        // postValue lets this run on whatever thread the Rx callback uses.
        secondaryItems.postValue(items)
    }

    /**
     * Always -1, so every main item is built with index -1.
     */
    private val selectedIndex = -1

    /**
     * Assets take precedence: subcategories become main items only when the category has no
     * assets, and every main item gets a poster placeholder whatever the display mode.
     */
    private fun buildMainItems(basicCategory: BasicCategory, index: Int) {
        val poster = ISPHelper.getPosterPlaceHolder(user)
        val items = arrayListOf<VodMainContentItem>()
        basicCategory.apply {
            if (assets.isNotEmpty()) {
                assets.forEach { item ->
                    item?.apply {
                        items.add(
                            VodMainContentItem()
                                .setContent(this, index)
                                .setListener(null)
                                .withPlaceHolder(poster)
                        )
                    }
                }
            } else if (basicCategory.subCategories.isNotEmpty()) {
                basicCategory.subCategories.forEach { item ->
                    item?.apply {
                        items.add(
                            VodMainContentItem()
                                .setContent(this, index)
                                .setListener(null)
                                .withPlaceHolder(poster)
                        )
                    }
                }
            }
        }

        mainItems.postValue(items)
    }

}
