/*
 * Request body sending a line id and portfoglioId under the same JSON names, each empty unless
 * set.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExTreInfoRequestModel(

    @Expose
    @SerializedName(value="lineId")
    private var lineId : String = "",
    @Expose
    @SerializedName(value="portfoglioId")
    private var portfoglioId : String = ""
)
