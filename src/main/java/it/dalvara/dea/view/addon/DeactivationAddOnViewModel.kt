/*
 * Passes deactivation requests to deaManager.fetchPayment and keeps the primary add-on shared
 * between the screens of one activity.
 */
package it.dalvara.dea.view.addon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.changeorder.ChangeOrderOffer
import app.common.GenericResponse as DeactivationResult
import app.delegate.GraphService
import app.error2.ResponseResult

class DeactivationAddOnViewModel(private val deaManager: GraphService): ViewModel() {

    fun deactivateAddOn(productId: String, targetProductId: String): LiveData<ResponseResult<DeactivationResult>> =
        deaManager.fetchPayment(productId, targetProductId)

    private val primaryAddOn = MutableLiveData<ChangeOrderOffer>()
    private val secondaryAddOn = MutableLiveData<ChangeOrderOffer>()

    /**
     * Returns the mutable LiveData itself, so callers can set the primary add-on as well as read
     * it.
     */
    fun getPrimaryAddOn() = primaryAddOn
}
