/*
 * Request body for changing a line's spending threshold; flagNational and spendingAmount are sent
 * as strings and default to empty.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModifyTreThresholdRequest(
    @Expose
    @SerializedName("lineId")
    private val lineId: String = "",

    @Expose
    @SerializedName("flagNational")
    private val flagNational: String = "",

    @Expose
    @SerializedName("spendingAmount")
    private val spendingAmount: String = ""

)
