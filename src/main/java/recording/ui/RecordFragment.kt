/*
 * Shows the user's recordings in a vertical list together with their recording quota, and turns a
 * tapped row into an action dialog. A tap on a row goes to the view model through routeRecordItem.
 * The view model then sends back events on separate streams for planned, in-progress, completed
 * and failed recordings, and each stream opens its own dialog. The dialog buttons call back into
 * the view model through the private helpers below. The binding exists only between createView and
 * onDestroyView, and the adapter must be created before the recycler is set up and the observers
 * are bound, because both use it.
 */
package recording.ui

import adapters.RecordAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.helpers.ConfigManager
import app.databinding.FragmentRecordBinding
import javax.inject.Inject
import navigation.Navigator
import app.epg.detail.RecordDialogs
import tv.cybedex.tucano.common.restservice.pojo.record.Record
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity
import tv.clap.nc.R
import app.account.UserRepository
import app.LocaleUtils
import app.ViewUtils2 as ViewUtils
import records.RecordViewModel
import records.RecordViewModelFactory
import player.model.ItemDetail
import recordlist.RecordListItem

class RecordFragment : BaseFragment<RecordViewModel, RecordViewModelFactory>() {

    /**
     * Set in createView and cleared in onDestroyView; the binding getter throws outside that
     * window, which is why every observer is tied to viewLifecycleOwner rather than to the
     * fragment.
     */
    var _binding: FragmentRecordBinding? = null
    val binding get() = _binding!!

    /**
     * Injected and handed to the base class through provideViewModelFactory, together with the
     * class from getViewModelClass, to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: RecordViewModelFactory

    lateinit var adapter: RecordAdapter

    lateinit var helper: ConfigManager

    lateinit var userRepository: UserRepository

    override fun getViewModelClass(): Class<RecordViewModel> = RecordViewModel::class.java
    override fun provideViewModelFactory(): RecordViewModelFactory = viewModelFactory

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = FragmentRecordBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Consider not storing the binding instance in a field
        // if not needed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before setupRecycler and bindObservers run; reading this lateinit field any
        // earlier throws.
        adapter = RecordAdapter()
        setupRecycler()

        bindObservers()
    }

    private fun bindObservers() {

        // Whatever value is emitted, this hides the quota panel and puts the no-quota text into
        // the placeholder view.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            ViewUtils.hide(binding.viewQuotaInfo)
            binding.noRecordsView.messageText.text = activity?.resources?.getString(R.string.no_quota_found)

        }

        viewModel.downloadUrl.observe(viewLifecycleOwner) { item ->

            Navigator.handleEvent(requireActivity(), item)

        }

        // The first element is the message to show, and the second is handed to removeItem so the
        // row disappears at once.
        viewModel.deleteEvents.observe(viewLifecycleOwner) { item ->
            showMessage(item.first)
            adapter.removeItem(item.second)
        }

        // Planned and in-progress events carry a pair of a numeric record id and a numeric event
        // id, which are cast when the user confirms.
        viewModel.plannedItems.observe(viewLifecycleOwner) { evt ->
            activity?.let {
                RecordDialogs.showRecordInProgressOptions(
                    it,
                    R.string.popup_message_cancled_scheduled_recod,
                    { cancelScheduled(evt) },
                    null,
                    false
                )
            }
        }

        viewModel.recordingItems.observe(viewLifecycleOwner) { evt ->
            activity?.let {
                RecordDialogs.showRecordInProgressOptions(
                    it,
                    R.string.popup_message_cancled_recording,
                    { cancelRecording(evt) },
                    null,
                    false
                )
            }
        }

        // The first element must be a Record; the three actions reload its URL, confirm deletion,
        // or open the VOD details screen.
        viewModel.recordedItems.observe(viewLifecycleOwner) { evt ->
            activity?.let {
                RecordDialogs.showRecordCompletedOptions(
                    it,
                    { deleteRecordIdAction(evt.first) },
                    { deleteConfirm(evt) },
                    null,
                    { openVodDetails(evt.first as Record) },
                    false,
                    true,
                    R.string.popup_message_delete_record
                )
            }
        }

        // Ids missing on the record fall back to 0 before they are handed to the dialog action.
        viewModel.failedItems.observe(viewLifecycleOwner) { item ->
            val record: Record = item.first as Record
            val id: Long = record.idRecord ?: 0
            val idEvent: Int = record.idEvent ?: 0
            val idChannel: Int = record.idChannel ?: 0
            activity?.let {
                RecordDialogs.showRecordErrorOptions(
                    it, { startPlayback(id, idEvent, idChannel) },
                    { deleteConfirm(item) }, null, false
                )
            }
        }

        // The text is set again here because the loading observer may have replaced it with the
        // no-quota message.
        viewModel.emptyFlag.observe(viewLifecycleOwner) { empty ->
            if (empty) {
                binding.noRecordsView.messageText.text = context?.getString(R.string.no_records_message)
                ViewUtils.show(binding.noRecordsView.root)
                ViewUtils.hide(binding.recyclerVRecords)
            } else {
                ViewUtils.hide(binding.noRecordsView.root)
                ViewUtils.show(binding.recyclerVRecords)
            }
        }

        viewModel.loadingData.observe(viewLifecycleOwner) { loading ->
            ViewUtils.setVisible(binding.progressBarTop, loading)
        }

        // Each emitted list replaces the adapter's content; a null list is passed through to
        // submitList as it is.
        viewModel.getRecords2().observe(viewLifecycleOwner) { list ->
            submitRecordList(list)
        }

        // The first value is used as the available amount and the second as the quota total.
        // Recorded is their difference, for example 4 and 10 give 6. A value of 0 shows the "no
        // hours" text instead of a plural form.
        viewModel.status.observe(viewLifecycleOwner) { result ->
            val remaining = result.second.toInt() - result.first.toInt()
            if (result.first.toInt() == 0) {
                binding.tvAvailable.text = resources.getString(R.string.no_hours)
            } else {
                binding.tvAvailable.text = resources.getQuantityString(
                    R.plurals.remaining_hours, result.first.toInt(), result.first.toInt()
                )
            }


            // This value is not clamped, so a first value larger than the second yields a negative
            // count.
            if (remaining.toInt() == 0) {
                binding.tvRecorded.text = resources.getString(R.string.no_hours)
            } else {
                binding.tvRecorded.text = resources.getQuantityString(
                    R.plurals.remaining_hours, remaining, remaining
                )
            }

            // Same rule as the two counts above: 0 shows the no-hours text, otherwise the plural
            // form of the total.
            if (result.second.toInt() == 0) {
                binding.quotaTotal.text = resources.getString(R.string.no_hours)
            } else {
                binding.quotaTotal.text = resources.getQuantityString(
                    R.plurals.remaining_hours, result.second.toInt(), result.second.toInt()
                )
            }
        }


    }

    /**
     * The device's default language is sent with the request; the leading 0 is passed to
     * loadRecordUrl unchanged.
     */
    private fun loadUrl(recordId: Long) {

        val language: String = LocaleUtils.getDefaultLanguage(context)

        viewModel.loadRecordUrl(0, recordId, language)
    }

    /**
     * Both elements must be Numbers, so a pair holding any other type throws a ClassCastException
     * here.
     */
    private fun cancelScheduled(pair: Pair<*, *>) {

        cancelRecordById(
            recordId = (pair.first as Number).toLong(),
            idEvent = (pair.second as Number).toInt(),
            message = R.string.notification_cancled_recod
        )
    }

    private fun cancelRecording(pair: Pair<*, *>) {

        cancelRecordById(
            recordId = (pair.first as Number).toLong(),
            idEvent = (pair.second as Number).toInt(),
            message = R.string.notification_cancled_recod
        )
    }

    /**
     * A value that is not a Record throws on the cast, and a record with no idRecord leads to no
     * request at all.
     */
    private fun deleteRecordIdAction(recordItem: Any) {
        recordItem.let {
            (it as Record)?.idRecord?.let {
                resetRecord(
                    recordId = it.toLong()
                )
            }
        }
    }

    /**
     * The first element must be a Record and the second a Number; nothing happens when the record
     * has no id.
     */
    private fun deleteConfirm(pair: Pair<*, *>) {

        val item: Record = (pair.first as Record)
        item.idRecord?.let {

            deleteRecordById(
                recordId = it.toLong(),
                idEvent = (pair.second as Number).toInt(),
                message = R.string.notification_deleted_recod
            )
        }
    }

    private fun resetRecord(recordId: Long) {

        loadUrl(recordId)
    }

    private fun startPlayback(id: Long, idEvent: Int, idChannel: Int) {

        viewModel.deleteRecord(id, idEvent, idChannel)
    }

    private fun submitRecordList(list: List<RecordListItem>?) {
        adapter.submitList(list)
    }

    private fun setupRecycler() {
        binding.apply {
            binding.recyclerVRecords.setAdapter(adapter)
            binding.recyclerVRecords.setLayoutManager(LinearLayoutManager(context))
            // The tapped item and its adapter position go straight to routeRecordItem without any
            // local filtering.
            adapter.setOnClick { recordItem: RecordListItem, position: Int ->
                viewModel.routeRecordItem(recordItem, position)
            }
        }
    }

    /**
     * Both cancel paths and the delete path end in notifyRecordRemoved; the message resource only
     * decides the text of the notification.
     */
    private fun cancelRecordById(recordId: Long, idEvent: Int, message: Int) {

        viewModel.notifyRecordRemoved(recordId, idEvent, message)
    }

    private fun deleteRecordById(recordId: Long, idEvent: Int, message: Int) {

        viewModel.notifyRecordRemoved(recordId, idEvent, message)
    }

    private fun openVodDetails(item: Record) {

        // The event id comes from the catch-up metadata and becomes 0 if any link in that chain is
        // null; the channel id falls back to 0 in the same way, and -1L fills the middle field.
        val eventId: Long = item.epgContext?.directMetadata?.saCatchup?.toLong() ?: 0
        val dataList = ItemDetail(eventId, -1L, item.idChannel?.toLong() ?: 0)
        activity?.let { VodDetailsActivity.start(it, dataList) }
    }

    companion object {
        fun newInstance(fragTag: String): RecordFragment {
            val args = Bundle()
            // The tag is stored under the key "RecordFragment" so that it lives on in the
            // fragment's arguments.
            args.putString("RecordFragment", fragTag)

            val fragment = RecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
