/*
 * Mirrors the GraphService selected contact and contact list into this view model's own line,
 * amount and lines LiveData. The map transformations only run while observed, so init attaches one
 * no-op observer forever to both, and onCleared detaches it. Values flow one way, from the service
 * into these fields.
 */
package it.dalvara.dea.view.topup.topupcashrecharge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.customer.Line
import it.dalvara.windmanager.SingleLiveEvent
import app.delegate.GraphService

class TopUpCashRechargeViewModel (private val deaManager: GraphService): ViewModel() {

    val pendingEvent = MutableLiveData<Any>()

    val closeEvent = SingleLiveEvent<Void>()

    /**
     * The selected line
     */
    val line = MutableLiveData<Line>()

    /**
     * All customer's lines
     */
    val lines = MutableLiveData<List<Line>>()

    /**
     * Number of the selected line
     */
    var amount = MutableLiveData<String>()

    /**
     * Dea Integration
     */
    private val selectedLineLive = deaManager.selectedContact.map(this::applySelectedLine)
    private val linesLive = deaManager.contacts.map(this::applyLines)
    private val integrationObserver = Observer<Unit> { }

    init {
        selectedLineLive.observeForever(integrationObserver)
        linesLive.observeForever(integrationObserver)
    }

    override fun onCleared() {
        selectedLineLive.removeObserver(integrationObserver)
        linesLive.removeObserver(integrationObserver)
        super.onCleared()
    }

    /**
     * A null contact is ignored; otherwise line gets the contact and amount gets its id, so amount
     * holds the line number.
     */
    private fun applySelectedLine(l: Line?) {
        l?.let {
            line.value = it
            amount.value = it.id
        }
    }

    /**
     * Null and empty lists are skipped, so lines keeps its previous value rather than being
     * cleared.
     */
    private fun applyLines(ls: List<Line>?) {
        ls?.let {
            if (it.isNotEmpty()) {
                lines.value = it
            }
        }
    }
}
