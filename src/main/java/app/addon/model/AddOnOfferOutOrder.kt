/*
 * Holds a po string and a name as a Serializable pair.
 */
package app.addon.model

import java.io.Serializable

data class AddOnOfferOutOrder(
    val po: String,
    val name: String
) : Serializable
