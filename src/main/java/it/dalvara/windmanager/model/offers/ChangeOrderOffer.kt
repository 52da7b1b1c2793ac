/*
 * Models one change-order offer that Gson reads from and writes to JSON, and passes it between
 * Android components as a Parcelable. Offers nest: the offers list holds more ChangeOrderOffer
 * objects, so parceling recurses through the same CREATOR. writeToParcel and the Parcel
 * constructor must stay in step, because each field is read back only by its position. Adding,
 * removing or reordering a field in one of them without the other shifts every later value.
 */
package it.dalvara.windmanager.model.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.dashboard.Discount

class ChangeOrderOffer(
    @Expose
    @SerializedName("code")
    val code: String? = "",
    @Expose
    @SerializedName("name")
    val name: String? = "",
    @Expose
    @SerializedName("order")
    private val order: Int? = null,
    @Expose
    @SerializedName("shortText")
    val shortText: String? = "",
    @Expose
    @SerializedName("longText")
    private val longText: String? = "",
    @Expose
    @SerializedName("campaignShortText")
    private val campaignShortText: String? = "",
    @Expose
    @SerializedName("campaignLongText")
    private val campaignLongText: String? = "",
    @Expose
    @SerializedName("sellingShortText")
    private val sellingShortText: String? = "",
    @Expose
    @SerializedName("sellingLongText")
    private val sellingLongText: String? = "",
    @Expose
    @SerializedName("amount")
    val amount: Double = 0.00,
    @Expose
    @SerializedName("offers")
    private val offers: List<ChangeOrderOffer>? = ArrayList(),
    @Expose
    @SerializedName("frequency")
    private val frequency: String? = "",
    @Expose
    @SerializedName("parameters")
    val parameters: List<ChangeOrderParameters>? = ArrayList(),
    @Expose
    @SerializedName("parametric_Tied")
    private val parametricTied: ParametricTied? = ParametricTied(),
    @Expose
    @SerializedName("tokenValue")
    private val tokenValue: List<String>? = ArrayList(),
    @Expose
    @SerializedName("type")
    private val type: String? = "",
    @Expose
    @SerializedName("subTitle")
    private val subTitle: String? = "",
    @Expose
    @SerializedName("imageURL")
    private val imageUrl: String? = "",
    @Expose
    @SerializedName("flagCampaign")
    private val flagCampaign: String? = "",
    @Expose
    @SerializedName("colorCode")
    private val colorCode: String = "",
    @Expose
    @SerializedName("treAlwaysOn")
    private val treAlwaysOn: TreAlwaysOn? = null,
    @Expose
    @SerializedName("treOptionCanDeactivate")
    private val treOptionCanDeactivate: Boolean? = false,
    @Expose
    @SerializedName("insights")
    val insights: List<InsightOffer>? = ArrayList(),
    @Expose
    @SerializedName("discountRecurring")
    val discountRecurring: Discount? = null,
    @Expose
    @SerializedName("discountOneTime")
    val discountOneTime: Discount? = null,
    @Expose
    @SerializedName("addOnType")
    val addOnType: AddOnType? = null,
    @Expose
    @SerializedName("tokenFee")
    val tokenFee: Double? = 0.0,
    @Expose
    @SerializedName("tokenDurationDescription")
    val tokenDurationDescription: String? = "",
    @Expose
    @SerializedName("appLongDescription")
    val appLongDescription: String? = "",
    @Expose
    @SerializedName("activationCost")
    val activationCost: Double = 0.00,
    @Expose
    @SerializedName("campaign")
    val campaign: Boolean = false,
    @Expose
    @SerializedName("ItemUUID")
    val itemUuid: String? = ""
) : Parcelable {
// Arguments fill the primary constructor by position, in the order writeToParcel writes them,
// so every field survives a parcel round trip.
constructor(parcel: Parcel) : this(
	parcel.readString(),
	parcel.readString(),
	parcel.readValue(Int::class.java.classLoader) as Int?,
	parcel.readString(),
	parcel.readString(),
	parcel.readString(),
	parcel.readString(),
	parcel.readString(),
	parcel.readString(),
	parcel.readDouble(),
	parcel.createTypedArrayList(CREATOR),
	parcel.readString(),
	parcel.createTypedArrayList(ChangeOrderParameters.CREATOR),
	parcel.readSerializable() as ParametricTied?,
	parcel.createStringArrayList(),
	parcel.readString(),
	parcel.readString(),
	parcel.readString(),
	parcel.readString(),
	parcel.readString() ?: "",
	parcel.readSerializable() as TreAlwaysOn?,
	parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
	parcel.readValue(InsightOffer::class.java.classLoader) as List<InsightOffer>?,
	parcel.readSerializable() as Discount?,
	parcel.readSerializable() as Discount?,
	parcel.readSerializable() as AddOnType?,
	parcel.readValue(Double::class.java.classLoader) as Double?,
	parcel.readString(),
	parcel.readString(),
	parcel.readDouble(),
	parcel.readByte() != 0.toByte(),
	parcel.readString()
) {
}

	// Named CREATOR because the Parcelable machinery looks for a static field with that name. The
	// Parcel constructor also passes it to createTypedArrayList to rebuild the nested offers list.
	companion object CREATOR : Parcelable.Creator<ChangeOrderOffer> {
	/**
	 * Delegates to the Parcel constructor, which reads the fields back in the order writeToParcel
	 * wrote them.
	 */
	override fun createFromParcel(parcel: Parcel): ChangeOrderOffer {
		return ChangeOrderOffer(parcel)
	}

	/**
	 * Returns an array of the requested size with null slots, which the framework fills with
	 * unparceled offers.
	 */
	override fun newArray(size: Int): Array<ChangeOrderOffer?> {
		return arrayOfNulls(size)
	}
}

	// Writes each field in constructor order and picks the call by type. The nullable Int, Boolean
	// and Double, and the insights list, go through writeValue, which tags the type and keeps
	// null. The non-null amount and activationCost use writeDouble. The four custom types go
	// through writeSerializable. campaign becomes a byte, so true writes 1, and the constructor
	// reads 1 != 0 back as true.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
	parcel.writeString(code)
	parcel.writeString(name)
	parcel.writeValue(order)
	parcel.writeString(shortText)
	parcel.writeString(longText)
	parcel.writeString(campaignShortText)
	parcel.writeString(campaignLongText)
	parcel.writeString(sellingShortText)
	parcel.writeString(sellingLongText)
	parcel.writeDouble(amount)
	parcel.writeTypedList(offers)
	parcel.writeString(frequency)
	parcel.writeTypedList(parameters)
	parcel.writeSerializable(parametricTied)
	parcel.writeStringList(tokenValue)
	parcel.writeString(type)
	parcel.writeString(subTitle)
	parcel.writeString(imageUrl)
	parcel.writeString(flagCampaign)
	parcel.writeString(colorCode)
	parcel.writeSerializable(treAlwaysOn)
	parcel.writeValue(treOptionCanDeactivate)
	parcel.writeValue(insights)
	parcel.writeSerializable(discountRecurring)
	parcel.writeSerializable(discountOneTime)
	parcel.writeSerializable(addOnType)
	parcel.writeValue(tokenFee)
	parcel.writeString(tokenDurationDescription)
	parcel.writeString(appLongDescription)
	parcel.writeDouble(activationCost)
	parcel.writeByte(if (campaign) 1 else 0)
	parcel.writeString(itemUuid)
}

	// Returns 0 because no field holds a file descriptor.
	override fun describeContents(): Int {
	return 0
}
}
