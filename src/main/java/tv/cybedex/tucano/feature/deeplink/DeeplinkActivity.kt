/*
 * Routes the intent that opened the app once the view model posts to deeplinkLiveData: a data URI
 * goes to DeepLinkRouter along with the stored login state, a missing URI sends a logged-out user
 * to login and a logged-in user to the main screen. The activity then finishes itself in every
 * case. Routing runs inside the observer, so the observer is attached before initialize() is
 * called.
 */
package tv.cybedex.tucano.feature.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import base.BaseActivity
import app.helpers.ConfigManager
import app.databinding.SimpleBindingBase
import deeplinkviewmodel.DeeplinkViewModel
import deeplinkviewmodel.DeeplinkViewModelFactory
import javax.inject.Inject
import tv.cybedex.tucano.feature.login.LoginActivity
import tv.cybedex.tucano.main.MainActivity
import tv.clap.nc.R
import app.DeepLinkRouter
import app.SessionPrefs

class DeeplinkActivity : BaseActivity<DeeplinkViewModel, DeeplinkViewModelFactory>() {

    override fun viewModelClass(): Class<*> = DeeplinkViewModel::class.java

    @Inject
    internal lateinit var viewModelFactory: DeeplinkViewModelFactory

    @Inject
    internal lateinit var configHelper: ConfigManager

    lateinit var binding: SimpleBindingBase

    override fun createViewModelFactory(): DeeplinkViewModelFactory = viewModelFactory


    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deeplink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeRoute()
        viewModel.initialize()
    }

    private fun observeRoute() {
        viewModel.deeplinkLiveData.observe(this, Observer {
            // The emitted value is ignored; routing uses only the launching intent, and
            // routeDeeplink does not read the action argument.
            routeDeeplink(intent?.action, intent?.data)
        })
    }

    fun routeDeeplink(action: String?, data: Uri?) {
        val prefs = SessionPrefs.getInstance(this)
        val isLoggedIn = prefs.isLoggedIn
        // A data URI takes priority whatever the login state and gets the flag passed on; for
        // example, a null URI with isLoggedIn false opens login.
        when {
            data != null -> handleDataUri(data, isLoggedIn)
            !isLoggedIn -> handleNotLoggedIn(true)
            else -> goToMain()
        }
        // Runs after every branch so this routing screen does not stay on the back stack.
        finish()
    }

    private fun handleDataUri(data: Uri, loggedIn: Boolean) {
        DeepLinkRouter.routePath(this, data, loggedIn, configHelper)
    }

    private fun handleNotLoggedIn(showAddCheckout: Boolean) {
        LoginActivity.start(this, showAddCheckout, false)
    }

    private fun goToMain()
    {
        MainActivity.startClearTop(this)
    }

}
