/*
 * Declares the Retrofit endpoints for sign-in, app configuration, registration, username and
 * password recovery, and logout. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. Relative paths resolve against the base URL of the Retrofit
 * instance that creates this interface. The login-config method and the two @Url methods can reach
 * other hosts. Registration and recovery calls wrap their payload in BaseModel, while the config
 * and URL-fetch calls return bare bodies parsed by that instance's converter.
 */
package api;

import androidx.annotation.NonNull;

import app.config3.AuthChallengeConfig;

import app.customer.AppConfig;
import app.customer.EnrichedRequest;
import app.customer.EnrichedResponse;
import app.customer.PubSubTokenResponse;

import app.network.SkipAuth;

import app.common.GenericResponse;

import app.request.CredentialRequest;
import app.request.LoginRequest;
import app.request.OtpSendRequest;
import app.request.OtpVerifyRequest;
import app.request.PukVerifyRequest;
import app.request.RecoverInfo;
import app.request.RecoverUsernameRequest;
import app.request.RegistrationResponse;

import basemodel.BaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface AuthApi {

    /**
     * Login configuration for the given environment, fetched from an absolute URL.
     */
    @GET("https://newscms.brand.example/selfcare/ob/{env}/config/login/config.json")
    @NonNull
    Call<AuthChallengeConfig> getLoginConfig(@Path("env") String env);

    /**
     * A GET with no parameters, so every call sends the same request, and the reply is the same
     * BaseModel<AppConfig> type that both login methods return.
     */
    @GET("v4/info/update")
    Call<BaseModel<AppConfig>> checkUpdate();

    @POST("v4/auth-ob/register/mobile/otp/verify")
    Call<BaseModel<RegistrationResponse>> verifyRegisterOtp(@Body @NonNull OtpVerifyRequest request);

    @POST("v1/auth-ob/register")
    Call<BaseModel<RegistrationResponse>> registerAccount(@Body @NonNull CredentialRequest credentialRequest);

    @POST("v1/auth-ob/recover/password/send")
    Call<BaseModel<GenericResponse>> sendPasswordRecovery(@Body @NonNull RecoverInfo recoverInfo);

    @POST("v1/auth-ob/register/email")
    Call<BaseModel<RegistrationResponse>> registerEmail(@Body @NonNull CredentialRequest credentialRequest);

    @POST("v1/auth-ob/recover/username/mobile/otp/send")
    Call<BaseModel<RegistrationResponse>> sendUsernameRecoveryOtp(@Body @NonNull OtpSendRequest otpSendRequest);

    @POST("v1/auth-ob/register/password")
    Call<BaseModel<RegistrationResponse>> registerPassword(@Body @NonNull CredentialRequest credentialRequest);

    @POST("v4/auth-ob/register/mobile/puk/verify")
    Call<BaseModel<RegistrationResponse>> verifyRegisterPuk(@Body @NonNull PukVerifyRequest pukVerifyRequest);

    @GET
    @NonNull
    Call<PubSubTokenResponse> fetchUrl(@Url String url);

    @POST("v1/auth-ob/register/mobile/otp/send")
    Call<BaseModel<GenericResponse>> sendRegisterOtp(@Body @NonNull OtpSendRequest otpSendRequest);

    @POST("v4/login/credentials")
    Call<BaseModel<AppConfig>> login(@Body @NonNull LoginRequest loginRequest);

    @POST("v4/auth-ob/recover/username/mobile/puk/verify")
    Call<BaseModel<RegistrationResponse>> verifyRecoverPuk(@Body @NonNull PukVerifyRequest pukVerifyRequest);

    /**
     * Carries the SkipAuth marker, unlike the credential login at v4/login/credentials, yet both
     * return BaseModel<AppConfig>, so callers can handle either result the same way.
     */
    @NonNull
    @SkipAuth
    @POST("v4/login/enrichment")
    Call<BaseModel<AppConfig>> enrichLogin(@Body @NonNull EnrichedRequest enrichedRequest);

    @POST("v1/auth-ob/recover/username/start")
    Call<BaseModel<RegistrationResponse>> startUsernameRecovery(@Body @NonNull RecoverUsernameRequest recoverUsernameRequest);

    /**
     * The Authorization value is sent exactly as passed, so the caller supplies any scheme prefix,
     * and Retrofit leaves the header out when the token is null.
     */
    @POST("v0/logout")
    Call<BaseModel<GenericResponse>> logout(@Header("Authorization") String token);

    @GET
    @NonNull
    Call<EnrichedResponse> fetchUrlHeaders(@Url String url);

    @POST("v1/auth-ob/register/email/send")
    Call<BaseModel<RegistrationResponse>> sendRegisterEmail(@Body @NonNull CredentialRequest credentialRequest);

    @POST("v4/auth-ob/recover/username/mobile/otp/verify")
    Call<BaseModel<RegistrationResponse>> verifyRecoverOtp(@Body @NonNull OtpVerifyRequest otpVerifyRequest);
}
