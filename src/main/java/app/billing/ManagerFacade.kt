/*
 * Presents one object that satisfies SessionManager, AppRepository, TwoFactorAuthActions,
 * ProtectionRepository and LogoutListener at once by routing each call to a helper built in its
 * own constructor. Almost every data call goes straight to one BillingRepository. The protection
 * calls go to categoryManager, the banner and reporting calls go to cpManager, and the
 * one-time-password and credential calls go to twoFactorManager. The helpers share one Retrofit
 * instance, two error handlers and the StateHolder passed in, whose methods they reach through
 * bound references. Session teardown runs in a fixed order: the repository's state changes first,
 * then each helper is cleared in turn.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.agreement.GetAgreementResponse
import app.agreement.PostAgreementRequest
import app.agreement.PostAgreementResponse
import app.cache.CacheStore
import app.changeorder.ChangeOrderCheckResponse
import app.changeorder.ChangeOrderOffer
import app.changeorder.ChangeOrderSubcategory
import app.changeorder.MnpStatusCheckResponse
import app.changeorder.Operator
import app.cma.CmaApi
import app.cma.CmaRepositoryImpl
import app.cma.banner.BannerRepository
import app.cma.banner.LogoutListener
import app.config3.AuthChallengeConfig
import app.customer.CheckPendingContractsAgreementsResult
import app.customer.Contract
import app.customer.ContractAgreement
import app.customer.Credential
import app.customer.EnrichedResponse
import app.customer.HashTripletta
import app.customer.Line
import app.customer.Session
import app.customer.UnregisterAccountResponse
import app.customer.UserIpResponse
import app.customer.VersioningError
import app.detail.LineTrafficGdp
import app.error2.ResponseResult
import app.error3.ErrorHandler
import app.error3.ErrorReporter
import app.line.LineController
import app.ledger.DebitsCreditsRecharges
import it.dalvara.windmanager.model.landing.DeviceInformation
import app.model3.Customer
import app.model3.PersonalData
import app.model3.TreCustomerAnag
import app.model4.ActivationInfo
import app.model4.AmountOption
import app.model4.AutoTopUpOrder
import app.model4.CheckResponse
import app.model4.GetPayPalTokenResult
import app.model4.ModifyCreditCardResult
import app.model4.TopUpCancelResponse
import app.model4.PSD2ResultResponse
import app.model4.PricesResponseChTopUp
import app.model4.RegisteredPaymentMethods
import app.model4.StoredCreditCard
import app.model4.SubmissionPSD2Response
import app.model4.TopUpResultPSD2Response
import app.model5.BarcodeResponse
import app.credit2.CreditsBalanceResponse
import app.mnp2.CostRequest
import app.mnp2.CostResponse
import app.mnp2.MnpCheckEligibilityRequest
import app.mnp2.MnpCheckoutRequest
import app.mnp2.MnpCheckoutResponse
import app.mnp2.MnpDocumentUploadRequest
import app.mnp2.MnpGenericResponse
import app.mnp2.MnpProduct
import app.mnp.OtpGenerateRequest
import app.mnp2.OtpRequest
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import app.offer.MdpType
import app.offer.RestartableProduct
import app.common.GenericResponse
import app.protection.ProtectionRepository
import app.protection.ProtectionRepositoryImpl
import app.protection2.AnalyticsCluster
import app.protection2.PeriodType
import app.protection2.ProtectionCategory
import app.protection2.ProtectionProfilesResponse
import app.request.RecoverInfo
import app.request.RegistrationResponse
import app.review.result.InAppReviewStatus
import app.roaming.CountryRegion
import app.roaming.FromAbroadData
import app.roaming.RatesFromItalyResponse
import app.service.ApiDependencies
import app.spam.SpamDetectorController
import app.solve.SolveHolder
import app.network2.ApiClient
import app.network2.GatewayService
import app.network2.TreApi
import basemodel.BaseModel
import twofactor.TwoFactorAuthResult
import twofactor.service.TwoFactorAuthService
import nba.NbaReportingRequest
import referral.MgmStatus
import retrofit2.Retrofit
import session.store.SessionStore
import summary.SummaryItem
import cachemanager.CacheManager
import payment.PaymentManager
import solve.api.SolveApi
import cachemanager.data.CacheDataSource
import cachemanager.api.CacheApi
import app.service.LineService
import line.api.LineApi
import offer.data.OfferDataSource
import offer.data.OfferApi
import protection.data.ProtectionDataSource
import subscription.LoadState
import protection.data.ProtectionApi
import service.data.ServiceDataSource
import service.data.ServiceApi
import blocking.BlockItem
import billshock.BillshockParams
import billshock.BillshockSetting
import twofactor.TwoFactorAuthActions
import twofactor.TwoFactorAuthViewModel
import java.io.File
import java.util.Date

/**
 * Every helper is created eagerly during construction, so building a ManagerFacade builds all of
 * them and calls retrofit.create once per API interface. Each call yields its own proxy, and all
 * of them share that Retrofit's base URL and HTTP client. serverErrorHandler reaches only the
 * data-source layer beneath each helper, while windErrorHandler goes to the helpers themselves and
 * to the repository, so the two handlers see failures at different levels.
 */
class ManagerFacade(
    context: Context,
    retrofit: Retrofit,
    serverErrorHandler: ErrorHandler,
    windService: GatewayService,
    authenticationService: ApiClient,
    twoFactorAuthService: TwoFactorAuthService,
    treService: TreApi,
    cacheOrchestrator: CacheStore,
    windRepository: SessionStore,
    windErrorHandler: ErrorReporter,
    enrichedUrl: String,
    enrichedKey: String,
    pubsubUrl: String,
    hashTriplettaRequired: Boolean,
    windLiveData: StateHolder
) : SessionManager, AppRepository, TwoFactorAuthActions, ProtectionRepository, LogoutListener {

    /**
     * Exposes the same StateHolder that the helpers read and update through their callbacks, so
     * observers of this field see the counters and current result the helpers change.
     */
    val liveData: StateHolder = windLiveData

    /**
     * Receives every constructor argument except context, retrofit and serverErrorHandler;
     * enrichedUrl, enrichedKey, pubsubUrl and hashTriplettaRequired go only here. Most overrides
     * below forward to this object and hand its return values out unchanged, and its state is what
     * resetAll, endSession and the credential methods act on.
     */
    val delegate: BillingRepository = BillingRepository(
        windService, authenticationService, twoFactorAuthService,
        treService, cacheOrchestrator, windRepository,
        windErrorHandler, enrichedUrl, enrichedKey, pubsubUrl, hashTriplettaRequired, windLiveData
    )

    /**
     * windLiveData::getCurrentResult is a bound reference, so the helper calls the StateHolder
     * method each time it needs the value instead of keeping a copy taken at construction. The
     * same holds for every updateCounter and getSession reference below.
     */
    val cacheManager: CacheManager = CacheManager(
        context, 3, CacheDataSource(retrofit.create(CacheApi::class.java), serverErrorHandler),
        windErrorHandler, windLiveData::getCurrentResult
    )

    /**
     * Takes the result reader but no counter callback, unlike offerManager, categoryManager and
     * cpManager.
     */
    val paymentManager: PaymentManager = PaymentManager(
        SolveHolder(retrofit.create(SolveApi::class.java), serverErrorHandler),
        windErrorHandler, windLiveData::getCurrentResult
    )

    /**
     * Built like paymentManager, from a data source over its own API proxy, the shared error
     * reporter and the result reader; stopMnpManager clears it during teardown.
     */
    val mnpManager: LineController = LineController(
        LineService(retrofit.create(LineApi::class.java), serverErrorHandler),
        windErrorHandler, windLiveData::getCurrentResult
    )

    /**
     * Uses twoFactorAuthService directly rather than a Retrofit proxy; it is the same service
     * instance the repository also receives, and this helper gets only the counter callback.
     */
    val twoFactorManager: TwoFactorAuthViewModel = TwoFactorAuthViewModel(
        twoFactorAuthService, windErrorHandler, windLiveData::updateCounter
    )

    /**
     * The only helper handed windRepository::getSession, so it reads the session from SessionStore
     * at call time; it also gets both StateHolder callbacks.
     */
    val offerManager: SpamDetectorController = SpamDetectorController(
        OfferDataSource(retrofit.create(OfferApi::class.java), serverErrorHandler),
        windErrorHandler,
        windLiveData::getCurrentResult,
        windRepository::getSession,
        windLiveData::updateCounter
    )

    /**
     * Serves the three protection overrides, and stopCategoryManager calls its clearState during
     * teardown.
     */
    val categoryManager: ProtectionRepositoryImpl = ProtectionRepositoryImpl(
        ProtectionDataSource(retrofit.create(ProtectionApi::class.java), serverErrorHandler),
        windErrorHandler,
        windLiveData::getCurrentResult,
        windLiveData::updateCounter
    )

    /**
     * Gets a data source over ServiceApi, the shared error reporter and the counter callback,
     * without the result reader.
     */
    val insightManager: ApiDependencies = ApiDependencies(
        ServiceDataSource(retrofit.create(ServiceApi::class.java), serverErrorHandler),
        windErrorHandler, windLiveData::updateCounter
    )

    /**
     * Backs fetchData, fetchBanner and getBannerLiveData, and is the object stopInsightManager
     * resets. It receives updateCounter before getCurrentResult, the reverse of categoryManager's
     * order, so edits must follow BannerRepository's own parameter order.
     */
    val cpManager: BannerRepository = BannerRepository(
        CmaRepositoryImpl(retrofit.create(CmaApi::class.java), serverErrorHandler),
        windErrorHandler,
        windLiveData::updateCounter,
        windLiveData::getCurrentResult
    )

    /**
     * Full reset run by clearSession(Boolean). Trace for logout(): clearSession(false) calls
     * clearCredentials(false), which is delegate.refreshSession(false); then resetAll runs
     * delegate.clearState followed by the seven stop methods in the order listed.
     */
    fun resetAll() {
        // This first step is the one place where resetAll differs from endSession.
        clearSession2()
        stopCacheManager()
        stopPaymentManager()
        stopMnpManager()
        stopTwoFactorManager()
        stopOfferManager()
        stopCategoryManager()
        stopInsightManager()
    }

    /**
     * Runs the same helper teardown as resetAll, but its first step passes skipLogout to the
     * repository's setLoadingFlag instead of calling delegate.clearState.
     */
    override fun endSession(skipLogout: Boolean) {
        logoutSkippable(skipLogout)
        stopCacheManager()
        stopPaymentManager()
        stopMnpManager()
        stopTwoFactorManager()
        stopOfferManager()
        stopCategoryManager()
        stopInsightManager()
    }

    /** A complete log-out: stored credentials are not kept. */
    override fun logout() = clearSession(false)

    /**
     * keepStoredCredentials reaches delegate.refreshSession unchanged, and resetAll then clears
     * all helpers whatever the flag was. The no-argument clearSession further down is a different
     * call that only forwards to the repository.
     */
    override fun clearSession(keepStoredCredentials: Boolean) {
        // Credentials are handled before resetAll, so refreshSession runs before the repository's
        // clearState does.
        clearCredentials(keepStoredCredentials)
        resetAll()
    }

    /**
     * A getter with no backing field: each read returns whatever twoFactorManager.resultLiveData
     * holds at that moment, so observers attach to the helper's own LiveData.
     */
    override val resultLiveData: MutableLiveData<ResponseResult<TwoFactorAuthResult>>
        get() = twoFactorManager.resultLiveData

    override fun sendOtp(email: String, customerLine: String?) {
        twoFactorManager.sendOtp(email, customerLine)
    }

    /**
     * Also read from twoFactorManager on every access; verifyCredentials and sendOtp forward to
     * that same helper.
     */
    override val stateFlow: SingleLiveEvent<ResponseResult<Any>>
        get() = twoFactorManager.stateFlow

    override fun verifyCredentials(email: String, password: String, rememberMe: Boolean) {
        twoFactorManager.verifyCredentials(email, password, rememberMe)
    }

    /**
     * Each of the three protection calls returns the helper's MutableLiveData as is, so a caller
     * holds a writable object. The results come from categoryManager, not from the repository.
     */
    override fun setProtectionProfile(categoriesBlocked: List<ProtectionCategory>): MutableLiveData<ResponseResult<ProtectionProfilesResponse>> {
        return categoryManager.setProtectionProfile(categoriesBlocked)
    }

    override fun getProtectionProfile(): MutableLiveData<ResponseResult<ProtectionProfilesResponse>> {
        return categoryManager.getProtectionProfile()
    }

    override fun getAnalyticsCluster(intervalType: PeriodType): MutableLiveData<ResponseResult<AnalyticsCluster>> {
        return categoryManager.getAnalyticsCluster(intervalType)
    }

    /**
     * Both banner calls and getBannerLiveData route to cpManager, which stopInsightManager resets
     * during teardown.
     */
    override fun fetchData(request: NbaReportingRequest) {
        cpManager.fetchData(request)
    }

    override fun fetchBanner(imageDim: DeviceInformation, isPreview: Boolean?) {
        cpManager.fetchBanner(imageDim, isPreview)
    }

    override fun getBannerLiveData(): MutableLiveData<ResponseResult<List<NextBestAction<BannerContent>>>> {
        return cpManager.getBannerLiveData()
    }

    /**
     * From here on, most overrides pass their arguments to the repository in declared order and
     * return its result unchanged. This class adds no threading, caching or error handling of its
     * own to these calls.
     */
    override fun fetchOffers(): LiveData<ResponseResult<TopUpCancelResponse>> {
        return delegate.fetchOffers()
    }

    override fun uploadFile(mnpDocumentUploadRequest: MnpDocumentUploadRequest, file: File) {
        delegate.uploadFile(mnpDocumentUploadRequest, file)
    }

    override fun fetchPaymentInfo(): LiveData<ResponseResult<GetAgreementResponse>> {
        return delegate.fetchPaymentInfo()
    }

    override fun fetchProduct(countryId: String): LiveData<ResponseResult<RatesFromItalyResponse>> {
        return delegate.fetchProduct(countryId)
    }

    /**
     * Returns a plain Boolean read synchronously from the repository, not an observable; isEnabled
     * and isSessionValid below work the same way.
     */
    override fun hasPendingRequest(): Boolean {
        return delegate.hasPendingRequest()
    }

    override fun fetchSubscription(transactionId: String): LiveData<ResponseResult<ModifyCreditCardResult>> {
        return delegate.fetchSubscription(transactionId)
    }

    override fun refresh() {
        delegate.refresh()
    }

    override fun fetchText(): LiveData<ResponseResult<String>> {
        return delegate.fetchText()
    }

    /**
     * The four String arguments are forwarded by position, so swapping transactionId, token,
     * transactionKey or rechargedLineId would still compile. updateProfile and sendMessage take
     * the same transaction arguments without token.
     */
    override fun submitForm(transactionId: String, token: String, changeEmail: Boolean, transactionKey: String, rechargedLineId: String) {
        delegate.submitForm(transactionId, token, changeEmail, transactionKey, rechargedLineId)
    }

    override fun fetchCustomer(): LiveData<ResponseResult<MnpStatusCheckResponse>> {
        return delegate.fetchCustomer()
    }

    override fun fetchTariffDescription(line: Line): LiveData<ResponseResult<String>> {
        return delegate.fetchTariffDescription(line)
    }

    override fun fetchSettings(): LiveData<ResponseResult<Customer>> {
        return delegate.fetchSettings()
    }

    override fun fetchBillDetail(lineId: String, contractId: String): LiveData<ResponseResult<CheckResponse>> {
        return delegate.fetchBillDetail(lineId, contractId)
    }

    override fun getPhoneNumber(): LiveData<ResponseResult<String>> {
        return delegate.getPhoneNumber()
    }

    override fun searchContracts(categoryId: String, flagCampaign: Boolean?, addOnType: String?): LiveData<ResponseResult<List<ChangeOrderSubcategory>>> {
        return delegate.searchContracts(categoryId, flagCampaign, addOnType)
    }

    override fun getOfferList(): LiveData<ResponseResult<EnrichedResponse>> {
        return delegate.getOfferList()
    }

    override fun getCategory(): LiveData<ResponseResult<Contract>> {
        return delegate.getCategory()
    }

    override fun fetchCard(): LiveData<ResponseResult<ContractAgreement>> {
        return delegate.fetchCard()
    }

    /**
     * This returns synchronously, unlike most lookups here, which return LiveData or SingleLiveEvent.
     */
    override fun getCurrentPlan(): Credential? {
        return delegate.getCurrentPlan()
    }

    /**
     * Hands out the repository's MutableLiveData rather than a read-only LiveData;
     * getMessageEvent, getLoadingState and getVoidState do the same.
     */
    override fun getSelectedOption(): MutableLiveData<ResponseResult<CheckPendingContractsAgreementsResult>> {
        return delegate.getSelectedOption()
    }

    override fun fetchAddress(amount: String, lineId: String): LiveData<ResponseResult<BarcodeResponse>> {
        return delegate.fetchAddress(amount, lineId)
    }

    override fun getAccountState(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return delegate.getAccountState()
    }

    override fun fetchPayment(productId: String, targetProductId: String): LiveData<ResponseResult<GenericResponse>> {
        return delegate.fetchPayment(productId, targetProductId)
    }

    override fun fetchNotifications(): LiveData<ResponseResult<List<CountryRegion>>> {
        return delegate.fetchNotifications()
    }

    override fun getMessageEvent(): MutableLiveData<ResponseResult<BaseModel<String>>> {
        return delegate.getMessageEvent()
    }

    override fun fetchSims(): LiveData<ResponseResult<List<RestartableProduct>>> {
        return delegate.fetchSims()
    }

    override fun fetchHistory(billingAccountId: String): LiveData<ResponseResult<List<BlockItem>>> {
        return delegate.fetchHistory(billingAccountId)
    }

    override fun fetchOrders(): LiveData<ResponseResult<List<MnpProduct>>> {
        return delegate.fetchOrders()
    }

    override fun cancelOrder(email: String) {
        delegate.cancelOrder(email)
    }

    override fun updateProfile(idTransaction: String, changeEmail: Boolean, transactionKey: String, rechargedLineId: String) {
        delegate.updateProfile(idTransaction, changeEmail, transactionKey, rechargedLineId)
    }

    /**
     * Unlike getContactsState, this LiveData carries the bare List<Line> with no ResponseResult
     * around it.
     */
    override fun getContacts(): LiveData<List<Line>> {
        return delegate.getContacts()
    }

    /**
     * updateContact, saveContact and updateContactFlags all take a Line followed by Boolean flags.
     * The flags are forwarded by position, and a swap between Booleans compiles without error, so
     * their order must match the repository's signature.
     */
    override fun updateContact(line: Line, resetContractOnStart: Boolean, showProgress: Boolean, loadCache: Boolean) {
        delegate.updateContact(line, resetContractOnStart, showProgress, loadCache)
    }

    override fun removeFavorite(otp: String) {
        delegate.removeFavorite(otp)
    }

    override fun getContactsState(): SingleLiveEvent<ResponseResult<List<Line>>> {
        return delegate.getContactsState()
    }

    /**
     * All eleven arguments go through by position. ip, phoneNumber, lineStack and email are all
     * Strings and token is a String?, so the compiler would not catch a reordering. creditCard,
     * token, personalData and treCustomerAnag are passed on even when null, so any null handling
     * happens in the repository.
     */
    override fun submitRequest(ip: String, creditCard: StoredCreditCard?, isCardRegistered: Boolean, rememberThisCard: Boolean, amount: AmountOption, phoneNumber: String, lineStack: String, token: String?, personalData: PersonalData?, treCustomerAnag: TreCustomerAnag?, email: String) {
        delegate.submitRequest(ip, creditCard, isCardRegistered, rememberThisCard, amount, phoneNumber, lineStack, token, personalData, treCustomerAnag, email)
    }

    override fun registerListener(recoverInfo: RecoverInfo) {
        delegate.registerListener(recoverInfo)
    }

    override fun getSubscriptionLive(): LiveData<ResponseResult<ModifyCreditCardResult>> {
        return delegate.getSubscriptionLive()
    }

    override fun fetchDetails(email: String, otpCode: String): LiveData<ResponseResult<Session>> {
        return delegate.fetchDetails(email, otpCode)
    }

    override fun getProfileState(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return delegate.getProfileState()
    }

    override fun getStatusState(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return delegate.getStatusState()
    }

    override fun setNotificationsEnabled(channel: String, idTransaction: String, changeEmail: Boolean) {
        delegate.setNotificationsEnabled(channel, idTransaction, changeEmail)
    }

    override fun getLoadingState(): MutableLiveData<ResponseResult<RegistrationResponse>> {
        return delegate.getLoadingState()
    }

    override fun selectOption(puk: String) {
        delegate.selectOption(puk)
    }

    /**
     * Forwards by position in the same way as submitRequest. channel, contractId, lineId and email
     * are Strings, and rememberThisCard, saveMethodPayment and isUpdate are Booleans, so edits
     * must keep the order. The nullable order is passed through as received.
     */
    override fun submitRecharge(channel: String, contractId: String, lineId: String, rememberThisCard: Boolean, email: String, userPersonalData: PersonalData?, treCustomerAnag: TreCustomerAnag?, activationInfo: ActivationInfo, saveMethodPayment: Boolean, isUpdate: Boolean, order: AutoTopUpOrder?) {
        delegate.submitRecharge(channel, contractId, lineId, rememberThisCard, email, userPersonalData, treCustomerAnag, activationInfo, saveMethodPayment, isUpdate, order)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    /**
     * Calls reset on cpManager, the helper behind the banner and reporting calls.
     */
    fun stopInsightManager() {
        cpManager.reset()
    }

    override fun deleteItem(creditCardAlias: String) {
        delegate.deleteItem(creditCardAlias)
    }

    /**
     * The result type is ResponseResult<Void>, as for confirmCode, fetchPaymentStatus,
     * sendRecharge, sendTransfer, validateCode and submitCard. Any payload can only be null, so
     * callers learn just the outcome.
     */
    override fun sendCode(contractId: String, lineId: String): LiveData<ResponseResult<Void>> {
        return delegate.sendCode(contractId, lineId)
    }

    fun stopMnpManager() {
        mnpManager.clear()
    }

    override fun getVoidState(): MutableLiveData<ResponseResult<Void>> {
        return delegate.getVoidState()
    }

    override fun confirmCode(creditCardAlias: String): LiveData<ResponseResult<Void>> {
        return delegate.confirmCode(creditCardAlias)
    }

    override fun logEvent(lineId: String) {
        delegate.logEvent(lineId)
    }

    override fun getTransactionState(): SingleLiveEvent<ResponseResult<GenericResponse>> {
        return delegate.getTransactionState()
    }

    fun stopPaymentManager() {
        paymentManager.clear()
    }

    override fun getUserState(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return delegate.getUserState()
    }

    fun stopCategoryManager() {
        categoryManager.clearState()
    }

    override fun fetchCart(): LiveData<ResponseResult<MnpGenericResponse>> {
        return delegate.fetchCart()
    }

    override fun applyCoupon(otp: String) {
        delegate.applyCoupon(otp)
    }

    /**
     * Both resetAll and endSession call this during teardown.
     */
    fun stopCacheManager() {
        cacheManager.clear()
    }

    /**
     * Goes to the repository's own clearCache and leaves cacheManager alone; only stopCacheManager
     * clears that helper.
     */
    override fun clearCache() {
        delegate.clearCache()
    }

    override fun fetchBanners(): LiveData<ResponseResult<MgmStatus>> {
        return delegate.fetchBanners()
    }

    fun stopOfferManager() {
        offerManager.start()
    }

    override fun fetchCurrentItem(): LiveData<ResponseResult<Session>> {
        return delegate.fetchCurrentItem()
    }

    /**
     * price, a Double, and method, an MdpType, are forwarded unchanged. The result is a
     * SingleLiveEvent, as for getTransactionState and getPaymentsState.
     */
    override fun fetchQuote(productId: String, targetProductId: String, method: MdpType, price: Double): SingleLiveEvent<ResponseResult<GenericResponse>> {
        return delegate.fetchQuote(productId, targetProductId, method, price)
    }

    fun stopTwoFactorManager() {
        twoFactorManager.clearState()
    }

    override fun reload() {
        delegate.reload()
    }

    override fun saveContact(line: Line, forceLineUnfolded: Boolean, loadCache: Boolean) {
        delegate.saveContact(line, forceLineUnfolded, loadCache)
    }

    /**
     * Passes skipLogout to delegate.setLoadingFlag. In endSession this is the only step that
     * touches the repository.
     */
    fun logoutSkippable(skipLogout: Boolean) {
        delegate.setLoadingFlag(skipLogout)
    }

    override fun fetchByIds(accounts: List<String>): LiveData<ResponseResult<UnregisterAccountResponse>> {
        return delegate.fetchByIds(accounts)
    }

    /**
     * Calls delegate.clearState and is the first step of resetAll; no helper is touched here.
     */
    fun clearSession2() {
        delegate.clearState()
    }

    override fun fetchLatest(): LiveData<ResponseResult<LineTrafficGdp>> {
        return delegate.fetchLatest()
    }

    override fun fetchRecord(countryId: String): LiveData<ResponseResult<FromAbroadData>> {
        return delegate.fetchRecord(countryId)
    }

    /**
     * Passes keepStoredCredentials to delegate.refreshSession; clearSession(Boolean) runs this
     * before resetAll.
     */
    fun clearCredentials(keepStoredCredentials: Boolean) {
        delegate.refreshSession(keepStoredCredentials)
    }

    override fun fetchFilteredOrders(request: OtpRequest): LiveData<ResponseResult<List<MnpProduct>>> {
        return delegate.fetchFilteredOrders(request)
    }

    override fun fetchConfig(): LiveData<ResponseResult<CreditsBalanceResponse>> {
        return delegate.fetchConfig()
    }

    override fun updateList(productItemUUIDs: List<String>, clearActual: Boolean) {
        delegate.updateList(productItemUUIDs, clearActual)
    }

    override fun setLoading(remember: Boolean) {
        delegate.setLoading(remember)
    }

    override fun fetchPricing(): LiveData<ResponseResult<HashTripletta>> {
        return delegate.fetchPricing()
    }

    override fun fetchAlerts(channel: String, isLogged: Boolean): LiveData<ResponseResult<List<PricesResponseChTopUp>>> {
        return delegate.fetchAlerts(channel, isLogged)
    }

    override fun getTokenState(): SingleLiveEvent<ResponseResult<Session>> {
        return delegate.getTokenState()
    }

    /**
     * page is an Int and pageOffset a String, both forwarded as is. startDate and endDate are also
     * Strings, so the order of all four must match the repository's.
     */
    override fun saveSubscription(line: Line, startDate: String, endDate: String, insightType: String, page: Int, pageOffset: String, billedOnly: Boolean) {
        delegate.saveSubscription(line, startDate, endDate, insightType, page, pageOffset, billedOnly)
    }

    override fun fetchTicket(): LiveData<ResponseResult<SubmissionPSD2Response>> {
        return delegate.fetchTicket()
    }

    override fun fetchSearchResults(request: MnpCheckEligibilityRequest): LiveData<ResponseResult<List<MnpProduct>>> {
        return delegate.fetchSearchResults(request)
    }

    /**
     * Only forwards to the repository and does not run resetAll, so the helpers keep their state,
     * unlike with clearSession(Boolean) and logout.
     */
    override fun clearSession() {
        delegate.clearSession()
    }

    override fun deleteAccount(agreementId: String) {
        delegate.deleteAccount(agreementId)
    }

    /**
     * Answered synchronously by the repository at call time.
     */
    override fun isSessionValid(): Boolean {
        return delegate.isSessionValid()
    }

    override fun selectPlan(password: String) {
        delegate.selectPlan(password)
    }

    /**
     * payPalAgreement and rememberPayPalAccount take the place of submitRequest's card arguments.
     * The remaining arguments follow the same positional order, and token, personalData and
     * treCustomerAnag pass through even when null.
     */
    override fun submitChange(ip: String, payPalAgreement: String, rememberPayPalAccount: Boolean, amount: AmountOption, phoneNumber: String, lineStack: String, token: String?, personalData: PersonalData?, treCustomerAnag: TreCustomerAnag?) {
        delegate.submitChange(ip, payPalAgreement, rememberPayPalAccount, amount, phoneNumber, lineStack, token, personalData, treCustomerAnag)
    }

    override fun fetchUsage(): LiveData<ResponseResult<GetPayPalTokenResult>> {
        return delegate.fetchUsage()
    }

    override fun fetchInfo(request: MnpCheckoutRequest): LiveData<ResponseResult<MnpCheckoutResponse>> {
        return delegate.fetchInfo(request)
    }

    override fun fetchOptions(offerCode: String, isRestart: Boolean, parentId: String, verifyCompatibility: Boolean, campaignCode: String): LiveData<ResponseResult<ChangeOrderCheckResponse>> {
        return delegate.fetchOptions(offerCode, isRestart, parentId, verifyCompatibility, campaignCode)
    }

    override fun getStateFor(env: String): SingleLiveEvent<ResponseResult<AuthChallengeConfig>> {
        return delegate.getStateFor(env)
    }

    override fun fetchMatching(contracts: List<Contract>, brand: String): LiveData<ResponseResult<RegisteredPaymentMethods>> {
        return delegate.fetchMatching(contracts, brand)
    }

    override fun fetchDetail(request: CostRequest): LiveData<ResponseResult<CostResponse>> {
        return delegate.fetchDetail(request)
    }

    override fun fetchEvents(billingAccountId: String): LiveData<ResponseResult<List<BillshockSetting>>> {
        return delegate.fetchEvents(billingAccountId)
    }

    override fun fetchRange(from: Date, to: Date, productId: String) {
        delegate.fetchRange(from, to, productId)
    }

    /**
     * logout2, disconnect and clearAll each forward a single call to the repository. Unlike logout
     * and endSession, they clear none of the helpers.
     */
    override fun logout2() {
        delegate.logout2()
    }

    override fun removeItem(email: String) {
        delegate.removeItem(email)
    }

    override fun fetchProfile(): LiveData<ResponseResult<VersioningError>> {
        return delegate.fetchProfile()
    }

    /**
     * Returns LiveData of the bare UserIpResponse, with no ResponseResult wrapper, as
     * getSelectedContact does with its Line.
     */
    override fun getNetworkState(): LiveData<UserIpResponse> {
        return delegate.getNetworkState()
    }

    override fun sendFeedback(requestBody: PostAgreementRequest) {
        delegate.sendFeedback(requestBody)
    }

    override fun fetchPaymentStatus(paypalAlias: String): LiveData<ResponseResult<Void>> {
        return delegate.fetchPaymentStatus(paypalAlias)
    }

    override fun fetchSupport(): LiveData<ResponseResult<InAppReviewStatus>> {
        return delegate.fetchSupport()
    }

    override fun fetchTariff(): LiveData<ResponseResult<PSD2ResultResponse>> {
        return delegate.fetchTariff()
    }

    override fun resetState(puk: String) {
        delegate.resetState(puk)
    }

    override fun getProfileStateFlow(): SingleLiveEvent<VersioningError> {
        return delegate.getProfileStateFlow()
    }

    override fun fetchSubscriptionInfo(offer: ChangeOrderOffer, adminNumber: String?, restart: Boolean, campaignCode: String?, basketId: String?): LiveData<ResponseResult<GenericResponse>> {
        return delegate.fetchSubscriptionInfo(offer, adminNumber, restart, campaignCode, basketId)
    }

    override fun fetchRecent(): LiveData<ResponseResult<List<RestartableProduct>>> {
        return delegate.fetchRecent()
    }

    override fun getContactList(): MutableLiveData<List<DebitsCreditsRecharges>> {
        return delegate.getContactList()
    }

    override fun fetchSummaries(): LiveData<ResponseResult<List<SummaryItem>>> {
        return delegate.fetchSummaries()
    }

    override fun sendRecharge(contractId: String, lineId: String, activationInfo: ActivationInfo, saveMethodPayment: Boolean, isUpdate: Boolean): LiveData<ResponseResult<Void>> {
        return delegate.sendRecharge(contractId, lineId, activationInfo, saveMethodPayment, isUpdate)
    }

    override fun fetchOrder(): LiveData<ResponseResult<CheckResponse>> {
        return delegate.fetchOrder()
    }

    override fun fetchHistoryList(): LiveData<ResponseResult<List<Contract>>> {
        return delegate.fetchHistoryList()
    }

    /**
     * Reads the token synchronously from the repository; a null result reaches the caller
     * unchanged.
     */
    override fun getCurrentToken(): String? {
        return delegate.getCurrentToken()
    }

    override fun fetchRechargeInfo(): LiveData<ResponseResult<PostAgreementResponse>> {
        return delegate.fetchRechargeInfo()
    }

    override fun sendMessage(transactionId: String, changeEmail: Boolean, transactionKey: String, rechargedLineId: String) {
        delegate.sendMessage(transactionId, changeEmail, transactionKey, rechargedLineId)
    }

    override fun removeContact(line: Line) {
        delegate.removeContact(line)
    }

    override fun getFlag(): SingleLiveEvent<Boolean> {
        return delegate.getFlag()
    }

    override fun handleCard(contractAgreement: ContractAgreement) {
        delegate.handleCard(contractAgreement)
    }

    override fun fetchPromos(): LiveData<ResponseResult<List<Operator>>> {
        return delegate.fetchPromos()
    }

    override fun fetchByFilter(response: EnrichedResponse): LiveData<ResponseResult<Session>> {
        return delegate.fetchByFilter(response)
    }

    override fun getSelectedContact(): LiveData<Line> {
        return delegate.getSelectedContact()
    }

    override fun sendTransfer(contractId: String, lineId: String, activationInfo: ActivationInfo, saveMethodPayment: Boolean, isUpdate: Boolean): LiveData<ResponseResult<Void>> {
        return delegate.sendTransfer(contractId, lineId, activationInfo, saveMethodPayment, isUpdate)
    }

    override fun getMessage(): LiveData<ResponseResult<String>> {
        return delegate.getMessage()
    }

    override fun setMessage(lineId: String) {
        delegate.setMessage(lineId)
    }

    override fun fetchByPlan(credential: Credential): LiveData<ResponseResult<Session>> {
        return delegate.fetchByPlan(credential)
    }

    /**
     * Forwards only to the repository; cacheManager, paymentManager and the other helpers keep
     * their state.
     */
    override fun clearAll() {
        delegate.clearAll()
    }

    override fun fetchStatus(): LiveData<ResponseResult<TopUpResultPSD2Response>> {
        return delegate.fetchStatus()
    }

    override fun fetchRoaming(): LiveData<ResponseResult<MnpStatusCheckResponse>> {
        return delegate.fetchRoaming()
    }

    override fun submitOrder(mnpValidateOtp: OtpRequest) {
        delegate.submitOrder(mnpValidateOtp)
    }

    override fun fetchTickets(): LiveData<ResponseResult<SubmissionPSD2Response>> {
        return delegate.fetchTickets()
    }

    /**
     * All nine arguments are forwarded by position, and five of them are Strings or nullable
     * Strings: channel, ip, creditCardAlias, email and digitalId. Unlike submitRequest, this
     * returns the LiveData to observe.
     */
    override fun submitSubscriptionRequest(channel: String, ip: String, creditCardAlias: String?, isCardRegistered: Boolean, rememberThisCard: Boolean, personalData: PersonalData?, treCustomerAnag: TreCustomerAnag?, email: String, digitalId: String): LiveData<ResponseResult<SubmissionPSD2Response>> {
        return delegate.submitSubscriptionRequest(channel, ip, creditCardAlias, isCardRegistered, rememberThisCard, personalData, treCustomerAnag, email, digitalId)
    }

    override fun fetchPayments(): LiveData<ResponseResult<PostAgreementResponse>> {
        return delegate.fetchPayments()
    }

    override fun updateContactFlags(line: Line, forceLineUnfolded: Boolean, loadCache: Boolean, changeAlias: Boolean) {
        delegate.updateContactFlags(line, forceLineUnfolded, loadCache, changeAlias)
    }

    /**
     * Sends the call to the repository alone; no stop method runs here.
     */
    override fun disconnect() {
        delegate.disconnect()
    }

    override fun applyFilter(mnpRequestOtp: OtpGenerateRequest) {
        delegate.applyFilter(mnpRequestOtp)
    }

    override fun setSearchQuery(lineId: String) {
        delegate.setSearchQuery(lineId)
    }

    override fun validateCode(productCode: String, action: String): LiveData<ResponseResult<Void>> {
        return delegate.validateCode(productCode, action)
    }

    override fun submitCard(value: String, parameters: BillshockParams, unlimited: Boolean): LiveData<ResponseResult<Void>> {
        return delegate.submitCard(value, parameters, unlimited)
    }

    /**
     * The four String arguments, including the old, new and confirmation passwords, go to the
     * repository unchanged. This class never compares newPassword with confirmPassword.
     */
    override fun checkStatus(user: String, oldPassword: String, newPassword: String, confirmPassword: String): LiveData<ResponseResult<Boolean>> {
        return delegate.checkStatus(user, oldPassword, newPassword, confirmPassword)
    }

    /**
     * Five String arguments in a row, so only their position tells contractId, lineId, lineType,
     * userType and loginType apart.
     */
    override fun saveAddress(contractId: String, lineId: String, lineType: String, userType: String, loginType: String) {
        delegate.saveAddress(contractId, lineId, lineType, userType, loginType)
    }

    override fun getPaymentsState(): SingleLiveEvent<ResponseResult<GenericResponse>> {
        return delegate.getPaymentsState()
    }

    /**
     * One of five getters returning SingleLiveEvent<ResponseResult<RegistrationResponse>>, along
     * with getAccountState, getProfileState, getStatusState and getUserState. Each maps to its own
     * repository method.
     */
    override fun getHomeState(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return delegate.getHomeState()
    }
}
