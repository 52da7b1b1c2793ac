/*
 * Declares the operations a manager object exposes for sessions and login, lines and contracts,
 * top-ups and payment methods, offers, number portability, barring, billshock and abroad data.
 * Results reach callers in three shapes: LiveData of WindResponse for requests whose outcome is
 * observed, SingleLiveEvent for outcomes meant to be consumed once per value, and plain return
 * values for state read synchronously, such as the favorite line id. The void methods hand nothing
 * back, so whatever they produce can reach a caller only through observable state, and the
 * declarations do not pair each one with a getter.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.dalvara.windmanager.auth.RecoverInfo;
import it.dalvara.windmanager.auth.RegistrationResponse;
import it.dalvara.windmanager.data.WindResponse;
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
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.main.Session;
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
import it.dalvara.windmanager.model.movements.LineTrafficGdp;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategory;
import it.dalvara.windmanager.model.offers.MnpStatusCheckResponse;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.profile.Customer;
import it.dalvara.windmanager.model.profile.TreCustomerAnag;
import it.dalvara.windmanager.model.profile.UserPersonalData;
import it.dalvara.windmanager.model.topup.ActivationInfo;
import it.dalvara.windmanager.model.topup.Amount;
import it.dalvara.windmanager.model.topup.AutoTopUpOrder;
import it.dalvara.windmanager.model.topup.CheckResponse;
import it.dalvara.windmanager.model.topup.CreditCard;
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;
import it.dalvara.windmanager.model.topup.PSD2ResultResponse;
import it.dalvara.windmanager.model.topup.PayPalTopUpStepOneSubmissionResponse;
import it.dalvara.windmanager.model.topup.PricesResponseChTopUp;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.model.topup.SubmissionPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpCancelPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpConfirmModify;
import it.dalvara.windmanager.model.topup.TopUpResultPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

public interface IWindManager {
    @NonNull
    LiveData<WindResponse<UnregisterAccountResponse>> unregisterAccount(List<String> aliases);

    /**
     * Being a SingleLiveEvent, a verification result is handed to the first observer that runs
     * after it is set and is not replayed when an observer re-registers, so a late subscriber
     * misses it.
     */
    SingleLiveEvent<WindResponse<RegistrationResponse>> getOtpRecoverVerifyEvent();

    @NonNull
    LiveData<WindResponse<FromAbroadData>> getAbroadData(@NonNull String customerNumber);

    /**
     * Typed as MutableLiveData, so holders of this reference can also set values, unlike the
     * getters typed as plain LiveData.
     */
    MutableLiveData<WindResponse<RegistrationResponse>> getRegistrationResult();

    /**
     * Returns nothing, so the caller gets no price data from the call itself.
     */
    void fetchCustomPrices(List<String> aliases, boolean hidden);

    void checkAutoTopUpLinesForCreditCard(@NonNull String messageId);

    @NonNull
    LiveData<WindResponse<TopUpSubmissionResponse>> confirmPayPalTopUpPayment(@NonNull String customerId, @NonNull String lineId);

    /**
     * WindResponse<Void> can only carry a null payload, so the wrapper alone signals how the
     * recharge load ended.
     */
    MutableLiveData<WindResponse<Void>> getRechargesLoadResult();

    void cancelCreditCardTopUpPaymentPsd2(@NonNull String username, @NonNull String password);

    SingleLiveEvent<WindResponse<RegistrationResponse>> getPukRecoverVerifyEvent();

    @NonNull
    LiveData<WindResponse<List<PricesResponseChTopUp>>> getTopUpPrices(String lineId, boolean isDigital);

    void checkContractAgreements();

    @NonNull
    LiveData<WindResponse<SubmissionPSD2Response>> getAutoTopUpPsd2Submission();

    void refreshHashedTriplet();

    void checkAutoTopUpLinesForPayPal(@NonNull String alias);

    @NonNull
    LiveData<WindResponse<GetPayPalTokenResult>> getPayPalToken();

    LiveData<WindResponse<LineTrafficGdp>> getLineTraffic();

    /**
     * subcategoryId and promoCode may be null when none applies; promoCode and lineId are adjacent
     * Strings, so swapping them still compiles.
     */
    @NonNull
    LiveData<WindResponse<GenericEmptyResponse>> offerCheck(@NonNull ChangeOrderOffer offer, @Nullable String subcategoryId, boolean activateNow, @Nullable String promoCode, String lineId);

    void sendOtp();

    /**
     * forceRefresh is a nullable boxed Boolean with three states, so code reading it must test for
     * null before unboxing or a NullPointerException is thrown.
     */
    @NonNull
    LiveData<WindResponse<List<ChangeOrderSubcategory>>> getOffersSubcategories(@NonNull String lineId, @Nullable Boolean forceRefresh);

    LiveData<WindResponse<String>> setFavoriteLine(@NonNull final Line line);

    @NonNull
    LiveData<WindResponse<DebitsCreditsBalanceResponse>> getDebitsCreditsBalance();

    /**
     * The two booleans are positional, so swapping milanSelected and freezeBalance at a call site
     * compiles without warning.
     */
    void selectLine(@NonNull final Line line, final boolean milanSelected, final boolean freezeBalance);

    /**
     * selected, selected1 and selected2 share one type, so only argument order tells them apart;
     * setCurrentLine takes the same trailing shape.
     */
    void unfoldLineV2(@NonNull final Line line, final boolean selected, final boolean selected1, final boolean selected2);

    @NonNull
    LiveData<WindResponse<Void>> setBillshockParameters(@NonNull String lineId, @NonNull Parameters parameters, @NonNull Boolean milanSelected);

    void registerPassword(String lineId);

    void fetchAutoTopUpPsd2Result(@NonNull String customerId, @NonNull String lineIdentifier, boolean enabled);

    @NonNull
    LiveData<WindResponse<VersioningError>> getVersioning();

    @NonNull
    LiveData<WindResponse<Void>> deleteCreditCard(@NonNull String customerId);

    @NonNull
    LiveData<WindResponse<List<Billshock>>> getBillshocks(@NonNull String lineId);

    @NonNull
    LiveData<WindResponse<Void>> submitAutoRecharge(@NonNull String customerId, @NonNull String lineId, @NonNull ActivationInfo activationInfo, boolean trackingId, boolean asiUG);

    void registerEmail(String contractId);

    void verifyPuk(String code);

    @NonNull
    LiveData<WindResponse<PSD2ResultResponse>> getPsd2Result();

    LiveData<WindResponse<List<RestartableProduct>>> getRestartableProducts();

    LiveData<WindResponse<List<Contract>>> getContracts();

    /**
     * May return null, so callers must handle the case where no favorite line id is available
     * before using it.
     */
    @Nullable
    String getFavoriteLineId();

    void updateLine(@NonNull Line line);

    @NonNull
    LiveData<WindResponse<List<Operator>>> getOperators();

    /**
     * Carries the Line itself with no WindResponse wrapper, so this stream has no slot for an
     * error, and getValue() can return null before any line is set, as for any LiveData.
     */
    @NonNull
    LiveData<Line> getSelectedLine();

    @NonNull
    LiveData<WindResponse<TopUpSubmissionResponse>> submitCardTopUp(@NonNull CreditCard creditCard, boolean autoTopUp, boolean stringId, boolean alias, @NonNull Amount amount, @NonNull String customerId, @NonNull String campaignCode);

    void registerLine(String account);

    @NonNull
    LiveData<WindResponse<TopUpSubmissionResponse>> submitTopUpWithAmount(@NonNull String customerId, boolean autoTopUp, boolean stringId, @NonNull Amount amount, @NonNull String lineNumber, @NonNull String lineId);

    @NonNull
    LiveData<WindResponse<Void>> setTrafficCostBarring(@NonNull String accountOldPassword, @NonNull String accountNewPassword);

    @NonNull
    LiveData<WindResponse<MnpStatusCheckResponse>> getMnpStatus();

    /**
     * Accepts the EnrichedResponse type that fetchEnrichedToken delivers, so that call's result
     * can be handed straight here, whereas login takes a Credential.
     */
    @NonNull
    LiveData<WindResponse<Session>> loginWithEnrichedResponse(@NonNull EnrichedResponse getLinesSession);

    SingleLiveEvent<WindResponse<RegistrationResponse>> getPukVerifyEvent();

    SingleLiveEvent<WindResponse<GenericEmptyResponse>> getResetPasswordEvent();

    void updateContractAgreements(@NonNull ContractAgreement contractAgreement);

    void setRememberCredential(boolean loading);

    @NonNull
    LiveData<WindResponse<ChangeOrderCheckResponse>> offerCheckWithoutChannel(@NonNull String customerId, boolean autoTopUp, String lineId, String campaignCode);

    @NonNull
    LiveData<WindResponse<TopUpConfirmModify>> getTopUpConfirmation(@NonNull String transactionId);

    @NonNull
    LiveData<WindResponse<List<MnpProduct>>> checkMnpEligibility(MnpCheckElegibilityRequest request);

    /**
     * Answered synchronously as a plain boolean, unlike the login calls whose outcomes are
     * observed.
     */
    boolean isEnrichedLogin();

    @NonNull
    LiveData<WindResponse<PayPalTopUpStepOneSubmissionResponse>> requestPayPalTopUpToken(boolean autoTopUp, boolean isCgm, @NonNull Amount amount, @NonNull String lineId);

    /**
     * Returns a non-null SingleLiveEvent, so the refreshed Session is delivered once per value and
     * not redelivered to an observer that re-registers.
     */
    @NonNull
    SingleLiveEvent<WindResponse<Session>> updateToken();

    @NonNull
    LiveData<WindResponse<String>> getHashedTriplet();

    @NonNull
    LiveData<WindResponse<Customer>> getCustomer();

    boolean isRememberCredential();

    @NonNull
    LiveData<WindResponse<RegisteredPaymentMethods>> getRegisteredPaymentMethods(String customerId, List<Contract> contracts);

    /**
     * Same parameters and return type as submitAutoRecharge, so the compiler cannot catch a call
     * to the wrong variant; only the name tells them apart.
     */
    @NonNull
    LiveData<WindResponse<Void>> submitAutoRechargeV2(@NonNull String customerId, @NonNull String lineId, @NonNull ActivationInfo activationInfo, boolean trackingId, boolean asiUG);

    @NonNull
    LiveData<WindResponse<MnpCheckoutResponse>> checkoutMnp(MnpCheckoutRequest request);

    @NonNull
    LiveData<WindResponse<EnrichedResponse>> fetchEnrichedToken();

    @NonNull
    LiveData<WindResponse<Contract>> getCurrentContract();

    @NonNull
    LiveData<WindResponse<List<MnpProduct>>> getMnpNewOffer(MnpStartRequest request);

    /**
     * No nullability annotation on the return, so callers cannot rely on a non-null Credential
     * from the declaration alone.
     */
    Credential getCredential();

    @NonNull
    MutableLiveData<WindResponse<CheckPendingContractsAgreementsResult>> getPendingAgreementsCheck();

    @NonNull
    LiveData<WindResponse<MnpSubmitResponse>> submitMnp(MnpSubmitRequest request);

    SingleLiveEvent<WindResponse<RegistrationResponse>> getRecoverSendOtpEvent();

    /**
     * isRechargeCredit is passed as a String rather than a boolean, so its accepted values are not
     * fixed by the type.
     */
    LiveData<WindResponse<GenericEmptyResponse>> deactivate(@NonNull String customerId, @NonNull String isRechargeCredit);

    SingleLiveEvent<VersioningError> getVersioningErrorEvent();

    /**
     * Returns a SingleLiveEvent directly rather than a LiveData, so the outcome is consumed once;
     * amount is a primitive double and cannot be null.
     */
    SingleLiveEvent<WindResponse<GenericEmptyResponse>> restartProduct(@NonNull String lineIdentifier, @NonNull String productCode, @NonNull RestartPaymentMethod paymentMethodCode, double amount);

    LiveData<WindResponse<List<RestartableProduct>>> getAvailableRestartableProducts();

    void resetPassword(final RecoverInfo recoverInfo);

    /**
     * Holds the recharge list bare, without WindResponse, so errors cannot travel on this stream.
     */
    MutableLiveData<List<DebitsCreditsRecharges>> getRecharges();

    @NonNull
    MutableLiveData<WindResponse<BaseModel<String>>> getUpdateContractAgreementsResult();

    void sendRegistrationEmail(String alias);

    void setCurrentLine(@NonNull Line line, boolean selected, boolean selected1, boolean selected2);

    @NonNull
    LiveData<WindResponse<CheckResponse>> getCheckResponse();

    LiveData<WindResponse<List<MnpProduct>>> getMnpEligibility();

    @NonNull
    LiveData<WindResponse<Session>> login(@NonNull Credential credential);

    SingleLiveEvent<Boolean> getLoadingEvent();

    @NonNull
    LiveData<List<Line>> getLines();

    @NonNull
    LiveData<WindResponse<String>> getFavoriteLineResult();

    @NonNull
    SingleLiveEvent<WindResponse<List<Line>>> getAutoTopUpLinesEvent();
    void fetchRecharges();

    @NonNull
    LiveData<WindResponse<TopUpConfirmModify>> getTopUpConfirmationResult();

    void recoverUsernameStart(String language);

    SingleLiveEvent<WindResponse<RegistrationResponse>> getOtpVerifyEvent();

    /**
     * The payload is a boxed Boolean inside the wrapper, so an observer may see true, false or
     * null and must handle all three.
     */
    @NonNull
    LiveData<WindResponse<Boolean>> saveNewPassword(@NonNull String tariffCode, @NonNull String msisdn, @NonNull String submissionForm, @NonNull String lineType);

    void fetchCreditCardTopUpResultPsd2(@NonNull String lineId, @NonNull String code, boolean enabled);

    @NonNull
    LiveData<WindResponse<FromItalyData>> getFromItalyData(@NonNull String phoneNumber);

    void verifyPukRecover(String contractId);

    void sendRecoverOtp();

    /**
     * Seven positional parameters, four of them Strings; currentValidMilan is a boxed Boolean
     * without annotation, so null is possible and must be checked before unboxing.
     */
    void fetchTrafficSummaryGdpDetail(Line line, String lineType, String subscriber, String trackingId, int step, String offerCode, Boolean currentValidMilan);

    LiveData<WindResponse<MnpStatusCheckResponse>> getMnpStatusResult();

    /**
     * Synchronous and primitive, so no observer is needed to read it and it never yields null.
     */
    boolean isSessionComplete();

    @NonNull
    LiveData<WindResponse<CheckResponse>> checkPayment(String customerId, String lineId);

    @NonNull
    LiveData<WindResponse<Void>> disableAutoTopUp(@NonNull String email, @NonNull String password);

    @NonNull
    LiveData<WindResponse<TopUpResultPSD2Response>> getPsd2TopUpResult();

    /**
     * Identifies the card by alias, whereas deleteCreditCard takes a customer id; both report only
     * through a Void-typed wrapper.
     */
    @NonNull
    LiveData<WindResponse<Void>> removeCreditCard(@NonNull String alias);

    @NonNull
    LiveData<WindResponse<ContractAgreement>> getContractAgreement();

    @NonNull
    LiveData<WindResponse<TopUpCancelPSD2Response>> getPsd2CancelResult();

    LiveData<WindResponse<BarcodeResponse>> getBarcode(@NonNull String id, @NonNull String region);

    /**
     * Nine parameters: alias, userData and treData may be null, while lineId and lineIdentifier
     * are separate non-null Strings, so passing one for the other compiles.
     */
    @NonNull
    LiveData<WindResponse<SubmissionPSD2Response>> modifyTopUpPaymentMethods(@NonNull String customerType, @NonNull String lineId, @Nullable String alias, boolean home, boolean autoTopUp, @Nullable UserPersonalData userData, @Nullable TreCustomerAnag treData, @NonNull String customerId, @NonNull String lineIdentifier);

    @NonNull
    LiveData<WindResponse<List<Continent>>> getContinents();

    /**
     * Twelve parameters, with non-null customerId first and customerId1 last of the same type;
     * creditCard, emailAddress, userData and treData are the only nullable ones, so the other
     * eight must be supplied.
     */
    @NonNull
    LiveData<WindResponse<SubmissionPSD2Response>> submitPsd2TopUp(@NonNull String customerId, @NonNull String number, @Nullable CreditCard creditCard, boolean autoTopUp, boolean stringId, @NonNull Amount amount, @NonNull String promoCode, @NonNull String lineNumber, @Nullable String emailAddress, @Nullable UserPersonalData userData, @Nullable TreCustomerAnag treData, @NonNull String customerId1);

    @NonNull
    LiveData<WindResponse<List<Block>>> getBarringBlocks(@NonNull String lineId);

    SingleLiveEvent<WindResponse<GenericEmptyResponse>> getSendOtpEvent();

    void verifyOtp(String tariffCode);

    void verifyRecoverOtp(String offerCode);

    /**
     * Eleven parameters and no return value; userData, treData and autoTopUpOrder are nullable,
     * and trackingId and asiUG are adjacent booleans whose order matters.
     */
    void submitAutoTopUpPsd2(@NonNull String customerId, @NonNull String lineId, @NonNull String lineType, boolean asyncOffers, @NonNull String lineIdentifier, @Nullable UserPersonalData userData, @Nullable TreCustomerAnag treData, @NonNull ActivationInfo activationInfo, boolean trackingId, boolean asiUG, @Nullable AutoTopUpOrder autoTopUpOrder);

    @NonNull
    LiveData<WindResponse<MgmStatusResponse>> getMgmStatus();

    /**
     * Reports an outcome with no payload: neither method takes arguments, so an implementer learns
     * only which of the two outcomes occurred.
     */
    public interface PubSubTokenCallback {
        void onSuccess();
        void onFailure();
    }
}
