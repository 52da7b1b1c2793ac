/*
 * Response model that extends BaseTreModelResponse with one private lateinit TrePosParams, which
 * Gson fills from the params key.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class StartTransactionTrePsd2Response : BaseTreModelResponse() {
    @Expose
    @SerializedName("params")
    private lateinit var params: TrePosParams

}
