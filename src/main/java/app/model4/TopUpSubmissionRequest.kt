/*
 * Declares the JSON fields shared by every top-up submission request. Concrete subclasses pass
 * their values up through this constructor, and Gson writes these annotated private fields under
 * their @SerializedName keys. channel defaults to "MOBILE", while personalData, treCustomerAnag
 * and lineId have no default and must always be supplied.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.model3.PersonalData
import app.model3.TreCustomerAnag

/**
 * The fields are private, so subclasses cannot read them back, and the shown subclasses keep their
 * own copies instead. Two JSON keys differ from the property names: myMsisdn feeds myPhoneNumber
 * and priceValue feeds amountCode. rechargedLineNotSme is the only mutable field and is public.
 */
abstract class TopUpSubmissionRequest (
    @Expose @SerializedName("msisdn")  private val msisdn: String = "",
    @Expose @SerializedName("channel")  private val channel: String = "MOBILE",
    @Expose @SerializedName("ip")  private val ip: String = "",
    @Expose @SerializedName("line_stack")  private val lineStack: String = "",
    @Expose @SerializedName("myMsisdn")  private val myPhoneNumber: Boolean = false,
    @Expose @SerializedName("priceValue")  private val amountCode: Int = 0,
    @Expose @SerializedName("simActivationDate")  private val simActivationDate: String = "",
    @Expose @SerializedName("token")  private val token: String = "",
    @Expose @SerializedName("personalData")  private val personalData: PersonalData?,
    @Expose @SerializedName("treCustomerAnag")  private val treCustomerAnag: TreCustomerAnag?,
    @Expose @SerializedName("lineId")  private val lineId: String?,
    @Expose @SerializedName("rechargedLineNotSme")  public var rechargedLineNotSme: Boolean = false
)
