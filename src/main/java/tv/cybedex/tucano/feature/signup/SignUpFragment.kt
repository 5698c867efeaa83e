/*
 * Builds the sign-up form at run time once the password policy arrives, and reads the values back
 * by tag when the submit button is pressed. The view model drives the rest through observers:
 * countries fill the country spinner, busy state disables the submit button, and errors land on
 * the tagged inputs or appear as toasts. Its navigation events either hand the entered user to the
 * host and move on, or send the user to sign-in. The form is built once per view, and destroying
 * the view disposes the build so the next view builds anew.
 */
package tv.cybedex.tucano.feature.signup

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.LocaleUtils
import app.databinding.FormHostBinding
import app.helpers.ConfigManager
import app.helpers.SubscriptionForms
import app.helpers.ToolbarHelper
import app.models.User2
import app.profiles.RegistrationViewModelFactory
import app.profiles.SignUpViewModel
import base.BaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import listeners.OffersListener
import tv.clap.nc.R
import tv.cybedex.tucano.common.model.user.BeemixFormField
import tv.cybedex.tucano.common.model.user.FieldType
import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse
import tv.cybedex.tucano.feature.login.LoginActivity

/**
 * The sign-up form. Its fields come from the form model (subscription_form.json, in order), each
 * built by FieldMapper with the builders below and added to the form by AddViewCallback; every
 * field view is tagged with the field's name, which is the key the view model's field errors use.
 * Submitting checks the e-mail and password pairs, then creates the account; the view model's
 * answer leads to the e-mail code, the offers or the sign-in screen.
 */
class SignUpFragment : BaseFragment<SignUpViewModel, RegistrationViewModelFactory>() {

    @Inject
    lateinit var viewModelFactory: RegistrationViewModelFactory

    @Inject
    lateinit var configHelper: ConfigManager

    lateinit var binding: FormHostBinding

    /**
     * Holds the host activity when it implements OffersListener; otherwise it stays null and
     * keepUser passes nothing on.
     */
    private var listener: OffersListener? = null
    /**
     * Holds the running form build. A non-null value means the form is built or being built, which
     * buildForm uses to run only once per view.
     */
    private var formDisposable: Disposable? = null

    override fun getViewModelClass(): Class<SignUpViewModel> {
        return SignUpViewModel::class.java
    }

    override fun provideViewModelFactory(): RegistrationViewModelFactory {
        return viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast uses as?, so a host without the interface leaves listener null instead of
        // throwing.
        listener = context as? OffersListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.setupToolbarWithOptions(activity as AppCompatActivity?, binding.toolbar, true, false)
        ToolbarHelper.setStyledTitle(activity, (activity as AppCompatActivity?)?.supportActionBar, getString(R.string.sign_up_title))
        observeViewModel()
        viewModel.postLanguages(LocaleUtils.getPreferredLanguages(requireContext()))
        viewModel.loadCountries()
        viewModel.loadPasswordPolicy()
    }

    override fun onDestroyView() {
        // Stops a build that may still be adding fields, and nulls the handle so buildForm runs
        // again for the next view.
        formDisposable?.dispose()
        formDisposable = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // The form is built once the password policy is known, since one of its fields shows it.
        viewModel.passwordPolicy.observe(viewLifecycleOwner) { policy -> buildForm(policy) }
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            (binding.container.findViewWithTag<View>("country") as? Spinner)?.let { spinner ->
                fillList(spinner, countries.map { it.getDesc() })
            }
        }
        // The button is enabled unless busy is true, so null counts as idle. Until the form
        // finishes there is no submit button, and the lookup returns null.
        viewModel.submitting.observe(viewLifecycleOwner) { busy ->
            binding.container.findViewWithTag<View>(SUBMIT)?.isEnabled = busy != true
        }
        viewModel.formValidator.observe(viewLifecycleOwner) { }
        viewModel.emailError.observe(viewLifecycleOwner) { showFieldError("email_confirm", it) }
        viewModel.passwordError.observe(viewLifecycleOwner) { showFieldError("password_confirm", it) }
        // A message id of -1 means no message and is skipped, so it does not clear an error
        // already shown on that field.
        viewModel.fieldErrors.observe(viewLifecycleOwner) { (name, messageRes) ->
            if (messageRes != -1) showFieldError(name, getString(messageRes))
        }
        viewModel.countryErrors.observe(viewLifecycleOwner) { (name, messageRes) ->
            if (messageRes != -1) showFieldError(name, getString(messageRes))
        }
        viewModel.error.observe(viewLifecycleOwner) { messageRes ->
            messageRes?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
        // Hands the entered user to the host before moving to the e-mail code screen.
        viewModel.navigateEmailConfirm.observe(viewLifecycleOwner) {
            keepUser()
            requireView().findNavController().navigate(R.id.action_signUpFragment_to_validationFragment)
        }
        viewModel.navigateToSubscription.observe(viewLifecycleOwner) {
            keepUser()
            requireView().findNavController().navigate(
                R.id.action_signUpFragment_to_offersFragment, bundleOf("IS_ADD_PRODUCT" to true)
            )
        }
        // Starts sign-in, in discover mode only when the active config says so; a missing config
        // or features block counts as off. It then closes this host.
        viewModel.navigateToLogin.observe(viewLifecycleOwner) {
            activity?.let { host ->
                LoginActivity.start(host, false, configHelper.getActiveConfig()?.features?.isDiscoverMode == true)
                host.finish()
            }
        }
    }

    private fun keepUser() {
        viewModel.formData.value?.let { listener?.setUser(it) }
    }

    private fun buildForm(policy: PasswordPolicyResponse?) {
        // A later policy value, or a repeat of it, does not rebuild the form while this view
        // lives.
        if (formDisposable != null) return
        binding.container.removeAllViews()
        // The loaded fields are turned into views one at a time, in list order, on the main thread
        // where views are made. The submit button is added only on completion, so an error, which
        // goes to ErrorLogger, ends the build without one.
        val fields: List<BeemixFormField> = SubscriptionForms.loadSubscriptionForm(requireContext())
        // Each field is built in the step that adds it, so the country list either takes the
        // countries already held or is in the form when their observer looks for it
        formDisposable = Observable.fromIterable(fields)
            .observeOn(AndroidSchedulers.mainThread())
            .concatMapMaybe(FieldMapper(this, policy))
            .subscribe(AddViewCallback(this), ErrorLogger, { addSubmitButton() })
    }

    private fun addSubmitButton() {
        val button = Button(requireContext())
        button.tag = SUBMIT
        button.setText(R.string.sign_up_submit)
        button.setOnClickListener { submit() }
        binding.container.addView(button)
    }

    /** Reads the form into the account's data, checks the e-mail and password pairs, and sends it. */
    fun submit() {
        val user = User2()
        user.email = text("email")
        // With no email_confirm field, the confirmation falls back to the e-mail itself, so the
        // pair matches. A confirm field left empty gives an empty string, which does not match.
        user.emailConfirm = text("email_confirm", user.email)
        user.password = text("password")
        user.passwordConfirm = text("password_confirm", user.password)
        // The user name falls back to the e-mail when the form has no username field.
        user.username = text("username", user.email)
        // The form may name this firstname or first_name; the first_name value is used only when
        // no firstname field exists.
        user.firstName = text("firstname", text("first_name"))
        user.lastName = text("lastname", text("last_name"))
        user.middleName = text("middlename")
        user.dateOfBirth = text("date_of_birth")
        user.phoneNumber = text("phone")
        user.street = text("street", text("address"))
        user.addressNumber = text("address_number")
        user.city = text("city")
        user.postalCode = text("postal_code")
        user.country = text("country")
        user.language = text("preferred_language")
        // smartCardId is left unset when the field is missing, empty or not a whole number; for
        // example, "12a" yields null.
        text("smart_card_id").toIntOrNull()?.let { user.smartCardId = it }
        user.allowNews = checked("allow_news")
        user.acceptTerms = checked("accept_terms")

        // Both checks run before formValidator is read. createAccount is called only if
        // formValidator then holds true; null or false sends nothing.
        viewModel.validateEmails(user.email, user.emailConfirm)
        viewModel.validatePasswords(user.password, user.passwordConfirm)
        if (viewModel.formValidator.value == true) {
            viewModel.createAccount(user)
        }
    }

    /**
     * Returns the first view in the container tagged with the name, or null when the form has no
     * such field.
     */
    private fun field(name: String): View? = binding.container.findViewWithTag(name)

    /**
     * Text views, inputs included, give their trimmed text even when it is empty. A spinner gives
     * its selected item, or the fallback when nothing is selected. A missing field gives the
     * fallback.
     */
    private fun text(name: String, fallback: String = ""): String {
        return when (val view = field(name)) {
            is TextView -> view.text.toString().trim()
            is Spinner -> view.selectedItem?.toString() ?: fallback
            else -> fallback
        }
    }

    /**
     * Returns false unless the tagged view is a ticked CheckBox, so a missing box counts as
     * unticked.
     */
    private fun checked(name: String): Boolean = (field(name) as? CheckBox)?.isChecked == true

    /**
     * An input shows the message as its inline error, and an empty or null message clears that
     * error. Spinners, boxes and missing fields get a toast instead, and only for a non-empty
     * message.
     */
    private fun showFieldError(name: String, message: String?) {
        when (val view = field(name)) {
            is EditText -> view.error = if (message.isNullOrEmpty()) null else message
            else -> if (!message.isNullOrEmpty()) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun fillList(spinner: Spinner, items: List<String>) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    /**
     * Hidden fields are GONE but stay in the container with their tags, so text() still reads
     * them.
     */
    private fun shown(view: View, show: Boolean): View {
        view.visibility = if (show) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Uses the string resource sign_up_field_<name> when it exists (getIdentifier gives 0
     * otherwise), else the name with underscores turned into spaces. A mandatory field adds " *",
     * so postal_code with no resource becomes "postal code *".
     */
    private fun caption(name: String, mandatory: Boolean): String {
        val resId = resources.getIdentifier("sign_up_field_$name", "string", requireContext().packageName)
        val label = if (resId != 0) getString(resId) else name.replace('_', ' ')
        return if (mandatory) "$label *" else label
    }

    fun createLabelFor(id: Int, name: String, show: Boolean): View {
        val label = TextView(requireContext())
        label.id = id
        label.tag = name
        label.text = caption(name, false)
        return shown(label, show)
    }

    /** The password rules of the policy, one a line, in the given colour. */
    fun createPolicyLabelFor(response: PasswordPolicyResponse, id: Int, name: String, colorRes: Int, show: Boolean): View {
        val label = TextView(requireContext())
        label.id = id
        label.tag = name
        label.setTextColor(requireContext().getColor(colorRes))
        // A null defaultResult, or a policy with neither rule set, leaves the text empty. With
        // minCharacters 8 and special characters enabled and listed, the label gets two lines.
        val policy = response.defaultResult
        val rules = mutableListOf<String>()
        if (policy != null) {
            if (policy.minCharacters != 0) rules.add(getString(R.string.minimum_characters, policy.minCharacters.toString()))
            if (policy.isSpecialCharacterEnabled && !policy.specialCharacters.isNullOrEmpty()) {
                rules.add(getString(R.string.special_characters, policy.specialCharacters))
            }
        }
        label.text = rules.joinToString("\n")
        return shown(label, show)
    }

    fun createDropListFieldFor(name: String, mandatory: Boolean, defaultValue: String, placeholder: String,
                               list: List<String>, show: Boolean): View {
        // Only the spinner carries the field's tag; the box and its caption are untagged, so
        // text() and the countries observer reach the spinner directly.
        val box = LinearLayout(requireContext())
        box.orientation = LinearLayout.VERTICAL
        val label = TextView(requireContext())
        label.text = caption(name, mandatory)
        box.addView(label)
        val spinner = Spinner(requireContext())
        spinner.tag = name
        spinner.prompt = placeholder
        val countries = viewModel.countries.value
        val languages = viewModel.languages.value
        // Countries or languages already loaded replace the given list for those two field names;
        // otherwise the list from the form is used.
        val items = when {
            name == "country" && countries != null -> countries.map { it.getDesc() }
            name == "preferred_language" && languages != null -> languages.map { it.getName() }
            else -> list
        }
        fillList(spinner, items)
        // The default is selected only when it matches an item exactly. Otherwise indexOf gives -1
        // and the selection is left alone.
        items.indexOf(defaultValue).takeIf { it >= 0 }?.let { spinner.setSelection(it) }
        box.addView(spinner)
        return shown(box, show)
    }

    fun createCheckboxFieldFor(name: String, mandatory: Boolean, enabled: Boolean = true,
                               checked: Boolean = false, show: Boolean): View {
        val box = CheckBox(requireContext())
        box.tag = name
        box.text = caption(name, mandatory)
        box.isEnabled = enabled
        box.isChecked = checked
        return shown(box, show)
    }

    /**
     * An input of the field's type; a field named in [confirmed] gets a second input under
     * "<name>_confirm", which must repeat it.
     */
    fun createInputFieldFor(name: String, type: FieldType, mandatory: Boolean, defaultValue: String,
                            placeholder: String, additionalInfo: String, confirmed: Array<String>,
                            show: Boolean): View {
        val box = LinearLayout(requireContext())
        box.orientation = LinearLayout.VERTICAL
        box.addView(input(name, type, mandatory, defaultValue, placeholder))
        // The confirm input starts empty with no placeholder, so its hint comes from caption for
        // "<name>_confirm", such as "email confirm" when no resource exists.
        if (name in confirmed) {
            box.addView(input(name + "_confirm", type, mandatory, "", ""))
        }
        if (additionalInfo.isNotEmpty()) {
            val info = TextView(requireContext())
            info.text = additionalInfo
            box.addView(info)
        }
        return shown(box, show)
    }

    private fun input(name: String, type: FieldType, mandatory: Boolean, defaultValue: String, placeholder: String): EditText {
        val edit = EditText(requireContext())
        edit.tag = name
        // A placeholder wins over the caption, so the star of a mandatory field shows only when
        // the caption is the hint.
        edit.hint = if (placeholder.isNotEmpty()) placeholder else caption(name, mandatory)
        edit.setText(defaultValue)
        edit.inputType = when (type) {
            FieldType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FieldType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            FieldType.PHONE -> InputType.TYPE_CLASS_PHONE
            FieldType.NUMBER -> InputType.TYPE_CLASS_NUMBER
            FieldType.DATE -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            else -> InputType.TYPE_CLASS_TEXT
        }
        return edit
    }

    companion object {
        private const val SUBMIT = "submit"
    }
}
