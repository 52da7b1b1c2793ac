/*
 * Abstract base for bill-payment submission requests, holding the JSON keys the concrete requests
 * share. Gson also writes a superclass's fields when it serializes a subclass, so each subclass
 * instance carries these keys alongside its own.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

/**
 * No constructor takes values, and nothing in this class changes the fields after their
 * initializers.
 */
abstract class BillingPaySubmissionRequest {
    @Expose
    @SerializedName("msisdn") private val msisdn: String = ""

    @Expose
    @SerializedName("channel") private val channel: String = ""

    @Expose
    @SerializedName("numero_fattura") private val billNumber: String = ""

    /**
     * mobPre, mobPost and fixPost are sent as JSON numbers and default to 0.
     */
    @Expose
    @SerializedName("mobPre") private val preMobileNumber: Int = 0

    @Expose
    @SerializedName("mobPost") private val postMobileNumber: Int = 0

    @Expose
    @SerializedName("fixPost") private val postFixNumber: Int = 0

    @Expose
    @SerializedName("personalData") private val personalData: UserPersonalData? = null

    @Expose
    @SerializedName("treCustomerAnag") private val treCustomerAnag: TreCustomerAnag? = null

    @Expose
    @SerializedName("flagFarc") private val flagFarc: Boolean = false

    @Expose
    @SerializedName("cdf") private val cdf: String? = null
}
