/*
 * find maps a tag string back to its tab and returns null for an unknown or null string; getTag
 * and tag return the same value.
 */
package librarytabs

/**
 * The library's tabs. The tag names a tab in intents and fragment arguments (BUNDLE_FRAG_TAG);
 * index is the tab's place in the pager.
 */
enum class LibraryFragTag(private val value: String) {
    DOWNLOADS("downloads"),
    RECORDS("records"),
    RENTALS("rentals"),
    PAST_RENTALS("past_rentals"),
    FAVORITES("favorites");

    /**
     * Follows the declaration order, so reordering the constants changes the pager positions.
     */
    val index: Int
        get() = ordinal

    fun getTag(): String = value

    fun tag(): String = value

    companion object {
        @JvmStatic
        fun find(tag: String?): LibraryFragTag? = values().firstOrNull { it.value == tag }
    }
}
