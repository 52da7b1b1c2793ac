/*
 * Holds one traffic category summary as a Gson-mapped record: totals and averages as strings,
 * counts and ordering as nullable doubles, and a nested list of TrafficEventDetailTre entries read
 * from the eventDetails array.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the detail record, most properties are non-null; eventsNumber and order default to null,
 * so an absent key stays distinguishable from zero.
 */
data class TrafficItemTre(
    @Expose
    @SerializedName("name")
    var name: TypeCat = TypeCat.VOICE,

    @Expose
    @SerializedName("amount")
    var amount: String = "",

    @Expose
    @SerializedName("type")
    var type: String = "",

    @Expose
    @SerializedName("included")
    var included: Boolean = false,

    @Expose
    @SerializedName("volumeMedio")
    var volumeMedio: String = "",

    @Expose
    @SerializedName("volumeTotale")
    var volumeTotale: String = "",

    @Expose
    @SerializedName("durataMedia")
    var durataMedia: String = "",

    @Expose
    @SerializedName("durataTotale")
    var durataTotale: String = "",

    @Expose
    @SerializedName("eventsNumber")
    var eventsNumber: Double? = null,

    @Expose
    @SerializedName("order")
    var order: Double? = null,

    @Expose
    @SerializedName("eventDetails")
    var eventDetails: List<TrafficEventDetailTre> = ArrayList()

) : Serializable {

}
