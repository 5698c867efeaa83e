/*
 * Asks for the account password, then deletes the account in a chain driven by view model events.
 * Pressing delete validates the password, and passwordCheckResult true re-authenticates with the
 * same text. loginSuccess true opens a warning dialog whose confirm callback starts deletion.
 * deleteAccountSuccess true then opens login or the main screen, chosen by the active config. The
 * host context must implement PopupErrorListener, and loading disables every input.
 */
package tv.cybedex.tucano.feature.deleteaccount

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import base.BaseDialogFragment
import butterknife.BindView
import com.google.android.material.textfield.TextInputLayout
import app.helpers.ConfigManager
import app.account2.AccountViewModel
import app.account2.AccountViewModelFactory
import javax.inject.Inject
import tv.cybedex.tucano.common.restservice.pojo.landingpage.LandingPage
import tv.cybedex.tucano.feature.login.LoginActivity
import tv.cybedex.tucano.feature.myaccount.myaccount.ErrorDialogFragment
import tv.cybedex.tucano.feature.myaccount.myaccount.WarningDialogFragment
import tv.cybedex.tucano.main.MainActivity
import tv.clap.nc.R

class DeleteAccountDialogFragment: BaseDialogFragment<AccountViewModel, AccountViewModelFactory>() {

    companion object {
        /**
         * Takes no arguments and sets no arguments bundle.
         */
        fun newInstance(): DeleteAccountDialogFragment {
            val deleteDialog = DeleteAccountDialogFragment()
            return deleteDialog
        }
    }

    override fun viewModelClass(): Class<*> = AccountViewModel::class.java

    override fun createViewModelFactory(): AccountViewModelFactory = viewModelFactory

    @Inject
    internal lateinit var viewModelFactory: AccountViewModelFactory

    @Inject
    internal lateinit var configHelper: ConfigManager

    @BindView(R.id.edtTxtUserPassword)
    internal lateinit var edtTxtUerPassword: EditText

    @BindView(R.id.inputLayoutUserPassword)
    internal lateinit var inputLayoutUserPassword: TextInputLayout

    @BindView(R.id.btnCancelDeletion)
    internal lateinit var btnCancelDeletion: Button

    @BindView(R.id.btnDeleteAccount)
    internal lateinit var btnDeleteAccount: Button

    var errorListener: ErrorDialogFragment.PopupErrorListener? = null

    /**
     * Lazy, so the same warning dialog instance is reused each time it is shown, with its dismiss
     * and confirm callbacks bound to this fragment.
     */
    private val warningDialog by lazy {
        WarningDialogFragment(
            ::dismissWarningDialog,
            ::confirmWarningDialog
        )
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_delete_account

    /**
     * Empty override, so the base class's background step does nothing here.
     */
    override fun setupDialogBackground() {}

    override fun setupDialogLayout() {
        // The window is null until the dialog exists, and in that case the layout change is
        // skipped.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that lacks the listener fails at once with a ClassCastException
        // that carries a descriptive message.
        try {
            errorListener = context as ErrorDialogFragment.PopupErrorListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnShowPopupErrorListener")
        }

    }

    override fun onDetach() {
        // Cleared on detach, so later errors become no-ops through the safe call in
        // showPopupError.
        errorListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupListeners() {
        btnCancelDeletion.setOnClickListener { dismissDialog() }
        btnDeleteAccount.setOnClickListener { submitPassword() }
    }

    private fun submitPassword() {
        // Validation runs in the view model, and its outcome comes back only through the observers
        // registered in observeViewModel.
        viewModel.validatePassword(edtTxtUerPassword.text.toString())
    }

    override fun observeViewModel() {
        viewModel.passwordError.observe(this) { setPasswordError(it) }
        viewModel.generalError.observe(this) { showPopupError(it) }
        viewModel.passwordValid.observe(this) { resetPasswordError(it) }
        viewModel.loading.observe(this) { manageIsLoading(it) }
        viewModel.passwordCheckResult.observe(this) { verifyUserCredentials(it) }
        viewModel.loginSuccess.observe(this) { deleteConfirmed ->
            if (deleteConfirmed) {
                showWarningDialog()
            }
        }
        viewModel.deleteAccountSuccess.observe(this) { deleteAccountResult ->
            navigateAfterDeletion(deleteAccountResult)
        }
    }

    /**
     * A false value leaves any shown error as it is.
     */
    private fun resetPasswordError(shouldResetError: Boolean) {
        if (shouldResetError) {
            inputLayoutUserPassword.error = ""
            inputLayoutUserPassword.isErrorEnabled = false
        }
    }

    private fun setPasswordError(errorResourceId: Int) {
        inputLayoutUserPassword.isErrorEnabled = true
        inputLayoutUserPassword.error = getString(errorResourceId)
    }

    private fun verifyUserCredentials(verifyCredentials: Boolean) {
        if (verifyCredentials) {
            // Re-reads the field when the result arrives; the field is disabled while loading, so
            // the text normally matches what was validated.
            viewModel.reauthenticate(edtTxtUerPassword.text.toString())
        }
    }

    private fun showWarningDialog() {
        warningDialog.headline = getString(R.string.delete_account_warning_dialog_headline)
        warningDialog.description = getString(R.string.delete_account_warning_dialog_content)
        // With no fragment manager, for example when this fragment is detached, the warning is
        // silently not shown.
        fragmentManager?.let {
            warningDialog.show(it, "warning_dialog")
        }
    }

    private fun manageIsLoading(isLoading: Boolean) {
        edtTxtUerPassword.isEnabled = !isLoading
        btnCancelDeletion.isEnabled = !isLoading
        btnDeleteAccount.isEnabled = !isLoading
    }

    private fun showPopupError(errorMessageId: Int) {
        errorListener?.onShowPopupError(desc = getString(errorMessageId))
    }

    private fun navigateAfterDeletion(deleteResult: Boolean) {
        if (deleteResult) {
            // Nothing happens when activeConfig is null. A missing defaultLandingPage falls back
            // to the LOGIN id, so login is then required.
            configHelper.activeConfig?.let { config ->
                val defaultLandingPageId = config.options?.defaultLandingPage
                    ?: LandingPage.LOGIN.id
                val isAppLoginRequired =
                    LandingPage.getInstanceForId(defaultLandingPageId) === LandingPage.LOGIN
                if (isAppLoginRequired) {
                    LoginActivity.start(
                        requireContext(),
                        false,
                        config.features?.isDiscoverMode == true
                    )
                } else {
                    MainActivity.startClearTop(requireContext())
                }
            }
        }
    }

    private fun dismissWarningDialog() {
        // The warning's dialog is null before it has been shown, and only a showing dialog is
        // dismissed.
        warningDialog.dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    private fun dismissDialog() {
        dialog?.let { currentDialog ->
            if (currentDialog.isShowing) {
                if (currentDialog.isShowing) {
                    currentDialog.dismiss()
                }
            }
        }
    }

    private fun confirmWarningDialog() {
        // The warning closes before deletion starts, and the outcome arrives later through
        // deleteAccountSuccess.
        dismissWarningDialog()
        viewModel.deleteAccount()
    }

}
