package http2

class Settings {

    /**
     * Bit id is set once values[id] has been assigned, e.g. set(4, 100) gives 0b10000 and size()
     * 1.
     */
    private var presentValues = 0
    private val values = IntArray(SETTINGS_COUNT)

    /** Returns the value at {@code id}. */
    fun getValue(id: Int): Int = values[id]

    /** Returns the {@link #HEADER_TABLE_SIZE} if set, or -1. */
    fun getHeaderTableSize(): Int = if (presentValues and (1 shl SETTINGS_HEADER_TABLE_SIZE) != 0) values[SETTINGS_HEADER_TABLE_SIZE] else -1

    /**
     * Falls back to 65535 when the peer never sent this setting.
     */
    fun getInitialWindowSize(): Int = if (presentValues and (1 shl SETTINGS_INITIAL_WINDOW_SIZE) != 0) values[SETTINGS_INITIAL_WINDOW_SIZE] else 65535

    /** Returns the {@link #MAX_FRAME_SIZE} if set, or {@code defaultValue}. */
    fun getMaxFrameSize(defaultValue: Int): Int = if (presentValues and (1 shl SETTINGS_MAX_FRAME_SIZE) != 0) values[SETTINGS_MAX_FRAME_SIZE] else defaultValue

    /** Returns the {@link #MAX_CONCURRENT_STREAMS} if set, or {@code Integer.MAX_VALUE}. */
    fun getMaxConcurrentStreams(): Int
        = if (presentValues and (1 shl SETTINGS_MAX_CONCURRENT_STREAMS) != 0) values[SETTINGS_MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    /** Returns true if a value has been assigned for the setting {@code id}. */
    fun isSet(id: Int): Boolean = presentValues and (1 shl id) != 0

    /** Updates this with the set flags on {@code other}. */
    fun merge(other: Settings) {
        // Only ids set on other are copied, so an unset id there never clears a value here.
        for (id in 0 until SETTINGS_COUNT) {
            if (!other.isSet(id)) continue
            set(id, other.getValue(id))
        }
    }

    operator fun set(id: Int, value: Int) = apply {
        // Ids outside 0 until SETTINGS_COUNT are dropped without error and stay unset.
        if (id in values.indices) {
            presentValues = presentValues or (1 shl id)
            values[id] = value
        }
    }

    /** Returns the number of settings that have values. */
    fun size(): Int = presentValues.countOneBits()

    companion object {
        /** Sets the size of the header compression table. */
        private const val SETTINGS_HEADER_TABLE_SIZE = 1

        /** The peer's max concurrent streams. */
        private const val SETTINGS_MAX_CONCURRENT_STREAMS = 4

        /** The peer's initial window size in bytes. */
        private const val SETTINGS_INITIAL_WINDOW_SIZE = 7

        /** The maximum DATA frame size. */
        private const val SETTINGS_MAX_FRAME_SIZE = 5

        // Sizes both the array and the presence mask, so it must stay at most 32.
        private const val SETTINGS_COUNT = 10
    }
}
