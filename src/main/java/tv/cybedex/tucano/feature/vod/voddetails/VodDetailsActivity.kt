/*
 * Shows one asset, or a series' episodes, as pages opened from an ItemDetail extra or a deep link.
 * The asset model publishes the page parameters, the selected position, loading, the favourite
 * state and the title. Observers feed these to the pager, the spinner and the menu, and each swipe
 * reports the new page back to the model. Cast state changes reported by the pages drive a mini
 * cast view. Both factories must be set before onCreate.
 */
package tv.cybedex.tucano.feature.vod.voddetails

import javax.inject.Inject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cast.CastListener
import app.cast.Collapsible
import app.cast.MovieRouter
import app.databinding.VodDetailsFragmentBinding
import app.vod.details.VodDetailsFragment
import app.vod.favorites.VodAssetViewModel
import app.vod.favorites.VodAssetViewModelFactory
import contract.ActivityContract
import download.VodDetailsParams
import player.model.ItemDetail
import profile.ProfileViewModel
import profile.ProfileViewModelFactory
import tv.clap.nc.R
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.cast.ChromeCastState
import com.google.android.gms.cast.framework.CastSession
import tv.cybedex.tucano.feature.chromecast.ChromeCastFragment

/**
 * The VOD details screen: a pager over the asset or the episodes of its series, one details page
 * each, with a favourite toggle in the toolbar.
 */
class VodDetailsActivity : AppCompatActivity(), CastListener, ActivityContract, Collapsible {

    /** Set by the app injector before onCreate. */
    @Inject
    lateinit var viewModelFactory: VodAssetViewModelFactory

    /** Set by the app injector before onCreate. */
    @Inject
    lateinit var profileViewModelFactory: ProfileViewModelFactory

    lateinit var binding: VodDetailsFragmentBinding
    lateinit var viewModel: VodAssetViewModel
    /**
     * Holds the parameters behind the pages. The adapter reads this list, so it is replaced before
     * the pager is told to refresh.
     */
    private var items: List<VodDetailsParams> = emptyList()
    private var favoriteItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vod_details)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VodAssetViewModel::class.java)
        // The pages share this screen's profile model: the active profile that play checks, and the parental PIN.
        ViewModelProvider(this, profileViewModelFactory).get(ProfileViewModel::class.java).fetchActiveProfile()
        binding.viewPager.adapter = PagesAdapter()
        // Each swipe passes the new page's position to the model.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onAssetPositionSelected(position)
            }
        })
        // A null list counts as empty. The spinner is rechecked because it depends on whether any
        // pages exist.
        viewModel.getAssetItems().observe(this) { list ->
            items = list ?: emptyList()
            binding.viewPager.adapter?.notifyDataSetChanged()
            showLoading()
        }
        // Lets the model choose the page; a null position leaves the pager where it is.
        viewModel.getSelectedPosition().observe(this) { pos -> if (pos != null) binding.viewPager.currentItem = pos }
        viewModel.getLoading().observe(this) { showLoading() }
        // Rebuilds the menu, so onCreateOptionsMenu reads the new favourite state.
        viewModel.getFavorite().observe(this) { invalidateOptionsMenu() }
        viewModel.getTitle2().observe(this) { title -> supportActionBar?.title = title }

        val detail: ItemDetail? = intent.getParcelableExtra(EXTRA_DETAIL)
        val data = intent.data
        // A detail extra takes precedence over a deep link. With neither, nothing is requested
        // from the model.
        if (detail != null) {
            viewModel.loadFromLinkParams(detail)
        } else if (data != null) {
            viewModel.onDeepLink(data)
        }
    }

    /** The spinner shows while the pages load: loading, and none arrived yet. */
    private fun showLoading() {
        // For example, loading with three pages already shown keeps the spinner hidden, while
        // loading with no pages shows it.
        binding.progressBar.visibility = if (viewModel.getLoading().value == true && items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Runs again after every invalidateOptionsMenu and adds a fresh entry to the new menu.
        favoriteItem = menu.add(Menu.NONE, R.id.vod_details_favorite, Menu.NONE, R.string.vod_favorite)
        favoriteItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Shown only to a signed-in user.
        favoriteItem?.isVisible = viewModel.isUserLogged()
        favoriteItem?.isChecked = viewModel.getFavorite().value == true
        // The title names what a tap will do: unfavourite when the asset is already a favourite,
        // otherwise favourite, including while the state is still null.
        favoriteItem?.setTitle(if (viewModel.getFavorite().value == true) R.string.vod_unfavorite else R.string.vod_favorite)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.vod_details_favorite -> {
                // Toggles the asset on the current page; the menu follows once the favourite state
                // is published.
                viewModel.toggleSelectedFavorite()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun updateState(state: Boolean?) {
        // A null state hides the spinner.
        setProgressVisible(state == true)
    }

    override fun setProgressVisible(visible: Boolean) {
        // Sets the spinner directly, so this holds until the next loading or page update calls
        // showLoading.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // CastListener: the details page reports the cast session; the mini view at the bottom follows it
    override fun onCastStateChanged(state: ChromeCastState, session: CastSession?) {
        when (state) {
            ChromeCastState.LOADING -> MovieRouter.showLoading(this, session)
            ChromeCastState.CONNECTED -> MovieRouter.showConnected(this, session)
            ChromeCastState.MEDIA_STARTING -> MovieRouter.showStarting(this, session)
            ChromeCastState.MEDIA_IN_PROGRESS -> MovieRouter.refreshMiniView(this, session)
            ChromeCastState.DISCONNECTED -> MovieRouter.hideMiniView(this)
        }
    }

    // Collapsible: the mini cast view's expand button opens the cast remote
    override fun showCastDialog() {
        ChromeCastFragment.newInstance().show(supportFragmentManager.beginTransaction(), "dialog")
    }

    override fun onAssetSelected(item: AssetItem) {
    }

    /**
     * Only the current page reaches the resumed state; the other pages stay started.
     */
    private inner class PagesAdapter : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = items.size

        override fun getItem(position: Int): Fragment = VodDetailsFragment.newInstance(items[position])

        /**
         * Every page counts as changed, so each new list rebuilds all pages instead of keeping the
         * old fragments.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }

    companion object {
        /**
         * This is the key onCreate reads the ItemDetail from.
         */
        const val EXTRA_DETAIL = "EXTRA_ITEM_DETAIL"

        @JvmStatic
        fun start(context: Context, detail: ItemDetail) {
            val intent = Intent(context, VodDetailsActivity::class.java)
            intent.putExtra(EXTRA_DETAIL, detail)
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start this screen.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
