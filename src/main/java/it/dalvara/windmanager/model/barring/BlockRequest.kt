/*
 * Request body naming a product, a contract and an action for a block; any field left null is
 * omitted under Gson's default serialization.
 */
package it.dalvara.windmanager.model.barring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlockRequest(

    @SerializedName("productCode")
    @Expose
    val productCode: String? = null,

    @SerializedName("contractId")
    @Expose
    val contractId: String? = null,

    @SerializedName("action")
    @Expose
    val action: String? = null
)
