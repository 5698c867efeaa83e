/*
 * Turns GDPR partner data into grouped consent list items and passes the user's choices back to
 * the user repository. loadPartnerSections picks a partner source from the config, records each
 * partner's enabled state, then builds sections and publishes them through sectionsLiveData. The
 * list items call back into onConsentChanged and onLinkClicked, which update partnerStatesLiveData
 * and linkLiveData for the observing screen. savePartners and savePartnerStates send consent data
 * out and report results through errorLiveData, nullInputLiveData or the logger objects.
 */
package feature.gdprconsent

import androidx.lifecycle.MutableLiveData
import app.account.UserRepository
import app.helpers.ConfigManager
import AppLogger.Logger
import base.BaseViewModel
import tv.cybedex.tucano.common.model.config.ConfigGdprPartner
import tv.cybedex.tucano.common.model.config.GdprPartner
import tv.cybedex.tucano.common.restservice.pojo.user.gdpr.ConsentPartnerContent
import tv.cybedex.tucano.common.restservice.pojo.user.gdpr.ConsentPartnerHeadline
import tv.cybedex.tucano.common.restservice.pojo.user.gdpr.ManageConsentSection
import tv.cybedex.tucano.feature.gdprconsentscreen.holder.ConsentPartnerItem
import tv.cybedex.tucano.feature.gdprconsentscreen.holder.ConsentPartnerSubItem
import tv.cybedex.tucano.feature.gdprconsentscreen.holder.ManageConsentItem
import tv.clap.nc.R

/**
 * Set as the callback on every headline and sub item that buildSections creates, so list taps
 * arrive here.
 */
class GdprConsentViewModel(
    var configHelper: ConfigManager,
    val userRepo: UserRepository
) : BaseViewModel(),
    ConsentPartnerItem.ConsentCallback,
    ConsentPartnerSubItem.LinkCallback {

    var errorLiveData = MutableLiveData<Boolean>()
    var linkLiveData = MutableLiveData<String>()
    var nullInputLiveData = MutableLiveData<Boolean>()
    /**
     * Keyed by partner key, in order of first insertion; it is never cleared, so keys from earlier
     * loads stay.
     */
    private var partnerStates = LinkedHashMap<String, Boolean>()
    var partnerStatesLiveData = MutableLiveData<MutableMap<String, Boolean>>()
    private var partners = ArrayList<GdprPartner>()
    private var sections = ArrayList<ManageConsentItem>()
    var sectionsLiveData = MutableLiveData<List<ManageConsentItem>>()

    // Lower-cased partner keys mapped to their display name resources
    val displayNameResIds: Map<String?, Int?> = mapOf(
        "analytics_display_name" to R.string.analytics_display_name
    )

    // Lower-cased partner descriptions mapped to their description resources
    val descriptionResIds: Map<String?, Int?> = mapOf(
        "analytics_description" to R.string.analytics_description
    )


    /**
     * Builds one section per entry of localPartnerSection, in order, and the loop index is the
     * section number a partner must carry. A partner is kept only when its key is non-empty, its
     * section is non-null, not -1, below the entry count and equal to the index, and both its
     * lower-cased key and lower-cased desc are keys of the resource maps. Example: with two
     * entries, a partner with section 1, key "Analytics_Display_Name" and desc
     * "analytics_description" lands in the second section, while one with section 2 is dropped.
     */
    private fun buildSections(localPartnerSection: List<List<String>>, allPartners: List<GdprPartner>): ArrayList<ManageConsentItem> {
        // The shared sections list is reused and returned, so items from the previous build are
        // dropped.
        this.sections.clear()
        val allSectionContent: MutableList<List<ConsentPartnerItem>> = ArrayList<List<ConsentPartnerItem>>(localPartnerSection.size)
        var index = 0
        for (item: List<String> in localPartnerSection) {
            val sectionPartners = allPartners.filter {
                it.key.isNullOrEmpty().not()
                        && (it.section !in arrayOf(null, -1))
                        && localPartnerSection.size.let { itemCount ->
                    it.section!! < itemCount
                } && it.section == index
                        && (it.key?.lowercase() in displayNameResIds)
                        && (it.desc?.lowercase() in descriptionResIds)
            }
            val sectionContent: List<ConsentPartnerItem> = sectionPartners.map {
                ConsentPartnerItem().apply {
                    // The display name falls back to an empty string when no resource matches or
                    // no context is available; a missing blockedOn reads as false and a missing
                    // isEnabled as true.
                    this.data = ConsentPartnerHeadline(
                        it.key!!,
                        it.section!!,
                        displayNameResIds[it.key?.lowercase()]?.let { i -> getContext()?.getString(i) } ?: "",
                        "",
                        it.blockedOn ?: false,
                        it.isEnabled ?: true
                    )
                    this.callback = this@GdprConsentViewModel
                    // Each headline gets exactly one sub item, holding the resolved description
                    // and the partner link, which is empty when absent.
                    this.withSubItems(listOf(ConsentPartnerSubItem().apply {
                        this.data = ConsentPartnerContent(
                            descriptionResIds[it.desc?.lowercase()]?.let { i -> getContext()?.getString(i) } ?: "",
                            it.link ?: ""
                        )
                        this.callback = this@GdprConsentViewModel
                    }))
                }
            }
            // The section takes the first two strings of the matching local entry; an entry with
            // fewer than two strings throws IndexOutOfBoundsException.
            this.sections.add(
                ManageConsentItem().withSection(
                    ManageConsentSection(
                        localPartnerSection[index][0],
                        localPartnerSection[index][1],
                        sectionContent
                    )
                )
            )
            allSectionContent.add(sectionContent)
            index++
        }
        return sections
    }

    fun loadPartnerSections(localPartnerSection: List<List<String>>) {
        localPartnerSection.filter { localPartnerSection.size == 2 }
        // Nothing happens when the config or its gdprOptions is null.
        configHelper.config?.gdprOptions?.let { gdprOptions ->
            if (gdprOptions.partnerList.isNotEmpty()) {
                // Sections are built once every configured partner has been collected
                partners.clear()
                // Each emitted partner is appended, and sections are built only when the count
                // equals the configured list size, so fewer emissions or an error leave
                // sectionsLiveData unchanged.
                userRepo.collectGdprPartners(gdprOptions.partnerList).subscribe(
                    { partner ->
                        partners.add(partner)
                        if (gdprOptions.partnerList.size == partners.size) {
                            storePartnerStates(partners)
                            sectionsLiveData.setValue(buildSections(localPartnerSection,partners))
                        }
                    }, PartnerErrorLogger)
            } else {
                // With an empty configured list, the repository's own partner list is stored and
                // built in a single pass.
                userRepo.fetchPartners().subscribe({ list ->
                    storePartnerStates(list)
                    sectionsLiveData.setValue(buildSections(localPartnerSection,list))
                }, PartnerListErrorLogger)
            }
        }
    }

    /**
     * A null list only sets nullInputLiveData to true and makes no repository call.
     */
    fun savePartners(list: List<ConfigGdprPartner>?, bool: Boolean) {
        list?.let {
            userRepo.applyGdprConsent(list, bool).doOnComplete {
                // postValue may be called from any thread, unlike setValue, so completion and
                // error can report from wherever they run.
                errorLiveData.postValue(false)
            }.doOnError { apiError ->
                Logger.e(apiError)
                errorLiveData.postValue(true)
            }.subscribe(NoOpPartnerConsumer)
        } ?: run {
            nullInputLiveData.setValue(true)
        }
    }

    override fun onConsentChanged(key: String, blocked: Boolean, enabled: Boolean) {
        // The map object itself is published, so observers hold the same instance that later
        // changes mutate.
        partnerStates[key] = enabled
        partnerStatesLiveData.setValue(partnerStates)
    }

    private fun storePartnerStates(list: List<GdprPartner>) {
        // Partners with a null or empty key are skipped; a missing isEnabled counts as true, and a
        // repeated key keeps its last value.
        for(partner in list.filter { it.key.isNullOrEmpty().not() }) {
            partnerStates[partner.key!!] = partner.isEnabled ?: true
        }
    }

    fun savePartnerStates(partnerStateList: MutableMap<String, Boolean>) {
        // The success value is discarded and failures are only logged.
        userRepo.applyPartnerSettings(partnerStateList).subscribe(NoOpBooleanConsumer,StateSaveErrorLogger)
    }

    override fun onLinkClicked(link: String) {
        // Forwards the tapped link unchanged to the observing screen.
        linkLiveData.setValue(link)
    }

}
