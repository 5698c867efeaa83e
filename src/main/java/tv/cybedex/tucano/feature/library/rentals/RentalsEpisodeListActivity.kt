/*
 * Lists the episodes of one rented series and opens the chosen one in the VOD player. The series
 * title and episode array arrive as intent extras; the episodes are pushed into RentalsViewModel,
 * whose rentals stream fills the RentalsAdapter. Taps go to the view model, which emits open
 * requests, parental-control prompts and profile-missing signals that this activity turns into a
 * player launch, a dialog or a profile fetch. A ProfileViewModel from the same activity supplies
 * the active profile and the parental lock result back to RentalsViewModel.
 */
package tv.cybedex.tucano.feature.library.rentals

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import app.databinding.RentalsEpisodeListBinding
import player.model.DetailsRequestFactory
import app.helpers.ConfigManager
import app.helpers.ToolbarHelper
import javax.inject.Inject
import profile.ProfileViewModel
import rentals.RentalsViewModel
import rentals.RentalsViewModelFactory
import ui.rentals.RentalsAdapter
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment
import tv.clap.nc.R
import vodplayer.BaseVodPlayerActivity

class RentalsEpisodeListActivity : BaseActivity<RentalsViewModel, RentalsViewModelFactory>() {


    @Inject
    lateinit var configHelper: ConfigManager

    @Inject
    lateinit var viewModelFactory: RentalsViewModelFactory

    private val adapter = RentalsAdapter()

    /**
     * Set by initBinding and cleared in onDestroy; every use below unwraps it with !!, so it must
     * not be read outside that span.
     */
    private var binding: RentalsEpisodeListBinding? = null


    override fun getViewModelClass(): Class<RentalsViewModel> {
        return RentalsViewModel::class.java
    }

    // Activity-scoped profile view model, wired to the repositories of this screen's factory
    private val RentalsEpisodeListActivity?.rentalsViewModel: ProfileViewModel?
        get() {
            // Each read goes through ViewModelProvider, which hands back one instance per
            // activity, and both repositories are set on it again every time this getter runs.
            val vm = this?.let {
                ViewModelProvider(it).get(ProfileViewModel::class.java)
            }
            vm?.let {
                it.setRepository(this@RentalsEpisodeListActivity.viewModelFactory.userRepository)
                it.setParentalController(this@RentalsEpisodeListActivity.viewModelFactory.vodRepository)
            }
            return vm
        }

    override fun initBinding() {
        binding = RentalsEpisodeListBinding.inflate(layoutInflater)
    }

    override fun provideViewModelFactory(): RentalsViewModelFactory {
        return viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)

        val args = intent.extras
        // A missing extras bundle or title key still yields a non-null title for the toolbar.
        val seriesTitle = args?.getString(BUNDLE_SERIES_TITLE) ?: ""
        setToolbarTitle(seriesTitle)

        // Starts loading the active profile before observers are attached; the activeProfile
        // observer added later still receives the latest value.
        rentalsViewModel?.fetchActiveProfile()

        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        with(binding!!.recyclerViewEpisodes) {
            setHasFixedSize(true)
            layoutManager = context?.let { LinearLayoutManager(context) }
            adapter = this@RentalsEpisodeListActivity.adapter
        }

        // The listener's arguments are cast to RentalItem and Int before selectRental records the
        // choice.
        adapter.setClickListener { _, rentalItem, position ->
            viewModel.selectRental(rentalItem as RentalItem, position as Int)
        }

        val data = intent?.getParcelableArrayExtra(BUNDLE_SERIES_EPISODE_LIST)
        if (data != null) {
            val episodes = data
                .filterIsInstance<RentalItem.Episode>()
            // Episodes are accepted all or nothing: with 5 parcelables of which 4 are
            // RentalItem.Episode, the sizes differ (4 vs 5) and rentals is left unchanged.
            if (episodes.size == data.size) {
                // Set before observeViewModel subscribes; the rentals observer still gets this
                // list once the activity is started, since LiveData replays its latest value to
                // new observers.
                viewModel.rentals.value = episodes
            }
        }
    }

    private fun observeViewModel() {
        viewModel.rentals.observe(this, Observer(::addEpisodes))
        viewModel.episodeOpenEvents.observe(this, Observer(::openRental))
        viewModel.moralityBlocked.observe(this, Observer(::showParentalControl))
        // A true value retries the profile fetch; false does nothing.
        viewModel.profileMissing.observe(this, Observer { missing ->
            if (missing) rentalsViewModel?.fetchActiveProfile()
        })
        // The lock result from the profile view model tells RentalsViewModel whether to reopen the
        // rental selected earlier.
        rentalsViewModel?.parentalLocked?.observe(this, Observer { locked -> viewModel.reopenSelectedRental(locked) })
        // Each active profile emitted by the profile view model is forwarded to RentalsViewModel.
        rentalsViewModel?.activeProfile?.observe(this, Observer { profile ->
            viewModel.setProfile(
                profile
            )
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun setToolbarTitle(title: String) {
        setSupportActionBar(binding!!.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            with(actionBar) {
                ToolbarHelper.setStyledTitle(
                    this@RentalsEpisodeListActivity,
                    this,
                    title
                )
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate follows onCreate, so the toolbar is already the support action bar when the
        // back icon is set.
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_action_back_white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Every item counts as handled; only the home item closes the screen.
        return true
    }

    private fun addEpisodes(data: List<RentalItem>) {
        adapter.setRentalItems(data)
    }

    private fun openRental(request: DetailsRequestFactory) {
        BaseVodPlayerActivity.start(this, request)
    }

    /**
     * Shows the dialog only when visible is true and a profile view model exists; false yields
     * Unit and does nothing.
     */
    private fun showParentalControl(visible: Boolean) =
        if (visible) rentalsViewModel?.let {
            ParentalControlDialogFragment.showInActivity(
                supportFragmentManager,
                it
            )
        } else Unit

    companion object {
        /**
         * Extra keys read by onCreate (title) and setupRecyclerView (episode array); the list key
         * must hold only RentalItem.Episode values or the whole array is skipped.
         */
        const val BUNDLE_SERIES_TITLE = "BUNDLE_SERIES_TITLE"
        const val BUNDLE_SERIES_EPISODE_LIST = "BUNDLE_SERIES_EPISODE_LIST"
    }

}
