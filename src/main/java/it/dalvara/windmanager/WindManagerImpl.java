/*
 * Implements IWindManager as one facade over WindService, TreService and AuthenticationService.
 * Most operations follow the same steps: clear a result LiveData held in WindLiveData, raise the
 * loading state through setLoadingFlag, and call a service with an anonymous listener. The
 * listener then lowers the loading state and publishes either a WindServiceResponse or an error
 * routed through WindErrorHandler with the ErrorMapManager map. Login, enriched login and
 * updateToken all reach validateProfileSession or createSession, which choose the selected line
 * and customer and queue storeSession on the background executor. storeSession posts the contract
 * list, and linesLiveData maps it through transformLines, which selects a line again with
 * setCurrentLine or setCurrentLineLegacy depending on the brand. The selected line in liveData is
 * the implicit target of most per-line requests; the cache keeps the accepted profile under
 * "updateToken" and unfolded contracts under keys ending in "_Unfolded".
 */
package it.dalvara.windmanager;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.dalvara.windmanager.auth.OnBoardingManager;
import it.dalvara.windmanager.auth.OtpSendRequest;
import it.dalvara.windmanager.auth.OtpVerifyRequest;
import it.dalvara.windmanager.auth.ProfileManager;
import it.dalvara.windmanager.auth.PukVerifyRequest;
import it.dalvara.windmanager.auth.RecoverInfo;
import it.dalvara.windmanager.auth.RecoverUsernameRequest;
import it.dalvara.windmanager.auth.RegistrationEmailRequest;
import it.dalvara.windmanager.auth.RegistrationLineRequest;
import it.dalvara.windmanager.auth.RegistrationPasswordRequest;
import it.dalvara.windmanager.auth.RegistrationResponse;
import it.dalvara.windmanager.auth.RegistrationSendEmailRequest;
import it.dalvara.windmanager.cache.CacheOrchestrator;
import it.dalvara.windmanager.cache.CacheOrchestratorImpl;
import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindError;
import it.dalvara.windmanager.data.WindResponse;
import it.dalvara.windmanager.data.WindServiceError;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.errorhandler.WindErrorHandler;
import it.dalvara.windmanager.extensions.Extensions;
import it.dalvara.windmanager.helpers.DataFilterHelper;
import it.dalvara.windmanager.helpers.DateHelper;
import it.dalvara.windmanager.helpers.WindLogger;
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
import it.dalvara.windmanager.model.main.ApiError;
import it.dalvara.windmanager.model.main.CheckPendingContractsAgreementsResult;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.model.main.ContractAgreement;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.model.main.FavoriteLine;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.main.LoginType;
import it.dalvara.windmanager.model.main.PaymentType;
import it.dalvara.windmanager.model.main.ProfileApp;
import it.dalvara.windmanager.model.main.PubSubTokenResponse;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.main.StackType;
import it.dalvara.windmanager.model.main.UnregisterAccountResponse;
import it.dalvara.windmanager.model.main.VersioningError;
import it.dalvara.windmanager.model.main.config.AppConfig;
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
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.model.offers.ChangeOrderParameters;
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategoriesResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderSubcategory;
import it.dalvara.windmanager.model.offers.HashedTriplettaResponse;
import it.dalvara.windmanager.model.offers.MnpStatusCheckResponse;
import it.dalvara.windmanager.model.offers.OfferChannel;
import it.dalvara.windmanager.model.offers.Operator;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.model.profile.Customer;
import it.dalvara.windmanager.model.profile.TreCustomerAnag;
import it.dalvara.windmanager.model.profile.UserCredentials;
import it.dalvara.windmanager.model.profile.UserPersonalData;
import it.dalvara.windmanager.model.profile.configuration.Brand;
import it.dalvara.windmanager.model.profile.configuration.BrandEnum;
import it.dalvara.windmanager.model.profile.configuration.HeaderHelper;
import it.dalvara.windmanager.model.signup.Header;
import it.dalvara.windmanager.model.topup.ActivationInfo;
import it.dalvara.windmanager.model.topup.Amount;
import it.dalvara.windmanager.model.topup.AutoRechargeSubmitRequest;
import it.dalvara.windmanager.model.topup.AutoTopUpOrder;
import it.dalvara.windmanager.model.topup.AutoTopUpPSD2SubmissionRequest;
import it.dalvara.windmanager.model.topup.CheckResponse;
import it.dalvara.windmanager.model.topup.CreditCard;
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
import it.dalvara.windmanager.model.topup.TopUpModifyRequestCDC;
import it.dalvara.windmanager.model.topup.TopUpResultPSD2Response;
import it.dalvara.windmanager.model.topup.TopUpSubmissionRequestCDC;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.repository.WindRepository;
import it.dalvara.windmanager.service.AuthenticationService;
import it.dalvara.windmanager.service.TreService;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public class WindManagerImpl implements IWindManager {

    /**
     * Runs repository reads and writes off the calling thread. The tasks submitted here either
     * publish with postValue, as storeSession and postCachedToken do, or touch no LiveData
     * directly.
     */
    public final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
    /**
     * True until transformLines has made its first pick, and set back to true by logout and
     * reloadSession. While it is true and no pendingFavouriteLineId is set, transformLines selects
     * the line matching the stored favourite id rather than the current selection.
     */
    public boolean favouritePending = true;
    /**
     * Read by transformLines before the favourite and the current selection are considered. It is
     * cleared there only once a line with this id appears in the list, so an id not yet present
     * stays pending for later emissions of the contract list.
     */
    public String pendingFavouriteLineId = null;
    /**
     * Notified from subscribePubSub's handlers on the background executor thread: onSuccess after
     * a token response has been applied to a stored session, onFailure after an error has wiped a
     * non-empty stored token. When no session is stored, neither callback is called.
     */
    public final ArrayList<IWindManager.PubSubTokenCallback> pubSubCallbacks = new ArrayList<>();
    public final WindService windService;
    public final TreService treService;
    public final WindRepository windRepository;
    public final WindErrorHandler errorHandler;
    public final AuthenticationService authService;
    /**
     * Sent to authService.getEnriched by fetchEnrichedToken.
     */
    public final String clientId;
    /**
     * Placed in the Credential built by loginWithEnrichedResponse and sent with the change-order
     * request in fetchRealMsisdn.
     */
    public final String appCode;
    /**
     * When empty, subscribePubSub returns without making any request.
     */
    public final String pubSubSeed;
    /**
     * When false, setCurrentLine and setCurrentLineLegacy skip fetchHashedTriplet, so the hashed
     * token is then refreshed only through refreshHashedTriplet or direct calls.
     */
    public final boolean trackingEnabled;
    public final WindLiveData liveData;
    /**
     * Holds the accepted profile under "updateToken", read by updateToken and recoverSession and
     * dropped by setFavoriteLine and logout. It also holds unfolded contracts under lineId +
     * contractId + "_Unfolded".
     */
    public final CacheOrchestrator cacheOrchestrator;
    /**
     * Derived from contractListResult. Transformations.map runs transformLines only while this
     * LiveData has an active observer, so the automatic line selection inside transformLines
     * depends on something observing getLines.
     */
    public final LiveData<List<Line>> linesLiveData;

    /**
     * The order of the body matters. The cache gets the repository and the error handler gets the
     * progress LiveData before any request can report through them, and the lines mapping is built
     * from contractListResult. subscribePubSub then starts a network request during construction,
     * so the services must already be usable when the manager is created.
     */
    public WindManagerImpl(
            @NonNull WindService windService,
            @NonNull AuthenticationService authService,
            TreService treService,
            @NonNull CacheOrchestrator cacheOrchestrator,
            @NonNull WindRepository windRepository,
            @NonNull WindErrorHandler errorHandler,
            @NonNull String clientId,
            @NonNull String appCode,
            @NonNull String pubSubSeed,
            boolean trackingEnabled,
            @NonNull WindLiveData liveData
    ) {
        this.windService = windService;
        this.treService = treService;
        this.windRepository = windRepository;
        this.errorHandler = errorHandler;
        this.authService = authService;
        this.clientId = clientId;
        this.appCode = appCode;
        this.pubSubSeed = pubSubSeed;
        this.trackingEnabled = trackingEnabled;
        this.liveData = liveData;
        this.cacheOrchestrator = cacheOrchestrator;
        // Wires the repository into the cache before any method can put or read entries.
        cacheOrchestrator.setRepository(windRepository);
        errorHandler.setProgressLiveData(liveData.progressEvent);
        linesLiveData = Transformations.map(
                liveData.contractListResult,
                response -> transformLines(response)
        );
        // Called last, so every field its listener uses, such as windRepository and
        // pubSubCallbacks, is already assigned when a response arrives.
        subscribePubSub();
    }

    /**
     * Metodo per salvare in database la sessione
     * Un intera sessione contiene:
     * 1) Linea Selezionata
     * 2) Linea Favorita
     * 3) Lista degli account associati a quel profilo
     */
    private void storeSession(Line line, Customer currentCustomer, ProfileApp profileApp, Credential credential) {
        // Runs on the background executor thread, which is why every LiveData below is written
        // with postValue. An existing stored session is updated in place. Otherwise a new one is
        // created, keyed by the line's customer id when a line is given.
        Session currentSession = windRepository.getSession();
        boolean updateSession;
        if (currentSession == null) {
            // A new session is keyed by the chosen line's customer id. The key is null only when
            // createSession chose no line, which happens when the profile has no contracts.
            currentSession = new Session(line != null ? line.getCustomerId() : null);
            updateSession = false;
        } else {
            updateSession = true;
        }
        // The customer found for the selected line wins. Without one, a profile whose available
        // stacks equal exactly "NONE" gets the literal "NONE" as customer id, and any other
        // profile leaves the stored id unchanged. profileApp must be non-null when currentCustomer
        // is null.
        if (currentCustomer != null) {
            currentSession.setCustomerId(currentCustomer.getId());
        } else if (profileApp.getAvailableStacks().equals("NONE")) {
            currentSession.setCustomerId("NONE");
        }

        // Line-dependent fields are written only when a line was chosen. The favourite id is
        // overwritten only when the profile carries a favourite, so a previously stored favourite
        // survives a profile that has none.
        if (line != null) {
            currentSession.setCurrentLineId(line.getId());
            FavoriteLine favouriteLine = profileApp.getFavoriteLine();
            if (favouriteLine != null)
                currentSession.setFavoriteLineId(favouriteLine.getId());

            // StackType.valueOf throws IllegalArgumentException when the string names no StackType
            // constant, so the line's integration stack must match a constant exactly, case
            // included.
            HeaderHelper.Companion.getInstance()
                    .setStackType(StackType.valueOf(line.getStrIntegrationStack()));

            // Credentials are persisted only on the login path, where a credential is passed, and
            // only when a line exists. The previous credential is cleared before the new one is
            // saved; getCredential and isEnrichedLogin read it back later.
            if (credential != null) {
                windRepository.clearCredential();
                windRepository.saveCredential(credential);
                if (currentCustomer != null) {
                    credential.setCode(currentCustomer.getId());
                }
            }
        }
        // Assegniamo l'account alla sessione
        currentSession.setProfileApp(profileApp);
        // The repository is asked to update when a stored session was found above and to save when
        // the session was created here.
        if (updateSession)
            windRepository.updateSession(currentSession);
        else
            windRepository.saveSession(currentSession);

        // La sessione viene pubblicata sul bus
        if (credential == null) {
            // A null credential marks the token path, since updateToken and recoverSession pass
            // null, and those callers listen on sessionEvent. login and loginEnriched pass a
            // credential and are answered on sessionResult. createSession uses the same rule for
            // its error routing.
            liveData.sessionEvent.postValue(new WindServiceResponse<>(currentSession));
        } else {
            // After the session is published, the contract list is posted as well. It feeds
            // linesLiveData, so an observed getLines runs transformLines on this new list and may
            // select a line again.
            liveData.sessionResult.postValue(new WindServiceResponse<>(currentSession));
        }

        // Settiamo anche il LiveData dei contratti associati all'account
        liveData.contractListResult.postValue(new WindServiceResponse<>(profileApp.getContracts()));
    }

    /**
     * Republishes the hashed token stored for the favourite line. An empty or missing stored token
     * leaves hashedTripletResult untouched. It runs on the background executor, hence postValue.
     */
    private void postCachedToken() {
        String token = windRepository.getFavoriteHashed();
        if (!TextUtils.isEmpty(token)) {
            liveData.hashedTripletResult.postValue(new WindServiceResponse<>(token));
        }
    }

    /**
     * Runs on the background executor from logout. clearUserData receives logout's completeLogOut
     * flag, and the stored hashed token is dropped in both cases.
     */
    private void resetSessionState(boolean exit) {
        windRepository.clearUserData(exit);
        windRepository.clearHashTripletta();
    }

    /**
     * Used by setCurrentLineLegacy on the background executor. It records the new current line and
     * its digital-stack flag in the stored session, and does nothing when no session is stored.
     */
    private void syncSessionLine(@NonNull Line line) {
        Session session = windRepository.getSession();
        if (session != null) {
            session.setCurrentLineId(line.getId());
            session.setDigital(line.isDigitalStack());
            windRepository.updateSession(session);
        }
    }

    /**
     * Performs the same session update as syncSessionLine; setCurrentLine uses this one.
     */
    private void refreshSessionLine(@NonNull Line line) {
        Session session = windRepository.getSession();
        if (session != null) {
            session.setCurrentLineId(line.getId());
            session.setDigital(line.isDigitalStack());
            windRepository.updateSession(session);
        }
    }

    /**
     * Starts account recovery with the given RecoverInfo. The outcome, data or mapped error,
     * arrives on resetPasswordEvent, which getResetPasswordEvent exposes. Unlike most requests
     * here, the previous event value is not cleared before the call.
     */
    @Override
    public void resetPassword(RecoverInfo recoverInfo) {
        setLoadingFlag(true, "postResetPassword");
        authService.recoverAccount(recoverInfo, new WindService.WindServiceListener<BaseModel<GenericEmptyResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "postResetPassword");
                errorHandler.onServerError(request, error, liveData.resetPasswordEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> result, Request request) {
                setLoadingFlag(false, "postResetPassword");
                // An OK status publishes the data. Any other status becomes an error through
                // onModelResponse, using whatever error map ErrorMapManager holds, such as the one
                // fetchVersioning stores when asked to.
                if (result.getStatus() == Status.OK) {
                    liveData.resetPasswordEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.resetPasswordEvent);
                }
            }
        });
    }

    /**
     * Applies an updated Line object without a contract reload. When its id matches the selected
     * line (case-insensitively), nothing happens, because reloadContract is false. Otherwise
     * setCurrentLine performs the full switch and unfolds the contract with the cache allowed.
     */
    @Override
    public void updateLine(@NonNull Line line) {
        setCurrentLine(line, false, true, false);
    }

    /**
     * Turns an accepted ProfileApp into the current session. It picks the line to select,
     * publishes the line and its customer, and queues storeSession. It calls setValue, so it must
     * run on the main thread. A non-null credential marks the login path and a null one the token
     * path; this decides the ProfileManager flag and whether errors go to sessionResult or
     * sessionEvent. errorMap and result are used only to report a line without a payment type.
     */
    public final void createSession(ProfileApp profileApp, Credential credential, Request request, Map<String, String> errorMap,
            BaseModel<?> result) {
        // Published before the lines are checked, so a profile rejected below for a
        // PaymentType.NONE line still ends up in liveData.profileApp and in ProfileManager.
        liveData.profileApp.setValue(profileApp);
        ProfileManager profileManager = ProfileManager.getInstance();
        profileManager.acceptProfile(profileApp);
        WindLogger.INSTANCE.logDebug("CREATE SESSION", "CREATE SESSION");
        // ProfileManager receives 1 when a credential is present and 0 when it is null.
        if (credential != null) {
            profileManager.acceptInt(1);
        } else {
            profileManager.acceptInt(0);
        }
        // Null when the profile has no favourite. Because no line id equals null, the favourite
        // branch in the loop is then never taken.
        String favouriteId = profileApp.getFavoriteLine() != null ? profileApp.getFavoriteLine().getId() : null;
        Line fallbackLine;
        Line favouriteLine;
        // One pass over every line of every contract. fallbackLine ends as the selected line if
        // the profile still contains it, else the last favourite match, else the first line of the
        // first contract. Example: lines L1 and L2, with L2 the favourite and nothing selected,
        // gives favourite L2; if L1 is already selected, currentFound makes L1 win instead.
        if (profileApp.getContracts().size() > 0) {
            boolean currentFound = false;
            fallbackLine = null;
            favouriteLine = null;
            for (Contract currentContract : profileApp.getContracts()) {
                if (currentContract.getLines() != null) {
                    for (Line currentLine : currentContract.getLines()) {
                        // A single line with payment type NONE rejects the whole profile. Every
                        // cache entry is cleared, including the cached "updateToken" profile, and
                        // the error goes to sessionResult or sessionEvent by the credential rule.
                        // The method then returns before any line is selected or stored. Without
                        // an errorMap, a ServerErrorResponse with status 200 and the message
                        // "Payment Type not Found" is reported instead.
                        if (PaymentType.NONE == currentLine.getPaymentTypeEnum()) {
                            cacheOrchestrator.clear();
                            if (errorMap != null) {
                                if (credential == null) {
                                    errorHandler.onModelResponse(request, errorMap, result, liveData.sessionEvent);
                                } else {
                                    errorHandler.onModelResponse(request, errorMap, result, liveData.sessionResult);
                                }
                            } else {
                                ServerErrorResponse errorResponse = new ServerErrorResponse(200);
                                errorResponse.setStatus(200);
                                errorResponse.setMessage("Payment Type not Found");
                                errorResponse.setPath("");
                                if (credential == null) {
                                    errorHandler.onServerError(request, errorResponse, liveData.sessionEvent);
                                } else {
                                    errorHandler.onServerError(request, errorResponse, liveData.sessionResult);
                                }
                            }
                            return;
                        }
                        String lineId = currentLine.getId();
                        // The status flags come from the contract's status string, compared
                        // case-insensitively: "Suspended" sets only suspended, and any other value
                        // leaves all three false. They are set before the favourite test below,
                        // which reads isCeased.
                        currentLine.setInActivation(currentContract.getStatus().equalsIgnoreCase("IN_ACTIVATION"));
                        currentLine.setSuspended(currentContract.getStatus().equalsIgnoreCase("SUSPENDED"));
                        currentLine.setCeased(currentContract.getStatus().equalsIgnoreCase("CEASED"));
                        // la linea corrente è già presente tra quelle del profilo
                        if (liveData.selectedLine.getValue() != null && liveData.selectedLine.getValue().getId().equals(lineId)) {
                            // Once the selected line has been found, later favourite matches are
                            // skipped by the !currentFound test.
                            fallbackLine = currentLine;
                            currentFound = true;
                        }
                        // When the favourite id repeats, the earlier match keeps the favourite
                        // role unless it is ceased. With matches A (ceased) then B, B becomes the
                        // favourite. With A active, A stays the favourite and only fallbackLine
                        // moves to B.
                        if (!TextUtils.isEmpty(lineId) && lineId.equals(favouriteId) && !currentFound) {
                            if (favouriteLine != null && !favouriteLine.isCeased()) {
                                fallbackLine = currentLine;
                                continue;
                            }
                            fallbackLine = currentLine;
                            favouriteLine = fallbackLine;
                        }
                    }
                }
            }
            // The current selection beats the favourite, so re-creating the session, for example
            // from updateToken, keeps the line the user was on.
            if (currentFound) {
                favouriteLine = null;
            }
            // Needs the first contract to have a non-null, non-empty line list, because get(0)
            // throws otherwise.
            if (fallbackLine == null) {
                fallbackLine = profileApp.getContracts().get(0).getLines().get(0);
            }
        } else {
            fallbackLine = null;
            favouriteLine = null;
        }
        Customer currentCustomer;
        if (favouriteLine != null) {
            currentCustomer = profileApp.findCustomerForLine(favouriteLine);
            //impostiamo la linea corrente
            liveData.selectedLine.setValue(favouriteLine);
            // From here on, favouriteLine is the line handed to storeSession, which stores it as
            // the session's current line.
            WindLogger.INSTANCE.logDebug("sto settando favoriteLine=" + favouriteLine + " currentCustomer=" + currentCustomer, "BSSLIB");
        } else if (fallbackLine != null) {
            currentCustomer = profileApp.findCustomerForLine(fallbackLine);
            //impostiamo la linea corrente
            liveData.selectedLine.setValue(fallbackLine);
            WindLogger.INSTANCE.logDebug("sto settando currentCustomer=" + currentCustomer + " currentCustomer=" + currentCustomer, "BSSLIB");
            // Reassigned so that storeSession receives the selected line even when no favourite
            // matched.
            favouriteLine = fallbackLine;
        } else {
            favouriteLine = null;
            currentCustomer = null;
        }
        // When no customer is found, customerResult and the header stack type keep their previous
        // values.
        if (currentCustomer != null) {
            //impostiamo il customerRelativo
            liveData.customerResult.setValue(new WindServiceResponse<>(currentCustomer));
            HeaderHelper.Companion.getInstance()
                    .setStackType(StackType.valueOf(currentCustomer.getIntegrationStack()));
        }
        // Copies are needed because favouriteLine and currentCustomer are reassigned above, and a
        // lambda can capture only effectively final locals.
        Line finalLine = favouriteLine;
        Customer finalCustomer = currentCustomer;
        // storeSession runs later on the background executor, after selectedLine and
        // customerResult have already been set on this thread.
        backgroundExecutor.execute(() -> storeSession(finalLine, finalCustomer, profileApp, credential));
    }

    /**
     * Passes the caller's reload and cache choices to setCurrentLine without force. With a
     * different line the contract is unfolded whatever reloadContract says; reloadContract matters
     * only when the line is already selected.
     */
    @Override
    public void selectLine(@NonNull Line line, boolean reloadContract, boolean useCache) {
        setCurrentLine(line, reloadContract, useCache, false);
    }

    /**
     * The result is cleared first, so observers see null rather than a previous outcome while the
     * request runs. A null or non-OK response is handed to onModelResponse.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<UnregisterAccountResponse>> unregisterAccount(List<String> lineIds) {
        liveData.unregisterAccountResult.setValue(null);
        setLoadingFlag(true, "unregisterAccount");
        windService.addToCancelationList(lineIds, new WindService.WindServiceListener<BaseModel<UnregisterAccountResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "unregisterAccount - failure");
                errorHandler.onServerError(request, error, liveData.unregisterAccountResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<UnregisterAccountResponse> result, Request request) {
                setLoadingFlag(false, "unregisterAccount - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.unregisterAccountResult.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.unregisterAccountResult);
                }
            }
        });
        return liveData.unregisterAccountResult;
    }

    /**
     * Publishes the hashed token for one line on hashedTripletResult, without raising the loading
     * state. When the line id is empty, the stored favourite token is republished from the
     * background executor. On success, the token is published and then, on the background
     * executor, stored as the favourite's token. The helper that stores it reads getSession
     * directly, so a stored session is expected.
     */
    public void fetchHashedTriplet(@NonNull String contractId, @NonNull String lineId, @NonNull String billingMode,
            @NonNull String displayName, @NonNull String customerId, @NonNull String stackName) {
        liveData.hashedTripletResult.setValue(null);
        // There is no return after this, so the request below is still made, and observers may
        // receive both the stored token and the server's token.
        if (lineId == null || TextUtils.isEmpty(lineId)) {
            backgroundExecutor.execute(() -> postCachedToken());
        }
        windService.getHashedTriplette(contractId, lineId, billingMode, displayName, customerId, stackName, new WindService.WindServiceListener<HashedTriplettaResponse>() {
            private void updateFavoriteHashed(@NonNull String lineId, String token) {
                String favoriteLine = windRepository.getSession().getFavoriteLineId();
                if (lineId.equals(favoriteLine) || TextUtils.isEmpty(favoriteLine)) { //controlliamo se la riga impattata dall'hashing è quella favorita
                    windRepository.saveFavoriteHashed(token);
                }
            }

            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                errorHandler.onServerError(request, error, liveData.hashedTripletResult);
            }

            @Override
            public void onSuccess(@Nullable HashedTriplettaResponse result, Request request) {
                // A response without data publishes nothing, leaving the null set at the start of
                // the method.
                if (result != null && result.getData() != null) {
                    String token = result.getData().getToken();
                    liveData.hashedTripletResult.setValue(new WindServiceResponse<>(token));
                    // The token is saved as the favourite's when this line is the session's
                    // favourite or when the session has no favourite yet, for example "" or null.
                    // Other lines' tokens are published but not stored.
                    backgroundExecutor.execute(() -> updateFavoriteHashed(lineId, token));
                }
            }
        });
    }

    /**
     * Delivers the outcome of verifyRecoverOtp.
     */
    @Override
    public SingleLiveEvent<WindResponse<RegistrationResponse>> getOtpRecoverVerifyEvent() {
        return liveData.otpRecoverVerifyEvent;
    }

    /**
     * Without a selected line, the cleared result is returned and no request is made, so observers
     * receive null. The date string is forwarded unchanged with the selected contract and line
     * ids. A null response leaves the null in place.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<FromAbroadData>> getAbroadData(@NonNull String dateSearch) {
        liveData.fromAbroadResult.setValue(null);
        Line currentLine = getSelectedLine().getValue();
        if (currentLine == null) {
            return liveData.fromAbroadResult;
        }
        setLoadingFlag(true, "getRatesFromAbroad");
        windService.getAbroadData(currentLine.getContractId(), currentLine.getId(), dateSearch, new WindService.WindServiceListener<FromAbroadData>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getRatesFromAbroad - failure");
                errorHandler.onServerError(request, error, liveData.fromAbroadResult);
            }

            @Override
            public void onSuccess(@Nullable FromAbroadData result, Request request) {
                setLoadingFlag(false, "getRatesFromAbroad - success");
                if (result != null) {
                    liveData.fromAbroadResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.fromAbroadResult;
    }

    /**
     * Sends the enriched token fields plus appCode to requestChangeOrder and posts the returned
     * string into the caller's LiveData when the status is OK. Errors and non-OK answers publish
     * nothing. The method never raises the loading state itself: loadingShown says whether the
     * caller did, and if so it is lowered on either outcome. postValue lets the target be written
     * from any thread.
     */
    public void fetchRealMsisdn(@NonNull MutableLiveData<WindResponse<String>> targetLiveData, EnrichedResponse enrichedResponse, boolean loadingShown) {
        windService.requestChangeOrder(enrichedResponse.getToken(),
                enrichedResponse.getLineInfo(),
                appCode,
                enrichedResponse.getLineType(),
                enrichedResponse.getTimeStamp(),
                new WindService.WindServiceListener<BaseModel<String>>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        if (loadingShown) setLoadingFlag(false, "fetchRealMsisdn");
                    }

                    @Override
                    public void onSuccess(@Nullable BaseModel<String> result, Request request) {
                        if (loadingShown) setLoadingFlag(false, "fetchRealMsisdn");
                        if (result != null && result.getStatus() == Status.OK)
                            targetLiveData.postValue(new WindServiceResponse<>(result.getData()));
                    }
                });
    }

    /**
     * Shared by registerLine, registerEmail, registerPassword, sendRegistrationEmail and
     * recoverUsernameStart, so an observer sees whichever of those answered last.
     */
    @Override
    public MutableLiveData<WindResponse<RegistrationResponse>> getRegistrationResult() {
        return liveData.registrationResult;
    }

    /**
     * Loads the restartable products for the given ids into customPricesResult, which
     * getAvailableRestartableProducts exposes. With clearPrevious false, the old list stays
     * visible while the new one loads.
     */
    @Override
    public void fetchCustomPrices(List<String> productIds, boolean clearPrevious) {
        if (clearPrevious) {
            liveData.customPricesResult.setValue(null);
        }
        setLoadingFlag(true, "fetchCustomPrices");
        windService.getRestartableProductsByIds(productIds, new WindService.WindServiceListener<BaseModel<List<RestartableProduct>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "fetchCustomPrices - failure");
                errorHandler.onServerError(request, error, liveData.customPricesResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<RestartableProduct>> result, Request request) {
                setLoadingFlag(false, "fetchCustomPrices - success");
                if (result.getStatus() == Status.OK) {
                    liveData.customPricesResult.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.customPricesResult);
                }
            }
        });
    }

    /**
     * May return null. validateProfileSession and updateToken then fall back to
     * CacheOrchestratorImpl.DEFAULT_TTL_MILLIS for the profile cache TTL.
     */
    @Nullable
    public AppConfig getAppConfig() {
        return windRepository.getAppConfig();
    }

    /**
     * Asks which lines use the card alias for automatic top-up. It shares autoTopUpLinesEvent with
     * checkAutoTopUpLinesForPayPal and calls resetPending on it before the request instead of
     * clearing it with null.
     */
    @Override
    public void checkAutoTopUpLinesForCreditCard(@NonNull String cardAlias) {
        liveData.autoTopUpLinesEvent.resetPending();
        setLoadingFlag(true, "checkAutoTopUpLinesForCreditCard");
        windService.getActiveLines(cardAlias, new WindService.WindServiceListener<BaseModel<List<Line>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "checkAutoTopUpLinesForCreditCard - failure");
                errorHandler.onServerError(request, error, liveData.autoTopUpLinesEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Line>> result, Request request) {
                setLoadingFlag(false, "checkAutoTopUpLinesForCreditCard - success");
                if (result.getStatus() == Status.OK) {
                    liveData.autoTopUpLinesEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.autoTopUpLinesEvent);
                }
            }
        });
    }

    /**
     * topUpSubmissionResult is shared with submitCardTopUp and submitTopUpWithAmount, so clearing
     * it first hides any earlier submission outcome. A null response leaves that null in place.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<TopUpSubmissionResponse>> confirmPayPalTopUpPayment(@NonNull String paymentMode, @NonNull String progId) {
        liveData.topUpSubmissionResult.setValue(null);
        setLoadingFlag(true, "onfirmPayPalTopUpPayment");
        windService.submitTopUp(paymentMode, progId, new WindService.WindServiceListener<TopUpSubmissionResponse>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "confirmPayPalTopUpPayment - failure");
                errorHandler.onServerError(request, error, liveData.topUpSubmissionResult);
            }

            @Override
            public void onSuccess(@Nullable TopUpSubmissionResponse result, Request request) {
                setLoadingFlag(false, "confirmPayPalTopUpPayment - success");
                if (result != null) {
                    liveData.topUpSubmissionResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.topUpSubmissionResult;
    }

    /**
     * Submits a change order for the selected line; without one, it returns the cleared result and
     * sends nothing. The success value is an empty GenericEmptyResponse, so the returned string is
     * dropped. offerCheck delegates here.
     */
    public final LiveData<WindResponse<GenericEmptyResponse>> performOfferCheck(@NonNull ChangeOrderOffer offer, @Nullable String parameterValue,
            boolean isConfirmed, @Nullable String option, String offerCode) {
        liveData.offerCheckResult.setValue(null);
        Line currentLine = getSelectedLine().getValue();
        if (currentLine == null) {
            return liveData.offerCheckResult;
        }
        setLoadingFlag(true, "offerCheck");
        // Only the two parameter ids tested in the loop receive parameterValue, null included;
        // every other parameter keeps its value. The value is written into the objects returned by
        // offer.getParameters before they are sent.
        List<ChangeOrderParameters> parameters = offer.getParameters();
        // solo questi parametri ricevono il valore passato
        for (ChangeOrderParameters parameter : parameters) {
            if (!parameter.getId().equals("WIND_JUNIOR") && !parameter.getId().equals("MODEM_SECURITY")) {
                continue;
            }
            parameter.setValue(parameterValue);
        }
        windService.submitChangeOrder(currentLine.getContractId(), currentLine.getId(), offerCode, parameters, isConfirmed, option, new WindService.WindServiceListener<BaseModel<String>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "offerCheck - failure");
                errorHandler.onServerError(request, error, liveData.offerCheckResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<String> result, Request request) {
                setLoadingFlag(false, "offerCheck - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.offerCheckResult.setValue(new WindServiceResponse<>(new GenericEmptyResponse()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.offerCheckResult);
                }
            }
        });
        return liveData.offerCheckResult;
    }

    /**
     * fetchRecharges sets this to null before its request and to a response with null data once
     * the list has been posted to getRecharges, so a non-null value signals completion.
     */
    @Override
    public MutableLiveData<WindResponse<Void>> getRechargesLoadResult() {
        return liveData.rechargesLoadResult;
    }

    /**
     * Without a selected line, the customer and contract ids are sent as empty strings instead of
     * skipping the request. The PSD2Request carries Boolean.FALSE in the position where
     * fetchCreditCardTopUpResultPsd2 passes its isConfirmed flag.
     */
    @Override
    public void cancelCreditCardTopUpPaymentPsd2(@NonNull String paymentId, @NonNull String progId) {
        liveData.topUpCancelPsd2Result.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        String contractId = "";
        String loggedUserId;
        if (currentLineSelected != null) {
            loggedUserId = currentLineSelected.getCustomerId();
            contractId = currentLineSelected.getContractId();
        } else {
            loggedUserId = "";
        }
        PSD2Request body = new PSD2Request(progId, paymentId, Boolean.FALSE, contractId);
        setLoadingFlag(true, "cancelCreditCardTopUpPaymentPSD2");
        windService.cancelPsd2TopUp(loggedUserId, body, new WindService.WindServiceListener<BaseModel<TopUpCancelPSD2Response>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "cancelCreditCardTopUpPaymentPSD2 - failure");
                errorHandler.onServerError(request, error, liveData.topUpCancelPsd2Result);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<TopUpCancelPSD2Response> result, Request request) {
                setLoadingFlag(false, "cancelCreditCardTopUpPaymentPSD2 - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.topUpCancelPsd2Result.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.topUpCancelPsd2Result);
                }
            }
        });
    }

    /**
     * Without a selected line, the cleared result is returned and nothing is sent.
     * getOffersSubcategories calls this with a null second flag.
     */
    @NonNull
    public LiveData<WindResponse<List<ChangeOrderSubcategory>>> fetchOffersSubcategories(@NonNull String category, @NonNull Boolean firstFlag,
            @Nullable Boolean secondFlag) {
        liveData.offersSubcategoriesResult.setValue(null);
        Line currentLine = getSelectedLine().getValue();
        if (currentLine == null) {
            return liveData.offersSubcategoriesResult;
        }
        setLoadingFlag(true, "getOffersSubcategories");
        windService.getChangeOrderSubcategories(currentLine.getContractId(), currentLine.getId(), category, firstFlag, secondFlag,
                new WindService.WindServiceListener<BaseModel<ChangeOrderSubcategoriesResponse>>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "getOffersSubcategories - failure");
                        errorHandler.onServerError(request, error, liveData.offersSubcategoriesResult);
                    }

                    @Override
                    public void onSuccess(@Nullable BaseModel<ChangeOrderSubcategoriesResponse> result, Request request) {
                        setLoadingFlag(false, "getOffersSubcategories - success");
                        if (result != null && result.getStatus() == Status.OK) {
                            // An OK response that still carries an apiError is published as an
                            // empty list, the same shape as a category with no subcategories,
                            // rather than as an error.
                            if (result.getData().getApiError() != null) {
                                liveData.offersSubcategoriesResult.setValue(new WindServiceResponse<>(new ArrayList<>()));
                            } else {
                                liveData.offersSubcategoriesResult.setValue(new WindServiceResponse<>(result.getData().getSubcategories()));
                            }
                        } else {
                            errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.offersSubcategoriesResult);
                        }
                    }
                });
        return liveData.offersSubcategoriesResult;
    }

    /**
     * Delivers the outcome of verifyPukRecover.
     */
    @Override
    public SingleLiveEvent<WindResponse<RegistrationResponse>> getPukRecoverVerifyEvent() {
        return liveData.pukRecoverVerifyEvent;
    }

    /**
     * The customer id comes from the selected line, or "" without one. The loading state is raised
     * whatever showLoading says; showLoading is only forwarded to the service.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<List<PricesResponseChTopUp>>> getTopUpPrices(String lineTopUp, boolean showLoading) {
        liveData.topUpPricesResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        String loggedUserId = currentLineSelected != null ? currentLineSelected.getCustomerId() : "";
        setLoadingFlag(true, "getTopUpPricesPSD2");
        windService.getTopUpPrices(loggedUserId, lineTopUp, showLoading, new WindService.WindServiceListener<BaseModel<List<PricesResponseChTopUp>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getTopUpPricesPSD2 - failure");
                errorHandler.onServerError(request, error, liveData.topUpPricesResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<PricesResponseChTopUp>> result, Request request) {
                setLoadingFlag(false, "getTopUpPricesPSD2 - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.topUpPricesResult.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.topUpPricesResult);
                }
            }
        });
        return liveData.topUpPricesResult;
    }

    /**
     * Requests a pub/sub token for pubSubSeed. Headers, when present, store the server Date with
     * the device uptime at receipt, plus the Set-Cookie value. The token, or the failure, is
     * applied to the stored session on the background executor and then announced to
     * pubSubCallbacks. No loading state is raised, since this runs from the constructor.
     */
    public void subscribePubSub() {
        if (TextUtils.isEmpty(pubSubSeed)) {
            return;
        }
        authService.getPubSubToken(pubSubSeed, new WindService.WindServiceListener<PubSubTokenResponse>() {
            // Wipes only a stored non-empty token, and listeners hear onFailure only in that case.
            // An error when no token is stored produces no callback.
            private void clearPubSubToken() {
                Session session = windRepository.getSession();
                if (session != null && !TextUtils.isEmpty(session.getPubsubToken())) {
                    session.setPubsubToken("");
                    windRepository.updateSession(session);
                    for (IWindManager.PubSubTokenCallback callback : pubSubCallbacks) {
                        callback.onFailure();
                    }
                }
            }

            // A null response still rewrites the session with its previous token and still reports
            // onSuccess.
            private void applyPubSubToken(@Nullable PubSubTokenResponse responseData) {
                Session session = windRepository.getSession();
                if (session != null) {
                    if (responseData != null) {
                        session.setPubsubToken(responseData.getToken());
                    }
                    windRepository.updateSession(session);
                    for (IWindManager.PubSubTokenCallback callback : pubSubCallbacks) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                backgroundExecutor.execute(() -> clearPubSubToken());
            }

            @Override
            public void onHeaders(@Nullable Headers headers) {
                if (headers != null) {
                    // The server Date is stored with SystemClock.elapsedRealtime read at receipt;
                    // elapsedRealtime is not affected by wall-clock changes, and the two values
                    // describe the same moment. Headers.getDate returns null when the header is
                    // missing or unparseable.
                    windRepository.savePubSubResponse(headers.getDate("Date"), SystemClock.elapsedRealtime());
                    // Headers.get returns null when there is no Set-Cookie header, so a response
                    // with headers is expected to carry one. Only the exact suffix "; path=/;
                    // HttpOnly; Secure" is removed: "sid=abc; path=/; HttpOnly; Secure" is stored
                    // as "sid=abc", while other attribute orders are kept as they are.
                    windRepository.savePubSubCookie(headers.get("Set-Cookie").replaceAll("; path=/; HttpOnly; Secure", ""));
                }
            }

            @Override
            public void onSuccess(@Nullable PubSubTokenResponse pubSubTokenResponse, Request request) {
                backgroundExecutor.execute(() -> applyPubSubToken(pubSubTokenResponse));
            }
        });
    }

    /**
     * Without a selected line, the result is cleared and nothing is sent. A non-null result is
     * published as received, with no status check.
     */
    @Override
    public void checkContractAgreements() {
        liveData.contractAgreementsCheckResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return;
        }
        setLoadingFlag(true, "checkContractAgreements");
        windService.checkPendingContracts(
                currentLineSelected.getContractId(),
                currentLineSelected.getId(),
                new WindService.WindServiceListener<CheckPendingContractsAgreementsResult>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "checkContractAgreements - success");
                        errorHandler.onServerError(request, error, liveData.contractAgreementsCheckResult);
                    }

                    @Override
                    public void onSuccess(@Nullable CheckPendingContractsAgreementsResult result, Request request) {
                        setLoadingFlag(false, "checkContractAgreements - success");
                        if (result != null) {
                            liveData.contractAgreementsCheckResult.setValue(new WindServiceResponse<>(result));
                        }
                    }
                });
    }

    /**
     * Fed by submitAutoTopUpPsd2.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<SubmissionPSD2Response>> getAutoTopUpPsd2Submission() {
        return liveData.autoTopUpPsd2SubmissionResult;
    }

    /**
     * With withErrorMap, a successful versioning reply also triggers getKeyValueMap; a non-null
     * map replaces ErrorMapManager's, and a failure of that call is ignored. The versioning status
     * is then checked for OK. Without the flag, the data is published whatever the status, which
     * is the form getVersioning uses. Set-Cookie headers are stored as in subscribePubSub.
     */
    @NonNull
    public LiveData<WindResponse<VersioningError>> fetchVersioning(boolean withErrorMap) {
        liveData.versioningResult.setValue(null);
        setLoadingFlag(true, "getVersioning - failure");
        windService.getVersioningError(new WindService.WindServiceListener<BaseModel<VersioningError>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getVersioning - failure");
                errorHandler.onServerError(request, error, liveData.versioningResult);
            }

            @Override
            public void onHeaders(@Nullable Headers headers) {
                if (headers != null) {
                    windRepository.savePubSubCookie(headers.get("Set-Cookie").replaceAll("; path=/; HttpOnly; Secure", ""));
                }
            }

            @Override
            public void onSuccess(@Nullable BaseModel<VersioningError> result, Request request) {
                setLoadingFlag(false, "getVersioning - onSuccess");
                if (withErrorMap) {
                    windService.getKeyValueMap(new WindService.WindServiceListener<BaseModel<Map<String, String>>>() {
                        @Override
                        public void onSuccess(@Nullable BaseModel<Map<String, String>> result, Request request) {
                            Map<String, String> errorMap = result.getData();
                            if (errorMap != null) {
                                ErrorMapManager.getInstance().setErrorMap(errorMap);
                            }
                        }

                        @Override
                        public void onError(@NonNull ServerErrorResponse error, Request request) {
                        }
                    });
                    if (result != null && result.getStatus() == Status.OK) {
                        liveData.versioningResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.versioningResult);
                    }
                } else {
                    liveData.versioningResult.setValue(new WindServiceResponse<>(result.getData()));
                }
            }
        });
        return liveData.versioningResult;
    }

    /**
     * Recomputes the hashed token for the selected line; without one, nothing happens. The display
     * name comes from customerResult, which must already hold a response with data. The billing
     * mode is tested in the order SME, not mobile, prepaid, postpaid, so a line that is both SME
     * and prepaid gets "PreNoTax", and a line matching none sends "".
     */
    @Override
    public void refreshHashedTriplet() {
        Line currentLine = getSelectedLine().getValue();
        if (currentLine != null) {
            String billingMode = "";
            if (currentLine.isSme()) {
                billingMode = "PreNoTax";
            } else if (currentLine.isNotMobile()) {
                billingMode = "Fisso";
            } else if (currentLine.isPrePaid()) {
                billingMode = "Pre";
            } else if (currentLine.isPostPaid()) {
                billingMode = "Post";
            }
            Customer loggedUser = liveData.customerResult.getValue().getData();
            fetchHashedTriplet(
                    currentLine.getContractId(),
                    currentLine.getId(),
                    billingMode,
                    loggedUser.getDisplayName(),
                    currentLine.getCustomerId(),
                    HeaderHelper.Companion.getInstance().getStackName());
        }
    }

    /**
     * Follows the same flow as checkAutoTopUpLinesForCreditCard, keyed by a PayPal agreement id
     * and using getLines, and answers on the same autoTopUpLinesEvent.
     */
    @Override
    public void checkAutoTopUpLinesForPayPal(@NonNull String agreementId) {
        liveData.autoTopUpLinesEvent.resetPending();
        setLoadingFlag(true, "checkAutoTopUpLinesForPayPal");
        windService.getLines(agreementId, new WindService.WindServiceListener<BaseModel<List<Line>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "checkAutoTopUpLinesForPayPal - failure");
                errorHandler.onServerError(request, error, liveData.autoTopUpLinesEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Line>> result, Request request) {
                setLoadingFlag(false, "checkAutoTopUpLinesForPayPal - success");
                if (result.getStatus() == Status.OK) {
                    liveData.autoTopUpLinesEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.autoTopUpLinesEvent);
                }
            }
        });
    }

    /**
     * Success is published as a WindServiceResponse wrapping null, so observers tell success from
     * the initial null by the wrapper, not by its data. setTrafficCostBarring passes the selected
     * contract id as lineValue.
     */
    @NonNull
    public LiveData<WindResponse<Void>> handleTrafficCostBarring(@NonNull String password, @NonNull String lineValue, @NonNull String confirmedPassword) {
        liveData.barringResult.setValue(null);
        setLoadingFlag(true, "handleTrafficCostBarring");
        windService.updateContract(password, lineValue, confirmedPassword, new WindService.WindServiceListener<Void>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "handleTrafficCostBarring - failure");
                errorHandler.onServerError(request, error, liveData.barringResult);
            }

            @Override
            public void onSuccess(@Nullable Void result, Request request) {
                setLoadingFlag(false, "handleTrafficCostBarring - success");
                liveData.barringResult.setValue(new WindServiceResponse<>(null));
            }
        });
        return liveData.barringResult;
    }

    /**
     * Unlike most requests, payPalTokenResult is not cleared first, so an observer that subscribes
     * again sees the previous token until the new one arrives.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<GetPayPalTokenResult>> getPayPalToken() {
        setLoadingFlag(true, "getPayPalToken");
        windService.getPayPalToken(new WindService.WindServiceListener<GetPayPalTokenResult>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getPayPalToken - failure");
                errorHandler.onServerError(request, error, liveData.payPalTokenResult);
            }

            @Override
            public void onSuccess(@Nullable GetPayPalTokenResult result, Request request) {
                setLoadingFlag(false, "getPayPalToken - success");
                if (result != null) {
                    liveData.payPalTokenResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.payPalTokenResult;
    }

    /**
     * setBillshockParameters supplies the selected line's contract id. Success is a wrapper around
     * null data, as for barring.
     */
    @NonNull
    public LiveData<WindResponse<Void>> handleTrafficCostBillshock(@NonNull String password, @NonNull Parameters additionalProperties,
            @NonNull String contractId, @NonNull Boolean totalReset) {
        liveData.billshockResult.setValue(null);
        setLoadingFlag(true, "handleTrafficCostBillshock");
        windService.setBillshockParameters(password, additionalProperties, contractId, totalReset, new WindService.WindServiceListener<Void>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "handleTrafficCostBillshock - failure");
                errorHandler.onServerError(request, error, liveData.billshockResult);
            }

            @Override
            public void onSuccess(@Nullable Void result, Request request) {
                setLoadingFlag(false, "handleTrafficCostBillshock - success");
                liveData.billshockResult.setValue(new WindServiceResponse<>(null));
            }
        });
        return liveData.billshockResult;
    }

    /**
     * Fed by fetchTrafficSummaryGdpDetail.
     */
    @Override
    public LiveData<WindResponse<LineTrafficGdp>> getLineTraffic() {
        return liveData.lineTrafficResult;
    }

    /**
     * The favourite id is read before the request so the error path can write it back with
     * updateSessionValue. getFavoriteLineId returns "" when there is none, and "" is what gets
     * written in that case. On success, the line id is published and the new id is written on the
     * background executor.
     */
    @Override
    public LiveData<WindResponse<String>> setFavoriteLine(@NonNull Line line) {
        setLoadingFlag(true, "setFavoriteLine");
        String currentFavoriteId = getFavoriteLineId();
        liveData.favoriteLineResult.setValue(null);
        windService.updateLine(line.getContractId(), line.getId(), new WindService.WindServiceListener<Void>() {
            private void updateFavoriteId(String favoriteId) {
                windRepository.updateSessionValue(favoriteId);
            }

            private void updateFavoriteLine(@NonNull Line favoriteLine) {
                windRepository.updateSessionValue(favoriteLine.getId());
            }

            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "setFavoriteLine - failure");
                errorHandler.onServerError(request, error, liveData.favoriteLineResult);
                backgroundExecutor.execute(() -> updateFavoriteId(currentFavoriteId));
            }

            @Override
            public void onSuccess(@Nullable Void result, Request request) {
                // updateToken prefers the cached profile. Dropping it makes the next updateToken
                // fetch the profile from the server instead of reusing the one cached before this
                // change.
                cacheOrchestrator.remove("updateToken");
                liveData.favoriteLineResult.setValue(new WindServiceResponse<>(line.getId()));
                setLoadingFlag(false, "setFavoriteLine - success");
                backgroundExecutor.execute(() -> updateFavoriteLine(line));
            }
        });
        return liveData.favoriteLineResult;
    }

    /**
     * Without a selected line, a WindServiceError is posted straight away instead of null.
     * postValue means the caller receives the LiveData before the error is delivered. With a line,
     * success needs an OK status and non-null data.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<DebitsCreditsBalanceResponse>> getDebitsCreditsBalance() {
        Line currentLine = getSelectedLine().getValue();
        if (currentLine != null) {
            liveData.debitsCreditsBalanceResult.setValue(null);
            setLoadingFlag(true, "debitsCreditsBalance");
            windService.getDebitsCreditsBalance(currentLine.getId(), new WindService.WindServiceListener<BaseModel<DebitsCreditsBalanceResponse>>() {
                @Override
                public void onError(@NonNull ServerErrorResponse error, Request request) {
                    setLoadingFlag(false, "debitsCreditsBalance - failure");
                    errorHandler.onServerError(request, error, liveData.debitsCreditsBalanceResult);
                }

                @Override
                public void onSuccess(@Nullable BaseModel<DebitsCreditsBalanceResponse> result, Request request) {
                    setLoadingFlag(false, "debitsCreditsBalance - success");
                    if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.debitsCreditsBalanceResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.debitsCreditsBalanceResult);
                    }
                }
            });
        } else {
            liveData.debitsCreditsBalanceResult.postValue(new WindServiceError<>(new WindError("cannot perform this action now", "-1", "-1")));
        }
        return liveData.debitsCreditsBalanceResult;
    }

    /**
     * Same behaviour as performOfferCheck.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<GenericEmptyResponse>> offerCheck(@NonNull ChangeOrderOffer offer, @Nullable String parameterValue,
            boolean isConfirmed, @Nullable String option, String offerCode) {
        return performOfferCheck(offer, parameterValue, isConfirmed, option, offerCode);
    }

    /**
     * The body carries the value OnBoardingManager holds, which registerLine and
     * recoverUsernameStart set from the response sid, so one of them must have succeeded first.
     */
    @Override
    public void sendOtp() {
        setLoadingFlag(true, "postSendOtp");
        OtpSendRequest body = new OtpSendRequest(OnBoardingManager.getInstance().getValue());
        authService.sendOtp(body, new WindService.WindServiceListener<BaseModel<GenericEmptyResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "postSendOtp");
                errorHandler.onServerError(request, error, liveData.sendOtpEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> result, Request request) {
                setLoadingFlag(false, "postSendOtp");
                if (result.getStatus() == Status.OK) {
                    liveData.sendOtpEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.sendOtpEvent);
                }
            }
        });
    }

    /**
     * Passes null as the second flag.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<List<ChangeOrderSubcategory>>> getOffersSubcategories(@NonNull String category, @NonNull Boolean firstFlag) {
        return fetchOffersSubcategories(category, firstFlag, null);
    }

    /**
     * Publishes the full contract for a line on unfoldedContractV2Result, which getCurrentContract
     * exposes. The header stack type is taken from line first, so line has to be non-null. The
     * cache key is lineId + contractId + "_Unfolded"; for example, "L1" and "C9" give
     * "L1C9_Unfolded". unfoldLine uses the same key, so either method can serve a contract the
     * other cached.
     */
    @Override
    public void unfoldLineV2(@NonNull Line line, boolean clearPrevious, boolean showLoading, boolean useCache) {
        HeaderHelper.Companion.getInstance().setStackType(line.getStackType());
        WindLogger.INSTANCE.logDebug("line Unfolded v2", "FLOW");
        if (clearPrevious) {
            liveData.unfoldedContractV2Result.setValue(null);
        }
        if (line != null && !TextUtils.isEmpty(line.getId())) {
            // A cache hit publishes the cached contract without raising the loading state or
            // sending a request.
            if (useCache && cacheOrchestrator.get(line.getId() + line.getContractId() + "_Unfolded", Contract.class) != null) {
                liveData.unfoldedContractV2Result.setValue(new WindServiceResponse<>((Contract) cacheOrchestrator.get(line.getId() + line.getContractId() + "_Unfolded", Contract.class)));
            } else {
                if (showLoading) {
                    setLoadingFlag(true, "getContractWithLineUnfolded");
                }
                windService.activateContract(line.getContractId(), line.getId(), line.getPaymentTypeEnum(), new WindService.WindServiceListener<BaseModel<Contract>>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        if (showLoading) {
                            setLoadingFlag(false, "getContractWithLineUnfolded - failure");
                        }
                        errorHandler.onServerError(request, error, liveData.unfoldedContractV2Result);
                    }

                    @Override
                    public void onSuccess(@Nullable BaseModel<Contract> model, Request request) {
                        if (showLoading) {
                            setLoadingFlag(false, "getContractWithLineUnfolded - success");
                        }
                        if (model != null) {
                            if (model.getStatus() == Status.OK && model.getData() != null) {
                                Contract contract = model.getData();
                                // Status flags are set on the first line only. For a contract
                                // without lines the exception is swallowed, and the contract is
                                // still published and cached.
                                try {
                                    Line unfoldLine = contract.getLines().get(0);
                                    unfoldLine.setInActivation(contract.getStatus().equalsIgnoreCase("IN_ACTIVATION"));
                                    unfoldLine.setSuspended(contract.getStatus().equalsIgnoreCase("SUSPENDED"));
                                    unfoldLine.setCeased(contract.getStatus().equalsIgnoreCase("CEASED"));
                                } catch (Throwable ignored) {
                                }
                                // Duplicate legacy options are removed before publishing and
                                // caching, so a later cache hit returns the already filtered
                                // contract.
                                DataFilterHelper.Companion.removeDuplicateLegacyOptions(contract);
                                liveData.unfoldedContractV2Result.setValue(new WindServiceResponse<>(contract));
                                // The object cached with the 300000 TTL is the same one just
                                // published.
                                cacheOrchestrator.put(line.getId() + line.getContractId() + "_Unfolded", model.getData(), 300000L);
                            } else {
                                errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), model, liveData.unfoldedContractV2Result);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Without a selected line, no request is made and billshockResult is returned without being
     * cleared, so it still holds the previous outcome.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Void>> setBillshockParameters(@NonNull String pin, @NonNull Parameters billshockParameters, @NonNull Boolean totalReset) {
        Line currentLineValue = getSelectedLine().getValue();
        if (currentLineValue != null) {
            handleTrafficCostBillshock(pin, billshockParameters, currentLineValue.getContractId(), totalReset);
        }
        return liveData.billshockResult;
    }

    /**
     * Completes registration with the password and the stored onboarding value; the outcome
     * arrives on registrationResult.
     */
    @Override
    public void registerPassword(String password) {
        setLoadingFlag(true, "registerPassword");
        RegistrationPasswordRequest body = new RegistrationPasswordRequest(password, OnBoardingManager.getInstance().getValue());
        authService.completeRegistration(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "registerPassword");
                errorHandler.onServerError(request, error, liveData.registrationResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "registerPassword");
                if (result.getStatus() == Status.OK) {
                    liveData.registrationResult.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.registrationResult);
                }
            }
        });
    }

    /**
     * Publishes versioning data whatever its status and does not refresh the error map.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<VersioningError>> getVersioning() {
        return fetchVersioning(false);
    }

    /**
     * Sends the card alias to deactivateLine and answers on deleteCreditCardResult.
     * removeCreditCard uses cancelAccount under the same loading label but with its own LiveData.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Void>> deleteCreditCard(@NonNull String cardAlias) {
        liveData.deleteCreditCardResult.setValue(null);
        setLoadingFlag(true, "deleteCreditCard");
        windService.deactivateLine(cardAlias, new WindService.WindServiceListener<Void>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "deleteCreditCard - failure");
                errorHandler.onServerError(request, error, liveData.deleteCreditCardResult);
            }

            @Override
            public void onSuccess(@Nullable Void result, Request request) {
                setLoadingFlag(false, "deleteCreditCard - success");
                liveData.deleteCreditCardResult.setValue(new WindServiceResponse<>(null));
            }
        });
        return liveData.deleteCreditCardResult;
    }

    /**
     * Without a selected line, the cleared result is returned and nothing is sent.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<List<Billshock>>> getBillshocks(@NonNull String category) {
        liveData.billshockListResult.setValue(null);
        Line currentLineValue = getSelectedLine().getValue();
        if (currentLineValue == null) {
            return liveData.billshockListResult;
        }
        setLoadingFlag(true, "getTrafficCostBillshock");
        windService.getBillshock(currentLineValue.getContractId(), currentLineValue.getId(), category, new WindService.WindServiceListener<BaseModel<List<Billshock>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getTrafficCostBillshock - failure");
                errorHandler.onServerError(request, error, liveData.billshockListResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Billshock>> result, Request request) {
                setLoadingFlag(false, "getTrafficCostBillshock - success");
                Status status = result != null ? result.getStatus() : null;
                // Any status except FAIL counts as success, and the status is copied onto the
                // published response. A WARNING answer therefore reaches observers as data with
                // status WARNING, while a null result or null status goes to onModelResponse.
                if (result != null && status != null && !Status.FAIL.equals(status)) {
                    WindResponse<List<Billshock>> windServiceResponse = new WindServiceResponse<>(result.getData());
                    windServiceResponse.setStatus(status);
                    liveData.billshockListResult.setValue(windServiceResponse);
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.billshockListResult);
                }
            }
        });
        return liveData.billshockListResult;
    }

    /**
     * Sends through setAutoRecharge. submitAutoRechargeV2 sends the same request body through
     * updateAutoRecharge, and both answer on autoRechargeResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Void>> submitAutoRecharge(@NonNull String cardAlias, @NonNull String pin, @NonNull ActivationInfo activationInfo,
            boolean isAutoRecharge, boolean activationState) {
        liveData.autoRechargeResult.setValue(null);
        setLoadingFlag(true, "submitAutoRecharge");
        windService.setAutoRecharge(cardAlias, pin, new SubmitAutoRechargeRequest(activationInfo, isAutoRecharge, Boolean.valueOf(activationState)),
                new WindService.WindServiceListener<Void>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "submitAutoRecharge - failure");
                        errorHandler.onServerError(request, error, liveData.autoRechargeResult);
                    }

                    @Override
                    public void onSuccess(@Nullable Void result, Request request) {
                        setLoadingFlag(false, "submitAutoRecharge - success");
                        liveData.autoRechargeResult.setValue(new WindServiceResponse<>(null));
                    }
                });
        return liveData.autoRechargeResult;
    }

    /**
     * Starts email registration with the stored onboarding value; the outcome arrives on
     * registrationResult.
     */
    @Override
    public void registerEmail(String email) {
        setLoadingFlag(true, "registerEmail");
        RegistrationEmailRequest body = new RegistrationEmailRequest(email, OnBoardingManager.getInstance().getValue());
        authService.createRegistration(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "registerEmail");
                errorHandler.onServerError(request, error, liveData.registrationResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "registerEmail");
                if (result.getStatus() == Status.OK) {
                    liveData.registrationResult.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.registrationResult);
                }
            }
        });
    }

    /**
     * Checks a PUK against the stored onboarding value and answers on pukVerifyEvent.
     */
    @Override
    public void verifyPuk(@NonNull String puk) {
        setLoadingFlag(true, "postPukVerify");
        PukVerifyRequest body = new PukVerifyRequest(puk, OnBoardingManager.getInstance().getValue());
        authService.verifyPuk(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "postPukVerify");
                errorHandler.onServerError(request, error, liveData.pukVerifyEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "postPukVerify");
                if (result.getStatus() == Status.OK) {
                    liveData.pukVerifyEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.pukVerifyEvent);
                }
            }
        });
    }

    /**
     * Fed by fetchAutoTopUpPsd2Result.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<PSD2ResultResponse>> getPsd2Result() {
        return liveData.autoTopUpPsd2Result;
    }

    /**
     * Keyed by the selected contract id only; without a selected line, the cleared result is
     * returned.
     */
    @Override
    public LiveData<WindResponse<List<RestartableProduct>>> getRestartableProducts() {
        liveData.restartableProductsResult.setValue(null);
        Line currentLine = getSelectedLine().getValue();
        if (currentLine == null) {
            return liveData.restartableProductsResult;
        }
        setLoadingFlag(true, "checkOffersToRestart");
        windService.getRestartableProducts(currentLine.getContractId(), new WindService.WindServiceListener<BaseModel<List<RestartableProduct>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "checkOffersToRestart - failure");
                errorHandler.onServerError(request, error, liveData.restartableProductsResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<RestartableProduct>> result, Request request) {
                setLoadingFlag(false, "checkOffersToRestart - success");
                if (result.getStatus() == Status.OK) {
                    liveData.restartableProductsResult.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.restartableProductsResult);
                }
            }
        });
        return liveData.restartableProductsResult;
    }

    /**
     * The same LiveData that storeSession posts to and that linesLiveData maps.
     */
    @Override
    public LiveData<WindResponse<List<Contract>>> getContracts() {
        return liveData.contractListResult;
    }

    /**
     * Never returns null: it returns "" when no session is stored or the session has no favourite.
     * The repository is read on the calling thread.
     */
    @Override
    @NonNull
    public String getFavoriteLineId() {
        Session currentSession = windRepository.getSession();
        WindLogger.INSTANCE.logDebug("getFavoriteLine currentSession" + currentSession, "BSSLIB");
        String favId;
        if (currentSession != null) {
            favId = currentSession.getFavoriteLineId();
        } else {
            favId = null;
        }
        return favId == null ? "" : favId;
    }

    /**
     * Switches the selected line. With the same id (case-insensitive) and no force, it at most
     * reloads the contract through unfoldLineV2 without clearing the shown one. Otherwise it
     * publishes the line and its customer and sets the payment and stack state. It then clears six
     * per-line results and updates the stored session on the background executor. Finally it
     * unfolds the contract unless force is set and fetches the hashed token when tracking is
     * enabled.
     */
    @Override
    public void setCurrentLine(@NonNull Line line, boolean reloadContract, boolean useCache, boolean force) {
        WindLogger logger = WindLogger.INSTANCE;
        logger.logDebug("set CurrentLine", "FLOW");
        logger.logDebug("set CurrentLine " + line, "BSSLIB");
        if (line == null) {
            logger.logDebug("set CurrentLine NULL", "FLOW");
            return;
        }
        Line currentLineValue = liveData.selectedLine.getValue();
        // Example: with "abc" selected and a new line "ABC", the line counts as already selected
        // when force is false.
        if (!force && currentLineValue != null && currentLineValue.getId().equalsIgnoreCase(line.getId())) {
            if (reloadContract) {
                unfoldLineV2(line, false, true, useCache);
            }
            return;
        }
        // liveData.profileApp must already hold a profile, as createSession sets it. The customer
        // is published with postValue while the line uses setValue, so observers see the new line
        // before its customer.
        Customer currentCustomer = liveData.profileApp.getValue().findCustomerForLine(line);
        //impostiamo la linea corrente
        liveData.selectedLine.setValue(line);
        //impostiamo il customerRelativo
        liveData.customerResult.postValue(new WindServiceResponse<>(currentCustomer));
        liveData.paymentType.setValue(line.getPaymentTypeEnum());
        HeaderHelper.Companion headerHelper = HeaderHelper.Companion;
        headerHelper.getInstance().setStackType(line.getStackType());
        Header.Companion.getInstance().handleMessage(line.getId());
        // Done on the background executor because it reads and writes the repository.
        backgroundExecutor.execute(() -> refreshSessionLine(line));
        // These results belong to the previous line; clearing them stops screens from showing that
        // line's data under the new selection.
        liveData.billListResult.setValue(null);
        liveData.trafficResult.setValue(null);
        liveData.categoryDetailListResult.setValue(null);
        liveData.debitsCreditsListResult.setValue(null);
        liveData.removeChildResult.setValue(null);
        liveData.categoriesResultAlt.setValue(null);
        // Here reloadContract is not consulted: a switch to another line always unfolds unless
        // force is set.
        if (!force) {
            unfoldLineV2(line, true, true, useCache);
        }
        // Same mapping as in refreshHashedTriplet: SME, then not mobile, then prepaid, then
        // postpaid, else "".
        String billingMode = "";
        if (line.isSme()) {
            billingMode = "PreNoTax";
        } else if (line.isNotMobile()) {
            billingMode = "Fisso";
        } else if (line.isPrePaid()) {
            billingMode = "Pre";
        } else if (line.isPostPaid()) {
            billingMode = "Post";
        }
        // When tracking is enabled, currentCustomer must be non-null, because its display name is
        // read.
        if (trackingEnabled) {
            fetchHashedTriplet(
                    line.getContractId(),
                    line.getId(),
                    billingMode,
                    currentCustomer.getDisplayName(),
                    line.getCustomerId(),
                    headerHelper.getInstance().getStackName());
        }
    }

    /**
     * Success needs an OK status and non-null data; a null result and any other status both go to
     * onModelResponse.
     */
    @Override
    @NotNull
    public LiveData<WindResponse<List<Operator>>> getOperators() {
        liveData.operatorsResult.setValue(null);
        setLoadingFlag(true, "getOperators");
        windService.getOperators(new WindService.WindServiceListener<BaseModel<List<Operator>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getOperators - failure");
                errorHandler.onServerError(request, error, liveData.operatorsResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Operator>> result, Request request) {
                setLoadingFlag(false, "getOperators - success");
                if (result != null) {
                    if (result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.operatorsResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.operatorsResult);
                    }
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.operatorsResult);
                }
            }
        });
        return liveData.operatorsResult;
    }

    /**
     * Written by createSession, setCurrentLine and setCurrentLineLegacy; most per-line requests in
     * this class read it as their target.
     */
    @Override
    @NonNull
    public LiveData<Line> getSelectedLine() {
        return liveData.selectedLine;
    }

    /**
     * The response arrives on the shared topUpSubmissionResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<TopUpSubmissionResponse>> submitCardTopUp(@NonNull CreditCard creditCard, boolean isPsd2Enabled, boolean savePaymentMode,
            boolean storeCard, @NonNull Amount importoRicarica, @NonNull String paymentMode, @NonNull String progId) {
        liveData.topUpSubmissionResult.setValue(null);
        setLoadingFlag(true, "submitCreditCardTopUpPayment");
        Line currentLine = getSelectedLine().getValue();
        // This gets the line id, not the customer id, and only when savePaymentMode is set and a
        // line is selected; otherwise it is null.
        String loggedUserId = savePaymentMode && currentLine != null ? currentLine.getId() : null;
        CreditCardTopUpSubmissionRequest body;
        // The card is stored only when storeCard is set and the card has no alias. storeCard true
        // with alias "" sends true; storeCard true with alias "abc" sends false.
        body = new CreditCardTopUpSubmissionRequest(
                isPsd2Enabled,
                creditCard,
                paymentMode,
                progId,
                savePaymentMode,
                importoRicarica.getAmountCode(),
                storeCard && TextUtils.isEmpty(creditCard.getAlias()),
                loggedUserId
        );
        windService.submitCreditCardTopUp(body, new WindService.WindServiceListener<TopUpSubmissionResponse>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "submitCreditCardTopUpPayment - failure");
                errorHandler.onServerError(request, error, liveData.topUpSubmissionResult);
            }

            @Override
            public void onSuccess(@Nullable TopUpSubmissionResponse result, Request request) {
                setLoadingFlag(false, "submitCreditCardTopUpPayment - success");
                if (result != null) {
                    liveData.topUpSubmissionResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.topUpSubmissionResult;
    }

    /**
     * Authenticates with the credential. The reply goes through validateProfileSession, so the
     * session or the error arrives on sessionResult.
     */
    @NonNull
    public LiveData<WindResponse<Session>> loginEnriched(@NonNull Credential credential) {
        setLoadingFlag(true, "loginEnriched");
        liveData.sessionResult.setValue(null);
        authService.authenticate(credential, new WindService.WindServiceListener<BaseModel<ProfileApp>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "loginEnriched - failure");
                errorHandler.onServerError(request, error, liveData.sessionResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<ProfileApp> model, Request request) {
                setLoadingFlag(false, "loginEnriched - success");
                validateProfileSession(model, request, credential);
            }
        });
        return liveData.sessionResult;
    }

    /**
     * Resets OnBoardingManager and records 1 and the msisdn before the request. On OK, the
     * response sid is stored; sendOtp, verifyOtp, verifyPuk, registerEmail and registerPassword
     * read it.
     */
    @Override
    public void registerLine(String msisdn) {
        setLoadingFlag(true, "registerLineId");
        OnBoardingManager.getInstance().reset();
        OnBoardingManager.getInstance().acceptInt(1);
        OnBoardingManager.getInstance().acceptString(msisdn);
        RegistrationLineRequest body = new RegistrationLineRequest(msisdn);
        authService.startRegistration(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "registerLineId");
                errorHandler.onServerError(request, error, liveData.registrationResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "registerLineId");
                // An OK response must carry data, because getSid is read from it.
                if (result != null && result.getStatus() == Status.OK) {
                    OnBoardingManager.getInstance().setValue(result.getData().getSid());
                    liveData.registrationResult.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.registrationResult);
                }
            }
        });
    }

    /**
     * The response arrives on the shared topUpSubmissionResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<TopUpSubmissionResponse>> submitTopUpWithAmount(@NonNull String agreementToken, boolean ricordaModalita,
            boolean importoAutomatico, @NonNull Amount amount, @NonNull String hmacToken, @NonNull String progId) {
        liveData.topUpSubmissionResult.setValue(null);
        setLoadingFlag(true, "submitPayPalAgreementTopUpPayment");
        windService.submitTopUpWithAmount(agreementToken, ricordaModalita, importoAutomatico, amount, hmacToken, progId,
                new WindService.WindServiceListener<TopUpSubmissionResponse>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "submitPayPalAgreementTopUpPayment - failure");
                        errorHandler.onServerError(request, error, liveData.topUpSubmissionResult);
                    }

                    @Override
                    public void onSuccess(@Nullable TopUpSubmissionResponse result, Request request) {
                        setLoadingFlag(false, "submitPayPalAgreementTopUpPayment - success");
                        if (result != null) {
                            liveData.topUpSubmissionResult.setValue(new WindServiceResponse<>(result));
                        }
                    }
                });
        return liveData.topUpSubmissionResult;
    }

    /**
     * Clears the cache and resets the header state immediately, and clears the repository on the
     * background executor. The token is read before that task is queued, because resetSessionState
     * may remove the stored session. favouritePending is set again, so the next session selects
     * the favourite.
     */
    public void logout(boolean completeLogOut) {
        cacheOrchestrator.clear();
        Session session = windRepository.getSession();
        String token;
        if (session != null) {
            token = session.getCurrentToken();
        } else {
            token = null;
        }
        HeaderHelper.Companion.getInstance().reset();
        backgroundExecutor.execute(() -> resetSessionState(completeLogOut));
        favouritePending = true;
        // Without a token, no request is made and logoutResult is not touched. With one,
        // logoutResult receives the server's data on success and an empty response on error, so
        // observers can go on either way.
        if (!TextUtils.isEmpty(token)) {
            authService.resetPassword(token, new WindService.WindServiceListener<BaseModel<GenericEmptyResponse>>() {
                @Override
                public void onError(@NonNull ServerErrorResponse error, Request request) {
                    liveData.logoutResult.setValue(new WindServiceResponse<>(new GenericEmptyResponse()));
                }

                @Override
                public void onSuccess(@NonNull BaseModel<GenericEmptyResponse> result, Request request) {
                    liveData.logoutResult.setValue(new WindServiceResponse<>(result.getData()));
                }
            });
        }
    }

    /**
     * Without a selected line, no request is made and barringResult keeps its previous value.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Void>> setTrafficCostBarring(@NonNull String password, @NonNull String confirmedPassword) {
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected != null) {
            handleTrafficCostBarring(password, currentLineSelected.getContractId(), confirmedPassword);
        }
        return liveData.barringResult;
    }

    /**
     * Without a selected line, the cleared result is returned and nothing is sent.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<MnpStatusCheckResponse>> getMnpStatus() {
        liveData.mnpStatusCheckResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return liveData.mnpStatusCheckResult;
        }
        setLoadingFlag(true, "mnpStatusCheck");
        windService.checkMnpStatus(currentLineSelected.getId(), new WindService.WindServiceListener<MnpStatusCheckResponse>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "offerCheck - failure");
                errorHandler.onServerError(request, error, liveData.mnpStatusCheckResult);
            }

            @Override
            public void onSuccess(@Nullable MnpStatusCheckResponse result, Request request) {
                setLoadingFlag(false, "offerCheck - success");
                if (result != null) {
                    // A response carrying an apiError is routed to onApiError even though the call
                    // itself succeeded.
                    if (result.getApiError() != null) {
                        errorHandler.onApiError(request, result.getApiError(), liveData.mnpStatusCheckResult);
                    } else {
                        liveData.mnpStatusCheckResult.setValue(new WindServiceResponse<>(result));
                    }
                }
            }
        });
        return liveData.mnpStatusCheckResult;
    }

    /**
     * Delegates to offerCheckNew with a null enabledIfAlreadyUsed.
     */
    @NonNull
    public LiveData<WindResponse<ChangeOrderCheckResponse>> offerCheckForChannel(@NonNull String productValue, @Nullable OfferChannel channel,
            boolean isConfirmed, String contractId, String lineId) {
        return offerCheckNew(productValue, channel, isConfirmed, null, contractId, lineId);
    }

    /**
     * Builds an ENRICHED Credential from the enriched response and appCode. storeSession saves
     * that credential once a line is chosen, after which isEnrichedLogin returns true.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Session>> loginWithEnrichedResponse(@NonNull EnrichedResponse enrichedResponse) {
        return loginEnriched(new Credential(
                LoginType.ENRICHED,
                enrichedResponse.getToken(),
                enrichedResponse.getLineInfo(),
                appCode,
                enrichedResponse.getLineType(),
                enrichedResponse.getTimeStamp()
        ));
    }

    /**
     * Delivers the outcome of verifyPuk.
     */
    @Override
    public SingleLiveEvent<WindResponse<RegistrationResponse>> getPukVerifyEvent() {
        return liveData.pukVerifyEvent;
    }

    /**
     * The selected line supplies the first contract and line ids and the payment type; toString is
     * called on the payment type, so it must be non-null. The contractId and lineId arguments are
     * sent as separate fields, lineId in fifth position and contractId last. The channel is sent
     * by enum name, or null.
     */
    @NonNull
    public LiveData<WindResponse<ChangeOrderCheckResponse>> offerCheckNew(@NonNull String productValue, @Nullable OfferChannel channel,
            boolean isConfirmed, @Nullable String enabledIfAlreadyUsed, String contractId, String lineId) {
        MutableLiveData<WindResponse<ChangeOrderCheckResponse>> changeOrderCheckResult = liveData.changeOrderCheckResult;
        changeOrderCheckResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return liveData.changeOrderCheckResult;
        }
        setLoadingFlag(true, "offerCheckNew");
        windService.checkChangeOrder(currentLineSelected.getContractId(),
                currentLineSelected.getId(),
                productValue,
                isConfirmed,
                lineId,
                channel != null ? channel.name() : null,
                currentLineSelected.getPaymentTypeEnum().toString(),
                enabledIfAlreadyUsed,
                contractId,
                new WindService.WindServiceListener<BaseModel<ChangeOrderCheckResponse>>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "offerCheckNew - failure");
                        errorHandler.onServerError(request, error, liveData.changeOrderCheckResult);
                    }

                    @Override
                    public void onSuccess(@Nullable BaseModel<ChangeOrderCheckResponse> result, Request request) {
                        setLoadingFlag(false, "offerCheckNew - success");
                        ChangeOrderCheckResponse data;
                        if (result != null) {
                            data = result.getData();
                        } else {
                            data = null;
                        }
                        // Success needs data and an OK status. A WARNING reply with data passes
                        // its apiError to onApiErrorWithModel. Any other failure passes a null
                        // apiError; for example, FAIL with data gives null.
                        if (data != null && result.getStatus() == Status.OK) {
                            liveData.changeOrderCheckResult.setValue(new WindServiceResponse<>(result.getData()));
                        } else {
                            ApiError apiError = data != null && result.getStatus() == Status.WARNING ? data.getApiError() : null;
                            errorHandler.onApiErrorWithModel(request, ErrorMapManager.getInstance().getErrorMap(), apiError, result, liveData.changeOrderCheckResult);
                        }
                    }
                });
        return liveData.changeOrderCheckResult;
    }

    /**
     * Delivers the outcome of resetPassword.
     */
    @Override
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> getResetPasswordEvent() {
        return liveData.resetPasswordEvent;
    }

    /**
     * Reads the selected line without a null test, so a line must be selected. It makes two
     * chained requests: the pending-agreement check and, when that returns no apiError, the
     * agreement submission. The loading state is lowered after the check and raised again for the
     * submission. A null check result publishes nothing.
     */
    @Override
    public void updateContractAgreements(@NonNull ContractAgreement contractAgreement) {
        liveData.updateContractAgreementsResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        setLoadingFlag(true, "checkContractAgreements");
        windService.checkPendingContracts(currentLineSelected.getContractId(), currentLineSelected.getId(), new WindService.WindServiceListener<CheckPendingContractsAgreementsResult>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "checkContractAgreements - failure");
                errorHandler.onServerError(request, error, liveData.updateContractAgreementsResult);
            }

            @Override
            public void onSuccess(@Nullable CheckPendingContractsAgreementsResult result, Request request) {
                setLoadingFlag(false, "checkContractAgreements - success");
                if (result != null) {
                    if (result.getApiError() == null) {
                        setLoadingFlag(true, "updateContractAgreements");
                        windService.submitContractAgreement(currentLineSelected.getContractId(), currentLineSelected.getId(), contractAgreement, new WindService.WindServiceListener<BaseModel<String>>() {
                            @Override
                            public void onError(@NonNull ServerErrorResponse error, Request request) {
                                setLoadingFlag(false, "updateContractAgreements - failure");
                                errorHandler.onServerError(request, error, liveData.updateContractAgreementsResult);
                            }

                            @Override
                            public void onSuccess(@Nullable BaseModel<String> result, Request request) {
                                setLoadingFlag(false, "updateContractAgreements - success");
                                // Success publishes a new empty BaseModel whatever the returned
                                // status, so observers cannot read the submission's data from it.
                                liveData.updateContractAgreementsResult.setValue(new WindServiceResponse<>(new BaseModel<>()));
                            }
                        });
                    } else {
                        errorHandler.onApiError(request, result.getApiError(), liveData.updateContractAgreementsResult);
                    }
                }
            }
        });
    }

    /**
     * Fallback when a fresh profile cannot be used. It peeks at the cached "updateToken" profile,
     * and if resolveProfileApp accepts it, rebuilds the session from it with a null credential, so
     * the outcome arrives on sessionEvent. Otherwise result is reported on sessionEvent.
     * resolveProfileApp drops the cache entry when filtering leaves nothing.
     */
    public final void recoverSession(@Nullable BaseModel<ProfileApp> result, @Nullable Request request) {
        ProfileApp cachedProfile = (ProfileApp) cacheOrchestrator.peek("updateToken", ProfileApp.class);
        if (resolveProfileApp(cachedProfile) != null) {
            createSession(cachedProfile, null, request, ErrorMapManager.getInstance().getErrorMap(), result);
        } else {
            errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.sessionEvent);
        }
    }

    /**
     * reloadSession reads this flag to decide whether to log out.
     */
    @Override
    public void setRememberCredential(boolean remember) {
        windRepository.setRememberCredential(remember);
    }

    /**
     * Delegates with no channel.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<ChangeOrderCheckResponse>> offerCheckWithoutChannel(@NonNull String productValue, boolean isConfirmed,
            String contractId, String lineId) {
        return offerCheckForChannel(productValue, null, isConfirmed, contractId, lineId);
    }

    /**
     * The customer id comes from the selected line, or "" without one; the request is sent either
     * way.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<TopUpConfirmModify>> getTopUpConfirmation(@NonNull String lineValue) {
        liveData.topUpConfirmResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        String loggedUserId = currentLineSelected != null ? currentLineSelected.getCustomerId() : "";
        setLoadingFlag(true, "getTopUpModifyPaymentMethodsConfirm");
        windService.confirmTopUp(loggedUserId, lineValue, new WindService.WindServiceListener<BaseModel<TopUpConfirmModify>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                errorHandler.onServerError(request, error, liveData.topUpConfirmResult);
                setLoadingFlag(false, "getTopUpModifyPaymentMethodsConfirm - failure");
            }

            @Override
            public void onSuccess(@Nullable BaseModel<TopUpConfirmModify> result, Request request) {
                setLoadingFlag(false, "getTopUpModifyPaymentMethodsConfirm - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.topUpConfirmResult.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.topUpConfirmResult);
                }
            }
        });
        return liveData.topUpConfirmResult;
    }

    /**
     * Runs inside Transformations.map on every contract-list emission while linesLiveData is
     * observed. Besides returning the list, it also selects a line, which switches the session's
     * line as a side effect.
     */
    public final List<Line> transformLines(WindResponse<List<Contract>> response) {
        List<Line> lines = new ArrayList<>();
        if (response != null && response.getData() != null) {
            for (Contract contract : response.getData()) {
                // Only the first line of each contract is used, so the list has one line per
                // contract and every contract must contain at least one line.
                contract.getLines().get(0).setInActivation(contract.getStatus().equalsIgnoreCase("IN_ACTIVATION"));
                contract.getLines().get(0).setSuspended(contract.getStatus().equalsIgnoreCase("SUSPENDED"));
                contract.getLines().get(0).setCeased(contract.getStatus().equalsIgnoreCase("CEASED"));
                lines.add(contract.getLines().get(0));
            }
            Line currentLine = liveData.selectedLine.getValue();
            WindLogger logger = WindLogger.INSTANCE;
            logger.logDebug("transformation " + pendingFavouriteLineId + " " + favouritePending + " " + currentLine, "BSSLIB");
            if (!lines.isEmpty()) {
                // indice della linea da selezionare, la prima se nessuna corrisponde
                int index = 0;
                // Priority: the pending id, then the stored favourite while favouritePending is
                // true, then the current selection; with no match, index 0 is used. Example: lines
                // A, B and C with favourite "B" and favouritePending true give index 1.
                if (pendingFavouriteLineId == null) {
                    if (favouritePending) {
                        String favouriteLineId = getFavoriteLineId();
                        logger.logDebug("transformation favouriteLineId" + favouriteLineId, "BSSLIB");
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getId().equals(favouriteLineId)) {
                                index = i;
                                break;
                            }
                        }
                    } else {
                        // This branch requires a selected line, because its id is read without a
                        // null test.
                        for (int i = 0; i < lines.size(); i++) {
                            if (lines.get(i).getId().equals(currentLine.getId())) {
                                index = i;
                                break;
                            }
                        }
                    }
                } else {
                    // The pending id is cleared only when found; otherwise index 0 is used and the
                    // id stays pending.
                    for (int i = 0; i < lines.size(); i++) {
                        if (lines.get(i).getId().equals(pendingFavouriteLineId)) {
                            pendingFavouriteLineId = null;
                            index = i;
                            break;
                        }
                    }
                }
                // From now on, later emissions keep the current selection unless a pending id is
                // set.
                favouritePending = false;
                // The DEA brand uses setCurrentLine with a reload, no cache and no force: for the
                // same line it reloads the contract, and otherwise it switches and unfolds. Other
                // brands use setCurrentLineLegacy with force, which re-applies the selection even
                // for the same line and skips unfolding.
                if (Brand.Companion.getInstance().getBrand() == BrandEnum.DEA) {
                    setCurrentLine(lines.get(index), true, false, false);
                } else {
                    setCurrentLineLegacy(lines.get(index), true, true, true);
                }
            }
        }
        return lines;
    }

    /**
     * Success needs an OK status and non-null data; a null result goes to onModelResponse too.
     */
    @Override
    @NotNull
    public LiveData<WindResponse<List<MnpProduct>>> checkMnpEligibility(MnpCheckElegibilityRequest request) {
        liveData.mnpEligibilityResult.setValue(null);
        setLoadingFlag(true, "mnpCheckElegibility");
        windService.checkMnpEligibility(request, new WindService.WindServiceListener<BaseModel<List<MnpProduct>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "mnpCheckElegibility - failure");
                errorHandler.onServerError(request, error, liveData.mnpEligibilityResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<MnpProduct>> result, Request request) {
                setLoadingFlag(false, "mnpCheckElegibility - success");
                if (result != null) {
                    if (result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.mnpEligibilityResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpEligibilityResult);
                    }
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpEligibilityResult);
                }
            }
        });
        return liveData.mnpEligibilityResult;
    }

    /**
     * Reads the credential saved by storeSession, which is ENRICHED after
     * loginWithEnrichedResponse.
     */
    @Override
    public boolean isEnrichedLogin() {
        Credential credential = windRepository.getCredential();
        return credential != null && credential.getLoginType() == LoginType.ENRICHED;
    }

    /**
     * A null response leaves the cleared null in place.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<PayPalTopUpStepOneSubmissionResponse>> requestPayPalTopUpToken(boolean paypalAgreement, boolean paymentWithSavedCreditCard,
            @NonNull Amount importoRicarica, @NonNull String lineValue) {
        liveData.payPalTopUpStepOneResult.setValue(null);
        setLoadingFlag(true, "requestPayPalTopUpToken");
        windService.submitPayPalTopUpStepOne(paypalAgreement, paymentWithSavedCreditCard, importoRicarica, lineValue,
                new WindService.WindServiceListener<PayPalTopUpStepOneSubmissionResponse>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "requestPayPalTopUpToken - failure");
                        errorHandler.onServerError(request, error, liveData.payPalTopUpStepOneResult);
                    }

                    @Override
                    public void onSuccess(@Nullable PayPalTopUpStepOneSubmissionResponse result, Request request) {
                        setLoadingFlag(false, "requestPayPalTopUpToken - success");
                        if (result != null) {
                            liveData.payPalTopUpStepOneResult.setValue(new WindServiceResponse<>(result));
                        }
                    }
                });
        return liveData.payPalTopUpStepOneResult;
    }

    /**
     * Handles login replies. It accepts an OK, valid profile, rejects a fraud-flagged one, caches
     * the profile under "updateToken", and builds the session with the credential. Rejections and
     * errors go to sessionResult.
     */
    public final void validateProfileSession(@Nullable BaseModel<ProfileApp> model, Request request, Credential credential) {
        if (model != null && model.getStatus() == Status.OK && isValidProfile(model)) {
            ProfileApp profileApp = model.getData();
            // A profile whose stacks are "ALL" also needs profile data; any other stack value is
            // accepted without it.
            if (profileApp != null && (profileApp.hasProfileData() || !model.getData().getAvailableStacks().equals("ALL"))) {
                // A fraud-flagged profile is reported as an error with status 200 and the message
                // "ERR-STATUS-01"; nothing is cached and no session is created.
                if (profileApp.isFraud()) {
                    ServerErrorResponse errorResponse = new ServerErrorResponse();
                    errorResponse.setStatus(200);
                    errorResponse.setMessage("ERR-STATUS-01");
                    errorHandler.onServerError(request, errorResponse, liveData.sessionResult);
                    return;
                }
                long defaultTtl = CacheOrchestratorImpl.DEFAULT_TTL_MILLIS;
                // The TTL comes from AppConfig.getTimeToLive when config and value exist. Example:
                // with no AppConfig, DEFAULT_TTL_MILLIS is used.
                long durataSessione = getAppConfig() != null && getAppConfig().getTimeToLive() != null
                        ? getAppConfig().getTimeToLive().longValue() : defaultTtl;
                // Cached before createSession, so updateToken can rebuild the session without a
                // request while the entry lives.
                cacheOrchestrator.put("updateToken", profileApp, durataSessione);
                createSession(profileApp, credential, request, ErrorMapManager.getInstance().getErrorMap(), model);
            } else {
                errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), model, liveData.sessionResult);
            }
        } else {
            errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), model, liveData.sessionResult);
        }
    }

    /**
     * Refreshes the session and answers on sessionEvent, which is cleared first. A cached profile
     * that resolveProfileApp accepts rebuilds the session with no request, and with null request
     * and model. Otherwise the profile is fetched from the server.
     */
    @Override
    @NonNull
    public SingleLiveEvent<WindResponse<Session>> updateToken() {
        liveData.sessionEvent.setValue(null);
        ProfileApp currentState = resolveProfileApp(cacheOrchestrator.get("updateToken", ProfileApp.class));
        if (currentState != null) {
            createSession(currentState, null, null, ErrorMapManager.getInstance().getErrorMap(), null);
        } else {
            setLoadingFlag(true, "updateToken");
            authService.getProfile(new WindService.WindServiceListener<BaseModel<ProfileApp>>() {
                @Override
                public void onError(@NonNull ServerErrorResponse error, Request request) {
                    setLoadingFlag(false, "updateToken - failure");
                    Object peekState = cacheOrchestrator.peek("updateToken", ProfileApp.class);
                    ProfileApp profileApp = resolveProfileApp(peekState);
                    // Unless the status is 401, a cached profile, read with peek, keeps the app
                    // running: the session is rebuilt from it and the error is reported on
                    // sessionErrorEvent. With 401 or no usable cache, the error goes to
                    // sessionEvent.
                    if (error.getStatus() != 401 && profileApp != null) {
                        createSession(profileApp, null, request, ErrorMapManager.getInstance().getErrorMap(), null);
                        errorHandler.onServerError(request, error, liveData.sessionErrorEvent);
                    } else {
                        errorHandler.onServerError(request, error, liveData.sessionEvent);
                    }
                }

                @Override
                public void onSuccess(@Nullable BaseModel<ProfileApp> model, Request request) {
                    setLoadingFlag(false, "updateToken - success");
                    if (model != null && model.getStatus() == Status.OK && isValidProfile(model)) {
                        ProfileApp profileApp = model.getData();
                        if (profileApp != null) {
                            if (profileApp.isFraud()) {
                                ServerErrorResponse errorResponse = new ServerErrorResponse();
                                errorResponse.setStatus(200);
                                errorResponse.setMessage("ERR-STATUS-01");
                                errorHandler.onServerError(request, errorResponse, liveData.sessionEvent);
                                return;
                            }
                            // The old entry is removed and the new profile cached. Profiles with
                            // partial stacks use the partial-stacks TTL, others the session TTL;
                            // each falls back to DEFAULT_TTL_MILLIS.
                            cacheOrchestrator.remove("updateToken");
                            int defaultTtl = CacheOrchestratorImpl.DEFAULT_TTL_MILLIS;
                            long fallbackTtl = defaultTtl;
                            long sessionTTL = getAppConfig() != null && getAppConfig().getTimeToLive() != null
                                    ? getAppConfig().getTimeToLive().longValue() : defaultTtl;
                            long partialStacksTTL = getAppConfig() != null && getAppConfig().getTimeToLivePartialStacks() != null
                                    ? getAppConfig().getTimeToLivePartialStacks().longValue() : fallbackTtl;
                            // Example: availableStacks "NONE" uses partialStacksTTL, while "ALL",
                            // "" or null uses sessionTTL.
                            cacheOrchestrator.put("updateToken", profileApp,
                                    !TextUtils.isEmpty(profileApp.getAvailableStacks()) && !profileApp.getAvailableStacks().equals("ALL") ? partialStacksTTL : sessionTTL);
                            createSession(profileApp, null, request, ErrorMapManager.getInstance().getErrorMap(), model);
                        } else {
                            recoverSession(model, request);
                        }
                    } else {
                        // An invalid reply first tries the cached profile through recoverSession
                        // and then also reports the reply on sessionErrorEvent.
                        recoverSession(model, request);
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), model, liveData.sessionErrorEvent);
                    }
                }
            });
        }
        return liveData.sessionEvent;
    }

    /**
     * Fed by fetchHashedTriplet and postCachedToken.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<String>> getHashedTriplet() {
        return liveData.hashedTripletResult;
    }

    /**
     * Set by createSession, setCurrentLine and setCurrentLineLegacy; refreshHashedTriplet reads
     * its display name.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Customer>> getCustomer() {
        return liveData.customerResult;
    }

    /**
     * Any stack value other than "ALL" makes a non-null model valid whatever its status. With
     * "ALL", the status must be OK and the first contract must have at least one line. Any
     * exception counts as invalid: null data, null stacks or an empty contract list all return
     * false.
     */
    public final boolean isValidProfile(@Nullable BaseModel<ProfileApp> model) {
        try {
            if (model != null && !model.getData().getAvailableStacks().equals("ALL")) {
                return true;
            }
            if (model != null && model.getStatus() == Status.OK) {
                return model.getData().getContracts().get(0).getLines().size() > 0;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Read by reloadSession.
     */
    @Override
    public boolean isRememberCredential() {
        return windRepository.isRememberCredential();
    }

    /**
     * The LiveData is cleared inside refreshTopUpPaymentMethodsInternal, and it stays null when no
     * line is selected.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<RegisteredPaymentMethods>> getRegisteredPaymentMethods(String paymentType, List<Contract> contractList) {
        refreshTopUpPaymentMethodsInternal(paymentType, contractList);
        return liveData.registeredPaymentMethodsResult;
    }

    /**
     * Same request body as submitAutoRecharge but sent through updateAutoRecharge, answering on
     * the same autoRechargeResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Void>> submitAutoRechargeV2(@NonNull String cardAlias, @NonNull String pin, @NonNull ActivationInfo activationInfo,
            boolean isAutoRecharge, boolean activationState) {
        liveData.autoRechargeResult.setValue(null);
        setLoadingFlag(true, "submitAutoRechargeV2");
        windService.updateAutoRecharge(cardAlias, pin, new SubmitAutoRechargeRequest(activationInfo, isAutoRecharge, Boolean.valueOf(activationState)),
                new WindService.WindServiceListener<Void>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "submitAutoRechargeV2 - failure");
                        errorHandler.onServerError(request, error, liveData.autoRechargeResult);
                    }

                    @Override
                    public void onSuccess(@Nullable Void result, Request request) {
                        setLoadingFlag(false, "submitAutoRechargeV2 - success");
                        liveData.autoRechargeResult.setValue(new WindServiceResponse<>(null));
                    }
                });
        return liveData.autoRechargeResult;
    }

    /**
     * Counterpart of unfoldLineV2 that calls getContract and publishes on unfoldedContractResult;
     * setCurrentLineLegacy uses it. It shares the "_Unfolded" cache key, so a contract cached by
     * either method is served by both.
     */
    public void unfoldLine(@NonNull Line line, boolean clearPrevious, boolean showLoading, boolean useCache) {
        HeaderHelper.Companion.getInstance().setStackType(line.getStackType());
        WindLogger.INSTANCE.logDebug("line Unfolded", "FLOW");
        if (clearPrevious) {
            liveData.unfoldedContractResult.setValue(null);
        }
        if (line != null && !TextUtils.isEmpty(line.getId())) {
            // A cache hit publishes without raising the loading state or sending a request.
            if (useCache && cacheOrchestrator.get(line.getId() + line.getContractId() + "_Unfolded", Contract.class) != null) {
                liveData.unfoldedContractResult.setValue(new WindServiceResponse<>((Contract) cacheOrchestrator.get(line.getId() + line.getContractId() + "_Unfolded", Contract.class)));
            } else {
                if (showLoading) {
                    setLoadingFlag(true, "getContractWithLineUnfolded");
                }
                windService.getContract(line.getContractId(), line.getId(), line.getPaymentTypeEnum(), new WindService.WindServiceListener<BaseModel<Contract>>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        if (showLoading) {
                            setLoadingFlag(false, "getContractWithLineUnfolded - failure");
                        }
                        errorHandler.onServerError(request, error, liveData.unfoldedContractResult);
                    }

                    @Override
                    public void onSuccess(@Nullable BaseModel<Contract> model, Request request) {
                        if (showLoading) {
                            setLoadingFlag(false, "getContractWithLineUnfolded - success");
                        }
                        if (model != null) {
                            if (model.getStatus() == Status.OK && model.getData() != null) {
                                Contract contract = model.getData();
                                // As in unfoldLineV2, a contract without lines skips the status
                                // flags but is still published and cached.
                                try {
                                    Line unfoldLine = contract.getLines().get(0);
                                    unfoldLine.setInActivation(contract.getStatus().equalsIgnoreCase("IN_ACTIVATION"));
                                    unfoldLine.setSuspended(contract.getStatus().equalsIgnoreCase("SUSPENDED"));
                                    unfoldLine.setCeased(contract.getStatus().equalsIgnoreCase("CEASED"));
                                } catch (Throwable ignored) {
                                }
                                DataFilterHelper.Companion.removeDuplicateLegacyOptions(contract);
                                liveData.unfoldedContractResult.setValue(new WindServiceResponse<>(contract));
                                cacheOrchestrator.put(line.getId() + line.getContractId() + "_Unfolded", model.getData(), 300000L);
                            } else {
                                errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), model, liveData.unfoldedContractResult);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Success needs an OK status and non-null data; a null result goes to onModelResponse too.
     */
    @Override
    @NotNull
    public LiveData<WindResponse<MnpCheckoutResponse>> checkoutMnp(MnpCheckoutRequest request) {
        liveData.mnpCheckoutResult.setValue(null);
        setLoadingFlag(true, "mnpSubmit");
        windService.checkoutMnp(request, new WindService.WindServiceListener<BaseModel<MnpCheckoutResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "mnpSubmit - failure");
                errorHandler.onServerError(request, error, liveData.mnpCheckoutResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<MnpCheckoutResponse> result, Request request) {
                setLoadingFlag(false, "mnpSubmit - success");
                if (result != null) {
                    if (result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.mnpCheckoutResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpCheckoutResult);
                    }
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpCheckoutResult);
                }
            }
        });
        return liveData.mnpCheckoutResult;
    }

    /**
     * Requests the enriched token for clientId. The EnrichedResponse it publishes is the type that
     * loginWithEnrichedResponse and fetchRealMsisdn take.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<EnrichedResponse>> fetchEnrichedToken() {
        setLoadingFlag(true, "fetchEnrichedToken");
        liveData.enrichedTokenResult.setValue(null);
        authService.getEnriched(clientId, new WindService.WindServiceListener<EnrichedResponse>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "fetchEnrichedToken - failure");
                errorHandler.onServerError(request, error, liveData.enrichedTokenResult);
            }

            @Override
            public void onSuccess(@Nullable EnrichedResponse result, Request request) {
                setLoadingFlag(false, "fetchEnrichedToken - success");
                if (result != null) {
                    liveData.enrichedTokenResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.enrichedTokenResult;
    }

    /**
     * Fed by unfoldLineV2, which setCurrentLine calls.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Contract>> getCurrentContract() {
        return liveData.unfoldedContractV2Result;
    }

    /**
     * Without a selected line, the cleared result stays null and nothing is sent. The selected
     * line supplies the customer, contract and line ids, and the given contracts are forwarded
     * with them.
     */
    public void refreshTopUpPaymentMethodsInternal(String paymentType, List<Contract> contracts) {
        liveData.registeredPaymentMethodsResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return;
        }
        setLoadingFlag(true, "refreshTopUpPaymentMethodsNew");
        windService.getRegisteredPaymentMethods(
                currentLineSelected.getCustomerId(),
                currentLineSelected.getContractId(),
                paymentType,
                currentLineSelected.getId(),
                contracts,
                new WindService.WindServiceListener<BaseModel<RegisteredPaymentMethods>>() {
                    @Override
                    public void onError(@NonNull ServerErrorResponse error, Request request) {
                        setLoadingFlag(false, "refreshTopUpPaymentMethodsNew - failure");
                        errorHandler.onServerError(request, error, liveData.registeredPaymentMethodsResult);
                    }

                    @Override
                    public void onSuccess(@Nullable BaseModel<RegisteredPaymentMethods> model, Request request) {
                        setLoadingFlag(false, "refreshTopUpPaymentMethodsNew - success");
                        if (model != null && model.getStatus() == Status.OK) {
                            liveData.registeredPaymentMethodsResult.setValue(new WindServiceResponse<>(model.getData()));
                        } else {
                            errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), model, liveData.registeredPaymentMethodsResult);
                        }
                    }
                }
        );
    }

    /**
     * Success needs an OK status and non-null data; a null result goes to onModelResponse too.
     */
    @Override
    @NotNull
    public LiveData<WindResponse<List<MnpProduct>>> getMnpNewOffer(MnpStartRequest request) {
        liveData.mnpNewOfferResult.setValue(null);
        setLoadingFlag(true, "mnpGetNewOffer");
        windService.startMnp(request, new WindService.WindServiceListener<BaseModel<List<MnpProduct>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "mnpGetNewOffer - failure");
                errorHandler.onServerError(request, error, liveData.mnpNewOfferResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<MnpProduct>> result, Request request) {
                setLoadingFlag(false, "mnpGetNewOffer - success");
                if (result != null) {
                    if (result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.mnpNewOfferResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpNewOfferResult);
                    }
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpNewOfferResult);
                }
            }
        });
        return liveData.mnpNewOfferResult;
    }

    /**
     * Returns the credential storeSession saved on the last login.
     */
    @Override
    public Credential getCredential() {
        return windRepository.getCredential();
    }

    /**
     * Fed by checkContractAgreements.
     */
    @Override
    @NonNull
    public MutableLiveData<WindResponse<CheckPendingContractsAgreementsResult>> getPendingAgreementsCheck() {
        return liveData.contractAgreementsCheckResult;
    }

    /**
     * Same steps as setCurrentLine, except that the contract goes through unfoldLine and the
     * session through syncSessionLine. transformLines calls it with force for non-DEA brands,
     * which skips the unfold and re-applies the selection even for the same line.
     */
    public void setCurrentLineLegacy(@NonNull Line line, boolean reloadContract, boolean useCache, boolean force) {
        WindLogger logger = WindLogger.INSTANCE;
        logger.logDebug("set CurrentLine", "FLOW");
        logger.logDebug("set CurrentLine " + line, "BSSLIB");
        if (line == null) {
            logger.logDebug("set CurrentLine NULL", "FLOW");
            return;
        }
        Line currentLineValue = liveData.selectedLine.getValue();
        if (!force && currentLineValue != null && currentLineValue.getId().equalsIgnoreCase(line.getId())) {
            if (reloadContract) {
                unfoldLine(line, false, true, useCache);
            }
            return;
        }
        // liveData.profileApp must hold a profile. As in setCurrentLine, the customer is posted
        // and so arrives after the line.
        Customer currentCustomer = liveData.profileApp.getValue().findCustomerForLine(line);
        //impostiamo la linea corrente
        liveData.selectedLine.setValue(line);
        //impostiamo il customerRelativo
        liveData.customerResult.postValue(new WindServiceResponse<>(currentCustomer));
        liveData.paymentType.setValue(line.getPaymentTypeEnum());
        HeaderHelper.Companion headerHelper = HeaderHelper.Companion;
        headerHelper.getInstance().setStackType(line.getStackType());
        Header.Companion.getInstance().handleMessage(line.getId());
        backgroundExecutor.execute(() -> syncSessionLine(line));
        liveData.billListResult.setValue(null);
        liveData.trafficResult.setValue(null);
        liveData.categoryDetailListResult.setValue(null);
        liveData.debitsCreditsListResult.setValue(null);
        liveData.removeChildResult.setValue(null);
        liveData.categoriesResultAlt.setValue(null);
        // force skips the unfold here too, and reloadContract matters only in the same-line branch
        // above.
        if (!force) {
            unfoldLine(line, true, true, useCache);
        }
        String billingMode = "";
        if (line.isSme()) {
            billingMode = "PreNoTax";
        } else if (line.isNotMobile()) {
            billingMode = "Fisso";
        } else if (line.isPrePaid()) {
            billingMode = "Pre";
        } else if (line.isPostPaid()) {
            billingMode = "Post";
        }
        // When tracking is enabled, currentCustomer must be non-null, because its display name is
        // read.
        if (trackingEnabled) {
            fetchHashedTriplet(
                    line.getContractId(),
                    line.getId(),
                    billingMode,
                    currentCustomer.getDisplayName(),
                    line.getCustomerId(),
                    headerHelper.getInstance().getStackName());
        }
    }

    /**
     * Success needs an OK status and non-null data; a null result goes to onModelResponse too.
     */
    @Override
    @NotNull
    public LiveData<WindResponse<MnpSubmitResponse>> submitMnp(MnpSubmitRequest request) {
        liveData.mnpSubmitResult.setValue(null);
        setLoadingFlag(true, "mnpSubmit");
        windService.submitMnp(request, new WindService.WindServiceListener<BaseModel<MnpSubmitResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "mnpSubmit - failure");
                errorHandler.onServerError(request, error, liveData.mnpSubmitResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<MnpSubmitResponse> result, Request request) {
                setLoadingFlag(false, "mnpSubmit - success");
                if (result != null) {
                    if (result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.mnpSubmitResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpSubmitResult);
                    }
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mnpSubmitResult);
                }
            }
        });
        return liveData.mnpSubmitResult;
    }

    /**
     * Delivers the outcome of sendRecoverOtp.
     */
    @Override
    public SingleLiveEvent<WindResponse<RegistrationResponse>> getRecoverSendOtpEvent() {
        return liveData.recoverSendOtpEvent;
    }

    /**
     * Without a selected line, the event is returned after resetPending and nothing is sent. The
     * request is keyed by the selected contract id and the product's id and type.
     */
    @Override
    public LiveData<WindResponse<GenericEmptyResponse>> deactivate(@NonNull String productId, @NonNull String productType) {
        liveData.deactivateEvent.resetPending();
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return liveData.deactivateEvent;
        }
        setLoadingFlag(true, "deactivate");
        windService.migrateProduct(currentLineSelected.getContractId(), productId, productType, new WindService.WindServiceListener<BaseModel<GenericEmptyResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "deactivate - failure");
                errorHandler.onServerError(request, error, liveData.deactivateEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> result, Request request) {
                setLoadingFlag(false, "deactivate - success");
                if (result.getStatus() == Status.OK) {
                    liveData.deactivateEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.deactivateEvent);
                }
            }
        });
        return liveData.deactivateEvent;
    }

    // Entry points for the *Listener callbacks beside this class, which hold the manager they report to.
    public static void setLoading(WindManagerImpl manager, boolean newValue, @Nullable String channel) {
        manager.setLoadingFlag(newValue, channel);
    }

    /**
     * Gives those listeners the result LiveData they publish to.
     */
    public static WindLiveData getLiveData(WindManagerImpl manager) {
        return manager.liveData;
    }

    /**
     * Gives those listeners the handler they route failures through.
     */
    public static WindErrorHandler getErrorHandler(WindManagerImpl manager) {
        return manager.errorHandler;
    }

    /**
     * Lets a login reply handled outside this class go through the same validation as login and
     * loginEnriched.
     */
    public static void handleLoginResponse(WindManagerImpl manager, @Nullable BaseModel<ProfileApp> model, Request request, Credential credential) {
        manager.validateProfileSession(model, request, credential);
    }

    /**
     * Forwards every raise (true) and lower (false) with its label to liveData.updateCounter; each
     * request in this class passes its own label.
     */
    public final void setLoadingFlag(boolean newValue, @Nullable String channel) {
        liveData.updateCounter(newValue, channel);
    }

    /**
     * Exposes the versioning error event stored in WindLiveData.
     */
    @Override
    public SingleLiveEvent<VersioningError> getVersioningErrorEvent() {
        return liveData.versioningErrorEvent;
    }

    /**
     * Without a selected line, the event is returned after resetPending and nothing is sent. The
     * contract id, product id and type, payment method and total go in one request.
     */
    @Override
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> restartProduct(@NonNull String id, @NonNull String type,
            @NonNull RestartPaymentMethod restartPaymentMethod, double total) {
        liveData.restartProductEvent.resetPending();
        Line currentLine = getSelectedLine().getValue();
        if (currentLine == null) {
            return liveData.restartProductEvent;
        }
        setLoadingFlag(true, "restartProduct");
        windService.restartPayment(currentLine.getContractId(), id, type, restartPaymentMethod, total, new WindService.WindServiceListener<BaseModel<GenericEmptyResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "restartProduct - failure");
                errorHandler.onServerError(request, error, liveData.restartProductEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<GenericEmptyResponse> result, Request request) {
                setLoadingFlag(false, "restartProduct - success");
                if (result.getStatus() == Status.OK) {
                    liveData.restartProductEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.restartProductEvent);
                }
            }
        });
        return liveData.restartProductEvent;
    }

    /**
     * Returns customPricesResult, which fetchCustomPrices fills, not the list that
     * getRestartableProducts loads.
     */
    @Override
    public LiveData<WindResponse<List<RestartableProduct>>> getAvailableRestartableProducts() {
        return liveData.customPricesResult;
    }

    /**
     * Returns null for null or for a non-ProfileApp object. Otherwise it returns the profile
     * filtered by Extensions.filterActiveProfile. When filtering leaves nothing, the "updateToken"
     * entry is removed, so a later updateToken goes to the server.
     */
    public final ProfileApp resolveProfileApp(Object cachedProfile) {
        if (cachedProfile == null) {
            return null;
        }
        if (cachedProfile instanceof ProfileApp) {
            ProfileApp currentState = Extensions.filterActiveProfile((ProfileApp) cachedProfile);
            if (currentState == null) {
                cacheOrchestrator.remove("updateToken");
            }
            return currentState;
        }
        return null;
    }

    /**
     * Filled by fetchRecharges once its request succeeds.
     */
    @Override
    public MutableLiveData<List<DebitsCreditsRecharges>> getRecharges() {
        return liveData.recharges;
    }

    /**
     * Fed by updateContractAgreements.
     */
    @Override
    @NonNull
    public MutableLiveData<WindResponse<BaseModel<String>>> getUpdateContractAgreementsResult() {
        return liveData.updateContractAgreementsResult;
    }

    /**
     * Unlike registerEmail, the body holds only the email; the loading label and
     * registrationResult are shared with registerEmail.
     */
    @Override
    public void sendRegistrationEmail(String email) {
        setLoadingFlag(true, "registerEmail");
        RegistrationSendEmailRequest body = new RegistrationSendEmailRequest(email);
        authService.submitRegistration(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "registerEmail");
                errorHandler.onServerError(request, error, liveData.registrationResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "registerEmail");
                if (result.getStatus() == Status.OK) {
                    liveData.registrationResult.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.registrationResult);
                }
            }
        });
    }

    /**
     * Without a selected line, the cleared result is returned. Otherwise the selected contract and
     * line ids are passed to checkPayment in its paymentMode and progId positions.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<CheckResponse>> getCheckResponse() {
        liveData.checkResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return liveData.checkResult;
        }
        return checkPayment(currentLineSelected.getContractId(), currentLineSelected.getId());
    }

    /**
     * Fed by checkMnpEligibility.
     */
    @Override
    public LiveData<WindResponse<List<MnpProduct>>> getMnpEligibility() {
        return liveData.mnpEligibilityResult;
    }

    /**
     * Same flow as loginEnriched, through loginWithCredential; validateProfileSession decides the
     * outcome on sessionResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Session>> login(@NonNull Credential credential) {
        setLoadingFlag(true, "login");
        liveData.sessionResult.setValue(null);
        authService.loginWithCredential(credential, new WindService.WindServiceListener<BaseModel<ProfileApp>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "login - failure");
                errorHandler.onServerError(request, error, liveData.sessionResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<ProfileApp> model, Request request) {
                setLoadingFlag(false, "login - success");
                validateProfileSession(model, request, credential);
            }
        });
        return liveData.sessionResult;
    }

    /**
     * Exposes the loading event stored in WindLiveData.
     */
    @Override
    public SingleLiveEvent<Boolean> getLoadingEvent() {
        return liveData.loadingEvent;
    }

    /**
     * Has a value only after contractListResult has emitted while this LiveData is observed.
     */
    @Override
    @NonNull
    public LiveData<List<Line>> getLines() {
        return linesLiveData;
    }

    /**
     * The customer id comes from the selected line, or "" without one. The progId and
     * isDefaultParameter arguments go to getPSD2Result.
     */
    @Override
    public void fetchAutoTopUpPsd2Result(@NonNull String lineId, @NonNull String progId, boolean isDefaultParameter) {
        liveData.autoTopUpPsd2Result.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        String loggedUserId = currentLineSelected != null ? currentLineSelected.getCustomerId() : "";
        setLoadingFlag(true, "autoTopUpPSD2Result");
        windService.getPSD2Result(loggedUserId, progId, isDefaultParameter, new WindService.WindServiceListener<BaseModel<PSD2ResultResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "autoTopUpPSD2Result - failure");
                errorHandler.onServerError(request, error, liveData.autoTopUpPsd2Result);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<PSD2ResultResponse> result, Request request) {
                setLoadingFlag(false, "autoTopUpPSD2Result - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.autoTopUpPsd2Result.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.autoTopUpPsd2Result);
                }
            }
        });
    }

    /**
     * Fed by setFavoriteLine.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<String>> getFavoriteLineResult() {
        return liveData.favoriteLineResult;
    }

    /**
     * Fed by both checkAutoTopUpLines methods.
     */
    @Override
    @NonNull
    public SingleLiveEvent<WindResponse<List<Line>>> getAutoTopUpLinesEvent() {
        return liveData.autoTopUpLinesEvent;
    }

    /**
     * Without a selected line, nothing happens. The window runs from six months before today to
     * today, formatted yyyy-MM-dd in the default time zone. No loading state is raised. On
     * success, completion is signalled on rechargesLoadResult and the list is posted to
     * getRecharges.
     */
    @Override
    public void fetchRecharges() {
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return;
        }
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        liveData.rechargesLoadResult.postValue(null);
        GDPMovementsInput input = new GDPMovementsInput();
        input.setLineId(currentLineSelected.getId());
        input.setCustomerId(currentLineSelected.getCustomerId());
        input.setContractId(currentLineSelected.getContractId());
        input.setPaginationOffset("999");
        input.setStartDate(myFormat.format(DateHelper.INSTANCE.addMonths(new Date(), -6)));
        input.setEndDate(myFormat.format(new Date()));
        windService.getDebitsCreditsRecharges(input, new WindService.WindServiceListener<List<DebitsCreditsRecharges>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                errorHandler.onServerError(request, error, liveData.rechargesLoadResult);
            }

            @Override
            public void onSuccess(@Nullable List<DebitsCreditsRecharges> model, Request request) {
                liveData.rechargesLoadResult.postValue(new WindServiceResponse<>(null));
                WindLogger.INSTANCE.logDebug("OnSuccess", "dea");
                getRecharges().postValue(model);
            }
        });
    }

    /**
     * Fed by getTopUpConfirmation.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<TopUpConfirmModify>> getTopUpConfirmationResult() {
        return liveData.topUpConfirmResult;
    }

    /**
     * Mirrors registerLine, with 2 recorded in OnBoardingManager instead of 1. The response sid is
     * stored for the following recover steps.
     */
    @Override
    public void recoverUsernameStart(String accountNumber) {
        setLoadingFlag(true, "recoverUsernameStart");
        OnBoardingManager.getInstance().reset();
        OnBoardingManager.getInstance().acceptInt(2);
        OnBoardingManager.getInstance().acceptString(accountNumber);
        RecoverUsernameRequest body = new RecoverUsernameRequest(accountNumber);
        authService.recoverUsername(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "recoverUsernameStart");
                errorHandler.onServerError(request, error, liveData.registrationResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "recoverUsernameStart");
                if (result.getStatus() == Status.OK) {
                    OnBoardingManager.getInstance().setValue(result.getData().getSid());
                    liveData.registrationResult.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.registrationResult);
                }
            }
        });
    }

    /**
     * Delivers the outcome of verifyOtp.
     */
    @Override
    public SingleLiveEvent<WindResponse<RegistrationResponse>> getOtpVerifyEvent() {
        return liveData.otpVerifyEvent;
    }

    /**
     * Sends old, new and confirmed passwords and the username through windService.login. A reply
     * carrying an error message goes to onApiError; a null reply, or one without a message,
     * publishes TRUE.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Boolean>> saveNewPassword(@NonNull String oldPassword, @NonNull String newPassword, @NonNull String confirmPassword,
            @NonNull String username) {
        liveData.saveNewPasswordResult.setValue(null);
        setLoadingFlag(true, "saveNewPassword");
        windService.login(new UserCredentials(oldPassword, newPassword, confirmPassword, username, false), new WindService.WindServiceListener<ApiErrorWrapper>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "saveNewPassword - failure");
                errorHandler.onServerError(request, error, liveData.saveNewPasswordResult);
            }

            @Override
            public void onSuccess(@Nullable ApiErrorWrapper result, Request request) {
                setLoadingFlag(false, "saveNewPassword - success");
                if (result != null && result.hasErrorMessage()) {
                    errorHandler.onApiError(request, result.getError(), liveData.saveNewPasswordResult);
                } else {
                    liveData.saveNewPasswordResult.setValue(new WindServiceResponse<>(Boolean.TRUE));
                }
            }
        });
        return liveData.saveNewPasswordResult;
    }

    /**
     * Without a selected line, the customer and contract ids are sent as empty strings.
     * isConfirmed is carried in the PSD2Request.
     */
    @Override
    public void fetchCreditCardTopUpResultPsd2(@NonNull String paymentId, @NonNull String progId, boolean isConfirmed) {
        liveData.topUpResultPsd2Result.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        String contractId = "";
        String loggedUserId;
        if (currentLineSelected != null) {
            loggedUserId = currentLineSelected.getCustomerId();
            contractId = currentLineSelected.getContractId();
        } else {
            loggedUserId = "";
        }
        PSD2Request body = new PSD2Request(progId, paymentId, Boolean.valueOf(isConfirmed), contractId);
        setLoadingFlag(true, "resultCreditCardTopUpPaymentPSD2");
        windService.getTopUpResultPsd2(loggedUserId, body, new WindService.WindServiceListener<BaseModel<TopUpResultPSD2Response>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "resultCreditCardTopUpPaymentPSD2 - failure");
                errorHandler.onServerError(request, error, liveData.topUpResultPsd2Result);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<TopUpResultPSD2Response> result, Request request) {
                setLoadingFlag(false, "resultCreditCardTopUpPaymentPSD2 - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.topUpResultPsd2Result.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.topUpResultPsd2Result);
                }
            }
        });
    }

    /**
     * Without a selected line, the cleared result is returned. A null response leaves null in
     * place.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<FromItalyData>> getFromItalyData(@NonNull String dateSearch) {
        liveData.fromItalyResult.setValue(null);
        Line currentLine = getSelectedLine().getValue();
        if (currentLine == null) {
            return liveData.fromItalyResult;
        }
        setLoadingFlag(true, "getRatesFromItaly");
        windService.getItalyData(currentLine.getContractId(), currentLine.getId(), dateSearch, new WindService.WindServiceListener<FromItalyData>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getRatesFromItaly - failure");
                errorHandler.onServerError(request, error, liveData.fromItalyResult);
            }

            @Override
            public void onSuccess(@Nullable FromItalyData result, Request request) {
                setLoadingFlag(false, "getRatesFromItaly - success");
                if (result != null) {
                    liveData.fromItalyResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.fromItalyResult;
    }

    /**
     * Confirms a PUK for the recover flow with the stored onboarding value and answers on
     * pukRecoverVerifyEvent.
     */
    @Override
    public void verifyPukRecover(String puk) {
        setLoadingFlag(true, "postPukRecoverVerify");
        PukVerifyRequest body = new PukVerifyRequest(puk, OnBoardingManager.getInstance().getValue());
        authService.confirmPuk(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "postPukRecoverVerify");
                errorHandler.onServerError(request, error, liveData.pukRecoverVerifyEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "postPukRecoverVerify");
                if (result.getStatus() == Status.OK) {
                    liveData.pukRecoverVerifyEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.pukRecoverVerifyEvent);
                }
            }
        });
    }

    /**
     * Sends a recover OTP for the stored onboarding value and answers on recoverSendOtpEvent.
     */
    @Override
    public void sendRecoverOtp() {
        setLoadingFlag(true, "postRecoverSendOtp");
        OtpSendRequest body = new OtpSendRequest(OnBoardingManager.getInstance().getValue());
        authService.sendRegistrationOtp(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "postRecoverSendOtp");
                errorHandler.onServerError(request, error, liveData.recoverSendOtpEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "postRecoverSendOtp");
                if (result.getStatus() == Status.OK) {
                    liveData.recoverSendOtpEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.recoverSendOtpEvent);
                }
            }
        });
    }

    /**
     * Uses the line passed in, not the selected one. Every filter field is copied into the request
     * input as given.
     */
    @Override
    public void fetchTrafficSummaryGdpDetail(Line line, String insightType, String startDate, String endDate, int page, String pageOffset, Boolean billedOnly) {
        setLoadingFlag(true, "fetchTrafficSummaryGDPDetail");
        liveData.lineTrafficResult.setValue(null);
        LineTrafficGdpInput input = new LineTrafficGdpInput();
        input.setContractId(line.getContractId());
        input.setLineId(line.getId());
        input.setPaymentType(line.getPaymentTypeEnum());
        input.setInsightType(insightType);
        input.setStartDate(startDate);
        input.setEndDate(endDate);
        input.setPage(page);
        input.setPageOffset(pageOffset);
        input.setBilledOnly(billedOnly);
        windService.getLineTraffic(input, new WindService.WindServiceListener<BaseModel<LineTrafficGdp>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "fetchTrafficSummaryGDPDetail - failure");
                errorHandler.onServerError(request, error, liveData.lineTrafficResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<LineTrafficGdp> result, Request request) {
                setLoadingFlag(false, "fetchTrafficSummaryGDPDetail - success");
                // WARNING is published as success like OK, but unlike getBillshocks the status is
                // not copied onto the response.
                if (result != null && (result.getStatus() == Status.OK || result.getStatus() == Status.WARNING)) {
                    liveData.lineTrafficResult.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.lineTrafficResult);
                }
            }
        });
    }

    /**
     * Fed by getMnpStatus.
     */
    @Override
    public LiveData<WindResponse<MnpStatusCheckResponse>> getMnpStatusResult() {
        return liveData.mnpStatusCheckResult;
    }

    /**
     * Clears the stored session when it is incomplete, so a caller that gets false also loses the
     * partial session. Returns false when no session exists.
     */
    @Override
    public boolean isSessionComplete() {
        Session session = windRepository.getSession();
        boolean complete;
        if (session != null) {
            complete = session.isComplete();
            if (!complete) {
                windRepository.clearSession();
            }
        } else {
            complete = false;
        }
        return complete;
    }

    /**
     * Does not clear checkResult itself; getCheckResponse clears it before calling. A null
     * response publishes nothing.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<CheckResponse>> checkPayment(@NonNull String paymentMode, @NonNull String progId) {
        setLoadingFlag(true, "check");
        windService.checkTopUp(paymentMode, progId, new WindService.WindServiceListener<CheckResponse>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "check - failure");
                errorHandler.onServerError(request, error, liveData.checkResult);
            }

            @Override
            public void onSuccess(@Nullable CheckResponse result, Request request) {
                setLoadingFlag(false, "check - success");
                if (result != null) {
                    liveData.checkResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.checkResult;
    }

    /**
     * Success is a wrapper around null data on disableAutoRechargeResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Void>> disableAutoTopUp(@NonNull String xMsisdn, @NonNull String actualPin) {
        liveData.disableAutoRechargeResult.setValue(null);
        setLoadingFlag(true, "disableAutoRecharge");
        windService.updateAccount(xMsisdn, actualPin, new WindService.WindServiceListener<Void>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "disableAutoRecharge - failure");
                errorHandler.onServerError(request, error, liveData.disableAutoRechargeResult);
            }

            @Override
            public void onSuccess(@Nullable Void result, Request request) {
                setLoadingFlag(false, "disableAutoRecharge - success");
                liveData.disableAutoRechargeResult.setValue(new WindServiceResponse<>(null));
            }
        });
        return liveData.disableAutoRechargeResult;
    }

    /**
     * Fed by fetchCreditCardTopUpResultPsd2.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<TopUpResultPSD2Response>> getPsd2TopUpResult() {
        return liveData.topUpResultPsd2Result;
    }

    /**
     * Sends the alias to cancelAccount. It shares the loading label with deleteCreditCard but
     * answers on its own removeCreditCardResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<Void>> removeCreditCard(@NonNull String cardAlias) {
        liveData.removeCreditCardResult.setValue(null);
        setLoadingFlag(true, "deleteCreditCard");
        windService.cancelAccount(cardAlias, new WindService.WindServiceListener<Void>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "deleteCreditCard - failure");
                errorHandler.onServerError(request, error, liveData.removeCreditCardResult);
            }

            @Override
            public void onSuccess(@Nullable Void result, Request request) {
                setLoadingFlag(false, "deleteCreditCard - success");
                liveData.removeCreditCardResult.setValue(new WindServiceResponse<>(null));
            }
        });
        return liveData.removeCreditCardResult;
    }

    /**
     * Without a selected line, the cleared result is returned. A null response leaves null in
     * place.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<ContractAgreement>> getContractAgreement() {
        liveData.contractAgreementResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        if (currentLineSelected == null) {
            return liveData.contractAgreementResult;
        }
        setLoadingFlag(true, "contractAgreementsV1");
        windService.getContractAgreement(currentLineSelected.getContractId(), currentLineSelected.getId(), new WindService.WindServiceListener<ContractAgreement>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "contractAgreementsV1 - failure");
                errorHandler.onServerError(request, error, liveData.contractAgreementResult);
            }

            @Override
            public void onSuccess(@Nullable ContractAgreement result, Request request) {
                setLoadingFlag(false, "contractAgreementsV1 - success");
                if (result != null) {
                    liveData.contractAgreementResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.contractAgreementResult;
    }

    /**
     * Fed by cancelCreditCardTopUpPaymentPsd2.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<TopUpCancelPSD2Response>> getPsd2CancelResult() {
        return liveData.topUpCancelPsd2Result;
    }

    /**
     * The selected line only gates the call; the contractId argument is what gets sent. Without a
     * line, an error is posted at once.
     */
    @Override
    public LiveData<WindResponse<BarcodeResponse>> getBarcode(@NonNull String paymentType, @NonNull String contractId) {
        if (getSelectedLine().getValue() != null) {
            liveData.barcodeResult.setValue(null);
            setLoadingFlag(true, "barcode");
            windService.getBarcode(contractId, paymentType, new WindService.WindServiceListener<BaseModel<BarcodeResponse>>() {
                @Override
                public void onError(@NonNull ServerErrorResponse error, Request request) {
                    setLoadingFlag(false, "barcode - failure");
                    errorHandler.onServerError(request, error, liveData.barcodeResult);
                }

                @Override
                public void onSuccess(@Nullable BaseModel<BarcodeResponse> result, Request request) {
                    setLoadingFlag(false, "barcode - success");
                    if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.barcodeResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.barcodeResult);
                    }
                }
            });
        } else {
            liveData.barcodeResult.postValue(new WindServiceError<>(new WindError("cannot perform this action now", "-1", "-1")));
        }
        return liveData.barcodeResult;
    }

    /**
     * With a selected line, its customer id, line id and tariff plan code fill the request, so the
     * tariff plan must be non-null. Without a line, all three are "". The response arrives on
     * modifyPaymentMethodsResult.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<SubmissionPSD2Response>> modifyTopUpPaymentMethods(@NonNull String card, @NonNull String circuitName, @Nullable String tariffCode,
            boolean savePaymentMode, boolean useSavedCreditCardCode, @Nullable UserPersonalData userPersonalData, @Nullable TreCustomerAnag customerAnag,
            @NonNull String storedStrong, @NonNull String authToken) {
        liveData.modifyPaymentMethodsResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        String lineId = "";
        String tariffPlan;
        String loggedUserId;
        if (currentLineSelected != null) {
            loggedUserId = currentLineSelected.getCustomerId();
            tariffPlan = currentLineSelected.getTariffPlan().getCode();
            lineId = currentLineSelected.getId();
        } else {
            loggedUserId = "";
            tariffPlan = "";
        }
        TopUpModifyRequestCDC body = new TopUpModifyRequestCDC("", card, circuitName, "", true, 0, tariffPlan, "", userPersonalData, customerAnag,
                useSavedCreditCardCode, tariffCode, storedStrong, authToken, lineId);
        setLoadingFlag(true, "getTopUpModifyPaymentMethods");
        windService.submitTopUpPsd2(loggedUserId, lineId, body, new WindService.WindServiceListener<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                errorHandler.onServerError(request, error, liveData.modifyPaymentMethodsResult);
                setLoadingFlag(false, "getTopUpModifyPaymentMethods - failure");
            }

            @Override
            public void onSuccess(@Nullable BaseModel<SubmissionPSD2Response> result, Request request) {
                setLoadingFlag(false, "getTopUpModifyPaymentMethods - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.modifyPaymentMethodsResult.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.modifyPaymentMethodsResult);
                }
            }
        });
        return liveData.modifyPaymentMethodsResult;
    }

    /**
     * Any value that is not a WindServiceResponse, including null or an earlier error, triggers a
     * new request; a success is returned without contacting the server.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<List<Continent>>> getContinents() {
        // i continenti vengono richiesti una sola volta
        if (liveData.continentsResult.getValue() instanceof WindServiceResponse) {
            return liveData.continentsResult;
        }
        liveData.continentsResult.setValue(null);
        setLoadingFlag(true, "getContinents");
        windService.getContinents(new WindService.WindServiceListener<List<Continent>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getContinents - failure");
                errorHandler.onServerError(request, error, liveData.continentsResult);
            }

            @Override
            public void onSuccess(@Nullable List<Continent> result, Request request) {
                setLoadingFlag(false, "getContinents - success");
                if (result != null) {
                    liveData.continentsResult.setValue(new WindServiceResponse<>(result));
                }
            }
        });
        return liveData.continentsResult;
    }

    /**
     * Submits a PSD2 card top-up. When getLines holds a line for the paymentMode msisdn,
     * createAlias is set and the selected line id is sent. Otherwise the line id is null. The
     * tariff plan comes from the selected line and must be non-null when one exists.
     */
    @Override
    public LiveData<WindResponse<SubmissionPSD2Response>> submitPsd2TopUp(@NonNull String card, @NonNull String circuitName,
            @Nullable CreditCard creditCard, boolean savePaymentMode, boolean useSavedCreditCardCode, @NonNull Amount importoRicarica,
            @NonNull String paymentMode, @NonNull String progId, @Nullable String tariffCode, @Nullable UserPersonalData userPersonalData,
            @Nullable TreCustomerAnag customerAnag, @NonNull String storedStrong) {
        MutableLiveData<WindResponse<SubmissionPSD2Response>> submissionResult = liveData.creditCardTopUpPsd2Result;
        submissionResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        List<Line> linesList = getLines().getValue();
        boolean createAlias;
        // getLines has a value only while it is observed; otherwise no alias is requested.
        if (linesList != null && Extensions.hasLineForMsisdn(linesList, paymentMode)) {
            createAlias = true;
        } else {
            createAlias = false;
        }
        String loggedUserId = "";
        String tariffPlan;
        if (currentLineSelected != null) {
            loggedUserId = currentLineSelected.getCustomerId();
            tariffPlan = currentLineSelected.getTariffPlan().getCode();
        } else {
            tariffPlan = "";
        }
        String lineId = createAlias && currentLineSelected != null ? currentLineSelected.getId() : null;
        TopUpSubmissionRequestCDC body = new TopUpSubmissionRequestCDC(paymentMode, card, circuitName, progId, createAlias,
                importoRicarica.getAmountCode(), tariffPlan, tariffCode, userPersonalData, customerAnag, lineId, useSavedCreditCardCode,
                creditCard != null ? creditCard.getAlias() : "", storedStrong);
        setLoadingFlag(true, "submitCreditCardTopUpPaymentPSD2");
        windService.submitTopUpRequest(loggedUserId, body, new WindService.WindServiceListener<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "submitCreditCardTopUpPaymentPSD2 - failure");
                errorHandler.onServerError(request, error, liveData.creditCardTopUpPsd2Result);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<SubmissionPSD2Response> result, Request request) {
                setLoadingFlag(false, "submitCreditCardTopUpPaymentPSD2 - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.creditCardTopUpPsd2Result.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.creditCardTopUpPsd2Result);
                }
            }
        });
        return liveData.creditCardTopUpPsd2Result;
    }

    /**
     * As in getBillshocks, any non-FAIL status is published with the status copied.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<List<Block>>> getBarringBlocks(@NonNull String category) {
        liveData.barringBlocksResult.setValue(null);
        Line currentLineValue = getSelectedLine().getValue();
        if (currentLineValue == null) {
            return liveData.barringBlocksResult;
        }
        setLoadingFlag(true, "getTrafficCostBarring");
        windService.getBarringBlocks(currentLineValue.getContractId(), currentLineValue.getId(), category, new WindService.WindServiceListener<BaseModel<List<Block>>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "getTrafficCostBarring - failure");
                errorHandler.onServerError(request, error, liveData.barringBlocksResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<List<Block>> result, Request request) {
                setLoadingFlag(false, "getTrafficCostBarring - success");
                Status status = result != null ? result.getStatus() : null;
                if (result != null && status != null && !Status.FAIL.equals(status)) {
                    WindResponse<List<Block>> windServiceResponse = new WindServiceResponse<>(result.getData());
                    windServiceResponse.setStatus(status);
                    liveData.barringBlocksResult.setValue(windServiceResponse);
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.barringBlocksResult);
                }
            }
        });
        return liveData.barringBlocksResult;
    }

    /**
     * Delivers the outcome of sendOtp.
     */
    @Override
    public SingleLiveEvent<WindResponse<GenericEmptyResponse>> getSendOtpEvent() {
        return liveData.sendOtpEvent;
    }

    /**
     * Verifies the OTP against the stored onboarding value and answers on otpVerifyEvent.
     */
    @Override
    public void verifyOtp(@NonNull String otp) {
        setLoadingFlag(true, "postOtpVerify");
        OtpVerifyRequest body = new OtpVerifyRequest(otp, OnBoardingManager.getInstance().getValue());
        authService.verifyOtp(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "postOtpVerify");
                errorHandler.onServerError(request, error, liveData.otpVerifyEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "postOtpVerify");
                if (result.getStatus() == Status.OK) {
                    liveData.otpVerifyEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.otpVerifyEvent);
                }
            }
        });
    }

    /**
     * Verifies the recover-flow OTP through confirmOtp and answers on otpRecoverVerifyEvent.
     */
    @Override
    public void verifyRecoverOtp(String otp) {
        setLoadingFlag(true, "postOtpRecoverVerify");
        OtpVerifyRequest body = new OtpVerifyRequest(otp, OnBoardingManager.getInstance().getValue());
        authService.confirmOtp(body, new WindService.WindServiceListener<BaseModel<RegistrationResponse>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "postOtpRecoverVerify");
                errorHandler.onServerError(request, error, liveData.otpRecoverVerifyEvent);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<RegistrationResponse> result, Request request) {
                setLoadingFlag(false, "postOtpRecoverVerify");
                if (result.getStatus() == Status.OK) {
                    liveData.otpRecoverVerifyEvent.postValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.otpRecoverVerifyEvent);
                }
            }
        });
    }

    /**
     * When the current line is not forced and credentials are not remembered, a full logout runs
     * first. In every case the LiveData state is reset and favouritePending is set, so the next
     * contract list selects the favourite.
     */
    public void reloadSession(boolean forceCurrentLine) {
        if (!forceCurrentLine && !isRememberCredential()) {
            logout(true);
        }
        liveData.reset();
        favouritePending = true;
    }

    /**
     * The customer id comes from the selected line, or "". lineId and progId travel outside the
     * body, which groups tariff, profile-sharing and activation settings.
     */
    @Override
    public void submitAutoTopUpPsd2(@NonNull String tariffProfile, @NonNull String lineId, @NonNull String progId, boolean shareProfile,
            @NonNull String lineValue, @Nullable UserPersonalData userPersonalData, @Nullable TreCustomerAnag customerAnag,
            @NonNull ActivationInfo activationInfo, boolean isAutoTopUp, boolean activationState, @Nullable AutoTopUpOrder autoTopUpOrder) {
        liveData.autoTopUpPsd2SubmissionResult.setValue(null);
        Line currentLineSelected = getSelectedLine().getValue();
        String loggedUserId = currentLineSelected != null ? currentLineSelected.getCustomerId() : "";
        AutoRechargeSubmitRequest autoRechargeRequest = new AutoRechargeSubmitRequest(activationInfo, isAutoTopUp, Boolean.valueOf(activationState), autoTopUpOrder);
        AutoTopUpPSD2SubmissionRequest body = new AutoTopUpPSD2SubmissionRequest(tariffProfile, shareProfile, lineValue, userPersonalData, customerAnag, autoRechargeRequest);
        setLoadingFlag(true, "autoTopUpPSD2Submit");
        windService.submitAutoTopUpPsd2(loggedUserId, lineId, progId, body, new WindService.WindServiceListener<BaseModel<SubmissionPSD2Response>>() {
            @Override
            public void onError(@NonNull ServerErrorResponse error, Request request) {
                setLoadingFlag(false, "autoTopUpPSD2Submit - failure");
                errorHandler.onServerError(request, error, liveData.autoTopUpPsd2SubmissionResult);
            }

            @Override
            public void onSuccess(@Nullable BaseModel<SubmissionPSD2Response> result, Request request) {
                setLoadingFlag(false, "autoTopUpPSD2Submit - success");
                if (result != null && result.getStatus() == Status.OK) {
                    liveData.autoTopUpPsd2SubmissionResult.setValue(new WindServiceResponse<>(result.getData()));
                } else {
                    errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.autoTopUpPsd2SubmissionResult);
                }
            }
        });
    }

    /**
     * Without a selected line, an error is posted at once. Success needs an OK status and non-null
     * data.
     */
    @Override
    @NonNull
    public LiveData<WindResponse<MgmStatusResponse>> getMgmStatus() {
        Line currentLine = getSelectedLine().getValue();
        if (currentLine != null) {
            liveData.mgmStatusResult.setValue(null);
            setLoadingFlag(true, "mgmStatus");
            windService.getMgmStatus(currentLine.getContractId(), new WindService.WindServiceListener<BaseModel<MgmStatusResponse>>() {
                @Override
                public void onError(@NonNull ServerErrorResponse error, Request request) {
                    setLoadingFlag(false, "mgmStatus - failure");
                    errorHandler.onServerError(request, error, liveData.mgmStatusResult);
                }

                @Override
                public void onSuccess(@Nullable BaseModel<MgmStatusResponse> result, Request request) {
                    setLoadingFlag(false, "mgmStatus - success");
                    if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
                        liveData.mgmStatusResult.setValue(new WindServiceResponse<>(result.getData()));
                    } else {
                        errorHandler.onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData.mgmStatusResult);
                    }
                }
            });
        } else {
            liveData.mgmStatusResult.postValue(new WindServiceError<>(new WindError("cannot perform this action now", "-1", "-1")));
        }
        return liveData.mgmStatusResult;
    }

    /**
     * Delegates to WindLiveData.clear.
     */
    public void clearLiveData() {
        liveData.clear();
    }
}
