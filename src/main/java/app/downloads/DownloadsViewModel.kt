/*
 * Loads offline downloads from the platform tracker, turns each download that has parseable asset
 * metadata into a movie or series row, and keeps those rows in sync with tracker callbacks. The
 * init block registers a listener, and onCleared removes that same listener. The callbacks find a
 * row by comparing row ids with the hashed download id, update the row in place, and post the
 * position and row to progressLiveData on the main looper. loadDownloads and the removal callback
 * both publish through postItems, which replaces the downloadItems list that the callbacks search.
 */
package app.downloads

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import app.AppSettings
import app.DurationFormatter
import app.helpers.ConfigManager
import app.helpers.ImageType
import app.injection.DownloadListItem
import base.BaseViewModel
import co.belnetra.platform.Download
import co.belnetra.platform.DownloadState
import co.belnetra.platform.OfflineDownloadsListener
import co.belnetra.platform.PlatformStorage
import co.belnetra.platform.BelnetraError
import player.model.DetailsRequestFactory
import app.player.MediaSource2
import livedata.ObservableList
import tv.cybedex.tucano.common.model.AssetItem
import tv.clap.nc.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class DownloadsViewModel(private var configHelper: ConfigManager)
    : BaseViewModel() {

    /**
     * Assigned in initListener. It must be set before init hands it to the tracker, and onCleared
     * removes this same instance.
     */
    private lateinit var downloadsListener: OfflineDownloadsListener

    val completedLiveData = ObservableList<Pair<Boolean, AssetItem>>()
    val downloadingLiveData = ObservableList<Pair<Boolean, AssetItem>>()

    /**
     * Carries the row's position in downloadItems together with the row that was updated in place.
     */
    val progressLiveData = MutableLiveData<Pair<Int, DownloadListItem.Base>>()

    val itemsLiveData = MutableLiveData<List<DownloadListItem>>()
    /**
     * Holds the rows last published. The listener resolves positions against this list, so a
     * progress index is only valid for the list current when it was posted.
     */
    private var downloadItems: List<DownloadListItem> = ArrayList()

    val detailsLiveData = ObservableList<MediaSource2>()

    val failedLiveData = ObservableList<AssetItem>()

    val messageLiveData = MutableLiveData<Int>()

    val loadingLiveData = MutableLiveData<Boolean>()

    init {
        // Must run first: reading the lateinit listener before it is assigned throws
        // UninitializedPropertyAccessException.
        initListener()
        val downloadsTracker = PlatformStorage.getOfflineDownloadsTracker()
        downloadsTracker.addListener(downloadsListener)
    }

    override fun onCleared() {
        PlatformStorage.getOfflineDownloadsTracker().removeListener(downloadsListener)
        super.onCleared()
    }

    private fun initListener() {
        downloadsListener = object : OfflineDownloadsListener() {

            override fun onDownloadContentLengthChanged(download: Download) {
                // ignore
            }

            override fun onDownloadChanged(download: Download, belnetraError: BelnetraError?) {
                // A row id is compared with the hash of the download id. A result of -1 means no
                // published row matches, for example before loadDownloads has run, and the event
                // is dropped.
                val index = downloadItems.indexOfFirst {
                    it.id == AppSettings.idMapper.hashOf(download.id)
                }
                if (index != -1) {
                    val downloadItem = downloadItems[index] as DownloadListItem.Base?
                    if (downloadItem != null) {
                        // The row object is changed in place, so observers receive the same
                        // instance they already hold, now carrying the new state.
                        downloadItem.updateState(download.state)
                        // LiveData.setValue may only be called on the main thread, so the update
                        // is posted to a Handler on the main looper.
                        Looper.getMainLooper()?.let {
                            Handler(it).post {
                                progressLiveData.setValue(Pair(index, downloadItem))
                            }
                        }
                    }
                }
            }

            override fun onDownloadProgress(download: Download) {
                val index = downloadItems.indexOfFirst {
                    it.id == AppSettings.idMapper.hashOf(download.id)
                }
                if (index != -1) {
                    val downloadItem = downloadItems[index] as DownloadListItem.Base?
                    if (downloadItem != null) {
                        downloadItem.updateState(download.state)
                        // The percentage is truncated, not rounded: 42.9 becomes 42.
                        downloadItem.updateProgress(download.downloadProgress.percentDownloaded.toInt())
                        Looper.getMainLooper()?.let {
                            Handler(it).post {
                                progressLiveData.setValue(Pair(index, downloadItem))
                            }
                        }
                    }
                }
            }

            override fun onDownloadRemoved(download: Download, belnetraError: BelnetraError?) {
                // Only the first row whose id matches is removed. The new list is published, so
                // the positions of later rows shift down by one.
                downloadItems.firstOrNull {
                    it.id == AppSettings.idMapper.hashOf(download.id)
                }?.let {
                    downloadItems.minus(it)?.let { newItems ->
                        postItems(newItems.toMutableList())
                    }
                }
            }
        }
    }

    /**
     * A null asset is ignored. The asset id is mapped to a download id for the tracker; this
     * method leaves the list unchanged, and rows are dropped in onDownloadRemoved.
     */
    fun removeDownload2(asset: AssetItem?) {
        if (asset == null) return
        val downloadsTracker = PlatformStorage.getOfflineDownloadsTracker()
        val downloadId = AppSettings.idMapper.downloadIdFor(asset.assetId)
        downloadsTracker.removeDownload(downloadId)
    }

    /**
     * Returns null for an empty string or malformed JSON, and loadDownloads then skips that
     * download. Only JsonSyntaxException is caught.
     */
    private fun parseAssetItem(jsonAssetItem: String): AssetItem? {
        return if (jsonAssetItem.isNotEmpty()) {
            try {
                Gson().fromJson(jsonAssetItem, AssetItem::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Rebuilds every row synchronously from the tracker. A download is left out if it has no
     * asset-metadata entry or its JSON does not parse. The loading flag is set with setValue, so
     * this is meant for the main thread.
     */
    fun loadDownloads() {
        loadingLiveData.setValue(true)
        val itens = mutableListOf<AssetDownloadItem>()
        val downloadsTracker = PlatformStorage.getOfflineDownloadsTracker()
        downloadsTracker.allDownloads.forEach { download ->
            val metadata = downloadsTracker.listMetadataIdsForDownload(download.id)
            metadata?.find {
                it.id == AppSettings.MetadataKey.ASSET_METADATA.key
            }?.let {
                parseAssetItem(it.extraInfo)?.let { asset ->

                    downloadsTracker.getMetadataRawData(
                        download.id,
                        AppSettings.MetadataKey.ASSET_COVER_THUMBNAIL.key
                    )?.let {

                        // The cover is stored as raw bytes under the thumbnail metadata key and is
                        // decoded in full.
                        val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                        itens += AssetDownloadItem(
                            asset,
                            download.downloadProgress.percentDownloaded.toInt(),
                            download.state,
                            bitmap)

                    } ?: run {

                        // This runs when no raw cover data is stored for the download. If
                        // getContext() is null, the resources passed here are null too.
                        val bitmap = BitmapFactory.decodeResource(
                            getContext()?.resources,
                            R.mipmap.placeholder_thumbnail
                        )
                        itens += AssetDownloadItem(
                            asset,
                            download.downloadProgress.percentDownloaded.toInt(),
                            download.state,
                            bitmap)
                    }
                }
            }
        }
        // The rows are grouped first, then published. With no rows, postItems also sends the
        // empty-list message.
        itens.sortItems().let { postItems(it)}
        loadingLiveData.setValue(false)
    }

    /**
     * Splits rows on isSerie while keeping tracker order within each group. Movies come first,
     * then series: [S1, M1, S2, M2] becomes [M1, M2, S1, S2].
     */
    private fun List<AssetDownloadItem>.sortItems(): List<DownloadListItem> {
        // With no active config or display mode, -1 is passed to ImageType.fromValue.
        val displayMode = configHelper.getActiveConfig()?.options?.displayMode ?: -1
        // A single image type, taken from the active config's display mode, applies to every row.
        val imageType = ImageType.fromValue(displayMode)
        val resultItems = mutableListOf<DownloadListItem>()
        val series = ArrayList<AssetDownloadItem>()
        val movies = ArrayList<AssetDownloadItem>()
        forEach {
            if (it.asset.directMetadata.isSerie) {
                series.add(it)
            } else {
                movies.add(it)
            }
        }
        // Movies are listed before series
        kotlin.Pair(series, movies).let { items ->
            items.second.let { movies ->
                val movieItems = movies.map { asset ->
                    asset.toMovieItem(imageType)
                }
                resultItems.addAll(movieItems)
            }
            items.first.let { tvShows ->
                val tvShowsItems = tvShows.map { series ->
                    series.toSeriesItem(imageType)
                }
                resultItems.addAll(tvShowsItems)
            }
        }
        return resultItems
    }

    /**
     * A snapshot of one download: its parsed asset, truncated percentage, tracker state and
     * decoded cover.
     */
    private data class AssetDownloadItem(
        val asset: AssetItem,
        val downloadProgress: Int,
        val downloadState: DownloadState,
        val coverBitmap: Bitmap
    )

    /**
     * An episode's row carries its asset id, as a movie's does, so the tracker callbacks find it
     * by its download's id.
     */
    private fun AssetDownloadItem.toSeriesItem(
        imageType: ImageType
    ): DownloadListItem.Series {

        /**
         * A missing series name becomes an empty string.
         */
        val name = asset.directMetadata.seriesName ?: ""

        return DownloadListItem.Series(
            id = asset.assetId,
            data = asset,
            name = name,
            state = downloadState,
            durationText = DurationFormatter.durationFormat.format(
                asset.directMetadata.duration, "H", "MN"
            ),
            progress = downloadProgress,
            coverBitmap = coverBitmap,
            imageType = imageType
        )
    }

    /**
     * A missing title becomes an empty string. Duration is formatted the same way as for series
     * rows.
     */
    private fun AssetDownloadItem.toMovieItem(
        imageType: ImageType
    ): DownloadListItem.Movie {
        return DownloadListItem.Movie(
            data = asset,
            title = asset.title ?: "",
            state = downloadState,
            durationText = DurationFormatter.durationFormat.format(
                asset.directMetadata.duration, "H", "MN"
            ),
            progress = downloadProgress,
            coverBitmap = coverBitmap,
            imageType = imageType
        )
    }

    /**
     * Routes a row's state to a matching LiveData. COMPLETED and DOWNLOADING send (true, asset),
     * FAILED sends the asset, and any other state sends nothing.
     */
    fun dispatchState(
        state: DownloadState,
        asset: AssetItem,
        index: Int
    ) {
        when(state) {

            DownloadState.COMPLETED -> {
                completedLiveData.setValue(
                    Pair(
                        true,
                        asset
                    )
                )
            }
            DownloadState.DOWNLOADING -> {
                downloadingLiveData.setValue(
                    Pair(
                        true,
                        asset
                    )
                )
            }
            DownloadState.FAILED -> {
                failedLiveData.setValue(asset)
            }
            else -> {}
        }
    }

    /**
     * An empty list also sends the empty-list message. downloadItems and itemsLiveData are
     * updated in every case.
     */
    private fun postItems(q: List<DownloadListItem>) {
        // Replaced before publishing, so callbacks that fire afterwards search the same list
        // observers were given.
        downloadItems = q
        itemsLiveData.setValue(downloadItems)
        if (q.isEmpty()) {
            messageLiveData.setValue(R.string.msg_empty_download_list)
        }
    }

    /**
     * A null item is ignored. The asset becomes a details request, which idMapper converts into a
     * media source for the player screen.
     */
    fun showDetails(item: AssetItem?) {
        item?.let {
            val request = DetailsRequestFactory.create(it)
            val source = AppSettings.idMapper.toMediaSource(request)
            // postValue is used here, so this method may be called off the main thread, unlike the
            // setValue paths.
            detailsLiveData.postValue(source)
        }
    }
}
