/*
 * Shows the download list screen: it fills a RecyclerView from DownloadsViewModel and turns each
 * of that view model's LiveData streams into a list update, progress bar change, option sheet,
 * error dialog or offline player launch. onViewCreated sets things up in order: first the adapter
 * and its row listeners, then the observers, and only then loadDownloads. Row taps go to
 * dispatchState. The completed, downloading and failed observers open sheets whose actions call
 * removeDownload2, showDetails, or startDownload on a VodViewModel scoped to the hosting activity.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ViewUtils2
import app.databinding.DownloadsBinding
import app.downloads.DownloadsViewModel
import app.downloads.DownloadsViewModelFactory
import app.helpers.ConfigManager
import app.vod.VodDetailsState
import app.vod.VodViewModel
import base.BaseFragment
import download.DownloadRecyclerViewItem
import download.DownloadSheets
import download2.DownloadAdapter
import javax.inject.Inject
import tv.cybedex.tucano.common.model.AssetItem
import vodplayer.BaseVodPlayerActivity

class EpgKey :
    BaseFragment<DownloadsViewModel, DownloadsViewModelFactory>() {

    /**
     * Set only between createView and onDestroyView, then cleared so the fragment holds no
     * reference to a destroyed view hierarchy; requireBinding fails outside that window.
     */
    private var binding: DownloadsBinding? = null

    @Inject
    lateinit var viewModelFactory: DownloadsViewModelFactory

    @Inject
    lateinit var vodDetailsViewModelFactory: VodDetailsState

    @Inject
    lateinit var downloadHelper: ConfigManager

    /**
     * Created once per fragment instance, so it outlives view recreation and setupRecyclerView
     * attaches it to each new list.
     */
    private val downloadAdapter = DownloadAdapter()

    companion object {
        // Puts fragTag in the arguments bundle under the key "DownloadFragment"; arguments are
        // restored when the system recreates the fragment, unlike constructor parameters.
        fun newInstance(fragTag: String): EpgKey {
            val fragment = EpgKey()
            val args = Bundle()
            args.putString("DownloadFragment", fragTag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun viewModelClass(): Class<*> = DownloadsViewModel::class.java

    override fun provideViewModelFactory() = viewModelFactory

    /**
     * Uses the activity as the ViewModelStore owner, so this VodViewModel is scoped to the
     * activity rather than this fragment; returns null when the fragment is detached, and
     * openItemDetails then does nothing.
     */
    private fun getDownloadViewModel(): VodViewModel? {
        val activity = activity
        return if (activity != null)
            ViewModelProvider(
                activity,
                vodDetailsViewModelFactory
            ).get(VodViewModel::class.java)
        else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DownloadsBinding.inflate(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        observeViewModel()

        // Called on every view creation, so the list is reloaded each time the view is rebuilt.
        viewModel.loadDownloads()
    }

    private fun setupRecyclerView() {
        with(requireBinding().downloadsList) {
            setHasFixedSize(true)
            layoutManager = context?.let {
                LinearLayoutManager(
                    it
                )
            }
            adapter = downloadAdapter
        }

        // The action button and a plain row click make the same call, so dispatchState receives
        // the row's downloadState, asset and position either way.
        downloadAdapter.apply {
            itemActionListener = { _, downloadItem, position ->
                viewModel.dispatchState(downloadItem.downloadState, downloadItem.assetInfo, position)
            }

            itemClickListener = { _, downloadItem, position ->
                viewModel.dispatchState(downloadItem.downloadState, downloadItem.assetInfo, position)
            }
        }
    }

    private fun observeViewModel() {
        // Toggles the progress bar from the loading flag.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner
        ) { show -> ViewUtils2.applyVisibility(requireBinding().progressBar, show) }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items -> updateItems(items) }

        viewModel.messageLiveData.observe(viewLifecycleOwner) { messageId -> showErrorText(messageId) }

        // assetPair.second is the AssetItem; play goes through showDetails and delete through
        // removeDownload2, and no sheet appears if the fragment is detached.
        viewModel.completedLiveData.observe(viewLifecycleOwner) { assetPair ->
            val activity = activity
            activity?.let {
                DownloadSheets.showCompletedOptionsDetailed(it, onPlay = {
                    selectAssetItem(assetPair.second)
                }, onDelete = {
                    buyItem(assetPair.second)
                })
            }
        }

        viewModel.downloadingLiveData.observe(viewLifecycleOwner) { assetPair ->
            val activity = activity
            activity?.let {
                DownloadSheets.showInProgressOptionsDetailed(
                    it,
                    onCancel = {
                        buyItem(assetPair.second)
                    })
            }
        }


        // Launches the offline player for each media source the view model posts.
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { assetMediaSource ->
            BaseVodPlayerActivity.startOffline(requireActivity(), assetMediaSource)

        }

        // Retry does not go through DownloadsViewModel: openItemDetails restarts the download on
        // the activity-scoped VodViewModel.
        viewModel.failedLiveData.observe(viewLifecycleOwner) { assetInfo ->
            val activity = activity
            activity?.let {
                DownloadSheets.showDownloadErrorDialog(it, onRetry = {
                    openItemDetails(
                        assetInfo
                    )
                })
            }
        }

        // pair.first is the adapter position and pair.second the payload, so only that row
        // rebinds, as a partial update, rather than the whole list.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { pair ->
            downloadAdapter.notifyItemChanged(pair.first, pair.second)
        }
    }


    private fun selectAssetItem(assetInfo: AssetItem) {
        viewModel.showDetails(assetInfo)
    }

    private fun openItemDetails(assetInfo: AssetItem) {
        getDownloadViewModel()?.startDownload(
            assetInfo
        )
    }

    private fun buyItem(item: AssetItem) {
        viewModel.removeDownload2(item)
    }

    /**
     * Wraps each DownloadListItem in a DownloadRecyclerViewItem and swaps the adapter contents in
     * one call.
     */
    private fun updateItems(items: List<DownloadListItem>) {
        downloadAdapter.replaceItems(items.map { DownloadRecyclerViewItem.of(it) })
    }

    /**
     * Hides the list, shows the empty-state panel and fills its text from the string resource
     * messageId.
     */
    private fun showErrorText(messageId: Int) {
        val binding = requireBinding()
        ViewUtils2.hideView(binding.downloadsList)
        ViewUtils2.show(binding.noDownloadsBinding.getRoot())
        binding.noDownloadsBinding.messageText.setText(context?.getString(messageId))
    }

    private fun requireBinding() = binding!!

}
