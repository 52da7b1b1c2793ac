/*
 * Serializable holder for one contract add-on: its dates, status text and the offer built for it.
 */
package addon

import app.changeorder.ChangeOrderOffer
import java.io.Serializable

data class AddOn(
    val renewalDate: String? = null,
    val deactivationDate: String? = null,
    val status: String? = null,
    val changeOrderOffer: ChangeOrderOffer? = null,
    val insightsExpiryDate: String? = null
) : Serializable
