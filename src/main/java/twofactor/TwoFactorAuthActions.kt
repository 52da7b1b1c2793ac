/*
 * Contract for a two-factor sign-in step: one call checks email and password, another asks for a
 * one-time code, and each reports its outcome on one of two observable holders.
 */
package twofactor

import androidx.lifecycle.MutableLiveData
import app.billing.SingleLiveEvent
import app.error2.ResponseResult

interface TwoFactorAuthActions {

    val resultLiveData: MutableLiveData<ResponseResult<TwoFactorAuthResult>>
    val stateFlow: SingleLiveEvent<ResponseResult<Any>>

    fun verifyCredentials(email: String, password: String, rememberMe: Boolean)
    fun sendOtp(email: String, customerLine: String?)
}
