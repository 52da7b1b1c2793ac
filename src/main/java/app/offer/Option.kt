/*
 * Holds one option of an offer as a Gson model, whose fields are filled from and written to the
 * JSON keys named in each SerializedName. Fields marked Transient are left out by Gson's default
 * exclusion and by Java serialization, so they are never read from the JSON. Those flags and the
 * ricarica special deadline have to be set in code after parsing. duplicate builds a second
 * instance from the current values, and formatRenewalDate turns the service renewal date into the
 * form used for display.
 */
package app.offer

import app.actionlink.ActionLink
import app.billing.DateFormats
import app.changeorder.TreAlwaysOn
import app.family.model.SharedDataFamilyInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * Model class that represent an 'Opzione' of an Offer.
 */
data class Option(
        @Expose @SerializedName("parameters") var parameters: List<String?> = ArrayList(),
        @Expose @SerializedName("flagAnagMin") var flagAnagMin: String = "",
        @Expose @SerializedName("family") var family: SharedDataFamilyInfo? = null,
        @Expose @SerializedName("actionLinks") var actionLinks: List<ActionLink> = ArrayList(),
        @Expose @SerializedName("insightDescription") var insightDescription: String = "",
        @Expose @SerializedName("insights") var optionInsights: List<DataInsight> = ArrayList(),

        @Expose @SerializedName("code") var code: String = "",
        @Expose @SerializedName("itemUUID") var itemUUID: String = "",
        @Expose @SerializedName("pinfCode") var pinfCode: String = "",
        @Expose @SerializedName("popzCode") var popzCode: String = "",
        @Expose @SerializedName("name") var name: String = "",
        @Expose @SerializedName("absoluteUrl") var absoluteUrl: String = "",

        @Expose @SerializedName("status") var statusValue: String? = null,
        @Expose @SerializedName("activationDate") var activationDate: String = "",
        @Expose @SerializedName("deactivationDate") var deactivationDate: String = "",
        @Expose @SerializedName("renewalDate") var renewalDate: String = "",
        @Expose @SerializedName("renewalDateTre") var renewalDateTre: String? = "",
        @Expose @SerializedName("renewalDateThresholdTre") var renewalDateThresholdTre: String? = "",

        @Expose @SerializedName("priceOption") var priceOption: Price? = null,
        @Expose @SerializedName("channels") var channelsValue: List<String?> = ArrayList(),
        @Expose @SerializedName("type") var type: String = "",
        @Expose @SerializedName("chargeMode") var chargeMode: String = "",
        @Expose @SerializedName("tokenValue") var tokenValue: List<String?> = ArrayList(),
        @Expose @SerializedName("master") var master: String? = "",
        @Expose @SerializedName("peso") var peso: String? = "",
        @Expose @SerializedName("costo") var costo: String? = "",
        @Expose @SerializedName("discountPrice") var discountPrice: String? = "",
        // deadline ricaricaspecial
        @Transient var deadlineRicaricaSpecial: String = "",
        /* Offer extra Params. */
        @Expose @SerializedName("productParameters")
        var productParameters: List<Any?> = ArrayList(),

        @Expose @SerializedName("payUnit") var payUnit: PayUnit? = null,

        @Expose @SerializedName("offerDetailTre") var offerDetailTre: List<Any>? = null,

        @Transient var isRicaricaSpecial: Boolean? = false,
        @Transient var isPrezzoReal: Boolean? = false,
        @Transient var smsAbuser: Boolean? = false,
        @Transient var isScontoSmartphone: Boolean? = false,
        @Transient var dataAbuser: Boolean? = false,

        // Gigabank and AlwaysOn
        @Expose @SerializedName("gigaBank") var gigabank: GigaBank? = null,
        @Expose @SerializedName("treAlwaysOn") var treAlwaysOn: TreAlwaysOn? = null,
        @Expose @SerializedName("treOptionType") var treOptionType: String? = "",
        @Expose @SerializedName("classification") var classificationValue: String? = "",
        @Expose @SerializedName("zeroCredit") var zeroCredit: Boolean = false,
        @Expose @SerializedName("commercialStatus") var commercialStatusValue: String? = null,
        @Expose @SerializedName("insightsExpiryDate") var insightsExpiryDate: String = "",
        @Expose @SerializedName("categoryIds") var categoryIds: List<String>? = null


) : Serializable {

    /**
     * Copy with its own insight, channel and token lists; commercial status,
     * insights expiry date and category ids are reset to their defaults.
     */
    fun duplicate(): Option {
        // Arguments are passed by position and must follow the constructor order exactly, so a new
        // parameter placed before zeroCredit has to be added here in the same slot. The call
        // passes 41 of the 44 parameters, which is why the last three fall back to their defaults,
        // unlike the generated copy(). The parameters, actionLinks, productParameters and
        // offerDetailTre lists are shared with the source instance, as are family, priceOption,
        // payUnit, gigabank and treAlwaysOn. The three copied lists still hold the same element
        // objects.
        return Option(parameters, flagAnagMin, family, actionLinks, insightDescription, ArrayList(optionInsights),
                code, itemUUID, pinfCode, popzCode, name, absoluteUrl, statusValue, activationDate, deactivationDate,
                renewalDate, renewalDateTre, renewalDateThresholdTre, priceOption, ArrayList(channelsValue), type,
                chargeMode, ArrayList(tokenValue), master, peso, costo, discountPrice, deadlineRicaricaSpecial,
                productParameters, payUnit, offerDetailTre, isRicaricaSpecial, isPrezzoReal, smsAbuser,
                isScontoSmartphone, dataAbuser, gigabank, treAlwaysOn, treOptionType, classificationValue, zeroCredit)
    }

    // Returns renewalDate converted by DateFormats from SERVICE_DATE_FORMAT to PRINT_DATE_FORMAT.
    // An empty renewalDate gives an empty string without calling the converter.
    fun formatRenewalDate(): String {
        val renewalData = this.renewalDate
        // renewalDate is a non-null String, so this test only catches the empty default, which is
        // the value an option gets when the JSON has no renewalDate.
        return if (!renewalData.isNullOrEmpty()) {
            DateFormats.convertDateString(
                renewalData, DateFormats.Format.SERVICE_DATE_FORMAT, DateFormats.Format.PRINT_DATE_FORMAT)
        } else {
            ""
        }
    }

    // The empty companion object lets extension functions and properties be declared as
    // Option.Companion members.
    companion object

}
