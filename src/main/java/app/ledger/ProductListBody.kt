/*
 * Gson request body that sends product strings under "productList", defaulting to empty.
 */
package app.ledger

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductListBody(
    @Expose
    @SerializedName("productList")
    private val productList: List<String> = arrayListOf()
)
