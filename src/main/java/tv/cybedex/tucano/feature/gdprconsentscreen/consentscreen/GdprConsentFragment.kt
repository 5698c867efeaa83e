/*
 * Shows the GDPR consent choice. Accept and refuse both toggle Firebase analytics collection and
 * open a reporter session. They then save the configured partner list with the chosen flag. The
 * view model answers through two LiveData streams: a missing-input signal shows a message, and an
 * error signal finishes the host activity with RESULT_OK. The language controls open a dialog
 * whose callback recreates the activity. The binding lives only between onCreateContentView and
 * onDestroyView.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.consentscreen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import base.BaseFragment
import co.belnetra.platform.Platform
import co.belnetra.platform.Reporter
import com.google.firebase.analytics.FirebaseAnalytics
import feature.gdprconsent.GdprConsentViewModel
import feature.gdprconsent.GdprConsentViewModelFactory
import app.databinding.ConsentScreenBinding
import app.helpers.ConfigManager
import logging.Logger
import app.presentation.PresentationMode
import tv.cybedex.tucano.feature.login.dialog.LanguageDialogFragment
import javax.inject.Inject
import tv.clap.nc.R
import app.LocaleUtils
import app.ViewUtils2

class GdprConsentFragment : BaseFragment<GdprConsentViewModel, GdprConsentViewModelFactory>() {

    /**
     * Non-null only from onCreateContentView until onDestroyView.
     */
    private var binding: ConsentScreenBinding? = null

    @Inject
    lateinit var reporter: Reporter

    @Inject
    lateinit var configHelper: ConfigManager

    @Inject
    lateinit var viewModelFactory: GdprConsentViewModelFactory
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ConsentScreenBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    /**
     * Throws NullPointerException if called outside the binding's lifetime.
     */
    fun requireBinding(): ConsentScreenBinding = binding!!

    override fun getViewModelClass() = GdprConsentViewModel::class.java

    override fun getViewModel() = viewModelFactory

    fun setupClickListeners() {
        requireBinding().acceptAllButton.setOnClickListener {
            openAnalyticsSession(true)
            // The partner list is null when the active config or its gdprOptions is missing.
            viewModel.savePartners(configHelper.getActiveConfig()?.gdprOptions?.partnerList, true)
        }
        requireBinding().refuseAllButton.setOnClickListener {
            openAnalyticsSession(false)
            viewModel.savePartners(configHelper.getActiveConfig()?.gdprOptions?.partnerList, false)
        }

        // Each referenced id is looked up through the fragment's view, which is already set when
        // onViewCreated calls this.
        requireBinding().languageChoiceGroup.referencedIds?.forEach { id ->
            view?.findViewById<View>(id)?.apply {
                setOnClickListener {
                    showLanguageDialog()
                }
            }
        }
    }

    private fun showLanguageDialog() {
        // The dialog's show commits a transaction; an IllegalStateException there is only logged,
        // and no dialog appears.
        try {
            parentFragmentManager.beginTransaction().let {
                LanguageDialogFragment.newInstance(PresentationMode.DIALOG) {
                    // Recreating the host activity runs GdprConsentActivity.onCreate again, which
                    // puts in a fresh consent fragment.
                    requireActivity().recreate()
                }.show(it, LanguageDialogFragment::class.simpleName)
            }
        } catch (e: IllegalStateException) {
            Logger.d(e)
        }
    }

    private fun observeViewModel() {
        // Any emission shows the same fixed message.
        viewModel.nullInputLiveData.observe(viewLifecycleOwner, Observer {
            showMessage("There is no partners")
        })

        // Any error emission ends the screen, still reporting RESULT_OK.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            finishWithResult()
        })
    }

    private fun updateLanguageVisibility() {
        requireBinding().apply {
            // Passes true only when the preferred_language array has more than one entry; a
            // one-entry array passes false.
            ViewUtils2.applyVisibility(
                languageChoiceGroup,
                Platform.getContext().resources.getStringArray((R.array.preferred_language)).size > 1,
                4
            )
        }
    }

    fun openAnalyticsSession(enabled: Boolean) {
        // The reporter session opens for both choices, with an empty key when the config or its
        // environment is missing.
        FirebaseAnalytics.getInstance(requireActivity()).setAnalyticsCollectionEnabled(enabled)
        reporter.openSession(
            configHelper.getActiveConfig()?.environment?.analyticsKey ?: "",
            "default",
            null
        )
    }

    private fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        // activity?. skips setResult when detached, but requireActivity then throws
        // IllegalStateException.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held, and makes
        // requireBinding fail after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        // languageText is null-checked, so a layout without it skips this step.
        requireBinding().languageText?.text = LocaleUtils.getLanguageName(context, configHelper)
        observeViewModel()
        updateLanguageVisibility()
    }

    companion object {
        fun newInstance(): GdprConsentFragment = GdprConsentFragment()
    }
}
