/*
 * Hosts the sign-up flow in the activity_sign_up layout and serves as OffersListener for its
 * fragments. It keeps the signed-up user and the terms-accepted flag in memory only. Fragments
 * store the user through setUser and read it back with getSignUpUser. The toolbar home item is
 * routed to back navigation.
 */
package tv.cybedex.tucano.feature.signup

import ui.AppActivity as BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleBinding
import listeners.OffersListener
import app.models.User2
import tv.clap.nc.R

class SignUpActivity : BaseActivity(), OffersListener {
    lateinit var binding: SimpleBinding

    /**
     * Null until setUser is called, so getSignUpUser can return null before then.
     */
    private var currentUser: User2? = null
    override var termsAccepted: Boolean = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SignUpActivity::class.java))
        }
    }

    override fun setupContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
    }

    override fun getSignUpUser(): User2? {
        return currentUser
    }

    override fun setUser(user: User2) {
        currentUser = user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other menu items go to the base activity.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
