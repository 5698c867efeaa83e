/*
 * Shows a web page full screen inside a dialog, taking its URL from the fragment arguments.
 * newInstance stores the URL under the "URL" key. onCreateView inflates the view, reads the URL
 * back and configures the WebView. onStart stretches the dialog window over the screen with a
 * transparent background.
 */
package account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentWebviewImplicitSsoAccountBinding

class WebViewDialogFragment : DialogFragment() {

    private var binding: FragmentWebviewImplicitSsoAccountBinding? = null

    val viewBinding: FragmentWebviewImplicitSsoAccountBinding
        get() = binding!!

    companion object {
        fun newInstance(url: String): WebViewDialogFragment {
            val bundle = Bundle().apply { putString("URL", url) }
            return WebViewDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebviewImplicitSsoAccountBinding.inflate(layoutInflater, container, false)
        val url = arguments?.getString("URL")
        setupWebView(url)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Enables JavaScript and discards history, form data and cached resources, then loads without
     * the cache, so every opening starts from a fresh state; a null or empty URL leaves the
     * WebView blank.
     */
    private fun setupWebView(url: String?) {
        val webView = viewBinding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = UrlOverrideWebViewClient()
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    internal class UrlOverrideWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Passes the request's URL as text to the string-based overload inherited from
            // WebViewClient.
            return shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog and its window exist by then; if dialog is null,
        // the sizing is skipped.
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }
}
