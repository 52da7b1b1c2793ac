package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.billing.Flow2
import app.error2.FirebaseError
import app.error2.ResponseResult

class HomeViewModel {

    val discoverResult = MutableLiveData<ResponseResult<Any>?>()
    val searchResult = MutableLiveData<Pair<Any, Any>?>()
    val scanResult = MutableLiveData<Pair<Any, Any>?>()
    val pinChangedEvent = Flow2<Pair<Any, Any>?>()
    val cardDeletedEvent = Flow2<Pair<Any, Any>?>()
    val cardAddedEvent = Flow2<Pair<Any, Any>?>()
    val errorEvent = Flow2<Pair<Any, Any>?>()
    val successEvent = Flow2<Pair<Any, Any>?>()
    val cancelEvent = Flow2<Pair<Any, Any>?>()
    val retryEvent = Flow2<Pair<Any, Any>?>()
    val refreshEvent = Flow2<Pair<Any, Any>?>()
    val pairEvent = Flow2<Pair<Pair<String, Any>, Pair<String, Any>>?>()
    val messageEvent = Flow2<Pair<Any, String>?>()
    val dialogEvent = Flow2<FirebaseError>()

    /**
     * With clearDiscover false, the last discover result survives. dialogEvent is left untouched.
     */
    fun reset(clearDiscover: Boolean = true) {
        if (clearDiscover)
            discoverResult.value = null
        searchResult.value = null
        scanResult.value = null
        // For every event below, clear() runs first and then the value is set to null.
        pinChangedEvent.clear()
        pinChangedEvent.value = null
        cardDeletedEvent.clear()
        cardDeletedEvent.value = null
        cardAddedEvent.clear()
        cardAddedEvent.value = null
        errorEvent.clear()
        errorEvent.value = null
        successEvent.clear()
        successEvent.value = null
        cancelEvent.clear()
        cancelEvent.value = null
        retryEvent.clear()
        retryEvent.value = null
        refreshEvent.clear()
        refreshEvent.value = null
        pairEvent.clear()
        pairEvent.value = null
        messageEvent.clear()
        messageEvent.value = null
    }
}
