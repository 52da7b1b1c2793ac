/*
 * Declares the operations a data layer offers to the app's screens. Most queries return LiveData
 * wrapping a ResponseResult, so callers observe an outcome instead of receiving a value. A few
 * LiveData results carry plain data with no ResponseResult around it. State is also exposed as
 * MutableLiveData, which callers can write as well as read, and as SingleLiveEvent, a type
 * resolved from this same package since it is not imported.
 */
package app.billing;

import app.customer.UserIpResponse;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.agreement.GetAgreementResponse;
import app.agreement.PostAgreementRequest;
import app.agreement.PostAgreementResponse;
import app.changeorder.ChangeOrderCheckResponse;
import app.changeorder.ChangeOrderOffer;
import app.changeorder.ChangeOrderSubcategory;
import app.changeorder.MnpStatusCheckResponse;
import app.changeorder.Operator;
import app.config3.AuthChallengeConfig;
import app.credit2.CreditsBalanceResponse;
import app.customer.CheckPendingContractsAgreementsResult;
import subscription.LoadState;
import app.customer.Contract;
import app.customer.ContractAgreement;
import app.customer.Credential;
import app.customer.EnrichedResponse;
import app.customer.HashTripletta;
import app.customer.Line;
import app.customer.Session;
import app.customer.UnregisterAccountResponse;
import app.customer.VersioningError;
import app.detail.LineTrafficGdp;
import app.error2.ResponseResult;
import app.common.GenericResponse;
import app.model3.Customer;
import app.model3.TreCustomerAnag;
import app.model3.PersonalData;
import app.model4.ActivationInfo;
import app.model4.AmountOption;
import app.model4.AutoTopUpOrder;
import app.model4.CheckResponse;
import app.model4.GetPayPalTokenResult;
import app.model4.RegisteredPaymentMethods;
import app.model4.ModifyCreditCardResult;
import app.model4.TopUpCancelResponse;
import app.model4.PSD2ResultResponse;
import app.model4.PricesResponseChTopUp;
import app.model4.StoredCreditCard;
import app.model4.SubmissionPSD2Response;
import app.model4.TopUpResultPSD2Response;
import app.model5.BarcodeResponse;
import app.offer.MdpType;
import app.offer.RestartableProduct;
import app.ledger.DebitsCreditsRecharges;
import app.mnp2.CostRequest;
import app.mnp2.CostResponse;
import app.mnp2.MnpCheckEligibilityRequest;
import app.mnp2.MnpCheckoutRequest;
import app.mnp2.MnpCheckoutResponse;
import app.mnp2.MnpDocumentUploadRequest;
import app.mnp.OtpGenerateRequest;
import app.mnp2.MnpGenericResponse;
import app.mnp2.MnpProduct;
import app.mnp2.OtpRequest;
import app.request.RecoverInfo;
import app.request.RegistrationResponse;
import app.review.result.InAppReviewStatus;
import app.roaming.CountryRegion;
import app.roaming.FromAbroadData;
import app.roaming.RatesFromItalyResponse;
import basemodel.BaseModel;
import referral.MgmStatus;
import summary.SummaryItem;
import blocking.BlockItem;
import billshock.BillshockParams;
import billshock.BillshockSetting;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface AppRepository {

    @NonNull
    LiveData<ResponseResult<TopUpCancelResponse>> fetchOffers();

    /**
     * Returns nothing, so callers get no handle on completion or failure from this call itself.
     */
    void uploadFile(MnpDocumentUploadRequest request, File file);

    @NonNull
    LiveData<ResponseResult<GetAgreementResponse>> fetchPaymentInfo();

    @NonNull
    LiveData<ResponseResult<RatesFromItalyResponse>> fetchProduct(@NonNull String productId);

    boolean hasPendingRequest();

    @NonNull
    LiveData<ResponseResult<ModifyCreditCardResult>> fetchSubscription(@NonNull String productId);

    void refresh();

    @NonNull
    LiveData<ResponseResult<String>> fetchText();

    /**
     * Every reference argument is declared non-null; the signature does not rule out empty
     * strings.
     */
    void submitForm(@NonNull String firstName, @NonNull String lastName, boolean isCompany, @NonNull String credential, @NonNull String email);

    LiveData<ResponseResult<MnpStatusCheckResponse>> fetchCustomer();

    LiveData<ResponseResult<String>> fetchTariffDescription(@NonNull Line line);

    @NonNull
    LiveData<ResponseResult<Customer>> fetchSettings();

    @NonNull
    LiveData<ResponseResult<CheckResponse>> fetchBillDetail(String lineId, String dunningId);

    @NonNull
    LiveData<ResponseResult<String>> getPhoneNumber();

    /**
     * prefix is required while showMore and type may be null; the boxed Boolean lets showMore be
     * absent as well as true or false.
     */
    @NonNull
    LiveData<ResponseResult<List<ChangeOrderSubcategory>>> searchContracts(@NonNull String prefix, @Nullable Boolean showMore, @Nullable String type);

    @NonNull
    LiveData<ResponseResult<EnrichedResponse>> getOfferList();

    @NonNull
    LiveData<ResponseResult<Contract>> getCategory();

    @NonNull
    LiveData<ResponseResult<ContractAgreement>> fetchCard();

    /**
     * Returns a bare Credential rather than LiveData, so the value is read synchronously at call
     * time.
     */
    Credential getCurrentPlan();

    /**
     * MutableLiveData lets callers post values into this state as well as observe it, so anything
     * posted reaches every observer of that object.
     */
    @NonNull
    MutableLiveData<ResponseResult<CheckPendingContractsAgreementsResult>> getSelectedOption();

    LiveData<ResponseResult<BarcodeResponse>> fetchAddress(@NonNull String city, @NonNull String keyword);

    SingleLiveEvent<ResponseResult<RegistrationResponse>> getAccountState();

    LiveData<ResponseResult<GenericResponse>> fetchPayment(@NonNull String path, @NonNull String code);

    @NonNull
    LiveData<ResponseResult<List<CountryRegion>>> fetchNotifications();

    @NonNull
    MutableLiveData<ResponseResult<BaseModel<String>>> getMessageEvent();

    LiveData<ResponseResult<List<RestartableProduct>>> fetchSims();

    @NonNull
    LiveData<ResponseResult<List<BlockItem>>> fetchHistory(@NonNull String iccId);

    LiveData<ResponseResult<List<MnpProduct>>> fetchOrders();

    void cancelOrder(String orderId);

    void updateProfile(@NonNull String firstName, boolean isCompany, @NonNull String mail, @NonNull String phone);

    /**
     * The contacts arrive as plain LiveData of lines, with no ResponseResult wrapper around the
     * list.
     */
    @NonNull
    LiveData<List<Line>> getContacts();

    void updateContact(@NonNull Line contact, boolean isFavorite, boolean isStarred, boolean isStarredImp);

    void removeFavorite(String uid);

    @NonNull
    SingleLiveEvent<ResponseResult<List<Line>>> getContactsState();

    /**
     * Of the eleven arguments only person, notes, legal and client may be null; the rest,
     * including activation and privacy, are required.
     */
    void submitRequest(@NonNull String firstName, @Nullable StoredCreditCard person, boolean isCompany, boolean isProvider, @NonNull AmountOption activation, @NonNull String mail, @NonNull String phone, @Nullable String notes, @Nullable PersonalData legal, @Nullable TreCustomerAnag client, @NonNull String privacy);

    void registerListener(RecoverInfo info);

    @NonNull
    LiveData<ResponseResult<ModifyCreditCardResult>> getSubscriptionLive();

    @NonNull
    LiveData<ResponseResult<Session>> fetchDetails(@NonNull String credential, @NonNull String amount);

    SingleLiveEvent<ResponseResult<RegistrationResponse>> getProfileState();

    SingleLiveEvent<ResponseResult<RegistrationResponse>> getStatusState();

    void setNotificationsEnabled(@NonNull String category, @NonNull String id, boolean enabled);

    MutableLiveData<ResponseResult<RegistrationResponse>> getLoadingState();

    void selectOption(String uid);

    /**
     * Among the eleven arguments only legal, client and clientOrderInput may be null.
     */
    void submitRecharge(@NonNull String credential, @NonNull String category, @NonNull String amount, boolean isCompany, @NonNull String mail, @Nullable PersonalData legal, @Nullable TreCustomerAnag client, @NonNull ActivationInfo activation, boolean isProvider, boolean flag, @Nullable AutoTopUpOrder clientOrderInput);

    boolean isEnabled();

    void deleteItem(String itemId);

    /**
     * ResponseResult<Void> carries only the outcome of the call; there is no payload to read.
     */
    @NonNull
    LiveData<ResponseResult<Void>> sendCode(@NonNull String voucher, @NonNull String credential);

    MutableLiveData<ResponseResult<Void>> getVoidState();

    @NonNull
    LiveData<ResponseResult<Void>> confirmCode(String code);

    void logEvent(@NonNull String eventName);

    SingleLiveEvent<ResponseResult<GenericResponse>> getTransactionState();

    SingleLiveEvent<ResponseResult<RegistrationResponse>> getUserState();

    @NonNull
    LiveData<ResponseResult<MnpGenericResponse>> fetchCart();

    void applyCoupon(String couponId);

    void clearCache();

    @NonNull
    LiveData<ResponseResult<MgmStatus>> fetchBanners();

    @NonNull
    LiveData<ResponseResult<Session>> fetchCurrentItem();

    /**
     * Returns a SingleLiveEvent directly rather than a LiveData, and takes other as a primitive
     * double, so that argument cannot be null.
     */
    SingleLiveEvent<ResponseResult<GenericResponse>> fetchQuote(@NonNull String amount, @NonNull String telcoCode, @NonNull MdpType type, double other);

    void reload();

    void saveContact(@NonNull Line contact, boolean isFavorite, boolean isStarred);

    /**
     * ids has no nullness annotation, so the signature does not settle whether null or an empty
     * list is accepted.
     */
    @NonNull
    LiveData<ResponseResult<UnregisterAccountResponse>> fetchByIds(List<String> ids);

    LiveData<ResponseResult<LineTrafficGdp>> fetchLatest();

    @NonNull
    LiveData<ResponseResult<FromAbroadData>> fetchRecord(@NonNull String lineId);

    @NonNull
    LiveData<ResponseResult<List<MnpProduct>>> fetchFilteredOrders(OtpRequest request);

    @NonNull
    LiveData<ResponseResult<CreditsBalanceResponse>> fetchConfig();

    void updateList(List<String> items, boolean isStarred);

    void setLoading(boolean isLoading);

    LiveData<ResponseResult<HashTripletta>> fetchPricing();

    @NonNull
    LiveData<ResponseResult<List<PricesResponseChTopUp>>> fetchAlerts(String code, boolean format);

    @NonNull
    SingleLiveEvent<ResponseResult<Session>> getTokenState();

    /**
     * endDate is an unannotated boxed Boolean, so it can be null in addition to true or false;
     * type is a primitive int.
     */
    void saveSubscription(Line line, String uid, String name, String value, int type, String startDate, Boolean endDate);

    @NonNull
    LiveData<ResponseResult<SubmissionPSD2Response>> fetchTicket();

    @NonNull
    LiveData<ResponseResult<List<MnpProduct>>> fetchSearchResults(MnpCheckEligibilityRequest searchModel);

    void clearSession();

    void deleteAccount(@NonNull String accountId);

    boolean isSessionValid();

    void selectPlan(String id);

    /**
     * Among the nine arguments only target, legal and client may be null.
     */
    void submitChange(@NonNull String iccId, @NonNull String amount, boolean isCompany, @NonNull AmountOption tariff, @NonNull String mail, @NonNull String phone, @Nullable String target, @Nullable PersonalData legal, @Nullable TreCustomerAnag client);

    @NonNull
    LiveData<ResponseResult<GetPayPalTokenResult>> fetchUsage();

    @NonNull
    LiveData<ResponseResult<MnpCheckoutResponse>> fetchInfo(MnpCheckoutRequest checkoutRequest);

    @NonNull
    LiveData<ResponseResult<ChangeOrderCheckResponse>> fetchOptions(@NonNull String line, boolean isLast, String data, boolean roaming, String tariff);

    /**
     * Each call takes a state string and returns a SingleLiveEvent for it; the signature does not
     * say whether repeated calls share one event object.
     */
    SingleLiveEvent<ResponseResult<AuthChallengeConfig>> getStateFor(String state);

    @NonNull
    LiveData<ResponseResult<RegisteredPaymentMethods>> fetchMatching(List<Contract> options, String kind);

    @NonNull
    LiveData<ResponseResult<CostResponse>> fetchDetail(CostRequest request);

    @NonNull
    LiveData<ResponseResult<List<BillshockSetting>>> fetchEvents(@NonNull String lineId);

    /**
     * Takes Date objects and returns nothing, unlike checkStatus, which receives its dates as
     * strings.
     */
    void fetchRange(@NonNull Date start, @NonNull Date end, @NonNull String lineId);

    void logout2();

    void removeItem(String iccId);

    @NonNull
    LiveData<ResponseResult<VersioningError>> fetchProfile();

    /**
     * The network state arrives unwrapped, as plain UserIpResponse values without a
     * ResponseResult.
     */
    @NonNull
    LiveData<UserIpResponse> getNetworkState();

    void sendFeedback(@NonNull PostAgreementRequest feedbackRequest);

    @NonNull
    LiveData<ResponseResult<Void>> fetchPaymentStatus(@NonNull String orderId);

    @NonNull
    LiveData<ResponseResult<InAppReviewStatus>> fetchSupport();

    @NonNull
    LiveData<ResponseResult<PSD2ResultResponse>> fetchTariff();

    void resetState(String iccId);

    SingleLiveEvent<VersioningError> getProfileStateFlow();

    /**
     * contactLine and mail may be null while offer is required; high carries no annotation.
     */
    @NonNull
    LiveData<ResponseResult<GenericResponse>> fetchSubscriptionInfo(@NonNull ChangeOrderOffer offer, @Nullable String contactLine, boolean changeGroup, @Nullable String mail, String high);

    LiveData<ResponseResult<List<RestartableProduct>>> fetchRecent();

    MutableLiveData<List<DebitsCreditsRecharges>> getContactList();

    @NonNull
    LiveData<ResponseResult<List<SummaryItem>>> fetchSummaries();

    @NonNull
    LiveData<ResponseResult<Void>> sendRecharge(@NonNull String target, @NonNull String iccId, @NonNull ActivationInfo activation, boolean isCompany, boolean isProvider);

    @NonNull
    LiveData<ResponseResult<CheckResponse>> fetchOrder();

    LiveData<ResponseResult<List<Contract>>> fetchHistoryList();

    @Nullable
    String getCurrentToken();

    @NonNull
    LiveData<ResponseResult<PostAgreementResponse>> fetchRechargeInfo();

    void sendMessage(@NonNull String message, boolean showCards, @NonNull String from, @NonNull String to);

    void removeContact(@NonNull Line contact);

    SingleLiveEvent<Boolean> getFlag();

    void handleCard(@NonNull ContractAgreement card);

    @NonNull
    LiveData<ResponseResult<List<Operator>>> fetchPromos();

    @NonNull
    LiveData<ResponseResult<Session>> fetchByFilter(@NonNull EnrichedResponse response);

    @NonNull
    LiveData<Line> getSelectedContact();

    @NonNull
    LiveData<ResponseResult<Void>> sendTransfer(@NonNull String target, @NonNull String iccId, @NonNull ActivationInfo activation, boolean isCompany, boolean isProvider);

    @NonNull
    LiveData<ResponseResult<String>> getMessage();

    void setMessage(String message);

    @NonNull
    LiveData<ResponseResult<Session>> fetchByPlan(@NonNull Credential plan);

    void clearAll();

    @NonNull
    LiveData<ResponseResult<TopUpResultPSD2Response>> fetchStatus();

    @NonNull
    LiveData<ResponseResult<MnpStatusCheckResponse>> fetchRoaming();

    void submitOrder(@NonNull OtpRequest orderRequest);

    @NonNull
    LiveData<ResponseResult<SubmissionPSD2Response>> fetchTickets();

    /**
     * Of its nine arguments only high, legal and client may be null.
     */
    @NonNull
    LiveData<ResponseResult<SubmissionPSD2Response>> submitSubscriptionRequest(@NonNull String target, @NonNull String credit, @Nullable String high, boolean isCompany, boolean isProvider, @Nullable PersonalData legal, @Nullable TreCustomerAnag client, @NonNull String mail, @NonNull String top);

    @NonNull
    LiveData<ResponseResult<PostAgreementResponse>> fetchPayments();

    void updateContactFlags(@NonNull Line contact, boolean isFavorite, boolean isStarred, boolean isStarredImp);

    void disconnect();

    void applyFilter(@NonNull OtpGenerateRequest filterRequest);

    void setSearchQuery(String query);

    @NonNull
    LiveData<ResponseResult<Void>> validateCode(@NonNull String itemId, @NonNull String visibility);

    @NonNull
    LiveData<ResponseResult<Void>> submitCard(@NonNull String clientOrderId, @NonNull BillshockParams params, @NonNull Boolean promo);

    /**
     * All four arguments, the dates included, are non-null strings; the signature fixes no date
     * format for them.
     */
    @NonNull
    LiveData<ResponseResult<Boolean>> checkStatus(@NonNull String journey, @NonNull String startDate, @NonNull String endDate, @NonNull String isoCode);

    void saveAddress(@NonNull String street, @NonNull String building, @NonNull String toid, @NonNull String code, @NonNull String localId);

    SingleLiveEvent<ResponseResult<GenericResponse>> getPaymentsState();

    SingleLiveEvent<ResponseResult<RegistrationResponse>> getHomeState();

    /** Told when the push (pub/sub) token of the session is updated or cleared. */
    interface PubSubListener {
        void onPubSubTokenUpdated();

        void onPubSubTokenCleared();
    }

}
