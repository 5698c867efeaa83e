/*
 * Static helpers for recordings; isValidTime rejects zero, negative and future times.
 */
package utils

import player.model.DetailsRequestFactory

/** Helpers of the recordings list. */
object RecordUtils {

    /** Whether a recording's time (Unix seconds) is set and already past. */
    @JvmStatic
    fun isValidTime(time: Int): Boolean = time > 0 && time <= System.currentTimeMillis() / 1000

    /** The player request of a recording's stream; recordings play from their start. */
    @JvmStatic
    fun createDownloadUrl(request: DetailsRequestFactory): DetailsRequestFactory {
        // Mutates and returns the same request, so the caller's object changes too.
        request.resumeDisabled = true
        return request
    }
}
