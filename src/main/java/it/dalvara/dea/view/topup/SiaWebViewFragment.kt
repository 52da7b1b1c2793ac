/*
 * Hosts an embedded payment web page and turns its success or failure callback into a backend
 * request plus a navigation step. onViewCreated reads the redirect URL, redirect data, transaction
 * id and modify-card flag from the arguments and loads the page. SiaWebView then calls
 * onPaymentSuccess or onPaymentFailure, which pick a flow from those flags and from the
 * activity-scoped TopUpViewModel. Each flow clears a LiveData, observes it, then fires the
 * request. The companion handlers map the reply to a destination that receives an error_to_show
 * int.
 */
package it.dalvara.dea.view.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.hilt.topup.SiaWebViewHiltFragment
import app.hilt.topup.SmartAction
import app.model4.ModifyCreditCardResult
import app.model4.PSD2ResultResponse
import app.model4.ResultStatus
import app.model4.SiaRedirect
import app.model4.TopUpResultPSD2Response
import it.very.mobile.R
import it.dalvara.windmanager.webview.SiaWebView

class SiaWebViewFragment : SiaWebViewHiltFragment(), SiaWebView.OnPaymentLoadListener {

    /**
     * Assigned in createContentView and read in onViewCreated. Touching it before
     * createContentView has run throws UninitializedPropertyAccessException.
     */
    lateinit var siaWebView: SiaWebView
    var siaRedirect: SiaRedirect? = null
    var modifyCreditCard = false
    var redirectUrl = ""
    /**
     * Filled from the arguments in onViewCreated and passed to every backend request the two
     * payment callbacks make.
     */
    var transactionId: String = ""

    /**
     * Activity-scoped, so the flow type, token, selected line and auto top-up flag are shared with
     * other fragments of the same activity that request TopUpViewModel.
     */
    val viewModel by activityViewModels<TopUpViewModel>()

    companion object {

        // A null result is ignored. A service response whose status is "OK" goes to the success
        // page. Any other status, including a null payload, goes to the failure page, as does a
        // non-service response. The loader is hidden first in each case.
        fun handleModifyCreditCardResult(
            fragment: SiaWebViewFragment,
            responseResult: ResponseResult<*>?
        ) {
            responseResult?.let {
                if (it.isResponseService()) {
                    (it.getData() as ModifyCreditCardResult?).let { mccr ->
                        val status = mccr?.status
                        fragment.setLoadingVisible(false)
                        when (status) {
                            "OK" -> {
                                fragment.navigateTo(R.id.to_topUpModifyCCSuccessFragment)
                            }
                            else -> {
                                fragment.navigateTo(R.id.to_topUpModifyCCFailureFragment)
                            }
                        }
                    }
                } else {
                    fragment.setLoadingVisible(false)
                    fragment.navigateTo(R.id.to_topUpModifyCCFailureFragment)
                }
            }
        }

        // OK and WK both count as success, and the destination then depends on whether the flow is
        // UPDATE_SMART. KO and NONE go to the error page. A null payload, any other status, or a
        // reply that is neither a service nor an error response leaves the screen unchanged.
        fun handleAutoTopUpResult(
            fragment: SiaWebViewFragment,
            it: ResponseResult<*>?
        ) {
            it?.let { responseResult ->
                if (responseResult.isResponseService()) {
                    (responseResult.getData() as PSD2ResultResponse?).let { custom ->
                        when (custom?.getStatus()) {
                            ResultStatus.OK, ResultStatus.WK -> {
                                if (fragment.viewModel.currentTopUpFlowType() == SmartAction.UPDATE_SMART) {
                                    fragment.navigateWithErrorCode(R.id.fromSiaWebFragment_to_AutoTopupChange)
                                } else {
                                    fragment.navigateWithErrorCode(R.id.fromSiaWebFragment_to_AutoTopup)
                                }
                            }
                            ResultStatus.KO, ResultStatus.NONE -> {
                                // Passing 0 gives the same arguments as omitting it, because
                                // navigateWithErrorCode turns null into 0.
                                fragment.navigateWithErrorCode(R.id.fromSiaWebFragment_to_TopupErrorPage, 0)
                            }
                            else -> {}
                        }
                    }
                } else if (responseResult.isErrorResponse()) {
                    fragment.navigateWithErrorCode(R.id.fromSiaWebFragment_to_TopupErrorPage, 0)
                }
            }
        }

        // Same status mapping as handleAutoTopUpResult, but it reads parseStatus() of a
        // TopUpResultPSD2Response and has one success target, the pending top-up page.
        fun  handlePendingTopUpResult(
            fragment: SiaWebViewFragment,
            responseResult: ResponseResult<*>?
        ) {
            responseResult?.let {
                if (it.isResponseService()) {
                    (it.getData() as TopUpResultPSD2Response?).let { custom ->
                        when (custom?.parseStatus()) {
                            ResultStatus.OK, ResultStatus.WK -> {
                                fragment.navigateWithErrorCode(R.id.fromSiaWebFragment_to_pendingTopup)
                            }
                            ResultStatus.KO, ResultStatus.NONE -> {
                                fragment.navigateWithErrorCode(R.id.fromSiaWebFragment_to_TopupErrorPage, 0)
                            }
                            else -> {}
                        }
                    }
                } else if (it.isErrorResponse()) {
                    fragment.navigateWithErrorCode(R.id.fromSiaWebFragment_to_TopupErrorPage, 0)
                }
            }
        }

        // Ignores the response contents. Any emission pops back to topUpPaymentMethods, and
        // inclusive = false keeps that entry on the stack.
        fun popToPaymentMethods(
            fragment: SiaWebViewFragment,
            it: ResponseResult<*>?
        ) {
            fragment.
            findNavController().
            popBackStack(
                R.id.topUpPaymentMethods,
                false
            )
        }
    }

    /**
     * error_to_show is always written. For example, navigateWithErrorCode(id) and
     * navigateWithErrorCode(id, 0) both deliver error_to_show = 0.
     */
    fun navigateWithErrorCode(@IdRes destination: Int, code: Int? = null) {
        val bundle = Bundle().apply {
            putInt("error_to_show", code ?: 0)
        }
        navigateTo(destination, bundle)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The loader covers inflation, and onViewCreated hides it once the page load has been
        // started.
        setLoadingVisible(true)
        setBottomBarVisible(false)

        val view =
            inflater.inflate(R.layout.fragment_siawebview, container, false)

        siaWebView = view.findViewById(R.id.sia_webview)
        // Registers this fragment as the receiver of onPaymentSuccess and onPaymentFailure.
        siaWebView.setListener(this)
        return view
    }

    override fun onPaymentSuccess(urlSuccess: String?, orderId: String?) {
        setLoadingVisible(true)
        // The callback can arrive after the fragment has left its activity, when
        // viewLifecycleOwner is unavailable. It returns early and the loader stays visible.
        if (!isAdded || isDetached) {
            return
        }
        // The modify-card flag takes priority. Otherwise any flow type other than TOP_UP is
        // handled as an automatic top-up change, and a plain TOP_UP goes through cancelPayment.
        try {
            // Each branch writes null before observing, so a result left by an earlier attempt is
            // not replayed to the new observer. The handlers skip null.
            if (modifyCreditCard) {
                (viewModel.fetchTransactionDetails() as MutableLiveData<ResponseResult<*>?>).value = null
                viewModel.fetchTransactionDetails().observe(viewLifecycleOwner){
                    handleModifyCreditCardResult(this, it)
                }
                viewModel.getTransactionStatus(transactionId)
            } else if (viewModel.currentTopUpFlowType() != SmartAction.TOP_UP) {
                (viewModel.fetchTransactions() as MutableLiveData<ResponseResult<*>?>).value = null
                viewModel.fetchTransactions().observe(viewLifecycleOwner){
                    handleAutoTopUpResult(this, it)
                }
                // Comparing with true makes a null autoTopUpEnabled count as disabled.
                viewModel.updateDeaAccount(transactionId, viewModel.autoTopUpEnabled.value == true)
            } else {
                (viewModel.observeTopUpResult() as MutableLiveData<ResponseResult<*>?>).value = null
                viewModel.observeTopUpResult().observe(viewLifecycleOwner){
                    handlePendingTopUpResult(this, it)
                }
                val token = viewModel.currentToken.value
                val userIdentifier = viewModel.lastSelectedLine.value
                // A missing token or selected line is sent as an empty string instead of skipping
                // the call.
                viewModel.cancelPayment(
                    transactionId,
                    viewModel.autoTopUpEnabled.value == true,
                    token ?: "",
                    userIdentifier ?: ""
                )
            }
        } catch (e: Exception) {
            // Exceptions, including a ClassCastException from the MutableLiveData casts, are only
            // printed. No navigation follows and the loader stays shown.
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must contain REDIRECT_URL and TRANSACTION_ID, because the casts to String
        // throw on null. SIA_REDIRECT may be absent.
        redirectUrl = arguments?.getSerializable("REDIRECT_URL") as String
        siaRedirect = arguments?.getSerializable("SIA_REDIRECT") as SiaRedirect?
        transactionId = arguments?.getSerializable("TRANSACTION_ID") as String
        modifyCreditCard = arguments?.getBoolean("MODIFY_CREDIT_CARD", false) ?: false
        // The page loads only after every field has been read, because both payment callbacks
        // depend on transactionId and modifyCreditCard.
        siaWebView.loadPaymentPage(this.redirectUrl, siaRedirect)
        setLoadingVisible(false)
    }

    override fun onPaymentFailure(urlFailure: String?, orderId: String?) {
        try {
            // Only a plain TOP_UP cancels the transaction on the backend before popping back.
            // Other flows pop straight to topUpPaymentMethods.
            if (viewModel.currentTopUpFlowType() == SmartAction.TOP_UP) {
                (viewModel.fetchCustomerInfo() as MutableLiveData<ResponseResult<*>?>).value = null
                viewModel.fetchCustomerInfo().observe(viewLifecycleOwner) {
                    popToPaymentMethods(this, it)
                }
                val token = viewModel.currentToken.value
                val userIdentifier = viewModel.lastSelectedLine.value
                // This call passes modifyCreditCard as its flag, whereas cancelPayment in
                // onPaymentSuccess passes the auto top-up flag.
                viewModel.cancelTransaction(
                    transactionId,
                    modifyCreditCard,
                    token ?: "",
                    userIdentifier ?: ""
                )
             } else {
                findNavController().popBackStack(R.id.topUpPaymentMethods, false)
            }
        } catch (e: Exception) {
            // Exceptions are only printed, and this path triggers no navigation.
            e.printStackTrace()
        }
    }
}
