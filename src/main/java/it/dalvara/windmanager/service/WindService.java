/*
 * Declares the asynchronous client operations for lines, contracts, balances, top-ups (including
 * the PSD2 and PayPal flows), change orders, number portability, barring and billshock. Every
 * method returns void and delivers its outcome to the nested WindServiceListener, which
 * AuthenticationService also reuses. The listener's type argument fixes the payload: most often a
 * BaseModel envelope, sometimes a bare model, a List or Void. Session, customer, contract and line
 * ids are plain Strings whose order differs between methods, so only position ties an argument to
 * its role.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.model.abroad.Continent;
import it.dalvara.windmanager.model.abroad.FromAbroadData;
import it.dalvara.windmanager.model.abroad.FromItalyData;
import it.dalvara.windmanager.model.balance.DebitsCreditsBalanceResponse;
import it.dalvara.windmanager.model.barcode.BarcodeResponse;
import it.dalvara.windmanager.model.barring.Block;
import it.dalvara.windmanager.model.billshock.Billshock;
import it.dalvara.windmanager.model.billshock.Parameters;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges;
import it.dalvara.windmanager.model.dashboard.RestartPaymentMethod;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;
import it.dalvara.windmanager.model.main.CheckPendingContractsAgreementsResult;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.model.main.ContractAgreement;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.main.PaymentType;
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
import it.dalvara.windmanager.model.movements.GDPMovementsInput;
import it.dalvara.windmanager.model.movements.LineTrafficGdp;
import it.dalvara.windmanager.model.movements.LineTrafficGdpInput;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderParameters;
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategoriesResponse;
import it.dalvara.windmanager.model.offers.HashedTriplettaResponse;
import it.dalvara.windmanager.model.offers.MnpStatusCheckResponse;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.model.profile.UserCredentials;
import it.dalvara.windmanager.model.topup.Amount;
import it.dalvara.windmanager.model.topup.AutoTopUpPSD2SubmissionRequest;
import it.dalvara.windmanager.model.topup.CheckResponse;
import it.dalvara.windmanager.model.topup.CreditCardTopUpSubmissionRequest;
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;
import it.dalvara.windmanager.model.topup.PSD2Request;
import it.dalvara.windmanager.model.topup.PSD2ResultResponse;
import it.dalvara.windmanager.model.topup.PayPalTopUpStepOneSubmissionResponse;
import it.dalvara.windmanager.model.topup.PricesResponseChTopUp;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.model.topup.SubmissionPSD2Response;
import it.dalvara.windmanager.model.topup.SubmitAutoRechargeRequest;
import it.dalvara.windmanager.model.topup.TopUpCancelPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpConfirmModify;
import it.dalvara.windmanager.model.topup.TopUpResultPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpSubmissionRequest;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

import retrofit2.http.Query;

public interface WindService {
    /**
     * All four arguments are required, and delete is a primitive boolean, so the caller must
     * always pick a value for it.
     */
    void getPSD2Result(@NonNull String msisdn, @NonNull String transactionId, boolean delete, @NonNull WindServiceListener<BaseModel<PSD2ResultResponse>> windServiceListener);

    /**
     * msisdnTopUp is the only nullable argument here. The prices come back as a List inside a
     * single BaseModel, so an empty list and a null body are separate outcomes.
     */
    void getTopUpPrices(@Nullable String msisdnTopUp, @NonNull String token, boolean bundle, @NonNull WindServiceListener<BaseModel<List<PricesResponseChTopUp>>> windServiceListener);

    void submitTopUpPsd2(@NonNull String msisdn, @NonNull String token, @NonNull TopUpSubmissionRequest topUpSubmissionRequest, @NonNull WindService.WindServiceListener<BaseModel<SubmissionPSD2Response>> windServiceListener);

    /**
     * submitTopUpPsd2 works from a msisdn and a token, while this automatic variant addresses the
     * target through customer, contract and line ids. Both still report a BaseModel of
     * SubmissionPSD2Response.
     */
    void submitAutoTopUpPsd2(
            @NonNull String customerId,
            @NonNull String contractId,
            @NonNull String lineId,
            @NonNull AutoTopUpPSD2SubmissionRequest autoTopUpPSD2SubmissionRequest,
            @NonNull WindServiceListener<BaseModel<SubmissionPSD2Response>> windServiceListener
    );

    /**
     * Abstract callback base shared by every method here and in AuthenticationService. Subclasses
     * must implement onSuccess and onError, and onHeaders is an optional hook. Because it is an
     * abstract class rather than an interface, it cannot be written as a lambda.
     */
    abstract class WindServiceListener<T> {
		/**
		 * Does nothing by default, so a listener sees response headers only if it overrides this
		 * method; the headers may be null.
		 */
		public void onHeaders(@Nullable Headers headers) {
		}

		/**
		 * data is nullable, so a success can carry no body. For a WindServiceListener of Void it
		 * is always null, since Void has no instances, and onSuccess then only signals completion.
		 */
		public abstract void onSuccess(@Nullable T data, Request request);

		/**
		 * The error object is always non-null. Both callbacks also receive the okhttp Request, so
		 * one listener serving several calls can tell which call answered.
		 */
		public abstract void onError(@NonNull ServerErrorResponse error, Request request);
    }

    /**
     * login reports through an ApiErrorWrapper rather than a BaseModel, so its success payload has
     * a different shape from the other calls.
     */
    void login(@NonNull UserCredentials credentials, @NonNull WindServiceListener<ApiErrorWrapper> listener);

    /**
     * Neither argument carries a nullness annotation, unlike most methods here.
     */
    void getLineTraffic(LineTrafficGdpInput req, WindServiceListener<BaseModel<LineTrafficGdp>> listener);

    void getBarringBlocks(@NonNull String sessionId, @NonNull String customerId, @NonNull String lineId, @NonNull WindServiceListener<BaseModel<List<Block>>> listener);

    void getLines(@NonNull String sessionId, @NonNull WindServiceListener<BaseModel<List<Line>>> listener);

    void addToCancelationList(List<String> targetIds, @NonNull WindServiceListener<BaseModel<UnregisterAccountResponse>> listener);

    void getKeyValueMap(@NonNull WindServiceListener<BaseModel<Map<String, String>>> listener);

    /**
     * The listener receives a bare List of movements with no BaseModel envelope.
     */
    void getDebitsCreditsRecharges(@NonNull GDPMovementsInput gdpMovementsInput, WindServiceListener<List<DebitsCreditsRecharges>> listener);

    /**
     * Takes ten parameters: optionId, providerCode and parameter may be null, and the rest are
     * required. Eight of them are Strings, so swapping two of them still compiles.
     */
    void checkChangeOrder(@NonNull String sessionId, @NonNull String customerId, @NonNull String lineId,
                          boolean checkPsd2, @NonNull String tipologiaOperazione, @Nullable String optionId, @NonNull String id, @Nullable String providerCode, @Nullable String parameter,
                          @NonNull WindService.WindServiceListener<BaseModel<ChangeOrderCheckResponse>> windServiceListener);

    /**
     * changeOrderParameters may be null and targetProductId is required. The ids come in customer,
     * contract, line order, and the outcome is a BaseModel of String.
     */
    void submitChangeOrder(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @Nullable List<ChangeOrderParameters> changeOrderParameters, boolean priceChangePsd2, @NonNull String targetProductId,
                           @NonNull WindService.WindServiceListener<BaseModel<String>> windServiceListener);

    void getAbroadData(@NonNull String sessionId, @NonNull String lineId, @NonNull String customerId, @NonNull WindServiceListener<FromAbroadData> listener);

    /**
     * Like updateLine, updateContract, updateAccount, cancelAccount, setAutoRecharge,
     * updateAutoRecharge and setBillshockParameters, this call uses a Void listener, so a success
     * brings no data.
     */
    void deactivateLine(@NonNull String targetId, @NonNull WindServiceListener<Void> listener);

    void updateLine(@NonNull String targetId, @NonNull String alias, @NonNull WindService.WindServiceListener<Void> windServiceListener);

    void getContractAgreement(@NonNull String customerId, @NonNull String contractId, @NonNull WindServiceListener<ContractAgreement> listener);

    /**
     * Ids here follow customer, line, contract order, whereas submitChangeOrder takes customer,
     * contract, line. All are Strings, so a mix-up is not caught at compile time.
     */
    void requestChangeOrder(@NonNull String customerId, @NonNull String lineId, @NonNull String contractId, @NonNull String optionId, @NonNull String tipologiaOperazione,
                            @NonNull WindService.WindServiceListener<BaseModel<String>> windServiceListener);

    void checkPendingContracts(@NonNull String sessionId, @NonNull String customerId, @NonNull WindServiceListener<CheckPendingContractsAgreementsResult> listener);

    void getContinents(@NonNull WindServiceListener<List<Continent>> listener);

    void migrateProduct(@Query("contractId") @NonNull String contractId, @Query("productId") @NonNull String productId, @Query("targetProductId") @NonNull String targetProductId, WindServiceListener<BaseModel<GenericEmptyResponse>> listener);

    /**
     * level1F and level2F are boxed and nullable, so each has three states: true, false or null.
     */
    void getChangeOrderSubcategories(@NonNull String sessionId, @NonNull String customerId, @NonNull String lineId, @Nullable Boolean level1F, @Nullable Boolean level2F, @NonNull WindServiceListener<BaseModel<ChangeOrderSubcategoriesResponse>> listener);

    void updateContract(@NonNull String customerId, @NonNull String contractId, @NonNull String lineId, @NonNull WindService.WindServiceListener<Void> serviceListener);

    void getItalyData(@NonNull String sessionId, @NonNull String lineId, @NonNull String customerId, @NonNull WindServiceListener<FromItalyData> listener);

    void getDebitsCreditsBalance(@NonNull String sessionId, @NonNull WindServiceListener<BaseModel<DebitsCreditsBalanceResponse>> listener);

    void getActiveLines(@NonNull String sessionId, @NonNull WindServiceListener<BaseModel<List<Line>>> listener);

    void getMgmStatus(@NonNull String sessionId, @NonNull WindServiceListener<BaseModel<MgmStatusResponse>> listener);

    void getBillshock(@NonNull String sessionId, @NonNull String lineId, @NonNull String customerId, @NonNull WindServiceListener<BaseModel<List<Billshock>>> listener);

    void getHashedTriplette(@NonNull String subject, @NonNull String lineId, @NonNull String contractId, @NonNull String customerId, @NonNull String otherCustomer, @NonNull String msisdn, @NonNull WindServiceListener<HashedTriplettaResponse> listener);

    /**
     * isRemember comes before isAutoRecharge here, but submitPayPalTopUpStepOne takes them in the
     * reverse order. Both are primitive booleans, so a swap compiles silently.
     */
    void submitTopUpWithAmount(@NonNull String sessionId, boolean isRemember, boolean isAutoRecharge, @NonNull Amount amount, @NonNull String msisdn, @NonNull String parameter, @NonNull WindServiceListener<TopUpSubmissionResponse> listener);

    /**
     * Only sessionId and the listener are annotated; msisdn carries no nullness annotation.
     */
    void submitTopUp(@NonNull String sessionId, String msisdn, @NonNull WindServiceListener<TopUpSubmissionResponse> listener);

    /**
     * activateContract takes sessionId before customerId, while getContract just below takes
     * customerId first. paymentType has no nullness annotation in either method.
     */
    void activateContract(@NonNull String sessionId, @NonNull String customerId, PaymentType paymentType, @NonNull WindServiceListener<BaseModel<Contract>> listener);

    void getContract(@NonNull String customerId, @NonNull String sessionId, PaymentType paymentType, @NonNull WindServiceListener<BaseModel<Contract>> listener);

    /**
     * Like getContract, updateAccount, updateAutoRecharge and confirmTopUp, this method puts
     * customerId ahead of sessionId, whereas setAutoRecharge takes sessionId first.
     */
    void submitContractAgreement(@NonNull String customerId, @NonNull String sessionId, @NonNull ContractAgreement contractAgreement, @NonNull WindServiceListener<BaseModel<String>> windServiceListener);

    void getVersioningError(@NonNull WindServiceListener<BaseModel<VersioningError>> windServiceListener);

    void updateAccount(@NonNull String customerId, @NonNull String sessionId, @NonNull WindServiceListener<Void> listener);

    void cancelAccount(@NonNull String customerId, @NonNull WindServiceListener<Void> listener);

    void startMnp(@NonNull MnpStartRequest mnpStartRequest, @NonNull WindService.WindServiceListener<BaseModel<List<MnpProduct>>> windServiceListener);

    void checkMnpEligibility(@NonNull MnpCheckElegibilityRequest mnpCheckElegibilityRequest, @NonNull WindServiceListener<BaseModel<List<MnpProduct>>> windServiceListener);

    /**
     * checkMnpStatus needs only a msisdn and returns MnpStatusCheckResponse without a BaseModel
     * envelope.
     */
    void checkMnpStatus(@NonNull String msisdn, @NonNull WindService.WindServiceListener<MnpStatusCheckResponse> windServiceListener);

    /**
     * Restartable products are fetched either by session here or by an explicit list of line ids
     * in getRestartableProductsByIds. Both return the same BaseModel of a list.
     */
    void getRestartableProducts(@NonNull String sessionId, WindServiceListener<BaseModel<List<RestartableProduct>>> listener);

    void getRestartableProductsByIds(@NonNull List<String> lineIds, WindServiceListener<BaseModel<List<RestartableProduct>>> listener);

    /**
     * amount is a primitive double, so it can never be null and cannot signal an absent value.
     */
    void restartPayment(@NonNull String customerId, @NonNull String sessionID, @NonNull String lineIdMsisdn, @NonNull RestartPaymentMethod paymentMethod, @NonNull double amount, WindServiceListener<BaseModel<GenericEmptyResponse>> windServiceListener);

    void setAutoRecharge(@NonNull String sessionId, @NonNull String customerId, @NonNull SubmitAutoRechargeRequest submitDataRequest, @NonNull WindServiceListener<Void> windServiceListener);

    void updateAutoRecharge(@NonNull String customerId, @NonNull String sessionId, @NonNull SubmitAutoRechargeRequest updateDataRequest, @NonNull WindServiceListener<Void> windServiceListener);

    void checkoutMnp(@NonNull MnpCheckoutRequest mnpMnpCheckoutRequest, @NonNull WindServiceListener<BaseModel<MnpCheckoutResponse>> windServiceListener);

    void submitMnp(@NonNull MnpSubmitRequest mnpWaitingRequest, @NonNull WindServiceListener<BaseModel<MnpSubmitResponse>> windServiceListener);

    void submitPayPalTopUpStepOne(boolean isAutoRecharge, boolean isRemember, @NonNull Amount amount, @NonNull String msisdn, @NonNull WindServiceListener<PayPalTopUpStepOneSubmissionResponse> windServiceListener);

    void getPayPalToken(@NonNull WindServiceListener<GetPayPalTokenResult> listener);

    void submitCreditCardTopUp(@NonNull CreditCardTopUpSubmissionRequest creditCardTopUpSubmissionRequest, @NonNull WindServiceListener<TopUpSubmissionResponse> windServiceListener);

    void checkTopUp(@NonNull String sessionId, @NonNull String customerId, @NonNull WindServiceListener<CheckResponse> windServiceListener);

    void confirmTopUp(@NonNull String customerId, @NonNull String sessionId, @NonNull WindServiceListener<BaseModel<TopUpConfirmModify>> windServiceListener);

    /**
     * Takes both a single contract string and a full list of Contract objects, and every argument
     * is required.
     */
    void getRegisteredPaymentMethods(
            @NonNull String customerId,
            @NonNull String sessionId,
            @NonNull String msisdn,
            @NonNull String contract,
            @NonNull List<Contract> contractList,
            @NonNull WindServiceListener<BaseModel<RegisteredPaymentMethods>> windServiceListener
    );

    /**
     * cancelPsd2TopUp and getTopUpResultPsd2 take the same msisdn and PSD2Request pair and differ
     * only in their response type.
     */
    void cancelPsd2TopUp(@NonNull String msisdn, @NonNull PSD2Request psd2Request, @NonNull WindServiceListener<BaseModel<TopUpCancelPSD2Response>> windServiceListener);

    /**
     * The amount is passed as a String here, while restartPayment takes a double.
     */
    void getBarcode(@Query("msisdn") @NonNull String msisdn, @Query("amount") @NonNull String amount, WindServiceListener<BaseModel<BarcodeResponse>> windServiceListener);

    void submitTopUpRequest(@NonNull String customerId, @NonNull TopUpSubmissionRequest topUpSubmissionRequest, @NonNull WindService.WindServiceListener<BaseModel<SubmissionPSD2Response>> windServiceListener);

    void getTopUpResultPsd2(@NonNull String msisdn, @NonNull PSD2Request psd2Request, @NonNull WindServiceListener<BaseModel<TopUpResultPSD2Response>> windServiceListener);

    void getOperators(@NonNull WindServiceListener<BaseModel<List<Operator>>> listener);

    /**
     * isCancel is a boxed Boolean marked non-null, so callers are expected to pass true or false
     * rather than null.
     */
    void setBillshockParameters(@NonNull String msisdn, @NonNull Parameters parameters, @NonNull String customerId, @NonNull Boolean isCancel, @NonNull WindServiceListener<Void> listener);
}
