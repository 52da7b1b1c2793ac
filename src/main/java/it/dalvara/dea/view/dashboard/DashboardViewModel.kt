/*
 * Keeps the dashboard's screen state in LiveData fields and fills them from the streams that
 * deaManager publishes. Three mapped streams (onInit, onBalance, onLine) send the selected
 * contact, the contract response and the plan-item response to the companion handlers. Those
 * handlers write line identity, offers, line status, prices and security status back into the
 * model. The contract handler calls updateOffers, whose request answers through
 * onPlanItemsResponse. restart and refreshMgm attach on-demand requests to MediatorLiveData
 * fields, and loadBalance reuses one balance request until told to invalidate it.
 */
package it.dalvara.dea.view.dashboard

import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import addon.AddOn
import addon.AddOnMapper
import app.billing.SingleLiveEvent
import app.credit2.CreditsBalanceResponse
import app.credit2.Debt
import app.customer.Contract
import app.customer.Line
import app.dashboard.NbaBanner
import app.dashboard.TrackingEvent
import app.dashboard.UserStatus
import app.dashboard.observeSources
import app.dashboard2.DashboardOffer
import app.dashboard2.OfferBuilder
import app.dashboard2.SecurityStatus
import app.delegate.ApolloRepository
import app.delegate.GraphService
import app.error2.ResponseResult
import app.helpers.NavigationTags
import app.helpers.formatDate
import app.helpers.findNationalDataItem
import app.helpers.getFirstDataItem
import app.helpers.hasDataButNoVoice
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.logDebug
import app.helpers.parseDateIso
import it.dalvara.windmanager.model.landing.DeviceInformation
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import app.offer.MdpType
import app.offer.Option
import app.offer.RestartableProduct
import app.offer.TrafficInsight
import app.common.GenericResponse
import app.prefs.PreferencesStore
import referral.MgmStatus
import app.review.ReviewTracker
import app.subscription.SubscriptionChecker
import app.subscription.SubscriptionChecker.isBundleExpired
import app.plan.usage.SubscriptionUsage.getRemainingBalance
import app.plan.usage.SubscriptionUsage.getStatus
import app.plan.usage.SubscriptionUsage.isRoamingSecurity
import nba.NbaReportingRankedResult
import nba.NbaReportingRequest
import subscription.SubscriptionStatus

/**
 * deaManager is public and is the source of every remote stream used here; storeReviewHelper
 * receives the access count, the renewal date and the line status; preferenceHelper holds the
 * first-time flags.
 */
class DashboardViewModel(
    application: Application,
    val deaManager: GraphService,
    private val preferenceHelper: PreferencesStore,
    private val storeReviewHelper: ReviewTracker,
    private val cmaRepository: ApolloRepository
) : AndroidViewModel(application) {

    /**
     * The handlers live here and take the model explicitly, or as a receiver, so that map and
     * addSource lambdas can hand the model to them.
     */
    companion object {

        /**
         * The line's id goes into lineAlias and its alias into lineDescription. A null line leaves
         * both with their previous values.
         */
        fun onLineChanged(
            model: DashboardViewModel,
            line: Line?
        ) {
            if (line != null) {
                model.lineAlias.value = line.id
                model.lineDescription.value = line.alias
            }
        }

        /**
         * Only service and error responses change state. Any other response state leaves every
         * field as it was.
         */
        fun onContractResponse(
            model: DashboardViewModel,
            application: Application,
            response: ResponseResult<Contract>?
        ) {
            if (response.isResponseService()) {
                // Cleared first and set to displayNumber only at the end of the branch with lines,
                // so a contract without lines leaves it empty.
                model.contractId.value = ""
                val contract = response?.data

                // The flag lives on the model, so the access count rises once per model instance,
                // however many contract responses arrive.
                if (!model.reviewRequested) {
                    model.reviewRequested = true
                    model.storeReviewHelper.incrementAccessCount()
                }

                // A null contract counts as active (true).
                model.contractActive.value = contract?.isHideNominalRDA ?: true

                if (contract != null && !contract.lines.isNullOrEmpty()) {
                    model.noOptions.value = false

                    // Only the first line of the contract drives the dashboard; the others reach
                    // the switcher through lines.
                    val activeLine = contract.lines[0]
                    model.selectedLine.value = activeLine
                    val options = activeLine.options
                    // The comparison ignores case, so "ESIM" also matches; a missing SIM card
                    // gives false.
                    model.isESim.value = activeLine.simCard?.simFormat.equals("eSim", true)
                    val summary = activeLine.insightsSummary
                    // Slot 0 holds the national insight and slot 1 the roaming one; either may be
                    // null.
                    val insightsData = SparseArray<TrafficInsight?>().apply {
                        put(0, summary?.national?.insightSummaryValues?.getFirstDataItem())
                        put(1, summary?.roaming?.insightSummaryValues?.getFirstDataItem())
                    }


                    // clone gives the builder its own shallow copy of the array, so offerSlots
                    // below does not share that instance.
                    val offers = OfferBuilder.buildOffers(
                        application.applicationContext,
                        insightsData.clone() as SparseArray<TrafficInsight>,
                        activeLine
                    )

                    model.offers.value = ArrayList<DashboardOffer>().also { list ->
                        offers.forEach { list.add(it) }
                    }
                    // This is posted, unlike the setValue calls around it, so observers of
                    // offerSlots get it on a later main-thread pass than offers.
                    model.offerSlots.postValue(insightsData)

                    val mainPlanOffer = OfferBuilder.findMainPlan(offers)
                    val tariffPlan = mainPlanOffer?.option

                    // resolveLineStatus is worked out from the raw options and the main plan's
                    // option before any price has arrived.
                    model.lineStatus.value = model.resolveLineStatus(
                        options,
                        tariffPlan,
                        contract
                    )

                    if (tariffPlan != null) {

                        model.mgmEnabled.value = tariffPlan.optionInsights.hasDataButNoVoice()
                        model.bonusEligible.value =
                            tariffPlan.optionInsights?.findNationalDataItem()?.isActive ?: false

                        // An unparsable renewal date skips saveRenewal, but expiryText is still
                        // formatted from the raw string.
                        val renewalDate = parseDateIso(tariffPlan.renewalDate)

                        renewalDate?.let {
                            model.storeReviewHelper.saveRenewal(it, activeLine.id)
                        }

                        model.expiryText.value = formatDate(tariffPlan.renewalDate)
                        // Every contract with a main plan forces a fresh plan-item request, whose
                        // answer reaches onPlanItemsResponse.
                        model.updateOffers(true)
                    } else {
                        model.bonusEligible.value = false
                        model.mgmEnabled.value = false
                    }

                    // This passes true unless the status just set is bundle-expired.
                    model.storeReviewHelper.setLineStatus(!model.lineStatus.isBundleExpired())
                    model.lines.value = contract.lines
                    // Once this is true, activateIfNotFirst no longer reloads the line.
                    model.initiallyLoaded = true

                    // The roaming-security offer's blocked value receives the elapsed time, or 0
                    // when elapsedMillis is unset.
                    model.offers.value?.find {
                        val plan = it.asPlan()?.option
                        plan != null && plan.isRoamingSecurity()
                    }?.blocked?.apply {
                        value = model.elapsedMillis.value ?: 0L
                    }

                    // The summary offer takes precedence over the main plan when present
                    val displayedOffer = model.offers.value?.run {
                        when {
                            OfferBuilder.containsSummary(this) -> OfferBuilder.firstOffer(this)
                            else -> OfferBuilder.findMainPlan(this)
                        }
                    }
                    displayedOffer?.canShowPopUp?.postValue(true)

                    // This is searched in the raw options of the line, not in the built offers.
                    model.activeTariffPlan.value = options.find {
                        it.isRoamingSecurity()
                    }
                    val status = model.activeTariffPlan.value?.let { it.getStatus() }
                    if (status != null) {
                        // Each of the four matching statuses maps to its namesake; any other
                        // status shows as NOT_ACTIVE.
                        displayedOffer?.securitySatus?.value = when (status) {
                            SubscriptionStatus.ACTIVE -> SecurityStatus.ACTIVE
                            SubscriptionStatus.ACTIVE_IN_CANCELLATION -> SecurityStatus.ACTIVE_IN_CANCELLATION
                            SubscriptionStatus.SUSPENDED -> SecurityStatus.SUSPENDED
                            SubscriptionStatus.NON_RENEWED -> SecurityStatus.NON_RENEWED
                            else -> SecurityStatus.NOT_ACTIVE
                        }
                    } else {
                        displayedOffer?.securitySatus?.value = SecurityStatus.NOT_ACTIVE
                    }

                    // Posts null when no offer is displayed.
                    model.activationState.postValue(displayedOffer?.securitySatus?.value)

                    model.contractId.value = contract.displayNumber
                } else {
                    // With no lines, the line status becomes DEACTIVATED and the offers are
                    // emptied, while lines, contractId ("") and the mgm and bonus flags keep what
                    // they hold.
                    model.selectedLine.value = null
                    model.lineStatus.value = SubscriptionChecker.SubscriptionStatus.DEACTIVATED
                    model.offerSlots.value = SparseArray()
                    model.offers.value = listOf()
                }
            } else if (response.isErrorResponse()) {

                model.selectedLine.value = null
                // Setting this to false makes the next activateIfNotFirst call load the line
                // again.
                model.initiallyLoaded = false
                model.storeReviewHelper.clearAccessCount()

                model.errorState.value = false

                // A pending line is passed to removeContact, and the pending alias and description
                // replace the shown ones, each only when non-empty, then are reset to "".
                if (model.pendingLine.value != null) {
                    model.deaManager.removeContact(model.pendingLine.value!!)
                    if (!model.pendingAlias.value.isNullOrEmpty()) {
                        model.lineAlias.value = model.pendingAlias.value
                        model.pendingAlias.value = ""
                    }

                    if (!model.pendingDescription.value.isNullOrEmpty()) {
                        model.lineDescription.value = model.pendingDescription.value
                        model.pendingDescription.value = ""
                    }
                }

                model.offers.value = listOf()
                model.mgmEnabled.value = false
                model.bonusEligible.value = false
            }
        }

        /**
         * Each plan item is matched to the non-summary offer whose option itemUUID equals the item
         * id; unmatched items are skipped. Non-summary offers are cast to PlanOffer here. A null
         * response changes nothing.
         */
        fun DashboardViewModel.onPlanItemsResponse(response: ResponseResult<List<RestartableProduct>>?) {
            if (response == null) return

            if (response.isResponseService()) {
                val items = response.data
                val offers = this.offers.value
                if (!items.isNullOrEmpty()) {
                    for (item in items) {
                        val offerItem = offers?.find {
                            it.isNotSummary && (it as DashboardOffer.PlanOffer).option.itemUUID == item.id
                        } as DashboardOffer.PlanOffer?
                        offerItem?.priceData?.value = item
                        // Only the main plan sets the price fields. For example, price 10.0 and a
                        // recurring discount of 2.5 give savings 7.5, computed in Double, unlike
                        // discountedPrice.
                        if (offerItem?.isMainPlan == true) {
                            price.value = item.price ?: 0.0
                            priceReceived.value = true
                            discount.value = item.discountRecurring?.monetaryAmount ?: 0.0
                            savings.value = price.value!! - discount.value!!
                        }
                    }
                    // Fires true even when no item matched an offer.
                    offersLoadedSignal.setValue(true)

                    // The add-on list is rebuilt from all items together with the current contract
                    // data held by deaManager.category.
                    actionList = AddOnMapper.buildAddOns(items, deaManager.category.value?.data).toMutableList()
                } else {
                    // An empty list or a failed response zeroes price and savings and fires false;
                    // priceReceived and discount keep their values.
                    savings.value = 0.0
                    price.value = 0.0
                    offersLoadedSignal.setValue(false)
                }
            } else {
                savings.value = 0.0
                price.value = 0.0
                offersLoadedSignal.setValue(false)
            }
        }

        /**
         * A success posts the data and an error posts null; other states post nothing.
         */
        fun DashboardViewModel.onMgmStatus(response: ResponseResult<MgmStatus>?) {
            if (response != null) {
                if (response.isResponseService()) {
                    mgmStatus.postValue(response.data)
                    logDebug("MGM received", NavigationTags.dashboardLogTag)
                } else if (response.isErrorResponse()) {
                    mgmStatus.postValue(null)
                    logDebug("MGM received with error", NavigationTags.dashboardLogTag)
                }
            }
        }

        /**
         * Matching works as in onPlanItemsResponse, but values are posted on success and cleared
         * synchronously on failure. A success with null or empty data leaves every restartableData
         * as it was.
         */
        fun DashboardViewModel.onRestartResult(response: ResponseResult<List<RestartableProduct>>?) {
            if (response == null) return
            val offers = this.offers.value

            if (response.isResponseService()) {
                response.data?.let { items ->
                    if (items.isNotEmpty()) {

                        for (item in items) {
                            val offerItem = offers?.find {
                                it.isNotSummary && (it as DashboardOffer.PlanOffer).option.itemUUID.equals(item.id)
                            } as DashboardOffer.PlanOffer?
                            offerItem?.restartableData?.postValue(item)
                        }
                    }
                }
            } else {
                offers?.forEach {
                    it.asPlan()?.restartableData?.value = null
                }
            }

            // The displayed offer is chosen by the same rule as in onContractResponse: the first
            // offer when a summary exists, otherwise the main plan.
            val displayedOffer = offers?.run {
                when {
                    OfferBuilder.containsSummary(this) -> OfferBuilder.firstOffer(this)
                    else -> OfferBuilder.findMainPlan(this)
                }
            }
            displayedOffer?.canShowPopUp?.postValue(true)

            // Unlike the contract handler, this reads the security plan from the built offers.
            // When no offer matches or its status is null, securitySatus and activationState keep
            // their values.
            val item = offers?.find {
                it.isNotSummary && ((it as DashboardOffer.PlanOffer).option?.let { option ->
                    option.isRoamingSecurity()
                } ?: false)
            } as DashboardOffer.PlanOffer?
            val tariffPlan = item?.option

            tariffPlan?.let { it.getStatus() }?.let {

                displayedOffer?.securitySatus?.value = when (it) {
                    SubscriptionStatus.ACTIVE -> SecurityStatus.ACTIVE
                    SubscriptionStatus.ACTIVE_IN_CANCELLATION -> SecurityStatus.ACTIVE_IN_CANCELLATION
                    SubscriptionStatus.SUSPENDED -> SecurityStatus.SUSPENDED
                    SubscriptionStatus.NON_RENEWED -> SecurityStatus.NON_RENEWED
                    else -> SecurityStatus.NOT_ACTIVE
                }

                activationState.postValue(displayedOffer?.securitySatus?.value)
            }
            // The response is re-posted into the mediator, so observers of restartResult see it
            // after the offers are updated.
            restartResult.postValue(response)
        }
    }

    private val statusActiveInCancellation = "ACTIVE-IN-CANCELLATION"

    val showBonus = MediatorLiveData<Boolean>()
    val showTopUp = MediatorLiveData<Boolean>()
    val showReferral = MediatorLiveData<Boolean>()
    val showDebit = MediatorLiveData<Boolean>()
    val bannerData = MediatorLiveData<UserStatus>()

    val activationPending = MutableLiveData<Boolean>(false)
    val refreshing = MutableLiveData<Boolean>(false)
    val balanceEntries = MutableLiveData<List<Debt>>()
    /**
     * Replaced as a whole by each successful, non-empty plan-item response.
     */
    var actionList: List<AddOn> = arrayListOf()
    /**
     * This is null before any contract answer, true after one with lines, and false after an
     * error. Only false makes activateIfNotFirst reload.
     */
    var initiallyLoaded: Boolean? = null
    val pinMatches = MutableLiveData<Boolean>()
    var reviewRequested: Boolean = false
    val canRefresh = MutableLiveData<Boolean>()
    /**
     * Keyed 0 for national and 1 for roaming, as filled in onContractResponse.
     */
    val offerSlots = MutableLiveData<SparseArray<TrafficInsight?>>()
    var loading = false
    val promoVisible = MutableLiveData<Boolean>(true)
    /**
     * pendingLine, pendingAlias and pendingDescription are read only when a contract request
     * fails. The alias and description then replace the shown values.
     */
    val pendingLine = MutableLiveData<Line>()
    val pendingAlias = MutableLiveData<String>()
    val pendingDescription = MutableLiveData<String>()
    val isESim = MutableLiveData<Boolean>(false)
    val banners = MutableLiveData<List<NbaBanner>>()
    val errorState = MutableLiveData<Boolean>()
    val promoLoading = MutableLiveData<Boolean>()
    val offersLoaded = MutableLiveData<Boolean>()
    val offers = MutableLiveData<List<DashboardOffer>>()
    /**
     * This is the current source of restartResult; restart replaces it when a fresh request is
     * needed.
     */
    private lateinit var restartLiveData: LiveData<ResponseResult<List<RestartableProduct>>>
    /**
     * Must not be read before loadBalance has assigned it.
     */
    lateinit var debitsCreditsBalanceResponse: LiveData<ResponseResult<CreditsBalanceResponse>>
    val restartResult = MediatorLiveData<ResponseResult<List<RestartableProduct>>>()

    private lateinit var mgmStatusLiveData: LiveData<ResponseResult<MgmStatus>>
    val mgmStatus = MediatorLiveData<MgmStatus>()
    val lineCheck = MutableLiveData<Boolean>(false)

    val cashbackVisible = MutableLiveData<Boolean>(false)

    val offersLoadedSignal = SingleLiveEvent<Boolean>()

    /**
     * false forces loadBalance to start a new request; loadBalance sets it to true after each
     * call.
     */
    var balanceRequested = MutableLiveData<Boolean>(false)

    val mgmEnabled = MutableLiveData<Boolean>(false)

    val bonusEligible = MutableLiveData<Boolean>(false)

    val price = MutableLiveData<Double>()

    val savings = MutableLiveData<Double>()

    val expiryText = MutableLiveData<String>()

    val contractId = MutableLiveData("")

    val lines = MutableLiveData<List<Line>>()

    val lineStatus = MutableLiveData<SubscriptionChecker.SubscriptionStatus>()

    val contractActive = MutableLiveData<Boolean>()

    /**
     * Starts as NOT_ACTIVE until a contract or restart answer maps a security status.
     */
    val activationState = MutableLiveData<SecurityStatus>(SecurityStatus.NOT_ACTIVE)

    val activeTariffPlan = MutableLiveData<Option?>(null)
    val noOptions = MutableLiveData<Boolean>(false)

    val cancelled = MutableLiveData(false)
    val showBanner = MediatorLiveData<Boolean>()

    val lineAlias = MutableLiveData<String>()
    val lineDescription = MutableLiveData<String>()
    /**
     * Copied into the blocked value of the roaming-security offer on each contract answer.
     */
    val elapsedMillis = MutableLiveData<Long>(0)

    val newPin = MutableLiveData<String>()
    val confirmPin = MutableLiveData<String>()

    /**
     * Defaults to 0.0, while price starts unset. A null price is what makes updateOffers ask
     * again.
     */
    val discount = MutableLiveData<Double>(0.0)

    /**
     * The price less the discount, worked out in decimal so 10.5 and 2.0 give "8.5" with no binary
     * tail. Both values must be set.
     */
    fun discountedPrice(): String =
        (price.value!!.toBigDecimal() - discount.value!!.toBigDecimal()).toPlainString()

    /**
     * Set to the first line of each contract with lines, and to null on empty contracts, errors
     * and log-out.
     */
    val selectedLine = MutableLiveData<Line>()

    // Dashboard screen state, written from DashboardFragment's use of it.
    val userFraud = MutableLiveData<Boolean>(false)
    val isMultiSim = MutableLiveData<Boolean>(false)
    val isSingleLine = MutableLiveData<Boolean>()
    val isUserBlocked = MutableLiveData<Boolean>(false)
    /** True once the main plan's price has arrived; cleared to ask for it again. */
    val priceReceived = MutableLiveData<Boolean?>()
    val scrollBannerOnTouch = MutableLiveData<Boolean?>()
    val previousMonth = MutableLiveData<String?>()
    val previousSelectedAccount = MutableLiveData<String?>()
    val previousAccountNumber = MutableLiveData<String?>()
    val previousAccountMsisdn = MutableLiveData<String?>()
    val rightUnlimited = MutableLiveData<Boolean>(false)
    val onChangingLine = MutableLiveData<Boolean>(false)
    val onLineChanged = MutableLiveData<Boolean>(false)
    /** Makes the next usage pass bypass the caches; read and reset at once. */
    var isForceRefresh = false
    val creditsBalanceState = MutableLiveData<List<CreditsBalanceResponse.Balance>?>()
    val creditAvailable = MutableLiveData<Boolean>(false)
    val totalTuristimoGiga = MutableLiveData<Long>()
    val onlyFirstAccess = MutableLiveData<Boolean>(false)
    val canTopUp = MutableLiveData<Boolean>(false)

    /** The session side of the line switcher: whether it is a multi-SIM (enriched) session, and its current line. */
    inner class AccountManager {
        fun isMultiSimEnabled(): Boolean = deaManager.hasPendingRequest()
        val currentLine: LiveData<Line> get() = deaManager.selectedContact
    }

    /**
     * Each model holds a single instance; it reads deaManager on every call.
     */
    val accountManager = AccountManager()

    /**
     * The mapped functions return Unit and act only through side effects. Transformations.map
     * observes its source only while the result is observed, so these handlers run only while
     * something observes onInit, onBalance or onLine, and once at creation when the source already
     * holds a value (as on a relaunch): they stand after the fields that the handlers set.
     */
    val onInit = deaManager.selectedContact.map { DashboardViewModel.onLineChanged(this, it) }

    /**
     * application here is the constructor parameter, which a property initializer can use.
     */
    val onBalance = deaManager.category.map { onContractResponse(this, application, it) }

    /**
     * fetchSims() is called once, while the model is built; only the LiveData it returns feeds
     * onPlanItemsResponse.
     */
    val onLine = deaManager.fetchSims().map { onPlanItemsResponse(it) }

    /** The line name shown in the switcher (its alias). */
    fun getLineName(): String? = lineDescription.value

    /** Makes the line the selected one; its contract is then loaded again. */
    fun updateSelectedLine(line: Line) {
        // The alias is set before the change, and all three flags of changeLine are false.
        lineAlias.value = line.id
        changeLine(line, false, false, false)
    }

    /**
     * Loads the selected line's contract (its answer fills [lines], the switcher's list, the offers
     * and the line status, and asks for the line's plan items, [onLine]).
     */
    fun loadLines() {
        activateLine()
    }

    /** Drops the dashboard's line data at log-out. */
    fun clearData() {
        // Only these fields are reset; prices, line status, the mgm and bonus flags and
        // lineDescription keep their values.
        lines.value = listOf()
        offers.value = listOf()
        banners.value = listOf()
        selectedLine.value = null
        creditsBalanceState.value = null
        lineAlias.value = ""
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs after
     * every field above, including the mapped streams, has been built.
     */
    init {
        observeSources()
    }

    /**
     * A new request starts when invalidateCache is true, when none exists yet, or when
     * balanceRequested is false. For example, a first call starts one, and a second call with
     * false returns that same LiveData.
     */
    fun loadBalance(
        invalidateCache: Boolean
    ): LiveData<ResponseResult<CreditsBalanceResponse>> {
        if (invalidateCache) {
            debitsCreditsBalanceResponse = deaManager.fetchConfig()
        } else if (!this::debitsCreditsBalanceResponse.isInitialized || balanceRequested.value == false) {
            debitsCreditsBalanceResponse = deaManager.fetchConfig()
        }
        balanceRequested.value = true
        return debitsCreditsBalanceResponse
    }

    fun updatePinMatch() {
        // Case is ignored, and a null newPin always gives false, even when confirmPin is also
        // null.
        this.pinMatches.value = newPin.value != null && newPin.value.equals(confirmPin.value, true)
    }

    fun getMsisdn(): String? {
        return deaManager.currentToken
    }

    fun changeLine(line: Line, forceLineUnfolded: Boolean, loadCache: Boolean, changeAlias: Boolean) {
        // The three flags are forwarded unchanged and in this order.
        deaManager.updateContactFlags(line, forceLineUnfolded, loadCache, changeAlias)
    }

    fun activateLine() {
        // Without a selected contact, nothing is requested.
        deaManager.selectedContact.value?.let {
            deaManager.updateContact(it, false, false, false)
        }
    }

    fun removeLine(line: Line) {
        deaManager.fetchTariffDescription(line)
    }

    fun activateLineNow(line: Line) {
        // This passes true and false as the second and third arguments to saveContact.
        deaManager.saveContact(line, true, false)
    }

    fun logoutUser() {
        deaManager.logout()
    }

    fun openStoreReview(activity: AppCompatActivity) {
        storeReviewHelper.observeDea(activity, deaManager)
    }

    fun buyBalance(
        productId: String,
        productCode: String,
        price: Double
    ): SingleLiveEvent<ResponseResult<GenericResponse>> {
        // The purchase is always quoted as MdpType.BALANCE with the given price.
        return deaManager.fetchQuote(productId, productCode, MdpType.BALANCE, price)
    }

    /**
     * The fetch only starts the request; its answer arrives on the shared banner LiveData, which
     * every call returns.
     */
    fun loadDevices(deviceInformation: DeviceInformation): MutableLiveData<ResponseResult<List<NextBestAction<BannerContent>>>> {
        deaManager.fetchBanner(deviceInformation, false)
        return deaManager.getBannerLiveData()
    }

    /**
     * Each report holds exactly one ranked result, built from the banner's identifier, the
     * action's value and the banner's rank.
     */
    fun sendBannerAction(action: TrackingEvent, banner: NbaBanner) {
        deaManager.fetchData(
            NbaReportingRequest(
                banner.container,
                listOf(
                    NbaReportingRankedResult(
                        banner.identifier,
                        action.value,
                        banner.rank
                    )
                )
            )
        )
    }

    /**
     * Without invalidation, a value already held is set again to notify observers, and no request
     * is made.
     */
    fun refreshMgm(invalidateCache: Boolean) {
        if (!invalidateCache && this::mgmStatusLiveData.isInitialized && mgmStatus.value != null) {
            this.mgmStatus.value = this.mgmStatus.value
        } else {
            mgmStatusLiveData = deaManager.fetchBanners()
        }
        // addSource rejects a LiveData already added with a different observer, so removeSource
        // runs first. When the mediator is active, an attached source already has it as observer,
        // and this step is skipped.
        if (!mgmStatusLiveData.hasObservers()) {
            mgmStatus.removeSource(mgmStatusLiveData)
            mgmStatus.addSource(mgmStatusLiveData) { onMgmStatus(it) }
        }
    }

    /**
     * A bundle is built only when the remaining balance, the restartable product and its price are
     * all present. Otherwise the result is null.
     */
    fun buildOfferBundle(offer: DashboardOffer.PlanOffer?): Bundle? {
        if (offer == null) {
            return null
        }
        val bundle = Bundle()

        val restartableProduct = offer.restartableData.value

        val balance = offer.getRemainingBalance()

        if (balance != null && restartableProduct != null && restartableProduct.price != null) {

            // The key productId receives the product's code, and productCode receives its id.
            bundle.putString(
                "productId",
                restartableProduct.code
            )

            bundle.putString(
                "productCode",
                restartableProduct.id
            )
            // For example, a remaining balance of 5.0 and a product price of 9.99 give price 5.0
            // and priceNoDiscount 9.99.
            bundle.putDouble(
                "price",
                balance
            )
            bundle.putDouble(
                "priceNoDiscount",
                restartableProduct.price!!
            )
            return bundle
        }
        return null;
    }

    fun activateIfNotFirst() {
        // null, meaning no answer yet, does not trigger a reload; only false after an error does.
        if (initiallyLoaded == false)
            activateLine()
    }

    /**
     * Follows the same reuse-or-fetch pattern as refreshMgm, with restartLiveData and
     * onRestartResult.
     */
    fun restart(invalidateCache: Boolean = false) {
        if (!invalidateCache && this::restartLiveData.isInitialized && restartResult.value != null) {
            restartResult.value = restartResult.value
        } else {
            this.restartLiveData = deaManager.fetchRecent()
        }
        if (!restartLiveData.hasObservers()) {
            restartResult.removeSource(restartLiveData)
            restartResult.addSource(restartLiveData) { onRestartResult(it) }
        }
    }

    fun updateOffers(invalidateCache: Boolean) {
        // The ids come from the non-summary offers and may include nulls when an offer is not a
        // plan.
        val itemIds = offers.value?.run {
            this.filter { !it.isSummary }.map { it.asPlan()?.option?.itemUUID }.toMutableList()
        }
        // Without invalidation, a request is made only when offers exist and no price has arrived
        // yet. With invalidation and no offers, null ids are sent.
        if (invalidateCache || (itemIds != null && price.value == null))
            deaManager.updateList(itemIds, true)
    }

    fun getContractsLiveData(): LiveData<ResponseResult<List<Contract>>> {
        return deaManager.fetchHistoryList()
    }

    override fun onCleared() {
        super.onCleared()
        val address = hashCode()
        "DashboardViewModel onClear $address"
    }

    /**
     * Returns the main plan, or null when there are no offers.
     */
    fun getLastOffer(): DashboardOffer? = offers.value?.let { OfferBuilder.findMainPlan(it) }

    fun getAuthToken(): LiveData<ResponseResult<String>> {
        return deaManager.message
    }

    fun getServiceGateway(): GraphService = deaManager

    val currentLine: Line?
        get() {
           return deaManager.selectedContact.value
        }

    fun isBonusMgmFirst() = preferenceHelper.isFirstTimeBonus()

    fun isWelcomeFirst() = preferenceHelper.isFirstTimeMgm()
    fun isReferredFirst() = preferenceHelper.isFirstTimeReferred()

    /**
     * Only explicit false values are written, so omitted arguments leave their flag untouched. For
     * example, firstTimeWelcome = false writes only setFirstTimeMgm(false).
     */
    fun saveFirstTimeFlags(
        firstTimeBonusMgm: Boolean? = true,
        firstTimeWelcome: Boolean? = true,
        firstTimeReferred: Boolean? = true
    ) {
        if (firstTimeBonusMgm == false) preferenceHelper.setFirstTimeBonus(firstTimeBonusMgm)
        if (firstTimeWelcome == false) preferenceHelper.setFirstTimeMgm(firstTimeWelcome)
        if (firstTimeReferred == false) preferenceHelper.setFirstTimeReferred(firstTimeReferred)
    }

    fun getLinesLiveData(): LiveData<List<Line>> {
        return deaManager.contacts
    }

    /**
     * Returns true when there are no options or no option has the plan's itemUUID. Otherwise it
     * returns true only when the matched option has no insights.
     */
    fun isCurrentLinePPU(options: List<Option>?, tariffPlan: Option?): Boolean {
        logDebug("isCurrentLinePPU options $options", "MMMMMM")
        if (options.isNullOrEmpty()) return true
        val currentLine =
            options.filter { option -> option.itemUUID == tariffPlan?.itemUUID ?: false }
        if (currentLine.isNotEmpty()) {
            val insights = currentLine[0].optionInsights
            logDebug("isCurrentLinePPU insights $insights", "MMMMMM")
            return insights.isNullOrEmpty()
        } else {
            return true
        }
    }

    /**
     * A missing plan never counts as non-renewed.
     */
    fun isNonRenewed(tariffPlan: Option?): Boolean {
        if(tariffPlan == null) return false
        return tariffPlan.getStatus() == SubscriptionStatus.NON_RENEWED
    }

    /**
     * The contract status is compared ignoring case, and a SUSPENDED plan status alone also
     * counts.
     */
    fun isSuspended(contract: Contract, tariffPlan: Option?): Boolean =
        contract.status.equals(
            "SUSPENDED",
            true
        ) || tariffPlan?.let { it.getStatus() } == SubscriptionStatus.SUSPENDED

    fun resolveLineStatus(
        options: List<Option>?,
        tariffPlan: Option?,
        contract: Contract
    ): SubscriptionChecker.SubscriptionStatus {
        // The first match wins. A suspended contract with no options gives SUSPENDED, not
        // PAY_PER_USE. A non-renewed plan with no insights gives PAY_PER_USE, and only one with
        // insights gives BUNDLE_EXPIRED.
        val lineState = when {
            isSuspended(contract, tariffPlan) -> SubscriptionChecker.SubscriptionStatus.SUSPENDED
            isCurrentLinePPU(options, tariffPlan) -> SubscriptionChecker.SubscriptionStatus.PAY_PER_USE
            isNonRenewed(tariffPlan) -> SubscriptionChecker.SubscriptionStatus.BUNDLE_EXPIRED
            else -> SubscriptionChecker.SubscriptionStatus.NORMAL
        }
        logDebug("current Line status $lineState", "MMMMMM")
        return lineState
    }
}
