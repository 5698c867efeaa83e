/*
 * Builds and drives one home-screen item fragment. newInstance packs an item's image, text, type,
 * media object and progress into the argument bundle, and the instance reads them back later.
 * onViewCreated uses the stored video type to set the see-more text and button, and a see-more
 * click turns the stored item and type into an intent sent as a local broadcast. setUp takes the
 * parent fragment's HomeViewModel, so a parent is needed, and observes its parental-lock state.
 * Links and category opens are passed on to that view model.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.LocaleUtils
import app.SessionPrefs
import app.ViewUtils
import app.ViewUtils2
import app.cast.CastListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import home.HomeViewModel
import media.image.ImageUriBuilder
import tv.cybedex.tucano.TucanoApplication
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.helper.AssetItemHelper
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.feature.common.AssetSubFragment
import tv.clap.nc.R
import java.util.Date

class HomeSubFragment : AssetSubFragment<HomeViewModel>() {

    /**
     * Observer for the parental-lock flag: only a true value while a dialog is showing starts
     * playOrCast; false does nothing.
     */
    private fun manageMoralityLevelPassword(force: Boolean) {
        if (force && dialogShowing) { playOrCast() }
    }
    fun updateSeeMoreButtonVisibility(designType: Int) {
        // The no-text flag hides the button whatever the type; otherwise only type 12 shows it,
        // and any other type leaves its visibility unchanged.
        if (arguments != null && arguments!!.getBoolean("BUNDLE_NO_TEXT", false)) {
            ViewUtils2.hideView(seeMoreButton)
        }
        else {
            when (designType) {
                12   -> ViewUtils2.showView(seeMoreButton)
                else -> {}
            }
        }
    }
    fun updateSeeMoreTextVisibility(designType: Int) {
        // The no-text flag or type -1, 10 or 11 hides the text. Since && binds before ||, the flag
        // check is one alternative. newInstance sets the flag for designType 11.
        if (arguments != null && arguments!!.getBoolean("BUNDLE_NO_TEXT", false)  ||
            designType == -1 ||
            designType == 11 ||
            designType == 10)
        {
            ViewUtils2.setInvisible(seeMore)
        } else {
            ViewUtils2.showView(seeMore)
        }
    }

    /**
     * Null when the view model is not set yet or is not a HomeViewModel.
     */
    override fun getUser() : User? {
        return (viewModel as? HomeViewModel)?.currentUser }

    override fun setClickListeners(view: View) {
        super.setClickListeners(view)
        seeMore?.setOnClickListener(this)
        ViewUtils.expandTouchArea(seeMore, 10)
    }

    override fun onClick(view: View?) {
        // Only the see-more view is handled here; every other click goes to the base class.
        if (view?.id == R.id.home_sub_fragment_see_more) {
            var asset: AssetItem? = null

            // BUNDLE_ITEM can also hold a category, channel or EPG item, and the cast to AssetItem
            // then fails; the catch leaves asset null.
            try {
                asset = arguments?.getParcelable("BUNDLE_ITEM")
            } catch (ex: ClassCastException) {}

            var globalIntent: Intent? = null
            arguments?.let {
                // A missing type becomes -1; the helper decides which intent, if any, comes from
                // that type and asset.
                globalIntent = AssetItemHelper.generateIntentFor(it.getInt("BUNDLE_VIDEO_TYPE", -1), asset)
            }

            var activity = activity
            // Nothing is sent when no intent was made or the fragment has no activity.
            if (globalIntent != null && activity != null) {
                LocalBroadcastManager.getInstance(activity as Context).sendBroadcast(globalIntent!!)
            }
        } else {
            super.onClick(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls get the stored type, or -1 without arguments. Example: type 10 with no flag
        // makes the text invisible and leaves the button as it was.
        updateSeeMoreTextVisibility(arguments?.getInt("BUNDLE_VIDEO_TYPE", -1)?:-1)
        updateSeeMoreButtonVisibility(arguments?.getInt("BUNDLE_VIDEO_TYPE", -1)?:-1)
    }

    override fun setUp() {
        // Without a parent fragment no view model is set and no observer is added.
        parentFragment?.let {
            // Taking the provider from the parent means every sub-fragment under one parent shares
            // the same HomeViewModel.
            with (ViewModelProvider(it).get(HomeViewModel::class.java)) {
                viewModel = this
                with (profilesViewModel.getParentalLocked()) {
                    observe(this@HomeSubFragment, this@HomeSubFragment::manageMoralityLevelPassword)
                }
            }
        }
    }

    override fun openUrl(activity: Activity?, url: String) {
        // An empty URL is ignored.
        if (url.length > 0) {
            val uri = Uri.parse(url)
            // A host containing "vod" opens a category; a missing or non-numeric categoryId
            // becomes -1.
            if (uri.host != null && uri.host!!.contains("vod")) {
                // Example: a vod link with categoryId=42 opens category 42 and passes the full url
                // and an empty string.
                val categoryID = uri.getQueryParameter("categoryId")
                (viewModel as? HomeViewModel)?.openVodCategory(categoryID?.toLongOrNull() ?: -1L, url, "")
            } else {
                (viewModel as? HomeViewModel)?.uriEvent()?.value = uri
            }
        }
    }

    override fun openMovieList(category: BasicCategory) {
        (viewModel as? HomeViewModel)?.openCategory(category)
    }

    companion object {
        /**
         * The cast listener is set directly on the fragment instead of going into the bundle.
         */
        fun newInstance(context: Context, item: HomeContentItem, containerId: Long, parentWidth: Int, parentHeight: Int, placeholderResId: Int, castCallback: CastListener) : Fragment {
            val frag = HomeSubFragment()
            val args = Bundle()
            frag.actionListener = castCallback

            // An item with id -1 gets an empty bundle, so later reads fall back to their defaults,
            // such as video type -1.
            if (item.idItem == -1L) {
                frag.arguments = args
                return frag
            }

            args.putString("BUNDLE_IMG", item.uriBuilder.build(parentWidth, parentHeight).toString())

            args.putString("BUNDLE_CACHE_KEY", ImageUriBuilder.cacheKey(item.assetType, item.imageId, LocaleUtils.getSelectedLanguage(context)))
            val skinOptionsConfig = TucanoApplication.sharedBus.config
            args.putBoolean("BUNDLE_NO_TEXT", item.designType == 11)
            // Both gradient flags come from the same skin option; they are false when the config
            // or its options are null.
            args.putBoolean("BUNDLE_TOP_GRADIENT", skinOptionsConfig?.skinOptions?.showSliderGradient == true)
            args.putBoolean("BUNDLE_BOTTOM_GRADIENT", skinOptionsConfig?.skinOptions?.showSliderGradient == true)

            args.putString("BUNDLE_TITLE", item.name)
            args.putInt("BUNDLE_DURATION", item.duration)
            args.putInt("BUNDLE_VIDEO_TYPE", item.homeContentItemType)
            args.putLong("BUNDLE_CHANNEL_ID", item.channelID)
            args.putInt("BUNDLE_MORALITY_LEVEL", item.moralityLevel)
            args.putLong("BUNDLE_ASSET_CONTAINER_ID", containerId)
            args.putInt("BUNDLE_PLACEHOLDER_RES_ID", placeholderResId)

            // Only the first non-null of asset, category, channel and EPG item is stored, in that
            // order.
            val assetItem = item.assetItem
            val category = item.category
            val channelItem = item.channelItem
            val epgItem = item.epgItem

            if (assetItem != null) {
                args.putParcelable("BUNDLE_ITEM", assetItem)

                args.putBoolean("BUNDLE_SHOW_PROGRESS", true)

                // seek time is in seconds, duration in minutes
                val seek = assetItem.seekTime.toFloat()
                // A zero duration becomes 1 so the division is never by zero. Example: seekTime
                // 1800 s of a 60-minute asset gives 100 * 1800 / 3600 = 50.
                val total = (if (assetItem.duration == 0) 1 else assetItem.duration * 60).toFloat()
                args.putInt("BUNDLE_ASSET_PROGRESS", (100 * seek / total).toInt())
            } else if (category != null) {
                args.putParcelable("BUNDLE_ITEM", category)
            } else if (channelItem != null) {
                args.putParcelable("BUNDLE_ITEM", channelItem)

                // Free-to-air is flagged only when the channel is free-to-air and no user is
                // logged in.
                args.putBoolean("BUNDLE_IS_FTA", channelItem.isFta && !SessionPrefs.getInstance(context).isLoggedIn())
            } else if (epgItem != null) {
                args.putParcelable("BUNDLE_ITEM", epgItem)

                args.putBoolean("BUNDLE_SHOW_PROGRESS", epgItem.isLive)
                // epg times are in seconds
                val elapsed = (Date().time - epgItem.startutc * 1000).toFloat()
                // Example: start 1000 s, end 4600 s and now 2,800,000 ms give elapsed 1,800,000
                // ms, total 3,600,000 ms and progress 50.
                val total = (epgItem.endutc * 1000 - epgItem.startutc * 1000).toFloat()
                args.putInt("BUNDLE_ASSET_PROGRESS", (100 * elapsed / total).toInt())
            }

            val channelPictureUri = item.getChannelPicture(context)
            // The key is left out when the item has no channel picture.
            if (channelPictureUri != null) {
                args.putString("BUNDLE_CHANNEL_IMG_PATH", channelPictureUri.toString())
            }

            // A null or empty url leaves BUNDLE_URL absent.
            if (item.url != null && item.url.isNotEmpty()) {
                args.putString("BUNDLE_URL", item.url)
            }

            frag.arguments = args
            return frag
        }
    }
}
