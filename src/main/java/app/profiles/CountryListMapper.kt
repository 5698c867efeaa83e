/*
 * Turns API countries into Country values made of alpha code and label, sorts them by normalized
 * name, and emits the list as one Observable item. The object is itself the mapping function, so
 * it can be passed wherever a (List<ApiCountry>) -> ObservableSource is expected.
 */
package app.profiles

import java.util.ArrayList

import io.reactivex.Observable
import io.reactivex.ObservableSource

import tv.cybedex.tucano.common.model.ApiCountry
import tv.cybedex.tucano.common.model.Country

internal object CountryListMapper : (List<ApiCountry>) -> ObservableSource<List<Country>> {
    fun toCountryList(countries: List<ApiCountry>): ObservableSource<List<Country>> {
        val list: MutableList<Country> = ArrayList()
        for (country in countries) {
            list.add(Country(country.alpha, country.label))
        }
        // Sort by description, ignoring accents
        list.sortWith(Comparator(CountryNameComparator))
        // Empty input still emits one item: an empty list.
        return Observable.just(list)
    }

    override fun invoke(countries: List<ApiCountry>): ObservableSource<List<Country>> = toCountryList(countries)
}
