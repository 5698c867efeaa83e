/*
 * Runs a navigation drawer that lists app sections, shows a header for the user or active profile,
 * and passes selections to the host activity. A shared view model supplies the user, the item
 * list, click events, the selected item and URLs, and a ProfileViewModel supplies profiles and the
 * parental lock. onCreateView builds the profile view model before onViewCreated subscribes to it.
 * A local broadcast can also change the selected item. For kid profiles, selectedIndex records the
 * pending action (0 for the profile picture, 1 for a section), and handleChildLock resumes that
 * action after the parental check.
 */
package tv.cybedex.tucano.feature.navigation

import adapters.NavigationAdapter
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.SessionPrefs
import app.TextUtils2
import app.ViewUtils2
import base.BaseFragment
import app.databinding.PlayerOverlayBaseBinding
import app.helpers.ConfigManager
import app.helpers.VideoLauncher
import app.imageloader.ImageLoader
import java.util.Locale
import javax.inject.Inject
import logging.AppLogger
import menu.EpgItemMapper
import navigation.NavigationItem
import profile.ProfileViewModel
import tv.cybedex.tucano.common.model.isp.ISPHelper
import tv.cybedex.tucano.common.model.profile.AvatarHelper
import tv.cybedex.tucano.common.model.profile.ProfileUpdate
import tv.cybedex.tucano.common.model.user.User
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.cybedex.tucano.feature.logout.ConfirmLogoutDialogFragment
import tv.cybedex.tucano.feature.myprofiles.SelectProfileDialogFragment
import tv.cybedex.tucano.feature.parentalcontrol.ParentalControlDialogFragment
import tv.cybedex.tucano.feature.preferences.BeemixPreferenceActivity
import tv.clap.nc.R
import viewmodel.AppSettings
import viewmodel.NavigationViewModelFactory

/**
 * The host activity must implement EpgItemMapper, because onAttach casts its context to that type.
 */
class NavigationFragment : BaseFragment<AppSettings, NavigationViewModelFactory>(), View.OnClickListener {
	private lateinit var binding: PlayerOverlayBaseBinding
	@set:Inject
	lateinit var viewModelFactory: NavigationViewModelFactory
	@set:Inject
	lateinit var configHelper: ConfigManager
	/**
	 * Stays null until onCreateView runs, and also if no activity is attached then; every profile
	 * observer and profile call is skipped while it is null.
	 */
	internal var profileViewModel: ProfileViewModel? = null
	private var navigationListener: EpgItemMapper? = null
	/**
	 * Holds the section waiting for a parental unlock; selectSection resets it to NONE once it has
	 * been handled.
	 */
	internal var selectedItem: NavigationItem = NavigationItem.NONE
	internal var adapter: NavigationAdapter? = NavigationAdapter()

	/**
	 * Acts only when the intent has the item extra and its action matches; any other intent is
	 * ignored.
	 */
	private val navigationReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			val item = intent?.getSerializableExtra(ARG_NAVIGATION_ITEM) as NavigationItem?
			if (item != null && ACTION_UPDATE_NAVIGATION_ITEM == intent?.action) {
				onNavigationItemUpdated(item)
			}
		}
	}

	/**
	 * The provider is scoped to the activity, so this ProfileViewModel instance is shared with
	 * anything else that asks the same activity for it; repository and controller are set before
	 * initialize.
	 */
	private fun initProfileViewModel() {
		val activity = this.activity ?: return
		val factory = viewModelFactory
		val newViewModel = ViewModelProvider(activity).get(ProfileViewModel::class.java)
		newViewModel.setRepository(factory.repository)
		newViewModel.setParentalController(factory.parentalController)
		newViewModel.initialize()
		profileViewModel = newViewModel
	}

	/**
	 * Does nothing for a null profile or one with id -1; otherwise it binds the header with the
	 * view model's current user.
	 */
	internal fun applyProfile(profile: Profile?) {
		profile?.takeIf { isProfileValid(it) }?.let { bindProfileHeader(viewModel.currentUser(), it) }
	}

	/**
	 * Re-reads the active profile only when the update is flagged as applied.
	 */
	internal fun onProfileUpdated(update: ProfileUpdate) {
		if (update.isUpdated) {
			applyProfile(profileViewModel?.activeProfile?.value)
		}
	}

	/**
	 * Uses viewLifecycleOwner, so it must run after the view exists; the observers end with the
	 * view's lifecycle.
	 */
	private fun observeLiveData() {
		viewModel.userLiveData.observe(viewLifecycleOwner, LiveDataFunctionObserver(PopulateHeaderFunction(this)))
		viewModel.itemsLiveData.observe(viewLifecycleOwner, LiveDataFunctionObserver { items ->
			adapter?.updateItems(items)
			// After the list is replaced, the highlight is restored to the current selection's
			// index, or to 0 when nothing is selected.
			val selectedIndex = viewModel.selectedItemLiveData.value?.index ?: 0
			adapter?.setCurrentIndex(selectedIndex)
		})
		viewModel.itemClickEvents.observe(viewLifecycleOwner, LiveDataFunctionObserver { item ->
			if (item == NavigationItem.MY_PROFILES) {
				// Counts as a non-kid profile when there is no profile view model or no active
				// profile.
				val isKidProfile = profileViewModel?.activeProfile?.value?.isKidProfile == true
				if (isKidProfile) {
					// Kid profiles must pass the parental check before opening the profiles section
					selectedItem = item!!
					profileViewModel?.apply {
						// Index 1 tells handleChildLock to open selectedItem after the check
						// passes.
						setSelectedIndex(1)
						ParentalControlDialogFragment.showInFragment(this@NavigationFragment, this, true)
					}
					return@LiveDataFunctionObserver Unit
				}
			}
			// Any other item is published directly, which triggers the selected-section observer
			// below.
			viewModel.selectedItemLiveData.value = item
		})
		viewModel.selectedItemLiveData.observe(viewLifecycleOwner, LiveDataFunctionObserver(SectionSelectedFunction(this)))
		viewModel.urlEvents.observe(viewLifecycleOwner, LiveDataFunctionObserver { url ->
			VideoLauncher.openUrl(context, url)
		})

		profileViewModel?.apply {
			sortedProfiles.observe(viewLifecycleOwner, LiveDataFunctionObserver(ManageProfilesFunction(this@NavigationFragment)))
			profileUpdate.observe(viewLifecycleOwner, LiveDataFunctionObserver(ActiveProfileUpdatedFunction(this@NavigationFragment)))
			activeProfile.observe(viewLifecycleOwner, LiveDataFunctionObserver(ManageActiveProfileFunction(this@NavigationFragment)))
			parentalLocked.observe(viewLifecycleOwner, LiveDataFunctionObserver(MoralityPasswordValidFunction(this@NavigationFragment)))
		}
	}

	private fun setupClickListeners() {
		binding.dividerView.setOnClickListener(this)
		// Returning false leaves the long press unconsumed after the preferences screen is
		// started.
		binding.controlsLayout.setOnLongClickListener {
			val intent = Intent(requireActivity(), BeemixPreferenceActivity::class.java)
			requireActivity().startActivity(intent)
			false
		}
		binding.progressLayout.setOnClickListener(this)
		binding.bottomLayout.setOnClickListener(this)
		// The profile picture is clickable only when the active config enables profiles; with no
		// config, no listener is set.
		configHelper.activeConfig?.modules?.let {
			if (it.isProfiles) {
				binding.playImage.setOnClickListener(this)
			}
		}
	}

	/**
	 * Selection is enabled on the adapter before it is attached to the list.
	 */
	private fun setupRecycler() = binding.let {
		it.episodesRecycler.layoutManager = LinearLayoutManager(requireActivity())
		adapter?.setSelectionEnabled(true)
		it.episodesRecycler.adapter = adapter
	}

	override fun createViewModel() = viewModelFactory

	override fun getViewModelClass() = AppSettings::class.java

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws ClassCastException if the host does not implement EpgItemMapper.
		navigationListener = context as EpgItemMapper
	}

	override fun onClick(view: View?) {
		// Clicks from ids not listed here are ignored.
		when (view?.id) {
			R.id.drawer_close -> navigationListener?.openDrawer(Gravity.START)
			R.id.fragment_navigation_login_view -> navigationListener?.navigate(NavigationItem.LOG_IN)
			R.id.fragment_navigation_user_info_container -> {
				if (viewModel.isLoggedIn()) {
					showLogin()
				} else {
					openUserMenu()
				}
			}
			R.id.fragment_navigation_profile_picture -> {
				// Nothing happens unless a user is present and logged in.
				viewModel.userLiveData.value?.takeIf { it.isLogged()}?.also {
					val isKidProfile = profileViewModel?.activeProfile?.value?.isKidProfile == true
					if (isKidProfile) {
						profileViewModel?.let {
							// Index 0 makes handleChildLock show the profile selector after the
							// check passes.
							it.setSelectedIndex(0)
							ParentalControlDialogFragment.showInFragment(this@NavigationFragment, it, true)
						}
					} else {
						showProfileSelector()
					}
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
		// Creating the profile view model here, before onViewCreated, lets observeLiveData and the
		// profile loads find it.
		return super.onCreateView(inflater, group, bundle).also { initProfileViewModel() }
	}

	override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
		// Listeners and the recycler are wired immediately after inflation, while binding is
		// freshly assigned.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation, group, false)
		setupClickListeners()
		setupRecycler()
		updateProfilesVisibility()
		return binding.root
	}

	override fun onDestroyView() {
		// Pairs with the registration in onViewCreated, so each view registers the receiver once
		// and removes it once.
		this.activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(navigationReceiver) }
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		// The login state comes from SessionPrefs, not from the view model.
		val loggedIn = SessionPrefs.getInstance(requireContext()).isLoggedIn()
		registerReceiver(requireActivity())
		observeLiveData()
		viewModel.setActiveSection(resolveSelectedItem())
		viewModel.updateLoginState(loggedIn)
		// Profiles are only requested for a logged-in session.
		if (loggedIn) {
			profileViewModel?.loadSortedProfiles()
			profileViewModel?.fetchActiveProfile()
		}
	}

	/**
	 * Falls back to HOME when there is no activity, no intent or no extra, or when reading the
	 * extra throws, for example on a failed cast.
	 */
	private fun resolveSelectedItem(): NavigationItem {
		return try {
			if (activity != null && activity!!.intent != null) {
				(activity!!.intent.getSerializableExtra(EXTRA_SELECTED_VIEW) as NavigationItem?) ?: NavigationItem.HOME
			} else NavigationItem.HOME
		} catch (ex: Exception) {
			AppLogger.error(ex)
			NavigationItem.HOME
		}
	}

	fun isProfileValid(profile: Profile?): Boolean {
		// An id of -1 marks a profile that is not usable for the header.
		return null !== profile && profile.id != -1L
	}

	internal fun handleChildLock(locked: Boolean) {
		// Example: a kid profile taps the picture, the index becomes 0, the dialog unlocks,
		// parentalLocked emits true, and the selector opens. The index is then reset to -1 so a
		// later true emission does not repeat the action.
		if (locked && profileViewModel?.selectedIndex?.value != null) {
			// 0: the profile picture was clicked, 1: a section was requested
			when (profileViewModel?.selectedIndex?.value) {
				0 -> {
					showProfileSelector()
					profileViewModel?.setSelectedIndex(-1)
				}
				1 -> {
					selectSection(selectedItem)
					profileViewModel?.setSelectedIndex(-1)
				}
			}
		}
	}

	internal fun onItemsChanged(items: List<*>?) {}

	/**
	 * A null user counts as logged out: user-only views are hidden, bottomLayout is shown, and the
	 * header text is left unchanged.
	 */
	internal fun onUserChanged(user: User?) {
		val isLoggedIn = user != null
		ViewUtils2.setVisible(binding.pauseImage, isLoggedIn)
		ViewUtils2.setVisible(binding.thumbnailImage, isLoggedIn)
		ViewUtils2.setVisible(binding.bottomLayout, !isLoggedIn)
		ViewUtils2.setVisible(binding.closeImage, isLoggedIn)
		ViewUtils2.setVisible(binding.progressLayout, isLoggedIn)

		if(user == null) {
			return
		}

		updateIspVisibility(user)
		updateProfilesVisibility()

		binding.titleText.text = user.email
		val config = configHelper.activeConfig
		// When profiles are enabled and the active profile is valid, the profile header takes
		// over. Otherwise the no-profile background is used, and the first and last name are
		// uppercased with Locale.ROOT so the result does not depend on the device language.
		if (null != config && null != config.modules && config.modules.isProfiles
			&& isProfileValid(profileViewModel?.activeProfile?.value)) {
			profileViewModel?.activeProfile
				?.value
				?.also { selected ->
					bindProfileHeader(user, selected)
				}
			return
		}
		binding.scrimView.background = ContextCompat.getDrawable(binding.controlsLayout.context, ISPHelper.getNavigationMenuWithoutProfileHeaderBackground(user))
		binding.subtitleText.text = "${user.firstName} ${user.lastName}".uppercase(Locale.ROOT)
	}

	fun bindProfileHeader(user: User, profile: Profile) {
		val config = configHelper.activeConfig
		// Re-checks the profiles module, so calling this with profiles disabled sets only the
		// fallback background.
		if (null != config && null != config.modules && config.modules.isProfiles) {
			binding.scrimView.background = ContextCompat.getDrawable(binding.controlsLayout.context, R.mipmap.drawer_header)
			binding.subtitleText.text = profile.name
			val picIdRes = ISPHelper.getAvatarDrawableId(user, profile)
			ImageLoader.clear(binding.playImage)
			// A bundled avatar is used only when a resource id is found and the profile has no
			// picture of its own; otherwise AvatarHelper fills the view at the dimension converted
			// to whole pixels.
			if(picIdRes != 0 && TextUtils2.EmptyChecker.isEmpty(profile.picture)) {
				binding.playImage.setImageDrawable(ContextCompat.getDrawable(binding.playImage.context, picIdRes))
			} else {
				val picDim = resources.getDimension(R.dimen.profile_picture_dim_navigation).toInt()
				AvatarHelper.setPictureFor(binding.playImage, profile, picDim, picDim )
			}
		} else {
			binding.scrimView.background = ContextCompat.getDrawable(binding.controlsLayout.context, ISPHelper.getNavigationMenuWithoutProfileHeaderBackground(user))
		}
	}

	fun registerReceiver(activity: Activity) {
		LocalBroadcastManager.getInstance(activity).registerReceiver(navigationReceiver, IntentFilter(ACTION_UPDATE_NAVIGATION_ITEM))
	}

	fun updateNavigationItem(item: NavigationItem) {
		val navAdapter: NavigationAdapter? = adapter
		// Does nothing without an adapter. Otherwise the login or user-menu action runs first, and
		// then the item's index is highlighted.
		if (navAdapter != null) {
			if(AppSettings.isUserSection(item)) {
				if(!viewModel.isLoggedIn()) {
					openUserMenu()
				}
			} else {
				showLogin()
			}

			navAdapter.selectIndex(item.index)
		}
	}

	fun showLogin() {
		binding.closeImage.setImageResource(R.drawable.ic_login_header)
		viewModel.login(activity)
	}

	fun showLogoutDialog() {
		// Nothing is shown when the fragment is detached; passing the transaction to show lets the
		// dialog commit it.
		activity?.supportFragmentManager
			?.beginTransaction()
			?.let {
				ConfirmLogoutDialogFragment.newInstance().show(it, "confirm_logout_dialog")
			}
	}

	fun showProfileSelector() {
		activity?.let {
			// The class name serves as the fragment tag.
			SelectProfileDialogFragment().show(it.supportFragmentManager, SelectProfileDialogFragment::class.java.name)
		}
	}

	internal fun selectSection(section: NavigationItem) {
		// Ignored while detached or for NONE; LOG_OUT opens a confirmation dialog instead of
		// navigating.
		if (null != activity && section != NavigationItem.NONE) {
			updateNavigationItem(section)
			when {
				section == NavigationItem.LOG_OUT -> showLogoutDialog()
				else -> navigationListener?.navigate(section)
			}
			// Cleared so a later unlock does not open the same section again.
			selectedItem = NavigationItem.NONE
		}
	}

	fun openUserMenu() {
		binding.closeImage.setImageResource(R.drawable.reverse_expand_more_black)
		// The icon changes even when detached, but the menu opens only with an activity.
		activity?.let { viewModel.openUserMenu(it) }
	}

	fun updateIspVisibility(user: User) {
		// The ISP view is shown only for a non-empty isp value.
		ViewUtils2.setVisible(binding.thumbnailImage, !TextUtils.isEmpty(user.isp))
	}

	/**
	 * The adapter is updated before the live data, which then notifies the selected-section
	 * observer.
	 */
	internal fun onNavigationItemUpdated(item: NavigationItem) {
		updateNavigationItem(item)
		viewModel.selectedItemLiveData.value = item
	}

	fun updateProfilesVisibility() {
		// INVISIBLE keeps the layout's space; with no active config, the visibility is left
		// unchanged.
		configHelper.activeConfig?.apply { ViewUtils2.setVisibleOr(binding.topLayout, modules.isProfiles, View.INVISIBLE) }
	}

	companion object {
		/**
		 * Senders must use these exact strings for the receiver and resolveSelectedItem to find
		 * their values.
		 */
		private const val ACTION_UPDATE_NAVIGATION_ITEM = "ACTION_UPDATE_NAVIGATION_ITEM"
		private const val ARG_NAVIGATION_ITEM = "tv.clap.nc.EXTRA_NAVIGATION_ITEM"
		private const val EXTRA_SELECTED_VIEW = "EXTRA_SELECTED_VIEW"
	}

}
