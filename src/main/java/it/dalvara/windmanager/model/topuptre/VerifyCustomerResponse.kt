/*
 * Gson response model whose JSON key "result" fills amounts, while Count stays a String.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class VerifyCustomerResponse: BaseTreModelResponse() {

    @SerializedName("Count")
    @Expose
    lateinit var Count: String

    /**
     * Reading amounts when the JSON lacked "result" throws UninitializedPropertyAccessException.
     */
    @SerializedName("result")
    @Expose
    lateinit var amounts: List<TreAmount>
}
