/*
 * Declares the three two-factor log-in steps and implements them over one Retrofit interface. Each
 * service method wraps its arguments in a Gson request body, posts it, and queues the call through
 * enqueueCall with the shared error handler, so results reach the caller only through its
 * listener. create() builds the Retrofit API and returns the private gateway implementation.
 * Nothing here enforces an order between the calls or keeps state between them.
 */
package twofactor.service

import app.customer.AppConfig
import app.error3.ErrorHandler
import app.network2.GatewayService
import app.network2.enqueueCall
import basemodel.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import twofactor.TwoFactorAuthResult

/**
 * The two-factor log-in calls, each reporting through its listener like the other gateway
 * services: check the credentials, send the one-time code to the e-mail or a line, verify it
 * (which answers the account's AppConfig). Written from its callers (TwoFactorAuthViewModel,
 * BillingRepository); create() gives the gateway implementation (paths under v1/auth-ob/mfa/).
 */
interface TwoFactorAuthService {

    fun verifyTwoFactorAuthCredentials(email: String, password: String, rememberMe: Boolean,
                                       listener: GatewayService.Listener<BaseModel<TwoFactorAuthResult>>)

    /**
     * customerLine may be null and is sent as the body's lineId.
     */
    fun sendTwoFactorAuthOtp(email: String, customerLine: String?, listener: GatewayService.Listener<BaseModel<Any>>)

    fun verifyOtp(tempToken: String, otpCode: String, listener: GatewayService.Listener<BaseModel<AppConfig>>)

    companion object {
        // @JvmStatic lets Java callers write TwoFactorAuthService.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(retrofit: Retrofit, errorHandler: ErrorHandler): TwoFactorAuthService =
            GatewayTwoFactorAuthService(retrofit.create(TwoFactorAuthApi::class.java), errorHandler)
    }
}

/** Request bodies of the two-factor endpoints. */
class TwoFactorCredentials(
    @Expose @SerializedName("username") val username: String,
    @Expose @SerializedName("password") val password: String,
    @Expose @SerializedName("rememberMe") val rememberMe: Boolean
)

class TwoFactorOtpSend(
    @Expose @SerializedName("username") val username: String,
    @Expose @SerializedName("lineId") val lineId: String?
)

class TwoFactorOtpVerify(
    @Expose @SerializedName("tempToken") val tempToken: String,
    @Expose @SerializedName("otp") val otp: String
)

interface TwoFactorAuthApi {
    @POST("v1/auth-ob/mfa/credentials/verify")
    fun verifyCredentials(@Body body: TwoFactorCredentials): Call<BaseModel<TwoFactorAuthResult>>

    @POST("v1/auth-ob/mfa/otp/send")
    fun sendOtp(@Body body: TwoFactorOtpSend): Call<BaseModel<Any>>

    @POST("v1/auth-ob/mfa/otp/verify")
    fun verifyOtp(@Body body: TwoFactorOtpVerify): Call<BaseModel<AppConfig>>
}

/**
 * Holds nothing but the API and the error handler, so one instance can serve every call, and each
 * method only maps its arguments to a body.
 */
private class GatewayTwoFactorAuthService(
    private val api: TwoFactorAuthApi,
    private val errorHandler: ErrorHandler
) : TwoFactorAuthService {

    override fun verifyTwoFactorAuthCredentials(email: String, password: String, rememberMe: Boolean,
                                                listener: GatewayService.Listener<BaseModel<TwoFactorAuthResult>>) {
        // The email parameter becomes the body's username field.
        api.verifyCredentials(TwoFactorCredentials(email, password, rememberMe)).enqueueCall(errorHandler, listener)
    }

    override fun sendTwoFactorAuthOtp(email: String, customerLine: String?, listener: GatewayService.Listener<BaseModel<Any>>) {
        api.sendOtp(TwoFactorOtpSend(email, customerLine)).enqueueCall(errorHandler, listener)
    }

    override fun verifyOtp(tempToken: String, otpCode: String, listener: GatewayService.Listener<BaseModel<AppConfig>>) {
        api.verifyOtp(TwoFactorOtpVerify(tempToken, otpCode)).enqueueCall(errorHandler, listener)
    }
}
