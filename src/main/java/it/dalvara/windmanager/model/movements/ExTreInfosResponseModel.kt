/*
 * Response carrying only accountNumber, which is private with no getter declared here.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExTreInfosResponseModel(

    @Expose
    @SerializedName(value="accountNumber")
    private var accountNumber: String = ""

)
