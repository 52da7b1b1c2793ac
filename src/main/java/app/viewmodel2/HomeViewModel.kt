/*
 * Holds the observable state of a home screen as LiveData fields. Discover, search and scan
 * results are plain MutableLiveData, which keep their last value for new observers. Card, pin,
 * outcome, pair and message notifications are SingleLiveEvent channels. reset clears these fields
 * back to null, but it never touches dialogEvent. Because it assigns value, reset must run on the
 * main thread, as LiveData's setValue requires.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.billing.SingleLiveEvent
import app.error2.FirebaseError
import app.error2.ResponseResult

class HomeViewModel {

    val discoverResult = MutableLiveData<ResponseResult<Any>?>()
    val searchResult = MutableLiveData<Pair<Any, Any>?>()
    val scanResult = MutableLiveData<Pair<Any, Any>?>()
    val pinChangedEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val cardDeletedEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val cardAddedEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val errorEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val successEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val cancelEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val retryEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val refreshEvent = SingleLiveEvent<Pair<Any, Any>?>()
    val pairEvent = SingleLiveEvent<Pair<Pair<String, Any>, Pair<String, Any>>?>()
    val messageEvent = SingleLiveEvent<Pair<Any, String>?>()
    val dialogEvent = SingleLiveEvent<FirebaseError>()

    /**
     * With clearDiscover false, discoverResult keeps its value while the search and scan results
     * and every listed event are nulled. Each SingleLiveEvent gets clear() first and then a null
     * value.
     */
    fun reset(clearDiscover: Boolean = true) {
        if (clearDiscover)
            discoverResult.value = null
        searchResult.value = null
        scanResult.value = null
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
