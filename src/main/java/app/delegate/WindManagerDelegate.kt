/*
 * Wraps the SessionManager given at construction and stands in wherever a SessionManager or
 * GraphService is expected, handing each call with its arguments unchanged to that wrapped
 * instance and returning its result as is. The only state is the single wrapped reference, so any
 * data, caching or LiveData emissions live in the wrapped manager. Observers of a returned holder
 * watch the wrapped manager's own objects directly. Logout takes a different path: it reads
 * session validity from the wrapped manager first, then clears the session with that flag instead
 * of calling the wrapped logout.
 */
package app.delegate

import app.customer.UserIpResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.agreement.GetAgreementResponse
import app.agreement.PostAgreementRequest
import app.agreement.PostAgreementResponse
import basemodel.BaseModel
import app.billing.SingleLiveEvent
import app.billing.SessionManager
import billshock.BillshockParams
import billshock.BillshockSetting
import blocking.BlockItem
import app.changeorder.ChangeOrderCheckResponse
import app.changeorder.ChangeOrderOffer
import app.changeorder.ChangeOrderSubcategory
import app.changeorder.MnpStatusCheckResponse
import app.changeorder.Operator
import app.config3.AuthChallengeConfig
import app.credit2.CreditsBalanceResponse
import app.customer.CheckPendingContractsAgreementsResult
import app.customer.Contract
import app.customer.ContractAgreement
import app.customer.Credential
import app.customer.EnrichedResponse
import app.customer.HashTripletta
import app.customer.Line
import app.customer.Session
import app.customer.UnregisterAccountResponse
import subscription.LoadState
import app.customer.VersioningError
import app.detail.LineTrafficGdp
import app.error2.ResponseResult
import app.ledger.DebitsCreditsRecharges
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
import it.dalvara.windmanager.model.landing.DeviceInformation
import app.model3.Customer
import app.model3.PersonalData
import app.model3.TreCustomerAnag
import app.model4.ActivationInfo
import app.model4.AmountOption
import app.model4.AutoTopUpOrder
import app.model4.RegisteredPaymentMethods
import app.model4.CheckResponse
import app.model4.GetPayPalTokenResult
import app.model4.ModifyCreditCardResult
import app.model4.TopUpCancelResponse
import app.model4.PSD2ResultResponse
import app.model4.PricesResponseChTopUp
import app.model4.StoredCreditCard
import app.model4.SubmissionPSD2Response
import app.model4.TopUpResultPSD2Response
import app.model5.BarcodeResponse
import nba.NbaReportingRequest
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import app.offer.MdpType
import app.offer.RestartableProduct
import app.common.GenericResponse
import app.protection2.AnalyticsCluster
import app.protection2.PeriodType
import app.protection2.ProtectionCategory
import app.protection2.ProtectionProfilesResponse
import referral.MgmStatus
import app.request.RecoverInfo
import app.request.RegistrationResponse
import app.review.result.InAppReviewStatus
import app.roaming.CountryRegion
import app.roaming.FromAbroadData
import app.roaming.RatesFromItalyResponse
import summary.SummaryItem
import twofactor.TwoFactorAuthResult
import java.io.File
import java.util.Date

/**
 * Forwards every [SessionManager] call to the wrapped manager; only [logout] adds its own logic.
 */
internal class WindManagerDelegate(windManager: SessionManager) : GraphService, SessionManager {

    /**
     * The constructor parameter is not itself a property. This immutable reference is the only
     * state the class keeps and stays fixed for the object's life. Because it is public, callers
     * can reach the wrapped manager directly and skip this layer, including the logout behaviour
     * defined below.
     */
    val delegate: SessionManager = windManager

    /**
     * Hands back the wrapped manager's holder instance itself, with no wrapping or mapping, so
     * observers registered here attach to the same object the wrapped manager posts into.
     */
    override fun fetchTariff(): LiveData<ResponseResult<PSD2ResultResponse>> {
        return delegate.fetchTariff()
    }

    /**
     * Both arguments are nullable and pass through untouched. No null check happens at this layer,
     * so null handling for the request and the file rests entirely on the wrapped manager.
     */
    override fun uploadFile(mnpDocumentUploadRequest: MnpDocumentUploadRequest?, file: File?) {
        delegate.uploadFile(mnpDocumentUploadRequest, file)
    }

    override fun fetchPaymentInfo(): LiveData<ResponseResult<GetAgreementResponse>> {
        return delegate.fetchPaymentInfo()
    }

    /**
     * countryId is forwarded verbatim, with no trimming or empty-string check here.
     */
    override fun fetchProduct(countryId: String): LiveData<ResponseResult<RatesFromItalyResponse>> {
        return delegate.fetchProduct(countryId)
    }

    /**
     * Evaluated against the wrapped manager on each call and never cached, so two calls can return
     * different values if its state changes in between.
     */
    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun fetchSubscription(transactionId: String): LiveData<ResponseResult<ModifyCreditCardResult>> {
        return delegate.fetchSubscription(transactionId)
    }

    override fun reload() {
        delegate.reload()
    }

    override fun getPhoneNumber(): LiveData<ResponseResult<String>> {
        return delegate.getPhoneNumber()
    }

    /**
     * The four String parameters are forwarded by position. Because they share a type, swapping
     * two of them (for example transactionId and token) would still compile but send the wrong
     * values, so this list must mirror the parameter order exactly.
     */
    override fun submitForm(
        transactionId: String,
        token: String,
        changeEmail: Boolean,
        transactionKey: String,
        rechargedLineId: String
    ) {
        delegate.submitForm(transactionId, token, changeEmail, transactionKey, rechargedLineId)
    }

    /**
     * The nullable holder is returned as is. This layer supplies no fallback, so callers must
     * handle a null result themselves.
     */
    override fun fetchCustomer(): LiveData<ResponseResult<MnpStatusCheckResponse>>? {
        return delegate.fetchCustomer()
    }

    override fun fetchTariffDescription(line: Line): LiveData<ResponseResult<String>>? {
        return delegate.fetchTariffDescription(line)
    }

    override fun fetchSettings(): LiveData<ResponseResult<Customer>> {
        return delegate.fetchSettings()
    }

    /**
     * lineId and contractId are both nullable Strings, so passing them in reverse order would
     * compile silently; keep the order matching the wrapped method.
     */
    override fun fetchBillDetail(lineId: String?, contractId: String?): LiveData<ResponseResult<CheckResponse>> {
        return delegate.fetchBillDetail(lineId, contractId)
    }

    override fun getMessage(): LiveData<ResponseResult<String>> {
        return delegate.getMessage()
    }

    /**
     * Returns a MutableLiveData rather than read-only LiveData, so any caller of this layer can
     * post values into the wrapped manager's holder.
     */
    override fun setProtectionProfile(categoriesBlocked: List<ProtectionCategory>): MutableLiveData<ResponseResult<ProtectionProfilesResponse>> {
        return delegate.setProtectionProfile(categoriesBlocked)
    }

    /**
     * flagCampaign and addOnType may be null and are forwarded without defaults, so a null reaches
     * the wrapped manager unchanged.
     */
    override fun searchContracts(
        categoryId: String,
        flagCampaign: Boolean?,
        addOnType: String?
    ): LiveData<ResponseResult<List<ChangeOrderSubcategory>>> {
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
     * A synchronous read from the wrapped manager that may yield null; nothing here substitutes a
     * value.
     */
    override fun getCurrentPlan(): Credential? {
        return delegate.getCurrentPlan()
    }

    override fun getSelectedOption(): MutableLiveData<ResponseResult<CheckPendingContractsAgreementsResult>> {
        return delegate.getSelectedOption()
    }

    /**
     * amount and lineId are both Strings passed by position, and the nullable holder comes back
     * unchanged.
     */
    override fun fetchAddress(amount: String, lineId: String): LiveData<ResponseResult<BarcodeResponse>>? {
        return delegate.fetchAddress(amount, lineId)
    }

    override fun getAccountState(): SingleLiveEvent<ResponseResult<RegistrationResponse>>? {
        return delegate.getAccountState()
    }

    /**
     * productId and targetProductId share a type, so reversing them here would compile but
     * exchange their meaning in the wrapped call.
     */
    override fun fetchPayment(productId: String, targetProductId: String): LiveData<ResponseResult<GenericResponse>>? {
        return delegate.fetchPayment(productId, targetProductId)
    }

    override fun fetchNotifications(): LiveData<ResponseResult<List<CountryRegion>>> {
        return delegate.fetchNotifications()
    }

    override fun getMessageEvent(): MutableLiveData<ResponseResult<BaseModel<String>>> {
        return delegate.getMessageEvent()
    }

    override fun fetchSims(): LiveData<ResponseResult<List<RestartableProduct>>>? {
        return delegate.fetchSims()
    }

    override fun fetchHistory(billingAccountId: String): LiveData<ResponseResult<List<BlockItem>>> {
        return delegate.fetchHistory(billingAccountId)
    }

    override fun fetchOrders(): LiveData<ResponseResult<List<MnpProduct>>>? {
        return delegate.fetchOrders()
    }

    /**
     * The call returns Unit, so this layer gives the caller no result. Nothing is caught here, so
     * an exception thrown by the wrapped manager propagates straight to the caller; this holds for
     * every forwarded call in the class.
     */
    override fun deleteAccount(email: String) {
        delegate.deleteAccount(email)
    }

    /**
     * Three Strings and one Boolean forwarded in declaration order; idTransaction, transactionKey
     * and rechargedLineId must not be reordered.
     */
    override fun updateProfile(
        idTransaction: String,
        changeEmail: Boolean,
        transactionKey: String,
        rechargedLineId: String
    ) {
        delegate.updateProfile(idTransaction, changeEmail, transactionKey, rechargedLineId)
    }

    /**
     * Plain LiveData of lines with no ResponseResult around it, returned unchanged from the
     * wrapped manager.
     */
    override fun getContacts(): LiveData<List<Line>> {
        return delegate.getContacts()
    }

    /**
     * Three Boolean flags travel by position. A swap among resetContractOnStart, showProgress and
     * loadCache would compile without warning, so keep them aligned with the wrapped signature.
     */
    override fun updateContactFlags(
        line: Line,
        resetContractOnStart: Boolean,
        showProgress: Boolean,
        loadCache: Boolean
    ) {
        delegate.updateContactFlags(line, resetContractOnStart, showProgress, loadCache)
    }

    override fun removeFavorite(otp: String?) {
        delegate.removeFavorite(otp)
    }

    override fun getContactsState(): SingleLiveEvent<ResponseResult<List<Line>>> {
        return delegate.getContactsState()
    }

    /**
     * Eleven arguments, among them four Strings (ip, phoneNumber, lineStack, email) and four
     * nullable references. The card and personal data are only passed through in memory; nothing
     * is stored at this layer.
     */
    override fun submitRequest(
        ip: String,
        creditCard: StoredCreditCard?,
        isCardRegistered: Boolean,
        rememberThisCard: Boolean,
        amount: AmountOption,
        phoneNumber: String,
        lineStack: String,
        token: String?,
        personalData: PersonalData?,
        treCustomerAnag: TreCustomerAnag?,
        email: String
    ) {
        // Arguments appear in declaration order from ip to email. Adding a parameter means
        // updating both this list and the override signature, or the two drift apart.
        delegate.submitRequest(ip, creditCard, isCardRegistered, rememberThisCard, amount, phoneNumber, lineStack, token, personalData, treCustomerAnag, email)
    }

    override fun registerListener(recoverInfo: RecoverInfo?) {
        delegate.registerListener(recoverInfo)
    }

    override fun getSubscriptionLive(): LiveData<ResponseResult<ModifyCreditCardResult>> {
        return delegate.getSubscriptionLive()
    }

    /**
     * email and otpCode are both Strings, so their order here decides which value the wrapped call
     * receives as the code.
     */
    override fun fetchDetails(email: String, otpCode: String): LiveData<ResponseResult<Session>> {
        return delegate.fetchDetails(email, otpCode)
    }

    override fun getUserState(): SingleLiveEvent<ResponseResult<RegistrationResponse>>? {
        return delegate.getUserState()
    }

    override fun getStatusState(): SingleLiveEvent<ResponseResult<RegistrationResponse>>? {
        return delegate.getStatusState()
    }

    /**
     * channel and idTransaction are both Strings and must keep this order.
     */
    override fun setNotificationsEnabled(channel: String, idTransaction: String, changeEmail: Boolean) {
        delegate.setNotificationsEnabled(channel, idTransaction, changeEmail)
    }

    override fun getLoadingState(): MutableLiveData<ResponseResult<RegistrationResponse>>? {
        return delegate.getLoadingState()
    }

    override fun selectOption(puk: String?) {
        delegate.selectOption(puk)
    }

    /**
     * Four Strings (channel, contractId, lineId, email) and three Booleans (rememberThisCard,
     * saveMethodPayment, isUpdate) are positional. Mixing up two same-typed flags would compile
     * and silently change the request.
     */
    override fun submitRecharge(
        channel: String,
        contractId: String,
        lineId: String,
        rememberThisCard: Boolean,
        email: String,
        userPersonalData: PersonalData?,
        treCustomerAnag: TreCustomerAnag?,
        activationInfo: ActivationInfo,
        saveMethodPayment: Boolean,
        isUpdate: Boolean,
        order: AutoTopUpOrder?
    ) {
        // The nullable order and personal data are forwarded without defaults, matching the
        // declaration order above.
        delegate.submitRecharge(channel, contractId, lineId, rememberThisCard, email, userPersonalData, treCustomerAnag, activationInfo, saveMethodPayment, isUpdate, order)
    }

    /**
     * A custom getter with no backing field re-reads the wrapped manager's property on every
     * access. If the wrapped manager replaces that holder, readers here see the new instance.
     */
    override val resultLiveData: MutableLiveData<ResponseResult<TwoFactorAuthResult>>
        get() = delegate.resultLiveData

    /**
     * Answered live by the wrapped manager on each call, never remembered here.
     */
    override fun hasPendingRequest(): Boolean {
        return delegate.hasPendingRequest()
    }

    override fun logEvent(creditCardAlias: String) {
        delegate.logEvent(creditCardAlias)
    }

    /**
     * contractId and lineId are both Strings; reversing them would compile but target the wrong
     * entity.
     */
    override fun validateCode(contractId: String, lineId: String): LiveData<ResponseResult<Void>> {
        return delegate.validateCode(contractId, lineId)
    }

    override fun getVoidState(): MutableLiveData<ResponseResult<Void>>? {
        return delegate.getVoidState()
    }

    override fun fetchPaymentStatus(creditCardAlias: String): LiveData<ResponseResult<Void>> {
        return delegate.fetchPaymentStatus(creditCardAlias)
    }

    override fun deleteItem(lineId: String) {
        delegate.deleteItem(lineId)
    }

    override fun getTransactionState(): SingleLiveEvent<ResponseResult<GenericResponse>>? {
        return delegate.getTransactionState()
    }

    override fun getProfileState(): SingleLiveEvent<ResponseResult<RegistrationResponse>>? {
        return delegate.getProfileState()
    }

    /**
     * customerLine may be null and is forwarded as null rather than as an empty string.
     */
    override fun sendOtp(email: String, customerLine: String?) {
        delegate.sendOtp(email, customerLine)
    }

    override fun fetchCart(): LiveData<ResponseResult<MnpGenericResponse>> {
        return delegate.fetchCart()
    }

    override fun applyCoupon(otp: String?) {
        delegate.applyCoupon(otp)
    }

    /**
     * Forwards to the wrapped cache clear only. It does not route through logout or any
     * clearSession variant.
     */
    override fun clearCache() {
        delegate.clearCache()
    }

    override fun fetchConfig(): LiveData<ResponseResult<CreditsBalanceResponse>> {
        return delegate.fetchConfig()
    }

    override fun fetchCurrentItem(): LiveData<ResponseResult<Session>> {
        return delegate.fetchCurrentItem()
    }

    /**
     * price is a Double passed without rounding or range checks. productId and targetProductId
     * keep their order, and a null result is returned as is.
     */
    override fun fetchQuote(
        productId: String,
        targetProductId: String,
        method: MdpType,
        price: Double
    ): SingleLiveEvent<ResponseResult<GenericResponse>>? {
        return delegate.fetchQuote(productId, targetProductId, method, price)
    }

    /**
     * A separate entry from clearCache and clearSession, forwarded to its own counterpart.
     */
    override fun clearAll() {
        delegate.clearAll()
    }

    /**
     * forceLineUnfolded and loadCache are both Booleans and keep this order.
     */
    override fun saveContact(
        line: Line,
        forceLineUnfolded: Boolean,
        loadCache: Boolean
    ) {
        delegate.saveContact(line, forceLineUnfolded, loadCache)
    }

    /**
     * skipLogout is forwarded as given; this override does not itself invoke the logout defined in
     * this class.
     */
    override fun endSession(skipLogout: Boolean) {
        delegate.endSession(skipLogout)
    }

    override fun fetchByIds(accounts: List<String>?): LiveData<ResponseResult<UnregisterAccountResponse>> {
        return delegate.fetchByIds(accounts)
    }

    override fun fetchLatest(): LiveData<ResponseResult<LineTrafficGdp>>? {
        return delegate.fetchLatest()
    }

    override fun fetchRecord(countryId: String): LiveData<ResponseResult<FromAbroadData>> {
        return delegate.fetchRecord(countryId)
    }

    override fun fetchFilteredOrders(request: OtpRequest?): LiveData<ResponseResult<List<MnpProduct>>> {
        return delegate.fetchFilteredOrders(request)
    }

    override fun fetchBanners(): LiveData<ResponseResult<MgmStatus>> {
        return delegate.fetchBanners()
    }

    override fun updateList(productItemUUIDs: List<String>?, clearActual: Boolean) {
        delegate.updateList(productItemUUIDs, clearActual)
    }

    override fun setLoading(remember: Boolean) {
        delegate.setLoading(remember)
    }

    override fun fetchPricing(): LiveData<ResponseResult<HashTripletta>>? {
        return delegate.fetchPricing()
    }

    override fun fetchAlerts(channel: String?, isLogged: Boolean): LiveData<ResponseResult<List<PricesResponseChTopUp>>> {
        return delegate.fetchAlerts(channel, isLogged)
    }

    override fun getTokenState(): SingleLiveEvent<ResponseResult<Session>> {
        return delegate.getTokenState()
    }

    /**
     * page is an Int passed with no bounds check. startDate, endDate and pageOffset travel as
     * nullable text with no parsing here, so their format is whatever the caller supplies.
     */
    override fun saveSubscription(
        line: Line?,
        startDate: String?,
        endDate: String?,
        insightType: String?,
        page: Int,
        pageOffset: String?,
        billedOnly: Boolean?
    ) {
        delegate.saveSubscription(line, startDate, endDate, insightType, page, pageOffset, billedOnly)
    }

    override fun fetchTickets(): LiveData<ResponseResult<SubmissionPSD2Response>> {
        return delegate.fetchTickets()
    }

    /**
     * The nullable request is forwarded without a null check, like the other request-object calls
     * in this class.
     */
    override fun fetchSearchResults(request: MnpCheckEligibilityRequest?): LiveData<ResponseResult<List<MnpProduct>>> {
        return delegate.fetchSearchResults(request)
    }

    override fun refresh() {
        delegate.refresh()
    }

    override fun setMessage(agreementId: String) {
        delegate.setMessage(agreementId)
    }

    override fun isSessionValid(): Boolean {
        return delegate.isSessionValid()
    }

    /**
     * The nullable password is passed through without being stored or transformed at this layer.
     */
    override fun selectPlan(password: String?) {
        delegate.selectPlan(password)
    }

    /**
     * Nine arguments in declaration order. payPalAgreement, phoneNumber and lineStack are Strings
     * and must not be reordered.
     */
    override fun submitChange(
        ip: String,
        payPalAgreement: String,
        rememberPayPalAccount: Boolean,
        amount: AmountOption,
        phoneNumber: String,
        lineStack: String,
        token: String?,
        personalData: PersonalData?,
        treCustomerAnag: TreCustomerAnag?
    ) {
        delegate.submitChange(ip, payPalAgreement, rememberPayPalAccount, amount, phoneNumber, lineStack, token, personalData, treCustomerAnag)
    }

    override fun fetchData(request: NbaReportingRequest) {
        delegate.fetchData(request)
    }

    /**
     * The same entry logout uses, but here the caller chooses the keepStoredCredentials flag
     * explicitly instead of having it derived from session validity.
     */
    override fun clearSession(keepStoredCredentials: Boolean) {
        delegate.clearSession(keepStoredCredentials)
    }

    override fun fetchUsage(): LiveData<ResponseResult<GetPayPalTokenResult>> {
        return delegate.fetchUsage()
    }

    override fun fetchDetail(request: CostRequest?): LiveData<ResponseResult<CostResponse>> {
        return delegate.fetchDetail(request)
    }

    /**
     * offerCode and the nullable parentId and campaignCode are Strings, and isRestart and
     * verifyCompatibility are Booleans, so each same-typed pair must keep its order.
     */
    override fun fetchOptions(
        offerCode: String,
        isRestart: Boolean,
        parentId: String?,
        verifyCompatibility: Boolean,
        campaignCode: String?
    ): LiveData<ResponseResult<ChangeOrderCheckResponse>> {
        return delegate.fetchOptions(offerCode, isRestart, parentId, verifyCompatibility, campaignCode)
    }

    override fun getProtectionProfile(): MutableLiveData<ResponseResult<ProtectionProfilesResponse>> {
        return delegate.getProtectionProfile()
    }

    override fun getStateFor(env: String?): SingleLiveEvent<ResponseResult<AuthChallengeConfig>>? {
        return delegate.getStateFor(env)
    }

    /**
     * Like resultLiveData, this is re-read from the wrapped manager on every access and has no
     * backing field.
     */
    override val stateFlow: SingleLiveEvent<ResponseResult<Any>>
        get() = delegate.stateFlow

    override fun fetchMatching(
        contracts: List<Contract>?,
        brand: String?
    ): LiveData<ResponseResult<RegisteredPaymentMethods>> {
        return delegate.fetchMatching(contracts, brand)
    }

    override fun fetchInfo(request: MnpCheckoutRequest?): LiveData<ResponseResult<MnpCheckoutResponse>> {
        return delegate.fetchInfo(request)
    }

    override fun fetchEvents(billingAccountId: String): LiveData<ResponseResult<List<BillshockSetting>>> {
        return delegate.fetchEvents(billingAccountId)
    }

    /**
     * The from and to dates are passed as given. Nothing here checks that from precedes to.
     */
    override fun fetchRange(from: Date, to: Date, productId: String) {
        delegate.fetchRange(from, to, productId)
    }

    override fun disconnect() {
        delegate.disconnect()
    }

    override fun cancelOrder(email: String?) {
        delegate.cancelOrder(email)
    }

    override fun fetchProfile(): LiveData<ResponseResult<VersioningError>> {
        return delegate.fetchProfile()
    }

    override fun getNetworkState(): LiveData<UserIpResponse> {
        return delegate.getNetworkState()
    }

    override fun sendFeedback(requestBody: PostAgreementRequest) {
        delegate.sendFeedback(requestBody)
    }

    override fun confirmCode(paypalAlias: String): LiveData<ResponseResult<Void>> {
        return delegate.confirmCode(paypalAlias)
    }

    override fun fetchSupport(): LiveData<ResponseResult<InAppReviewStatus>> {
        return delegate.fetchSupport()
    }

    override fun fetchOffers(): LiveData<ResponseResult<TopUpCancelResponse>> {
        return delegate.fetchOffers()
    }

    override fun resetState(puk: String?) {
        delegate.resetState(puk)
    }

    /**
     * Does not forward to the wrapped logout. It first asks the wrapped manager whether the
     * session is valid, then passes that answer as keepStoredCredentials to clearSession. The read
     * comes before the clear, so it reflects the state before clearing. Example: a valid session
     * gives true and the call becomes clearSession(true); an invalid one becomes
     * clearSession(false). Whatever the wrapped manager's own logout would do is not reached on
     * this path.
     */
    override fun logout() {
        delegate.clearSession(delegate.isSessionValid())
    }

    override fun getProfileStateFlow(): SingleLiveEvent<VersioningError>? {
        return delegate.getProfileStateFlow()
    }

    /**
     * offer is required, while adminNumber, campaignCode and basketId may be null and are
     * forwarded without defaults.
     */
    override fun fetchSubscriptionInfo(
        offer: ChangeOrderOffer,
        adminNumber: String?,
        restart: Boolean,
        campaignCode: String?,
        basketId: String?
    ): LiveData<ResponseResult<GenericResponse>> {
        return delegate.fetchSubscriptionInfo(offer, adminNumber, restart, campaignCode, basketId)
    }

    override fun fetchRecent(): LiveData<ResponseResult<List<RestartableProduct>>>? {
        return delegate.fetchRecent()
    }

    /**
     * A nullable MutableLiveData of ledger entries, returned unchanged, so callers can also post
     * into it.
     */
    override fun getContactList(): MutableLiveData<List<DebitsCreditsRecharges>>? {
        return delegate.getContactList()
    }

    override fun fetchSummaries(): LiveData<ResponseResult<List<SummaryItem>>> {
        return delegate.fetchSummaries()
    }

    /**
     * sendRecharge and sendTransfer below have identical signatures, and each forwards to its own
     * counterpart. Crossing the two during an edit would compile without complaint.
     */
    override fun sendRecharge(
        contractId: String,
        lineId: String,
        activationInfo: ActivationInfo,
        saveMethodPayment: Boolean,
        isUpdate: Boolean
    ): LiveData<ResponseResult<Void>> {
        return delegate.sendRecharge(contractId, lineId, activationInfo, saveMethodPayment, isUpdate)
    }

    override fun fetchOrder(): LiveData<ResponseResult<CheckResponse>> {
        return delegate.fetchOrder()
    }

    override fun fetchHistoryList(): LiveData<ResponseResult<List<Contract>>>? {
        return delegate.fetchHistoryList()
    }

    /**
     * The token is read from the wrapped manager on each call, may be null, and is not cached
     * here.
     */
    override fun getCurrentToken(): String? {
        return delegate.getCurrentToken()
    }

    override fun fetchRechargeInfo(): LiveData<ResponseResult<PostAgreementResponse>> {
        return delegate.fetchRechargeInfo()
    }

    override fun sendMessage(
        transactionId: String,
        changeEmail: Boolean,
        transactionKey: String,
        rechargedLineId: String
    ) {
        delegate.sendMessage(transactionId, changeEmail, transactionKey, rechargedLineId)
    }

    override fun removeContact(line: Line) {
        delegate.removeContact(line)
    }

    override fun getFlag(): SingleLiveEvent<Boolean>? {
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

    /**
     * Same parameter list as sendRecharge, forwarded to the wrapped sendTransfer instead.
     */
    override fun sendTransfer(
        contractId: String,
        lineId: String,
        activationInfo: ActivationInfo,
        saveMethodPayment: Boolean,
        isUpdate: Boolean
    ): LiveData<ResponseResult<Void>> {
        return delegate.sendTransfer(contractId, lineId, activationInfo, saveMethodPayment, isUpdate)
    }

    override fun fetchText(): LiveData<ResponseResult<String>> {
        return delegate.fetchText()
    }

    override fun removeItem(lineId: String?) {
        delegate.removeItem(lineId)
    }

    override fun fetchByPlan(credential: Credential): LiveData<ResponseResult<Session>> {
        return delegate.fetchByPlan(credential)
    }

    /**
     * The no-argument overload forwards to the wrapped no-argument version. It is a different path
     * from logout, which always supplies a flag.
     */
    override fun clearSession() {
        delegate.clearSession()
    }

    override fun fetchStatus(): LiveData<ResponseResult<TopUpResultPSD2Response>> {
        return delegate.fetchStatus()
    }

    override fun fetchRoaming(): LiveData<ResponseResult<MnpStatusCheckResponse>> {
        return delegate.fetchRoaming()
    }

    override fun submitOrder(orderRequest: OtpRequest) {
        delegate.submitOrder(orderRequest)
    }

    override fun fetchTicket(): LiveData<ResponseResult<SubmissionPSD2Response>> {
        return delegate.fetchTicket()
    }

    /**
     * Nine arguments. channel, ip, email and digitalId are Strings, and creditCardAlias is a
     * nullable String, so the positional order must match exactly.
     */
    override fun submitSubscriptionRequest(
        channel: String,
        ip: String,
        creditCardAlias: String?,
        isCardRegistered: Boolean,
        rememberThisCard: Boolean,
        personalData: PersonalData?,
        treCustomerAnag: TreCustomerAnag?,
        email: String,
        digitalId: String
    ): LiveData<ResponseResult<SubmissionPSD2Response>> {
        return delegate.submitSubscriptionRequest(channel, ip, creditCardAlias, isCardRegistered, rememberThisCard, personalData, treCustomerAnag, email, digitalId)
    }

    override fun fetchPayments(): LiveData<ResponseResult<PostAgreementResponse>> {
        return delegate.fetchPayments()
    }

    /**
     * email and password are both Strings. The password is passed through in memory and not kept
     * by this layer.
     */
    override fun verifyCredentials(email: String, password: String, rememberMe: Boolean) {
        delegate.verifyCredentials(email, password, rememberMe)
    }

    /**
     * Shares its first three parameters with saveContact and adds changeAlias. The three Booleans
     * must stay in this order.
     */
    override fun updateContact(
        line: Line,
        forceLineUnfolded: Boolean,
        loadCache: Boolean,
        changeAlias: Boolean
    ) {
        delegate.updateContact(line, forceLineUnfolded, loadCache, changeAlias)
    }

    /**
     * isPreview is a nullable Boolean, and null is forwarded as null rather than read as false.
     */
    override fun fetchBanner(
        imageDim: DeviceInformation,
        isPreview: Boolean?
    ) {
        delegate.fetchBanner(imageDim, isPreview)
    }

    /**
     * Unlike logout above, this one forwards directly, so the two logout entries behave
     * differently at this layer.
     */
    override fun logout2() {
        delegate.logout2()
    }

    override fun applyFilter(filterRequest: OtpGenerateRequest) {
        delegate.applyFilter(filterRequest)
    }

    override fun setSearchQuery(lineId: String?) {
        delegate.setSearchQuery(lineId)
    }

    /**
     * productCode and action are both Strings and keep this order.
     */
    override fun sendCode(
        productCode: String,
        action: String
    ): LiveData<ResponseResult<Void>> {
        return delegate.sendCode(productCode, action)
    }

    /**
     * value is forwarded as text and unlimited as a flag; neither is checked here.
     */
    override fun submitCard(value: String, parameters: BillshockParams, unlimited: Boolean): LiveData<ResponseResult<Void>> {
        return delegate.submitCard(value, parameters, unlimited)
    }

    /**
     * Four Strings in a row. Swapping newPassword and confirmPassword, or user and oldPassword,
     * would compile but send mismatched values.
     */
    override fun checkStatus(
        user: String,
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): LiveData<ResponseResult<Boolean>> {
        return delegate.checkStatus(user, oldPassword, newPassword, confirmPassword)
    }

    override fun getAnalyticsCluster(
        intervalType: PeriodType
    ): MutableLiveData<ResponseResult<AnalyticsCluster>> {
        // The period type is forwarded as is, and a MutableLiveData comes back, so callers can
        // post into the wrapped manager's holder.
        return delegate.getAnalyticsCluster(intervalType)
    }

    override fun getBannerLiveData(): MutableLiveData<ResponseResult<List<NextBestAction<BannerContent>>>> {
        return delegate.getBannerLiveData()
    }

    /**
     * Five String parameters pass by position, so any reordering here silently changes which
     * identifier or type the wrapped call receives.
     */
    override fun saveAddress(
        contractId: String,
        lineId: String,
        lineType: String,
        userType: String,
        loginType: String
    ) {
        delegate.saveAddress(contractId, lineId, lineType, userType, loginType)
    }

    override fun getPaymentsState(): SingleLiveEvent<ResponseResult<GenericResponse>>? {
        return delegate.getPaymentsState()
    }

    /**
     * The nullable holder is returned exactly as the wrapped manager provides it, so callers must
     * handle null.
     */
    override fun getHomeState(): SingleLiveEvent<ResponseResult<RegistrationResponse>>? {
        return delegate.getHomeState()
    }
}
