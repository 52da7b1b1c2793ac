/*
 * Basket item attributes, made of characteristic key-value pairs and a list of consent maps, each
 * optional.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("characteristics")
    @Expose
    val characteristics: Map<String, String>? = null,

    @SerializedName("consents")
    @Expose
    val consents: List<Map<String, String>>? = null
)
