/*
 * Holds one nullable observable result; clear() assigns through setValue, so it must run on the
 * main thread.
 */
package app.state

import androidx.lifecycle.MutableLiveData
import app.error2.ResponseResult

class LiveDataHolder {

    val liveData = MutableLiveData<ResponseResult<Any>?>()

    //set null
    fun clear() {
        liveData.value = null
    }
}
