/*
 * Implements the gateway service on top of a Retrofit API client. Each gateway method builds any
 * request body it needs, enqueues one asynchronous call and reports the outcome to a listener
 * supplied by the caller. In most methods a 2xx reply goes to the listener's onResult together
 * with the OkHttp request that produced it. An HTTP error goes to the shared error handler's
 * onResponse, and a transport failure goes to its onError, both with the same listener. Several
 * methods read the current session stack and send its name as an argument. The debit/credit
 * history is the one stateful flow: two calls run in parallel, their lists are kept in fields, a
 * generation counter discards replies from superseded fetches, and the merged list is delivered
 * sorted by date.
 */
package app.network2;

import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.offer.MdpType;
import app.offer.RestartProductRequest;
import app.offer.RestartableProduct;

import app.customer.CheckPendingContractsAgreementsResult;
import app.customer.ContractAgreement;
import app.protection.EventsRequest;
import summary.SummaryItem;
import app.common.GenericResponse;
import app.roaming.RatesFromItalyResponse;
import app.mnp.OtpGenerateRequest;
import it.dalvara.windmanager.model.profile.UserCredentials;
import app.model3.ApiErrorWrapper;
import app.model4.TopUpCancelResponse;
import it.dalvara.windmanager.model.barring.BlockRequest;
import app.changeorder.ChangeOrderDataResponse;
import app.model4.PricesResponseChTopUp;
import app.customer.Contract;
import app.agreement.PostAgreementRequest;
import app.detail.GdpTrafficSummaryRequest;
import app.agreement.GetAgreementResponse;
import app.customer.FavoriteLineRequest;
import app.customer.Line;
import app.customer.LineTokenRequest;
import app.customer.LineTokenV2Request;
import it.dalvara.windmanager.model.main.PaymentType;
import app.customer.UnregisterAccountRequest;
import app.customer.UnregisterAccountResponse;
import app.customer.UserIpResponse;
import app.customer.VersioningError;

import app.mnp2.CostRequest;
import app.mnp2.CostResponse;
import app.mnp2.MnpCheckEligibilityRequest;
import app.mnp2.MnpCheckoutRequest;
import app.mnp2.MnpCheckoutResponse;
import app.mnp2.MnpDocumentUploadRequest;
import app.mnp2.MnpGenericResponse;
import app.mnp2.MnpProduct;
import app.mnp2.OtpRequest;

import app.detail.GdpDebitsCredits;
import app.detail.GdpDebitsCreditsItem;
import app.detail.GdpMovementsInput;
import app.detail.GdpRechargeHistory;
import app.detail.GdpRechargeHistoryItem;
import app.detail.LineTrafficGdp;

import app.ledger.DebitsCreditsRecharges;
import app.ledger.ProductListBody;
import app.ledger.TransactionType;

import app.changeorder.CatalogOrderPayload;
import app.changeorder.ChangeOrderCheckResponse;
import app.changeorder.ChangeOrderCreateRequest;
import app.changeorder.ChangeOrderParameter;
import app.changeorder.ChangeOrderSubcategoriesResponse;
import app.changeorder.MnpStatusCheckResponse;
import app.changeorder.Operator;

import app.model4.AutoTopUpPSD2SubmissionRequest;
import app.model4.CheckResponse;
import app.model4.GetPayPalTokenResult;
import app.model4.ModifyCreditCardResult;
import app.model4.PSD2RequestBody;
import app.model4.PSD2ResultResponse;
import app.model4.RegisteredPaymentMethods;
import app.model4.RegisteredPaymentMethodsRequest;
import app.model4.AutoRechargeSubmitRequest;
import app.model4.SubmissionPSD2Response;
import app.model4.TopUpResultPSD2Response;
import app.model4.TopUpSubmissionRequest;

import app.roaming.CountryRegion;
import app.roaming.FromAbroadData;

import app.agreement.PostAgreementResponse;
import billshock.BillshockParams;
import billshock.BillshockSetting;
import it.dalvara.windmanager.model.billshock.BillshockRequest;
import it.dalvara.windmanager.model.billshock.Parameters;
import app.config.Environment;
import app.credit2.CreditsBalanceResponse;
import app.model5.BarcodeResponse;
import app.review.result.InAppReviewStatus;
import referral.MgmStatus;
import blocking.BlockItem;
import app.error2.ResultStatus;
import app.error3.ErrorHandler;
import app.util2.Logger;
import app.brand.Brand;
import app.brand.BrandState;
import app.brand.SessionState;
import basemodel.BaseModel;

import api.BillingApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Query;

/**
 * Keeps no per-call state except for the debit/credit merge, so one instance can serve many
 * requests of the other kinds at once. Only fetchDebitCredits assumes a single outstanding
 * request, because starting a new one supersedes the previous one.
 */
public class RemoteDataSource implements GatewayService {

    /**
     * Retrofit service whose Call objects every gateway method enqueues. The endpoint actually hit
     * is the apiService method named in each body, so read that call rather than the gateway
     * method's own name to know which request is sent.
     */
    private BillingApi apiService;
    /**
     * Receives non-2xx responses and transport failures together with the caller's listener and
     * the originating request. fetchUserIp is the only gateway method that never passes anything
     * to it.
     */
    private ErrorHandler errorHandler;
    /**
     * Stored from the constructor. The local strings named environment in several methods shadow
     * this field; they hold the session stack name, not this value.
     */
    private Environment environment;
    /**
     * Recurring-event list from the getRecurringCharges reply of the current debit/credit fetch.
     * It is null until that reply arrives and again after each reset, which is how
     * processDebitCredits knows that this half is still missing.
     */
    private List<GdpDebitsCreditsItem> debitItems;
    /**
     * Recharge list from the getCreditTopupHistory reply of the current debit/credit fetch. Like
     * debitItems, it is null until stored and after each reset, so a merge can happen only when
     * both halves are present.
     */
    private List<GdpRechargeHistoryItem> rechargeItems;
    /**
     * Listener of the debit/credit fetch in flight. It is public and non-final. resetDebitCredits
     * clears it after the merged list or an error has been delivered, so any later delivery
     * attempt for the same fetch finds null and does nothing.
     */
    public GatewayService.Listener<List<DebitsCreditsRecharges>> pendingCallback;
    /**
     * Token of the current debit/credit fetch. Each fetch increments it, and its callbacks capture
     * the new value; a callback whose captured value differs belongs to a superseded fetch and
     * returns before touching shared state. It is volatile so that a callback on another thread
     * reads the latest value. Only equality matters, so wrapping past Integer.MAX_VALUE still
     * compares correctly.
     */
    private volatile int debitCreditGeneration;
    /**
     * Set once in the constructor. registerDevice has its own clientId parameter, which shadows
     * this field inside that method.
     */
    private String clientId;

    /**
     * Only stores the collaborators; no request is made until a gateway method is called. All four
     * arguments are annotated as required.
     */
    public RemoteDataSource(@NonNull BillingApi apiService, @NonNull ErrorHandler errorHandler,
                            @NonNull Environment environment, @NonNull String clientId)
    {

        this.apiService = apiService;
        this.environment = environment;
        this.errorHandler = errorHandler;
        this.clientId = clientId;
    }

    /**
     * Sends the events request to getLineHistoryProducts and forwards the summary list wrapped in
     * BaseModel. Success is judged only by the HTTP status, so a 2xx reply without a body reaches
     * onResult as null.
     */
    @Override
    public void fetchAccountList(@NonNull EventsRequest request, @NonNull Listener<BaseModel<List<SummaryItem>>> callback) {
        apiService.getLineHistoryProducts(request).enqueue(new Callback<BaseModel<List<SummaryItem>>>() {
            @Override
            public void onResponse(final Call<BaseModel<List<SummaryItem>>> accountListRequestCall, final Response<BaseModel<List<SummaryItem>>> response) {
                if (response.isSuccessful()) {
                    // The call's request is passed along so the listener can tell which HTTP
                    // request this result belongs to.
                    callback.onResult(response.body(), accountListRequestCall.request());
                } else {
                    // A non-2xx reply goes to the shared error handler with this same listener;
                    // what the listener then receives is decided there.
                    errorHandler.onResponse(response, callback, accountListRequestCall.request());
                }
            }

            @Override
            public void onFailure(final Call<BaseModel<List<SummaryItem>>> accountListRequestCall, final Throwable throwable) {
                // Reached for transport problems such as a lost connection, where there is no HTTP
                // status to inspect.
                errorHandler.onError(throwable, callback, accountListRequestCall.request());
            }
        });
    }

    /**
     * Wraps the id list as is in an UnregisterAccountRequest and sends it with unregisterAccount;
     * the listener receives the UnregisterAccountResponse wrapped in BaseModel. No check is made
     * for an empty or null list before sending.
     */
    @Override
    public void fetchBillDetailsByIds(List<String> transactionIds, @NonNull Listener<BaseModel<UnregisterAccountResponse>> callback) {
        UnregisterAccountRequest request = new UnregisterAccountRequest(transactionIds);
        apiService.unregisterAccount(request).enqueue(new Callback<BaseModel<UnregisterAccountResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<UnregisterAccountResponse>> call, @NonNull Response<BaseModel<UnregisterAccountResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<UnregisterAccountResponse>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the auto-recharge body for the given nlin and iccid through submitAutotopup. The call
     * has no body type, so the listener learns only that the status was 2xx.
     */
    @Override
    public void updateContactDetails(@NonNull String nlin, @NonNull String iccid, @NonNull AutoRechargeSubmitRequest body, @NonNull final Listener<Void> callback) {
        apiService.submitAutotopup(nlin, iccid, body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // Null is passed explicitly because a Void call has no body to forward.
                    callback.onResult(null, call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Passes the raw string as the only argument of removePaypal. Retrofit gives a null body for a
     * Void call, so response.body() here hands the listener null, the same as the explicit null
     * used in updateContactDetails.
     */
    @Override
    public void cancelOrder(@NonNull String body, @NonNull final Listener<Void> callback) {
        apiService.removePaypal(body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Packs product, target product id, mdp type and price into a RestartProductRequest and sends
     * it with restartBasket for the nlin line. The price is forwarded unchanged, so 9.99 stays
     * 9.99, with no rounding or currency handling here.
     */
    @Override
    public void submitPayment(@NonNull String nlin, @NonNull String product, @NonNull String targetProductId,
                              @NonNull MdpType mdpType, @NonNull final double price, final Listener<BaseModel<GenericResponse>> callback) {
        RestartProductRequest restartProductRequest = new RestartProductRequest(product, targetProductId, mdpType, price);
        apiService.restartBasket(nlin, restartProductRequest).enqueue(new Callback<BaseModel<GenericResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<GenericResponse>> call, Response<BaseModel<GenericResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GenericResponse>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Queries getRatesFromItaly with customer, period and line ids in that order. It forwards the
     * RatesFromItalyResponse without a BaseModel wrapper, so the listener gets the raw body, which
     * is null on an empty 2xx reply.
     */
    @Override
    public void fetchSubscription(@NonNull String customerId, @NonNull String period, @NonNull String lineId, @NonNull final Listener<RatesFromItalyResponse> callback) {
        apiService.getRatesFromItaly(customerId, period, lineId).enqueue(new Callback<RatesFromItalyResponse>() {
            @Override
            public void onResponse(@NonNull Call<RatesFromItalyResponse> call, @NonNull Response<RatesFromItalyResponse> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RatesFromItalyResponse> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the top-up submission through submitTopup. The arguments go out in the order
     * orderValue, stack name, accountId, body, which is not the order of this method's parameters.
     */
    @Override
    public void createOrder(@NonNull String accountId, @NonNull String videoChannel, @NonNull String orderValue,
                            @NonNull TopUpSubmissionRequest body, @NonNull final Listener<BaseModel<SubmissionPSD2Response>> callback) {

        // A missing stack is sent as an empty string instead of throwing, so this call works even
        // when the session has no stack.
        String sessionStackName = SessionState.Companion.getInstance().getStack() != null ?
                SessionState.Companion.getInstance().getStack().name() : "";

        apiService.submitTopup(orderValue, sessionStackName, accountId, body).enqueue(new Callback<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Response<BaseModel<SubmissionPSD2Response>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Forwards the OTP generation body to generateOtp; any 2xx reply delivers the MNP generic
     * response wrapped in BaseModel.
     */
    @Override
    public void fetchProductDetails(@NonNull OtpGenerateRequest body, @NonNull final Listener<BaseModel<MnpGenericResponse>> callback) {
        apiService.generateOtp(body).enqueue(new Callback<BaseModel<MnpGenericResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<MnpGenericResponse>> call, Response<BaseModel<MnpGenericResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<MnpGenericResponse>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Loads the operator list from getOperators, which takes no arguments.
     */
    @Override
    public void fetchAllOffers(@NonNull final Listener<BaseModel<List<Operator>>> callback) {
        apiService.getOperators().enqueue(new Callback<BaseModel<List<Operator>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<List<Operator>>> call, @NonNull Response<BaseModel<List<Operator>>> response) {
                // Unlike most methods here, a 2xx reply without a body is treated as an error, so
                // onResult never receives null from this call.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<Operator>>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Asks getRegisteredPaymentMethods for the contract's stored payment methods and passes the
     * session stack name first. A stack must be set before calling: getStack() is dereferenced
     * directly, without the empty-string fallback used in createOrder.
     */
    @Override
    public void fetchAccountSummary(@NonNull String customerId, @NonNull String contractId, @NonNull RegisteredPaymentMethodsRequest request, @NonNull final Listener<BaseModel<RegisteredPaymentMethods>> callback) {
        String environment = SessionState.Companion.getInstance().getStack().name();
        apiService.getRegisteredPaymentMethods(environment, customerId, contractId, request).enqueue(new Callback<BaseModel<RegisteredPaymentMethods>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegisteredPaymentMethods>> call, @NonNull Response<BaseModel<RegisteredPaymentMethods>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegisteredPaymentMethods>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the top-up submission body through modifyAlias with stack name, operator and customer
     * id. Like fetchAccountSummary, it needs the session stack to be set.
     */
    @Override
    public void fetchRechargeOptions(@NonNull String operator, @NonNull String customerId, @NonNull TopUpSubmissionRequest body, @NonNull final Listener<BaseModel<SubmissionPSD2Response>> callback) {
        String environment = SessionState.Companion.getInstance().getStack().name();
        apiService.modifyAlias(environment, operator, customerId, body).enqueue(new Callback<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Response<BaseModel<SubmissionPSD2Response>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends favoriteNumber to setFavoriteLine paired with the session's stack name from
     * getStackName(). The request carries only those two values, and success is signalled with a
     * null result.
     */
    @Override
    public void registerDevice(@NonNull String clientId, @NonNull String favoriteNumber, @NonNull Listener<Void> callback) {
        FavoriteLineRequest request = new FavoriteLineRequest(favoriteNumber, SessionState.Companion.getInstance().getStackName());

        apiService.setFavoriteLine(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onResult(null, call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Checks the app version through verifyVersion, which takes no arguments.
     */
    @Override
    public void verifyVersion(@NonNull final Listener<BaseModel<VersioningError>> callback) {
        apiService.verifyVersion().enqueue(new Callback<BaseModel<VersioningError>>() {
            @Override
            public void onResponse(Call<BaseModel<VersioningError>> call, Response<BaseModel<VersioningError>> response) {
                // Success needs three things: a 2xx status, a body, and a body status of
                // ResultStatus.OK. A 200 reply whose status is anything else, WARNING included,
                // goes to errorHandler.onResponse even though the HTTP call succeeded.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == ResultStatus.OK) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<VersioningError>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Queries checkAutoTopup for the nlin and iccid. A 2xx reply without a body goes to the error
     * handler, so the CheckResponse given to the listener is never null.
     */
    @Override
    public void fetchRegistrationInfo(@NonNull String nlin, @NonNull String iccid, @NonNull final Listener<CheckResponse> callback) {
        apiService.checkAutoTopup(nlin, iccid).enqueue(new Callback<CheckResponse>() {
            @Override
            public void onResponse(@NonNull Call<CheckResponse> call, @NonNull Response<CheckResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckResponse> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Loads the restartable products for line fromNlin via getOffersToRestart; an empty 2xx reply
     * reaches the listener as null.
     */
    @Override
    public void fetchNotifications(@NonNull String fromNlin, final Listener<BaseModel<List<RestartableProduct>>> callback) {
        apiService.getOffersToRestart(fromNlin).enqueue(new Callback<BaseModel<List<RestartableProduct>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<List<RestartableProduct>>> call, @NonNull Response<BaseModel<List<RestartableProduct>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<RestartableProduct>>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the UserCredentials body to editUserCredentials and forwards the ApiErrorWrapper
     * reply. Any 2xx counts as success whatever the wrapper holds, so the caller must inspect it.
     */
    @Override
    public void fetchRatePlan(@NonNull UserCredentials body, @NonNull final Listener<ApiErrorWrapper> callback) {
        apiService.editUserCredentials(body).enqueue(new Callback<ApiErrorWrapper>() {
            @Override
            public void onResponse(Call<ApiErrorWrapper> call, Response<ApiErrorWrapper> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiErrorWrapper> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the PSD2 body to cancelTopup with customer id, stack name and contract id, in that
     * order. A null stack falls back to an empty string, as in createOrder.
     */
    @Override
    public void submitPsd2Request(@NonNull String customerId, @NonNull String contractId, @NonNull PSD2RequestBody body,
                                  @NonNull final Listener<BaseModel<TopUpCancelResponse>> callback) {
        String sessionStackName = SessionState.Companion.getInstance().getStack() != null ?
                SessionState.Companion.getInstance().getStack().name() : "";
        apiService.cancelTopup(customerId, sessionStackName, contractId, body).enqueue(new Callback<BaseModel<TopUpCancelResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<TopUpCancelResponse>> call, @NonNull Response<BaseModel<TopUpCancelResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<TopUpCancelResponse>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Builds a ChangeOrderCreateRequest from productId, the optional parameter list, immediate and
     * reason, with the last constructor argument always null. productId is also passed to
     * createChangeOrder as its own argument. A null parameter list is passed into the request
     * unchanged.
     */
    @Override
    public void createChangeOrder(@NonNull String customerId, @NonNull String contractId, @NonNull String productId,
                                  @Nullable List<ChangeOrderParameter> parameters, boolean immediate, @NonNull String reason,
                                  @NonNull final Listener<BaseModel<String>> callback) {
        apiService.createChangeOrder(customerId, contractId, productId,
                new ChangeOrderCreateRequest(productId, parameters, immediate, reason, null)).enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<String>> call, @NonNull Response<BaseModel<String>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<String>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Copies service id, type and category from params into a Parameters object and sends a
     * BillshockRequest to createBillShock. The boxed enabled flag is unboxed, so a null value
     * throws NullPointerException before any request is made.
     */
    @Override
    public void updateBillshock(@NonNull String lineId, @NonNull BillshockParams params, @NonNull String channel,
                                @NonNull Boolean enabled, @NonNull final Listener<Void> callback) {
        BillshockRequest request = new BillshockRequest(lineId, new Parameters(params.getServiceId(), params.getType(), params.getCategory()), channel, enabled.booleanValue());
        apiService.createBillShock(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls checkCreditCardAutotopup with the customer id and forwards the list of lines wrapped
     * in BaseModel.
     */
    @Override
    public void fetchLines(@NonNull String customerId, @NonNull final Listener<BaseModel<List<Line>>> callback) {
        apiService.checkCreditCardAutotopup(customerId).enqueue(new Callback<BaseModel<List<Line>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<Line>>> call, Response<BaseModel<List<Line>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<Line>>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the auto top-up PSD2 submission to createPsd2Alias with stack name, operator, customer
     * and contract ids. The stack is read without a null check, so it must be set.
     */
    @Override
    public void submitAutoTopUp(@NonNull String operator, @NonNull String customerId, @NonNull String contractId,
                                @NonNull AutoTopUpPSD2SubmissionRequest body, @NonNull final Listener<BaseModel<SubmissionPSD2Response>> callback) {
        String environment = SessionState.Companion.getInstance().getStack().name();
        apiService.createPsd2Alias(environment, operator, customerId, contractId, body).enqueue(new Callback<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Response<BaseModel<SubmissionPSD2Response>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls getMgmStatus for the line and forwards the MgmStatus result. fetchMgmStatus is the
     * method that calls generateBarcode.
     */
    @Override
    public void fetchBarcode(@NonNull String lineId, @NonNull final Listener<BaseModel<MgmStatus>> callback) {
        apiService.getMgmStatus(lineId).enqueue(new Callback<BaseModel<MgmStatus>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<MgmStatus>> call, @NonNull Response<BaseModel<MgmStatus>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<MgmStatus>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls checkPaypalAgreement for the contract. The reply is typed as a BaseModel list of
     * lines, the same shape that fetchLines returns.
     */
    @Override
    public void fetchContractLines(@NonNull String contractId, @NonNull final Listener<BaseModel<List<Line>>> callback) {
        apiService.checkPaypalAgreement(contractId).enqueue(new Callback<BaseModel<List<Line>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<Line>>> call, Response<BaseModel<List<Line>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<Line>>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Reads the contract's agreements with getContractAgreements. The ContractAgreement body has
     * no BaseModel wrapper and is null on an empty 2xx reply.
     */
    @Override
    public void fetchContractAgreement(@NonNull String customerId, @NonNull String contractId, @NonNull final Listener<ContractAgreement> callback) {
        apiService.getContractAgreements(customerId, contractId).enqueue(new Callback<ContractAgreement>() {
            @Override
            public void onResponse(@NonNull Call<ContractAgreement> call, @NonNull Response<ContractAgreement> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ContractAgreement> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Same flow and arguments as updateContactDetails, but sent through submitAutotopupLegacy;
     * success is likewise reported as a null result.
     */
    @Override
    @Deprecated
    public void updateContactDetailsLegacy(@NonNull String nlin, @NonNull String iccid, @NonNull AutoRechargeSubmitRequest body, @NonNull final Listener<Void> callback) {
        apiService.submitAutotopupLegacy(nlin, iccid, body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onResult(null, call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Mirrors fetchSubscription for rates from abroad: it takes the same customer, period and line
     * arguments, but calls getRatesFromAbroad and returns a FromAbroadData body.
     */
    @Override
    public void fetchFromAbroadData(@NonNull String customerId, @NonNull String period, @NonNull String lineId, @NonNull final Listener<FromAbroadData> callback) {
        apiService.getRatesFromAbroad(customerId, period, lineId).enqueue(new Callback<FromAbroadData>() {
            @Override
            public void onResponse(@NonNull Call<FromAbroadData> call, @NonNull Response<FromAbroadData> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FromAbroadData> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Builds a BlockRequest from line id, reason and channel and posts it with
     * createTrafficCostBarring. The matching read call, getTrafficCostBarring, is made by
     * fetchBlockItems.
     */
    @Override
    public void registerSupport(@NonNull String lineId, @NonNull String reason, @NonNull String channel, @NonNull final Listener<Void> callback) {
        BlockRequest request = new BlockRequest(lineId, reason, channel);
        apiService.createTrafficCostBarring(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Queries getPendingAgreements for the customer and contract and forwards the result object
     * directly, without a BaseModel wrapper.
     */
    @Override
    public void checkPendingContractsAgreements(@NonNull String customerId, @NonNull String contractId,
                                                @NonNull final Listener<CheckPendingContractsAgreementsResult> callback) {
        apiService.getPendingAgreements(customerId, contractId).enqueue(new Callback<CheckPendingContractsAgreementsResult>() {
            @Override
            public void onResponse(@NonNull Call<CheckPendingContractsAgreementsResult> call, @NonNull Response<CheckPendingContractsAgreementsResult> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckPendingContractsAgreementsResult> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Builds a LineTokenV2Request and calls encodeLineToken; the ChangeOrderDataResponse is
     * forwarded without a wrapper.
     */
    @Override
    public void fetchLineToken(@NonNull String msisdn, @NonNull String customerId, @NonNull String contractId,
                               @NonNull String channel, @NonNull String brand, @NonNull final Listener<ChangeOrderDataResponse> callback) {
        // The brand is upper-cased with the default locale before sending, so "dea" goes out as
        // "DEA". The constructor takes customerId before msisdn, the reverse of this method's
        // parameter order.
        LineTokenV2Request request = new LineTokenV2Request(customerId, msisdn, contractId, channel, brand.toUpperCase());
        apiService.encodeLineToken(request).enqueue(new Callback<ChangeOrderDataResponse>() {
            @Override
            public void onResponse(Call<ChangeOrderDataResponse> call, Response<ChangeOrderDataResponse> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<ChangeOrderDataResponse> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls verifyPsd2Alias with stack name, customer, contract and the primary flag. The stack is
     * dereferenced directly, so it must already be set.
     */
    @Override
    public void modifyCreditCard(@NonNull String customerId, @NonNull String contractId, boolean primary,
                                 @NonNull final Listener<BaseModel<PSD2ResultResponse>> callback) {
        String environment = SessionState.Companion.getInstance().getStack().name();
        apiService.verifyPsd2Alias(environment, customerId, contractId, primary).enqueue(new Callback<BaseModel<PSD2ResultResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<PSD2ResultResponse>> call, @NonNull Response<BaseModel<PSD2ResultResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<PSD2ResultResponse>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Posts the ContractAgreement body through createAgreement; the reply is a BaseModel that
     * wraps a String.
     */
    @Override
    public void updateContractAgreement(@NonNull String customerId, @NonNull String contractId, @NonNull ContractAgreement body,
                                        @NonNull final Listener<BaseModel<String>> callback) {
        apiService.createAgreement(customerId, contractId, body).enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<String>> call, @NonNull Response<BaseModel<String>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<String>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * byCustomer selects the endpoint. When true, getTopupPrices(customerId, contractId) is
     * called; when false, getNlTopupPrices(contractId) is called and customerId is not sent. Both
     * calls return the same type, so they share one callback.
     */
    @Override
    public void fetchPaymentOptions(@NonNull String customerId, @NonNull String contractId, boolean byCustomer,
                                    @NonNull final Listener<BaseModel<List<PricesResponseChTopUp>>> callback) {
        (byCustomer ? apiService.getTopupPrices(customerId, contractId) : apiService.getNlTopupPrices(contractId))
                .enqueue(new Callback<BaseModel<List<PricesResponseChTopUp>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<List<PricesResponseChTopUp>>> call, @NonNull Response<BaseModel<List<PricesResponseChTopUp>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<PricesResponseChTopUp>>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Reads the rating status with getRatingStatus, which takes no arguments.
     */
    @Override
    public void fetchInAppReviewStatus(@NonNull final Listener<BaseModel<InAppReviewStatus>> callback) {
        apiService.getRatingStatus().enqueue(new Callback<BaseModel<InAppReviewStatus>>() {
            @Override
            public void onResponse(Call<BaseModel<InAppReviewStatus>> call, Response<BaseModel<InAppReviewStatus>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<InAppReviewStatus>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends operatorId, channel and promoCode to checkChangeOrder as separate arguments.
     * productId, immediate, reason, confirmed and note go into the CatalogOrderPayload. Nullable
     * arguments pass through unchanged, and createChangeOrder is the separate call that submits
     * the order.
     */
    @Override
    public void checkChangeOrder(@NonNull String customerId, @NonNull String contractId, @NonNull String productId,
                                 boolean immediate, @NonNull String reason, @Nullable String operatorId,
                                 @NonNull String channel, @Nullable String promoCode, @Nullable String note,
                                 boolean confirmed, @NonNull final Listener<BaseModel<ChangeOrderCheckResponse>> callback) {
        apiService.checkChangeOrder(customerId, contractId, operatorId, channel, promoCode,
                new CatalogOrderPayload(productId, immediate, reason, confirmed, note)).enqueue(new Callback<BaseModel<ChangeOrderCheckResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<ChangeOrderCheckResponse>> call, @NonNull Response<BaseModel<ChangeOrderCheckResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<ChangeOrderCheckResponse>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls getAliasModifyStatus with stack name, customer and contract and forwards a
     * ModifyCreditCardResult; the stack must be set. The PayPal token itself is fetched by
     * fetchTopUpPrices, which calls getPaypalToken.
     */
    @Override
    public void fetchPayPalToken(@NonNull String customerId, @NonNull String contractId, @NonNull final Listener<BaseModel<ModifyCreditCardResult>> callback) {
        String environment = SessionState.Companion.getInstance().getStack().name();
        apiService.getAliasModifyStatus(environment, customerId, contractId).enqueue(new Callback<BaseModel<ModifyCreditCardResult>>() {
            @Override
            public void onResponse(Call<BaseModel<ModifyCreditCardResult>> call, Response<BaseModel<ModifyCreditCardResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<ModifyCreditCardResult>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls disableAutotopup for the customer and line; success is signalled with a null result.
     */
    @Override
    public void unlinkLine(@NonNull String customerId, @NonNull String lineId, @NonNull final Listener<Void> callback) {
        apiService.disableAutotopup(customerId, lineId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onResult(null, call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls removeCreditCard with the account id. Because the call has no body type, success
     * delivers null.
     */
    @Override
    public void removeAccount(@NonNull String accountId, @NonNull final Listener<Void> callback) {
        apiService.removeCreditCard(accountId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Builds a multipart form from the file and the request's identifiers and sends it with
     * uploadDocument; the reply is a BaseModel that wraps a String.
     */
    @Override
    public void uploadMnpDocument(@NonNull MnpDocumentUploadRequest request, @NonNull File file, @NonNull final Listener<BaseModel<String>> callback) {
        // The content type is looked up from the file name. For example, "scan.JPG" gives the
        // extension "JPG", which is lowered to "jpg", and MimeTypeMap maps that to image/jpeg.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeTypeFromExtension = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtensionFromUrl.toLowerCase());
        MediaType.parse("text/plain");
        // The six parts from file through agreementsId are always added. OkHttp's addFormDataPart
        // does not accept a null value, so those request getters must return non-null strings.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get(mimeTypeFromExtension)))
                .addFormDataPart("brand", request.getBrand()).addFormDataPart("basketId", request.getBasketId())
                .addFormDataPart("accountId", request.getAccountId()).addFormDataPart("msisdn", request.getMsisdn())
                .addFormDataPart("orderId", request.getOrderId()).addFormDataPart("agreementsId", request.getAgreementsId());
        // Optional parts are only sent when present
        if (request.getAccountType() != null) {
            builder.addFormDataPart("accountType", request.getAccountType());
        }
        if (request.getDocumentType() != null) {
            builder.addFormDataPart("documentType", request.getDocumentType());
        }
        if (request.getDocumentId() != null) {
            builder.addFormDataPart("documentId", request.getDocumentId());
        }
        // The body keeps the FORM type set on the builder, so it is sent as multipart/form-data.
        MultipartBody body = builder.build();
        MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse(mimeTypeFromExtension)));
        apiService.uploadDocument(body).enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Builds a LineTokenRequest that adds deviceId and keeps the brand as given, without the
     * upper-casing done in fetchLineToken, then calls encodeLineTokenLegacy.
     */
    @Override
    public void fetchLineTokenV2(@NonNull String msisdn, @NonNull String customerId, @NonNull String contractId,
                                 @NonNull String channel, @NonNull String brand, @NonNull String deviceId,
                                 @NonNull final Listener<ChangeOrderDataResponse> callback) {
        LineTokenRequest request = new LineTokenRequest(brand, msisdn, customerId, contractId, channel, deviceId);
        apiService.encodeLineTokenLegacy(request).enqueue(new Callback<ChangeOrderDataResponse>() {
            @Override
            public void onResponse(@NotNull Call<ChangeOrderDataResponse> call, @NotNull Response<ChangeOrderDataResponse> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<ChangeOrderDataResponse> call, @NotNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Fetches a PayPal token with getPaypalToken. A 2xx reply without a body goes to the error
     * handler, so onResult never receives null.
     */
    @Override
    public void fetchTopUpPrices(@NonNull final Listener<GetPayPalTokenResult> callback) {
        apiService.getPaypalToken().enqueue(new Callback<GetPayPalTokenResult>() {
            @Override
            public void onResponse(@NonNull Call<GetPayPalTokenResult> call, @NonNull Response<GetPayPalTokenResult> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetPayPalTokenResult> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    // Recharges and debit/credits are requested in parallel; the merged list is delivered once both have arrived.
    @Override
    public void fetchDebitCredits(@NonNull GdpMovementsInput input, Listener<List<DebitsCreditsRecharges>> callback) {
        // Clearing first drops any half-finished merge, so a list stored by an earlier fetch
        // cannot be paired with this fetch's reply. The earlier listener is released without being
        // called.
        resetDebitCredits();
        // Each callback below compares this captured value with the field. Once a newer fetch
        // starts, every reply of the earlier fetch returns early, so the earlier listener never
        // hears back from this class.
        final int generation = ++debitCreditGeneration;
        // Must come after the reset, which nulls this field; in the other order there would be no
        // listener to receive the merged list.
        pendingCallback = callback;
        Logger.INSTANCE.debug("Start DebitCredits", "dea");
        // Neither request waits for the other, and either may finish first; processDebitCredits
        // merges only once both lists are stored.
        apiService.getCreditTopupHistory(input).enqueue(new Callback<BaseModel<GdpRechargeHistory>>() {
            @Override
            public void onResponse(Call<BaseModel<GdpRechargeHistory>> call, Response<BaseModel<GdpRechargeHistory>> response) {
                if (generation != debitCreditGeneration) {
                    return;
                }
                // A 2xx reply without a body is handled as an error of the whole fetch.
                if (response.isSuccessful() && response.body() != null) {
                    Logger logger = Logger.INSTANCE;
                    logger.debug("Recharge response", "dea");
                    // Stores the recharge half. If the debit half is still missing,
                    // processDebitCredits returns without effect and the later reply triggers the
                    // merge.
                    rechargeItems = response.body().getData().getItems();
                    logger.debug("Recharge Items " + rechargeItems.size(), "dea");
                    processDebitCredits();
                } else {
                    Logger.INSTANCE.debug("Error recharge", "dea");
                    // The response is passed and the throwable left null, so
                    // handleDebitCreditError reports it through errorHandler.onResponse.
                    handleDebitCreditError(response, null, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GdpRechargeHistory>> call, Throwable t) {
                if (generation != debitCreditGeneration) {
                    return;
                }
                // A transport failure of the current fetch is reported once; failures of
                // superseded fetches were filtered out above.
                handleDebitCreditError(null, t, call.request());
            }
        });
        // Second half of the pair. Its reply fills debitItems and follows the same generation and
        // error rules as the recharge call.
        apiService.getRecurringCharges(input).enqueue(new Callback<BaseModel<GdpDebitsCredits>>() {
            @Override
            public void onResponse(Call<BaseModel<GdpDebitsCredits>> call, Response<BaseModel<GdpDebitsCredits>> response) {
                if (generation != debitCreditGeneration) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    // The recurring events become the debit half, and processDebitCredits maps
                    // each one with mapDebitCredit.
                    debitItems = response.body().getData().getRecurringEvents();
                    processDebitCredits();
                } else {
                    // After the first error resets the state, a later success of the other request
                    // only stores its list and cannot merge, because the failed half stays null. A
                    // second error finds no listener. This class therefore hands the listener at
                    // most one outcome per fetch.
                    handleDebitCreditError(response, null, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GdpDebitsCredits>> call, Throwable t) {
                if (generation != debitCreditGeneration) {
                    return;
                }
                handleDebitCreditError(null, t, call.request());
            }
        });
    }

    /**
     * Sends the OTP request to validateOtp. Both failure paths write to the Android log before
     * delegating to the error handler.
     */
    @Override
    public void validateOtp(@NonNull OtpRequest request, @NonNull final Listener<BaseModel<PostAgreementResponse>> callback) {
        apiService.validateOtp(request).enqueue(new Callback<BaseModel<PostAgreementResponse>>() {
            @Override
            public void onFailure(Call<BaseModel<PostAgreementResponse>> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // gets a string.
                Log.e("ValidateOTP - Failure", String.valueOf(t.getMessage()));
                errorHandler.onError(t, callback, call.request());
            }

            @Override
            public void onResponse(Call<BaseModel<PostAgreementResponse>> call, Response<BaseModel<PostAgreementResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    Log.e("ValidateOTP - Error", "ERROR");
                    errorHandler.onResponse(response, callback, call.request());
                }
            }
        });
    }

    /**
     * Wraps the id list in a ProductListBody and calls getCustomPrices. The reply has the same
     * restartable-product shape as in fetchNotifications.
     */
    @Override
    public void fetchProductsByIds(@NonNull List<String> productIds, final Listener<BaseModel<List<RestartableProduct>>> callback) {
        ProductListBody body = new ProductListBody(productIds);
        apiService.getCustomPrices(body).enqueue(new Callback<BaseModel<List<RestartableProduct>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<RestartableProduct>>> call, Response<BaseModel<List<RestartableProduct>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<RestartableProduct>>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Returns the debit/credit merge to its idle state; it is called at the start of every fetch
     * and after every delivery. It does not change the generation counter, so replies still
     * pending for the current fetch pass the generation check but then find a null listener or a
     * missing half.
     */
    public final void resetDebitCredits() {
        pendingCallback = null;
        debitItems = null;
        rechargeItems = null;
    }

    // Debits are reported with inverted sign; a failed parse leaves the amount at zero.
    public final DebitsCreditsRecharges mapDebitCredit(GdpDebitsCreditsItem item) {
        // processDebitCredits skips the null returned here.
        if (item == null) {
            return null;
        }
        double amount = 0.0;
        try {
            // A debit amount of "12.50" becomes -12.5. A null or non-numeric amount throws inside
            // the try. In that case amount stays 0.0 and the discount negation below is skipped.
            amount = Double.parseDouble(item.getAmount()) * -1.0;
            if (item.getDiscountedAmount() != null) {
                // This negates the discount on the item itself, not on a copy, so mapping the same
                // item twice flips the sign back. The entry reads the discount from the item
                // afterwards, so 2.20 is stored as -2.20.
                item.setDiscountedAmount(item.getDiscountedAmount() * -1.0);
            }
        } catch (Throwable t) {}
        // Debit entries carry the debit category and have no recharge type.
        return new DebitsCreditsRecharges(TransactionType.DEBITCREDIT, item.eventCategory(), item.displayReason(), amount, item.getApplicationDate(), null, item.getDiscountedAmount());
    }

    /**
     * Loads the unfolded contract through getLineUnfolded; the line id first goes through the
     * session's filterLineId.
     */
    @Override
    public void fetchContract(@NonNull String contractId, @NonNull String lineId, PaymentType serviceType,
                              @NonNull final Listener<BaseModel<Contract>> callback) {
        // toString() runs before the brand check, so serviceType must be non-null even for DEA,
        // where the resulting name is then not sent.
        String serviceTypeName = serviceType.toString();
        // The DEA brand does not send the service type
        String serviceTypeParam = BrandState.Companion.getInstance().getBrand() == Brand.DEA ? null : serviceTypeName;
        apiService.getLineUnfolded(contractId, SessionState.Companion.getInstance().filterLineId(lineId), serviceTypeParam)
                .enqueue(new Callback<BaseModel<Contract>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<Contract>> call, @NonNull Response<BaseModel<Contract>> response) {
                // A 2xx reply without a body is treated as an error, so onResult never receives
                // null here.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<Contract>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls getTopupResult with customer id, stack name, contract id and body; a missing stack
     * becomes an empty string. It takes the same PSD2RequestBody as submitPsd2Request but calls
     * getTopupResult instead of cancelTopup.
     */
    @Override
    public void submitPsd2TopUp(@NonNull String customerId, @NonNull String contractId, @NonNull PSD2RequestBody body,
                                @NonNull final Listener<BaseModel<TopUpResultPSD2Response>> callback) {
        String sessionStackName = SessionState.Companion.getInstance().getStack() != null ?
                SessionState.Companion.getInstance().getStack().name() : "";
        apiService.getTopupResult(customerId, sessionStackName, contractId, body).enqueue(new Callback<BaseModel<TopUpResultPSD2Response>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<TopUpResultPSD2Response>> call, @NonNull Response<BaseModel<TopUpResultPSD2Response>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<TopUpResultPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Reports a failure of either half to the stored listener and then resets. It is synchronized
     * together with processDebitCredits, so a merge and an error report cannot interleave on the
     * shared fields. When a response is given, the HTTP path is used even if a throwable is also
     * present; when both are null, nothing happens and the state is left as it was.
     */
    public final synchronized void handleDebitCreditError(Response response, Throwable throwable, Request request) {
        // Read once into a local, so the null check and the handler call use the same listener.
        GatewayService.Listener<List<DebitsCreditsRecharges>> listener = pendingCallback;
        // A null listener means this fetch has already delivered or was reset, so the error is
        // dropped.
        if (listener != null) {
            if (response != null) {
                errorHandler.onResponse(response, listener, request);
                resetDebitCredits();
            } else if (throwable != null) {
                errorHandler.onError(throwable, listener, request);
                resetDebitCredits();
            }
        }
    }

    /**
     * Calls generateBarcode with customer and line and forwards the BarcodeResponse. fetchBarcode
     * is the method that calls getMgmStatus.
     */
    @Override
    public void fetchMgmStatus(@NonNull String customerId, @NonNull String lineId, final Listener<BaseModel<BarcodeResponse>> callback) {
        apiService.generateBarcode(customerId, lineId).enqueue(new Callback<BaseModel<BarcodeResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<BarcodeResponse>> call, Response<BaseModel<BarcodeResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<BarcodeResponse>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Runs after each successful half, so the first call does nothing and the second builds the
     * result. For example, two recurring events and three recharges give five entries, provided
     * none of them maps to null.
     */
    public final synchronized void processDebitCredits() {
        if (debitItems != null && rechargeItems != null) {
            Logger.INSTANCE.debug("process debit credits", "dea");
            List<DebitsCreditsRecharges> list = new ArrayList<>();
            // Debits are added before recharges. The sort below is stable and the list is then
            // reversed, so entries with equal dates end up with recharges ahead of debits.
            for (GdpDebitsCreditsItem item : debitItems) {
                DebitsCreditsRecharges entry = mapDebitCredit(item);
                if (entry != null) {
                    list.add(entry);
                }
            }
            for (GdpRechargeHistoryItem item : rechargeItems) {
                DebitsCreditsRecharges entry = mapRecharge(item);
                if (entry != null) {
                    list.add(entry);
                }
            }
            // Newest first
            Collections.sort(list, (first, second) -> first.parseDate().compareTo(second.parseDate()));
            Collections.reverse(list);
            // If the fetch was reset in the meantime, the list is built but not delivered.
            if (pendingCallback != null) {
                Logger.INSTANCE.debug("listner is not null", "dea");
                // The request argument is null because the result combines two calls.
                pendingCallback.onResult(list, null);
                resetDebitCredits();
            }
        }
    }

    /**
     * Calls getCreditBalance for the line and forwards the balance wrapped in BaseModel.
     */
    @Override
    public void fetchCreditsBalance(@NonNull String lineId, @NonNull final Listener<BaseModel<CreditsBalanceResponse>> callback) {
        apiService.getCreditBalance(lineId).enqueue(new Callback<BaseModel<CreditsBalanceResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<CreditsBalanceResponse>> call, @NonNull Response<BaseModel<CreditsBalanceResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<CreditsBalanceResponse>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls getChangeOrderSubcategories with customer, contract, msisdn and the three optional
     * filters, passing nullable values through unchanged. fetchChangeOrderSubcategories is the
     * method that calls getMnpStatus.
     */
    @Override
    public void checkMnpStatus(@NonNull String customerId, @NonNull String contractId, @NonNull String msisdn,
                               @Nullable Boolean portIn, @Nullable Boolean keepNumber, @Nullable String operatorId,
                               @NonNull final Listener<BaseModel<ChangeOrderSubcategoriesResponse>> callback) {
        apiService.getChangeOrderSubcategories(customerId, contractId, msisdn, portIn, keepNumber, operatorId).enqueue(new Callback<BaseModel<ChangeOrderSubcategoriesResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<ChangeOrderSubcategoriesResponse>> call, @NonNull Response<BaseModel<ChangeOrderSubcategoriesResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<ChangeOrderSubcategoriesResponse>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the eligibility request to checkMnp and forwards the list of MnpProduct entries.
     */
    @Override
    public void checkMnpEligibility(@NonNull MnpCheckEligibilityRequest request, final Listener<BaseModel<List<MnpProduct>>> callback) {
        apiService.checkMnp(request).enqueue(new Callback<BaseModel<List<MnpProduct>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<MnpProduct>>> call, Response<BaseModel<List<MnpProduct>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<MnpProduct>>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Reads the barrings with getTrafficCostBarring for customer, contract and line;
     * registerSupport is the method that creates them.
     */
    @Override
    public void fetchBlockItems(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId,
                                @NonNull final Listener<BaseModel<List<BlockItem>>> callback) {
        apiService.getTrafficCostBarring(customerId, contractId, lineId).enqueue(new Callback<BaseModel<List<BlockItem>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<List<BlockItem>>> call, @NonNull Response<BaseModel<List<BlockItem>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<BlockItem>>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    // Errors are not routed to the error handler; the listener receives a null result instead.
    @Override
    public void fetchUserIp(@NonNull final Listener<UserIpResponse> callback) {
        apiService.getClientIp().enqueue(new Callback<UserIpResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserIpResponse> call, @NonNull Response<UserIpResponse> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    callback.onResult(null, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserIpResponse> call, @NonNull Throwable t) {
                // A transport failure also passes null as the request, while the HTTP error path
                // above passes the call's request.
                callback.onResult(null, null);
            }
        });
    }

    /**
     * Sends the CostRequest with submitMnp and forwards the CostResponse wrapped in BaseModel.
     */
    @Override
    public void calculateCost(@NonNull CostRequest request, final Listener<BaseModel<CostResponse>> callback) {
        apiService.submitMnp(request).enqueue(new Callback<BaseModel<CostResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<CostResponse>> call, Response<BaseModel<CostResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<CostResponse>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the OtpRequest with startMnpOrder. validateOtp takes the same request type but calls a
     * different endpoint.
     */
    @Override
    public void fetchMnpProducts(@NonNull OtpRequest request, final Listener<BaseModel<List<MnpProduct>>> callback) {
        apiService.startMnpOrder(request).enqueue(new Callback<BaseModel<List<MnpProduct>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<MnpProduct>>> call, Response<BaseModel<List<MnpProduct>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<MnpProduct>>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Posts the agreement request with createGreenAgreement; the matching read call,
     * getGreenAgreement, is made by fetchConsent.
     */
    @Override
    public void submitConsent(@NonNull PostAgreementRequest request, @NonNull final Listener<BaseModel<PostAgreementResponse>> callback) {
        apiService.createGreenAgreement(request).enqueue(new Callback<BaseModel<PostAgreementResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<PostAgreementResponse>> call, Response<BaseModel<PostAgreementResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<PostAgreementResponse>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    // A WARNING status is still delivered as a result.
    @Override
    public void fetchLineTraffic(GdpTrafficSummaryRequest request, final Listener<BaseModel<LineTrafficGdp>> callback) {
        apiService.getTrafficSummary(request).enqueue(new Callback<BaseModel<LineTrafficGdp>>() {
            @Override
            public void onResponse(Call<BaseModel<LineTrafficGdp>> call, Response<BaseModel<LineTrafficGdp>> response) {
                // A null body, or a status other than OK or WARNING, goes to
                // errorHandler.onResponse even on a 2xx reply.
                if (response.isSuccessful() && response.body() != null
                        && (response.body().getStatus() == ResultStatus.OK || response.body().getStatus() == ResultStatus.WARNING)) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<LineTrafficGdp>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Loads a string-to-string map from getInternationalizationConfig and forwards it inside
     * BaseModel as received.
     */
    @Override
    public void fetchConfiguration(final Listener<BaseModel<Map<String, String>>> callback) {
        apiService.getInternationalizationConfig().enqueue(new Callback<BaseModel<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseModel<Map<String, String>>> call, Response<BaseModel<Map<String, String>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<Map<String, String>>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Sends the MNP checkout request to the apiService method of the same name and forwards the
     * checkout response.
     */
    @Override
    public void checkoutMnp(@NonNull MnpCheckoutRequest request, final Listener<BaseModel<MnpCheckoutResponse>> callback) {
        apiService.checkoutMnp(request).enqueue(new Callback<BaseModel<MnpCheckoutResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<MnpCheckoutResponse>> call, Response<BaseModel<MnpCheckoutResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<MnpCheckoutResponse>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Loads the region list from getAbroadContinents; the list has no BaseModel wrapper.
     */
    @Override
    public void fetchCountryRegions(@NonNull final Listener<List<CountryRegion>> callback) {
        apiService.getAbroadContinents().enqueue(new Callback<List<CountryRegion>>() {
            @Override
            public void onResponse(@NonNull Call<List<CountryRegion>> call, @NonNull Response<List<CountryRegion>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<CountryRegion>> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Reads the line's bill shock settings with getBillShock; updateBillshock writes them through
     * createBillShock.
     */
    @Override
    public void fetchBillshockSettings(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId,
                                       @NonNull final Listener<BaseModel<List<BillshockSetting>>> callback) {
        apiService.getBillShock(customerId, contractId, lineId).enqueue(new Callback<BaseModel<List<BillshockSetting>>>() {
            @Override
            public void onResponse(@NotNull Call<BaseModel<List<BillshockSetting>>> call, @NotNull Response<BaseModel<List<BillshockSetting>>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseModel<List<BillshockSetting>>> call, @NotNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Calls getMnpStatus with categoryId and forwards the MnpStatusCheckResponse without a
     * wrapper.
     */
    @Override
    public void fetchChangeOrderSubcategories(@NonNull String categoryId, @NonNull final Listener<MnpStatusCheckResponse> callback) {
        apiService.getMnpStatus(categoryId).enqueue(new Callback<MnpStatusCheckResponse>() {
            @Override
            public void onResponse(@NonNull Call<MnpStatusCheckResponse> call, @NonNull Response<MnpStatusCheckResponse> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MnpStatusCheckResponse> call, @NonNull Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Reads the customer's agreement with getGreenAgreement; submitConsent is the method that
     * creates it.
     */
    @Override
    public void fetchConsent(@NonNull String customerId, @NonNull final Listener<BaseModel<GetAgreementResponse>> callback) {
        apiService.getGreenAgreement(customerId).enqueue(new Callback<BaseModel<GetAgreementResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<GetAgreementResponse>> call, Response<BaseModel<GetAgreementResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GetAgreementResponse>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }

    /**
     * Maps one recharge item for processDebitCredits. A null item gives null, which the caller
     * skips.
     */
    public final DebitsCreditsRecharges mapRecharge(GdpRechargeHistoryItem item) {
        if (item == null) {
            return null;
        }
        // Recharge amounts keep their sign, unlike debits. These entries carry the recharge type,
        // with the line id in the description slot, and have no debit category and no discount.
        return new DebitsCreditsRecharges(TransactionType.RECHARGE, null, item.getLineId(), item.getAmount(), item.getDate(), item.getType(), null);
    }

    /**
     * Calls deactivateChangeOrder with contract, product and target product ids and forwards the
     * generic response wrapped in BaseModel.
     */
    @Override
    public void changeProduct(@Query("contractId") @NonNull String contractId, @Query("productId") @NonNull String productId,
                              @Query("targetProductId") @NonNull String targetProductId, final Listener<BaseModel<GenericResponse>> callback) {
        apiService.deactivateChangeOrder(contractId, productId, targetProductId).enqueue(new Callback<BaseModel<GenericResponse>>() {
            @Override
            public void onResponse(Call<BaseModel<GenericResponse>> call, Response<BaseModel<GenericResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body(), call.request());
                } else {
                    errorHandler.onResponse(response, callback, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GenericResponse>> call, Throwable t) {
                errorHandler.onError(t, callback, call.request());
            }
        });
    }
}
