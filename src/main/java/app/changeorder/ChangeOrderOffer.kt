/*
 * Describes an offer that Gson reads from JSON, using the keys named in the annotations. An offer
 * can contain child offers, parameters and insights, so offers form a tree. It also implements
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. CREATOR rebuilds one offer at the top level and
 * also rebuilds each child offer inside createTypedArrayList. Because every parameter has a
 * default, Gson can create instances through the generated no-argument constructor and keep those
 * defaults for missing keys.
 */
package app.changeorder

import android.os.Parcel
import android.os.Parcelable

import app.offer.Discount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Most properties are nullable. Gson can store a JSON null in them, so readers should not rely on
 * the defaults shown here.
 */
class ChangeOrderOffer(
  @SerializedName("code") @Expose val code: String? = "",
  @SerializedName("name") @Expose val name: String? = "",
  @SerializedName("order") @Expose val order: Int? = null,
  @SerializedName("shortText") @Expose val shortText: String? = "",
  @SerializedName("longText") @Expose val longText: String? = "",
  @SerializedName("campaignShortText") @Expose val campaignShortText: String? = "",
  @SerializedName("campaignLongText") @Expose val campaignLongText: String? = "",
  @SerializedName("sellingShortText") @Expose val sellingShortText: String? = "",
  @SerializedName("sellingLongText") @Expose val sellingLongText: String? = "",
  @SerializedName("amount") @Expose val amount: Double = 0.0,
  @SerializedName("offers") @Expose val offerList: List<ChangeOrderOffer>? = ArrayList(),
  @SerializedName("frequency") @Expose val frequency: String? = "",
  @SerializedName("parameters") @Expose val parameters: List<ChangeOrderParameter>? = ArrayList(),
  @SerializedName("parametric_Tied") @Expose
  val parametricTied: ParametricTied? = ParametricTied(),
  @SerializedName("tokenValue") @Expose val tokenValue: List<String>? = ArrayList(),
  @SerializedName("type") @Expose val type: String? = "",
  @SerializedName("subTitle") @Expose val subTitle: String? = "",
  @SerializedName("imageURL") @Expose val imageURL: String? = "",
  @SerializedName("flagCampaign") @Expose val flagCampaign: String? = "",
  @SerializedName("colorCode") @Expose val colorCode: String = "",
  @SerializedName("treAlwaysOn") @Expose val treAlwaysOn: TreAlwaysOn? = null,
  @SerializedName("treOptionCanDeactivate") @Expose
  val treOptionCanDeactivate: Boolean? = false,
  @SerializedName("insights") @Expose val insights: List<ChangeOrderInsight>? = ArrayList(),
  @SerializedName("discountRecurring") @Expose val discountRecurring: Discount? = null,
  @SerializedName("discountOneTime") @Expose val discountOneTime: Discount? = null,
  @SerializedName("addOnType") @Expose val addOnType: OrderType? = null,
  @SerializedName("tokenFee") @Expose val tokenFee: Double? = 0.0,
  @SerializedName("tokenDurationDescription") @Expose
  val tokenDurationDescription: String? = "",
  @SerializedName("appLongDescription") @Expose val appLongDescription: String? = "",
  @SerializedName("activationCost") @Expose val activationCost: Double = 0.0,
  @SerializedName("campaign") @Expose val campaign: Boolean = false,
  @SerializedName("ItemUUID") @Expose val itemUuid: String? = ""
) : Parcelable {

  // Arguments bind by position, in the order writeToParcel writes them, so every property survives
  // a parcel round trip. Nested offers are rebuilt recursively through CREATOR.
  constructor(parcel: Parcel) : this(
      parcel.readString(), parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?,
      parcel.readString(),
      parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
      parcel.readString(), parcel.readDouble(),
      parcel.createTypedArrayList(CREATOR), parcel.readString(),
      parcel.createTypedArrayList(ChangeOrderParameter.CREATOR), parcel.readSerializable() as
      ParametricTied?,
      parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(),
      parcel.readString(), parcel.readString() ?: "", parcel.readSerializable() as TreAlwaysOn?,
      parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
      parcel.readValue(ChangeOrderInsight::class.java.classLoader) as List<ChangeOrderInsight>?,
      parcel.readSerializable() as Discount?, parcel.readSerializable() as Discount?,
      parcel.readSerializable() as OrderType?, parcel.readValue(Double::class.java.classLoader) as Double?,
      parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readByte() != 0.toByte(),
      parcel.readString())

  // Writes fields in constructor order. Changing one side without the other shifts every later
  // read and corrupts or crashes unparcelling.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(name)
    // writeValue adds a type tag, so a null order survives the round trip, which writeInt could
    // not carry.
    parcel.writeValue(order)
    parcel.writeString(shortText)
    parcel.writeString(longText)
    parcel.writeString(campaignShortText)
    parcel.writeString(campaignLongText)
    parcel.writeString(sellingShortText)
    parcel.writeString(sellingLongText)
    // amount and activationCost are non-null Doubles and use writeDouble. tokenFee is nullable and
    // goes through writeValue instead.
    parcel.writeDouble(amount)
    // writeTypedList calls writeToParcel on each child offer, so nesting is written recursively. A
    // null list is also encoded and comes back as null.
    parcel.writeTypedList(offerList)
    parcel.writeString(frequency)
    parcel.writeTypedList(parameters)
    parcel.writeSerializable(parametricTied)
    parcel.writeStringList(tokenValue)
    parcel.writeString(type)
    parcel.writeString(subTitle)
    parcel.writeString(imageURL)
    parcel.writeString(flagCampaign)
    // colorCode is non-null, so the reading side turns a null string into "".
    parcel.writeString(colorCode)
    parcel.writeSerializable(treAlwaysOn)
    parcel.writeValue(treOptionCanDeactivate)
    // Written as a generic value. The list and each Serializable insight are tagged, and readValue
    // restores them using the class loader passed on the reading side.
    parcel.writeValue(insights)
    parcel.writeSerializable(discountRecurring)
    parcel.writeSerializable(discountOneTime)
    parcel.writeSerializable(addOnType)
    parcel.writeValue(tokenFee)
    parcel.writeString(tokenDurationDescription)
    parcel.writeString(appLongDescription)
    parcel.writeDouble(activationCost)
    // The Boolean is stored as one byte, 1 or 0, and is read back as true for any non-zero byte.
    parcel.writeByte(if (campaign) 1 else 0)
    parcel.writeString(itemUuid)
  }

  // Zero declares that the parcel holds no file descriptors.
  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = ChangeOrderOfferCreator()
  }

  // createFromParcel delegates to the Parcel constructor. newArray returns an array of the
  // requested size filled with nulls for the framework to fill.
  class ChangeOrderOfferCreator : Parcelable.Creator<ChangeOrderOffer> {

    override fun createFromParcel(parcel: Parcel) =
      ChangeOrderOffer(parcel)

    override fun newArray(size: Int) =
      arrayOfNulls<ChangeOrderOffer>(size)
  }
}
