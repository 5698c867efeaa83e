/*
 * Shows one FAQ answer from FaqViewModel as HTML, on a toolbar-title layout whose title is the
 * privacy policy string. onCreateContentView inflates the binding and configures the toolbar and
 * action bar. onViewCreated subscribes to faqResult and then asks the view model to load.
 * managePrivacyPolicy writes each delivered answer into subtitleText, so the binding must exist
 * before any result arrives.
 */
package tv.cybedex.tucano.feature.faq

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import base.BaseFragment
import app.databinding.ToolbarTitleBinding
import faq.viewmodel.FaqViewModel
import faq.viewmodel.FaqViewModelFactory
import app.helpers.ToolbarHelper
import navigation.NavigationItem
import app.home.NavigationScreen
import app.home.TitledScreen
import tv.cybedex.tucano.common.restservice.pojo.user.faq.Result
import tv.clap.nc.R
import app.HtmlImageGetter
import javax.inject.Inject

class FaqAnswerFragment : BaseFragment<FaqViewModel, FaqViewModelFactory>(), TitledScreen, NavigationScreen {

    /**
     * Assigned in onCreateContentView; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarTitleBinding

    @Inject
    lateinit var viewModelFactory: FaqViewModelFactory

    companion object {

        fun newInstance(): Fragment {
            return FaqAnswerFragment()
        }

    }

    override fun getViewModelClass() = FaqViewModel::class.java

    override fun getViewModel() = viewModelFactory

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_faq_answer, container, false)
        // The toolbar is set up before setupActionBar reads the activity's supportActionBar.
        ToolbarHelper.setupToolbar(activity as AppCompatActivity?, binding.toolbar, true)
        setupActionBar()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // findItem gives null when the menu has no search item, and setting isVisible on that null
        // throws.
        menu.findItem(R.id.menu_search).isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupActionBar() {
        val actionBar = (activity as AppCompatActivity?)?.supportActionBar
        // With arguments present, Up is shown unless "is_standalone" is true; a bundle without
        // that key reads false, so Up is shown. With no arguments the Up setting is left as it
        // was.
        arguments?.let { nnBundle ->
            actionBar?.setDisplayHomeAsUpEnabled(nnBundle.getBoolean("is_standalone").not())
        }
        // context is null once the fragment is detached, and then no title or subtitle is applied.
        context?.let {
            ToolbarHelper.setStyledTitle(it, actionBar, getTitle(it))
            ToolbarHelper.setSubtitle(it, actionBar, getSubtitle(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.privacy_policy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before loadFaq runs, so the loaded result reaches
        // managePrivacyPolicy. Tying it to viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.faqResult.observe(viewLifecycleOwner, Observer(::managePrivacyPolicy))
        viewModel.loadFaq()
    }

    /**
     * Does nothing when detached, when result or its answer is null, or when the answer is blank,
     * for example "  ". Otherwise it renders the HTML with images resolved through HtmlImageGetter
     * and makes the links clickable.
     */
    fun managePrivacyPolicy(result: Result.FAQSectionResult?) {
        context?.let { ctx ->
            result?.answer?.takeIf { !it.isBlank() }?.let { answer ->
                with(binding.subtitleText) {
                    val imageGetter = HtmlImageGetter(this, ctx)
                    text = Html.fromHtml(answer, imageGetter, null)
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun getScreenType(): NavigationItem = NavigationItem.PRIVACY_POLICY

    /**
     * Always null, so setupActionBar passes a null subtitle.
     */
    override fun getSubtitle(context: Context): String? {
        return null
    }

}
