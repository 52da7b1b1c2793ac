/*
 * Declares the asynchronous calls for authentication, OTP and PUK checks, registration, account
 * recovery and profile loading. Every method returns void and delivers its outcome through a
 * WindService.WindServiceListener, so callers get results only in onSuccess or onError. The
 * listener's type argument sets the payload, most often a BaseModel around RegistrationResponse,
 * GenericEmptyResponse or ProfileApp. The interface itself enforces no order between the OTP, PUK
 * and registration calls.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.auth.OtpSendRequest;
import it.dalvara.windmanager.auth.OtpVerifyRequest;
import it.dalvara.windmanager.auth.PukVerifyRequest;
import it.dalvara.windmanager.auth.RecoverInfo;
import it.dalvara.windmanager.auth.RecoverUsernameRequest;
import it.dalvara.windmanager.auth.RegistrationRequest;
import it.dalvara.windmanager.auth.RegistrationResponse;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.model.main.ProfileApp;
import it.dalvara.windmanager.model.main.PubSubTokenResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import org.jetbrains.annotations.NotNull;

public interface AuthenticationService {
    void sendOtp(@NotNull OtpSendRequest otpSendRequest, @NonNull WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> serviceListener);

    /**
     * startRegistration, createRegistration, submitRegistration and completeRegistration all take
     * a RegistrationRequest and report a BaseModel of RegistrationResponse, so the signatures
     * alone do not tell these steps apart.
     */
    void startRegistration(@NonNull RegistrationRequest registrationRequest,
                           @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    void sendRegistrationOtp(@NonNull OtpSendRequest otpSendRequest,
                 @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    /**
     * confirmOtp and verifyOtp, like confirmPuk and verifyPuk below, have identical parameter and
     * listener types.
     */
    void confirmOtp(@NonNull OtpVerifyRequest otpVerifyRequest,
                    @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    void createRegistration(@NonNull RegistrationRequest registrationRequest,
                            @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    void confirmPuk(@NonNull PukVerifyRequest pukVerifyRequest,
                    @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    void resetPassword(@NonNull String msisdn, @NonNull WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> windServiceListener);

    void recoverAccount(@NonNull RecoverInfo recoverInfo, @NonNull WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> windServiceListener);

    void recoverUsername(@NonNull RecoverUsernameRequest recoverUsernameRequest, @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    void submitRegistration(@NonNull RegistrationRequest registrationRequest, @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    /**
     * Unlike the other methods, getPubSubToken and getEnriched hand the listener the response
     * class itself rather than a BaseModel envelope, so the success data is the bare body.
     */
    void getPubSubToken(@NonNull String lineId, @NonNull WindService.WindServiceListener<PubSubTokenResponse> windServiceListener);

    void getEnriched(@NonNull String token, @NonNull WindService.WindServiceListener<EnrichedResponse> windServiceListener);

    void verifyOtp(@NonNull OtpVerifyRequest otpVerifyRequest,
                   @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    void verifyPuk(@NonNull PukVerifyRequest pukVerifyRequest,
                   @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);

    /**
     * getProfile takes no user, session or credential argument, only the listener.
     */
    void getProfile(@NonNull WindService.WindServiceListener<BaseModel<ProfileApp>> windServiceListener);

    /**
     * loginWithCredential and authenticate have the same parameter and listener types, so callers
     * can only choose between them by name.
     */
    void loginWithCredential(@NonNull Credential credential, @NonNull WindService.WindServiceListener<BaseModel<ProfileApp>> windServiceRequest);
    void authenticate(@NonNull Credential credential, @NonNull WindService.WindServiceListener<BaseModel<ProfileApp>> windServiceListener);
    void completeRegistration(@NonNull RegistrationRequest registrationRequest, @NonNull WindService.WindServiceListener<BaseModel<RegistrationResponse>> windServiceListener);
}
