/*
 * Gson model of one line-info detail entry, filled from JSON and passable between components
 * through Java serialization because it implements Serializable. Each field maps a JSON key to a
 * private constructor property. Some keys differ from the property names, and two properties are
 * transient, so they stay out of both JSON and Java serialization.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.dashboard.DataInsight
import it.dalvara.windmanager.model.dashboard.Parameters
import it.dalvara.windmanager.model.dashboard.PayUnit
import it.dalvara.windmanager.model.dashboard.Price
import it.dalvara.windmanager.model.main.OfferDetailTre
import it.dalvara.windmanager.model.offers.TreAlwaysOn
import java.io.Serializable
import java.util.Date

data class LineInfoDetailItem(
    @Expose
    @SerializedName("name") private val name: String = "",

    @Expose
    @SerializedName("activationDate") private val activationDate: String = "",

    @Expose
    @SerializedName("renewalDate") private val renewalDate: String = "",

    @Expose
    @SerializedName(value = "renewalDateTre ", alternate = ["renewalDateTre"]) private val renewalDateTre: String? = "",

    @Expose
    @SerializedName("priceOption") private val priceOption: Price? = null,

    @Expose
    @SerializedName("deactivationDate") private val deactivationDate: String = "",

    @Expose
    @SerializedName("code") private val code: String = "",

    @Expose
    @SerializedName("popzCode") private val popzCode: String = "",

    @Expose
    @SerializedName("productParameters") private val productParameters: List<Parameters>? = ArrayList(),

    @Expose
    @SerializedName("status") private val strStatus: String = "",

    @Expose
    @SerializedName("familyRole") private val familyRole: String = "",

    @SerializedName("familyCode") @Transient private val familyCode: String = "",

    @SerializedName("actionLinks") private val actionLinks: List<ActionLink> = ArrayList(),

    @Expose
    @SerializedName("type") private val type: String = "",

    @Expose
    @SerializedName("tokenValue") private val tokenValue: List<String>? = ArrayList(),

    @Transient var sortingDate: Date? = null,

    @Expose
    @SerializedName("offerDetailTre") private val offerDetailTre: List<OfferDetailTre>? = null,

    @Expose
    @SerializedName("gigaBank") private val insights: List<DataInsight>? = null,

    @Expose
    @SerializedName("renewalDateThresholdTre") private val renewalDateThresholdTre: String = "",

    @Expose
    @SerializedName("chargeMode") private val chargeMode: String = "",

    @Expose
    @SerializedName("isTariffPlan") private val isTariffPlan: Boolean = false,

    @Expose
    @SerializedName("payUnit") private val payUnit: PayUnit? = null,

    @Expose
    @SerializedName("serviceDescription") private val serviceDescription: String = "",

    @Expose
    @SerializedName("singleItemService") private val singleItemService: SingleItemService? = null,

    @Expose
    @SerializedName("hasSecondLevelList") private val hasSecondLevelList: Boolean = false,

    @Expose
    @SerializedName("treAlwaysOn") private val treAlwaysOn: TreAlwaysOn? = null,

    @Expose
    @SerializedName("treOptionType") private val treOptionType: String? = ""
) : Serializable
