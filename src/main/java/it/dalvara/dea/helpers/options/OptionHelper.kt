/*
 * Filters, looks up and sums figures over options and offer items. Options are classified by
 * matching their categoryIds and commercialStatusValue strings against CategoryID and
 * CommercialStatus serialized names. Traffic figures come from the first optionInsights entry
 * whose type and group match ignoring case, and sums skip NON_RENEWED options. Change-order offers
 * are read the same way for national data.
 */
package it.dalvara.dea.helpers.options

import androidx.lifecycle.MutableLiveData
import it.dalvara.dea.helpers.enums.CategoryID
import it.dalvara.dea.helpers.enums.CommercialStatus
import it.dalvara.dea.view.dashboard.pager.OfferItem
import it.dalvara.windmanager.model.dashboard.DataInsight
import it.dalvara.windmanager.model.dashboard.Option
import it.dalvara.windmanager.model.movements.TrafficGroup
import it.dalvara.windmanager.model.movements.TrafficType
import it.dalvara.windmanager.model.offers.ChangeOrderOffer
import java.math.BigDecimal
import java.math.RoundingMode

object OptionHelper {

    // drops active roaming options and options still waiting for activation
    fun filterOffers(items: List<OfferItem>) = items
            .filter { filterItem -> filterItem.asOptionItem()?.option?.commercialStatusValue + filterItem.asOptionItem()?.option?.isRoaming() != CommercialStatus.ACTIVE.getSerializedName() + true }
            .filter { filterItem -> filterItem.asOptionItem()?.option?.commercialStatusValue != CommercialStatus.WAITING_FOR_ACTIVATION.getSerializedName() }

    // drops options that are both active and roaming
    fun filterNonActiveRoamingOptions(options: List<Option>) = options
        .filter {
            val commercialStatus = it.commercialStatusValue
            val isRoaming = it.isRoaming()
            // Same concatenation: an option with status ACTIVE and isRoaming false gives
            // ACTIVEfalse and is kept.
            CommercialStatus.ACTIVE.getSerializedName() + true != commercialStatus +
                    isRoaming
        }


    /**
     * Drops summary and main-plan items; items without an option view pass and map to null, and a
     * null LiveData value yields an empty list.
     */
    fun getSelectableOptionItems(liveData: MutableLiveData<List<OfferItem>>) = liveData.value
        ?.filter { !it.isSummary && it.asOptionItem()?.mainPlan != true }
        ?.map { it.asOptionItem() } ?: ArrayList()


    fun sumDataUsage(options: List<Option>, group: TrafficGroup) = options
        .sumOf {
            // A missing insight or a NON_RENEWED option adds 0; e.g. available 500 and 300, the
            // second NON_RENEWED, sums to 500.
            findDataInsight(it, group)?.available?.toLong()
                ?.takeIf { _ -> getCommercialStatus(it) != CommercialStatus.NON_RENEWED } ?: 0L
        }

    fun findDataInsight(
        option: Option,
        group: TrafficGroup,
    ): DataInsight? {
        return option.optionInsights.firstOrNull {
            // First insight whose type equals DATA and whose group equals the group name, ignoring
            // case; null if none.
            it.strType.equals(TrafficType.DATA.name, true) && it.strGroup.equals(group.name, true)
        }
    }

    fun findSmsInsight(
        option: Option,
        group: TrafficGroup,
    ): DataInsight? {
        return option.optionInsights.firstOrNull {
            it.strType.equals(TrafficType.SMS.name, true) && it.strGroup.equals(group.name, true)
        }
    }


    fun sumTrafficTotal(options: List<Option>, group: TrafficGroup) = options
        .sumOf { opt ->
            findDataInsight(opt, group)?.total?.toLong()
                .takeIf { getCommercialStatus(opt) != CommercialStatus.NON_RENEWED } ?: 0L
        }

    fun findVoiceInInsight(option: Option, group: TrafficGroup): DataInsight? {
        return option.optionInsights.firstOrNull {
            it.strType.equals(TrafficType.VOICE_IN.name, true) && it.strGroup.equals(group.name, true)
        }
    }

    fun findVoiceOutInsight(option: Option, group: TrafficGroup): DataInsight? {
        return option.optionInsights.firstOrNull {
            it.strType.equals(TrafficType.VOICE_OUT.name, true) && it.strGroup.equals(group.name, true)
        }
    }

    fun Option.isRoamingOneTime(): Boolean {
        // any category other than the roaming one
        val hasNonRoamingCat = categoryIds?.any { it != CategoryID.ROAMING.getSerializedName() } == true
        val hasOneTimeCat = categoryIds?.any { it == CategoryID.ONE_TIME.getSerializedName() } == true
        // Any ONE_TIME entry already differs from the roaming id, so this is true exactly when
        // ONE_TIME is present; null categoryIds gives false.
        return hasNonRoamingCat && hasOneTimeCat
    }

    fun Option.isRoamingRecurring(): Boolean {
        // any category other than the roaming one
        val hasNonRoamingCat = categoryIds?.any { it != CategoryID.ROAMING.getSerializedName() } == true
        val hasRecurringCat = categoryIds?.any { it == CategoryID.RECURRING.getSerializedName() } == true
        // Likewise true exactly when RECURRING is present.
        return hasNonRoamingCat && hasRecurringCat
    }

    fun Option.isRoaming(): Boolean {
        return categoryIds?.any { it == CategoryID.ROAMING.getSerializedName() } == true
    }


    /**
     * Null when the status string is null or matches no constant.
     */
    fun getCommercialStatus(option: Option) = CommercialStatus.fromSerializedName(option.commercialStatusValue)

    fun OfferItem.OptionItem.getDiscountedPrice(): Double? {
        val discount = this.restartableData.value?.discountRecurring
        // No discount subtracts 0.0; the difference is rounded half-even to two decimals, e.g.
        // 9.99 minus 2.0 gives 7.99.
        val amount = if (this.restartableData.value == null || discount == null) 0.0
        else discount.monetaryAmount
        // Null when there is no restartable data or no price.
        return this.restartableData.value?.price?.minus(amount)
            ?.let { BigDecimal(it) }?.setScale(2, RoundingMode.HALF_EVEN)?.toDouble()
    }

    /**
     * Nominal of the first DATA/NATIONAL insight, matched ignoring case, as a Long; 0 when
     * insights is null or nothing matches.
     */
    fun getNationalDataAmount(changeOrder: ChangeOrderOffer): Long {
        return changeOrder.insights?.let { insights ->
            insights.firstOrNull {
                it.type.equals("DATA", true) && it.group.equals("NATIONAL", true)
            }
        }?.nominal?.toLong() ?: 0
    }
    /**
     * Returns the same value as getNationalDataAmount through the same lookup.
     */
    fun getNationalDataAllowance(changeOrder: ChangeOrderOffer): Long {
        return changeOrder.insights?.let { insights ->
            insights.firstOrNull {
                it.type.equals("DATA", true) && it.group.equals("NATIONAL", true)
            }
        }?.nominal?.toLong() ?: 0
    }
}
