/*
 * Describes one telecom operator as read from JSON: its identity and display strings, its
 * frequency, flags for the services and roaming modes it supports, and the id of its country.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TelecomOperator(

        @Expose
        @SerializedName("id")
        var id: String = "",

        @Expose
        @SerializedName("name")
        var name: String = "",

        @Expose
        @SerializedName("tapCode")
        var tapCode: String = "",

        @Expose
        @SerializedName("display")
        var display: String = "",

        @Expose
        @SerializedName("frequency")
        var frequency: String = "",

        @Expose
        @SerializedName("smsAvailable")
        var smsAvailable: Boolean = false,

        @Expose
        @SerializedName("mmsAvailable")
        var mmsAvailable: Boolean = false,

        @Expose
        @SerializedName("gprsAvailable")
        var gprsAvailable: Boolean = false,

        @Expose
        @SerializedName("umtsAvailable")
        var umtsAvailable: Boolean = false,

        @Expose
        @SerializedName("videoChat")
        var videoChat: Boolean = false,

        @Expose
        @SerializedName("roamingSubscription")
        var roamingSubscription: Boolean = false,

        @Expose
        @SerializedName("roamingDirect")
        var roamingDirect: Boolean = false,

        @Expose
        @SerializedName("roaming124")
        var roaming124: Boolean = false,

        @Expose
        @SerializedName("countryId")
        var countryId: String = ""
)
