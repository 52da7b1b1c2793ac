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
import app.billing.Flow2
import app.error2.ResponseResult
import app.placeholder.Placeholder2
import app.request.RecoverInfo
import app.request.RegistrationResponse
import app.review.ReviewTracker
import twofactor.TwoFactorAuthResult

class LoginViewModel(
    application: Application,
    private val deaManager: GraphService,
    private val storeReviewHelper: ReviewTracker
) : AndroidViewModel(application) {
    private val credentials = Flow2<Credential>()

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
    private val appVersion = "V 3.1.2"
    private var username: String? = null
    private var password: String? = null
    private var otpCode: String? = null

    fun startLogin(credential: Credential, rememberMe: Boolean): LiveData<ResponseResult<Session>> {
        // The remember-me flag is handed over before the login request starts.
        deaManager.setRememberMe(rememberMe)
        return deaManager.login(credential)
    }

    fun observeConnectionState(): Flow2<Boolean> {
        return deaManager.connectionState()
    }

    fun observeCredentialResponse(): LiveData<ResponseResult<EnrichedResponse>> {
        return deaManager.credentialResponse()
    }

    fun observeEnrichedResponse(response: EnrichedResponse): LiveData<ResponseResult<Session>> {
        return deaManager.loginWithEnrichedResponse(response)
    }

    fun isSessionActive(): Boolean {
        return deaManager.isSessionActive()
    }

    fun isRememberMeEnabled(): Boolean {
        return deaManager.isRememberMeEnabled()
    }

    fun verifyPuk(pukToken: String) {
        deaManager.verifyPuk(pukToken)
    }

    fun sendOtp(otpCode: String) {
        deaManager.sendOtp(otpCode)
    }

    fun verifyOtp(otp: String) {
        deaManager.verifyOtp(otp)
    }

    fun requestOtpForMsisdn(msisdn: String) {
        deaManager.requestOtp(msisdn)
    }

    fun logout() {
        deaManager.logout()
    }

    fun cancelRequests() {
        deaManager.cancelRequests()
    }

    fun refreshSession() {
        deaManager.refreshSession()
    }

    fun observeUserState(): MutableLiveData<ResponseResult<RegistrationResponse>> {
        return deaManager.userState()
    }

    fun requestPasswordReset(email: String) {
        // Only the email is set; the second field of RecoverInfo is left null.
        deaManager.requestPasswordReset(RecoverInfo(email, null))
    }

    fun observeSendStatus(): Flow2<ResponseResult<RegistrationResponse>> {
        return deaManager.sendStatus()
    }

    fun observeRetryStatus(): Flow2<ResponseResult<RegistrationResponse>> {
        return deaManager.retryStatus()
    }

    fun observeVerifyStatus(): Flow2<ResponseResult<RegistrationResponse>> {
        return deaManager.verifyStatus()
    }

    fun observeRefreshStatus(): Flow2<ResponseResult<RegistrationResponse>> {
        return deaManager.refreshStatus()
    }

    fun observeAuthStatus(): Flow2<ResponseResult<Placeholder2>> {
        return deaManager.authStatus()
    }

    fun observeAuthResult(): Flow2<ResponseResult<Placeholder2>> {
        return deaManager.authResult()
    }

    fun observeOtpRequestStatus(): Flow2<VersioningError> {
        return deaManager.otpRequestStatus()
    }

    fun observeOtpResult(): LiveData<ResponseResult<VersioningError>> {
        return deaManager.otpResult()
    }

    fun getCurrentCredential(): Credential? {
        return deaManager.currentCredential()
    }

    fun observeMfaStatus(): Flow2<ResponseResult<RegistrationResponse>> {
        return deaManager.mfaStatus()
    }

    fun submitLogin(
        credential: Credential, rememberMe: Boolean
    ): LiveData<ResponseResult<TwoFactorAuthResult>> {
        // The call is started first; the result stream is returned to the caller afterwards.
        deaManager.loginWithTwoFactor(credential.username, credential.decryptedPassword, rememberMe)
        return deaManager.twoFactorResult()
    }

    fun requestReview() {
        storeReviewHelper.promptReviewIfEligible()
    }

    // Waits until the auth challenge configuration for the current environment tells whether MFA applies.
    suspend fun isMfaRequired(owner: LifecycleOwner): Boolean? {
        // A value already stored in mfaRequired is returned at once, without loading the
        // configuration.
        mfaRequired?.let { return it }
        // A new deferred replaces any earlier one on each call, so only the latest waiter is
        // completed by handleLoginState.
        mfaDeferred = CompletableDeferred<Boolean?>()

        // The observer is tied to owner, so results arrive only while that lifecycle is active;
        // until then the await below stays suspended.
        viewModelScope.launch {
            deaManager.loadAuthChallengeConfig(AppConfig.getEnvironmentName().lowercase()).observe(owner) { result ->
                handleLoginState(result)
            }
        }

        // Suspends until handleLoginState completes the deferred. A result that is neither a
        // service response nor an error leaves it pending.
        return mfaDeferred!!.await()
    }

    fun checkUsername() {
        // Null or empty names are skipped; the trimmed name is sent.
        username?.let { name ->
            if (name.isNotEmpty()) {
                deaManager.checkEmail(name.trim())
            }
        }
    }

    fun checkEmailInput() {
        // Reads the bound input, not the username field used by checkUsername.
        val emailStatus = usernameInput.value
        if (!emailStatus.isNullOrEmpty()) deaManager.checkEmail(emailStatus.trim())
    }

    /**
     * Same stream as observeUserState and userStateLiveData; all three return
     * deaManager.userState().
     */
    val userStatusLive: MutableLiveData<ResponseResult<RegistrationResponse>>
        get() = deaManager.userState()

    fun userStateLiveData(): MutableLiveData<ResponseResult<RegistrationResponse>> {
        return deaManager.userState()
    }

    private fun handleLoginState(result: ResponseResult<*>) {
        if (result.isResponseService()) {
            // Completes true only when dea is MFA, false for any other type, and null when the
            // data or dea is missing. Later results after the first completion are ignored by
            // CompletableDeferred.
            mfaDeferred?.complete(
                (result.data as AuthChallengeConfig?)?.dea?.let { type ->
                    type == AuthChallengeConfig.AuthType.MFA
                })
            return
        }
        if (result.isErrorResponse()) {
            // A failed load yields null, not false, so callers can tell "unknown" apart from "not
            // required".
            mfaDeferred?.complete(null)
        }
    }

    fun validateAndSubmit() {
        // The username may end up empty; only the password is checked.
        val username = usernameInput.value?.trim().orEmpty()
        val rawPassword = passwordInput.value?.trim().orEmpty()

        // A password of only spaces trims to empty and raises the validation error.
        if (rawPassword.isNotEmpty()) {
            val credential = Credential(username, rawPassword, false)
            credentials.setValue(credential)
        } else {
            validationError.value = true
        }
    }

    fun reset() {
        // Only the form state is cleared; the username, password, otpCode fields and the MFA state
        // are kept.
        credentials.clear()
        validationError.value = false
        usernameInput.value = null
        passwordInput.value = null
    }

    fun getCredentials(): Flow2<Credential> {
        return credentials
    }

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
        deaManager.submitPuk(pukCode)
    }

    fun submitUsername() {
        // Each submit method is a no-op while its field is null.
        val mail = username ?: return
        deaManager.sendUsername(mail)
    }

    fun submitPasswordInput() {
        val pass = password ?: return
        deaManager.sendPassword(pass)
    }

    fun submitOtpCode() {
        val localOtpCode = otpCode ?: return
        deaManager.submitOtpCode(localOtpCode)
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

    fun observeLoginState(): Flow2<ResponseResult<Session>> {
        return deaManager.loginState()
    }
}
