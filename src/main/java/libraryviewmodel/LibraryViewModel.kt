/*
 * load builds the tab list in a fixed order, each tab behind its own flag; without a configuration
 * only the rental tabs appear, since only their check accepts a null. addTab reaches the
 * fragment's Kotlin companion object by reflection and wraps its newInstance in the tab's factory,
 * so the fragment is built only when the pager asks.
 */
package libraryviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment
import app.helpers.ConfigManager
import base.BaseViewModel
import librarytabs.LibraryFragItem
import librarytabs.LibraryFragTag
import tv.clap.nc.R

/**
 * Lists the library tabs that the active configuration enables: downloads, recordings, rentals,
 * past rentals and favourites. With none enabled, noModuleEvents fires instead. Each tab's page is
 * its fragment's own newInstance(tag), found by the fragment's name; a page that is not part of
 * this build gets no tab.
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
            addTab(list, LibraryFragTag.DOWNLOADS, R.string.library_tab_downloads, "app.injection.EpgKey")
        }
        if (config?.environment?.isNpvrEnabled == true) {
            addTab(list, LibraryFragTag.RECORDS, R.string.library_tab_records, "recording.ui.RecordFragment")
        }
        // Using != false shows rentals and past rentals unless the library module is explicitly
        // off.
        if (config?.modules?.isLibrary != false) {
            addTab(list, LibraryFragTag.RENTALS, R.string.library_tab_rentals, RENTALS)
            addTab(list, LibraryFragTag.PAST_RENTALS, R.string.library_tab_past_rentals, RENTALS)
        }
        if (config?.modules?.isFavorites == true) {
            addTab(list, LibraryFragTag.FAVORITES, R.string.library_tab_favorites, "favorites.FavoritesFragment")
        }
        // The empty list is still posted after the event, so observers of items see an empty pager
        // as well.
        if (list.isEmpty()) {
            _noModuleEvents.value = Unit
        }
        _items.value = list
    }

    private fun addTab(list: MutableList<LibraryFragItem>, tag: LibraryFragTag, title: Int, fragment: String) {
        val companion = try {
            // A missing class or Companion field skips the tab, and so does a class without a
            // Kotlin companion.
            Class.forName(fragment).getField("Companion").get(null)
        } catch (e: ReflectiveOperationException) {
            return
        }
        // This lookup is outside the try, so a companion without newInstance(String) throws
        // NoSuchMethodException rather than skipping the tab.
        val newInstance = companion.javaClass.getMethod("newInstance", String::class.java)
        // The reflected call runs each time the pager creates the page, with the tab's tag as
        // argument.
        list.add(LibraryFragItem(tag, title) { newInstance.invoke(companion, it) as Fragment })
    }

    private companion object {
        /**
         * Both rental tabs use this one fragment class; the tag passed to newInstance tells them
         * apart.
         */
        const val RENTALS = "tv.cybedex.tucano.feature.library.rentals.RentalsFragment"
    }
}
