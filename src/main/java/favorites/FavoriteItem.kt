/*
 * Holds one favorite's metadata plus how its row should display it.
 */
package favorites

import app.helpers.ImageType
import metadata.VodMetadata

data class FavoriteItem(
    val displayMode: ImageType,
    val showVodModLabel: Boolean,
    val data: VodMetadata,
)
