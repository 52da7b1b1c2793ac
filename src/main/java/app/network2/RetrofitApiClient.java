/*
 * Sends each ApiClient operation as one asynchronous AuthApi call and turns the Retrofit callback
 * into GatewayService.Listener or ErrorHandler calls. Every method builds the call, enqueues it,
 * branches in onResponse on response.isSuccessful(), and passes the throwable on in onFailure.
 * Thirteen methods pass a 2xx without a body to onSuccess as null. fetchSession, fetchCustomer,
 * fetchOrder, fetchConfig, fetchAccount and fetchQuote send such a response to the error handler
 * instead. Only fetchCustomer can answer without a network call.
 */
package app.network2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.AuthApi;
import app.config3.AuthChallengeConfig;
import app.customer.AppConfig;
import app.customer.Credential;
import app.customer.EnrichedResponse;
import app.customer.PubSubTokenResponse;
import app.error3.ErrorHandler;
import app.mapper.RequestMapper;
import app.request.CredentialRequest;
import app.request.OtpSendRequest;
import app.request.OtpVerifyRequest;
import app.request.PukVerifyRequest;
import app.request.RecoverInfo;
import app.request.RecoverUsernameRequest;
import app.request.RegistrationResponse;
import app.common.GenericResponse;
import basemodel.BaseModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts AuthApi calls to GatewayService listeners. Each call is enqueued. A 2xx response goes to
 * listener.onSuccess with the body and the originating request. A non-2xx response goes to
 * errorHandler.onResponse. A transport or processing failure goes to errorHandler.onError.
 */
public class RetrofitApiClient implements ApiClient {

    public static ExecutorService executor = Executors.newFixedThreadPool(10);
    /**
     * Receives every non-2xx response and every failure, together with the listener and request,
     * so it decides what the listener finally sees in those cases.
     */
    public ErrorHandler errorHandler;
    public AuthApi service;
    /**
     * Only fetchOrder and fetchQuote use it, to turn a Credential into the request body they send.
     */
    public RequestMapper requestMapper;


    public RetrofitApiClient(@NonNull AuthApi service,
                             @NonNull ErrorHandler errorHandler, @NonNull RequestMapper requestMapper) {
        this.requestMapper = requestMapper;
        this.service = service;
        this.errorHandler = errorHandler;

    }

    /**
     * Sends the OtpSendRequest through AuthApi.sendUsernameRecoveryOtp; the method returns once
     * the call is enqueued, and the result arrives later in the callback.
     */
    @Override
    public void fetchPlanDetails(@NonNull OtpSendRequest request,
                                 @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.sendUsernameRecoveryOtp(request).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                // The status code alone picks this branch (200 to 299), so a 2xx with an empty
                // body reaches onSuccess as null.
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    // Codes outside 200 to 299 come here with the whole Response, so the handler
                    // can read the status and error body.
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }



            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                // Retrofit calls onFailure when it has no usable response, for example on a
                // network error or a body that could not be converted; call.request() still
                // identifies the request that failed.
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Same flow as fetchPlanDetails but through AuthApi.sendRegisterOtp, and the listener expects
     * BaseModel<GenericResponse> rather than RegistrationResponse.
     */
    @Override
    public void fetchPlan(@NotNull OtpSendRequest plan,
                          @NonNull final GatewayService.Listener<BaseModel<GenericResponse>> listener) {
        service.sendRegisterOtp(plan).enqueue(new retrofit2.Callback<BaseModel<GenericResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<GenericResponse>> call, Response<BaseModel<GenericResponse>> response) {
                if (response.isSuccessful()) {
                    // call.request() is the HTTP request Retrofit built; it is passed along so the
                    // listener can tell which endpoint answered.
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GenericResponse>> call, Throwable throwable) {

                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Sends the PukVerifyRequest through AuthApi.verifyRegisterPuk; fetchUsage sends the same
     * request type to verifyRecoverPuk instead.
     */
    @Override
    public void fetchBundle(@NonNull PukVerifyRequest request,
                            @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.verifyRegisterPuk(request).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {

                if (response.isSuccessful()) {

                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Sends the CredentialRequest through AuthApi.registerEmail with the same success and error
     * routing as fetchPlanDetails.
     */
    @Override
    public void fetchRecharge(@NonNull CredentialRequest account,
                              @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.registerEmail(account).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Sends the OtpVerifyRequest through AuthApi.verifyRegisterOtp; fetchRefund sends the same
     * request type to verifyRecoverOtp.
     */
    @Override
    public void fetchPayment(@NonNull OtpVerifyRequest credentials,
                             @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.verifyRegisterOtp(credentials).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Sends through AuthApi.registerAccount. fetchRecharge, fetchStatement and fetchTopUp take the
     * same CredentialRequest type but call registerEmail, registerPassword and sendRegisterEmail,
     * so the method picked decides the endpoint.
     */
    @Override
    public void fetchInvoice(@NonNull CredentialRequest request,
                             @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.registerAccount(request).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Sends the CredentialRequest through AuthApi.registerPassword.
     */
    @Override
    public void fetchStatement(@NonNull CredentialRequest request,
                               @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.registerPassword(request).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Calls AuthApi.logout with the token prefixed by "Bearer ", so callers pass the bare token:
     * "abc" goes out as "Bearer abc".
     */
    @Override
    public void fetchProfile(@NonNull String token,
                             @NonNull final GatewayService.Listener<BaseModel<GenericResponse>> listener) {
        service.logout("Bearer " + token).enqueue(new retrofit2.Callback<BaseModel<GenericResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<GenericResponse>> call, Response<BaseModel<GenericResponse>> response) {
                // As in the registration calls, a 2xx without a body still counts as success here.
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GenericResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }


    /**
     * Starts the flow through AuthApi.startUsernameRecovery with the RecoverUsernameRequest.
     */
    @Override
    public void fetchSubscription(@NonNull RecoverUsernameRequest request,
                                  @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.startUsernameRecovery(request).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Sends the OtpVerifyRequest through AuthApi.verifyRecoverOtp.
     */
    @Override
    public void fetchRefund(@NonNull OtpVerifyRequest request,
                            @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.verifyRecoverOtp(request).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());

                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }

    /**
     * Sends the PukVerifyRequest through AuthApi.verifyRecoverPuk.
     */
    @Override
    public void fetchUsage(@NonNull PukVerifyRequest request,
                           @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.verifyRecoverPuk(request).enqueue(new retrofit2.Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call, Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());

            }
        });
    }

    /**
     * Sends the RecoverInfo through AuthApi.sendPasswordRecovery; the listener gets
     * BaseModel<GenericResponse>.
     */
    @Override
    public void fetchOffer(@NonNull RecoverInfo plan,
                           @NonNull final GatewayService.Listener<BaseModel<GenericResponse>> listener) {
        service.sendPasswordRecovery(plan).enqueue(new retrofit2.Callback<BaseModel<GenericResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<GenericResponse>> call, Response<BaseModel<GenericResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GenericResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }




    /**
     * Sends the CredentialRequest through AuthApi.sendRegisterEmail; the short Callback name is
     * the same retrofit2.Callback the earlier methods spell out in full.
     */
    @Override
    public void fetchTopUp(@NonNull CredentialRequest request,
                           @NonNull final GatewayService.Listener<BaseModel<RegistrationResponse>> listener) {
        service.sendRegisterEmail(request).enqueue(new Callback<BaseModel<RegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<RegistrationResponse>> call,
                                   Response<BaseModel<RegistrationResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<RegistrationResponse>> call, Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });

    }

    /**
     * Asks AuthApi.getLoginConfig for the AuthChallengeConfig of the given email; the body is the
     * config itself, not wrapped in a BaseModel.
     */
    @Override
    public void fetchSession(String email,
                          @NonNull final GatewayService.Listener<AuthChallengeConfig> serviceListener) {
        service.getLoginConfig(email).enqueue(new Callback<AuthChallengeConfig>() {
            @Override
            public void onResponse(@NotNull Call<AuthChallengeConfig> call,
                                   @NotNull Response<AuthChallengeConfig> response) {
                // A 2xx response with no body is routed to the error handler.
                if (response.isSuccessful() && response.body() != null) {
                    serviceListener.onSuccess(response.body(), call.request());
                    // Headers go out in a second call after onSuccess, so a listener sees the body
                    // first and the response headers only afterwards.
                    serviceListener.onHeaders(response.headers());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, serviceListener, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<AuthChallengeConfig> call,
                                  @NotNull Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, serviceListener, call.request());
            }
        });
    }

    /**
     * Requests a PubSubTokenResponse from AuthApi.fetchUrl using the given string.
     */
    @Override
    public void fetchCustomer(@NonNull final String customer,
                            @NonNull final GatewayService.Listener<PubSubTokenResponse> listener) {
        // TextUtils.isEmpty treats both null and "" as empty. In that case onEmpty(null, null)
        // runs at once on the caller's thread and no request is made, so neither onSuccess nor the
        // error handler is called.
        if (TextUtils.isEmpty(customer)) {
            listener.onEmpty(null, null);
        } else {
            service.fetchUrl(customer).enqueue(new Callback<PubSubTokenResponse>() {
                @Override
                public void onResponse(@NotNull Call<PubSubTokenResponse> call,
                                       @NotNull Response<PubSubTokenResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        listener.onSuccess(response.body(), call.request());
                        // As in fetchSession, the headers follow the body in a separate onHeaders
                        // call.
                        listener.onHeaders(response.headers());
                    } else {
                        getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<PubSubTokenResponse> call,
                                      @NotNull Throwable throwable) {
                    getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
                }
            });
        }
    }

    /**
     * The Credential is mapped before anything is enqueued, so an exception from toLoginRequest is
     * thrown to the caller here and never reaches onError.
     */
    @Override
    public void fetchOrder(@NonNull final Credential credential,
                           @NonNull final GatewayService.Listener<BaseModel<AppConfig>> listener) {
        service.login(requestMapper.toLoginRequest(credential)).enqueue(new Callback<BaseModel<AppConfig>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<AppConfig>> call,
                                   @NonNull Response<BaseModel<AppConfig>> response) {
                // A 2xx with a null body goes to the error handler, so onSuccess here always
                // receives a non-null BaseModel<AppConfig>.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<AppConfig>> call,
                                  @NonNull Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());

            }
        });
    }

    /**
     * Calls AuthApi.checkUpdate, which takes no request argument; the result type and null-body
     * rule match fetchOrder and fetchQuote.
     */
    @Override
    public void fetchConfig(@NonNull final GatewayService.Listener<BaseModel<AppConfig>> listener) {
        service.checkUpdate().enqueue(new Callback<BaseModel<AppConfig>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<AppConfig>> call,
                                   @NonNull Response<BaseModel<AppConfig>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<AppConfig>> call,
                                  @NonNull Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());

            }
        });
    }

    /**
     * Calls AuthApi.fetchUrlHeaders with the string. The listener receives a fresh
     * EnrichedResponse built from the body's token, timestamp, line type and line info.
     */
    @Override
    public void fetchAccount(@NonNull final String customer,
                             @NonNull final GatewayService.Listener<EnrichedResponse> listener) {
        service.fetchUrlHeaders(customer)
                .enqueue(new Callback<EnrichedResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<EnrichedResponse> call,
                                           @NonNull Response<EnrichedResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Gson sets the fields after init ran, so a copy applies its space-to-'+' rule.
                            EnrichedResponse body = response.body();
                            listener.onSuccess(new EnrichedResponse(body.getToken(), body.getTimeStamp(), body.getLineType(), body.getLineInfo()), call.request());
                        } else {
                            getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EnrichedResponse> call,
                                          @NonNull Throwable throwable) {
                        getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());

                    }
                });
    }

    /**
     * Same shape as fetchOrder, but maps the Credential with toEnrichLoginRequest and sends it
     * through AuthApi.enrichLogin.
     */
    @Override
    public void fetchQuote(@NonNull Credential request, @NonNull final GatewayService.Listener<BaseModel<AppConfig>> listener) {

        service.enrichLogin(requestMapper.toEnrichLoginRequest(request)).enqueue(new Callback<BaseModel<AppConfig>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<AppConfig>> call,
                                   @NonNull Response<BaseModel<AppConfig>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    getErrorHandler(RetrofitApiClient.this).onResponse(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<AppConfig>> call,
                                  @NonNull Throwable throwable) {
                getErrorHandler(RetrofitApiClient.this).onError(throwable, listener, call.request());
            }
        });
    }


    /**
     * Every callback goes through this accessor, and it reads client.errorHandler when the
     * callback runs, not when the call was enqueued, so replacing the field also affects calls
     * already in flight.
     */
    public static ErrorHandler getErrorHandler(RetrofitApiClient client) {
        return client.errorHandler;
    }
}
