/*
 * Sends one buy-balance request as soon as the content view is created, then routes to the restart
 * final screen with success or error content. createContentView reads the product arguments and
 * calls requestRestart, which is guarded by restartRequested and observes the result of
 * dashboardViewModel.buyBalance. handleRestartResult then picks the icon, title and message bundle
 * for the final screen.
 */
package it.dalvara.dea.view.dashboard

import app.dashboard.RestartSenderRequestHiltFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.error2.ResponseResult
import it.very.mobile.R
import analytics.TrackingKeys
import app.helpers.UiEventState
import app.helpers.isErrorResponse
import app.helpers.isResponseService

class RestartSenderRequestFragment : RestartSenderRequestHiltFragment() {
    override val screenName: String
        get() = TrackingKeys.renewTopUpProcessing

    /**
     * Back press here runs an empty lambda, so it does nothing while the request is pending.
     */
    override val backCallback: () -> Unit
        get() = {

        }

    /**
     * Scoped to the activity, so this is the same view model instance other fragments of that
     * activity use.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    private var restartRequested = false

    private fun requestRestart(productId:String,productCode:String,price:Double,priceBeforeDiscount:Double?) {
        // createContentView runs again whenever the view is recreated, so this flag stops a second
        // purchase from being sent.
        if (restartRequested) return
        restartRequested = true
        // The fragment itself, not viewLifecycleOwner, is the observer owner, so the result is
        // still delivered while the view is torn down and rebuilt.
        dashboardViewModel.buyBalance(productId, productCode,price).observe(this, ::handleRestartResult)
    }

    /**
     * A result that matches neither helper check falls into the empty else branch and is ignored.
     */
    private fun handleRestartResult(result: ResponseResult<*>?) {
        when {
            result.isResponseService() -> {
                UiEventState.navigationDea.value = true
                val bundle = Bundle().apply {
                    putInt("icon", R.drawable.ic_restart)
                    putString("title", getString(R.string.msg_final_restart_title))
                    putString("message", getString(R.string.msg_final_restart_desc))
                    putBoolean("isRestarted", true)
                }
                navigateTo(R.id.to_restartFinalFragment, bundle)
            }
            result.isErrorResponse() -> {
                // Unlike the success bundle, the error bundle carries no isRestarted key.
                val bundle = bundleOf(
                    "icon" to R.drawable.icon_alerts_warning_red,
                    "title" to getString(R.string.topup_error_generic_title),
                    "message" to getString(R.string.restart_error_generic_message),
                )
                navigateTo(R.id.to_restartFinalFragment, bundle)
            }
            else -> {}
        }
    }


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setBottomBarVisible(false)
        val productId = arguments?.getString("productId", "").toString()
        val productCode = arguments?.getString("productCode", "").toString()
        // Price is 0.0 both when the key is missing and when arguments is null.
        val price = (arguments?.getDouble("price", 0.0) ?: 0.0)
        // getDouble returns 0.0 for a missing key, so this value is null only when arguments
        // itself is null.
        val priceWithoutDiscount = arguments?.getDouble("priceNoDiscount")
        // The request goes out from createContentView, once per fragment instance.
        requestRestart(productId, productCode,price,priceWithoutDiscount)
        return inflater.inflate(R.layout.fragment_topup_sender_request, container, false)
    }
}
