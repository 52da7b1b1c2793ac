/*
 * Gson request body that sends a list of strings under the JSON key "productList", empty by
 * default.
 */
package it.dalvara.windmanager.model.customs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomPriceRequest(
    @field:Expose
    @field:SerializedName("productList")
    private val productList: MutableList<String> = ArrayList()
)
