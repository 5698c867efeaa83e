package tv.cybedex.tucano.feature.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tv.clap.nc.R
import ui.AppActivity

/**
 * The offers that unlock an item: the ids of the channel or of the packages the item belongs to,
 * and the item's type. The offers list itself is the sign-up flow's offers fragment, given those
 * as its arguments (ITEM_IDS, ASSET_TYPE).
 */
class OffersActivity : AppActivity() {

    companion object {
        const val ITEM_IDS = "ITEM_IDS"
        const val ASSET_TYPE = "ASSET_TYPE"

        /** The offers list, named as the section fragments are, by class. */
        const val OFFERS_FRAGMENT = "tv.cybedex.tucano.feature.signup.OffersFragment"

        fun start(activity: Activity, itemIds: IntArray, assetType: Int) {
            val intent = Intent(activity, OffersActivity::class.java)
            intent.putExtra(ITEM_IDS, itemIds)
            intent.putExtra(ASSET_TYPE, assetType)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)
        if (savedInstanceState == null) {
            val offers = supportFragmentManager.fragmentFactory.instantiate(classLoader, OFFERS_FRAGMENT)
            offers.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.container, offers).commit()
        }
    }
}
