/*
 * Turns a contract's options plus a list of restartable products into add-on models. createAddOns
 * looks only at the first contract line and skips the option that matches that line's tariff plan.
 * Each remaining option is paired with every product whose id equals the option's itemUUID. Each
 * pair is mapped into an AddOn that wraps a ChangeOrderOffer, using toInsightOffers for insights
 * and resolveAddOnType for the category.
 */
package it.dalvara.dea.view.addon

import it.dalvara.windmanager.model.dashboard.DataInsight
import it.dalvara.windmanager.model.dashboard.RestartableProduct
import it.dalvara.windmanager.model.main.Contract
import it.dalvara.windmanager.model.offers.AddOnType
import it.dalvara.windmanager.model.offers.ChangeOrderOffer
import it.dalvara.windmanager.model.offers.InsightOffer

object AddOnFactory {
    /**
     * Returns an empty list when the contract, its lines or the first line's options are null, or
     * when nothing matches.
     */
    fun createAddOns(listCustomPrices: List<RestartableProduct>, contract: Contract?): List<AddOn> {
        val addOns = ArrayList<AddOn>()

        // Only the first line is read, and an option whose itemUUID equals that line's tariff plan
        // itemUUID is left out.
        contract?.lines?.firstOrNull()?.options?.forEach { currentOption ->
            if (contract.lines[0]?.tariffPlan?.itemUUID != currentOption.itemUUID) {


                // Every price whose id matches produces its own AddOn, so duplicate ids give
                // duplicate add-ons for one option.
                listCustomPrices.forEach { currentCustomPrice ->

                    if (currentOption.itemUUID == currentCustomPrice.id) {

                        // activationDate comes from the option's renewalDate; null recurring and
                        // one-shot prices become 0.0, while discounts are passed through as they
                        // are.
                        val addon = AddOn(
                                deactivationDate = currentOption.deactivationDate,
                                activationDate = currentOption.renewalDate,
                                status = currentOption.commercialStatusValue,


                                addOnOffer = ChangeOrderOffer(
                                        code = currentOption.code,
                                        itemUuid = currentOption.itemUUID,
                                        name = currentOption.name,
                                        shortText = currentCustomPrice.shortDescription,
                                        longText = currentCustomPrice.appLongDescription,
                                        amount = currentCustomPrice.priceRecurring ?: 0.0,
                                        activationCost = currentCustomPrice.priceOneShot ?: 0.0,
                                        insights = toInsightOffers(currentOption.optionInsights),
                                        discountRecurring = currentCustomPrice.discountRecurring,
                                        discountOneTime = currentCustomPrice.discountOneShot,
                                        addOnType = resolveAddOnType(
                                                currentOption.categoryIds
                                        ),
                                        tokenFee = currentCustomPrice.tokenFee,
                                        tokenDurationDescription = currentCustomPrice.tokenDurationDescription,
                                        appLongDescription = currentCustomPrice.appLongDescription
                                )
                        )
                        addOns.add(addon)
                    }
                }
            }
        }
        // Add-ons come out in option order, then in price-list order within each option.
        return addOns
    }

    /**
     * Maps each insight to an InsightOffer one-to-one and keeps the order; an empty input gives an
     * empty list.
     */
    fun toInsightOffers(insights: List<DataInsight>): List<InsightOffer> {
        val offers = ArrayList<InsightOffer>()
        insights.forEach {
            offers.add(InsightOffer(
                    type = it.strType,
                    unitOfMeasure = it.strUnitOfMeasure,
                    nominal = it.nominal,
                    unlimited = it.isUnlimited,
                    group = it.strGroup
            ))
        }
        return offers
    }

    /**
     * The checks have a fixed precedence. For example, ["ADDITIONAL_ONETIME",
     * "ADDITIONAL_TRAFFICBASED"] gives ROAMING, because the traffic-based check runs first. A null
     * list, or one with none of the three ids, stays RECURRING.
     */
    fun resolveAddOnType(categoryIds: List<String>?): AddOnType {
        var type: AddOnType = AddOnType.RECURRING
        categoryIds?.let {
            if (categoryIds.contains("ADDITIONAL_TRAFFICBASED")) {
                type = AddOnType.ROAMING
            } else if (categoryIds.contains("ADDITIONAL_ONETIME")) {
                type = AddOnType.ONESHOT
            } else if (categoryIds.contains("ADDITIONAL_RECURRING")) {
                type = AddOnType.RECURRING
            }
        }
        return type
    }
}
