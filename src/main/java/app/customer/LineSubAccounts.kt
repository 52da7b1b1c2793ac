/*
 * Holds a line's sub-account amounts as Gson reads them, with every field private and defaulted,
 * and is Serializable so it can sit inside a Serializable Line.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineSubAccounts (
    @Expose
    @SerializedName("totalAmount")
    private val totalAmount : Double = 0.0,
    @Expose
    @SerializedName("standardCredit")
    private val standardCredit : Double = 0.0 ,
    @Expose
    @SerializedName("subAccountItems")
    private  val subAccountItems:List<Any>? = listOf()
) : Serializable
