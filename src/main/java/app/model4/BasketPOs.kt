/*
 * Holds a nullable parent id and product offering code, both private, so outside Gson they show
 * only through equals and toString.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasketPOs (
    @SerializedName("chParentId") @Expose private val chParentId: String? = null,
    @SerializedName("productOfferingCode") @Expose private val productOfferingCode: String? = null
)
