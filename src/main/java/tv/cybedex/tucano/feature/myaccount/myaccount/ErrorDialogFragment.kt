/*
 * Shows an error popup with a headline, a description and a close button. The texts travel in the
 * fragment arguments: newInstance writes them, and showErrorDetails reads them back once the view
 * exists, after the close listener is attached. Closing only dismisses the dialog.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import base.BaseDialogFragment
import tv.clap.nc.R

class ErrorDialogFragment : BaseDialogFragment<Any, Any>() {

    @BindView(R.id.btn_close_popup)
    lateinit var btnClose: Button

    @BindView(R.id.txt_v_error_headline)
    lateinit var txtVErrorHeadline: TextView
    @BindView(R.id.txt_v_error_desc)
    lateinit var txtVErrorDesc: TextView

    companion object {
        private const val BUNDLE_HEADLINE_ERROR = "BUNDLE_HEADLINE_ERROR"
        private const val BUNDLE_DESC_ERROR = "BUNDLE_DESC_ERROR"

        /**
         * Either text may be null; nulls are stored as given and replaced by fallbacks only when
         * the texts are shown.
         */
        fun newInstance(headline: String?, desc: String?): ErrorDialogFragment {
            val args = Bundle()
            args.putString(BUNDLE_HEADLINE_ERROR, headline)
            args.putString(BUNDLE_DESC_ERROR, desc)

            val fragment = ErrorDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private fun dismissDialog() {
        val dialog = dialog ?: return

        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun setupListeners() {
        btnClose.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        dismissDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_error
    }

    /**
     * The window keeps its default background rather than being made transparent.
     */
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

    /**
     * Without arguments the text views keep whatever the layout gives them. A missing headline
     * falls back to the error_headline_dialog string and a missing description to an empty string,
     * so newInstance(null, "x") shows the default headline above "x".
     */
    fun showErrorDetails() {
        val arguments = arguments ?: return

        txtVErrorHeadline.text = arguments.getString(BUNDLE_HEADLINE_ERROR) ?: getString(R.string.error_headline_dialog)
        txtVErrorDesc.text = arguments.getString(BUNDLE_DESC_ERROR) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        showErrorDetails()
    }

    /**
     * Listener for handling popup errors.
     */
    interface PopupErrorListener {
        /**
         * Both parameters default to null, so callers may pass only a headline or nothing at all.
         */
        fun onShowPopupError(headline: String? = null, desc: String? = null)
    }
}
