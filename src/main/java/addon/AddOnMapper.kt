/*
 * Turns the first contract line's options into AddOn entries by joining each option with the price
 * records that share its item UUID. buildAddOns drives the loop, calling mapCharges for the
 * option's insights and toAddOnType for its categories, and packs both into a ChangeOrderOffer
 * next to the option's dates and status. Nothing is kept between calls; all three functions work
 * only on their arguments.
 */
package addon

import app.changeorder.ChangeOrderInsight
import app.changeorder.ChangeOrderOffer
import app.changeorder.OrderType
import app.customer.Contract
import app.offer.DataInsight
import app.offer.RestartableProduct

internal object AddOnMapper {
    /**
     * Only contract.lines[0] is read and later lines are ignored; a null contract, empty lines or
     * null options give an empty list.
     */
    fun buildAddOns(
        listCustomPrices: List<RestartableProduct>,
        contract: Contract?
    ): List<AddOn> = mutableListOf<AddOn>().apply {
        contract?.lines?.firstOrNull()?.options?.forEach { contractOption ->
            if (contract.lines[0]?.tariffPlan?.itemUUID == contractOption.itemUUID) return@forEach
            // Each matching price record adds one AddOn, so two records with the same id give two
            // entries for one option, and an option with no match gives none.
            listCustomPrices.filter { it.id == contractOption.itemUUID }.forEach {
                val renewDate = contractOption.renewalDate
                val deactivationDate = contractOption.deactivationDate
                val commercialStatus = contractOption.commercialStatusValue
                val productCode = contractOption.code
                val optionName = contractOption.name
                val insightsExpiryDate = contractOption.insightsExpiryDate
                val itemUUID = contractOption.itemUUID

                val priceName = it.shortDescription
                val priceDescription = it.appLongDescription
                // Missing recurring and one-shot prices become 0.0, while both discounts are
                // passed through unchanged.
                val priceRecurring = it.priceRecurring ?: 0.0
                val priceOneShot = it.priceOneShot ?: 0.0
                val discountOneShot = it.discountOneShot
                val discountRecurring = it.discountRecurring
                val charges = mapCharges(contractOption.optionInsights)
                val type = toAddOnType(contractOption.categoryIds)
                val tokenFee = it.tokenFee
                val tokenDurationDescription = it.tokenDurationDescription

                val changeOrderItem = ChangeOrderOffer(
                    code = productCode,
                    name = optionName,
                    shortText = priceName,
                    longText = priceDescription,
                    amount = priceRecurring,
                    insights = charges,
                    discountRecurring = discountRecurring,
                    discountOneTime = discountOneShot,
                    addOnType = type,
                    tokenFee = tokenFee,
                    tokenDurationDescription = tokenDurationDescription,
                    appLongDescription = priceDescription,
                    activationCost = priceOneShot,
                    itemUuid = itemUUID
                )
                add(
                    AddOn(
                        renewalDate = renewDate,
                        deactivationDate = deactivationDate,
                        status = commercialStatus,
                        changeOrderOffer = changeOrderItem,
                        insightsExpiryDate = insightsExpiryDate
                    )
                )
            }
        }
    }


    /**
     * Copies each DataInsight field by field into a ChangeOrderInsight, keeping input order; a
     * null or empty list returns an empty list, not null.
     */
    fun mapCharges(list: List<DataInsight>?): List<ChangeOrderInsight> {
        val result = mutableListOf<ChangeOrderInsight>()
        if (list.isNullOrEmpty()) {
            return result
        }
        list.forEach {
            val talbeBex = ChangeOrderInsight(
                type = it.strType,
                unitOfMeasure = it.strUnitOfMeasure,
                nominal = it.nominal,
                unlimited = it.isUnlimited,
                group = it.strGroup
            )
            result.add(talbeBex)
        }
        return result
    }


    /**
     * The first match in a fixed order wins, so a list holding both SECURITY and
     * ADDITIONAL_ONETIME gives SECURITY; null categories, or none of the four names, fall back to
     * RECURRING.
     */
    fun toAddOnType(categories: List<String>?): OrderType {
        categories?.let {
            return when {
                it.contains("SECURITY") -> {
                    OrderType.SECURITY
                }
                it.contains("ADDITIONAL_TRAFFICBASED") -> {
                    OrderType.ROAMING
                }
                it.contains("ADDITIONAL_ONETIME") -> {
                    OrderType.ONESHOT
                }
                it.contains("ADDITIONAL_RECURRING") -> {
                    OrderType.RECURRING
                }
                else -> {
                    OrderType.RECURRING
                }
            }
        }
        return OrderType.RECURRING
    }
}
