package app.protectionupdate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer to a protection profile update: the id of the profile written. */
class ProfileUpdateResult(
    @Expose @SerializedName("profileId") val profileId: Long? = null
)
