/*
 * Exposes the selected line and the session repository, both taken from a single GraphService.
 * Each getter reads through to that service on every access, and isSupported is always false.
 */
package it.dalvara.dea.view.support.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.billing.SessionManager
import app.customer.Line
import app.delegate.GraphService

class ChatViewModel constructor(val deaManager: GraphService) :
    ViewModel() {
    val stateLiveData: LiveData<Line?>
        get() = deaManager.getSelectedContact()

    val isSupported: Boolean
        get() = false

    /**
     * Returns the same deaManager object, typed as SessionManager.
     */
    val deaRepository: SessionManager
        get() = deaManager

}
