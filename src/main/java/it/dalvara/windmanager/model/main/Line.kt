/*
 * Holds one customer line as read from JSON by Gson: each annotated property maps a JSON key to a
 * typed field, and a key absent from the payload keeps its constructor default. Payment type and
 * integration stack arrive as raw strings, and the computed properties turn them into enums and
 * booleans on each read. The three status flags have no Gson annotations and are set by app code.
 */
package it.dalvara.windmanager.model.main

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.dashboard.InsightsSummary
import it.dalvara.windmanager.model.dashboard.Option
import it.dalvara.windmanager.model.lineinfo.ActionLink
import it.dalvara.windmanager.model.lineinfo.Service
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the local
 * status flags. Because id, contractId, tariffPlan, options and credit are var, a changed instance
 * stops matching its earlier hash. Java serialization also writes every nested object, such as
 * SimCard, Option and Service, so each of those types must itself be Serializable.
 */
data class Line(

@Expose
@SerializedName("sme")
val isSme: Boolean = false,

@Expose
@SerializedName("lockedCredentialsRetrieval")
val isLockedCredentialsRetrieval: Boolean = false,

@Expose
@SerializedName("simType")
val simType: String = "",

@Expose
@SerializedName("editAction")
val editAction: ActionLink? = null,

@Expose
@SerializedName("lockedAutoLoginFromApps")
val isLockedAutoLoginFromApps: Boolean = false,

@Expose
@SerializedName("integrationStack")
val strIntegrationStack: String = "",

@Expose
@SerializedName("alias")
val alias: String = "",

@Expose
@SerializedName("id")
var id: String = "",

@Expose
@SerializedName("customerId")
val customerId: String = "",

@Expose
@SerializedName("contractId")
var contractId: String = "",

@Expose
@SerializedName("billingCenterCode")
val billingAccountId: String = "",

@Expose
@SerializedName("activationDate")
val activationDate: String = "",

@Expose
@SerializedName("mobile")
val isMobile: Boolean = false,

@Expose
@SerializedName("paymentType")
val strPaymentTypeValue: String = "",

@Expose
@SerializedName("credentialsRetrievalEnabled")
val isCredentialsRetrievalEnabled: Boolean = false,

@Expose
@SerializedName("tariffPlan")
var tariffPlan: Option? = null,

@Expose
@SerializedName("features")
val features: List<String> = ArrayList(),

@Expose
@SerializedName("featuresDescription")
val featuresDescription: String = "",

@Expose
@SerializedName("simCard")
val simCard: SimCard? = null,

@Expose
@SerializedName("options")
var options: List<Option> = ArrayList(),

@Expose
@SerializedName("services")
val services: List<Service> = ArrayList(),

@Expose
@SerializedName("promos")
val promos: List<Option> = ArrayList(),

@Expose
@SerializedName("credit")
var credit: Double? = null,

@Expose
@SerializedName("insightsSummary")
val insightsSummary: InsightsSummary? = null,

@Expose
@SerializedName("powerPeriod")
val powerPeriod: PowerPeriod? = null,

@Expose
@SerializedName("gracePeriod")
val gracePeriod: UnfoldedGracePeriod? = null,

@Expose
@SerializedName("lineSubAccount")
val lineSubAccount: LineSubAccounts? = null,

@Expose
@SerializedName("lineAdslId")
val lineAdslId: String = "",

@Expose
@SerializedName("flagMigrazione")
val flagMigrazione: String = "",

@Expose
@SerializedName("dataAttivazionePhoenix")
val dataAttivazionePhoenix: String = "",

@Expose
@SerializedName("dataAttivazionePeoplesoft")
val dataAttivazionePeoplesoft: String = "",

@Expose
@SerializedName("idPortfolioPeoplesoft")
val idPortfolioPeoplesoft: String = "",

@Expose
@SerializedName("idClientePeoplesoft")
val idClientePeoplesoft: String = "",

@Expose
@SerializedName("lineStatusInfo")
val lineStatusInfo: String = "",

@Expose
@SerializedName("nextEventDate")
val nextEventDate: NextEventDate? = null,

@Expose
@SerializedName("creditBonus")
val creditBonus: Double = 0.0,

@Expose
@SerializedName("creditPrepaid")
val creditPrepaid: Double = 0.0,

// Local status flags, not part of the serialized payload
var isInActivation: Boolean = false,

var isSuspended: Boolean = false,

var isCeased: Boolean = false,

@Expose
@SerializedName("flagFarc")
val flagFarc: String? = null,

@Expose
@SerializedName("sharedFarcCdf")
val sharedFarc: Boolean? = false,

@Expose
@SerializedName("idBillingAccount")
val idBillingAccount: String? = ""
) : Serializable {

    // An empty string maps to NONE; any other value must match a PaymentType constant name
    // exactly, case included, or valueOf throws IllegalArgumentException. For example, "PRE" gives
    // PRE and "pre" throws.
    val paymentTypeEnum: PaymentType
        get() = if (TextUtils.isEmpty(strPaymentTypeValue)) PaymentType.NONE else PaymentType.valueOf(strPaymentTypeValue)

    // There is no empty-string guard, so valueOf throws on the default "" as well as on any
    // unknown name. Callers should check strIntegrationStack first, as isDigitalStack does.
    val stackType: StackType
        get() = StackType.valueOf(strIntegrationStack)

    // Goes through paymentTypeEnum, so it throws whenever that does; an empty payment type gives
    // false.
    val isPrePaid: Boolean
        get() = paymentTypeEnum == PaymentType.PRE

    // Like isPrePaid, this throws for an unrecognised non-empty payment type and gives false for
    // an empty one.
    val isPostPaid: Boolean
        get() = paymentTypeEnum == PaymentType.POST

    // False when strIntegrationStack is empty; otherwise throws whenever stackType throws.
    val isDigitalStack: Boolean
        get() = !TextUtils.isEmpty(strIntegrationStack) && stackType == StackType.DIGITAL

    // The negation of the "mobile" JSON flag, which is false when the key is missing.
    val isNotMobile: Boolean
        get() = !isMobile

}
