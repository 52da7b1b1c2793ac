/*
 * Request body of five strings that Gson writes under JSON keys matching the field names.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null and default to empty strings, so every key is written even when the
 * caller sets no value.
 */
data class LineTokenV2Request(
    @SerializedName("lineId")
    @Expose
    private var lineId: String = "",
    @SerializedName("contractId")
    @Expose
    private var contractId: String = "",
    @SerializedName("lineType")
    @Expose
    private var lineType: String = "",
    @SerializedName("userType")
    @Expose
    private var userType: String = "",
    @SerializedName("loginType")
    @Expose
    private var loginType: String = ""
)
