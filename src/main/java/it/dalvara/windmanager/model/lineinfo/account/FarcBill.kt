/*
 * Holds one bill read from or written to JSON with Gson, each private server field bound by
 * @SerializedName to its exact key. otherLine, realDueDateStatus and realDueDateList carry no
 * @Expose, so they stay out of JSON when Gson is built to exclude unexposed fields.
 * FarcBillsResponse wraps a list of these bills.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a JSON key that is absent keeps its default. equals and
 * hashCode also compare the three app-side fields, so two bills with the same server data but a
 * different otherLine are unequal. Java serialization also needs DateStatus to be serializable.
 */
data class FarcBill(

    @Expose
    @SerializedName("billNumber")
    private var billNumber: String? = "",

    @Expose
    @SerializedName("status")
    private var status: String? = "",

    @Expose
    @SerializedName("currency")
    private var currency: String? = "",

    @Expose
    @SerializedName("amountDueOriginal")
    private var amountDueOriginal: Double? = null,

    @Expose
    @SerializedName("amountDueRemaining")
    private var amountDueRemaining: Double? = null,

    @Expose
    @SerializedName("receiptMethodName")
    private var receiptMethodName: String? = "",

    @Expose
    @SerializedName("statusOAR")
    private var statusOAR: String? = "",

    @Expose
    @SerializedName("customerId")
    private var customerId: String? = "",

    @Expose
    @SerializedName("cdf")
    private var cdf: String? = "",

    @Expose
    @SerializedName("trxDate")
    private var trxDate: String? = "",

    @Expose
    @SerializedName("dueDate")
    private var dueDate: String? = "",

    @Expose
    @SerializedName("proofOfPayment")
    private var proofOfPayment: Boolean? = false,

    @Expose
    @SerializedName("flagCollection")
    private var flagCollection: Boolean? = true,

    @Expose
    @SerializedName("billType")
    private var billType: String? = "",

    @Expose
    @SerializedName("billStack")
    private var billStack: String? = "",

    @Expose
    @SerializedName("downloadBillPdf")
    private var downloadBillPdf: Boolean? = true,

    @Expose
    @SerializedName("billCompetenceStartDate")
    private var billCompetenceStartDate: String? = "",

    @Expose
    @SerializedName("billCompetenceEndDate")
    private var billCompetenceEndDate: String? = "",

    // Attributi interni user

    var otherLine: String? = "",

    var realDueDateStatus: DateStatus? = DateStatus.NONE,

    var realDueDateList: ArrayList<String?> = ArrayList()

) : Serializable
