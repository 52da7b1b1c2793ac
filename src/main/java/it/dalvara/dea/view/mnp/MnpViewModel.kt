/*
 * Holds the state of a number-porting flow for its screens and forwards each request to the
 * injected GraphService. Most state sits in MutableLiveData fields that views read and write
 * directly, while selectedNumber, pendingId, donorOperator, recipientOperator and address are
 * plain properties. Three request methods hand a built request to one deaManager call and then
 * return the LiveData from a different call, so callers observe that second LiveData for the
 * outcome. reset clears the check and error state between attempts. success passes each value from
 * deaManager.fetchSettings through handleResponse once it is observed.
 */
package it.dalvara.dea.view.mnp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.delegate.GraphService
import app.customer.Line
import app.changeorder.MnpStatusCheckResponse
import app.changeorder.Operator
import app.error2.ResponseResult
import app.helpers.isResponseService
import app.mnp2.CostRequest
import app.mnp2.CostResponse
import app.mnp2.MnpCheckoutRequest
import app.mnp2.MnpCheckoutResponse
import app.mnp2.MnpDocumentUploadRequest
import app.mnp2.MnpGenericResponse
import app.mnp2.MnpProduct
import app.mnp.OtpGenerateRequest
import app.mnp2.OtpRequest
import app.model3.Customer
import app.common.GenericResponse
import app.util.TextFormatter
import java.io.File
import java.text.DecimalFormat

class MnpViewModel(application: Application, private val deaManager: GraphService):
    AndroidViewModel(application) {
    var loading = MutableLiveData<Boolean>(false)
    var checkInProgress = MutableLiveData<Boolean>(false)
    var submitInProgress = MutableLiveData<Boolean>(false)
    var operators = MutableLiveData<List<Operator>>()
    var selectedNumber: String? = null
    var selectedOperator = MutableLiveData<Operator>()
    var total = MutableLiveData<Double>()
    var enabled = MutableLiveData<Boolean>(true)
    var discount = MutableLiveData<Double>()
    var offerName = MutableLiveData<Boolean>()
    var pendingId: String? = null
    var label = MutableLiveData<String?>()
    var completed = MutableLiveData<Boolean>(false)
    var fee = MutableLiveData<String>()
    var tax = MutableLiveData<String>()
    var totalAmount = MutableLiveData<Double>()
    var balance = MutableLiveData<Double>(0.0)

    val searchNumber = MutableLiveData<String>("")
    var errorMessage = MutableLiveData<String>()
    var hasError = MutableLiveData<Boolean>(false)
    var confirmationCode = MutableLiveData<String?>()

    var offers = MutableLiveData<List<MnpProduct>>()
    var alternatives = MutableLiveData<List<MnpProduct>>()

    var donorOperator: String = ""
    var recipientOperator: String = ""

    var address: String? = ""

    /**
     * Calls getSelectedContact on every read instead of keeping the LiveData.
     */
    val accountInfo: LiveData<Line?> get() = deaManager.getSelectedContact()

    /**
     * Reads only the LiveData's current value, so this is null until a contact is set or when the
     * contact has no contractId; uploadDocument falls back to an empty string.
     */
    val currentAccountId: String? get() = deaManager.getSelectedContact().value?.contractId

    var canSubmit = MutableLiveData<Boolean>(true)

    /**
     * Steps 1 and 3 start as WORKING, while step 2 starts with no value.
     */
    var step1Status = MutableLiveData<String?>("WORKING")
    var step2Status = MutableLiveData<String?>()

    var requestId = MutableLiveData<String?>()

    var step3Status = MutableLiveData<String?>("WORKING")

    var mnpCode = MutableLiveData<String>("")

    var statusMessage = MutableLiveData<String>("")
    var eligible = MutableLiveData<Boolean>(false)

    /** National data allowance of the current offer, in GB, shown on the cost screen. */
    val dataText = MutableLiveData<String>()

    fun loadOffers(): LiveData<ResponseResult<List<MnpProduct>?>?> {
        return deaManager.fetchOrders()
    }

    fun loadOperators(): LiveData<ResponseResult<List<Operator>?>?> {
        return deaManager.fetchPromos()
    }

    fun checkNumber(number: String?): LiveData<ResponseResult<MnpGenericResponse?>?> {
        // Both number fields take the given number, and with no operator selected the commercial
        // name is sent as an empty string; the result comes from the LiveData that fetchCart
        // returns, not from this call.
        deaManager.applyFilter(
            OtpGenerateRequest(
                number,
                number,
                "SMS",
                "APP",
                "MNP",
                "CNS",
                selectedOperator.value?.commercialName?:"",
                "OPR_CURRENT",
                "OPR_DONATING",
                "NUMBER_TO_CALL"
            )
        )
        return deaManager.fetchCart()
    }

    fun startPorting(mnpStartRequest: OtpRequest): LiveData<ResponseResult<List<MnpProduct>?>?> {
        return deaManager.fetchFilteredOrders(mnpStartRequest)
    }

    fun submitPorting(mnpSubmitRquest: CostRequest): LiveData<ResponseResult<CostResponse?>?> {
        return deaManager.fetchDetail(mnpSubmitRquest)
    }

    fun verifyCode(code: String, requestId: String): LiveData<ResponseResult<app.agreement.PostAgreementResponse?>?> {
        // The code goes out through submitOrder, and the outcome is read from the LiveData
        // returned by fetchPayments.
        deaManager.submitOrder(
            OtpRequest(
                requestId = requestId,
                otp = code,
                channel = "APP",
            )
        )
        return deaManager.fetchPayments()
    }

    fun uploadDocument(file: File, referenceNumber: String, basketId: String, accountType: String?, documentType: String?, documentId: String?, accountId: String): LiveData<ResponseResult<String?>?> {
        // selectedNumber and currentAccountId fall back to empty strings when null, and the
        // caller's accountId is sent alongside the current contact's contractId.
        deaManager.uploadFile(
            MnpDocumentUploadRequest(
                "b3",
                basketId,
                accountId,
                selectedNumber?:"",
                referenceNumber,
                currentAccountId?:"",
                documentType,
                documentId,
                accountType
            ),
            file
        )
        return deaManager.getPhoneNumber()
    }

    fun checkout(mnpCheckoutRequest: MnpCheckoutRequest): LiveData<ResponseResult<MnpCheckoutResponse?>?> {
        return deaManager.fetchInfo(mnpCheckoutRequest)
    }

    fun loadPortingDetails(): LiveData<ResponseResult<MnpStatusCheckResponse?>?> {
        return deaManager.fetchCustomer()
    }

    /**
     * Sets selectedNumber to an empty string rather than null, and leaves selectedOperator,
     * offers, pendingId, the step statuses and confirmationCode as they are, so those carry over
     * into the next attempt.
     */
    fun reset() {
        selectedNumber = ""
        checkInProgress.value = false
        submitInProgress.value = false
        loading.value = false
        mnpCode.value = ""
        donorOperator = ""
        recipientOperator = ""
        errorMessage.value = ""
        hasError.value = false
        eligible.value = false
    }

    fun transformValue(value: String): String? {
        return TextFormatter.formatLineId(value)
    }

    /**
     * Rejects blank text and the single string 0, so "  " and "0" give false while "00" gives
     * true.
     */
    fun isValidValue(value: String): Boolean {
        return !value.isNullOrBlank() && value != "0"
    }

    fun formatPrice(value: Double?): String {
        return try {
            // With 12.5 the pattern gives 12.50, shown as 12,50€ whether the locale writes a point
            // or a comma, and 0.5 gives ,50€ because the pattern requires no integer digit. Null
            // gives 0 with no euro sign. The catch uses Double.toString, so 12.5 would become
            // 12,5€.
            if (value != null) {
                "${DecimalFormat("#.00").format(value).replace(".", ",")}€"
            } else {
                "0"
            }
        } catch (e: Exception) {
            "${(value ?: 0.0).toString().replace(".", ",")}€"
        }
    }

    companion object {
        // Copies the customer's address and id from a successful response; emits whether any response arrived
        fun handleResponse(model: MnpViewModel, g1: ResponseResult<*>?): Boolean {
            if (g1.isResponseService()) {
                g1?.data?.let { data ->
                    val c1 = data as Customer

                    // When personalData is null, address is set to null.
                    c1.personalData.let { personalData ->
                        model.address = personalData?.ssnCode
                    }

                    model.statusMessage.value = c1.id
                }
            }
            // Returns true for any non-null result, whether or not isResponseService accepted it.
            return g1 != null
        }
    }

    /**
     * The mapping, and with it handleResponse's writes to address and statusMessage, runs only
     * while success has an active observer, once for each value fetchSettings emits.
     */
    var success = deaManager.fetchSettings().map { g1 -> handleResponse(this, g1) }
}
