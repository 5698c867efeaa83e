/*
 * Shows a warning popup whose cancel and confirm buttons run actions that the caller passes
 * through the constructor. The headline and description are plain properties that must be set
 * before the view is created, because bindTexts copies them into the text views at that point and
 * shows null as empty. Two optional hooks run when the dialog is created and when it is dismissed.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import base.BaseDialogFragment
import tv.clap.nc.R

class WarningDialogFragment(
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit,
    private val onDialogAppear: () -> Unit = { },
    private val onDialogDisappear: () -> Unit = { }
) : BaseDialogFragment<Any, Any>() {

    var headline: String? = null
    var description: String? = null

    @BindView(R.id.btn_close_popup)
    lateinit var btnClose: Button
    @BindView(R.id.btn_confirm_popup)
    lateinit var btnConfirm: Button
    @BindView(R.id.txt_v_warning_headline)
    lateinit var txtVWarningHeadline: TextView
    @BindView(R.id.txt_v_warning_desc)
    lateinit var txtVWarningDesc: TextView

    companion object {
    }

    private fun bindTexts() {
        txtVWarningHeadline.text = headline ?: ""
        txtVWarningDesc.text = description ?: ""
    }

    // Neither button dismisses the dialog itself; closing it is left to the supplied actions.
    override fun setupListeners() {
        btnClose.setOnClickListener { onCancelClicked(it) }
        btnConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(btnClose: View) {
        cancelAction.invoke()
    }

    private fun onConfirmClicked(btnConfirm: View) {
        confirmAction.invoke()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_warning
    }

    override fun setupDialogBackground() {
        // do nothing
    }

    override fun setupDialogLayout() {
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The appear hook runs each time a dialog is created, before the base class builds it.
        onDialogAppear.invoke()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The disappear hook runs before the base dismissal handling, on every dismissal that
        // reaches onDismiss.
        onDialogDisappear.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        bindTexts()
    }
}
