/*
 * Gson model for one insight entry of a change-order offer. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor. Gson can use it, and keys missing
 * from the JSON then keep these defaults instead of becoming null.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets ChangeOrderOffer write a list of these with Parcel.writeValue, which falls
 * back to Java serialization for each element.
 */
data class ChangeOrderInsight(
  @SerializedName("type") @Expose val type: String = "",
  @SerializedName("unitOfMeasure") @Expose val unitOfMeasure: String = "",
  @SerializedName("nominal") @Expose val nominal: Double = 0.0,
  @SerializedName("unlimited") @Expose val unlimited: Boolean? = false,
  @SerializedName("group") @Expose val group: String = ""
) : Serializable {

  override fun toString(): String {
    return "InsightOffer(type=$type, unitOfMeasure=$unitOfMeasure, nominal=$nominal, " +
        "unlimited=$unlimited, group=$group)"
  }
}
