/*
 * Wraps each call of the WindAPI Retrofit interface in an asynchronous request whose outcome goes
 * to a WindServiceListener. In most methods a 2xx response goes to onSuccess with the body and the
 * OkHttp request, and some also require a non-null body, a success flag or an OK status. Other
 * responses go to the ServerErrorHandler's handleResponseError, and transport failures go to
 * handleThrowable. Some top-up and billing fetches instead hand every outcome to onSuccess, with
 * null body and request on failure, and two payment flows chain a second call using the
 * transaction id of the first. Movements are loaded by two parallel calls whose lists sit in
 * shared fields until a synchronized merge converts them to DebitsCreditsRecharges, sorts them
 * newest first and delivers them once, guarded by a round counter and clear methods.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.adapter.WindAdapter;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.errorhandler.ServerErrorHandler;
import it.dalvara.windmanager.helpers.WindLogger;
import it.dalvara.windmanager.model.abroad.Continent;
import it.dalvara.windmanager.model.abroad.FromAbroadData;
import it.dalvara.windmanager.model.abroad.FromItalyData;
import it.dalvara.windmanager.model.balance.DebitsCreditsBalanceResponse;
import it.dalvara.windmanager.model.barcode.BarcodeResponse;
import it.dalvara.windmanager.model.barring.Block;
import it.dalvara.windmanager.model.barring.BlockRequest;
import it.dalvara.windmanager.model.billshock.Billshock;
import it.dalvara.windmanager.model.billshock.BillshockRequest;
import it.dalvara.windmanager.model.billshock.Parameters;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.customs.CustomPriceRequest;
import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges;
import it.dalvara.windmanager.model.customs.DebitsCreditsRechargesType;
import it.dalvara.windmanager.model.dashboard.RestartPaymentMethod;
import it.dalvara.windmanager.model.dashboard.RestartProductRequest;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;
import it.dalvara.windmanager.model.main.CheckPendingContractsAgreementsResult;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.model.main.ContractAgreement;
import it.dalvara.windmanager.model.main.EnrichedRequest;
import it.dalvara.windmanager.model.main.FavoriteLineRequest;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.main.LineTokenRequest;
import it.dalvara.windmanager.model.main.PaymentType;
import it.dalvara.windmanager.model.main.UnregisterAccountRequest;
import it.dalvara.windmanager.model.main.UnregisterAccountResponse;
import it.dalvara.windmanager.model.main.VersioningError;
import it.dalvara.windmanager.model.mgm.MgmStatusResponse;
import it.dalvara.windmanager.model.mnp.MnpCheckElegibilityRequest;
import it.dalvara.windmanager.model.mnp.MnpCheckoutRequest;
import it.dalvara.windmanager.model.mnp.MnpCheckoutResponse;
import it.dalvara.windmanager.model.mnp.MnpProduct;
import it.dalvara.windmanager.model.mnp.MnpStartRequest;
import it.dalvara.windmanager.model.mnp.MnpSubmitRequest;
import it.dalvara.windmanager.model.mnp.MnpSubmitResponse;
import it.dalvara.windmanager.model.movements.BillingPayPaymentSubmissionConfirmationRequest;
import it.dalvara.windmanager.model.movements.DebitsCredits;
import it.dalvara.windmanager.model.movements.GDPDebitsCredits;
import it.dalvara.windmanager.model.movements.GDPDebitsCreditsItem;
import it.dalvara.windmanager.model.movements.GDPMovementsInput;
import it.dalvara.windmanager.model.movements.GDPRechargheHistory;
import it.dalvara.windmanager.model.movements.GDPRechargheHistoryItem;
import it.dalvara.windmanager.model.movements.LineTrafficGdp;
import it.dalvara.windmanager.model.movements.LineTrafficGdpInput;
import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.model.offers.CatalogOrderPayload;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderCreateRequest;
import it.dalvara.windmanager.model.offers.ChangeOrderParameters;
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategoriesResponse;
import it.dalvara.windmanager.model.offers.HashedTriplettaResponse;
import it.dalvara.windmanager.model.offers.MnpStatusCheckResponse;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.model.profile.UserCredentials;
import it.dalvara.windmanager.model.profile.configuration.Brand;
import it.dalvara.windmanager.model.profile.configuration.BrandEnum;
import it.dalvara.windmanager.model.profile.configuration.HeaderHelper;
import it.dalvara.windmanager.model.topup.Amount;
import it.dalvara.windmanager.model.topup.AutoTopUpPSD2SubmissionRequest;
import it.dalvara.windmanager.model.topup.CheckResponse;
import it.dalvara.windmanager.model.topup.CreditCardTopUpSubmissionRequest;
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;
import it.dalvara.windmanager.model.topup.PSD2Request;
import it.dalvara.windmanager.model.topup.PSD2ResultResponse;
import it.dalvara.windmanager.model.topup.PayPalTopUpStepOneSubmissionResponse;
import it.dalvara.windmanager.model.topup.PayPalTopUpSubmissionRequest;
import it.dalvara.windmanager.model.topup.PricesResponseChTopUp;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethodsRequest;
import it.dalvara.windmanager.model.topup.SubmissionPSD2Response;
import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.model.topup.SubmitAutoRechargeRequest;
import it.dalvara.windmanager.model.topup.TopUpArchiveItem;
import it.dalvara.windmanager.model.topup.TopUpCancelPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpConfirmModify;
import it.dalvara.windmanager.model.topup.TopUpPaymentSubmissionConfirmationRequest;
import it.dalvara.windmanager.model.topup.TopUpResultPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpResultRequest;
import it.dalvara.windmanager.model.topup.TopUpSubmissionRequest;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.service.api.WindAPI;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Query;

/**
 * All fields except the round counter are public, so any code holding the instance can read or
 * replace the api, the error handler, the listeners and the cached movement lists between calls.
 */
public class WindServiceImpl implements WindService {
    /**
     * Retrofit service that every method calls to get a fresh Call, which is then enqueued at
     * once. No method keeps a Call around or enqueues one twice, so each service method call
     * produces exactly one network request, or two for the chained payment flows.
     */
    public WindAPI api;
    /**
     * Receives every non-accepted response and every transport failure, together with the caller's
     * listener and the originating request. The methods here do not call the listener themselves
     * in those cases, except the fetch methods that report everything through onSuccess.
     */
    public ServerErrorHandler errorHandler;

    // The callback classes of this package reach the handler through here.
    public static ServerErrorHandler getErrorHandler(WindServiceImpl service) {
        return service.errorHandler;
    }
    public WindAdapter adapter;
    /**
     * Listener of the current getDebitsCreditsRecharges round. It is cleared after the single
     * success or error delivery, so later callbacks of the same round find null and stay silent.
     */
    public WindServiceListener<List<DebitsCreditsRecharges>> rechargesListener;
    /**
     * Listener for the mergeDebitsCredits path. That path only delivers while this is non-null,
     * and clearDebitsState resets it after the one delivery, so a new listener must be set before
     * each load.
     */
    public WindServiceListener<List<DebitsCreditsRecharges>> debitsListener;
    /**
     * First input of mergeDebitsCredits. Null means not yet loaded, and the merge waits until both
     * this and topUpArchive are non-null before it builds anything.
     */
    public List<DebitsCredits> debitsCredits;
    /**
     * Recurring events stored by the getRecurringChargesCredits callback for the current round. It
     * is null until that call succeeds and null again after clearRechargesState.
     */
    public List<GDPDebitsCreditsItem> gdpDebitsCredits;
    /**
     * Second input of mergeDebitsCredits. Each item is turned into a RECHARGE entry by
     * toTopUpArchiveRecharges, with null items skipped.
     */
    public List<TopUpArchiveItem> topUpArchive;
    /**
     * Items stored by the getTopUpHistory callback for the current round. mergeGdpRecharges needs
     * this and gdpDebitsCredits both non-null before it does anything.
     */
    public List<GDPRechargheHistoryItem> gdpRechargeHistory;
    // Incremented at the start of each recharges round; responses of earlier rounds are ignored.
    private volatile int rechargesRound;

    /**
     * Only stores the collaborators and issues no request. Every listener and list field starts
     * null, and rechargesRound starts at 0, so the first load runs as round 1.
     */
    public WindServiceImpl(@NonNull WindAPI api, @NonNull ServerErrorHandler errorHandler, @NonNull WindAdapter adapter, @NonNull String baseUrl) {
        this.api = api;
        this.adapter = adapter;
        this.errorHandler = errorHandler;
    }


    @Override
    public void getRestartableProductsByIds(@NonNull List<String> offers, WindServiceListener<BaseModel<List<RestartableProduct>>> listener) {
        final CustomPriceRequest request = new CustomPriceRequest(offers);
        Call<BaseModel<List<RestartableProduct>>> call = api.getCustomPrices(request);
        call.enqueue(new Callback<BaseModel<List<RestartableProduct>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<RestartableProduct>>> call, Response<BaseModel<List<RestartableProduct>>> response) {

                if (response.isSuccessful()) {
                    // The listener gets the body together with call.request(), the OkHttp request
                    // that produced it. Almost every success and error path in the class passes it
                    // along.
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<RestartableProduct>>> call, Throwable t) {
                // A transport failure, such as no connection or a timeout, never produces a
                // Response. Only the throwable and the request that failed are handed to the
                // handler.
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Stricter than most methods: success needs a 2xx code, a body, data inside the body and
     * data.isSuccess() true. A 2xx whose data reports no success is routed to handleResponseError,
     * so the listener sees it as an error and not as a negative result.
     */
    public void submitBillingPayConfirmation(@NonNull String transactionId, String token, @NonNull WindServiceListener<BaseModel<PSD2BillsResult>> listener) {
        BillingPayPaymentSubmissionConfirmationRequest request = new BillingPayPaymentSubmissionConfirmationRequest(transactionId, token);
        api.submitPayPalBillingPayResult(request).enqueue(new Callback<BaseModel<PSD2BillsResult>>() {

            @Override
            public void onResponse(@NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Response<BaseModel<PSD2BillsResult>> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().isSuccess()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getPayPalToken(@NonNull WindServiceListener<GetPayPalTokenResult> listener) {
        api.getPayPalToken().enqueue(new Callback<GetPayPalTokenResult>() {
            @Override
            public void onResponse(@NonNull Call<GetPayPalTokenResult> call, @NonNull Response<GetPayPalTokenResult> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetPayPalTokenResult> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Sends the transaction id and an optional token through submitObPayPalTopUpResult. Unlike
     * submitTopUp, which builds the same request type, it accepts any 2xx without inspecting the
     * data's success flag.
     */
    public void submitTopUpConfirmation(@NonNull String transactionId, @Nullable String token, @NonNull final WindServiceListener<BaseModel<SubmissionResponseData>> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(transactionId, token);
        api.submitObPayPalTopUpResult(request).enqueue(new Callback<BaseModel<SubmissionResponseData>>() {

            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Response<BaseModel<SubmissionResponseData>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getHashedTriplette(@NonNull String contractId,
                                   @NonNull String lineId,
                                   @NonNull String lineStack,
                                   @NonNull String lineType,
                                   @NonNull String authId,
                                   @NonNull String stack,
                                   @NonNull final WindServiceListener<HashedTriplettaResponse> listener) {
        // The constructor takes authId first and stack last, an order different from this method's
        // parameters. Swapping two String arguments here still compiles but would fill the wrong
        // fields of the request.
        LineTokenRequest request = new LineTokenRequest(authId, contractId, lineId, lineStack, lineType, stack);
        api.encodeLineToken(request).enqueue(new Callback<HashedTriplettaResponse>() {
            @Override
            public void onResponse(@NotNull Call<HashedTriplettaResponse> call, @NotNull Response<HashedTriplettaResponse> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<HashedTriplettaResponse> call, @NotNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Maps a DebitsCredits to a DEBITCREDIT entry and keeps the sign of its actual price, so
     * "4.99" becomes 4.99 and "-2" becomes -2.0. A null item gives null, which mergeDebitsCredits
     * skips. The recharge type slot is null for this kind of entry.
     */
    public final DebitsCreditsRecharges toDebitsCreditsRecharges(DebitsCredits debitsCredits) {
        if (debitsCredits == null) return null;
        double amount = 0.0;
        // Any parse failure, including a null price, leaves the amount at 0.0 instead of dropping
        // the item. An unreadable price therefore shows up as a zero movement in the merged list.
        try {
            amount = Double.parseDouble(debitsCredits.getActualPrice());
        } catch (Throwable e) {
        }

        DebitsCreditsRecharges newDebitsCredits = new DebitsCreditsRecharges(DebitsCreditsRechargesType.DEBITCREDIT,
                debitsCredits.getType(), debitsCredits.getDescription(), amount, debitsCredits.getActualDate(), null, debitsCredits.getDiscountedAmount());
        return newDebitsCredits;
    }

    @Override
    public void cancelPsd2TopUp(@NonNull String lineId, @NonNull PSD2Request request, @NonNull WindServiceListener<BaseModel<TopUpCancelPSD2Response>> listener) {

        Call<BaseModel<TopUpCancelPSD2Response>> call = api.cancelCreditCardPsd2TopUp(HeaderHelper.Companion.getInstanceLazy().getStackType().name(),
                lineId, request);

        call.enqueue(new Callback<BaseModel<TopUpCancelPSD2Response>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<TopUpCancelPSD2Response>> call, @NonNull Response<BaseModel<TopUpCancelPSD2Response>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<TopUpCancelPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Maps a GDP recurring event to a DEBITCREDIT entry with its sign flipped. An amount of
     * "12.50" becomes -12.5, and a discount of 3.0 becomes -3.0. The event category fills the type
     * slot and the reason fills the description.
     */
    public final DebitsCreditsRecharges toGdpDebitsRecharges(GDPDebitsCreditsItem debitsCredits) {
        if (debitsCredits == null) return null;
        double amount = 0.0;
        try {
            // If the amount fails to parse, the exception also skips the discount line. The entry
            // then gets 0.0 as its amount and the discount keeps its original sign.
            amount = Double.parseDouble(debitsCredits.getAmount()) * -1.0;
            // The discount is negated on the item itself through its setter, and the entry is
            // built from the updated value. Converting the same item twice restores the original
            // sign in both the item and the second entry.
            if (debitsCredits.getDiscountedAmount() != null)
                debitsCredits.setDiscountedAmount(debitsCredits.getDiscountedAmount() * -1.0);
        } catch (Throwable e) {
        }

        DebitsCreditsRecharges newDebitsCredits = new DebitsCreditsRecharges(DebitsCreditsRechargesType.DEBITCREDIT,
                debitsCredits.getEventCategory(), debitsCredits.getReason(), amount, debitsCredits.getApplicationDate(), null, debitsCredits.getDiscountedAmount());
        return newDebitsCredits;
    }

    @Override
    public void checkMnpStatus(@NonNull String msisdn, @NonNull WindServiceListener<MnpStatusCheckResponse> listener) {
        Call<MnpStatusCheckResponse> call = api.getMnpStatus(msisdn);
        call.enqueue(new Callback<MnpStatusCheckResponse>() {


            @Override
            public void onResponse(@NonNull Call<MnpStatusCheckResponse> call, @NonNull Response<MnpStatusCheckResponse> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MnpStatusCheckResponse> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Maps a GDP recharge item to a RECHARGE entry. The line id fills the description slot and the
     * amount is taken as already numeric, with no parsing or sign change. The item's type becomes
     * the recharge type. A null item gives null.
     */
    public final DebitsCreditsRecharges toGdpRechargeRecharges(GDPRechargheHistoryItem rechargeCredit) {
        if (rechargeCredit == null) return null;
        DebitsCreditsRecharges newRechargeCredit = new DebitsCreditsRecharges(DebitsCreditsRechargesType.RECHARGE,
                null, rechargeCredit.getLineId(), rechargeCredit.getAmount(), rechargeCredit.getDate(), rechargeCredit.getType(), null);
        return newRechargeCredit;
    }

    @Override
    public void getRestartableProducts(@NonNull String customerId, WindServiceListener<BaseModel<List<RestartableProduct>>> listener) {
        Call<BaseModel<List<RestartableProduct>>> call = api.getRestartableOffers(customerId);
        call.enqueue(new Callback<BaseModel<List<RestartableProduct>>>() {


            @Override
            public void onResponse(@NonNull Call<BaseModel<List<RestartableProduct>>> call, @NonNull Response<BaseModel<List<RestartableProduct>>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<RestartableProduct>>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Builds a RECHARGE entry for mergeDebitsCredits from an archive item: the phone number
     * becomes the description, the amount value is taken as is, the date-time string becomes the
     * sort key and the history type becomes the recharge type.
     */
    public final DebitsCreditsRecharges toTopUpArchiveRecharges(TopUpArchiveItem rechargeCredit) {
        if (rechargeCredit == null) return null;
        DebitsCreditsRecharges newRechargeCredit = new DebitsCreditsRecharges(DebitsCreditsRechargesType.RECHARGE,
                null, rechargeCredit.getPhoneNumber(), rechargeCredit.getAmountValue(), rechargeCredit.getDateTimeString(), rechargeCredit.getRechargeHistoryType(), null);
        return newRechargeCredit;
    }


    @Override
    public void startMnp(@NonNull MnpStartRequest request, WindServiceListener<BaseModel<List<MnpProduct>>> listener) {
        Call<BaseModel<List<MnpProduct>>> call = api.startMnp(request);
        call.enqueue(new Callback<BaseModel<List<MnpProduct>>>() {


            @Override
            public void onResponse(Call<BaseModel<List<MnpProduct>>> call, Response<BaseModel<List<MnpProduct>>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<MnpProduct>>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void checkTopUp(@NonNull String lineId, @NonNull String lineStack, @NonNull WindServiceListener<CheckResponse> listener) {
        Call<CheckResponse> call = api.checkAutoTopUp(lineId, lineStack);
        call.enqueue(new Callback<CheckResponse>() {

            @Override
            public void onResponse(@NonNull Call<CheckResponse> call, @NonNull Response<CheckResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckResponse> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void submitAutoTopUpPsd2(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @NonNull AutoTopUpPSD2SubmissionRequest request, @NonNull WindServiceListener<BaseModel<SubmissionPSD2Response>> listener) {
        Call<BaseModel<SubmissionPSD2Response>> call =
                api.submitAutoTopUpPsd2Alias(HeaderHelper.Companion.getInstanceLazy().getStackType().name(), customerId, contractId, lineId, request);
        call.enqueue(new Callback<BaseModel<SubmissionPSD2Response>>() {

            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Response<BaseModel<SubmissionPSD2Response>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    // Runs once both lists are loaded; delivers them merged, newest first
    public final synchronized void mergeDebitsCredits() {
        // Both lists must be non-null; with only one loaded the call does nothing, and the code
        // that later supplies the other list must call this again. Because the method is
        // synchronized, concurrent callers run one after the other, and a caller that follows a
        // delivery finds the lists cleared.
        if (debitsCredits != null && topUpArchive != null) {
            List<DebitsCreditsRecharges> debitsCreditsRecharges = new ArrayList<>();
            for (DebitsCredits item : debitsCredits) {
                // Null items convert to null and are skipped, so an empty or all-null list just
                // contributes no entries.
                DebitsCreditsRecharges newRechargeCredit = toDebitsCreditsRecharges(item);
                if (newRechargeCredit != null)
                    debitsCreditsRecharges.add(newRechargeCredit);
            }
            for (TopUpArchiveItem item : topUpArchive) {
                DebitsCreditsRecharges newRechargeCredit = toTopUpArchiveRecharges(item);
                if (newRechargeCredit != null)
                    debitsCreditsRecharges.add(newRechargeCredit);
            }
            // Sorting by ascending date and then reversing gives newest first. The sort is stable,
            // so if a debit was added before a recharge with the same date, the recharge comes
            // first after the reverse.
            Collections.sort(debitsCreditsRecharges, (object1, object2) -> object1.getDate().compareTo(object2.getDate()));
            Collections.reverse(debitsCreditsRecharges);
            // Without a listener the merged list is dropped and the two input lists are left in
            // place, so a later call made after a listener is set can still deliver them.
            if (debitsListener != null) {
                // The request argument is null because the result combines two separately loaded
                // lists and no single request produced it.
                debitsListener.onSuccess(debitsCreditsRecharges, null);
                // Clearing the listener and both lists right after delivery makes each loaded pair
                // deliver at most once, even if merge is called again.
                clearDebitsState();
            }
        }
    }

    @Override
    public void submitMnp(@NonNull MnpSubmitRequest request, WindServiceListener<BaseModel<MnpSubmitResponse>> listener) {
        Call<BaseModel<MnpSubmitResponse>> call = api.submitMnp(request);
        call.enqueue(new Callback<BaseModel<MnpSubmitResponse>>() {


            @Override
            public void onResponse(Call<BaseModel<MnpSubmitResponse>> call, Response<BaseModel<MnpSubmitResponse>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<MnpSubmitResponse>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    /**
     * Error path for the debits flow. A response takes priority over a throwable, and either one
     * reaches the error handler with debitsListener, after which the state is cleared. The first
     * error of a load therefore wins, and any later error or merge of that load finds no listener.
     * With both arguments null, or no listener, nothing happens.
     */
    public final synchronized void dispatchDebitsCreditsResult(Response response, Throwable t, Request request) {
        if (debitsListener != null) {
            if (response != null) {
                errorHandler.handleResponseError(response, debitsListener, request);
                clearDebitsState();

            } else if (t != null) {
                errorHandler.handleThrowable(t, debitsListener, request);
                clearDebitsState();
            }
        }
    }

    @Override
    public void getLines(@NonNull String customerId, @NonNull WindServiceListener<BaseModel<List<Line>>> listener) {
        Call<BaseModel<List<Line>>> call = api.checkPayPalAgreement(customerId);
        call.enqueue(new Callback<BaseModel<List<Line>>>() {


            @Override
            public void onResponse(Call<BaseModel<List<Line>>> call, Response<BaseModel<List<Line>>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<Line>>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Error counterpart of mergeGdpRecharges, called from the getDebitsCreditsRecharges callbacks.
     * For example, if the history call fails with 500 while the recurring call is pending, this
     * reports the 500 and clears the state. When the recurring call later succeeds,
     * mergeGdpRecharges finds gdpRechargeHistory null and stays silent.
     */
    public final synchronized void dispatchRechargesResult(Response response, Throwable t, Request request) {
        if (rechargesListener != null) {
            if (response != null) {
                errorHandler.handleResponseError(response, rechargesListener, request);
                clearRechargesState();
            } else if (t != null) {
                errorHandler.handleThrowable(t, rechargesListener, request);
                clearRechargesState();
            }
        }
    }


    @Override
    public void getContractAgreement(@NonNull String customerId, @NonNull String contractId, @NonNull WindServiceListener<ContractAgreement> listener) {
        Call<ContractAgreement> call = api.getContractAgreement(customerId, contractId);
        call.enqueue(new Callback<ContractAgreement>() {

            @Override
            public void onResponse(@NonNull Call<ContractAgreement> call, @NonNull Response<ContractAgreement> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ContractAgreement> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    // Runs once both GDP lists are loaded; delivers them merged, newest first
    public final synchronized void mergeGdpRecharges() {
        // Whichever of the two calls started by getDebitsCreditsRecharges succeeds second finds
        // both lists set and performs the merge. The first one finds one list still null and
        // returns without effect.
        if (gdpDebitsCredits != null && gdpRechargeHistory != null) {
            WindLogger.INSTANCE.logDebug("process debit credits", "dea");
            List<DebitsCreditsRecharges> debitsCreditsRecharges = new ArrayList<>();
            // Recurring events become negative DEBITCREDIT entries and history items become
            // RECHARGE entries. Null items are dropped at both stages.
            for (GDPDebitsCreditsItem item : gdpDebitsCredits) {
                DebitsCreditsRecharges newRechargeCredit = toGdpDebitsRecharges(item);
                if (newRechargeCredit != null)
                    debitsCreditsRecharges.add(newRechargeCredit);
            }

            for (GDPRechargheHistoryItem item : gdpRechargeHistory) {
                DebitsCreditsRecharges newRechargeCredit = toGdpRechargeRecharges(item);
                if (newRechargeCredit != null)
                    debitsCreditsRecharges.add(newRechargeCredit);
            }
            // Newest first, as in mergeDebitsCredits: an ascending stable sort and then a reverse.
            // Entries with equal dates come out in reverse insertion order, so history items
            // appear before recurring events.
            Collections.sort(debitsCreditsRecharges, (object1, object2) -> object1.getDate().compareTo(object2.getDate()));
            Collections.reverse(debitsCreditsRecharges);
            // The listener is the one getDebitsCreditsRecharges stored for this round. An earlier
            // error in the same round will already have cleared it, and then the merged list is
            // discarded.
            if (rechargesListener != null) {
                WindLogger.INSTANCE.logDebug("listner is not null", "dea");
                rechargesListener.onSuccess(debitsCreditsRecharges, null);
                // Clearing after delivery means a second merge call in the same round finds null
                // lists and does nothing.
                clearRechargesState();
            }
        }
    }

    @Override
    public void submitChangeOrder(@NonNull String customerId, @NonNull String contractId, @NonNull String offerCode, @Nullable List<ChangeOrderParameters> parameters, boolean keepAddOns, @NonNull String stack, @NonNull WindServiceListener<BaseModel<String>> listener) {
        api.createChangeOrder(customerId, contractId, offerCode, new ChangeOrderCreateRequest(offerCode, parameters, keepAddOns, stack)).enqueue(new Callback<BaseModel<String>>() {


            @Override
            public void onResponse(@NonNull Call<BaseModel<String>> call, @NonNull Response<BaseModel<String>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<String>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    /**
     * Follow-up read of an SME top-up result by request id, sent with an empty token. Every
     * outcome reaches onSuccess and the error handler is never involved, so the listener must
     * treat a null body as failure.
     */
    public final void fetchTopUpConfirmation(@NonNull String requestId, @NonNull WindServiceListener<TopUpSubmissionResponse> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(requestId, "");
        api.submitSmeTopUpResult(request).enqueue(
                new Callback<TopUpSubmissionResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Response<TopUpSubmissionResponse> response) {
                        // The body is passed whatever the status code. For a non-2xx code
                        // Retrofit's body() is null, so the listener receives null together with
                        // the real request.
                        listener.onSuccess(response.body(), call.request());
                    }

                    @Override
                    public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable t) {
                        // A transport failure is reported as onSuccess(null, null), so the
                        // listener gets neither a body nor the request that failed.
                        listener.onSuccess(null, null);
                    }
                });
    }

    @Override
    public void requestChangeOrder(@NonNull String contractId, @NonNull String requestId, @NonNull String msisdn, @NonNull String customerId, @NonNull String baseUrl, @NonNull WindServiceListener<BaseModel<String>> listener) {
        Call<BaseModel<String>> call = api.enrichAuthInfo(new EnrichedRequest(contractId, requestId, msisdn, customerId, baseUrl));
        call.enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Reads an SME top-up result through submitObSmeTopUpResult, again with an empty token. Unlike
     * fetchTopUpConfirmation it uses the usual split, so non-2xx responses and failures reach the
     * error handler.
     */
    public final void fetchTopUpSubmissionData(@NonNull String requestId, @NonNull WindServiceListener<BaseModel<SubmissionResponseData>> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(requestId, "");
        api.submitObSmeTopUpResult(request).enqueue(
                new Callback<BaseModel<SubmissionResponseData>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Response<BaseModel<SubmissionResponseData>> response) {

                        if (response.isSuccessful()) {
                            listener.onSuccess(response.body(), call.request());
                        } else {
                            errorHandler.handleResponseError(response, listener, call.request());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable t) {
                        errorHandler.handleThrowable(t, listener, call.request());
                    }
                });
    }


    @Override
    public void updateContract(@NonNull String customerId, @NonNull String barringCode, @NonNull String contractId, @NonNull WindServiceListener<Void> listener) {
        BlockRequest request = new BlockRequest(customerId, barringCode, contractId);
        Call<Void> call = api.submitBarring(request);
        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    /**
     * Same report-everything-as-success pattern as fetchTopUpConfirmation, but through
     * submitCtlTopUpResult and with a null token. Callers distinguish failure only by a null body.
     */
    public final void fetchTopUpReceipt(@NonNull String requestId, @NonNull WindServiceListener<TopUpSubmissionResponse> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(requestId, null);
        api.submitCtlTopUpResult(request).enqueue(
                new Callback<TopUpSubmissionResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Response<TopUpSubmissionResponse> response) {
                        listener.onSuccess(response.body(), call.request());
                    }

                    @Override
                    public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable t) {
                        listener.onSuccess(null, null);
                    }
                });
    }

    @Override
    public void submitTopUpPsd2(@NonNull String customerId, @NonNull String contractId, @NonNull TopUpSubmissionRequest request, @NonNull WindServiceListener<BaseModel<SubmissionPSD2Response>> listener) {
        Call<BaseModel<SubmissionPSD2Response>> call = api.modifyChAlias(HeaderHelper.Companion.getInstanceLazy().getStackType().name(), customerId, contractId, request);
        call.enqueue(new Callback<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Response<BaseModel<SubmissionPSD2Response>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Reads a top-up result through submitObCtlTopUpResult with a null token. Unlike
     * fetchTopUpReceipt, non-2xx responses and failures go to the error handler.
     */
    public final void fetchTopUpStatus(@NonNull String requestId, @NonNull WindServiceListener<BaseModel<SubmissionResponseData>> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(requestId, null);
        api.submitObCtlTopUpResult(request).enqueue(
                new Callback<BaseModel<SubmissionResponseData>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Response<BaseModel<SubmissionResponseData>> response) {

                        if (response.isSuccessful()) {
                            listener.onSuccess(response.body(), call.request());
                        } else {
                            errorHandler.handleResponseError(response, listener, call.request());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable t) {
                        errorHandler.handleThrowable(t, listener, call.request());
                    }
                });
    }

    @Override
    public void getPSD2Result(@NonNull String customerId, @NonNull String requestId, boolean forSubscriptionCode, @NonNull WindServiceListener<BaseModel<PSD2ResultResponse>> listener) {
        Call<BaseModel<PSD2ResultResponse>> call =
                api.verifyPsd2Alias(HeaderHelper.Companion.getInstanceLazy().getStackType().name(), customerId, requestId, forSubscriptionCode);
        call.enqueue(new Callback<BaseModel<PSD2ResultResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<PSD2ResultResponse>> call, @NonNull Response<BaseModel<PSD2ResultResponse>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<PSD2ResultResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    /**
     * Reads a card billing payment result and hands every outcome to onSuccess, with null body and
     * request on failure. Unlike submitBillingPayConfirmation, no isSuccess check is applied, so
     * the listener must inspect the data itself.
     */
    public final void fetchBillingPayResult(@NonNull String transactionId, @NonNull WindServiceListener<BaseModel<PSD2BillsResult>> listener) {
        BillingPayPaymentSubmissionConfirmationRequest request = new BillingPayPaymentSubmissionConfirmationRequest(transactionId, null);
        api.submitCreditCardBillingPayResult(request).enqueue(
                new Callback<BaseModel<PSD2BillsResult>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Response<BaseModel<PSD2BillsResult>> response) {
                        listener.onSuccess(response.body(), call.request());
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Throwable t) {
                        listener.onSuccess(null, null);
                    }
                });
    }


    @Override
    public void getKeyValueMap(WindServiceListener<BaseModel<Map<String, String>>> listener) {
        Call<BaseModel<Map<String, String>>> call = api.getInternationalizationConfig();
        call.enqueue(new Callback<BaseModel<Map<String, String>>>() {

            @Override
            public void onResponse(Call<BaseModel<Map<String, String>>> call, Response<BaseModel<Map<String, String>>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<Map<String, String>>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Second step of submitCreditCardTopUp: reads the card top-up result for the transaction id.
     * Every outcome goes to onSuccess, a non-2xx gives a null body, and a failure gives null for
     * both body and request.
     */
    public final void fetchTopUpPayment(@NonNull String requestId, @NonNull WindServiceListener<TopUpSubmissionResponse> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(requestId, null);
        api.submitCreditCardTopUpResult(request).enqueue(
                new Callback<TopUpSubmissionResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Response<TopUpSubmissionResponse> response) {
                        listener.onSuccess(response.body(), call.request());
                    }

                    @Override
                    public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable t) {
                        listener.onSuccess(null, null);
                    }
                });
    }

    @Override
    public void submitCreditCardTopUp(@NonNull CreditCardTopUpSubmissionRequest request, @NonNull final WindServiceListener<TopUpSubmissionResponse> listener) {
        api.submitCreditCardTopUp(request).enqueue(new Callback<TopUpSubmissionResponse>() {
            @Override
            public void onResponse(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Response<TopUpSubmissionResponse> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getData().isSuccessful()) {
                    String requestId = response.body().getData().getTransactionId();
                    fetchTopUpPayment(requestId, listener);
                } else {
                    // A first response that is 2xx but unsuccessful also lands here, so the
                    // listener gets an error and the second call is never made.
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Reads the card top-up result through submitObCreditCardTopUpResult with a null token.
     * Non-2xx responses and failures go to the error handler, unlike in fetchTopUpPayment.
     */
    public final void fetchTopUpPaymentData(@NonNull String requestId, @NonNull WindServiceListener<BaseModel<SubmissionResponseData>> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(requestId, null);
        api.submitObCreditCardTopUpResult(request).enqueue(
                new Callback<BaseModel<SubmissionResponseData>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Response<BaseModel<SubmissionResponseData>> response) {

                        if (response.isSuccessful()) {
                            listener.onSuccess(response.body(), call.request());
                        } else {
                            errorHandler.handleResponseError(response, listener, call.request());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable t) {
                        errorHandler.handleThrowable(t, listener, call.request());
                    }
                });
    }

    @Override
    public void addToCancelationList(List<String> agreementIds, @NonNull WindServiceListener<BaseModel<UnregisterAccountResponse>> listener) {
        UnregisterAccountRequest request = new UnregisterAccountRequest(agreementIds);
        Call<BaseModel<UnregisterAccountResponse>> call = api.unregisterAccount(request);
        call.enqueue(new Callback<BaseModel<UnregisterAccountResponse>>() {

            @Override
            public void onResponse(@NotNull Call<BaseModel<UnregisterAccountResponse>> call, @NotNull Response<BaseModel<UnregisterAccountResponse>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseModel<UnregisterAccountResponse>> call, @NotNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    /**
     * Reports a top-up result. The request id, optional token and line stack form the body. The
     * other arguments are the customer id, the HeaderHelper stack type name and the line id, in
     * that order.
     */
    public void submitTopUpResult(@NonNull String customerId, @NonNull String lineId, @NonNull String lineStack, @NonNull String requestId, @Nullable String token, @NonNull WindServiceListener<BaseModel<SubmissionResponseData>> listener) {
        TopUpResultRequest request = new TopUpResultRequest(requestId, token, lineStack);
        api.submitTopUpResult(customerId, HeaderHelper.Companion.getInstanceLazy().getStackType().name(), lineId, request).enqueue(new Callback<BaseModel<SubmissionResponseData>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionResponseData>> call, Response<BaseModel<SubmissionResponseData>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionResponseData>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getMgmStatus(@NonNull String lineStack, @NonNull WindServiceListener<BaseModel<MgmStatusResponse>> listener) {
        api.getMgmStatus(lineStack).enqueue(new Callback<BaseModel<MgmStatusResponse>>() {


            @Override
            public void onResponse(@NonNull Call<BaseModel<MgmStatusResponse>> call, @NonNull Response<BaseModel<MgmStatusResponse>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<MgmStatusResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void deactivateLine(@NonNull String lineStack, @NonNull WindServiceListener<Void> listener) {
        api.removePayPalPaymentMethod(lineStack).enqueue(new Callback<Void>() {

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void updateLine(@NonNull String lineId, @NonNull String customerId, @NonNull WindServiceListener<Void> listener) {
        api.setFavoriteLine(new FavoriteLineRequest(customerId, HeaderHelper.Companion.getInstanceLazy().getStackName())).enqueue(new Callback<Void>() {

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(null, call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getBarringBlocks(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @NonNull WindServiceListener<BaseModel<List<Block>>> listener) {
        Call<BaseModel<List<Block>>> call = api.getBarringBlocks(customerId, contractId, lineId);
        call.enqueue(new Callback<BaseModel<List<Block>>>() {

            @Override
            public void onResponse(@NonNull Call<BaseModel<List<Block>>> call, @NonNull Response<BaseModel<List<Block>>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<Block>>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getTopUpResultPsd2(@NonNull String customerId, @NonNull PSD2Request request, @NonNull WindServiceListener<BaseModel<TopUpResultPSD2Response>> listener) {
        Call<BaseModel<TopUpResultPSD2Response>> call = api.submitCreditCardPsd2TopUpResult(HeaderHelper.Companion.getInstanceLazy().getStackType().name(), customerId, request);
        call.enqueue(new Callback<BaseModel<TopUpResultPSD2Response>>() {


            @Override
            public void onResponse(@NonNull Call<BaseModel<TopUpResultPSD2Response>> call, @NonNull Response<BaseModel<TopUpResultPSD2Response>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<TopUpResultPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void checkoutMnp(@NonNull MnpCheckoutRequest request, WindServiceListener<BaseModel<MnpCheckoutResponse>> listener) {
        Call<BaseModel<MnpCheckoutResponse>> call = api.checkoutMnp(request);
        call.enqueue(new Callback<BaseModel<MnpCheckoutResponse>>() {


            @Override
            public void onResponse(Call<BaseModel<MnpCheckoutResponse>> call, Response<BaseModel<MnpCheckoutResponse>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<MnpCheckoutResponse>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getBillshock(@NonNull String customerId, @NonNull String contractId, @NonNull String msisdnInfo, @NonNull WindServiceListener<BaseModel<List<Billshock>>> listener) {
        Call<BaseModel<List<Billshock>>> call = api.getBillShock(customerId, contractId, msisdnInfo);
        call.enqueue(new Callback<BaseModel<List<Billshock>>>() {


            @Override
            public void onResponse(@NotNull Call<BaseModel<List<Billshock>>> call, @NotNull Response<BaseModel<List<Billshock>>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseModel<List<Billshock>>> call, @NotNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getAbroadData(@NonNull String customerId, @NonNull String contractId, @NonNull String msisdnInfo, @NonNull WindServiceListener<FromAbroadData> listener) {
        api.getAbroadRates(customerId, contractId, msisdnInfo).enqueue(new Callback<FromAbroadData>() {
            @Override
            public void onResponse(@NonNull Call<FromAbroadData> call, @NonNull Response<FromAbroadData> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FromAbroadData> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void submitTopUp(@NonNull String transactionId, @Nullable String token, @NonNull WindServiceListener<TopUpSubmissionResponse> listener) {
        TopUpPaymentSubmissionConfirmationRequest request = new TopUpPaymentSubmissionConfirmationRequest(transactionId, token);
        api.submitPayPalTopUpResult(request).enqueue(new Callback<TopUpSubmissionResponse>() {
            @Override
            public void onResponse(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Response<TopUpSubmissionResponse> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getData().isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getOperators(@NonNull WindServiceListener<BaseModel<List<Operator>>> listener) {
        api.getOperators().enqueue(new Callback<BaseModel<List<Operator>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<List<Operator>>> call, @NonNull Response<BaseModel<List<Operator>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<Operator>>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getContract(@NonNull String customerId, @NonNull String lineId, PaymentType type, @NonNull WindServiceListener<BaseModel<Contract>> listener) {
        api.getContractLine(
                customerId,
                HeaderHelper.Companion.getInstanceLazy().lineIdForStack(lineId),
                type.toString())
                .enqueue(
                        new Callback<BaseModel<Contract>>() {

                            @Override
                            public void onResponse(@NonNull Call<BaseModel<Contract>> call, @NonNull Response<BaseModel<Contract>> response) {
                                if (
                                        response.isSuccessful() && response.body() != null
                                ) {
                                    listener.onSuccess(response.body(), call.request());
                                } else {
                                    errorHandler.handleResponseError(response, listener, call.request());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<BaseModel<Contract>> call, @NonNull Throwable t) {
                                errorHandler.handleThrowable(t, listener, call.request());
                            }
                        }
                );
    }

    @Override
    public void submitTopUpWithAmount(@NonNull String agreement,
                                      boolean myNumber,
                                      boolean isContract,
                                      @NonNull Amount amount,
                                      @NonNull String lineId,
                                      @NonNull String lineStack,
                                      @NonNull WindServiceListener<TopUpSubmissionResponse> listener) {
        PayPalTopUpSubmissionRequest request = new PayPalTopUpSubmissionRequest();
        request.setMyPhoneNumber(myNumber);
        request.setAmountCode(amount.getAmountCode());
        request.setMsisdn(lineId);
        // The isContract flag fills rememberThisAccount, while the amount contributes only its
        // amount code.
        request.setRememberThisAccount(isContract);
        request.setLineStack(lineStack);
        request.setAgreement(agreement);
        // lineId is set only when the top-up is for the user's own number. For the TRE stack it
        // gets the prefix 39, so lineId 123 is sent as 39123, while msisdn keeps the bare value.
        // The comparison is case-sensitive, so "tre" takes the else branch and is sent unchanged.
        if (myNumber) {
            if (lineStack.equals("TRE")) {
                request.setLineId("39" + lineId);
            } else {
                request.setLineId(lineId);
            }
        }

        api.submitPayPalTopUp(request).enqueue(new Callback<TopUpSubmissionResponse>() {
            @Override
            public void onResponse(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Response<TopUpSubmissionResponse> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getData().isSuccessful()) {
                    // The listener reaches onSuccess only after the second call; the first
                    // response is never delivered to it.
                    submitTopUp(
                            response.body().getData().getTransactionId(), null, listener);
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getVersioningError(@NonNull WindServiceListener<BaseModel<VersioningError>> listener) {
        Call<BaseModel<VersioningError>> call = api.verifyVersioning();
        call.enqueue(new Callback<BaseModel<VersioningError>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<VersioningError>> call, Response<BaseModel<VersioningError>> response) {

                if (response.isSuccessful() && response.body().getStatus() == Status.OK) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<VersioningError>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void submitPayPalTopUpStepOne(boolean myPhoneNumber,
                                         boolean isContract,
                                         @NonNull Amount amount,
                                         @NonNull String lineId,
                                         @NonNull WindServiceListener<PayPalTopUpStepOneSubmissionResponse> listener) {
        PayPalTopUpSubmissionRequest request = new PayPalTopUpSubmissionRequest();
        request.setMyPhoneNumber(myPhoneNumber);
        request.setAmountCode(amount.getAmountCode());
        request.setMsisdn(lineId);
        request.setRememberThisAccount(isContract);

        api.submitPayPalTopUpStepOne(request).enqueue(new Callback<PayPalTopUpStepOneSubmissionResponse>() {
            @Override
            public void onResponse(@NonNull Call<PayPalTopUpStepOneSubmissionResponse> call, @NonNull Response<PayPalTopUpStepOneSubmissionResponse> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PayPalTopUpStepOneSubmissionResponse> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void cancelAccount(@NonNull String customerId, @NonNull WindServiceListener<Void> listener) {
        Call<Void> call = api.removeCreditCardAutoTopUp(customerId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }


            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getDebitsCreditsRecharges(@NonNull GDPMovementsInput gdpMovementsInput, WindServiceListener<List<DebitsCreditsRecharges>> listener) {
        // Clearing first drops the lists and listener of any earlier round, so a merge cannot mix
        // old and new data.
        clearRechargesState();
        rechargesListener = listener;
        // Each callback captures its round number. If round 3 starts while round 2's calls are
        // still in flight, round 2's callbacks see 3 and return, so only the latest round can
        // reach a listener.
        final int round = ++rechargesRound;
        WindLogger.INSTANCE.logDebug("Start DebitCredits", "dea");
        // This call goes to getTopUpHistory, and its items fill gdpRechargeHistory; the call below
        // fills gdpDebitsCredits.
        Call<BaseModel<GDPRechargheHistory>> debitsCall = api.getTopUpHistory(gdpMovementsInput);
        debitsCall.enqueue(new Callback<BaseModel<GDPRechargheHistory>>() {

            @Override
            public void onResponse(Call<BaseModel<GDPRechargheHistory>> call, Response<BaseModel<GDPRechargheHistory>> response) {
                if (round != rechargesRound) return;
                if (response.isSuccessful() && response.body() != null) {
                    WindLogger.INSTANCE.logDebug("Recharge response", "dea");
                    // The list is stored before merging so that the merge can see it. If the other
                    // call has not succeeded yet, the merge does nothing and this list waits.
                    gdpRechargeHistory = response.body().getData().getItems();
                    WindLogger.INSTANCE.logDebug("Recharge Items " + gdpRechargeHistory.size(), "dea");
                    mergeGdpRecharges();
                } else {
                    WindLogger.INSTANCE.logDebug("Error recharge", "dea");
                    // Passing the response with a null throwable makes dispatchRechargesResult use
                    // handleResponseError with the current listener.
                    dispatchRechargesResult(response, null, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GDPRechargheHistory>> call, Throwable t) {
                if (round != rechargesRound) return;
                // A transport failure of the current round ends the round the same way, through
                // handleThrowable.
                dispatchRechargesResult(null, t, call.request());
            }
        });

        Call<BaseModel<GDPDebitsCredits>> topUpCall = api.getRecurringChargesCredits(gdpMovementsInput);
        topUpCall.enqueue(new Callback<BaseModel<GDPDebitsCredits>>() {

            @Override
            public void onResponse(Call<BaseModel<GDPDebitsCredits>> call, Response<BaseModel<GDPDebitsCredits>> response) {
                if (round != rechargesRound) return;
                if (response.isSuccessful() && response.body() != null) {
                    // The recurring events become the second merge input. Whichever callback
                    // stores its list last triggers the actual delivery.
                    gdpDebitsCredits = response.body().getData().getRecurringEvents();
                    mergeGdpRecharges();
                } else {
                    dispatchRechargesResult(response, null, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GDPDebitsCredits>> call, Throwable t) {
                if (round != rechargesRound) return;
                dispatchRechargesResult(null, t, call.request());
            }
        });
    }


    /**
     * Resets the recharges listener and both lists but not rechargesRound. Late callbacks of the
     * current round therefore still pass their round check and rely on these null fields to stay
     * silent.
     */
    public final void clearRechargesState() {
        rechargesListener = null;
        gdpDebitsCredits = null;
        gdpRechargeHistory = null;
    }

    /**
     * The same reset for the debits flow. Afterwards mergeDebitsCredits and
     * dispatchDebitsCreditsResult do nothing until new lists and a new listener are set.
     */
    public final void clearDebitsState() {
        debitsListener = null;
        debitsCredits = null;
        topUpArchive = null;
    }

    @Override
    public void restartPayment(@NonNull String customerId, @NonNull String costring, @NonNull String lineStack, @NonNull RestartPaymentMethod paymentMethod, @NonNull double amount, WindServiceListener<BaseModel<GenericEmptyResponse>> listener) {
        RestartProductRequest request = new RestartProductRequest(costring, lineStack, paymentMethod, amount);
        api.restartBasketProduct(customerId, request).enqueue(new Callback<BaseModel<GenericEmptyResponse>>() {

            @Override
            public void onResponse(Call<BaseModel<GenericEmptyResponse>> call, Response<BaseModel<GenericEmptyResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GenericEmptyResponse>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getChangeOrderSubcategories(@NonNull String customerId, @NonNull String contractId, @NonNull String id, final @Nullable Boolean available, final @Nullable Boolean preOrder, @NonNull WindServiceListener<BaseModel<ChangeOrderSubcategoriesResponse>> listener) {
        api.getChangeOrderSubcategories(customerId, contractId, id, available, preOrder).enqueue(new Callback<BaseModel<ChangeOrderSubcategoriesResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<ChangeOrderSubcategoriesResponse>> call, @NonNull Response<BaseModel<ChangeOrderSubcategoriesResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<ChangeOrderSubcategoriesResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void setBillshockParameters(@NonNull String customerId, @NonNull Parameters parameters, @NonNull String contractId, @NonNull Boolean isBusiness, @NonNull WindServiceListener<Void> listener) {
        BillshockRequest request = new BillshockRequest(customerId, parameters, contractId, isBusiness);
        api.submitBillShock(request).enqueue(new Callback<Void>() {

            @Override
            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getRegisteredPaymentMethods(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @NonNull String buttonId, @NonNull List<Contract> contracts, @NonNull WindServiceListener<BaseModel<RegisteredPaymentMethods>> listener) {
        RegisteredPaymentMethodsRequest request = new RegisteredPaymentMethodsRequest(contractId, lineId, buttonId, contracts, null, null);
        api.getRegisteredPaymentMethods(HeaderHelper.Companion.getInstanceLazy().getStackType().name(), customerId, request).enqueue(new Callback<BaseModel<RegisteredPaymentMethods>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<RegisteredPaymentMethods>> call, @NonNull Response<BaseModel<RegisteredPaymentMethods>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<RegisteredPaymentMethods>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getActiveLines(@NonNull String id, @NonNull WindServiceListener<BaseModel<List<Line>>> listener) {
        api.checkCreditCardAutoTopUp(id).enqueue(new Callback<BaseModel<List<Line>>>() {

            @Override
            public void onResponse(Call<BaseModel<List<Line>>> call, Response<BaseModel<List<Line>>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<Line>>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void setAutoRecharge(@NonNull String id, @NonNull String paymentMethodId, @NonNull SubmitAutoRechargeRequest request, @NonNull WindServiceListener<Void> listener) {
        api.submitAutoTopUpV2(id, paymentMethodId, request).enqueue(new Callback<Void>() {


            @Override
            public void onResponse(@NonNull Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(null, call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void submitTopUpRequest(@NonNull String customerId, @NonNull TopUpSubmissionRequest request, @NonNull WindServiceListener<BaseModel<SubmissionPSD2Response>> listener) {
        Call<BaseModel<SubmissionPSD2Response>> call = api.submitCreditCardPsd2TopUp(HeaderHelper.Companion.getInstanceLazy().getStackType().name(), customerId, request);
        call.enqueue(new Callback<BaseModel<SubmissionPSD2Response>>() {

            @Override
            public void onResponse(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Response<BaseModel<SubmissionPSD2Response>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<SubmissionPSD2Response>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void updateAccount(@NonNull String customerId, @NonNull String contractId, @NonNull WindServiceListener<Void> listener) {
        Call<Void> call = api.disableAutoTopUp(customerId, contractId);
        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(null, call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void getTopUpPrices(@NonNull String customerId, @NonNull String lineId, boolean channelIsContract, @NonNull WindServiceListener<BaseModel<List<PricesResponseChTopUp>>> listener) {
        Call<BaseModel<List<PricesResponseChTopUp>>> call;

        if (channelIsContract) {
            call = api.getChTopUpPrices(customerId, lineId);
        } else {
            call = api.getChTopUpNlPrices(lineId);
        }
        call.enqueue(new Callback<BaseModel<List<PricesResponseChTopUp>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<List<PricesResponseChTopUp>>> call, @NonNull Response<BaseModel<List<PricesResponseChTopUp>>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<List<PricesResponseChTopUp>>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void submitContractAgreement(@NonNull String customerId, @NonNull String contractId, @NonNull ContractAgreement contractAgreement, @NonNull WindServiceListener<BaseModel<String>> listener) {
        api.createContractAgreement(customerId, contractId, contractAgreement).enqueue(new Callback<BaseModel<String>>() {


            @Override
            public void onResponse(@NonNull Call<BaseModel<String>> call, @NonNull Response<BaseModel<String>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<String>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void getDebitsCreditsBalance(@NonNull String customerId, @NonNull WindServiceListener<BaseModel<DebitsCreditsBalanceResponse>> listener) {
        api.getDebitsCreditsBalance(customerId).enqueue(new Callback<BaseModel<DebitsCreditsBalanceResponse>>() {

            @Override
            public void onResponse(@NonNull Call<BaseModel<DebitsCreditsBalanceResponse>> call, @NonNull Response<BaseModel<DebitsCreditsBalanceResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<DebitsCreditsBalanceResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void activateContract(@NonNull String customerId, @NonNull String lineId, PaymentType type, @NonNull WindServiceListener<BaseModel<Contract>> listener) {

        String stackLine = null;
        // type.toString() runs for every brand, so a null type fails even when the brand is DEA
        // and the value is not used.
        String stackType = type.toString();
        // For brand DEA the stack argument is null; every other brand sends the payment type's
        // string form.
        if (Brand.Companion.getInstanceLazy().getBrand() != BrandEnum.DEA) {
            stackLine = stackType;
        }
        api.getContractLineV2(customerId, HeaderHelper.Companion.getInstanceLazy().lineIdForStack(lineId), stackLine).enqueue(
                new Callback<BaseModel<Contract>>() {

                    @Override
                    public void onResponse(@NonNull Call<BaseModel<Contract>> call, @NonNull Response<BaseModel<Contract>> response) {
                        if (
                                response.isSuccessful() && response.body() != null
                        ) {
                            listener.onSuccess(response.body(), call.request());
                        } else {
                            errorHandler.handleResponseError(response, listener, call.request());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseModel<Contract>> call, @NonNull Throwable t) {
                        errorHandler.handleThrowable(t, listener, call.request());
                    }
                }
        );
    }

    @Override
    public void migrateProduct(@Query("contractId") @NonNull String contractId, @Query("productId") @NonNull String productId, @Query("targetProductId") @NonNull String lineId, WindServiceListener<BaseModel<GenericEmptyResponse>> listener) {
        Call<BaseModel<GenericEmptyResponse>> call = api.deactivateChangeOrder(contractId, productId, lineId);
        call.enqueue(new Callback<BaseModel<GenericEmptyResponse>>() {


            @Override
            public void onResponse(Call<BaseModel<GenericEmptyResponse>> call, Response<BaseModel<GenericEmptyResponse>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GenericEmptyResponse>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getContinents(@NonNull WindServiceListener<List<Continent>> listener) {
        api.getAbroadContinents().enqueue(new Callback<List<Continent>>() {
            @Override
            public void onResponse(@NonNull Call<List<Continent>> call, @NonNull Response<List<Continent>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Continent>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getBarcode(@NonNull String customerId, @NonNull String lineId, WindServiceListener<BaseModel<BarcodeResponse>> listener) {
        api.generateBarcode(customerId, lineId).enqueue(new Callback<BaseModel<BarcodeResponse>>() {


            @Override
            public void onResponse(Call<BaseModel<BarcodeResponse>> call, Response<BaseModel<BarcodeResponse>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<BarcodeResponse>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void updateAutoRecharge(@NonNull String customerId, @NonNull String lineId, @NonNull SubmitAutoRechargeRequest request, @NonNull WindServiceListener<Void> listener) {
        api.submitAutoTopUp(customerId, lineId, request).enqueue(new Callback<Void>() {

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(null, call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void getLineTraffic(LineTrafficGdpInput lineTrafficGdpInput, WindServiceListener<BaseModel<LineTrafficGdp>> listener) {
        api.getLineTrafficSummary(lineTrafficGdpInput).enqueue(new Callback<BaseModel<LineTrafficGdp>>() {

            @Override
            public void onResponse(Call<BaseModel<LineTrafficGdp>> call, Response<BaseModel<LineTrafficGdp>> response) {
                if (response.isSuccessful() && response.body() != null &&
                        (response.body().getStatus() == Status.OK || response.body().getStatus() == Status.WARNING)) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<LineTrafficGdp>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void login(@NonNull UserCredentials userCredentials, @NonNull WindServiceListener<ApiErrorWrapper> listener) {
        api.editUserCredentials(userCredentials).enqueue(new Callback<ApiErrorWrapper>() {
            @Override
            public void onResponse(@NotNull Call<ApiErrorWrapper> call, @NonNull Response<ApiErrorWrapper> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiErrorWrapper> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void getItalyData(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @NonNull WindServiceListener<FromItalyData> listener) {
        api.getItalyRates(customerId, contractId, lineId).enqueue(new Callback<FromItalyData>() {
            @Override
            public void onResponse(@NonNull Call<FromItalyData> call, @NonNull Response<FromItalyData> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FromItalyData> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }


    @Override
    public void checkChangeOrder(@NonNull String customerId, @NonNull String contractId, @NonNull String catalogId, boolean keepAddOns,
                                 @NonNull String stack, @Nullable String userToken, @NonNull String msisdn,
                                 @Nullable String lineType, @Nullable String lob,
                                 @NonNull WindServiceListener<BaseModel<ChangeOrderCheckResponse>> listener) {
        Call<BaseModel<ChangeOrderCheckResponse>> call =
                api.checkChangeOrder(customerId, contractId, userToken, msisdn, lineType,
                        new CatalogOrderPayload(catalogId, keepAddOns, stack, lob));
        call.enqueue(new Callback<BaseModel<ChangeOrderCheckResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel<ChangeOrderCheckResponse>> call, @NonNull Response<BaseModel<ChangeOrderCheckResponse>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel<ChangeOrderCheckResponse>> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void confirmTopUp(@NonNull String customerId, @NonNull String lineId, @NonNull WindServiceListener<BaseModel<TopUpConfirmModify>> listener) {
        Call<BaseModel<TopUpConfirmModify>> call = api.getChAliasModify(HeaderHelper.Companion.getInstanceLazy().getStackType().name(), customerId, lineId);
        call.enqueue(new Callback<BaseModel<TopUpConfirmModify>>() {

            @Override
            public void onResponse(Call<BaseModel<TopUpConfirmModify>> call, Response<BaseModel<TopUpConfirmModify>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<TopUpConfirmModify>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void checkMnpEligibility(@NonNull MnpCheckElegibilityRequest request, WindServiceListener<BaseModel<List<MnpProduct>>> listener) {
        Call<BaseModel<List<MnpProduct>>> call = api.checkMnpEligibility(request);
        call.enqueue(new Callback<BaseModel<List<MnpProduct>>>() {


            @Override
            public void onResponse(Call<BaseModel<List<MnpProduct>>> call, Response<BaseModel<List<MnpProduct>>> response) {

                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<MnpProduct>>> call, Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }

    @Override
    public void checkPendingContracts(@NonNull String customerId, @NonNull String lineId, @NonNull WindServiceListener<CheckPendingContractsAgreementsResult> listener) {
        api.getPendingContractAgreements(customerId, lineId).enqueue(new Callback<CheckPendingContractsAgreementsResult>() {

            @Override
            public void onResponse(@NonNull Call<CheckPendingContractsAgreementsResult> call, @NonNull Response<CheckPendingContractsAgreementsResult> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body(), call.request());
                } else {
                    errorHandler.handleResponseError(response, listener, call.request());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckPendingContractsAgreementsResult> call, @NonNull Throwable t) {
                errorHandler.handleThrowable(t, listener, call.request());
            }
        });
    }
}
