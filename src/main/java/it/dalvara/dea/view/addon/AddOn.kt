package it.dalvara.dea.view.addon

import it.dalvara.windmanager.model.offers.ChangeOrderOffer
import java.io.Serializable

/**
 * Version A's active add-on card (written from its callers, AddOnFactory and AddOnActivatedAdapter):
 * one option of the line with its price as an offer. activationDate holds the option's renewal date,
 * deactivationDate the date it ends.
 */
data class AddOn(
    val deactivationDate: String? = null,
    val activationDate: String? = null,
    val status: String? = null,
    val addOnOffer: ChangeOrderOffer
) : Serializable {
    fun details(): ChangeOrderOffer = addOnOffer
    fun status(): String? = status
    /** The date shown as "renews on". */
    fun expiryAt(): String? = activationDate
    /** The date shown as "expires on". */
    fun scadenzaRinnovoAt(): String? = deactivationDate
    /** The next date the add-on changes: its renewal. */
    fun nextAt(): String? = activationDate
}
