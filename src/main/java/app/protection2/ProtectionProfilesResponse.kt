package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The line's protection profiles, as the protection profile endpoint answers them. */
class ProtectionProfilesResponse(
    @Expose @SerializedName("profiles") val profiles: List<ProtectionProfile> = emptyList()
)
