/*
 * Builds the body for a VOD asset download request, adding the asset id and the chosen subtitle
 * and audio language ids to the inherited map.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset

import tv.cybedex.tucano.core.restservice.BaseRequest

class DownloadAssetRequest(val idAsset: String, private val idAudioLang: String, private val idSubtitleLang: String) : BaseRequest()  {

    override fun getBodyMap() = super.getBodyMap().apply {
        put("idAsset", idAsset)
        put("idSubtitleLang", idSubtitleLang)
        put("idAudioLang", idAudioLang)
    }

}
