/*
 * Backs the login screens with one shared view model that mostly forwards calls to deaManager and
 * hands its LiveData streams back to the views. Form input lives in usernameInput and
 * passwordInput, which validateAndSubmit turns into a one-shot credentials event. The plain
 * username, password and otpCode fields must first be filled through their setters, because the
 * matching submit and check methods return quietly while they are null. isMfaRequired bridges
 * LiveData to coroutines: it opens a CompletableDeferred, and handleLoginState completes it from
 * the observed auth challenge result.
 */
package it.dalvara.dea.view.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config3.AuthChallengeConfig
import app.config2.AppConfig
import app.customer.Credential
import app.customer.EnrichedResponse
import app.customer.Session
import app.customer.VersioningError
import app.delegate.GraphService
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import app.billing.SingleLiveEvent
import app.error2.ResponseResult
import app.common.GenericResponse
import app.request.RecoverInfo
import app.request.RegistrationResponse
import app.review.ReviewTracker
import twofactor.TwoFactorAuthResult

class LoginViewModel(
    application: Application,
    private val deaManager: GraphService,
    private val storeReviewHelper: ReviewTracker
) : AndroidViewModel(application) {
    /**
     * One-shot event carrying the credential built by validateAndSubmit; reset clears it so a
     * stale value is not delivered again.
     */
    private val credentials = SingleLiveEvent<Credential>()

    private val validationError = MutableLiveData(false)
    private val usernameInput = MutableLiveData<String>()
    private val passwordInput = MutableLiveData<String>()
    private val isBusy = MutableLiveData(false)
    private val isSending = MutableLiveData(false)
    private val isVerifying = MutableLiveData(false)
    private val isResending = MutableLiveData(false)
    private val isSubmitting = MutableLiveData(false)
    private var mfaRequired: Boolean? = null
    private var mfaDeferred: CompletableDeferred<Boolean?>? = null
    /**
     * Fixed label returned unchanged by getAppVersion.
     */
    private val appVersion = "V 3.1.2"
    private var username: String? = null
    private var password: String? = null
    private var otpCode: String? = null

    fun startLogin(credential: Credential, rememberMe: Boolean): LiveData<ResponseResult<Session>?> {
        // setLoading runs before fetchByPlan so that the rememberMe choice is already stored when
        // the request is built.
        deaManager.setLoading(rememberMe)
        return deaManager.fetchByPlan(credential)
    }

    fun observeConnectionState(): SingleLiveEvent<Boolean> {
        return deaManager.getFlag()
    }

    fun observeCredentialResponse(): LiveData<ResponseResult<EnrichedResponse>?> {
        return deaManager.getOfferList()
    }

    fun observeEnrichedResponse(response: EnrichedResponse): LiveData<ResponseResult<Session>?> {
        return deaManager.fetchByFilter(response)
    }

    fun isSessionActive(): Boolean {
        return deaManager.isEnabled()
    }

    fun isRememberMeEnabled(): Boolean {
        return deaManager.isSessionValid()
    }

    fun verifyPuk(pukToken: String) {
        deaManager.resetState(pukToken)
    }

    fun sendOtp(otpCode: String) {
        deaManager.applyCoupon(otpCode)
    }

    fun verifyOtp(otp: String) {
        deaManager.removeFavorite(otp)
    }

    fun requestOtpForMsisdn(msisdn: String) {
        deaManager.setSearchQuery(msisdn)
    }

    fun logout() {
        deaManager.logout()
    }

    fun cancelRequests() {
        deaManager.refresh()
    }

    fun refreshSession() {
        deaManager.clearSession()
    }

    /**
     * Same getLoadingState stream that userStatusLive and userStateLiveData return, so an observer
     * on any of them sees the same values.
     */
    fun observeUserState(): MutableLiveData<ResponseResult<RegistrationResponse>> {
        return deaManager.getLoadingState()
    }

    fun requestPasswordReset(email: String) {
        deaManager.registerListener(RecoverInfo(email, null))
    }

    fun observeSendStatus(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return deaManager.getProfileState()
    }

    fun observeRetryStatus(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return deaManager.getUserState()
    }

    fun observeVerifyStatus(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return deaManager.getStatusState()
    }

    fun observeRefreshStatus(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return deaManager.getAccountState()
    }

    fun observeAuthStatus(): SingleLiveEvent<ResponseResult<GenericResponse>> {
        return deaManager.getTransactionState()
    }

    fun observeAuthResult(): SingleLiveEvent<ResponseResult<GenericResponse>> {
        return deaManager.getPaymentsState()
    }

    fun observeOtpRequestStatus(): SingleLiveEvent<VersioningError> {
        return deaManager.getProfileStateFlow()
    }

    fun observeOtpResult(): LiveData<ResponseResult<VersioningError>> {
        return deaManager.fetchProfile()
    }

    fun getCurrentCredential(): Credential? {
        return deaManager.getCurrentPlan()
    }

    fun observeMfaStatus(): SingleLiveEvent<ResponseResult<RegistrationResponse>> {
        return deaManager.getHomeState()
    }

    fun submitLogin(
        credential: Credential, rememberMe: Boolean
    ): LiveData<ResponseResult<TwoFactorAuthResult>> {
        // The returned resultLiveData is a deaManager property rather than a per-call stream, so
        // every caller of submitLogin observes the same LiveData.
        deaManager.verifyCredentials(credential.username, credential.decryptedPassword, rememberMe)
        return deaManager.resultLiveData
    }

    fun requestReview() {
        storeReviewHelper.promptReviewIfEligible()
    }

    // Waits until the auth challenge configuration for the current environment tells whether MFA applies.
    suspend fun isMfaRequired(owner: LifecycleOwner): Boolean? {
        // A stored answer short-circuits the lookup; otherwise each call creates a fresh deferred
        // that replaces any earlier one.
        mfaRequired?.let { return it }
        mfaDeferred = CompletableDeferred<Boolean?>()

        // observe must run on the main thread; viewModelScope dispatches there, and the observer
        // stays tied to the owner's lifecycle.
        viewModelScope.launch {
            deaManager.getStateFor(AppConfig.getEnvironmentName().lowercase()).observe(owner) { result ->
                handleLoginState(result)
            }
        }

        // Suspends until handleLoginState completes the deferred; results that are neither success
        // nor error leave it waiting.
        return mfaDeferred!!.await()
    }

    fun checkUsername() {
        username?.let { name ->
            if (name.isNotEmpty()) {
                deaManager.cancelOrder(name.trim())
            }
        }
    }

    /**
     * Same check as checkUsername, but it reads the bound usernameInput LiveData instead.
     */
    fun checkEmailInput() {
        val emailStatus = usernameInput.value
        if (!emailStatus.isNullOrEmpty()) deaManager.cancelOrder(emailStatus.trim())
    }

    val userStatusLive: MutableLiveData<ResponseResult<RegistrationResponse>>
        get() = deaManager.getLoadingState()

    fun userStateLiveData(): MutableLiveData<ResponseResult<RegistrationResponse>> {
        return deaManager.getLoadingState()
    }

    /**
     * On success, completes with true only when the config's dea type is MFA, false for any other
     * type, and null when data or dea is null. An error completes with null. Once the deferred has
     * completed, later emissions change nothing.
     */
    private fun handleLoginState(result: ResponseResult<*>) {
        if (result.isResponseService()) {
            mfaDeferred?.complete(
                (result.data as AuthChallengeConfig?)?.dea?.let { type ->
                    type == AuthChallengeConfig.AuthType.MFA
                })
            return
        }
        if (result.isErrorResponse()) {
            mfaDeferred?.complete(null)
        }
    }

    fun validateAndSubmit() {
        // Both inputs are trimmed before use, and a missing value becomes an empty string.
        val username = usernameInput.value?.trim().orEmpty()
        val rawPassword = passwordInput.value?.trim().orEmpty()

        // Only the password is checked: a password of "  " trims to empty and raises
        // validationError, while an empty username still produces a credential.
        if (rawPassword.isNotEmpty()) {
            val credential = Credential(username, rawPassword, false)
            credentials.setValue(credential)
        } else {
            validationError.value = true
        }
    }

    /**
     * Returns the form to its start: no pending credential, no error flag, and both inputs null.
     */
    fun reset() {
        credentials.clear()
        validationError.value = false
        usernameInput.value = null
        passwordInput.value = null
    }

    fun getCredentials(): SingleLiveEvent<Credential> {
        return credentials
    }

    /**
     * Exposes the deferred that isMfaRequired is waiting on; it stays null until the first
     * isMfaRequired call that finds no stored answer.
     */
    fun getMfaDeferred(): CompletableDeferred<Boolean?>? {
        return mfaDeferred
    }

    fun getUsername(): String? {
        return username
    }

    fun getValidationError(): MutableLiveData<Boolean> {
        return validationError
    }

    fun getUsernameInput(): MutableLiveData<String> {
        return usernameInput
    }

    fun getPasswordInput(): MutableLiveData<String> {
        return passwordInput
    }

    fun getIsBusy(): MutableLiveData<Boolean> {
        return isBusy
    }

    fun getIsSending(): MutableLiveData<Boolean> {
        return isSending
    }

    fun getIsVerifying(): MutableLiveData<Boolean> {
        return isVerifying
    }

    fun getIsResending(): MutableLiveData<Boolean> {
        return isResending
    }

    fun getIsSubmitting(): MutableLiveData<Boolean> {
        return isSubmitting
    }

    fun getAppVersion(): String {
        return appVersion
    }


    fun sendOrSubmitPuk(pukCode: String) {
        deaManager.selectOption(pukCode)
    }

    fun submitUsername() {
        // Without a prior setUsername call this returns without calling deaManager;
        // submitPasswordInput and submitOtpCode follow the same rule for their fields.
        val mail = username ?: return
        deaManager.removeItem(mail)
    }

    fun submitPasswordInput() {
        val pass = password ?: return
        deaManager.setMessage(pass)
    }

    fun submitOtpCode() {
        val localOtpCode = otpCode ?: return
        deaManager.selectPlan(localOtpCode)
    }

    fun setUsername(username: String?) {
        this.username = username
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setOtpCode(otpCode: String?) {
        this.otpCode = otpCode
    }

    /**
     * Session results arrive here as a one-shot event rather than as a LiveData that replays its
     * last value.
     */
    fun observeLoginState(): SingleLiveEvent<ResponseResult<Session>> {
        return deaManager.getTokenState()
    }
}
