package tv.cybedex.tucano.feature.signup

import a1.k_2
import a1.z_2
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import c0.g_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.databinding.AbstractOffersBinding
import fragments.BaseFragment
import app.helpers.ToolbarHelper
import if_.a_2
import javax.inject.Inject
import listeners.OffersListener
import app.profiles.SignInViewModelFactory
import app.profiles.SubscriptionOffersViewModel
import app.subscriptions.AccessDialogHelper
import tv.clap.nc.R
import types.AssetType

/**
 * Screen that lists subscription offers, receives billing purchase updates from the billing
 * client, and forwards unacknowledged purchases to the view model to sign in.
 */
class OffersFragment : BaseFragment<SubscriptionOffersViewModel, SignInViewModelFactory>(),
    PurchasesUpdatedListener, AccessDialogHelper.ErrorListener{

    private val adapter = FastItemAdapter()

    lateinit var binding: AbstractOffersBinding

    private var navController: k_2? = null

    @Inject
    public lateinit var viewModelFactory: SignInViewModelFactory

    var listener: OffersListener? = null
    private var downloadable = false

    companion object {
        fun newInstance(): OffersFragment = OffersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        binding = g_2.e(inflater,R.layout.fragment_offers, container, false)
        return binding.root
    }

    override fun getViewModelClass(): Class<*> {
        return SubscriptionOffersViewModel::class.java
    }

    override fun provideViewModelFactory(): SignInViewModelFactory {
       return viewModelFactory
    }

    private fun loadArguments() {
        // Missing arguments fall back to an empty id list and NONE asset type, which shows the
        // skip button below.
        val itemIds = arguments?.getIntArray("ITEM_IDS") ?: intArrayOf()
        val assetType = arguments?.getInt(
            "ASSET_TYPE",
            AssetType.NONE.value()) ?: AssetType.NONE.value()
        // Runs from onResume, so returning to the screen re-reads arguments and reloads offers
        // each time.
        downloadable = arguments?.getBoolean("OPTION_DOWNLOADABLE", false) as Boolean
        viewModel.downloadEnabledState.o(downloadable)

        // Hidden first so only an empty item id list makes the skip button visible again.
        binding.skipButton.visibility = View.GONE

        if(itemIds.isEmpty()) {
            showAddButton()
        }

        // The session must be set before offers load so the view model knows the signed user.
        applySelectedOption()

        setupRecycler(itemIds, assetType)
    }

    private fun observeViewModel() {
        viewModel.filteredOffers.observe(viewLifecycleOwner){
            adapter.submitList(it)
        }

        viewModel.noOffers.observe(viewLifecycleOwner){
            binding.noOffersBinding.root.setVisibility(View.VISIBLE)
            binding.noOffersBinding.message.text = getString(R.string.no_offers_available)
        }

        viewModel.selectedSubscriptionLive.observe(viewLifecycleOwner){
            // The fragment is attached before the dialog is shown so dialog errors can reach
            // onError.
            AccessDialogHelper.attachFragment(this)
            AccessDialogHelper.showAccessDialog(
                activity as AppCompatActivity,
                this,
                it
            )
        }

        viewModel.downloadingFlagLive.observe(viewLifecycleOwner) {
            // Terms are marked accepted before navigating away, so the activity holds the flag for
            // the next screen.
            if(it == true) {
                listener?.termsAccepted = true
            }
            if(it == true) {
                // navController is only set when IS_ADD_PRODUCT is true; otherwise this navigation
                // does nothing.
                navController?.O(R.id.action_offersFragment_to_thanksFragment)
            }
        }
    }

    private fun applySelectedOption() {
        //Set signed user
        viewModel.setSession(listener?.getSignUpUser())
    }

    private fun setupRecycler(itemIds: IntArray, assetType: Int) {
        binding.offersRecyclerView.adapter = adapter

        binding.offersRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // A divider is added on every resume, so repeated resumes stack more decorations on the
        // same list.
        binding.offersRecyclerView.i(DividerItemDecoration(
            binding.offersRecyclerView.context,
            (binding.offersRecyclerView.layoutManager as
                    LinearLayoutManager).n2()))

        viewModel.loadOffers(itemIds, assetType)
    }

    private fun showAddButton() {
        binding.skipButton.visibility = View.VISIBLE
        binding.skipButton.setOnClickListener {
            navController?.O(R.id.action_offersFragment_to_thanksFragment) }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // Response code 0 means success and 1 means the user cancelled, per the Play Billing
        // response codes.
        if (billingResult.responseCode == 0 && list != null) {
            a_2.a.a("onPurchasesUpdated User purchase OK")
            list.forEach {
                a_2.a.a("onPurchasesUpdated User purchase OK token -> %s", it.purchaseToken)
                a_2.a.a("onPurchasesUpdated User purchase OK isAcknowledged -> %s ", it.isAcknowledged)
                a_2.a.a("onPurchasesUpdated User purchase OK sku -> %s ", it.f())
                a_2.a.a("onPurchasesUpdated User purchase OK originalJson -> %s ", it.originalJson)
                a_2.a.a("onPurchasesUpdated User purchase OK packageName -> %s ", it.packageName)
                a_2.a.a("onPurchasesUpdated User purchase OK purchaseState -> %s ", it.purchaseState)
                // Already acknowledged purchases are skipped so each purchase signs in only once.
                if(!it.isAcknowledged){
                    a_2.a.a("onPurchasesUpdated User purchase OK inAppTransactionCallback to call with token -> %s ", it.purchaseState)
                    var purchaseData = it.originalJson
                    // Rename the productId key when subscription ids are not used
                    if(!AccessDialogHelper.usesSubscriptionIds()){
                        // Only the quoted key is renamed; the JSON values are left unchanged.
                        purchaseData = it.originalJson.replace("\"productId\"", "\"subscriptionId\"")
                    }
                    viewModel.signIn(it.purchaseToken, purchaseData)
                }
            }
        } else if (billingResult.responseCode == 1) {
            a_2.a.a("onPurchasesUpdated User Cancelled %s", billingResult.debugMessage)
        } else {
            a_2.a.a("onPurchasesUpdated debugMessage -> %s", billingResult.debugMessage)
            a_2.a.a("onPurchasesUpdated responseCode -> %s", billingResult.responseCode)
        }
    }

    override fun onError(msg: String) {
        showError(msg)
    }

    override fun onResume() {
        super.onResume()
        loadArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation is only used in the add-product flow, so the controller stays null otherwise.
        if(arguments != null
            && requireArguments().getBoolean("IS_ADD_PRODUCT")) {
            navController = z_2.b(view)
        }

        ToolbarHelper.setupToolbarWithOptions(
            (activity as AppCompatActivity?),
            binding.toolbar, true, false
        )

        ToolbarHelper.setStyledTitle(activity, (activity as AppCompatActivity?)?.supportActionBar, getString(R.string.offers_page_title))

        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Left null when the host does not implement OffersListener, and every use is null-safe.
        listener = context as? OffersListener
    }

    override fun onDetach() {
        // Cleared before detaching so the fragment keeps no reference to the activity.
        listener = null
        super.onDetach()
    }

}
