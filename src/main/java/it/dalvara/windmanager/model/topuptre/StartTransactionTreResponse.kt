/*
 * Gson maps the JSON object under the "params" key into a TrePosParams, alongside whatever
 * BaseTreModelResponse contributes.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class StartTransactionTreResponse(
    @Expose
    @SerializedName("params")
    private var posParams: TrePosParams
) : BaseTreModelResponse()
