/*
 * Maps a numeric id to a starting screen; any id other than 0 or 1 falls back to LOGIN.
 */
package tv.cybedex.tucano.common.restservice.pojo.landingpage

enum class LandingPage(val id: Int) {
    LOGIN(0), HOME(1);

    companion object {
        fun getInstanceForId(id: Int): LandingPage = when (id) {
            0 -> LOGIN
            1 -> HOME
            else -> LOGIN
        }
    }

}
