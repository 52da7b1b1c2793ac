package app.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Rates for calls from Italy to one country (fields written from AbroadDetailFragment, the JSON keys of version A's FromItalyData). */
class RatesFromItalyResponse(
    @Expose @SerializedName("country") var country: Country? = null,
    @Expose @SerializedName("currentCallRate") var callRate: CallRate? = null
)
