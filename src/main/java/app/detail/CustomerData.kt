/*
 * Holds customer fields that Gson maps to and from the JSON keys in their SerializedName
 * annotations. Every field is private, and the abstract class declares no members that read them.
 * Gson reflection is therefore the only path shown that fills or reads them.
 */
package app.detail

import app.model3.PersonalData
import app.model3.TreCustomerAnag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class CustomerData{

    @SerializedName("msisdn")
    @Expose
    private var msisdn:String=""

    @SerializedName("channel")
    @Expose
    private var channel:String=""

    @SerializedName("numero_fattura")
    @Expose
    private var numeroFattura:String=""

    @SerializedName("mobPre")
    @Expose
    private var mobPre:Int=0

    @SerializedName("mobPost")
    @Expose
    private var mobPost:Int=0

    @SerializedName("fixPost")
    @Expose
    private var fixPost:Int=0

    @SerializedName("personalData")
    @Expose
    private var personalData:PersonalData? = null

    @SerializedName("treCustomerAnag")
    @Expose
    private var treCustomerAnag: TreCustomerAnag? = null

    @SerializedName("flagFarc")
    @Expose
    private var flagFarc:Boolean=false

    /**
     * Unlike the other String fields, cdf starts as null rather than empty.
     */
    @SerializedName("cdf")
    @Expose
    private var cdf:String?=null
}
