/*
 * Offer read by Gson with code, name and renewalDate kept as raw strings, each empty when the
 * field is missing.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpOffer(
    @SerializedName("code")
    @Expose
    private val code: String = "",

    @SerializedName("name")
    @Expose
    private val name: String = "",

    @SerializedName("renewalDate")
    @Expose
    private val strRenewalDate: String = ""
)
