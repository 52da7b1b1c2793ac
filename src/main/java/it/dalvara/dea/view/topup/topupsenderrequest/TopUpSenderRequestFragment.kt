/*
 * Sends the top-up or automatic top-up request that matches the flow type and payment flow kept in
 * the shared TopUpViewModel, then routes to the next screen based on the result. sendTopUpRequest
 * picks the service call and observes it with handleRequestResult. Card flows store the returned
 * redirect data in the view model and open the web view, registered PayPal flows send a second
 * confirmation observed by handleCompletionResult, and the rest go straight to a confirmation
 * screen for their flow. Every failure clears the same three view model fields and opens the error
 * page with error code 0.
 */
package it.dalvara.dea.view.topup.topupsenderrequest

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.error2.ResponseResult
import app.helpers.NavigationTags
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.logDebug
import it.dalvara.dea.view.topup.PaymentFlow
import app.hilt.topup.SmartAction
import app.model4.SubmissionPSD2Response
import app.topup2.TopUpSenderRequestFragmentBase
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel

class TopUpSenderRequestFragment : TopUpSenderRequestFragmentBase() {

    val viewModel: TopUpViewModel by activityViewModels()

    /**
     * Kept on the fragment instance rather than the view, so it persists while the fragment lives
     * and its view is recreated; it is not saved in a Bundle, so a new fragment instance starts at
     * false.
     */
    private var requestSent = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(false)
        // The request is sent once, on the first call to createContentView, before the layout is inflated.
        if (!requestSent) {
            requestSent = true
            sendTopUpRequest()
        }
        return inflater.inflate(R.layout.fragment_topup_sender_request, container, false)
    }

    /**
     * Every navigation from this fragment carries error_to_show, which is 0 when no code is given,
     * so the next-step screens also receive 0.
     */
    private fun navigateToDestination(@IdRes destinationId: Int, code: Int? = null) {
        val bundle = Bundle().apply {
            putInt("error_to_show", code ?: 0)
        }
        navigateTo(destinationId, bundle)
    }

    fun sendTopUpRequest() {
        // These two values feed only the debug log; the branches below read the view model again.
        val topUpFlow = viewModel.currentTopUpFlowType()
        val paymentFlow = viewModel.currentPaymentFlow()
        logDebug("preparazione request in sender. TopupFlowType $topUpFlow, paymentFlow $paymentFlow", NavigationTags.paypalTag)
        // Chooses the LiveData to observe. For TOP_UP it is a card top-up, a PayPal confirmation
        // using the stored transaction id and token (missing parts are sent as empty strings, and
        // autoTopUpEnabled must be non-null), or a plain top-up. Activation and update differ only
        // in the flag passed to createAutoTopUpRequest, and a manually entered card observes card
        // transactions instead.
        val serviceCall = when (viewModel.currentTopUpFlowType()) {
            SmartAction.TOP_UP -> {
                when (viewModel.currentPaymentFlow()) {
                    PaymentFlow.MANUALLY_CREDIT_CARD, PaymentFlow.REGISTERED_CREDIT_CARD -> viewModel.startCreditCardTopUp()
                    PaymentFlow.MANUALLY_PAYPAL -> {
                        val args: Pair<String, String>? = viewModel.currentTransactionIdAndToken()
                        viewModel.confirmTransaction(
                            transactionId = args?.first ?: "",
                            token = args?.second ?: "",
                            changeEmail = viewModel.autoTopUpEnabled.value!!,
                            transactionKey = viewModel.currentToken.value ?: "",
                            rechargedLineId = viewModel.lastSelectedLine.value ?: ""
                        )
                    } else -> { viewModel.startTopUp() }
                }
            }
            SmartAction.ACTIVATE_SMART -> {
                when (viewModel.currentPaymentFlow()) {
                    PaymentFlow.MANUALLY_CREDIT_CARD -> viewModel.observeCardTransactions()
                    else -> viewModel.createAutoTopUpRequest(false)
                }
            }
            SmartAction.UPDATE_SMART -> {
                when (viewModel.currentPaymentFlow()) {
                    PaymentFlow.MANUALLY_CREDIT_CARD -> viewModel.observeCardTransactions()
                    else -> viewModel.createAutoTopUpRequest(true)
                }
            }
            // Termination observes the line status; any other flow type yields null and goes
            // straight to the error page.
            SmartAction.TERMINATE_SMART -> viewModel.fetchLineStatus()
            else -> null
        }
        if (serviceCall != null) {
            // For a manually entered card under activation or update, sendOfferRenewal is also
            // called after the observer is attached, with true only for update; plain top-ups skip
            // this call.
            serviceCall.observe(this, ::handleRequestResult)
            if (viewModel.currentPaymentFlow() == PaymentFlow.MANUALLY_CREDIT_CARD) {
                if (viewModel.currentTopUpFlowType() == SmartAction.ACTIVATE_SMART)
                    viewModel.sendOfferRenewal(false)
                else if (viewModel.currentTopUpFlowType() == SmartAction.UPDATE_SMART)
                    viewModel.sendOfferRenewal(true)
            }
        } else {
            navigateToDestination(R.id.to_topUpErrorPage, 0)
        }

    }

    /**
     * Null results are skipped, and a result that is neither a service response nor an error
     * leaves the screen waiting for the next emission.
     */
    private fun handleRequestResult(result: ResponseResult<*>?) {
        result?.run {
            when {
                result.isResponseService() -> {
                    // Redirect path: card top-ups with either card flow, and activation or update
                    // with a manually entered card, all expect a SubmissionPSD2Response.
                    if ((viewModel.currentTopUpFlowType() == SmartAction.TOP_UP
                             && (viewModel.currentPaymentFlow() == PaymentFlow.MANUALLY_CREDIT_CARD || viewModel.currentPaymentFlow() == PaymentFlow.REGISTERED_CREDIT_CARD))
                        ||
                        ((viewModel.currentTopUpFlowType() == SmartAction.ACTIVATE_SMART || viewModel.currentTopUpFlowType() == SmartAction.UPDATE_SMART)
                            && viewModel.currentPaymentFlow() == PaymentFlow.MANUALLY_CREDIT_CARD)) {
                        val submissionPSD2Response = data as? SubmissionPSD2Response
                        submissionPSD2Response?.run {
                            // The response fields are stored under the view model names as they
                            // stand: redirectUrl in transactionKey, siaRedirect in paymentStatus,
                            // transactionId in lineStackText, and the response's transactionKey in
                            // currentToken.
                            viewModel.transactionKey.value = redirectUrl
                            viewModel.paymentStatus.value = siaRedirect
                            viewModel.lineStackText.value = transactionId
                            viewModel.currentToken.value = this.transactionKey

                            val bundle = Bundle().apply {
                                putSerializable(
                                    "REDIRECT_URL",
                                    viewModel.transactionKey.value
                                )
                                putSerializable(
                                    "SIA_REDIRECT",
                                    viewModel.paymentStatus.value
                                )
                                putSerializable("TRANSACTION_ID", viewModel.lineStackText.value)
                                if (viewModel.currentTopUpFlowType() == SmartAction.MODIFY_CREDIT_CARD) {
                                    putBoolean("MODIFY_CREDIT_CARD", true)
                                }
                            }
                            // The loader stays visible while the web view opens. An
                            // IllegalArgumentException from navigate, which NavController throws
                            // when the action is not available from the current destination, is
                            // ignored.
                            setLoadingVisible(true)
                            try {
                                findNavController().navigate(R.id.to_SiaWebViewFragment, bundle)
                            } catch (ignored: IllegalArgumentException) {
                            }
                            // run is inline, so this return leaves handleRequestResult itself.
                            return
                        }
                        // Reached when data is not a SubmissionPSD2Response, including when it is
                        // null.
                        viewModel.transactionKey.value = ""
                        viewModel.paymentStatus.value = null
                        viewModel.lineStackText.value = ""

                        navigateToDestination(R.id.to_topUpErrorPage, 0)
                        return
                    } else if ( (viewModel.currentTopUpFlowType() == SmartAction.ACTIVATE_SMART || viewModel.currentTopUpFlowType() == SmartAction.UPDATE_SMART)
                        && viewModel.currentPaymentFlow() == PaymentFlow.REGISTERED_PAYPAL && data == null) {
                        // Activation or update on a registered PayPal account with no data in the
                        // response needs no confirmation step.
                        navigateToNextStep()
                    } else if (viewModel.currentPaymentFlow() == PaymentFlow.REGISTERED_PAYPAL) { //mando l'operazione
                        // With data, the registered PayPal flow confirms the transaction using the
                        // response's id and key and an empty token, and the result goes to
                        // handleCompletionResult; autoTopUpEnabled must hold a Boolean or the cast
                        // throws.
                        val submissionResponse = data as? SubmissionPSD2Response
                        submissionResponse?.run {
                            viewModel.confirmTransaction(
                                transactionId = this.transactionId ?: "",
                                token = "",
                                changeEmail = viewModel.autoTopUpEnabled.value as Boolean,
                                transactionKey = submissionResponse.transactionKey ?: "",
                                rechargedLineId = viewModel.lastSelectedLine.value ?: ""
                            ).observe(this@TopUpSenderRequestFragment, ::handleCompletionResult)
                        } ?: run {
                            viewModel.transactionKey.value = ""
                            viewModel.paymentStatus.value = null
                            viewModel.lineStackText.value = ""
                            navigateToDestination(R.id.to_topUpErrorPage, 0)
                        }
                        return
                    } else {
                        navigateToNextStep()
                    }
                }
                result.isErrorResponse() -> {
                    // The three redirect fields are cleared so that no redirect data from this
                    // failed flow stays in the view model.
                    viewModel.transactionKey.value = ""
                    viewModel.paymentStatus.value = null
                    viewModel.lineStackText.value = ""

                    navigateToDestination(R.id.to_topUpErrorPage, 0)
                }
            }
        }
    }

    /**
     * Unlike handleRequestResult, this treats any non-null result that is not a service response
     * as a failure.
     */
    private fun handleCompletionResult(result: ResponseResult<*>?) {
        result?.run {
            when {
                result.isResponseService() -> {
                    navigateToNextStep()
                }
                else -> {
                    viewModel.transactionKey.value = ""
                    viewModel.paymentStatus.value = null
                    viewModel.lineStackText.value = ""
                    navigateToDestination(R.id.to_topUpErrorPage, 0)
                }
            }
        }
    }

    /**
     * Maps each flow type to its confirmation screen without passing a code, so error_to_show is
     * 0; a flow type with no screen falls back to the error page.
     */
    private fun navigateToNextStep() {
        when (viewModel.currentTopUpFlowType()) {
            SmartAction.TOP_UP -> {
                navigateToDestination(R.id.to_pendingTopup)
            }
            SmartAction.ACTIVATE_SMART -> navigateToDestination(R.id.to_autoTopupConfirmation)
            SmartAction.UPDATE_SMART -> navigateToDestination(R.id.to_autoTopupChangeConfirmation)
            SmartAction.TERMINATE_SMART -> navigateToDestination(R.id.to_autoTopUpTerminateConfirmation)
            else -> {
                navigateToDestination(R.id.to_topUpErrorPage, 0)
            }
        }
    }

    /**
     * Activation and update share one analytics key and termination has its own, while top-ups and
     * every other flow type use the payment processing key.
     */
    override val screenName: String
        get() = when (viewModel.currentTopUpFlowType()) {
            SmartAction.ACTIVATE_SMART, SmartAction.UPDATE_SMART -> TrackingKeys.smartPaymentProcessing
            SmartAction.TERMINATE_SMART -> TrackingKeys.smartDeleteProcessing
            else -> TrackingKeys.topUpPaymentProcessing
        }

}
