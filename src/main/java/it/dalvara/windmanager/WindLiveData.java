/*
 * Keeps many observable holders, each a MutableLiveData or a SingleLiveEvent, as public fields, so
 * any code holding the instance sets and observes values on the same objects. Some holders are
 * created by field initializers and the rest by the constructor; once it returns, every public
 * field refers to a live object. resetValues puts a fixed subset back to null and calls
 * resetPending on four SingleLiveEvent fields, and reset and clear both lead there. getLine reads
 * selectedLine, and updateCounter steps counterValue up or down. The writes use LiveData.setValue,
 * so resetValues, reset, clear and updateCounter must run on the main thread.
 */
package it.dalvara.windmanager;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import it.dalvara.windmanager.auth.RegistrationResponse;
import it.dalvara.windmanager.data.WindResponse;
import it.dalvara.windmanager.model.abroad.Continent;
import it.dalvara.windmanager.model.abroad.FromAbroadData;
import it.dalvara.windmanager.model.abroad.FromAbroadDetailData;
import it.dalvara.windmanager.model.abroad.FromItalyData;
import it.dalvara.windmanager.model.balance.DebitsCreditsBalanceResponse;
import it.dalvara.windmanager.model.barcode.BarcodeResponse;
import it.dalvara.windmanager.model.barring.Block;
import it.dalvara.windmanager.model.basket.BasketPaymentResponse;
import it.dalvara.windmanager.model.basket.BasketSubmitResponse;
import it.dalvara.windmanager.model.billshock.Billshock;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges;
import it.dalvara.windmanager.model.dashboard.OfferDetail;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;
import it.dalvara.windmanager.model.dashboard.SplashImageResponse;
import it.dalvara.windmanager.model.dashboard.WindayCalendarResponse;
import it.dalvara.windmanager.model.dashboard.shared.AddChildResponse;
import it.dalvara.windmanager.model.dashboard.shared.RemoveChildResponse;
import it.dalvara.windmanager.model.dashboard.shared.SharedDataInfo;
import it.dalvara.windmanager.model.inappreview.InAppReviewStatus;
import it.dalvara.windmanager.model.landing.LandingOutput;
import it.dalvara.windmanager.model.lineinfo.ServiceStatus;
import it.dalvara.windmanager.model.lineinfo.TreServiceStatus;
import it.dalvara.windmanager.model.lineinfo.TreServices;
import it.dalvara.windmanager.model.lineinfo.TreThresholdServiceStatus;
import it.dalvara.windmanager.model.lineinfo.TreVasResponse;
import it.dalvara.windmanager.model.lineinfo.VasResponse;
import it.dalvara.windmanager.model.lineinfo.account.AccountPayment;
import it.dalvara.windmanager.model.lineinfo.account.BillingAlertResponse;
import it.dalvara.windmanager.model.lineinfo.account.FarcBillDetail;
import it.dalvara.windmanager.model.lineinfo.account.FarcBillsResponse;
import it.dalvara.windmanager.model.lineinfo.account.FarcMdpResponse;
import it.dalvara.windmanager.model.lineinfo.tied.TiedInfo;
import it.dalvara.windmanager.model.lineinfo.tied.TiedPaymentMethod;
import it.dalvara.windmanager.model.lineinfo.tied.TiedPhone;
import it.dalvara.windmanager.model.lineservice.LineOptionResponse;
import it.dalvara.windmanager.model.lineservice.LineServiceResponse;
import it.dalvara.windmanager.model.main.ApiError;
import it.dalvara.windmanager.model.main.CheckPendingContractsAgreementsResult;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.model.main.ContractAgreement;
import it.dalvara.windmanager.model.main.ContractAgreementsOrdered;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.model.main.HashTripletta;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.main.PaymentType;
import it.dalvara.windmanager.model.main.ProfileApp;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.main.UnregisterAccountResponse;
import it.dalvara.windmanager.model.main.VersioningError;
import it.dalvara.windmanager.model.main.config.AppConfig;
import it.dalvara.windmanager.model.mgm.MgmStatusResponse;
import it.dalvara.windmanager.model.mnp.MnpCheckoutResponse;
import it.dalvara.windmanager.model.mnp.MnpProduct;
import it.dalvara.windmanager.model.mnp.MnpSubmitResponse;
import it.dalvara.windmanager.model.movements.Bill;
import it.dalvara.windmanager.model.movements.BillInfo;
import it.dalvara.windmanager.model.movements.BillToProof;
import it.dalvara.windmanager.model.movements.BillingPayCancelPSD2Response;
import it.dalvara.windmanager.model.movements.BillingPayResultPSD2Response;
import it.dalvara.windmanager.model.movements.CategoryDetail;
import it.dalvara.windmanager.model.movements.DebitsCredits;
import it.dalvara.windmanager.model.movements.ExTreInfosResponseModel;
import it.dalvara.windmanager.model.movements.GDPDebitsCredits;
import it.dalvara.windmanager.model.movements.GDPRechargheHistory;
import it.dalvara.windmanager.model.movements.LineTrafficGdp;
import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.model.movements.PayPalBillingPayStepOneSubmissionResponse;
import it.dalvara.windmanager.model.movements.PortalPaymentJWT;
import it.dalvara.windmanager.model.movements.ResidualCreditResponseData;
import it.dalvara.windmanager.model.movements.TiedPayment;
import it.dalvara.windmanager.model.movements.Traffic;
import it.dalvara.windmanager.model.movements.TrafficDetailTreResponseData;
import it.dalvara.windmanager.model.movements.TrafficTreResponseData;
import it.dalvara.windmanager.model.movements.TreMovementPeriod;
import it.dalvara.windmanager.model.movements.TreMovementsWrapper;
import it.dalvara.windmanager.model.myticket.MyTicketEntry;
import it.dalvara.windmanager.model.myticket.MyTicketEntryDetail;
import it.dalvara.windmanager.model.news.Membership;
import it.dalvara.windmanager.model.offers.ChangeOrderCategoriesResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderCategory;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckEligibilityResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderCreateSoftmigrationResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategory;
import it.dalvara.windmanager.model.offers.CheckPremiumChatResponse;
import it.dalvara.windmanager.model.offers.MnpStatusCheckResponse;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.offers.OptionRemoveCheckResponse;
import it.dalvara.windmanager.model.offers.ThreeDsInitResponse;
import it.dalvara.windmanager.model.offers.ThreeDsVerifyResponse;
import it.dalvara.windmanager.model.offers.VerifyCampaignResponse;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.model.profile.BillingSummary;
import it.dalvara.windmanager.model.profile.Customer;
import it.dalvara.windmanager.model.signup.SignUpInfo;
import it.dalvara.windmanager.model.store.ActivationResponse;
import it.dalvara.windmanager.model.store.StoreDetail;
import it.dalvara.windmanager.model.store.StoreEntry;
import it.dalvara.windmanager.model.topup.CheckOrderPendingResponse;
import it.dalvara.windmanager.model.topup.CheckResponse;
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;
import it.dalvara.windmanager.model.topup.PSD2ConfigResponse;
import it.dalvara.windmanager.model.topup.PSD2ResultResponse;
import it.dalvara.windmanager.model.topup.PayPalCancelResponse;
import it.dalvara.windmanager.model.topup.PayPalOpenWebViewData;
import it.dalvara.windmanager.model.topup.PayPalTopUpStepOneSubmissionResponse;
import it.dalvara.windmanager.model.topup.PricesResponse;
import it.dalvara.windmanager.model.topup.PricesResponseChTopUp;
import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.model.topup.SubmissionPSD2Response;
import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.model.topup.TopUpArchiveItem;
import it.dalvara.windmanager.model.topup.TopUpCancelPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpConfirmModify;
import it.dalvara.windmanager.model.topup.TopUpResultPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.model.topuptre.AddAccountResponse;
import it.dalvara.windmanager.model.topuptre.AddContactResponse;
import it.dalvara.windmanager.model.topuptre.AddressBookPopulateTableResponse;
import it.dalvara.windmanager.model.topuptre.BatchTopUpListPopulateTableResponse;
import it.dalvara.windmanager.model.topuptre.DoTopupScratchResponse;
import it.dalvara.windmanager.model.topuptre.GetPaymentToolsResponse;
import it.dalvara.windmanager.model.topuptre.MyCardAddDonePsd2Response;
import it.dalvara.windmanager.model.topuptre.MyCardAddDoneResponse;
import it.dalvara.windmanager.model.topuptre.MyCardPrepareForATPosResponse;
import it.dalvara.windmanager.model.topuptre.MyTopUpListPopulateTableResponse;
import it.dalvara.windmanager.model.topuptre.OneShotTopUpDonePsd2Response;
import it.dalvara.windmanager.model.topuptre.OneShotTopUpDoneResponse;
import it.dalvara.windmanager.model.topuptre.P4cardResponse;
import it.dalvara.windmanager.model.topuptre.PinTopUpResponse;
import it.dalvara.windmanager.model.topuptre.StartTransactionTokenResponse;
import it.dalvara.windmanager.model.topuptre.StartTransactionTrePsd2Response;
import it.dalvara.windmanager.model.topuptre.StartTransactionTreResponse;
import it.dalvara.windmanager.model.topuptre.TopupHistoryResponse;
import it.dalvara.windmanager.model.topuptre.VerifyCustomerResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * One instance holds every holder, and the fields are public and non-final. Observers attach to
 * whatever object a field refers to at the moment they subscribe. LiveData also keeps its last
 * value and hands it to any observer that subscribes later. So a result set once stays visible to
 * later screens until something overwrites it, which is what resetValues does for its subset.
 * resetValues writes into the existing objects rather than replacing them, so registrations made
 * before a reset keep working after it.
 */
public class WindLiveData {
    /**
     * unauthorizedEvent, conflictEvent and tooEarlyEvent are three separate Boolean holders of the
     * same type. A value set on one never reaches observers of another. resetValues touches none
     * of them, so each keeps whatever it last held across a reset.
     */
    public SingleLiveEvent<Boolean> unauthorizedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> conflictEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> tooEarlyEvent = new SingleLiveEvent<>();
    /**
     * versioningErrorEvent carries a bare VersioningError. versioningResult further down carries
     * the same type wrapped in WindResponse, in a separate holder. Setting one does not update the
     * other, so a consumer has to watch the field that its producer actually writes.
     */
    public SingleLiveEvent<VersioningError> versioningErrorEvent = new SingleLiveEvent<>();
    /**
     * The declared type is MutableLiveData, but the object is a SingleLiveEvent, which is why the
     * assignment compiles. Whatever SingleLiveEvent overrides still applies when callers use this
     * field through the MutableLiveData type. Methods that only SingleLiveEvent declares, such as
     * resetPending, are not reachable through this field without a cast.
     */
    public MutableLiveData<Boolean> booleanLiveData = new SingleLiveEvent<>();
    /**
     * Everything from here down to paymentType is created in its field initializer. Java runs
     * those initializers before the constructor body, so these fields are already non-null when
     * the constructor starts.
     */
    public SingleLiveEvent<WindResponse<AppConfig>> appConfigEvent = new SingleLiveEvent<>();
    /**
     * Several holders in this class share the type WindResponse<Void>, among them voidResult,
     * autoRechargeResult, barringResult, billshockResult, deleteCreditCardResult and the later
     * numbered voidResult fields. The compiler cannot tell them apart, so writing into the wrong
     * one still compiles while its observers stay silent.
     */
    public MutableLiveData<WindResponse<Void>> voidResult = new MutableLiveData<>();
    /**
     * Cleared to null by resetValues. After a reset, an observer that subscribes receives null
     * rather than the earlier response.
     */
    public MutableLiveData<WindResponse<UnregisterAccountResponse>> unregisterAccountResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<AddChildResponse>> addChildResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<BillInfo>>> billInfoListResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<Void>> autoRechargeResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<BillToProof>>> billToProofListResult = new MutableLiveData<>();
    /**
     * Cleared to null by resetValues. billListResult, billInfoListResult and billToProofListResult
     * next to it are not, so they keep their last value across a reset.
     */
    public MutableLiveData<WindResponse<BillingSummary>> billingSummaryResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<Bill>>> billListResult = new MutableLiveData<>();
    /**
     * offerCheckResult and offerResult both hold WindResponse<GenericEmptyResponse> but are
     * distinct objects. Neither is touched by resetValues.
     */
    public MutableLiveData<WindResponse<GenericEmptyResponse>> offerCheckResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<ChangeOrderCheckResponse>> changeOrderCheckResult = new MutableLiveData<>();
    /**
     * The value type nests BaseModel inside WindResponse. Observers therefore receive the outer
     * WindResponse with BaseModel as its type argument, unlike changeOrderCheckResult above, which
     * holds its response type directly.
     */
    public MutableLiveData<WindResponse<BaseModel<ChangeOrderCheckEligibilityResponse>>> changeOrderEligibilityResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<BaseModel<ChangeOrderCreateSoftmigrationResponse>>> softmigrationResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<MnpStatusCheckResponse>> mnpStatusCheckResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<Operator>>> operatorsResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<GenericEmptyResponse>> logoutResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<CheckResponse>> checkResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<CheckPendingContractsAgreementsResult>> contractAgreementsCheckResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<CheckOrderPendingResponse>> orderPendingResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<Void>> barringResult = new MutableLiveData<>();
    /**
     * continentsResult and continentListResult2 have the same type, List<Continent> in a
     * WindResponse, but are separate holders. Neither is cleared by resetValues.
     */
    public MutableLiveData<WindResponse<List<Continent>>> continentsResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<Continent>>> continentListResult2 = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<Block>>> barringBlocksResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<Void>> billshockResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<Billshock>>> billshockListResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<Void>> deleteCreditCardResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<ContractAgreementsOrdered>> contractAgreementsOrderedResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<ContractAgreement>> contractAgreementResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<GenericEmptyResponse>> offerResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<BaseModel<String>>> updateContractAgreementsResult = new MutableLiveData<>();
    /**
     * unfoldedContractV2Result, unfoldedContractResult and contractListResult are all cleared to
     * null by resetValues. They are cleared in the order contractListResult, then
     * unfoldedContractV2Result, then unfoldedContractResult.
     */
    public MutableLiveData<WindResponse<Contract>> unfoldedContractV2Result = new MutableLiveData<>();
    public MutableLiveData<WindResponse<Contract>> unfoldedContractResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<Contract>>> contractListResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<List<DebitsCredits>>> debitsCreditsListResult = new MutableLiveData<>();
    /**
     * gdpDebitsCreditsResult and gdpDebitsCreditsResult2 share a type but are independent. Neither
     * one is reset.
     */
    public MutableLiveData<WindResponse<GDPDebitsCredits>> gdpDebitsCreditsResult = new MutableLiveData<>();
    public MutableLiveData<WindResponse<GDPDebitsCredits>> gdpDebitsCreditsResult2 = new MutableLiveData<>();
    /**
     * registrationResult is a plain MutableLiveData. registrationEvent, registrationEvent7 and
     * registrationEvent8 carry the same payload type as SingleLiveEvent instances. These are four
     * separate objects, and resetValues touches none of them.
     */
    public MutableLiveData<WindResponse<RegistrationResponse>> registrationResult = new MutableLiveData<>();
    /**
     * sessionErrorEvent, sessionResult and sessionEvent all carry WindResponse<Session> in three
     * separate holders. resetValues leaves all three alone, so session state outlives a reset.
     */
    public SingleLiveEvent<WindResponse<Session>> sessionErrorEvent = new SingleLiveEvent<>();
    /**
     * loadingEvent is not cleared by resetValues.
     */
    public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    /**
     * The only holder here that getLine reads. It holds a bare Line, not a WindResponse. It stays
     * null until something sets it, and resetValues returns it to null.
     */
    public MutableLiveData<Line> selectedLine = new MutableLiveData<>();
    /**
     * Not cleared by resetValues, so the last PaymentType survives a reset, while selectedLine
     * just above is cleared.
     */
    public MutableLiveData<PaymentType> paymentType = new MutableLiveData<>();
    /**
     * From here to the end of the field list, the fields have no initializer. Each one is null
     * until the constructor body assigns it. customerResult is also one of the holders that
     * resetValues sets back to null.
     */
    public MutableLiveData<WindResponse<Customer>> customerResult;
    public MutableLiveData<WindResponse<Void>> disableAutoRechargeResult;
    public MutableLiveData<WindResponse<Void>> rechargesLoadResult;
    public MutableLiveData<WindResponse<Void>> removeCreditCardResult;
    public MutableLiveData<WindResponse<Void>> voidResult9;
    public MutableLiveData<WindResponse<GetPayPalTokenResult>> payPalTokenResult;
    /**
     * Cleared to null by resetValues. It is the first holder cleared there, so its observers are
     * notified before any other field changes.
     */
    public MutableLiveData<WindResponse<String>> favoriteLineResult;
    /**
     * hashTriplettaResult is cleared by resetValues. hashedTripletResult, which holds a String
     * instead, is a separate holder that is not cleared.
     */
    public MutableLiveData<WindResponse<HashTripletta>> hashTriplettaResult;
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> deactivateEvent;
    public MutableLiveData<WindResponse<Session>> sessionResult;
    public SingleLiveEvent<WindResponse<Session>> sessionEvent;
    public SingleLiveEvent<WindResponse<Boolean>> booleanResultEvent;
    public MutableLiveData<WindResponse<Membership>> membershipResult;
    public MutableLiveData<WindResponse<MyTicketEntryDetail>> ticketDetailResult;
    public MutableLiveData<WindResponse<List<MyTicketEntry>>> ticketListResult;
    /**
     * categoriesResult and categoriesResultAlt hold the same type but are independent objects.
     * Neither is reset.
     */
    public MutableLiveData<WindResponse<ChangeOrderCategoriesResponse>> categoriesResult;
    public MutableLiveData<WindResponse<ChangeOrderCategoriesResponse>> categoriesResultAlt;
    public MutableLiveData<WindResponse<String>> hashedTripletResult;
    public MutableLiveData<WindResponse<Boolean>> saveNewPasswordResult;
    public MutableLiveData<WindResponse<OfferDetail>> offerDetailResult;
    public MutableLiveData<WindResponse<ChangeOrderOffer>> changeOrderOfferResult;
    public MutableLiveData<WindResponse<List<ChangeOrderSubcategory>>> offersSubcategoriesResult;
    public MutableLiveData<WindResponse<PayPalBillingPayStepOneSubmissionResponse>> payPalBillingStepOneResult;
    public MutableLiveData<WindResponse<PayPalTopUpStepOneSubmissionResponse>> payPalTopUpStepOneResult;
    public MutableLiveData<WindResponse<PayPalOpenWebViewData>> payPalWebViewResult;
    public MutableLiveData<WindResponse<EnrichedResponse>> enrichedTokenResult;
    /**
     * pricesListResult and pricesListResult2 are separate holders of the same list type.
     * topUpPricesResult holds a different element type.
     */
    public MutableLiveData<WindResponse<List<PricesResponse>>> pricesListResult;
    public MutableLiveData<WindResponse<List<PricesResponse>>> pricesListResult2;
    public MutableLiveData<WindResponse<List<PricesResponseChTopUp>>> topUpPricesResult;
    /**
     * Written by updateCounter in this class. It starts as null, which updateCounter reads as 0.
     * resetValues does not clear it, so the count carries over a reset.
     */
    public MutableLiveData<Integer> counterValue;
    /**
     * fromAbroadResult, fromAbroadDetailResult and fromItalyResult each have a twin with the
     * suffix 2 and the same type. The twins are separate holders, and none of the six is reset.
     */
    public MutableLiveData<WindResponse<FromAbroadData>> fromAbroadResult;
    public MutableLiveData<WindResponse<FromAbroadDetailData>> fromAbroadDetailResult;
    public MutableLiveData<WindResponse<FromItalyData>> fromItalyResult;
    public MutableLiveData<WindResponse<FromAbroadData>> fromAbroadResult2;
    public MutableLiveData<WindResponse<FromAbroadDetailData>> fromAbroadDetailResult2;
    public MutableLiveData<WindResponse<FromItalyData>> fromItalyResult2;
    /**
     * Three MutableLiveData fields hold WindResponse<RegisteredPaymentMethods>: this one,
     * paymentMethodsResult2 and paymentMethodsResult3. registeredPaymentMethodsEvent carries the
     * same type as a SingleLiveEvent. All four are distinct objects.
     */
    public MutableLiveData<WindResponse<RegisteredPaymentMethods>> registeredPaymentMethodsResult;
    public MutableLiveData<WindResponse<RegisteredPaymentMethods>> paymentMethodsResult2;
    public MutableLiveData<WindResponse<SubmissionPSD2Response>> autoTopUpPsd2SubmissionResult;
    public MutableLiveData<WindResponse<TopUpConfirmModify>> topUpConfirmResult;
    public MutableLiveData<WindResponse<RegisteredPaymentMethods>> paymentMethodsResult3;
    public MutableLiveData<WindResponse<RemoveChildResponse>> removeChildResult;
    public MutableLiveData<WindResponse<Boolean>> booleanResult2;
    public MutableLiveData<WindResponse<Boolean>> booleanResult3;
    public MutableLiveData<WindResponse<SharedDataInfo>> sharedDataResult;
    public MutableLiveData<WindResponse<SignUpInfo>> signUpResult;
    public MutableLiveData<WindResponse<Void>> debitsCreditsRechargesResult;
    /**
     * psd2BillsResult and psd2BillsResult2 share the BaseModel-wrapped type but are separate.
     * Neither is reset.
     */
    public MutableLiveData<WindResponse<BaseModel<PSD2BillsResult>>> psd2BillsResult;
    public MutableLiveData<WindResponse<BaseModel<PSD2BillsResult>>> psd2BillsResult2;
    public MutableLiveData<WindResponse<BillingPayCancelPSD2Response>> billingCancelPsd2Result;
    public MutableLiveData<WindResponse<BillingPayResultPSD2Response>> billingResultPsd2Result;
    public MutableLiveData<WindResponse<BillingPayCancelPSD2Response>> billingCancelPsd2Result2;
    public MutableLiveData<WindResponse<BaseModel<List<AccountPayment>>>> accountPaymentsResult;
    public MutableLiveData<WindResponse<PayPalCancelResponse>> payPalCancelResult;
    public MutableLiveData<WindResponse<TopUpSubmissionResponse>> topUpSubmissionResult;
    public MutableLiveData<WindResponse<SubmissionResponseData>> submissionDataResult;
    public MutableLiveData<WindResponse<SubmissionPSD2Response>> creditCardTopUpPsd2Result;
    public MutableLiveData<WindResponse<TopUpCancelPSD2Response>> topUpCancelPsd2Result;
    public MutableLiveData<WindResponse<TopUpResultPSD2Response>> topUpResultPsd2Result;
    public MutableLiveData<WindResponse<SubmissionPSD2Response>> modifyPaymentMethodsResult;
    public MutableLiveData<WindResponse<PSD2ResultResponse>> autoTopUpPsd2Result;
    public MutableLiveData<WindResponse<SubmissionPSD2Response>> submissionPsd2Result4;
    public MutableLiveData<WindResponse<PSD2ResultResponse>> psd2Result2;
    public MutableLiveData<WindResponse<SubmissionResponseData>> topUpResult;
    public MutableLiveData<WindResponse<ActivationResponse>> activationResult;
    public MutableLiveData<WindResponse<TiedInfo>> tiedInfoResult;
    public MutableLiveData<WindResponse<TiedPaymentMethod>> tiedPaymentMethodResult;
    public MutableLiveData<WindResponse<List<TiedPayment>>> tiedPaymentListResult;
    public MutableLiveData<WindResponse<List<TiedPhone>>> tiedPhoneListResult;
    public MutableLiveData<WindResponse<List<TopUpArchiveItem>>> topUpArchiveListResult;
    public MutableLiveData<WindResponse<GDPRechargheHistory>> gdpRechargeHistoryResult;
    public MutableLiveData<WindResponse<BaseModel<String>>> stringBaseResult2;
    /**
     * apiErrorResult is cleared to null by resetValues. apiErrorResult2, which has the same type,
     * is not cleared.
     */
    public MutableLiveData<WindResponse<ApiError>> apiErrorResult;
    public MutableLiveData<WindResponse<ApiError>> apiErrorResult2;
    public MutableLiveData<WindResponse<Void>> proofBillResult;
    public MutableLiveData<WindResponse<Void>> voidResult12;
    public MutableLiveData<WindResponse<List<CategoryDetail>>> categoryDetailListResult;
    public MutableLiveData<WindResponse<BaseModel<TrafficTreResponseData>>> trafficTreResult;
    public MutableLiveData<WindResponse<BaseModel<TrafficDetailTreResponseData>>> trafficDetailTreResult;
    public MutableLiveData<WindResponse<Traffic>> trafficResult;
    /**
     * Unrelated to counterValue even though both hold an Integer. updateCounter never writes here,
     * and resetValues never clears it.
     */
    public MutableLiveData<Integer> integerLiveData;
    public MutableLiveData<WindResponse<StoreDetail>> storeDetailResult;
    public MutableLiveData<WindResponse<List<StoreEntry>>> storeEntryListResult;
    /**
     * Carries VersioningError inside a WindResponse, separately from versioningErrorEvent. Not
     * reset.
     */
    public MutableLiveData<WindResponse<VersioningError>> versioningResult;
    public MutableLiveData<WindResponse<ApiErrorWrapper>> apiErrorWrapperResult;
    public MutableLiveData<WindResponse<BaseModel<OptionRemoveCheckResponse>>> optionRemoveCheckResult;
    public MutableLiveData<WindResponse<VasResponse>> vasResult;
    public MutableLiveData<WindResponse<Void>> voidResult13;
    public MutableLiveData<WindResponse<BaseModel<GenericEmptyResponse>>> genericEmptyBaseResult;
    public MutableLiveData<WindResponse<VerifyCampaignResponse>> verifyCampaignResult;
    public MutableLiveData<WindResponse<BaseModel<ResidualCreditResponseData>>> residualCreditResult;
    public MutableLiveData<WindResponse<SplashImageResponse>> splashImageResult;
    public MutableLiveData<WindResponse<WindayCalendarResponse>> windayCalendarResult;
    /**
     * Holds a bare Uri and is cleared to null by resetValues.
     */
    public MutableLiveData<Uri> uriValue;
    public MutableLiveData<WindResponse<BaseModel<Boolean>>> booleanBaseResult;
    /**
     * kotlin.Pair exposes its two parts to Java through getFirst and getSecond. Observers read the
     * TreMovementPeriod from the first part and the TreMovementsWrapper from the second. Not
     * reset.
     */
    public MutableLiveData<WindResponse<Pair<TreMovementPeriod, TreMovementsWrapper>>> treMovementPairResult;
    /**
     * Of the numbered String result holders, stringResult3, stringResult5 and stringResult7 are
     * cleared by resetValues. stringResult4 and stringResult6 are not cleared.
     */
    public MutableLiveData<WindResponse<String>> stringResult3;
    /**
     * A bare list with no WindResponse around it. resetValues sets it to null, so observers must
     * accept a null list.
     */
    public MutableLiveData<List<DebitsCreditsRecharges>> recharges;
    /**
     * Cleared to null by resetValues, unlike voidResult, voidResult9, voidResult12 and
     * voidResult13, which keep their values.
     */
    public MutableLiveData<WindResponse<Void>> voidResult14;
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> resetPasswordEvent;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> registrationEvent;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> otpRecoverVerifyEvent;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> otpVerifyEvent;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> pukRecoverVerifyEvent;
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> restartProductEvent;
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> sendOtpEvent;
    /**
     * customPricesResult and restartableProductsResult have the same type. Both are cleared to
     * null by resetValues.
     */
    public MutableLiveData<WindResponse<List<RestartableProduct>>> customPricesResult;
    /**
     * resetValues calls resetPending on this field instead of setting a value.
     */
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> changeOrderCheckEvent;
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> genericEmptyEvent6;
    /**
     * Also reset through resetPending rather than setValue.
     */
    public SingleLiveEvent<WindResponse<List<Line>>> autoTopUpLinesEvent;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> pukVerifyEvent;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> recoverSendOtpEvent;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> registrationEvent7;
    public SingleLiveEvent<WindResponse<RegistrationResponse>> registrationEvent8;
    public MutableLiveData<WindResponse<List<RestartableProduct>>> restartableProductsResult;
    public MutableLiveData<WindResponse<LineTrafficGdp>> lineTrafficResult;
    public MutableLiveData<WindResponse<LineTrafficGdp>> lineTrafficResult2;
    public MutableLiveData<WindResponse<PortalPaymentJWT>> portalPaymentJwtResult;
    public MutableLiveData<WindResponse<P4cardResponse>> p4cardResult;
    public MutableLiveData<WindResponse<DoTopupScratchResponse>> topupScratchResult;
    public MutableLiveData<WindResponse<TopupHistoryResponse>> topupHistoryResult;
    public MutableLiveData<WindResponse<AddAccountResponse>> addAccountResult;
    public MutableLiveData<WindResponse<AddContactResponse>> addContactResult;
    public MutableLiveData<WindResponse<AddressBookPopulateTableResponse>> addressBookResult;
    /**
     * baseTreResult through baseTreResult15 are fifteen holders of the same
     * WindResponse<BaseTreModelResponse> type. Observers must subscribe to the exact one their
     * producer writes, because a value set on one is not seen on the others. None of them is
     * reset.
     */
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult2;
    public MutableLiveData<WindResponse<BatchTopUpListPopulateTableResponse>> batchTopUpListResult;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult3;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult4;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult5;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult6;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult7;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult8;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult9;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult10;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult11;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult12;
    public MutableLiveData<WindResponse<GetPaymentToolsResponse>> paymentToolsResult;
    public MutableLiveData<WindResponse<MyCardPrepareForATPosResponse>> prepareAtPosResult;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult13;
    public MutableLiveData<WindResponse<MyTopUpListPopulateTableResponse>> myTopUpListResult;
    public MutableLiveData<WindResponse<PinTopUpResponse>> pinTopUpResult;
    public MutableLiveData<WindResponse<StartTransactionTokenResponse>> startTransactionTokenResult;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult14;
    public MutableLiveData<WindResponse<BaseTreModelResponse>> baseTreResult15;
    public MutableLiveData<WindResponse<StartTransactionTreResponse>> startTransactionTreResult;
    public MutableLiveData<WindResponse<StartTransactionTrePsd2Response>> startTransactionTrePsd2Result;
    public MutableLiveData<WindResponse<VerifyCustomerResponse>> verifyCustomerResult;
    public MutableLiveData<WindResponse<MyCardAddDoneResponse>> myCardAddDoneResult;
    public MutableLiveData<WindResponse<MyCardAddDonePsd2Response>> myCardAddDonePsd2Result;
    public MutableLiveData<WindResponse<OneShotTopUpDoneResponse>> oneShotTopUpDoneResult;
    public MutableLiveData<WindResponse<OneShotTopUpDonePsd2Response>> oneShotTopUpDonePsd2Result;
    public MutableLiveData<WindResponse<ServiceStatus>> serviceStatusResult;
    public MutableLiveData<WindResponse<TreServices>> treServicesResult;
    public MutableLiveData<WindResponse<TreThresholdServiceStatus>> treThresholdStatusResult;
    public MutableLiveData<WindResponse<TreVasResponse>> treVasResult;
    public MutableLiveData<WindResponse<TreServiceStatus>> treServiceStatusResult;
    public MutableLiveData<WindResponse<TreVasResponse>> treVasResult2;
    public MutableLiveData<WindResponse<String>> stringResult4;
    /**
     * Holds a bare ProfileApp and is cleared to null by resetValues.
     */
    public MutableLiveData<ProfileApp> profileApp;
    /**
     * Void has no instances, so null is the only value this event can carry. Observers react to
     * the emission itself, not to its content.
     */
    public SingleLiveEvent<Void> progressEvent;
    public MutableLiveData<WindResponse<ExTreInfosResponseModel>> exTreInfosResult;
    /**
     * Carries an org.json JSONObject wrapped in a WindResponse. Not reset.
     */
    public SingleLiveEvent<WindResponse<JSONObject>> jsonObjectEvent;
    public MutableLiveData<WindResponse<String>> stringResult5;
    /**
     * landingResult and landingResult2 are separate holders of the same type. resetValues clears
     * both, first landingResult and then landingResult2.
     */
    public MutableLiveData<WindResponse<LandingOutput>> landingResult;
    public MutableLiveData<WindResponse<LandingOutput>> landingResult2;
    public MutableLiveData<WindResponse<List<ChangeOrderCategory>>> changeOrderCategoryListResult;
    public MutableLiveData<WindResponse<List<MnpProduct>>> mnpEligibilityResult;
    public MutableLiveData<WindResponse<List<MnpProduct>>> mnpNewOfferResult;
    public MutableLiveData<WindResponse<MnpSubmitResponse>> mnpSubmitResult;
    public MutableLiveData<WindResponse<MnpCheckoutResponse>> mnpCheckoutResult;
    public MutableLiveData<WindResponse<PSD2ConfigResponse>> psd2ConfigResult;
    /**
     * Cleared to null by resetValues.
     */
    public MutableLiveData<WindResponse<MgmStatusResponse>> mgmStatusResult;
    public MutableLiveData<WindResponse<DebitsCreditsBalanceResponse>> debitsCreditsBalanceResult;
    public MutableLiveData<WindResponse<String>> stringResult6;
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> genericEmptyEvent7;
    public SingleLiveEvent<WindResponse<String>> stringEvent;
    /**
     * Cleared to null by resetValues.
     */
    public MutableLiveData<WindResponse<BaseModel<CheckPremiumChatResponse>>> premiumChatResult;
    public SingleLiveEvent<WindResponse<ThreeDsInitResponse>> threeDsInitEvent;
    public SingleLiveEvent<WindResponse<ThreeDsVerifyResponse>> threeDsVerifyEvent;
    public SingleLiveEvent<WindResponse<Boolean>> booleanResultEvent2;
    public MutableLiveData<WindResponse<TiedPaymentMethod>> tiedPaymentMethodResult2;
    /**
     * lineServiceListResult and lineOptionListResult are both cleared by resetValues, with
     * lineOptionListResult cleared first.
     */
    public MutableLiveData<WindResponse<List<LineServiceResponse>>> lineServiceListResult;
    public MutableLiveData<WindResponse<List<LineOptionResponse>>> lineOptionListResult;
    public SingleLiveEvent<WindResponse<String>> stringEvent2;
    public SingleLiveEvent<WindResponse<BasketPaymentResponse>> basketPaymentEvent;
    public SingleLiveEvent<WindResponse<BasketSubmitResponse>> basketSubmitEvent;
    public SingleLiveEvent<WindResponse<String>> stringEvent3;
    /**
     * barcodeResult, farcBillsResult, farcMdpResult, farcMdpResult2, stringResult7 and
     * billingAlertResult are cleared to null by resetValues, one after another in that order.
     */
    public MutableLiveData<WindResponse<BarcodeResponse>> barcodeResult;
    public MutableLiveData<WindResponse<FarcBillsResponse>> farcBillsResult;
    public MutableLiveData<WindResponse<FarcMdpResponse>> farcMdpResult;
    public MutableLiveData<WindResponse<FarcMdpResponse>> farcMdpResult2;
    public MutableLiveData<WindResponse<String>> stringResult7;
    public MutableLiveData<WindResponse<BillingAlertResponse>> billingAlertResult;
    /**
     * Reset through resetPending in resetValues, not set to null.
     */
    public SingleLiveEvent<WindResponse<String>> stringEvent4;
    public SingleLiveEvent<WindResponse<RegisteredPaymentMethods>> registeredPaymentMethodsEvent;
    /**
     * Reset through resetPending in resetValues, not set to null.
     */
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> genericEmptyEvent8;
    public MutableLiveData<WindResponse<FarcBillDetail>> farcBillDetailResult;
    /**
     * Cleared to null by resetValues. It is the last holder cleared with setValue there.
     */
    public MutableLiveData<WindResponse<InAppReviewStatus>> inAppReviewResult;

    /**
     * Java runs the field initializers before this body, so the holders declared with initializers
     * already exist here. The body then assigns the remaining fields in their declaration order.
     * Each field gets the same class as its declared type: SingleLiveEvent fields get a
     * SingleLiveEvent, and the rest get a MutableLiveData. After this returns, no public field of
     * the class is null. Every holder starts with no value, so getValue on any of them returns
     * null until something sets it.
     */
    public WindLiveData() {
        new MutableLiveData<>();
        customerResult = new MutableLiveData<>();
        disableAutoRechargeResult = new MutableLiveData<>();
        rechargesLoadResult = new MutableLiveData<>();
        removeCreditCardResult = new MutableLiveData<>();
        voidResult9 = new MutableLiveData<>();
        payPalTokenResult = new MutableLiveData<>();
        favoriteLineResult = new MutableLiveData<>();
        hashTriplettaResult = new MutableLiveData<>();
        deactivateEvent = new SingleLiveEvent<>();
        sessionResult = new MutableLiveData<>();
        sessionEvent = new SingleLiveEvent<>();
        booleanResultEvent = new SingleLiveEvent<>();
        membershipResult = new MutableLiveData<>();
        ticketDetailResult = new MutableLiveData<>();
        ticketListResult = new MutableLiveData<>();
        categoriesResult = new MutableLiveData<>();
        categoriesResultAlt = new MutableLiveData<>();
        hashedTripletResult = new MutableLiveData<>();
        saveNewPasswordResult = new MutableLiveData<>();
        offerDetailResult = new MutableLiveData<>();
        changeOrderOfferResult = new MutableLiveData<>();
        offersSubcategoriesResult = new MutableLiveData<>();
        payPalBillingStepOneResult = new MutableLiveData<>();
        payPalTopUpStepOneResult = new MutableLiveData<>();
        payPalWebViewResult = new MutableLiveData<>();
        enrichedTokenResult = new MutableLiveData<>();
        pricesListResult = new MutableLiveData<>();
        pricesListResult2 = new MutableLiveData<>();
        topUpPricesResult = new MutableLiveData<>();
        counterValue = new MutableLiveData<>();
        fromAbroadResult = new MutableLiveData<>();
        fromAbroadDetailResult = new MutableLiveData<>();
        fromItalyResult = new MutableLiveData<>();
        fromAbroadResult2 = new MutableLiveData<>();
        fromAbroadDetailResult2 = new MutableLiveData<>();
        fromItalyResult2 = new MutableLiveData<>();
        new MutableLiveData<>();
        registeredPaymentMethodsResult = new MutableLiveData<>();
        paymentMethodsResult2 = new MutableLiveData<>();
        autoTopUpPsd2SubmissionResult = new MutableLiveData<>();
        topUpConfirmResult = new MutableLiveData<>();
        paymentMethodsResult3 = new MutableLiveData<>();
        removeChildResult = new MutableLiveData<>();
        booleanResult2 = new MutableLiveData<>();
        booleanResult3 = new MutableLiveData<>();
        sharedDataResult = new MutableLiveData<>();
        signUpResult = new MutableLiveData<>();
        new MutableLiveData<>();
        debitsCreditsRechargesResult = new MutableLiveData<>();
        psd2BillsResult = new MutableLiveData<>();
        psd2BillsResult2 = new MutableLiveData<>();
        billingCancelPsd2Result = new MutableLiveData<>();
        billingResultPsd2Result = new MutableLiveData<>();
        billingCancelPsd2Result2 = new MutableLiveData<>();
        accountPaymentsResult = new MutableLiveData<>();
        payPalCancelResult = new MutableLiveData<>();
        topUpSubmissionResult = new MutableLiveData<>();
        submissionDataResult = new MutableLiveData<>();
        creditCardTopUpPsd2Result = new MutableLiveData<>();
        topUpCancelPsd2Result = new MutableLiveData<>();
        topUpResultPsd2Result = new MutableLiveData<>();
        modifyPaymentMethodsResult = new MutableLiveData<>();
        autoTopUpPsd2Result = new MutableLiveData<>();
        submissionPsd2Result4 = new MutableLiveData<>();
        psd2Result2 = new MutableLiveData<>();
        topUpResult = new MutableLiveData<>();
        activationResult = new MutableLiveData<>();
        tiedInfoResult = new MutableLiveData<>();
        tiedPaymentMethodResult = new MutableLiveData<>();
        tiedPaymentListResult = new MutableLiveData<>();
        tiedPhoneListResult = new MutableLiveData<>();
        topUpArchiveListResult = new MutableLiveData<>();
        gdpRechargeHistoryResult = new MutableLiveData<>();
        stringBaseResult2 = new MutableLiveData<>();
        apiErrorResult = new MutableLiveData<>();
        apiErrorResult2 = new MutableLiveData<>();
        proofBillResult = new MutableLiveData<>();
        voidResult12 = new MutableLiveData<>();
        categoryDetailListResult = new MutableLiveData<>();
        trafficTreResult = new MutableLiveData<>();
        trafficDetailTreResult = new MutableLiveData<>();
        trafficResult = new MutableLiveData<>();
        integerLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        storeDetailResult = new MutableLiveData<>();
        storeEntryListResult = new MutableLiveData<>();
        new MutableLiveData<>();
        versioningResult = new MutableLiveData<>();
        apiErrorWrapperResult = new MutableLiveData<>();
        optionRemoveCheckResult = new MutableLiveData<>();
        vasResult = new MutableLiveData<>();
        new MutableLiveData<>();
        voidResult13 = new MutableLiveData<>();
        genericEmptyBaseResult = new MutableLiveData<>();
        verifyCampaignResult = new MutableLiveData<>();
        residualCreditResult = new MutableLiveData<>();
        splashImageResult = new MutableLiveData<>();
        windayCalendarResult = new MutableLiveData<>();
        uriValue = new MutableLiveData<>();
        booleanBaseResult = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        treMovementPairResult = new MutableLiveData<>();
        stringResult3 = new MutableLiveData<>();
        recharges = new MutableLiveData<>();
        voidResult14 = new MutableLiveData<>();
        resetPasswordEvent = new SingleLiveEvent<>();
        registrationEvent = new SingleLiveEvent<>();
        otpRecoverVerifyEvent = new SingleLiveEvent<>();
        new SingleLiveEvent<>();
        otpVerifyEvent = new SingleLiveEvent<>();
        pukRecoverVerifyEvent = new SingleLiveEvent<>();
        restartProductEvent = new SingleLiveEvent<>();
        sendOtpEvent = new SingleLiveEvent<>();
        new SingleLiveEvent<>();
        new MutableLiveData<>();
        customPricesResult = new MutableLiveData<>();
        changeOrderCheckEvent = new SingleLiveEvent<>();
        genericEmptyEvent6 = new SingleLiveEvent<>();
        new SingleLiveEvent<>();
        autoTopUpLinesEvent = new SingleLiveEvent<>();
        pukVerifyEvent = new SingleLiveEvent<>();
        recoverSendOtpEvent = new SingleLiveEvent<>();
        registrationEvent7 = new SingleLiveEvent<>();
        registrationEvent8 = new SingleLiveEvent<>();
        restartableProductsResult = new MutableLiveData<>();
        lineTrafficResult = new MutableLiveData<>();
        lineTrafficResult2 = new MutableLiveData<>();
        portalPaymentJwtResult = new MutableLiveData<>();
        p4cardResult = new MutableLiveData<>();
        topupScratchResult = new MutableLiveData<>();
        topupHistoryResult = new MutableLiveData<>();
        addAccountResult = new MutableLiveData<>();
        addContactResult = new MutableLiveData<>();
        addressBookResult = new MutableLiveData<>();
        baseTreResult = new MutableLiveData<>();
        baseTreResult2 = new MutableLiveData<>();
        batchTopUpListResult = new MutableLiveData<>();
        baseTreResult3 = new MutableLiveData<>();
        baseTreResult4 = new MutableLiveData<>();
        baseTreResult5 = new MutableLiveData<>();
        baseTreResult6 = new MutableLiveData<>();
        baseTreResult7 = new MutableLiveData<>();
        baseTreResult8 = new MutableLiveData<>();
        baseTreResult9 = new MutableLiveData<>();
        baseTreResult10 = new MutableLiveData<>();
        baseTreResult11 = new MutableLiveData<>();
        baseTreResult12 = new MutableLiveData<>();
        paymentToolsResult = new MutableLiveData<>();
        prepareAtPosResult = new MutableLiveData<>();
        baseTreResult13 = new MutableLiveData<>();
        myTopUpListResult = new MutableLiveData<>();
        pinTopUpResult = new MutableLiveData<>();
        startTransactionTokenResult = new MutableLiveData<>();
        baseTreResult14 = new MutableLiveData<>();
        baseTreResult15 = new MutableLiveData<>();
        startTransactionTreResult = new MutableLiveData<>();
        startTransactionTrePsd2Result = new MutableLiveData<>();
        verifyCustomerResult = new MutableLiveData<>();
        myCardAddDoneResult = new MutableLiveData<>();
        myCardAddDonePsd2Result = new MutableLiveData<>();
        new MutableLiveData<>();
        oneShotTopUpDoneResult = new MutableLiveData<>();
        oneShotTopUpDonePsd2Result = new MutableLiveData<>();
        serviceStatusResult = new MutableLiveData<>();
        treServicesResult = new MutableLiveData<>();
        treThresholdStatusResult = new MutableLiveData<>();
        treVasResult = new MutableLiveData<>();
        treServiceStatusResult = new MutableLiveData<>();
        treVasResult2 = new MutableLiveData<>();
        stringResult4 = new MutableLiveData<>();
        profileApp = new MutableLiveData<>();
        progressEvent = new SingleLiveEvent<>();
        exTreInfosResult = new MutableLiveData<>();
        jsonObjectEvent = new SingleLiveEvent<>();
        stringResult5 = new MutableLiveData<>();
        landingResult = new MutableLiveData<>();
        landingResult2 = new MutableLiveData<>();
        changeOrderCategoryListResult = new MutableLiveData<>();
        mnpEligibilityResult = new MutableLiveData<>();
        mnpNewOfferResult = new MutableLiveData<>();
        mnpSubmitResult = new MutableLiveData<>();
        mnpCheckoutResult = new MutableLiveData<>();
        psd2ConfigResult = new MutableLiveData<>();
        mgmStatusResult = new MutableLiveData<>();
        debitsCreditsBalanceResult = new MutableLiveData<>();
        stringResult6 = new MutableLiveData<>();
        genericEmptyEvent7 = new SingleLiveEvent<>();
        stringEvent = new SingleLiveEvent<>();
        premiumChatResult = new MutableLiveData<>();
        threeDsInitEvent = new SingleLiveEvent<>();
        threeDsVerifyEvent = new SingleLiveEvent<>();
        booleanResultEvent2 = new SingleLiveEvent<>();
        tiedPaymentMethodResult2 = new MutableLiveData<>();
        lineServiceListResult = new MutableLiveData<>();
        lineOptionListResult = new MutableLiveData<>();
        stringEvent2 = new SingleLiveEvent<>();
        basketPaymentEvent = new SingleLiveEvent<>();
        basketSubmitEvent = new SingleLiveEvent<>();
        stringEvent3 = new SingleLiveEvent<>();
        barcodeResult = new MutableLiveData<>();
        farcBillsResult = new MutableLiveData<>();
        farcMdpResult = new MutableLiveData<>();
        farcMdpResult2 = new MutableLiveData<>();
        stringResult7 = new MutableLiveData<>();
        billingAlertResult = new MutableLiveData<>();
        stringEvent4 = new SingleLiveEvent<>();
        registeredPaymentMethodsEvent = new SingleLiveEvent<>();
        genericEmptyEvent8 = new SingleLiveEvent<>();
        farcBillDetailResult = new MutableLiveData<>();
        inAppReviewResult = new MutableLiveData<>();
    }

    /**
     * Returns a fixed subset of holders to their empty state. Thirty-two get setValue(null), and
     * four SingleLiveEvent fields get resetPending. The objects themselves are kept, so observers
     * already registered stay attached. Each setValue dispatches null right away to active
     * observers, so those observers must handle a null value. An observer that subscribes after a
     * reset receives null instead of the old result. setValue asserts the main thread, so this
     * method must be called from the main thread. Being final, subclasses cannot change what a
     * reset clears.
     */
    public final void resetValues() {
        // Observers are notified in the order of these calls. For example, an observer of
        // favoriteLineResult that calls getLine while handling its null still sees the old line,
        // because selectedLine is only cleared a few steps later.
        favoriteLineResult.setValue(null);
        uriValue.setValue(null);
        customerResult.setValue(null);
        contractListResult.setValue(null);
        unfoldedContractV2Result.setValue(null);
        unfoldedContractResult.setValue(null);
        stringResult3.setValue(null);
        // From here on, getLine returns null until selectedLine is set again.
        selectedLine.setValue(null);
        recharges.setValue(null);
        voidResult14.setValue(null);
        customPricesResult.setValue(null);
        // Four fields in this method go through resetPending: changeOrderCheckEvent,
        // autoTopUpLinesEvent, stringEvent4 and genericEmptyEvent8. The other SingleLiveEvent
        // fields of the class are not touched by a reset at all.
        changeOrderCheckEvent.resetPending();
        // autoTopUpLinesEvent gets the same treatment as changeOrderCheckEvent, so it is not fed a null
        // list.
        autoTopUpLinesEvent.resetPending();
        restartableProductsResult.setValue(null);
        hashTriplettaResult.setValue(null);
        stringResult5.setValue(null);
        unregisterAccountResult.setValue(null);
        profileApp.setValue(null);
        apiErrorResult.setValue(null);
        billingSummaryResult.setValue(null);
        changeOrderCategoryListResult.setValue(null);
        mgmStatusResult.setValue(null);
        barcodeResult.setValue(null);
        farcBillsResult.setValue(null);
        farcMdpResult.setValue(null);
        farcMdpResult2.setValue(null);
        stringResult7.setValue(null);
        billingAlertResult.setValue(null);
        landingResult.setValue(null);
        landingResult2.setValue(null);
        lineOptionListResult.setValue(null);
        lineServiceListResult.setValue(null);
        premiumChatResult.setValue(null);
        inAppReviewResult.setValue(null);
        // Handled with resetPending like changeOrderCheckEvent, so none of the four
        // SingleLiveEvent fields reset here gets a setValue(null).
        stringEvent4.resetPending();
        genericEmptyEvent8.resetPending();
    }

    /**
     * Has the same effect as clear, since both only call resetValues. reset is not final, so a
     * subclass can add to it while the core reset in resetValues stays fixed. It inherits the
     * main-thread requirement.
     */
    public void reset() {
        resetValues();
    }

    /**
     * Identical to reset. Either name leads to resetValues, with the same main-thread requirement
     * and the same set of cleared holders.
     */
    public void clear() {
        resetValues();
    }

    /**
     * Returns selectedLine's current value without subscribing. The result is null before any line
     * is set and after resetValues. A value sent with postValue from another thread becomes
     * visible here only once the main thread has applied it.
     */
    public Line getLine() {
        return selectedLine.getValue();
    }

    // Increments or decrements the counter; a counter at zero is never decremented.
    public void updateCounter(boolean isUp, @Nullable String event) {
        // A counter that was never set reads as null. The null check keeps the Integer from being
        // unboxed when it is null, and the counter is read as 0 instead. Any stored number is
        // taken as is.
        int counter = (counterValue.getValue() == null ? 0 : counterValue.getValue());
        // The zero branch keeps the counter from going below zero. Null or 0 with isUp gives 1,
        // and null or 0 without isUp stays 0. Otherwise the counter moves by one: 4 goes up to 5,
        // or down to 3. A negative value written from elsewhere keeps dropping, so -1 goes down to
        // -2. Integer.MAX_VALUE going up wraps to Integer.MIN_VALUE. setValue requires the main
        // thread.
        counterValue.setValue(counter == 0 ? (isUp ? 1 : 0) : (isUp ? counter + 1 : counter - 1));
    }
}
