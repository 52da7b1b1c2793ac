/*
 * Groups live data for a banner action list, one action's detail and a completion result; clear
 * nulls all three so stale results are dropped.
 */
package app.viewstate

import androidx.lifecycle.MutableLiveData
import app.error2.ResponseResult
import app.nextbest.BannerContent
import app.nextbest.NextBestAction

class AgreementViewState {
    val items = MutableLiveData<ResponseResult<List<NextBestAction<BannerContent>>>>()
    val detail = MutableLiveData<ResponseResult<NextBestAction<Any>>?>()
    val done = MutableLiveData<ResponseResult<Unit>?>()

    fun clear() {
        items.value = null
        detail.value = null
        done.value = null
    }
}
