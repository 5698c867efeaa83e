/*
 * Connects the app's asset ids to the SDK's offline downloads. A download id is the asset id as
 * text and getAssetId reverses it, so the two must stay inverse. buildStreamRequest turns a
 * back-end download answer into a source carrying the stream URL and DRM settings; startDownload
 * hands a stream to the offline tracker, and buildOfflineMedia later plays it back by the same
 * download id.
 */
package app

import app.helpers.ConfigManager
import app.helpers.DrmVendors
import app.player.MediaSource2
import co.belnetra.platform.MediaItem
import co.belnetra.platform.PlatformStorage
import co.belnetra.platform.Stream
import co.belnetra.platform.StreamType
import player.model.DetailsRequestFactory
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset.DownloadAssetResponse

/**
 * The app's side of downloads: a download's id is its asset's id as text; the downloaded asset's
 * JSON and cover are stored beside it under the metadata keys; a download is started in the SDK's
 * offline tracker, with the Widevine licence settings of its stream.
 */
class AppSettings {

    enum class MetadataKey(val key: String) {
        ASSET_METADATA("asset_metadata"),
        ASSET_COVER_THUMBNAIL("asset_cover_thumbnail")
    }

    object idMapper {
        /**
         * Asset 42 gives download id "42".
         */
        fun downloadIdFor(assetId: Long): String = assetId.toString()

        /** The list id of a download: its asset id. */
        fun hashOf(downloadId: String): Long = getAssetId(downloadId)

        /** The offline source that plays the download of the requested asset. */
        fun toMediaSource(request: DetailsRequestFactory): MediaSource2 = buildOfflineMedia(request)
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach these as static methods of AppSettings.
         */
        @JvmStatic
        fun getDownloadId(assetId: Long): String = idMapper.downloadIdFor(assetId)

        /** The asset id of a download id, -1 if it is not one. */
        @JvmStatic
        fun getAssetId(downloadId: String?): Long = downloadId?.toLongOrNull() ?: -1L

        /** Plays the downloaded copy of an asset, from its start unless the request says otherwise. */
        @JvmStatic
        fun buildOfflineMedia(request: DetailsRequestFactory): MediaSource2 =
            MediaSource2(null, request.title, MediaSource2.defaultStreamType(), true).apply {
                // Only the download id ties this source to the stored copy; its URL is null.
                downloadId = getDownloadId(request.assetId)
                contentType = "vod"
            }

        /**
         * The source to download for an asset: the stream URL the back end read out, and the
         * licence server, token and DRM type of its licence.
         */
        @JvmStatic
        fun buildStreamRequest(config: ConfigManager, request: DetailsRequestFactory, response: DownloadAssetResponse): MediaSource2 {
            val result = response.defaultResult
            val url = result?.url
            // A URL containing "m3u8" uses stream type 1; any other URL, or none, uses the default
            // type.
            val source = MediaSource2(url, request.title, if (url != null && url.contains("m3u8")) 1 else MediaSource2.defaultStreamType(), false)
            source.downloadId = getDownloadId(request.assetId)
            source.contentType = "vod"
            val license = result?.license
            val licParam = license?.licParam
            // Licence settings are set only when the licence has both a URL and parameters;
            // otherwise the source keeps no DRM fields.
            if (license?.url != null && licParam != null) {
                source.token = licParam.token
                source.assetId = licParam.assetId
                var vendor = result.vendor
                // A blank vendor from the back end falls back to the DRM provider of the active
                // configuration.
                if (vendor.isNullOrBlank()) {
                    vendor = config.activeConfig?.environment?.providerDrm
                }
                var drmType = DrmVendors.typeOf(vendor)
                // Widevine licences served from that licence host are handled as VUALTO.
                if (drmType == DrmVendors.WIDEVINE && license.url.contains("vudrm.tech")) {
                    drmType = DrmVendors.VUALTO
                }
                if (drmType == DrmVendors.UNKNOWN) {
                    // An unknown vendor becomes IRDETO only when isIrdeto is true; false or null
                    // gives WIDEVINE.
                    drmType = if (licParam.isIrdeto == true) DrmVendors.IRDETO else DrmVendors.WIDEVINE
                }
                source.drmType = drmType
                source.licenseUrl = license.url
            }
            return source
        }

        /** Starts the download of a stream in the offline tracker; a protected stream gets its licence settings. */
        @JvmStatic
        fun startDownload(stream: Stream) {
            // The format comes from the URI path's suffix, and a query string is not part of the
            // path, so a path ending in ".mpd" followed by a query is still DASH.
            val type = when {
                stream.uri?.path?.endsWith(".m3u8") == true -> StreamType.HLS
                stream.uri?.path?.endsWith(".mpd") == true -> StreamType.DASH
                else -> StreamType.OTHER
            }
            val item = MediaItem(stream.uri.toString(), type, null)
            // The licence delegate is attached only when the stream carries a Widevine licence
            // server property.
            val delegate = if (stream.getProperty("widevine.license_server") != null) WidevineRequestDelegate(stream) else null
            PlatformStorage.getOfflineDownloadsTracker().addDownload(stream.downloadId, item, null, null, delegate, null)
        }
    }
}
