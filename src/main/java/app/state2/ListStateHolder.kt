/*
 * Holds two observable list results that are reset together.
 */
package app.state2

import androidx.lifecycle.MutableLiveData
import app.error2.ResponseResult

class ListStateHolder {

    val primaryItems = MutableLiveData<ResponseResult<List<Any>>>()
    val secondaryItems = MutableLiveData<ResponseResult<List<Any>>>()

    /**
     * Sets null rather than an empty result, and assigning value must run on the main thread.
     */
    fun clearItems() {
        primaryItems.value = null
        secondaryItems.value = null
    }
}
