package twofactor.service

import app.customer.AppConfig
import app.network2.Callback2
import basemodel.BaseModel
import twofactor.TwoFactorAuthResult

/**
 * The two-factor log-in calls, each reporting through its listener like the other gateway
 * services: check the credentials, send the one-time code to the e-mail or a line, verify it
 * (which answers the account's AppConfig). Written from its callers (TwoFactorAuthViewModel,
 * BillingRepository); the gateway paths of these calls are not known yet, so no implementation.
 */
interface TwoFactorAuthService {

    fun verifyTwoFactorAuthCredentials(email: String, password: String, rememberMe: Boolean,
                                       listener: Callback2.Listener<BaseModel<TwoFactorAuthResult>>)

    fun sendTwoFactorAuthOtp(email: String, customerLine: String?, listener: Callback2.Listener<BaseModel<Any>>)

    fun verifyOtp(tempToken: String, otpCode: String, listener: Callback2.Listener<BaseModel<AppConfig>>)
}
