/*
 * Passes block and billshock requests straight to GraphService and returns its LiveData results
 * unchanged. resultSignal maps the service's category stream to copy the first line's billing
 * account id into title.
 */
package it.dalvara.dea.view.block

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import billshock.BillshockParams
import billshock.BillshockSetting
import blocking.BlockItem
import app.delegate.GraphService
import app.error2.ResponseResult

class BlockViewModel(private val deaManager: GraphService) : ViewModel() {

    /**
     * Both flags start false.
     */
    var loading = MutableLiveData(false)
    var processing = MutableLiveData(false)
    var title = MutableLiveData<String>()

    // Puts the billing account id of the first line into the title once the contract arrives
    val resultSignal: LiveData<Unit> = deaManager.category.map { result ->
        val billingAccountId = result?.data?.lines?.get(0)?.billingAccountId
        // Only a non-null id overwrites the title, so a result without lines leaves the previous
        // title. LiveData map runs this only while resultSignal has an active observer.
        if (billingAccountId != null) {
            title.value = billingAccountId
        }
    }

    fun clear() {

    }

    /**
     * No caching here; each call returns the service's LiveData for the given id.
     */
    fun loadBillingAccounts(billingAccountId: String): LiveData<ResponseResult<List<BlockItem>>> {
        return deaManager.fetchHistory(billingAccountId)
    }

    fun loadServices(billingAccountId: String): LiveData<ResponseResult<List<BillshockSetting>>> {
        return deaManager.fetchEvents(billingAccountId)
    }

    /**
     * Void results carry only success or error status, with no payload.
     */
    fun applyProductAction(productCode: String, action: String): LiveData<ResponseResult<Void>> {
        return deaManager.validateCode(productCode, action)
    }

    fun setLimit(value: String, parameters: BillshockParams, unlimited: Boolean): LiveData<ResponseResult<Void>> {
        return deaManager.submitCard(value, parameters, unlimited)
    }
}
