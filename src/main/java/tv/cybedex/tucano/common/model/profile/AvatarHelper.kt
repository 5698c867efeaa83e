/*
 * Loads a profile picture into an ImageView from the image id of either an Avatar or a Profile.
 * Both overloads build a URI with ImageUriBuilder using the "profile" type, the given width and
 * height passed through DimensionUtils.toPx (60 by default), ratio 169 and the selected language.
 * They then call ImageLoader with a cache key made from the same type, id and language, and with
 * default_profile_1_ic as the fallback image. A null view, or a null profile, returns without
 * loading anything.
 */
package tv.cybedex.tucano.common.model.profile

import android.widget.ImageView
import app.DimensionUtils
import app.LocaleUtils
import app.imageloader.ImageLoader
import media.image.ImageUriBuilder
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Avatar
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.clap.nc.R

object AvatarHelper {

    /**
     * This is used both as the URI type and as the cache-key type, so the two always agree.
     */
    const val PROFILE_TYPE = "profile"

    fun setPictureFor(imageView: ImageView?, avatar: Avatar, PPWidth: Int = 60, PPHeight: Int = 60) {
        if (imageView == null) {
            return
        }
        // The language is read once so the URI and the cache key use the same value. The !! throws
        // if no language is selected.
        val language = LocaleUtils.getSelectedLanguage(imageView.context)

        val imageUri = ImageUriBuilder()
                .imageId(avatar.imageId.toString())
                .setType(PROFILE_TYPE)
                .width(DimensionUtils.toPx(PPWidth))
                .height(DimensionUtils.toPx(PPHeight))
                .ratio(169)
                .language(language!!)
                .build()

        ImageLoader.loadBitmap(
                imageView.context,
                imageView,
                imageUri,
                ImageUriBuilder.imageUriHelper.cacheKey(PROFILE_TYPE, avatar.imageId ?: "", language),
                R.mipmap.default_profile_1_ic,
                null,
                null)

    }

    /**
     * This is the same flow as the Avatar overload, but it reads imageId from the Profile.
     */
    fun setPictureFor(imageView: ImageView?, profile: Profile?, PPWidth: Int = 60, PPHeight: Int = 60) {
        if (profile == null || imageView == null) {
            return
        } else {

            val language = LocaleUtils.getSelectedLanguage(imageView.context)
            val imageUri = ImageUriBuilder()
                    .imageId(profile.imageId)
                    .setType(PROFILE_TYPE)
                    .width(DimensionUtils.toPx(PPWidth))
                    .height(DimensionUtils.toPx(PPHeight))
                    .ratio(169)
                    .language(language!!)
                    .build()

            ImageLoader.loadBitmap(
                    imageView.context,
                    imageView,
                    imageUri,
                    ImageUriBuilder.imageUriHelper.cacheKey(PROFILE_TYPE, profile.imageId ?: "", language),
                    R.mipmap.default_profile_1_ic,
                    null,
                    null)

        }
    }

}
