package tv.cybedex.tucano.feature.gdprconsentscreen.consentscreen

import android.os.Bundle
import baseactivity.BaseActivity
import app.databinding.GdprConsentBinding
import tv.clap.nc.R

class GdprConsentActivity : BaseActivity() {

    lateinit var binding: GdprConsentBinding

    /**
     * The consent fragment is added on every onCreate, including after recreate, which the
     * language dialog triggers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showConsentFragment()
    }

    override fun initLayout() {
        binding = GdprConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun showConsentFragment() {
        // p and h are used as they stand on the transaction to place the fragment into
        // R.id.container.
        supportFragmentManager.beginTransaction().p(R.id.container, GdprConsentFragment.newInstance()).h()
    }

    companion object
}
