/*
 * Shows the library screen as a ViewPager2 with a TabLayout, built from the tab items the view
 * model emits. Once the view exists, it sets up the toolbar, registers observers tied to the view
 * lifecycle, and then asks the view model to load. Each emission of items rebuilds the pager
 * adapter and tab titles. A tag passed to newInstance travels in the arguments and, once the pager
 * is attached, is turned into a pager index through shownTabs to preselect that tab.
 */
package library

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.LibraryFragmentBinding
import app.helpers.ToolbarHelper
import home.AppSettings
import home.HomeFragmentContract
import javax.inject.Inject
import librarytabs.LibraryFragItem
import librarytabs.LibraryFragTag
import librarytabs.LibraryPagerAdapter
import libraryviewmodel.LibraryViewModel
import libraryviewmodel.LibraryViewModelFactory
import navigation.NavigationItem
import tv.clap.nc.R
import utils.showToast

@Suppress("TooManyFunctions")
class LibraryFragment : BaseFragment<LibraryViewModel, LibraryViewModelFactory>(), AppSettings, HomeFragmentContract {

    /**
     * Non-null only between createView and onDestroyView, and cleared afterwards so the fragment
     * keeps no reference to destroyed views.
     */
    private var binding: LibraryFragmentBinding? = null

    /**
     * Returned by getFactory; as a lateinit property, reading it before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: LibraryViewModelFactory

    /**
     * Throws a NullPointerException if read outside the createView to onDestroyView window.
     */
    val libraryBinding: LibraryFragmentBinding get() = binding!!

    /** The tabs shown, in their pager order. */
    private var shownTabs: List<LibraryFragTag> = emptyList()

    override fun getModuleType(): NavigationItem {
        return NavigationItem.LIBRARY
    }

    override fun getTitle(context: Context) = context.getString(R.string.navigation_library)

    override fun getSubtitle(context: Context): String? = null

    override fun getFactory() = viewModelFactory

    override fun getViewModelClass() = LibraryViewModel::class.java

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LibraryFragmentBinding.inflate(layoutInflater, container, false)

        return libraryBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        setupActionBar()
        observeViewModel()
        // The observers are already in place when loading starts.
        viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so observation stops with the view rather than the fragment.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            setupViewPager(items, libraryBinding.pager, libraryBinding.tabLayout)
        }

        viewModel.noModuleEvents.observe(viewLifecycleOwner) {
            // Skipped when the fragment is detached and has no context.
            context?.let {
                showToast(it, getString(R.string.library_no_active_module))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)

        val menuSearch = menu.findItem(R.id.menu_search)
        // Search is hidden on this screen.
        menuSearch.isVisible = false

        super.onCreateOptionsMenu(menu, menuInflater)
    }

    private fun setupActionBar() {
        activity?.let {
            val activity = it as AppCompatActivity
            ToolbarHelper.setupToolbar(activity, libraryBinding.myLibraryToolbar, true)
            ToolbarHelper.setStyledTitle(context, activity.supportActionBar, getTitle(it))
        }
    }

    /**
     * Maps a tag to its position in shownTabs, and any miss gives 0. With shownTabs [A, B, C], a
     * tag that finds C returns 2. A null tag, an unknown tag, or a tag whose indexOf is -1 all
     * give 0.
     */
    fun getTabIndex(tag: String?): Int {
        tag?.let {
            val fragTab = LibraryFragTag.find(tag)

            return fragTab?.let { shownTabs.indexOf(it).coerceAtLeast(0) } ?: 0
        }
        return 0
    }

    fun setupViewPager(items: List<LibraryFragItem>, viewPager: ViewPager2, tabLayout: TabLayout) {
        // Does nothing when there is no activity. shownTabs is replaced first so that getTabIndex
        // sees this emission's tabs.
        activity?.apply {
            shownTabs = items.map { it.tag }
            val libraryPagerAdapter = LibraryPagerAdapter(
                items,
                this@LibraryFragment.childFragmentManager,
                this@LibraryFragment.viewLifecycleOwner.lifecycle
            )

            viewPager.adapter = libraryPagerAdapter

            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Keeps the adapter informed of the page now shown.
                        libraryPagerAdapter.setSelectedPosition(position)
                    }
                }
            )

            // Titles come from the item at the same position, so the order of items is both the
            // pager order and the tab order.
            TabLayoutMediator(tabLayout, viewPager) { tab, pos ->
                tab.text = this@LibraryFragment.getString(items[pos].titleRes)
            }.attach()

            // Selects the requested tab once the adapter and tabs are attached
            Looper.getMainLooper().let {
                // Posting to the main looper runs this after the current message, once the adapter
                // and mediator are set up.
                Handler(it).post {
                    arguments?.let { args ->
                        val index = getTabIndex(args.getString("BUNDLE_FRAG_TAG"))

                        // Index 0 is already the first page, so only other tabs need a jump.
                        if (index > 0) {
                            viewPager.currentItem = index
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The tag, which may be null, is read back in setupViewPager under the same key; a null
         * tag leads to the first tab.
         */
        fun newInstance(fragTag: String?) = LibraryFragment().apply {
            arguments = Bundle().apply {
                this.putString("BUNDLE_FRAG_TAG", fragTag)
            }
        }
    }
}
