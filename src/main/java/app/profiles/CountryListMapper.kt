package app.profiles

import java.util.ArrayList

import kb.i_2
import kb.l_2

import tv.cybedex.tucano.common.model.ApiCountry
import tv.cybedex.tucano.common.model.Country

/**
 * Converts API countries to Country items sorted by accent-free name; an empty input gives an
 * empty result.
 */
internal object CountryListMapper : (List<ApiCountry>) -> l_2<Country> {
    fun toCountryList(countries: List<ApiCountry>): l_2<Country> {
        val list: MutableList<Country> = ArrayList()
        for (country in countries) {
            // Only alpha and label are carried over.
            list.add(Country(country.alpha, country.label))
        }
        // Sort by description, ignoring accents
        list.sortWith(Comparator(CountryNameComparator))
        return i_2.A(list)
    }

    override fun invoke(countries: List<ApiCountry>): l_2<Country> = toCountryList(countries)
}
