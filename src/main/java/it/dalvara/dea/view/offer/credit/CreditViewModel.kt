/*
 * Exposes the credits list and a void request result from GraphService as LiveData for
 * CreditFragment, and starts a request through refreshCredits.
 */
package it.dalvara.dea.view.offer.credit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.delegate.GraphService
import app.error2.ResponseResult
import app.ledger.DebitsCreditsRecharges

class CreditViewModel(
        application: Application,
        private val dataManager: GraphService
) : AndroidViewModel(application) {

    /**
     * Clears any values these service LiveData already hold, and the fragment's handlers ignore
     * null.
     */
    init {
        dataManager.getContactList().value = null
        dataManager.getVoidState().value = null
    }

    val credits: MutableLiveData<List<DebitsCreditsRecharges>> = dataManager.getContactList()
    val result: MutableLiveData<ResponseResult<Void>> = dataManager.getVoidState()

    fun refreshCredits() {
        dataManager.logout2()
    }

}
