package libraryviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.ConfigManager
import app.injection.EpgKey
import base.BaseViewModel
import favorites.FavoritesFragment
import librarytabs.LibraryFragItem
import librarytabs.LibraryFragTag
import recording.ui.RecordFragment
import tv.clap.nc.R
import tv.cybedex.tucano.feature.library.rentals.RentalsFragment

/**
 * Lists the library tabs that the active configuration enables: downloads, recordings, rentals,
 * past rentals and favourites. With none enabled, noModuleEvents fires instead.
 */
class LibraryViewModel(private val configManager: ConfigManager) : BaseViewModel() {

    private val _items = MutableLiveData<List<LibraryFragItem>>()
    val items: LiveData<List<LibraryFragItem>> get() = _items

    private val _noModuleEvents = MutableLiveData<Unit>()
    val noModuleEvents: LiveData<Unit> get() = _noModuleEvents

    fun load() {
        val config = configManager.getActiveConfig()
        val list = ArrayList<LibraryFragItem>()
        if (config?.features?.isDownload == true) {
            list.add(LibraryFragItem(LibraryFragTag.DOWNLOADS, R.string.library_tab_downloads) { EpgKey.newInstance(it) })
        }
        if (config?.environment?.isNpvrEnabled == true) {
            list.add(LibraryFragItem(LibraryFragTag.RECORDS, R.string.library_tab_records) { RecordFragment.newInstance(it) })
        }
        if (config?.modules?.isLibrary != false) {
            list.add(LibraryFragItem(LibraryFragTag.RENTALS, R.string.library_tab_rentals) { RentalsFragment.newInstance(it) })
            list.add(LibraryFragItem(LibraryFragTag.PAST_RENTALS, R.string.library_tab_past_rentals) { RentalsFragment.newInstance(it) })
        }
        if (config?.modules?.isFavorites == true) {
            list.add(LibraryFragItem(LibraryFragTag.FAVORITES, R.string.library_tab_favorites) { FavoritesFragment.newInstance(it) })
        }
        if (list.isEmpty()) {
            _noModuleEvents.value = Unit
        }
        _items.value = list
    }
}
