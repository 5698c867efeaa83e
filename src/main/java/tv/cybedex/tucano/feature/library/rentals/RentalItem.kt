/*
 * Models the rows of a rentals list as a sealed hierarchy. Movie and Episode form the RentalAsset
 * branch, which is shown as single assets. Series sits directly under RentalItem as a grouped
 * entry with its episode list and count. Every variant carries the ImageType display mode used to
 * size its thumbnail. Episode alone is Parcelable: it writes its fields to a Parcel and reads them
 * back through its creator in the same fixed order.
 */
package tv.cybedex.tucano.feature.library.rentals

import android.os.Parcel
import android.os.Parcelable
import app.helpers.ImageType
import tv.cybedex.tucano.common.model.AssetItem
import java.net.URI

sealed class RentalItem(open val displayMode: ImageType) {

    /**
     * Sealed so that a when over RentalAsset sees only Movie and Episode; Series extends
     * RentalItem directly and never matches here.
     */
    sealed class RentalAsset(displayMode: ImageType) : RentalItem(displayMode)

    data class Movie(
        val assetInfo: AssetItem,
        val title: String,
        val duration: String,
        val seekTime: Int,
        override val displayMode: ImageType,
        val thumbnailURI: URI,
        val thumbnailCacheKey: String,
        val placeholder: Int
    ) : RentalAsset(displayMode)

    data class Series(
        val seriesId: Long,
        val title: String,
        override val displayMode: ImageType,
        val thumbnailURI: URI,
        val thumbnailCacheKey: String,
        val placeholder: Int,
        val episodeList: List<*>,
        val episodesCount: Int
    ) : RentalItem(displayMode)

    data class Episode(
        val assetInfo: AssetItem,
        val title: String,
        val isOnSeriesGrp: Boolean,
        val duration: String,
        val seekTime: Int,

        override val displayMode: ImageType,
        val thumbnailURI: URI,
        val thumbnailCacheKey: String,
        val placeholder: Int
    ) : RentalAsset(displayMode), Parcelable {

        companion object {
            @JvmField val CREATOR = EpisodeCreator()
        }

        class EpisodeCreator : Parcelable.Creator<Episode> {

            override fun createFromParcel(parcel: Parcel): Episode {
                // Reads must follow the exact order of writeToParcel, because reading a String
                // where an Int was written shifts and corrupts every later field.
                return Episode(
                    assetInfo = parcel.readParcelable<AssetItem>(
                        Episode::class.java.classLoader)!!,
                    title = parcel.readString()!!,
                    isOnSeriesGrp = parcel.readInt() != 0,
                    duration = parcel.readString()!!,
                    seekTime = parcel.readInt(),
                    displayMode = ImageType.valueOf(parcel.readString()!!),
                    thumbnailURI = parcel.readSerializable() as URI,
                    thumbnailCacheKey = parcel.readString()!!,
                    placeholder = parcel.readInt()!!,
                )
            }

            override fun newArray(size: Int): Array<Episode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(assetInfo, flags)
            out.writeString(title)
            out.writeInt(if (isOnSeriesGrp) 1 else 0)
            out.writeString(duration)
            out.writeInt(seekTime)
            // The enum travels by its constant name and comes back through valueOf, which throws
            // IllegalArgumentException for a name the receiving ImageType lacks.
            out.writeString(displayMode.name)
            out.writeSerializable(thumbnailURI)
            out.writeString(thumbnailCacheKey)
            out.writeInt(placeholder)
        }

        override fun describeContents() = 0
    }
}
