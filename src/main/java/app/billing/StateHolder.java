/*
 * Holds one shared collection of observable slots through which results, flags and events are
 * published and watched; any code holding the instance can set values into the public fields and
 * observe the same objects. Most slots wrap their payload in ResponseResult, and a few hold a
 * plain value such as a Line, an Intent, a Uri or an Integer. reset() empties a fixed subset of
 * slots, and clear() and restart() both reach it, so every other slot and the counter keep their
 * values. updateCounter rewrites the Integer in counter from its previous value, and
 * getCurrentResult reads the Line in currentLine.
 */
package app.billing;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.agreement.GetAgreementResponse;
import app.agreement.PostAgreementResponse;
import billshock.BillshockSetting;
import blocking.BlockItem;
import app.changeorder.ChangeOrderCheckResponse;
import app.changeorder.ChangeOrderOffer;
import app.changeorder.ChangeOrderSubcategory;
import app.changeorder.MnpStatusCheckResponse;
import app.changeorder.Operator;
import app.config3.AuthChallengeConfig;
import app.config3.RemoteConfig;
import app.customer.AppConfig;
import app.customer.CheckPendingContractsAgreementsResult;
import app.customer.Contract;
import app.customer.ContractAgreement;
import app.customer.EnrichedResponse;
import app.customer.HashTripletta;
import app.customer.Line;
import app.customer.ApiError;
import app.customer.Session;
import app.customer.UnregisterAccountResponse;
import app.customer.UserIpResponse;
import app.customer.VersioningError;
import app.credit2.CreditsBalanceResponse;
import app.detail.GdpDebitsCredits;
import app.detail.GdpRechargeHistory;
import app.detail.LineTrafficGdp;
import app.error2.ResponseResult;
import app.ledger.DebitsCreditsRecharges;
import app.mnp2.CostResponse;
import app.mnp2.MnpCheckoutResponse;
import app.mnp2.MnpGenericResponse;
import app.mnp2.MnpProduct;
import app.model3.ApiErrorWrapper;
import app.model3.Customer;
import app.model4.AutoRechargeResult;
import app.model4.CheckResponse;
import app.model4.GetPayPalTokenResult;
import app.model4.TopUpCancelResponse;
import app.model4.ModifyCreditCardResult;
import app.model4.PSD2ResultResponse;
import app.model4.PricesResponseChTopUp;
import app.model4.RegisteredPaymentMethods;
import app.model4.SubmissionPSD2Response;
import app.model4.TopUpResultPSD2Response;
import app.model5.BarcodeResponse;
import app.offer.OfferDetail;
import app.offer.RestartableProduct;
import app.common.GenericResponse;
import referral.MgmStatus;
import app.request.RegistrationResponse;
import app.review.result.InAppReviewStatus;
import app.roaming.CountryRegion;
import app.roaming.FromAbroadData;
import app.roaming.RatesFromItalyResponse;
import app.roaming.RoamingDetails;
import app.services.ServiceItem;
import basemodel.BaseModel;
import it.dalvara.windmanager.model.main.PaymentType;
import summary.SummaryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * One shared set of observable slots, most of them MutableLiveData and the rest SingleLiveEvent. Every field
 * is public and non-final, so any holder of the instance can swap a slot for a new object.
 * Observers attached to the replaced object would then stop seeing updates made through the field.
 */
public class StateHolder
{
    /**
     * errors is a SingleLiveEvent slot. reset() empties it first, through clear().
     */
    public SingleLiveEvent<Throwable> errors = new SingleLiveEvent<>();
    /**
     * unauthorized, conflict and tooEarly are Boolean SingleLiveEvent slots that reset() never
     * clears. Whatever value they hold, reset(), clear() and restart() leave it as it is.
     */
    public SingleLiveEvent<Boolean> unauthorized = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> conflict = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> tooEarly = new SingleLiveEvent<>();
    /**
     * maintenance carries a bare VersioningError, while versioningResult carries the same type
     * inside a ResponseResult. They are separate objects, so setting one never notifies observers
     * of the other.
     */
    public SingleLiveEvent<VersioningError> maintenance = new SingleLiveEvent<>();
    /**
     * This field is declared as MutableLiveData but holds a SingleLiveEvent, so SingleLiveEvent must be a subtype of
     * MutableLiveData. Code that goes through this field sees only the MutableLiveData API and
     * needs a cast to call SingleLiveEvent methods such as clear(). reset() does not touch this slot.
     */
    public MutableLiveData<Boolean> booleanLiveData1 = new SingleLiveEvent<>();
    /**
     * remoteConfigFlow is a SingleLiveEvent of ResponseResult<RemoteConfig>, and remoteConfig on
     * the next line holds a bare RemoteConfig. The two are independent, nothing here copies one
     * into the other, and reset() touches neither.
     */
    public SingleLiveEvent<ResponseResult<RemoteConfig>> remoteConfigFlow = new SingleLiveEvent<>();
    public MutableLiveData<RemoteConfig> remoteConfig = new MutableLiveData<RemoteConfig>();
    public SingleLiveEvent<ResponseResult<AuthChallengeConfig>> authChallenge = new SingleLiveEvent<>();
    /**
     * unregisterAccount is one of the slots that reset() empties with setValue(null), so its
     * observers must accept a null value after a reset.
     */
    public MutableLiveData<ResponseResult<UnregisterAccountResponse>> unregisterAccount = new MutableLiveData<>();
    /**
     * objectState slots are typed ResponseResult<Object>, so the compiler accepts any payload. An
     * observer that casts the payload to a different type than the writer stored fails with
     * ClassCastException when it reads the value, not when setValue runs.
     */
    public MutableLiveData<ResponseResult<Object>> objectState1 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<SummaryItem>>> protectionEvents = new MutableLiveData<>();
    /**
     * A ResponseResult<Void> payload can only be null, so these slots pass information only
     * through the ResponseResult wrapper itself.
     */
    public MutableLiveData<ResponseResult<Void>> autoRecharge = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState3 = new MutableLiveData<>();
    /**
     * offerCheck carries a GenericResponse and offerCheckNew a ChangeOrderCheckResponse. An
     * observer of one does not see results posted to the other.
     */
    public MutableLiveData<ResponseResult<GenericResponse>> offerCheck = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<ChangeOrderCheckResponse>> offerCheckNew = new MutableLiveData<>();
    /**
     * BaseModel<Object> slots, like the objectState slots, leave the inner payload type to whoever
     * sets and reads them.
     */
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState1 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<MnpStatusCheckResponse>> mnpStatus = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Operator>>> operators = new MutableLiveData<>();
    /**
     * mnpOtpValidation uses PostAgreementResponse, the same type as telleVanPostAgreement further
     * down. Only telleVanPostAgreement is emptied by reset(), so the two can end up holding
     * different states.
     */
    public MutableLiveData<ResponseResult<PostAgreementResponse>> mnpOtpValidation = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<CheckResponse>> checkResult = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<CheckPendingContractsAgreementsResult>> contractAgreementsCheck = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState3 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> barringUpdate = new MutableLiveData<>();
    /**
     * continents and countryListState2 share the type List<CountryRegion> but are separate slots,
     * and neither is emptied by reset().
     */
    public MutableLiveData<ResponseResult<List<CountryRegion>>> continents = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<CountryRegion>>> countryListState2 = new MutableLiveData<>();
    /**
     * The barring pair (trafficCostBarring with barringUpdate above it) and the billshock pair
     * (trafficCostBillshock with billshockUpdate) split a list result from a Void update result.
     * None of these four is reset.
     */
    public MutableLiveData<ResponseResult<List<BlockItem>>> trafficCostBarring = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> billshockUpdate = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<BillshockSetting>>> trafficCostBillshock = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> deleteCreditCard = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState4 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<ContractAgreement>> contractAgreements = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<GenericResponse>> logout = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<String>>> agreementsUpdate = new MutableLiveData<>();
    /**
     * unfoldedContract and contract2LiveData2 both hold ResponseResult<Contract>, and reset()
     * empties both of them as well as contracts.
     */
    public MutableLiveData<ResponseResult<Contract>> unfoldedContract = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Contract>> contract2LiveData2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Contract>>> contracts = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState4 = new MutableLiveData<>();
    /**
     * lineOverview and lineDetails share the type GdpDebitsCredits. reset() leaves both alone, so
     * old values stay visible after clear() or restart().
     */
    public MutableLiveData<ResponseResult<GdpDebitsCredits>> lineOverview = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<GdpDebitsCredits>> lineDetails = new MutableLiveData<>();
    /**
     * currentLine holds a bare Line with no ResponseResult wrapper. reset() sets it to null, and
     * getCurrentResult reads it directly.
     */
    public MutableLiveData<Line> currentLine = new MutableLiveData<>();
    /**
     * paymentType and stringLiveData are plain slots outside reset(), so they keep their values
     * across clear() and restart().
     */
    public MutableLiveData<PaymentType> paymentType = new MutableLiveData<>();
    public MutableLiveData<String> stringLiveData = new MutableLiveData<>();
    /**
     * currentCustomer is emptied by reset(), while the unwrapped appConfig and many other
     * account-related slots are handled case by case in reset().
     */
    public MutableLiveData<ResponseResult<Customer>> currentCustomer = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> deletePaymentMethod = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> disableAutoRecharge = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> voidState7 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> voidState8 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<GetPayPalTokenResult>> payPalToken = new MutableLiveData<>();
    /**
     * accountHash (String) and contractHash (HashTripletta) are both emptied by reset(),
     * accountHash as its second step.
     */
    public MutableLiveData<ResponseResult<String>> accountHash = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<HashTripletta>> contractHash = new MutableLiveData<>();
    /**
     * deactivation is a SingleLiveEvent that reset() never clears.
     */
    public SingleLiveEvent<ResponseResult<GenericResponse>> deactivation = new SingleLiveEvent<>();
    /**
     * loginSession is a MutableLiveData and tokenSession a SingleLiveEvent, both carrying Session.
     * They are separate objects, and neither is touched by reset().
     */
    public MutableLiveData<ResponseResult<Session>> loginSession = new MutableLiveData<>();
    public SingleLiveEvent<ResponseResult<Session>> tokenSession = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<Boolean>> booleanFlow4 = new SingleLiveEvent<>();
    public MutableLiveData<ResponseResult<Object>> objectState5 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState6 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState5 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState7 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState8 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<String>> favoriteLineResult = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Boolean>> newPassword = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<OfferDetail>> lineOffers = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<ChangeOrderOffer>> changeOrderOfferLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<ChangeOrderSubcategory>>> offerSubcategories = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState9 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState10 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<EnrichedResponse>> enrichedToken = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState6 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState7 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState11 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<PricesResponseChTopUp>>> topUpPrices = new MutableLiveData<>();
    /**
     * counter starts with no value, so getValue() returns null until the first setValue. In this
     * class only updateCounter writes it, and reset() never clears it, so the count survives
     * clear() and restart().
     */
    public MutableLiveData<Integer> counter = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<FromAbroadData>> ratesFromAbroad = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState12 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<RatesFromItalyResponse>> ratesFromItaly = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<FromAbroadData>> fromAbroadLiveData2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState13 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<RoamingDetails>> roamingDetailsLiveData2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState14 = new MutableLiveData<>();
    /**
     * paymentMethods, registeredMethodsLiveData2 and registeredMethodsLiveData3, plus the
     * registeredMethodsFlow SingleLiveEvent further down, all carry RegisteredPaymentMethods as
     * independent slots.
     */
    public MutableLiveData<ResponseResult<RegisteredPaymentMethods>> paymentMethods = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<RegisteredPaymentMethods>> registeredMethodsLiveData2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<SubmissionPSD2Response>> topUpModify = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<ModifyCreditCardResult>> topUpModifyConfirm = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<RegisteredPaymentMethods>> registeredMethodsLiveData3 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState15 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Boolean>> booleanState2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Boolean>> booleanState3 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState16 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState17 = new MutableLiveData<>();
    /**
     * objectValueLiveData holds a bare Object with no wrapper, so the reader must know the stored
     * type in order to cast it.
     */
    public MutableLiveData<Object> objectValueLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> voidState9 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState3 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState18 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState19 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<List<Object>>>> baseModelListState = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState20 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState21 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState22 = new MutableLiveData<>();
    /**
     * The top-up slots pair a SubmissionPSD2Response submission with a separate result type.
     * topUpSubmit goes with topUpResult, and autoTopUpSubmit goes with autoTopUpResult. Each slot
     * is updated on its own.
     */
    public MutableLiveData<ResponseResult<SubmissionPSD2Response>> topUpSubmit = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<TopUpCancelResponse>> topUpCancel = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<AutoRechargeResult>> paymentInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<TopUpResultPSD2Response>> topUpResult = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<SubmissionPSD2Response>> autoTopUpSubmit = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<PSD2ResultResponse>> autoTopUpResult = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<SubmissionPSD2Response>> submissionLiveData4 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<PSD2ResultResponse>> psd2ResultLiveData2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState24 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState25 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState26 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState27 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState8 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState9 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState10 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<GdpRechargeHistory>> lineCredit = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<String>>> stringBaseModelState = new MutableLiveData<>();
    /**
     * tokenFallbackError is emptied by reset(), but apiErrorLiveData2, which has the same ApiError
     * type, is not.
     */
    public MutableLiveData<ResponseResult<ApiError>> tokenFallbackError = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<ApiError>> apiErrorLiveData2 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> voidState10 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> voidState11 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState11 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState4 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState5 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState28 = new MutableLiveData<>();
    /**
     * counter2 is a separate Integer slot. updateCounter changes only counter, never this one.
     */
    public MutableLiveData<Integer> counter2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> booleanLiveData2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> booleanLiveData3 = new MutableLiveData<>();
    public MutableLiveData<Boolean> booleanLiveData4 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState29 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState12 = new MutableLiveData<>();
    /**
     * intentLiveData keeps the last Intent set into it. reset() does not null it, so a new
     * observer can still receive an old Intent after a reset.
     */
    public MutableLiveData<Intent> intentLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<VersioningError>> versioningResult = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<ApiErrorWrapper>> apiErrorWrapperLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState6 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState30 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState31 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> voidState12 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<GenericResponse>>> placeholderBaseModelLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState32 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState7 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState33 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState34 = new MutableLiveData<>();
    /**
     * uriLiveData is emptied by reset(), unlike the nearby booleanLiveData5 and
     * booleanBaseModelLiveData.
     */
    public MutableLiveData<Uri> uriLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<BaseModel<Boolean>>> booleanBaseModelLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> booleanLiveData5 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Boolean>> booleanState4 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Pair<Object, Object>>> pairLiveData = new MutableLiveData<>();
    /**
     * uploadedDocument, movements and movementsLoading are all emptied by reset(). movements holds
     * a bare list without a ResponseResult wrapper.
     */
    public MutableLiveData<ResponseResult<String>> uploadedDocument = new MutableLiveData<>();
    public MutableLiveData<List<DebitsCreditsRecharges>> movements = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Void>> movementsLoading = new MutableLiveData<>();
    /**
     * resetPassword through placeholderFlow5 are SingleLiveEvent slots, and reset() clears none of
     * them.
     */
    public SingleLiveEvent<ResponseResult<GenericResponse>> resetPassword = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> registration = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> otpVerify = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> otpRecoverVerify = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> pukVerify = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> pukRecoverVerify = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<GenericResponse>> sendOtp = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<GenericResponse>> placeholderFlow4 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<GenericResponse>> placeholderFlow5 = new SingleLiveEvent<>();
    /**
     * reset() does not touch this slot, unlike appConfig further down.
     */
    public MutableLiveData<ResponseResult<AppConfig>> appConfigLiveData = new MutableLiveData<>();
    /**
     * customPrices and offersToRestart share List<RestartableProduct> and are both emptied by
     * reset(), while restartProduct is cleared through clear().
     */
    public MutableLiveData<ResponseResult<List<RestartableProduct>>> customPrices = new MutableLiveData<>();
    public SingleLiveEvent<ResponseResult<GenericResponse>> restartProduct = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<GenericResponse>> placeholderFlow7 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<Boolean>> booleanFlow5 = new SingleLiveEvent<>();
    /**
     * autoTopUpLines is a SingleLiveEvent of a Line list, and reset() clears it.
     */
    public SingleLiveEvent<ResponseResult<List<Line>>> autoTopUpLines = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> recoverSendOtp = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> registrationFlow7 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> registrationFlow8 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> registrationFlow9 = new SingleLiveEvent<>();
    public MutableLiveData<ResponseResult<List<RestartableProduct>>> offersToRestart = new MutableLiveData<>();
    /**
     * trafficDetail and lineTraffic share LineTrafficGdp, and reset() empties neither.
     */
    public MutableLiveData<ResponseResult<LineTrafficGdp>> trafficDetail = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<LineTrafficGdp>> lineTraffic = new MutableLiveData<>();
    /**
     * objectState35 through objectState76 are never touched by reset(), so each one keeps its last
     * value across clear() and restart().
     */
    public MutableLiveData<ResponseResult<Object>> objectState35 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState36 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState37 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState38 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState39 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState40 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState41 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState42 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState43 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState44 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState45 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState46 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState47 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState48 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState49 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState50 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState51 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState52 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState53 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState54 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState55 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState56 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState57 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState58 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState59 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState60 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState61 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState62 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState63 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState64 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState65 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState66 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState67 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState68 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState69 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState70 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState71 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState72 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState73 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState74 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState75 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState76 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<String>> stringState4 = new MutableLiveData<>();
    /**
     * appConfig holds a bare AppConfig and is emptied by reset(). A null read from it after a
     * reset means no config has been set since.
     */
    public MutableLiveData<AppConfig> appConfig = new MutableLiveData<>();
    /**
     * errorLoadingSignal carries Void, so only the fact that an event fired is passed on.
     */
    public SingleLiveEvent<Void> errorLoadingSignal = new SingleLiveEvent<>();
    public MutableLiveData<ResponseResult<Object>> objectState77 = new MutableLiveData<>();
    /**
     * jsonFlow carries an org.json JSONObject and is not cleared by reset().
     */
    public SingleLiveEvent<ResponseResult<JSONObject>> jsonFlow = new SingleLiveEvent<>();
    public MutableLiveData<ResponseResult<String>> stringState5 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState78 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState79 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState80 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState13 = new MutableLiveData<>();
    /**
     * The MNP slots mnpEligibility, mnpNewOffers, mnpCost and mnpSubmit are outside reset(), while
     * mnpOtpRequest further down is emptied by it.
     */
    public MutableLiveData<ResponseResult<List<MnpProduct>>> mnpEligibility = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<MnpProduct>>> mnpNewOffers = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<CostResponse>> mnpCost = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<MnpCheckoutResponse>> mnpSubmit = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState81 = new MutableLiveData<>();
    /**
     * mgmStatus is emptied by reset(), but creditsBalance right after it is not.
     */
    public MutableLiveData<ResponseResult<MgmStatus>> mgmStatus = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<CreditsBalanceResponse>> creditsBalance = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<String>> stringState6 = new MutableLiveData<>();
    public SingleLiveEvent<ResponseResult<GenericResponse>> placeholderFlow8 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<String>> stringFlow1 = new SingleLiveEvent<>();
    public MutableLiveData<ResponseResult<BaseModel<Object>>> baseModelState8 = new MutableLiveData<>();
    /**
     * stringListLiveData names the concrete ArrayList type, so a writer cannot store any other
     * List implementation in it.
     */
    public MutableLiveData<ResponseResult<ArrayList<String>>> stringListLiveData = new MutableLiveData<>();
    public SingleLiveEvent<ResponseResult<Object>> objectFlow1 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<Object>> objectFlow2 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<Boolean>> booleanFlow6 = new SingleLiveEvent<>();
    public MutableLiveData<ResponseResult<Object>> objectState82 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState15 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<List<Object>>> listState16 = new MutableLiveData<>();
    public SingleLiveEvent<ResponseResult<String>> stringFlow2 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<Object>> objectFlow3 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<Object>> objectFlow4 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<String>> stringFlow3 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<String>> stringFlow4 = new SingleLiveEvent<>();
    /**
     * barcode, objectState83 to objectState85 and stringState7 form a group that reset() empties
     * one after another.
     */
    public MutableLiveData<ResponseResult<BarcodeResponse>> barcode = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState83 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState84 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState85 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<String>> stringState7 = new MutableLiveData<>();

    public MutableLiveData<ResponseResult<Object>> objectState86 = new MutableLiveData<>();
    public SingleLiveEvent<ResponseResult<String>> stringFlow5 = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<RegisteredPaymentMethods>> registeredMethodsFlow = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseResult<GenericResponse>> placeholderFlow9 = new SingleLiveEvent<>();
    public MutableLiveData<ResponseResult<Object>> objectState87 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState88 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<InAppReviewStatus>> inAppReview = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState89 = new MutableLiveData<>();
    /**
     * userIp holds a bare UserIpResponse and is kept across reset().
     */
    public MutableLiveData<UserIpResponse> userIp = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<SubmissionPSD2Response>> submissionLiveData5 = new MutableLiveData<>();

    public MutableLiveData<ResponseResult<List<Object>>> listState17 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState90 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<String>> stringState8 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<Object>> objectState91 = new MutableLiveData<>();
    public SingleLiveEvent<ResponseResult<Object>> objectFlow5 = new SingleLiveEvent<>();
    /**
     * lineServices through telleVanPostAgreement are the last block that reset() empties, in the
     * same order as declared here.
     */
    public MutableLiveData<ResponseResult<List<ServiceItem>>> lineServices = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<MnpGenericResponse>> mnpOtpRequest = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<GenericResponse>> placeholderLiveData4 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<String>> stringState9 = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<GetAgreementResponse>> telleVanAgreement = new MutableLiveData<>();
    public MutableLiveData<ResponseResult<PostAgreementResponse>> telleVanPostAgreement = new MutableLiveData<>();

    /**
     * Returns a fixed subset of slots to empty. LiveData slots are emptied with setValue(null) and
     * SingleLiveEvent slots with clear(). Any slot not listed here keeps its current value across reset(),
     * clear() and restart(). LiveData.setValue throws IllegalStateException off the main thread,
     * so this method must be called on the main thread. It is final, so subclasses cannot change
     * it; they can still override clear() or restart().
     */
    public final void reset() {
        // Steps run one by one, and each setValue(null) notifies active observers right away. An
        // observer woken by accountHash becoming null that reads currentCustomer.getValue() still
        // sees the old customer, because currentCustomer is emptied two steps later.
        errors.clear();
        // Active observers of each slot emptied this way receive null. Any observer of these slots
        // must accept null as well as a ResponseResult.
        accountHash.setValue(null);
        uriLiveData.setValue(null);
        currentCustomer.setValue(null);
        contracts.setValue(null);
        unfoldedContract.setValue(null);
        contract2LiveData2.setValue(null);
        uploadedDocument.setValue(null);
        currentLine.setValue(null);
        // movements and movementsLoading are emptied together, so a screen observing both sees the
        // list and its loading state cleared in the same pass.
        movements.setValue(null);
        movementsLoading.setValue(null);
        customPrices.setValue(null);
        // restartProduct and autoTopUpLines are SingleLiveEvent slots. Like errors, they are emptied through
        // clear() and not through setValue(null).
        restartProduct.clear();
        autoTopUpLines.clear();
        offersToRestart.setValue(null);
        contractHash.setValue(null);
        stringState5.setValue(null);
        unregisterAccount.setValue(null);
        appConfig.setValue(null);
        tokenFallbackError.setValue(null);
        // objectState2 is the only objectState slot in this first stretch. The others reset()
        // empties are 78, 79 and 83 to 86, plus 89.
        objectState2.setValue(null);
        listState13.setValue(null);
        // mgmStatus is emptied here, between listState13 and barcode.
        mgmStatus.setValue(null);
        barcode.setValue(null);
        objectState83.setValue(null);
        objectState84.setValue(null);
        objectState85.setValue(null);
        stringState7.setValue(null);
        objectState86.setValue(null);
        objectState78.setValue(null);
        objectState79.setValue(null);
        listState16.setValue(null);
        listState15.setValue(null);
        baseModelState8.setValue(null);
        inAppReview.setValue(null);
        objectState89.setValue(null);
        // stringFlow5 and placeholderFlow9 are SingleLiveEvent slots and go through clear(), the same as the
        // other SingleLiveEvent entries in this method.
        stringFlow5.clear();
        placeholderFlow9.clear();

        // This final group of setValue calls completes reset(). Slots declared after
        // telleVanPostAgreement would need their own line here to be emptied.
        lineServices.setValue(null);
        mnpOtpRequest.setValue(null);
        placeholderLiveData4.setValue(null);
        stringState9.setValue(null);
        telleVanAgreement.setValue(null);
        telleVanPostAgreement.setValue(null);
    }

    /**
     * Adds or removes one from the Integer in counter. Examples: from null with increment true the
     * result is 1; from 0 with increment false it stays 0; from 3 with increment false it becomes
     * 2.
     */
    public void updateCounter(boolean increment, @Nullable String source) {

        // A counter that has never been set reads as null and is counted as 0, so the first
        // increment stores 1.
        int currentValue = 0;
        if (counter.getValue() == null) {
            currentValue = 0;
        } else {
            currentValue = counter.getValue();
        }
        // Only exact zero is guarded. A value already below zero, which is possible because
        // counter is public, keeps going down on each decrement, and incrementing at
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE under int arithmetic.
        int newValue = currentValue;

        // A zero counter is never decremented below zero.
        if (newValue == 0)
            newValue = increment ? 1 : 0;
        else
            newValue = increment ? newValue + 1 : newValue - 1;

        // The new value is stored with setValue, which notifies counter's active observers. Like
        // reset(), this method must run on the main thread.
        counter.setValue(newValue);
    }

    /**
     * Empties the same slots as reset() and nothing more, so counter and every slot missing from
     * reset() keep their values.
     */
    public void clear() {
        reset();
    }

    /**
     * Has exactly the same effect as clear() and reset(). No step here rebuilds or reloads any
     * slot.
     */
    public void restart() {
        reset();
    }

    /**
     * Returns the Line most recently set in currentLine. It is null if nothing has been
     * set yet or if reset() has run since then.
     */
    public Line getCurrentResult() {
        // getValue returns what the slot holds now. A value sent with postValue elsewhere shows up
        // here only after the main thread runs the posted update.
        return currentLine.getValue();
    }
}
