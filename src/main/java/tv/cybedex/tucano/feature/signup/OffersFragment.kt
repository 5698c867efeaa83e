/*
 * Lists subscription offers for the user being signed up and handles the Play Billing purchase
 * that follows a chosen offer. onViewCreated sets up the toolbar and registers the view-model
 * observers. Each onResume then reads the arguments, passes the hosting OffersListener's user to
 * SubscriptionOffersViewModel and asks it to load offers. The observers fill the list, show an
 * empty message, open the access dialog for a selected subscription, and go to the thanks screen
 * when the downloading flag turns true. Each unacknowledged purchase reaches viewModel.signIn with
 * its token and JSON.
 */
package tv.cybedex.tucano.feature.signup

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.databinding.AbstractOffersBinding
import base.BaseFragment
import app.helpers.ToolbarHelper
import timber.log.Timber
import javax.inject.Inject
import listeners.OffersListener
import app.profiles.SignInViewModelFactory
import app.profiles.SubscriptionOffersViewModel
import app.subscriptions.AccessDialogHelper
import tv.clap.nc.R
import catchup.AssetType
import tv.cybedex.tucano.feature.signup.contentitem.OffersContentItem

class OffersFragment : BaseFragment<SubscriptionOffersViewModel, SignInViewModelFactory>(),
    PurchasesUpdatedListener, AccessDialogHelper.ErrorListener{

    /**
     * Created once per fragment instance and attached to the recycler in setupRecycler.
     */
    private val adapter = FastItemAdapter<OffersContentItem>()

    lateinit var binding: AbstractOffersBinding

    /**
     * Stays null unless the IS_ADD_PRODUCT argument is true, so every navigate call through it
     * does nothing otherwise.
     */
    private var navController: NavController? = null

    @Inject
    public lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Set in onAttach only when the host implements OffersListener, and cleared in onDetach.
     */
    var listener: OffersListener? = null
    private var downloadable = false

    companion object {
        fun newInstance(): OffersFragment = OffersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_offers, container, false)
        return binding.root
    }

    override fun getViewModelClass(): Class<*> {
        return SubscriptionOffersViewModel::class.java
    }

    override fun provideViewModelFactory(): SignInViewModelFactory {
       return viewModelFactory
    }

    /**
     * Runs on every resume, so the skip button, the session and the offer load are redone each
     * time the fragment returns.
     */
    private fun loadArguments() {
        // A missing ITEM_IDS argument gives an empty array, which makes the skip button visible
        // below.
        val itemIds = arguments?.getIntArray("ITEM_IDS") ?: intArrayOf()
        val assetType = arguments?.getInt(
            "ASSET_TYPE",
            AssetType.NONE.id) ?: AssetType.NONE.id
        downloadable = arguments?.getBoolean("OPTION_DOWNLOADABLE", false) ?: false
        viewModel.downloadEnabledState.setValue(downloadable)

        // The button is hidden first so it shows only when no item ids were passed.
        binding.skipButton.visibility = View.GONE

        if(itemIds.isEmpty()) {
            showAddButton()
        }

        applySelectedOption()

        setupRecycler(itemIds, assetType)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed.
        viewModel.filteredOffers.observe(viewLifecycleOwner){
            adapter.setNewList(it)
        }

        viewModel.noOffers.observe(viewLifecycleOwner){
            // The no-offers include binding is nullable, so nothing is shown if it is absent.
            binding.noOffersBinding?.root?.setVisibility(View.VISIBLE)
            binding.noOffersBinding?.messageText?.text = getString(R.string.no_offers_available)
        }

        viewModel.selectedSubscriptionLive.observe(viewLifecycleOwner){
            // The fragment is attached before the dialog opens, and errors from the helper come
            // back through onError.
            AccessDialogHelper.attachFragment(this)
            AccessDialogHelper.showAccessDialog(
                activity as AppCompatActivity,
                this,
                it
            )
        }

        // Only true acts. Null or false leave the terms flag and navigation untouched.
        viewModel.downloadingFlagLive.observe(viewLifecycleOwner) {
            if(it == true) {
                listener?.termsAccepted = true
            }
            if(it == true) {
                navController?.navigate(R.id.action_offersFragment_to_thanksFragment)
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

        binding.offersRecyclerView.addItemDecoration(DividerItemDecoration(
            binding.offersRecyclerView.context,
            (binding.offersRecyclerView.layoutManager as
                    LinearLayoutManager).orientation))

        // Loading starts only after the adapter is attached, so the filteredOffers result has a
        // list to fill.
        viewModel.loadOffers(itemIds, assetType)
    }

    private fun showAddButton() {
        binding.skipButton.visibility = View.VISIBLE
        binding.skipButton.setOnClickListener {
            navController?.navigate(R.id.action_offersFragment_to_thanksFragment) }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // In the Billing library, code 0 is OK and code 1 is USER_CANCELED. A null purchase list
        // falls through to the final branch.
        if (billingResult.responseCode == 0 && list != null) {
            Timber.d("onPurchasesUpdated User purchase OK")
            list.forEach {
                Timber.d("onPurchasesUpdated User purchase OK token -> %s", it.purchaseToken)
                Timber.d("onPurchasesUpdated User purchase OK isAcknowledged -> %s ", it.isAcknowledged)
                Timber.d("onPurchasesUpdated User purchase OK sku -> %s ", it.products)
                Timber.d("onPurchasesUpdated User purchase OK originalJson -> %s ", it.originalJson)
                Timber.d("onPurchasesUpdated User purchase OK packageName -> %s ", it.packageName)
                Timber.d("onPurchasesUpdated User purchase OK purchaseState -> %s ", it.purchaseState)
                // Only unacknowledged purchases are sent to sign-in, so repeated updates for one
                // purchase are not resent once it is acknowledged.
                if(!it.isAcknowledged){
                    Timber.d("onPurchasesUpdated User purchase OK inAppTransactionCallback to call with token -> %s ", it.purchaseState)
                    var purchaseData = it.originalJson
                    // Rename the productId key when subscription ids are not used
                    if(!AccessDialogHelper.usesSubscriptionIds()){
                        // Replaces every quoted "productId" key in the raw JSON text; the JSON is
                        // not parsed.
                        purchaseData = it.originalJson.replace("\"productId\"", "\"subscriptionId\"")
                    }
                    viewModel.signIn(it.purchaseToken, purchaseData)
                }
            }
        } else if (billingResult.responseCode == 1) {
            Timber.d("onPurchasesUpdated User Cancelled %s", billingResult.debugMessage)
        } else {
            Timber.d("onPurchasesUpdated debugMessage -> %s", billingResult.debugMessage)
            Timber.d("onPurchasesUpdated responseCode -> %s", billingResult.responseCode)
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

        // Both conditions must hold: arguments present and IS_ADD_PRODUCT true.
        if(arguments != null
            && requireArguments().getBoolean("IS_ADD_PRODUCT")) {
            navController = Navigation.findNavController(view)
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

        // The safe cast leaves listener null when the host is not an OffersListener.
        listener = context as? OffersListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

}
