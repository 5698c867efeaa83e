/*
 * Orders countries by their desc after ClassificationIcons.normalize, comparing the normalized
 * strings with compareTo.
 */
package app.profiles

import app.ClassificationIcons
import tv.cybedex.tucano.common.model.Country

internal object CountryNameComparator : (Country, Country) -> Int {
    override fun invoke(country1: Country, country2: Country): Int {
        val n1 = ClassificationIcons.normalize(country1.desc)
        val n2 = ClassificationIcons.normalize(country2.desc)
        return n1.compareTo(n2)
    }
}
