/*
 * Maps the signed-in user's isp string to Android mipmap resource ids for the avatar, image
 * placeholders, the navigation header, the no-result image and the toolbar logo. Each method reads
 * user?.isp, so a null user and a null isp both become the empty string. Only the value "xpstudio"
 * picks a different resource, and any other value falls back to the same id as the empty case. The
 * methods keep no state and can be called in any order; 0, which Android never assigns to a
 * resource, means no image.
 */
package tv.cybedex.tucano.common.model.isp

import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.clap.nc.R

/**
 * All lookups are in the companion object, so callers use ISPHelper.getX(user) without an
 * instance.
 */
class ISPHelper {

    companion object {

        /**
         * Returns R.mipmap.avatar only when the isp is "xpstudio" and the profile is null or
         * marked default. For example, "xpstudio" with a non-default profile gives 0, and so does
         * any other isp.
         */
        fun getAvatarDrawableId(user: User?, profile: Profile?): Int {
            val isp = user?.isp ?: ""

            // A non-default profile always yields 0, so its own picture is not replaced by the
            // branded avatar.
            if (isp.isEmpty() || ((profile != null) && !profile.isDefault)) {
                return 0
            }

            return when (isp) {
                "xpstudio" -> R.mipmap.avatar
                else -> 0
            }
        }

        fun getBannerThumbnail(user: User?): Int {
            val isp = user?.isp ?: ""

            // An empty isp and an unknown isp both give placeholder_1_4, so the outer check only
            // short-circuits the common empty case.
            return when {
                isp.isEmpty() -> R.mipmap.placeholder_1_4
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.placeholder_hx_1_4
                    else -> R.mipmap.placeholder_1_4
                }
            }
        }

        fun getCircleThumbnail(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.placeholder_rounded
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.placeholder_hx_rounded
                    else -> R.mipmap.placeholder_rounded
                }
            }
        }

        /**
         * Landscape placeholder: "xpstudio" gets the 16:9 XL variant and everyone else gets
         * placeholder_thumbnail.
         */
        fun getLandscapePlaceHolder(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.placeholder_thumbnail
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.placeholder_hx_16_9_xl
                    else -> R.mipmap.placeholder_thumbnail
                }
            }
        }

        fun getNavigationMenuWithoutProfileHeaderBackground(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.drawer_header
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.bg_nav_hx_no_profile
                    else -> R.mipmap.drawer_header
                }
            }
        }

        /**
         * The image shown when a search or list has no results falls back to the login logo.
         */
        fun getNoResultImageView(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.login_logo_ic
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.brand_2_vertical
                    else -> R.mipmap.login_logo_ic
                }
            }
        }

        fun getPosterPlaceHolder(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.placeholder_poster
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.placeholder_hx_9_16_xl
                    else -> R.mipmap.placeholder_poster
                }
            }
        }

        /**
         * Returns exactly the same ids as getSquareThumbnail for every isp.
         */
        fun getSquareFullThumbnail(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.placeholder_square_m
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.placeholder_hx_square_xl
                    else -> R.mipmap.placeholder_square_m
                }
            }
        }

        fun getSquareThumbnail(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.placeholder_square_m
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.placeholder_hx_square_xl
                    else -> R.mipmap.placeholder_square_m
                }
            }
        }

        /**
         * Only "xpstudio" gets a logo; for every other user the caller receives 0 and must handle
         * having no image.
         */
        fun getToolbarLogo(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> 0
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.brand_2_landscape
                    else -> 0
                }
            }
        }

        /**
         * "xpstudio" shares the square XL placeholder with the square thumbnails rather than
         * getting a separate totem image.
         */
        fun getTotemThumbnail(user: User?): Int {
            val isp = user?.isp ?: ""

            return when {
                isp.isEmpty() -> R.mipmap.placeholder_totem_m
                else -> when (isp) {
                    "xpstudio" -> R.mipmap.placeholder_hx_square_xl
                    else -> R.mipmap.placeholder_totem_m
                }
            }
        }
    }

}
