/*
 * Abstract base for top-up submission bodies that holds the line, channel, amount and customer
 * data as private serialized fields. Subclasses such as TopUpModifyRequestCDC pass these values up
 * through its constructor and add their own fields.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

/**
 * Several Kotlin names differ from the JSON keys: lineStack is sent as line_stack, myPhoneNumber
 * as myMsisdn and amountCode as priceValue.
 */
abstract class TopUpSubmissionRequest(
    @SerializedName("msisdn")
    @Expose
    private val msisdn: String?,
    @SerializedName("channel")
    @Expose
    private val channel: String?,
    @SerializedName("ip")
    @Expose
    private val ip: String?,
    @SerializedName("line_stack")
    @Expose
    private val lineStack: String?,
    @SerializedName("myMsisdn")
    @Expose
    private val myPhoneNumber: Boolean,
    @SerializedName("priceValue")
    @Expose
    private val amountCode: Int,
    @SerializedName("simActivationDate")
    @Expose
    private val simActivationDate: String?,
    @SerializedName("token")
    @Expose
    private val token: String?,
    @SerializedName("personalData")
    @Expose
    private val personalData: UserPersonalData?,

    @SerializedName("treCustomerAnag")
    @Expose
    private val treCustomerAnag: TreCustomerAnag?,
    @SerializedName("lineId")
    @Expose
    private val lineId: String?
)
