/*
 * Extends BaseTreModelResponse with a TrePosParams object taken from the JSON key params.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class MyCardPrepareForATPosResponse : BaseTreModelResponse() {
    @Expose
    @SerializedName("params")
    private lateinit var posParams: TrePosParams
}
