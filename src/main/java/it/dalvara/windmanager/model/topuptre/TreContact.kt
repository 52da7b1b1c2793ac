/*
 * Gson reads three strings from the "id", "Label" and "MSISDN" keys, and data class equality
 * compares all three.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreContact(
    @Expose
    @SerializedName("id")
    private var id: String,

    @Expose
    @SerializedName("Label")
    private var label: String,

    @Expose
    @SerializedName("MSISDN")
    private var msisdn: String
) {
    /**
     * Prints every field under its property name.
     */
    override fun toString(): String {
        return "TreContact(id=$id, label=$label, msisdn=$msisdn)"
    }
}
