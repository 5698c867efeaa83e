/*
 * A free-form vendor string becomes one of four int codes by substring match after trimming and
 * lower-casing. A null string maps to UNKNOWN, and so does a string that matches none of the
 * names.
 */
package app.helpers

/**
 * The DRM vendor names of the back end's licence answers and the config's providerDrm, as the
 * players' DRM types: 0 unknown, 1 Widevine, 2 Irdeto, 3 Vualto (vudrm.tech).
 */
class DrmVendors {
    companion object {
        const val UNKNOWN = 0
        const val WIDEVINE = 1
        const val IRDETO = 2
        const val VUALTO = 3

        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField
        val instance = this

        fun typeOf(vendor: String?): Int {
            val name = vendor?.trim()?.lowercase() ?: return UNKNOWN
            // The checks run in order and the first match wins: a name containing both "irdeto"
            // and "widevine" gives IRDETO, and "castlabs drmtoday" gives WIDEVINE.
            return when {
                name.contains("irdeto") -> IRDETO
                name.contains("vualto") || name.contains("vudrm") -> VUALTO
                name.contains("widevine") || name.contains("drmtoday") || name.contains("castlabs") -> WIDEVINE
                else -> UNKNOWN
            }
        }
    }
}
