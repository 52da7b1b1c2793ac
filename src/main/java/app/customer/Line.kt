/*
 * Models one customer line as Gson reads it from server JSON. Payment type and integration stack
 * are kept as raw strings and become enums only when a derived property is read. typeLabel, isPre,
 * isPost and isDigital are computed again on each access from those strings and from isSme and
 * isMobile, so nothing is cached. equals and hashCode use the same fourteen fields: identifiers,
 * stack, payment and status flags. Alias, offers, credit and the three unannotated status vars are
 * ignored by both. The class is Serializable, so a whole Line can go through Java serialization.
 */
package app.customer

import android.text.TextUtils
import app.actionlink.ActionLink
import app.offer.InsightsSummary
import app.offer.Option
import it.dalvara.windmanager.model.main.PaymentType
import it.dalvara.windmanager.model.main.UnfoldedGracePeriod as GracePeriod
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so any of them may be omitted; the empty-string
 * defaults matter for paymentType and integrationStack below.
 */
class Line(
    @Expose
    @SerializedName("sme")
    val isSme: Boolean = false,
    @Expose
    @SerializedName("lockedCredentialsRetrieval")
    private val isLockedCredentialsRetrieval: Boolean = false,
    @Expose
    @SerializedName("simType")
    private val simType: String = "",
    @Expose
    @SerializedName("editAction")
    private val editAction: ActionLink? = null,
    @Expose
    @SerializedName("lockedAutoLoginFromApps")
    private val isLockedAutoLoginFromApps: Boolean = false,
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
    private val isCredentialsRetrievalEnabled: Boolean = false,
    @Expose
    @SerializedName("tariffPlan")
    var tariffPlan: Option? = null,
    @Expose
    @SerializedName("features")
    private val features: List<String> = ArrayList(),
    @Expose
    @SerializedName("featuresDescription")
    private val featuresDescription: String = "",
    @Expose
    @SerializedName("simCard")
    val simCard: SimCard? = null,
    @Expose
    @SerializedName("options")
    var options: List<Option> = ArrayList(),
    @Expose
    @SerializedName("services")
    private val services: List<Any> = ArrayList(),
    @Expose
    @SerializedName("promos")
    private val promos: List<Option> = ArrayList(),
    @Expose
    @SerializedName("credit")
    val credit: Double? = null,
    @Expose
    @SerializedName("insightsSummary")
    val insightsSummary: InsightsSummary? = null,
    @Expose
    @SerializedName("powerPeriod")
    private val powerPeriod: PowerPeriod? = null,
    @Expose
    @SerializedName("gracePeriod")
    private val gracePeriod: GracePeriod? = null,
    @Expose
    @SerializedName("lineSubAccount")
    private val lineSubAccount: LineSubAccounts? = null,
    @Expose
    @SerializedName("lineAdslId")
    private val lineAdslId: String = "",
    @Expose
    @SerializedName("flagMigrazione")
    private val flagMigrazione: String = "",
    @Expose
    @SerializedName("dataAttivazionePhoenix")
    private val dataAttivazionePhoenix: String = "",
    @Expose
    @SerializedName("dataAttivazionePeoplesoft")
    private val dataAttivazionePeoplesoft: String = "",
    @Expose
    @SerializedName("idPortfolioPeoplesoft")
    private val idPortfolioPeoplesoft: String = "",
    @Expose
    @SerializedName("idClientePeoplesoft")
    private val idClientePeoplesoft: String = "",
    @Expose
    @SerializedName("lineStatusInfo")
    private val lineStatusInfo: String = "",
    @Expose
    @SerializedName("nextEventDate")
    private val nextEventDate: NextEventDate? = null,
    @Expose
    @SerializedName("creditBonus")
    val creditBonus: Double = 0.0,
    @Expose
    @SerializedName("creditPrepaid")
    val creditPrepaid: Double = 0.0,
    var isInActivation: Boolean = false,
    var isSuspended: Boolean = false,
    var isCeased: Boolean = false,
    @Expose
    @SerializedName("flagFarc")
    private val flagFarc: String? = null,
    @Expose
    @SerializedName("sharedFarcCdf")
    private val sharedFarc: Boolean? = false,
    @Expose
    @SerializedName("idBillingAccount")
    private val idBillingAccount: String? = "",
    @Expose
    @SerializedName("flagInstallment")
    private val flagInstallment: Boolean? = false,
    @Expose
    @SerializedName("wasTied")
    private val strWasTied: String? = ""
) : Serializable {
    val typeLabel: String
        get() {
            // Order decides the label: isSme wins over everything, and any non-mobile line is
            // Fisso before the payment type is read. So isMobile=false with PRE gives Fisso,
            // isMobile=true with PRE gives Pre, and isMobile=true with an empty payment string
            // gives an empty label; a mobile line whose payment string matches no PaymentType name
            // throws here through paymentType.
            return when {
                isSme -> "PreNoTax"
                isFixed -> "Fisso"
                isPre -> "Pre"
                isPost -> "Post"
                else -> ""
            }
        }

    val paymentType: PaymentType
        get() {
            // An empty string maps to NONE; any other text must match a PaymentType constant name
            // exactly, case included, or valueOf throws IllegalArgumentException.
            return if (TextUtils.isEmpty(strPaymentTypeValue)) PaymentType.NONE else PaymentType.valueOf(strPaymentTypeValue)
        }

    // Unlike paymentType there is no empty check, so the default empty string, or any name not in
    // IntegrationStack, makes valueOf throw IllegalArgumentException; isDigital throws in the same
    // cases.
    val integrationStack: IntegrationStack
        get() = IntegrationStack.valueOf(strIntegrationStack)

    // The raw stack name as the server sends it, without valueOf.
    val integrationStackName: String
        get() = strIntegrationStack

    val isDigital: Boolean
        get() = integrationStack == IntegrationStack.DIGITAL

    val isFixed: Boolean
        get() = !isMobile

    // Identity comparison works because enum constants are singletons; isPre and isPost are both
    // false when the payment string is empty and paymentType is NONE.
    val isPost: Boolean
        get() = paymentType === PaymentType.POST

    val isPre: Boolean
        get() = paymentType === PaymentType.PRE

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing runtime classes also covers a null other, since null?.javaClass is null and
        // never equals Line's class.
        if (other?.javaClass != this.javaClass) {
            return false
        }

        other as Line

        // The checks cover simType, stack, the identifiers, activation date, mobile flag, payment
        // string, status info and the Farc, billing-account and wasTied fields. hashCode must hash
        // exactly this set, so adding or removing a field here needs the same change there.
        if (simType != other.simType) {
            return false
        }
        if (strIntegrationStack != other.strIntegrationStack) {
            return false
        }
        // id and contractId are vars, so changing either on a Line already used as a hash key or
        // set member changes its equality and hash.
        if (id != other.id) {
            return false
        }
        if (customerId != other.customerId) {
            return false
        }
        if (contractId != other.contractId) {
            return false
        }
        if (billingAccountId != other.billingAccountId) {
            return false
        }
        if (activationDate != other.activationDate) {
            return false
        }
        if (isMobile != other.isMobile) {
            return false
        }
        if (strPaymentTypeValue != other.strPaymentTypeValue) {
            return false
        }
        if (lineStatusInfo != other.lineStatusInfo) {
            return false
        }
        // The last four compared fields are nullable, and == treats two nulls as equal; hashCode
        // mirrors this by hashing null to 0.
        if (flagFarc != other.flagFarc) {
            return false
        }
        if (sharedFarc != other.sharedFarc) {
            return false
        }
        if (idBillingAccount != other.idBillingAccount) {
            return false
        }
        if (strWasTied != other.strWasTied) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold: each step computes result = 31*result + fieldHash and wraps
        // silently on Int overflow. The order of fields here only has to stay fixed; it does not
        // need to match the order in equals.
        var result = simType.hashCode()
        result = 31 * result + strIntegrationStack.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + contractId.hashCode()
        result = 31 * result + billingAccountId.hashCode()
        result = 31 * result + activationDate.hashCode()
        result = 31 * result + isMobile.hashCode()
        result = 31 * result + strPaymentTypeValue.hashCode()
        result = 31 * result + lineStatusInfo.hashCode()
        result = 31 * result + (flagFarc?.hashCode() ?: 0)
        result = 31 * result + (sharedFarc?.hashCode() ?: 0)
        result = 31 * result + (idBillingAccount?.hashCode() ?: 0)
        result = 31 * result + (strWasTied?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        // Prints every constructor property, including private ones and the full list contents, so
        // the output for a line with many options can be long.
        return "Line(isSme=$isSme, isLockedCredentialsRetrieval=$isLockedCredentialsRetrieval, simType=$simType, editAction=$editAction, isLockedAutoLoginFromApps=$isLockedAutoLoginFromApps, strIntegrationStack=$strIntegrationStack, alias=$alias, id=$id, customerId=$customerId, contractId=$contractId, billingAccountId=$billingAccountId, activationDate=$activationDate, isMobile=$isMobile, strPaymentTypeValue=$strPaymentTypeValue, isCredentialsRetrievalEnabled=$isCredentialsRetrievalEnabled, tariffPlan=$tariffPlan, features=$features, featuresDescription=$featuresDescription, simCard=$simCard, options=$options, services=$services, promos=$promos, credit=$credit, insightsSummary=$insightsSummary, powerPeriod=$powerPeriod, gracePeriod=$gracePeriod, lineSubAccount=$lineSubAccount, lineAdslId=$lineAdslId, flagMigrazione=$flagMigrazione, dataAttivazionePhoenix=$dataAttivazionePhoenix, dataAttivazionePeoplesoft=$dataAttivazionePeoplesoft, idPortfolioPeoplesoft=$idPortfolioPeoplesoft, idClientePeoplesoft=$idClientePeoplesoft, lineStatusInfo=$lineStatusInfo, nextEventDate=$nextEventDate, creditBonus=$creditBonus, creditPrepaid=$creditPrepaid, isInActivation=$isInActivation, isSuspended=$isSuspended, isCeased=$isCeased, flagFarc=$flagFarc, sharedFarc=$sharedFarc, idBillingAccount=$idBillingAccount, flagInstallment=$flagInstallment, strWasTied=$strWasTied)"
    }


}
