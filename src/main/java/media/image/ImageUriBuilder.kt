/*
 * Builds image request URIs and picture cache keys from a mutable set of image parameters. The
 * proxy base URL and the default language are read from the shared application config once, when
 * the builder is created. The setters and their many alias names change fields and return the
 * builder for chaining. toUri reads the current fields each time it is called. toUriWithSize also
 * stores its size, so that size stays set for later calls. The nested CacheKey object and the
 * companion functions build type_id_language strings, and key() applies the same format to this
 * builder's own fields.
 */
package media.image

import app.imageloader.ZoomSettings
import java.net.URI
import tv.cybedex.tucano.TucanoApplication

class ImageUriBuilder {

    /**
     * Null is not skipped. The query then carries objectId=null, and key() uses "null" as the id.
     */
    private var objectId: String? = null
    private var formatW = 0
    private var formatH = 0
    /**
     * Computed once during construction, so a later config change never reaches an existing
     * builder.
     */
    private var url = buildProxyUrl()
    /**
     * Falls back to the empty string when no config or default language is set, which gives
     * languageId= with no value.
     */
    private var languageId =
        TucanoApplication.getSharedBus().config?.environment?.defaultLanguage ?: ""
    private var ratio = 169
    private var type = DEFAULT_TYPE

    /**
     * Parameters go in a fixed order: objectId, the optional identity key, the optional width and
     * height, then languageId, ratio and type. Values are appended without escaping, so a
     * character that URI.create rejects, such as a space, makes it throw IllegalArgumentException.
     * For object "123", no size, language "en" and the other defaults, the proxy URL is followed
     * by ?objectId=123&languageId=en&ratio=169&type=4.
     */
    fun toUri(): URI {
        val stringBuilder = StringBuilder()
        stringBuilder.append(url)
        stringBuilder.append("?")
        stringBuilder.append("$OBJECT_ID_PARAM=$objectId")
        stringBuilder.append("&")


        // Only object ids starting with "fly_" get the API key, and only when a non-blank key is
        // configured. The key is sent as a query parameter whose name is IDENTITY_KEY_HEADER.
        if (objectId?.startsWith("fly_") == true && getApiKey()
                .isNotBlank()
        ) {
            stringBuilder.append("$IDENTITY_KEY_HEADER=${getApiKey()}")
            stringBuilder.append("&")
        }

        // Both sizes are multiplied by the current zoom scale, and toInt drops any fraction: width
        // 101 at scale 1.5 gives format_w=151. If either size is zero or below, both parameters
        // are left out.
        if (formatW > 0 && formatH > 0) {
            stringBuilder.append("$FORMAT_W_PARAM=${(formatW * ZoomSettings.getInstance().scale).toInt()}")
            stringBuilder.append("&")
            stringBuilder.append("$FORMAT_H_PARAM=${(formatH * ZoomSettings.getInstance().scale).toInt()}")
            stringBuilder.append("&")
        }
        stringBuilder.append("$LANGUAGE_ID_PARAM=$languageId")
        stringBuilder.append("&")
        stringBuilder.append("$RATIO_PARAM=$ratio")
        stringBuilder.append("&")
        stringBuilder.append("$TYPE_PARAM=$type")
        return URI.create(stringBuilder.toString())
    }

    /**
     * The size is written into the builder before building, so later toUri and build calls reuse
     * it until it is set again.
     */
    fun toUriWithSize(formatW: Int, formatH: Int): URI {
        this.formatW = formatW
        this.formatH = formatH
        return toUri()
    }

    fun setFormatH(formatH: Int): ImageUriBuilder {
        this.formatH = formatH
        return this
    }

    fun setFormatW(formatW: Int): ImageUriBuilder {
        this.formatW = formatW
        return this
    }

    /**
     * A non-blank image host URL takes priority over the server URL. Each has proxy/imgdata
     * appended directly, with no slash added between them. With neither configured, the result is
     * empty.
     */
    fun buildProxyUrl(): String {
        var result =
            TucanoApplication.getSharedBus().config?.environment?.getServerUrl()?.let { "${it}proxy/imgdata" } ?: ""

        TucanoApplication.getSharedBus().config?.environment?.getImageHostnameUrl()?.let {
            if (it.isNotBlank()) {
                result =
                    "${it}proxy/imgdata"
            }
        }
        return result
    }

    fun getType(): String = type

    /** The image type, under the name the search cells use for it. */
    fun getCategory(): String = type

    /** The picture's cache key for this builder's type, object and language. */
    fun key(): String = makeKey(type, objectId.toString(), languageId)

    fun toUriString(): String = toUri().toString()

    fun setLanguageId(languageId: String): ImageUriBuilder {
        this.languageId = languageId
        return this
    }

    fun setObjectId(objectId: String?): ImageUriBuilder {
        this.objectId = objectId
        return this
    }

    fun setRatio(ratio: Int): ImageUriBuilder {
        this.ratio = ratio
        return this
    }

    /**
     * Only the codes "10" and "11" are translated, to ExternalURL and InternalURL. Any other
     * value, including an already mapped name, is stored as given.
     */
    fun setType(type: String): ImageUriBuilder {
        val mappedType = when (type) {
            "10" -> TYPE_EXTERNAL_URL
            "11" -> TYPE_INTERNAL_URL
            else -> type
        }
        this.type = mappedType
        return this
    }

    // Other names that callers use for the setters and build calls above.

    fun setWidth(width: Int): ImageUriBuilder = setFormatW(width)

    fun width(width: Int): ImageUriBuilder = setFormatW(width)

    fun setHeight(height: Int): ImageUriBuilder = setFormatH(height)

    fun height(height: Int): ImageUriBuilder = setFormatH(height)

    fun build(): URI = toUri()

    fun build(formatW: Int, formatH: Int): URI = toUriWithSize(formatW, formatH)

    fun buildWithSize(formatW: Int, formatH: Int): URI = toUriWithSize(formatW, formatH)

    /** The object id from any id value; null stays null. */
    fun setId(id: Any?): ImageUriBuilder = setObjectId(id?.toString())

    fun id(id: Any?): ImageUriBuilder = setObjectId(id?.toString())

    fun imageId(id: Any?): ImageUriBuilder = setObjectId(id?.toString())

    fun withImageId(id: Any?): ImageUriBuilder = setObjectId(id?.toString())

    fun setImageId(id: Any?): ImageUriBuilder = setObjectId(id?.toString())

    fun paddedId(id: Any?): ImageUriBuilder = setObjectId(id?.toString())

    /**
     * A null argument becomes the text "null" through toString, and setType stores that text as
     * the type.
     */
    fun imageType(type: Any?): ImageUriBuilder = setType(type.toString())

    fun setImageType(type: Any?): ImageUriBuilder = setType(type.toString())

    fun withType(type: Any?): ImageUriBuilder = setType(type.toString())

    fun withAssetType(type: Any?): ImageUriBuilder = setType(type.toString())

    /**
     * A null language becomes the empty string, unlike the id aliases above, which keep null.
     */
    fun language(languageId: String?): ImageUriBuilder = setLanguageId(languageId ?: "")

    fun setLanguage(languageId: String?): ImageUriBuilder = setLanguageId(languageId ?: "")

    fun withLanguage(languageId: String?): ImageUriBuilder = setLanguageId(languageId ?: "")

    fun ratio(ratio: Int): ImageUriBuilder = setRatio(ratio)

    fun setAspectRatio(ratio: Int): ImageUriBuilder = setRatio(ratio)

    fun aspectRatio(ratio: Int): ImageUriBuilder = setRatio(ratio)

    /**
     * Lists every field, including the proxy URL. The API key does not appear here.
     */
    override fun toString(): String {
        return "TucanoUriBuilder{" +
                "url=" + url +
                ", objectId=" + objectId +
                ", formatW=" + formatW +
                ", formatH=" + formatH +
                ", languageId=" + languageId +
                ", ratio=" + ratio +
                ", type=" + type +
                '}'
    }

    /**
     * Picture cache keys, type_id_language (e.g. "4_123_en"), under the names callers use; the
     * id may be a number or text.
     */
    object CacheKey {
        /**
         * Each part goes through string templating, so a null part becomes "null": buildKey("4",
         * null, "en") gives "4_null_en". Every other function in this object returns the same
         * result.
         */
        @JvmStatic fun buildKey(type: Any?, id: Any?, languageId: Any?): String = "${type}_${id}_${languageId}"
        @JvmStatic fun cacheKey(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun buildCacheKey(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun byId(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun byImageId(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun assetCacheId(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun imageCacheId(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun imageKey(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun coverKey(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun coverCacheKey(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun logoKey(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun keyFor(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun key(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun forImage(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
        @JvmStatic fun forChannel(type: Any?, id: Any?, languageId: Any?): String = buildKey(type, id, languageId)
    }

    companion object {
        const val IDENTITY_KEY_HEADER = "X-AN-WebService-IdentityKey"
        const val IMAGE = "image"
        const val TYPE_PARAM = "type"
        const val RATIO_PARAM = "ratio"
        const val LANGUAGE_ID_PARAM = "languageId"
        const val FORMAT_H_PARAM = "format_h"
        const val FORMAT_W_PARAM = "format_w"
        const val OBJECT_ID_PARAM = "objectId"
        const val TYPE_EXTERNAL_URL = "ExternalURL"
        const val TYPE_INTERNAL_URL = "InternalURL"
        const val DEFAULT_TYPE = "4"

        /** The cache-key helper under the holder names callers use. */
        @JvmField val keys = CacheKey
        @JvmField val cacheKeys = CacheKey
        @JvmField val keyBuilder = CacheKey
        @JvmField val imageUriHelper = CacheKey
        @JvmField val helper = CacheKey
        @JvmField val HELPER = CacheKey

        /**
         * These forward to CacheKey.buildKey, so companion calls and nested-object calls give the
         * same key for the same arguments.
         */
        @JvmStatic fun buildKey(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)
        @JvmStatic fun cacheKey(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)
        @JvmStatic fun byId(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)
        @JvmStatic fun byImageId(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)
        @JvmStatic fun assetCacheId(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)
        @JvmStatic fun imageCacheId(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)
        @JvmStatic fun buildCacheKey(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)
        @JvmStatic fun coverCacheKey(type: Any?, id: Any?, languageId: Any?): String = CacheKey.buildKey(type, id, languageId)

        /**
         * Uses the same format as makeKey, so the Long id 123 yields the same key as the text id
         * "123".
         */
        fun makeLongKey(type: String, longId: Long, languageId: String): String {
            return type + "_" + longId + "_" + languageId
        }

        fun makeKey(type: String, id: String, languageId: String): String {
            return type + "_" + id + "_" + languageId
        }

        /**
         * Read again on every call, unlike the proxy URL and the language captured at
         * construction. It is empty when unset, which toUri treats as having no key.
         */
        fun getApiKey(): String {
            return TucanoApplication.getSharedBus().config?.environment?.apiKey ?: ""
        }
    }
}
