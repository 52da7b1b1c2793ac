package it.dalvara.dea.common

import it.dalvara.windmanager.model.offers.AddOnType
import it.dalvara.windmanager.model.offers.ChangeOrderOffer

/**
 * Card kind of an add-on offer (version A's add-on lists): 1 travel, 2 standard, 3 recurring, and 4 to 6
 * the same kinds with a discount ribbon; -1 without a type.
 */
fun ChangeOrderOffer.toViewType(): Int {
    val hasDiscount = discountOneTime != null || discountRecurring != null
    return when (addOnType) {
        AddOnType.ROAMING -> if (hasDiscount) 4 else 1
        AddOnType.ONESHOT -> if (hasDiscount) 5 else 2
        AddOnType.RECURRING -> if (hasDiscount) 6 else 3
        null -> -1
    }
}
