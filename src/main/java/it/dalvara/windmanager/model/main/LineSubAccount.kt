/*
 * Holds one sub-account entry read by Gson, which fills each annotated field from the JSON key of
 * the same name; Serializable lets Java serialization write and read it whole.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineSubAccount (
    @SerializedName("subAccountTitle")
    @Expose
    private var subAccountTitle: String = "",
    @SerializedName("subAccountDescription")
    @Expose
    private var subAccountDescription: String = "",
    @SerializedName("expirationDate")
    @Expose
    private var expirationDate: String = "",
    @SerializedName("subAccountCredit")
    @Expose
    private var subAccountCredit: Double = 0.0,
    @SerializedName("subAccountId")
    @Expose
    private var subAccountId: String = "",
    var limitation: Boolean = true
) : Serializable
