/*
 * Carries the account details used in credential recovery, filled by Gson and, being Serializable,
 * able to pass through Java serialization.
 */
package it.dalvara.windmanager.model.forgotpsw

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError
import java.io.Serializable

/**
 * Only email and error may be null, and integrationStack falls back to LEGACY when absent; a
 * non-null ApiError must itself be Serializable or writing this object fails.
 */
data class RecoverCredentialsInfo(

    @SerializedName("customerId")
    @Expose
    private var customerId: String = "",

    @SerializedName("databaseId")
    @Expose
    private var databaseId: Int = 0,

    @SerializedName("digitalId")
    @Expose
    private var digitalId: String = "",

    @SerializedName("email")
    @Expose
    private var email: String? = null,

    @SerializedName("error")
    @Expose
    private var error: ApiError? = null,

    @SerializedName("integrationStack")
    @Expose
    private var integrationStack: String = "LEGACY",

    @SerializedName("lineId")
    @Expose
    private var lineId: String = "",

    @SerializedName("pin")
    @Expose
    private var pin: String = "",

    @SerializedName("ssnOrVatCode")
    @Expose
    private var ssnOrVatCode: String = ""

) : Serializable
