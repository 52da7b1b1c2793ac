/*
 * Wraps GraphService for the TelleVan screens. Getters read the currently selected contact. Each
 * request method first hands its inputs to one deaManager call and then returns a LiveData from a
 * different deaManager call, which callers observe for the outcome.
 */
package it.dalvara.dea.view.tellevan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.agreement.GetAgreementResponse
import app.agreement.PostAgreementRequest
import app.agreement.PostAgreementResponse
import app.customer.HashTripletta
import app.delegate.GraphService
import app.error2.ResponseResult
import app.util2.DateUtils
import java.util.Date

class TelleVanViewModel(app: Application, private val deaManager: GraphService) : AndroidViewModel(app) {
    /**
     * Returns the selected contact's id, or null when selectedContact holds no value.
     */
    fun getAgreementId(): String? {
        val lineId = deaManager.selectedContact.value

        return lineId?.id
    }

    /** The contract of the selected line, or null when none is selected. */
    fun currentContractId(): String? = deaManager.selectedContact.value?.contractId

    /**
     * lineId only reaches logEvent. The returned LiveData comes from fetchPaymentInfo, which takes
     * no arguments.
     */
    fun getLineDetails(lineId: String): LiveData<ResponseResult<GetAgreementResponse>?> {
        deaManager.logEvent(lineId)
        return deaManager.fetchPaymentInfo()
    }

    /**
     * The request pairs lineId with the current date formatted as four-digit year, two-digit month
     * and two-digit day joined by hyphens.
     */
    fun submitAgreement(lineId: String): LiveData<ResponseResult<PostAgreementResponse>?> {
        deaManager.sendFeedback(
            PostAgreementRequest(
                lineId,
                DateUtils.formatDate(Date(), "yyyy-MM-dd")
            )
        )

        return deaManager.fetchRechargeInfo()
    }

    /**
     * Sends the contract and line together with three fixed strings, then returns the
     * HashTripletta result from fetchPricing.
     */
    fun requestCredentials(contractId: String, lineId: String): LiveData<ResponseResult<HashTripletta>?> {
        deaManager.saveAddress(contractId, lineId, "Pre", "CONSUMER", "CREDENTIALS")

        return deaManager.fetchPricing()
    }
}
