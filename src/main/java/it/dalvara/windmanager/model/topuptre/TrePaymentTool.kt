/*
 * Gson fills this data class from JSON with four strings and the Boolean isDefault. Because Gson
 * bypasses the constructor, a missing key leaves its field at the JVM default, null or false.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrePaymentTool(
    @Expose
    @SerializedName("id")
    private var id: String,

    @Expose
    @SerializedName("Label")
    private var label: String,

    @Expose
    @SerializedName("panTail")
    private var panTail: String,

    @Expose
    @SerializedName("cardExp")
    private var cardExp: String,

    @Expose
    @SerializedName("isDefault")
    private var isDefault: Boolean
) {
    override fun toString(): String {
        return "TrePaymentTool(id=$id, label=$label, panTail=$panTail, cardExp=$cardExp, isDefault=$isDefault)"
    }
}
