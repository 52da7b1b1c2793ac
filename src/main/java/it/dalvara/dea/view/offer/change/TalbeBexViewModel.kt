/*
 * Holds the state for choosing a new offer or add-on for the selected line, turning catalog
 * responses from the GraphService and accepted news into lists the screen can show.
 * observeAddOnStatus fills availableAddOns and availableOffers and sets an OfferChoice on
 * offerStatus. observeNbaBanners then feeds news into updateOfferItems and updateAddOnItems, which
 * filter those lists into offerItems and addOnItems. filteredItems merges the two item lists and
 * publishes only once both hold a value. The observe and resolve methods wrap single catalog or
 * option lookups, and the detail getters need selectedOffer or selectedAddOn set beforehand.
 */
package it.dalvara.dea.view.offer.change

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.addon.model.AddOnOfferOutOrder
import app.billing.AppRepository
import app.changeorder.ChangeOrderCheckResponse
import app.changeorder.ChangeOrderOffer
import app.changeorder.ChangeOrderSubcategory
import app.changeorder.OrderType
import app.customer.Line
import app.dashboard.NbaBanner
import app.dashboard2.OfferBuilder
import app.delegate.GraphService
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.common.GenericResponse as SubscriptionInfo
import app.util.TextFormatter
import it.midetra.module.pushcamp.domain.News
import news.NewsDialogManager

/**
 * The repository passed in must also be an AppRepository for getSelectedOfferDetails and
 * getSelectedAddOnDetails to work.
 */
class TalbeBexViewModel(application: Application,
                           private val deaManager: GraphService
) : AndroidViewModel(application) {
    val contractId = MutableLiveData<Long>()
    val tariffId = MutableLiveData<Long>()
    /** Whether the national data figure in contractId is unlimited; the offer details layout reads it. */
    val unlimited = MutableLiveData<Boolean>()
    val searchText = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData(true)
    val addOnSelectable = MutableLiveData(false)
    val offerSelectable = MutableLiveData(false)

    val lineId = MutableLiveData<String>()

    /**
     * Aliases the repository's selected line, which observeNbaBanners reads to find the news
     * source.
     */
    val deaStatus: LiveData<Line> = deaManager.selectedContact
    var offerCatalog: MutableList<AddOnOfferOutOrder> = mutableListOf()
    var addOnCatalog: MutableList<AddOnOfferOutOrder> = mutableListOf()

    /**
     * Starts as an empty string until setSelectedCode stores a value.
     */
    private var selectedCode: String = ""

    val availableOffers = MutableLiveData<List<ChangeOrderOffer>>(listOf())
    val availableAddOns = MutableLiveData<List<ChangeOrderOffer>>(mutableListOf())

    /**
     * news is the accepted news whose ctaManualParam matches item.code, or null when the item is
     * listed without such a match.
     */
    data class SelectedOption(val news: News?, val item: ChangeOrderOffer)

    val selectedOffer = MutableLiveData<SelectedOption>()
    val selectedAddOn = MutableLiveData<SelectedOption>()

    val offerItems = MutableLiveData<List<SelectedOption>>()
    val addOnItems = MutableLiveData<List<SelectedOption>>()

    /**
     * Exposed through getOfferStatusLiveData and written only inside observeAddOnStatus.
     */
    private val offerStatus = MediatorLiveData<OfferBuilder.OfferChoice>()

    /**
     * Replaced on each news emission in observeNbaBanners; getCampaignCode looks up campaign codes
     * in it.
     */
    var newsList = MutableLiveData<List<News>>()

    val filteredItems = MediatorLiveData<FilteredItems>()

    init {
        // A change to either list triggers publishFilteredItems, which waits until both lists are
        // non-null.
        filteredItems.addSource(offerItems, ::onOffersChanged)
        filteredItems.addSource(addOnItems, ::onAddOnsChanged)
    }

    fun observeNbaBanners(nbaBanners: List<NbaBanner>) {
        // Does nothing when no line is selected yet; the news source is keyed by the selected
        // line's id.
        this.deaManager.selectedContact.value?.let { line ->
            NewsDialogManager.getOffers(line.id).let { news ->
                if (!news.hasObservers()) {
                    // The guard skips registration when the news LiveData already has observers,
                    // and removing before adding keeps the same source from being added twice.
                    this.filteredItems.removeSource(news)
                    this.filteredItems.addSource(news) { accepted ->
                        newsList.value = accepted
                        // A null news list is treated as empty, so non-campaign items are still
                        // listed.
                        updateOfferItems(accepted ?: emptyList(), nbaBanners)
                        updateAddOnItems(accepted ?: emptyList(), nbaBanners)
                    }
                }
            }
        }
    }

    fun resolveOfferByCode(
        addonOrOffer: String,
        code: String,
        response: ResponseResult<List<ChangeOrderSubcategory>>?
    ): Result<ChangeOrderOffer>? {
        // Null means no response has arrived yet, which the caller can tell apart from a failure.
        if (response == null) return null
        return if (response.isResponseService()) {
            // server ok → cerca l'offerta con quel code
            var item = response.data?.firstOrNull()?.offers?.firstOrNull { offer ->
                offer.code == code
            }
            if (item != null)
                Result.Companion.success(item)
            else
                Result.Companion.failure(Throwable("${addonOrOffer}: not found for news ${code}"))

        } else {
            // errore → propago come failure/value error
            Result.Companion.failure(Throwable("${addonOrOffer}: server error"))
        }
    }

    /**
     * Each call starts a new catalog search for addonOrOffer and maps every emission to null,
     * success or failure through resolveOfferByCode.
     */
    fun observeOfferByCode(addonOrOffer: String, code: String):
            LiveData<Result<ChangeOrderOffer>?> =
            deaManager.searchContracts(addonOrOffer, false, null).map { response ->
                resolveOfferByCode(addonOrOffer, code, response)
            }

    /**
     * Works like resolveOfferByCode, but the code to match is taken from news.ctaManualParam.
     */
    fun resolveOfferByNews(
        addonOrOffer: String,
        news: News,
        response: ResponseResult<List<ChangeOrderSubcategory>>?
    ): Result<ChangeOrderOffer>? {
        if (response == null) return null
        return if (response.isResponseService()) {
            // server ok → cerca l'offerta con quel code
            var item = response.data?.firstOrNull()?.offers?.firstOrNull { offer ->
                offer.code == news.ctaManualParam
            }
            if (item != null)
                Result.Companion.success(item)
            else
                Result.Companion.failure(Throwable("${addonOrOffer}: not found for news ${news.ctaManualParam}"))

        } else {
            // errore → propago come failure/value error
            Result.Companion.failure(Throwable("${addonOrOffer}: server error"))
        }
    }

    fun observeOfferByNews(addonOrOffer: String, news: News):
            LiveData<Result<ChangeOrderOffer>?> =
            deaManager.searchContracts(addonOrOffer, false, null).map { response ->
                resolveOfferByNews(addonOrOffer, news, response)
            }

    /**
     * If any argument is null, the result is a LiveData that never emits, so observers simply
     * wait.
     */
    fun observeAddOn(
        addOnCode: String?,
        tariffPlanUuid: String?,
        campaignCode: String?
    ): LiveData<ResponseResult<ChangeOrderCheckResponse>> =
        if (addOnCode != null && tariffPlanUuid != null && campaignCode != null) {
            deaManager.fetchOptions(
                addOnCode,
                true,
                tariffPlanUuid,
                false,
                campaignCode
            )
        } else MutableLiveData()

    fun observeOffer(offerCode: String?, campaignCode: String?):
            LiveData<ResponseResult<ChangeOrderCheckResponse>> =
            if (offerCode != null && campaignCode != null) {
                // No tariff plan uuid applies to a plain offer, so an empty string fills that
                // argument.
                deaManager.fetchOptions(
                    offerCode,
                    true,
                    "",
                    false,
                    campaignCode
                ) as MutableLiveData<ResponseResult<ChangeOrderCheckResponse>>
            } else MutableLiveData()

    data class FilteredItems(val offers: List<SelectedOption>, val addOns: List<SelectedOption>)

    /**
     * Uses postValue, so the merged value reaches observers on a later main-thread pass and the
     * method can run on any thread.
     */
    fun publishFilteredItems() {
        val offers = offerItems.value
        val addOns = addOnItems.value

        if (offers != null && addOns != null) {
            filteredItems.postValue(FilteredItems(offers, addOns))
        }
    }

    private fun onOffersChanged(offers: List<SelectedOption>?) {
        publishFilteredItems()
    }

    private fun onAddOnsChanged(addOns: List<SelectedOption>?) {
        publishFilteredItems()
    }

    /**
     * The flags ca and sub live in the closure and are shared across emissions of the one add-on
     * source: the first emission settles ca and availableAddOns, and a later one settles sub and
     * availableOffers.
     */
    fun observeAddOnStatus() {
        var ca: Boolean? = null
        var sub: Boolean? = null
        val addOnsData = deaManager.searchContracts("ADD_ON", false, null)
        offerStatus.removeSource(addOnsData)
        offerStatus.addSource(addOnsData){ addOns ->
            if (addOns != null) {
                // A non-null response that is neither a service response nor an error changes
                // neither flag.
                when {
                    addOns.isResponseService() -> {
                        // Example: the first emission succeeds with one subcategory, so ca = true
                        // and availableAddOns gets its offers minus SECURITY ones; sub is still
                        // null, so a tariff plan search starts; the next emission is an error, so
                        // sub = false, availableOffers is empty and the choice becomes
                        // CHANGE_OFFER because ca is true.
                        if (ca == null) {
                            ca = !addOns.data.isNullOrEmpty()
                            availableAddOns.value =
                                if (ca == true)
                                    addOns.data?.get(0)?.offers?.filter { offer ->
                                        offer.addOnType != OrderType.SECURITY
                                    }
                                else
                                    listOf()
                        }
                        else {
                            sub = !addOns.data.isNullOrEmpty()
                            availableOffers.value =
                                if (sub == true)
                                    addOns.data?.get(0)?.offers
                                else
                                    listOf()
                        }
                    }
                    addOns.isErrorResponse() ->
                        if (ca == null) {
                            ca = false
                            availableAddOns.value = listOf()
                        }
                        else {
                            sub = false
                            availableOffers.value = listOf()
                        }
                }

                if (sub == null)
                    // The returned LiveData is not kept; the call only starts the tariff plan
                    // search.
                    deaManager.searchContracts("TARIFF_PLANS", false, null)
                if (ca != null && sub != null) {
                    // CHANGE_OFFER when either list had data, NO_OFFER only when both were empty
                    // or failed.
                    this.offerStatus.value =
                        if (sub == true || ca == true)
                            OfferBuilder.OfferChoice.CHANGE_OFFER
                        else
                            OfferBuilder.OfferChoice.NO_OFFER

                    // Resetting both flags lets a later emission start a fresh cycle, and clearing
                    // offerStatus right after means only observers active at that moment receive
                    // the choice, while later observers see null.
                    sub = null
                    ca = null
                    this.offerStatus.value = null
                }
            }
        }
    }

    fun observeTariffPlans(): LiveData<ResponseResult<List<ChangeOrderSubcategory>>> =
        deaManager.searchContracts("TARIFF_PLANS", false, null)

    /**
     * The same add-on search narrowed to the SECURITY type, which observeAddOnStatus leaves out of
     * availableAddOns.
     */
    fun observeSecurityAddOns(): LiveData<ResponseResult<List<ChangeOrderSubcategory>>> =
        deaManager.searchContracts("ADD_ON", false, "SECURITY")

    fun observeAddOns(): LiveData<ResponseResult<List<ChangeOrderSubcategory>>> =
        deaManager.searchContracts("ADD_ON", false, null)

    /**
     * A null id gives an empty string rather than null.
     */
    fun formatLineId(lineId: String?): String? =
        if (lineId != null) TextFormatter.instance.formatLineId(lineId) else ""

    fun setSelectedCode(code: String) {
        selectedCode = code
    }

    fun getSelectedCodeValue(): String =
        selectedCode

    /**
     * Returns the campaignCode of the first news whose ctaManualParam equals offer.code, or an
     * empty string when newsList is unset, empty or has no match.
     */
    fun getCampaignCode(offer: ChangeOrderOffer): String = newsList.value?.let { list ->
        if (list.isNotEmpty()){
            val index = list.indexOfFirst { it.ctaManualParam == offer.code }
            if(index >= 0) list[index].campaignCode else ""
        } else ""
    } ?: ""

    fun getOfferStatusLiveData(): MediatorLiveData<OfferBuilder.OfferChoice> = this.offerStatus

    /**
     * Preconditions: selectedOffer must hold a value, or the !! throws NullPointerException, and
     * deaManager must be an AppRepository, or the cast throws ClassCastException; lineId.value may
     * be null.
     */
    fun getSelectedOfferDetails(): LiveData<ResponseResult<SubscriptionInfo>> =
        (this.deaManager as AppRepository).fetchSubscriptionInfo(
            selectedOffer.value?.item!!,
            "",
            true,
            null,
            lineId.value
        )

    /**
     * Same preconditions as getSelectedOfferDetails, applied to selectedAddOn.
     */
    fun getSelectedAddOnDetails(): LiveData<ResponseResult<SubscriptionInfo>> =
        (this.deaManager as AppRepository).fetchSubscriptionInfo(
            selectedAddOn.value?.item!!,
            "",
            true,
            null,
            lineId.value
        )

    fun activateNewsForContract(contractID: String, news: News) {
        // Reports the news as accepted for the given contract through NewsDialogManager.
        NewsDialogManager.reportAccepted(contractID, news)
    }
    /**
     * Keeps every non-campaign add-on, and each campaign add-on whose code matches a news
     * ctaManualParam or a banner ctaValue. Example: a campaign add-on matched only by a banner is
     * kept with null news, and a campaign add-on with no match at all is dropped.
     */
    fun updateAddOnItems(addonsNews: List<News>?, offersBanner: List<NbaBanner>) {
        // posted asynchronously, so addOnItems changes later and then drives filteredItems through
        // onAddOnsChanged; if availableAddOns is unset, an empty list is posted.
        addOnItems.postValue(
            availableAddOns.value?.filter { ao ->
                !ao.campaign ||
                        addonsNews?.any { n -> n.ctaManualParam == ao.code } == true ||
                                offersBanner.any { b -> b.ctaValue == ao.code } } ?.map {
                        ao -> SelectedOption(addonsNews?.firstOrNull { it.ctaManualParam == ao.code }, ao) }
                    ?: listOf()
        )
    }
    /**
     * Applies the same keep-and-pair rule as updateAddOnItems to availableOffers and posts the
     * result to offerItems.
     */
    fun updateOfferItems(offersNews: List<News>?, offersBanner: List<NbaBanner>) {
         offerItems.postValue(
                 availableOffers.value?.filter { oo ->
                    !oo.campaign ||
                            offersNews?.any { n -> n.ctaManualParam == oo.code } == true ||
                                    offersBanner.any { b -> b.ctaValue == oo.code } } ?.map {
                        oo -> SelectedOption(offersNews?.firstOrNull { it.ctaManualParam == oo.code }, oo) } ?: listOf()
         )
    }
}
