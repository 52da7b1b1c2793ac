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
 * Implements DeaManager on top of a WindManager. The `by windManager` clause forwards every
 * WindManager member not overridden here, and an explicit override always wins over the delegated
 * one. So the one-line overrides below behave exactly as the delegation would. Only logout and
 * endSessionKeepingCredentials add work: they clear the view model factories before ending the
 * session.
 */
class DeaManagerImpl(val windManager: WindManager) : DeaManager, WindManager by windManager {

    /**
     * Ends the session, keeping or dropping stored credentials as shouldKeepCredentials() decides,
     * after clearing the view model factories.
     */
    override fun logout() {
        // Runs before the session is ended, so the factories are already cleared by the time
        // windManager handles the end of the session.
        clearViewModelFactories()
        // Goes through this class's shouldKeepCredentials override, which forwards to windManager.
        // Changing that override changes what logout keeps.
        windManager.endSessionKeepingCredentials(shouldKeepCredentials())
    }

    /**
     * Forwards only. Unlike logout and endSessionKeepingCredentials, this path never calls
     * clearViewModelFactories.
     */
    override fun endSession(skipLogout: Boolean) {
        windManager.endSession(skipLogout)
    }

    /**
     * Same steps as logout, but the caller chooses whether stored credentials are kept instead of
     * shouldKeepCredentials().
     */
    override fun endSessionKeepingCredentials(keepStoredCredentials: Boolean) {
        // Kept ahead of the forward call so every session end that goes through this override
        // clears the factories first. Calling endSessionKeepingCredentials on the public
        // windManager property directly skips this step.
        clearViewModelFactories()
        windManager.endSessionKeepingCredentials(keepStoredCredentials)
    }

    override fun requestRecovery(recoverInfo: RecoverInfo) {
        windManager.requestRecovery(recoverInfo)
    }

    override fun removeLine(line: Line) {
        windManager.removeLine(line)
    }

    override fun updateLineFlags(line: Line, force: Boolean, cache: Boolean) {
        windManager.updateLineFlags(line, force, cache)
    }

    override fun unregisterAccounts(ids: MutableList<String>): LiveData<WindResponse<UnregisterAccountResponse>> {
        return windManager.unregisterAccounts(ids)
    }

    override fun registrationResult(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.registrationResult()
    }

    override fun getFromAbroadData(code: String): LiveData<WindResponse<FromAbroadData>> {
        return windManager.getFromAbroadData(code)
    }

    override fun registrationData(): MutableLiveData<WindResponse<RegistrationResponse>> {
        return windManager.registrationData()
    }

    override fun updateBarring(imeis: MutableList<String>, block: Boolean) {
        windManager.updateBarring(imeis, block)
    }

    override fun requestCode(type: String) {
        windManager.requestCode(type)
    }

    override fun submitTopUp(orderId: String, msisdn: String): LiveData<WindResponse<TopUpSubmissionResponse>> {
        return windManager.submitTopUp(orderId, msisdn)
    }

    override fun voidResult(): MutableLiveData<WindResponse<Void>> {
        return windManager.voidResult()
    }

    override fun confirmAction(msisdn: String, type: String) {
        windManager.confirmAction(msisdn, type)
    }

    override fun registrationEvent(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.registrationEvent()
    }

    override fun getPricesChTopUp(msisdn: String, go: Boolean): LiveData<WindResponse<List<PricesResponseChTopUp>>> {
        return windManager.getPricesChTopUp(msisdn, go)
    }

    override fun resetState() {
        windManager.resetState()
    }

    override fun getSubmissionPsd2(): LiveData<WindResponse<SubmissionPSD2Response>> {
        return windManager.getSubmissionPsd2()
    }

    override fun refresh() {
        windManager.refresh()
    }

    override fun selectLine(id: String) {
        windManager.selectLine(id)
    }

    override fun getPayPalToken(): LiveData<WindResponse<GetPayPalTokenResult>> {
        return windManager.getPayPalToken()
    }

    override fun getTrafficGdp(): LiveData<WindResponse<LineTrafficGdp>> {
        return windManager.getTrafficGdp()
    }

    override fun getLineAlias(line: Line): LiveData<WindResponse<String>> {
        return windManager.getLineAlias(line)
    }

    override fun getDebitsCredits(): LiveData<WindResponse<DebitsCreditsBalanceResponse>> {
        return windManager.getDebitsCredits()
    }

    override fun changeOrder(offer: ChangeOrderOffer, msisdn: String?, allow5G: Boolean, pin: String?, shareId: String): LiveData<WindResponse<GenericEmptyResponse>> {
        return windManager.changeOrder(offer, msisdn, allow5G, pin, shareId)
    }

    override fun clearOrders() {
        windManager.clearOrders()
    }

    override fun getChangeOrderSubcategories(shareId: String, refresh: Boolean?): LiveData<WindResponse<List<ChangeOrderSubcategory>>> {
        return windManager.getChangeOrderSubcategories(shareId, refresh)
    }

    override fun updateLineSettings(line: Line, force: Boolean, paperBill: Boolean, paperBillActive: Boolean) {
        windManager.updateLineSettings(line, force, paperBill, paperBillActive)
    }

    override fun updateBillshock(shareId: String, parameters: Parameters, init: Boolean): LiveData<WindResponse<Void>> {
        return windManager.updateBillshock(shareId, parameters, init)
    }

    override fun selectContract(contractId: String) {
        windManager.selectContract(contractId)
    }

    override fun getVersioningError(): LiveData<WindResponse<VersioningError>> {
        return windManager.getVersioningError()
    }

    override fun cancelTopUp(orderId: String): LiveData<WindResponse<Void>> {
        return windManager.cancelTopUp(orderId)
    }

    override fun getBillshock(shareId: String): LiveData<WindResponse<List<Billshock>>> {
        return windManager.getBillshock(shareId)
    }

    override fun activateAutoTopUp(
        lineId: String,
        token: String,
        activationInfo: ActivationInfo,
        paypal: Boolean,
        force: Boolean
    ): LiveData<WindResponse<Void>> {
        return windManager.activateAutoTopUp(lineId, token, activationInfo, paypal, force)
    }

    override fun deleteSession(sessionId: String) {
        windManager.deleteSession(sessionId)
    }

    override fun selectCustomer(customerId: String) {
        windManager.selectCustomer(customerId)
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

    override fun getCurrentLineId(): String? {
        return windManager.getCurrentLineId()
    }

    override fun updateLineOptions(line: Line, force: Boolean, roaming: Boolean, flatM2m: Boolean) {
        windManager.updateLineOptions(line, force, roaming, flatM2m)
    }

    override fun getOperators(): LiveData<WindResponse<List<Operator>>> {
        return windManager.getOperators()
    }

    override fun getCurrentLine(): LiveData<Line?> {
        return windManager.getCurrentLine()
    }

    override fun submitCardTopUp(creditCard: CreditCard, psd2: Boolean, senderPayTax: Boolean, autoAlign: Boolean, amount: Amount, payUrl: String, msisdn: String): LiveData<WindResponse<TopUpSubmissionResponse>> {
        return windManager.submitCardTopUp(creditCard, psd2, senderPayTax, autoAlign, amount, payUrl, msisdn)
    }

    override fun selectFavorite(msisdn: String) {
        windManager.selectFavorite(msisdn)
    }

    override fun submitStoredPaymentTopUp(paymentId: String, psd2: Boolean, senderPayTax: Boolean, amount: Amount, payUrl: String, msisdn: String): LiveData<WindResponse<TopUpSubmissionResponse>> {
        return windManager.submitStoredPaymentTopUp(paymentId, psd2, senderPayTax, amount, payUrl, msisdn)
    }

    override fun activateLine(password: String, code: String): LiveData<WindResponse<Void>> {
        return windManager.activateLine(password, code)
    }

    override fun getMnpStatus(): LiveData<WindResponse<MnpStatusCheckResponse>> {
        return windManager.getMnpStatus()
    }

    override fun getSession(request: EnrichedResponse): LiveData<WindResponse<Session>> {
        return windManager.getSession(request)
    }

    override fun loginResult(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.loginResult()
    }

    override fun logoutResult(): SingleLiveEvent<WindResponse<GenericEmptyResponse>> {
        return windManager.logoutResult()
    }

    override fun updateAgreement(agreement: ContractAgreement) {
        windManager.updateAgreement(agreement)
    }

    override fun setDigitalMode(digital: Boolean) {
        windManager.setDigitalMode(digital)
    }

    override fun checkChangeOrder(shareId: String, allow5G: Boolean, code: String, pin: String): LiveData<WindResponse<ChangeOrderCheckResponse>> {
        return windManager.checkChangeOrder(shareId, allow5G, code, pin)
    }

    override fun getTopUpConfirm(orderId: String): LiveData<WindResponse<TopUpConfirmModify>> {
        return windManager.getTopUpConfirm(orderId)
    }

    override fun checkMnpEligibility(request: MnpCheckElegibilityRequest): LiveData<WindResponse<List<MnpProduct>>> {
        return windManager.checkMnpEligibility(request)
    }

    override fun isDigital(): Boolean {
        return windManager.isDigital()
    }

    override fun startPayPalTopUp(psd2: Boolean, senderPayTax: Boolean, amount: Amount, msisdn: String): LiveData<WindResponse<PayPalTopUpStepOneSubmissionResponse>> {
        return windManager.startPayPalTopUp(psd2, senderPayTax, amount, msisdn)
    }

    override fun sessionEvent(): SingleLiveEvent<WindResponse<Session>> {
        return windManager.sessionEvent()
    }

    override fun getTemporaryMsisdn(): LiveData<WindResponse<String>> {
        return windManager.getTemporaryMsisdn()
    }

    override fun getCustomer(): LiveData<WindResponse<Customer>> {
        return windManager.getCustomer()
    }

    /**
     * Read by logout to decide whether stored credentials survive the session ending.
     */
    override fun shouldKeepCredentials(): Boolean {
        return windManager.shouldKeepCredentials()
    }

    override fun getRegisteredPaymentMethods(lineId: String, contracts: MutableList<Contract>): LiveData<WindResponse<RegisteredPaymentMethods>> {
        return windManager.getRegisteredPaymentMethods(lineId, contracts)
    }

    override fun updateAutoTopUp(token: String, fiscalCode: String, activationInfo: ActivationInfo, autoAlign: Boolean, paypal: Boolean): LiveData<WindResponse<Void>> {
        return windManager.updateAutoTopUp(token, fiscalCode, activationInfo, autoAlign, paypal)
    }

    override fun checkoutMnp(request: MnpCheckoutRequest): LiveData<WindResponse<MnpCheckoutResponse>> {
        return windManager.checkoutMnp(request)
    }

    override fun getEnrichedResponse(): LiveData<WindResponse<EnrichedResponse>> {
        return windManager.getEnrichedResponse()
    }

    override fun getContract(): LiveData<WindResponse<Contract>> {
        return windManager.getContract()
    }

    override fun startMnp(request: MnpStartRequest): LiveData<WindResponse<List<MnpProduct>>> {
        return windManager.startMnp(request)
    }

    override fun getCredential(): Credential {
        return windManager.getCredential()
    }

    override fun getPendingContracts(): MutableLiveData<WindResponse<CheckPendingContractsAgreementsResult>> {
        return windManager.getPendingContracts()
    }

    override fun submitMnp(request: MnpSubmitRequest): LiveData<WindResponse<MnpSubmitResponse>> {
        return windManager.submitMnp(request)
    }

    override fun getRegistrationChange(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.getRegistrationChange()
    }

    override fun getGenericResult(arg: String, param: String): LiveData<WindResponse<GenericEmptyResponse>> {
        return windManager.getGenericResult(arg, param)
    }

    override fun getVersioningEvent(): SingleLiveEvent<VersioningError> {
        return windManager.getVersioningEvent()
    }

    override fun restartProduct(offer: String, poidProd: String, paymentMethod: RestartPaymentMethod, rechargeAmount: Double): SingleLiveEvent<WindResponse<GenericEmptyResponse>> {
        return windManager.restartProduct(offer, poidProd, paymentMethod, rechargeAmount)
    }

    override fun getRestartableList(): LiveData<WindResponse<List<RestartableProduct>>> {
        return windManager.getRestartableList()
    }

    override fun getDebitsCreditsRecharges(): MutableLiveData<MutableList<DebitsCreditsRecharges>> {
        return windManager.getDebitsCreditsRecharges()
    }

    override fun getBaseModel(): MutableLiveData<WindResponse<BaseModel<String>>> {
        return windManager.getBaseModel()
    }

    override fun setCurrentToken(token: String) {
        windManager.setCurrentToken(token)
    }

    override fun getCheckResponse(): LiveData<WindResponse<CheckResponse>> {
        return windManager.getCheckResponse()
    }

    override fun getMnpProducts(): LiveData<WindResponse<List<MnpProduct>>> {
        return windManager.getMnpProducts()
    }

    override fun loginWithCredential(credential: Credential): LiveData<WindResponse<Session>> {
        return windManager.loginWithCredential(credential)
    }

    override fun getLoggedInEvent(): SingleLiveEvent<Boolean> {
        return windManager.getLoggedInEvent()
    }

    override fun getLines(): LiveData<MutableList<Line>?> {
        return windManager.getLines()
    }

    override fun setLineCredentials(username: String, password: String, save: Boolean) {
        windManager.setLineCredentials(username, password, save)
    }

    override fun getStringResult(): LiveData<WindResponse<String>> {
        return windManager.getStringResult()
    }

    override fun getLinesEvent(): SingleLiveEvent<WindResponse<MutableList<Line>?>> {
        return windManager.getLinesEvent()
    }

    override fun clearSession() {
        windManager.clearSession()
    }

    override fun getTopUpConfirmModify(): LiveData<WindResponse<TopUpConfirmModify>> {
        return windManager.getTopUpConfirmModify()
    }

    override fun removeContract(contractId: String) {
        windManager.removeContract(contractId)
    }

    override fun getRegistrationLogin(): SingleLiveEvent<WindResponse<RegistrationResponse>> {
        return windManager.getRegistrationLogin()
    }

    override fun checkAvailability(homeOffer: String, target: String, url: String, shareId: String): LiveData<WindResponse<Boolean>> {
        return windManager.checkAvailability(homeOffer, target, url, shareId)
    }

    override fun updateCredentials(username: String, password: String, force: Boolean) {
        windManager.updateCredentials(username, password, force)
    }

    override fun getFromItaly(customerId: String): LiveData<WindResponse<FromItalyData>> {
        return windManager.getFromItaly(customerId)
    }

    override fun updateLineId(lineId: String) {
        windManager.updateLineId(lineId)
    }

    override fun clearLines() {
        windManager.clearLines()
    }

    override fun updateLineDetails(line: Line?, device: String?, poid: String?, sharedId: String?, pid: Int, headers: String?, noPayU: Boolean?) {
        windManager.updateLineDetails(line, device, poid, sharedId, pid, headers, noPayU)
    }

    override fun getMnpCheckStatus(): LiveData<WindResponse<MnpStatusCheckResponse>> {
        return windManager.getMnpCheckStatus()
    }

    override fun isLoggedIn(): Boolean {
        return windManager.isLoggedIn()
    }

    override fun checkTopUp(orderId: String, psd2product: String): LiveData<WindResponse<CheckResponse>> {
        return windManager.checkTopUp(orderId, psd2product)
    }

    override fun deleteTopUp(orderId: String, msisdn: String): LiveData<WindResponse<Void>> {
        return windManager.deleteTopUp(orderId, msisdn)
    }

    override fun getTopUpResult(): LiveData<WindResponse<TopUpResultPSD2Response>> {
        return windManager.getTopUpResult()
    }

    override fun cancelPendingTopUp(orderId: String): LiveData<WindResponse<Void>> {
        return windManager.cancelPendingTopUp(orderId)
    }

    override fun getContractAgreement(): LiveData<WindResponse<ContractAgreement>> {
        return windManager.getContractAgreement()
    }

    override fun getTopUpCancel(): LiveData<WindResponse<TopUpCancelPSD2Response>> {
        return windManager.getTopUpCancel()
    }

    override fun getBarcode(partnerCode: String, amount: String): LiveData<WindResponse<BarcodeResponse>> {
        return windManager.getBarcode(partnerCode, amount)
    }

    override fun submitPsd2(partnerCode: String, amount: String, place: String?, torTest: Boolean, tick: Boolean, userPersonalData: UserPersonalData?, anag: TreCustomerAnag?, eur: String, proxy: String): LiveData<WindResponse<SubmissionPSD2Response>> {
        return windManager.submitPsd2(partnerCode, amount, place, torTest, tick, userPersonalData, anag, eur, proxy)
    }

    override fun getContinents(): LiveData<WindResponse<List<Continent>>> {
        return windManager.getContinents()
    }

    override fun submitPsd2Card(partnerCode: String, amount: String, creditCard: CreditCard?, torTest: Boolean, tick: Boolean, amountParameters: Amount, payUrl: String, msisdn: String, holderName: String?, userPersonalData: UserPersonalData?, anag: TreCustomerAnag?, proxy: String): LiveData<WindResponse<SubmissionPSD2Response>> {
        return windManager.submitPsd2Card(partnerCode, amount, creditCard, torTest, tick, amountParameters, payUrl, msisdn, holderName, userPersonalData, anag, proxy)
    }

    override fun getBlocks(line: String): LiveData<WindResponse<MutableList<Block>?>> {
        return windManager.getBlocks(line)
    }

    override fun getGenericEvent(): SingleLiveEvent<WindResponse<GenericEmptyResponse>> {
        return windManager.getGenericEvent()
    }

    override fun updateUsername(username: String?) {
        windManager.updateUsername(username)
    }

    override fun updateCustomerId(customerId: String?) {
        windManager.updateCustomerId(customerId)
    }

    override fun updateCustomer(username: String, password: String, customerId: String, consent: Boolean, name: String, anag: UserPersonalData?, treCustomerAnag: TreCustomerAnag?, deactivation: ActivationInfo, hasVl: Boolean, active: Boolean, autoTopUp: AutoTopUpOrder?) {
        return windManager.updateCustomer(username, password, customerId, consent, name, anag, treCustomerAnag, deactivation, hasVl, active, autoTopUp)
    }

    override fun getMgmStatus(): LiveData<WindResponse<MgmStatusResponse>> {
        return windManager.getMgmStatus()
    }
}
