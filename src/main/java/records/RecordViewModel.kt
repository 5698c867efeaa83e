/*
 * Drives the recordings screen. On construction it registers error actions, fetches the record
 * list, and makes a second request whose errors go through the registry. Fetched records are
 * classified by their status text into RecordListItems published through getRecords2, with
 * emptyFlag set when none arrive. Selecting an item routes it by status to one of four observable
 * streams. Deletion and URL loading are further repository calls whose results post delete events,
 * refresh the list, or emit a download URL, and every subscription is added to
 * compositeDisposable.
 */
package records

import app.account.UserRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.error.DefaultErrorAction
import app.error.ErrorCodeAction
import app.error.ErrorFallbackAction
import app.error.ErrorHandlerRegistry
import livedata.ObservableList
import app.helpers.ConfigManager
import app.helpers.ImageType
import timber.log.Timber
import recordlist.RecordListItem
import player.model.DetailsRequestFactory
import tv.cybedex.tucano.common.restservice.pojo.record.Record
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse
import tv.cybedex.tucano.common.restservice.pojo.record.readrecord.ReadRecordResponse
import tv.cybedex.tucano.common.restservice.pojo.record.RecordStatus
import tv.clap.nc.R
import utils.RecordUtils

class RecordViewModel internal constructor(
    internal var configHelper: ConfigManager,
    internal var userRepo: UserRepository)
    : BaseViewModel() {

    /**
     * Consulted only by loadInitialState's error path; it is filled by registerEventHandlers,
     * which init runs before any request starts.
     */
    private val eventRegistry = ErrorHandlerRegistry()

    private val _emptyFlag = MutableLiveData<Boolean>()
    val emptyFlag: LiveData<Boolean>
        get() = _emptyFlag

    private val _records2 = MutableLiveData<List<RecordListItem>>()


    private val _status = MutableLiveData<Pair<Int, Int>>()
    val status: LiveData<Pair<Int, Int>>
        get() = _status

    private var _loadingEvent = ObservableList<Boolean>()
    val loadingEvent: ObservableList<Boolean>
        get() = _loadingEvent

    /**
     * Outputs of routeRecordItem: the recording and planned streams carry the record id, the
     * recorded and failed streams carry the whole Record, and each is paired with the adapter
     * position.
     */
    private var _recordingItems = ObservableList<Pair<Long, Int>>()
    private var _recordedItems = ObservableList<Pair<Record, Int>>()
    private var _failedItems = ObservableList<Pair<Record, Int>>()
    private var _plannedItems = ObservableList<Pair<Long, Int>>()
    /**
     * Each value is a Pair of channelId and position, posted after notifyRecordRemoved succeeds.
     */
    private var _deleteEvents = ObservableList<Pair<Int, Int>>()

    /**
     * Receives the value built by RecordUtils.createDownloadUrl in loadRecordUrl.
     */
    private var _downloadUrl = ObservableList<Any>()
    val downloadUrl: ObservableList<Any>
        get() = _downloadUrl

    val failedItems: ObservableList<Pair<Record, Int>>
            get() = _failedItems

    val plannedItems: ObservableList<Pair<Long, Int>>
        get() = _plannedItems

    val deleteEvents: ObservableList<Pair<Int, Int>>
        get() = _deleteEvents

    val recordingItems: ObservableList<Pair<Long, Int>>
        get() = _recordingItems

    val recordedItems: ObservableList<Pair<Record, Int>>
        get() = _recordedItems



    /**
     * Handlers are registered before the requests start so that an early error finds its actions
     * already in the registry.
     */
    init {
        registerEventHandlers()
        loadRecords()
        loadInitialState()
    }

    private fun loadInitialState() {
        compositeDisposable.add(userRepo.fetchPackage(0)
            .doOnSubscribe { loadingData.setValue(true) }
            .doFinally { loadingData.setValue(false) }
            .subscribe(
                {
                    // A successful response always ends in a NullPointerException.
                    throw NullPointerException()
                },
                { this.eventRegistry.handle(it as Throwable) }
            ))
    }

    private fun loadRecords() {
        // On success, a null records list leaves the screen unchanged. Errors are only logged, so
        // the user sees no message for this request.
        compositeDisposable.add(userRepo.fetchOptionsById(0)
            .doOnSubscribe { loadingData.setValue(true) }
            .doFinally { loadingData.setValue(false) }
            .subscribe(
                {
                    it.defaultResult.records?.let(this::updateRecords)
                },
                { Timber.d(it) }
            ))
    }

    fun registerEventHandlers() {
        // The registered actions are: code -4012 sets loadingEvent, then a network-error message,
        // then an unknown-error fallback. Which action wins is left to ErrorHandlerRegistry.
        eventRegistry.register(ErrorCodeAction({ this.noNetworkReceived() }, -4012))
        eventRegistry.register(DefaultErrorAction({ messageData.setValue(R.string.common_network_error) }))
        eventRegistry.register(ErrorFallbackAction({ messageData.setValue(R.string.common_unknown_error) }))
    }

    private fun noNetworkReceived() {
        _loadingEvent.setValue(true)
    }


    fun notifyRecordRemoved(id: Long?, position: Int, channelId: Int) {
        // A null id becomes the text "null" through toString. Failures show the unknown-error
        // message via doOnError before being logged.
        compositeDisposable.add(userRepo.fetchCatalogItem(0, id.toString())
            .doOnSubscribe { loadingData.setValue(true) }
            .doFinally { loadingData.setValue(false) }
            .doOnError { messageData.postValue(R.string.common_unknown_error) }
            .subscribe(
                {
                    _deleteEvents.postValue(Pair(channelId, position))
                    // Re-runs the second startup request after a successful removal.
                    loadInitialState()
                },
                { Timber.d(it as Throwable) }
            ))
    }

    /**
     * Two stages: the catalog call must succeed before updateCredentials runs with position and
     * channelId as strings. Its RecordResponse then replaces the list through updateRecords.
     */
    fun deleteRecord(id: Long, position: Int, channelId: Int) {
        compositeDisposable
            .add(userRepo.fetchCatalogItem(0, id.toString())
                .doOnSubscribe { loadingData.setValue(true) }
                .doFinally { loadingData.setValue(false) }
                .subscribe(
                    {
                        compositeDisposable.add(
                        userRepo.updateCredentials("0", position.toString(), channelId.toString())
                            .doFinally { loadingData.setValue(false) }
                            .subscribe(
                                { response -> (response as RecordResponse).defaultResult.records?.let(this::updateRecords) },
                                { Timber.d(it as Throwable) }
                            ))
                    },
                    { Timber.d(it as Throwable) }
                )
            )
    }

    fun loadRecordUrl(bouquetId: Int, positionId: Long, idLanguage: String) {
        compositeDisposable.add(userRepo.fetchOffer(bouquetId, positionId, idLanguage)
            .doOnSubscribe { loadingData.setValue(true) }
            .doFinally { loadingData.setValue(false) }
            .doOnError {messageData.setValue(R.string.common_unknown_error) }
            .subscribe(
                {
                    // The url from ReadRecordResponse is wrapped by DetailsRequestFactory.create
                    // with an empty first argument, and the !! throws if create returns null.
                    _downloadUrl.setValue(RecordUtils.createDownloadUrl(DetailsRequestFactory.create("", (it as ReadRecordResponse).defaultResult.url)!!))
                },
                { Timber.d(it as Throwable) }
            )
        )
    }

    /**
     * An empty list only raises emptyFlag and keeps the previous items. Otherwise failed records
     * survive only if endUtc is present and passes RecordUtils.isValidTime, while all other
     * records are kept. Example: "Recording", "Failed" with no endUtc, and "Done" give two items,
     * RECORDING and RECORDED.
     */
    private fun updateRecords(records: List<Record>) {

        if (records.isEmpty()){
            _emptyFlag.setValue(true)
        }else{
            _emptyFlag.setValue(false)
            val data: MutableList<RecordListItem> = ArrayList()
            records
                .map {
                    if (getRecordStatus(it) == RecordStatus.FAILED){
                        val start = it.endUtc?.toInt()
                        if (start != null && RecordUtils.isValidTime(start)){
                            data.add(RecordListItem(getRecordStatus(it), it, ImageType.COVER))
                        }else{
                            "No things to do "
                        }
                    }else{
                        data.add(RecordListItem(getRecordStatus(it), it, ImageType.COVER))
                    }

                }

            // The list replaces the previous value as a whole, keeping the order of the response.
            _records2.setValue(data )

        }


    }

    /**
     * Matching is by substring, with the first hit winning, so "Failed (Planned)" gives PLANNED. A
     * null or unmatched status counts as RECORDED.
     */
    fun getRecordStatus(record: Record): RecordStatus {
        return when {
            record.status.orEmpty().contains("Recording") -> RecordStatus.RECORDING
            record.status.orEmpty().contains("Planned") -> RecordStatus.PLANNED
            record.status.orEmpty().contains("Failed") -> RecordStatus.FAILED
            else -> RecordStatus.RECORDED
        }
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun getRecords2(): MutableLiveData<List<RecordListItem>> {
        return _records2
    }

    fun routeRecordItem(item: RecordListItem, position: Int) {
        // A record without idRecord is routed with id 0.
        val recordId = item.record.idRecord ?: 0L
        val idLongPlayer = recordId!!
        when(item.status) {
            RecordStatus.RECORDING -> _recordingItems
                .setValue(Pair(idLongPlayer, position))
            RecordStatus.RECORDED -> _recordedItems
                .setValue(Pair(item.record, position))
            RecordStatus.FAILED -> _failedItems
                .setValue(Pair(item.record, position))
            RecordStatus.PLANNED -> _plannedItems
                .setValue(Pair(idLongPlayer, position))
            else -> _recordedItems
                .setValue(Pair(item.record, position))
        }
    }
    fun getUserRepository(): UserRepository {
        return userRepo
    }
}
