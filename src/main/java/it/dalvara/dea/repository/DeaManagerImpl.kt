/*
 * Wraps a WindManager so it can be used as a DeaManager, and hands every call on to the wrapped
 * instance. The class-level `by windManager` clause forwards each WindManager member. The explicit
 * overrides below also call windManager with their arguments in the same order and unchanged. Only
 * logout and endSessionKeepingCredentials add a step: they call clearViewModelFactories first. No
 * state is kept here. Lines, sessions, credentials and every returned LiveData or event object
 * come straight from windManager. Calls go to windManager directly, so anything windManager does
 * internally never passes back through these overrides.
 */
package it.dalvara.dea.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.dalvara.dea._di.clearViewModelFactories
import it.dalvara.windmanager.SingleLiveEvent
import it.dalvara.windmanager.WindManager
import it.dalvara.windmanager.auth.RecoverInfo
import it.dalvara.windmanager.auth.RegistrationResponse
import it.dalvara.windmanager.data.WindResponse
import it.dalvara.windmanager.model.abroad.Continent
import it.dalvara.windmanager.model.abroad.FromAbroadData
import it.dalvara.windmanager.model.abroad.FromItalyData
import it.dalvara.windmanager.model.balance.DebitsCreditsBalanceResponse
import it.dalvara.windmanager.model.barcode.BarcodeResponse
import it.dalvara.windmanager.model.barring.Block
import it.dalvara.windmanager.model.billshock.Billshock
import it.dalvara.windmanager.model.billshock.Parameters
import it.dalvara.windmanager.model.common.GenericEmptyResponse
import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges
import it.dalvara.windmanager.model.dashboard.RestartPaymentMethod
import it.dalvara.windmanager.model.dashboard.RestartableProduct
import it.dalvara.windmanager.model.main.CheckPendingContractsAgreementsResult
import it.dalvara.windmanager.model.main.Contract
import it.dalvara.windmanager.model.main.ContractAgreement
import it.dalvara.windmanager.model.main.Credential
import it.dalvara.windmanager.model.main.EnrichedResponse
import it.dalvara.windmanager.model.main.Line
import it.dalvara.windmanager.model.main.Session
import it.dalvara.windmanager.model.main.UnregisterAccountResponse
import it.dalvara.windmanager.model.main.VersioningError
import it.dalvara.windmanager.model.mgm.MgmStatusResponse
import it.dalvara.windmanager.model.mnp.MnpCheckElegibilityRequest
import it.dalvara.windmanager.model.mnp.MnpCheckoutRequest
import it.dalvara.windmanager.model.mnp.MnpCheckoutResponse
import it.dalvara.windmanager.model.mnp.MnpProduct
import it.dalvara.windmanager.model.mnp.MnpStartRequest
import it.dalvara.windmanager.model.mnp.MnpSubmitRequest
import it.dalvara.windmanager.model.mnp.MnpSubmitResponse
import it.dalvara.windmanager.model.movements.LineTrafficGdp
import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse
import it.dalvara.windmanager.model.offers.ChangeOrderOffer
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategory
import it.dalvara.windmanager.model.offers.MnpStatusCheckResponse
import it.dalvara.windmanager.model.offers.Operator
import it.dalvara.windmanager.model.profile.Customer
import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData
import it.dalvara.windmanager.model.topup.ActivationInfo
import it.dalvara.windmanager.model.topup.Amount
import it.dalvara.windmanager.model.topup.AutoTopUpOrder
import it.dalvara.windmanager.model.topup.CheckResponse
import it.dalvara.windmanager.model.topup.CreditCard
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult
import it.dalvara.windmanager.model.topup.PSD2ResultResponse
import it.dalvara.windmanager.model.topup.PayPalTopUpStepOneSubmissionResponse
import it.dalvara.windmanager.model.topup.PricesResponseChTopUp
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods
import it.dalvara.windmanager.model.topup.SubmissionPSD2Response
import it.dalvara.windmanager.model.topup.TopUpCancelPSD2Response
import it.dalvara.windmanager.model.topup.TopUpConfirmModify
import it.dalvara.windmanager.model.topup.TopUpResultPSD2Response
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse
import it.dalvara.windmanager.service.rawmodel.BaseModel

/**
 * windManager is a public property, so code holding this object can call it directly. Such calls
 * skip the factory clearing that logout and endSessionKeepingCredentials add. An explicit override
 * takes precedence over the `by` clause. So a plain forwarding override can be removed without
 * changing behaviour only if WindManager declares that member. Removing one of the two
 * session-ending overrides would drop the clearing step.
 */
class DeaManagerImpl(val windManager: WindManager) : DeaManager, WindManager by windManager {

    /**
     * Ends the session, keeping or dropping stored credentials as isRememberCredential() decides,
     * after clearing the view model factories.
     */
    override fun logout() {
        // This runs first, so the factories are already cleared even if the delegate's end-session
        // call then throws. For example, if windManager.isRememberCredential() returns true, the
        // next line becomes windManager.endSessionKeepingCredentials(true).
        clearViewModelFactories()
        // Goes through this class's isRememberCredential override, which forwards to windManager.
        // Changing that override changes what logout keeps.
        windManager.endSessionKeepingCredentials(isRememberCredential())
    }

    /**
     * Unlike logout and endSessionKeepingCredentials, this path leaves the view model factories
     * untouched. skipLogout is passed on as given, and its effect is decided entirely inside
     * windManager.
     */
    override fun endSession(skipLogout: Boolean) {
        windManager.endSession(skipLogout)
    }

    /**
     * Same steps as logout, but the caller chooses whether stored credentials are kept instead of
     * isRememberCredential().
     */
    override fun endSessionKeepingCredentials(keepStoredCredentials: Boolean) {
        // The same ordering as logout: clear first, then delegate. For example,
        // endSessionKeepingCredentials(false) clears the factories and then passes false to
        // windManager. isRememberCredential() is not consulted on this path.
        clearViewModelFactories()
        windManager.endSessionKeepingCredentials(keepStoredCredentials)
    }

    /**
     * Returns Unit, so nothing about the outcome comes back through this call. A caller must learn
     * the result from whatever windManager publishes.
     */
    override fun resetPassword(recoverInfo: RecoverInfo) {
        windManager.resetPassword(recoverInfo)
    }

    override fun updateLine(line: Line) {
        windManager.updateLine(line)
    }

    /**
     * force and cache reach windManager untouched. This class applies no default, check or
     * ordering between them, so their combined effect belongs to windManager alone.
     */
    override fun selectLine(line: Line, force: Boolean, cache: Boolean) {
        windManager.selectLine(line, force, cache)
    }

    /**
     * The list is passed by reference, not copied. Changes windManager makes to ids, or changes
     * the caller makes after this call, affect the same list object.
     */
    override fun unregisterAccount(ids: MutableList<String>): LiveData<WindResponse<UnregisterAccountResponse>> {
        return windManager.unregisterAccount(ids)
    }

    /**
     * Hands back windManager's own event object without wrapping it. Observers added here and
     * observers added directly on windManager are attached to the same instance.
     */
    override fun getOtpRecoverVerifyEvent(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.getOtpRecoverVerifyEvent()
    }

    override fun getAbroadData(code: String): LiveData<WindResponse<FromAbroadData>> {
        return windManager.getAbroadData(code)
    }

    /**
     * The declared type is MutableLiveData. So a caller can post values into windManager's own
     * registration-result holder through this getter, not just observe it.
     */
    override fun getRegistrationResult(): MutableLiveData<WindResponse<RegistrationResponse>> {
        return windManager.getRegistrationResult()
    }

    /**
     * imeis is shared by reference, like the list in unregisterAccount. block is forwarded
     * unchanged.
     */
    override fun fetchCustomPrices(imeis: MutableList<String>, block: Boolean) {
        windManager.fetchCustomPrices(imeis, block)
    }

    override fun checkAutoTopUpLinesForCreditCard(type: String) {
        windManager.checkAutoTopUpLinesForCreditCard(type)
    }

    /**
     * orderId and msisdn are both String and sit side by side. Swapping them while editing this
     * call would still compile, so keep the order matching the parameter list.
     */
    override fun confirmPayPalTopUpPayment(orderId: String, msisdn: String): LiveData<WindResponse<TopUpSubmissionResponse>> {
        return windManager.confirmPayPalTopUpPayment(orderId, msisdn)
    }

    /**
     * Also declared as MutableLiveData, so writes made through it land in windManager's holder.
     */
    override fun getRechargesLoadResult(): MutableLiveData<WindResponse<Void>> {
        return windManager.getRechargesLoadResult()
    }

    override fun cancelCreditCardTopUpPaymentPsd2(msisdn: String, type: String) {
        windManager.cancelCreditCardTopUpPaymentPsd2(msisdn, type)
    }

    override fun getOtpVerifyEvent(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.getOtpVerifyEvent()
    }

    /**
     * go is passed straight through. Whatever it changes about the price request is up to
     * windManager.
     */
    override fun getTopUpPrices(msisdn: String, go: Boolean): LiveData<WindResponse<List<PricesResponseChTopUp>>> {
        return windManager.getTopUpPrices(msisdn, go)
    }

    override fun checkContractAgreements() {
        windManager.checkContractAgreements()
    }

    override fun getAutoTopUpPsd2Submission(): LiveData<WindResponse<SubmissionPSD2Response>> {
        return windManager.getAutoTopUpPsd2Submission()
    }

    override fun fetchRecharges() {
        windManager.fetchRecharges()
    }

    override fun checkAutoTopUpLinesForPayPal(id: String) {
        windManager.checkAutoTopUpLinesForPayPal(id)
    }

    override fun getPayPalToken(): LiveData<WindResponse<GetPayPalTokenResult>> {
        return windManager.getPayPalToken()
    }

    override fun getLineTraffic(): LiveData<WindResponse<LineTrafficGdp>> {
        return windManager.getLineTraffic()
    }

    /**
     * Returns windManager's LiveData directly. getFavoriteLineResult further down is a separate
     * forwarder, and this class does not tie the two together.
     */
    override fun setFavoriteLine(line: Line): LiveData<WindResponse<String>> {
        return windManager.setFavoriteLine(line)
    }

    override fun getDebitsCreditsBalance(): LiveData<WindResponse<DebitsCreditsBalanceResponse>> {
        return windManager.getDebitsCreditsBalance()
    }

    /**
     * msisdn and pin are nullable and reach windManager as given, including null. Only shareId and
     * the offer must be non-null at this layer.
     */
    override fun offerCheck(offer: ChangeOrderOffer, msisdn: String?, allow5G: Boolean, pin: String?, shareId: String): LiveData<WindResponse<GenericEmptyResponse>> {
        return windManager.offerCheck(offer, msisdn, allow5G, pin, shareId)
    }

    override fun onFailure() {
        windManager.onFailure()
    }

    /**
     * refresh is a nullable Boolean. A null is forwarded as null rather than being turned into
     * false here.
     */
    override fun getOffersSubcategories(shareId: String, refresh: Boolean?): LiveData<WindResponse<List<ChangeOrderSubcategory>>> {
        return windManager.getOffersSubcategories(shareId, refresh)
    }

    override fun setCurrentLine(line: Line, force: Boolean, paperBill: Boolean, paperBillActive: Boolean) {
        windManager.setCurrentLine(line, force, paperBill, paperBillActive)
    }

    /**
     * init is forwarded unchanged. The LiveData carries Void, so observers get only success or
     * failure, not a payload.
     */
    override fun setBillshockParameters(shareId: String, parameters: Parameters, init: Boolean): LiveData<WindResponse<Void>> {
        return windManager.setBillshockParameters(shareId, parameters, init)
    }

    override fun recoverUsernameStart(contractId: String) {
        windManager.recoverUsernameStart(contractId)
    }

    override fun getVersioning(): LiveData<WindResponse<VersioningError>> {
        return windManager.getVersioning()
    }

    override fun deleteCreditCard(orderId: String): LiveData<WindResponse<Void>> {
        return windManager.deleteCreditCard(orderId)
    }

    override fun getBillshocks(shareId: String): LiveData<WindResponse<List<Billshock>>> {
        return windManager.getBillshocks(shareId)
    }

    /**
     * Every argument, including the paypal and force flags, is forwarded in declaration order.
     * lineId and token are adjacent Strings, so mixing them up would not be caught by the
     * compiler.
     */
    override fun submitAutoRecharge(
        lineId: String,
        token: String,
        activationInfo: ActivationInfo,
        paypal: Boolean,
        force: Boolean
    ): LiveData<WindResponse<Void>> {
        return windManager.submitAutoRecharge(lineId, token, activationInfo, paypal, force)
    }

    override fun registerEmail(sessionId: String) {
        windManager.registerEmail(sessionId)
    }

    override fun registerLine(customerId: String) {
        windManager.registerLine(customerId)
    }

    override fun getPsd2Result(): LiveData<WindResponse<PSD2ResultResponse>> {
        return windManager.getPsd2Result()
    }

    override fun getRestartableProducts(): LiveData<WindResponse<List<RestartableProduct>>> {
        return windManager.getRestartableProducts()
    }

    override fun getContracts(): LiveData<WindResponse<List<Contract>>> {
        return windManager.getContracts()
    }

    /**
     * Nullable return. Callers must handle a null id coming back from windManager.
     */
    override fun getFavoriteLineId(): String? {
        return windManager.getFavoriteLineId()
    }

    override fun unfoldLineV2(line: Line, force: Boolean, roaming: Boolean, flatM2m: Boolean) {
        windManager.unfoldLineV2(line, force, roaming, flatM2m)
    }

    override fun getOperators(): LiveData<WindResponse<List<Operator>>> {
        return windManager.getOperators()
    }

    /**
     * The observed Line is nullable. Observers must handle a null value as well as a selected
     * line.
     */
    override fun getSelectedLine(): LiveData<Line?> {
        return windManager.getSelectedLine()
    }

    /**
     * Seven arguments are forwarded in order. payUrl and msisdn are adjacent Strings, and the
     * three Booleans psd2, senderPayTax and autoAlign are also adjacent. Any reordering here would
     * still type-check.
     */
    override fun submitCardTopUp(creditCard: CreditCard, psd2: Boolean, senderPayTax: Boolean, autoAlign: Boolean, amount: Amount, payUrl: String, msisdn: String): LiveData<WindResponse<TopUpSubmissionResponse>> {
        return windManager.submitCardTopUp(creditCard, psd2, senderPayTax, autoAlign, amount, payUrl, msisdn)
    }

    override fun registerPassword(msisdn: String) {
        windManager.registerPassword(msisdn)
    }

    /**
     * Same layout as submitCardTopUp without the card and autoAlign. Here paymentId, payUrl and
     * msisdn are the String arguments to keep in order.
     */
    override fun submitTopUpWithAmount(paymentId: String, psd2: Boolean, senderPayTax: Boolean, amount: Amount, payUrl: String, msisdn: String): LiveData<WindResponse<TopUpSubmissionResponse>> {
        return windManager.submitTopUpWithAmount(paymentId, psd2, senderPayTax, amount, payUrl, msisdn)
    }

    override fun disableAutoTopUp(password: String, code: String): LiveData<WindResponse<Void>> {
        return windManager.disableAutoTopUp(password, code)
    }

    override fun getMnpStatus(): LiveData<WindResponse<MnpStatusCheckResponse>> {
        return windManager.getMnpStatus()
    }

    override fun loginWithEnrichedResponse(request: EnrichedResponse): LiveData<WindResponse<Session>> {
        return windManager.loginWithEnrichedResponse(request)
    }

    override fun getPukRecoverVerifyEvent(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.getPukRecoverVerifyEvent()
    }

    override fun getResetPasswordEvent(): SingleLiveEvent<WindResponse<GenericEmptyResponse>> {
        return windManager.getResetPasswordEvent()
    }

    override fun updateContractAgreements(agreement: ContractAgreement) {
        windManager.updateContractAgreements(agreement)
    }

    /**
     * logout later reads this setting back through isRememberCredential, which also forwards to
     * windManager. So both writing and reading the flag happen in the delegate, not here.
     */
    override fun setRememberCredential(digital: Boolean) {
        windManager.setRememberCredential(digital)
    }

    /**
     * shareId, code and pin are all Strings. Only their position distinguishes them when
     * forwarding.
     */
    override fun offerCheckWithoutChannel(shareId: String, allow5G: Boolean, code: String, pin: String): LiveData<WindResponse<ChangeOrderCheckResponse>> {
        return windManager.offerCheckWithoutChannel(shareId, allow5G, code, pin)
    }

    override fun getTopUpConfirmation(orderId: String): LiveData<WindResponse<TopUpConfirmModify>> {
        return windManager.getTopUpConfirmation(orderId)
    }

    override fun checkMnpEligibility(request: MnpCheckElegibilityRequest): LiveData<WindResponse<List<MnpProduct>>> {
        return windManager.checkMnpEligibility(request)
    }

    override fun isEnrichedLogin(): Boolean {
        return windManager.isEnrichedLogin()
    }

    /**
     * Unlike the card top-ups, there is no payUrl here. The four arguments go through in the same
     * order as declared.
     */
    override fun requestPayPalTopUpToken(psd2: Boolean, senderPayTax: Boolean, amount: Amount, msisdn: String): LiveData<WindResponse<PayPalTopUpStepOneSubmissionResponse>> {
        return windManager.requestPayPalTopUpToken(psd2, senderPayTax, amount, msisdn)
    }

    /**
     * Returns windManager's event as is. This class does not observe it or act on the new session
     * itself.
     */
    override fun updateToken(): SingleLiveEvent<WindResponse<Session>> {
        return windManager.updateToken()
    }

    override fun getFavoriteLineResult(): LiveData<WindResponse<String>> {
        return windManager.getFavoriteLineResult()
    }

    override fun getCustomer(): LiveData<WindResponse<Customer>> {
        return windManager.getCustomer()
    }

    override fun isRememberCredential(): Boolean {
        return windManager.isRememberCredential()
    }

    /**
     * contracts is a mutable list passed by reference. windManager and the caller share the same
     * list.
     */
    override fun getRegisteredPaymentMethods(lineId: String, contracts: MutableList<Contract>): LiveData<WindResponse<RegisteredPaymentMethods>> {
        return windManager.getRegisteredPaymentMethods(lineId, contracts)
    }

    /**
     * token and fiscalCode are adjacent Strings, and autoAlign and paypal are adjacent Booleans.
     * Keep the forwarding order aligned with the parameter list.
     */
    override fun submitAutoRechargeV2(token: String, fiscalCode: String, activationInfo: ActivationInfo, autoAlign: Boolean, paypal: Boolean): LiveData<WindResponse<Void>> {
        return windManager.submitAutoRechargeV2(token, fiscalCode, activationInfo, autoAlign, paypal)
    }

    override fun checkoutMnp(request: MnpCheckoutRequest): LiveData<WindResponse<MnpCheckoutResponse>> {
        return windManager.checkoutMnp(request)
    }

    override fun fetchEnrichedToken(): LiveData<WindResponse<EnrichedResponse>> {
        return windManager.fetchEnrichedToken()
    }

    override fun getCurrentContract(): LiveData<WindResponse<Contract>> {
        return windManager.getCurrentContract()
    }

    override fun getMnpNewOffer(request: MnpStartRequest): LiveData<WindResponse<List<MnpProduct>>> {
        return windManager.getMnpNewOffer(request)
    }

    /**
     * Non-null return type. Whatever windManager gives back is passed on with no fallback or copy
     * made here.
     */
    override fun getCredential(): Credential {
        return windManager.getCredential()
    }

    override fun getPendingAgreementsCheck(): MutableLiveData<WindResponse<CheckPendingContractsAgreementsResult>> {
        return windManager.getPendingAgreementsCheck()
    }

    override fun submitMnp(request: MnpSubmitRequest): LiveData<WindResponse<MnpSubmitResponse>> {
        return windManager.submitMnp(request)
    }

    override fun getPukVerifyEvent(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.getPukVerifyEvent()
    }

    override fun deactivate(arg: String, param: String): LiveData<WindResponse<GenericEmptyResponse>> {
        return windManager.deactivate(arg, param)
    }

    override fun getVersioningErrorEvent(): SingleLiveEvent<VersioningError> {
        return windManager.getVersioningErrorEvent()
    }

    /**
     * rechargeAmount is passed as a Double with no rounding or validation in this class. The call
     * returns windManager's one-shot event directly.
     */
    override fun restartProduct(offer: String, poidProd: String, paymentMethod: RestartPaymentMethod, rechargeAmount: Double): SingleLiveEvent<WindResponse<GenericEmptyResponse>> {
        return windManager.restartProduct(offer, poidProd, paymentMethod, rechargeAmount)
    }

    override fun getAvailableRestartableProducts(): LiveData<WindResponse<List<RestartableProduct>>> {
        return windManager.getAvailableRestartableProducts()
    }

    /**
     * Both the holder and the list inside it are mutable. A caller can change the list in place,
     * and that changes the same list windManager holds.
     */
    override fun getRecharges(): MutableLiveData<MutableList<DebitsCreditsRecharges>> {
        return windManager.getRecharges()
    }

    override fun getUpdateContractAgreementsResult(): MutableLiveData<WindResponse<BaseModel<String>>> {
        return windManager.getUpdateContractAgreementsResult()
    }

    override fun sendRegistrationEmail(token: String) {
        windManager.sendRegistrationEmail(token)
    }

    override fun getCheckResponse(): LiveData<WindResponse<CheckResponse>> {
        return windManager.getCheckResponse()
    }

    override fun getMnpEligibility(): LiveData<WindResponse<List<MnpProduct>>> {
        return windManager.getMnpEligibility()
    }

    override fun login(credential: Credential): LiveData<WindResponse<Session>> {
        return windManager.login(credential)
    }

    override fun getLoadingEvent(): SingleLiveEvent<Boolean> {
        return windManager.getLoadingEvent()
    }

    /**
     * The observed list itself may be null. Callers must handle both a null value and an empty
     * list.
     */
    override fun getLines(): LiveData<MutableList<Line>?> {
        return windManager.getLines()
    }

    /**
     * The credentials pass straight through and are not stored by this class. save is forwarded
     * unchanged.
     */
    override fun fetchAutoTopUpPsd2Result(username: String, password: String, save: Boolean) {
        windManager.fetchAutoTopUpPsd2Result(username, password, save)
    }

    override fun getHashedTriplet(): LiveData<WindResponse<String>> {
        return windManager.getHashedTriplet()
    }

    override fun getAutoTopUpLinesEvent(): SingleLiveEvent<WindResponse<MutableList<Line>?>> {
        return windManager.getAutoTopUpLinesEvent()
    }

    override fun onSuccess() {
        windManager.onSuccess()
    }

    override fun getTopUpConfirmationResult(): LiveData<WindResponse<TopUpConfirmModify>> {
        return windManager.getTopUpConfirmationResult()
    }

    override fun verifyOtp(contractId: String) {
        windManager.verifyOtp(contractId)
    }

    override fun getRecoverSendOtpEvent(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.getRecoverSendOtpEvent()
    }

    override fun saveNewPassword(homeOffer: String, target: String, url: String, shareId: String): LiveData<WindResponse<Boolean>> {
        return windManager.saveNewPassword(homeOffer, target, url, shareId)
    }

    /**
     * The same username, password and flag shape as fetchAutoTopUpPsd2Result. Here the flag is
     * named force.
     */
    override fun fetchCreditCardTopUpResultPsd2(username: String, password: String, force: Boolean) {
        windManager.fetchCreditCardTopUpResultPsd2(username, password, force)
    }

    override fun getFromItalyData(customerId: String): LiveData<WindResponse<FromItalyData>> {
        return windManager.getFromItalyData(customerId)
    }

    override fun verifyPuk(lineId: String) {
        windManager.verifyPuk(lineId)
    }

    override fun refreshHashedTriplet() {
        windManager.refreshHashedTriplet()
    }

    /**
     * Seven arguments, most of them nullable, forwarded in order. device, poid, sharedId and
     * headers are all String?, so the compiler would not catch a swap among them.
     */
    override fun fetchTrafficSummaryGdpDetail(line: Line?, device: String?, poid: String?, sharedId: String?, pid: Int, headers: String?, noPayU: Boolean?) {
        windManager.fetchTrafficSummaryGdpDetail(line, device, poid, sharedId, pid, headers, noPayU)
    }

    override fun getMnpStatusResult(): LiveData<WindResponse<MnpStatusCheckResponse>> {
        return windManager.getMnpStatusResult()
    }

    override fun isSessionComplete(): Boolean {
        return windManager.isSessionComplete()
    }

    /**
     * orderId and psd2product are both Strings and are forwarded in this order.
     */
    override fun checkPayment(orderId: String, psd2product: String): LiveData<WindResponse<CheckResponse>> {
        return windManager.checkPayment(orderId, psd2product)
    }

    override fun setTrafficCostBarring(orderId: String, msisdn: String): LiveData<WindResponse<Void>> {
        return windManager.setTrafficCostBarring(orderId, msisdn)
    }

    override fun getPsd2TopUpResult(): LiveData<WindResponse<TopUpResultPSD2Response>> {
        return windManager.getPsd2TopUpResult()
    }

    override fun removeCreditCard(orderId: String): LiveData<WindResponse<Void>> {
        return windManager.removeCreditCard(orderId)
    }

    override fun getContractAgreement(): LiveData<WindResponse<ContractAgreement>> {
        return windManager.getContractAgreement()
    }

    override fun getPsd2CancelResult(): LiveData<WindResponse<TopUpCancelPSD2Response>> {
        return windManager.getPsd2CancelResult()
    }

    override fun getBarcode(partnerCode: String, amount: String): LiveData<WindResponse<BarcodeResponse>> {
        return windManager.getBarcode(partnerCode, amount)
    }

    /**
     * Nine arguments are forwarded in declaration order. partnerCode and amount are adjacent
     * Strings, and so are eur and proxy. place, userPersonalData and anag may be null and reach
     * windManager as given.
     */
    override fun modifyTopUpPaymentMethods(partnerCode: String, amount: String, place: String?, torTest: Boolean, tick: Boolean, userPersonalData: UserPersonalData?, anag: TreCustomerAnag?, eur: String, proxy: String): LiveData<WindResponse<SubmissionPSD2Response>> {
        return windManager.modifyTopUpPaymentMethods(partnerCode, amount, place, torTest, tick, userPersonalData, anag, eur, proxy)
    }

    override fun getContinents(): LiveData<WindResponse<List<Continent>>> {
        return windManager.getContinents()
    }

    /**
     * Twelve arguments are forwarded in order. amount is a String, while amountParameters is an
     * Amount object; both are passed as given. creditCard, holderName, userPersonalData and anag
     * may be null. payUrl and msisdn are adjacent Strings.
     */
    override fun submitPsd2TopUp(partnerCode: String, amount: String, creditCard: CreditCard?, torTest: Boolean, tick: Boolean, amountParameters: Amount, payUrl: String, msisdn: String, holderName: String?, userPersonalData: UserPersonalData?, anag: TreCustomerAnag?, proxy: String): LiveData<WindResponse<SubmissionPSD2Response>> {
        return windManager.submitPsd2TopUp(partnerCode, amount, creditCard, torTest, tick, amountParameters, payUrl, msisdn, holderName, userPersonalData, anag, proxy)
    }

    override fun getBarringBlocks(line: String): LiveData<WindResponse<MutableList<Block>?>> {
        return windManager.getBarringBlocks(line)
    }

    override fun getSendOtpEvent(): SingleLiveEvent<WindResponse<GenericEmptyResponse>> {
        return windManager.getSendOtpEvent()
    }

    /**
     * username is nullable and forwarded as is, with no null check in this class.
     */
    override fun verifyPukRecover(username: String?) {
        windManager.verifyPukRecover(username)
    }

    override fun verifyRecoverOtp(customerId: String?) {
        windManager.verifyRecoverOtp(customerId)
    }

    /**
     * The return type is Unit, so returning the delegate call just passes that Unit on. Eleven
     * arguments go through in order. username, password, customerId and name are all Strings, and
     * deactivation is an ActivationInfo despite its name.
     */
    override fun submitAutoTopUpPsd2(username: String, password: String, customerId: String, consent: Boolean, name: String, anag: UserPersonalData?, treCustomerAnag: TreCustomerAnag?, deactivation: ActivationInfo, hasVl: Boolean, active: Boolean, autoTopUp: AutoTopUpOrder?) {
        return windManager.submitAutoTopUpPsd2(username, password, customerId, consent, name, anag, treCustomerAnag, deactivation, hasVl, active, autoTopUp)
    }

    /**
     * The last forwarder. Like the other plain overrides, it returns windManager's LiveData
     * without observing or changing it.
     */
    override fun getMgmStatus(): LiveData<WindResponse<MgmStatusResponse>> {
        return windManager.getMgmStatus()
    }
}
