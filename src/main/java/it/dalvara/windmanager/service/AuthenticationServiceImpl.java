/*
 * Wraps each call of the authentication API in an asynchronous Retrofit enqueue and routes its
 * outcome to a WindServiceListener. Every method takes the same path: it passes or builds a
 * request body and enqueues the call. A 2xx delivers the body and the originating OkHttp request
 * to onSuccess, a non-2xx response goes to errorHandler.handleResponseError, and a transport
 * failure goes to errorHandler.handleThrowable. Methods return at once and results arrive later on
 * the callback, so callers cannot expect the listener to have fired when a method returns.
 */
package it.dalvara.windmanager.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.adapter.WindAdapter;
import it.dalvara.windmanager.auth.OtpSendRequest;
import it.dalvara.windmanager.auth.OtpVerifyRequest;
import it.dalvara.windmanager.auth.PukVerifyRequest;
import it.dalvara.windmanager.auth.RecoverInfo;
import it.dalvara.windmanager.auth.RecoverUsernameRequest;
import it.dalvara.windmanager.auth.RegistrationRequest;
import it.dalvara.windmanager.auth.RegistrationResponse;
import it.dalvara.windmanager.errorhandler.ServerErrorHandler;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.model.main.ProfileApp;
import it.dalvara.windmanager.model.main.PubSubTokenResponse;
import it.dalvara.windmanager.service.api.AuthenticationAPI;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service that implements all request methods for login,register,pubsub and so on
 */

public class AuthenticationServiceImpl implements AuthenticationService {

    public interface AutoLoginCallback {
    }

    /**
     * Retrofit interface whose methods each return a Call; every service method here enqueues at
     * most one of them, and getPubSubToken can enqueue none.
     */
    public AuthenticationAPI api;
    /**
     * Receives every non-2xx response and transport failure from this class; AppConfigCallback,
     * EmptyResponseCallback and JsonResponseCallback also reach it through their owner field.
     */
    public ServerErrorHandler errorHandler;
    /**
     * Converts a Credential into the request bodies used by loginWithCredential and authenticate.
     */
    public WindAdapter adapter;

    static {
        Executors.newFixedThreadPool(10);
    }

    /**
     * The three collaborators are stored as given, and nothing is sent to the server during
     * construction.
     */
    public AuthenticationServiceImpl(@NonNull AuthenticationAPI api,
                                     @NonNull ServerErrorHandler errorHandler,
                                     @NonNull WindAdapter adapter) {
        this.adapter = adapter;
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * The cookie is passed through unchecked, so unlike getPubSubToken an empty cookie still
     * produces a request.
     */
    @Override
    public void getEnriched(@NonNull final String cookie, @NonNull final WindService.WindServiceListener<EnrichedResponse> listener) {
        api.getEnrichedResponse(cookie).enqueue(new Callback<EnrichedResponse>() {
            @Override
            public void onResponse(@NonNull Call<EnrichedResponse> call, @NonNull Response<EnrichedResponse> response) {
                // A 2xx with a null body is sent to handleResponseError instead, so onSuccess here
                // never receives null.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<EnrichedResponse> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Verifies a PUK on the username-recovery endpoint, while verifyPuk sends the same request
     * type to the registration endpoint.
     */
    @Override
    public void confirmPuk(@NonNull PukVerifyRequest pukRequest, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.verifyUsernameRecoveryPuk(pukRequest).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                    // Only the status is checked, so a 2xx with no body reaches onSuccess with
                    // null, and listeners of this method have to accept a null result.
                    if(response.isSuccessful() ) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Posts to registerEmail; submitRegistration sends the same request type to registerEmailSend,
     * and completeRegistration sends it to registerPassword.
     */
    @Override
    public void createRegistration(@NonNull RegistrationRequest request, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.registerEmail(request).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                    if( response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void loginWithCredential(@NonNull Credential req, @NonNull final WindService.WindServiceListener<BaseModel<ProfileApp>> listener) {

        // The adapter conversion runs synchronously before enqueue, so an exception thrown there
        // propagates to the caller and no listener method is invoked.
        api.loginWithCredentials(adapter.createLoginRequest(req)).enqueue(new Callback<BaseModel<ProfileApp>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Response<BaseModel<ProfileApp>> response) {
                // Null-body 2xx responses are treated as errors, the same as in getEnriched and
                // authenticate.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Takes no request data, and nothing in this method attaches a cookie or token to the call.
     */
    @Override
    public void getProfile(@NonNull final WindService.WindServiceListener<BaseModel<ProfileApp>> listener) {
        api.getInfoUpdate().enqueue(new Callback<BaseModel<ProfileApp>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Response<BaseModel<ProfileApp>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Checks an OTP on the username-recovery endpoint; verifyOtp sends the same OtpVerifyRequest
     * type to the registration endpoint.
     */
    @Override
    public void confirmOtp(@NonNull OtpVerifyRequest body, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.verifyUsernameRecoveryOtp(body).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Issues the API's logout call, so the result type is the empty-response wrapper.
     */
    @Override
    public void resetPassword(@NonNull String token, @NonNull final WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> listener) {
        // The argument is "Bearer " followed by the token: for token "abc" it is "Bearer abc", and
        // an empty token yields "Bearer " and is still sent.
        api.logout("Bearer "+token).enqueue(new Callback<BaseModel<GenericEmptyResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Response<BaseModel<GenericEmptyResponse>> response) {
                    if(response.isSuccessful()) {
                        listener.onSuccess(response.body(), call.request());
                    } else {
                        errorHandler.handleResponseError(response, listener, call.request());
                    }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Sends the recovery info to sendPasswordRecovery; like the other status-only methods, a
     * body-less 2xx is delivered to onSuccess as null.
     */
    @Override
    public void recoverAccount(@NonNull RecoverInfo recoverInfo, @NonNull final WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> listener) {
        api.sendPasswordRecovery(recoverInfo).enqueue(new Callback<BaseModel<GenericEmptyResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Response<BaseModel<GenericEmptyResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Throwable t) {
            errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    /**
     * Calls startUsernameRecovery; the other username-recovery endpoints are reached through
     * sendRegistrationOtp, confirmOtp and confirmPuk.
     */
    @Override
    public void recoverUsername(@NonNull RecoverUsernameRequest recoverInfo, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.startUsernameRecovery(recoverInfo).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    @Override
    public void getPubSubToken(@NonNull final String cookie, @NonNull final WindService.WindServiceListener<PubSubTokenResponse> listener) {
        // TextUtils.isEmpty is true for both null and "", so either value returns here before any
        // call is built.
        if(TextUtils.isEmpty(cookie)) {
            // Both arguments are null because no response or request exists yet, and errorHandler
            // is bypassed, so the listener's onError has to tolerate nulls.
            listener.onError(null,null);
            return;
        }
        api.getPubSubToken(cookie).enqueue(new Callback<PubSubTokenResponse>() {
            @Override
            public void onResponse(@NotNull Call<PubSubTokenResponse> call, @NotNull Response<PubSubTokenResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                    // Within this method onHeaders follows onSuccess and fires only on the
                    // body-bearing success path; errors never reach it.
                    listener.onHeaders(response.headers());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<PubSubTokenResponse> call, @NotNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Calls the API's sendRegistrationOtp, while the service method of that same name calls
     * sendUsernameRecoveryOtp instead.
     */
    @Override
    public void sendOtp(@NotNull OtpSendRequest otpSendTrialRequest, @NonNull final WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> listener) {
        api.sendRegistrationOtp(otpSendTrialRequest).enqueue(new Callback<BaseModel<GenericEmptyResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Response<BaseModel<GenericEmptyResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Throwable t) {
               errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    /**
     * Registration-side OTP check through verifyRegistrationOtp; it shares its result type with
     * confirmOtp, so one listener type serves both.
     */
    @Override
    public void verifyOtp(@NonNull OtpVerifyRequest otpVerifyRequest, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.verifyRegistrationOtp(otpVerifyRequest).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    /**
     * Sends the registration request to registerPassword, with the status-only success check.
     */
    @Override
    public void completeRegistration(@NonNull RegistrationRequest registrationRequest, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.registerPassword(registrationRequest).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    /**
     * Registration-side PUK check through verifyRegistrationPuk; a body-less 2xx reaches onSuccess
     * as null.
     */
    @Override
    public void verifyPuk(@NonNull PukVerifyRequest pukVerifyRequest, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.verifyRegistrationPuk(pukVerifyRequest).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    /**
     * Calls the API's register endpoint, with the same status-only success check as the other
     * registration steps.
     */
    @Override
    public void startRegistration(@NonNull RegistrationRequest registrationRequest, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        api.register(registrationRequest).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    @Override
    public void sendRegistrationOtp(@NonNull OtpSendRequest otpSendTrialRequest, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        // Uses the username-recovery OTP endpoint and yields a RegistrationResponse wrapper,
        // unlike sendOtp, which yields the empty-response wrapper.
        api.sendUsernameRecoveryOtp(otpSendTrialRequest).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegistrationResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    @Override
    public void authenticate(@NonNull Credential req, @NonNull final WindService.WindServiceListener<BaseModel<ProfileApp>> listener) {

        // The Credential goes through createEnrichedRequest and enrichLogin, while
        // loginWithCredential uses createLoginRequest and loginWithCredentials; both deliver a
        // ProfileApp wrapper and reject null bodies.
        api.enrichLogin(adapter.createEnrichedRequest(req)).enqueue(new Callback<BaseModel<ProfileApp>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Response<BaseModel<ProfileApp>> response) {
                if(response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });

    }

    @Override
    public void submitRegistration(@NonNull RegistrationRequest registrationRequest, @NonNull final WindService.WindServiceListener<BaseModel<RegistrationResponse>> listener) {
        // Sends to registerEmailSend, and a 2xx with no body reaches onSuccess as null.
        api.registerEmailSend(registrationRequest).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

}
