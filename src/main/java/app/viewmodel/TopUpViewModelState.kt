/*
 * Groups three top-up LiveData results. clear sets all three to null through value, so it must run
 * on the main thread, and observers receive null.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.error2.ResponseResult
import app.protection2.ProtectionProfilesResponse

class TopUpViewModelState {
    val offersState = MutableLiveData<ResponseResult<ArrayList<Any>>?>()
    val messageState = MutableLiveData<ResponseResult<String?>?>()
    val topUpState = MutableLiveData<ResponseResult<ProtectionProfilesResponse>>()

    fun clear() {
        offersState.value = null
        messageState.value = null
        topUpState.value = null
    }
}
