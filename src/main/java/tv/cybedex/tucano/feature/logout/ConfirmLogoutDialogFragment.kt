/*
 * Shows a confirmation dialog for logging out and decides where the user goes afterwards. Tapping
 * logout asks the view model to check the user. The user status it publishes is observed for the
 * view's lifetime and passed to navigateAfterLogout. Only a true status leads to navigation, which
 * reads the active configuration to choose between the login screen and a new main screen task,
 * while cancel only closes the dialog.
 */
package tv.cybedex.tucano.feature.logout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import app.helpers.ConfigManager
import javax.inject.Inject
import base.BaseDialogFragment
import tv.cybedex.tucano.feature.login.LoginActivity
import tv.cybedex.tucano.main.MainActivity
import tv.cybedex.tucano.common.restservice.pojo.landingpage.LandingPage
import tv.clap.nc.R
import userstatus.UserStatusViewModel
import userstatus.UserStatusViewModelFactory

class ConfirmLogoutDialogFragment : BaseDialogFragment<UserStatusViewModel, UserStatusViewModelFactory>() {

    @BindView(R.id.btn_logout)
    lateinit var btnLogout: Button
    @BindView(R.id.btn_cancel)
    lateinit var btnDismiss: Button

    @Inject
    lateinit var viewModelFactory: UserStatusViewModelFactory

    @Inject
    lateinit var configHelper: ConfigManager

    companion object {
        fun newInstance(): ConfirmLogoutDialogFragment {
            return ConfirmLogoutDialogFragment()
        }
    }

    override fun setupListeners() {
        btnLogout.setOnClickListener { onLogoutClicked(it) }
        btnDismiss.setOnClickListener { onDismissClicked(it) }
    }

    /**
     * This does not navigate by itself; navigation happens only when userStatus emits through the
     * observer set in observeViewModel.
     */
    private fun onLogoutClicked(btnLogout: View) {
        viewModel.checkUser()
    }

    private fun onDismissClicked(btnDisMiss: View) {
        dismissDialog()
    }

    private fun onLogoutStateChanged(loggedOut: Boolean) {
        navigateAfterLogout(loggedOut)
    }

    /**
     * With a false status or no active configuration, nothing happens and the dialog stays open.
     * Missing options default to LOGIN, so a config with null options and null features opens
     * LoginActivity with discover mode false.
     */
    fun navigateAfterLogout(loggedOut: Boolean) {
        if (loggedOut) {
            val config = configHelper.getActiveConfig()

            if (config != null) {
                val options = config.options
                val defaultLandingPage: Int = if (options != null) options.defaultLandingPage else LandingPage.LOGIN.id

                if (LandingPage.getInstanceForId(defaultLandingPage) == LandingPage.LOGIN) {
                    LoginActivity.start(requireActivity(), false, config.features?.isDiscoverMode ?: false)
                } else {
                    MainActivity.launchNewTask(requireActivity())
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_confirm_logout
    }

    /**
     * A transparent window background leaves only the layout's own drawing visible.
     */
    override fun setupDialogBackground() {
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Stretches the window to full width, sizes it to its content and centres it, but leaves
     * everything unchanged when there is no dialog.
     */
    override fun setupDialogLayout() {
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    override fun getViewModelClass(): Class<UserStatusViewModel> {
        return UserStatusViewModel::class.java
    }

    override fun provideViewModelFactory(): UserStatusViewModelFactory {
        return viewModelFactory
    }

    override fun observeViewModel() {
        viewModel.userStatus
            .observe(viewLifecycleOwner, this::onLogoutStateChanged)
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, so a second tap does not
     * dismiss twice.
     */
    fun dismissDialog() {
        val dialog = dialog ?: return

        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The null-safe call skips the clipping when the layout has no root_view.
        view.findViewById<ConstraintLayout>(R.id.root_view)?.clipToOutline = true
        super.onViewCreated(view, savedInstanceState)
        // The lateinit buttons must be assigned by this point, because reading them while
        // unassigned throws.
        setupListeners()
    }
}
