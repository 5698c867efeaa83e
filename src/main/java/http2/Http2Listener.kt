package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface Http2Listener {

    /**
     * Handles the request headers of a stream.
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Handles the response headers of a stream.
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    /**
     * Handles a reset stream.
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    /**
     * Handles {@code length} bytes of data from {@code source}.
     */
    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    companion object {

        /**
         * Accepts every callback and skips any data.
         */
        @JvmField
        val NONE: Http2Listener = IgnoringListener()

        /**
         * Returns true from every callback and reacts to nothing.
         */
        class IgnoringListener : Http2Listener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }

            // Skips exactly length bytes so the caller's source is left past this stream's data.
            override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                source.skip(length.toLong())
                return true
            }
        }
    }
}
