/*
 * Collects a six-digit verification code for the account being signed up and hands it to
 * AccountValidationViewModel for checking, or asks it to resend the email. The user comes from the
 * host activity through OffersListener, so onViewCreated fills the description and the account
 * before the digit watchers and buttons are wired. The view model answers through LiveData. An
 * allowed subscription opens the offers page flagged to add a product, a denied one opens the
 * thanks page, and resend success and errors appear as messages.
 */
package tv.cybedex.tucano.feature.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import input.CodeDigitWatcher
import javax.inject.Inject
import base.BaseFragment
import app.databinding.ValidateCodeBindingBase
import listeners.OffersListener
import app.profiles.AccountValidationViewModel
import app.profiles.AccountValidationViewModelFactory
import tv.clap.nc.R

class ValidationFragment : BaseFragment<AccountValidationViewModel,
        AccountValidationViewModelFactory>() {

    override fun getViewModelClass(): Class<AccountValidationViewModel> {
        return AccountValidationViewModel::class.java
    }

    override fun provideViewModelFactory(): AccountValidationViewModelFactory {
        return viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: AccountValidationViewModelFactory

    lateinit var binding: ValidateCodeBindingBase
    /**
     * Assigned in onViewCreated before observeViewModel is called, so the navigating observers can
     * use it.
     */
    private lateinit var navController: NavController

    private var listener: OffersListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to implement OffersListener; any other host makes attaching
        // throw ClassCastException.
        listener = context as OffersListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_validation, container, false
        )
        return binding.root
    }

    override fun onDetach() {
        // Dropped before the super call, so no listener reference outlives the attachment.
        listener = null
        super.onDetach()
    }

    // Es cuando la vista ya fue cargada
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Referencia al NavController desde la vista
        navController = view.findNavController()

        // Ya se puede hacer binding
        binding.setViewModel(viewModel)

        // Texto de descripción con el mail del usuario
        val description = String.format(
            getString(
                R.string.validation_page_description,
                listener?.getSignUpUser()?.getEmail()
            )
        )
        // Stored in the view model, which the layout was bound to just above. The email is read
        // through the listener.
        viewModel.setEmailDescription(description)

        // Listener de observables
        observeViewModel()

        // validation
        setupListeners()
    }

    /**
     * Runs after observeViewModel, once the binding exists and the view model has been set on it.
     */
    private fun setupListeners() {

        // Se pasa al viewModel el usuario
        listener?.getSignUpUser()?.let { user ->
            viewModel.setAccount(user)
        }

        // Each box gets its own watcher. The first five share the same arguments, and the sixth
        // differs only in its last one.
        binding.codeDigitOne.addTextChangedListener(
            CodeDigitWatcher(
                binding.codeDigitOne,
                1, 66
            )
        )
        binding.codeDigitTwo.addTextChangedListener(
            CodeDigitWatcher(
                binding.codeDigitTwo,
                1, 66
            )
        )

        // Tercer digito (2)
        binding.codeDigitThree.addTextChangedListener(
            CodeDigitWatcher(
                binding.codeDigitThree,
                1, 66
            )
        )

        binding.codeDigitFour.addTextChangedListener(
            CodeDigitWatcher(
                binding.codeDigitFour,
                1, 66
            )
        )

        // Quinto digito
        binding.codeDigitFive.addTextChangedListener(
            CodeDigitWatcher(
                binding.codeDigitFive,
                1, 66
            )
        )

        // Último dígito
        binding.codeDigitSix.addTextChangedListener(
            CodeDigitWatcher(
                binding.codeDigitSix,
                1, 0
            )
        )


        // Listener Onclick al botón
        binding.labelOne.setOnClickListener { onCodeSubmit(it) }

        // Listener Onclick al botón
        binding.labelFive.setOnClickListener { onResendClicked(it) }
    }

    // Evento al clickar el botón Verificar
    private fun onCodeSubmit(v: View) {
        // Obtener el código completo del concatenado de los EditText
        val codeInput =
            binding.codeDigitOne.text.toString() +
                    binding.codeDigitTwo.text.toString() +
                    binding.codeDigitThree.text.toString() +
                    binding.codeDigitFour.text.toString() +
                    binding.codeDigitFive.text.toString() +
                    binding.codeDigitSix.text.toString()
        // The code is the six boxes joined in order, and empty boxes add nothing. For example,
        // only the first three filled with 1, 2 and 3 give "123", a shorter string.
        viewModel.validateAccount(codeInput)
    }

    // Evento al clickar el botón Reenviar
    private fun onResendClicked(v: View) {
        // The email is read from the listener again at click time, not from the account already
        // passed to the view model.
        viewModel.resendEmail(listener?.getSignUpUser()?.getEmail() ?: "")
    }


    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on each onViewCreated.
     */
    private fun observeViewModel() {

        // Observer para determina si se debe naavegar a la siguiente página
        viewModel.subscriptionAllowedLive.observe(viewLifecycleOwner, Observer {
            // False or null leaves the page in place; only true moves on, passing IS_ADD_PRODUCT
            // set to true.
            if (it == true) {
                navController.navigate(
                    R.id.action_validationFragment_to_offersFragment,
                    bundleOf("IS_ADD_PRODUCT" to true)
                )
            }
        })

        viewModel.subscriptionDeniedLive.observe(viewLifecycleOwner, Observer {
            // Unlike the offers route, the thanks page is reached without any arguments.
            if (it == true) {
                navController.navigate(
                    R.id.action_validationFragment_to_thanksFragment
                )
            }
        })

        // Observer para mostrar el mensaje cuando el mail se reenvió
        viewModel.resendEmailSuccess.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                showMessage(R.string.msg_email_verification_resent)
            }
        })

        // The view model's errors (a wrong code among them), shown as the other sign-up pages do
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { showError(getString(it)) })
    }

    companion object
}
