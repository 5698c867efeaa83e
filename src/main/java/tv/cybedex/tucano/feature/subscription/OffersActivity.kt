/*
 * Opens a screen whose only job is to host the offers fragment, which is created by class name
 * through the fragment factory. The fragment receives the starting intent's extras unchanged as
 * its arguments. start builds that intent from an activity plus the ITEM_IDS and ASSET_TYPE
 * extras, and onCreate passes them on only through those arguments.
 */
package tv.cybedex.tucano.feature.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import logging.Logger
import tv.clap.nc.R

/**
 * The offers that unlock an item: hosts the offers page of the sign-up flow with the item's ids
 * (its channel or its packages) and its type as the page's arguments.
 */
class OffersActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)
        // On recreation the fragment manager restores the page itself, so adding it here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            try {
                val page = supportFragmentManager.fragmentFactory.instantiate(classLoader, OFFERS_PAGE)
                page.arguments = intent.extras
                supportFragmentManager.beginTransaction().replace(R.id.container, page).commit()
            } catch (e: Fragment.InstantiationException) {
                Logger.error(e)
                finish()
            }
        }
    }

    companion object {
        private const val OFFERS_PAGE = "tv.cybedex.tucano.feature.signup.OffersFragment"

        @JvmStatic
        fun start(activity: Activity?, itemIds: IntArray?, assetType: Int) {
            // A null activity means no screen is opened.
            activity ?: return
            activity.startActivity(
                Intent(activity, OffersActivity::class.java)
                    .putExtra("ITEM_IDS", itemIds)
                    .putExtra("ASSET_TYPE", assetType)
            )
        }
    }
}
