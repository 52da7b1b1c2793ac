/*
 * Runs a two-factor sign-in through TwoFactorAuthService and publishes each outcome to observers.
 * verifyCredentials clears earlier state and stored credentials, shows progress, and on an OK
 * reply saves the credentials in CredentialStore before posting a SuccessResult to resultLiveData.
 * sendOtp follows the same path but reports on stateFlow. Each callback hides progress first, and
 * a failure or non-OK reply goes to ErrorReporter along with the holder it should fill.
 */
package twofactor

import androidx.lifecycle.MutableLiveData
import app.billing.SingleLiveEvent
import app.error2.ApiResponse
import app.error2.ResponseResult
import app.error2.ResultStatus
import app.error2.SuccessResult
import app.error3.ErrorFactory
import app.error3.ErrorReporter
import app.network2.GatewayService
import twofactor.service.TwoFactorAuthService
import basemodel.BaseModel
import app.credentials.CredentialStore
import okhttp3.Request
import verification.VerificationState

/**
 * setShowProgress takes a visibility flag and a label naming the step that changed it.
 */
class TwoFactorAuthViewModel(
    private val twoFactorAuthService: TwoFactorAuthService,
    private val mErrorHandler: ErrorReporter,
    private val setShowProgress: (Boolean, String) -> Unit
) : TwoFactorAuthActions {

    /**
     * Both overridden properties read through to this object on every access, so observers see the
     * holders it has at that moment.
     */
    private val verificationState = VerificationState()

    override val resultLiveData: MutableLiveData<ResponseResult<TwoFactorAuthResult>>
        get() {
            return verificationState.resultLiveData
        }

    override val stateFlow: SingleLiveEvent<ResponseResult<Any>>
        get() {
            return verificationState.stateFlow
        }

    override fun verifyCredentials(
        email: String, password: String, rememberMe: Boolean
    ) {
        // Each attempt starts from an empty state with no stored credentials. Credentials are
        // written back only on an OK reply below.
        clearState()
        CredentialStore.clear()

        // The label names the call, and each callback hides progress with a matching "failure" or
        // "success" label.
        setShowProgress(true, "verifyTwoFactorAuthCredentials")
        twoFactorAuthService.verifyTwoFactorAuthCredentials(
            email,
            password,
            rememberMe,
            object : GatewayService.Listener<BaseModel<TwoFactorAuthResult>> {
                override fun onFailure(error: ApiResponse, request: Request?) {
                    setShowProgress(false, "verifyTwoFactorAuthCredentials - failure")
                    // A transport-level failure leaves CredentialStore empty, and resultLiveData
                    // is the holder the reporter is given.
                    mErrorHandler.postWithErrorResponse(request, error, verificationState.resultLiveData)
                }

                override fun onSuccess(result: BaseModel<TwoFactorAuthResult>?, request: Request?) {
                    setShowProgress(false, "verifyTwoFactorAuthCredentials - success")

                    // A null body counts as a failure, and so does any status other than OK. Both
                    // go to postWithBody, which may then receive a null result.
                    if (null != result && result.status == ResultStatus.OK) {
                        // Remember the credentials that passed verification
                        CredentialStore.apply {
                            setEmail(email)
                            setPassword(password)
                            setRememberMe(rememberMe)
                        }
                        // The credentials are stored before the value is set, so an observer
                        // reacting to success already finds them. Setting value on LiveData
                        // requires the main thread.
                        verificationState.resultLiveData.value = SuccessResult(result.data)
                    } else {
                        mErrorHandler.postWithBody(
                            request,
                            ErrorFactory.getInstance().params(),
                            result,
                            verificationState.resultLiveData
                        )
                    }
                }
            }
        )
    }

    /**
     * Unlike verifyCredentials, this does not clear state or credentials, so a verified login
     * stays in place while a code is requested.
     */
    override fun sendOtp(email: String, customerLine: String?) {
        setShowProgress(true, "sendTwoFactorAuthOtp")
        twoFactorAuthService.sendTwoFactorAuthOtp(
            email,
            customerLine,
            object : GatewayService.Listener<BaseModel<Any>> {
                override fun onFailure(error: ApiResponse, request: Request?) {
                    setShowProgress(false, "sendTwoFactorAuthOtp - failure")

                    // OTP failures go to stateFlow, not resultLiveData, so each holder carries the
                    // outcome of only one call.
                    mErrorHandler.postWithErrorResponse(request, error, verificationState.stateFlow)
                }

                override fun onSuccess(result: BaseModel<Any>?, request: Request?) {
                    setShowProgress(false, "sendTwoFactorAuthOtp - success")
                    if (null != result && result.status == ResultStatus.OK) {
                        // The body is typed Any and is passed on without being read here.
                        verificationState.stateFlow.value = SuccessResult(result.data)
                    } else {
                        mErrorHandler.postWithBody(
                            request,
                            ErrorFactory.getInstance().params(),
                            result,
                            verificationState.stateFlow
                        )
                    }
                }
            }
        )
    }

    /**
     * This is called at the start of verifyCredentials and can also be called by callers. It wipes
     * stored credentials even after a successful verification.
     */
    fun clearState() {
        verificationState.reset()
        CredentialStore.clear()
    }

}
