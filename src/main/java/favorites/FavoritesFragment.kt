/*
 * Shows the user's favourites in a vertical list and turns taps into navigation or removal. On
 * view creation it gets the view model from the injected factory and makes itself the adapter's
 * row listener. It then observes two streams: the favourites list, which fills the adapter and
 * toggles the empty state, and openDetails, which maps the chosen item to an ItemDetail and starts
 * VOD details. Every resume reloads, so a favourite removed elsewhere drops out when the screen
 * returns.
 */
package favorites

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentFavoritesBinding
import app.helpers.ToolbarHelper
import favorites2.FavoritesAdapter
import player.model.ItemDetail
import tv.clap.nc.R
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity

/**
 * The favourites, as the drawer's section or the library's tab: the favourite assets and series,
 * each opening VOD details or removed with its delete button.
 */
class FavoritesFragment : Fragment(), FavoriteViewHolder.Listener {

    /** Set by the app injector before the view model is created. */
    @Inject
    lateinit var viewModelFactory: FavoritesViewModelFactory

    /**
     * Assigned in onViewCreated, which runs before onResume reads it.
     */
    lateinit var viewModel: FavoritesViewModel
    /**
     * Cleared in onDestroyView so the fragment does not keep the old view hierarchy while its view
     * is gone.
     */
    private var binding: FragmentFavoritesBinding? = null
    /**
     * Created once per fragment and attached to each new RecyclerView, so it outlives recreated
     * views.
     */
    private val adapter = FavoritesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: FragmentFavoritesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FavoritesViewModel::class.java)
        // As a section of its own (the drawer's), not a library tab (newInstance), it has its toolbar.
        if (arguments?.getString("BUNDLE_FRAG_TAG") == null) {
            // Only this path touches the toolbar; as a library tab the fragment leaves the hosting
            // screen's toolbar as it is.
            ToolbarHelper.setupToolbar(activity as AppCompatActivity?, binding!!.toolbar, true)
            ToolbarHelper.setStyledTitle(activity, (activity as AppCompatActivity?)?.supportActionBar, getString(R.string.navigation_favorites))
        }
        val list = binding!!.recyclerView
        list.layoutManager = LinearLayoutManager(view.context)
        adapter.listener = this
        list.adapter = adapter
        // Observing with viewLifecycleOwner ties updates to the current view, so a recreated view
        // gets a fresh subscription rather than a second one.
        viewModel.favorites.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            binding?.emptyState?.root?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.openDetails.observe(viewLifecycleOwner) { data ->
            val detail = when (data) {
                is AssetItem -> ItemDetail(data.assetId, -1L)
                // A series opens by its own category, as its seasons' container.
                is BasicCategory -> ItemDetail(data.id, data.id, data.title)
                else -> null
            }
            // Anything other than an asset or a category gives a null detail and is ignored; the
            // activity is null once the fragment is detached, and then nothing starts.
            if (detail != null) {
                activity?.let { VodDetailsActivity.start(it, detail) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so there is no separate initial load.
        viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onItemClick(item: FavoriteItem) = viewModel.open(item)

    /**
     * A tap on a row's lock opens the same details as a tap on the row.
     */
    override fun onContentLockClick(item: FavoriteItem) = viewModel.open(item)

    /**
     * On success the view model reloads, and the new list reaches the adapter through the
     * favorites observer.
     */
    override fun onDeleteClick(item: FavoriteItem) = viewModel.remove(item)

    companion object {
        // Only the tag's presence matters here: a non-null BUNDLE_FRAG_TAG marks the fragment as a
        // library tab and skips the toolbar setup.
        fun newInstance(fragTag: String): FavoritesFragment = FavoritesFragment().apply {
            arguments = Bundle().apply { putString("BUNDLE_FRAG_TAG", fragTag) }
        }
    }
}
