package app.mydevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.AddPairingDeviceBinding
import tv.clap.nc.R

/**
 * Pairs a device by the code it shows. INITIAL and INVALID_CODE let the user type a code, which
 * goes to the callback; MAX_DEVICE_LIMIT and SUCCESS only inform and close.
 */
class PairingDialog : DialogFragment() {

    enum class PairingState {
        INITIAL,
        INVALID_CODE,
        MAX_DEVICE_LIMIT,
        SUCCESS
    }

    var state: PairingState = PairingState.INITIAL
    var onCode: ((String) -> Unit)? = null
    lateinit var binding: AddPairingDeviceBinding

    companion object {
        @JvmStatic
        fun create(state: PairingState, onCode: ((String) -> Unit)?): PairingDialog {
            val dialog = PairingDialog()
            dialog.state = state
            dialog.onCode = onCode
            dialog.arguments = Bundle().apply { putString("PAIRING_STATE", state.name) }
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.getString("PAIRING_STATE")?.let { state = PairingState.valueOf(it) }
        binding = AddPairingDeviceBinding.inflate(inflater, container, false)
        binding.titleText.setText(R.string.pairing_title)
        val entersCode = state == PairingState.INITIAL || state == PairingState.INVALID_CODE
        binding.codeContainer.visibility = if (entersCode) View.VISIBLE else View.GONE
        binding.descriptionText.setText(
            when (state) {
                PairingState.INITIAL -> R.string.pairing_description
                PairingState.INVALID_CODE -> R.string.pairing_invalid_code
                PairingState.MAX_DEVICE_LIMIT -> R.string.error_login_max_devices
                PairingState.SUCCESS -> R.string.pairing_success
            }
        )
        binding.primaryButton.setText(if (entersCode) R.string.pairing_validate else R.string.ok)
        binding.primaryButton.setOnClickListener {
            val code = binding.codeInput.text?.toString()?.trim() ?: ""
            if (entersCode && code.isNotEmpty()) {
                // A dialog restored after a rotation or a process restart has lost its callback:
                // the code then goes to the devices screen that shows it.
                (onCode ?: parentFragmentManager.fragments.filterIsInstance<MyDevicesFragment>().firstOrNull()
                    ?.let { it::showPairingError })?.invoke(code)
            }
            dismiss()
        }
        return binding.root
    }
}
