/*
 * Has the same shape as MyCardAddDonePsd2Response: the base response plus a paymentTool object
 * bound by Gson.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class MyCardAddDoneResponse : BaseTreModelResponse() {

    @Expose
    @SerializedName("paymentTool")
    private lateinit var paymentTool: TrePaymentToolAddDone
}
