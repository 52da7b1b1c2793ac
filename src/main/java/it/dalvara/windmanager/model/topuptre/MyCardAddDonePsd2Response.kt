/*
 * Extends BaseTreModelResponse with a single object that Gson reads from the JSON key paymentTool.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class MyCardAddDonePsd2Response : BaseTreModelResponse() {

    /**
     * This field is lateinit, so reading it before it is assigned throws.
     */
    @Expose
    @SerializedName("paymentTool")
    private lateinit var paymentTool: TrePaymentToolAddDone
}
