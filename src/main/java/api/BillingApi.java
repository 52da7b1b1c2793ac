/*
 * Declares the Retrofit endpoints for payments, top-ups, auto top-up, number portability, change
 * orders, contract agreements, traffic, roaming rates and line settings. Each method only returns
 * a Call, which the caller must execute or enqueue. Relative paths resolve against the base URL of
 * the Retrofit instance that creates the interface, and getClientIp is the one method with an
 * absolute URL. Many calls scope themselves by contractId and lineId query parameters, while the
 * payment-gateway and alias calls also pass X-Stack and Customer-Id headers. Responses come back
 * wrapped in BaseModel, as a bare type, or discarded as Void.
 */
package api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.ApiMethod;

import app.agreement.GetAgreementResponse;
import app.agreement.PostAgreementRequest;
import app.agreement.PostAgreementResponse;

import app.changeorder.ChangeOrderCheckResponse;
import app.changeorder.ChangeOrderCreateRequest;
import app.changeorder.ChangeOrderDataResponse;
import app.changeorder.ChangeOrderSubcategoriesResponse;
import app.changeorder.CatalogOrderPayload;
import app.changeorder.MnpStatusCheckResponse;
import app.changeorder.Operator;

import app.credit2.CreditsBalanceResponse;

import app.customer.Contract;
import app.customer.CheckPendingContractsAgreementsResult;
import app.customer.ContractAgreement;
import app.customer.FavoriteLineRequest;
import app.customer.Line;
import app.customer.LineTokenRequest;
import app.customer.LineTokenV2Request;
import app.customer.UnregisterAccountRequest;
import app.customer.UnregisterAccountResponse;
import app.customer.UserIpResponse;
import app.customer.VersioningError;

import app.detail.GdpDebitsCredits;
import app.detail.GdpMovementsInput;
import app.detail.GdpRechargeHistory;
import app.detail.GdpTrafficSummaryRequest;
import app.detail.LineTrafficGdp;

import app.ledger.ProductListBody;

import app.mnp2.CostRequest;
import app.mnp2.CostResponse;
import app.mnp2.MnpCheckEligibilityRequest;
import app.mnp2.MnpCheckoutRequest;
import app.mnp2.MnpCheckoutResponse;
import app.mnp2.MnpGenericResponse;
import app.mnp2.MnpProduct;
import app.mnp.OtpGenerateRequest;
import app.mnp2.OtpRequest;

import app.model3.ApiErrorWrapper;
import it.dalvara.windmanager.model.profile.UserCredentials;

import app.model4.AutoTopUpPSD2SubmissionRequest;
import app.model4.CheckResponse;
import app.model4.GetPayPalTokenResult;
import app.model4.ModifyCreditCardResult;
import app.model4.PSD2RequestBody;
import app.model4.PSD2ResultResponse;
import app.model4.PricesResponseChTopUp;
import app.model4.RegisteredPaymentMethods;
import app.model4.RegisteredPaymentMethodsRequest;
import app.model4.AutoRechargeSubmitRequest;
import app.model4.SubmissionPSD2Response;
import app.model4.TopUpCancelResponse;
import app.model4.TopUpResultPSD2Response;
import app.model4.TopUpSubmissionRequest;

import app.model5.BarcodeResponse;

import app.offer.RestartProductRequest;
import app.offer.RestartableProduct;

import app.common.GenericResponse;

import app.review.result.InAppReviewStatus;

import app.roaming.CountryRegion;
import app.roaming.FromAbroadData;
import app.roaming.RatesFromItalyResponse;

import basemodel.BaseModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import referral.MgmStatus;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import summary.SummaryItem;
import app.protection.EventsRequest;

import blocking.BlockItem;
import it.dalvara.windmanager.model.barring.BlockRequest;

import it.dalvara.windmanager.model.billshock.BillshockRequest;
import billshock.BillshockSetting;

public interface BillingApi {
    @POST("v1/ch-payment/registered-payment-methods")
    @NonNull
    Call<BaseModel<RegisteredPaymentMethods>> getRegisteredPaymentMethods(@Header("X-Stack") String xStack,
            @Header("X-Brand") String xBrand,
            @Header("Customer-Id") String customerId,
            @Body @NonNull RegisteredPaymentMethodsRequest request);

    @POST("v0/line/history/product")
    Call<BaseModel<List<SummaryItem>>> getLineHistoryProducts(@Body @NonNull EventsRequest lineHistoryRequest);

    /**
     * The pmt value is substituted into the path and URL-encoded, so pmt "abc" posts to
     * v0/ch-payment-gw/topup/abc/submit. A null pmt makes Retrofit throw IllegalArgumentException
     * while it builds the request.
     */
    @POST("v0/ch-payment-gw/topup/{pmt}/submit")
    @NonNull
    Call<BaseModel<SubmissionPSD2Response>> submitTopup(@Path("pmt") String pmt,@Header("X-Stack") String xStack,
            @Header("Customer-Id") String customerId,
            @Body @NonNull TopUpSubmissionRequest topUpSubmissionRequest);

    /**
     * Returns CheckResponse directly, without the BaseModel wrapper, so callers read its fields
     * from the top-level JSON.
     */
    @GET("v1/autotopup/check")
    @NonNull
    Call<CheckResponse> checkAutoTopup(@Query("contractId") @NonNull String contractId, @Query("lineId") @NonNull String lineId);

    /**
     * Shares the {pmt} segment and the two headers with submitTopup and cancelTopup but sends a
     * PSD2RequestBody. The path uses the v1 prefix, while submitTopup uses v0.
     */
    @POST("v1/ch-payment-gw/topup/{pmt}/result")
    @NonNull
    Call<BaseModel<TopUpResultPSD2Response>> getTopupResult(@Path("pmt") String pmt,@Header("X-Stack") String xStack,
            @Header("Customer-Id") String customerId,
            @Body @NonNull PSD2RequestBody request);

    /**
     * Same path as modifyAlias, which uses POST. This GET sends only a transactionId query plus
     * headers and returns ModifyCreditCardResult.
     */
    @GET("v0/ch-alias/modify")
    @NonNull
    Call<BaseModel<ModifyCreditCardResult>> getAliasModifyStatus(@Header("X-Stack") String xStack,
            @Header("Customer-Id") String customerId,
            @Query("transactionId") @NonNull String transactionId);

    @GET("v1/campaign/mgm/status")
    Call<BaseModel<MgmStatus>> getMgmStatus(@Query("lineId") @NonNull String lineId);

    /**
     * The three ids become query parameters in declaration order, so contractId C, lineId L and
     * countryId X give rates-from-abroad?contractId=C&lineId=L&countryId=X. getRatesFromItaly
     * builds its query the same way.
     */
    @GET("v1/app/abroad/rates-from-abroad")
    @NonNull
    Call<FromAbroadData> getRatesFromAbroad(@Query("contractId") @NonNull String contractId,
                                            @Query("lineId") @NonNull String lineId,
                                            @Query("countryId") @NonNull String countryId);

    /**
     * Reads from the same path that createTrafficCostBarring posts to. The GET takes contractId,
     * lineId and billingAccountId as query values, and the POST takes a BlockRequest body.
     */
    @GET("v1/traffic/cost/barring")
    @NonNull
    Call<BaseModel<List<BlockItem>>> getTrafficCostBarring(@Query("contractId") @NonNull String contractId,
                                                           @Query("lineId") @NonNull String lineId,
                                                           @Query("billingAccountId") @NonNull String billingAccountId);

    @GET("v2/order/mnp/status")
    @NonNull
    Call<MnpStatusCheckResponse> getMnpStatus(@Query("lineId") @NonNull String lineId);

    @GET("v0/ch-payment-gw/topup/nl/prices")
    @NonNull
    Call<BaseModel<List<PricesResponseChTopUp>>> getNlTopupPrices(@Query("channel") @NonNull String channel);

    /**
     * The three Nullable parameters are optional because Retrofit omits any query parameter whose
     * value is null. Passing null for flagCampaign, tied and addOnType therefore sends only
     * contractId, lineId and categoryId, and non-null Booleans are written as true or false.
     */
    @GET("v0/ch/order/change-order/subcategories")
    @NonNull
    Call<BaseModel<ChangeOrderSubcategoriesResponse>> getChangeOrderSubcategories(@Query("contractId") @NonNull String contractId,
                                                                                 @Query("lineId") @NonNull String lineId,
                                                                                 @Query("categoryId") @NonNull String categoryId,
                                                                                 @Query("flagCampaign") @Nullable Boolean flagCampaign,
                                                                                 @Query("tied") @Nullable Boolean tied,
                                                                                 @Query("addOnType") @Nullable String addOnType);

    @GET("v1/app/abroad/continents")
    @NonNull
    Call<List<CountryRegion>> getAbroadContinents();

    /**
     * Combines query parameters with a JSON body on one POST. Here flagCampaign is a String,
     * unlike the Boolean in getChangeOrderSubcategories, so callers pass its text form. With
     * channel and flagCampaign null, the URL carries only contractId, lineId and paymentType.
     */
    @POST("v0/ch/order/change-order/check")
    @NonNull
    Call<BaseModel<ChangeOrderCheckResponse>> checkChangeOrder(@Query("contractId") @NonNull String contractId,
                                                               @Query("lineId") @NonNull String lineId,
                                                               @Query("channel") @Nullable String channel,
                                                               @Query("paymentType") @NonNull String paymentType,
                                                               @Query("flagCampaign") @Nullable String flagCampaign,
                                                               @Body @NonNull CatalogOrderPayload payload);

    @GET("v0/operators")
    @NonNull
    Call<BaseModel<List<Operator>>> getOperators();

    /**
     * Mixes header identity with line-scoped query ids. It returns SubmissionPSD2Response, the
     * same type that submitTopup and modifyAlias return.
     */
    @POST("v2/autotopup/psd2/alias")
    @NonNull
    Call<BaseModel<SubmissionPSD2Response>> createPsd2Alias(@Header("X-Stack") String stack,
            @Header("Customer-Id") String customerId,
            @Query("contractId") @NonNull String contractId,
            @Query("lineId") @NonNull String lineId,
            @Body @NonNull AutoTopUpPSD2SubmissionRequest request);

    /**
     * Both card and PayPal checks return a BaseModel list of Line. This one is keyed by alias, and
     * checkPaypalAgreement is keyed by agreementId.
     */
    @GET("v1/autotopup/credit-card/check")
    Call<BaseModel<List<Line>>> checkCreditCardAutotopup(@Query("alias") @NonNull String alias);

    /**
     * Call<Void> discards any response body, so success can be judged only from the HTTP status of
     * the Response.
     */
    @POST("v2/autotopup/submit")
    @NonNull
    Call<Void> submitAutotopup(@Query("contractId") @NonNull String contractId,
                               @Query("lineId") @NonNull String lineId,
                               @Body @NonNull AutoRechargeSubmitRequest request);

    @GET("v1/contract/agreements")
    @NonNull
    Call<ContractAgreement> getContractAgreements(@Query("contractId") @NonNull String contractId,
                                                  @Query("lineId") @NonNull String lineId);

    @GET("v0/agreement/green")
    @NonNull
    Call<BaseModel<GetAgreementResponse>> getGreenAgreement(@Query("lineId") @NonNull String lineId);

    @GET("v1/contract/agreements/pending")
    @NonNull
    Call<CheckPendingContractsAgreementsResult> getPendingAgreements(@Query("contractId") @NonNull String contractId,
                                                                     @Query("lineId") @NonNull String lineId);

    /**
     * Returns ApiErrorWrapper rather than BaseModel, so callers read any failure detail from that
     * type.
     */
    @POST("v1/authentication/edit-user-credentials")
    @NonNull
    Call<ApiErrorWrapper> editUserCredentials(@Body @NonNull UserCredentials contactInfo);

    @POST("ob/v1/debits/credit/recurring/charges-credits")
    @NonNull
    Call<BaseModel<GdpDebitsCredits>> getRecurringCharges(@Body GdpMovementsInput request);

    @POST("v1/debits/credit/topup/history")
    @NonNull
    Call<BaseModel<GdpRechargeHistory>> getCreditTopupHistory(@Body GdpMovementsInput request);

    @GET("v2/versioning/verify")
    @NonNull
    Call<BaseModel<VersioningError>> verifyVersion();

    @GET("v1/debits/credit/balance")
    @NonNull
    Call<BaseModel<CreditsBalanceResponse>> getCreditBalance(@Query("lineId") @NonNull String lineId);

    @POST("v0/ch-order/mnp/start")
    Call<BaseModel<List<MnpProduct>>> startMnpOrder(@Body @NonNull OtpRequest otpRequest);

    @POST("v1/traffic/cost/barring")
    @NonNull
    Call<Void> createTrafficCostBarring(@Body @NonNull BlockRequest request);

    /**
     * Combines offerCode with contractId and lineId as query values and sends the details as a
     * ChangeOrderCreateRequest body. The result is a BaseModel holding a single String.
     */
    @POST("v0/ch/order/change-order/create")
    @NonNull
    Call<BaseModel<String>> createChangeOrder(@Query("contractId") @NonNull String contractId,
                                            @Query("lineId") @NonNull String lineId,
                                            @Query("offerCode") @NonNull String offerCode,
                                            @Body @NonNull ChangeOrderCreateRequest request);

    /**
     * Posts to the same path that getBillShock reads from. The reply is discarded as Void, so only
     * the HTTP status reports the outcome.
     */
    @POST("v1/traffic/cost/bill-shock")
    @NonNull
    Call<Void> createBillShock(@Body @NonNull BillshockRequest request);

    /**
     * Like startMnpOrder, returns a BaseModel list of MnpProduct, but from a v2 order path with an
     * eligibility request body instead of an OtpRequest.
     */
    @POST("v2/order/mnp/check")
    Call<BaseModel<List<MnpProduct>>> checkMnp(@Body @NonNull MnpCheckEligibilityRequest request);

    /**
     * Unlike getNlTopupPrices, which sends only channel, this variant also passes Customer-Id as a
     * header. Both return the same BaseModel list of PricesResponseChTopUp.
     */
    @GET("v0/ch-payment-gw/topup/prices")
    @NonNull
    Call<BaseModel<List<PricesResponseChTopUp>>> getTopupPrices(@Header("Customer-Id") String customerId,
                                                                @Query("channel") @NonNull String channel);

    /**
     * alias is not marked NonNull, and a null alias drops the query parameter entirely, so the
     * DELETE is sent without it.
     */
    @DELETE("v1/autotopup/credit-card/remove")
    @NonNull
    Call<Void> removeCreditCard(@Query("alias") String alias);

    @POST("ob/v1/customerprefs/favorite-line")
    @NonNull
    Call<Void> setFavoriteLine(@Body @NonNull FavoriteLineRequest request);

    @POST("v0/ch-order/mnp/checkout")
    Call<BaseModel<MnpCheckoutResponse>> checkoutMnp(@Body @NonNull MnpCheckoutRequest request);

    /**
     * Pairs with validateOtp under v0/otp/ext. Generation takes OtpGenerateRequest from app.mnp,
     * while validation takes OtpRequest from app.mnp2, the same type startMnpOrder sends.
     */
    @POST("v0/otp/ext/generate")
    @NonNull
    Call<BaseModel<MnpGenericResponse>> generateOtp(@Body @NonNull OtpGenerateRequest request);

    @GET("v2/autotopup/paypal/get-token")
    @NonNull
    Call<GetPayPalTokenResult> getPaypalToken();

    @POST("v2/order/mnp/submit")
    Call<BaseModel<CostResponse>> submitMnp(@Body @NonNull CostRequest costRequest);

    @POST("v1/autotopup/disable")
    @NonNull
    Call<Void> disableAutotopup(@Query("contractId") @NonNull String contractId,
                                @Query("lineId") @NonNull String lineId);

    @GET("v0/campaign/check/rating/status")
    @NonNull
    Call<BaseModel<InAppReviewStatus>> getRatingStatus();

    @GET("v0/configuration/internationalization")
    @NonNull
    Call<BaseModel<Map<String, String>>> getInternationalizationConfig();

    /**
     * The absolute URL overrides the base URL, so this request goes to a different host than the
     * relative endpoints here.
     */
    @GET("https://brand.example/get-ip.php")
    @NonNull
    Call<UserIpResponse> getClientIp();

    /**
     * As with removeCreditCard, a null alias drops the query parameter. This DELETE targets the
     * payment-methods path rather than the autotopup one.
     */
    @DELETE("v1/payment/payment-methods/paypal")
    @NonNull
    Call<Void> removePaypal(@Query("alias") String alias);

    @POST("v0/otp/ext/validate")
    @NonNull
    Call<BaseModel<PostAgreementResponse>> validateOtp(@Body @NonNull OtpRequest request);

    /**
     * Marked Deprecated. It has the same parameters and body as submitAutotopup but posts to the
     * v1 path instead of v2.
     */
    @Deprecated
    @POST("v1/autotopup/submit")
    @NonNull
    Call<Void> submitAutotopupLegacy(@Query("contractId") @NonNull String contractId,
                                     @Query("lineId") @NonNull String lineId,
                                     @Body @NonNull AutoRechargeSubmitRequest request);

    /**
     * Uses the same {pmt} substitution and headers as getTopupResult and returns
     * TopUpCancelResponse. A null pmt throws before any request is sent.
     */
    @POST("v1/ch-payment-gw/topup/{pmt}/cancel")
    @NonNull
    Call<BaseModel<TopUpCancelResponse>> cancelTopup(@Path("pmt") String pmt,@Header("X-Stack") String xStack,
            @Header("Customer-Id") String customerId,
            @Body @NonNull PSD2RequestBody body);

    @GET("v2/autotopup/paypal/check")
    Call<BaseModel<List<Line>>> checkPaypalAgreement(@Query("agreementId") @NonNull String agreementId);

    /**
     * Posts a LineTokenV2Request to the ob/v2 path. encodeLineTokenLegacy posts a LineTokenRequest
     * to ob/v1, and both return the same bare ChangeOrderDataResponse.
     */
    @POST("ob/v2/app/line-token/encode")
    @NonNull
    Call<ChangeOrderDataResponse> encodeLineToken(@Body LineTokenV2Request request);

    @POST("ob/v1/gdp/traffic/summary")
    @NonNull
    Call<BaseModel<LineTrafficGdp>> getTrafficSummary(@Body GdpTrafficSummaryRequest request);

    @GET("v1/app/abroad/rates-from-italy")
    @NonNull
    Call<RatesFromItalyResponse> getRatesFromItaly(@Query("contractId") @NonNull String contractId,
                                            @Query("lineId") @NonNull String lineId,
                                            @Query("countryId") @NonNull String countryId);

    @POST("v4/account/unregister")
    @NonNull
    Call<BaseModel<UnregisterAccountResponse>> unregisterAccount(@Body UnregisterAccountRequest request);

    /**
     * The list of BillshockSetting comes from the same path that createBillShock posts to, scoped
     * by contractId, lineId and billingAccountId.
     */
    @GET("v1/traffic/cost/bill-shock")
    @NonNull
    Call<BaseModel<List<BillshockSetting>>> getBillShock(@Query("contractId") @NonNull String contractId,
                                                         @Query("lineId") @NonNull String lineId,
                                                         @Query("billingAccountId") @NonNull String billingAccountId);

    /**
     * Scoped by contractId alone, with no lineId, and returns the same RestartableProduct list
     * type as getCustomPrices.
     */
    @GET("v0/line/offers-to-restart")
    @NonNull
    Call<BaseModel<List<RestartableProduct>>> getOffersToRestart(@Query("contractId") @NonNull String contractId);

    @GET("v0/ch/order/change-order/deactivate")
    @NonNull
    Call<BaseModel<GenericResponse>> deactivateChangeOrder(@Query("contractId") @NonNull String contractId,
                                                        @Query("productId") @NonNull String productId,
                                                        @Query("targetProductId") @NonNull String targetProductId);


    /**
     * The okhttp RequestBody is sent as given, without passing through a converter, so the caller
     * sets its media type and content. The reply is a BaseModel holding a String, and ApiMethod
     * marks this method alone in the interface.
     */
    @POST("v0/document/upload")
    @NonNull
    @ApiMethod
    Call<BaseModel< String >> uploadDocument(@Body @NonNull RequestBody request);

    /**
     * Sends a RestartProductRequest for one contractId and gets a BaseModel<GenericResponse> back.
     */
    @POST("v0/basket/restart")
    @NonNull
    Call<BaseModel< GenericResponse >> restartBasket(@Query("contractId")@NonNull String contractId,
                                                  @Body @NonNull RestartProductRequest request);

    @POST("v0/agreement/green")
    @NonNull
    Call<BaseModel<PostAgreementResponse>> createGreenAgreement(@Body @NonNull PostAgreementRequest request);
  
    /**
     * A POST that reads data: it sends ProductListBody and gets back a list of RestartableProduct,
     * the type getOffersToRestart returns.
     */
    @POST("v0/line/custom-prices")
    Call<BaseModel<List<RestartableProduct>>> getCustomPrices(@Body @NonNull ProductListBody productListBody);

    /**
     * The ContractAgreement type read by getContractAgreements is the body here, while contractId
     * and lineId still travel as query parameters.
     */
    @POST("v1/contract/agreements")
    @NonNull
    Call<BaseModel< String >> createAgreement(@Query("contractId") @NonNull String contractId,
                                              @Query("lineId") @NonNull String lineId,
                                              @Body @NonNull ContractAgreement contractAgreement);

  
    /**
     * Annotated with JetBrains NotNull rather than the androidx NonNull used elsewhere. It reuses
     * TopUpSubmissionRequest from submitTopup but scopes the call by lineId and has no {pmt} path
     * segment.
     */
    @POST("v0/ch-alias/modify")
    @NotNull
    Call<BaseModel<SubmissionPSD2Response>> modifyAlias(@Header("X-Stack") String stack,
                                                        @Header("Customer-Id") String customerId,
                                                        @Query("lineId") @NonNull String lineId,
                                                        @Body @NonNull TopUpSubmissionRequest request);

    /**
     * changeEmail is a primitive boolean, so it is never omitted and is always sent as
     * changeEmail=true or changeEmail=false. transactionId comes from the caller.
     */
    @GET("v2/autotopup/psd2/alias/verify")
    @NonNull
    Call<BaseModel<PSD2ResultResponse>> verifyPsd2Alias(@Header("X-Stack") String stack,
                                                        @Header("Customer-Id") String customerId,
                                                        @Query("transactionId") @NonNull String transactionId,
                                                        @Query("changeEmail") boolean changeEmail);

  
    /**
     * Both values go out as text query parameters, so msisdn M and amount "10" give
     * generate?msisdn=M&amount=10.
     */
    @GET("v0/barcode/generate")
    @NonNull
    Call<BaseModel< BarcodeResponse >> generateBarcode(@Query("msisdn")@NonNull String msisdn, @Query("amount")@NonNull String amount);

    /**
     * paymentType has no nullability marker, and when it is null Retrofit leaves it out, so only
     * contractId and lineId remain in the query string.
     */
    @GET("ob/v2/contract/lineunfolded")
    @NonNull
    Call<BaseModel<Contract>> getLineUnfolded(@Query("contractId") @NonNull String contractId,
                                               @Query("lineId") @NonNull String lineId,
                                               @Query("paymentType") String paymentType);

    /**
     * The v1 counterpart of encodeLineToken. It takes the older LineTokenRequest, and a null body
     * throws IllegalArgumentException when the request is built.
     */
    @POST("ob/v1/app/line-token/encode")
    @NonNull
    Call<ChangeOrderDataResponse> encodeLineTokenLegacy(@Body LineTokenRequest request);
}
