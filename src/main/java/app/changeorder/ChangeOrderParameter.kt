/*
 * Parcelable Gson model for one parameter of a change-order offer. It is written and read as four
 * strings, always in the order category, description, id, value.
 */
package app.changeorder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * description and id are private, so only toString and writeToParcel can read them. value is a
 * var, so callers can change it after parsing.
 */
data class ChangeOrderParameter(
  @SerializedName("category") @Expose val category: String = "",
  @SerializedName("description") @Expose private val description: String = "",
  @SerializedName("id") @Expose private val id: String = "",
  @SerializedName("value") @Expose var value: String = ""
) : Parcelable {

  /**
   * Reads the four strings in write order. Each !! throws if a null string was stored in that
   * slot.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(category)
    parcel.writeString(description)
    parcel.writeString(id)
    parcel.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "ChangeOrderParameters(category=$category, description=$description, id=$id, " +
        "value=$value)"
  }

  companion object {
    @JvmField
    val CREATOR = ChangeOrderParameterCreator()
  }
  class ChangeOrderParameterCreator : Parcelable.Creator<ChangeOrderParameter> {

    override fun createFromParcel(parcel: Parcel) =
      ChangeOrderParameter(parcel)

    override fun newArray(size: Int) =
      arrayOfNulls<ChangeOrderParameter>(size)
  }
}
