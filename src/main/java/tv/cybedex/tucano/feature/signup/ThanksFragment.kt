/*
 * Shows the closing sign-up page and, once the user continues, sends them into the main activity.
 * onViewCreated sets the second line's visibility from the active config, and onResume picks that
 * line's text through the host activity's OffersListener. The continue button asks the
 * ProfileViewModel for profile selection. A true profile-selection value loads profile data, and
 * each selected-profile value launches MainActivity and finishes the host activity.
 */
package tv.cybedex.tucano.feature.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.show
import navigation.NavigationItem
import javax.inject.Inject
import base.BaseFragment
import app.databinding.ThanksPageBaseBinding
import app.helpers.ConfigManager
import listeners.OffersListener
import app.profiles.ProfileViewModel
import app.profiles.ProfileViewModelFactory
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.cybedex.tucano.main.MainActivity
import tv.clap.nc.R

class ThanksFragment : BaseFragment<ProfileViewModel, ProfileViewModelFactory>() {

    /**
     * Read through getActiveConfig at every check rather than cached, so each decision sees the
     * config active at that moment.
     */
    @Inject
    lateinit var configHelper: ConfigManager

    /**
     * Null whenever the host does not implement OffersListener; onResume then leaves the second
     * line's text as the layout sets it.
     */
    private var listener: OffersListener? = null

    @Inject
    lateinit var viewModelFactory: ProfileViewModelFactory

    lateinit var binding: ThanksPageBaseBinding

    override fun getViewModelClass(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    override fun provideViewModelFactory(): ProfileViewModelFactory {
        // Reading this lateinit before injection throws, so injection must happen before the base
        // class asks for the factory.
        return viewModelFactory
    }

    // OnAttach es cuando el fragment se asocia al activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without OffersListener is accepted; no exception is raised and the listener
        // simply stays null.
        if (context is OffersListener) {
            listener = context as OffersListener
        }
    }

    // OnDetach es cuando el fragment se desasocia del activity
    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_thanks, container, false
        )
        return binding.root
    }


    // Es cuando el fragment ya se hizo visible (Está relacionado con el ciclo de vida del activity)
    override fun onResume() {
        // Runs on every resume after onViewCreated, so the text is set again each time while
        // visibility stays as updateSubscriptionViews left it.
        super.onResume()
        if (listener != null) {
            val isSubscribed = listener?.isSubscribed()
            // The safe call yields a nullable Boolean, so null falls into the else branch like
            // false.
            if (isSubscribed == true) {
                binding.thanksLineTwo.text = getString(R.string.thanks_page_second_line_subscribed)
            }
            else {
                binding.thanksLineTwo.text = getString(R.string.thanks_page_second_line)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateSubscriptionViews()

        // Configurar las observaciones y clicks de navegación
        observeViewModel()

        binding.goBackHomeButton.setOnClickListener { onContinueClick(it) }
    }

    private fun updateSubscriptionViews() {
        // A missing config, or a missing features block, counts as not allowed and hides both
        // views.
        val subscriptionAllowed = configHelper.getActiveConfig()?.features?.isSubscriptionAllowed == true
        binding.thanksLineTwo.show(subscriptionAllowed)
        binding.iconCheckTwo.show(subscriptionAllowed)
    }

    private fun observeViewModel() {
        // Only a true value loads data; false or null does nothing.
        viewModel.getProfileSelectionNeeded().observe(
            viewLifecycleOwner,
            Observer { isNeeded ->
                if (isNeeded == true) {
                    val activeConfig = configHelper.getActiveConfig()
                    // With the profiles module on, a single profile is loaded; otherwise both the
                    // profile list and the active products are loaded.
                    if (activeConfig?.modules?.isProfiles == true) {
                        viewModel.loadProfile()
                    }
                    else {
                        viewModel.loadProfiles()
                        viewModel.loadActiveProducts()
                    }
                }

            }
        )

        // Every value, null included, leads to navigation and the end of the host activity.
        viewModel.getSelectedProfile().observe(
            viewLifecycleOwner,
            Observer { profile ->
                navigateAfterSignup(profile)
            }
        )
    }

    private fun navigateAfterSignup(profile: Profile?) {
        val config = configHelper.getActiveConfig()
        val isProfilesEnabled = config?.modules?.isProfiles == true
        // For example, a profile with id 5, a null profile or a missing config all take the
        // clear-top path; only id -1 with profiles enabled opens MY_PROFILES.
        if (config != null && isProfilesEnabled && profile != null && profile.id == -1L) {
            val bundle = Bundle()
            bundle.putBoolean("BUNDLE_COME_BACK_TO_HOME_AFTER_LOGIN_SELECTION", true)
            MainActivity.launchWithView(activity, NavigationItem.MY_PROFILES, bundle)
        }
        else {
            MainActivity.startClearTop(activity)
        }
        // Runs after either launch, so the sign-up activity does not stay in the back stack.
        activity?.finish()
    }

    // OnClick de Continuar
    fun onContinueClick(v: View) {
        viewModel.requireProfileSelection()
    }

    companion object
}
