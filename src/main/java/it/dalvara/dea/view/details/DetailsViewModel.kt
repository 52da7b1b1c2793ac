/*
 * Holds the data-usage and renewal state shown on the details screen. Contract results from the
 * service's category LiveData pass through dismissEvent into handleDeaResponse. That method fills
 * the allowance, usage, display-text and supported-flag LiveData from the contract's first line.
 * These updates happen only while dismissEvent is observed, because a mapped LiveData runs its
 * function only when it has active observers. The remaining methods pass requests straight to the
 * service and return its LiveData.
 */
package it.dalvara.dea.view.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.changeorder.MnpStatusCheckResponse
import app.customer.Contract
import app.customer.Line
import app.delegate.GraphService
import app.error2.ResponseResult
import app.helpers.formatDate
import app.helpers.getFirstDataItem
import app.helpers.isResponseService
import app.mnp2.MnpCheckEligibilityRequest
import app.mnp2.MnpProduct
import referral.MgmStatus

class DetailsViewModel(application: Application, val deaManager: GraphService) : AndroidViewModel(application) {
    val nationalAllowance= MutableLiveData<Long>()
    val roamingAllowance= MutableLiveData<Long>()
    val displayText = MutableLiveData<String>()
    val nationalUsage = MutableLiveData<Long>()
    val roamingUsage = MutableLiveData<Long>()
    /**
     * This is a custom getter, so every read calls getContacts again instead of keeping one
     * LiveData.
     */
    val lines: LiveData<List<Line>>
        get() = deaManager.getContacts()

    val loading = MutableLiveData(true)

    var supportedFlag =MutableLiveData(true)

    var hasError = MutableLiveData<Boolean>(false)

    var inProgress = MutableLiveData<Boolean>(false)

    /**
     * This emits Unit and works only as a trigger. handleDeaResponse writes its results into the
     * other LiveData fields as a side effect.
     */
    var dismissEvent: LiveData<Unit> =
        deaManager.getCategory().map {
            handleDeaResponse(this, it)
        }

    var lineState: MutableLiveData<MgmStatus> = MutableLiveData<MgmStatus>()


    /**
     * Returns early and leaves every field unchanged when the result is not a service response,
     * has no data, or the contract has no lines. Otherwise only the first line is read.
     */
    private fun handleDeaResponse(model: DetailsViewModel, result: ResponseResult<Contract>) {
        if (!result.isResponseService()) return
        val contract = result.data
        if (contract == null || contract.lines.isEmpty()) return

        val contractLines = contract.lines
        val line = contractLines[0]
        val summary = line.insightsSummary
        val simCard = line.simCard;
        val simId = simCard?.id
        // A SIM id with "99" at positions 4-5 marks the line as not supported
        val lastTwoDigits = simId?.substring(4, 6)
        // For a SIM id such as 1234995, substring(4, 6) gives 99 and supportedFlag becomes false.
        // A missing SIM or id gives null here, which never equals 99, so the line stays supported.
        val isSimTypeDual = lastTwoDigits.equals("99", true)
        supportedFlag.value = isSimTypeDual.not()

        val nationalItem = summary?.national?.insightSummaryValues?.let { it.getFirstDataItem() }
        if(nationalItem !=null){
            nationalAllowance.value=nationalItem.total
            // Usage comes from the option whose itemUUID matches the tariff plan's. If several
            // insights are national DATA, the last one in the list wins.
            line.options.firstOrNull { it.itemUUID == line.tariffPlan?.itemUUID }
                ?.optionInsights?.let { option ->
                for (insight in option) {
                    if (insight.typeEnum.name.equals("DATA", true) &&
                        insight.groupType.name.equals("NATIONAL", true)
                    ) {
                            nationalUsage.value=insight.nominal.toLong()
                        }
                    }
                }
            }
        // Mirrors the national block, writing roaming totals and ROAMING DATA insights into the
        // roaming fields.
        val roamingItem = summary?.roaming?.insightSummaryValues?.let { it.getFirstDataItem() }
        if(roamingItem !=null){
            roamingAllowance.value=roamingItem.total
            line.options.firstOrNull { it.itemUUID == line.tariffPlan?.itemUUID }
                ?.optionInsights?.let { option ->
                    for (insight in option) {
                        if (insight.typeEnum.name.equals("DATA", true) &&
                            insight.groupType.name.equals("ROAMING", true)
                        ) {
                            roamingUsage.value=insight.nominal.toLong()
                        }
                    }
                }
        }
        // A limited national allowance with total and available both 0 shows a dash. Otherwise
        // each option overwrites displayText in turn, so with two options the second one's renewal
        // date is what remains.
        if (nationalItem != null && nationalItem.total == 0L && nationalItem.available == 0L && !nationalItem.unlimited) {
            displayText.value = "-"
        }else if(!line.options.isNullOrEmpty()){
            for(i in line.options) {
                displayText.value=formatDate(i.renewalDate)
            }
        }
        }

fun reloadLine() {
        // Asks the service to refresh the selected contact only when the current category value is
        // not a service response. With no selected contact, nothing happens.
        if (!deaManager.getCategory().value.isResponseService()) {
            val selectedLine = deaManager.getSelectedContact().value
            if (selectedLine != null) deaManager.updateContact(selectedLine, false, false, false)
        }
    }

    /**
     * Passes the request through and returns the service's LiveData unchanged.
     */
    fun checkMnpEligibility(mnpCheckElegibilityRequest: MnpCheckEligibilityRequest): LiveData<ResponseResult<MutableList<MnpProduct>>> {
        return deaManager.fetchSearchResults(mnpCheckElegibilityRequest)
    }

    // Expose backend method to fetch StatusResponse
    fun getLineDetails(): LiveData<ResponseResult<MnpStatusCheckResponse>> {
        return deaManager.fetchCustomer()
    }

    var progress = MutableLiveData<Double>(0.0)
}
