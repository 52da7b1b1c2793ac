/*
 * Callback-style contract for authentication, registration and recovery calls. Each method starts
 * one request and reports the outcome to a GatewayService.Listener instead of returning it. In
 * RetrofitApiClient each method sends the AuthApi call noted on it.
 */
package app.network2;

import androidx.annotation.NonNull;

import app.config3.AuthChallengeConfig;
import app.customer.AppConfig;
import app.customer.Credential;
import app.customer.EnrichedResponse;
import app.customer.PubSubTokenResponse;
import app.request.CredentialRequest;
import app.request.OtpSendRequest;
import app.request.OtpVerifyRequest;
import app.request.PukVerifyRequest;
import app.request.RecoverInfo;
import app.request.RecoverUsernameRequest;
import app.request.RegistrationResponse;
import app.common.GenericResponse;
import basemodel.BaseModel;

import org.jetbrains.annotations.NotNull;

public interface ApiClient {
    /**
     * Sent through AuthApi.sendRegisterOtp.
     */
    void fetchPlan(@NotNull OtpSendRequest request, @NonNull GatewayService.Listener<BaseModel<GenericResponse>> listener);

    /**
     * Sent through AuthApi.verifyRegisterPuk.
     */
    void fetchBundle(@NonNull PukVerifyRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.getLoginConfig.
     */
    void fetchSession(String email, @NonNull GatewayService.Listener<AuthChallengeConfig> listener);

    /**
     * Sent through AuthApi.fetchUrl; an empty string gets onEmpty and no request.
     */
    void fetchCustomer(@NonNull String url, @NonNull GatewayService.Listener<PubSubTokenResponse> listener);

    /**
     * Sent through AuthApi.registerEmail.
     */
    void fetchRecharge(@NonNull CredentialRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.verifyRegisterOtp.
     */
    void fetchPayment(@NonNull OtpVerifyRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Mapped with RequestMapper.toLoginRequest, then sent through AuthApi.login.
     */
    void fetchOrder(@NonNull Credential request, @NonNull GatewayService.Listener<BaseModel<AppConfig>> listener);

    /**
     * Sent through AuthApi.checkUpdate.
     */
    void fetchConfig(@NonNull GatewayService.Listener<BaseModel<AppConfig>> listener);

    /**
     * Sent through AuthApi.registerAccount.
     */
    void fetchInvoice(@NonNull CredentialRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.registerPassword.
     */
    void fetchStatement(@NonNull CredentialRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.fetchUrlHeaders.
     */
    void fetchAccount(@NonNull String token, @NonNull GatewayService.Listener<EnrichedResponse> listener);

    /**
     * Sent through AuthApi.logout as a bearer token.
     */
    void fetchProfile(@NonNull String request, @NonNull GatewayService.Listener<BaseModel<GenericResponse>> listener);

    /**
     * Mapped with toEnrichLoginRequest, then sent through AuthApi.enrichLogin.
     */
    void fetchQuote(@NonNull Credential request, @NonNull GatewayService.Listener<BaseModel<AppConfig>> listener);

    /**
     * Sent through AuthApi.startUsernameRecovery.
     */
    void fetchSubscription(@NonNull RecoverUsernameRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.verifyRecoverOtp.
     */
    void fetchRefund(@NonNull OtpVerifyRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.verifyRecoverPuk.
     */
    void fetchUsage(@NonNull PukVerifyRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.sendUsernameRecoveryOtp.
     */
    void fetchPlanDetails(@NonNull OtpSendRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

    /**
     * Sent through AuthApi.sendPasswordRecovery.
     */
    void fetchOffer(@NonNull RecoverInfo request, @NonNull GatewayService.Listener<BaseModel<GenericResponse>> listener);

    /**
     * Sent through AuthApi.sendRegisterEmail.
     */
    void fetchTopUp(@NonNull CredentialRequest request, @NonNull GatewayService.Listener<BaseModel<RegistrationResponse>> listener);

}
