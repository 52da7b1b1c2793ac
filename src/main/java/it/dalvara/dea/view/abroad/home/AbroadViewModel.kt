/*
 * Holds the state for a search screen that switches between an Italy mode and an abroad mode, and
 * also publishes roaming usage for the customer's line. resetToItaly and resetToAbroad write
 * mirrored values to the same set of LiveData fields: selection flag, cleared query, tab colours,
 * tab visibilities and instruction text. roamingUpdateEvent maps deaManager.category through
 * updateRoamingUsage. LiveData.map runs only while its result has an active observer, so planId
 * and roamingDataUsage are filled only while something observes roamingUpdateEvent.
 */
package it.dalvara.dea.view.abroad.home

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.customer.Contract
import app.delegate.GraphService
import app.error2.ResponseResult
import app.helpers.getFirstDataItem
import app.helpers.isResponseService
import app.roaming.CountryRegion
import it.very.mobile.R

class AbroadViewModel(application: Application, deaManager: GraphService) : AndroidViewModel(application) {

    companion object {

        // Publishes the roaming total and the roaming data usage of the first line of the contract
        private fun updateRoamingUsage(x: AbroadViewModel, result: ResponseResult<Contract>) {

            // Only a successful service response is read; any other result leaves planId and
            // roamingDataUsage as they were.
            if (result.isResponseService()) {
                val contract = result.getData()
                if (contract != null) {
                    // The empty check guards the index below, so a contract with no lines
                    // publishes nothing.
                    if (contract.lines.isNotEmpty()) {
                        val line = contract.lines[0]
                        val insightsSummary = line.insightsSummary
                        val roamingGroup = insightsSummary?.roaming
                        val summaryValues = roamingGroup?.insightSummaryValues
                        val summaryValueData = summaryValues?.getFirstDataItem()
                        // Inside run, total resolves to the first data item's total, and that is
                        // what planId receives. A missing insights summary, roaming group or data
                        // item skips the whole block, including the option scan.
                        summaryValueData?.run {
                            x.planId.value = total
                            // Reads the first option's insights. Usage is set only when the insight's
                            // type is DATA and the group type is ROAMING, so the last matching
                            // insight wins.
                            line.options.firstOrNull()?.optionInsights?.forEach { di ->
                                if (di.typeEnum.name.equals("DATA",true)) {
                                    if (di.groupType.name.equals("ROAMING",true))
                                        x.roamingDataUsage.value = di.nominal.toLong()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Fetched once when the view model is built; switching tabs does not refetch.
     */
    val searchResults: LiveData<ResponseResult<List<CountryRegion>>> = deaManager.fetchNotifications()
    var italySelected: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Colours and strings are resolved once at construction. The view model survives configuration
     * changes, so these values are not read again afterwards.
     */
    private val genericTextColor = ContextCompat.getColor(application.applicationContext, R.color.generic_text_color)
    private val userInfoTextColor = ContextCompat.getColor(application.applicationContext, R.color.user_info_text_color)
    private val italyInstructions = application.resources.getString(R.string.search_instructions_from_italy)
    private val abroadInstructions = application.resources.getString(R.string.search_instructions_from_abroad)
    var searchQuery: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starting values match what resetToItaly sets, so the Italy tab starts selected.
     */
    var firstTabColor: MutableLiveData<Int> = MutableLiveData(genericTextColor)
    var secondTabColor: MutableLiveData<Int> = MutableLiveData(userInfoTextColor)
    var firstTabVisibility: MutableLiveData<Int> = MutableLiveData(1)
    var secondTabVisibility: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Has no starting value and stays unset until one of the reset methods runs.
     */
    val instructionsText = MutableLiveData<String>()
    /**
     * Private, yet the companion's updateRoamingUsage can write it because that code sits inside
     * the class.
     */
    private val planId: MutableLiveData<Long> = MutableLiveData()
    val roamingDataUsage: MutableLiveData<Long> = MutableLiveData()
    /**
     * The emitted Unit only signals that an update ran; the results are delivered through planId
     * and roamingDataUsage.
     */
    var roamingUpdateEvent: LiveData<Unit> = deaManager.category.map { updateRoamingUsage(this,it) }

    /**
     * Any new tab-dependent field must be set in both reset methods, or switching tabs will leave
     * stale values behind.
     */
    fun resetToItaly() {
        italySelected.value = true
        searchQuery.value = ""
        firstTabColor.value = genericTextColor
        secondTabColor.value = userInfoTextColor
        firstTabVisibility.value = 1
        secondTabVisibility.value = 0
        instructionsText.value = italyInstructions
    }

    fun resetToAbroad() {
        italySelected.value = false
        searchQuery.value = ""
        firstTabColor.value = userInfoTextColor
        secondTabColor.value = genericTextColor
        firstTabVisibility.value = 0
        secondTabVisibility.value = 1
        instructionsText.value = abroadInstructions
    }
}
