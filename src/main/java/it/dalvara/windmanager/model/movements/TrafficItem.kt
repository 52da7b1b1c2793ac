/*
 * A label and value pair of strings read from JSON, each empty when its key is absent.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrafficItem(

        @Expose
        @SerializedName("label")
        val label: String = "",


        @Expose
        @SerializedName("value")
        val value: String = "")
