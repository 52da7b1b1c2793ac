/*
 * Extends BaseTreModelResponse with a single string read from the JSON key atpos_esito.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class OneShotTopUpDonePsd2Response : BaseTreModelResponse() {

    /**
     * This field is lateinit, so reading it before Gson assigns it throws.
     */
    @Expose
    @SerializedName("atpos_esito")
    private lateinit var atposEsito: String
}
