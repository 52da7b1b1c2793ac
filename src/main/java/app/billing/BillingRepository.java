/*
 * Acts as the data layer between screens and the remote services. Almost every public method
 * clears a LiveData slot held in viewState, raises the shared loading counter through setLoading,
 * and sends one request through remoteApi, apiService or loginService; the listener then lowers
 * the counter and publishes either a SuccessResult or an error routed by errorHandler into that
 * same slot, which the caller usually also gets back. Login and token refresh end in
 * handleLoginResponse or getTokenState, then createSession, which picks the current line and
 * customer and leaves persistence to storeSession on the background executor. Posting contracts
 * there feeds the lines mapping in mapLines, which selects a line through updateContactFlags. The
 * "updateToken" cache entry, the session store, and the favoriteSelectionPending and
 * pendingFavoriteLineId fields are shared by these paths, so the order of calls matters.
 */
package app.billing;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.agreement.GetAgreementResponse;
import app.agreement.PostAgreementRequest;
import app.agreement.PostAgreementResponse;
import twofactor.service.TwoFactorAuthService;
import blocking.BlockItem;
import billshock.BillshockParams;
import billshock.BillshockSetting;
import app.brand.Brand;
import app.brand.BrandState;
import app.cache.CacheStore;
import app.changeorder.AppChannel;
import app.changeorder.ChangeOrderCheckResponse;
import app.changeorder.ChangeOrderDataResponse;
import app.changeorder.ChangeOrderOffer;
import app.changeorder.ChangeOrderParameter;
import app.changeorder.ChangeOrderSubcategoriesResponse;
import app.changeorder.ChangeOrderSubcategory;
import app.changeorder.MnpStatusCheckResponse;
import app.changeorder.Operator;
import app.config3.AuthChallengeConfig;
import app.config3.RemoteConfig;
import app.credentials.CredentialStore;
import app.credit2.CreditsBalanceResponse;
import app.customer.ApiError;
import app.customer.AppConfig;
import app.customer.CheckPendingContractsAgreementsResult;
import app.customer.Contract;
import app.customer.ContractAgreement;
import app.customer.Credential;
import app.customer.EnrichedResponse;
import app.customer.FavoriteLine;
import app.customer.HashTripletta;
import app.customer.Line;
import app.customer.LoginType;
import app.customer.PaymentMethod;
import app.customer.PubSubTokenResponse;
import it.dalvara.windmanager.model.main.PaymentType;
import app.customer.Session;
import it.dalvara.windmanager.model.main.StackType;
import app.customer.UnregisterAccountResponse;
import app.customer.UserIpResponse;
import app.customer.VersioningError;
import app.detail.GdpMovementsInput;
import app.detail.LineTrafficGdp;
import app.detail.GdpTrafficSummaryRequest;
import app.error2.ApiResponse;
import app.error2.ErrorResult;
import app.error2.ResponseMetadata;
import app.error2.ResponseResult;
import app.error2.ResultStatus;
import app.error2.SuccessResult;
import app.error3.ErrorFactory;
import app.error3.ErrorReporter;
import app.ledger.DebitsCreditsRecharges;
import app.mnp2.CostRequest;
import app.mnp2.CostResponse;
import app.mnp2.MnpCheckEligibilityRequest;
import app.mnp2.MnpCheckoutRequest;
import app.mnp2.MnpCheckoutResponse;
import app.mnp2.MnpDocumentUploadRequest;
import app.mnp2.OtpRequest;
import app.mnp2.MnpProduct;
import app.mnp.OtpGenerateRequest;
import app.model3.ApiErrorWrapper;
import it.dalvara.windmanager.model.profile.UserCredentials;
import app.model3.Customer;
import app.model3.PersonalData;
import app.model3.TreCustomerAnag;
import app.model4.ActivationInfo;
import app.model4.AmountOption;
import app.model4.AutoRechargeSubmitRequest;
import app.model4.AutoTopUpOrder;
import app.model4.AutoTopUpPSD2SubmissionRequest;
import app.model4.CheckResponse;
import app.model4.GetPayPalTokenResult;
import app.model4.PSD2RequestBody;
import app.model4.PSD2ResultResponse;
import app.model4.PricesResponseChTopUp;
import app.model4.RegisteredPaymentMethods;
import app.model4.RegisteredPaymentMethodsRequest;
import app.model4.StoredCreditCard;
import app.model4.SubmissionPSD2Response;
import app.model4.TopUpCancelResponse;
import app.model4.TopUpModifyRequestCDC;
import app.model4.TopUpResultPSD2Response;
import app.model4.TopUpSubmissionRequest;
import app.model4.TopUpSubmissionRequestCDC;
import app.model4.TopUpSubmissionRequestPaypal;
import app.model5.BarcodeResponse;
import app.network2.ApiClient;
import app.network2.GatewayService;
import app.network2.TreApi;
import app.offer.ClientChannel;
import app.offer.MdpType;
import app.offer.RestartableProduct;
import app.common.GenericResponse;
import app.protection.EventsRequest;
import app.request.CredentialHolder;
import app.request.EmailRequest;
import app.request.EmailSidRequest;
import app.request.LineIdRequest;
import app.request.OtpSendRequest;
import app.request.OtpVerifyRequest;
import app.request.PasswordSidRequest;
import app.request.PukVerifyRequest;
import app.request.RecoverInfo;
import app.request.RecoverUsernameRequest;
import app.request.RegistrationResponse;
import app.request.SessionState;
import basemodel.BaseModel;
import subscription.LoadState;
import summary.SummaryItem;
import app.mnp2.MnpGenericResponse;
import app.model4.ModifyCreditCardResult;
import app.roaming.RatesFromItalyResponse;
import app.review.result.InAppReviewStatus;
import app.roaming.CountryRegion;
import app.roaming.FromAbroadData;
import app.tracking.LineSelectionTracker;
import app.util2.DateUtils;
import app.util2.LegacyContractHelper;
import app.util2.Logger;
import lookup.MsisdnLookupKt;
import referral.MgmStatus;
import session.store.SessionStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * Implements AppRepository while keeping almost no request state of its own: results live in the
 * StateHolder passed in. Several methods therefore share one slot, and a later call overwrites
 * what an earlier one published. Methods that read the selected line through getSelectedContact
 * handle a missing line in one of two ways: they return early without a request, or they send
 * empty ids, depending on the method.
 */
public class BillingRepository implements AppRepository {

    /**
     * Esegue operazioni background (write su session store, cleanup async).
     */
    public final AsyncTaskExecutor executor = new AsyncTaskExecutor();
    /**
     * Set true by setLoadingFlag and refreshSession. While it is true, the next mapLines pass
     * selects the favorite line stored in the session instead of keeping the current line.
     * mapLines sets it back to false after any non-empty list, so only the first contracts update
     * after a reset picks the favorite.
     */
    public boolean favoriteSelectionPending = true;
    /**
     * When non-null, mapLines selects the line with this id ahead of both the favorite and the
     * current line, and resets the field to null once a match is found. If no mapped line has this
     * id, the field keeps its value and index 0 is selected.
     */
    public String pendingFavoriteLineId = null;
    /**
     * Notified by the registerDevice callbacks after the pub/sub token is stored or cleared. Those
     * callbacks run through the executor, so listeners are called on the executor's thread rather
     * than the caller's.
     */
    public final ArrayList<AppRepository.PubSubListener> listeners = new ArrayList<>();

    /**
     * Carries most line, contract, top-up, MNP and change-order requests; each call takes a
     * GatewayService.Listener whose onSuccess or onError ends the request.
     */
    public final GatewayService remoteApi;
    public final TreApi secondaryApi;
    public final SessionStore session;
    public final ErrorReporter errorHandler;
    /**
     * Used for login, token refresh, registration, recovery, OTP and PUK flows, the enriched token
     * and device registration.
     */
    public final ApiClient apiService;
    /**
     * Used only by fetchDetails to verify a two-factor OTP.
     */
    public final TwoFactorAuthService loginService;
    /**
     * Passed by getOfferList when fetching the enriched token.
     */
    public final String enrichedAccessKey;
    /**
     * Placed into the ENRICHED Credential that fetchByFilter builds.
     */
    public final String customerKey;
    /**
     * registerDevice does nothing when this is empty, so no pub/sub token is requested.
     */
    public final String deviceToken;
    /**
     * When true, every full line change in updateContactFlags also requests that line's account
     * hash through fetchAccountInfo.
     */
    public final boolean refreshOnLineChange;
    /**
     * Owns every LiveData slot this class publishes to, plus the loading counter reached through
     * setLoading.
     */
    public final StateHolder viewState;
    /**
     * Holds the "updateToken" AppConfig, unfolded contracts keyed by line id plus contract id plus
     * "_Unfolded", and the "APP_CONFIG_CACHE" remote config. cache.clear in createSession and
     * refreshSession drops all of them together.
     */
    public final CacheStore cache;
    /**
     * Derived from viewState.contracts through mapLines; getContacts returns it.
     */
    public final LiveData<List<Line>> lines;

    /**
     * Stores the collaborators, binds the error handler to the loading signal, builds the lines
     * mapping, and then starts device registration. Constructing the repository therefore already
     * sends a request when deviceToken is non-empty.
     */
    public BillingRepository(@NonNull GatewayService remoteApi,
                             @NonNull ApiClient apiDataSource,
                             @NonNull TwoFactorAuthService loginDataSource,
                             TreApi secondaryRemoteApi,
                             @NonNull CacheStore cache,
                             @NonNull SessionStore session,
                             @NonNull ErrorReporter errorHandler,
                             @NonNull String enrichedAccessKey,
                             @NonNull String customerKey,
                             @NonNull String deviceToken,
                             boolean refreshOnLineChange,
                             @NonNull StateHolder viewState) {

        this.remoteApi = remoteApi;
        this.secondaryApi = secondaryRemoteApi;
        this.session = session;
        this.errorHandler = errorHandler;
        this.apiService = apiDataSource;
        this.loginService = loginDataSource;
        this.enrichedAccessKey = enrichedAccessKey;
        this.customerKey = customerKey;
        this.deviceToken = deviceToken;
        this.refreshOnLineChange = refreshOnLineChange;
        this.viewState = viewState;
        this.cache = cache;

        // Done before registerDevice below sends its request, so the handler is bound by the time
        // any listener can call it.
        errorHandler.bindLoadingSignal(viewState.errorLoadingSignal);

        // expose lines as LiveData mapping the contracts source
        lines = Transformations.map(viewState.contracts, response -> mapLines(response));

        // Runs last, so that every field, including the listeners list its callbacks read, is
        // already set.
        registerDevice();
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void storeSession(Line line, Customer selectedCustomer, AppConfig results, Credential credential)
    {
        // Persists the outcome of createSession. It runs on the executor, so it uses postValue for
        // every LiveData it touches. A new session is created when the store has none, and
        // existingSession records which store method to call at the end. The customer id comes
        // from the chosen line, or is null when there is none.
        boolean existingSession = true;
        Session session = this.session.getSession();
        if (session == null) {
            session = new Session(line != null?line.getCustomerId():null);
            existingSession = false;
        }else{
            session.setCustomerId (line != null?line.getCustomerId():null);
        }
        // With no selected customer and available stacks equal to "NONE", the customer id is
        // forced to the literal "NONE" instead of null.
        if(selectedCustomer == null && results.getAvailableStacks().equals("NONE"))
        {
            session.setCustomerId("NONE");
        }
        // Line-specific data is written only when createSession chose a line. An AppConfig without
        // contracts still stores the config and posts its contracts.
        if (line != null) {
            session.setCurrentLineId(line.getId());
            FavoriteLine favoriteLine = results.getFavoriteLine();
            if (favoriteLine != null) {
                session.setFavoriteLineId(favoriteLine.getId());
            }
            // StackType.valueOf throws IllegalArgumentException when the line's stack name matches
            // no constant, which would stop this background task before the session is saved.
            app.brand.SessionState.Companion.getInstance().setStack(StackType.valueOf(line.getIntegrationStackName()));
            // if coming from login, clear previous credential
            if (credential != null) {
                // A non-null credential means the login path. Earlier session data is cleared
                // before the new credential is saved, so data from a previous account is not kept
                // alongside it.
                this.session.clearSessionData();
                // save new credential
                this.session.saveSnapshot(credential);
                // update currentCustomer
                if (selectedCustomer != null) {
                    // The customer code is set on the credential after saveSnapshot has already
                    // been called with it.
                    credential.setCustomerCode(selectedCustomer.getId());
                }
            }
        }

        // The config is attached on both the login and the token path, after all line fields are
        // set.
        session.setAppConfig(results);
        // existingSession picks saveSession for a session read from the store, and updateSession
        // for one built here.
        if(existingSession)
            this.session.saveSession(session);
        else
            this.session.updateSession(session);

        // A null credential marks the token refresh path, so the result goes to tokenSession;
        // login results go to loginSession.
        if(credential == null) viewState.tokenSession.postValue(new SuccessResult<>(session));
        else viewState.loginSession.postValue(new SuccessResult<>(session));
        // Contracts are posted last, after the session has been saved, so when mapLines runs it
        // reads a session that already holds the favorite line id.
        this.viewState.contracts.postValue(new SuccessResult<>(results.getContracts()));
    }

    private void postSessionName()
    {
        // Republishes the stored favorite hash to accountHash; a missing or empty hash leaves the
        // slot as it was. It runs on the executor, hence postValue.
        String sessionName = session.getFavoriteHash();
        if (!TextUtils.isEmpty(sessionName)) {
            viewState.accountHash.postValue(new SuccessResult<>(sessionName));
        }
    }

    private void resetSession(boolean verbose)
    {
        // Runs on the executor when queued by refreshSession. Login data is cleared before the
        // database, and verbose is passed through unchanged.
        session.clearLogin(verbose);
        session.clearDatabase();
    }

    private void updateSessionLine(Line line)
    {
        // Copies the newly selected line's id, digital flag and customer id into the stored
        // session and saves it. With no stored session nothing is written. Runs on the executor
        // when queued by updateContactFlags.
        Session session = this.session.getSession();
        if (session != null) {
            session.setCurrentLineId(line.getId());
            session.setDigital(line.isDigital());
            session.setCustomerId(line.getCustomerId());
            this.session.saveSession(session);
        }
    }

    /**
     * Uploads an MNP document together with its request. The slot is reset with setValue, which
     * LiveData allows only on the main thread, so this must be called there. An OK response
     * publishes the returned string; a null or non-OK response goes to postWithBody with the
     * current error message map. getPhoneNumber exposes the same slot.
     */
    @Override
    public void uploadFile(MnpDocumentUploadRequest uploadRequest, File file) {
        viewState.uploadedDocument.setValue(null);
        setLoading(true, "fetchUploadDocument");

        remoteApi.uploadMnpDocument(uploadRequest, file, new GatewayService.Listener<BaseModel<String>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchUploadDocument - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.uploadedDocument);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<String> response, Request request) {
                setLoading(false, "fetchUploadDocument - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.uploadedDocument.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.uploadedDocument);
                }
            }
        });
    }

    /**
     * Requests rates from Italy for the selected line and the given tariff plan. Without a
     * selected line it returns the cleared slot and sends nothing. A success with a null body also
     * publishes nothing, so a null value in the slot can mean either case.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<RatesFromItalyResponse>> fetchProduct(@NonNull String tariffPlan)
    {
        viewState.ratesFromItaly.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine == null) {
            return viewState.ratesFromItaly;
        }

        setLoading(true, "getRatesFromItaly");

        remoteApi.fetchSubscription(selectedLine.getContractId(), selectedLine.getId(), tariffPlan, new GatewayService.Listener<RatesFromItalyResponse>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getRatesFromItaly - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.ratesFromItaly);
            }

            @Override
            public void onSuccess(@Nullable RatesFromItalyResponse response, Request request) {
                setLoading(false, "getRatesFromItaly - success");

                if (response != null) {
                    viewState.ratesFromItaly.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.ratesFromItaly;
    }

    /**
     * True only when a credential snapshot exists and was created by an ENRICHED login, such as
     * the one fetchByFilter builds.
     */
    @Override
    public boolean hasPendingRequest() {
        Credential credential = session.getSnapshot();
        return credential != null && credential.getLoginType() == LoginType.ENRICHED;
    }

    /**
     * Confirms a payment method change for the selected line's customer, sending an empty customer
     * id when no line is selected. The result goes to topUpModifyConfirm, which
     * getSubscriptionLive also returns.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<ModifyCreditCardResult>> fetchSubscription(@NonNull String paymentMethodId) {
        viewState.topUpModifyConfirm.setValue(null);

        Line line = getSelectedContact().getValue();
        String customerId = line != null ? line.getCustomerId() : "";

        setLoading(true, "getTopUpModifyPaymentMethodsConfirm");

        remoteApi.fetchPayPalToken(customerId, paymentMethodId, new GatewayService.Listener<BaseModel<ModifyCreditCardResult>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.topUpModifyConfirm);
                setLoading(false, "getTopUpModifyPaymentMethodsConfirm - failure");
            }

            @Override
            public void onSuccess(@Nullable BaseModel<ModifyCreditCardResult> response, Request request) {
                setLoading(false, "getTopUpModifyPaymentMethodsConfirm - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.topUpModifyConfirm.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.topUpModifyConfirm);
                }
            }
        });

        return viewState.topUpModifyConfirm;
    }

    /**
     * Requests a recovery OTP using the sid that setMessage or setSearchQuery stored in
     * SessionState. The result is posted to recoverSendOtp, which getAccountState returns;
     * postValue delivers it after the callback has returned.
     */
    @Override
    public void refresh() {
        setLoading(true, "postRecoverSendOtp");

        OtpSendRequest request2 = new OtpSendRequest(SessionState.getInstance().getToken());
        apiService.fetchPlanDetails(request2, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "postRecoverSendOtp");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.recoverSendOtp);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response2, Request request) {
                setLoading(false, "postRecoverSendOtp");
                if (response2 != null && response2.getStatus() == ResultStatus.OK) {
                    viewState.recoverSendOtp.postValue(new SuccessResult<>(response2.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response2, viewState.recoverSendOtp);
                }
            }
        });
    }

    /**
     * PayPal variant of the PSD2 top-up result call. It passes the PayPal token through, while
     * sendMessage sends null.
     */
    @Override
    public void submitForm(@NonNull String transactionCode, @NonNull String token, boolean confirm, @NonNull String email, @NonNull String paymentMethod) {
        submitPsd2TopUpResult(PaymentMethod.PAYPAL.name(), transactionCode, token, confirm, email, paymentMethod);
    }

    /**
     * Registers the given line as favorite on the server. The result, the line id, is published to
     * favoriteLineResult, which getMessage returns. Both outcomes write the local favorite through
     * session.setSessionSecret on the executor: a failure writes the previous id back, and a
     * success writes the new one.
     */
    @Override
    public LiveData<ResponseResult<String>> fetchTariffDescription(@NonNull Line line) {
        setLoading(true, "setFavoriteLine");
        // Read now, before the request, because the local store is only changed after the server
        // answers.
        String previousFavoriteLineId = getCurrentToken();
        viewState.favoriteLineResult.setValue(null);

        remoteApi.registerDevice(line.getContractId(), line.getId(), new GatewayService.Listener<Void>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "setFavoriteLine - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.favoriteLineResult);
                executor.execute(() -> restoreFavoriteLine(previousFavoriteLineId));
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                // Dropping the cached config makes the next getTokenState fetch from the server,
                // instead of rebuilding the session from a config that predates this change.
                cache.remove("updateToken");
                viewState.favoriteLineResult.setValue(new SuccessResult<>(line.getId()));
                setLoading(false, "setFavoriteLine - success");
                executor.execute(() -> storeFavoriteLine(line));
            }

            private void restoreFavoriteLine(String lineId) {
                session.setSessionSecret(lineId);
            }

            private void storeFavoriteLine(Line favoriteLine) {
                session.setSessionSecret(favoriteLine.getId());
            }
        });

        return viewState.favoriteLineResult;
    }

    /**
     * Runs the check request for explicit customer and line ids. Unlike most methods it does not
     * clear checkResult first; fetchOrder does that before delegating here.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<CheckResponse>> fetchBillDetail(@NonNull String customerId, @NonNull String lineId)
    {
        setLoading(true, "check");

        remoteApi.fetchRegistrationInfo(customerId, lineId, new GatewayService.Listener<CheckResponse>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "check - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.checkResult);
            }

            @Override
            public void onSuccess(@Nullable CheckResponse response, Request request) {
                setLoading(false, "check - success");
                if (response != null) {
                    viewState.checkResult.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.checkResult;
    }

    /**
     * Fetches the enriched token using enrichedAccessKey; a successful non-null response is
     * published to enrichedToken. fetchByFilter accepts such a response and logs in with it.
     */
    @NonNull
    @Override
    public LiveData<ResponseResult<EnrichedResponse>> getOfferList()
    {
        setLoading(true, "fetchEnrichedToken");
        viewState.enrichedToken.setValue(null);

        apiService.fetchAccount(enrichedAccessKey, new GatewayService.Listener<EnrichedResponse>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchEnrichedToken - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.enrichedToken);
            }

            @Override
            public void onSuccess(@Nullable EnrichedResponse response, Request request) {
                setLoading(false, "fetchEnrichedToken - success");
                if (response != null) {
                    viewState.enrichedToken.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.enrichedToken;
    }

    /**
     * Loads the contract agreement for the selected line into contractAgreements. With no line it
     * returns the cleared slot without a request, and a null success body leaves the slot null.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<ContractAgreement>> fetchCard()
    {
        viewState.contractAgreements.setValue(null);

        Line selectedLine = getSelectedContact().getValue();

        if(selectedLine == null) {
            return viewState.contractAgreements;
        }
        setLoading(true, "contractAgreementsV1");

        remoteApi.fetchContractAgreement(selectedLine.getContractId(), selectedLine.getId(), new GatewayService.Listener<ContractAgreement>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "contractAgreementsV1 - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.contractAgreements);
            }

            @Override
            public void onSuccess(@Nullable ContractAgreement response, Request request) {
                setLoading(false, "contractAgreementsV1 - success");
                if (response != null) {
                    viewState.contractAgreements.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.contractAgreements;
    }

    /**
     * Loads the barcode for the given ids, but only when some line is selected; the selected line
     * itself is not used in the request. Success also requires OK status and non-null data.
     */
    @Override
    public LiveData<ResponseResult<BarcodeResponse>> fetchAddress(@NonNull String lineId, @NonNull String contractId) {
        if (getSelectedContact().getValue() != null) {
            viewState.barcode.setValue(null);
            setLoading(true, "barcode");

            remoteApi.fetchMgmStatus(contractId, lineId, new GatewayService.Listener<BaseModel<BarcodeResponse>>() {
                @Override
                public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                    setLoading(false, "barcode - failure");
                    errorHandler.postWithErrorResponse(request, errorWrapper, viewState.barcode);
                }

                @Override
                public void onSuccess(@Nullable BaseModel<BarcodeResponse> response, Request request) {
                    setLoading(false, "barcode - success");
                    if (response != null && response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.barcode.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.barcode);
                    }
                }
            });
        } else {
            // With no selected line, an ErrorResult carrying a fixed message and "-1" codes is
            // posted. postValue delivers it after this method has already returned the slot.
            viewState.barcode.postValue(new ErrorResult<>(new ResponseMetadata("cannot perform this action now", "-1", "-1")));
        }
        return viewState.barcode;
    }

    /**
     * Sends a status change with an external identifier for the selected line's contract.
     * deactivation is a SingleLiveEvent, so it is cleared instead of set to null, and its result
     * is posted from the callback.
     */
    @Override
    public LiveData<ResponseResult<GenericResponse>> fetchPayment(@NonNull String status, @NonNull String externalIdentifier)
    {
        viewState.deactivation.clear();
        Line line = getSelectedContact().getValue();
        if(line == null) {
            return viewState.deactivation;
        }
        setLoading(true, "deactivate");

        remoteApi.changeProduct(line.getContractId(), status, externalIdentifier, new GatewayService.Listener<BaseModel<GenericResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "deactivate - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.deactivation);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericResponse> response3, Request request) {
                setLoading(false, "deactivate - success");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    viewState.deactivation.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.deactivation);
                }
            }
        });

        return viewState.deactivation;
    }

    /**
     * Loads the country regions once. If the slot already holds a SuccessResult, it is returned
     * with no request, so the list is only requested again after an error, a null value, or
     * something else clearing the slot.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<List<CountryRegion>>> fetchNotifications() {
        if(viewState.continents.getValue() instanceof SuccessResult) return viewState.continents;
        viewState.continents.setValue(null);
        setLoading(true, "getContinents");

        remoteApi.fetchCountryRegions(new GatewayService.Listener<List<CountryRegion>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getContinents - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.continents);
            }

            @Override
            public void onSuccess(@Nullable List<CountryRegion> response, Request request) {
                setLoading(false, "getContinents - success");

                if (response != null) {
                    viewState.continents.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.continents;
    }

    /**
     * Loads traffic cost barring items for the selected line and the given value name; with no
     * line selected nothing is sent.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<List<BlockItem>>> fetchHistory(@NonNull String valueName)
    {
        viewState.trafficCostBarring.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine == null) {
            return viewState.trafficCostBarring;
        }

        setLoading(true, "getTrafficCostBarring");

        remoteApi.fetchBlockItems(selectedLine.getContractId(), selectedLine.getId(), valueName, new GatewayService.Listener<BaseModel<List<BlockItem>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getTrafficCostBarring - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.trafficCostBarring);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<BlockItem>> response, Request request) {
                setLoading(false, "getTrafficCostBarring - success");
                // Any status other than FAIL, including WARNING, counts as success. The status is
                // copied onto the result so observers can tell a WARNING apart. A null response or
                // a null status is treated like FAIL.
                ResultStatus status = response != null ? response.getStatus() : null;
                if(status == null || ResultStatus.FAIL.equals(status)) {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.trafficCostBarring);
                } else {
                    SuccessResult<List<BlockItem>> result = new SuccessResult<>(response.getData());
                    result.setStatus(status);
                    viewState.trafficCostBarring.setValue(result);
                }
            }
        });

        return viewState.trafficCostBarring;
    }

    /**
     * Registers an email address with no sid attached and posts the outcome to registration. The
     * same slot receives results from selectPlan, removeItem, setMessage and setSearchQuery, so an
     * observer of getLoadingState sees whichever of them finished last.
     */
    @Override
    public void cancelOrder(String email) {
        setLoading(true, "registerEmail");
        EmailRequest request2 = new EmailRequest(email);

        apiService.fetchRecharge(request2, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "registerEmail");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.registration);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response3, Request request) {
                setLoading(false, "registerEmail");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    viewState.registration.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.registration);
                }
            }
        });
    }

    /**
     * Credit card variant of the PSD2 order recharge call; the token is always null here.
     */
    @Override
    public void updateProfile(@NonNull String transactionCode, boolean confirm, @NonNull String email, @NonNull String paymentMethod)
    {
        submitPsd2TopUpOrderRecharge(PaymentMethod.CREDIT_CARD.name(), null, transactionCode, confirm, email, paymentMethod);
    }

    /**
     * Loads the unfolded contract for a line into unfoldedContract, which getCategory returns. The
     * integration stack is switched first, even when the line id turns out to be empty and nothing
     * else happens. With useCache and a cached entry, that entry is served even if expired;
     * otherwise the request runs and its response is cached.
     */
    @Override
    public void updateContact(@NonNull Line line, boolean clear, boolean showLoading, boolean useCache) {
        app.brand.SessionState.Companion.getInstance().setStack(line.getIntegrationStack());
        Logger.instance.debug("line Unfolded v2", "FLOW");
        if (clear) {
            viewState.unfoldedContract.setValue(null);
        }
        if (TextUtils.isEmpty(line.getId())) {
            return;
        }
        // The cache key concatenates line id, contract id and a suffix: line "L1" in contract "C9"
        // gives "L1C9_Unfolded". getIgnoringExpiry is read twice, once to test and once to
        // publish.
        if (useCache && cache.getIgnoringExpiry(line.getId() + line.getContractId() + "_Unfolded", Contract.class) != null) {
            viewState.unfoldedContract.setValue(new SuccessResult<>((Contract) cache.getIgnoringExpiry(line.getId() + line.getContractId() + "_Unfolded", Contract.class)));
        } else {
            // showLoading lets callers refresh in the background without the loading counter; the
            // callbacks only lower the counter when it was raised here.
            if (showLoading) {
                setLoading(true, "getContractWithLineUnfolded");
            }
            remoteApi.fetchContract(line.getContractId(), line.getId(), line.getPaymentType(), new GatewayService.Listener<BaseModel<Contract>>() {
                @Override
                public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                    if (showLoading) {
                        setLoading(false, "getContractWithLineUnfolded - failure");
                    }
                    errorHandler.postWithErrorResponse(request, errorWrapper, viewState.unfoldedContract);
                }

                @Override
                public void onSuccess(@Nullable BaseModel<Contract> response, Request request) {
                    if (showLoading) {
                        setLoading(false, "getContractWithLineUnfolded - success");
                    }
                    // A null body publishes nothing and reports no error, so the slot keeps
                    // whatever value it had.
                    if (response != null) {
                        if (response.getStatus() == ResultStatus.OK && response.getData() != null) {
                            Contract contract = response.getData();
                            // Status flags go on the first line of the contract. If the contract
                            // has no lines or no status, the exception is swallowed and the
                            // contract is still published without those flags.
                            try {
                                Line unfoldedLine = contract.getLines().get(0);
                                unfoldedLine.setInActivation(contract.getStatus().equalsIgnoreCase("IN_ACTIVATION"));
                                unfoldedLine.setSuspended(contract.getStatus().equalsIgnoreCase("SUSPENDED"));
                                unfoldedLine.setCeased(contract.getStatus().equalsIgnoreCase("CEASED"));
                            } catch (Throwable ignored) {}
                            viewState.unfoldedContract.setValue(new SuccessResult<>(LegacyContractHelper.Companion.migrateLegacyContract(contract)));
                            // 300000 ms keeps the entry fresh for five minutes, although reads
                            // with useCache ignore the expiry.
                            cache.put(line.getId() + line.getContractId() + "_Unfolded", response.getData(), 300000L);
                        } else {
                            errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.unfoldedContract);
                        }
                    }
                }
            });
        }
    }

    /**
     * Verifies a registration OTP against the sid in SessionState and posts the outcome to
     * otpVerify, which getStatusState returns.
     */
    @Override
    public void removeFavorite(@NonNull String otpCode) {
        setLoading(true, "postOtpVerify");

        OtpVerifyRequest otpRequest = new OtpVerifyRequest(otpCode, SessionState.getInstance().getToken());
        apiService.fetchPayment(otpRequest, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "postOtpVerify");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.otpVerify);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response3, Request request) {
                setLoading(false, "postOtpVerify");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    viewState.otpVerify.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.otpVerify);
                }
            }
        });
    }

    /**
     * Builds a credit card top-up order from the arguments and the selected line, then sends it
     * through submitPsd2TopUp, which also fills in the SME flag.
     */
    @Override
    public void submitRequest(@NonNull String amount, @Nullable StoredCreditCard storedCreditCard, boolean isOperatorRecharge, boolean isStoredCreditCard, @NonNull AmountOption amountOption,
                                      @NonNull String rechargedLineId, @NonNull String channel, @Nullable String email, @Nullable PersonalData personalData, @Nullable TreCustomerAnag treCustomerAnag,
                                      @NonNull String paymentType) {
        Line line = getSelectedContact().getValue();
        List<Line> lineList = getContacts().getValue();
        boolean isOwnLine;
        // The recharge counts as own-line when the mapped lines contain rechargedLineId as an
        // MSISDN. With no mapped lines it is treated as a recharge of another number.
        if (lineList != null && MsisdnLookupKt.containsMsisdn(lineList, rechargedLineId)) {
            isOwnLine = true;
        } else {
            isOwnLine = false;
        }
        String customerId;
        String activationDate;
        // Customer id and activation date come from the selected line, falling back to empty
        // strings.
        if (line != null) {
            customerId = line.getCustomerId();
            activationDate = line.getActivationDate();
        } else {
            activationDate = "";
            customerId = "";
        }
        // ownLineId is the selected line's id, sent only for own-line recharges.
        String ownLineId = isOwnLine && line != null ? line.getId() : null;
        // The stored card alias is sent only when a stored card is given; the amount code comes
        // from the chosen AmountOption.
        TopUpSubmissionRequestCDC request = new TopUpSubmissionRequestCDC(rechargedLineId, ClientChannel.MOBILE.name(), amount, channel, isOwnLine, amountOption.getAmountCode(), activationDate, email, personalData, treCustomerAnag, ownLineId, isStoredCreditCard, storedCreditCard != null ? storedCreditCard.getAlias() : null, paymentType);
        submitPsd2TopUp(PaymentMethod.CREDIT_CARD.name(), request, rechargedLineId, customerId);
    }

    /**
     * Submits the password reset details in info and posts the outcome to resetPassword, which
     * getPaymentsState returns.
     */
    @Override
    public void registerListener(RecoverInfo info) {
        setLoading(true, "postResetPassword");

        apiService.fetchOffer(info, new GatewayService.Listener<BaseModel<GenericResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "postResetPassword");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.resetPassword);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericResponse> response, Request request) {
                setLoading(false, "postResetPassword");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.resetPassword.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.resetPassword);
                }
            }
        });
    }

    /**
     * Completes a two-factor login by verifying the OTP against tempToken. On success it builds a
     * Credential from tempToken, the saved username and the remember flag, stores that flag, and
     * hands the response to handleLoginResponse, which decides what loginSession receives. A
     * transport error goes straight to loginSession.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Session>> fetchDetails(@NonNull String tempToken, @NonNull String otpCode) {
        setLoading(true, "verifyTwoFactorAuthOtp");
        viewState.loginSession.setValue(null);

        loginService.verifyOtp(tempToken, otpCode, new GatewayService.Listener<BaseModel<AppConfig>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "login - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.loginSession);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<AppConfig> response, Request request) {
                boolean rememberLogin = false;
                setLoading(false, "login - success");

                CredentialStore credentialStore = CredentialStore.instance;
                // A missing saved username becomes an empty customer code rather than null.
                String customerCode = credentialStore.getUsername();
                credentialStore.getLastLogin();
                if (customerCode == null) {
                    customerCode = "";
                }
                // A null remember flag counts as false.
                Boolean remember = credentialStore.getRememberLogin();
                if (remember != null && remember) {
                    rememberLogin = true;
                }
                Credential credential = new Credential(tempToken, customerCode, rememberLogin);

                // This one-argument overload does not touch the loading counter; it stores the
                // remember flag that isSessionValid later reads.
                setLoading(rememberLogin);
                handleLoginResponse(response, request, credential);
            }
        });

        return viewState.loginSession;
    }

    /**
     * Fetches the auto top-up PSD2 result for a contract, using the selected line's customer id or
     * an empty one. The result is published to autoTopUpResult, which fetchTariff returns.
     */
    @Override
    public void setNotificationsEnabled(@NonNull String vendor, @NonNull String contractId, boolean isLineTreStack3) {
        viewState.autoTopUpResult.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        String customerCode = selectedLine != null ? selectedLine.getCustomerId() : "";

        setLoading(true, "autoTopUpPSD2Result");

        remoteApi.modifyCreditCard(customerCode, contractId, isLineTreStack3, new GatewayService.Listener<BaseModel<PSD2ResultResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "autoTopUpPSD2Result - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.autoTopUpResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<PSD2ResultResponse> response, Request request) {
                setLoading(false, "autoTopUpPSD2Result - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.autoTopUpResult.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.autoTopUpResult);
                }
            }
        });
    }

    /**
     * Verifies a PUK during account recovery, sending the sid from SessionState, and posts the
     * outcome to pukRecoverVerify, which getUserState returns.
     */
    @Override
    public void selectOption(String pukCode) {
        setLoading(true, "postPukRecoverVerify");

        PukVerifyRequest pukRequest = new PukVerifyRequest(pukCode, SessionState.getInstance().getToken());
        apiService.fetchUsage(pukRequest, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "postPukRecoverVerify");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.pukRecoverVerify);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response3, Request request) {
                setLoading(false, "postPukRecoverVerify");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    viewState.pukRecoverVerify.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.pukRecoverVerify);
                }
            }
        });
    }

    /**
     * Submits an auto top-up order. The activation info, once-only flag, old flag and optional
     * order are wrapped in an AutoRechargeSubmitRequest, which is nested in the PSD2 submission
     * request for the target line. The customer code comes from the selected line or is empty, and
     * autoTopUpSubmit, returned by fetchTicket, receives the result.
     */
    @Override
    public void submitRecharge(@NonNull String targetLine, @NonNull String contractId, @NonNull String lineId, boolean isLineTreStack3, @NonNull String channel,
                                    @Nullable PersonalData personalData, @Nullable TreCustomerAnag treCustomerAnag, @NonNull ActivationInfo activationInfo, boolean onceOnly, boolean isOld, @Nullable AutoTopUpOrder autoTopUpOrder)
    {
        viewState.autoTopUpSubmit.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        String customerCode = selectedLine != null ? selectedLine.getCustomerId() : "";

        AutoRechargeSubmitRequest autoRechargeSubmitRequest = new AutoRechargeSubmitRequest(activationInfo, onceOnly, isOld, autoTopUpOrder);
        AutoTopUpPSD2SubmissionRequest submissionRequest = new AutoTopUpPSD2SubmissionRequest(targetLine, isLineTreStack3, channel, personalData, treCustomerAnag, autoRechargeSubmitRequest);

        setLoading(true, "autoTopUpPSD2Submit");

        remoteApi.submitAutoTopUp(customerCode, contractId, lineId, submissionRequest, new GatewayService.Listener<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "autoTopUpPSD2Submit - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.autoTopUpSubmit);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<SubmissionPSD2Response> response, Request request) {
                setLoading(false, "autoTopUpPSD2Submit - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.autoTopUpSubmit.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.autoTopUpSubmit);
                }
            }
        });
    }

    /**
     * Reports whether a stored session exists and is still valid. The check has a side effect: an
     * expired session makes clearAll wipe the session store.
     */
    @Override
    public boolean isEnabled() {
        Session session = this.session.getSession();
        boolean valid;
        if (session != null) {
            // check if session is old
            valid = session.isSessionValid();
            if (!valid) {
                this.session.clearAll();
            }
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Loads the customer's lines that can take credit card auto top-up. autoTopUpLines is a
     * SingleLiveEvent shared with deleteAccount, the PayPal counterpart, and getContactsState
     * returns it.
     */
    @Override
    public void deleteItem(String customerCode) {
        viewState.autoTopUpLines.clear();
        setLoading(true, "checkAutoTopUpLinesForCreditCard");

        remoteApi.fetchLines(customerCode, new GatewayService.Listener<BaseModel<List<Line>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "checkAutoTopUpLinesForCreditCard - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.autoTopUpLines);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Line>> response, Request request) {
                setLoading(false, "checkAutoTopUpLinesForCreditCard - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.autoTopUpLines.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.autoTopUpLines);
                }
            }
        });
    }

    /**
     * Disables auto recharge for the given line. The endpoint returns no body, so success is
     * published as a SuccessResult holding null.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Void>> sendCode(@NonNull String contractId, @NonNull String lineId)
    {
        viewState.disableAutoRecharge.setValue(null);

        setLoading(true, "disableAutoRecharge");

        remoteApi.unlinkLine(contractId, lineId, new GatewayService.Listener<Void>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "disableAutoRecharge - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.disableAutoRecharge);
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                setLoading(false, "disableAutoRecharge - success");
                viewState.disableAutoRecharge.setValue(new SuccessResult<>(null));
            }
        });

        return viewState.disableAutoRecharge;
    }

    /**
     * Deletes a stored credit card by id and publishes to deleteCreditCard; the request returns no
     * body, so success carries null.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Void>> confirmCode(String id)
    {
        viewState.deleteCreditCard.setValue(null);

        setLoading(true, "deleteCreditCard");

        remoteApi.removeAccount(id, new GatewayService.Listener<Void>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "deleteCreditCard - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.deleteCreditCard);
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                setLoading(false, "deleteCreditCard - success");
                viewState.deleteCreditCard.setValue(new SuccessResult<>(null));
            }
        });

        return viewState.deleteCreditCard;
    }

    /**
     * Loads the agreement for a line into telleVanAgreement, which fetchPaymentInfo returns.
     */
    @Override
    public void logEvent(@NonNull String lineId) {
        viewState.telleVanAgreement.setValue(null);
        setLoading(true, "fetchTelleVanGetAgreement");

        remoteApi.fetchConsent(lineId, new GatewayService.Listener<BaseModel<GetAgreementResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchChPaymentBillingSummary - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.telleVanAgreement);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GetAgreementResponse> response, Request request) {
                setLoading(false, "fetchChPaymentBillingSummary - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.telleVanAgreement.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.telleVanAgreement);
                }
            }
        });
    }

    /**
     * Verifies the recovery OTP with the sid in SessionState and posts the outcome to
     * otpRecoverVerify, which getProfileState returns.
     */
    @Override
    public void applyCoupon(String otpCode) {
        setLoading(true, "postOtpRecoverVerify");

        OtpVerifyRequest otpRequest = new OtpVerifyRequest(otpCode, SessionState.getInstance().getToken());
        apiService.fetchRefund(otpRequest, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "postOtpRecoverVerify");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.otpRecoverVerify);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response3, Request request) {
                setLoading(false, "postOtpRecoverVerify");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    viewState.otpRecoverVerify.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.otpRecoverVerify);
                }
            }
        });
    }

    /**
     * Checks whether the selected line has pending contract agreements and publishes the result to
     * contractAgreementsCheck, which getSelectedOption returns. With no selected line the slot is
     * left null and no request is sent.
     */
    @Override
    public void clearCache() {
        viewState.contractAgreementsCheck.setValue(null);
        Line selectedLine = getSelectedContact().getValue();
        if (selectedLine == null) {
            return;
        }
        setLoading(true, "checkContractAgreements");

        remoteApi.checkPendingContractsAgreements(selectedLine.getContractId(), selectedLine.getId(), new GatewayService.Listener<CheckPendingContractsAgreementsResult>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "checkContractAgreements - success");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.contractAgreementsCheck);
            }

            @Override
            public void onSuccess(@Nullable CheckPendingContractsAgreementsResult response, Request request) {
                setLoading(false, "checkContractAgreements - success");
                if (response != null) {
                    viewState.contractAgreementsCheck.setValue(new SuccessResult<>(response));
                }
            }
        });
    }

    /**
     * Loads the referral status for the selected line. Without a selected line, an ErrorResult
     * with a fixed message and "-1" codes is posted instead. Success requires OK status and
     * non-null data.
     */
    @NonNull
    @Override
    public LiveData<ResponseResult<MgmStatus>> fetchBanners() {
        Line line = getSelectedContact().getValue();

        if(line != null) {
            viewState.mgmStatus.setValue(null);
            setLoading(true, "mgmStatus");

            remoteApi.fetchBarcode(line.getId(), new GatewayService.Listener<BaseModel<MgmStatus>>() {
                @Override
                public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                    setLoading(false, "mgmStatus - failure");
                    errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mgmStatus);
                }

                @Override
                public void onSuccess(@Nullable BaseModel<MgmStatus> response, Request request) {
                    setLoading(false, "mgmStatus - success");

                    if (response != null && response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.mgmStatus.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mgmStatus);
                    }
                }
            });
        } else {
            viewState.mgmStatus.postValue(new ErrorResult<>(new ResponseMetadata("cannot perform this action now", "-1", "-1")));
        }
        return viewState.mgmStatus;
    }

    /**
     * Restarts a product on the selected line's contract with the chosen offer, restart mode and
     * price. restartProduct is a SingleLiveEvent: it is cleared rather than nulled, and with no
     * selected line it is returned with nothing sent.
     */
    @Override
    public SingleLiveEvent<ResponseResult<GenericResponse>> fetchQuote(@NonNull String productId, @NonNull String offerId, @NonNull MdpType restartMode, double price) {
        viewState.restartProduct.clear();
        Line line = getSelectedContact().getValue();
        if (line == null) {
            return viewState.restartProduct;
        }
        setLoading(true, "restartProduct");

        remoteApi.submitPayment(line.getContractId(), productId, offerId, restartMode, price, new GatewayService.Listener<BaseModel<GenericResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "restartProduct - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.restartProduct);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericResponse> response, Request request) {
                setLoading(false, "restartProduct - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.restartProduct.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.restartProduct);
                }
            }
        });

        return viewState.restartProduct;
    }

    /**
     * Prepares for a fresh data load. Unless the caller comes from an offer, a missing
     * remember-credential flag first logs the user out through refreshSession. Then all view state
     * is reset, and the next contracts mapping is set to select the favorite line.
     */
    public void setLoadingFlag(boolean isFromOffer) {
        if(!isFromOffer && !isSessionValid()) {
            refreshSession(true);
        }
        viewState.reset();
        favoriteSelectionPending = true;
    }

    /**
     * Re-requests the account hash for the selected line. It reads currentCustomer's data
     * directly, so a customer must already have been published by createSession or
     * updateContactFlags. The tariff plan code falls back to an empty string.
     */
    @Override
    public void reload() {
        Line line = getSelectedContact().getValue();
        if(line != null) {
            Customer selectedCustomer = viewState.currentCustomer.getValue().getData();
            fetchAccountInfo(line.getContractId(), line.getId(), line.getTariffPlan() != null ? line.getTariffPlan().getCode() : "", selectedCustomer.getDisplayName(), line.getCustomerId(), app.brand.SessionState.Companion.getInstance().getStackName());
        }
    }

    /**
     * Unregisters the accounts with the given ids and publishes to unregisterAccount.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<UnregisterAccountResponse>> fetchByIds(List<String> list) {
        viewState.unregisterAccount.setValue(null);
        setLoading(true, "unregisterAccount");

        remoteApi.fetchBillDetailsByIds(list, new GatewayService.Listener<BaseModel<UnregisterAccountResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "unregisterAccount - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.unregisterAccount);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<UnregisterAccountResponse> response, Request request) {
                setLoading(false, "unregisterAccount - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.unregisterAccount.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.unregisterAccount);
                }
            }
        });

        return viewState.unregisterAccount;
    }

    /**
     * Turns an AppConfig into the in-memory selection, then hands persistence to storeSession. A
     * null credential means a token refresh and a non-null one a login. The map and response are
     * used only to report a line with PaymentType.NONE. Lines are chosen in this order: the
     * currently selected line if it is still present, otherwise the favorite line from the config,
     * otherwise the first line of the first contract.
     */
    public final void createSession(AppConfig results, Credential credential, Request request, Map<String, String> map, BaseModel<?> response)
    {
        viewState.appConfig.setValue(results);
        CredentialHolder holder = CredentialHolder.getInstance();
        holder.setCredential(results);
        Logger.instance.debug("CREATE SESSION", "CREATE SESSION");
        // Index 1 marks a login and 0 a token refresh.
        if(credential != null) holder.setIndex(1);
        else holder.setIndex(0);

        // A config without a favorite line gives a null id, which no line id equals.
        String favoriteLineId = results.getFavoriteLine() != null ? results.getFavoriteLine().getId() : null;
        Line line;
        Line favoriteLine;
        // An empty contract list selects nothing: line, favorite and customer stay null, and
        // storeSession still stores the config.
        if(results.getContracts().size() > 0) {
            boolean currentLineFound = false;
            line = null;
            favoriteLine = null;
            for (Contract c : results.getContracts()) {
                // Contracts whose line list is null are skipped during the scan.
                if(c.getLines() == null) continue;
                for (Line l : c.getLines()) {
                    // A single line with PaymentType.NONE rejects the whole response. The cache is
                    // cleared and the error goes to the token or login result, depending on
                    // whether a credential was given. No line, customer or session is stored for
                    // that response.
                    if(PaymentType.NONE == l.getPaymentType()) {
                        cache.clear();
                        if(map != null) {
                            if (credential == null) {
                                errorHandler.postWithBody(request, map, response, viewState.tokenSession);
                            } else {
                                errorHandler.postWithBody(request, map, response, viewState.loginSession);
                            }
                        }
                        else{
                            // Without a message map, a status-200 ApiResponse with a fixed message
                            // is built, so the observer still receives an error.
                            ApiResponse error = new ApiResponse(200);
                            error.setStatus(200);
                            error.setMessage("Payment Type not Found");
                            error.setPath("");
                            if(credential == null)
                                errorHandler.postWithErrorResponse(request, error, viewState.tokenSession);
                            else
                                errorHandler.postWithErrorResponse(request, error, viewState.loginSession);
                        }

                        return;
                    }

                    String lineId = l.getId();
                    // Every scanned line gets its status flags from its contract's status,
                    // compared without case, before any selection is made.
                    l.setInActivation(c.getStatus().equalsIgnoreCase("IN_ACTIVATION"));
                    l.setSuspended(c.getStatus().equalsIgnoreCase("SUSPENDED"));
                    l.setCeased(c.getStatus().equalsIgnoreCase("CEASED"));

                    // do we have a currently selected line?
                    if(viewState.currentLine.getValue() != null && viewState.currentLine.getValue().getId().equals(lineId)) {
                        // The current selection wins over the favorite: once it is found, the
                        // favorite test below is skipped for the remaining lines, and favoriteLine
                        // is discarded after the loop.
                        line = l;
                        currentLineFound = true;
                    }

                    // do we have a favorite line?
                    if(!TextUtils.isEmpty(lineId) && lineId.equals(favoriteLineId) && !currentLineFound) {
                        // Example: contracts [L1] and [L2, L3], current line L3, favorite L2. L2
                        // makes both line and favoriteLine L2, then L3 makes line L3 and sets
                        // currentLineFound, so L3 is selected. With no current line L2 is
                        // selected; with neither, L1.
                        line = l;
                        // If the favorite id appears more than once, a ceased earlier match is
                        // replaced by the later one; an active earlier match is kept.
                        if(favoriteLine == null || favoriteLine.isCeased()) {
                            favoriteLine = l;
                        }
                    }
                }
            }

            // Clearing favoriteLine sends the selection through the line branch below.
            if(currentLineFound) {
                favoriteLine = null;
            }

            // done with detecting lines, assign the default one
            if(line == null) {
                // pick the first one
                line = results.getContracts().get(0).getLines().get(0);
            }
        } else {
            line = null;
            favoriteLine = null;
        }

        Customer selectedCustomer;
        // set the default line if present
        if(favoriteLine != null) {
            // findDefaultCustomer maps the chosen line to its customer, and the line becomes
            // viewState.currentLine synchronously.
            selectedCustomer = results.findDefaultCustomer(favoriteLine);
            viewState.currentLine.setValue(favoriteLine);
            Logger.instance.debug("sto settando favoriteLine=" + favoriteLine + " currentCustomer=" + selectedCustomer, "BSSLIB");
        } else if(line != null) {
            selectedCustomer = results.findDefaultCustomer(line);
            viewState.currentLine.setValue(line);
            Logger.instance.debug("sto settando currentCustomer=" + selectedCustomer + " currentCustomer=" + selectedCustomer, "BSSLIB");
            // favoriteLine is reused as the line handed to storeSession, so both branches store
            // the line that was selected.
            favoriteLine = line;
        } else {
            favoriteLine = null;
            selectedCustomer = null;
        }

        if(selectedCustomer != null) {
            viewState.currentCustomer.setValue(new SuccessResult<>(selectedCustomer));
            // The stack is taken from the customer here; storeSession sets it again later from the
            // line's stack name.
            app.brand.SessionState.Companion.getInstance().setStack(StackType.valueOf(selectedCustomer.getIntegrationStack()));
        }

        // save current session and line data
        final Line lineToStore = favoriteLine;
        // Final copies for the lambda. storeSession runs later on the executor, after currentLine
        // and currentCustomer have already been set here.
        final Customer currentCustomerToStore = selectedCustomer;

        executor.execute(() -> storeSession(lineToStore, currentCustomerToStore, results, credential));
    }

    /**
     * Loads rates for traffic from the given origin country on the selected line; no line means no
     * request and a null slot.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<FromAbroadData>> fetchRecord(@NonNull String originCountry) {
        viewState.ratesFromAbroad.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine == null) {
            return viewState.ratesFromAbroad;
        }

        setLoading(true, "getRatesFromAbroad");

        remoteApi.fetchFromAbroadData(selectedLine.getContractId(), selectedLine.getId(), originCountry, new GatewayService.Listener<FromAbroadData>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getRatesFromAbroad - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.ratesFromAbroad);
            }

            @Override
            public void onSuccess(@Nullable FromAbroadData response, Request request) {
                setLoading(false, "getRatesFromAbroad - success");

                if (response != null) {
                    viewState.ratesFromAbroad.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.ratesFromAbroad;
    }

    /**
     * Requests the account hash for a line and publishes it to accountHash, which fetchText
     * returns. It does not touch the loading counter. When lineId is empty, the stored favorite
     * hash is reposted in the background while the request is still sent.
     */
    public void fetchAccountInfo(@NonNull String contractId, @NonNull String lineId, @NonNull String tariffPlan, @NonNull String displayName, @NonNull String customerId,
                                 @NonNull String stackName) {
        viewState.accountHash.setValue(null);
        if (lineId == null || TextUtils.isEmpty(lineId)) {
            executor.execute(() -> postSessionName());
        }
        remoteApi.fetchLineTokenV2(contractId, lineId, tariffPlan, displayName, customerId, stackName, new GatewayService.Listener<ChangeOrderDataResponse>() {
            // Persists the hash only for the favorite line, or when no favorite is known. Example:
            // with favorite L2, a hash for L3 is published but not saved; with no session the
            // favorite id is empty, so any hash is saved.
            private void storeHash(String hashLineId, String hash) {
                Session currentSession = session.getSession();
                String favoriteLineId;
                if (currentSession != null) {
                    favoriteLineId = currentSession.getFavoriteLineId();
                } else {
                    favoriteLineId = "";
                }
                if (hashLineId.equals(favoriteLineId) || TextUtils.isEmpty(favoriteLineId)) {
                    session.saveFavoriteHash(hash);
                }
            }

            @Override
            public void onSuccess(@Nullable ChangeOrderDataResponse response, Request request) {
                if (response != null && response.getData() != null) {
                    String hash = response.getData().getToken();
                    viewState.accountHash.setValue(new SuccessResult<>(hash));
                    executor.execute(() -> storeHash(lineId, hash));
                }
            }

            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.accountHash);
            }
        });
    }

    /**
     * Loads new MNP offers for the request. A null body, a non-OK status and null data are all
     * reported through postWithBody.
     */
    @Override
    @NotNull
    public LiveData<ResponseResult<List<MnpProduct>>> fetchFilteredOrders(OtpRequest offerRequest) {
        viewState.mnpNewOffers.setValue(null);
        setLoading(true, "mnpGetNewOffer");
        remoteApi.fetchMnpProducts(offerRequest, new GatewayService.Listener<BaseModel<List<MnpProduct>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "mnpGetNewOffer - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mnpNewOffers);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<MnpProduct>> response, Request request) {
                setLoading(false, "mnpGetNewOffer - success");
                if (response != null) {
                    if (response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.mnpNewOffers.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpNewOffers);
                    }
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpNewOffers);
                }
            }
        });
        return viewState.mnpNewOffers;
    }

    /**
     * Loads the credits balance of the selected line, or posts the fixed ErrorResult when no line
     * is selected.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<CreditsBalanceResponse>> fetchConfig() {
        Line line = getSelectedContact().getValue();
        if(line != null) {
            viewState.creditsBalance.setValue(null);
            setLoading(true, "debitsCreditsBalance");
            remoteApi.fetchCreditsBalance(line.getId(), new GatewayService.Listener<BaseModel<CreditsBalanceResponse>>() {
                @Override
                public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                    setLoading(false, "debitsCreditsBalance - failure");
                    errorHandler.postWithErrorResponse(request, errorWrapper, viewState.creditsBalance);
                }

                @Override
                public void onSuccess(@Nullable BaseModel<CreditsBalanceResponse> response, Request request) {
                    setLoading(false, "debitsCreditsBalance - success");
                    if (response != null && response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.creditsBalance.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.creditsBalance);
                    }
                }
            });
        } else {
            viewState.creditsBalance.postValue(new ErrorResult<>(new ResponseMetadata("cannot perform this action now", "-1", "-1")));
        }

        return viewState.creditsBalance;
    }

    /**
     * Loads prices for the given product ids into customPrices, which fetchSims returns. With
     * clear false, the previous list stays visible while the request runs.
     */
    @Override
    public void updateList(List<String> list, boolean clear) {
        if (clear) {
            viewState.customPrices.setValue(null);
        }
        setLoading(true, "fetchCustomPrices");

        remoteApi.fetchProductsByIds(list, new GatewayService.Listener<BaseModel<List<RestartableProduct>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchCustomPrices - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.customPrices);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<RestartableProduct>> response, Request request) {
                setLoading(false, "fetchCustomPrices - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.customPrices.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.customPrices);
                }
            }
        });
    }

    /**
     * Sends a PSD2 order recharge for the selected line's customer on the given channel and
     * publishes to topUpCancel, which fetchOffers returns. updateProfile calls it for credit cards
     * with a null token.
     */
    public void
    submitPsd2TopUpOrderRecharge(@NonNull String channel, @Nullable String token, @NonNull String transactionCode, boolean confirm, @NonNull String email, @NonNull String paymentMethod)
    {
        viewState.topUpCancel.setValue(null);
        Line line = getSelectedContact().getValue();
        String customerId = line != null ? line.getCustomerId() : "";

        String vendor = ClientChannel.MOBILE.name();
        String contractIdBody = null;
        // For the DEA brand the vendor switches to MOBILE_DEA and the contract id is sent in the
        // body when a current line exists. For other brands contractIdBody stays null.
        if(BrandState.Companion.getInstance().getBrand() == Brand.DEA){
            vendor = ClientChannel.MOBILE_DEA.name();
            contractIdBody = line != null ? line.getContractId() : null;
        }

        PSD2RequestBody orderRechargeRequest = new PSD2RequestBody(transactionCode, vendor, confirm, token, email, paymentMethod, contractIdBody);
        setLoading(true, "fetchPSD2TopUpCancel");

        remoteApi.submitPsd2Request(channel, customerId, orderRechargeRequest, new GatewayService.Listener<BaseModel<TopUpCancelResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchPSD2TopUpCancel - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.topUpCancel);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<TopUpCancelResponse> value, Request request) {
                setLoading(false, "fetchPSD2TopUpCancel - success");
                if (value != null && value.getStatus() == ResultStatus.OK) {
                    viewState.topUpCancel.setValue(new SuccessResult<>(value.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), value, viewState.topUpCancel);
                }
            }
        });
    }

    /**
     * Loads top-up prices for the selected line's customer, filtered by filterPackages and the
     * flag, into topUpPrices.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<List<PricesResponseChTopUp>>> fetchAlerts(String filterPackages, boolean value) {
        viewState.topUpPrices.setValue(null);
        Line line = getSelectedContact().getValue();
        String customerCode = line != null ? line.getCustomerId() : "";

        setLoading(true, "getTopUpPricesPSD2");

        remoteApi.fetchPaymentOptions(customerCode, filterPackages, value, new GatewayService.Listener<BaseModel<List<PricesResponseChTopUp>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getTopUpPricesPSD2 - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.topUpPrices);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<PricesResponseChTopUp>> prices, Request request) {
                setLoading(false, "getTopUpPricesPSD2 - success");
                if (prices != null && prices.getStatus() == ResultStatus.OK) {
                    viewState.topUpPrices.setValue(new SuccessResult<>(prices.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), prices, viewState.topUpPrices);
                }
            }
        });
        return viewState.topUpPrices;
    }

    /**
     * Sends the PSD2 top-up result for a transaction and publishes to topUpResult, which
     * fetchStatus returns. Vendor and contract id follow the same brand rule as
     * submitPsd2TopUpOrderRecharge: the default vendor and no contract id, unless BrandState
     * reports Brand.DEA.
     */
    public void submitPsd2TopUpResult(@NonNull String channel, @NonNull String transactionCode, @Nullable String token, boolean confirm, @NonNull String email, @NonNull String paymentMethod)
    {
        viewState.topUpResult.setValue(null);
        Line line = getSelectedContact().getValue();
        String customerId = line != null ? line.getCustomerId() : "";
        setLoading(true, "fetchPSD2TopUpResult");

        String vendor = ClientChannel.MOBILE.name();
        String contractIdBody = null;
        if(BrandState.Companion.getInstance().getBrand() == Brand.DEA){
            vendor = ClientChannel.MOBILE_DEA.name();
            contractIdBody = line != null ? line.getContractId() : null;
        }

        PSD2RequestBody orderRechargeRequest = new PSD2RequestBody(transactionCode, vendor, confirm, token, email, paymentMethod, contractIdBody);
        remoteApi.submitPsd2TopUp(channel, customerId, orderRechargeRequest, new GatewayService.Listener<BaseModel<TopUpResultPSD2Response>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchPSD2TopUpResult - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.topUpResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<TopUpResultPSD2Response> value, Request request) {
                setLoading(false, "fetchPSD2TopUpResult - success");
                if (value != null && value.getStatus() == ResultStatus.OK) {
                    viewState.topUpResult.setValue(new SuccessResult<>(value.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), value, viewState.topUpResult);
                }
            }
        });
    }

    /**
     * Rebuilds the session from the cached config when that config passes getValidCachedToken,
     * with no request sent. Otherwise it asks the server. The read here goes through
     * getIfFresh, while the failure fallback below reads through getIgnoringExpiry.
     */
    @Override
    @NonNull
    public SingleLiveEvent<ResponseResult<Session>> getTokenState() {
        // On the cached path below nothing is set here directly; the session result reaches
        // tokenSession only when storeSession posts it from the executor.
        viewState.tokenSession.setValue(null);
        // getIfFresh honours the entry's expiry, and getValidCachedToken filters the entry to
        // active data, removing it when nothing active remains.
        AppConfig results = getValidCachedToken(cache.getIfFresh("updateToken", AppConfig.class));
        if(results != null) {
            // No request is passed, but the error message map is, so a PaymentType.NONE line can
            // still be reported.
            createSession(results, null, null, ErrorFactory.getInstance().getMessages(), null);
        } else {
            setLoading(true, "updateToken");
            apiService.fetchConfig(new GatewayService.Listener<BaseModel<AppConfig>>() {
                @Override
                public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                    setLoading(false, "updateToken - failure");
                    // Here the expiry is ignored, so an expired config can still serve as a
                    // fallback.
                    Object storedAppConfig = cache.getIgnoringExpiry("updateToken", AppConfig.class);
                    AppConfig results = getValidCachedToken(storedAppConfig);

                    // A 401 always ends in an error on tokenSession, even when a cached config
                    // exists. Any other error rebuilds the session from the cache and reports the
                    // error separately on tokenFallbackError.
                    if (errorWrapper.getStatus() == 401 || results == null) {
                        errorHandler.postWithErrorResponse(request, errorWrapper, viewState.tokenSession);
                    } else { //Fallback sessione salvata
                        createSession(results, null, request, ErrorFactory.getInstance().getMessages(), null);
                        errorHandler.postWithErrorResponse(request, errorWrapper, viewState.tokenFallbackError);
                    }
                }

                @Override
                public void onSuccess(@Nullable BaseModel<AppConfig> response, Request request) {
                    setLoading(false, "updateToken - success");

                    if (response != null && response.getStatus() == ResultStatus.OK && isValidLoginResponse(response)) {
                        AppConfig results = response.getData();
                        if (results != null) {
                            // A config flagged as fraud yields an "ERR-STATUS-01" error and is
                            // neither cached nor turned into a session.
                            if (results.isFraud()) {
                                ApiResponse error = new ApiResponse();
                                error.setStatus(200);
                                error.setMessage("ERR-STATUS-01");
                                errorHandler.postWithErrorResponse(request, error, viewState.tokenSession);
                                return;
                            }
                            // The old entry is removed before the new one is stored.
                            cache.remove("updateToken");

                            RemoteConfig tempAppConfigCache = getAppConfigCache();
                            // The TTL comes from the remote config when it has one, otherwise from
                            // the cache's capacity value; the partial-stack TTL uses the same
                            // fallback.
                            long capacity = tempAppConfigCache != null && tempAppConfigCache.getTimeToLive() != null ? tempAppConfigCache.getTimeToLive() : cache.getCapacity();
                            long capacityPartialStacks = tempAppConfigCache != null && tempAppConfigCache.getTimeToLivePartialStacks() != null ? tempAppConfigCache.getTimeToLivePartialStacks() : cache.getCapacity();

                            // Configs whose available stacks are empty or "ALL" get the full TTL,
                            // and any other value gets the partial-stack TTL. Example: a TTL of
                            // 600000 and a partial TTL of 60000, with stacks other than "ALL",
                            // store the entry for 60000.
                            cache.put("updateToken", results, TextUtils.isEmpty(results.getAvailableStacks()) || results.getAvailableStacks().equals("ALL") ? capacity : capacityPartialStacks);
                            createSession(results, null, request, ErrorFactory.getInstance().getMessages(), response);
                        } else {
                            // OK with null data falls back to the cached config, and reports an
                            // error only if that fails.
                            restoreSessionFromCache(response, request);
                        }
                    } else {
                        // A failed or invalid response also falls back to the cache. If the cache
                        // is unusable, restoreSessionFromCache reports on tokenSession; the
                        // server's body is reported on tokenFallbackError in either case.
                        restoreSessionFromCache(response, request);
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.tokenFallbackError);
                    }
                }
            });
        }
        return viewState.tokenSession;
    }

    /**
     * Requests the traffic summary for a line with the given filters and publishes to
     * trafficDetail, which fetchLatest returns. WARNING is accepted as success alongside OK.
     */
    @Override
    public void saveSubscription(Line line, String productType, String serviceType, String movementType, int value, String startDate, Boolean type) {
        setLoading(true, "fetchTrafficSummaryGDPDetail");

        viewState.trafficDetail.setValue(null);
        GdpTrafficSummaryRequest summaryInput = new GdpTrafficSummaryRequest();
        summaryInput.setContractId(line.getContractId());
        summaryInput.setLineId(line.getId());
        summaryInput.setPaymentType(line.getPaymentType());
        summaryInput.setProductType(productType);
        summaryInput.setServiceType(serviceType);
        summaryInput.setMovementType(movementType);
        summaryInput.setLimit(value);
        summaryInput.setStartDate(startDate);
        summaryInput.setType(type);

        remoteApi.fetchLineTraffic(summaryInput, new GatewayService.Listener<BaseModel<LineTrafficGdp>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchTrafficSummaryGDPDetail - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.trafficDetail);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<LineTrafficGdp> response, Request request) {
                setLoading(false, "fetchTrafficSummaryGDPDetail - success");
                if (response != null && (response.getStatus() == ResultStatus.OK || response.getStatus() == ResultStatus.WARNING)) {
                    viewState.trafficDetail.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.trafficDetail);
                }
            }
        });
    }

    /**
     * Sends a top-up order built by submitRequest or submitChange and publishes to topUpSubmit,
     * which fetchTickets returns. Before sending, it records whether the recharged line is outside
     * the SME segment.
     */
    public void
    submitPsd2TopUp(@NonNull String channel, @NonNull TopUpSubmissionRequest submissionRequest, @NonNull String lineId, @NonNull String customerId) {
        viewState.topUpSubmit.setValue(null);
        // Defaults to true: only a selected SME line triggers the lookup, and a recharged line
        // missing from the list keeps true. Example: selected line SME and recharged line L5 also
        // SME gives false; a selected line that is not SME gives true without any lookup.
        boolean isRechargedLineNotSme = true;
        setLoading(true, "fetchPSD2TopUpSubmit");

        Line line = getSelectedContact().getValue();
        List<Line> lineList = getContacts().getValue();

        // When the current line is SME, requires the loaded lines list.
        if (line != null && line.isSme()) {
            for (Line l : lineList) {
                if (l.getId().equals(lineId)) {
                    isRechargedLineNotSme = !l.isSme();
                    break;
                }
            }
        }

        submissionRequest.setRechargedLineNotSme(isRechargedLineNotSme);

        remoteApi.createOrder(customerId, ClientChannel.MOBILE.name(), channel, submissionRequest, new GatewayService.Listener<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchPSD2TopUpSubmit - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.topUpSubmit);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<SubmissionPSD2Response> value, Request request) {
                setLoading(false, "fetchPSD2TopUpSubmit - success");
                if (value != null && value.getStatus() == ResultStatus.OK) {
                    viewState.topUpSubmit.setValue(new SuccessResult<>(value.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), value, viewState.topUpSubmit);
                }
            }
        });
    }

    /**
     * Checks MNP eligibility; eligible products go to mnpEligibility, which fetchOrders returns.
     */
    @Override
    @NotNull
    public LiveData<ResponseResult<List<MnpProduct>>> fetchSearchResults(MnpCheckEligibilityRequest eligibilityRequest) {
        viewState.mnpEligibility.setValue(null);
        setLoading(true, "mnpCheckElegibility");
        remoteApi.checkMnpEligibility(eligibilityRequest, new GatewayService.Listener<BaseModel<List<MnpProduct>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "mnpCheckElegibility - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mnpEligibility);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<MnpProduct>> response, Request request) {
                setLoading(false, "mnpCheckElegibility - success");
                if (response != null) {
                    if (response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.mnpEligibility.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpEligibility);
                    }
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpEligibility);
                }
            }
        });
        return viewState.mnpEligibility;
    }

    /**
     * Sends a registration OTP with the sid from SessionState and posts the outcome to sendOtp,
     * which getTransactionState returns. No session data is touched.
     */
    @Override
    public void clearSession()
    {
        setLoading(true, "postSendOtp");

        OtpSendRequest request2 = new OtpSendRequest(SessionState.getInstance().getToken());
        apiService.fetchPlan(request2, new GatewayService.Listener<BaseModel<GenericResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "postSendOtp");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.sendOtp);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericResponse> response, Request request) {
                setLoading(false, "postSendOtp");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.sendOtp.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.sendOtp);
                }
            }
        });
    }

    /**
     * PayPal counterpart of deleteItem, loading the customer's contract lines into the shared
     * autoTopUpLines event.
     */
    @Override
    public void deleteAccount(@NonNull String customerCode) {
        viewState.autoTopUpLines.clear();
        setLoading(true, "checkAutoTopUpLinesForPayPal");

        remoteApi.fetchContractLines(customerCode, new GatewayService.Listener<BaseModel<List<Line>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "checkAutoTopUpLinesForPayPal - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.autoTopUpLines);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Line>> response, Request request) {
                setLoading(false, "checkAutoTopUpLinesForPayPal - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.autoTopUpLines.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.autoTopUpLines);
                }
            }
        });
    }

    /**
     * Returns the in-memory remote config when one is set. Otherwise it returns the persisted copy
     * under "APP_CONFIG_CACHE", if still fresh, converted by fromPersistedValue. Callers treat
     * null by falling back to the cache capacity.
     */
    @Nullable
    public RemoteConfig getAppConfigCache() {
        RemoteConfig remoteConfig = this.viewState.remoteConfig.getValue();
        return remoteConfig == null ? RemoteConfig.fromPersistedValue(cache.getIfFresh("APP_CONFIG_CACHE", RemoteConfig.class)) : remoteConfig;
    }

    /**
     * Registers a password with the sid from SessionState and posts the outcome to registration,
     * the slot shared with the other registration steps.
     */
    @Override
    public void selectPlan(String password) {
        setLoading(true, "registerPassword");

        PasswordSidRequest request2 = new PasswordSidRequest(password, SessionState.getInstance().getToken());
        apiService.fetchStatement(request2, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "registerPassword");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.registration);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response5, Request request) {
                setLoading(false, "registerPassword");
                if (response5 != null && response5.getStatus() == ResultStatus.OK) {
                    viewState.registration.postValue(new SuccessResult<>(response5.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response5, viewState.registration);
                }
            }
        });
    }

    /**
     * PayPal version of submitRequest. It uses the same own-line detection and fallbacks, with the
     * payment token and stored-payment flag in place of the card alias.
     */
    @Override
    public void submitChange(@NonNull String amount, @NonNull String paymentToken, boolean isStoredPayment, @NonNull AmountOption amountOption, @NonNull String rechargedLineId,
                                  @NonNull String channel, @Nullable String email, @Nullable PersonalData personalData, @Nullable TreCustomerAnag treCustomerAnag) {
        Line line = getSelectedContact().getValue();
        List<Line> lineList = getContacts().getValue();
        boolean isOwnLine;
        if (lineList != null && MsisdnLookupKt.containsMsisdn(lineList, rechargedLineId)) {
            isOwnLine = true;
        } else {
            isOwnLine = false;
        }
        String customerId;
        String activationDate;
        if (line != null) {
            customerId = line.getCustomerId();
            activationDate = line.getActivationDate();
        } else {
            activationDate = "";
            customerId = "";
        }
        String ownLineId = isOwnLine && line != null ? line.getId() : null;
        TopUpSubmissionRequestPaypal request = new TopUpSubmissionRequestPaypal(rechargedLineId, ClientChannel.MOBILE.name(), amount, channel, isOwnLine, amountOption.getAmountCode(), activationDate, email, personalData, treCustomerAnag, ownLineId, isStoredPayment, paymentToken);
        submitPsd2TopUp(PaymentMethod.PAYPAL.name(), request, rechargedLineId, customerId);
    }

    /**
     * Creates a change order for the selected line with the offer's parameters, the serial, the
     * flag and the optional MNP number; fetchSubscriptionInfo delegates here.
     */
    public final LiveData<ResponseResult<GenericResponse>> performOfferCheck(@NonNull ChangeOrderOffer changeOrderOffer, @Nullable String filterPackages, boolean value, @Nullable String mnpNumber,
                                                                       String serial) {
        viewState.offerCheck.setValue(null);
        Line line = getSelectedContact().getValue();
        if (line == null) {
            return viewState.offerCheck;
        }
        setLoading(true, "offerCheck");
        List<ChangeOrderParameter> parameters = changeOrderOffer.getParameters();
        // Parameters in either listed category get filterPackages as their value, which changes
        // the objects returned by getParameters before they are sent. Other parameters keep their
        // values.
        for (ChangeOrderParameter parameter : parameters) {
            if (!parameter.getCategory().equals("WIND_JUNIOR") && !parameter.getCategory().equals("MODEM_SECURITY")) {
                continue;
            }
            parameter.setValue(filterPackages);
        }
        remoteApi.createChangeOrder(line.getContractId(), line.getId(), serial, parameters, value, mnpNumber, new GatewayService.Listener<BaseModel<String>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "offerCheck - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.offerCheck);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<String> response, Request request) {
                setLoading(false, "offerCheck - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    // The response body is not used; success is published as a new empty
                    // GenericResponse.
                    viewState.offerCheck.setValue(new SuccessResult<>(new GenericResponse()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.offerCheck);
                }
            }
        });
        return viewState.offerCheck;
    }

    /**
     * Fetches a PayPal token. The slot is not cleared first, so a previous token stays visible
     * until the new one arrives, and a null body leaves it unchanged.
     */
    @NonNull
    @Override
    public LiveData<ResponseResult<GetPayPalTokenResult>> fetchUsage() {
        setLoading(true, "getPayPalToken");

        remoteApi.fetchTopUpPrices(new GatewayService.Listener<GetPayPalTokenResult>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getPayPalToken - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.payPalToken);
            }

            @Override
            public void onSuccess(@Nullable GetPayPalTokenResult response, Request request) {
                setLoading(false, "getPayPalToken - success");

                if (response != null) {
                    viewState.payPalToken.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.payPalToken;
    }

    /**
     * Loads change-order subcategories for the selected line; searchContracts calls it with
     * visibleOnApp null.
     */
    @NonNull
    public LiveData<ResponseResult<List<ChangeOrderSubcategory>>> getOffersSubcategories(@NonNull String categoryName, @NonNull Boolean isManaged, @Nullable Boolean visibleOnApp, @Nullable String filterPackages)
    {
        viewState.offerSubcategories.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine == null) {
            return viewState.offerSubcategories;
        }

        setLoading(true, "getOffersSubcategories");

        remoteApi.checkMnpStatus(selectedLine.getContractId(), selectedLine.getId(), categoryName, isManaged, visibleOnApp, filterPackages, new GatewayService.Listener<BaseModel<ChangeOrderSubcategoriesResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getOffersSubcategories - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.offerSubcategories);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<ChangeOrderSubcategoriesResponse> response, Request request) {
                setLoading(false, "getOffersSubcategories - success");

                if (response != null && response.getStatus() == ResultStatus.OK) {
                    // An OK response whose data carries an apiError is published as an empty list
                    // rather than as an error.
                    if(response.getData().getApiError() != null)
                        viewState.offerSubcategories.setValue(new SuccessResult<>(new ArrayList<>()));
                    else
                        viewState.offerSubcategories.setValue(new SuccessResult<>(response.getData().getSubcategories()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.offerSubcategories);
                }
            }
        });

        return viewState.offerSubcategories;
    }

    /**
     * Submits the MNP checkout and publishes the response to mnpSubmit.
     */
    @Override
    @NotNull
    public LiveData<ResponseResult<MnpCheckoutResponse>> fetchInfo(MnpCheckoutRequest checkoutRequest) {
        viewState.mnpSubmit.setValue(null);
        setLoading(true, "mnpSubmit");
        remoteApi.checkoutMnp(checkoutRequest, new GatewayService.Listener<BaseModel<MnpCheckoutResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "mnpSubmit - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mnpSubmit);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<MnpCheckoutResponse> response, Request request) {
                setLoading(false, "mnpSubmit - success");
                if (response != null) {
                    if (response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.mnpSubmit.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpSubmit);
                    }
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpSubmit);
                }
            }
        });
        return viewState.mnpSubmit;
    }

    /**
     * Requests the pub/sub token for deviceToken and stores it in the session. Both outcomes
     * update the session on the executor and then notify every registered listener. A success with
     * a null body keeps the stored token but still saves the session and notifies.
     */
    public void registerDevice() {
        if(TextUtils.isEmpty(deviceToken))
            return;

        apiService.fetchCustomer(deviceToken, new GatewayService.Listener<PubSubTokenResponse>() {
            private void clearPubSubToken() {
                Session currentSession = session.getSession();
                // Only a stored, non-empty token is cleared, so listeners are told of a clear only
                // while a token was present.
                if (currentSession != null && !TextUtils.isEmpty(currentSession.getPubsubToken())) {
                    currentSession.setPubsubToken("");
                    session.saveSession(currentSession);

                    for (AppRepository.PubSubListener listener : listeners) {
                        listener.onPubSubTokenCleared();
                    }
                }
            }

            private void applyPubSubToken(@Nullable PubSubTokenResponse tokenResponse) {
                Session currentSession = session.getSession();
                // Without a stored session nothing is saved and no listener is notified.
                if (currentSession != null) {
                    if (tokenResponse != null) {
                        currentSession.setPubsubToken(tokenResponse.getToken());
                    }

                    session.saveSession(currentSession);

                    for (AppRepository.PubSubListener listener : listeners) {
                        listener.onPubSubTokenUpdated();
                    }
                }
            }

            @Override
            public void onHeaders(@Nullable Headers headers) {
                if (headers != null) {
                    // Saves the server's Date header together with the elapsed-realtime reading
                    // taken on arrival; getDate returns null when the header is missing or cannot
                    // be parsed.
                    session.saveLastPublishTime(headers.getDate("Date"), SystemClock.elapsedRealtime());
                    if (headers.get("Set-Cookie") != null) {
                        // The cookie is kept without this exact attribute suffix, so "sid=x;
                        // path=/; HttpOnly; Secure" becomes "sid=x". replaceAll treats the text as
                        // a regular expression, which here contains no special characters.
                        session.saveSetCookie(headers.get("Set-Cookie").replaceAll("; path=/; HttpOnly; Secure", ""));
                    }
                }
            }

            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                executor.execute(() -> clearPubSubToken());
            }

            @Override
            public void onSuccess(@Nullable PubSubTokenResponse response, Request request) {
                executor.execute(() -> applyPubSubToken(response));
            }
        });
    }

    /**
     * Fetches the auth challenge config for a token. The slot is neither cleared nor counted as
     * loading, and a null body publishes nothing.
     */
    @Override
    public SingleLiveEvent<ResponseResult<AuthChallengeConfig>> getStateFor(String authenticationToken) {
        apiService.fetchSession(authenticationToken, new GatewayService.Listener<AuthChallengeConfig>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.authChallenge);
            }

            @Override
            public void onSuccess(@Nullable AuthChallengeConfig response, Request request) {
                if (response != null) {
                    viewState.authChallenge.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.authChallenge;
    }

    /**
     * Starts refreshPaymentMethodsList and returns its slot; with no selected line the slot is
     * only cleared.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<RegisteredPaymentMethods>> fetchMatching(List<Contract> list, String token) {
        refreshPaymentMethodsList(list, token);
        return viewState.paymentMethods;
    }

    /**
     * Checks the app version and publishes to versioningResult; fetchProfile calls it with
     * forceUpdate false.
     */
    @NonNull
    public LiveData<ResponseResult<VersioningError>> getVersioning(boolean forceUpdate) {
        viewState.versioningResult.setValue(null);
        setLoading(true, "getVersioning - failure");
        remoteApi.verifyVersion(new GatewayService.Listener<BaseModel<VersioningError>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getVersioning - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.versioningResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<VersioningError> versioningErrorBaseModel, Request request) {
                setLoading(false, "getVersioning - onSuccess");

                if(forceUpdate) {
                    // With forceUpdate, the error message map is reloaded as well. A failure is
                    // ignored and the old map stays in place.
                    remoteApi.fetchConfiguration(new GatewayService.Listener<BaseModel<Map<String, String>>>() {
                        @Override
                        public void onSuccess(@Nullable BaseModel<Map<String, String>> mapBaseModel, Request req) {
                            Map<String, String> result = mapBaseModel != null ? mapBaseModel.getData() : null;
                            if (result != null) {
                                ErrorFactory.getInstance().setMessages(result);
                            }
                        }

                        @Override
                        public void onError(@NonNull ApiResponse apiResponse, Request req) {}
                    });
                }
                // Without forceUpdate, any non-null body counts as success whatever its status;
                // with it, only OK does. Example: forceUpdate false and status FAIL still
                // publishes the body's data.
                if (versioningErrorBaseModel != null && (!forceUpdate || versioningErrorBaseModel.getStatus() == ResultStatus.OK)) {
                    viewState.versioningResult.setValue(new SuccessResult<>(versioningErrorBaseModel.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), versioningErrorBaseModel, viewState.versioningResult);
                }
            }

            @Override
            public void onHeaders(@Nullable Headers headers) {
                if (headers != null) {
                    // Stores the cookie with the same attribute suffix stripped as in
                    // registerDevice.
                    if (headers.get("Set-Cookie") != null) {
                        session.saveSetCookie(headers.get("Set-Cookie").replaceAll("; path=/; HttpOnly; Secure", ""));
                    }
                }
            }
        });
        return viewState.versioningResult;
    }

    /**
     * Calculates the MNP cost into mnpCost, using the same loading label as fetchInfo.
     */
    @Override
    @NotNull
    public LiveData<ResponseResult<CostResponse>> fetchDetail(CostRequest costRequest) {
        viewState.mnpCost.setValue(null);
        setLoading(true, "mnpSubmit");
        remoteApi.calculateCost(costRequest, new GatewayService.Listener<BaseModel<CostResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "mnpSubmit - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mnpCost);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<CostResponse> response, Request request) {
                setLoading(false, "mnpSubmit - success");
                if (response != null) {
                    if (response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.mnpCost.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpCost);
                    }
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpCost);
                }
            }
        });
        return viewState.mnpCost;
    }

    /**
     * Loads bill shock settings for the selected line. As in fetchHistory, any non-FAIL status
     * counts as success and is copied onto the result.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<List<BillshockSetting>>> fetchEvents(@NonNull String valueName)
    {
        viewState.trafficCostBillshock.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine == null) {
            return viewState.trafficCostBillshock;
        }

        setLoading(true, "getTrafficCostBillshock");

        remoteApi.fetchBillshockSettings(selectedLine.getContractId(), selectedLine.getId(), valueName, new GatewayService.Listener<BaseModel<List<BillshockSetting>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getTrafficCostBillshock - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.trafficCostBillshock);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<BillshockSetting>> response, Request request) {
                setLoading(false, "getTrafficCostBillshock - success");

                ResultStatus status = response != null ? response.getStatus() : null;
                if(status == null || ResultStatus.FAIL.equals(status)) {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.trafficCostBillshock);
                } else {
                    SuccessResult<List<BillshockSetting>> result = new SuccessResult<>(response.getData());
                    result.setStatus(status);
                    viewState.trafficCostBillshock.setValue(result);
                }
            }
        });

        return viewState.trafficCostBillshock;
    }

    /**
     * Loads protection events between two dates for the selected line, formatting both dates with
     * PRINT_DATE_FORMAT. With no selected line an empty line id is still sent.
     */
    @Override
    public void fetchRange(@NonNull Date dateFrom, @NonNull Date dateTo, @NonNull String eventType) {
        viewState.protectionEvents.setValue(null);
        Line line = getSelectedContact().getValue();
        String lineId = line != null ? line.getId() : "";
        DateFormats.Format format = DateFormats.Format.PRINT_DATE_FORMAT;
        EventsRequest eventsRequest = new EventsRequest(DateFormats.formatDate(dateFrom, format), DateFormats.formatDate(dateTo, format), lineId, eventType);
        setLoading(true, "fetchVeryProtettiEvents");

        remoteApi.fetchAccountList(eventsRequest, new GatewayService.Listener<BaseModel<List<SummaryItem>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchVeryProtettiEvents - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.protectionEvents);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<SummaryItem>> response, Request request) {
                setLoading(false, "fetchValidateCreditCardPending - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.protectionEvents.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.protectionEvents);
                }
            }
        });
    }

    /**
     * Updates a traffic cost barring value; validateCode calls it with the selected line's
     * contract. No body is returned, so success carries null.
     */
    @NonNull
    public LiveData<ResponseResult<Void>> handleTrafficCostBarring(@NonNull String port, @NonNull String contractId, @NonNull String value)
    {
        viewState.barringUpdate.setValue(null);
        setLoading(true, "handleTrafficCostBarring");

        remoteApi.registerSupport(port, contractId, value, new GatewayService.Listener<Void>()
        {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "handleTrafficCostBarring - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.barringUpdate);
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                setLoading(false, "handleTrafficCostBarring - success");
                viewState.barringUpdate.setValue(new SuccessResult<>(null));
            }
        });

        return viewState.barringUpdate;
    }

    /**
     * Registers an email together with the sid from SessionState, where cancelOrder sends the
     * email alone; results go to the shared registration slot.
     */
    @Override
    public void removeItem(String email) {
        setLoading(true, "registerEmail");

        EmailSidRequest request2 = new EmailSidRequest(email, SessionState.getInstance().getToken());
        apiService.fetchTopUp(request2, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "registerEmail");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.registration);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response3, Request request) {
                setLoading(false, "registerEmail");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    viewState.registration.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.registration);
                }
            }
        });
    }

    /**
     * Updates bill shock settings for a contract; submitCard supplies the selected line's
     * contract. Success carries null.
     */
    @NonNull
    public LiveData<ResponseResult<Void>> handleTrafficCostBillshock(@NonNull String port, @NonNull BillshockParams params, @NonNull String contractId, @NonNull Boolean changePrice)
    {
        viewState.billshockUpdate.setValue(null);
        setLoading(true, "handleTrafficCostBillshock");

        remoteApi.updateBillshock(port, params, contractId, changePrice, new GatewayService.Listener<Void>()
        {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "handleTrafficCostBillshock - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.billshockUpdate);
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                setLoading(false, "handleTrafficCostBillshock - success");
                viewState.billshockUpdate.setValue(new SuccessResult<>(null));
            }
        });

        return viewState.billshockUpdate;
    }

    /**
     * Posts an agreement and publishes the response to telleVanPostAgreement, which
     * fetchRechargeInfo returns.
     */
    @Override
    public void sendFeedback(@NonNull PostAgreementRequest agreementRequest) {
        viewState.telleVanPostAgreement.setValue(null);
        setLoading(true, "fetchTelleVanPostAgreement");

        remoteApi.submitConsent(agreementRequest, new GatewayService.Listener<BaseModel<PostAgreementResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchTelleVanPostAgreement - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.telleVanPostAgreement);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<PostAgreementResponse> response, Request request) {
                setLoading(false, "fetchTelleVanPostAgreement - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.telleVanPostAgreement.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.telleVanPostAgreement);
                }
            }
        });
    }

    /**
     * Deletes a payment method by id and publishes to deletePaymentMethod. It uses the same
     * loading labels as confirmCode but its own slot.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Void>> fetchPaymentStatus(@NonNull String id)
    {
        viewState.deletePaymentMethod.setValue(null);

        setLoading(true, "deleteCreditCard");

        remoteApi.cancelOrder(id, new GatewayService.Listener<Void>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "deleteCreditCard - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.deletePaymentMethod);
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                setLoading(false, "deleteCreditCard - success");
                viewState.deletePaymentMethod.setValue(new SuccessResult<>(null));
            }
        });

        return viewState.deletePaymentMethod;
    }

    /**
     * Verifies a PUK during registration with the sid from SessionState and posts the outcome to
     * pukVerify, which getHomeState returns.
     */
    @Override
    public void resetState(@NonNull String pukCode) {
        setLoading(true, "postPukVerify");

        PukVerifyRequest pukRequest = new PukVerifyRequest(pukCode, SessionState.getInstance().getToken());
        apiService.fetchBundle(pukRequest, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "postPukVerify");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.pukVerify);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response3, Request request) {
                setLoading(false, "postPukVerify");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    viewState.pukVerify.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.pukVerify);
                }
            }
        });
    }

    /**
     * Loads the offers that can be restarted on the selected line's contract; fetchQuote then
     * restarts one of them.
     */
    @Override
    public LiveData<ResponseResult<List<RestartableProduct>>> fetchRecent() {
        viewState.offersToRestart.setValue(null);
        Line line = getSelectedContact().getValue();
        if (line == null) {
            return viewState.offersToRestart;
        }
        setLoading(true, "checkOffersToRestart");

        remoteApi.fetchNotifications(line.getContractId(), new GatewayService.Listener<BaseModel<List<RestartableProduct>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "checkOffersToRestart - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.offersToRestart);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<RestartableProduct>> response, Request request) {
                setLoading(false, "checkOffersToRestart - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.offersToRestart.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.offersToRestart);
                }
            }
        });
        return viewState.offersToRestart;
    }

    /**
     * Submits auto recharge through the current endpoint with no order attached. sendTransfer uses
     * the older endpoint and writes to the same autoRecharge slot.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Void>> sendRecharge(@NonNull String contractId, @NonNull String lineId, @NonNull ActivationInfo activationInfo, boolean onceOnly, boolean isLineTre3)
    {
        viewState.autoRecharge.setValue(null);
        setLoading(true, "submitAutoRechargeV2");

        remoteApi.updateContactDetails(contractId, lineId, new AutoRechargeSubmitRequest(activationInfo, onceOnly, isLineTre3, null), new GatewayService.Listener<Void>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "submitAutoRechargeV2 - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.autoRecharge);
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                setLoading(false, "submitAutoRechargeV2 - success");
                viewState.autoRecharge.setValue(new SuccessResult<>(null));
            }
        });

        return viewState.autoRecharge;
    }

    /**
     * Clears checkResult, then runs fetchBillDetail for the selected line; with no line selected
     * the cleared slot is returned.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<CheckResponse>> fetchOrder() {
        viewState.checkResult.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine == null) {
            return viewState.checkResult;
        }

        return fetchBillDetail(selectedLine.getContractId(), selectedLine.getId());
    }

    /**
     * Returns the favorite line id stored in the session, or an empty string when there is no
     * session or no favorite, so callers never receive null.
     */
    @Override
    @NonNull
    public String getCurrentToken() {
        Session currentSession = session.getSession();
        Logger.instance.debug("getFavoriteLine currentSession" + currentSession, "BSSLIB");
        String favoriteLineId;
        if (currentSession != null) {
            favoriteLineId = currentSession.getFavoriteLineId();
        } else {
            favoriteLineId = null;
        }
        return favoriteLineId == null ? "" : favoriteLineId;
    }

    /**
     * Logs in with an already built credential; handleLoginResponse validates the response and
     * creates the session.
     */
    @NonNull
    public LiveData<ResponseResult<Session>> loginEnriched(@NonNull Credential credential)
    {
        setLoading(true, "loginEnriched");
        viewState.loginSession.setValue(null);

        apiService.fetchQuote(credential, new GatewayService.Listener<BaseModel<AppConfig>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "loginEnriched - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.loginSession);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<AppConfig> response, Request request) {
                setLoading(false, "loginEnriched - success");
                handleLoginResponse(response, request, credential);
            }
        });

        return viewState.loginSession;
    }

    /**
     * Credit card version of the PSD2 top-up result call, sent without a token.
     */
    @Override
    public void sendMessage(@NonNull String transactionCode, boolean confirm, @NonNull String email, @NonNull String paymentMethod) {
        submitPsd2TopUpResult(PaymentMethod.CREDIT_CARD.name(), transactionCode, null, confirm, email, paymentMethod);
    }

    /**
     * Logs out locally and, when an access token exists, remotely as well. The cache and the brand
     * session state are cleared at once, the stored session is reset on the executor, and the next
     * contracts mapping will select the favorite line again.
     */
    public void refreshSession(boolean verbose) {
        cache.clear();
        // The access token is read before resetSession is queued, because that task clears the
        // login data the token comes from.
        Session currentSession = session.getSession();
        String accessToken;
        if (currentSession != null) {
            accessToken = currentSession.getCurrentToken();
        } else {
            accessToken = null;
        }
        app.brand.SessionState.Companion.getInstance().reset();
        executor.execute(() -> resetSession(verbose));
        favoriteSelectionPending = true;
        // With no token no logout request is sent and viewState.logout is not updated.
        if (!TextUtils.isEmpty(accessToken)) {
            apiService.fetchProfile(accessToken, new GatewayService.Listener<BaseModel<GenericResponse>>() {
                @Override
                public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                    // A failed logout is still published as success, so observers complete the
                    // local logout either way.
                    viewState.logout.setValue(new SuccessResult<>(new GenericResponse()));
                }

                @Override
                public void onSuccess(@Nullable BaseModel<GenericResponse> response, Request request) {
                    viewState.logout.setValue(new SuccessResult<>(response != null ? response.getData() : null));
                }
            });
        }
    }

    /**
     * Updates a contract agreement in two steps: first the pending agreements check, then, only
     * when it returns no apiError, the update itself. Both steps publish to agreementsUpdate,
     * which getMessageEvent returns. The selected line is read without a null check, so a line
     * must be selected before calling.
     */
    @Override
    public void handleCard(@NonNull ContractAgreement agreement)
    {
        viewState.agreementsUpdate.setValue(null);
        Line selectedLine = getSelectedContact().getValue();
        setLoading(true, "checkContractAgreements");

        remoteApi.checkPendingContractsAgreements(selectedLine.getContractId(), selectedLine.getId(), new GatewayService.Listener<CheckPendingContractsAgreementsResult>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "checkContractAgreements - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.agreementsUpdate);
            }

            @Override
            public void onSuccess(@Nullable CheckPendingContractsAgreementsResult response, Request request) {
                setLoading(false, "checkContractAgreements - success");

                // A null check result publishes nothing and leaves the slot null.
                if (response != null) {
                    if(response.getApiError() == null) {
                        setLoading(true, "updateContractAgreements");
                        remoteApi.updateContractAgreement(selectedLine.getContractId(), selectedLine.getId(), agreement, new GatewayService.Listener<BaseModel<String>>() {
                            @Override
                            public void onError(@NonNull ApiResponse errorWrapper, Request req) {
                                setLoading(false, "updateContractAgreements - failure");
                                errorHandler.postWithErrorResponse(req, errorWrapper, viewState.agreementsUpdate);
                            }

                            @Override
                            public void onSuccess(@Nullable BaseModel<String> updateResponse, Request req) {
                                setLoading(false, "updateContractAgreements - success");
                                // Success publishes an empty BaseModel; the update response body
                                // is not inspected.
                                viewState.agreementsUpdate.setValue(new SuccessResult<>(new BaseModel<>()));
                            }
                        });
                    }
                    else{
                        errorHandler.postWithServiceError(request, response.getApiError(), viewState.agreementsUpdate);
                    }
                }
            }
        });
    }

    /**
     * Loads the operators list into operators. A null body, a non-OK status and missing data all
     * become errors.
     */
    @Override
    @NotNull
    public LiveData<ResponseResult<List<Operator>>> fetchPromos()
    {
        viewState.operators.setValue(null);
        setLoading(true, "getOperators");

        remoteApi.fetchAllOffers(new GatewayService.Listener<BaseModel<List<Operator>>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getOperators - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.operators);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Operator>> response, Request request) {
                setLoading(false, "getOperators - success");

                if (response != null) {
                    if (response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        viewState.operators.setValue(new SuccessResult<>(response.getData()));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.operators);
                    }
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.operators);
                }
            }
        });

        return viewState.operators;
    }

    /**
     * Checks change-order offers in a category for the selected line, sending the line's payment
     * type as text and the app channel name when one is given.
     */
    @NonNull
    public LiveData<ResponseResult<ChangeOrderCheckResponse>> offerCheckNew(@NonNull String categoryName, @Nullable AppChannel appChannel, boolean isFromSubcategory, @Nullable String doIt, String visibleOnApp, boolean asSubcategory, String value)
    {
        viewState.offerCheckNew.setValue(null);

        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine == null) {
            return viewState.offerCheckNew;
        }

        setLoading(true, "offerCheckNew");

        remoteApi.checkChangeOrder(selectedLine.getContractId(), selectedLine.getId(), categoryName, isFromSubcategory, value, appChannel != null ? appChannel.name() : null, selectedLine.getPaymentType().toString(), doIt, visibleOnApp, asSubcategory, new GatewayService.Listener<BaseModel<ChangeOrderCheckResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "offerCheckNew - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.offerCheckNew);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<ChangeOrderCheckResponse> response, Request request) {
                setLoading(false, "offerCheckNew - success");

                ChangeOrderCheckResponse data = response != null ? response.getData() : null;

                if (data != null && response.getStatus() == ResultStatus.OK) {
                    viewState.offerCheckNew.setValue(new SuccessResult<>(response.getData()));
                } else {
                    // Only a WARNING response with data passes its apiError on. Every other
                    // failure is reported with a null apiError, leaving the message to the
                    // response body.
                    ApiError apiError = data != null && response.getStatus() == ResultStatus.WARNING ?
                            data.getApiError() : null;
                    errorHandler.postWithParams(request, ErrorFactory.getInstance().getMessages(), apiError, response, viewState.offerCheckNew);
                }
            }
        });

        return viewState.offerCheckNew;
    }

    /**
     * Builds an ENRICHED credential from the enriched token, timestamp, line type and line info
     * plus customerKey, and logs in with it.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Session>> fetchByFilter(@NonNull EnrichedResponse enrichedResponse)
    {
        return loginEnriched(new Credential(LoginType.ENRICHED, enrichedResponse.getToken(), enrichedResponse.getTimeStamp(), customerKey, enrichedResponse.getLineType(), enrichedResponse.getLineInfo()));
    }

    /**
     * Older auto recharge endpoint; it publishes to autoRecharge exactly like sendRecharge.
     */
    @Override
    @Deprecated
    @NonNull
    public LiveData<ResponseResult<Void>> sendTransfer(@NonNull String contractId, @NonNull String lineId, @NonNull ActivationInfo activationInfo, boolean onceOnly, boolean isLineTre3)
    {
        viewState.autoRecharge.setValue(null);
        setLoading(true, "submitAutoRecharge");

        remoteApi.updateContactDetailsLegacy(contractId, lineId, new AutoRechargeSubmitRequest(activationInfo, onceOnly, isLineTre3, null), new GatewayService.Listener<Void>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "submitAutoRecharge - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.autoRecharge);
            }

            @Override
            public void onSuccess(@Nullable Void response, Request request) {
                setLoading(false, "submitAutoRecharge - success");
                viewState.autoRecharge.setValue(new SuccessResult<>(null));
            }
        });

        return viewState.autoRecharge;
    }

    /**
     * Starts registration with a line id. SessionState is reset and tagged before the request, and
     * on success the returned sid is stored there. The OTP, PUK, password and email steps later
     * read that sid.
     */
    @Override
    public void setMessage(String lineId) {
        setLoading(true, "registerLineId");

        // The reset comes first, so no sid or label from an earlier registration or recovery flow
        // is reused.
        SessionState.getInstance().reset();
        SessionState.getInstance().setCount(1);
        SessionState.getInstance().setLabel(lineId);

        LineIdRequest lineIdRequest = new LineIdRequest(lineId);
        apiService.fetchInvoice(lineIdRequest, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "registerLineId");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.registration);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response3, Request request) {
                setLoading(false, "registerLineId");
                if (response3 != null && response3.getStatus() == ResultStatus.OK) {
                    SessionState.getInstance().setToken(response3.getData().getSid());
                    viewState.registration.postValue(new SuccessResult<>(response3.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response3, viewState.registration);
                }
            }
        });
    }

    /**
     * Standard credential login; handleLoginResponse decides between a new session and an error on
     * loginSession.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Session>> fetchByPlan(@NonNull Credential credential)
    {
        setLoading(true, "login");
        viewState.loginSession.setValue(null);

        apiService.fetchOrder(credential, new GatewayService.Listener<BaseModel<AppConfig>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "login - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.loginSession);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<AppConfig> response, Request request) {
                setLoading(false, "login - success");
                handleLoginResponse(response, request, credential);
            }
        });

        return viewState.loginSession;
    }

    /**
     * Rebuilds the session from the cached config, ignoring its expiry. If that config is missing
     * or has no active data, the server response is reported on tokenSession instead.
     */
    public final void restoreSessionFromCache(@Nullable BaseModel<AppConfig> response, @Nullable Request request) {
        AppConfig results = (AppConfig) cache.getIgnoringExpiry("updateToken", AppConfig.class);
        if (getValidCachedToken(results) != null) {
            createSession(results, null, request, ErrorFactory.getInstance().getMessages(), response);
        } else {
            errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.tokenSession);
        }
    }

    /*-----------------ottieni dato gdp------------------*/

    @Override
    public void logout2() {
        Line line = getSelectedContact().getValue();
        if (line == null) {
            return;
        }
        SimpleDateFormat datecorrect = new SimpleDateFormat("yyyy-MM-dd");
        // The null value marks the request as started; success later posts an empty SuccessResult.
        viewState.movementsLoading.postValue(null);

        GdpMovementsInput req = new GdpMovementsInput();
        req.setLineId(line.getId());
        req.setCustomerId(line.getCustomerId());
        req.setContractId(line.getContractId());
        req.setLimit("999");
        // addMonths with -6 steps back six months from now, and the end date is today; both dates
        // use the yyyy-MM-dd pattern.
        req.setStartDate(datecorrect.format(DateUtils.INSTANCE.addMonths(new Date(), -6)));
        req.setEndDate(datecorrect.format(new Date()));

        remoteApi.fetchDebitCredits(req, new GatewayService.Listener<List<DebitsCreditsRecharges>>() {
            @Override
            public void onSuccess(@Nullable List<DebitsCreditsRecharges> response, Request request) {
                viewState.movementsLoading.postValue(new SuccessResult<>(null));
                Logger.instance.debug("OnSuccess", "dea");
                getContactList().postValue(response);
            }

            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.movementsLoading);
            }
        });
    }

    /**
     * Checks the MNP status of the selected line into mnpStatus, which fetchRoaming returns. An
     * apiError in the body is reported as a service error.
     */
    @NonNull
    @Override
    public LiveData<ResponseResult<MnpStatusCheckResponse>> fetchCustomer() {
        viewState.mnpStatus.setValue(null);
        Line line = getSelectedContact().getValue();
        if(line == null) {
            return viewState.mnpStatus;
        }
        setLoading(true, "mnpStatusCheck");
        remoteApi.fetchChangeOrderSubcategories(line.getId(), new GatewayService.Listener<MnpStatusCheckResponse>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "offerCheck - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mnpStatus);
            }

            @Override
            public void onSuccess(@Nullable MnpStatusCheckResponse response, Request request) {
                setLoading(false, "offerCheck - success");
                if (response != null) {
                    if(response.getApiError() != null)
                        errorHandler.postWithServiceError(request, response.getApiError(), viewState.mnpStatus);
                    else
                        viewState.mnpStatus.setValue(new SuccessResult<>(response));
                }
            }
        });

        return viewState.mnpStatus;
    }

    /**
     * Flattens contracts into one line per contract and selects one of them. It runs inside the
     * lines transformation, so each new contracts value can change the current line.
     */
    public final List<Line> mapLines(ResponseResult<List<Contract>> response) {
        List<Line> list = new ArrayList<>();
        if(response != null && response.getData() != null) {
            for (Contract contract : response.getData()) {
                // Only the first line of each contract is listed and flagged, so each contract
                // must have at least one line.
                contract.getLines().get(0).setInActivation(contract.getStatus().equalsIgnoreCase("IN_ACTIVATION"));
                contract.getLines().get(0).setSuspended(contract.getStatus().equalsIgnoreCase("SUSPENDED"));
                contract.getLines().get(0).setCeased(contract.getStatus().equalsIgnoreCase("CEASED"));
                list.add(contract.getLines().get(0));
            }
            Line currentLine = this.viewState.currentLine.getValue();

            Logger.instance.debug("transformation " + pendingFavoriteLineId + " " + favoriteSelectionPending + " " + currentLine, "BSSLIB");
            if(!list.isEmpty()) { // Avoid empty select in empty list
                // Index 0 is the fallback whenever the chosen id is not found.
                int preferredItem = 0;

                // Priority: a pending id first; then, while favoriteSelectionPending, the stored
                // favorite line; otherwise the current line. Example: lines [L1, L2, L3], favorite
                // L2 and selection pending gives index 1. With pending id L3 it gives index 2, and
                // the pending id is cleared.
                if(pendingFavoriteLineId == null) {
                    if(favoriteSelectionPending) {
                        String favouriteLineId = getCurrentToken();
                        Logger.instance.debug("transformation favouriteLineId" + favouriteLineId, "BSSLIB");
                        for (int index = 0; index < list.size(); index++) {
                            if (list.get(index).getId().equals(favouriteLineId)) {
                                preferredItem = index;
                                break;
                            }
                        }
                    }else{
                        for (int index = 0; index < list.size(); index++) {
                            // This branch reads currentLine's id, so a current line must already
                            // be set once favorite selection is no longer pending.
                            if (list.get(index).getId().equals(currentLine.getId())) {
                                preferredItem = index;
                                break;
                            }
                        }
                    }
                }
                else {
                    for (int index = 0; index < list.size(); index++) {
                        if (list.get(index).getId().equals(pendingFavoriteLineId)) {
                            preferredItem = index;
                            pendingFavoriteLineId = null;
                            break;
                        }
                    }
                }
                // Cleared after any non-empty list, so later updates keep the current line.
                favoriteSelectionPending = false;
                // For Brand.DEA the line is selected with notify and verbose off. That allows the
                // already-selected shortcut in updateContactFlags and the unfolded contract fetch.
                // Other brands use verbose on, which always redoes the full selection but skips
                // that fetch.
                if (BrandState.Companion.getInstance().getBrand() == Brand.DEA)
                    updateContactFlags(list.get(preferredItem), true, false, false);
                else
                    updateContactFlags(list.get(preferredItem), true, true, true);
            }
        }
        return list;
    }

    /**
     * Validates the MNP OTP and publishes to mnpOtpValidation, which fetchPayments returns.
     */
    @Override
    public void submitOrder(@NonNull OtpRequest validateRequest) {
        viewState.mnpOtpValidation.setValue(null);
        setLoading(true, "fetchValidateOtpForMnp");

        remoteApi.validateOtp(validateRequest, new GatewayService.Listener<BaseModel<PostAgreementResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchValidateOtpForMnp - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mnpOtpValidation);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<PostAgreementResponse> response, Request request) {
                setLoading(false, "fetchValidateOtpForMnp - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.mnpOtpValidation.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpOtpValidation);
                }
            }
        });
    }

    /**
     * Requests the payment methods for a top-up change on the selected line, sending empty ids and
     * dates when no line is selected. Several request fields are fixed values, and the rest come
     * from the arguments. The result goes to topUpModify.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<SubmissionPSD2Response>> submitSubscriptionRequest(@NonNull String amount, @NonNull String channel, @Nullable String email, boolean isOperatorRecharge, boolean isStoredCreditCard, @Nullable PersonalData personalData, @Nullable TreCustomerAnag treCustomerAnag, @NonNull String paymentType, @NonNull String treType) {
        viewState.topUpModify.setValue(null);

        Line line = getSelectedContact().getValue();
        String lineId = "";
        String activationDate;
        String customerId;
        if(line != null) {
            customerId = line.getCustomerId();
            activationDate = line.getActivationDate();
            lineId = line.getId();
        } else {
            customerId = "";
            activationDate = "";
        }

        TopUpModifyRequestCDC modifyRequest = new TopUpModifyRequestCDC("", amount, channel, "", true, 0, activationDate, "", personalData, treCustomerAnag, isStoredCreditCard, email, paymentType, treType, lineId);

        setLoading(true, "getTopUpModifyPaymentMethods");

        remoteApi.fetchRechargeOptions(customerId, lineId, modifyRequest, new GatewayService.Listener<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.topUpModify);
                setLoading(false, "getTopUpModifyPaymentMethods - failure");
            }

            @Override
            public void onSuccess(@Nullable BaseModel<SubmissionPSD2Response> response, Request request) {
                setLoading(false, "getTopUpModifyPaymentMethods - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.topUpModify.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.topUpModify);
                }
            }
        });

        return viewState.topUpModify;
    }

    /**
     * Shared end of every login path. A response is accepted only with OK status, a passing
     * isValidLoginResponse, non-null data, and either at least one customer or available stacks
     * other than "ALL". Everything else is reported on loginSession with the body.
     */
    public void handleLoginResponse(@Nullable BaseModel<AppConfig> response, Request request, Credential credential) {
        if (response != null && response.getStatus() == ResultStatus.OK && isValidLoginResponse(response)) {
            AppConfig results = response.getData();
            if (results != null && (results.hasAnyCustomer() || !response.getData().getAvailableStacks().equals("ALL"))) {
                // Fraud-flagged configs produce an "ERR-STATUS-01" error and no session.
                if (results.isFraud()) {
                    ApiResponse error = new ApiResponse();
                    error.setStatus(200);
                    error.setMessage("ERR-STATUS-01");
                    errorHandler.postWithErrorResponse(request, error, viewState.loginSession);
                    return;
                }
                RemoteConfig tempAppConfigCache = getAppConfigCache();
                // Unlike getTokenState, the full TTL is used whatever the available stacks are.
                long capacity = tempAppConfigCache != null && tempAppConfigCache.getTimeToLive() != null ? tempAppConfigCache.getTimeToLive() : cache.getCapacity();
                cache.put("updateToken", results, capacity);
                // Passing the credential makes createSession and storeSession follow the login
                // path.
                createSession(results, credential, request, ErrorFactory.getInstance().getMessages(), response);
            } else {
                errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.loginSession);
            }
        } else {
            errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.loginSession);
        }
    }

    /**
     * Makes a line the current one and resets everything tied to the previous line. saveContact,
     * removeContact and mapLines call it.
     */
    @Override
    public void updateContactFlags(@NonNull Line selectedLine, boolean autodiscoverContact, boolean notify, boolean verbose) {
        Logger.instance.debug("set CurrentLine", "FLOW");
        Logger.instance.debug("set CurrentLine " + selectedLine, "BSSLIB");

        // A null line, which Java callers can pass despite the annotation, only logs and returns.
        if(selectedLine == null) {
            Logger.instance.debug("set CurrentLine NULL", "FLOW");
            return;
        }
        Line oldSelectedLine = viewState.currentLine.getValue();
        // Reselecting the same id, compared without case, keeps all state. When
        // autodiscoverContact is set, it only refreshes the unfolded contract, passing notify as
        // useCache. verbose skips this shortcut.
        if (!verbose && oldSelectedLine != null && oldSelectedLine.getId().equalsIgnoreCase(selectedLine.getId())){
            if(autodiscoverContact) updateContact(selectedLine, false, true, notify);
            return; //Already selected
        }
        // appConfig must already hold the config that createSession set.
        Customer selectedCustomer = viewState.appConfig.getValue().findDefaultCustomer(selectedLine);
        viewState.currentLine.setValue(selectedLine);
        viewState.currentCustomer.postValue(new SuccessResult<>(selectedCustomer));
        viewState.paymentType.setValue(selectedLine.getPaymentType());
        app.brand.SessionState.Companion stackState = app.brand.SessionState.Companion;
        stackState.getInstance().setStack(selectedLine.getIntegrationStack());
        LineSelectionTracker.Companion.getInstance().setLineId(selectedLine.getId());

        // The session write runs in the background while the slots below are cleared at once.
        executor.execute(() -> updateSessionLine(selectedLine));
        // Per-line slots are nulled so that screens do not keep showing the previous line's data.
        viewState.lineOverview.setValue(null);
        viewState.lineDetails.setValue(null);
        viewState.lineTraffic.setValue(null);
        viewState.lineCredit.setValue(null);
        viewState.lineOffers.setValue(null);
        viewState.lineServices.setValue(null);
        // With verbose off, the unfolded contract is fetched with the previous one cleared and
        // showLoading on; notify again becomes useCache.
        if(!verbose) updateContact(selectedLine, true, true, notify);
        // selectedCustomer's display name is read here, so findDefaultCustomer must have found a
        // customer whenever refreshOnLineChange is on.
        if(refreshOnLineChange) fetchAccountInfo(selectedLine.getContractId(), selectedLine.getId(), selectedLine.getTariffPlan() != null ? selectedLine.getTariffPlan().getCode() : "", selectedCustomer.getDisplayName(), selectedLine.getCustomerId(), stackState.getInstance().getStackName());
    }

    /**
     * Accepts any response whose available stacks are not "ALL". For "ALL" it requires OK status
     * and at least one line in the first contract. Any exception, such as null data or an empty
     * contract list, counts as invalid; for example, "ALL" with no contracts throws on get(0) and
     * returns false.
     */
    public final boolean isValidLoginResponse(@Nullable BaseModel<AppConfig> response) {
        try {
            if (response != null && !response.getData().getAvailableStacks().equals("ALL")) {
                return true;
            }
            if (response != null && response.getStatus() == ResultStatus.OK) {
                return response.getData().getContracts().get(0).getLines().size() > 0;
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /**
     * Fetches the client's IP. Failures and null bodies both publish an empty UserIpResponse, so
     * userIp always receives a value and never an error.
     */
    @Override
    public void clearAll() {
        viewState.userIp.setValue(null);
        setLoading(true, "getUserIp");

        remoteApi.fetchUserIp(new GatewayService.Listener<UserIpResponse>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "getUserIp - failure");
                viewState.userIp.setValue(new UserIpResponse("", ""));
            }

            @Override
            public void onSuccess(@Nullable UserIpResponse response, Request request) {
                setLoading(false, "getUserIp - success");
                viewState.userIp.setValue(response == null ? new UserIpResponse("", "") : response);
            }
        });
    }

    /**
     * Requests an OTP for MNP and publishes to mnpOtpRequest, which fetchCart returns.
     */
    @Override
    public void applyFilter(@NonNull OtpGenerateRequest otpRequest) {
        viewState.mnpOtpRequest.setValue(null);
        setLoading(true, "fetchRequestOtpForMnp");

        remoteApi.fetchProductDetails(otpRequest, new GatewayService.Listener<BaseModel<MnpGenericResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "fetchRequestOtpForMnp - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.mnpOtpRequest);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<MnpGenericResponse> response, Request request) {
                setLoading(false, "fetchRequestOtpForMnp - success");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    viewState.mnpOtpRequest.setValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.mnpOtpRequest);
                }
            }
        });
    }

    /**
     * Loads the registered payment methods for the selected line, sending the given contracts and
     * token. With no selected line the slot stays null and nothing is sent.
     */
    public void refreshPaymentMethodsList(List<Contract> list, String token){
        viewState.paymentMethods.setValue(null);
        Line line = getSelectedContact().getValue();
        if(line == null) {
            return;
        }
        setLoading(true, "refreshPaymentMethods");
        RegisteredPaymentMethodsRequest methodsRequest = new RegisteredPaymentMethodsRequest(line.getContractId(), ClientChannel.MOBILE.name(), line.getId(), list);

        remoteApi.fetchAccountSummary(token, line.getCustomerId(), methodsRequest, new GatewayService.Listener<BaseModel<RegisteredPaymentMethods>>() {
            @Override
            public void onError(@NonNull ApiResponse e, Request request) {
                setLoading(false, "refreshPaymentMethods - failure");
                errorHandler.postWithErrorResponse(request, e, viewState.paymentMethods);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegisteredPaymentMethods> value, Request request) {
                setLoading(false, "refreshPaymentMethods - success");
                if (value != null && value.getStatus() == ResultStatus.OK) {
                    viewState.paymentMethods.setValue(new SuccessResult<>(value.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), value, viewState.paymentMethods);
                }
            }
        });
    }

    /**
     * Starts username recovery for a customer code. Like setMessage, it resets and tags
     * SessionState first, with count 2 instead of 1, and stores the returned sid on success.
     */
    @Override
    public void setSearchQuery(String customerCode) {
        setLoading(true, "recoverUsernameStart");

        SessionState.getInstance().reset();
        SessionState.getInstance().setCount(2);
        SessionState.getInstance().setLabel(customerCode);

        RecoverUsernameRequest recoverRequest = new RecoverUsernameRequest(customerCode);
        apiService.fetchSubscription(recoverRequest, new GatewayService.Listener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "recoverUsernameStart");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.registration);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> response, Request request) {
                setLoading(false, "recoverUsernameStart");
                if (response != null && response.getStatus() == ResultStatus.OK) {
                    SessionState.getInstance().setToken(response.getData().getSid());
                    viewState.registration.postValue(new SuccessResult<>(response.getData()));
                } else {
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.registration);
                }
            }
        });
    }

    /**
     * Updates barring for the selected line's contract. With no line selected nothing is sent, and
     * barringUpdate is returned as it is, still holding any earlier result.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Void>> validateCode(@NonNull String valueName, @NonNull String statusName)
    {
        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine != null) {
            handleTrafficCostBarring(valueName, selectedLine.getContractId(), statusName);
        }

        return viewState.barringUpdate;
    }

    /**
     * Same pattern for bill shock: without a selected line, the earlier billshockUpdate value is
     * returned unchanged.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Void>> submitCard(@NonNull String port, @NonNull BillshockParams params, @NonNull Boolean changePrice)
    {
        Line selectedLine = getSelectedContact().getValue();
        if(selectedLine != null) {
            handleTrafficCostBillshock(port, params, selectedLine.getContractId(), changePrice);
        }

        return viewState.billshockUpdate;
    }

    /**
     * Changes the password for a username. An error inside the wrapper becomes a service error;
     * otherwise, including a null body, TRUE is published.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Boolean>> checkStatus(@NonNull String username, @NonNull String oldPassword, @NonNull String newPassword, @NonNull String confirmPassword) {
        viewState.newPassword.setValue(null);
        setLoading(true, "saveNewPassword");

        remoteApi.fetchRatePlan(new UserCredentials(username, oldPassword, confirmPassword, newPassword, false), new GatewayService.Listener<ApiErrorWrapper>() {
            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                setLoading(false, "saveNewPassword - failure");
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.newPassword);
            }

            @Override
            public void onSuccess(@Nullable ApiErrorWrapper response, Request request) {
                setLoading(false, "saveNewPassword - success");
                if (response != null && response.hasError()) {
                    errorHandler.postWithServiceError(request, response.getError(), viewState.newPassword);
                } else {
                    viewState.newPassword.setValue(new SuccessResult<>(Boolean.TRUE));
                }
            }
        });

        return viewState.newPassword;
    }

    /**
     * Accepts only an AppConfig and returns it filtered by filterActive. When filtering leaves
     * nothing, the "updateToken" entry is removed so it is not offered again, and null is
     * returned; values of any other type also give null.
     */
    @Nullable
    public final AppConfig getValidCachedToken(@Nullable Object storedAppConfig) {
        if(storedAppConfig == null) return null;

        if(storedAppConfig instanceof AppConfig) {
            AppConfig results = MsisdnLookupKt.filterActive((AppConfig) storedAppConfig);

            if(results == null) { // fallback sessione salvata, ma devo rimuoverla
                cache.remove("updateToken");
            }

            return results;
        }

        return null;
    }

    /**
     * Fetches a line token and publishes it with its line id as a HashTripletta to contractHash,
     * which fetchPricing returns. It does not raise the loading counter.
     */
    @Override
    public void saveAddress(@NonNull String contractId, @NonNull String lineId, @NonNull String tariffPlan,
                                  @NonNull String displayName, @NonNull String customerId)
    {
        viewState.contractHash.setValue(null);
        remoteApi.fetchLineToken(contractId, lineId, tariffPlan, displayName, customerId, new GatewayService.Listener<ChangeOrderDataResponse>() {
            @Override
            public void onSuccess(@Nullable ChangeOrderDataResponse response, Request request) {
                if (response != null && response.getData() != null) {
                    String hash = response.getData().getToken();
                    viewState.contractHash.setValue(new SuccessResult<>(new HashTripletta(lineId, hash)));
                    // Unlike fetchAccountInfo, every fetched hash is passed to session.saveCredentials
                    // with its line id, with no favorite-line check.
                    executor.execute(() -> storeHash(lineId, response));
                }
            }

            private void storeHash(String hashLineId, ChangeOrderDataResponse hashResponse) {
                session.saveCredentials(hashLineId, hashResponse.getData().getToken());
            }

            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.contractHash);
            }
        });
    }

    /**
     * Slot filled by submitPsd2TopUpOrderRecharge.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<TopUpCancelResponse>> fetchOffers() {
        return viewState.topUpCancel;
    }

    /**
     * Slot filled by logEvent.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<GetAgreementResponse>> fetchPaymentInfo() {
        return viewState.telleVanAgreement;
    }

    /**
     * Slot filled by fetchAccountInfo and postSessionName.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<String>> fetchText() {
        return viewState.accountHash;
    }

    /**
     * Slot filled by fetchCustomer.
     */
    @Override
    public LiveData<ResponseResult<MnpStatusCheckResponse>> fetchRoaming() {
        return viewState.mnpStatus;
    }

    /**
     * Set by createSession and updateContactFlags.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Customer>> fetchSettings() {
        return viewState.currentCustomer;
    }

    /**
     * Slot filled by uploadFile.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<String>> getPhoneNumber() {
        return viewState.uploadedDocument;
    }

    /**
     * Delegates with visibleOnApp null.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<List<ChangeOrderSubcategory>>> searchContracts(@NonNull String categoryName, @NonNull Boolean isManaged, @Nullable String filterPackages) {
        return getOffersSubcategories(categoryName, isManaged, null, filterPackages);
    }

    /**
     * Slot filled by updateContact.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Contract>> getCategory() {
        return viewState.unfoldedContract;
    }

    /**
     * The credential saved by storeSession on the login path.
     */
    @Override
    public Credential getCurrentPlan() {
        return session.getSnapshot();
    }

    /**
     * Slot filled by clearCache.
     */
    @Override
    @NonNull
    public MutableLiveData<ResponseResult<CheckPendingContractsAgreementsResult>> getSelectedOption() {
        return viewState.contractAgreementsCheck;
    }

    /**
     * Slot filled by refresh.
     */
    @Override
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> getAccountState() {
        return viewState.recoverSendOtp;
    }

    /**
     * Slot filled by handleCard.
     */
    @Override
    @NonNull
    public MutableLiveData<ResponseResult<BaseModel<String>>> getMessageEvent() {
        return viewState.agreementsUpdate;
    }

    /**
     * Slot filled by updateList.
     */
    @Override
    public LiveData<ResponseResult<List<RestartableProduct>>> fetchSims() {
        return viewState.customPrices;
    }

    /**
     * Slot filled by fetchSearchResults.
     */
    @Override
    public LiveData<ResponseResult<List<MnpProduct>>> fetchOrders() {
        return viewState.mnpEligibility;
    }

    /**
     * Its value stays null until it has an observer, because the mapping only runs while it is
     * observed. submitRequest, submitChange and submitPsd2TopUp read that value.
     */
    @Override
    @NonNull
    public LiveData<List<Line>> getContacts() {
        return lines;
    }

    /**
     * Slot filled by deleteItem and deleteAccount.
     */
    @Override
    @NonNull
    public SingleLiveEvent<ResponseResult<List<Line>>> getContactsState() {
        return viewState.autoTopUpLines;
    }

    /**
     * Slot filled by fetchSubscription.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<ModifyCreditCardResult>> getSubscriptionLive() {
        return viewState.topUpModifyConfirm;
    }

    /**
     * Slot filled by applyCoupon.
     */
    @Override
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> getProfileState() {
        return viewState.otpRecoverVerify;
    }

    /**
     * Slot filled by removeFavorite.
     */
    @Override
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> getStatusState() {
        return viewState.otpVerify;
    }

    /**
     * Slot filled by cancelOrder, selectPlan, removeItem, setMessage and setSearchQuery.
     */
    @Override
    public MutableLiveData<ResponseResult<RegistrationResponse>> getLoadingState() {
        return viewState.registration;
    }

    /**
     * Status slot of logout2.
     */
    @Override
    public MutableLiveData<ResponseResult<Void>> getVoidState() {
        return viewState.movementsLoading;
    }

    /**
     * Slot filled by clearSession.
     */
    @Override
    public SingleLiveEvent<ResponseResult<GenericResponse>> getTransactionState() {
        return viewState.sendOtp;
    }

    /**
     * Slot filled by selectOption.
     */
    @Override
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> getUserState() {
        return viewState.pukRecoverVerify;
    }

    /**
     * Slot filled by applyFilter.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<MnpGenericResponse>> fetchCart() {
        return viewState.mnpOtpRequest;
    }

    /**
     * Slot filled by fetchDetails, loginEnriched, fetchByPlan and storeSession.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<Session>> fetchCurrentItem() {
        return viewState.loginSession;
    }

    /**
     * Selects with verbose off, so reselecting the current line keeps its state.
     */
    @Override
    public void saveContact(@NonNull Line line, boolean autodiscoverContact, boolean notify) {
        updateContactFlags(line, autodiscoverContact, notify, false);
    }

    /**
     * Delegates to viewState.clear; unlike setLoadingFlag, it leaves favoriteSelectionPending as
     * it is.
     */
    public void clearState() {
        viewState.clear();
    }

    /**
     * Slot filled by saveSubscription.
     */
    @Override
    public LiveData<ResponseResult<LineTrafficGdp>> fetchLatest() {
        return viewState.trafficDetail;
    }

    /**
     * Stores the remember-credential flag that isSessionValid reads; it does not change the
     * loading counter.
     */
    @Override
    public void setLoading(boolean rememberLogin) {
        session.setRememberCredential(rememberLogin);
    }

    /**
     * Slot filled by saveAddress.
     */
    @Override
    public LiveData<ResponseResult<HashTripletta>> fetchPricing() {
        return viewState.contractHash;
    }

    /**
     * Slot filled by submitPsd2TopUp.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<SubmissionPSD2Response>> fetchTickets() {
        return viewState.topUpSubmit;
    }

    /**
     * Valid here means the remember-credential flag is set; setLoadingFlag logs out when it is
     * not.
     */
    @Override
    public boolean isSessionValid() {
        return session.isRememberCredential();
    }

    /**
     * Delegates without an app channel.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<ChangeOrderCheckResponse>> fetchOptions(@NonNull String categoryName, boolean isFromSubcategory, String visibleOnApp, boolean asSubcategory, String value) {
        return checkOfferWithChannel(categoryName, null, isFromSubcategory, visibleOnApp, asSubcategory, value);
    }

    /**
     * Fetches the in-app review status into inAppReview, which fetchSupport returns. It uses no
     * loading counter, and a null body publishes nothing.
     */
    @Override
    public void disconnect() {
        remoteApi.fetchInAppReviewStatus(new GatewayService.Listener<BaseModel<InAppReviewStatus>>() {
            @Override
            public void onSuccess(@Nullable BaseModel<InAppReviewStatus> response, Request request) {
                if (response != null) {
                    if (response.getStatus() == ResultStatus.OK && response.getData() != null) {
                        InAppReviewStatus inAppReviewStatus = response.getData();
                        viewState.inAppReview.setValue(new SuccessResult<>(inAppReviewStatus));
                    } else {
                        errorHandler.postWithBody(request, ErrorFactory.getInstance().getMessages(), response, viewState.inAppReview);
                    }
                }
            }

            @Override
            public void onError(@NonNull ApiResponse errorWrapper, Request request) {
                errorHandler.postWithErrorResponse(request, errorWrapper, viewState.inAppReview);
            }
        });
    }

    /**
     * Version check without forcing the message reload.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<VersioningError>> fetchProfile() {
        return getVersioning(false);
    }

    /**
     * Slot filled by clearAll.
     */
    @Override
    @NonNull
    public LiveData<UserIpResponse> getNetworkState() {
        return viewState.userIp;
    }

    /**
     * Slot filled by disconnect.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<InAppReviewStatus>> fetchSupport() {
        return viewState.inAppReview;
    }

    /**
     * Slot filled by setNotificationsEnabled.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<PSD2ResultResponse>> fetchTariff() {
        return viewState.autoTopUpResult;
    }

    @Override
    public SingleLiveEvent<VersioningError> getProfileStateFlow() {
        return viewState.maintenance;
    }

    /**
     * Delegates to performOfferCheck.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<GenericResponse>> fetchSubscriptionInfo(@NonNull ChangeOrderOffer changeOrderOffer, @Nullable String filterPackages, boolean value, @Nullable String mnpNumber, String serial)
    {
        return performOfferCheck(changeOrderOffer, filterPackages, value, mnpNumber, serial);
    }

    /**
     * Receives the movements list from logout2.
     */
    @Override
    public MutableLiveData<List<DebitsCreditsRecharges>> getContactList() {
        return viewState.movements;
    }

    /**
     * Slot filled by fetchRange.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<List<SummaryItem>>> fetchSummaries() {
        return viewState.protectionEvents;
    }

    /**
     * Contracts posted by storeSession, which the lines mapping turns into lines.
     */
    @Override
    public LiveData<ResponseResult<List<Contract>>> fetchHistoryList() {
        return viewState.contracts;
    }

    /**
     * Slot filled by sendFeedback.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<PostAgreementResponse>> fetchRechargeInfo() {
        return viewState.telleVanPostAgreement;
    }

    /**
     * Selects with autodiscovery off, so reselecting the current line returns without any request.
     */
    @Override
    public void removeContact(@NonNull Line selectedLine)
    {
        updateContactFlags(selectedLine, false, true, false);
    }

    @Override
    public SingleLiveEvent<Boolean> getFlag() {
        return viewState.unauthorized;
    }

    /**
     * Current line, set by createSession and updateContactFlags; most requests read it for
     * contract and line ids.
     */
    @Override
    @NonNull
    public LiveData<Line> getSelectedContact() {
        return viewState.currentLine;
    }

    /**
     * Delegates with doIt null.
     */
    @NonNull
    public LiveData<ResponseResult<ChangeOrderCheckResponse>> checkOfferWithChannel(@NonNull String categoryName, @Nullable AppChannel appChannel, boolean isFromSubcategory, String visibleOnApp, boolean asSubcategory, String value)
    {
        return offerCheckNew(categoryName, appChannel, isFromSubcategory, null, visibleOnApp, asSubcategory, value);
    }

    /**
     * Slot filled by fetchTariffDescription.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<String>> getMessage() {
        return viewState.favoriteLineResult;
    }

    /**
     * Slot filled by submitPsd2TopUpResult.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<TopUpResultPSD2Response>> fetchStatus() {
        return viewState.topUpResult;
    }

    /**
     * Slot filled by submitRecharge.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<SubmissionPSD2Response>> fetchTicket() {
        return viewState.autoTopUpSubmit;
    }

    /**
     * Slot filled by submitOrder.
     */
    @Override
    @NonNull
    public LiveData<ResponseResult<PostAgreementResponse>> fetchPayments() {
        return viewState.mnpOtpValidation;
    }

    /**
     * Each request raises the counter with true and lowers it with false in its callbacks; the
     * label is passed along with every change.
     */
    public final void setLoading(boolean loading, @Nullable String label) {
        viewState.updateCounter(loading, label);
    }

    /**
     * Slot filled by registerListener.
     */
    @Override
    public SingleLiveEvent<ResponseResult<GenericResponse>> getPaymentsState() {
        return viewState.resetPassword;
    }

    /**
     * Slot filled by resetState.
     */
    @Override
    public SingleLiveEvent<ResponseResult<RegistrationResponse>> getHomeState() {
        return viewState.pukVerify;
    }
}
