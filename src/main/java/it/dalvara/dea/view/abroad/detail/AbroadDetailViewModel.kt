/*
 * Supplies the abroad detail screen with two GraphService lookups keyed by country id, passing
 * each LiveData through unchanged, and a loading flag that starts false and that the fragment sets
 * after each response.
 */
package it.dalvara.dea.view.abroad.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delegate.GraphService
import app.error2.ResponseResult
import app.roaming.FromAbroadData
import app.roaming.RatesFromItalyResponse

class AbroadDetailViewModel(
    private val deaManager: GraphService
) :
    ViewModel() {

    var loading = MutableLiveData(false)

    fun getAbroadDetail(countryId: String): LiveData<ResponseResult<FromAbroadData>> =
        deaManager.fetchRecord(countryId)

    fun getItalyDetail(countryId: String): LiveData<ResponseResult<RatesFromItalyResponse>> =
        deaManager.fetchProduct(countryId)
}
