/*
 * Extension helpers that sort plan options by their category ids and commercial status, find
 * per-service usage insights, filter dashboard and option lists, and total data usage across
 * options. Status always comes from getStatus, which maps commercialStatusValue through
 * SubscriptionStatus.fromSerializedName, so the list filters and both sums depend on that mapping.
 * Bundle lookups match an insight's type and group against enum names, ignoring case. No state is
 * held: every function reads only its receiver and arguments.
 */
package app.plan.usage

import androidx.lifecycle.MutableLiveData
import app.changeorder.ChangeOrderOffer
import app.dashboard2.DashboardOffer
import app.detail.CoverageScope
import app.detail.ServiceType
import app.offer.DataInsight
import app.offer.Option
import java.math.BigDecimal
import java.math.RoundingMode
import subscription.AddOnType
import subscription.SubscriptionStatus

object SubscriptionUsage {

    /**
     * Checks whether the option has a category other than roaming and the recurring category
     */
    fun Option.isRoamingRecurring(): Boolean {
        val categories = categoryIds
        return categories != null &&
                categories.any { it != AddOnType.ROAMING.serializedName } &&
                categories.contains(AddOnType.RECURRING.serializedName)
    }

    /**
     * Checks whether the option has a category other than roaming and the one-time category
     */
    fun Option.isRoamingOneTime(): Boolean {
        val categories = categoryIds
        return categories != null &&
                categories.any { it != AddOnType.ROAMING.serializedName } &&
                categories.contains(AddOnType.ONE_TIME.serializedName)
    }

    /**
     * Checks whether the option has the roaming category
     */
    fun Option.isRoaming(): Boolean {
        val categories = categoryIds
        return categories != null && categories.contains(AddOnType.ROAMING.serializedName)
    }

    /**
     * Checks whether the option has a category other than roaming and the security category
     */
    fun Option.isRoamingSecurity(): Boolean {
        val categories = categoryIds
        return categories != null &&
                categories.any { it != AddOnType.ROAMING.serializedName } &&
                categories.contains(AddOnType.SECURITY.serializedName)
    }

    fun Option.findSmsBundle(group: CoverageScope): DataInsight? {
        // find returns the first insight whose type and group both match, ignoring case, so "sms"
        // matches ServiceType.SMS.name; it returns null when nothing matches.
        return optionInsights.find {
            it.strType.equals(ServiceType.SMS.name, true) &&
                    it.strGroup.equals(group.name, true)
        }
    }

    fun Option.findVoiceInBundle(group: CoverageScope): DataInsight? {
        return optionInsights.find {
            it.strType.equals(ServiceType.VOICE_IN.name, true) &&
                    it.strGroup.equals(group.name, true)
        }
    }

    fun Option.findVoiceOutBundle(group: CoverageScope): DataInsight? {
        return optionInsights.find {
            it.strType.equals(ServiceType.VOICE_OUT.name, true) &&
                    it.strGroup.equals(group.name, true)
        }
    }

    fun Option.findDataBundle(group: CoverageScope): DataInsight? {
        return optionInsights.find {
            it.strType.equals(ServiceType.DATA.name, true) &&
                    it.strGroup.equals(group.name, true)
        }
    }

    fun List<DashboardOffer>.withoutRoamingOrWaiting(): List<DashboardOffer> {
        return filter {
            val planOffer = it.asPlan()
            val tuple = planOffer?.option
            // When the offer is not a plan or has no option, status stays null.
            val status = tuple?.let { option -> option.getStatus() }

            //Option must not be roaming and active
            val isRoamingActive =
                tuple != null && status == SubscriptionStatus.ACTIVE && tuple.isRoaming()

            val groupedByRoaming =
                !isRoamingActive

            //Option must not be waiting for activation
            val isWaitingForActivation = status == SubscriptionStatus.WAITING_FOR_ACTIVATION
            val groupedByWaitingForActivation = !isWaitingForActivation

            // An offer is kept unless it is an active roaming option or is waiting for activation;
            // offers with no plan or option pass both checks and are kept.
            groupedByRoaming && groupedByWaitingForActivation
        }
    }

    fun List<Option>.withoutActiveRoaming(): List<Option> {
        return filter {
            // Same rule as withoutRoamingOrWaiting, minus the waiting check; options whose status
            // maps to null are kept.
            !(it.getStatus() == SubscriptionStatus.ACTIVE && it.isRoaming())
        }
    }

    /**
     * Filters out summary offers and main plans
     * Returns the <PlanOffer> of each remaining offer
     */
    fun MutableLiveData<List<DashboardOffer>>.collectDetails(): List<DashboardOffer.PlanOffer?> {
        // An unset LiveData value yields an empty list rather than null.
        val protocolArray = value ?: return arrayListOf()
        return protocolArray
            .filter {
                // The comparison with true keeps non-summary offers where asPlan() is null, and
                // map then turns each of them into a null entry.
                !it.isSummary && it.asPlan()?.isMainPlan != true
            }.map { it.asPlan() }
    }

    fun DashboardOffer.PlanOffer.getRemainingBalance(): Double? {
        val recurring = restartableData.value
        // A missing discount counts as zero, but a missing price makes the whole result null.
        val discountPrice = recurring?.discountRecurring?.monetaryAmount ?: 0.00
        val price = recurring?.price ?: return null

        // The difference is rounded half-even to two decimals, e.g. price 9.99 minus discount
        // 0.333 gives about 9.657, which becomes 9.66.
        return BigDecimal(price - discountPrice).setScale(2, RoundingMode.HALF_EVEN).toDouble()
    }

    fun List<Option>.sumUsageAmount(group: CoverageScope): Long {
        var amount = 0L
        forEach { option ->
            //Ignore non-renewed plans
            if (option.getStatus() != SubscriptionStatus.NON_RENEWED) {
                // Options with no DATA insight for the group, or a null available value, add 0;
                // options whose status maps to null are still counted.
                amount += option.findDataBundle(group)?.available?.toLong() ?: 0L
            }
        }

        return amount
    }

    fun List<Option>.sumUsageLimit(group: CoverageScope): Long {
        var amount = 0L
        forEach { option ->
            //Ignore non-renewed plans
            if (option.getStatus() != SubscriptionStatus.NON_RENEWED) {
                // Sums total in the same way that sumUsageAmount sums available.
                amount += option.findDataBundle(group)?.total?.toLong() ?: 0L
            }
        }

        return amount
    }

    fun Option.getStatus(): SubscriptionStatus? {
        // The status is null whenever fromSerializedName finds no match for commercialStatusValue.
        return SubscriptionStatus.fromSerializedName(commercialStatusValue)
    }

    fun ChangeOrderOffer.getNationalDataUsed(): Long {
        // Null insights or no DATA/NATIONAL match both give 0; otherwise the first match's nominal
        // is converted with toLong.
        return insights?.find {
            it.type.equals(
                "DATA",
                true
            ) && it.group.equals("NATIONAL", true)
        }?.nominal?.toLong()
            ?: 0
    }

    fun ChangeOrderOffer.getNationalDataLimit(): Long {
        // Uses the same DATA/NATIONAL match and reads the same nominal field as
        // getNationalDataUsed, so the two return equal values for one offer.
        return insights?.find {
            it.type.equals(
                "DATA",
                true
            ) && it.group.equals("NATIONAL", true)
        }?.nominal?.toLong()
            ?: 0
    }
}
