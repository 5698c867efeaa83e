/*
 * Shows the account screen as a list of action buttons with a title and subtitle, and opens
 * whatever a chosen action asks for. onViewCreated first sets up the toolbar and the list and
 * starts loading, then subscribes to the view model. The list's item listener hands each tapped
 * item to the view model. The view model answers through observed values that refresh the list,
 * scroll it, open a web page in a dialog, or show the delete-account, parental-control or
 * change-password dialog. The binding exists only between onCreateView and onDestroyView.
 */
package account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ViewUtils2
import app.databinding.HomeFragmentBinding
import app.helpers.ConfigManager
import app.home.NavigationScreen
import app.home.TitledScreen
import javax.inject.Inject
import navigation.NavigationItem
import accountlist.AccountAdapter
import base.BaseFragment
import decoration.SpacingItemDecoration
import viewmodel.ItemViewModel
import viewmodel.MyAccountViewModelFactory
import tv.cybedex.tucano.feature.deleteaccount.DeleteAccountDialogFragment
import tv.cybedex.tucano.feature.myaccount.myaccount.ChangePasswordDialogFragment
import tv.cybedex.tucano.feature.parentalcontrol.UpdateParentalControlDialogFragment
import tv.cybedex.tucano.main.MainActivity
import tv.clap.nc.R
import profile.ProfileViewModel

class ImplicitSsoMyAccountFragment : BaseFragment<ItemViewModel, MyAccountViewModelFactory>(), TitledScreen,
    NavigationScreen {


    companion object {
        fun newInstance(): ImplicitSsoMyAccountFragment {
            return ImplicitSsoMyAccountFragment()
        }
    }

    private var binding: HomeFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; the observers below are tied to
     * viewLifecycleOwner, so they stop before the binding is cleared.
     */
    val viewBinding: HomeFragmentBinding
        get() = binding!!

    @Inject
    lateinit var viewModelFactory: MyAccountViewModelFactory

    @Inject
    lateinit var fragmentHelper: ConfigManager

    /**
     * The adapter is created with the fragment, not with the view, so it outlives view recreation
     * and is attached again to each new RecyclerView in setupRecyclerView.
     */
    val adapter = AccountAdapter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_implicit_sso_my_account, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view hierarchy, which the fragment object can outlive.
        binding = null
    }

    override fun getViewModelClass(): Class<ItemViewModel> = ItemViewModel::class.java
    override fun createFactory(): MyAccountViewModelFactory {
        // viewModelFactory is lateinit, so calling this before injection has run throws
        // UninitializedPropertyAccessException.
        return viewModelFactory
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list, its item listener and the data loads are all set up before any observer is
        // registered.
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.title.observe(viewLifecycleOwner) { title ->
            viewBinding.titleText.text = title
        }
        viewModel.subtitle.observe(viewLifecycleOwner) { subtitle ->
            viewBinding.subtitleText.text = subtitle
        }

        viewModel.accountItems.observe(viewLifecycleOwner) { accountItems ->
                updateItems(accountItems)
        }

        viewModel.scrollRequest.observe(viewLifecycleOwner) {
            scrollListToTop()
        }

        // This dialog goes through the parent fragment manager, while the three dialogs below go
        // through the activity's fragment manager.
        viewModel.webViewUrl.observe(viewLifecycleOwner) { redirectUrl ->
           WebViewDialogFragment.newInstance(
             redirectUrl!!
           ).show(
               parentFragmentManager.beginTransaction(),
               "webview-implicit-sso-account_dialog"
           )
        }

        // Only a true value acts; a false value leaves the screen unchanged, and the same rule
        // holds for the two requests below.
        viewModel.deleteAccountRequest.observe(viewLifecycleOwner) { isDeleteAccount ->
            if (isDeleteAccount) {
                showDeleteAccountDialog()
            }
        }

        viewModel.parentalControlRequest.observe(viewLifecycleOwner) { isParentalControl ->
            if (isParentalControl) {
                showParentalControlDialog()
            }
        }

        viewModel.changePasswordRequest.observe(viewLifecycleOwner) { isChangePassword ->
            if (isChangePassword) {
                showChangePasswordDialog()
            }
        }
    }

    private fun updateItems(accountItems: List<ImplicitSsoAccountItem>) {
        adapter.replaceItems(accountItems)
    }


    private fun showChangePasswordDialog() {
        // When the fragment has no activity, the safe-call chain yields null and no dialog is
        // shown; showDeleteAccountDialog follows the same rule.
        activity?.supportFragmentManager?.beginTransaction()?.let {
            ChangePasswordDialogFragment.newInstance().show(it, "change-password_dialog")
        }
    }

    private fun showDeleteAccountDialog() {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            DeleteAccountDialogFragment.newInstance().show(it, "delete-account_dialog")
        }
    }

    private fun showParentalControlDialog() {
        // Nothing is shown when getSharedViewModel returns null, which happens when the fragment
        // has no activity.
        getSharedViewModel()?.apply {
            UpdateParentalControlDialogFragment.showInFragment(this@ImplicitSsoMyAccountFragment, this, true)
        }
    }

    private fun getSharedViewModel(): ProfileViewModel? {
        // The provider is scoped to the activity, so every fragment of that activity that asks
        // this way gets the same ProfileViewModel instance.
        return activity?.let { ViewModelProvider(it).get(ProfileViewModel::class.java) }
    }


    private fun setupRecyclerView() {

        // Bind the viewModel to the layout
        viewBinding.viewModel = viewModel

        // Configure toolbar
        (activity as MainActivity?)?.apply {
            setupToolbar(viewBinding.toolbar, true)
            updateActionBar(this@ImplicitSsoMyAccountFragment)
        }

        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            // Inside apply, context refers to the RecyclerView's own context.
            layoutManager = context?.let { LinearLayoutManager(context) }

            // Force space around items
            val horizontalSpace = context?.getResources()?.getDimensionPixelOffset(R.dimen.dp_32) ?: 0
            // Both spacings read the same dimension, and each falls back to 0 when no context is
            // available.
            val verticalSpace = context?.getResources()?.getDimensionPixelOffset(R.dimen.dp_32) ?: 0
            addItemDecoration(SpacingItemDecoration(horizontalSpace, 0, horizontalSpace, verticalSpace))

            this.adapter = this@ImplicitSsoMyAccountFragment.adapter
        }

        // Only the tapped item is forwarded; the view and position arguments are ignored.
        adapter.itemActionListener = { _, implicitSsoAccountItem, _ ->
            viewModel.onAccountItemSelected(implicitSsoAccountItem)
        }
        // Load account data
        viewModel.loadAccountItems()
        // Both loads start every time the view is created, so coming back to the screen reloads
        // its data.
        viewModel.loadAccountDetails()

    }

    private fun scrollListToTop() {
        ViewUtils2.scrollToTop(viewBinding.recyclerView)
    }


    override fun getScreenType(): NavigationItem {
        return NavigationItem.MY_ACCOUNT
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.fragment_my_account_title)
    }

    override fun getSubtitle(context: Context): String? {
        // The screen itself provides no subtitle; the subtitle text in the layout comes from the
        // view model's subtitle value instead.
        return null
    }


}
