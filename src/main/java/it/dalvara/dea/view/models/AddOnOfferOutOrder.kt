/*
 * Serializable pair of a po and a name; the confirmation dialog lists the names.
 */
package it.dalvara.dea.view.models

import java.io.Serializable

data class AddOnOfferOutOrder(
    val po: String,
    val name: String
) : Serializable {
}
