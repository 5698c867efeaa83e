/*
 * Shows rentals in a RecyclerView and turns the rentals view model's events into screens. A series
 * selection opens an episode list activity, movie and episode requests start the VOD player, and a
 * parental block shows a PIN dialog. The FRAG_TAG argument chooses whether active or past rentals
 * are loaded. An activity-scoped profile view model supplies the active profile and parental-lock
 * results, which are forwarded to the rentals view model. The binding exists only between
 * createView and onDestroyView.
 */
package tv.cybedex.tucano.feature.library.rentals

import ui.rentals.RentalsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.databinding.FragmentRentalsBinding
import player.model.DetailsRequestFactory
import app.hideView as hide
import app.setVisible
import app.show
import app.helpers.ConfigManager
import javax.inject.Inject
import profile.ProfileViewModel
import rentals.RentalsViewModel
import rentals.RentalsViewModelFactory
import librarytabs.LibraryFragTag as FragTag
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment
import vodplayer.BaseVodPlayerActivity

class RentalsFragment : BaseFragment<RentalsViewModel, RentalsViewModelFactory>() {

    /**
     * Nullable so the view hierarchy can be released in onDestroyView; getBinding throws if called
     * outside that window.
     */
    private var binding: FragmentRentalsBinding? = null
    /**
     * Created once per fragment instance, so it survives view recreation and is reattached in
     * setupRecycler.
     */
    private val rentalsAdapter = RentalsAdapter()

    @Inject
    lateinit var viewModelFactory: RentalsViewModelFactory

    @Inject
    lateinit var navigator: ConfigManager

    companion object {
        /**
         * The tag is stored under FRAG_TAG for applyFragTag; a tag matching neither RENTALS nor
         * PAST_RENTALS loads nothing.
         */
        fun newInstance(fragTag: String): RentalsFragment {
            val fragment = RentalsFragment()
            val bundle = Bundle()
            bundle.putString("FRAG_TAG", fragTag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModelClass() = RentalsViewModel::class.java

    override fun getFactory() = viewModelFactory

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = FragmentRentalsBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetched profile comes back through the activeProfile observer registered in
        // observeViewModel.
        getActivityViewModel()?.fetchActiveProfile()
        setupRecycler()
        observeViewModel()
        // Runs after the observers are registered and starts the load that fills them.
        applyFragTag(arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here.
        binding = null
    }

    private fun setupRecycler() {
        getBinding().recyclerVRentals.apply {
            setHasFixedSize(true)
            // With no context, the layout manager stays null.
            layoutManager = context?.let { LinearLayoutManager(it) }
            adapter = rentalsAdapter
        }
        // The listener's item and position arrive untyped and are cast, so a non-RentalItem or
        // non-Int value throws ClassCastException.
        rentalsAdapter.setClickListener { _, rentalItem, pos ->
            viewModel.selectRental(rentalItem as RentalItem, pos as Int)
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            getBinding().progressBarTop.setVisible(isLoading)
        }

        viewModel.rentals.observe(viewLifecycleOwner) { rentals ->
            submitItems(rentals)
        }

        viewModel.emptyMessage.observe(viewLifecycleOwner) { messageRes ->
            showEmptyState(messageRes)
        }

        // The cast expects only series selections on this stream.
        viewModel.rentalSelections.observe(viewLifecycleOwner) { series ->
            openEpisodeList(series as RentalItem.Series)
        }

        // Movie and episode open events both start the player with their request through
        // showError.
        viewModel.movieOpenEvents.observe(viewLifecycleOwner) { request ->
            showError(request)
        }

        viewModel.episodeOpenEvents.observe(viewLifecycleOwner) { request ->
            showError(request)
        }

        viewModel.moralityBlocked.observe(viewLifecycleOwner) { blocked ->
            showParentalControl(blocked)
        }

        // When the rentals view model reports that no profile is set, the profile is fetched
        // again.
        viewModel.profileMissing.observe(viewLifecycleOwner) { missing ->
            if (missing) {
                getActivityViewModel()?.fetchActiveProfile()
            }
        }

        // The parental-lock result is passed to reopenSelectedRental.
        getActivityViewModel()?.parentalLocked?.observe(viewLifecycleOwner) { locked ->
            viewModel.reopenSelectedRental(locked)
        }

        getActivityViewModel()?.activeProfile?.observe(viewLifecycleOwner) { profile ->
            viewModel.setProfile(profile)
        }
    }

    private fun showParentalControl(show: Boolean) {
        // False emissions are ignored, so only true opens the dialog.
        if (!show) return
        getActivityViewModel()?.let { profileViewModel ->
            ParentalControlDialogFragment.showInFragment(this, profileViewModel, true)
        }
    }

    private fun showError(request: DetailsRequestFactory) {
        activity?.let {
            BaseVodPlayerActivity.start(it, request)
        }
    }

    // Activity-scoped view model, wired with this fragment's repositories on every lookup
    private fun getActivityViewModel(): ProfileViewModel? {
        // Returns null when detached. ViewModelProvider returns the same ProfileViewModel instance
        // for the activity on each call.
        return activity?.let {
            ViewModelProvider(it)
                .get(ProfileViewModel::class.java)
                .apply {
                    setRepository(viewModelFactory.userRepository)
                    setParentalController(viewModelFactory.vodRepository)
                }
        }
    }

    fun getBinding() = binding!!

    fun showEmptyState(messageRes: Int) {
        // Swaps the list for the empty view and sets its text from the string resource id.
        getBinding().recyclerVRentals.hide()
        getBinding().noRentalsView.root.show()
        getBinding().noRentalsView.messageText.text = context?.getString(messageRes)
    }

    fun openEpisodeList(rental: RentalItem.Series) {
        val intent = Intent(context, RentalsEpisodeListActivity::class.java).apply {
            putExtra("BUNDLE_SERIES_TITLE", rental.title)
            // Only Episode entries of episodeList are kept and passed as an array extra.
            putExtra("BUNDLE_SERIES_EPISODE_LIST", rental.episodeList.filterIsInstance<RentalItem.Episode>().toTypedArray())
        }
        startActivity(intent)
    }

    fun submitItems(rentals: List<RentalItem>) {
        rentalsAdapter.setRentalItems(rentals)
    }

    fun applyFragTag(bundle: Bundle?) {
        val fragTag = bundle?.getString("FRAG_TAG")
        // A null bundle or a missing tag loads nothing.
        if (fragTag != null) {
            if (fragTag == FragTag.RENTALS.tag()) {
                viewModel.loadActiveRentals()
            } else if (fragTag == FragTag.PAST_RENTALS.tag()) {
                viewModel.loadPastRentals()
            }
        }
    }
}
