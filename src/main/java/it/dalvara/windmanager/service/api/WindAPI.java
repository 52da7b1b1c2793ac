/*
 * Declares the Retrofit endpoints the app uses to reach its backend, covering top-ups and auto
 * top-ups by card and PayPal, PSD2 alias checks, change orders, cost barring and bill-shock
 * limits, number portability, contract agreements, traffic and credit history, and account
 * settings. Retrofit turns each annotated method into an HTTP request: the relative path is
 * resolved against the base URL of the Retrofit instance that creates the proxy, @Query values are
 * appended, @Header values are set, and @Body objects are serialized by its converter. No state
 * lives here. Each method only returns a Call, and nothing is sent until the caller runs execute
 * or enqueue on it. Most responses are decoded into BaseModel wrappers, some decode straight into
 * their own types, and Call<Void> endpoints report only through the HTTP status.
 */
package it.dalvara.windmanager.service.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.model.abroad.Continent;
import it.dalvara.windmanager.model.abroad.FromAbroadData;
import it.dalvara.windmanager.model.abroad.FromItalyData;
import it.dalvara.windmanager.model.balance.DebitsCreditsBalanceResponse;
import it.dalvara.windmanager.model.barcode.BarcodeResponse;
import it.dalvara.windmanager.model.barring.Block;
import it.dalvara.windmanager.model.barring.BlockRequest;
import it.dalvara.windmanager.model.billshock.Billshock;
import it.dalvara.windmanager.model.billshock.BillshockRequest;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.customs.CustomPriceRequest;
import it.dalvara.windmanager.model.dashboard.RestartProductRequest;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;
import it.dalvara.windmanager.model.main.CheckPendingContractsAgreementsResult;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.model.main.ContractAgreement;
import it.dalvara.windmanager.model.main.EnrichedRequest;
import it.dalvara.windmanager.model.main.FavoriteLineRequest;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.main.LineTokenRequest;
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
import it.dalvara.windmanager.model.movements.GDPDebitsCredits;
import it.dalvara.windmanager.model.movements.GDPMovementsInput;
import it.dalvara.windmanager.model.movements.GDPRechargheHistory;
import it.dalvara.windmanager.model.movements.LineTrafficGdp;
import it.dalvara.windmanager.model.movements.LineTrafficGdpInput;
import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.model.offers.CatalogOrderPayload;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderCreateRequest;
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategoriesResponse;
import it.dalvara.windmanager.model.offers.HashedTriplettaResponse;
import it.dalvara.windmanager.model.offers.MnpStatusCheckResponse;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.model.profile.UserCredentials;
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
import it.dalvara.windmanager.model.topup.TopUpCancelPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpConfirmModify;
import it.dalvara.windmanager.model.topup.TopUpPaymentSubmissionConfirmationRequest;
import it.dalvara.windmanager.model.topup.TopUpResultPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpResultRequest;
import it.dalvara.windmanager.model.topup.TopUpSubmissionRequest;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WindAPI {

    /**
     * Reads the pending card-alias change by the transactionId returned earlier. The same path is
     * sent as a POST by modifyChAlias, and the two differ only by HTTP method.
     */
    @GET("v0/ch-alias/modify")
    @NonNull
    Call<BaseModel<TopUpConfirmModify>> getChAliasModify(@Header("X-Stack") String xStack, @Header("Customer-Id") String customer, @Query("transactionId") @NonNull String trnsactionId );

    /**
     * Starts an alias change with the same TopUpSubmissionRequest body used by
     * submitCreditCardPsd2TopUp. It gets back a SubmissionPSD2Response and adds the line id as a
     * query.
     */
    @POST("v0/ch-alias/modify")
    @NotNull
    Call<BaseModel<SubmissionPSD2Response>> modifyChAlias(@Header("X-Stack") String xStack,@Header("Customer-Id") String customer, @Query("lineId") @NonNull String lineid, @Body @NonNull TopUpSubmissionRequest request);

    /**
     * The pmt argument fills the {pmt} segment and is URL-encoded by Retrofit. Passing
     * "CREDIT_CARD" reaches v0/ch-topup/CREDIT_CARD/result, the same URL as
     * submitCreditCardPsd2TopUpResult, but with a different body and response type.
     */
    @POST("v0/ch-topup/{pmt}/result")
    @NonNull
    Call<BaseModel<SubmissionResponseData>> submitTopUpResult(@Path("pmt") String pmt, @Header("X-Stack") String xStack, @Header("Customer-Id") String customer, @Body @NonNull TopUpResultRequest topUpRequest);

    /**
     * The payment method is fixed in the path here. The X-Stack and Customer-Id headers are sent
     * with this and the other ch-topup calls that change state.
     */
    @POST("v0/ch-topup/CREDIT_CARD/submit")
    @NonNull
    Call<BaseModel<SubmissionPSD2Response>> submitCreditCardPsd2TopUp(@Header("X-Stack") String xStack, @Header("Customer-Id") String customer, @Body @NonNull TopUpSubmissionRequest request);
    //Strong Customer Authentication (SCA) psd2 autotopup initial
    @POST("v2/autotopup/psd2/alias")
    @NonNull
    Call<BaseModel<SubmissionPSD2Response>> submitAutoTopUpPsd2Alias(@Header("X-Stack") String xStack,@Header("Customer-Id") String customer, @Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineid, @Body @NonNull AutoTopUpPSD2SubmissionRequest request);
    //Strong Customer Authentication (SCA) psd2 autotopup verifyAlias
    @GET("v2/autotopup/psd2/alias/verify")
    @NonNull
    Call<BaseModel<PSD2ResultResponse>> verifyPsd2Alias(@Header("X-Stack") String xStack,@Header("Customer-Id") String customer,@Query("transactionId")@NonNull String transactionId, @Query("changeEmail") boolean checkIfEmailBinded);

    /**
     * Cancel and result both take the same PSD2Request, so the identifier returned by the submit
     * step can be reused for either the abort or the confirmation.
     */
    @POST("v0/ch-topup/CREDIT_CARD/cancel")
    @NonNull
    Call<BaseModel<TopUpCancelPSD2Response>> cancelCreditCardPsd2TopUp(@Header("X-Stack") String xStack,@Header("Customer-Id") String customer, @Body @NonNull PSD2Request request);

    /**
     * Confirms a card top-up after the PSD2 step. It decodes into TopUpResultPSD2Response rather
     * than the SubmissionResponseData used by submitTopUpResult.
     */
    @POST("v0/ch-topup/CREDIT_CARD/result")
    @NonNull
    Call<BaseModel<TopUpResultPSD2Response>> submitCreditCardPsd2TopUpResult(@Header("X-Stack") String xStack, @Header("Customer-Id") String customer, @Body @NonNull PSD2Request request);

    /**
     * Only the Customer-Id header is sent, with no X-Stack. The nl variant below sends no header
     * at all and shares the same response type.
     */
    @GET("v0/ch-topup/prices")
    @NonNull
    Call<BaseModel<List<PricesResponseChTopUp>>> getChTopUpPrices(@Header("Customer-Id") String customerId, @Query("channel") @NonNull String channel);

    @GET("v0/ch-topup/nl/prices")
    @NonNull
    Call<BaseModel<List<PricesResponseChTopUp>>> getChTopUpNlPrices(@Query("channel") @NonNull String channel);

    /**
     * Listing the registered payment methods is sent as a POST, so the request object travels in
     * the body rather than in the query string.
     */
    @POST("v0/ch-topup/registered-payment-methods")
    @NonNull
    Call<BaseModel<RegisteredPaymentMethods>> getRegisteredPaymentMethods(@Header("X-Stack") String xStack,@Header("Customer-Id") String customer, @Body @NonNull RegisteredPaymentMethodsRequest request);

    /**
     * Takes no parameters and decodes directly into GetPayPalTokenResult, without the BaseModel
     * wrapper.
     */
    @GET("v2/autotopup/paypal/get-token")
    @NonNull
    Call<GetPayPalTokenResult> getPayPalToken();

    /**
     * flagCampaign and tied are boxed Booleans. A null argument removes that query key, while true
     * or false is sent as the text "true" or "false".
     */
    @GET("v0/ch/order/change-order/subcategories")
    @NonNull
    Call<BaseModel<ChangeOrderSubcategoriesResponse>> getChangeOrderSubcategories(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Query("categoryId") @NonNull String categoryId, @Query("flagCampaign") @Nullable Boolean flagCampaign, @Query("tied") @Nullable Boolean tied);

    /**
     * The offer selection travels as the CatalogOrderPayload body, while the identifiers and flags
     * go in the query. channel and flagCampaign are dropped when null.
     */
    @POST("v0/ch/order/change-order/check")
    @NonNull
    Call<BaseModel<ChangeOrderCheckResponse>> checkChangeOrder(@Query("contractId") @NonNull String contractId,
                                                               @Query("lineId") @NonNull String lineId,
                                                               @Query("channel") @Nullable String channel,
                                                               @Query("paymentType") @NonNull String paymentType,
                                                               @Query("flagCampaign") @Nullable String flagCampaign,
                                                               @Body @NonNull CatalogOrderPayload payload);

    /**
     * The created order is returned only as a String inside BaseModel. offerCode is required in
     * the query alongside the request body.
     */
    @POST("v0/ch/order/change-order/create")
    @NonNull
    Call<BaseModel<String>> createChangeOrder(@Query("contractId") @NonNull String contractId,
                                              @Query("lineId") @NonNull String lineId,
                                              @Query("offerCode") @NonNull String offerCode,
                                              @Body @NonNull ChangeOrderCreateRequest request);

    /**
     * Deactivation is sent as a GET, so every input is a query parameter and no body is sent.
     */
    @GET("v0/ch/order/change-order/deactivate")
    @NonNull
    Call<BaseModel<GenericEmptyResponse>> deactivateChangeOrder(@Query("contractId") @NonNull String contractId,
                                                                @Query("productId") @NonNull String productId,
                                                                @Query("targetProductId") @NonNull String targetProductId);

    /**
     * Reads and writes of barring share one path. The GET lists blocks for a contract, line and
     * billing account, and the POST below submits changes.
     */
    @GET("v1/traffic/cost/barring")
    @NonNull
    Call<BaseModel<List<Block>>> getBarringBlocks(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Query("billingAccountId") @NonNull String billingAccountId);

    /**
     * Call<Void> discards any response body, so the caller can only judge success from the status
     * code.
     */
    @POST("v1/traffic/cost/barring")
    @NonNull
    Call<Void> submitBarring(@Body @NonNull BlockRequest blockRequest);

    /**
     * The same GET/POST pair as barring, applied to bill-shock limits on the same three
     * identifiers.
     */
    @GET("v1/traffic/cost/bill-shock")
    @NonNull
    Call<BaseModel<List<Billshock>>> getBillShock(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Query("billingAccountId") @NonNull String billingAccountId);

    @POST("v1/traffic/cost/bill-shock")
    @NonNull
    Call<Void> submitBillShock(@Body @NonNull BillshockRequest blockRequest);

    /**
     * amount is passed as a String, so the caller formats it before it goes into the query.
     */
    @GET("v0/barcode/generate")
    @NonNull
    Call<BaseModel<BarcodeResponse>> generateBarcode(@Query("msisdn") @NonNull String msisdn, @Query("amount") @NonNull String amount);

    /**
     * Returns CheckResponse directly, not wrapped. The result lets the caller see the current auto
     * top-up setup for the line.
     */
    @GET("v1/autotopup/check")
    @NonNull
    Call<CheckResponse> checkAutoTopUp(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId);

    @POST("v1/autotopup/disable")
    @NonNull
    Call<Void> disableAutoTopUp(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId);

    /**
     * v1 and v2 submit take identical parameters and the same SubmitAutoRechargeRequest. Only the
     * path version differs, and both discard the response body.
     */
    @POST("v1/autotopup/submit")
    @NonNull
    Call<Void> submitAutoTopUp(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Body @NonNull SubmitAutoRechargeRequest request);

    @POST("v2/autotopup/submit")
    @NonNull
    Call<Void> submitAutoTopUpV2(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Body @NonNull SubmitAutoRechargeRequest request);

    @DELETE("v1/autotopup/credit-card/remove")
    @NonNull
    Call<Void> removeCreditCardAutoTopUp(@Query("alias") String alias);

    /**
     * Returns the lines tied to a card alias, which lets the caller check what depends on it
     * before removing it.
     */
    @GET("v1/autotopup/credit-card/check")
    Call<BaseModel<List<Line>>> checkCreditCardAutoTopUp(@Query("alias") @NonNull String alias);

    /**
     * The PayPal counterpart of the card check, keyed by agreementId instead of alias.
     */
    @GET("v2/autotopup/paypal/check")
    Call<BaseModel<List<Line>>> checkPayPalAgreement(@Query("agreementId") @NonNull String agreementId);

    @DELETE("v1/payment/payment-methods/paypal")
    @NonNull
    Call<Void> removePayPalPaymentMethod(@Query("alias") String alias);

    /**
     * The v1 top-up calls decode into TopUpSubmissionResponse without BaseModel. The ob/v1 result
     * calls further down take the same confirmation request but return
     * BaseModel<SubmissionResponseData>.
     */
    @POST("v1/topup/CREDIT_CARD/submit")
    @NonNull
    Call<TopUpSubmissionResponse> submitCreditCardTopUp(@Body @NonNull CreditCardTopUpSubmissionRequest request);

    @POST("v1/topup/CREDIT_CARD/result")
    @NonNull
    Call<TopUpSubmissionResponse> submitCreditCardTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

            /**
             * Bill payments confirm with a separate BillingPayPaymentSubmissionConfirmationRequest
             * and both decode into PSD2BillsResult. The PayPal and card versions differ only in
             * the path segment.
             */
            @POST("v1/billing-pay/PAYPAL/result")
            @NonNull
            Call<BaseModel<PSD2BillsResult>> submitPayPalBillingPayResult(@Body @NonNull BillingPayPaymentSubmissionConfirmationRequest request);

            @POST("v1/billing-pay/CREDIT_CARD/result")
            @NonNull
            Call<BaseModel<PSD2BillsResult>> submitCreditCardBillingPayResult(@Body @NonNull BillingPayPaymentSubmissionConfirmationRequest request);

    /**
     * CTL, PAYPAL, SME and CREDIT_CARD results all post the same
     * TopUpPaymentSubmissionConfirmationRequest. The method name only picks the path segment.
     */
    @POST("v1/topup/CTL/result")
    @NonNull
    Call<TopUpSubmissionResponse> submitCtlTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

    @POST("v1/topup/PAYPAL/result")
    @NonNull
    Call<TopUpSubmissionResponse> submitPayPalTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

    @POST("v1/topup/SME/result")
    @NonNull
    Call<TopUpSubmissionResponse> submitSmeTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

    /**
     * submitPayPalTopUp and submitPayPalTopUpStepOne post the same body to the same URL. They
     * differ only in which response class the body is decoded into.
     */
    @POST("v1/topup/PAYPAL/submit")
    @NonNull
    Call<TopUpSubmissionResponse> submitPayPalTopUp(@Body @NonNull PayPalTopUpSubmissionRequest request);

    @POST("v1/topup/PAYPAL/submit")
    @NonNull
    Call<PayPalTopUpStepOneSubmissionResponse> submitPayPalTopUpStepOne(@Body @NonNull PayPalTopUpSubmissionRequest request);

    /**
     * The values go to the query keys contractId, lineId and countryId in parameter order,
     * whatever the Java parameter names say. getAbroadRates below maps its parameters the same
     * way.
     */
    @GET("v1/app/abroad/rates-from-italy")
    @NonNull
    Call<FromItalyData> getItalyRates(@Query("contractId") @NonNull String msisdn, @Query("lineId") @NonNull String targetSystem, @Query("countryId") @NonNull String segment);

    @GET("v1/app/abroad/rates-from-abroad")
    @NonNull
    Call<FromAbroadData> getAbroadRates(@Query("contractId") @NonNull String msisdn, @Query("lineId") @NonNull String targetSystem, @Query("countryId") @NonNull String segment);

    /**
     * Returns a bare list of Continent with no wrapper and no parameters.
     */
    @GET("v1/app/abroad/continents")
    @NonNull
    Call<List<Continent>> getAbroadContinents();

    /**
     * Lists the products of a contract that can be restarted. restartBasketProduct further down
     * submits one of them.
     */
    @GET("v0/line/offers-to-restart")
    @NonNull
    Call<BaseModel<List<RestartableProduct>>> getRestartableOffers(@Query("contractId") @NonNull String contractId);

    @GET("v1/debits/credit/balance")
    @NonNull
    Call<BaseModel<DebitsCreditsBalanceResponse>> getDebitsCreditsBalance(@Query("lineId") @NonNull String lineId);

    @POST("v4/account/unregister")
    @NonNull
    Call<BaseModel<UnregisterAccountResponse>> unregisterAccount(@Body UnregisterAccountRequest request);

    /**
     * The ob/v1 result endpoints repeat the v1 top-up results behind the ob prefix and return the
     * BaseModel form.
     */
    @POST("ob/v1/topup/SME/result")
    @NonNull
    Call<BaseModel<SubmissionResponseData>> submitObSmeTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

    @POST("ob/v1/topup/CTL/result")
    @NonNull
    Call<BaseModel<SubmissionResponseData>> submitObCtlTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

    @POST("ob/v1/topup/CREDIT_CARD/result")
    @NonNull
    Call<BaseModel<SubmissionResponseData>> submitObCreditCardTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

    @POST("ob/v1/topup/PAYPAL/result")
    @NonNull
    Call<BaseModel<SubmissionResponseData>> submitObPayPalTopUpResult(@Body @NonNull TopUpPaymentSubmissionConfirmationRequest request);

    @GET("v0/operators")
    @NonNull
    Call<BaseModel<List<Operator>>> getOperators();

    /**
     * Returns MnpStatusCheckResponse unwrapped, keyed only by lineId.
     */
    @GET("v2/order/mnp/status")
    @NonNull
    Call<MnpStatusCheckResponse> getMnpStatus(@Query("lineId") @NonNull String lineId);

    /**
     * The portability calls mix v2 order paths (check, submit) with v0 ch-order paths (start,
     * checkout). check and start both return lists of MnpProduct.
     */
    @POST("v2/order/mnp/check")
    Call<BaseModel<List<MnpProduct>>> checkMnpEligibility(@Body @NonNull MnpCheckElegibilityRequest request);

    @POST("v0/ch-order/mnp/start")
    Call<BaseModel<List<MnpProduct>>> startMnp(@Body @NonNull MnpStartRequest request);

    @POST("v0/ch-order/mnp/checkout")
    Call<BaseModel<MnpCheckoutResponse>> checkoutMnp(@Body @NonNull MnpCheckoutRequest request);

    @POST("v2/order/mnp/submit")
    Call<BaseModel<MnpSubmitResponse>> submitMnp(@Body @NonNull MnpSubmitRequest request);

    /**
     * Takes no parameters. A VersioningError payload inside BaseModel carries the version-check
     * outcome.
     */
    @GET("v2/versioning/verify")
    @NonNull
    Call<BaseModel<VersioningError>> verifyVersioning();


    /**
     * POST and GET share v1/contract/agreements. Creating returns a String in BaseModel, while
     * reading returns the ContractAgreement directly.
     */
    @POST("v1/contract/agreements")
    @NonNull
    Call<BaseModel<String>> createContractAgreement(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Body @NonNull ContractAgreement agreement );

    @GET("v1/contract/agreements")
    @NonNull
    Call<ContractAgreement> getContractAgreement(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId);

    /**
     * Returns CheckPendingContractsAgreementsResult unwrapped, for the same contract and line pair
     * used by the other agreement calls.
     */
    @GET("v1/contract/agreements/pending")
    @NonNull
    Call<CheckPendingContractsAgreementsResult> getPendingContractAgreements(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId);

    @POST("v0/basket/restart")
    @NonNull
    Call<BaseModel<GenericEmptyResponse>> restartBasketProduct(@Query("contractId") @NonNull String contractId, @Body @NonNull RestartProductRequest request);

    /**
     * These history reads are POSTs, so their filter objects travel as JSON bodies. Two of them
     * use the ob prefix and the top-up history does not.
     */
    @POST("ob/v1/gdp/traffic/summary")
    @NonNull
    Call<BaseModel<LineTrafficGdp>> getLineTrafficSummary(@Body LineTrafficGdpInput params);

    @POST("v1/debits/credit/topup/history")
    @NonNull
    Call<BaseModel<GDPRechargheHistory>> getTopUpHistory(@Body GDPMovementsInput params);

    @POST("ob/v1/debits/credit/recurring/charges-credits")
    @NonNull
    Call<BaseModel<GDPDebitsCredits>> getRecurringChargesCredits(@Body GDPMovementsInput params);

    /**
     * The v1 and v2 lineunfolded calls share parameters and response type. paymentType is optional
     * and is left out of the query when null.
     */
    @GET("ob/v1/contract/lineunfolded")
    @NonNull
    Call<BaseModel<Contract>> getContractLine(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Query("paymentType") String paymentType);

    @GET("ob/v2/contract/lineunfolded")
    @NonNull
    Call<BaseModel<Contract>> getContractLineV2(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId, @Query("paymentType") String paymentType);

    /**
     * The favorite-line preference is sent as a body, and only the status code of the reply is
     * available.
     */
    @POST("ob/v1/customerprefs/favorite-line")
    @NonNull
    Call<Void> setFavoriteLine(@Body @NonNull FavoriteLineRequest body);

    /**
     * Errors come back as the ApiErrorWrapper type itself instead of a BaseModel.
     */
    @POST("v1/authentication/edit-user-credentials")
    @NonNull
    Call<ApiErrorWrapper> editUserCredentials(@Body @NonNull UserCredentials request);

    @POST("v3/auth-ob/info/enrichment")
    @NonNull
    Call<BaseModel<String>> enrichAuthInfo(@Body EnrichedRequest request);

    /**
     * The whole internationalization table is returned as a String-to-String map inside BaseModel.
     */
    @GET("v0/configuration/internationalization")
    @NonNull
    Call<BaseModel<Map<String, String>>> getInternationalizationConfig();

    @GET("v0/campaign/mgm/status")
    Call<BaseModel<MgmStatusResponse>> getMgmStatus(@Query("contractId") @NonNull String contractId);

    /**
     * Custom prices decode into the same RestartableProduct list type as getRestartableOffers.
     */
    @POST("v0/line/custom-prices")
    Call<BaseModel<List<RestartableProduct>>> getCustomPrices(@Body @NonNull CustomPriceRequest request);

    /**
     * The line token is encoded on the server side and returned as HashedTriplettaResponse with no
     * BaseModel wrapper.
     */
    @POST("ob/v1/app/line-token/encode")
    @NonNull
    Call<HashedTriplettaResponse> encodeLineToken(@Body LineTokenRequest request);

}
