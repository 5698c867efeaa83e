/*
 * Shows the user's continue-watching VOD items in a grid and reacts to LiveData from
 * ContinueWatchingViewModel and from an activity-scoped ProfileViewModel. onViewCreated sets up
 * the list, registers observers and then asks the view model to load, and each reloadItems
 * emission replaces the grid content and switches between the list and the empty-state view. An
 * asset click goes to the cast listener when a cast session exists. Otherwise it passes a
 * morality-level check against the active profile before the local player starts. The binding is
 * usable only between createView and onDestroyView, and callback and navigator only between
 * onAttach and onDetach.
 */
package tv.cybedex.tucano.feature.continuewatching

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.SessionPrefs
import app.ViewUtils2
import app.subscriptions.AccessDialogHelper
import app.decoration.GridSpacingDecoration
import navigation.NavigationItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import contract.ActivityContract
import base.BaseFragment
import app.databinding.ContinueWatchingBinding
import app.helpers.ConfigManager
import app.helpers.ToolbarHelper
import app.home.HomeTab
import app.home.ViewModelHost
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.isp.ISPHelper
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity
import tv.clap.nc.R
import app.cast.CastListener
import profile.ProfileViewModel
import player.model.DetailsRequestFactory
import vodplayer.BaseVodPlayerActivity

class ContinueWatchingFragment : BaseFragment<ContinueWatchingViewModel, ContinueWatchingViewModelFactory>(),
    HomeTab, ViewModelHost {

    private var _binding: ContinueWatchingBinding? = null
    /**
     * Throws if read before createView or after onDestroyView, so only view-lifecycle code may use
     * it.
     */
    private val binding get() = _binding!!

    /**
     * Lateinit and returned by getViewModelFactory, so it must be assigned before the base class
     * asks for the factory, or access throws.
     */
    lateinit var movieListViewModelFactory: ContinueWatchingViewModelFactory
    private val adapter = FastItemAdapter<tv.cybedex.tucano.feature.continuewatching.entry.ContinueWatchingContentVodItem>()
    /**
     * Lateinit and read in onCreateOptionsMenu, so it must be set before the menu is built.
     */
    lateinit var configHelper: ConfigManager
    /**
     * Kept so reloadItems can pass the current item count to the decoration that was added to the
     * list.
     */
    private var itemDecoration: GridSpacingDecoration? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both ActivityContract and CastListener, or these casts
        // throw ClassCastException on attach.
        callback = context as ActivityContract
        navigator = context as CastListener
    }

    override fun onDetach() {
        navigator = null
        callback = null
        super.onDetach()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = ContinueWatchingBinding.inflate(inflater, container, false)

        binding.noContentBinding.messageText.setText(getString(R.string.no_continue_watching))
        ToolbarHelper.setupToolbar(activity as AppCompatActivity?, binding.toolbar, true)
        setupActionBar()
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list and observers are set up before loading, so the first reloadItems emission
        // finds the adapter and decoration already attached.
        setupRecyclerView()
        observeViewModel()
        viewModel.loadItems()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        activity?.let { act ->
            configHelper.activeConfig?.vodPlayer?.let {
                // The cast button is added only when the active config has a vodPlayer section
                // with casting enabled and the user is logged in; a null config or vodPlayer adds
                // nothing.
                if (it.showGoogleCast && SessionPrefs.getInstance(act).isLoggedIn) {
                    com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(act, menu, R.id.chromecast_menu_item)
                }
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Picks the empty-state logo for this user through ISPHelper.
     */
    private fun manageUser(user: User) {
        val imageView = binding.noContentBinding.logoImage
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, ISPHelper.getNoResultImageView(user)))
    }

    private fun setupRecyclerView() {
        // The same column count goes to the layout manager and the decoration, so the spacing
        // lines up with the grid columns.
        val columnAmount = resources.getInteger(R.integer.favorite_grid_column_amount)
        with(binding.continueWatchingList) {
            this.layoutManager = GridLayoutManager(activity, columnAmount)
            val topSpace = this.resources.getDimension(R.dimen.item_decoration_continue_watching_top).toInt()
            val spaceBetween = this.resources.getDimension(R.dimen.item_decoration_continue_watching_left).toInt()
            val decoration = GridSpacingDecoration(topSpace, spaceBetween, spaceBetween, columnAmount)
            this@ContinueWatchingFragment.itemDecoration = decoration
            this.addItemDecoration(decoration)
            this.adapter = this@ContinueWatchingFragment.adapter
            // A null animator turns off item change animations when the whole list is replaced.
            this.itemAnimator = null
        }
    }

    private fun setupActionBar() {
        activity?.let { act ->
            val actionBar = (act as AppCompatActivity).supportActionBar
            ToolbarHelper.setStyledTitle(act, actionBar, getTitle(act))
            ToolbarHelper.setSubtitle(act, actionBar, getSubtitle(act))
        }
    }

    override fun getScreenType(): NavigationItem = NavigationItem.CONTINUE_WATCHING

    override fun getTitle(context: Context): String = context.getString(R.string.fragment_continue_watching_title)

    override fun getSubtitle(context: Context): String? = null

    override fun getViewModelClass(): Class<ContinueWatchingViewModel> = ContinueWatchingViewModel::class.java

    override fun getViewModelFactory(): ContinueWatchingViewModelFactory = movieListViewModelFactory

    private var callback: ActivityContract? = null
    private var navigator: CastListener? = null

    /**
     * Scoped to the activity, so profile state is shared beyond this fragment; returns null when
     * the fragment is not attached.
     */
    private fun obtainViewModel(): ProfileViewModel? {
        return activity?.let { act ->
            ViewModelProvider(act).get(ProfileViewModel::class.java)
        }
    }

    private fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner) { show ->
            callback?.setProgressVisible(show)
        }
        viewModel.reloadItems.observe(viewLifecycleOwner) { items ->
            reloadItems(items)
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            activity?.let { ViewUtils2.showToast(it, message) }
        }
        viewModel.openDetails.observe(viewLifecycleOwner) { detail ->
            activity?.let { act -> VodDetailsActivity.start(act, detail) }
        }
        viewModel.assetClicks.observe(viewLifecycleOwner) { item ->
            // While a cast session is running the asset is handed to the cast host instead of the local player.
            val hasPendingSession = context?.let { ctx -> com.google.android.gms.cast.framework.CastContext.getSharedInstance(ctx).sessionManager.currentCastSession } != null
            if (hasPendingSession) {
                navigator?.onAssetSelected(item)
            } else {
                // The details request is built before the profile check, because its morality
                // level is compared with the profile's level.
                val mediaItem = DetailsRequestFactory.create(item)
                obtainViewModel()?.let { viewModel ->
                    val profile = viewModel.activeProfile?.value
                    if (profile != null) {
                        // A level of 0 on either side means no restriction. For example, profile
                        // 12 and item 16 shows the dialog, while profile 0 or item 0 plays, and
                        // profile 16 with item 12 also plays.
                        if (profile.moralityLevel != 0 && profile.moralityLevel < mediaItem.moralityLevel && mediaItem.moralityLevel != 0) {
                            ParentalControlDialogFragment.showInFragment(this, viewModel, true)
                        } else {
                            BaseVodPlayerActivity.start(activity, mediaItem)
                        }
                    } else {
                        // With no active profile loaded, this click only starts a fetch and does
                        // not start playback.
                        viewModel.fetchActiveProfile()
                    }
                }
            }
        }

        // Only a true value shows the subscription dialog; false is ignored.
        viewModel.accessDialogRequests.observe(viewLifecycleOwner) { isSubscriptionDialog ->
            (activity as AppCompatActivity?)?.let { activity ->
                if (isSubscriptionDialog) {
                    AccessDialogHelper.createDialog(activity, false).show()
                }
            }
        }

        viewModel.suspendedUser.observe(viewLifecycleOwner) { user ->
            handleSuspendedUserPopup(user)
        }
        // These observers are registered only if an activity is present when observeViewModel
        // runs.
        obtainViewModel()?.let { viewModel ->
            viewModel.currentUser.observe(viewLifecycleOwner) { user ->
                manageUser(user)
            }

            viewModel.parentalLocked.observe(viewLifecycleOwner) { isLocked ->
                manageMoralityPassword(isLocked)
            }
        }
    }

    /**
     * When parentalLocked emits true, the player starts with the asset last posted to assetClicks;
     * false does nothing.
     */
    private fun manageMoralityPassword(locked: Boolean) {
        if (!locked) return
        activity?.let { act ->
            BaseVodPlayerActivity.start(act, DetailsRequestFactory.create(viewModel.assetClicks.value))
        }
    }

    /**
     * Clears the adapter and then sets the new list, so no old entries are left behind.
     */
    fun reloadItems(items: ArrayList<tv.cybedex.tucano.feature.continuewatching.entry.ContinueWatchingContentVodItem>) {
        adapter.clear()
        adapter.set(items)
        val topSpace = resources.getDimension(R.dimen.item_decoration_continue_watching_top).toInt()
        // The decoration gets the new item count together with the top spacing, so it can lay out
        // the spacing for the new rows.
        itemDecoration?.setItemCount(if (items.isEmpty()) 0 else items.size, topSpace)

        val isEmpty = items.isEmpty()
        // Exactly one of the list and the empty-state view is visible: with 0 items the list is
        // hidden and the no-content message shows.
        ViewUtils2.setVisible(binding.continueWatchingList, !isEmpty)
        ViewUtils2.setVisible(binding.noContentBinding.root, isEmpty)
    }

    companion object {
        fun newInstance(): ContinueWatchingFragment = ContinueWatchingFragment()
    }
}
