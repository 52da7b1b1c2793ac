/*
 * Passes a top-up amount and line straight to the injected GraphService's fetchAddress and returns
 * its LiveData result unchanged, with no caching.
 */
package it.dalvara.dea.view.topup.topupcashrecharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.model5.BarcodeResponse
import app.error2.ResponseResult
import app.delegate.GraphService

class TopUpBarcodeViewModel(private val deaManager: GraphService) : ViewModel() {

    fun requestBarcode(
        amount: String,
        line: String
    ): LiveData<ResponseResult<BarcodeResponse>> {
        return deaManager.fetchAddress(amount, line)
    }
}
