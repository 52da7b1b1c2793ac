/*
 * One traffic event type with its counts, durations, volumes and amount, read from JSON; only
 * eventsNumber is numeric, and it stays null when its key is absent.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class rather than a data class, so equality is by identity; Serializable lets instances
 * go through Java serialization.
 */
class TrafficEventDetailTre(

        @Expose
        @SerializedName("type")
        val type: String = "",


        @Expose
        @SerializedName("eventsNumber")
        val eventsNumber: Double? = null,


        @Expose
        @SerializedName("durataMedia")
        val durataMedia: String = "",


        @Expose
        @SerializedName("durataTotale")
        val durataTotale: String = "",


        @Expose
        @SerializedName("volumeMedio")
        val volumeMedio: String = "",


        @Expose
        @SerializedName("volumeTotale")
        val volumeTotale: String = "",


    @Expose
    @SerializedName("amount")
    val amount: String = ""

) : Serializable
