/*
 * Decides how content lock icons and ad-fly images appear on Android image views. It checks items
 * against entitlement id sets stored in PreferenceStore, against session state in SessionPrefs and
 * against feature flags in the active app config. The view-binding methods read those sources
 * again on every call and leave the yes/no decisions to the plain checks in the same companion,
 * such as isAccessibleChannel, isAssetInPackagesOrTvod and containsAnyCatalog. Time checks compare
 * epoch seconds with the device clock, so their results change as time passes. Content links are
 * matched by a regular expression and turned into ItemDetail values.
 */
package app.model

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import app.LocaleUtils
import app.PreferenceStore
import app.SessionPrefs
import app.applyVisibility
import app.hideView
import app.imageloader.ImageLoader
import app.show2
import media.image.ImageUriBuilder
import player.model.ItemDetail
import tv.cybedex.tucano.TucanoApplication
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.ChannelItem
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription
import tv.clap.nc.R
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

abstract class BadgeHelper {
    /**
     * Every helper lives in this named companion, so callers write BadgeHelper.someMethod(...)
     * without an instance, and the abstract outer class holds no state.
     */
    companion object BadgeBinder {

        /**
         * Returns false when context is null, without touching storage.
         */
        fun hasPackageAccess(context: Context?, item: AssetItem?, optionIds: List<Int>?): Boolean {
            context?.let {
                val packages = PreferenceStore.getInstance(it).getIntSet("PACKAGE_IDS")
                val freePackages = PreferenceStore.getInstance(it).getIntSet("OPTIONS_IDS")

                // An item whose package ids include 111 is refused outright. A null item or null
                // package list still passes this gate but then fails the package match below.
                if(item?.packageIds?.contains(111) != true) {
                    // Access needs at least one caller option id in the stored OPTIONS_IDS set and
                    // at least one item package id in PACKAGE_IDS, and null or empty optionIds
                    // gives false. Example: optionIds [4], OPTIONS_IDS {4}, item packages [9] and
                    // PACKAGE_IDS {9, 12} give true.
                    val isFreePackage = optionIds?.any() { id -> freePackages.contains(id) }
                    return if(isFreePackage == true) {
                        item?.packageIds?.any { id -> packages.contains(id)  } ?: false
                    } else {
                        false
                    }
                }
            }
            return false
        }

        fun isAccessibleChannel(item: ChannelItem): Boolean {
            // Works out to subscribed == true or isFta, so a free-to-air channel is accessible
            // even when subscribed is false. Example: subscribed null and isFta false gives false.
            return if (item.subscribed == null) item.isFta else item.subscribed == true || item.isFta
        }

        fun isSubscriptionActive(option: Subscription): Boolean {
            // Active means validFrom is present and already reached, and validTo is absent or
            // still ahead. Example: a past validFrom and a null validTo gives true, while a null
            // validFrom always gives false.
            return  option.validFrom != null && !isTimestampInFuture(option.validFrom!!.toLong())
                    && (option.validTo == null || isTimestampInFuture(option.validTo!!.toLong()))
        }

        fun isTimestampInFuture(seconds: Long): Boolean {
            // The input is epoch seconds, scaled to milliseconds for Date. The comparison is
            // strict, so a time equal to now counts as not in the future.
            val dateTime = Date(seconds  * 1000)
            val currentDate = Date()
            return dateTime.compareTo(currentDate) > 0
        }

        fun isTimestampStringInFuture(timestampString: String): Boolean {
            // Same check as isTimestampInFuture, but toLong throws NumberFormatException when the
            // string is not a plain decimal integer.
            val dateTime = Date(timestampString.toLong() * 1000)
            val currentDate = Date()
            return dateTime.compareTo(currentDate) > 0
        }

        fun isContentLink(link: String): Boolean {
            // The pattern is compiled on every call. It accepts only https, a host of lowercase
            // letters, digits, hyphens and dots, and exactly one path of asset or tvshow followed
            // by digits, so a trailing slash or query string fails the match.
            val contentLinkPattern = Pattern.compile("^https://[a-z\\d\\-.]+/(asset|tvshow)/\\d+$")
            val matcher = contentLinkPattern.matcher(link)
            return matcher.find()
        }

        fun parseContentLink(link: Uri): ItemDetail? {
            // The type comes from the first path segment and the id from the last, so a link with
            // no path becomes an empty type with id -1 and returns null.
            val parsedDeepLinkType = link.pathSegments?.firstOrNull() ?: ""
            // toLong throws NumberFormatException when the last segment is not numeric, for
            // example a path holding only "asset".
            val parsedDeepLinkId = link.pathSegments?.lastOrNull()?.toLong() ?: -1L

            // The type is matched case-insensitively. An asset gives a two-argument ItemDetail,
            // and a tvshow gives the three-argument form with an empty string.
            return if (parsedDeepLinkId > -1) when (parsedDeepLinkType.lowercase(Locale.ROOT)) {
                "asset" -> ItemDetail(parsedDeepLinkId, -1L)
                "tvshow" -> ItemDetail(parsedDeepLinkId, -1L, "")
                else -> null
            } else null
        }

        fun isAssetInPackagesOrTvod(item: AssetItem?, packageIds: List<Int>, TVODIds: List<Int>): Boolean {
            // A null item never matches, so with a null item both loops finish and the method
            // returns false.
            packageIds.forEach { packageId ->
                if (item?.packageIds?.contains(packageId) == true) {
                    return true
                }
            }
            // The TVOD list is compared with the item's own id, not with its package ids, so a
            // single purchased title matches here.
            TVODIds.forEach { packageId ->
                if (item?.id?.compareTo(packageId) == 0) {
                    return true
                }
            }
            return false
        }

        // Checks the asset against the stored package and TVOD ids
        fun isAssetAccessible(context: Context, item: AssetItem?): Boolean {
            // The stored sets are copied into lists for the shared check, and empty stored sets
            // make every asset inaccessible.
            val packages = PreferenceStore.getInstance(context).getIntSet("PACKAGE_IDS")
            val tvodPackages = PreferenceStore.getInstance(context).getIntSet("TVOD_IDS")
            return isAssetInPackagesOrTvod(item, packages.toList(), tvodPackages.toList())
        }

        fun setPlayIconForContent(imageView: ImageView?, chItem: ChannelItem?, it: AssetItem?) {
            imageView?.let { ivLock ->
                val isContentLock = TucanoApplication.e().getActiveConfig()?.features

                // When the content-lock feature is off or the config is missing, the image is left
                // as it was.
                if (isContentLock?.showContentLock == true) {
                    val packages = PreferenceStore.getInstance(imageView.context).getIntSet("PACKAGE_IDS")
                    val activePackages = packages.toList()
                    val tvodPackages = PreferenceStore.getInstance(imageView.context).getIntSet("TVOD_IDS")
                    val activeTvodPackages = tvodPackages.toList()
                    val isLoggedIn = SessionPrefs.getInstance(ivLock.context).isLoggedIn()
                    val isSuspended = SessionPrefs.getInstance(ivLock.context).isSuspended()

                    // A suspended session always gets the lock icon, whatever the item or login
                    // state.
                    if (!isSuspended) {
                        // A channel takes precedence over an asset when both are given. A lock is
                        // shown only to logged-in users, so a logged-out user sees the play icon.
                        if (chItem != null) {
                            if (isLoggedIn && !isAccessibleChannel(chItem)) {
                                ivLock.setImageResource(R.drawable.ic_lock)
                            } else {
                                ivLock.setImageResource(R.mipmap.home_btn_play)

                            }
                        } else if (it != null) {

                            if (isLoggedIn && !isAssetInPackagesOrTvod(it, activePackages, activeTvodPackages)) {
                                ivLock.setImageResource(R.drawable.ic_lock)
                            } else {
                                ivLock.setImageResource(R.mipmap.home_btn_play)

                            }
                        } else {
                            ivLock.setImageResource(R.mipmap.home_btn_play)
                        }
                    } else {

                        ivLock.setImageResource(R.drawable.ic_lock)
                    }
                }
            }
        }

        fun showCategoryAdFly(adFly: ImageView?, category: BasicCategory?, isPurchased: Boolean) {
            adFly?.apply {
                category?.let {
                    val languageId = LocaleUtils.getSelectedLanguage(context)
                    // The stored catalog id array is the allow-list, and an empty array lets every
                    // category through.
                    val freeCatalogs = resources.getIntArray(R.array.svod_catalog_array)

                    val catalog = category.catalog
                    val isFreeContent = containsAnyCatalog(freeCatalogs, catalog)

                    val vodType = category.vodType
                    val resLabelSm = getVodBadgeResId(vodType, isPurchased)

                    val mConfig = TucanoApplication.e().getActiveConfig()
                    val mFeatures = mConfig?.features
                    // A missing config, missing features or a null showVodModLabel all count as
                    // showing. Only an explicit false hides the view.
                    val showInfo = mConfig == null || mFeatures == null || mFeatures.showVodModLabel != false

                    // The view is hidden and nothing is loaded when the label is disabled or the
                    // category has no allowed catalog.
                    if (!showInfo || !isFreeContent) {
                        hideView(this)
                        return
                    }

                    // With no ad flies the view's visibility is left unchanged rather than shown
                    // or hidden.
                    if (category.adFlies.isNotEmpty()) {
                        show2(this)

                        // The image id is built from the first ad-fly entry only. The cache key
                        // uses the category id and language, so a language change loads a
                        // different key.
                        val builder = ImageUriBuilder().setObjectId("fly_" + category.adFlies[0]).setType("global").setRatio(21)
                        ImageLoader.loadBitmap(context, this, builder.setLanguageId(languageId).toUri(),
                            ImageUriBuilder.keys.buildKey("fly", category.id, languageId),
                            R.drawable.transparent_bg, null, null)
                    }
                }
            }
        }

        fun updateLockIcon(imageView: ImageView?, chItem: ChannelItem?, vodItem: AssetItem?) {
            imageView?.let { ivLock ->
                val config = TucanoApplication.e().getActiveConfig()
                // Same entitlement rules as setPlayIconForContent, but this method toggles
                // visibility instead of swapping the drawable.
                val isContentLock = config?.features

                if (isContentLock?.showContentLock == true) {
                    val context = ivLock.context
                    val packages = PreferenceStore.getInstance(context).getIntSet("PACKAGE_IDS")
                    val activePackages = packages.toList()
                    val tvodPackages = PreferenceStore.getInstance(context).getIntSet("TVOD_IDS")
                    val activeTvodPackages = tvodPackages.toList()
                    val isLoggedIn = SessionPrefs.getInstance(context).isLoggedIn()
                    val isSuspended = SessionPrefs.getInstance(context).isSuspended()

                    // A suspended session always shows the lock, and with neither item present the
                    // lock is hidden rather than given a default.
                    if (!isSuspended) {
                        val showLock: Boolean

                        if (chItem != null) {
                            showLock = isLoggedIn && !isAccessibleChannel(chItem)
                        } else if (vodItem != null) {
                            showLock = isLoggedIn && !isAssetInPackagesOrTvod(vodItem, activePackages, activeTvodPackages)
                        } else {
                            hideView(ivLock)
                            return
                        }

                        applyVisibility(ivLock, showLock)
                    } else {
                        show2(ivLock)
                    }
                }
            }
        }

        fun getVodBadgeResId(vodType: String, packPresent: Boolean): Int {
            // The match is exact and case-sensitive, so "svod" or any other type returns 0, and
            // the rect variants are chosen when packPresent is true.
            return when (vodType) {
                "TVOD" -> if (packPresent) R.mipmap.label_tvod_rect else R.mipmap.label_tvod
                "SVOD" -> if (packPresent) R.mipmap.label_svod_rect else R.mipmap.label_svod
                else -> 0
            }
        }

        fun showAdFlyLabel(adFlyIcon: ImageView?, assetItem: AssetItem?, isPurchased: Boolean) {
            adFlyIcon?.apply {
                assetItem?.let {
                    val languageId = LocaleUtils.getSelectedLanguage(context)

                    val mConfig = TucanoApplication.e().getActiveConfig()
                    val mFeatures = mConfig?.features

                    // Unlike showCategoryAdFly, a missing config or features does nothing here.
                    // showVodModLabel must be exactly true for the view to show.
                    if (mFeatures != null) {
                        val isEmpty = it.adFlies.isEmpty()
                        applyVisibility(this, mFeatures.showVodModLabel == true && !isEmpty)

                        // The image load depends only on ad flies being present, so it also runs
                        // while the flag keeps the view hidden.
                        if (!isEmpty) {
                            val builder = ImageUriBuilder().setObjectId("fly_" + it.adFlies[0]).setType("global").setRatio(21)
                            ImageLoader.loadBitmap(context, this, builder.setLanguageId(languageId).toUri(),
                                ImageUriBuilder.keys.buildKey("fly", it.id, languageId),
                                R.drawable.transparent_bg, null, null)
                        }
                    }
                }
            }
        }

        fun containsAnyCatalog(svodCatalogsIds: IntArray, catalog: List<Int>): Boolean {
            // An empty allow-list means no restriction and returns true. Otherwise one shared id
            // is enough. Example: [3, 5] against catalog [5] gives true.
            if(svodCatalogsIds.isEmpty()) {
                return true
            }
            svodCatalogsIds.forEach {
                if(catalog.contains(it)) {
                    return true;
                }
            }
            return false
        }
    }
}
