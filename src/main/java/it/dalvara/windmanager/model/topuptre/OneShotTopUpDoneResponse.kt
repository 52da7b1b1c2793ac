/*
 * Response model that extends BaseTreModelResponse and adds one private field with no accessor,
 * which Gson reads from the atpos_esito key.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class OneShotTopUpDoneResponse: BaseTreModelResponse() {
    @Expose
    @SerializedName("atpos_esito")
    private lateinit var atposEsito: String
}
