/*
 * Declares the app's asynchronous gateway calls, each taking its inputs followed by a typed
 * Listener as the last parameter. The answer reaches the Listener through onResult, onModelError
 * or onEmpty, which all end in onSuccess unless overridden. Errors go to onError and by default on
 * to onFailure. The Listener's type argument gives the answer's shape: a BaseModel envelope, a
 * bare body such as FromAbroadData or a list, or Void when no body is expected.
 */
package app.network2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.offer.MdpType;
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
import app.changeorder.ChangeOrderDataResponse;
import app.model4.PricesResponseChTopUp;
import app.customer.Contract;
import app.agreement.PostAgreementRequest;
import app.detail.GdpTrafficSummaryRequest;
import app.agreement.GetAgreementResponse;
import app.customer.Line;
import it.dalvara.windmanager.model.main.PaymentType;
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
import app.detail.GdpMovementsInput;
import app.detail.LineTrafficGdp;
import app.ledger.DebitsCreditsRecharges;
import app.changeorder.ChangeOrderCheckResponse;
import app.changeorder.ChangeOrderParameter;
import app.changeorder.ChangeOrderSubcategoriesResponse;
import app.changeorder.MnpStatusCheckResponse;
import app.changeorder.Operator;
import app.model4.AutoTopUpPSD2SubmissionRequest;
import app.model4.CheckResponse;
import app.model4.GetPayPalTokenResult;
import app.model4.ModifyCreditCardResult;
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
import app.credit2.CreditsBalanceResponse;
import app.model5.BarcodeResponse;
import app.review.result.InAppReviewStatus;
import referral.MgmStatus;
import blocking.BlockItem;
import basemodel.BaseModel;
import java.io.File;
import java.util.List;
import java.util.Map;

import app.error2.ApiResponse;
import app.model4.PSD2RequestBody;
import okhttp3.Headers;
import okhttp3.Request;

/**
 * The gateway calls of version B; RemoteDataSource implements them over api.BillingApi. Every call
 * returns at once and reports later through its Listener.
 */
public interface GatewayService {

    /**
     * Calls typed BaseModel<...>, such as this one, receive the envelope itself rather than its
     * content. Per the Listener contract, a FAIL envelope with error codes also lands in onSuccess
     * through onModelError, so callers look inside it before using the data.
     */
    void fetchAccountList(@NonNull EventsRequest request, @NonNull Listener<BaseModel<List<SummaryItem>>> callback);
    void fetchBillDetailsByIds(List<String> transactionIds, @NonNull Listener<BaseModel<UnregisterAccountResponse>> callback);
    void updateContactDetails(@NonNull String nlin, @NonNull String iccid, @NonNull AutoRechargeSubmitRequest body, @NonNull Listener<Void> callback);
    /**
     * Identical signature to updateContactDetails, so the two differ only in what the implementing
     * class does for each.
     */
    void updateContactDetailsLegacy(@NonNull String nlin, @NonNull String iccid, @NonNull AutoRechargeSubmitRequest body, @NonNull Listener<Void> callback);
    /**
     * With Listener<Void> the success data can only be null, as Void has no instances, so reaching
     * onSuccess is itself the result.
     */
    void cancelOrder(@NonNull String body, @NonNull Listener<Void> callback);
    void submitPayment(@NonNull String nlin, @NonNull String product, @NonNull String targetProductId, @NonNull MdpType mdpType, @NonNull double price, Listener<BaseModel<GenericResponse>> callback);
    void fetchSubscription(@NonNull String customerId, @NonNull String period, @NonNull String lineId, @NonNull Listener<RatesFromItalyResponse> callback);
    void createOrder(@NonNull String accountId, @NonNull String videoChannel, @NonNull String orderValue, @NonNull TopUpSubmissionRequest body, @NonNull Listener<BaseModel<SubmissionPSD2Response>> callback);
    /**
     * Takes the OTP generate body, OtpGenerateRequest, and answers with an MnpGenericResponse
     * envelope.
     */
    void fetchProductDetails(@NonNull OtpGenerateRequest body, @NonNull Listener<BaseModel<MnpGenericResponse>> callback);
    void fetchAllOffers(@NonNull Listener<BaseModel<List<Operator>>> callback);
    void fetchAccountSummary(@NonNull String customerId, @NonNull String contractId, @NonNull RegisteredPaymentMethodsRequest request, @NonNull Listener<BaseModel<RegisteredPaymentMethods>> callback);
    void fetchRechargeOptions(@NonNull String operator, @NonNull String customerId, @NonNull TopUpSubmissionRequest body, @NonNull Listener<BaseModel<SubmissionPSD2Response>> callback);
    void registerDevice(@NonNull String clientId, @NonNull String favoriteNumber, @NonNull Listener<Void> callback);
    void verifyVersion(@NonNull Listener<BaseModel<VersioningError>> callback);
    void fetchRegistrationInfo(@NonNull String nlin, @NonNull String iccid, @NonNull Listener<CheckResponse> callback);
    void fetchNotifications(@NonNull String fromNlin, Listener<BaseModel<List<RestartableProduct>>> callback);
    /**
     * Sends stored UserCredentials as the body and gets an ApiErrorWrapper back without a
     * BaseModel envelope.
     */
    void fetchRatePlan(@NonNull UserCredentials body, @NonNull Listener<ApiErrorWrapper> callback);
    void submitPsd2Request(@NonNull String customerId, @NonNull String contractId, @NonNull PSD2RequestBody body, @NonNull Listener<BaseModel<TopUpCancelResponse>> callback);
    /**
     * Only parameters may be null among the object inputs. immediate and reason travel with the
     * product id, and the envelope carries a plain String.
     */
    void createChangeOrder(@NonNull String customerId, @NonNull String contractId, @NonNull String productId, @Nullable List<ChangeOrderParameter> parameters, boolean immediate, @NonNull String reason, @NonNull Listener<BaseModel<String>> callback);
    /**
     * enabled is a boxed Boolean marked non-null, so callers pass true or false, never null.
     */
    void updateBillshock(@NonNull String lineId, @NonNull BillshockParams params, @NonNull String channel, @NonNull Boolean enabled, @NonNull Listener<Void> callback);
    void fetchLines(@NonNull String customerId, @NonNull Listener<BaseModel<List<Line>>> callback);
    void submitAutoTopUp(@NonNull String operator, @NonNull String customerId, @NonNull String contractId, @NonNull AutoTopUpPSD2SubmissionRequest body, @NonNull Listener<BaseModel<SubmissionPSD2Response>> callback);
    void fetchBarcode(@NonNull String lineId, @NonNull Listener<BaseModel<MgmStatus>> callback);
    void fetchContractLines(@NonNull String contractId, @NonNull Listener<BaseModel<List<Line>>> callback);
    void fetchContractAgreement(@NonNull String customerId, @NonNull String contractId, @NonNull Listener<ContractAgreement> callback);
    void fetchFromAbroadData(@NonNull String customerId, @NonNull String period, @NonNull String lineId, @NonNull Listener<FromAbroadData> callback);
    void registerSupport(@NonNull String lineId, @NonNull String reason, @NonNull String channel, @NonNull Listener<Void> callback);
    void checkPendingContractsAgreements(@NonNull String customerId, @NonNull String contractId, @NonNull Listener<CheckPendingContractsAgreementsResult> callback);
    void fetchLineToken(@NonNull String msisdn, @NonNull String customerId, @NonNull String contractId, @NonNull String channel, @NonNull String brand, @NonNull Listener<ChangeOrderDataResponse> callback);
    void modifyCreditCard(@NonNull String customerId, @NonNull String contractId, boolean primary, @NonNull Listener<BaseModel<PSD2ResultResponse>> callback);
    void updateContractAgreement(@NonNull String customerId, @NonNull String contractId, @NonNull ContractAgreement body, @NonNull Listener<BaseModel<String>> callback);
    void fetchPaymentOptions(@NonNull String customerId, @NonNull String contractId, boolean byCustomer, @NonNull Listener<BaseModel<List<PricesResponseChTopUp>>> callback);
    void fetchInAppReviewStatus(@NonNull Listener<BaseModel<InAppReviewStatus>> callback);
    /**
     * operatorId, promoCode and note may be null while the other object inputs are marked
     * non-null. confirmed is a primitive flag, so it always has a value.
     */
    void checkChangeOrder(@NonNull String customerId, @NonNull String contractId, @NonNull String productId, boolean immediate, @NonNull String reason, @Nullable String operatorId, @NonNull String channel, @Nullable String promoCode, @Nullable String note, boolean confirmed, @NonNull Listener<BaseModel<ChangeOrderCheckResponse>> callback);
    void fetchPayPalToken(@NonNull String customerId, @NonNull String contractId, @NonNull Listener<BaseModel<ModifyCreditCardResult>> callback);
    void unlinkLine(@NonNull String customerId, @NonNull String lineId, @NonNull Listener<Void> callback);
    void removeAccount(@NonNull String accountId, @NonNull Listener<Void> callback);
    /**
     * Sends a File alongside the MnpDocumentUploadRequest, and the envelope's content is a String.
     */
    void uploadMnpDocument(@NonNull MnpDocumentUploadRequest request, @NonNull File file, @NonNull Listener<BaseModel<String>> callback);
    /**
     * Same as fetchLineToken plus a required deviceId, answered with the same
     * ChangeOrderDataResponse.
     */
    void fetchLineTokenV2(@NonNull String msisdn, @NonNull String customerId, @NonNull String contractId, @NonNull String channel, @NonNull String brand, @NonNull String deviceId, @NonNull Listener<ChangeOrderDataResponse> callback);
    void fetchTopUpPrices(@NonNull Listener<GetPayPalTokenResult> callback);
    /**
     * One of the calls answered by a bare list with no envelope, here of DebitsCreditsRecharges
     * for a GdpMovementsInput.
     */
    void fetchDebitCredits(@NonNull GdpMovementsInput input, Listener<List<DebitsCreditsRecharges>> callback);
    /**
     * Takes an OtpRequest and shares the PostAgreementResponse answer type with submitConsent.
     */
    void validateOtp(@NonNull OtpRequest request, @NonNull Listener<BaseModel<PostAgreementResponse>> callback);
    void fetchProductsByIds(@NonNull List<String> productIds, Listener<BaseModel<List<RestartableProduct>>> callback);
    void fetchContract(@NonNull String contractId, @NonNull String lineId, PaymentType serviceType, @NonNull Listener<BaseModel<Contract>> callback);
    void submitPsd2TopUp(@NonNull String customerId, @NonNull String contractId, @NonNull PSD2RequestBody body, @NonNull Listener<BaseModel<TopUpResultPSD2Response>> callback);
    void fetchMgmStatus(@NonNull String customerId, @NonNull String lineId, Listener<BaseModel<BarcodeResponse>> callback);
    void fetchCreditsBalance(@NonNull String lineId, @NonNull Listener<BaseModel<CreditsBalanceResponse>> callback);
    /**
     * portIn and keepNumber are nullable Booleans, so each can be true, false or unset, and
     * operatorId may be absent.
     */
    void checkMnpStatus(@NonNull String customerId, @NonNull String contractId, @NonNull String msisdn, @Nullable Boolean portIn, @Nullable Boolean keepNumber, @Nullable String operatorId, @NonNull Listener<BaseModel<ChangeOrderSubcategoriesResponse>> callback);
    /**
     * Answers with the same List<MnpProduct> type as fetchMnpProducts, which takes an OtpRequest
     * instead of the eligibility body.
     */
    void checkMnpEligibility(@NonNull MnpCheckEligibilityRequest request, Listener<BaseModel<List<MnpProduct>>> callback);
    void fetchBlockItems(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @NonNull Listener<BaseModel<List<BlockItem>>> callback);
    void fetchUserIp(@NonNull Listener<UserIpResponse> callback);
    /**
     * Sends a CostRequest, whose basketId defaults to an empty string and cost to 0.0, and answers
     * with a CostResponse whose requestId may be null.
     */
    void calculateCost(@NonNull CostRequest request, Listener<BaseModel<CostResponse>> callback);
    void fetchMnpProducts(@NonNull OtpRequest request, Listener<BaseModel<List<MnpProduct>>> callback);
    void submitConsent(@NonNull PostAgreementRequest request, @NonNull Listener<BaseModel<PostAgreementResponse>> callback);
    void fetchLineTraffic(GdpTrafficSummaryRequest request, Listener<BaseModel<LineTrafficGdp>> callback);
    /**
     * The answer's content is a Map<String, String>, the same type that ErrorFactory.setMessages
     * takes.
     */
    void fetchConfiguration(Listener<BaseModel<Map<String, String>>> callback);
    void checkoutMnp(@NonNull MnpCheckoutRequest request, Listener<BaseModel<MnpCheckoutResponse>> callback);
    void fetchCountryRegions(@NonNull Listener<List<CountryRegion>> callback);
    void fetchBillshockSettings(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @NonNull Listener<BaseModel<List<BillshockSetting>>> callback);
    void fetchChangeOrderSubcategories(@NonNull String categoryId, @NonNull Listener<MnpStatusCheckResponse> callback);
    void fetchConsent(@NonNull String customerId, @NonNull Listener<BaseModel<GetAgreementResponse>> callback);
    void changeProduct(@NonNull String contractId, @NonNull String productId, @NonNull String targetProductId, Listener<BaseModel<GenericResponse>> callback);

    /**
     * Callback of every call: onSuccess gets the answer. A 2xx body arrives through onResult, a
     * FAIL envelope that carries error codes through onModelError, and a call made without input
     * through onEmpty; all three end in onSuccess. Errors arrive through onError, which Kotlin
     * listeners implement as onFailure. onHeaders is optional.
     */
    interface Listener<T> {

        /**
         * The one abstract method, so a lambda can serve as a Listener. data is null for
         * Listener<Void> and may be null elsewhere; request is the okhttp3 Request handed along
         * with the answer.
         */
        void onSuccess(@Nullable T data, Request request);

        /**
         * Forwards to onFailure by default, so a listener may handle errors in either method. One
         * that overrides onError without calling onFailure skips it.
         */
        default void onError(@NonNull ApiResponse error, Request request) {
            onFailure(error, request);
        }

        /**
         * Does nothing by default, so a listener overriding neither onError nor onFailure drops
         * the error, and onSuccess is not called for it.
         */
        default void onFailure(@NonNull ApiResponse error, Request request) {
        }

        /**
         * Passes a 2xx body straight on. Override it to tell a real body apart from the envelopes
         * and empty answers that also reach onSuccess.
         */
        default void onResult(@Nullable T data, Request request) {
            onSuccess(data, request);
        }

        /**
         * The envelope is handed on as T without a runtime check here, so it fits only listeners
         * whose T is a BaseModel type, such as BaseModel<List<Line>>. A listener typed otherwise
         * would receive an object of the wrong class.
         */
        @SuppressWarnings("unchecked")
        default void onModelError(@NonNull BaseModel<?> model, Request request) {
            onSuccess((T) model, request);
        }

        /**
         * Passes data, possibly null, to onSuccess, so the listener sees an empty answer as a
         * normal success.
         */
        default void onEmpty(@Nullable T data, Request request) {
            onSuccess(data, request);
        }

        /**
         * Optional; headers may be null and are ignored unless a listener overrides this.
         */
        default void onHeaders(@Nullable Headers headers) {
        }
    }
}
