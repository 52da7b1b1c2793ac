/*
 * Declares the Retrofit endpoints for sign-in, registration and account recovery, each returning
 * an unexecuted Call that a caller must enqueue or execute. Paths resolve against the Retrofit
 * base URL, except for the two @Url methods, which take their address at call time. Most replies
 * come wrapped in BaseModel, and request bodies are serialized by whatever converter the Retrofit
 * instance was built with.
 */
package it.dalvara.windmanager.service.api;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.auth.LoginRequest;
import it.dalvara.windmanager.auth.OtpSendRequest;
import it.dalvara.windmanager.auth.OtpVerifyRequest;
import it.dalvara.windmanager.auth.PukVerifyRequest;
import it.dalvara.windmanager.auth.RecoverInfo;
import it.dalvara.windmanager.auth.RecoverUsernameRequest;
import it.dalvara.windmanager.auth.RegistrationRequest;
import it.dalvara.windmanager.auth.RegistrationResponse;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.main.EnrichedRequest;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.model.main.ProfileApp;
import it.dalvara.windmanager.model.main.PubSubTokenResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthenticationAPI {
    /**
     * The URL is supplied with each call instead of a fixed path, and the EnrichedResponse comes
     * back without the BaseModel wrapper.
     */
    @GET
    @NonNull
    Call<EnrichedResponse> getEnrichedResponse(@Url String url);

    @GET
    @NonNull
    Call<PubSubTokenResponse> getPubSubToken(@Url String url);

    @GET("v4/info/update")
    Call<BaseModel<ProfileApp>> getInfoUpdate();

    /**
     * The registration steps below all post the same RegistrationRequest type and all return a
     * RegistrationResponse, so only the endpoint path tells the steps apart.
     */
    @POST("v1/auth-ob/register")
    Call<BaseModel<RegistrationResponse>> register(@Body @NonNull RegistrationRequest request);

    @POST("v1/auth-ob/register/email/send")
    Call<BaseModel<RegistrationResponse>> registerEmailSend(@Body @NonNull RegistrationRequest request);

    @POST("v1/auth-ob/register/email")
    Call<BaseModel<RegistrationResponse>> registerEmail(@Body @NonNull RegistrationRequest request);

    @POST("v1/auth-ob/register/password")
    Call<BaseModel<RegistrationResponse>> registerPassword(@Body @NonNull RegistrationRequest request);

    /**
     * Sending the OTP returns only an empty payload, and the OTP and PUK verification endpoints
     * sit under v4 while the send endpoints sit under v1.
     */
    @POST("v1/auth-ob/register/mobile/otp/send")
    Call<BaseModel<GenericEmptyResponse>> sendRegistrationOtp(@Body @NonNull OtpSendRequest request);

    @POST("v4/auth-ob/register/mobile/otp/verify")
    Call<BaseModel<RegistrationResponse>> verifyRegistrationOtp(@Body @NonNull OtpVerifyRequest request);

    @POST("v4/auth-ob/register/mobile/puk/verify")
    Call<BaseModel<RegistrationResponse>> verifyRegistrationPuk(@Body @NonNull PukVerifyRequest request);

    @POST("v1/auth-ob/recover/password/send")
    Call<BaseModel<GenericEmptyResponse>> sendPasswordRecovery(@Body @NonNull RecoverInfo request);

    @POST("v1/auth-ob/recover/username/start")
    Call<BaseModel<RegistrationResponse>> startUsernameRecovery(@Body @NonNull RecoverUsernameRequest request);

    @POST("v1/auth-ob/recover/username/mobile/otp/send")
    Call<BaseModel<RegistrationResponse>> sendUsernameRecoveryOtp(@Body @NonNull OtpSendRequest request);

    @POST("v4/auth-ob/recover/username/mobile/otp/verify")
    Call<BaseModel<RegistrationResponse>> verifyUsernameRecoveryOtp(@Body @NonNull OtpVerifyRequest request);

    @POST("v4/auth-ob/recover/username/mobile/puk/verify")
    Call<BaseModel<RegistrationResponse>> verifyUsernameRecoveryPuk(@Body @NonNull PukVerifyRequest request);

    /**
     * The token is sent as the Authorization header value exactly as given, so any scheme prefix
     * must already be part of the string.
     */
    @POST("v0/logout")
    Call<BaseModel<GenericEmptyResponse>> logout(@Header("Authorization") String token);

    @POST("v4/login/credentials")
    Call<BaseModel<ProfileApp>> loginWithCredentials(@Body @NonNull LoginRequest request);

    @POST("v4/login/enrichment")
    @NonNull
    Call<BaseModel<ProfileApp>> enrichLogin(@Body @NonNull EnrichedRequest request);
}
