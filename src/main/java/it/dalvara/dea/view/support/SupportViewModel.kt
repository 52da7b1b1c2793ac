/*
 * Keeps a fixed version label and a chat-enabled flag that starts at false, and exposes the
 * GraphService's selected contact as the chat status.
 */
package it.dalvara.dea.view.support

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.customer.Line
import app.delegate.GraphService

class SupportViewModel(application: Application,
                       private val deaManager: GraphService): AndroidViewModel(application) {

    private val _appVersion = "V 3.1.2"
    private val _chatEnabled = MutableLiveData(false)

    val appVersion
        get() = _appVersion

    /**
     * Exposes the MutableLiveData itself, so the fragment can write to it directly.
     */
    val chatEnabled
        get() = _chatEnabled

    fun chatStatus(): LiveData<Line?> {
        return deaManager.getSelectedContact()
    }

}
