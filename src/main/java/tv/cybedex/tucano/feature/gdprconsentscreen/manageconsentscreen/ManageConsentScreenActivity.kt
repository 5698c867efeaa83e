/*
 * Shows a screen where the user reviews consent per partner section and saves the choices. On
 * creation it inflates the binding, sets up the toolbar and a list backed by a FastItemAdapter,
 * then asks GdprConsentViewModel to load sections built from two string-array resources. Three
 * LiveData streams drive the UI: sections fill the list, non-empty consent-state maps raise a
 * snackbar whose action saves them, and emitted strings are opened as URLs, with a toast when
 * opening fails. Saving applies the analytics choice on the device before handing all states to
 * the view model.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.manageconsentscreen

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import co.belnetra.platform.Reporter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import app.databinding.ConsentScreenBinding2 as ConsentScreenBinding
import app.helpers.ConfigManager
import app.helpers.ToolbarHelper
import app.helpers.VideoLauncher
import javax.inject.Inject
import feature.gdprconsent.GdprConsentViewModel
import feature.gdprconsent.GdprConsentViewModelFactory
import tv.cybedex.tucano.feature.gdprconsentscreen.holder.ManageConsentItem
import tv.clap.nc.R

class ManageConsentScreenActivity : BaseActivity<GdprConsentViewModel, GdprConsentViewModelFactory>() {
    @Inject lateinit var configHelper: ConfigManager

    @Inject lateinit var viewModelFactory: GdprConsentViewModelFactory

    @Inject lateinit var reporter: Reporter

    private val adapter = FastItemAdapter<ManageConsentItem>()

    /**
     * Holds the inflated layout from initBinding until onDestroy; it is null outside that span.
     */
    private var _binding: ConsentScreenBinding? = null

    /**
     * Non-null view of _binding; throws a NullPointerException if read before initBinding has run
     * or after onDestroy has cleared it.
     */
    private val binding: ConsentScreenBinding
        get() = _binding!!

    override fun getViewModelClass(): Class<GdprConsentViewModel> = GdprConsentViewModel::class.java

    override fun provideViewModelFactory(): GdprConsentViewModelFactory = viewModelFactory

    override fun initBinding() {
        _binding = ConsentScreenBinding.inflateConsentScreen(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupSections()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference so this activity no longer holds the destroyed layout.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Reports every menu item as handled, though only the home (up) item finishes the screen.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has installed the toolbar as the support action bar, so the back
        // icon set here lands on that toolbar.
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back_white)
    }

    private fun setupSections() {
        setupToolbar()
        setupRecyclerView()
        // Both string arrays are non-null, so listOfNotNull passes two lists in order: analytics
        // first, then personalisation.
        viewModel.loadPartnerSections(
            listOfNotNull(
                resources.getStringArray(R.array.manage_consent_analytics_section).toList(),
                resources.getStringArray(R.array.manage_consent_personalisation_section).toList()
            )
        )
    }

    private fun setupRecyclerView() {
        with(binding.partnerList) {
            layoutManager = LinearLayoutManager(this@ManageConsentScreenActivity)
            adapter = this@ManageConsentScreenActivity.adapter
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let { actionbar ->
            with(actionbar) {
                ToolbarHelper.setStyledTitle(
                    this@ManageConsentScreenActivity, actionbar,
                    getString(R.string.toolbar_manage_consent_screen)
                )
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // An empty section list is ignored, so the adapter keeps whatever items it already
            // shows.
            sectionsLiveData.observe(this@ManageConsentScreenActivity, Observer { sections ->
                if (sections.isNotEmpty()) adapter.set(sections)
            })

            // An empty consent map raises no snackbar; any non-empty map offers to save exactly
            // those states.
            partnerStatesLiveData.observe(this@ManageConsentScreenActivity, Observer { consentStates ->
                if (consentStates.isNotEmpty()) showConsentSnackbar(consentStates)
            })

            // Each emitted string goes to showError, which tries to open it as a URL.
            linkLiveData.observe(this@ManageConsentScreenActivity, Observer(::showError))
        }
    }


    private fun showConsentSnackbar(consentStates: Map<String, Boolean>) {
        // Without a root view there is nothing to anchor the snackbar to, so no prompt is shown
        // and nothing is saved.
        val view = rootView ?: return

        Snackbar.make(view, "", Snackbar.LENGTH_LONG).run {
            this.view.setBackgroundColor(resources.getColor(R.color.black_20))
            setActionTextColor(resources.getColor(R.color.colorPrimary))
            setAction(R.string.action_reset) { onReset() }
            // The save action captures the map passed in, so it stores the states from the
            // emission that raised this snackbar.
            setAction(R.string.action_save) { saveConsents(consentStates) }
            show()
        }
    }

    fun onReset() = Unit

    fun saveConsents(consentStates: Map<String, Boolean>) {
        // Only an entry whose key matches analytics_display_name, ignoring case, has an effect
        // here; every entry, this one included, is still saved through the view model below.
        consentStates.map { (displayName, allow) ->
            if (displayName.equals(
                    "analytics_display_name", true
                )
            ) {
                // Turns Firebase Analytics collection on or off to match the analytics choice,
                // then opens a reporter session with the active environment's analytics key.
                FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(allow)
                reporter.openSession(
                    configHelper.activeConfig?.environment?.analyticsKey ?: "",
                    "default",
                    null
                )
            }
        }
        // Passes a mutable copy, so changes the view model makes to it do not touch the map this
        // activity received.
        viewModel.savePartnerStates(consentStates.toMutableMap())
    }

    fun showError(error: String) {
        // The generic error toast appears only when VideoLauncher.openUrl returns false for the
        // given string.
        if (!VideoLauncher.openUrl(this, error))
            Toast.makeText(this, R.string.common_unknown_error, Toast.LENGTH_SHORT).show()
    }

}
