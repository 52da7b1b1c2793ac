/*
 * Traffic data read from JSON: a nullable trafficType, two flags about how numbers are shown, a
 * date range kept as plain strings, and one nullable Category each for voice, SMS, internet and
 * other traffic.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Traffic(

        @Expose
        @SerializedName("trafficType")
        val trafficType: CategoryType? = null,


        @Expose
        @SerializedName("clearNumbers")
        val isClearNumbers: Boolean = false,


        @Expose
        @SerializedName("maskedNumbers")
        val mMaskedNumbers: Boolean = false,


        @Expose
        @SerializedName("fromDate")
        val fromDate: String = "",


        @Expose
        @SerializedName("toDate")
        val toDate: String = "",


        @Expose
        @SerializedName("voiceCategory")
        val voiceCategory: Category? = null,


        @Expose
        @SerializedName("smsCategory")
        val smsCategory: Category? = null,


        @Expose
        @SerializedName("internetCategory")
        val internetCategory: Category? = null,


        @Expose
        @SerializedName("otherCategory")
        val otherCategory: Category? = null
) {
    /**
     * Empty companion, so extension functions can be declared on Traffic.Companion; it adds no
     * members of its own.
     */
    companion object
}
