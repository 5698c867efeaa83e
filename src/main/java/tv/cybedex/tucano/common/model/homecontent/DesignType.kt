/*
 * Maps home-content design-mode strings to integer layout codes, with the codes grouped under an
 * IntDef so lint can check annotated values.
 */
package tv.cybedex.tucano.common.model.homecontent

import androidx.annotation.IntDef
import logging.Logger

class DesignType {
    companion object {
        const val NONE = -1
        const val SQUARE = 0
        const val FULLSCREEN = 1
        const val TOTEM = 2
        const val POSTER = 3
        const val CIRCLE = 4
        const val SQUARE_FULL = 5
        const val POSTER_LARGE = 6
        const val COVER = 7
        const val COVER_FULL = 8
        const val CONTINUE_WATCHING = 9
        const val BANNER = 10
        const val FULLSCREEN_NOTEXT = 11

        /**
         * NONE is left out of this IntDef, so lint can flag it where the annotation marks a value.
         */
        @IntDef(SQUARE, FULLSCREEN, TOTEM, POSTER, CIRCLE, SQUARE_FULL, POSTER_LARGE, COVER, COVER_FULL, CONTINUE_WATCHING, BANNER, FULLSCREEN_NOTEXT)
        @Retention(AnnotationRetention.SOURCE)
        annotation class DesignTypeValue

        fun convertFrom(designMode: String): Int {
            // An empty string returns NONE before any logging.
            if (designMode.isEmpty()) {
                return NONE
            }

            Logger.info("designMode %s", designMode)
            // Matching is exact and case-sensitive: "Square" or "square_full" give NONE, while
            // "square-full" gives 5.
            return when (designMode) {
                "square" -> SQUARE
                "fullscreen" -> FULLSCREEN
                "totem" -> TOTEM
                "cover" -> COVER
                "cover-full" -> COVER_FULL
                "poster" -> POSTER
                "poster-large" -> POSTER_LARGE
                "circle" -> CIRCLE
                "square-full" -> SQUARE_FULL
                "continue-watching" -> CONTINUE_WATCHING
                "banner" -> BANNER
                "fullscreen-notext" -> FULLSCREEN_NOTEXT
                else -> NONE
            }

        }
    }
}
