/*
 * JSON body listing the bill numbers a payment proof covers, with the proof date sent as
 * data_evidenza.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentProofGiveRequest(

    @Expose
    @SerializedName("billsNumber")
    val billsNumber: List<String> = ArrayList(),

    @Expose
    @SerializedName("data_evidenza")
    val proofDate: String = ""
)
