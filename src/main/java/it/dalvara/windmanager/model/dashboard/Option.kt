/*
 * Models one option read from JSON with Gson and carried through Java serialization. Each @Expose
 * field is filled from the key named in its @SerializedName. The five Boolean flags and
 * deadlineRicaricaSpecial are @Transient, so neither Gson nor Java serialization writes or reads
 * them, and they hold only what a constructor call passes in. Every parameter has a default, so
 * Kotlin also emits a no-argument constructor, and a key absent from the JSON leaves that default
 * in place. As a data class, equals and hashCode compare all constructor properties, transient
 * ones included, and deepCopy builds a new Option that shares nested objects with this one.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.dashboard.shared.SharedDataFamilyInfo
import it.dalvara.windmanager.model.lineinfo.ActionLink
import it.dalvara.windmanager.model.main.OfferDetailTre
import it.dalvara.windmanager.model.offers.TreAlwaysOn

import java.io.Serializable

data class Option(
  @Expose
  @SerializedName("parameters")
  val parameters: List<String> = mutableListOf(),
  @Expose
  @SerializedName("flagAnagMin")
  val flagAnagMin: String = "",
  @Expose
  @SerializedName("family")
  val family: SharedDataFamilyInfo? = null,
  @Expose
  @SerializedName("actionLinks")
  val actionLinks: List<ActionLink> = mutableListOf(),
  @Expose
  @SerializedName("insightDescription")
  val insightDescription: String = "",
  @Expose
  @SerializedName("insights")
  val optionInsights: List<DataInsight> = mutableListOf(),
  @Expose
  @SerializedName("code")
  val code: String = "",
  @Expose
  @SerializedName("itemUUID")
  val itemUUID: String = "",
  @Expose
  @SerializedName("pinfCode")
  var pinfCode: String = "",
  @Expose
  @SerializedName("popzCode")
  val popzCode: String = "",
  @Expose
  @SerializedName("name")
  val name: String = "",
  @Expose
  @SerializedName("absoluteUrl")
  val absoluteUrl: String = "",
  @Expose
  @SerializedName("status")
  val statusValue: String? = null,
  @Expose
  @SerializedName("activationDate")
  val activationDate: String = "",
  @Expose
  @SerializedName("deactivationDate")
  val deactivationDate: String = "",
  @Expose
  @SerializedName("renewalDate")
  val renewalDate: String = "",
  @Expose
  @SerializedName("renewalDateTre")
  val renewalDateTre: String? = "",
  @Expose
  @SerializedName("renewalDateThresholdTre")
  val renewalDateThresholdTre: String? = "",
  @Expose
  @SerializedName("priceOption")
  val priceOption: Price? = null,
  @Expose
  @SerializedName("channels")
  val channelsValue: List<String> = mutableListOf(),
  @Expose
  @SerializedName("type")
  val type: String = "",
  @Expose
  @SerializedName("chargeMode")
  val chargeMode: String = "",
  @Expose
  @SerializedName("tokenValue")
  val tokenValue: List<String> = mutableListOf(),
  @Expose
  @SerializedName("master")
  val master: String? = "",
  @Expose
  @SerializedName("peso")
  val peso: String? = "",
  @Expose
  @SerializedName("costo")
  val costo: String? = "",
  @Expose
  @SerializedName("discountPrice")
  val discountPrice: String? = "",
  @Transient
  val deadlineRicaricaSpecial: String = "",
  @Expose
  @SerializedName("productParameters")
  val productParameters: List<Parameters> = mutableListOf(),
  @Expose
  @SerializedName("payUnit")
  val payUnit: PayUnit? = null,
  @Expose
  @SerializedName("offerDetailTre")
  val offerDetailTre: List<OfferDetailTre>? = null,
  @Transient
  val isRicaricaSpecial: Boolean? = false,
  @Transient
  val isPrezzoReal: Boolean? = false,
  @Transient
  val smsAbuser: Boolean? = false,
  @Transient
  val isScontoSmartphone: Boolean? = false,
  @Transient
  val dataAbuser: Boolean? = false,
  @Expose
  @SerializedName("gigaBank")
  val gigabank: GigaBank? = null,
  @Expose
  @SerializedName("treAlwaysOn")
  val treAlwaysOn: TreAlwaysOn? = null,
  @Expose
  @SerializedName("treOptionType")
  val treOptionType: String? = "",
  @Expose
  @SerializedName("classification")
  val classificationValue: String? = "",
  @Expose
  @SerializedName("zeroCredit")
  val zeroCredit: Boolean = false,
  @Expose
  @SerializedName("commercialStatus")
  val commercialStatusValue: String? = null,
  @Expose
  @SerializedName("insightsExpiryDate")
  val insightsExpiryDate: String = "",
  @Expose
  @SerializedName("categoryIds") val categoryIds: List<String>? = null,

  ) : Serializable {

  // The empty companion object gives other code an Option.Companion to attach extension functions
  // and properties to, which are then called on the class name as Option.something().
  companion object

  // Copies this option with new lists for insights, channels and token values;
  // commercial status, insights expiry date and category ids take their defaults.
  fun deepCopy(): Option = Option(
    parameters = parameters,
    flagAnagMin = flagAnagMin,
    family = family,
    actionLinks = actionLinks,
    insightDescription = insightDescription,
    optionInsights = ArrayList(optionInsights),
    code = code,
    itemUUID = itemUUID,
    pinfCode = pinfCode,
    popzCode = popzCode,
    name = name,
    absoluteUrl = absoluteUrl,
    statusValue = statusValue,
    activationDate = activationDate,
    deactivationDate = deactivationDate,
    renewalDate = renewalDate,
    renewalDateTre = renewalDateTre,
    renewalDateThresholdTre = renewalDateThresholdTre,
    priceOption = priceOption,
    channelsValue = ArrayList(channelsValue),
    type = type,
    chargeMode = chargeMode,
    tokenValue = ArrayList(tokenValue),
    master = master,
    peso = peso,
    costo = costo,
    discountPrice = discountPrice,
    deadlineRicaricaSpecial = deadlineRicaricaSpecial,
    productParameters = productParameters,
    payUnit = payUnit,
    offerDetailTre = offerDetailTre,
    isRicaricaSpecial = isRicaricaSpecial,
    isPrezzoReal = isPrezzoReal,
    smsAbuser = smsAbuser,
    isScontoSmartphone = isScontoSmartphone,
    dataAbuser = dataAbuser,
    gigabank = gigabank,
    treAlwaysOn = treAlwaysOn,
    treOptionType = treOptionType,
    classificationValue = classificationValue,
    zeroCredit = zeroCredit
  )
}
