/*
 * Hosts GdprConsentFragment: initLayout inflates the GdprConsent binding as the content view, and
 * onCreate places the fragment into its container.
 */
package tv.cybedex.tucano.feature.gdprconsentscreen.consentscreen

import android.os.Bundle
import ui.AppActivity as BaseActivity
import app.databinding.GdprConsentBinding
import tv.clap.nc.R

class GdprConsentActivity : BaseActivity() {

    lateinit var binding: GdprConsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreate(), so the fragment is replaced each time.
        showConsentFragment()
    }

    override fun initLayout() {
        binding = GdprConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun showConsentFragment() {
        // The fragment is placed into R.id.container.
        supportFragmentManager.beginTransaction().replace(R.id.container, GdprConsentFragment.newInstance()).commit()
    }

    companion object
}
