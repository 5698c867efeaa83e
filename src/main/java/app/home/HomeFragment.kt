/*
 * Builds the home screen: a tabbed ViewPager filled with content rails from HomeViewModel, a
 * secondary row list, a toolbar, and Google Cast wiring. onAttach takes the host activity as its
 * navigation, home and cast listener. onViewCreated binds the view model, builds the pager and
 * starts observing LiveData; each observer turns a view model event into a screen launch, a
 * broadcast, a tab switch or a dialog. Between onResume and onPause a cast session listener keeps
 * castSession current, and manageVodPlayerClick reads it to choose between casting an asset and
 * playing it locally. The view binding is only valid from createView until onDestroyView.
 */
package app.home

import javax.inject.Inject

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.DeepLinkRouter
import app.SessionPrefs
import app.setVisibleOrInvisible
import app.show
import app.showToast
import app.subscriptions.AccessDialogHelper
import navigation.NavigationItem
import fl.NavigationListener
import gg.HomeListener
import home.HomeViewModel
import home.HomeViewModelFactory
import base.BaseFragment
import home.AppSettings
import app.databinding.FragmentHomeBinding
import app.helpers.ConfigManager
import app.helpers.ToolbarHelper
import app.helpers.VideoLauncher
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.cast.ChromeCastState
import tv.cybedex.tucano.common.model.isp.ISPHelper
import tv.cybedex.tucano.common.model.profile.ProfileUpdate
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity
import tv.cybedex.tucano.feature.login.LoginActivity
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment
import tv.cybedex.tucano.feature.subscription.OffersActivity
import tv.cybedex.tucano.feature.vod.vodcategorylist.CategoryListActivity
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity
import tv.clap.nc.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cast.CastListener
import app.home.secondary.HomeSecondaryList
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem
import tv.cybedex.tucano.feature.home.secondary.HomeSecondaryRowItem
import catchup.CatchupRequest
import profile.ProfileViewModel
import app.model.LabeledValue
import player.model.DetailsRequestFactory
import player.model.ItemDetail
import app.live.ChannelParams
import vodplayer.BaseVodPlayerActivity

/**
 * Home screen, shows different Content Feeds
 */
class HomeFragment : BaseFragment<HomeViewModel, HomeViewModelFactory>(), AppSettings, ViewPager.OnPageChangeListener {
    /**
     * Filled from the view model's tabs LiveData, which rebuilds its rows inside
     * binding.linearLayout.
     */
    private val itemsAdapter = HomeSecondaryList()
    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory
    @Inject
    lateinit var configHelper: ConfigManager

    private var adapter: HomePagerAdapter? = null

    private var navigationListener: NavigationListener? = null

    private var homeListener: HomeListener? = null
    /**
     * Stays false until the first onResume that has a context, so only later resumes replace this
     * fragment.
     */
    private var pendingResume: Boolean = false

    /**
     * Replaced by manageUser; only the value held when setupViewPager runs is passed to the pager
     * adapter.
     */
    private var posterPlaceholder = R.mipmap.placeholder_poster
    private var localPlayback: Boolean = false
    private var _binding: FragmentHomeBinding? = null


    /**
     * Throws NullPointerException if read before createView or after onDestroyView, when the
     * backing field is null.
     */
    val binding: FragmentHomeBinding
        get() = _binding!!


    override fun provideViewModelFactory(): HomeViewModelFactory = viewModelFactory


    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        // Without this call onCreateOptionsMenu is not invoked, so no cast button would appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        // Reads the property only for its side effect: ViewModelProvider creates or fetches the
        // activity-scoped ProfileViewModel, so it exists early. The result is discarded.
        sharedViewModel
    }

    override fun getNavigationItem(): NavigationItem = NavigationItem.HOME

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
        // Unused
    }

    override fun onPageScrollStateChanged(i: Int) {
        // Unused

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NavigationListener, HomeListener and CastListener; any
        // other host fails here with ClassCastException.
        navigationListener = context as NavigationListener
        homeListener = context as HomeListener
        castController = context as CastListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val activity = activity ?: return
        val config = configHelper.activeConfig
        // A missing config, missing vodPlayer section or null flag returns early, leaving the menu
        // without a cast button.
        val showGoogleCast =
            config?.vodPlayer?.showGoogleCast ?: return

        if (showGoogleCast && SessionPrefs.getInstance(activity).isLoggedIn) {
            CastButtonFactory.setUpMediaRouteButton(activity, menu, R.id.chromecast_menu_item)
        }
    }

    override fun onDestroyView() {
        // The pager holds this fragment as its page listener, so listeners are cleared before the
        // binding is dropped.
        binding.viewPager.clearOnPageChangeListeners()
        _binding = null
        super.onDestroyView()
    }


    override fun onDetach() {
        navigationListener = null
        homeListener = null
        // Cleared here so the safe calls in observers and cast callbacks become no-ops once the
        // fragment is detached.
        castController = null
        super.onDetach()

    }

    override fun onPause() {
        val context = context
        if (context != null) {
            // Mirrors the registration in onResume, so the cast listener is only registered while
            // the fragment is resumed.
            CastContext.getSharedInstance(context)
                .sessionManager
                .removeSessionManagerListener(castCallback, CastSession::class.java)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        // On the first resume pendingResume is false and nothing is replaced. On any later resume
        // this fragment swaps itself in R.id.container for a fresh instance created with local
        // playback on.
        if (activity != null && pendingResume) {
            val frManager = activity.supportFragmentManager

            val ft = frManager.beginTransaction()
            ft.setCustomAnimations(R.anim.fade_in_long, R.anim.slide_left)
            ft.replace(R.id.container, HomeFragment.createHomeWithLocal(true)).commit()
            this.localPlayback = true
        }

        val context = context
        if (context != null) {
            if (SessionPrefs.getInstance(context).isLoggedIn) {
                // The factory is told "local" when localPlayback is true, otherwise an empty
                // string; this happens only for a logged-in session.
                viewModelFactory.updateContinueAssets(if (this.localPlayback) "local" else "")
            }
            // Set after the check above, so the replacement branch is skipped on this first pass
            // and taken on the next resume.
            pendingResume = true

            // Cast Init
            val sharedContext = CastContext.getSharedInstance(context)
            sharedContext.sessionManager.addSessionManagerListener(castCallback, CastSession::class.java)
            // currentCastSession is null when no session is active, which sends the disconnected
            // branch below.
            this.castSession = sharedContext.sessionManager.currentCastSession
            if (this.castSession != null) {
                notifyCastConnected()
            } else {
                notifyCastDisconnected()
            }
        }

        // Runs on every resume, whether or not a context is available.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model to the layout's data binding variable.
        this.binding.viewModel = viewModel
        setupViewPager(view)
        ToolbarHelper.setupToolbar(activity as AppCompatActivity?, binding.toolbar, false)
        observeViewModel()
        refresh()
    }

    fun refresh() {
    }

    /**
     * Called by createHomeWithLocal before the fragment is attached; it affects which tag onResume
     * passes to updateContinueAssets.
     */
    fun setLocalPlayback(local: Boolean) {
        localPlayback = local
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; null
     * while no activity is attached.
     */
    val sharedViewModel: ProfileViewModel?
        get() {
            val activity = activity ?: return null
            return ViewModelProvider(activity).get(ProfileViewModel::class.java)
        }

    /**
     * Observe all LiveData from the ViewModel
     */
    private fun observeViewModel() {
        val viewModel = viewModel
        val owner = viewLifecycleOwner

        viewModel.rails.observe(
            owner,
            ContentFunctionObserver<List<HomeContentItem>?> { rails ->
                val params =
                    binding.appBar.getLayoutParams() as CoordinatorLayout.LayoutParams
                // Null and empty lists are treated alike. For example, rails = [] hides the pager
                // and tabs with INVISIBLE, which keeps their layout space, and collapses the app
                // bar to the collapse_bar_collapse height.
                val isEmpty = rails == null || rails.isEmpty()
                setVisibleOrInvisible(binding.viewPager, !isEmpty, View.INVISIBLE)
                setVisibleOrInvisible(binding.tabLayout, !isEmpty, View.INVISIBLE)
                if (isEmpty) {
                    binding.appBar.setExpanded(false)
                    params.height = resources.getDimension(R.dimen.collapse_bar_collapse).toInt()
                    val config = viewModel.configManager.activeConfig
                    val hideTitle =
                        config != null && config.features?.isVodFirstRailFullScreen == true
                    setVisibleOrInvisible(binding.titleText, !hideTitle, View.INVISIBLE)
                } else {
                    // With content, the app bar fills its parent, the title is shown and the rails
                    // go to the pager adapter.
                    params.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
                    show(binding.titleText)
                    adapter?.setItems(rails)
                }
            })

        viewModel.tabIndex.observe(
            owner,
            ContentFunctionObserver<Int?> { position ->
                binding.tabLayout.getTabAt(
                    (position!!))?.select()
            })

        viewModel.currentPage.observe(
            owner,
            ContentFunctionObserver<Int?> { page -> binding.viewPager.setCurrentItem(page!!) })

        viewModel.tabs.observe(
            owner,
            ContentFunctionObserver<ArrayList<HomeSecondaryRowItem>> { tabs ->
                itemsAdapter.populate(tabs, binding.linearLayout)
            })

        viewModel.toastMessage.observe(
            owner,
            ContentFunctionObserver<String?> { toast ->
                val activity = activity
                if ((null != activity)) {
                    showToast(activity, toast!!)
                }
            })

        viewModel.vodDetails.observe(
            owner,
            ContentFunctionObserver<ItemDetail?> { details ->
                val activity = activity
                if ((null != activity)) {
                    VodDetailsActivity.start(activity, details!!)
                }
            })

        viewModel.categorySelected.observe(
            owner,
            ContentFunctionObserver<LabeledValue> { vodCategoryRequest ->
                CategoryListActivity.start(
                    activity,
                    vodCategoryRequest.getValue(),
                    vodCategoryRequest.getLabel())
            }
        )

        viewModel.movieListSelected.observe(
            owner,
            ContentFunctionObserver<LabeledValue> { request ->
                SimpleMovieListActivity.start(this.activity, request.getValue(), request.getLabel())
            })

        // The emitted request value is ignored; any emission sends a local broadcast selecting the
        // VOD navigation item.
        viewModel.navigateVod.observe(
            owner,
            ContentFunctionObserver<LabeledValue?> { request ->
                val intent = Intent()
                intent.setAction("ACTION_SELECT_NAVIGATION_ITEM")
                intent.putExtra("EXTRA_SELECTED_VIEW", NavigationItem.VOD)
                val activity = activity
                if ((null != activity)) {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                }
            })

        viewModel.liveChannelSelected.observe(
            owner,
            ContentFunctionObserver<ChannelParams?> { channel -> LiveDetailsActivity.launch(activity, channel) })

        viewModel.catchupSelected.observe(
            owner,
            ContentFunctionObserver<AssetItem>(ManageVodPlayerClickRef(this)))

        viewModel.liveChannelSelectedAlt.observe(
            owner,
            ContentFunctionObserver<ChannelParams?> { channelParams -> LiveDetailsActivity.launch(activity, channelParams) })

        // The emitted value is ignored; every emission opens the login screen with the flags true
        // and false.
        viewModel.loginRequired.observe(
            owner,
            ContentFunctionObserver<Boolean?> { login -> LoginActivity.start(activity, true, false) })

        // These three tab observers ignore their values; any emission asks the host navigation
        // listener to switch tabs.
        viewModel.liveTab.observe(
            owner,
            ContentFunctionObserver<Boolean?> { navigationListener?.select(NavigationItem.LIVE) })

        viewModel.vodTab.observe(
            owner,
            ContentFunctionObserver<Boolean?> { navigationListener?.select(NavigationItem.VOD) })

        viewModel.catchupTab.observe(
            owner,
            ContentFunctionObserver<Boolean?> { navigationListener?.select(NavigationItem.CATCHUP) })

        viewModel.progressVisible.observe(
            owner,
            ContentFunctionObserver<Boolean?> { show -> homeListener?.setProgressBarVisible(show!!) })

        viewModel.deepLink.observe(
            owner,
            ContentFunctionObserver<Uri?> { deepLink ->
                val user = this.viewModel.currentUser
                val activity = activity
                if ((null != activity)) {
                    // The logged-in flag is true only when the view model has a current user whose
                    // isLogged is set.
                    DeepLinkRouter.routeUri(activity, deepLink, user != null && user.isLogged)
                }
            })

        viewModel.videoUrl.observe(
            owner,
            ContentFunctionObserver<String?> { videoUrl ->
                if (!VideoLauncher.openUrl(this.activity, videoUrl)) {
                    val activity = activity
                    if (null != activity) {
                        showToast(activity, getString(R.string.common_unknown_error))
                    }
                }
            })

        viewModel.accessDialog.observe(
            owner,
            ContentFunctionObserver<Boolean?> { show ->
                val activity = activity
                if ((null != activity)) {
                    // The dialog is shown only for true; false emissions do nothing.
                    if (show!!) {
                        AccessDialogHelper.createDialog(activity as AppCompatActivity, false)
                            .show()
                    }
                }
            })

        viewModel.offers.observe(
            owner,
            ContentFunctionObserver<CatchupRequest> { extra ->
                val activity = activity
                if ((null != activity)) {
                    // The request's second component is passed first and its first component
                    // second, matching OffersActivity.start's parameter order.
                    OffersActivity.start(activity, extra.second, extra.first)
                }
            })

        viewModel.fetchProfile.observe(
            owner,
            ContentFunctionObserver<Boolean?> { fetch ->
                if (fetch!!) {
                    val sharedViewModel = sharedViewModel
                    sharedViewModel?.fetchActiveProfile()
                }
            })

        viewModel.parentalRequired.observe(
            owner,
            ContentFunctionObserver<Boolean?> { required -> showParentalControl(required!!) })

        viewModel.suspended.observe(
            owner,
            ContentFunctionObserver<Boolean>(HandleSuspendedUserRef(this)))

        // Without an activity-scoped profile view model, the profile observers below are never
        // registered.
        val profi = sharedViewModel
        if (profi == null) {
            return
        }
        profi.profileUpdate.observe(
            owner,
            ContentFunctionObserver<ProfileUpdate> { profileUpdate ->
                if (!profileUpdate.isUpdated) {
                    return@ContentFunctionObserver Unit
                }
                this.viewModel.refresh()
            })

        profi.currentUser.observe(owner, ContentFunctionObserver<User?>(ManageUserRef(this)))

        // activeProfile and parentalLocked are nullable LiveData and are observed only when
        // present; their values are forwarded to the home view model.
        val activeProfile = profi.activeProfile
        if (activeProfile != null) {
            activeProfile.observe(
                owner,
                ContentFunctionObserver<Profile?> { profile -> this.viewModel.switchProfile(profile!!) })
        }

        val parentalLocked = profi.parentalLocked
        if (parentalLocked != null) {
            parentalLocked.observe(owner, ContentFunctionObserver<Boolean?> { parentalLocked ->
                this.viewModel.setParentalLocked(
                    (parentalLocked!!))
            })
        }
    }

    /**
     * Written by the cast callback and onResume and read by manageVodPlayerClick. A non-null value
     * is what routes asset playback to the cast receiver.
     */
    private var castSession: CastSession? = null

    private var castController: CastListener? = null

    /**
     * Turns Cast session events into ChromeCastState updates: starting reports LOADING, started or
     * resumed stores the session and reports CONNECTED, and ended or start-failed reports
     * DISCONNECTED. Suspended, ending, resuming and resume-failed events are ignored.
     */
    private val castCallback: SessionManagerListener<CastSession> =
        object : SessionManagerListener<CastSession> {
            override fun onSessionStarting(gCastSession: CastSession) {
                castController?.onCastStateChanged(ChromeCastState.LOADING, gCastSession)
            }

            override fun onSessionSuspended(castSession: CastSession, i: Int) {
            }

            override fun onSessionEnding(gCastSession: CastSession) {
            }

            override fun onSessionResumed(gCastSession: CastSession, b: Boolean) {
                castSession = gCastSession
                this@HomeFragment.notifyCastConnected()
            }

            override fun onSessionEnded(gCastSession: CastSession, i: Int) {
                // The stored session is cleared only if the ended session is the one held, so an
                // end event for another session leaves it in place.
                if (gCastSession == castSession) {
                    this@HomeFragment.clearCastSession()
                }
                this@HomeFragment.notifyCastDisconnected()
            }

            override fun onSessionStarted(gCastSession: CastSession, s: String) {
                castSession = gCastSession
                this@HomeFragment.notifyCastConnected()
            }

            override fun onSessionResuming(gCastSession: CastSession, s: String) {
                // Unused
            }

            override fun onSessionStartFailed(gCastSession: CastSession, i: Int) {
                this@HomeFragment.notifyCastDisconnected()
            }

            override fun onSessionResumeFailed(gCastSession: CastSession, i: Int) {
            }
        }

    private fun notifyCastConnected() {
        val session = castSession
        // CONNECTED is reported only with a real session; with none stored nothing is sent.
        if ((session != null)) {
            castController?.onCastStateChanged(ChromeCastState.CONNECTED, session)
        }
    }

    private fun notifyCastDisconnected() {
        // The stored session is passed as is, so it may be null, for example after
        // clearCastSession.
        castController?.onCastStateChanged(ChromeCastState.DISCONNECTED, castSession)
    }

    private fun showParentalControl(show: Boolean) {
        // A false value or a missing profile view model skips the parental control dialog.
        if (!show) {
            return
        }
        val shared = sharedViewModel
        if (null == shared) {
            return
        }
        ParentalControlDialogFragment.showInFragment(this, shared, true)
    }
    /**
     * Stores the placeholder chosen for the user, and sets the toolbar logo only when ISPHelper
     * returns a non-zero resource; zero leaves the current logo unchanged.
     */
    fun manageUser(user: User?) {
        this.posterPlaceholder = ISPHelper.Companion.getPosterPlaceHolder(user)
        val logoRes = ISPHelper.Companion.getToolbarLogo(user)
        if (logoRes != 0) {
            this@HomeFragment.binding.toolbar.setLogo(logoRes)
        }
    }


    private fun clearCastSession() {
        this.castSession = null
    }

    /**
     * With a cast session the asset goes to the cast controller; otherwise the local VOD player
     * starts with a details request built from the asset.
     */
    fun manageVodPlayerClick(item: AssetItem) {
        if (null != this.castSession) {
            castController?.onAssetSelected(item)
        } else {
            BaseVodPlayerActivity.start(this.activity, DetailsRequestFactory.fromAsset(item))
        }
    }

    private fun setupViewPager(viewGroup: View) {
        // With no activity attached the pager is left without an adapter, and later rails updates
        // reach no adapter.
        val activity = this.activity
        if (activity != null) {
            this.adapter = HomePagerAdapter(activity, this.childFragmentManager)
            adapter?.setPosterPlaceholder(this.posterPlaceholder)
            val mViewPager: ViewPager = binding.viewPager
            mViewPager.adapter = this.adapter
            // Registered here and removed in onDestroyView by clearOnPageChangeListeners.
            mViewPager.addOnPageChangeListener(this)
            // With autoRefresh set to true, the tabs are rebuilt whenever the pager adapter's
            // content changes.
            binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        }
    }

    companion object {
        /**
         * Gives a fragment with local playback off, the field's default.
         */
        fun createHome(): HomeFragment = HomeFragment()

        /**
         * Used by onResume to build the replacement fragment with local playback switched on
         * before it is attached.
         */
        fun createHomeWithLocal(local: Boolean): HomeFragment {
            val fragment = HomeFragment()
            fragment.setLocalPlayback(local)
            return fragment
        }
    }
}
