/*
 * Loads a user's rented video assets for an active or a past tab, groups them into movies, lone
 * episodes and series, and publishes the result through LiveData and ObservableList fields that a
 * view observes. Each loader fetches from the repository, maps the asset list through groupRentals
 * inside the Rx chain, and hands the grouped list to updateRentals; failures go to the handler
 * registry filled in init. selectRental records the position and either emits a series for
 * drill-down or calls openRental, which checks the profile and morality levels before emitting a
 * details request. Call setProfile before any selection, because a null profile makes openRental
 * only raise profileMissing.
 */
package rentals

import androidx.lifecycle.MutableLiveData

import app.DurationFormatter
import app.LocaleUtils
import app.helpers.ConfigManager
import app.helpers.ImageType
import app.account.VodContentRepository

import livedata.ObservableList

import base.BaseViewModel

import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.cybedex.tucano.feature.library.rentals.RentalItem
import tv.clap.nc.R

import app.error.DefaultErrorAction
import app.error.ErrorFallbackAction
import app.error.ErrorHandlerRegistry

import media.image.ImageUriBuilder
import player.model.DetailsRequestFactory

import io.reactivex.Single

import java.net.URI
import java.util.Locale

class RentalsViewModel(
    private val configHelper: ConfigManager,
    private val vodRepository: VodContentRepository
) : BaseViewModel() {

    /**
     * Only chooses which empty-list message showEmptyMessage publishes; each loader passes its own
     * tab to updateRentals.
     */
    sealed abstract class RentalTab {
        object ActiveTab : RentalTab()
        object PastTab : RentalTab()
    }

    val rentals = MutableLiveData<List<RentalItem>>()
    val emptyMessage = MutableLiveData<Int>()
    /**
     * Receives a Series when one is selected; episodes and movies go through openRental instead.
     */
    val rentalSelections = ObservableList<RentalItem>()
    val movieOpenEvents = ObservableList<DetailsRequestFactory>()
    val episodeOpenEvents = ObservableList<DetailsRequestFactory>()
    /**
     * Set to true when openRental refuses an asset whose morality level is above the profile's
     * limit.
     */
    val moralityBlocked = MutableLiveData<Boolean>()
    val profileMissing = MutableLiveData<Boolean>()

    /**
     * Index into rentals.value recorded by selectRental; at -1 or any out-of-range value getOrNull
     * returns null, so reopenSelectedRental does nothing.
     */
    var selectedPosition: Int = -1

    private val disposables = ErrorHandlerRegistry()
    private var profile: Profile? = null

    init { subscribeErrors() }

    /**
     * DefaultErrorAction maps to the network-error string and ErrorFallbackAction to the
     * unknown-error string; which one a given throwable reaches is decided inside
     * ErrorHandlerRegistry.handle.
     */
    private fun subscribeErrors() {
        disposables.register(DefaultErrorAction {
            errorMessage.setValue(R.string.common_network_error)
        })
        disposables.register(ErrorFallbackAction {
            errorMessage.setValue(R.string.common_unknown_error)
        })
    }

    /**
     * flat is true when the episode's series has only one rented asset, so it is listed alone;
     * buildSeriesItem passes false for episodes inside a group.
     */
    private fun buildEpisodeItem(
        item: AssetItem,
        flat: Boolean,
        displayMode: ImageType,
        language: String
    ): RentalItem.Episode {
        val uri = buildRentalUri(item, displayMode, language)
        val placeholder = if (displayMode == ImageType.POSTER)
            R.mipmap.placeholder_poster
        else
            R.mipmap.placeholder_thumbnail
        val title = item.title ?: ""
        val duration = DurationFormatter.formatDuration(item.directMetadata.duration, "H", "MN")
        // A missing seekTime starts playback position at 0.
        val seekTime = item.seekTime?.toInt() ?: 0
        return RentalItem.Episode(
            assetInfo = item,
            title = title,
            isOnSeriesGrp = !flat,
            duration = duration,
            seekTime = seekTime,
            displayMode = displayMode,
            thumbnailURI = uri,
            thumbnailCacheKey = buildItemKey(item, language, displayMode),
            placeholder = placeholder
        )
    }

    private fun buildMovieItem(
        item: AssetItem,
        displayMode: ImageType,
        language: String
    ): RentalItem.Movie {
        val uri = buildRentalUri(item, displayMode, language)
        val placeholder = if (displayMode == ImageType.POSTER)
            R.mipmap.placeholder_poster
        else
            R.mipmap.placeholder_thumbnail
        val title = item.title ?: ""
        val duration = DurationFormatter.formatDuration(item.directMetadata.duration, "H", "MN")
        val seekTime = item.seekTime?.toInt() ?: 0
        return RentalItem.Movie(
            assetInfo = item,
            title = title,
            duration = duration,
            seekTime = seekTime,
            displayMode = displayMode,
            thumbnailURI = uri,
            thumbnailCacheKey = buildItemKey(item, language, displayMode),
            placeholder = placeholder
        )
    }

    /**
     * Image, name and cache key all come from the first asset, so the group must not be empty;
     * groupRentals only passes groups of two or more. The image is the series category image keyed
     * on serieId, not the episode's own.
     */
    private fun buildSeriesItem(
        group: List<AssetItem>,
        displayMode: ImageType,
        language: String
    ): RentalItem.Series {
        val sample = group[0]
        val imageUri = buildCategoryUri(sample, displayMode, language)
        val placeholderId = if (displayMode == ImageType.POSTER)
            R.mipmap.placeholder_poster
        else
            R.mipmap.placeholder_thumbnail
        val seriesId = sample.serieId
        val seriesName = sample.directMetadata.seriesName ?: ""
        val itemKey = buildSeriesKey(sample, language, displayMode)
        val episodeItems = group.map { buildEpisodeItem(it, false, displayMode, language) }
        return RentalItem.Series(
            seriesId = seriesId,
            title = seriesName,
            displayMode = displayMode,
            thumbnailURI = imageUri,
            thumbnailCacheKey = itemKey,
            placeholder = placeholderId,
            episodeList = episodeItems,
            episodesCount = group.size
        )
    }

    private fun showEmptyMessage(tab: RentalTab) {
        val msgId = when (tab) {
            is RentalTab.ActiveTab -> R.string.msg_empty_active_rentals
            is RentalTab.PastTab -> R.string.msg_empty_past_rentals
        }
        emptyMessage.setValue(msgId)
    }

    private fun updateRentals(list: List<RentalItem>, tab: RentalTab) {
        // An empty result shows the tab-specific empty message and also publishes the empty list to
        // rentals, so no earlier list stays in place.
        if (list.isEmpty()) showEmptyMessage(tab)
        rentals.setValue(list)
    }

    /**
     * Opens the item at selectedPosition again with the morality check skipped, and only when
     * includeMorality is true; a Series at that position is ignored. It uses the profile stored by
     * setProfile.
     */
    fun reopenSelectedRental(includeMorality: Boolean) {
        rentals.value?.getOrNull(selectedPosition)?.let {
            if (it is RentalItem.RentalAsset && includeMorality) {
                openRental(it, profile, true)
            }
        }
    }

    fun setProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Emits a details request on episodeOpenEvents or movieOpenEvents, unless the profile is null
     * or the morality check blocks it.
     */
    fun openRental(rental: RentalItem.RentalAsset, profile: Profile?, ignoreMorality: Boolean = false) {
        if (profile == null) {
            profileMissing.setValue(true)
            return
        }
        val isEpisodic = rental is RentalItem.Episode
        val asset = when (rental) {
            is RentalItem.Episode -> rental.assetInfo
            is RentalItem.Movie -> rental.assetInfo
        }
        val morality = asset.moralityLevel
        // A level of 0 on either side disables the limit. Example: profile 12 and asset 16 is
        // blocked; profile 12 and asset 10 passes; profile 0 or asset 0 always passes.
        if (!ignoreMorality
            && profile.moralityLevel != 0
            && profile.moralityLevel < morality
            && morality != 0
        ) {
            moralityBlocked.setValue(true)
            return
        }
        if (isEpisodic) {
            val episode = rental as RentalItem.Episode
            val factory = DetailsRequestFactory.create(episode.title, episode.assetInfo)
            factory.setSeason(episode.assetInfo.season)
            // Season and episode are set on the factory so the details screen can place the
            // episode within its series.
            factory.setEpisode(episode.assetInfo.episode.toInt())
            episodeOpenEvents.setValue(factory)
        } else if (rental is RentalItem.Movie) {
            movieOpenEvents.setValue(DetailsRequestFactory.create(rental.title, rental.assetInfo))
        }
    }

    private fun buildCoverUri(item: AssetItem, language: String): URI =
        item.coverUriBuilder.withType(item.coverType.toString()).withLanguage(language).build()

    private fun buildCategoryUri(
        item: AssetItem, displayMode: ImageType, language: String
    ): URI {
        // The object id is replaced with serieId, so the URI points at the series category image
        // rather than the asset's own.
        val builder = if (displayMode == ImageType.POSTER) {
            item.posterUriBuilder.setObjectId(item.serieId.toString())
                .withType(BasicCategory.getCatPosterType().toString())
        } else {
            item.coverUriBuilder.setObjectId(item.serieId.toString())
                .withType(BasicCategory.getCatCoverType().toString())
        }
        return builder.withLanguage(language).build()
    }

    private fun buildPosterUri(item: AssetItem, language: String): URI =
        item.posterUriBuilder.withType(item.posterType.toString()).withLanguage(language).build()

    private fun buildRentalUri(
        item: AssetItem, displayMode: ImageType, language: String
    ): URI = if (displayMode == ImageType.POSTER)
        buildPosterUri(item, language)
    else
        buildCoverUri(item, language)

    /**
     * Uses the same type string as the matching URI builder, so the poster and the cover of one
     * asset get different cache keys.
     */
    private fun buildItemKey(item: AssetItem, language: String, type: ImageType): String {
        val typeStr = if (type == ImageType.POSTER)
            item.posterType.toString()
        else
            item.coverType.toString()
        return ImageUriBuilder.buildKey(typeStr, item.id, language)
    }

    /**
     * Keyed on serieId, so every series card for the same series, mode and language shares one
     * cached image.
     */
    private fun buildSeriesKey(item: AssetItem, language: String, type: ImageType): String {
        val catType = if (type == ImageType.POSTER)
            BasicCategory.getCatPosterType()
        else
            BasicCategory.getCatCoverType()
        return ImageUriBuilder.buildKey(catType.toString(), item.serieId, language)
    }

    private fun groupRentals(list: List<AssetItem>): List<RentalItem> {
        // Without a context the language is empty, and every URI and key is built with that value.
        val language = getContext()?.let { LocaleUtils.getSelectedLanguage(it) } ?: ""
        // A missing config or option falls back to -1, and ImageType.fromValue decides what that
        // mode becomes.
        val mode = configHelper.getConfig()?.options?.displayMode ?: -1
        val displayMode = ImageType.fromValue(mode)
        val result = ArrayList<RentalItem>()

        val partitionMovies = ArrayList<AssetItem>()
        val partitionOthers = ArrayList<AssetItem>()
        for (item in list) {
            // The comparison ignores case; any other type description is treated as a possible
            // series episode.
            val isMovie = item.typeDescription.lowercase(Locale.ROOT) == "movie"
            if (isMovie) partitionMovies.add(item) else partitionOthers.add(item)
        }
        val moviesGrouped = Pair(partitionMovies, partitionOthers)
        val movies = moviesGrouped.first
        val nonMovies = moviesGrouped.second

        // LinkedHashMap keeps series in the order their first asset appears.
        val seriesMap = LinkedHashMap<String, ArrayList<AssetItem>>()
        for (item in nonMovies) {
            val key = item.getASERIECLL()
            val bucket = seriesMap.getOrPut(key) { ArrayList() }
            bucket.add(item)
        }
        val multiSeries = ArrayList<List<AssetItem>>()
        val singleSeries = ArrayList<List<AssetItem>>()
        for (bucket in seriesMap.values) {
            // Example: series A with 3 assets and series B with 1 gives one Series item for A, and
            // B's single asset becomes a flat episode.
            if (bucket.size > 1) multiSeries.add(bucket) else singleSeries.add(bucket)
        }
        val partitionedSeries = Pair(multiSeries, singleSeries)
        val seriesList = partitionedSeries.first
        val flatSeries = partitionedSeries.second

        // Output order is movies, then lone episodes, then series groups, each kept in input
        // order, and selectedPosition indexes into this order.
        val movieItems = movies.map { buildMovieItem(it, displayMode, language) }
        result.addAll(movieItems)

        val flatEpisodes = flatSeries.flatten()
        val flatEpisodeItems = flatEpisodes.map { buildEpisodeItem(it, true, displayMode, language) }
        result.addAll(flatEpisodeItems)

        val seriesItems = seriesList.map { buildSeriesItem(it, displayMode, language) }
        result.addAll(seriesItems)

        return result
    }

    /**
     * The position is stored before branching, so reopenSelectedRental can find the same item
     * later.
     */
    fun selectRental(rental: RentalItem, position: Int) {
        selectedPosition = position
        when (rental) {
            is RentalItem.Series -> rentalSelections.setValue(rental)
            is RentalItem.Episode, is RentalItem.Movie ->
                openRental(rental as RentalItem.RentalAsset, profile)
        }
    }

    fun loadActiveRentals() {
        // Active rentals come from requestTvodAssets and are read from the container's asset list;
        // past rentals use a different source but the same grouping.
        val request = vodRepository.requestTvodAssets(false, "movie+episode") as Single<AssetContainer>
        // loading goes true on subscribe and back to false through doFinally on success, error or
        // disposal; the subscription sits in compositeDisposable.
        compositeDisposable.add(
            request.map { data -> groupRentals(data.assetItemRealmList) }
                .doOnSubscribe { loading.setValue(true) }
                .doFinally { loading.setValue(false) }
                .subscribe({ updateRentals(it, RentalTab.ActiveTab) }, { disposables.handle(it) })
        )
    }

    fun loadPastRentals() {
        // Same chain as loadActiveRentals, but the source already emits a plain asset list.
        val request = vodRepository.loadMergedContent("movie+episode") as Single<List<AssetItem>>
        compositeDisposable.add(
            request.map { groupRentals(it) }
                .doOnSubscribe { loading.setValue(true) }
                .doFinally { loading.setValue(false) }
                .subscribe({ updateRentals(it, RentalTab.PastTab) }, { disposables.handle(it) })
        )
    }
}
