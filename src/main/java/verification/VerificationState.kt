package verification

import androidx.lifecycle.MutableLiveData
import app.billing.SingleLiveEvent
import app.error2.ResponseResult
import twofactor.TwoFactorAuthResult

/**
 * The two result streams of the two-factor check: the credentials verification and the OTP send.
 * Written from its caller (TwoFactorAuthViewModel).
 */
class VerificationState {
    val resultLiveData = MutableLiveData<ResponseResult<TwoFactorAuthResult>>()
    val stateFlow = SingleLiveEvent<ResponseResult<Any>>()

    fun reset() {
        resultLiveData.value = null
        stateFlow.clear()
    }
}
