/*
 * Gson-mapped result of a PIN top-up. It extends BaseTreModelResponse with nine private fields and
 * adds no accessors or equality methods of its own.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class PinTopUpResponse : BaseTreModelResponse() {
    @Expose
    @SerializedName("Amount")
    private lateinit var amount: String

    @Expose
    @SerializedName("AmountCharged")
    private lateinit var amountCharged: String

    @Expose
    @SerializedName("CreditCardTail")
    private lateinit var creditCardTail: String

    @Expose
    @SerializedName("MSISDN")
    private lateinit var msisdn: String

    /**
     * numord is the only non-String field. It is an Int with a default of 0, so it stays 0 when
     * the NUMORD key is absent, while the lateinit fields stay unset in that case.
     */
    @Expose
    @SerializedName("NUMORD")
    private var numord: Int = 0

    @Expose
    @SerializedName("NumAut")
    private lateinit var numAut: String

    @Expose
    @SerializedName("IDATPOS")
    private lateinit var idatpos: String

    @Expose
    @SerializedName("CardExp")
    private lateinit var cardExp: String

    @Expose
    @SerializedName("Circuit")
    private lateinit var circuit: String
}
