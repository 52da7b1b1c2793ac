/*
 * Hosts a PayPal checkout in a WebView and turns its localhost return redirects into top-up
 * navigation. On creation it reads the auto top-up flag, sets up the WebView, then observes one of
 * two view-model results. In auto top-up it waits for a PayPal token and opens the
 * express-checkout page with it; otherwise it submits the payment and loads the response's
 * redirect URL. A success redirect stores id and token in the shared view model and moves on, a
 * cancel navigates back, and missing data or an error response opens the error page.
 */
package it.dalvara.dea.view.topup.paypalpayment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import ui.paypal.PaypalFragmentBase
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import java.util.Locale
import app.model4.GetPayPalTokenResult
import app.model4.PayPal
import app.model4.SubmissionPSD2Response
import app.inject.Destination
import it.dalvara.dea.view.topup.PaymentFlow
import app.error2.ResponseResult
import app.helpers.NavigationTags
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.logDebug

class PaypalFragment : PaypalFragmentBase() {

    /**
     * Scoped to the activity, so the id, token, payment flow and PayPal method set here are
     * visible to the following top-up screens.
     */
    private val viewModel: TopUpViewModel by activityViewModels()
    private lateinit var webView: WebView
    /**
     * Set only in onCheckoutResult or onTokenResult; submitTopUp reads both fields, so it must run
     * after one of those results has arrived.
     */
    private lateinit var mToken: String
    private lateinit var mTransactionId: String
    private var autoTopUpFlow: Boolean = false

    companion object

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(view: View) {
        webView = view.findViewById(R.id.paypal_webview)
        webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            builtInZoomControls = false
        }

        webView.webViewClient = object : WebViewClient() {
            // Handles the localhost return/cancel redirects; returns true when the URL was consumed
            private fun handleOverrideUrl(url: String): Boolean {
                logDebug(
                    String.format(Locale.getDefault(), "shouldOverrideUrlLoading: %s", url),
                    NavigationTags.paypalTag
                )
                val uri = Uri.parse(url)
                if (uri.host.equals("localhost", ignoreCase = true)) {
                    // The first matching substring wins, so success markers are checked before
                    // cancel markers. "ok" and "ko" match in any case in the URL path or its
                    // status value (?status=OK / KO), not in other query values such as token.
                    val outcome = uri.path.orEmpty() + "?" + uri.getQueryParameter("status").orEmpty()
                    when {
                        url.contains("testReturn") -> submitTopUp()
                        outcome.contains("ok", ignoreCase = true) -> submitTopUp()
                        url.contains("cancelUrl") -> navigateBack()
                        outcome.contains("ko", ignoreCase = true) -> navigateBack()
                    }
                    // True even when no marker matched, so an unrecognised localhost URL is never
                    // loaded.
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                logDebug(
                    String.format(Locale.getDefault(), "onPageFinished: %s", url),
                    NavigationTags.paypalTag
                )
                super.onPageFinished(view, url)
                // Hides the loader shown in createContentView once any page finishes.
                setLoadingVisible(false)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                return if (!url.isNullOrEmpty()) {
                    // Older callback; a null or empty URL skips handleOverrideUrl and gets default
                    // handling.
                    handleOverrideUrl(url) || super.shouldOverrideUrlLoading(view, url)
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request becomes an empty string, whose host is null, so handleOverrideUrl
                // returns false and default handling applies.
                val url = request?.url?.toString().orEmpty()
                return if (handleOverrideUrl(url)) {
                    true
                } else super.shouldOverrideUrlLoading(view, request)
            }

        }

        // CookieManager is app-wide, so this clears cookies for every WebView in the app; the
        // completion callback does nothing.
        CookieManager.getInstance().removeAllCookies { }
    }

    private fun showError() {
        // Nulls the shared id and token so later screens do not read values from this attempt.
        viewModel.setTransactionIdAndToken(transactionId = null, token = null)
        val bundle = Bundle()
        bundle.putInt("error_to_show", 0)
        navigateTo(R.id.to_topUpErrorPage, bundle)
    }

    private fun submitTopUp() {
        // In the auto top-up path mTransactionId is the empty string set in onTokenResult.
        viewModel.setTransactionIdAndToken(transactionId = mTransactionId, token = mToken)
        viewModel.setPaymentFlow(PaymentFlow.MANUALLY_PAYPAL)

        viewModel.manualPaypalMethod =
            PayPal().apply {
                transactionToken = mToken
                agreementId = mTransactionId
            }

        navigateTo(R.id.to_topupSenderRequest)
    }

    /**
     * A null result, or one that is neither a service nor an error response, does nothing and
     * leaves the loader showing.
     */
    private fun onCheckoutResult(result: ResponseResult<SubmissionPSD2Response>?) {
        if (result != null) {
            if (result.isResponseService()) {
                val paypalResponseResult = result.data
                val isPayPalResult: Boolean = result.isResponseService()
                if (paypalResponseResult == null || !isPayPalResult) {
                    showError()
                } else {
                    // With no redirectUrl nothing is loaded and the error page is shown.
                    paypalResponseResult.redirectUrl?.let {
                        // Missing id or token become empty strings rather than leaving the fields
                        // unset.
                        mTransactionId = paypalResponseResult.transactionId.orEmpty()
                        mToken = paypalResponseResult.payPalToken.orEmpty()

                        // transactionKey goes to currentToken, while payPalToken is kept locally
                        // as mToken.
                        viewModel.currentToken.value = paypalResponseResult.transactionKey.orEmpty()
                        viewModel.lineStackText.value = paypalResponseResult.transactionId.orEmpty()
                        webView.loadUrl(it)
                    } ?: showError()
                }
            } else if (result.isErrorResponse()){
                showError()
            }
        }
    }

    private fun onTokenResult(result: ResponseResult<GetPayPalTokenResult?>?) {
        if (result != null) {
            if (result.isResponseService()) {
                val paypalResponseResult = result.data
                val newToken: String? = paypalResponseResult?.token

                // Null data and a null token both end here.
                if (newToken == null) {
                    showError()
                } else {
                    this.mToken = newToken
                    viewModel.paymentNote.value = mToken
                    mTransactionId = ""
                    // The token goes into the URL as received, without encoding.
                    webView.loadUrl("https://www.paypal.com/cgi-bin/webscr?cmd=_express-checkout&token=$mToken")
                }
            }else if (result.isErrorResponse()){
                showError()
            }
        }
    }

    private fun observeResult() {
        // Cleared before observing so a note from an earlier attempt is not shown before the new
        // token arrives.
        viewModel.paymentNote.value = ""
        if (autoTopUpFlow) {
            // Observed with the fragment as lifecycle owner; every new value reaches onTokenResult
            // and loads the page again.
            viewModel.observeDeaPayments().observe(this) {
                onTokenResult(it)
            }
        } else {
            // A null LiveData means there is nothing to observe, so the error page opens at once.
            viewModel.submitPayment()?.observe(this) {
                onCheckoutResult(it)
            } ?: showError()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val bundle = arguments
        // Missing arguments or key fall back to false, the checkout path.
        autoTopUpFlow = bundle?.getBoolean("AUTOTOPUP_FLOW", false) ?: false

        setLoadingVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.paypal_section_title))

        val view = inflater.inflate(
            R.layout.fragment_paypal,
            container,
            false
        )
        // Must precede observeResult, since both result handlers call loadUrl on webView.
        setupWebView(view)
        observeResult()
        return view
    }

}
