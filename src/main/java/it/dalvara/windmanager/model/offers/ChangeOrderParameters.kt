/*
 * Carries one category, description, id and value entry of a change-order offer. Gson parses it,
 * and it is parceled as four strings in a fixed order shared by writeToParcel and the Parcel
 * constructor.
 */
package it.dalvara.windmanager.model.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * value is the only mutable property, so it can be changed after parsing.
 */
data class ChangeOrderParameters(
    @Expose
    @SerializedName("category")
    val category: String = "",

    @Expose
    @SerializedName("description")
    private val description: String = "",

    @Expose
    @SerializedName("id")
    val id: String = "",

    @Expose
    @SerializedName("value")
    var value: String = ""
):Parcelable{
/**
 * Reads the four strings in write order. !! throws if a slot holds null, and writeToParcel never
 * writes one because every property is non-null.
 */
constructor(parcel: Parcel) : this(
	parcel.readString()!!,
	parcel.readString()!!,
	parcel.readString()!!,
	parcel.readString()!!
) {
}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
	parcel.writeString(category)
	parcel.writeString(description)
	parcel.writeString(id)
	parcel.writeString(value)
}

	override fun describeContents(): Int {
	return 0
}
	companion object CREATOR : Parcelable.Creator<ChangeOrderParameters> {
	override fun createFromParcel(parcel: Parcel): ChangeOrderParameters {
		return ChangeOrderParameters(parcel)
	}

	override fun newArray(size: Int): Array<ChangeOrderParameters?> {
		return arrayOfNulls(size)
	}
}
}
