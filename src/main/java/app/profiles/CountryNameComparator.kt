package app.profiles

import text.AccentUtils
import tv.cybedex.tucano.common.model.Country

/**
 * Compares names after accent removal, so accented and plain spellings sort side by side; ties
 * follow plain String ordering.
 */
internal object CountryNameComparator : (Country, Country) -> Int {
    override fun invoke(country1: Country, country2: Country): Int {
        val n1 = AccentUtils.removeAccent(country1.desc)
        val n2 = AccentUtils.removeAccent(country2.desc)
        return n1.compareTo(n2)
    }
}
