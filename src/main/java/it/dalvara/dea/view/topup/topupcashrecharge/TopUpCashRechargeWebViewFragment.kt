/*
 * Shows a shop-locator web page for cash top-ups in a WebView, after checking the fine location
 * permission. onCreateView sets the host activity as the ActivityCallback, inflates the WebView
 * and then calls checkLocationPermission. That method either loads the page at once or asks the
 * host to request the permission, sometimes after showing an explanation dialog. The host reports
 * the outcome through onLocationPermissionResult, which loads the page. onViewCreated turns on
 * JavaScript and adds clients that hide the loading indicator and answer the page's geolocation
 * prompts from the app's current permission state.
 */
package it.dalvara.dea.view.topup.topupcashrecharge

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import app.helpers.showGenericErrorDialog
import app.inject.Destination
import base.ShopLocatorFragmentBase

import analytics.TrackingKeys

import it.very.mobile.R
import it.dalvara.dea.view.MainActivity

class TopUpCashRechargeWebViewFragment : ShopLocatorFragmentBase() {

    private lateinit var mWebView: WebView
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    private var geolocationOrigin: String? = null

    /**
     * Needs mWebView and activityCallback to be set first; onCreateView ensures this by calling it
     * only after both are assigned.
     */
    private fun checkLocationPermission() {

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mWebView.loadUrl("https://www.topup-locator.example/locator")
        } else {
            // This is true when the system advises explaining the request, usually after an
            // earlier denial, so a dialog comes before the request; otherwise the request goes
            // straight to the host.
            if (this.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                AlertDialog.Builder(activity, R.style.DialogTheme)
                    .setTitle(R.string.location_explanation_title)
                    .setMessage(R.string.location_explanation)
                    .setPositiveButton("Ok") { di, _ ->
                       activityCallback.requestLocationPermission(this)
                        di.dismiss()
                    }.create().apply {
                        // Tapping outside does not close the dialog, so the user leaves it with
                        // back or with Ok, which hands the request to the host.
                        setCanceledOnTouchOutside(false)

                        // The button colours are set in the show listener because the dialog's
                        // buttons can only be reached once it has been shown.
                        setOnShowListener {
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.colorPrimary
                                )
                            )
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.colorPrimary
                                )
                            )
                        }
                    }.show()

            } else {
                activityCallback.requestLocationPermission(this)
            }
        }
    }

    /**
     * Called by the host after its permission request. Both outcomes load the same locator page,
     * so the page opens either way; only the geolocation prompts depend on the grant.
     */
    fun onLocationPermissionResult(isGranted: Boolean){
        if (isGranted){
            mWebView.loadUrl("https://www.topup-locator.example/locator")
        } else {
            mWebView.loadUrl("https://www.topup-locator.example/locator")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        showLoading(true)
        showCloseMenuIcon(true)
        setBackDestination(Destination.BACK)
        title = getString(R.string.affiliated_shop)

        // The cast throws ClassCastException if the hosting activity is not MainActivity. It must
        // run before checkLocationPermission, which reads the lateinit activityCallback.
        initActivityCallback(activity as MainActivity)

        val containerView =
            inflater.inflate(R.layout.cash_recharge_web_view_fragment, container, false)
        mWebView = containerView.findViewById(R.id.webview)


        getTracker().trackPageView(TrackingKeys.instance.cashierTopUpStores)

        // Runs after mWebView is assigned because it may call loadUrl right away.
        checkLocationPermission()

        return containerView
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mWebView.settings.javaScriptEnabled = true

        mWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Sub-resource failures, such as an image or script, are ignored; only a failing
                // main document hides the loader and shows the generic error dialog.
                if (request?.isForMainFrame == true) {
                    showLoading(false)
                    requireContext().showGenericErrorDialog(childFragmentManager)
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Uses the same main-frame filter for HTTP status errors, for example a 404 on the
                // page itself rather than on one of its assets.
                if (request?.isForMainFrame == true) {
                    showLoading(false)
                    requireContext().showGenericErrorDialog(childFragmentManager)
                }
            }


            override fun onPageFinished(view: WebView, url: String) {

                // Hides the loader for every finished page, including pages that failed and
                // already showed the error dialog.
                showLoading(false)

            }

        }

        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                showLoading(false)
                geolocationOrigin = null
                geolocationCallback = null


                // The page only gets the location when the app already holds the permission
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Grants access with retain set to false, so the grant is not kept beyond the
                    // current page. If the permission is missing, the callback is never invoked
                    // and the page's request gets no answer.
                    callback?.invoke(origin, true, false)
                }
            }
        }

    }

    override fun getPage(): String? {
        return null
    }

    /**
     * Assigned through initActivityCallback in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityCallback: ActivityCallback

    fun getActivityCallback(): ActivityCallback {
        return activityCallback
    }

    fun setActivityCallback(value: ActivityCallback) {
        this.activityCallback = value
    }

    /**
     * MainActivity must implement this for the cast in onCreateView to compile. The fragment
     * passes itself as the one making the request.
     */
    interface ActivityCallback {
        fun requestLocationPermission(fragment: TopUpCashRechargeWebViewFragment)
    }

    fun initActivityCallback(callback: ActivityCallback) {
        setActivityCallback(callback)
    }
}
