/*
 * Passes the injected GraphService's selected contact, as nullable Line LiveData, to observers;
 * each observeDeaState call asks the service again.
 */
package it.dalvara.dea.view.support.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.customer.Line
import app.delegate.GraphService

class FaqViewModel(
    private val deaManager: GraphService
) : ViewModel() {

    fun observeDeaState(): LiveData<Line?> {
        return deaManager.getSelectedContact()
    }
}
