/*
 * Carries a discount as Gson reads it: a monetary amount, a percentage amount and a percentage
 * flag, start and end times kept as plain strings, a repetition count and a forever flag. Each
 * field defaults to zero, false or empty when its key is absent.
 */
package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discount(
    @SerializedName("monetaryAmount")
    @Expose
    val monetaryAmount: Double = 0.0,
    @SerializedName("percentageAmount")
    @Expose
    val percentageAmount: Double = 0.0,
    @SerializedName("percentage")
    @Expose
    val percentage: Boolean = false,
    @SerializedName("startDateTime")
    @Expose
    val startDateTime: String = "", // conversione date da gestire
    @SerializedName("endDateTime")
    @Expose
    val endDateTime: String = "", // conversione date da gestire
    @SerializedName("maxRepetition")
    @Expose
    val maxRepetition: Int = 0,
    @SerializedName("forever")
    @Expose
    val forever: Boolean = false
) : Serializable
